/*
 * Shows a short toast whose view is a padded TextView with white text on the chosen colour; every
 * call builds a new Toast, so messages queue rather than replace each other.
 */
package com.app.itssky.mylibrary.views;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Toasts in three colours: info blue, success green, error red. The Application hands over its
 * Context once with init.
 */
public class XToast {

    private static Context sContext;

    /**
     * Must run before any show; only the application context is kept, so no activity is held.
     */
    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static void info(String message) {
        show(message, Color.rgb(0x19, 0x76, 0xD2));
    }

    public static void success(String message) {
        show(message, Color.rgb(0x38, 0x8E, 0x3C));
    }

    public static void error(String message) {
        show(message, Color.rgb(0xD3, 0x2F, 0x2F));
    }

    private static void show(String message, int color) {
        Toast toast = Toast.makeText(sContext, message, Toast.LENGTH_SHORT);
        TextView view = new TextView(sContext);
        view.setText(message);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(color);
        // Padding is in pixels, not dp.
        view.setPadding(32, 20, 32, 20);
        toast.setView(view);
        toast.show();
    }
}
