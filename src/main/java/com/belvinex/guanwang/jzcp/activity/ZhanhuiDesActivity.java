/*
 * Shows one exhibition's details. The id extra set by ZhanHuiActivity is sent as a query
 * parameter, and the parsed response fills an image, the title, a date range and the content.
 * initView must store the id before initData sends the request. The base class's loading, content,
 * error and no-network states follow that request.
 */
package com.belvinex.guanwang.jzcp.activity;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.app.itssky.mylibrary.base.BaseActivity;
import com.app.itssky.mylibrary.utils.GsonUtils;
import com.app.itssky.mylibrary.utils.ToolbarHelper;
import com.bumptech.glide.Glide;
import com.belvinex.guanwang.jzcp.R;
import com.belvinex.guanwang.jzcp.bean.ZhanhuiDesBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class ZhanhuiDesActivity extends BaseActivity {

    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_des)
    TextView tvDes;
    private String id;

    @Override
    protected int setLayout() {
        return R.layout.activity_zhanhui_des;

    }

    @Override
    public void initView() {
        Intent intent = getIntent();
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
                .url("http://appserver.example/MobiSoft/Show_Json")
                .addParams("id", id)
                .build()
                .execute(new StringCallback() {
                    // In both callbacks the id parameter is the request id and shadows the
                    // activity's id field.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showNoNetwork();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        showContent();
                        // Everything after parsing sits inside the try. An exception anywhere,
                        // including one from a null bean, switches the already-shown content to
                        // the error state.
                        try {
                            ZhanhuiDesBean zhanhuiDesBean = GsonUtils.jsonToJavaBean(response, ZhanhuiDesBean.class);

                            // The image path is the logo value appended to the fixed upload
                            // prefix, the same scheme ZhanHuiActivity uses for its list rows.
                            Glide.with(ZhanhuiDesActivity.this).load("http://appserver.example/MobiSoftManage/upload/" + zhanhuiDesBean.getLogo()).into(ivPic);
                            tvTitle.setText(zhanhuiDesBean.getTitle());
                            // Start and end are joined with "~", so starttime "S" and endtime "E"
                            // display as "S~E"; a null field shows as "null".
                            tvTime.setText(zhanhuiDesBean.getStarttime() + "~" + zhanhuiDesBean.getEndtime());
                            tvDes.setText(zhanhuiDesBean.getContent());
                        } catch (Exception e) {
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
