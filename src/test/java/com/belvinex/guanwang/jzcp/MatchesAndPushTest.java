/*
 * Hosts each match fragment in a bare AppCompatActivity and reads the URL that its WebView loaded.
 * It then checks, through the package manager, that the push receiver and the push service are
 * declared for their intent actions. Finally it calls both directly, and passes if neither throws.
 */
package com.belvinex.guanwang.jzcp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

import com.belvinex.guanwang.jzcp.fragment.CBAFragment;
import com.belvinex.guanwang.jzcp.fragment.NBAFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The match pages in the fragments that a caller hosts, and the push entry points. */
@RunWith(RobolectricTestRunner.class)
public class MatchesAndPushTest {

    /**
     * Builds a new host per call, so each fragment gets its own activity.
     */
    private static String pageOf(Fragment fragment) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow adds the fragment at once, so its view exists on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        WebView web = fragment.getView().findViewById(R.id.web);
        return shadowOf(web).getLastLoadedUrl();
    }

    @Test
    public void matchFragmentsLoadTheirPages() {
        assertEquals("https://apph5.ttplus.cn/index.html#/matches/basket/1", pageOf(new NBAFragment()));
        assertEquals("https://apph5.ttplus.cn/index.html#/matches/basket/5", pageOf(new CBAFragment()));
    }

    @Test
    public void pushReceiverAndServiceAreRegisteredAndRun() {
        Context context = RuntimeEnvironment.getApplication();
        PackageManager pm = context.getPackageManager();
        Intent message = new Intent("cn.jpush.android.intent.RECEIVE_MESSAGE").setPackage(context.getPackageName());
        // setPackage limits the query to this app's own receivers, and the first match must be
        // MyReceiver.
        assertEquals(MyReceiver.class.getName(), pm.queryBroadcastReceivers(message, 0).get(0).activityInfo.name);
        Intent service = new Intent("cn.jiguang.user.service.action").setPackage(context.getPackageName());
        assertEquals(MyService.class.getName(), pm.resolveService(service, 0).serviceInfo.name);

        // Delivered by a direct call rather than a broadcast; only the absence of an exception is
        // checked.
        new MyReceiver().onReceive(context, message);
        // Runs the service through create, bind and destroy with the same action intent.
        Robolectric.buildService(MyService.class, service).create().bind().destroy();
    }
}
