// Stand-in for the JPush Android SDK (not served by any registry): the push SDK's broadcast
// entry point. Without the real SDK no push messages arrive, so onReceive does nothing.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class JPushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
