/*
 * Shows a placeholder screen whose message and toolbar title both depend on the "type" extra, a
 * string from "1" to "6". The six values cover favourites, posts, messages, joined groups,
 * visitors and comments. initData and initToolbar each read the extra for themselves, so neither
 * depends on which one runs first.
 */
package com.belvinex.guanwang.jzcp.activity;

import android.widget.TextView;

import com.app.itssky.mylibrary.base.BaseActivity;
import com.app.itssky.mylibrary.utils.ToolbarHelper;
import com.belvinex.guanwang.jzcp.R;

/**
 * 空视图
 */

public class EmptyActivity extends BaseActivity {

    private String mType;
    private TextView mTv_name;

    @Override
    protected int setLayout() {
        return R.layout.activity_empty;
    }


    @Override
    public void initView() {
        mTv_name = findViewById(R.id.tv_name);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        mType = getIntent().getStringExtra("type");
        // A type outside "1" to "6" matches no case and leaves the layout's own text in place.
        switch (mType) {
            case "1":
                mTv_name.setText("您还没有任何收藏哦");
                break;
            case "2":
                mTv_name.setText("您还没有发布任何动态哦");
                break;
            case "3":
                mTv_name.setText("目前没有任何消息哦");
                break;
            case "4":
                mTv_name.setText("您还没有加入任何圈子哦");
                break;
            case "5":
                mTv_name.setText("暂时没有访客来看你");
                break;
            case "6":
                mTv_name.setText("您还没有任何评论哦");
                break;
        }
    }

    @Override
    protected void initToolbar(ToolbarHelper toolbarHelper) {
        mType = getIntent().getStringExtra("type");
        // Uses the same type-to-screen mapping as initData, here to choose the title. An unknown
        // type leaves the title unset.
        switch (mType) {
            case "1":
                toolbarHelper.setTitle("我的收藏");
                break;
            case "2":
                toolbarHelper.setTitle("我的动态");
                break;
            case "3":
                toolbarHelper.setTitle("消息中心");
                break;
            case "4":
                toolbarHelper.setTitle("我的加入");
                break;
            case "5":
                toolbarHelper.setTitle("我的访客");
                break;
            case "6":
                toolbarHelper.setTitle("我的评论");
                break;
        }

    }
}
