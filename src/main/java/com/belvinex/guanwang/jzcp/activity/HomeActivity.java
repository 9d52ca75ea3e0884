/*
 * Hosts the main tabbed screen. Five fragments sit in a NoScrollViewPager, and a RadioGroup picks
 * the page, with buttons rb_1 to rb_5 mapping to pages 0 to 4. initListener fills the fragment
 * list and initData hands it to the adapter, so the list has to be filled before initData runs.
 * Back has to be pressed twice within two seconds to finish the activity.
 */
package com.belvinex.guanwang.jzcp.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.KeyEvent;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.BindView;

import com.app.itssky.mylibrary.base.BaseActivity;
import com.app.itssky.mylibrary.utils.ToolbarHelper;
import com.app.itssky.mylibrary.views.NoScrollViewPager;
import com.belvinex.guanwang.jzcp.R;
import com.belvinex.guanwang.jzcp.fragment.ChanPingFragment;
import com.belvinex.guanwang.jzcp.fragment.HomeFragment;
import com.belvinex.guanwang.jzcp.fragment.MyFragment;
import com.belvinex.guanwang.jzcp.fragment.QiYeFragment;
import com.belvinex.guanwang.jzcp.fragment.Web1Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 */

public class HomeActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {


    private NoScrollViewPager mViewPager;
    /**
     * The order of this list is the page order the radio buttons rely on.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();

    @BindView(R.id.rg_fragment)
    RadioGroup mRadioGroup;
    private long mExitTime;

    @Override
    protected int setLayout() {
        return R.layout.activity_first;
    }

    @Override
    public void initView() {
        mViewPager = findViewById(R.id.vp);
        mRadioGroup.setOnCheckedChangeListener(this);
        // Checking rb_1 fires onCheckedChanged, which selects page 0.
        mRadioGroup.check(R.id.rb_1);

    }

    @Override
    protected void initListener() {
        mFragmentList.add(new HomeFragment());
        mFragmentList.add(new Web1Fragment());
        mFragmentList.add(new ChanPingFragment());
        mFragmentList.add(new QiYeFragment());
        mFragmentList.add(new MyFragment());
    }

    @Override
    protected void initData() {
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), mFragmentList);
        mViewPager.setAdapter(fragmentAdapter);
        // With five pages, a limit of 5 keeps every fragment alive while switching tabs.
        mViewPager.setOffscreenPageLimit(5);
    }


    @Override
    protected void initToolbar(ToolbarHelper toolbarHelper) {

    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // Each radio button id maps to a fixed page index. An id not listed leaves the page
        // unchanged.
        switch (checkedId) {
            case R.id.rb_1:
                mViewPager.setCurrentItem(0);
                break;
            case R.id.rb_2:
                mViewPager.setCurrentItem(1);
                break;
            case R.id.rb_3:
                mViewPager.setCurrentItem(2);
                break;
            case R.id.rb_4:
                mViewPager.setCurrentItem(3);
                break;
            case R.id.rb_5:
                mViewPager.setCurrentItem(4);
                break;
        }
    }


    /**
     * Serves fragments straight from the given list, so positions have to stay within its size.
     */
    class FragmentAdapter extends FragmentPagerAdapter {
        List<Fragment> fragmentList = new ArrayList<Fragment>();

        public FragmentAdapter(FragmentManager fm, List<Fragment>
                fragmentList) {
            super(fm);
            // Keeps a reference to the activity's own list rather than a copy.
            this.fragmentList = fragmentList;
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // mExitTime starts at 0, so the first press always shows the hint. A second press 1500
            // ms later finishes the activity, while one 2500 ms later shows the hint again and
            // restarts the window.
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                Toast.makeText(HomeActivity.this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                mExitTime = System.currentTimeMillis();
            } else {
                finish();
            }
            // Returning true consumes the back key, so the default back handling is skipped.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
