/*
 * Drives a real HomeActivity under Robolectric and checks, tab by tab, what each of its five pager
 * fragments shows and which screen a tap starts. Each test gets a fresh activity from the field
 * initializer, reaches a tab's view through the pager adapter, taps through TestSupport, and reads
 * the intent that the tap started from the shadow application. The logged-in test writes the
 * isLogin preference and then builds a second activity, whose tab shows the logged-in labels.
 * Delayed toasts are reached by advancing the main looper's clock rather than by sleeping.
 */
package com.belvinex.guanwang.jzcp;

import static com.belvinex.guanwang.jzcp.TestSupport.assertOpened;
import static com.belvinex.guanwang.jzcp.TestSupport.idle;
import static com.belvinex.guanwang.jzcp.TestSupport.nextStarted;
import static com.belvinex.guanwang.jzcp.TestSupport.rowText;
import static com.belvinex.guanwang.jzcp.TestSupport.tap;
import static com.belvinex.guanwang.jzcp.TestSupport.tapRow;
import static com.belvinex.guanwang.jzcp.TestSupport.text;
import static com.belvinex.guanwang.jzcp.TestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.app.itssky.mylibrary.utils.PrefUtils;
import com.app.itssky.mylibrary.views.TitleBar;
import com.belvinex.guanwang.jzcp.activity.EmptyActivity;
import com.belvinex.guanwang.jzcp.activity.HomeActivity;
import com.belvinex.guanwang.jzcp.activity.LoginActivity;
import com.belvinex.guanwang.jzcp.activity.MeiFaActivity;
import com.belvinex.guanwang.jzcp.activity.TuiJianActivity;
import com.belvinex.guanwang.jzcp.activity.TuiJianWebActivity;
import com.belvinex.guanwang.jzcp.activity.YiJianActivity;
import com.belvinex.guanwang.jzcp.fragment.ChanPingFragment;
import com.belvinex.guanwang.jzcp.fragment.HomeFragment;
import com.belvinex.guanwang.jzcp.fragment.MyFragment;
import com.belvinex.guanwang.jzcp.fragment.QiYeFragment;
import com.belvinex.guanwang.jzcp.fragment.Web1Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/** HomeActivity and its five tabs, as the user meets them. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /**
     * JUnit makes a new instance for each test method, so every test starts from its own activity;
     * setup() takes it through create, start, resume and visible, so the tab fragments already
     * have views.
     */
    private HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

    private ViewPager pager() {
        return home.findViewById(R.id.vp);
    }

    /**
     * Goes through the adapter's getItem rather than the fragment manager; the returned view is
     * null unless that fragment has been attached and its view created.
     */
    private View tab(int index) {
        return ((FragmentPagerAdapter) pager().getAdapter()).getItem(index).getView();
    }

    @Test
    public void bottomTabsTurnToTheirFragments() {
        FragmentPagerAdapter adapter = (FragmentPagerAdapter) pager().getAdapter();
        Class<?>[] tabs = {HomeFragment.class, Web1Fragment.class, ChanPingFragment.class, QiYeFragment.class, MyFragment.class};
        int[] buttons = {R.id.rb_1, R.id.rb_2, R.id.rb_3, R.id.rb_4, R.id.rb_5};
        assertEquals(0, pager().getCurrentItem());
        // Walks the tabs from last to first so that every tap moves the pager away from the page
        // it is on: the pager starts at 0, and tapping rb_1 first would leave item 0 unchanged and
        // prove nothing, while tapping rb_5 first moves it from 0 to 4.
        for (int i = tabs.length - 1; i >= 0; i--) {
            tap(home.findViewById(buttons[i]));
            assertEquals(i, pager().getCurrentItem());
            // Also checks that the adapter maps each index to the expected fragment class, for
            // example index 2 to ChanPingFragment.
            assertEquals(tabs[i], adapter.getItem(i).getClass());
        }
    }

    @Test
    public void backTwiceLeaves() {
        // The same ACTION_DOWN event is sent twice with no time advanced between the presses: the
        // first only shows the warning toast and leaves the activity running, and the second
        // finishes it.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        home.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertFalse(home.isFinishing());
        assertEquals("再按一次退出程序", toast());
        home.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(home.isFinishing());
    }

    @Test
    public void bannerShowsTheFocusesAndATapOpensTheFocusUrl() {
        ViewGroup banner = tab(0).findViewById(R.id.banner);
        // The banner's first child is its image pager and its second is the caption TextView read
        // below; the pager adapter holds three pages.
        ViewPager pages = (ViewPager) banner.getChildAt(0);
        assertEquals(3, pages.getAdapter().getCount());
        // Jumps to page 1 without animation, then idles so the caption follows the page change.
        pages.setCurrentItem(1, false);
        idle();
        assertEquals("每天十分钟 轻松塑形", ((android.widget.TextView) banner.getChildAt(1)).getText().toString());
        // Several page views can be laid out at once, and only the one whose left edge equals the
        // pager's scroll offset is in view, so only that one is tapped.
        for (int i = 0; i < pages.getChildCount(); i++) {
            if (pages.getChildAt(i).getLeft() == pages.getScrollX()) {
                tap(pages.getChildAt(i));
            }
        }
        // Page 1, the second focus, opens the bundled page at anchor b2.
        assertOpened(TuiJianWebActivity.class, "url", "file:///android_asset/index.html#b2");
    }

    @Test
    public void videoRowsComeFromTheAssetAndATapOpensTheVideo() {
        RecyclerView list = tab(0).findViewById(R.id.rv_list);
        // The rows come from a bundled asset, not the server: three rows, of which the second, at
        // position 1, opens anchor v2.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("睡前拉伸操 改善睡眠", rowText(list, 1, R.id.tv_title));
        assertEquals("健康达人", rowText(list, 1, R.id.tv_name));
        tapRow(list, 1);
        assertOpened(TuiJianWebActivity.class, "url", "file:///android_asset/index.html#v2");
    }

    @Test
    public void shortcutsOpenTheirLists() {
        int[] ids = {R.id.tv_zx, R.id.tv_mt, R.id.tv_ym, R.id.tv_cz, R.id.tv_pc};
        String[] titles = {"最新", "美体", "医美", "彩妆", "测评"};
        // Each shortcut opens the same list screen with its own titleName extra, and nextStarted
        // takes one intent off the queue per tap, so each assertion sees the intent of its own
        // tap.
        for (int i = 0; i < ids.length; i++) {
            tap(tab(0), ids[i]);
            assertOpened(TuiJianActivity.class, "titleName", titles[i]);
        }
        // The hair shortcut opens its own screen, and only the target class is checked, with no
        // extra.
        tap(tab(0), R.id.tv_mf);
        assertEquals(MeiFaActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void webTabShowsTheBundledPageAndWalksItsHistory() {
        View page = tab(1);
        TitleBar titleBar = page.findViewById(R.id.titlebar);
        // The web tab's title bar shows the app name and hides its left button.
        assertEquals(home.getString(R.string.app_name), titleBar.titleTV.getText().toString());
        assertEquals(View.GONE, titleBar.leftIBN.getVisibility());
        WebView web = page.findViewById(R.id.web);
        assertEquals("file:///android_asset/index.html", shadowOf(web).getLastLoadedUrl());

        String link = "file:///android_asset/index.html#zx1";
        // A true result from shouldOverrideUrlLoading means the WebView does not load the link
        // itself; the app starts TuiJianWebActivity with the link instead.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link));
        assertOpened(TuiJianWebActivity.class, "url", link);

        // View has no getter for its key listener, so the listener is read by reflection from the
        // private listener-info holder.
        View.OnKeyListener keys = ReflectionHelpers.getField(ReflectionHelpers.getField(web, "mListenerInfo"), "mOnKeyListener");
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // With no history the listener returns false and the back key falls through to the
        // activity; with history it returns true and calls goBack once, which is counted after an
        // idle.
        shadowOf(web).setCanGoBack(false);
        assertFalse(keys.onKey(web, KeyEvent.KEYCODE_BACK, back));
        shadowOf(web).setCanGoBack(true);
        assertTrue(keys.onKey(web, KeyEvent.KEYCODE_BACK, back));
        idle();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
    }

    @Test
    public void giftsListNewestFirstAndATapOpensTheGift() {
        RecyclerView list = tab(2).findViewById(R.id.rv_list);
        // Rows are listed newest first, so position 0 holds the last of the three gifts and opens
        // anchor g3.
        assertEquals("领好礼", text(tab(2), R.id.as_title));
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("分享好友得美妆小样", rowText(list, 0, R.id.tv_title));
        tapRow(list, 0);
        assertOpened(TuiJianWebActivity.class, "url", "file:///android_asset/index.html#g3");
    }

    @Test
    public void activitiesListAndATapOpensTheActivity() {
        // The activities tab lists its rows the same way; row 1 opens anchor hd2.
        RecyclerView list = tab(3).findViewById(R.id.rv_list);
        assertEquals("活动", text(tab(3), R.id.as_title));
        assertEquals("健康打卡二十一天挑战", rowText(list, 1, R.id.tv_title));
        tapRow(list, 1);
        assertOpened(TuiJianWebActivity.class, "url", "file:///android_asset/index.html#hd2");
    }

    @Test
    public void myTabWithoutLoginSendsToLogin() {
        View my = tab(4);
        assertEquals("点击登录", text(my, R.id.tv_login));
        // While logged out, the comments row, the feedback row and the login row each start
        // LoginActivity.
        for (int id : new int[]{R.id.tv_wdpl, R.id.tv_yjfk, R.id.tv_login}) {
            tap(my, id);
            assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        }
    }

    @Test
    public void myTabWhenLoggedInOpensCommentsAndFeedbackAndLogsOut() {
        // Written through the first activity's context, then read by the second activity built on
        // the next line.
        PrefUtils.putBoolean(home, "isLogin", true);
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View my = tab(4);
        assertEquals("退出登录", text(my, R.id.tv_login));
        tap(my, R.id.tv_wdpl);
        // Once logged in, the comments row opens the empty screen with type "6", which
        // LocalListsTest checks separately.
        assertOpened(EmptyActivity.class, "type", "6");
        tap(my, R.id.tv_yjfk);
        assertEquals(YiJianActivity.class.getName(), nextStarted().getComponent().getClassName());

        tap(my, R.id.tv_login);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button only dismisses: the flag stays true and nothing is started, which
        // the null from nextStarted proves.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(PrefUtils.getBoolean(home, "isLogin", false));
        assertNull(nextStarted());
        // Tapping the login row again opens a fresh dialog; its positive button clears isLogin and
        // starts LoginActivity.
        tap(my, R.id.tv_login);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(PrefUtils.getBoolean(home, "isLogin", true));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void myTabSharesAndTellsAboutCacheAndUpdates() {
        View my = tab(4);
        tap(my, R.id.rl_2);
        Intent chooser = nextStarted();
        // The share row starts a chooser whose EXTRA_INTENT holds an ACTION_SEND carrying the app
        // name in its text.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(home.getString(R.string.app_name)));

        tap(my, R.id.rl_3);
        assertEquals("缓存清除中。。。。", toast());
        // The second toast is posted with a delay; idleFor moves the paused main looper's clock
        // forward by 2 s and runs what falls due, without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("缓存清除完成!", toast());
        tap(my, R.id.rl_4);
        assertEquals("更新检查中。。。。", toast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("目前是最新版本!", toast());
    }
}
