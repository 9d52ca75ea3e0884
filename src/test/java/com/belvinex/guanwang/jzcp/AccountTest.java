/*
 * Robolectric tests that drive the account screens by typing into fields and tapping views, then
 * check the toast text, the next started intent and the stored preferences. They cover login with
 * the built-in and a registered account, the register form, posting a comment from
 * TuiJianWebActivity, a web download that no app can open and the feedback form. Login state is
 * read from the isLogin preference.
 */
package com.belvinex.guanwang.jzcp;

import static com.belvinex.guanwang.jzcp.TestSupport.nextStarted;
import static com.belvinex.guanwang.jzcp.TestSupport.start;
import static com.belvinex.guanwang.jzcp.TestSupport.tap;
import static com.belvinex.guanwang.jzcp.TestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.app.itssky.mylibrary.utils.PrefUtils;
import com.belvinex.guanwang.jzcp.activity.LoginActivity;
import com.belvinex.guanwang.jzcp.activity.RegisterActivity;
import com.belvinex.guanwang.jzcp.activity.TuiJianWebActivity;
import com.belvinex.guanwang.jzcp.activity.YiJianActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Login, register, comments and feedback. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Sets the text directly with no key events, so only what the screen reads on click is
     * exercised.
     */
    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * Takes an existing screen so a test can tap the same LoginActivity twice.
     */
    private static LoginActivity tryLogin(LoginActivity screen, String phone, String pwd) {
        type(screen, R.id.et_phone, phone);
        type(screen, R.id.et_password, pwd);
        tap(screen.findViewById(R.id.bt_login));
        return screen;
    }

    private static LoginActivity tryLogin(String phone, String pwd) {
        return tryLogin(start(LoginActivity.class, null, null), phone, pwd);
    }

    /**
     * A missing key reads as false, so a test that never logs in sees logged out.
     */
    private static boolean loggedIn() {
        return PrefUtils.getBoolean(RuntimeEnvironment.getApplication(), "isLogin", false);
    }

    @Test
    public void builtInAccountLogsIn() {
        // The built-in account logs in with no registration; success stores the phone under name
        // and finishes the screen.
        LoginActivity screen = tryLogin("13800000000", "PASSWORD_PLACEHOLDER");
        assertEquals("登录成功", toast());
        assertTrue(loggedIn());
        assertEquals("13800000000", PrefUtils.getString(screen, "name", ""));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void loginRefusesBlankFields() {
        // Each blank field is tried on its own fresh screen, and neither attempt sets isLogin.
        tryLogin("", "secret");
        assertEquals("请输入账号", toast());
        tryLogin("13900000000", "");
        assertEquals("请输入密码", toast());
        assertFalse(loggedIn());
    }

    @Test
    public void loginRefusesAWrongPairThenASecondTapWithinFourSeconds() {
        LoginActivity screen = tryLogin("13800000000", "wrong");
        assertEquals("您输入的账号密码有误,请确认后重新输入", toast());
        // The second tap follows at once on the same screen, so the repeat-tap guard refuses it
        // even though the pair is now correct.
        tryLogin(screen, "13800000000", "PASSWORD_PLACEHOLDER");
        assertEquals("请勿多次点击", toast());
        assertFalse(loggedIn());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void loginLinksToRegisterAndCloses() {
        LoginActivity screen = start(LoginActivity.class, null, null);
        // The register link opens RegisterActivity and closes login; the close icon on a new
        // screen finishes it too.
        tap(screen.findViewById(R.id.tv_register));
        assertEquals(RegisterActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(screen.isFinishing());
        screen = start(LoginActivity.class, null, null);
        tap(screen.findViewById(R.id.iv_close));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void registeredAccountLogsIn() {
        RegisterActivity register = start(RegisterActivity.class, null, null);
        // Submits three times to hit the phone check, then the password check, then success.
        tap(register.findViewById(R.id.bt_submit));
        assertEquals("请输入账号", toast());
        type(register, R.id.et_phone, "13912345678");
        tap(register.findViewById(R.id.bt_submit));
        assertEquals("请输入密码", toast());
        type(register, R.id.et_password, "pw1");
        tap(register.findViewById(R.id.bt_submit));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(register.isFinishing());

        // The pair just stored by registration is accepted like the built-in one.
        LoginActivity login = tryLogin("13912345678", "pw1");
        assertEquals("登录成功", toast());
        assertTrue(loggedIn());
        assertEquals("13912345678", PrefUtils.getString(login, "name", ""));
    }

    @Test
    public void commentNeedsLoginAndText() {
        String url = "file:///android_asset/index.html#zx1";
        TuiJianWebActivity screen = start(TuiJianWebActivity.class, "url", url);
        // The url extra is loaded as given, and the action bar shows the 详情 title.
        assertEquals(url, shadowOf((android.webkit.WebView) screen.findViewById(R.id.web)).getLastLoadedUrl());
        assertEquals("详情", screen.getSupportActionBar().getTitle());
        // Logged out, submitting a comment opens LoginActivity instead of posting.
        tap(screen.findViewById(R.id.tv_submit));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        PrefUtils.putBoolean(screen, "isLogin", true);
        // Whitespace-only text counts as empty; a real comment gets the review notice and clears
        // the field.
        type(screen, R.id.et_pl, "   ");
        tap(screen.findViewById(R.id.tv_submit));
        assertEquals("请输入评论!", toast());
        type(screen, R.id.et_pl, "写得好");
        tap(screen.findViewById(R.id.tv_submit));
        assertEquals("发布成功,请等待审核!", toast());
        assertEquals("", ((EditText) screen.findViewById(R.id.et_pl)).getText().toString());
    }

    @Test
    public void webDownloadThatNoAppOpensIsDropped() {
        TuiJianWebActivity screen = start(TuiJianWebActivity.class, "url", "file:///android_asset/index.html#zx1");
        // With checkActivities on, Robolectric throws when no activity can handle a started
        // intent, so the test passes only if the download listener keeps that from escaping and
        // leaves the screen open.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        shadowOf((android.webkit.WebView) screen.findViewById(R.id.web)).getDownloadListener()
                .onDownloadStart("http://appserver.example/app.apk", "", "", "application/octet-stream", 0);
        assertFalse(screen.isFinishing());
    }

    @Test
    public void feedbackRefusesBlankAndThanks() {
        YiJianActivity screen = start(YiJianActivity.class, null, null);
        assertEquals("意见反馈", screen.getSupportActionBar().getTitle());
        // A single space is refused and the screen stays; real text thanks the user and closes it.
        type(screen, R.id.et_idea, " ");
        tap(screen.findViewById(R.id.bt_submit));
        assertEquals("请输入投诉或建议", toast());
        assertFalse(screen.isFinishing());
        type(screen, R.id.et_idea, "希望多一些护肤视频");
        tap(screen.findViewById(R.id.bt_submit));
        assertEquals("感谢您的反馈!", toast());
        assertTrue(screen.isFinishing());
    }
}
