/*
 * Base for the app's screens: onCreate sets the subclass layout, binds its views, reads the
 * "titleName" extra, lets the subclass set up the action bar, lays an XLoadingView over the
 * content and then calls initView, initListener and initData in that order. The overlay's retry
 * button calls initData again, so initData must cope with running more than once. Also offers
 * loading-state shortcuts, one shared blocking progress dialog, finishing on the up arrow and
 * forwarding of permission results to XPermission.
 */
package com.app.itssky.mylibrary.base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.app.itssky.mylibrary.R;
import com.app.itssky.mylibrary.loadingview.XLoadingView;
import com.app.itssky.mylibrary.utils.ToolbarHelper;
import com.app.itssky.mylibrary.utils.XPermission;

public abstract class BaseActivity extends AppCompatActivity {

    protected String titleName;// 上个页面传来的标题
    XLoadingView xLoadingView;// 加载进度UI
    private ProgressDialog mProgressDialog;
    Unbinder unbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before bind, since ButterKnife looks the bound views up in it.
        setContentView(setLayout());
        unbinder = ButterKnife.bind(this);
        titleName = getIntent().getStringExtra("titleName");
        initToolbar(new ToolbarHelper(this));
        // Wrapped after setContentView so the overlay is added last to the content frame and draws
        // above the layout; it starts hidden.
        xLoadingView = XLoadingView.wrap(this);
        xLoadingView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();
            }
        });
        initView();
        initListener();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the view references bound in onCreate.
        unbinder.unbind();
    }

    protected abstract int setLayout();

    protected abstract void initView();

    protected abstract void initListener();

    protected abstract void initData();

    protected abstract void initToolbar(ToolbarHelper toolbarHelper);

    // 标题栏的返回箭头
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow that ToolbarHelper.setTitle turns on arrives as android.R.id.home and
        // closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    // 封装加载进度UI的方法
    protected void showEmpty() {
        xLoadingView.showEmpty();
    }

    protected void showLoading() {
        xLoadingView.showLoading();
    }

    protected void showError() {
        xLoadingView.showError();
    }

    protected void showContent() {
        xLoadingView.showContent();
    }

    protected void showNoNetwork() {
        xLoadingView.showNoNetwork();
    }

    /**
     * 简化Intent
     *
     * @param cls 目标Activity
     */
    protected void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    //申请权限
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // XPermission sees the result first and ignores any request code other than the one it is
        // waiting for.
        XPermission.onRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 显示进度框
     */
    public void baseShowWaiting() {
        // One dialog per activity, created on first use and reused after; setCancelable(false)
        // stops back and outside taps from closing it, so baseDismissWaiting must be called.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
        }
        mProgressDialog.setCancelable(false);
        mProgressDialog.setMessage(getString(R.string.xloading_dialog_message));
        mProgressDialog.show();
    }

    /**
     * 关闭进度框
     */
    public void baseDismissWaiting() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }
}
