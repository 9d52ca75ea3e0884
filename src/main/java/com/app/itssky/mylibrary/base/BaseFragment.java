/*
 * Gives fragments a fixed setup order and shared helpers: onCreateView inflates the subclass
 * layout, binds its views, wraps the host activity in a loading-state view, then calls initView,
 * initListener and initData in that order. The loading view's retry button calls initData again,
 * so initData has to cope with running more than once. checkResult maps a fetched result to the
 * error, empty or content state. A single lazily created progress dialog backs the show and
 * dismiss waiting helpers.
 */
package com.app.itssky.mylibrary.base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.app.itssky.mylibrary.R;
import com.app.itssky.mylibrary.loadingview.XLoadingView;
import com.app.itssky.mylibrary.utils.XPermission;

import java.util.List;
import java.util.Map;

public abstract class BaseFragment extends Fragment {

    XLoadingView xLoadingView;// 加载进度UI
    public View mRootView;
    private ProgressDialog mProgressDialog;
    Unbinder unbinder;

    @SuppressWarnings("ResourceType")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(getLayout(), null);
        // Binding has to follow inflation and come before initView, so that annotated view fields
        // are already set when subclasses use them.
        unbinder = ButterKnife.bind(this, mRootView);
        xLoadingView = XLoadingView.wrap(getActivity());
        xLoadingView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retrying reruns the whole data load, not only a failed part of it.
                initData();
            }
        });
        initView(mRootView);
        initListener();
        initData();
        return mRootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateView, so view fields are not used after the view
        // is gone.
        unbinder.unbind();
    }

    public abstract int getLayout();

    protected abstract void initView(View view);

    protected abstract void initListener();

    protected abstract void initData();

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
     * 检查返回结果
     */
    public int checkResult(Object resObj) {
        // Returns 0 and shows the error view for null, returns 0 and shows the empty view for a
        // List or Map of size zero, and otherwise shows content and returns 1. For example, a list
        // with three items yields 1, and any other object, such as a String, also yields 1.
        int state = 1;
        if (resObj == null) {
            this.showError();
            state = 0;
            return state;
        } else if (resObj instanceof List) {
            if (((List) resObj).size() == 0) {
                this.showEmpty();
                state = 0;
                return state;
            }
        } else if (resObj instanceof Map) {
            if (((Map) resObj).size() == 0) {
                this.showEmpty();
                state = 0;
                return state;
            }
        }
        this.showContent();
        return state;
    }

    /**
     * 简化Intent
     *
     * @param cls 目标Activity
     */
    protected void startActivity(Class<?> cls) {
        // Builds an explicit intent from the host activity to the given class.
        startActivity(new Intent(getActivity(), cls));
    }

    //申请权限
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Hands the permission result to XPermission first, then to the default fragment handling.
        XPermission.onRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    /**
     * 显示进度框
     *
     * @param message    显示的内容信息
     * @param cancelable 是否可以取消
     */
    public void baseShowWaiting(String message, boolean cancelable) {
        // The dialog is created once and reused, so a later call only updates cancelability and
        // message on the same dialog.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(getActivity());
        }
        mProgressDialog.setCancelable(cancelable);// 是否可以取消
        mProgressDialog.setMessage(message);
        mProgressDialog.show();
    }

    public void baseShowWaiting(String message) {
        // By default the user cannot cancel the dialog.
        baseShowWaiting(message, false);
    }

    public void baseShowWaiting() {
        baseShowWaiting(getString(R.string.xloading_dialog_message));
    }

    /**
     * 关闭进度框
     */
    public void baseDismissWaiting() {
        // Checking for null and isShowing lets this run when no dialog was ever shown or it is
        // already closed.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }


}
