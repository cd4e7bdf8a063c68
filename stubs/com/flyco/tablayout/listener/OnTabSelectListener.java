package com.flyco.tablayout.listener;

/**
 * Stand-in for FlycoTabLayout's tab listener (com.flyco.tablayout, not served in a form for the
 * android.support library): a tap on another tab, or on the tab already selected.
 */
public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
