/*
 * Overlay for loading states: the constructor builds a white, centred column of spinner, message
 * and retry button and starts hidden, wrap adds it full size to an activity's content frame, and
 * each show method picks which parts appear and makes the overlay visible on top. showContent only
 * hides it again. The retry button forwards to whatever listener is set at click time.
 */
package com.app.itssky.mylibrary.loadingview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.app.itssky.mylibrary.R;

/**
 * 加载进度UI: laid over an activity's content; shows loading, empty, error or no-network, or
 * steps aside for the content. Error and no-network offer a retry button.
 */
public class XLoadingView extends FrameLayout {

    private final ProgressBar mProgressBar;
    private final TextView mMessage;
    private final Button mRetry;
    private OnClickListener mRetryListener;

    public XLoadingView(Context context) {
        super(context);
        setBackgroundColor(Color.WHITE);
        // Clickable so taps on the white overlay are consumed instead of reaching the content
        // beneath it.
        setClickable(true);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER_HORIZONTAL);
        mProgressBar = new ProgressBar(context);
        mMessage = new TextView(context);
        mMessage.setTextColor(Color.DKGRAY);
        mMessage.setPadding(0, 24, 0, 24);
        mRetry = new Button(context);
        mRetry.setText(R.string.xloading_retry);
        mRetry.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read at click time, so a listener set or replaced after
                // construction still takes effect; with none set a tap does nothing.
                if (mRetryListener != null) {
                    mRetryListener.onClick(v);
                }
            }
        });
        box.addView(mProgressBar);
        box.addView(mMessage);
        box.addView(mRetry);
        addView(box, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setVisibility(GONE);
    }

    public static XLoadingView wrap(Activity activity) {
        // Needs setContentView to have run already; the overlay is added as the last child, so it
        // draws over the existing layout.
        ViewGroup content = activity.findViewById(android.R.id.content);
        XLoadingView loadingView = new XLoadingView(activity);
        content.addView(loadingView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return loadingView;
    }

    public void setOnRetryClickListener(OnClickListener listener) {
        mRetryListener = listener;
    }

    public void showLoading() {
        show(true, R.string.xloading_dialog_message, false);
    }

    public void showEmpty() {
        show(false, R.string.xloading_empty_text, false);
    }

    public void showError() {
        show(false, R.string.xloading_error_text, true);
    }

    public void showNoNetwork() {
        show(false, R.string.xloading_no_network_text, true);
    }

    public void showContent() {
        setVisibility(GONE);
    }

    /**
     * Loading shows the spinner without retry; error and no-network show retry without the
     * spinner; empty shows only the message.
     */
    private void show(boolean loading, int message, boolean retry) {
        mProgressBar.setVisibility(loading ? VISIBLE : GONE);
        mMessage.setText(message);
        mRetry.setVisibility(retry ? VISIBLE : GONE);
        setVisibility(VISIBLE);
        // Raises the overlay above any views added to the same parent after wrap.
        bringToFront();
    }
}
