/*
 * Bar built in code: an ImageButton with the back arrow pinned left at full height and a white
 * 18sp title centred on the whole bar.
 */
package com.app.itssky.mylibrary.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.itssky.mylibrary.R;

/**
 * 标题栏: a back button on the left and a centred title.
 */
public class TitleBar extends RelativeLayout {

    /**
     * Public so screens can attach a click listener to the button and set the title text directly.
     */
    public ImageButton leftIBN;
    public TextView titleTV;

    /**
     * Only the XML-inflation constructor exists, so the bar is placed from a layout file.
     */
    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        leftIBN = new ImageButton(context);
        leftIBN.setImageResource(R.drawable.abc_ic_ab_back_material);
        leftIBN.setBackgroundColor(Color.TRANSPARENT);
        LayoutParams left = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        left.addRule(ALIGN_PARENT_LEFT);
        addView(leftIBN, left);

        titleTV = new TextView(context);
        titleTV.setTextColor(Color.WHITE);
        titleTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        LayoutParams title = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Centred on the parent rather than on the space beside the button, so a long title can
        // run under it.
        title.addRule(CENTER_IN_PARENT);
        addView(titleTV, title);
    }
}
