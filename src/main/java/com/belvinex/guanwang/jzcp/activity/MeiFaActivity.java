/*
 * Lists entries from a bundled JSON asset, each row showing a title and an image loaded with
 * Glide, and opens the tapped entry's url in TuiJianWebActivity. initView sets the layout manager
 * first; initData then reads, parses and binds the list on the main thread during onCreate.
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
import com.belvinex.guanwang.jzcp.bean.MeiFaBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 美发: entries read from the bundled 美发.json; a tap opens the entry's url in TuiJianWebActivity.
 */
public class MeiFaActivity extends BaseActivity {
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
        // Read again from assets on every call, including the overlay's retry, so a retry rebuilds
        // the adapter from scratch.
        String json = LocalJsonResolutionUtils.getJson(this, "美发.json");
        MeiFaBean meiFaBean = LocalJsonResolutionUtils.JsonToObject(json, MeiFaBean.class);
        // Final so the click listener can index the same list the adapter shows.
        final List<MeiFaBean.DataBean.FocusesBean> focuses = meiFaBean.getData().getFocuses();
        CommonAdapter<MeiFaBean.DataBean.FocusesBean> adapter = new CommonAdapter<MeiFaBean.DataBean.FocusesBean>(this, R.layout.item_meifa, focuses) {
            @Override
            protected void convert(ViewHolder holder, MeiFaBean.DataBean.FocusesBean focusesBean, int position) {
                holder.setText(R.id.tv_title, focusesBean.getTt());
                ImageView logo = holder.getView(R.id.iv_logo);
                // hpl is handed to Glide as the image source; Glide loads it off the main thread
                // and fills the view when done.
                Glide.with(MeiFaActivity.this).load(focusesBean.getHpl()).into(logo);
            }
        };
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(MeiFaActivity.this, TuiJianWebActivity.class);
                // position matches focuses because the adapter was built on that very list;
                // TuiJianWebActivity reads the "url" extra.
                intent.putExtra("url", focuses.get(position).getUrl());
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
        // A title makes ToolbarHelper show the action bar with an up arrow, which BaseActivity
        // turns into finish.
        toolbarHelper.setTitle("美发");
    }
}
