/*
 * Hosts the task-taking screen: a title bar with search and publish buttons above three tabs, each
 * showing a FragmentDoTaskListChild in a pager. The pager moves on tab selection or through
 * changePage. Selecting a tab restyles its text through a custom view that is set on first use,
 * and reports the position to an optional onCurrentPosition listener. The publish button asks the
 * server to switch the user to the sending role. On success it closes the open activities and
 * opens MainSendTaskActivity. Taps and page changes are also logged as analytics events.
 */
package com.bravonor.lgt.fragment.taskdof;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bravonor.lgt.R;
import com.bravonor.lgt.activity.MainDoTaskActivity;
import com.bravonor.lgt.activity.MainSendTaskActivity;
import com.bravonor.lgt.activity.taskdo.SearchActivity;
import com.bravonor.lgt.base.BaseFragment;
import com.bravonor.lgt.beanapi.UserInfoBean;
import com.bravonor.lgt.beanlocal.BaseEntity;
import com.bravonor.lgt.global.Api;
import com.bravonor.lgt.global.GlobalConstants;
import com.bravonor.lgt.global.SpfKey;
import com.bravonor.lgt.global.UserManager;
import com.bravonor.lgt.method.StaticMethod;
import com.bravonor.lgt.okgo.callback.JsonCallback;
import com.bravonor.lgt.toastutils.ToastUtils;
import com.bravonor.lgt.utils.Spf;
import com.bravonor.lgt.utils.SystemOutClass;
import com.bravonor.lgt.view.NoScrollViewPager;
import com.lzy.okgo.OkGo;
import com.umeng.analytics.MobclickAgent;
import com.zaq.zaqbaselibrary.appbarutil.ImmersionBar;
import com.zaq.zaqbaselibrary.base.FinishActivityManager;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class FragmentDoTaskList extends BaseFragment {
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.iv_go_release)
    ImageView ivGoSend;
    @BindView(R.id.tab_doTaskFrag)
    TabLayout tabDoTaskFrag;
    @BindView(R.id.nsvp_doTaskListFragment)
    NoScrollViewPager nsvpDoTaskListFragment;
    @BindView(R.id.viewTitleTask)
    View viewTitleTask;
    /**
     * Host activity; when the no-argument constructor was used it stays null until initView takes
     * it from getActivity().
     */
    private MainDoTaskActivity activity;

    /**
     * Used when the fragment is created without a host reference; activity is then filled in
     * during initView.
     */
    public FragmentDoTaskList() {
    }
    @SuppressLint("validFragment")
    public FragmentDoTaskList(MainDoTaskActivity activity) {
        this.activity = activity;
    }
    @Override
    public int setLayoutId() {
        return R.layout.fragment_do_task_list;
    }
    @Override
    public void initView() {
        ImmersionBar.setTitleBar(getActivity(),viewTitleTask);
        // Title string resource ids, one per tab; getCount uses this list's size, so it must match
        // fragemtsList in length.
        List<Integer> strings = new ArrayList<>();
        strings.add(R.string.strTypeAll);
        strings.add(R.string.strTypeHeighPrice);
        strings.add(R.string.strTypeSimple);
        List<Fragment> fragemtsList = new ArrayList<>();
        // Tab 0 gets child arguments (0, 0), tab 1 gets (0, 1) and tab 2 gets (1, 0).
        for (int i = 0; i < strings.size(); i++) {
            if(i==0){
                fragemtsList.add(new FragmentDoTaskListChild(activity,FragmentDoTaskList.this, 0, 0));
            }else if(i==1){
                fragemtsList.add(new FragmentDoTaskListChild(activity,FragmentDoTaskList.this, 0, 1));
            }else if(i==2){
                fragemtsList.add(new FragmentDoTaskListChild(activity,FragmentDoTaskList.this, 1, 0));
            }
        }
        if(activity == null){
            activity = (MainDoTaskActivity) getActivity();
        }
        // The pager adapter is built on the activity's fragment manager, not on this fragment's
        // child manager.
        DoTaskListFragmentAdapter doTaskListFragmentAdapter = new DoTaskListFragmentAdapter(activity.getSupportFragmentManager(), strings, fragemtsList);
        nsvpDoTaskListFragment.setAdapter(doTaskListFragmentAdapter);
        nsvpDoTaskListFragment.setNoScroll(true);
        tabDoTaskFrag.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {   //选中了tab的逻辑
                nsvpDoTaskListFragment.setCurrentItem(tab.getPosition());
                // The custom view is set on the first select or unselect of a tab. It must contain
                // a TextView with id android.R.id.text1, or mText is null on the lines below.
                if(tab.getCustomView() == null){
                    tab.setCustomView(R.layout.do_task_custom_tab);
                }
                TextView mText = (TextView) tab.getCustomView().findViewById(android.R.id.text1);
                mText.setTextAppearance(activity, R.style.TabLayoutTextSize_select);
                if (currentPosition != null) currentPosition.position(tab.getPosition());

            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {  //未选中tab的逻辑
                if(tab.getCustomView() == null){
                    tab.setCustomView(R.layout.do_task_custom_tab);
                }
                TextView mText = (TextView) tab.getCustomView().findViewById(android.R.id.text1);
                mText.setTextAppearance(activity, R.style.TabLayoutTextSize_unselect);
            }
            @Override
            public void onTabReselected(TabLayout.Tab tab) {    //再次选中tab的逻辑
            }
        } );
        // Called after the listener is added; setupWithViewPager rebuilds the tabs from the
        // adapter's page titles.
        tabDoTaskFrag.setupWithViewPager(nsvpDoTaskListFragment);
        ivSearch.setOnClickListener(this);
        ivGoSend.setOnClickListener(this);
        // The publish button is hidden when the stored release status equals INIT_GONE; otherwise
        // it stays as laid out.
        if(Spf.getIntSpf(SpfKey.RELEASE_STATUS)==GlobalConstants.INIT_GONE){
            ivGoSend.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
        MobclickAgent.onEvent(activity,activity.getResources().getString(R.string.eventTaskEventID),activity.getResources().getString(R.string.eventTask));
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        SystemOutClass.syso("显示任务isVisibleToUser。。。",isVisibleToUser);
        // Each time this fragment becomes visible, the pager jumps to the tab index held in
        // DO_SIMPLE_PRICE_TYPE0.
        if (isVisibleToUser) {
            SystemOutClass.syso("显示任务GlobalConstants.DO_SIMPLE_PRICE_TYPE0。。。",GlobalConstants.DO_SIMPLE_PRICE_TYPE0);
            changePage(GlobalConstants.DO_SIMPLE_PRICE_TYPE0);
        }
    }
    /**
     * Moves the pager to index without a scroll animation. Indices 1 and 2 also log the high-price
     * or easy-task analytics event, while index 0 logs nothing.
     */
    public void changePage(int index) {
        nsvpDoTaskListFragment.setCurrentItem(index,false);
        if(index == 1){
            MobclickAgent.onEvent(activity,activity.getResources().getString(R.string.eventTaskEventID),activity.getResources().getString(R.string.eventTaskHighClick));
        }else if(index == 2){
            MobclickAgent.onEvent(activity,activity.getResources().getString(R.string.eventTaskEventID),activity.getResources().getString(R.string.eventTaskEasyClick));
        }
    }


    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.iv_search) {
            Intent intent = new Intent();
            intent.setClass(activity, SearchActivity.class);
            activity.startActivity(intent);
            MobclickAgent.onEvent(activity,activity.getResources().getString(R.string.eventTaskEventID),activity.getResources().getString(R.string.eventTaskSearch));
        } else if (viewId == R.id.iv_go_release) {
            getApiChooseIdentity();
            MobclickAgent.onEvent(activity,activity.getResources().getString(R.string.eventTaskEventID),activity.getResources().getString(R.string.eventTaskSend));
        }
    }
    /**
     * Asks the server to switch the current account to the sending role, with a loading dialog
     * shown until a reply or an error arrives.
     */
    private void getApiChooseIdentity() {
        showLoadingDialog();
        OkGo.<BaseEntity<UserInfoBean>>post(Api.api_login_role)
                .params("type", GlobalConstants.USER_TYPE1_TASK_SEND)
                .execute(new JsonCallback<BaseEntity<UserInfoBean>>() {
                    @Override
                    public void onSuccess(BaseEntity<UserInfoBean> userInfoBean, Call call, Response response) {
                        dismissLoadingDialog();
                        // A null data field counts as failure with a generic message; when data is
                        // present, a non-zero state shows the server's own message.
                        if (userInfoBean.data != null) {
                            if (userInfoBean.state == 0 && userInfoBean.data != null) {
                                // On success the open activities are closed first. Then the
                                // sending home screen opens on its first tab, and the returned
                                // user info is saved.
                                FinishActivityManager.getManager().finishAllActivity();
                                StaticMethod.setIsBindAliasAdOrDo(activity);
                                Spf.putStringSpf(SpfKey.RED_RADUIS_SEND,GlobalConstants.RED_RADUIS_SEND_VALUE);
                                intent.setClass(activity, MainSendTaskActivity.class);
                                intent.putExtra(GlobalConstants.TAB_INDEX_SEND_TASK,0);
                                startActivity(intent);
                                UserManager.getInstance().saveUserInfo(userInfoBean.data);
                            } else {
                                ToastUtils.showToast(userInfoBean.message);
                            }
                        } else {
                            ToastUtils.showToast(R.string.strRequestFailed);
                        }
                    }
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        dismissLoadingDialog();
                        ToastUtils.showToast(R.string.strRequestFailed);
                    }
                });
    }
    /**
     * Optional listener; while it is null, tab selections are not reported.
     */
    private onCurrentPosition currentPosition;

    /**
     * Told the page each time a tab is selected, by a tap or by changePage.
     */
    public void setCurrentPosition(onCurrentPosition currentPosition) {
        this.currentPosition = currentPosition;
    }

    /**
     * Callback that receives the index of the tab just selected.
     */
    public interface onCurrentPosition {
        void position(int position);
    }

    /**
     * Serves the three prebuilt child fragments in order and titles each tab by resolving its
     * string resource id.
     */
    public class DoTaskListFragmentAdapter extends FragmentStatePagerAdapter {
        private List<Fragment> fragemtsList;
        private List<Integer> strings;

        public DoTaskListFragmentAdapter(FragmentManager fm, List<Integer> strings, List<Fragment> fragemtsList) {
            super(fm);
            this.strings = strings;
            this.fragemtsList = fragemtsList;
        }

        @Override
        public Fragment getItem(int position) {
            return fragemtsList.get(position);
        }
        /**
         * Empty body, so the superclass code that removes a page's fragment when the pager moves
         * away from it never runs.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }

        /**
         * The page count follows the title list, so getItem expects fragemtsList to hold at least
         * as many fragments.
         */
        @Override
        public int getCount() {
            return strings.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return getResources().getString(strings.get(position));
        }
    }

}
