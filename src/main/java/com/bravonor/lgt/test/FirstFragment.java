/*
 * Fragment that only inflates the fragment_test layout; view setup, data loading and click
 * handling are left empty.
 */
package com.bravonor.lgt.test;

import android.view.View;

import com.bravonor.lgt.R;
import com.bravonor.lgt.base.BaseFragment;

public class FirstFragment extends BaseFragment {
    @Override
    public int setLayoutId() {
        return R.layout.fragment_test;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View view) {

    }
}
