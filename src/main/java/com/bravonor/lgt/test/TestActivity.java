/*
 * Test screen that pairs a sliding tab strip with a view pager holding three FirstFragment pages,
 * one page per tab title.
 */
package com.bravonor.lgt.test;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.bravonor.lgt.R;
import com.bravonor.lgt.base.BaseActivity;

import java.util.ArrayList;

public class TestActivity extends BaseActivity {
    @BindView(R.id.stl_main)
    SlidingTabLayout stlMain;
    @BindView(R.id.vp_main)
    ViewPager vpMain;
    private ArrayList<Fragment> mFragments;

    @Override
    protected void initView() {
        // The fields are looked up again here, even though they also carry BindView annotations,
        // so they are set whichever way the base class wires views.
        stlMain=(SlidingTabLayout) findViewById(R.id.stl_main);
        vpMain=(ViewPager)findViewById(R.id.vp_main);

        //设置TabLayout标题
        mFragments=new ArrayList<>();
        mFragments.add(new FirstFragment());
        mFragments.add(new FirstFragment());
        mFragments.add(new FirstFragment());
        // The titles array and the fragment list are matched by index, so both must keep the same
        // length of three.
        stlMain.setViewPager(vpMain,
                new  String[]{
                        "未支付账单","支付中账单","历史账单"
                },this,mFragments);


    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_test;
    }
}
