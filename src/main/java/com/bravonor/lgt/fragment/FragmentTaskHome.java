/*
 * Drives a task home screen with two pager pages under a sliding tab strip. The second tab's title
 * also opens a task-type filter popup, and the popup, the pager and the task list keep that title
 * and its arrow icon in step. On data load, a startup chain runs: unread notice count, then
 * possibly today's newest notice in a dialog, then the home popup request. Each caller of the home
 * popup request first checks BaseApplication.isUpdateApp, and a successful popup response clears
 * that flag. Badge counts come from static fields in GlobalConstants, and the rest of the state is
 * kept in fields shared by the listeners, network callbacks and permission handling below.
 */
package com.bravonor.lgt.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.bravonor.lgt.R;
import com.bravonor.lgt.activity.MainDoTaskActivity;
import com.bravonor.lgt.activity.WebWannengActivity;
import com.bravonor.lgt.activity.taskdo.SearchActivity;
import com.bravonor.lgt.activity.tasksend.SendTaskMsgAndNoticeActivity;
import com.bravonor.lgt.base.BaseApplication;
import com.bravonor.lgt.base.BaseFragment;
import com.bravonor.lgt.beanapi.AdSysNoticeBean;
import com.bravonor.lgt.beanapi.BannerBean;
import com.bravonor.lgt.beanapi.HomePopBean;
import com.bravonor.lgt.beanapi.MsgNumBean;
import com.bravonor.lgt.beanapi.UpdateAppBean;
import com.bravonor.lgt.beanlocal.BaseEntity;
import com.bravonor.lgt.beanlocal.BaseListEntity;
import com.bravonor.lgt.beanlocal.PopRvTaskTypeItemBean;
import com.bravonor.lgt.dialog.DialogBannerHome;
import com.bravonor.lgt.dialog.DialogConfirm;
import com.bravonor.lgt.dialog.DialogNotice;
import com.bravonor.lgt.dialog.DialogUpdateApp;
import com.bravonor.lgt.dialog.PopTaskTypePopup;
import com.bravonor.lgt.event.EventMobAgent;
import com.bravonor.lgt.fragment.taskdof.FragmentDoTaskList;
import com.bravonor.lgt.global.GlobalConstants;
import com.bravonor.lgt.global.SpfKey;
import com.bravonor.lgt.global.UserManager;
import com.bravonor.lgt.method.StaticMethod;
import com.bravonor.lgt.okgo.callback.JsonCallback;
import com.bravonor.lgt.toastutils.ToastUtils;
import com.bravonor.lgt.utils.ClickUtils;
import com.bravonor.lgt.utils.Spf;
import com.bravonor.lgt.utils.SystemOutClass;
import com.bravonor.lgt.utils.TimeUtil;
import com.bravonor.lgt.utils.UriUtil;
import com.lzy.okgo.OkGo;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zaq.zaqbaselibrary.appbarutil.ImmersionBar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;


/**
 * Pull refresh and load more both route to getApiDoTaskRvData after adjusting the paging fields.
 * Clicks on the bound views are handled by onClick on this same instance.
 */
public class FragmentTaskHome extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.stl_task)
    SlidingTabLayout stlTask;
    @BindView(R.id.vp_task)
    ViewPager vpTask;
    @BindView(R.id.viewTitleTask)
    View viewTitleTask;
    /**
     * Click target registered in initView; in onClick it opens the message and notice screen and
     * logs an analytics event.
     */
    @BindView(R.id.ll_msgNum)
    RelativeLayout llMsgNum;
    /**
     * Click target registered in initView; in onClick it opens the online service web page, built
     * from the stored M host preference.
     */
    @BindView(R.id.ll_seviceMsgNum)
    RelativeLayout llSeviceMsgNum;
    /**
     * Titles of the two pager pages. Index 1 is written back onto the second tab whenever the
     * pager is scrolled away from that page.
     */
    private String[] arrTitle;
    /**
     * Labels for the three task-type filters. Their indexes are the same positions used by the
     * popup's setSelect, the task list's changePage and the tab title.
     */
    private String[] innerTitle;
    /**
     * First pager page; changePage forwards the inner position to it when the outer position is 0.
     */
    FragmentTaskHomeChild main;
    /**
     * Second pager page. Its filter position is synced with the popup both ways: popup clicks call
     * its changePage, and its own changes come back through setCurrentPosition.
     */
    FragmentDoTaskList task;
    @Override
    public int setLayoutId() {
        return R.layout.fragment_task_home;
    }
    @BindView(R.id.tv_msgNum)
    TextView tvMsgMsgNum;
    @BindView(R.id.tv_seviceMsgNum)
    TextView tvSeviceMsgNum;
    /**
     * Paging state for the task list request. page is reset to 1 by pull refresh and by the
     * no-data retry button.
     */
    private int page = 1;
    /**
     * True for the first load and for the no-data retry; pull refresh and load more set it false
     * before requesting.
     */
    private boolean isFirstLoad = true;
    private boolean isMoreLoad = false;

    /**
     * Reads the shared static count when called, so callers must update
     * GlobalConstants.CS_MESSAGE_COUNT first.
     */
    public void setSeviceMsgNum() {
        setMsgNum(tvSeviceMsgNum, GlobalConstants.CS_MESSAGE_COUNT);
    }


    /**
     * The notice badge shows the sum of two static counts, e.g. 3 system notices plus 2 custom
     * messages shows 5. After today's notice dialog closes, the first count is zeroed and this is
     * called again.
     */
    public void setNoticeNum() {
        setMsgNum(tvMsgMsgNum, GlobalConstants.NO_MESSAGE_COUNT + GlobalConstants.CUSTOM_MESSAGE_COUNT);
    }

    /**
     * Returns silently while the badge view is null, before binding or after the view is gone. A
     * zero count hides the badge. 1 to 99 shows the number in a round 15x15 dp badge, and above 99
     * shows "99+" in a wider 17x15 dp badge. A negative count makes the view visible but matches
     * neither branch, so its text and background stay as before.
     */
    private void setMsgNum(TextView tv, int msgNum) {
        if (tv == null) {
            return;
        }

        if (activity == null) {
            activity = getActivity();
        }

        SystemOutClass.syso("获取数量订单setTvRadius num。。。", msgNum);
        if (msgNum == 0) {
            tv.setVisibility(View.GONE);
        } else {
            tv.setVisibility(View.VISIBLE);
            // Fresh wrap_content params replace any earlier ones on each call, so the alignment
            // rules below must be added again every time.
            RelativeLayout.LayoutParams lP = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            if (msgNum > 0 && msgNum <= 99) {
                lP.width = StaticMethod.Dp2Px(15);
                lP.height = StaticMethod.Dp2Px(15);
                tv.setText("");
                tv.setText("" + msgNum);
                tv.setBackground(getResources().getDrawable(R.drawable.shape_solidff5158_360dp));
            } else if (msgNum > 99) {
                lP.width = StaticMethod.Dp2Px(17);
                lP.height = StaticMethod.Dp2Px(15);
                tv.setText("");
                tv.setText("99+");
                tv.setBackground(getResources().getDrawable(R.drawable.shape_solidff5158_8dp));
            }
            // Pins the badge to the top end corner of its RelativeLayout parent.
            lP.addRule(RelativeLayout.ALIGN_PARENT_END);
            lP.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            tv.setLayoutParams(lP);
        }
    }

    /**
     * Host activity. The second constructor sets it, or it is filled lazily from getActivity().
     * Click handlers and network callbacks use it, and initView casts it to MainDoTaskActivity.
     */
    private Activity activity;

    private final boolean isOncreat;

    /**
     * Leaves activity null. initView, setMsgNum and getApiUpdateApp fill it from getActivity()
     * when they find it empty.
     */
    public FragmentTaskHome() {
        isOncreat = true;
        urlBanner = "";
    }

    /**
     * Takes the host activity up front. When the system recreates a fragment it uses the
     * no-argument constructor, and activity is then filled lazily instead.
     */
    @SuppressLint("validFragment")
    public FragmentTaskHome(Activity activity) {
        isOncreat = true;
        urlBanner = "";
        this.activity = activity;
    }

    @Override
    public void onResume() {
        super.onResume();

        SystemOutClass.syso("流量主首页onResume !isOncreat。。。。",false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        SystemOutClass.syso("流量主首页isVisibleToUser。。。。",isVisibleToUser);
        if (isVisibleToUser) {
            SystemOutClass.syso("流量主首页setUserVisibleHint !isOncreat。。。。",false);

        }
    }

    /**
     * Builds the two pages, binds them to the tab strip and pager, and creates the filter popup.
     * It then registers the listeners that keep the second tab's text and trailing icon
     * consistent. The MainDoTaskActivity cast means the host must be that activity.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initView() {
        if (activity == null) {
            activity = getActivity();
        }
        // Pads the title view so the content sits below the immersive status bar.
        ImmersionBar.setTitleBar(getActivity(), viewTitleTask);
        setBaseListLayout();
        arrTitle = new String[]{"推荐", "任务大厅"};
        innerTitle = new String[]{"全部", "简单", "高价"};
        ArrayList<Fragment> lsFragment = new ArrayList<>();
        main = new FragmentTaskHomeChild(this);
        task = new FragmentDoTaskList((MainDoTaskActivity) activity);
        lsFragment.add(main);
        lsFragment.add(task);
        stlTask.setViewPager(vpTask, arrTitle, getActivity(), lsFragment);
        // With two pages the limit is 1, so both pages stay created and changePage can reach
        // either of them.
        vpTask.setOffscreenPageLimit(lsFragment.size() - 1);
        mListTaskType = new ArrayList<>();
        // Each bean pairs a label with its index, so list order defines the filter positions: 0, 1
        // and 2.
        PopRvTaskTypeItemBean allBean = new PopRvTaskTypeItemBean(innerTitle[0], 0);
        PopRvTaskTypeItemBean easyBean = new PopRvTaskTypeItemBean(innerTitle[1], 1);
        PopRvTaskTypeItemBean highBean = new PopRvTaskTypeItemBean(innerTitle[2], 2);
        mListTaskType.add(allBean);
        mListTaskType.add(easyBean);
        mListTaskType.add(highBean);
        mPopRecycleviewTask = new PopTaskTypePopup(getActivity(), mListTaskType);
        mPopRecycleviewTask.setBackgroundDrawable(new ColorDrawable(getContext().getResources().getColor(R.color.transparent)));
        // Choosing a filter switches the task list, moves the popup highlight and renames the
        // second tab, e.g. position 2 sets the title to innerTitle[2].
        mPopRecycleviewTask.setPopRvListener(new PopTaskTypePopup.OnPopRvListener() {
            @Override
            public void onPopItemRvClick(PopRvTaskTypeItemBean bean, int position) {
                SystemOutClass.syso("首页任务类型点击", bean.toString());
                if (task != null) {
                    task.changePage(position);
                }
                mPopRecycleviewTask.setSelect(position);
                stlTask.getTitleView(1).setText(innerTitle[position]);
            }
        });
        // Arrow icons for the second tab: down while its popup is closed, up while it is open, and
        // an empty placeholder instead of an arrow when another page is showing.
        down = getResources().getDrawable(R.mipmap.grey_dropdown);
        up = getResources().getDrawable(R.mipmap.grey_up);
        placeHolder = getResources().getDrawable(R.drawable.empty_drawable);
        stlTask.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                SystemOutClass.syso("首页popouscrollXsertt", position);
                // Selecting any tab other than the second swaps its arrow for the placeholder. For
                // the second tab itself, the icon is left to the page scroll listener.
                if (position != 1) {
                    stlTask.getTitleView(1).setCompoundDrawablesWithIntrinsicBounds(null, null, placeHolder, null);
                }
                // Compound drawable padding is in pixels and is reapplied after each icon change.
                stlTask.getTitleView(1).setCompoundDrawablePadding(15);
            }

            @Override
            public void onTabReselect(int position) {
                // Tapping the task hall tab again toggles the task type popup
                if (position == 1) {
                    mPopRecycleviewTask.setFocusable(true);
                    mPopRecycleviewTask.setOutsideTouchable(true);
                    // Filter 0 keeps the plain tab title. A non-default filter gets its label
                    // back, because the scroll listener writes arrTitle[1] whenever page 0 is in
                    // view.
                    if (mPopRecycleviewTask.getSelect() > 0) {
                        stlTask.getTitleView(1).setText(innerTitle[mPopRecycleviewTask.getSelect()]);
                    }
                    SystemOutClass.syso("首页popou", mPopRecycleviewTask.isShowing());
                    if (mPopRecycleviewTask.isShowing()) {
                        mPopRecycleviewTask.dismiss();
                    } else {
                        // Drops the popup below the tab strip, shifted right by a third of the
                        // strip's measured width, and flips the arrow up.
                        mPopRecycleviewTask.showAsDropDown(stlTask, stlTask.getMeasuredWidth() / 3, 0, Gravity.CENTER);
                        stlTask.getTitleView(1).setCompoundDrawablesWithIntrinsicBounds(null, null, up, null);
                    }
                    stlTask.getTitleView(1).setCompoundDrawablePadding(15);
                }
            }
        });
        // Whatever dismisses the popup, whether a second tap on the tab or a touch outside, the
        // arrow goes back to down.
        mPopRecycleviewTask.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                stlTask.getTitleView(1).setCompoundDrawablesWithIntrinsicBounds(null, null, down, null);
                stlTask.getTitleView(1).setCompoundDrawablePadding(15);
            }
        });
        // onPageScrolled fires repeatedly during drags and settling, and its position is the
        // leftmost visible page. While a swipe between the pages is in progress it reports 0, so
        // the second title falls back to arrTitle[1] with the placeholder. The down arrow returns
        // only once page 1 fills the view.
        vpTask.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                SystemOutClass.syso("首页popouscrollX", position);
                if (position == 1) {
                    stlTask.getTitleView(1).setCompoundDrawablesWithIntrinsicBounds(null, null, down, null);
                } else {
                    stlTask.getTitleView(1).setText(arrTitle[1]);
                    stlTask.getTitleView(1).setCompoundDrawablesWithIntrinsicBounds(null, null, placeHolder, null);
                }
                stlTask.getTitleView(1).setCompoundDrawablePadding(15);
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Reverse sync: when the task list changes its own filter, the tab title and popup
        // highlight follow. An analytics event is then logged: position 1 sends the eventTaskHigh
        // string, position 2 sends eventTaskEasy, and any other position sends eventTask.
        task.setCurrentPosition(new FragmentDoTaskList.onCurrentPosition() {
            @Override
            public void position(int position) {
                SystemOutClass.syso("首页popouCurrent", position);
                stlTask.getTitleView(1).setText(innerTitle[position]);
                mPopRecycleviewTask.setSelect(position);
                // When detached, only the analytics event is skipped; the title and popup
                // highlight have already been updated.
                if (getActivity() != null) {
                    if (position == 1) {
                        EventMobAgent.onEvent(getActivity(), getActivity().getResources().getString(R.string.eventTaskEventID),
                                getActivity().getResources().getString(R.string.eventTaskHigh));
                    } else if (position == 2) {
                        EventMobAgent.onEvent(getActivity(), getActivity().getResources().getString(R.string.eventTaskEventID),
                                getActivity().getResources().getString(R.string.eventTaskEasy));
                    } else {
                        EventMobAgent.onEvent(getActivity(), getActivity().getResources().getString(R.string.eventTaskEventID),
                                getActivity().getResources().getString(R.string.eventTask));
                    }
                }
            }
        });
        // These three views use this fragment as their click listener. The ad image gets the same
        // listener only once a banner has loaded.
        tvSign.setOnClickListener(this);
        llSeviceMsgNum.setOnClickListener(this);
        llMsgNum.setOnClickListener(this);
    }

    /**
     * The outer position picks the pager page, and pos is forwarded to that page's own changePage,
     * e.g. changePage(1, 2) shows the task list and switches it to filter 2. Returns early when
     * the view is not bound. Positions other than 0 and 1 still set the pager item but forward
     * nothing.
     */
    public void changePage(int position, int pos) {
        if (vpTask == null) {
            return;
        }
        vpTask.setCurrentItem(position);
        if (position == 0) {
            main.changePage(pos);
        } else if (position == 1) {
            task.changePage(pos);
        }
    }


    /**
     * Starts the startup chain that may end in the home popup. The banner request runs on its own
     * and does not wait for that chain.
     */
    @Override
    public void initData() {
        showNoticeDialog(getContext());
        getApiBannerRightData();
    }


    @Override
    public void onClick(View v) {
        // Every click is gated on ClickUtils.isFastClick(2000); when it returns false, the click
        // is dropped before any case runs.
        if (!ClickUtils.isFastClick(2000)) {
            return;
        }
        switch (v.getId()) {
            case R.id.ll_msgNum:
                Intent msgIntent = new Intent();
                msgIntent.setClass(activity, SendTaskMsgAndNoticeActivity.class);
                startActivity(msgIntent);
                EventMobAgent.onEvent(activity, activity.getResources().getString(R.string.eventHomeEventID),
                        activity.getResources().getString(R.string.eventNoticeService));
                break;
            case R.id.ll_seviceMsgNum:
                EventMobAgent.onEvent(activity, activity.getResources().getString(R.string.eventHomeEventID),
                        activity.getResources().getString(R.string.eventService));
                Intent intent = new Intent();
                intent.setClass(activity, WebWannengActivity.class);
                // The web page URL is the stored M host preference plus a fixed path, passed to
                // the web activity as the "url" extra.
                intent.putExtra("url", Spf.getStringSpf(SpfKey.STR_M_HOST) + "/m/online/index");
                startActivity(intent);
                break;
            case R.id.tv_noDataNext:
                // Retry from the empty state: resets paging and marks the request as an initial
                // load before requesting again.
                page = 1;
                isFirstLoad = true;
                StaticMethod.setInitApp();
                getApiDoTaskRvData();
                break;
            case R.id.tv_sign:
                String Url = "https://service.example/m/activity2020102101/index";
                // Opens a fixed page through UriUtil with an empty second argument, then logs the
                // sign event.
                UriUtil.parse(Url, "", getActivity());
                EventMobAgent.onEvent(activity, activity.getResources().getString(R.string.eventHomeEventID),
                        activity.getResources().getString(R.string.eventSign));
                break;
            case R.id.ll_search:
                Intent intent1 = new Intent();
                intent1.setClass(activity, SearchActivity.class);
                activity.startActivity(intent1);
                EventMobAgent.onEvent(activity, activity.getResources().getString(R.string.eventHomeEventID),
                        activity.getResources().getString(R.string.eventSearch));
                break;
            case R.id.iv_adHome:
                // urlBanner is set only by a banner response with data, so taps before that do
                // nothing.
                if (!TextUtils.isEmpty(urlBanner)) {
                    EventMobAgent.onEvent(activity, activity.getResources().getString(R.string.eventHomeEventID),
                            activity.getResources().getString(R.string.eventHomeBottomAd));
                    UriUtil.parse(urlBanner, null, getActivity());
                }
                break;
        }
    }

    private void getApiDoTaskRvData() {

    }
    /**
     * Requests the home popup config. When the state is 0 it clears BaseApplication.isUpdateApp,
     * so other callers in the startup chain will not request again. Type 1 shows the update dialog
     * and keeps its payload, and type 2 shows an image dialog that opens the returned link when
     * tapped. Other types only clear the flag. Errors and non-zero states leave the flag as it
     * was.
     */
    private void getApiUpdateApp() {
        if (activity == null) {
            activity = getActivity();
        }
        StaticMethod.getVersionName();
        OkGo.<BaseEntity<HomePopBean>>get("https://service.example/api/app/popup")
                .execute(new JsonCallback<BaseEntity<HomePopBean>>() {
                    @Override
                    public void onSuccess(BaseEntity<HomePopBean> responseBean, Call call, Response response) {
                        if (responseBean == null || responseBean.state != 0) {
                            return;
                        }
                        SystemOutClass.syso("首页升级样式类型ddddd。。。", new Gson().toJson(responseBean));
                        if (activity == null) {
                            activity = getActivity();
                            if (activity == null) {
                                return;
                            }
                        }
                        // Cleared before branching on the type, so a successful response of any
                        // type stops the notice paths from requesting the popup again.
                        BaseApplication.isUpdateApp = false;
                        SystemOutClass.syso("首页升级样式类型。。。", responseBean.data.getType());
                        if (responseBean.data.getType() == 1) {
                            if (activity.isFinishing()) {
                                return;
                            }
                            // Kept so onRequestPermissionsResult can tell a forced update from an
                            // optional one.
                            updateAppBean = responseBean.data.getData();
                            if (activity.isFinishing()) {
                                return;
                            }
                            // The dialog receives this fragment; the permission result for request
                            // 10001 arrives here and calls the dialog's downloadAPK.
                            dialogUpdateApp = new DialogUpdateApp(getActivity(), FragmentTaskHome.this, updateAppBean);
                            dialogUpdateApp.show();
                        } else if (responseBean.data.getType() == 2) {
                            if (activity.isFinishing()) {
                                return;
                            }
                            // This local copy hides the urlBanner field, so the bottom ad link is
                            // not changed by the popup.
                            final String urlBanner = responseBean.data.getData().getUrl();
                            // The dialog is built once, with the first image received. Later type
                            // 2 responses reuse it and only replace its click listener, with the
                            // newer link.
                            if (activity != null && dialogBannerHome == null) {
                                String img = responseBean.data.getData().getImg();
                                dialogBannerHome = new DialogBannerHome(activity, img);
                            }
                            dialogBannerHome.setDialogBanner(new DialogBannerHome.DialogBannerLister() {
                                @Override
                                public void DialogBanner() {
                                    if (dialogBannerHome != null) {
                                        dialogBannerHome.dismiss();
                                        UriUtil.parse(urlBanner, null, activity);
                                        EventMobAgent.onEvent(activity, activity.getResources().getString(R.string.eventHomeEventID),
                                                activity.getResources().getString(R.string.eventHomeDialogBanner));
                                    }
                                }
                            });
                            if (activity != null && activity.isFinishing() == false) {
                                dialogBannerHome.show();
                            }
                        }

                    }

                    @Override
                    public void onError(Call call, Response response, Exception exception) {
                        super.onError(call, response, exception);

                    }
                });

    }
    /**
     * Link for the bottom ad image. It is empty until a banner loads, and onClick ignores ad taps
     * while it is empty.
     */
    private String urlBanner = "";

    /**
     * Requests banners of type BANNER_TYPE_104 and uses only the first entry: its image loads with
     * a cross-fade and its URL becomes urlBanner. An error, a null response, a non-zero state, or
     * null or empty data each hide the ad view.
     */
    private void getApiBannerRightData() {
        OkGo.<BaseListEntity<BannerBean>>get("https://service.example/api/banner/index")
                .params("type", GlobalConstants.BANNER_TYPE_104)
                .execute(new JsonCallback<BaseListEntity<BannerBean>>() {
                    @Override
                    public void onSuccess(BaseListEntity<BannerBean> responseBean, Call call, Response response) {
                        if (responseBean == null || responseBean.state != 0) {
                            ivAdHome.setVisibility(View.GONE);
                            return;
                        }
                        if (responseBean.data != null) {
                            if (responseBean.data.size() != 0) {
                                // The click listener is attached only when a banner exists,
                                // together with making the view visible.
                                ivAdHome.setOnClickListener(FragmentTaskHome.this);
                                ivAdHome.setVisibility(View.VISIBLE);
                                urlBanner = responseBean.data.get(0).getUrl();
                                Glide.with(getActivity())
                                        .load(responseBean.data.get(0).getImg())
                                        .transition(DrawableTransitionOptions.withCrossFade())
                                        .into(ivAdHome);
                            } else {
                                ivAdHome.setVisibility(View.GONE);
                            }
                        } else {
                            ivAdHome.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception exception) {
                        super.onError(call, response, exception);
                        ivAdHome.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Pull refresh restarts at page 1 and clears isFirstLoad; isMoreLoad is left unchanged.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        isFirstLoad = false;
        getApiDoTaskRvData();
    }

    /**
     * Load more marks isMoreLoad and clears isFirstLoad, leaving page unchanged before requesting.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        isFirstLoad = false;
        isMoreLoad = true;
        getApiDoTaskRvData();
    }

    /**
     * Dismisses the two permission confirm dialogs, the update dialog and the banner dialog, each
     * only if it was created.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (confirmDialog1 != null) {
            confirmDialog1.dismiss();
        }
        if (confirmDialog2 != null) {
            confirmDialog2.dismiss();
        }
        if (dialogUpdateApp != null) {
            dialogUpdateApp.dismiss();
        }
        if (dialogBannerHome != null) {
            dialogBannerHome.dismiss();
        }
    }

    /**
     * Acts only on request code 10001. A single granted result resumes the download in the update
     * dialog. On denial, a toast is shown if the system would show a rationale. Otherwise,
     * typically after "don't ask again", a confirm dialog offers the app's settings page, with a
     * separate dialog instance for forced and optional updates.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 10001) {
            // Exactly one granted result counts as success; any other length of the result array
            // goes to the denial path.
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (dialogUpdateApp != null) {
                    dialogUpdateApp.downloadAPK();
                }
            } else {
                // Guards the permissions[0] read just below against an empty array.
                if (permissions.length == 0) {
                    return;
                }
                if (shouldShowRequestPermissionRationale(permissions[0])) {
                    ToastUtils.showToast(R.string.strClosePermissWrite);
                } else {
                    // Without the update payload there is no type to choose a dialog by, so
                    // nothing is shown.
                    if (updateAppBean == null) {
                        return;
                    }
                    if (updateAppBean.getType() == GlobalConstants.UPDATE_HINT_FORCE) {
                        // Created once and reused. The button listener is set again on each denial
                        // and simply replaces the previous one.
                        if (confirmDialog1 == null) {
                            confirmDialog1 = new DialogConfirm(getActivity(), R.string.strHintYu, R.string.strClosePermissWriteDes, R.string.strCancel, R.string.strOpen);
                        }
                        if (!getActivity().isFinishing() && !confirmDialog1.isShowing()) {
                            confirmDialog1.show();
                        }
                        // Both buttons dismiss the dialog; OK also opens the app detail settings,
                        // where the permission can be granted by hand.
                        confirmDialog1.setOnDialogConfirmClickListener(new DialogConfirm.OnDialogConfirmClickListener() {
                            @Override
                            public void onOKConfirmClick() {
                                confirmDialog1.dismiss();
                                StaticMethod.getAppDetailSettingIntent(getActivity());
                            }

                            @Override
                            public void onCancelConfirmClick() {
                                confirmDialog1.dismiss();
                            }
                        });
                    } else {
                        // Same flow as the forced case, but for any other update type, using its
                        // own dialog instance.
                        if (confirmDialog2 == null) {
                            confirmDialog2 = new DialogConfirm(getActivity(), R.string.strHintYu, R.string.strClosePermissWriteDes, R.string.strCancel, R.string.strOpen);
                        }
                        if (!getActivity().isFinishing() && !confirmDialog2.isShowing()) {
                            confirmDialog2.show();
                        }
                        confirmDialog2.setOnDialogConfirmClickListener(new DialogConfirm.OnDialogConfirmClickListener() {
                            @Override
                            public void onOKConfirmClick() {
                                confirmDialog2.dismiss();
                                StaticMethod.getAppDetailSettingIntent(getActivity());
                            }

                            @Override
                            public void onCancelConfirmClick() {
                                confirmDialog2.dismiss();
                            }
                        });
                    }
                }
            }
        }
    }

    /**
     * Backing list for the filter popup, built once in initView; the order of its entries gives
     * each filter its position.
     */
    private List<PopRvTaskTypeItemBean> mListTaskType;
    private DialogUpdateApp dialogUpdateApp;
    private DialogConfirm confirmDialog1;
    private DialogConfirm confirmDialog2;
    private DialogBannerHome dialogBannerHome;
    Drawable up;
    private PopTaskTypePopup mPopRecycleviewTask;
    Drawable down;
    Drawable placeHolder;
    @BindView(R.id.tv_sign)
    TextView tvSign;

    /**
     * Bottom ad image: hidden after any banner failure, and shown with its click listener once a
     * banner loads.
     */
    @BindView(R.id.iv_adHome)
    ImageView ivAdHome;
    /**
     * Set only from a type 1 home popup response; read when a permission is denied.
     */
    private UpdateAppBean updateAppBean;
    /**
     * Built again for each notice list response whose newest notice is from today.
     */
    private DialogNotice noticeDialog;
    /**
     * Logged-in users first fetch the unread count (is_read=0), which is stored in
     * GlobalConstants.NO_MESSAGE_COUNT. A positive count goes on to the notice list; zero goes
     * straight to the home popup. Logged-out users skip to the home popup. A non-zero state or a
     * network error ends the chain without the popup.
     */
    private void showNoticeDialog(Context context) {
        if (UserManager.getInstance().isLogin()) {
            OkGo.<BaseEntity<MsgNumBean>>get("https://service.example/api/notice/count")
                    .params("is_read", 0)
                    .execute(new JsonCallback<BaseEntity<MsgNumBean>>() {
                        @Override
                        public void onSuccess(BaseEntity<MsgNumBean> responseBean, Call call, Response response) {
                            if (responseBean == null || responseBean.state != 0) {
                                return;
                            }
                            GlobalConstants.NO_MESSAGE_COUNT = responseBean.data.getCount();
                            boolean isShowNotice = false;

                            if (responseBean.data.getCount() > 0) {
                                isShowNotice = true;
                            }
                            SystemOutClass.syso("今日首次启动APPisShowNotice", isShowNotice + "" +  GlobalConstants.NO_MESSAGE_COUNT);
                            if (isShowNotice) {
                                getApiMessageListData(context);
                            } else {
                                SystemOutClass.syso("今日首次启动APP", "否为今日首次启动APP");
                                if (BaseApplication.isUpdateApp) {
                                    getApiUpdateApp();
                                }
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception exception) {
                            super.onError(call, response, exception);
                        }
                    });
        } else {
            if (BaseApplication.isUpdateApp) {
                getApiUpdateApp();
            }
        }
    }

    /**
     * Fetches page 1 of notices. An empty or null list goes on to the home popup, while a non-zero
     * state or error stops here. When the dialog for today's notice closes, the popup is requested
     * and the notice count is zeroed; then the badge is refreshed, e.g. 4 unread plus 1 custom
     * becomes 0 plus 1, showing 1. Logged-out users get nothing.
     */
    public void getApiMessageListData(Context context) {
        if (UserManager.getInstance().isLogin()) {
            OkGo.<BaseListEntity<AdSysNoticeBean>>get("https://service.example/api/notice/index")
                    .params("page", 1)
                    .execute(new JsonCallback<BaseListEntity<AdSysNoticeBean>>() {
                        @Override
                        public void onSuccess(BaseListEntity<AdSysNoticeBean> responseBean, Call call, Response response) {
                            SystemOutClass.syso("s首页弹窗", responseBean == null ? "null" : String.valueOf(responseBean.data));
                            if (responseBean == null || responseBean.getState() != 0) {
                                return;
                            } else if (responseBean.data == null || responseBean.data.size() <= 0) {
                                if (BaseApplication.isUpdateApp) {
                                    getApiUpdateApp();
                                }
                                return;
                            }
                            // Only the newest notice (index 0) is checked. The dialog opens only
                            // when its create_time falls on today's date, as formatted by
                            // yyyy-MM-dd; an older one goes on to the update popup.
                            List<AdSysNoticeBean> list = responseBean.data;
                            String formatDate = "yyyy-MM-dd";
                            // This pattern with the default locale yields today's date string on
                            // the device, which is then compared day by day against the notice's
                            // create_time.
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(formatDate);
                            String format = simpleDateFormat.format(new Date());
                            SystemOutClass.syso("s首页弹窗。。。", TimeUtil.dateToStampDay(list.get(0).getCreate_time()) == TimeUtil.dateToStampDay(format));
                            if (TimeUtil.dateToStampDay(list.get(0).getCreate_time()) == TimeUtil.dateToStampDay(format)) {
                                // Uses the context passed down from initData's getContext() call,
                                // not the cached activity.
                                noticeDialog = new DialogNotice(context, list.get(0).getContent());
                                noticeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialog) {
                                        if (BaseApplication.isUpdateApp) {
                                            getApiUpdateApp();
                                        }
                                        GlobalConstants.NO_MESSAGE_COUNT = 0;
                                        setNoticeNum();
                                    }
                                });
                                noticeDialog.show();
                            } else if (BaseApplication.isUpdateApp) {
                                getApiUpdateApp();
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception exception) {
                            super.onError(call, response, exception);
                        }
                    });
        }
    }

    /**
     * Static check backed by the "startAppTime" preference. It returns true, and stores today's
     * yyyy-MM-dd string, only for a logged-in user whose stored value is non-empty and differs
     * from today. So a stale stored day returns true once, and later calls the same day return
     * false. An empty stored value or a logged-out user returns false and writes nothing.
     */
    public static boolean isTodayFirstStartApp() {
        String lastOpenTime = Spf.getStringSpf("startAppTime");
        String formatDate = "yyyy-MM-dd";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(formatDate);
        String today = simpleDateFormat.format(new Date());
        boolean isFirstStartToday = false;
        if (UserManager.getInstance().isLogin()) {
            if (!TextUtils.isEmpty(today) && !TextUtils.isEmpty(lastOpenTime) && !lastOpenTime.equals(today)) {
                Spf.putStringSpf("startAppTime", today);
                SystemOutClass.syso("今日首次启动APP", "今日首次启动APP..." + today);
                isFirstStartToday = true;
            }
            SystemOutClass.syso("今日首次启动APP", "启动APP" + lastOpenTime);
        }
        return isFirstStartToday;
    }
}
