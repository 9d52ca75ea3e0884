/*
 * Home screen that fills a banner carousel and a vertical video list from two JSON files bundled
 * with the app, and routes taps to other screens. initListener wires the banner click, sets up the
 * list and creates the adapter over mList. initData then parses both files, appends to mList and
 * the banner lists, and refreshes, so the adapter must already exist when it runs. Both click
 * handlers treat the tapped position as an index into focuses or mList. Five of the six category
 * labels open one shared list screen with a title extra; the sixth opens its own activity.
 */
package com.belvinex.guanwang.jzcp.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.app.itssky.mylibrary.base.BaseFragment;
import com.app.itssky.mylibrary.utils.LocalJsonResolutionUtils;
import com.app.itssky.mylibrary.views.MyItemDecoration;
import com.bumptech.glide.Glide;
import com.belvinex.guanwang.jzcp.R;
import com.belvinex.guanwang.jzcp.activity.MeiFaActivity;
import com.belvinex.guanwang.jzcp.activity.TuiJianActivity;
import com.belvinex.guanwang.jzcp.activity.TuiJianWebActivity;
import com.belvinex.guanwang.jzcp.bean.BannerBean;
import com.belvinex.guanwang.jzcp.bean.SeeVideoBean;
import com.belvinex.guanwang.jzcp.loader.GlideImageLoader;
import com.jaeger.library.StatusBarUtil;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment {
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_zx)
    TextView tvZx;
    @BindView(R.id.tv_mt)
    TextView tvMt;
    @BindView(R.id.tv_mf)
    TextView tvMf;
    @BindView(R.id.tv_ym)
    TextView tvYm;
    @BindView(R.id.tv_cz)
    TextView tvCz;
    @BindView(R.id.tv_pc)
    TextView tvPc;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    Unbinder unbinder;

    @Override
    public int getLayout() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView(View mRootView) {
        StatusBarUtil.setTransparentForImageView(getActivity(), null);
    }

    /**
     * Banner entries from banner.json; stays null until getBanner runs, so the banner click
     * depends on getBanner having filled it.
     */
    private List<BannerBean.DataBean.FocusesBean> focuses;

    @Override
    protected void initListener() {
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                Intent intent = new Intent(getActivity(), TuiJianWebActivity.class);
                // The position is an index into focuses because bannerList and bannerTitle are
                // built from focuses in the same order; with three focuses, tapping the second
                // slide (position 1) opens focuses.get(1)'s URL.
                intent.putExtra("url", focuses.get(position).getUrl());
                startActivity(intent);
            }
        });
        LinearLayoutManager layout = new LinearLayoutManager(getActivity());
        layout.setOrientation(LinearLayoutManager.VERTICAL);
        rvList.setLayoutManager(layout);
//添加装饰器
        rvList.addItemDecoration(new MyItemDecoration(getActivity(), MyItemDecoration.VERTICAL));
        //禁止recyclerview滑动
        rvList.setNestedScrollingEnabled(false);
        initAdapter();
    }

    /**
     * Image URLs and titles are kept index-aligned: entry i in each list comes from
     * focuses.get(i).
     */
    private ArrayList<String> bannerList = new ArrayList<>();
    private ArrayList<String> bannerTitle = new ArrayList<>();
    /**
     * The adapter is handed this list by reference, so data appended here later becomes visible
     * after notifyDataSetChanged.
     */
    private List<SeeVideoBean.ResponseBean.VideoBean> mList = new ArrayList<>();
    private CommonAdapter<SeeVideoBean.ResponseBean.VideoBean> adapter;

    private void initAdapter() {
        // Each row binds the title and user text and loads two image URLs with Glide; the adapter
        // reads mList directly, so it has to be created before getNewData calls
        // adapter.notifyDataSetChanged.
        adapter = new CommonAdapter<SeeVideoBean.ResponseBean.VideoBean>(getActivity(), R.layout.item_video, mList) {
            @Override
            protected void convert(ViewHolder holder, SeeVideoBean.ResponseBean.VideoBean videoBean, int position) {
                holder.setText(R.id.tv_title, videoBean.getTt());
                holder.setText(R.id.tv_name, videoBean.getUsr());
                ImageView logo = holder.getView(R.id.iv_logo);
                ImageView pic = holder.getView(R.id.iv_pic);
                Glide.with(getActivity()).load(videoBean.getIu()).into(pic);
                Glide.with(getActivity()).load(videoBean.getUp()).into(logo);
            }
        };
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(getActivity(), TuiJianWebActivity.class);
                // The web screen receives the item's getBu value, not the image URLs used to draw
                // the row.
                intent.putExtra("url", mList.get(position).getBu());
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }


    /**
     * Needs the adapter from initListener, since it calls adapter.notifyDataSetChanged. Items are
     * appended without clearing, so a second call would list every video twice.
     */
    private void getNewData() {
        getBanner();
        String json = LocalJsonResolutionUtils.getJson(getActivity(), "看视频.json");
        SeeVideoBean seeVideoBean = LocalJsonResolutionUtils.JsonToObject(json, SeeVideoBean.class);
        SeeVideoBean.ResponseBean response = seeVideoBean.get_Response();
        List<SeeVideoBean.ResponseBean.VideoBean> video = response.getVideo();
        mList.addAll(video);
        adapter.notifyDataSetChanged();
    }

    /**
     * Copies each focus's image URL and title into the two banner lists, then configures and
     * starts the carousel with Glide loading the images; like getNewData it appends, so repeated
     * calls would duplicate slides.
     */
    private void getBanner() {
        String json = LocalJsonResolutionUtils.getJson(getActivity(), "banner.json");
        BannerBean bannerBean = LocalJsonResolutionUtils.JsonToObject(json, BannerBean.class);
        BannerBean.DataBean data = bannerBean.getData();
        focuses = data.getFocuses();
        for (int i = 0; i < focuses.size(); i++) {
            bannerList.add(focuses.get(i).getHpl());
            bannerTitle.add(focuses.get(i).getTt());
        }
        banner.setImages(bannerList)
                .setBannerStyle(4)
                .setBannerTitles(bannerTitle)
                .setBannerAnimation(Transformer.DepthPage)
                .setImageLoader(new GlideImageLoader())
                .start();
    }

    @Override
    protected void initData() {
        getNewData();
    }


    /**
     * Five labels open TuiJianActivity with a category title; tv_mf instead starts MeiFaActivity
     * through the base class's class-taking startActivity.
     */
    @OnClick({R.id.tv_zx, R.id.tv_mt, R.id.tv_mf, R.id.tv_ym, R.id.tv_cz, R.id.tv_pc})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_zx:
                GoDes("最新");
                break;
            case R.id.tv_mt:
                GoDes("美体");
                break;
            case R.id.tv_mf:
                startActivity(MeiFaActivity.class);
                break;
            case R.id.tv_ym:
                GoDes("医美");
                break;
            case R.id.tv_cz:
                GoDes("彩妆");
                break;
            case R.id.tv_pc:
                GoDes("测评");
                break;
        }
    }

    /**
     * The category travels to TuiJianActivity as the "titleName" string extra.
     */
    private void GoDes(String title) {
        Intent intent = new Intent(getActivity(), TuiJianActivity.class);
        intent.putExtra("titleName", title);
        startActivity(intent);
    }
}
