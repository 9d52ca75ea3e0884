/*
 * Gives XToast the application context when the process starts, before any screen runs.
 */
package com.belvinex.guanwang.jzcp;

import android.app.Application;

import com.app.itssky.mylibrary.views.XToast;

public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        XToast.init(this);
    }
}
