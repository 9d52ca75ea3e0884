/*
 * Lists items read from a bundled JSON asset and opens each item's link in TuiJianWebActivity.
 * initView sets the title and a vertical layout, initListener builds the adapter over mlist, and
 * initData fills mlist. Because getNewData calls adapter.notifyDataSetChanged, initAdapter must
 * have run first, or adapter is null.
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
import com.belvinex.guanwang.jzcp.bean.MeiFaBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ChanPingFragment extends BaseFragment {
    @BindView(R.id.as_title)
    TextView asTitle;
    @BindView(R.id.tab)
    TabLayout mTabLayout;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    private CommonAdapter<MeiFaBean.DataBean.FocusesBean> adapter;
    /**
     * Backs both the adapter and the click handler, so a click's position maps straight to an
     * entry in this list.
     */
    private List<MeiFaBean.DataBean.FocusesBean> mlist = new ArrayList<>();

    @Override
    public int getLayout() {
        return R.layout.fragment_base_list;
    }

    @Override
    protected void initListener() {
        initAdapter();
    }

    @Override
    protected void initData() {
        getNewData();
    }

    @Override
    protected void initView(View mRootView) {
        asTitle.setText("领好礼");
        LinearLayoutManager layout = new LinearLayoutManager(getActivity());
        layout.setOrientation(LinearLayoutManager.VERTICAL);
        rvList.setLayoutManager(layout);
    }

    private void initAdapter() {
        adapter = new CommonAdapter<MeiFaBean.DataBean.FocusesBean>(getActivity(),
                R.layout.item_meifa, mlist) {
            @Override
            protected void convert(ViewHolder holder, MeiFaBean.DataBean.FocusesBean focusesBean, int position) {
                holder.setText(R.id.tv_title, focusesBean.getTt());
                ImageView logo = holder.getView(R.id.iv_logo);
                // Glide loads the image named by the entry's getHpl value into the row's logo
                // view, fetching it off the main thread.
                Glide.with(getActivity()).load(focusesBean.getHpl()).into(logo);
            }
        };
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(getActivity(), TuiJianWebActivity.class);
                // With the reversed fill, clicking row 0 when the asset holds A, B, C opens C's
                // url.
                intent.putExtra("url", mlist.get(position).getUrl());
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    // Loads the local asset and adds its entries in reverse order
    private void getNewData() {
        String json = LocalJsonResolutionUtils.getJson(getActivity(), "领好礼.json");
        MeiFaBean meiFaBean = LocalJsonResolutionUtils.JsonToObject(json, MeiFaBean.class);
        // A missing data or focuses object makes these calls throw, since nothing here checks for
        // null.
        MeiFaBean.DataBean data = meiFaBean.getData();
        List<MeiFaBean.DataBean.FocusesBean> focuses = data.getFocuses();
        // For three entries i takes 2, 1, 0, so mlist becomes entry 2, entry 1, entry 0; mlist is
        // only appended to, so a second call would add the same items again after the first set.
        for (int i = focuses.size() - 1; i >= 0; i--) {
            mlist.add(focuses.get(i));
        }
        adapter.notifyDataSetChanged();
    }
}
