/*
 * Shows the order screen as a pager of five child list fragments under a sliding tab strip, plus a
 * red badge that shows an order count. initView builds the tab titles and the children, passing
 * each child its tab index through a "state" argument. It also registers a receiver so that a
 * count broadcast redraws the badge from GlobalConstants.TR_TASK_ORDER_COUNT. When the fragment
 * becomes visible, it broadcasts a list refresh and jumps to the tab stored in
 * GlobalConstants.DO_MY_ORDER_TYPE, logging an analytics event for that tab. The receiver is
 * registered on the host activity in initView and removed from that same activity in
 * onDestroyView.
 */
package com.bravonor.lgt.fragment;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.bravonor.lgt.R;
import com.bravonor.lgt.activity.MainDoTaskActivity;
import com.bravonor.lgt.base.BaseFragment;
import com.bravonor.lgt.global.GlobalConstants;
import com.bravonor.lgt.method.StaticMethod;
import com.bravonor.lgt.utils.SystemOutClass;
import com.umeng.analytics.MobclickAgent;
import com.zaq.zaqbaselibrary.appbarutil.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class FragmentDoTaskOrder extends BaseFragment {
    @BindView(R.id.vp_order)
    ViewPager vpOrder;
    @BindView(R.id.stl_order)
    SlidingTabLayout stlOrder;
    private String[] arrTitle;
    /**
     * Host activity, used for resources, broadcasts and receiver registration; it comes from the
     * one-argument constructor or, when null, from getActivity() in initView and
     * setUserVisibleHint.
     */
    private MainDoTaskActivity activity;
    @BindView(R.id.viewTitleOrder)
    View viewTitleOrder;
    @BindView(R.id.tv_radius)
    TextView tvRadius;

    /**
     * Takes the host directly; the lint suppression covers a fragment constructor that has
     * arguments.
     */
    @SuppressLint("validFragment")
    public FragmentDoTaskOrder(MainDoTaskActivity activity) {
        this.activity = activity;
    }

    /**
     * No-argument constructor the framework uses when it recreates the fragment; activity then
     * stays null until initView resolves it.
     */
    public FragmentDoTaskOrder() {

    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_do_task_order;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void initView() {
        ImmersionBar.setTitleBar(getActivity(),viewTitleOrder);
        setBaseTopTitle(false,View.GONE, R.string.strOrder, 0 , View.GONE);
        if (activity == null) {
            activity = (MainDoTaskActivity) getActivity();
        }
        // The five titles in tab order; each index is also the "state" value given to the matching
        // child, so title order and child states must stay aligned.
        arrTitle = new String[]{activity.getResources().getString(R.string.strOrderAll),
                activity.getResources().getString(R.string.strOrderWait),
                activity.getResources().getString(R.string.strOrdeProcessing),
                activity.getResources().getString(R.string.strOrderSuccess),
                activity.getResources().getString(R.string.strOrderFail)};
        ArrayList<Fragment> fragmentsList = new ArrayList<>();
        for (int i = 0; i < arrTitle.length; i++) {
            Bundle bundle = new Bundle();
            bundle.clear();
            // Each child gets its index as a string, e.g. the third tab receives "2".
            bundle.putString("state", "" + i);
            // Children are built only while this fragment is attached; otherwise the list stays
            // empty.
            if (isAdded()) {
                FragmentDoTaskOrderChild fragemtsList = new FragmentDoTaskOrderChild(activity, this);
                fragemtsList.setArguments(bundle);
                fragmentsList.add(fragemtsList);
            }
        }
        stlOrder.setViewPager(vpOrder, arrTitle, activity, fragmentsList);
        // Keeps every other page alive; five children give a limit of 4, so switching tabs does
        // not rebuild a list.
        vpOrder.setOffscreenPageLimit(fragmentsList.size() - 1);

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(GlobalConstants.BROADCAST_ORDER_LISTNUM_DO);
        // Paired with unregisterReceiver in onDestroyView; the badge is drawn once right away so
        // it shows the current count before any broadcast arrives.
        activity.registerReceiver(orderRadiusNumReceiver,intentFilter);
        setTvRadius();
    }


    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Pager adapter that serves fragments from a given list, taking page count and titles from the
     * strings array, so the list needs at least as many entries as there are titles.
     */
    public class DoTaskOrderFragmentAdapter extends FragmentStatePagerAdapter{

        private List<Fragment> fragemtsList;
        private String[] strings;
        public DoTaskOrderFragmentAdapter(FragmentManager fm, String[] strings, List<Fragment> fragemtsList) {
            super(fm);
            this.strings=strings;
            this.fragemtsList=fragemtsList;
        }

        @Override
        public Fragment getItem(int position) {
            return this.fragemtsList.get(position);
        }

        @Override
        public int getCount() {
            return strings.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return strings[position];
        }

        /**
         * Overridden with an empty body, so the base class step for a page leaving the pager is
         * not run.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Skips unregistering when no host was ever set.
        if(activity != null){
            activity.unregisterReceiver(orderRadiusNumReceiver);
        }
    }
    /**
     * 订单数量变化的通知，刷新角标
     */
    private BroadcastReceiver orderRadiusNumReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(GlobalConstants.BROADCAST_ORDER_LISTNUM_DO.equals(intent.getAction())){
                setTvRadius();
            }
        }
    };

    /**
     * Sizes and places the badge from the global count and returns early before the view is bound.
     * For example, count 7 gives an 18×18 dp circle reading "7", count 150 gives a 22×18 dp
     * rounded shape reading "99+", and count 0 hides it.
     */
    public void setTvRadius(){
        if(tvRadius == null){
            return;
        }
        int count = GlobalConstants.TR_TASK_ORDER_COUNT;
        if(count == 0){
            tvRadius.setVisibility(View.GONE);
        }else{
            tvRadius.setVisibility(View.VISIBLE);
            // Integer math: a 1080 px wide screen gives 1080/10*3 = 324 px, and 20 dp more is
            // added when the left margin is set below.
            int left = StaticMethod.getScreenWidth(activity)/10*3;
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // A negative count matches neither branch, so the badge is shown at wrap-content size
            // with whatever text it had before.
            if(count > 0 && count <= 99){
                layoutParams.width = StaticMethod.Dp2Px(18);
                layoutParams.height = StaticMethod.Dp2Px(18);
                tvRadius.setText(count + "");
                tvRadius.setBackground(getResources().getDrawable(R.drawable.shape_solidff5158_360dp));
            }else if(count > 99){
                layoutParams.width = StaticMethod.Dp2Px(22);
                layoutParams.height = StaticMethod.Dp2Px(18);
                tvRadius.setText("99+");
                tvRadius.setBackground(getResources().getDrawable(R.drawable.shape_solidff5158_8dp));
            }
            layoutParams.setMargins(left + StaticMethod.Dp2Px(20),StaticMethod.Dp2Px(5),0,0);
            tvRadius.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        SystemOutClass.syso("流量主订单列表是否可见父控件isVisibleToUser。。。",isVisibleToUser);
        // Tells the child lists to reload, then opens the tab chosen elsewhere through
        // GlobalConstants.DO_MY_ORDER_TYPE.
        if(isVisibleToUser) {
            //通知订单列表刷新
            if (activity == null) {
                activity = (MainDoTaskActivity) getActivity();
            }
            Intent intent1 = new Intent(GlobalConstants.BROADCAST_ORDER_LIST_DO);
            activity.sendBroadcast(intent1);
            SystemOutClass.syso("流量主订单列表的状态值000000。。。", GlobalConstants.DO_MY_ORDER_TYPE);
            changePage(GlobalConstants.DO_MY_ORDER_TYPE);
        }
    }

    /**
     * Jumps to the tab without animation, then records one analytics event under the shared event
     * ID, with a label picked by type. Types 0 to 5 each map to their own label, and any other
     * type moves the pager but logs nothing. Returns early if the pager is not bound yet.
     */
    public void changePage(int type){
        if(vpOrder == null){
            return;
        }
        vpOrder.setCurrentItem(type,false);
        switch (type){
            case 0:
                MobclickAgent.onEvent(activity, activity.getResources().getString(R.string.eventOrderEventID), activity.getResources().getString(R.string.eventOrderAll));
                break;
            case 1:
                MobclickAgent.onEvent(activity, activity.getResources().getString(R.string.eventOrderEventID), activity.getResources().getString(R.string.eventOrderDeal));
                break;
            case 2:
                MobclickAgent.onEvent(activity, activity.getResources().getString(R.string.eventOrderEventID), activity.getResources().getString(R.string.eventOrderCheck));
                break;
            case 3:
                MobclickAgent.onEvent(activity, activity.getResources().getString(R.string.eventOrderEventID), activity.getResources().getString(R.string.eventOrderPass));
                break;
            case 4:
                MobclickAgent.onEvent(activity, activity.getResources().getString(R.string.eventOrderEventID), activity.getResources().getString(R.string.eventOrderNoPass));
                break;
            case 5:
                MobclickAgent.onEvent(activity, activity.getResources().getString(R.string.eventOrderEventID), activity.getResources().getString(R.string.eventOrderDetail));
                break;
        }
    }
}
