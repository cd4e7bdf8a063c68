/*
 * Hosts four child list fragments, one per release state (all, in progress, paused, finished), in
 * a ViewPager driven by a sliding tab bar. Each child gets its tab index as the string argument
 * "state", and the first tab shown comes from the host activity's "state" intent extra. Becoming
 * visible asks MainSendTaskActivity to fetch badge counts, and the activity can then pass three
 * counts to setLayoutNum, which places or hides a small dot over the in-progress, paused and
 * finished tabs.
 */
package com.bravonor.lgt.fragment.tasksendf;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.bravonor.lgt.R;
import com.bravonor.lgt.activity.MainSendTaskActivity;
import com.bravonor.lgt.base.BaseFragment;
import com.bravonor.lgt.method.StaticMethod;
import com.umeng.analytics.MobclickAgent;
import com.zaq.zaqbaselibrary.appbarutil.ImmersionBar;

import java.util.ArrayList;

public class FragmentSendTaskReleaseManager extends BaseFragment {

    /**
     * Set by the one-argument constructor or, failing that, cast from getActivity in initView and
     * initData, so the host must be a MainSendTaskActivity.
     */
    private MainSendTaskActivity activity;
    @BindView(R.id.viewTitleSendTaskList)
    View viewTitleSendTaskList;
    @BindView(R.id.stl_manager)
    SlidingTabLayout stlManager;
    @BindView(R.id.vp_manager)
    ViewPager vpManager;
    @BindView(R.id.tv_radiusYet)
    TextView tvRadiusYet;
    @BindView(R.id.tv_radiusUn)
    TextView tvRadiusUn;
    @BindView(R.id.tv_radiusOffline)
    TextView tvRadiusOffline;
    private int currenPosition = 0;
    private String[] arrTitle;

    public FragmentSendTaskReleaseManager() {
    }

    @SuppressLint("validFragment")
    public FragmentSendTaskReleaseManager(MainSendTaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_send_task_release_manager;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
           // Each time this page becomes visible, the host activity is asked to reload the badge
           // counts that end up in setLayoutNum.
           activity.getApiBadgeNum();
        }
    }

    @Override
    public void initView() {
        if (activity==null){
            activity= (MainSendTaskActivity) getActivity();
        }
        ImmersionBar.setTitleBar(getActivity(), viewTitleSendTaskList);
        setBaseTopTitle(false, View.GONE, R.string.strReleaseManager, 0, View.GONE);
        String[] titles = {getResources().getString(R.string.strReleaseSatusAll), getResources().getString(R.string.strReleaseSatusIng), getResources().getString(R.string.strReleaseSatusPause), getResources().getString(R.string.strReleaseSatusFinish)};
        this.arrTitle = titles;
        ArrayList<Fragment> mFragments = new ArrayList<>();
        // Expected to be 0 to 3 in the same order as titles; it picks the tab selected once the
        // pager is set up.
        currenPosition = activity.getIntent().getIntExtra("state", 0);
        for (int i = 0; i < arrTitle.length; i++) {
            Bundle bundle = new Bundle();
            bundle.clear();
            // The tab index is sent as a string such as "2" for the paused tab, so the child at
            // each position matches its title.
            bundle.putString("state", i + "");
            FragmentSendTaskReleaseManagerChild child = new FragmentSendTaskReleaseManagerChild(activity);
            child.setArguments(bundle);
            mFragments.add(child);
        }
        stlManager.setViewPager(vpManager, arrTitle, activity, mFragments);
        // A limit of size minus one (3 for four tabs) keeps every child alive, so switching tabs
        // does not rebuild any of them.
        vpManager.setOffscreenPageLimit(mFragments.size() - 1);
        vpManager.setCurrentItem(currenPosition);
    }

    /**
     * 页面切换
     *
     * @param currentItem
     */
    public void setVpManagerCurrent(int currentItem) {
        currenPosition = currentItem;
        vpManager.setCurrentItem(currentItem);
        // Indexes 0 to 3 each log their own analytics event; any other index changes the page
        // without logging.
        switch (currentItem){
            case 0:
                MobclickAgent.onEvent(activity,activity.getResources().getString(R.string.eventTaskCreate),activity.getResources().getString(R.string.eventTaskCreateManagerAll));
                break;
            case 1:
                MobclickAgent.onEvent(activity,activity.getResources().getString(R.string.eventTaskCreate),activity.getResources().getString(R.string.eventTaskCreateManagerIng));
                break;
            case 2:
                MobclickAgent.onEvent(activity,activity.getResources().getString(R.string.eventTaskCreate),activity.getResources().getString(R.string.eventTaskCreateManagerPause));
                break;
            case 3:
                MobclickAgent.onEvent(activity,activity.getResources().getString(R.string.eventTaskCreate),activity.getResources().getString(R.string.eventTaskCreateManagerFinisher));
                break;
        }
    }

    @Override
    public void initData() {
        if (activity==null){
            activity= (MainSendTaskActivity) getActivity();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The back icon finishes the whole host activity, not just this fragment.
            case R.id.iv_backBlackBase:
                activity.finish();
                break;
        }

    }

    /**
     * The multipliers 3, 5 and 7 place the dots over the second, third and fourth tabs, whose
     * centres lie at 3/8, 5/8 and 7/8 of the screen width.
     */
    public void setLayoutNum(int intspJingxuanNum, int intspYuanchuangNum, int wSpEnd) {
        if (tvRadiusYet==null){
            return;
        }
        setRaduisManager(tvRadiusYet, intspJingxuanNum, 3);
        setRaduisManager(tvRadiusUn, intspYuanchuangNum, 5);
        setRaduisManager(tvRadiusOffline, wSpEnd, 7);
    }

    private void setRaduisManager(TextView tvRaduis, int intspJingxuanNum, int sumLayout) {
        if (intspJingxuanNum > 0) {
            tvRaduis.setVisibility(View.VISIBLE);
            // Integer division happens before multiplying: on a 1080-pixel screen 1080 / 8 * 5 =
            // 675, and the 20dp left margin added next moves the dot to the right of that point.
            int i = StaticMethod.getScreenWidth(activity) / 8 * sumLayout;
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Makes the dot a 6dp square placed 12dp below the top of its parent.
            layoutParams.width = StaticMethod.Dp2Px(6);
            layoutParams.height = StaticMethod.Dp2Px(6);
            layoutParams.setMargins(i + StaticMethod.Dp2Px(20), StaticMethod.Dp2Px(12), 0, 0);
            tvRaduis.setLayoutParams(layoutParams);
        } else {
            // A count of zero or below hides the dot.
            tvRaduis.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
