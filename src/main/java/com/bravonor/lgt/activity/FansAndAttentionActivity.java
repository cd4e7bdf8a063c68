/*
 * Hosts two fragments in a ViewPager under a sliding tab bar, with fans first and follows second.
 * Titles and fragments are paired by position, so the title array and the fragment list must keep
 * the same order and length.
 */
package com.bravonor.lgt.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.bravonor.lgt.R;
import com.bravonor.lgt.base.BaseActivity;
import com.bravonor.lgt.fragment.FragmentAttention;
import com.bravonor.lgt.fragment.FragmentFans;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

/**
 * 粉丝与关注：两个标签页，打开时显示粉丝
 */
public class FansAndAttentionActivity extends BaseActivity {

    private SlidingTabLayout stlFansAndAttention;
    private ViewPager vpFansAndAttention;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_fans_and_attention;
    }

    @Override
    protected void initView() {
        setBaseTopTitle(false, 0, 0, 0, View.GONE);
        tv_baseTopTitleMiddle = findViewById(R.id.tv_baseTopTitleMiddle);
        tv_baseTopTitleMiddle.setVisibility(View.VISIBLE);
        tv_baseTopTitleMiddle.setText("粉丝与关注");
        stlFansAndAttention = findViewById(R.id.stl_fansAndAttention);
        vpFansAndAttention = findViewById(R.id.vp_fansAndAttention);
        ArrayList<Fragment> list = new ArrayList<>();
        list.add(new FragmentFans());
        list.add(new FragmentAttention());
        // This SlidingTabLayout overload builds the pager adapter from the activity and the
        // fragment list, so the ViewPager needs no adapter of its own; the first tab, fans, is
        // shown on open.
        stlFansAndAttention.setViewPager(vpFansAndAttention, new String[]{"粉丝", "关注"}, this, list);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_backBlackBase:
                finish();
                break;
        }
    }
}
