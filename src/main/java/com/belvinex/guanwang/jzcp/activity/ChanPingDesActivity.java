/*
 * Shows one product's detail. The id from the intent is sent to the detail endpoint, and the JSON
 * reply is mapped to ChanPingDesBean, whose logo, title and content fill the image view and the
 * two text views. Request failures show the no-network state, and any exception while parsing or
 * filling the views shows the error state.
 */
package com.belvinex.guanwang.jzcp.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.app.itssky.mylibrary.base.BaseActivity;
import com.app.itssky.mylibrary.utils.GsonUtils;
import com.app.itssky.mylibrary.utils.ToolbarHelper;
import com.bumptech.glide.Glide;
import com.belvinex.guanwang.jzcp.R;
import com.belvinex.guanwang.jzcp.bean.ChanPingDesBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 产品展示 详情页
 */

public class ChanPingDesActivity extends BaseActivity {

    private String id;

    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_des)
    TextView tvDes;

    @Override
    protected int setLayout() {
        return R.layout.activity_chanping_des;
    }


    @Override
    public void initView() {
        id = getIntent().getStringExtra("id");
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        showLoading();
        OkHttpUtils.get()
                .url("http://appserver.example/MobiSoft/News_Json")
                .addParams("id", id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The callback's id parameter hides the id field, and the field is not
                        // needed inside the callback.
                        showNoNetwork();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Content is shown first, so the catch below can still switch to the error
                        // state if parsing or binding fails.
                        showContent();
                        try {
                            ChanPingDesBean chanPingDesBean = GsonUtils.jsonToJavaBean(response, ChanPingDesBean.class);
                            Glide
                                    .with(ChanPingDesActivity.this)
                                    .load("http://appserver.example/MobiSoftManage/upload/" + chanPingDesBean.getLogo())
                                    .into(ivPic);
                            tvTitle.setText(chanPingDesBean.getTitle());
                            tvDes.setText(chanPingDesBean.getContent());
                        } catch (Exception e) {
                            showError();
                        }
                    }
                });
    }


    @Override
    protected void initToolbar(ToolbarHelper toolbarHelper) {
        toolbarHelper.setTitle("详细信息");
    }
}
