/*
 * A ViewPager subclass that adds no behaviour of its own: both constructors only pass their
 * arguments to ViewPager, so paging and touch handling are entirely the library's.
 */
package com.bravonor.lgt.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * NestedRecyclerView 最后一行里的 ViewPager（每页一个任务列表）；
 * 竖直滑动交给外层列表，左右滑动翻页
 */
public class RecyclerViewPager extends ViewPager {

    public RecyclerViewPager(Context context) {
        super(context);
    }

    public RecyclerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
