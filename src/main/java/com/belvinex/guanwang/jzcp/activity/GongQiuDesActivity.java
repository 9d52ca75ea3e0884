/*
 * Shows one supply-and-demand entry. The id passed as an intent extra is sent to the needs detail
 * endpoint, and the JSON reply is mapped to GongQiuDesBean to fill the title, regtime and content
 * views. A failed request shows the no-network state, and an exception while parsing or binding
 * shows the error state.
 */
package com.belvinex.guanwang.jzcp.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.app.itssky.mylibrary.base.BaseActivity;
import com.app.itssky.mylibrary.utils.GsonUtils;
import com.app.itssky.mylibrary.utils.ToolbarHelper;
import com.belvinex.guanwang.jzcp.R;
import com.belvinex.guanwang.jzcp.bean.GongQiuDesBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 供求  详情页
 */

public class GongQiuDesActivity extends BaseActivity {
    private String id;


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_des)
    TextView tvDes;



    @Override
    protected int setLayout() {
        return R.layout.activity_gongqiu_des;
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
                .url("http://appserver.example/MobiSoft/Needs_Json")
                .addParams("id", id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showNoNetwork();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Content is shown before parsing, so the catch can replace it with the
                        // error state.
                        showContent();
                        try {
                            GongQiuDesBean gongQiuDesBean = GsonUtils.jsonToJavaBean(response, GongQiuDesBean.class);
                            tvTitle.setText(gongQiuDesBean.getTitle());
                            // The regtime value is shown as received, with no date formatting.
                            tvTime.setText(gongQiuDesBean.getRegtime());
                            tvDes.setText(gongQiuDesBean.getContent());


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
