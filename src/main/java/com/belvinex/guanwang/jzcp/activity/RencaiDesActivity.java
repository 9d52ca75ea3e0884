/*
 * Shows one detail record. It takes an id from the launching intent, requests the record by that
 * id over HTTP, and fills the title, time and content views from the parsed response. initView
 * must run before initData, because the request reads the id that initView stores. The base
 * class's loading, content, error and no-network states follow the request.
 */
package com.belvinex.guanwang.jzcp.activity;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;

import com.app.itssky.mylibrary.base.BaseActivity;
import com.app.itssky.mylibrary.utils.GsonUtils;
import com.app.itssky.mylibrary.utils.ToolbarHelper;
import com.belvinex.guanwang.jzcp.R;
import com.belvinex.guanwang.jzcp.bean.RencaiDesBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class RencaiDesActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_des)
    TextView tvDes;
    private String id;

    @Override
    protected int setLayout() {
        return R.layout.activity_rencai_des;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        // Stays null when the launching intent carries no "id" extra.
        id = intent.getStringExtra("id");
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        showLoading();
        OkHttpUtils
                .get()
                .url("http://appserver.example/MobiSoft/Blog_Json")
                .addParams("id",id)
                .build()
                .execute(new StringCallback() {
                    // Inside both callbacks, id is the request id parameter, which shadows the
                    // activity's id field.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showNoNetwork();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Content is shown before parsing, so a failure below switches it to the
                        // error state instead. Any exception lands in the catch, including one
                        // caused by a null bean from the parser.
                        showContent();
                        try {
                            RencaiDesBean rencaiDesBean = GsonUtils.jsonToJavaBean(response, RencaiDesBean.class);
                            tvTitle.setText(rencaiDesBean.getTitle());
                            tvTime.setText(rencaiDesBean.getRegtime());
                            tvDes.setText(rencaiDesBean.getContent());
                        }catch (Exception e){
                            showError();
                        }

                    }
                });
    }

    @Override
    protected void initToolbar(ToolbarHelper mToolbarHelper) {
        mToolbarHelper.setTitle("详细信息");
    }
}
