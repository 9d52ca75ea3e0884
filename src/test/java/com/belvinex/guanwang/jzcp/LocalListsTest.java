/*
 * Starts each screen that lists bundled asset data, using an intent from TestSupport.start, and
 * checks the action bar title, the row texts and the TuiJianWebActivity intent that a row tap
 * sends. It also checks the empty screen for type "6", and checks that HomeActivity and
 * LoginActivity hide their action bars. No server is started here.
 */
package com.belvinex.guanwang.jzcp;

import static com.belvinex.guanwang.jzcp.TestSupport.assertOpened;
import static com.belvinex.guanwang.jzcp.TestSupport.rowText;
import static com.belvinex.guanwang.jzcp.TestSupport.start;
import static com.belvinex.guanwang.jzcp.TestSupport.tapRow;
import static com.belvinex.guanwang.jzcp.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;

import com.belvinex.guanwang.jzcp.activity.EmptyActivity;
import com.belvinex.guanwang.jzcp.activity.HomeActivity;
import com.belvinex.guanwang.jzcp.activity.LoginActivity;
import com.belvinex.guanwang.jzcp.activity.MeiFaActivity;
import com.belvinex.guanwang.jzcp.activity.TuiJianActivity;
import com.belvinex.guanwang.jzcp.activity.TuiJianWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The screens that list bundled assets, and the empty screen. */
@RunWith(RobolectricTestRunner.class)
public class LocalListsTest {

    @Test
    public void articlesOfTheTitleNamedAssetOpenTheirPage() {
        // The titleName extra sets both the bar title and which asset list loads; with this value
        // the list has three rows, and the second opens anchor ym2.
        TuiJianActivity screen = start(TuiJianActivity.class, "titleName", "医美");
        assertEquals("医美", screen.getSupportActionBar().getTitle());
        assertTrue(screen.getSupportActionBar().isShowing());
        RecyclerView list = screen.findViewById(R.id.rv_list);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("医美术后如何护理", rowText(list, 1, R.id.tv_title));
        assertEquals("健康达人", rowText(list, 1, R.id.tv_name));
        tapRow(list, 1);
        assertOpened(TuiJianWebActivity.class, "url", "file:///android_asset/index.html#ym2");
        // Clicking the home item of the options menu (the up arrow) finishes the screen.
        shadowOf(screen).clickMenuItem(android.R.id.home);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void hairListOpensItsPage() {
        // A null key gives an intent without extras; the screen sets its own title.
        MeiFaActivity screen = start(MeiFaActivity.class, null, null);
        assertEquals("美发", screen.getSupportActionBar().getTitle());
        RecyclerView list = screen.findViewById(R.id.rv_list);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("短发女生的五种编发", rowText(list, 2, R.id.tv_title));
        // Positions are zero-based, so position 2 is the third row, which opens anchor mf3.
        tapRow(list, 2);
        assertOpened(TuiJianWebActivity.class, "url", "file:///android_asset/index.html#mf3");
    }

    @Test
    public void emptyScreenNamesWhatIsMissing() {
        // Type "6" is the value the My tab's comments row sends once logged in.
        EmptyActivity screen = start(EmptyActivity.class, "type", "6");
        assertEquals("我的评论", screen.getSupportActionBar().getTitle());
        assertEquals("您还没有任何评论哦", text(screen.findViewById(android.R.id.content), R.id.tv_name));
    }

    @Test
    public void screensWithoutATitleShowNoBar() {
        // Both are started without extras, and neither shows the support action bar.
        assertFalse(start(HomeActivity.class, null, null).getSupportActionBar().isShowing());
        assertFalse(start(LoginActivity.class, null, null).getSupportActionBar().isShowing());
    }
}
