/*
 * Keeps the request code and listener of the latest permission request in static fields and
 * resolves them when the activity forwards the result; a newer request overwrites an older one
 * still pending.
 */
package com.app.itssky.mylibrary.utils;

import android.app.Activity;
import android.content.pm.PackageManager;

/**
 * 权限申请: one request waits at a time; its listener gets the result.
 */
public class XPermission {

    public interface OnPermissionListener {
        void onResult(boolean granted);
    }

    private static int sRequestCode;
    private static OnPermissionListener sListener;

    public static void requestPermissions(Activity activity, int requestCode, String[] permissions,
                                          OnPermissionListener listener) {
        sRequestCode = requestCode;
        sListener = listener;
        activity.requestPermissions(permissions, requestCode);
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (sListener == null || requestCode != sRequestCode) {
            return;
        }
        // False for an empty result array, which a cancelled request gives; [GRANTED, DENIED] also
        // ends false.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        OnPermissionListener listener = sListener;
        // Cleared before the call so the listener can start a new request from onResult.
        sListener = null;
        listener.onResult(granted);
    }
}
