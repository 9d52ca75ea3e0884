/*
 * Launches the manifest's launcher activity against a local AppServer reached through the JVM
 * proxy setting, lets background loads finish, prints every visible text in the view tree and
 * saves a PNG of the window. The qualifiers fix the screen size and density, and native graphics
 * mode makes drawing produce real pixels, so the image looks like a phone screen.
 */
package com.belvinex.guanwang.jzcp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import appserver.AppServer;

/**
 * Starts the app as its users do (README): the server stand-in on this machine, the app pointed
 * at it by the JVM's proxy setting, the manifest's launcher activity; prints what the screen
 * shows and saves it as target/start.png. Not a test: run by name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        AppServer server = TestSupport.startServer();
        try {
            Context context = RuntimeEnvironment.getApplication();
            // The launcher is read from the launch intent, so the run follows whatever activity
            // the manifest names.
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            Class<? extends Activity> launcher =
                    Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
            // Forty rounds of idling with a 50 ms sleep give background threads about 2 s of real
            // time to post their results to the main looper.
            for (int i = 0; i < 40; i++) { // let the images arrive
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
            View root = activity.getWindow().getDecorView();
            System.out.println("== " + launcher.getSimpleName());
            print(root);
            // The decor view has a non-zero size because setup() laid it out at the configured
            // dimensions.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The target directory must already exist; PNG is lossless, so the quality argument is
            // ignored.
            try (FileOutputStream out = new FileOutputStream("target/start.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("== saved target/start.png");
        } finally {
            // Runs even when a step above throws, so the port is freed.
            server.stop();
        }
    }

    private static void print(View view) {
        // isShown is false if this view or any ancestor is not visible, so a whole hidden subtree
        // is skipped at its root.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            // An empty text falls back to the hint, so unfilled input fields still print
            // something.
            CharSequence text = textView.getText().length() > 0 ? textView.getText() : textView.getHint();
            if (text != null && text.length() > 0) {
                System.out.println(text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                // of a pager's pages, only the one in view
                if (!(group instanceof ViewPager) || child.getLeft() == group.getScrollX()) {
                    print(child);
                }
            }
        }
    }
}
