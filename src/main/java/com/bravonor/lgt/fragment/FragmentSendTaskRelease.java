/*
 * Fragment that shows the fragment_send_task_release layout, with no view setup, no data loading
 * and no click handling.
 */
package com.bravonor.lgt.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;

import com.bravonor.lgt.R;
import com.bravonor.lgt.base.BaseFragment;

/**
 * 发布任务
 */
public class FragmentSendTaskRelease extends BaseFragment {

    /**
     * Set only by the one-argument constructor; it is null when the no-argument constructor is
     * used.
     */
    private Activity activity;

    public FragmentSendTaskRelease() {

    }

    @SuppressLint("validFragment")
    public FragmentSendTaskRelease(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_send_task_release;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {

    }
}
