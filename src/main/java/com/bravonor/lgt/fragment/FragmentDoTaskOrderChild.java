/*
 * Shows one paged list of task orders for the order type held in the "state" argument, and keeps
 * that list in step with broadcasts from other screens. Every load goes through
 * getOrderListDataApi, which sends the current page and state. On success it clears the list for
 * page 1, appends the new items and advances page. Initial setup, pull-to-refresh, load-more, the
 * retry button, becoming visible and the list-refresh broadcast all lead into that method. Opening
 * an item records its position and sets the shared detail flag, so a later remove broadcast can
 * drop that row locally.
 */
package com.bravonor.lgt.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.bravonor.lgt.R;
import com.bravonor.lgt.activity.MainDoTaskActivity;
import com.bravonor.lgt.activity.taskdo.DoTaskOrderDetailActivity;
import com.bravonor.lgt.adapter.DoOrderListAdapter;
import com.bravonor.lgt.base.BaseFragment;
import com.bravonor.lgt.beanapi.OrderBean;
import com.bravonor.lgt.beanlocal.BaseListEntity;
import com.bravonor.lgt.global.GlobalConstants;
import com.bravonor.lgt.global.UserManager;
import com.bravonor.lgt.okgo.callback.JsonCallback;
import com.bravonor.lgt.toastutils.ToastUtils;
import com.bravonor.lgt.utils.ClickUtils;
import com.bravonor.lgt.utils.SystemOutClass;
import com.bravonor.lgt.view.SwipeItemLayout;
import com.lzy.okgo.OkGo;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class FragmentDoTaskOrderChild extends BaseFragment implements DoOrderListAdapter.MyItemClickListener,
        OnRefreshListener, OnLoadMoreListener {
    /**
     * Order type sent as the "type" parameter and compared numerically with the shared
     * GlobalConstants order types, so it must be a decimal integer string; initView replaces this
     * default with the "state" argument.
     */
    private String state = "0";
    private DoOrderListAdapter mAdapter;
    private List<OrderBean> listAdOrder;

    //页面是否正在加载中,正在加载不请求数据
    private Map<String, Boolean> isLoading = new HashMap<>();
    /**
     * When true, the next request shows the loading dialog and clears this flag; pull-to-refresh
     * and load-more set it false so only their own indicator shows.
     */
    private boolean isFirstLoad = true;
    /**
     * Next page to request, starting at 1; it advances only after a non-empty page arrives, so an
     * empty or failed page is asked for again on the next load-more.
     */
    private int page = 1;
    /**
     * Stays true until the first response or error arrives, so the list-refresh broadcast, the
     * remove broadcast and visibility changes start no reload before the initial load from
     * initData has answered.
     */
    private boolean isOncreat = true;
    /**
     * Reloads from page 1 on the list-refresh broadcast, but only in the child whose state equals
     * the order type that the visible child last stored in GlobalConstants.DO_MY_ORDER_TYPE, so
     * sibling tabs do not all refetch.
     */
    private BroadcastReceiver taskDetailReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (GlobalConstants.BROADCAST_ORDER_LIST_DO.equals(intent.getAction())) {
                if (!isOncreat) {
                    SystemOutClass.syso("流量主订单列表的状态值。。。", state);
                    SystemOutClass.syso("流量主订单列表的状态值111111。。。", GlobalConstants.DO_MY_ORDER_TYPE);
                    if (Integer.parseInt(state) == GlobalConstants.DO_MY_ORDER_TYPE) {
                        page = 1;
                        isFirstLoad = true;
                        getOrderListDataApi();
                    }
                }
            }
        }
    };

    /**
     * Drops the row opened from this list when the remove broadcast arrives. The guard needs
     * activity, fragment (set only by the two-argument constructor), a non-empty list and the
     * detail flag set by onItemClick; if any of these fails, tabs "1" and "0" only ask the
     * activity to refresh its badge count.
     */
    private BroadcastReceiver taskRemoveOrder = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            SystemOutClass.syso("移除的回调。。。", GlobalConstants.DO_MY_ORDER_TYPE);
            if (fragment != null && activity != null && listAdOrder!=null && !(listAdOrder != null && listAdOrder.size() == 0)
                    && GlobalConstants.DO_ORDER_DETAIL_KEY) {
                SystemOutClass.syso("移除的回调!isOncreat。。。", !isOncreat);
                SystemOutClass.syso("移除的回调Integer.parseInt(state)。。。", Integer.parseInt(state));
                SystemOutClass.syso("移除的回调GlobalConstants.DO_MY_ORDER_TYPE+1。。。", GlobalConstants.DO_MY_ORDER_TYPE1_WAIT);
                if (GlobalConstants.BROADCAST_ORDER_REMOVE_DO.equals(intent.getAction())) {
                    if (!isOncreat) {
                        if (Integer.parseInt(state) == GlobalConstants.DO_MY_ORDER_TYPE1_WAIT ||
                                Integer.parseInt(state) == GlobalConstants.DO_MY_ORDER_TYPE0_ALL) {
                            SystemOutClass.syso("移除的回调GlobalConstants.TR_TASK_ORDER_COUNT。。。", GlobalConstants.TR_TASK_ORDER_COUNT);
                            SystemOutClass.syso("移除的回调position。。。", position);
                            SystemOutClass.syso("移除的回调listAdOrder。。。", listAdOrder);
                            SystemOutClass.syso("移除的回调listAdOrder.size。。。", listAdOrder.size());
                            // position is the index saved by the last onItemClick; the bound check
                            // keeps a stale index from throwing after the list was reloaded
                            // shorter.
                            if (listAdOrder.size() > position){
                                listAdOrder.remove(position);
                                mAdapter.notifyItemRemoved(position);
                                SystemOutClass.syso("移除的回调mAdapter.getItemCount()。。。", mAdapter.getItemCount());
                                // With fewer than 8 rows left, the list is refetched from page 1
                                // instead of kept; e.g. 10 rows minus one leaves 9, so the count
                                // is decremented locally, while 8 minus one leaves 7 and triggers
                                // a reload.
                                if (mAdapter.getItemCount() < 8) {
                                    page = 1;
                                    isFirstLoad = true;
                                    getOrderListDataApi();
                                } else {
                                    // Decrements the shared order count and asks whichever parent
                                    // screens are present to redraw their count badge.
                                    GlobalConstants.TR_TASK_ORDER_COUNT--;
                                    if (activity instanceof MainDoTaskActivity) {
                                        ((MainDoTaskActivity) activity).setTvRadius();
                                    }
                                    if (fragment instanceof FragmentDoTaskOrder) {
                                        ((FragmentDoTaskOrder) fragment).setTvRadius();
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                if ((state.equals("1") || state.equals("0"))) {
                    if (activity != null && activity instanceof MainDoTaskActivity) {
                        ((MainDoTaskActivity) activity).getApiBadgeNum(false);
                    }
                }
            }
        }
    };

    /**
     * Refreshes the adapter through the message queue after the success callback has changed the
     * list; only what == 0 is handled.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                mAdapter.notifyDataSetChanged();
            }
        }

    };
    /**
     * Host activity and parent fragment passed to the two-argument constructor; with the
     * no-argument constructor, activity is filled in from getActivity when first needed and
     * fragment stays null.
     */
    private Activity activity;
    private Fragment fragment;
    private int position = 0;

    public FragmentDoTaskOrderChild() {
    }

    /**
     * Keeps the parent references so that remove broadcasts can update the parent screens' badges.
     */
    @SuppressLint("ValidFragment")
    public FragmentDoTaskOrderChild(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    @Override
    public int setLayoutId() {
        return R.layout.baselist;
    }

    @Override
    public void initView() {
        setBaseListLayout();
        // getArguments must hold a "state" string; a missing bundle throws here, and a non-numeric
        // state later makes the parseInt calls throw.
        Bundle bundle = getArguments();
        state = bundle.getString("state");

        listAdOrder = new ArrayList<>();
        refresh_baseList.setRefreshHeader(new ClassicsHeader(getActivity()));
        rv_baseList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_baseList.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(getActivity()));

        // The adapter shares listAdOrder, so each later change to that list needs only a notify
        // call.
        mAdapter = new DoOrderListAdapter(getActivity(), listAdOrder, state);
        rv_baseList.setAdapter(mAdapter);
        mAdapter.setItemClickListener(this);
        refresh_baseList.setOnRefreshListener(this);
        refresh_baseList.setOnLoadMoreListener(this);

        IntentFilter filter = new IntentFilter();
        filter.addAction(GlobalConstants.BROADCAST_ORDER_LIST_DO);
        // Registration uses the same activity field that onDestroyView unregisters from, so each
        // view creation registers once and each view destruction unregisters once.
        if (activity == null) {
            activity = getActivity();
        }
        activity.registerReceiver(taskDetailReceiver, filter);

        IntentFilter filters = new IntentFilter();
        filters.addAction(GlobalConstants.BROADCAST_ORDER_REMOVE_DO);
        activity.registerReceiver(taskRemoveOrder, filters);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (activity != null) {
            activity.unregisterReceiver(taskDetailReceiver);
            activity.unregisterReceiver(taskRemoveOrder);
        }
    }

    @Override
    public void initData() {
        // The first page is requested only for a logged-in user; otherwise the list stays empty
        // until another trigger.
        if (UserManager.getInstance().isLogin()) {
            getOrderListDataApi();
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        SystemOutClass.syso("流量主订单列表是否可见isVisibleToUser。。。", isVisibleToUser);
        SystemOutClass.syso("流量主订单列表是否可见isOncreat。。。", isOncreat);
        // Becoming visible publishes this tab's state as the current order type, which the
        // list-refresh receiver compares against; before initView has run, state still holds its
        // default "0".
        if (isVisibleToUser) {
            if (!TextUtils.isEmpty(state)) {
                GlobalConstants.DO_MY_ORDER_TYPE = Integer.parseInt(state);
            }
            // After the first response, every time the tab becomes visible it reloads from page 1
            // with the loading dialog.
            if (!isOncreat) {
                page = 1;
                isFirstLoad = true;
                getOrderListDataApi();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The retry button on the no-data or error view restarts from page 1 with the loading
            // dialog.
            case R.id.tv_noDataNext:
                page = 1;
                isFirstLoad = true;
                getOrderListDataApi();
                break;
        }
    }

    /**
     * Requests the current page for this state. A second call while one is in flight returns at
     * once because isLoading for this state is still true; the flag is reset at the end of both
     * onSuccess and onError.
     */
    private void getOrderListDataApi() {
        final String finalType = state;
        if (isLoading.containsKey(finalType) && isLoading.get(finalType)) return;
        isLoading.put(finalType, true);
        if (activity == null) {
            activity = getActivity();
        }
        // The dialog is skipped if the host activity is finishing.
        if (isFirstLoad && !activity.isFinishing()) {
            showLoadingDialog();
            isFirstLoad = false;
        }
        OkGo.<BaseListEntity<OrderBean>>get("https://app.example/api/tr_task_order/taskOrderList").
                params("page", page).
                params("type", state).
                execute(new JsonCallback<BaseListEntity<OrderBean>>() {

                    @Override
                    public void onSuccess(BaseListEntity<OrderBean> baseListEntity, Call call2, Response response) {
                        // Both indicators are stopped whichever gesture started the request.
                        refresh_baseList.finishRefresh();
                        refresh_baseList.finishLoadMore();
                        isOncreat = false;
                        dismissLoadingDialog();
                        if (baseListEntity.getState() == 0) {
                            // Lists of state "1" and "0" also ask the main activity to refresh its
                            // badge count after each successful load.
                            if ((state.equals("1") || state.equals("0"))) {
                                if (activity != null && activity instanceof MainDoTaskActivity) {
                                    ((MainDoTaskActivity) activity).getApiBadgeNum(false);
                                }
                            }
                            if (page == 1) {
                                listAdOrder.clear();
                            }
                            if (baseListEntity.data.size() == 0) {
                                // An empty first page shows the no-data view with a refresh
                                // action; an empty later page means the end was reached, so only a
                                // toast is shown and page is not advanced.
                                if (page == 1) {
                                    setBaseListSetData(false, intNoData, GlobalConstants.NODATA_REFRESH);
                                } else {
                                    ToastUtils.showToast(R.string.strNoMoreData);
                                }
                            } else {
                                setBaseListSetData(true, 0, "");
                                List<OrderBean> listShow = baseListEntity.data;
                                listAdOrder.addAll(listShow);
                                handler.sendEmptyMessage(0);
                                page++;
                            }
                        } else {
                            // On a server-side failure, page 1 swaps in the error view, while
                            // later pages keep their rows and toast the server message or a
                            // generic one.
                            if (page == 1) {
                                setBaseListSetData(false, intNoNetWork, "");//加载异常
                            } else {
                                if (TextUtils.isEmpty(baseListEntity.getMessage())) {
                                    ToastUtils.showToast(R.string.strRequestFailed);
                                } else {
                                    ToastUtils.showToast(baseListEntity.getMessage());
                                }
                            }
                        }
                        isLoading.put(finalType, false);
                    }

                    @Override
                    public void onError(Call call2, Response response, Exception e) {
                        super.onError(call2, response, e);
                        dismissLoadingDialog();
                        isOncreat = false;
                        refresh_baseList.finishRefresh();
                        refresh_baseList.finishLoadMore();
                        if (page == 1) {
                            setBaseListSetData(false, intNoNetWork, "");//加载异常
                        } else {
                            ToastUtils.showToast(R.string.strRequestFailed);
                        }
                        isLoading.put(finalType, false);
                    }

                });

    }


    @Override
    public void onItemClick(View view, int position) {
        // Returns early unless ClickUtils.isFastClick returns true.
        if (!ClickUtils.isFastClick()) return;
        try {
            // Saving position and setting DO_ORDER_DETAIL_KEY here is what lets the remove
            // broadcast later delete this row; an out-of-range index is caught and only logged.
            intent.setClass(activity, DoTaskOrderDetailActivity.class);
            intent.putExtra("id", listAdOrder.get(position).getId());
            GlobalConstants.DO_ORDER_DETAIL_KEY = true;
            this.position = position;
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh restarts at page 1 without the dialog, since the refresh header already
        // shows progress.
        isFirstLoad = false;
        page = 1;
        getOrderListDataApi();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Load-more requests the current page value, which already points past the last page
        // loaded.
        isFirstLoad = false;
        getOrderListDataApi();
    }
}
