/*
 * ViewPager that never handles or intercepts touches: both handlers return false, so touches go to
 * the page content and only setCurrentItem changes pages.
 */
package com.bravonor.lgt.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 首页底部选项卡的 ViewPager：不能左右滑动，只由底部按钮切换页面
 */
public class NoScrollViewPagerHome extends ViewPager {

    public NoScrollViewPagerHome(Context context) {
        super(context);
    }

    public NoScrollViewPagerHome(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }
}
