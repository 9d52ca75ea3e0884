/*
 * Shows a fixed web page in a WebView; all setup and the page load happen in initView, while
 * initListener and initData do nothing.
 */
package com.belvinex.guanwang.jzcp.fragment;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.app.itssky.mylibrary.base.BaseFragment;
import com.belvinex.guanwang.jzcp.R;

public class CBAFragment extends BaseFragment {
    @BindView(R.id.web)
    WebView mWebview;
    private WebSettings mWebSettings;
    private String url = "https://apph5.ttplus.cn/index.html#/matches/basket/5";

    @Override
    public int getLayout() {
        return R.layout.fragment_nba;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View mRootView) {
        mWebSettings = mWebview.getSettings();

        // JavaScript and DOM storage are switched on so that script-driven pages which keep data
        // in localStorage can run.
        mWebSettings.setJavaScriptEnabled(true);
        //支持通过JS打开新窗口
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        mWebSettings.setDomStorageEnabled(true);

        //设置自适应屏幕，两者合用
        mWebSettings.setUseWideViewPort(true);
        // With the wide viewport on, this zooms out so the page's full width fits the screen on
        // the first load.
        mWebSettings.setLoadWithOverviewMode(true);
        //缩放操作
        mWebSettings.setSupportZoom(true);
        mWebSettings.setBuiltInZoomControls(true); //使用内置缩放
        // Pinch zoom stays available through the built-in controls, while their on-screen buttons
        // are hidden.
        mWebSettings.setDisplayZoomControls(false);
        mWebview.loadUrl(url);
    }
}
