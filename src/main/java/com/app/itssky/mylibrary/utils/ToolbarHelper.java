package com.app.itssky.mylibrary.utils;

import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;

/**
 * 标题栏: the action bar stays hidden until a screen gives it a title, then shows it with an
 * up arrow.
 */
public class ToolbarHelper {

    private final ActionBar mActionBar;

    public ToolbarHelper(AppCompatActivity activity) {
        mActionBar = activity.getSupportActionBar();
        if (mActionBar != null) {
            mActionBar.hide();
        }
    }

    public void setTitle(String title) {
        if (mActionBar != null) {
            mActionBar.setTitle(title);
            mActionBar.setDisplayHomeAsUpEnabled(true);
            mActionBar.show();
        }
    }
}
