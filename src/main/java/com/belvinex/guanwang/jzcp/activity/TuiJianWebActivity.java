/*
 * Shows a web page from the "url" extra in a WebView, with a comment bar that appears once the
 * reader scrolls to the bottom. initView configures the WebView and loads the page. http and https
 * navigation stays inside it, while other schemes and downloads go to outside apps through
 * ACTION_VIEW. initListener attaches the scroll watcher to the WebView that initView found, so it
 * needs initView to have run. Submitting a comment first checks a stored login flag, and onDestroy
 * tears the WebView down.
 */
package com.belvinex.guanwang.jzcp.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.itssky.mylibrary.base.BaseActivity;
import com.app.itssky.mylibrary.utils.PrefUtils;
import com.app.itssky.mylibrary.utils.ToolbarHelper;
import com.app.itssky.mylibrary.views.XToast;
import com.belvinex.guanwang.jzcp.R;
import com.belvinex.guanwang.jzcp.utils.MyWebView;

public class TuiJianWebActivity extends BaseActivity {
    /**
     * Looked up with findViewById in initView rather than bound, so the ViewBinding never touches
     * it. onDestroy sets it to null, and hideTittleBar checks for that.
     */
    MyWebView mWebview;
    WebSettings mWebSettings;
    private String url;
    @BindView(R.id.et_pl)
    EditText etPl;
    @BindView(R.id.ll_pl)
    LinearLayout llPl;

    @Override
    protected int setLayout() {
        return R.layout.activity_web_tuijian;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        url = intent.getStringExtra("url");

        mWebview = findViewById(R.id.web);
        mWebSettings = mWebview.getSettings();

        //设置WebView属性，运行执行js脚本
        mWebSettings.setJavaScriptEnabled(true);
        // Lets page scripts open windows and use DOM storage, which pages relying on window.open
        // or localStorage need.
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        mWebSettings.setDomStorageEnabled(true);

        /*设置viewport宽度*/
        mWebSettings.setUseWideViewPort(true);
        // A wide viewport combined with overview mode fits a desktop-width page to the screen
        // width when it loads.
        mWebSettings.setLoadWithOverviewMode(true);
        /*按比例缩放*/
        mWebSettings.setSupportZoom(true);
        mWebSettings.setBuiltInZoomControls(true);
        // Pinch zoom stays available while the on-screen zoom buttons are hidden.
        mWebSettings.setDisplayZoomControls(false);

        //Webview 加载链接
        mWebview.loadUrl(url);

        /*监听文件下载*/
        mWebview.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent,
                                        String contentDisposition, String mimetype,
                                        long contentLength) {
                Uri uri = Uri.parse(url);
                // Downloads are not fetched here. The URL is handed to whatever app handles
                // ACTION_VIEW for it; if none can, the download is dropped.
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                }
            }
        });
        mWebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
            }
        });
        mWebview.setWebViewClient(new WebViewClient() {
            //WebViewClient帮助WebView去处理一些页面控制和请求通知
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {

                baseShowWaiting();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                baseDismissWaiting();
            }

            //重写shouldOverrideUrlLoading方法，使点击链接后不使用其他的浏览器打开。
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                /*判断是否是http:,https:开头*/
                boolean canload = false;
                // Returning true tells the WebView not to load the URL itself. Example: a "tel:"
                // link is sent to another app via ACTION_VIEW and returns true, and a failure to
                // start that app is ignored. An "https:" link skips the block and returns false,
                // so the page loads in this WebView.
                if (!(url.startsWith("http:") || url.startsWith("https:"))) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    } catch (Exception e) {
                    }
                    canload = true;
                }
                return canload;
            }
        });
    }

    @Override
    protected void initListener() {
        mWebview.setOnCustomScroolChangeListener(new MyWebView.ScrollInterface() {
            @Override
            public void onSChanged(int l, int t, int oldl, int oldt) {
                //获取缩放比例
                float webViewContentHeight = mWebview.getContentHeight() * mWebview.getScale();
                //获取webView的高度
                float webViewCurrentHeight = (mWebview.getHeight() + mWebview.getScrollY());
                // Less than a pixel from the end counts as the bottom, since the scaled content
                // height may be fractional. Nothing here hides the bar again once shown.
                if ((webViewContentHeight - webViewCurrentHeight) < 1) {
                    llPl.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initToolbar(ToolbarHelper mToolbarHelper) {
        mToolbarHelper.setTitle("详情");
    }

    @Override
    protected void onDestroy() {
        if (mWebview != null) {
            // Loading an empty page stops the current content, and history is cleared. Only then
            // is the WebView detached from its parent and destroyed, and destroy must come after
            // removal from the view hierarchy.
            mWebview.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mWebview.clearHistory();

            ((ViewGroup) mWebview.getParent()).removeView(mWebview);
            mWebview.destroy();
            // Nulling the field makes the null checks here and in hideTittleBar skip a destroyed
            // WebView.
            mWebview = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home button closes this screen; other items fall through to the base
        // class.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 隐藏掉头部
     */
    private void hideTittleBar() {
        // The first loadUrl defines hideOther in the page, hiding the first element of class
        // h_popup, and the second call runs it. The two calls must stay in this order.
        String javascript = "javascript:function hideOther() {document.getElementsByClassName('h_popup')[0].style.display='none';}";

        if (mWebview != null) {
            mWebview.loadUrl(javascript);
            mWebview.loadUrl("javascript:hideOther();");
        }

    }

    /**
     * 提交评论
     */
    @OnClick(R.id.tv_submit)
    public void onViewClicked() {
        // The "isLogin" preference defaults to false, so with no stored value the user is sent to
        // LoginActivity. When logged in, a comment that is empty after trimming gets an error
        // toast. Otherwise a success toast shows and the field is cleared.
        boolean isLogin = PrefUtils.getBoolean(this, "isLogin", false);
        if (isLogin) {
            String PL = etPl.getText().toString().trim();
            if (TextUtils.isEmpty(PL)) {
                XToast.error("请输入评论!");
            } else {
                XToast.success("发布成功,请等待审核!");
                etPl.setText("");
            }
        } else {
            startActivity(LoginActivity.class);
        }
    }
}
