/*
 * Shows the detail of one entry whose id arrives in the launching Intent. initView stores the id,
 * initListener fixes the header text and hides the picture, and initData fetches the entry over
 * HTTP and fills the title and body text. The loading, no-network, content and error states come
 * from BaseActivity's show methods, and the request callback switches between them.
 */
package com.belvinex.guanwang.jzcp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.app.itssky.mylibrary.base.BaseActivity;
import com.app.itssky.mylibrary.utils.GsonUtils;
import com.app.itssky.mylibrary.utils.ToolbarHelper;
import com.belvinex.guanwang.jzcp.R;
import com.belvinex.guanwang.jzcp.bean.ZhaoShangDesBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class ZhaoShangDesActivity extends BaseActivity {
    @BindView(R.id.tv_titlename)
    TextView tvTitleName;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_des)
    TextView tvDes;
    /**
     * Read from the "id" extra in initView and sent as the request's id parameter, so initView has
     * to run before initData.
     */
    private String id;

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
        tvTitleName.setText("招商标题");
        ivPic.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        showLoading();
        OkHttpUtils.get().url("http://appserver.example/MobiSoft/News_Json")
                .addParams("id", id)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showNoNetwork();
            }

            @Override
            public void onResponse(String response, int id) {
                // Content is shown before parsing starts, so a body that fails to parse switches
                // the screen to the error state in the catch below.
                showContent();
                try {
                    ZhaoShangDesBean zhaoShangDesBean = GsonUtils.jsonToJavaBean(response, ZhaoShangDesBean.class);
                    tvTitle.setText(zhaoShangDesBean.getTitle());
                    tvDes.setText(zhaoShangDesBean.getContent());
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
