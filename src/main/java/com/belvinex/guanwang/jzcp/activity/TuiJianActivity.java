/*
 * Lists recommended articles from a bundled JSON file in a vertical RecyclerView and opens the
 * tapped article's link in TuiJianWebActivity. The adapter and the click listener both read the
 * single mlist. initData fills mlist after initListener has built the adapter, and that order is
 * required because initData calls notifyDataSetChanged on the adapter field. The inherited
 * titleName picks both the file to read and the toolbar title.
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
import com.belvinex.guanwang.jzcp.bean.TuiJianBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class TuiJianActivity extends BaseActivity {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    /**
     * Backing list shared by reference with the adapter, so rows appear by appending to it and
     * notifying the adapter. Positions given to the click listener index into it.
     */
    private List<TuiJianBean.DataBean.ArticlesBean> mlist = new ArrayList<>();

    private CommonAdapter<TuiJianBean.DataBean.ArticlesBean> adapter;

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
        initAdapter();
    }

    private void initAdapter() {
        // Each row shows getTt as the title and getUsr as the name. Glide, tied to this activity's
        // lifecycle, loads getIu into iv_pic and getUp into iv_logo.
        adapter = new CommonAdapter<TuiJianBean.DataBean.ArticlesBean>(this, R.layout.item_tuijian, mlist) {
            @Override
            protected void convert(ViewHolder holder, TuiJianBean.DataBean.ArticlesBean articlesBean, int position) {
                holder.setText(R.id.tv_title, articlesBean.getTt());
                holder.setText(R.id.tv_name, articlesBean.getUsr());
                ImageView iv_logo = holder.getView(R.id.iv_logo);
                ImageView iv_pic = holder.getView(R.id.iv_pic);
                Glide.with(TuiJianActivity.this).load(articlesBean.getIu()).into(iv_pic);
                Glide.with(TuiJianActivity.this).load(articlesBean.getUp()).into(iv_logo);
            }
        };
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The article's getVal value goes out under the "url" extra, which
                // TuiJianWebActivity passes straight to loadUrl.
                Intent intent = new Intent(TuiJianActivity.this, TuiJianWebActivity.class);
                intent.putExtra("url", mlist.get(position).getVal());
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });


    }

    @Override
    protected void initData() {

        //本地json string to java bean
        String json = LocalJsonResolutionUtils.getJson(this, titleName + ".json");
        // The JSON is looked up by titleName plus ".json", so a titleName of "A" reads "A.json".
        // The articles of its data object are appended to mlist, and the adapter is told the whole
        // set changed.
        TuiJianBean tuiJianBean = LocalJsonResolutionUtils.JsonToObject(json, TuiJianBean.class);
        TuiJianBean.DataBean data = tuiJianBean.getData();
        List<TuiJianBean.DataBean.ArticlesBean> articles = data.getArticles();
        mlist.addAll(articles);
        adapter.notifyDataSetChanged();

    }

    @Override
    protected void initToolbar(ToolbarHelper mToolbarHelper) {
        mToolbarHelper.setTitle(titleName);
    }


}
