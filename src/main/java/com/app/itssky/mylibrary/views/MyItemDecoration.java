/*
 * Divider decoration for RecyclerView rows; the orientation argument, HORIZONTAL or VERTICAL, goes
 * straight to DividerItemDecoration.
 */
package com.app.itssky.mylibrary.views;

import android.content.Context;
import android.support.v7.widget.DividerItemDecoration;

/**
 * A divider between a RecyclerView's rows.
 */
public class MyItemDecoration extends DividerItemDecoration {

    public MyItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
