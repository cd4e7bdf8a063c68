/*
 * Lists the orders of one state for one task as a paged, pull-to-refresh list and opens an order's
 * detail screen on item click. initView reads the state and task id from the arguments, and
 * initData makes the first request. Later reloads come from pull-to-refresh, load-more, the retry
 * control, the page becoming visible and, for states 0 and 1, onResume. All of them go through
 * getOrderListDataApi, which shares page, isFirstLoad and a per-type in-flight flag that drops
 * calls while a request for that type is pending. isOncreat stays true until the first response or
 * error, which keeps the visibility and resume paths from fetching before the first load has
 * finished.
 */
package com.bravonor.lgt.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.bravonor.lgt.R;
import com.bravonor.lgt.activity.tasksend.SendTaskOrderDetailNewActivity;
import com.bravonor.lgt.activity.tasksend.SendTaskOrderListActivity;
import com.bravonor.lgt.adapter.AdOrderListAdapter;
import com.bravonor.lgt.base.BaseFragment;
import com.bravonor.lgt.beanapi.OrderBean;
import com.bravonor.lgt.beanlocal.BaseListEntity;
import com.bravonor.lgt.global.GlobalConstants;
import com.bravonor.lgt.okgo.callback.JsonCallback;
import com.bravonor.lgt.toastutils.ToastUtils;
import com.bravonor.lgt.utils.ClickUtils;
import com.bravonor.lgt.view.SwipeItemLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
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

/**
 * 广告订单子类
 */
public class FragmentSendTaskOrderChild extends BaseFragment implements AdOrderListAdapter.MyItemClickListener, OnRefreshListener, OnLoadMoreListener {

    /**
     * Backing list shared with the adapter; a page-1 response clears it and every non-empty page
     * is appended to it.
     */
    private List<OrderBean> listAdOrder;

    /**
     * Order state sent as the type parameter; initView replaces the default with the state
     * argument, and it is also written as an int to GlobalConstants.SEND_MY_ORDER_TYPE whenever
     * the page becomes visible.
     */
    private String type = "1";
    /**
     * In-flight flag keyed by type: set before a request and cleared in both callbacks, so a call
     * made while one is pending returns at once.
     */
    private Map<String, Boolean> isLoading = new HashMap<>();
    private AdOrderListAdapter mAdapter;
    /**
     * When true the next request shows the loading dialog and clears it; refresh, load-more and
     * resume set it false for quiet reloads.
     */
    private boolean isFirstLoad = true;
    private int page = 1;
    /**
     * True until the first response or error arrives; setUserVisibleHint and onResume fetch only
     * once it is false.
     */
    private boolean isOncreat = true;
    /**
     * The adapter refresh is posted as message 0 and runs when this handler processes it, after
     * the new rows have been added.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                mAdapter.notifyDataSetChanged();
            }
        }
    };
    private Activity activity;
    private int idTask;

    public FragmentSendTaskOrderChild() {

    }

    /**
     * Keeps the given activity; when none was given, getOrderListDataApi falls back to
     * getActivity().
     */
    @SuppressLint("ValidFragment")
    public FragmentSendTaskOrderChild(Activity activity) {
        this.activity = activity;

    }

    @Override
    public int setLayoutId() {
        return R.layout.baselist;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the page is shown it records its type globally and, after the first load,
        // reloads page 1 with the loading dialog.
        if (isVisibleToUser) {
            if (!TextUtils.isEmpty(type)) {
                GlobalConstants.SEND_MY_ORDER_TYPE = Integer.parseInt(type);
            }

            if (!isOncreat) {
                page = 1;
                isFirstLoad = true;
                getOrderListDataApi();
            }
        }
    }

    @Override
    public void initView() {
        setBaseListLayout();
        // The arguments must carry the state string; the task id defaults to 0. Both go into every
        // request.
        type = getArguments().getString("state");
        idTask = getArguments().getInt("id", 0);
        listAdOrder = new ArrayList<>();
        refresh_baseList.setRefreshHeader(new ClassicsHeader(getActivity()));
        rv_baseList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Adds SwipeItemLayout's touch listener so rows can be swiped.
        rv_baseList.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(getActivity()));

        mAdapter = new AdOrderListAdapter(getActivity(), listAdOrder, type);
        rv_baseList.setAdapter(mAdapter);
        mAdapter.setItemClickListener(this);
        refresh_baseList.setOnRefreshListener(this);
        refresh_baseList.setOnLoadMoreListener(this);
    }

    @Override
    public void initData() {
        // First request, made while isFirstLoad is still true, so the loading dialog appears.
        getOrderListDataApi();
    }

    @Override
    public void onClick(View v) {
        if (v.getId()== R.id.tv_noDataNext){
            page = 1;
            isFirstLoad = true;
            getOrderListDataApi();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isOncreat) {
            // Only states 0 and 1 reload on resume, quietly and from page 1.
            if (type.equals("1") || type.equals("0")) {
                page = 1;
                isFirstLoad = false;
                getOrderListDataApi();
            }
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

        isFirstLoad = false;
        page = 1;
        getOrderListDataApi();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Keeps page, which the last non-empty response already advanced.
        isFirstLoad = false;
        getOrderListDataApi();
    }

    private void getOrderListDataApi() {
        // The type is captured at call time so the callbacks clear the same key that was set here.
        final String finalType = type;
        if (isLoading.containsKey(finalType) && isLoading.get(finalType)) {
            return;
        }
        isLoading.put(finalType, true);
        if (activity == null) {
            activity = getActivity();
        }
        // The dialog is skipped when the host activity is finishing.
        if (isFirstLoad && (!activity.isFinishing())) {
            showLoadingDialog();
            isFirstLoad = false;
        }
        // Sends page, type and task_id as GET parameters; for example page 2 of state 1 for task 7
        // sends page=2, type=1 and task_id=7.
        GetRequest getRequest = (GetRequest) ((GetRequest) OkGo.get("https://app.example/api/tp_task_order/taskOrderList")
                .params("page", page))
                .params("type", type)
                .params("task_id",idTask);
        getRequest.execute(new JsonCallback<BaseListEntity<OrderBean>>() {

            @Override
            public void onSuccess(BaseListEntity<OrderBean> model, Call call, Response response) {
                refresh_baseList.finishRefresh();
                refresh_baseList.finishLoadMore();
                // Any response marks the first load as done, which enables the visibility and
                // resume reloads.
                isOncreat = false;
                dismissLoadingDialog();
                if (model.getState() == 0) {
                    // For states 0 and 1 the host SendTaskOrderListActivity is asked to reload its
                    // order counts.
                    if (type.equals("1") || type.equals("0")) {
                        if(activity!=null) {
                            if (activity instanceof SendTaskOrderListActivity) {
                                ((SendTaskOrderListActivity) activity).getApiTaskOrderNum();
                            }
                        }
                    }
                    // A page-1 response replaces the earlier rows.
                    if (page == 1) {
                        listAdOrder.clear();
                    }

                    // Empty result: a placeholder with refresh wording on page 1, a toast
                    // otherwise; page is not advanced.
                    if (model.data.size() == 0 ) {
                        if(page==1) {
                            setBaseListSetData(false,intNoData,GlobalConstants.NODATA_REFRESH);
                        }else {
                            ToastUtils.showToast(R.string.strNoMoreData);
                        }
                    } else {

                        setBaseListSetData(true,0,"");
                        List<OrderBean> data = model.data;
                        listAdOrder.addAll(data);
                        // page advances only after rows are added, so the next load-more requests
                        // the following page.
                        handler.sendEmptyMessage(0);
                        page++;
                    }
                } else {
                    // Non-zero state: an error placeholder on page 1, otherwise a toast with the
                    // server message, or a generic failure text when that message is empty.
                    if(page==1) {
                        setBaseListSetData(false,intNoNetWork,"");
                    }else {
                        if (TextUtils.isEmpty(model.getMessage())) {
                            ToastUtils.showToast(R.string.strRequestFailed);
                        } else {
                            ToastUtils.showToast(model.getMessage());
                        }
                    }
                }
                // Cleared last, so a new request for this type is allowed once this response has
                // been handled.
                isLoading.put(finalType, false);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                dismissLoadingDialog();
                isOncreat = false;
                refresh_baseList.finishRefresh();
                refresh_baseList.finishLoadMore();
                if(page==1) {
                    setBaseListSetData(false,intNoNetWork,"");
                }else {
                    ToastUtils.showToast(R.string.strRequestFailed);

                }
                // Also cleared on error; without it, no further request for this type could start.
                isLoading.put(finalType, false);
            }
        });
    }

    @Override
    public void onItemClick(View itemView, int position) {
        // Continues only when ClickUtils.isFastClick() returns true.
        if (!ClickUtils.isFastClick()) return;
        try{
            // intent comes from BaseFragment; the order's id is passed as the id extra. Any
            // exception, such as a position outside listAdOrder, is printed and the click is
            // dropped.
            intent.setClass(activity, SendTaskOrderDetailNewActivity.class);
            intent.putExtra("id",listAdOrder.get(position).getId());
            startActivity(intent);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Activity activity = this.activity;
    }
}
