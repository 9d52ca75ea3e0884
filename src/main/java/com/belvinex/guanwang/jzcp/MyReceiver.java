package com.belvinex.guanwang.jzcp;

import cn.jpush.android.service.JPushMessageReceiver;

/**
 * 极光推送
 */
public class MyReceiver extends JPushMessageReceiver {

}
