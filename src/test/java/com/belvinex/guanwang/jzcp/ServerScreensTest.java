/*
 * Runs the screens that fetch records over HTTP against a local AppServer, started before each
 * test and stopped after it, which the JVM proxy properties set by TestSupport point the app at.
 * Screens are awaited through their XLoadingView until it leaves the loading message, and lists
 * until their adapter is set. To reach the no-network, error and empty cases, some tests stop the
 * server and bind a JDK HttpServer that returns a fixed body on the same port, so they read the
 * port before stopping.
 */
package com.belvinex.guanwang.jzcp;

import static com.belvinex.guanwang.jzcp.TestSupport.assertOpened;
import static com.belvinex.guanwang.jzcp.TestSupport.retry;
import static com.belvinex.guanwang.jzcp.TestSupport.rowText;
import static com.belvinex.guanwang.jzcp.TestSupport.start;
import static com.belvinex.guanwang.jzcp.TestSupport.state;
import static com.belvinex.guanwang.jzcp.TestSupport.tap;
import static com.belvinex.guanwang.jzcp.TestSupport.tapRow;
import static com.belvinex.guanwang.jzcp.TestSupport.text;
import static com.belvinex.guanwang.jzcp.TestSupport.toast;
import static com.belvinex.guanwang.jzcp.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.belvinex.guanwang.jzcp.activity.ChanPingActivity;
import com.belvinex.guanwang.jzcp.activity.ChanPingDesActivity;
import com.belvinex.guanwang.jzcp.activity.GongQiuDesActivity;
import com.belvinex.guanwang.jzcp.activity.RencaiDesActivity;
import com.belvinex.guanwang.jzcp.activity.ZhanHuiActivity;
import com.belvinex.guanwang.jzcp.activity.ZhanhuiDesActivity;
import com.belvinex.guanwang.jzcp.activity.ZhaoShangDesActivity;
import com.belvinex.guanwang.jzcp.fragment.GongQiuFragment;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;

import appserver.AppServer;

/** The screens that read the app's server, here its stand-in on this machine. */
@RunWith(RobolectricTestRunner.class)
public class ServerScreensTest {

    private AppServer server;

    @Before
    public void startServer() throws Exception {
        server = TestSupport.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private static <T extends Activity> T loaded(Class<T> screen, String id) throws Exception {
        final T activity = start(screen, "id", id);
        // Holds once the view shows content, the no-network text or the error text, that is,
        // anything but the loading message.
        waitUntil(() -> !state(activity).equals(string(R.string.xloading_dialog_message)));
        return activity;
    }

    /** A server in place of the stand-in that gives every request the same answer. */
    private static HttpServer answering(int port, String answer) throws Exception {
        // Binds loopback on the given port; a backlog of 0 means the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            // The Content-Length is the UTF-8 byte count, so multibyte bodies are sent whole.
            byte[] body = answer.getBytes("UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }

    private static GongQiuFragment hostedGongQiu() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        GongQiuFragment fragment = new GongQiuFragment();
        // commitNow attaches the fragment at once, so its view exists and its first load has begun
        // when this returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    private static RecyclerView loadedList(Activity activity) throws Exception {
        final RecyclerView list = activity.findViewById(R.id.rv_list);
        // The adapter is set only when the answer arrives, so a non-null adapter marks the first
        // load.
        waitUntil(() -> list.getAdapter() != null);
        return list;
    }

    @Test
    public void productListShowsItsColumnAndOpensTheRecord() throws Exception {
        // Built by hand because TestSupport.start takes only one extra, and this screen needs both
        // the column id and the title.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChanPingActivity.class)
                .putExtra("id", "19358").putExtra("titleName", "产品展示");
        ChanPingActivity screen = Robolectric.buildActivity(ChanPingActivity.class, intent).setup().get();
        assertEquals("产品展示", screen.getSupportActionBar().getTitle());
        RecyclerView list = loadedList(screen);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("工业级空气净化器", rowText(list, 1, R.id.tv_title));
        // In this list tv_time carries the product's description line.
        assertEquals("多层过滤，适合厂房车间", rowText(list, 1, R.id.tv_time));
        tapRow(list, 1);
        // Row 1 holds record 1002, whose id travels as a String extra.
        assertOpened(ChanPingDesActivity.class, "id", "1002");
    }

    @Test
    public void exhibitionListOpensTheRecord() throws Exception {
        RecyclerView list = loadedList(start(ZhanHuiActivity.class, null, null));
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("北方暖通空调设备展", rowText(list, 2, R.id.tv_title));
        // For an exhibition the row's subtitle shows the organiser and tv_time shows the venue.
        assertEquals("北京制冷学会", rowText(list, 2, R.id.tv_subTitle));
        assertEquals("北京中国国际展览中心", rowText(list, 2, R.id.tv_time));
        tapRow(list, 2);
        assertOpened(ZhanhuiDesActivity.class, "id", "4003");
    }

    @Test
    public void detailScreensShowTheRecordOfTheirId() throws Exception {
        // Each detail screen is loaded afresh by id; for the ZhaoShang record the iv_pic view is
        // expected to be GONE.
        View view = loaded(GongQiuDesActivity.class, "2003").findViewById(android.R.id.content);
        assertEquals("求购二手叉车两台", text(view, R.id.tv_title));
        assertEquals("2026-11-08", text(view, R.id.tv_time));
        view = loaded(RencaiDesActivity.class, "3002").findViewById(android.R.id.content);
        assertEquals("招聘展会策划专员", text(view, R.id.tv_title));
        assertEquals("2026-10-28", text(view, R.id.tv_time));
        view = loaded(ChanPingDesActivity.class, "1003").findViewById(android.R.id.content);
        assertEquals("新风换气系统", text(view, R.id.tv_title));
        view = loaded(ZhaoShangDesActivity.class, "1004").findViewById(android.R.id.content);
        assertEquals("招商标题", text(view, R.id.tv_titlename));
        assertEquals("诚邀各地区域代理商加盟", text(view, R.id.tv_title));
        assertEquals(View.GONE, view.findViewById(R.id.iv_pic).getVisibility());
        view = loaded(ZhanhuiDesActivity.class, "4002").findViewById(android.R.id.content);
        assertEquals("华南智能家居展览会", text(view, R.id.tv_title));
        assertEquals("2026-12-10~2026-12-12", text(view, R.id.tv_time));
    }

    @Test
    public void unknownRecordShowsTheNoNetworkState() throws Exception {
        // An id that the server data does not hold ends in the no-network text, not the error
        // text, with a visible retry button.
        GongQiuDesActivity screen = loaded(GongQiuDesActivity.class, "9999");
        assertEquals(string(R.string.xloading_no_network_text), state(screen));
        assertNotNull(retry(screen));
    }

    @Test
    public void detailGoesFromNoServerThroughABadAnswerToContentOnRetry() throws Exception {
        // Read before stopping, so that both replacements bind the same port that the proxy
        // setting names.
        int port = server.port();
        server.stop();
        // With nothing listening, the connection fails and the screen shows the no-network state.
        RencaiDesActivity screen = loaded(RencaiDesActivity.class, "3001");
        assertEquals(string(R.string.xloading_no_network_text), state(screen));

        // A 200 answer with an HTML body leads to the error text, which differs from the
        // no-network text.
        HttpServer garbage = answering(port, "<html>busy</html>");
        tap(retry(screen));
        waitUntil(() -> state(screen).equals(string(R.string.xloading_error_text)));
        // stop(0) closes at once, freeing the port for the restart.
        garbage.stop(0);

        // Restarted on the same port and assigned to the field, so @After stops this instance.
        server = AppServer.start(new File("stubs/appserver"), port);
        tap(retry(screen));
        waitUntil(() -> state(screen).equals("content"));
        assertEquals("招聘销售经理三名", text(screen.findViewById(android.R.id.content), R.id.tv_title));
    }

    @Test
    public void supplyAndDemandTabsGiveTypeOneAndTwo() throws Exception {
        View view = hostedGongQiu().getView();
        RecyclerView list = view.findViewById(R.id.rv_list);
        assertEquals("供求", text(view, R.id.as_title));
        // The first tab (type one) has two rows.
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("供应优质镀锌钢板", rowText(list, 0, R.id.tv_title));

        TabLayout tabs = view.findViewById(R.id.tab);
        tabs.getTabAt(1).select();
        // The second tab reloads with type two; the row count stays 2, so the wait is on the first
        // row's text changing.
        waitUntil(() -> rowText(list, 0, R.id.tv_title).equals("求购二手叉车两台"));
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("2026-11-10", rowText(list, 1, R.id.tv_time));
        tapRow(list, 1);
        assertOpened(GongQiuDesActivity.class, "id", "2004");

        // With the server gone, switching back reports no network as a toast, not through a
        // loading view.
        server.stop();
        tabs.getTabAt(0).select();
        waitUntil(() -> string(R.string.xloading_no_network_text).equals(toast()));
    }

    @Test
    public void supplyAndDemandEmptyTabClearsTheList() throws Exception {
        View view = hostedGongQiu().getView();
        RecyclerView list = view.findViewById(R.id.rv_list);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        int port = server.port();
        server.stop();
        HttpServer empty = answering(port, "[]");
        ((TabLayout) view.findViewById(R.id.tab)).getTabAt(1).select();
        // Waits for the progress dialog to close; the empty JSON array then leaves the list with
        // zero rows.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        empty.stop(0);
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void supplyAndDemandFailingAfterTheScreenIsLeftDoesNotCrash() throws Exception {
        // Stopped before hosting, so the request fails after the fragment has been removed; the
        // test passes if the dialog closes without an exception.
        server.stop();
        GongQiuFragment fragment = hostedGongQiu();
        fragment.getFragmentManager().beginTransaction().remove(fragment).commitNow();
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
    }
}
