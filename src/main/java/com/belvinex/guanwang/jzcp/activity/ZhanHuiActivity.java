/*
 * Fetches a list of exhibitions over HTTP and shows them in a vertical RecyclerView, opening
 * ZhanhuiDesActivity with the tapped item's id. The list is parsed from a headerless JSON array in
 * onResponse, and only then is an adapter built and attached. Until a response parses, the
 * RecyclerView has a layout manager but no adapter. A failed request shows the no-network state,
 * and a parse failure shows the error state.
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
import com.belvinex.guanwang.jzcp.bean.ZhanhuiBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

public class ZhanHuiActivity extends BaseActivity {

    @BindView(R.id.rv_list)
    RecyclerView rvList;

    @Override
    protected int setLayout() {
        return R.layout.activity_base_list;

    }

    @Override
    public void initView() {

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
        OkHttpUtils


                .get()
                .url("http://appserver.example/MobiSoft/Show_List?id=19360&size=15&page=1")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showNoNetwork();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        showContent();
                       try {
                           // Any exception from parsing or from building the adapter is caught and
                           // turns the already-shown content into the error state.
                           ArrayList<ZhanhuiBean> zhanhuiBeans = LocalJsonResolutionUtils.parseNoHeaderJArray(response, ZhanhuiBean.class);
                           initAdapter(zhanhuiBeans);
                       }catch (Exception e){

                           showError();
                       }



                    }
                });
    }

    private void initAdapter(final ArrayList<ZhanhuiBean> zhanhuiBeans) {
        // Each response builds a fresh adapter around the parsed list. The click listener closes
        // over the same list, so its positions index into it.
        CommonAdapter<ZhanhuiBean> adapter = new CommonAdapter<ZhanhuiBean>(this, R.layout.item_news, zhanhuiBeans) {
            @Override
            protected void convert(ViewHolder holder, ZhanhuiBean zhanhuiBean, int position) {
                holder.setText(R.id.tv_title, zhanhuiBean.getTitle());
                holder.setText(R.id.tv_subTitle, zhanhuiBean.getMaster());
                // tv_time receives the address, and tv_subTitle receives getMaster.
                holder.setText(R.id.tv_time, zhanhuiBean.getAddress());
                ImageView iv_logo = holder.getView(R.id.iv_logo);
                // The logo value is appended to a fixed upload prefix: a logo "a.jpg" loads from
                // that prefix followed by "a.jpg", and a null logo appends "null".
                Glide.with(ZhanHuiActivity.this).load("http://appserver.example/MobiSoftManage/upload/" + zhanhuiBean.getLogo()).into(iv_logo);

            }
        };
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(ZhanHuiActivity.this, ZhanhuiDesActivity.class);
                // Concatenating with "" turns the id into a String, since ZhanhuiDesActivity reads
                // it back with getStringExtra. An id of 42 travels as "42".
                intent.putExtra("id", ""+zhanhuiBeans.get(position).getId());
                startActivity(intent);

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });


    }

    @Override
    protected void initToolbar(ToolbarHelper mToolbarHelper) {

        mToolbarHelper.setTitle("展会");
    }


}
