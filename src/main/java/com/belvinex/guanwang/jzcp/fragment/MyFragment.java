/*
 * Profile and settings screen whose actions depend on a login flag kept in preferences under
 * "isLogin". onResume re-reads the flag into mIsLogin and sets the login label, and the
 * login-dependent click branches read that cached value, so a change made on another screen shows
 * up once this fragment resumes. Logged-out taps on tv_wdpl, tv_yjfk and tv_login open
 * LoginActivity. rl_2 shares a text about the app, and rl_3 and rl_4 show timed toast messages.
 */
package com.belvinex.guanwang.jzcp.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.itssky.mylibrary.base.BaseFragment;
import com.app.itssky.mylibrary.utils.PrefUtils;
import com.app.itssky.mylibrary.views.XToast;
import com.belvinex.guanwang.jzcp.R;
import com.belvinex.guanwang.jzcp.activity.EmptyActivity;
import com.belvinex.guanwang.jzcp.activity.LoginActivity;
import com.belvinex.guanwang.jzcp.activity.YiJianActivity;

public class MyFragment extends BaseFragment {
    @BindView(R.id.tv_wdpl)
    TextView tvWdpl;
    @BindView(R.id.tv_yjfk)
    TextView tvYjfk;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.rl_1)
    RelativeLayout rl1;
    @BindView(R.id.rl_2)
    RelativeLayout rl2;
    @BindView(R.id.rl_3)
    RelativeLayout rl3;
    @BindView(R.id.rl_4)
    RelativeLayout rl4;

    @Override
    public int getLayout() {
        return R.layout.fragment_my;
    }

    @Override
    protected void initView(View mRootView) {
    }


    @Override
    public void onResume() {
        super.onResume();
        // Read on every resume rather than once, so coming back from LoginActivity picks up the
        // new state; the default false makes a missing key count as logged out.
        mIsLogin = PrefUtils.getBoolean(getActivity(), "isLogin", false);
        if (mIsLogin) {
            tvLogin.setText("退出登录");
        } else {
            tvLogin.setText("点击登录");
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.tv_wdpl, R.id.tv_yjfk, R.id.tv_login, R.id.rl_1, R.id.rl_2, R.id.rl_3, R.id.rl_4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_wdpl:
                if (mIsLogin) {
                    Intent intent = new Intent(getActivity(), EmptyActivity.class);
                    intent.putExtra("type", "6");
                    startActivity(intent);
                } else {
                    Intent intentB = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intentB);
                }
                break;
            case R.id.tv_yjfk:
                if (mIsLogin) {
                    startActivity(YiJianActivity.class);
                } else {
                    Intent intentB = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intentB);
                }
                break;
            case R.id.rl_1:

                break;
            case R.id.rl_2:
                // A plain-text ACTION_SEND wrapped in a chooser lets the user pick any app that
                // accepts shared text; the message embeds the app_name string.
                Intent intent = new Intent(Intent.ACTION_SEND);  //分享功能
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, "分享一款非常棒的健康App:"
                        + getString(R.string.app_name) + "，功能强大");
                startActivity(Intent.createChooser(intent, "分享App"));
                break;
            case R.id.rl_3:
                XToast.info("缓存清除中。。。。");
                // A Handler created with no arguments binds to the current thread's looper, here
                // the main thread, so the second toast runs on the UI thread 2000 ms after the
                // first.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        XToast.success("缓存清除完成!");
                    }
                }, 2000);
                break;
            case R.id.rl_4:
                //检查更新
                XToast.info("更新检查中。。。。");
                // Same two-second delayed toast pattern as the cache row.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        XToast.info("目前是最新版本!");
                    }
                }, 2000);
                break;
            case R.id.tv_login:
                if (mIsLogin) {
                    // When logged in, the user confirms in a dialog before being logged out.
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setTitle("退出登录");
                    builder.setMessage("是否确认退出?");
                    builder.setPositiveButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The flag is cleared before LoginActivity opens, so onResume
                                    // shows the logged-out label if the user returns without
                                    // logging in; request code 1 tags the result.
                                    PrefUtils.putBoolean(getActivity(), "isLogin", false);
                                    Intent intentB = new Intent(getActivity(), LoginActivity.class);
                                    startActivityForResult(intentB, 1);
                                }
                            });
                    // The cancel listener does nothing; the dialog closes and the flag stays true.
                    builder.setNegativeButton("取消",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            });
                    AlertDialog dialog = builder.create();
                    dialog.show();

                } else {
                    Intent intentB = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intentB);
                }
                break;
        }
    }

    /**
     * Cached copy of the "isLogin" preference, refreshed in onResume; it starts false.
     */
    private boolean mIsLogin;
}
