/*
 * Static helpers shared by the tests. Each action idles the main looper so that posted work runs,
 * and started intents are taken from the shadow application one at a time. The XLoadingView's
 * first child is searched for its message text and retry button. waitUntil is the only helper that
 * lets real time pass, polling until background HTTP answers have been posted.
 */
package com.belvinex.guanwang.jzcp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.app.itssky.mylibrary.loadingview.XLoadingView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Callable;

import appserver.AppServer;

/** What the tests share: the server stand-in, waiting for answers, taps and what they start. */
final class TestSupport {

    /** Starts the server stand-in; the app reaches http://appserver.example through the proxy setting. */
    static AppServer startServer() throws IOException {
        // Port 0 picks a free port; the served files come from stubs/appserver under the working
        // directory.
        AppServer server = AppServer.start(new File("stubs/appserver"), 0);
        // These JVM-wide properties stay set after the server stops, and later calls overwrite
        // them with the new port.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        return server;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void waitUntil(Callable<Boolean> condition) throws Exception {
        // Gives up after 10 s, and the condition is checked after an idle, so results posted just
        // before the check count; fail throws an AssertionError.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            // The 20 ms sleep gives background threads time to progress between polls.
            Thread.sleep(20);
        }
    }

    static <T extends Activity> T start(Class<T> cls, String key, String value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        // A null key leaves the intent without extras; a null value with a key still adds the
        // extra.
        if (key != null) {
            intent.putExtra(key, value);
        }
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    static Intent nextStarted() {
        // Removes the intent from the queue and returns null once it is empty, so successive calls
        // see successive starts.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static void assertOpened(Class<?> screen, String extra, String value) {
        Intent intent = nextStarted();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(value, intent.getStringExtra(extra));
    }

    /** Taps a view; idles first, so that ButterKnife's debounce lets the tap through. */
    static void tap(View view) {
        idle();
        view.performClick();
        idle();
    }

    static void tap(View root, int id) {
        tap(root.findViewById(id));
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static View row(RecyclerView list, int position) {
        // A row that is not laid out has no view holder, so the list scrolls to it and idles
        // first.
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String rowText(RecyclerView list, int position, int id) {
        return text(row(list, position), id);
    }

    static void tapRow(RecyclerView list, int position) {
        tap(row(list, position));
    }

    static String toast() {
        idle();
        return ShadowToast.getTextOfLatestToast();
    }

    static XLoadingView loadingView(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Looks only at the direct children of the content view.
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof XLoadingView) {
                return (XLoadingView) content.getChildAt(i);
            }
        }
        throw new AssertionError("no XLoadingView");
    }

    /** The loading view's message, or "content" while it steps aside. */
    static String state(Activity activity) {
        XLoadingView view = loadingView(activity);
        // The loading view's first child is the box holding its message and buttons; a GONE
        // loading view means the content is shown.
        return view.getVisibility() == View.GONE ? "content" : shownText((ViewGroup) view.getChildAt(0));
    }

    static Button retry(Activity activity) {
        ViewGroup box = (ViewGroup) loadingView(activity).getChildAt(0);
        for (int i = 0; i < box.getChildCount(); i++) {
            // Only a visible button counts, and null is returned when none is shown.
            if (box.getChildAt(i) instanceof Button && box.getChildAt(i).getVisibility() == View.VISIBLE) {
                return (Button) box.getChildAt(i);
            }
        }
        return null;
    }

    private static String shownText(ViewGroup box) {
        for (int i = 0; i < box.getChildCount(); i++) {
            View child = box.getChildAt(i);
            // Button extends TextView, so buttons are excluded to reach the message itself.
            if (child instanceof TextView && !(child instanceof Button)) {
                return ((TextView) child).getText().toString();
            }
        }
        return null;
    }
}
