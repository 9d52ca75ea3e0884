/*
 * WebView that passes each scroll change to one optional ScrollInterface after the normal scroll
 * handling.
 */
package com.belvinex.guanwang.jzcp.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * A WebView that reports its scrolling to a ScrollInterface.
 */
public class MyWebView extends WebView {

    private ScrollInterface mScrollInterface;

    /**
     * Only the XML constructor exists, so it is created from a layout.
     */
    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // With no listener set, scrolling behaves as in a plain WebView.
        if (mScrollInterface != null) {
            mScrollInterface.onSChanged(l, t, oldl, oldt);
        }
    }

    /**
     * Replaces any earlier listener; null stops the reports.
     */
    public void setOnCustomScroolChangeListener(ScrollInterface scrollInterface) {
        mScrollInterface = scrollInterface;
    }

    public interface ScrollInterface {
        void onSChanged(int l, int t, int oldl, int oldt);
    }
}
