/*
 * Activity list screen that reads entries from a JSON file bundled with the app and shows each one
 * as a titled row with an image. initView sets the header text and a vertical layout manager, and
 * initListener creates the adapter over mList. initData parses the file, appends the entries into
 * mList and refreshes the adapter. Tapping a row opens TuiJianWebActivity with that entry's getVal
 * value as the "url" extra.
 */
package com.belvinex.guanwang.jzcp.fragment;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.app.itssky.mylibrary.base.BaseFragment;
import com.app.itssky.mylibrary.utils.LocalJsonResolutionUtils;
import com.bumptech.glide.Glide;
import com.belvinex.guanwang.jzcp.R;
import com.belvinex.guanwang.jzcp.activity.TuiJianWebActivity;
import com.belvinex.guanwang.jzcp.bean.HuoDongBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class QiYeFragment extends BaseFragment {
    @BindView(R.id.tab)
    TabLayout mTabLayout;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.as_title)
    TextView asTitle;

    @Override
    public int getLayout() {
        return R.layout.fragment_base_list;
    }

    @Override
    protected void initView(View mRootView) {
        asTitle.setText("活动");
        LinearLayoutManager layout = new LinearLayoutManager(getActivity());
        layout.setOrientation(LinearLayoutManager.VERTICAL);
        rvList.setLayoutManager(layout);
    }

    @Override
    protected void initListener() {
        initAdapter();
    }


    private CommonAdapter<HuoDongBean.ResponseBean.ActivityListBean> adapter;

    private void initAdapter() {
        // The adapter keeps the mList reference, so items that getNewData appends later appear
        // after notifyDataSetChanged; each row binds the title and loads the image URL with Glide.
        adapter = new CommonAdapter<HuoDongBean.ResponseBean.ActivityListBean>(getActivity(), R.layout.item_news3, mList) {
            @Override
            protected void convert(ViewHolder holder, HuoDongBean.ResponseBean.ActivityListBean activityListBean, int position) {
                holder.setText(R.id.tv_title, activityListBean.getTt());
                ImageView logo = holder.getView(R.id.iv_logo);
                Glide.with(getActivity()).load(activityListBean.getIu()).into(logo);
            }
        };
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(getActivity(), TuiJianWebActivity.class);
                // The click position indexes mList directly, in the same order the rows were
                // bound.
                intent.putExtra("url", mList.get(position).getVal());
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    /**
     * Declared after initAdapter but initialized when the fragment is constructed, so it is
     * already non-null when the adapter is created.
     */
    private List<HuoDongBean.ResponseBean.ActivityListBean> mList = new ArrayList<>();

    /**
     * Depends on the adapter already existing; it appends without clearing, so each call adds
     * another copy of every activity.
     */
    private void getNewData() {
        String json = LocalJsonResolutionUtils.getJson(getActivity(), "活动.json");
        HuoDongBean huoDongBean = LocalJsonResolutionUtils.JsonToObject(json, HuoDongBean.class);
        HuoDongBean.ResponseBean response = huoDongBean.get_Response();
        List<HuoDongBean.ResponseBean.ActivityListBean> activityList = response.getActivityList();
        mList.addAll(activityList);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initData() {
        getNewData();
    }
}
