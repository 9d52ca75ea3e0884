/*
 * Shows a list of products. initView reads the caller's id extra and sets up a vertical list, and
 * initData fetches the first page of 15 items for that id and passes the parsed list to
 * initAdapter. Each row shows a title, a description and a logo image, and tapping a row opens
 * ChanPingDesActivity with that item's id. A failed request shows the no-network state, and a
 * reply that fails to parse or bind shows the error state.
 */
package com.belvinex.guanwang.jzcp.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.app.itssky.mylibrary.base.BaseActivity;
import com.app.itssky.mylibrary.utils.LocalJsonResolutionUtils;
import com.app.itssky.mylibrary.utils.ToolbarHelper;
import com.bumptech.glide.Glide;
import com.belvinex.guanwang.jzcp.R;
import com.belvinex.guanwang.jzcp.bean.ChanPingListBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

/**
 * 产品展示 列表
 */

public class ChanPingActivity extends BaseActivity {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    /**
     * Comes from the "id" extra and is sent as the request's id parameter.
     */
    private String id;

    @Override
    protected int setLayout() {
        return R.layout.activity_base_list;
    }


    @Override
    public void initView() {
        id = getIntent().getStringExtra("id");
        LinearLayoutManager layout = new LinearLayoutManager(this);
        layout.setOrientation(LinearLayoutManager.VERTICAL);
        rvList.setLayoutManager(layout);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        showLoading();
        OkHttpUtils.get()
                .url("http://appserver.example/MobiSoft/News_List")
                .addParams("id", id)
                .addParams("size", "15")
                .addParams("page", "1")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Any request failure shows the no-network state, not the error state.
                        showNoNetwork();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Content is shown before parsing, so that a parse failure in the lines
                        // below can switch back to the error state.
                        showContent();
                        try {
                            ArrayList<ChanPingListBean> chanPingListBeans = LocalJsonResolutionUtils.parseNoHeaderJArray(response, ChanPingListBean.class);
                            initAdapter(chanPingListBeans);
                        } catch (Exception e) {
                            showError();
                        }
                    }
                });
    }

    private void initAdapter(final ArrayList<ChanPingListBean> chanPingListBeans) {
        CommonAdapter<ChanPingListBean> adapter = new CommonAdapter<ChanPingListBean>(ChanPingActivity.this, R.layout.item_cp_list, chanPingListBeans) {
            @Override
            protected void convert(ViewHolder holder, ChanPingListBean chanPingListBean, int position) {
                holder.setText(R.id.tv_title,chanPingListBean.getTitle());
                // The description is placed in the view with the tv_time id.
                holder.setText(R.id.tv_time,chanPingListBean.getDes());
                ImageView view = holder.getView(R.id.iv_logo);
                // The logo value is appended to the fixed upload path to form the image address.
                Glide
                        .with(ChanPingActivity.this)
                        .load("http://appserver.example/MobiSoftManage/upload/" + chanPingListBean.getLogo())
                        .into(view);
            }
        };
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(ChanPingActivity.this, ChanPingDesActivity.class);
                // Concatenating with an empty string turns iid into the String that the detail
                // screen reads with getStringExtra. position indexes the same list the adapter was
                // built from.
                intent.putExtra("id", "" + chanPingListBeans.get(position).getIid());
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
    }


    @Override
    protected void initToolbar(ToolbarHelper toolbarHelper) {
        // The title comes from the "titleName" extra set by the caller.
        toolbarHelper.setTitle(getIntent().getStringExtra("titleName"));
    }
}
