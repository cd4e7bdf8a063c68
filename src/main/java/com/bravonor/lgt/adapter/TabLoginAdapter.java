/*
 * Feeds a fragment pager from two parallel lists: one of fragments, and one of string resource ids
 * used as tab titles.
 */
package com.bravonor.lgt.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

public class TabLoginAdapter extends FragmentStatePagerAdapter {

    private List<Integer> strings;
    private List<Fragment> fragemtsList;
    private Context mContext;


    public TabLoginAdapter(Context mContext, FragmentManager fragmentManager, List<Integer> strings, List<Fragment> fragemtsList) {
        super(fragmentManager);
        this.strings = strings;
        this.fragemtsList = fragemtsList;
        this.mContext = mContext;
    }

    @Override
    public Fragment getItem(int position) {
        return fragemtsList.get(position);
    }

    @Override
    public int getCount() {
        // The page count comes from the title list, so the fragment list needs at least as many
        // entries or getItem throws IndexOutOfBoundsException.
        return strings.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mContext.getResources().getString(strings.get(position));
    }
}
