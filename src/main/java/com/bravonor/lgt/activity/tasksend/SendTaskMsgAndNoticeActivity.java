/*
 * Shows a message-center fragment and, depending on a stored setting, a system-notice fragment as
 * swipeable tabs. initView builds the tab titles and fragments from the stored RELEASE_STATUS
 * value and hands both to the SlidingTabLayout together with the ViewPager; onClick only handles
 * the back icon.
 */
package com.bravonor.lgt.activity.tasksend;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.bravonor.lgt.R;
import com.bravonor.lgt.base.BaseActivity;
import com.bravonor.lgt.fragment.FragmentSendTaskMsgCenter;
import com.bravonor.lgt.fragment.FragmentSendTaskSysNotice;
import com.bravonor.lgt.global.SpfKey;
import com.bravonor.lgt.utils.Spf;

import java.util.ArrayList;

public class SendTaskMsgAndNoticeActivity extends BaseActivity {

    @BindView(R.id.stl_msgAndNotice)
    SlidingTabLayout stlMsgAndNotice;
    @BindView(R.id.vp_msgAndNotice)
    ViewPager vpMsgAndNotice;
    /**
     * Tab titles built in initView; each entry lines up by index with the fragment in the list
     * passed alongside it.
     */
    private String[] arrTitle;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_sendtask_msg_notice;
    }

    @Override
    protected void initView() {
        setBaseTopTitle(false, 0, R.string.strMsgAndNotice, 0, View.GONE);
        ArrayList<Fragment> list = new ArrayList<>();
        // Only a stored value of exactly 1 adds the system-notice tab; any other value, for
        // example 0, gives one title and one fragment.
        if (Spf.getIntSpf(SpfKey.RELEASE_STATUS) == 1) {
            arrTitle = new String[]{getResources().getString(R.string.strMsgCenter),
                    getResources().getString(R.string.strSysNotice)
            };
            list.add(new FragmentSendTaskMsgCenter());
            list.add(new FragmentSendTaskSysNotice());
        } else {
            arrTitle = new String[]{getResources().getString(R.string.strMsgCenter)
            };
            list.add(new FragmentSendTaskMsgCenter());
        }
        // Titles and fragments are matched by position, so both must stay the same length and in
        // the same order.
        stlMsgAndNotice.setViewPager(vpMsgAndNotice, arrTitle, SendTaskMsgAndNoticeActivity.this, list);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        // Only the back icon id is handled; clicks on any other view do nothing here.
        switch (v.getId()) {
            case R.id.iv_backBlackBase:
                finish();
                break;
        }
    }

}
