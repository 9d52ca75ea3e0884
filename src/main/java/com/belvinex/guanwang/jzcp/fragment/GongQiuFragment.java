/*
 * Shows a two-tab list fetched over HTTP; the tab index picks the type sent with the request, and
 * each reply replaces the list's contents. The field type is shared by the tab listener and the
 * request callback: onTabSelected updates it before fetching, and each callback compares its own
 * request's type with it. initListener adds the tabs and builds the adapter, initData loads type
 * "1", and a row click opens GongQiuDesActivity with that row's id.
 */
package com.belvinex.guanwang.jzcp.fragment;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.app.itssky.mylibrary.base.BaseFragment;
import com.app.itssky.mylibrary.utils.LocalJsonResolutionUtils;
import com.app.itssky.mylibrary.views.XToast;
import com.belvinex.guanwang.jzcp.R;
import com.belvinex.guanwang.jzcp.activity.GongQiuDesActivity;
import com.belvinex.guanwang.jzcp.bean.GongQiuBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class GongQiuFragment extends BaseFragment {
    @BindView(R.id.as_title)
    TextView asTitle;
    @BindView(R.id.tab)
    TabLayout mTabLayout;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    private CommonAdapter<GongQiuBean> adapter;
    private String type = "1";
    private List<GongQiuBean> mList = new ArrayList<>();

    @Override
    public int getLayout() {
        return R.layout.fragment_base_list;
    }

    @Override
    protected void initListener() {
        mTabLayout.setVisibility(View.VISIBLE);
        mTabLayout.addTab(mTabLayout.newTab().setText("供应"));
        mTabLayout.addTab(mTabLayout.newTab().setText("求购"));
        // The listener is set after both tabs are added, so the first tab's automatic selection
        // fires no callback, and the first load comes from initData instead.
        mTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // Integer addition happens before concatenation, so position 0 gives "1" and
                // position 1 gives "2", not "01" or "11".
                type = position + 1 + "";
                getNewData(type);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        initAdapter();
    }

    @Override
    protected void initData() {
        getNewData(type);
    }

    @Override
    protected void initView(View mRootView) {
        asTitle.setText("供求");
        LinearLayoutManager layout = new LinearLayoutManager(getActivity());
        layout.setOrientation(LinearLayoutManager.VERTICAL);
        rvList.setLayoutManager(layout);

    }

    private void initAdapter() {
        adapter = new CommonAdapter<GongQiuBean>(getActivity(),
                R.layout.item_rc, mList) {
            @Override
            protected void convert(ViewHolder holder, GongQiuBean gongQiuBean, int position) {
                holder.setText(R.id.tv_title, gongQiuBean.getTitle());
                holder.setText(R.id.tv_time, gongQiuBean.getRegtime());
                holder.setImageResource(R.id.iv_logo, R.drawable.gongqiu_img);

            }
        };
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(getActivity(), GongQiuDesActivity.class);
                // Appending "" turns the id into a String, so the extra is put as a String rather
                // than as a number.
                intent.putExtra("id", mList.get(position).getId() + "");
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }


    /**
     * The parameter type shadows the field, so inside the callback type means this request's
     * value, while GongQiuFragment.this.type is the currently selected one.
     */
    private void getNewData(String type) {
        baseShowWaiting();
        // Asks only for page 1 with size 15, so at most the first fifteen items of a type are
        // requested, always under the same fixed id.
        OkHttpUtils.get().url("http://appserver.example/MobiSoft/Needs_List")
                .addParams("id", "19357")
                .addParams("type", type)
                .addParams("size", "15")
                .addParams("page", "1")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        baseDismissWaiting();
                        // getString needs the fragment to be attached to its activity, so the
                        // toast is skipped when the reply comes after the fragment was removed.
                        if (isAdded()) {
                            XToast.error(getString(R.string.xloading_no_network_text));
                        }
                    }

                    // Example: the user opens tab 2 while the tab 1 request is in flight; the
                    // field is now "2" and this reply's type is "1", so it returns before touching
                    // the list.
                    @Override
                    public void onResponse(String response, int id) {
                        // An answer for a tab that is no longer selected is dropped.
                        if (!type.equals(GongQiuFragment.this.type)) {
                            return;
                        }
                        baseDismissWaiting();
                        try {
                            // parseNoHeaderJArray turns the body into a list of GongQiuBean; when
                            // it returns null the current items stay as they are, and a parse
                            // exception leads to the error toast below.
                            ArrayList<GongQiuBean> gongQiuBeans = LocalJsonResolutionUtils.parseNoHeaderJArray(response, GongQiuBean.class);
                            // An empty result clears the previous tab's items.
                            if (gongQiuBeans != null) {
                                // Clearing before addAll makes the list hold only this type's
                                // items, instead of mixing both tabs.
                                mList.clear();
                                mList.addAll(gongQiuBeans);
                                adapter.notifyDataSetChanged();
                            }
                        } catch (Exception e) {
                            if (isAdded()) {
                                XToast.error(getString(R.string.xloading_error_text));
                            }
                        }


                    }
                });
    }
}
