/*
 * Shows one fixed remote web page in a WebView that is configured and loaded as soon as the view
 * is built; the listener and data hooks are empty.
 */
package com.belvinex.guanwang.jzcp.fragment;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.app.itssky.mylibrary.base.BaseFragment;
import com.belvinex.guanwang.jzcp.R;

public class NBAFragment extends BaseFragment  {

    @BindView(R.id.web)
    WebView mWebview;


    private String url = "https://apph5.ttplus.cn/index.html#/matches/basket/1";

    @Override
    public int getLayout() {
        return R.layout.fragment_nba;
    }


    private WebSettings mWebSettings;


    @Override
    protected void initView(View mRootView) {
        mWebSettings = mWebview.getSettings();
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        mWebSettings.setDomStorageEnabled(true);
        // Wide viewport together with overview mode zooms the page out to fit the screen width.
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setLoadWithOverviewMode(true);
        // 设置可以支持缩放
        mWebSettings.setSupportZoom(true);
        // 设置出现缩放工具
        mWebSettings.setBuiltInZoomControls(true);
        // Pinch zoom still works; only the on-screen zoom buttons are hidden.
        mWebSettings.setDisplayZoomControls(false);
        mWebview.loadUrl(url);
    }

    @Override
    protected void initListener() {
    }
    @Override
    protected void initData() {

    }
}
