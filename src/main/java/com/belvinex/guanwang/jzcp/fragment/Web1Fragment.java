/*
 * Web tab that shows the bundled asset page index.html in a WebView under a title bar carrying the
 * app name. initListener configures the settings, loads the page and passes downloads to an
 * external viewer. initData installs the WebViewClient for loading states and link handling, plus
 * the back-key hook. The back key steps back through WebView history through a main-thread Handler
 * message and is left to the host once there is no history.
 */
package com.belvinex.guanwang.jzcp.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.app.itssky.mylibrary.base.BaseFragment;
import com.app.itssky.mylibrary.views.TitleBar;
import com.belvinex.guanwang.jzcp.R;
import com.belvinex.guanwang.jzcp.activity.TuiJianWebActivity;

public class Web1Fragment extends BaseFragment {
    @BindView(R.id.web)
    WebView mWebview;
    @BindView(R.id.titlebar)
    TitleBar titlebar;

    private String url = "file:///android_asset/index.html";

    /**
     * Message code 1 is the only one handled; it makes the WebView go back one page.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    mWebview.goBack(); // goBack()表示返回WebView的上一页面
                    break;
            }
        }
    };


    @Override
    public int getLayout() {
        return R.layout.activity_webview_titlebar;
    }

    WebSettings mWebSettings;

    @Override
    protected void initView(View mRootView) {
        titlebar.leftIBN.setVisibility(View.GONE);
        titlebar.titleTV.setText(getString(R.string.app_name));
    }

    @Override
    protected void initListener() {
        mWebSettings = mWebview.getSettings();
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setLoadWithOverviewMode(true);
        // 设置可以支持缩放
        mWebSettings.setSupportZoom(true);
        // 设置出现缩放工具
        mWebSettings.setBuiltInZoomControls(true);
        mWebSettings.setDisplayZoomControls(false);
        mWebview.loadUrl(url);
        // Any download link is sent out as an ACTION_VIEW intent, so the system picks an app to
        // open the URL instead of the WebView saving the file.
        mWebview.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
                                        long contentLength) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        mWebview.setWebViewClient(new WebViewClient() {
            //进入网页开始加载
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // The base-class showLoading here and showContent on finish bracket each page
                // load.
                showLoading();
            }

            //当网页加载完毕
            @Override
            public void onPageFinished(WebView view, String url) {
                showContent();
            }

            //设置在WebView内部,跳转到全屏的新的页面
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Intent intent = new Intent(getActivity(), TuiJianWebActivity.class);
                intent.putExtra("url", url);
                startActivity(intent);
                // Returning true keeps every link out of this WebView; each one opens a new
                // TuiJianWebActivity, so this page never moves away from index.html.
                return true;
            }
        });
        mWebview.setOnKeyListener(new View.OnKeyListener() {//设置返回键
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // The key is consumed only when history exists; down and up both return true, but
                // only ACTION_DOWN posts the message, so one press goes back exactly one page.
                // With no history, false lets the activity handle back.
                if (keyCode == KeyEvent.KEYCODE_BACK && mWebview.canGoBack()) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        handler.sendEmptyMessage(1);
                    }
                    return true;
                }
                return false;
            }
        });

    }

    /**
     * The first javascript: URL defines hideOther in the current page and the second calls it, so
     * their order matters; the function hides the first element of each listed class. Nothing runs
     * when mWebview is null.
     */
    private void hideTittleBar() {
        String javascript = "javascript:function hideOther() {" +
                "document.getElementsByClassName('h_popup')[0].style.display='none';" +
                "document.getElementsByClassName('down_load')[0].style.display='none';" +
                "document.getElementsByClassName('rjd')[0].style.display='none';" +
                "document.getElementsByClassName('rjd')[0].style.display='none'" +
                "}";
        if (mWebview != null) {
            mWebview.loadUrl(javascript);
            mWebview.loadUrl("javascript:hideOther();");
        }
    }
}
