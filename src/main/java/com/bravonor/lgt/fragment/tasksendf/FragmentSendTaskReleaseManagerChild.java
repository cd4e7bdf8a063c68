package com.bravonor.lgt.fragment.tasksendf;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.bravonor.lgt.R;
import com.bravonor.lgt.activity.SendTaskReleaseManagerActivity;
import com.bravonor.lgt.activity.tasksend.SendTaskDetailActivity;
import com.bravonor.lgt.activity.tasksend.SendTaskOrderListActivity;
import com.bravonor.lgt.activity.tasksend.SendTaskReleaseManagerDetailActivity;
import com.bravonor.lgt.adapter.AdTaskListRvAdapter;
import com.bravonor.lgt.base.BaseFragment;
import com.bravonor.lgt.beanapi.TaskBean;
import com.bravonor.lgt.beanlocal.BaseListEntity;
import com.bravonor.lgt.event.EventRefreshTaskList;
import com.bravonor.lgt.global.GlobalConstants;
import com.bravonor.lgt.okgo.callback.JsonCallback;
import com.bravonor.lgt.toastutils.ToastUtils;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One tab of the task list. The "state" argument picks which task statuses are fetched. Rows are
 * paged from the server into listAdTask, which the adapter shares.
 */
public class FragmentSendTaskReleaseManagerChild extends BaseFragment implements AdTaskListRvAdapter.MyItemClickListener, OnRefreshListener, OnLoadMoreListener {
    private AdTaskListRvAdapter adapterRv;
    private List<TaskBean> listAdTask;
    private String state = "0";//请求数据的状态


    //刷新加载更多使用的字段
    private String status = "";

    /**
     * Keyed by state and set while a request is pending. Both callbacks reset it, so at most one
     * request per state runs at a time.
     */
    private Map<String, Boolean> isLoading = new HashMap<>(); // 是否正在加载的标记，防止重复加载
    private boolean isFirstLoad = true; // 是否第一次加载，用于判断是否显示加载状态框
    private int page = 1;
    /**
     * Stays true until the first response or error arrives. Until then, becoming visible does not
     * start a second load.
     */
    private boolean isOncreat = true;

    private Activity mActivity;

    public FragmentSendTaskReleaseManagerChild() {
    }

    @SuppressLint("ValidFragment")
    public FragmentSendTaskReleaseManagerChild(Activity activity) {
        mActivity = activity;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads from page 1 with the loading dialog each time the tab is shown again, but only
        // after the first request has finished.
        if (isVisibleToUser && !isOncreat) {
            //刷新数据
            page = 1;
            isFirstLoad = true;
            getApiTaskRvData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        Bundle bundle = getArguments();
        // The "state" argument must be present, because getApiTaskRvData calls equals on it.
        state = bundle.getString("state");
        setBaseListLayout();
        listAdTask = new ArrayList<>();

        // When the no-argument constructor was used, mActivity is still null here, so the host
        // activity is used instead.
        if (mActivity == null) {
            mActivity = getActivity();
        }
        refresh_baseList.setRefreshHeader(new ClassicsHeader(mActivity));
        rv_baseList.setLayoutManager(new LinearLayoutManager(mActivity));
        rv_baseList.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(mActivity));

        adapterRv = new AdTaskListRvAdapter(mActivity, listAdTask);
        rv_baseList.setAdapter(adapterRv);
        adapterRv.setItemClickListener(this);
        //设置刷新监听事件
        refresh_baseList.setOnRefreshListener(this);
        refresh_baseList.setOnLoadMoreListener(this);
    }

    @Override
    public void initData() {
        getApiTaskRvData();
    }

    @Override
    public int setLayoutId() {
        return R.layout.baselist;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_noDataNext) {
            page = 1;
            getApiTaskRvData();
            isFirstLoad = true;
        }
    }

    private void getApiTaskRvData() {
        SystemOutClass.syso("eventBus返回的数据任务列表页的刷新。。。","");
        final String finalType = state;
        // A call made while a request for this state is pending returns at once. For example, a
        // pull-to-refresh during a load-more is dropped and does not reset the list.
        if (isLoading.containsKey(finalType) && isLoading.get(finalType)) {
            return;
        }
        isLoading.put(finalType, true);

        if (mActivity == null) {
            mActivity = getActivity();
        }
        if (isFirstLoad && !mActivity.isFinishing()) {
            showLoadingDialog();
            isFirstLoad = false;
        }

        // Tab state to server status list: "1" gives "1,3", "2" gives "4", "3" gives "2,5,6,7,8".
        // Any other state sends an empty filter.
        if (state.equals("1")) {
            status = "1,3";
        } else if (state.equals("2")) {
            status = "4";
        } else if (state.equals("3")) {
            status = "2,5,6,7,8";
        } else {
            status = "";
        }

        OkGo.get("https://backend.example/api/tp_task/taskList")
                .params("page", page)
                .params("status", status)
                .execute(new JsonCallback<BaseListEntity<TaskBean>>() {
                    @Override
                    public void onSuccess(BaseListEntity<TaskBean> taskBeanBaseListEntity, Call call, Response response) {
                        // Both indicators are finished because either a refresh or a load-more may
                        // have started this request.
                        refresh_baseList.finishRefresh();
                        refresh_baseList.finishLoadMore();
                        isOncreat = false;
                        dismissLoadingDialog();

                        // A state of 0 is treated as success. Anything else goes to the failure
                        // branch below.
                        if (taskBeanBaseListEntity.getState() == 0) {
                            // A first page replaces the list rather than appending to it, and also
                            // asks the host activity to reload its own data.
                            if (page == 1) {
                                listAdTask.clear();
                                if (mActivity instanceof SendTaskReleaseManagerActivity) {
                                    ((SendTaskReleaseManagerActivity) mActivity).getApiTaskGvData();
                                }
                            }
                            // An empty first page shows the no-data view. An empty later page only
                            // shows a toast.
                            if (taskBeanBaseListEntity.data.size() == 0) {
                                if (page == 1) {
                                    setBaseListSetData(false, intNoData, GlobalConstants.NODATA_REFRESH);
                                } else {
                                    ToastUtils.showToast(R.string.strNoMoreData);
                                }
                            } else {
                                setBaseListSetData(true, 0, "");
                                List<TaskBean> data = taskBeanBaseListEntity.data;
                                listAdTask.addAll(data);
                                handler.sendEmptyMessage(0);
                                // The page advances only when rows arrived. After an empty page,
                                // the next load-more asks for the same page again.
                                page++;
                            }
                        } else {
                            if (page == 1) {
                                setBaseListSetData(false, intNoNetWork, "");
                            } else {
                                if (TextUtils.isEmpty(taskBeanBaseListEntity.getMessage())) {
                                    ToastUtils.showToast(R.string.strRequestFailed);
                                } else {
                                    ToastUtils.showToast(taskBeanBaseListEntity.getMessage());
                                }
                            }
                        }
                        // Released only at the end of the handler. Anything that throws above this
                        // line leaves this state locked.
                        isLoading.put(finalType, false);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        dismissLoadingDialog();
                        isOncreat = false;
                        refresh_baseList.finishRefresh();
                        refresh_baseList.finishLoadMore();
                        if (page == 1) {
                            setBaseListSetData(false, intNoNetWork, "");
                        } else {
                            ToastUtils.showToast(R.string.strRequestFailed);
                        }
                        isLoading.put(finalType, false);
                    }
                });
    }

    /**
     * The adapter is refreshed through message 0, posted after new rows are added.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                adapterRv.notifyDataSetChanged();
            }
        }
    };

    /**
     * These remember the last row opened, so onEvent can update that row's order count when the
     * detail screen reports back.
     */
    private int idTask = 0;
    private int positionOnClick = 0;

    @Override
    public void onItemClick(View view, int position) {
        try {
            // Status 1 or 2 opens the task detail. Every other status opens the release-manager
            // detail.
            if (listAdTask.get(position).getStatus() == 1 || listAdTask.get(position).getStatus() == 2) {
                intent = new Intent(mActivity, SendTaskDetailActivity.class);
            } else {
                intent = new Intent(mActivity, SendTaskReleaseManagerDetailActivity.class);
            }

            idTask = listAdTask.get(position).getId();
            intent.putExtra("id", idTask);
            positionOnClick = position;
            SystemOutClass.syso("eventBus返回的数据idTask传送的数据。。。", idTask);

            // A row is marked read only once. The unread counter for this tab's state is lowered,
            // but never below 0.
            if (listAdTask.get(position).getIs_read() == 0) {
                listAdTask.get(position).setIs_read(1);
                adapterRv.notifyItemChanged(position);
                if (state.equals("1") && GlobalConstants.UN_READ_ING > 0) {
                    GlobalConstants.UN_READ_ING--;
                } else if (state.equals("2") && GlobalConstants.UN_READ_PAUSE > 0) {
                    GlobalConstants.UN_READ_PAUSE--;
                } else if (state.equals("3") && GlobalConstants.UN_READ_FINISH > 0) {
                    GlobalConstants.UN_READ_FINISH--;
                }
            }
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onOperationClick(View view, int position) {
        try {
            // Status 3 or 4 opens the order list, and status 2 opens the task detail.
            if (listAdTask.get(position).getStatus() == 3 || listAdTask.get(position).getStatus() == 4) {
                intent = new Intent(mActivity, SendTaskOrderListActivity.class);
            } else if (listAdTask.get(position).getStatus() == 2) {
                intent = new Intent(mActivity, SendTaskDetailActivity.class);
            }

            idTask = listAdTask.get(position).getId();
            intent.putExtra("id", idTask);
            positionOnClick = position;
            SystemOutClass.syso("eventBus返回的数据idTask传送的数据1111111。。。", idTask);

            if (listAdTask.get(position).getIs_read() == 0) {
                listAdTask.get(position).setIs_read(1);
                adapterRv.notifyItemChanged(position);
                if (state.equals("1") && GlobalConstants.UN_READ_ING > 0) {
                    GlobalConstants.UN_READ_ING--;
                } else if (state.equals("2") && GlobalConstants.UN_READ_PAUSE > 0) {
                    GlobalConstants.UN_READ_PAUSE--;
                } else if (state.equals("3") && GlobalConstants.UN_READ_FINISH > 0) {
                    GlobalConstants.UN_READ_FINISH--;
                }
            }
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        // Set false so that a pull-to-refresh shows only its header, not the loading dialog.
        isFirstLoad = false;
        getApiTaskRvData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is not reset here, because onSuccess already advanced it past the last loaded
        // page.
        isFirstLoad = false;
        getApiTaskRvData();
    }

    //页面更新数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventRefreshTaskList event) {
        // onEvent and onEventList both receive every EventRefreshTaskList, so each one filters by
        // refresh type.
        if (event.getRefreshType().equals(GlobalConstants.AD_REFRESH_TASK_LIST_ORDER_NUM)) {
            // Applied only when the event's task is the last one opened. The size check guards
            // against the list having been reloaded shorter since that click.
            if (listAdTask != null && listAdTask.size() != 0 && idTask == event.getTaskId()) {
                try {
                    SystemOutClass.syso("eventBus返回的数据EventRefreshTaskList。。。", JSON.toJSONString(event));
                    SystemOutClass.syso("eventBus返回的数据idTask。。。", idTask);
                    SystemOutClass.syso("eventBus返回的数据positionOnClick。。。", positionOnClick);
                    SystemOutClass.syso("eventBus返回的数据listAdTask.size()。。。", listAdTask.size());
                    SystemOutClass.syso("eventBus返回的数据positionOnClick<listAdTask.size()。。。", positionOnClick < listAdTask.size());
                    if (positionOnClick < listAdTask.size()) {
                        listAdTask.get(positionOnClick).setTp_order_count(event.getOrderNum());
                        if (null != adapterRv) {
                            adapterRv.notifyItemChanged(positionOnClick);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    //页面更新数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventList(EventRefreshTaskList event) {
        if (event.getRefreshType().equals(GlobalConstants.AD_REFRESH_TASK_LIST)) {
            if (listAdTask != null && adapterRv != null) {
                try {
                    SystemOutClass.syso("eventBus返回的数据EventRefreshTaskList。。。", JSON.toJSONString(event));
                    SystemOutClass.syso("eventBus返回的数据listAdTask.size()。。。", listAdTask.size());
                    SystemOutClass.syso("eventBus返回的数据positionOnClick<listAdTask.size()。。。", positionOnClick < listAdTask.size());
                    // Full reload from page 1. isFirstLoad is set after the call, so only later
                    // loads skip the dialog.
                    page = 1;
                    getApiTaskRvData();
                    isFirstLoad = false;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so events stop reaching this fragment once it
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
