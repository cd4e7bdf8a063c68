/*
 * Serves a caller-supplied list of fragments to a ViewPager, one page per entry, in list order.
 */
package com.bravonor.lgt.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 两个主界面（接单/发单）底部 tab 对应的页面，一个 fragment 一页
 */
public class FragmentMainPagerAdapter extends FragmentPagerAdapter {

    /**
     * Held by reference. FragmentPagerAdapter calls getItem only when a page's fragment is not
     * already in the manager, so changing the list later does not replace pages that were already
     * created.
     */
    private List<Fragment> fragmentList;

    public FragmentMainPagerAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        super(fm);
        this.fragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        // A null list gives a pager with no pages.
        return fragmentList == null ? 0 : fragmentList.size();
    }
}
