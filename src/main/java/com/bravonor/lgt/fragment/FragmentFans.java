/*
 * Shows the user's fans as a paged list fetched from the server, and opens a user's space screen
 * when a row is tapped. getApiFansListData is the single loader: resume, retry, pull-to-refresh
 * and load-more set PAGE and isShowLoad, then call it. On success, page 1 replaces the list,
 * non-empty pages are appended and PAGE advances. The loading dialog and the full error view are
 * tied to page-1 loads made while isShowLoad is set.
 */
package com.bravonor.lgt.fragment;

import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.bravonor.lgt.R;
import com.bravonor.lgt.activity.SpaceActivity;
import com.bravonor.lgt.adapter.FansAdapter;
import com.bravonor.lgt.base.BaseFragment;
import com.bravonor.lgt.beanapi.FansBaseBean;
import com.bravonor.lgt.beanapi.FansBean;
import com.bravonor.lgt.beanlocal.BaseEntity;
import com.bravonor.lgt.global.GlobalConstants;
import com.bravonor.lgt.okgo.callback.JsonCallback;
import com.bravonor.lgt.toastutils.ToastUtils;
import com.bravonor.lgt.view.SwipeItemLayout;
import com.lzy.okgo.OkGo;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class FragmentFans extends BaseFragment implements FansAdapter.MyItemClickListener,
        OnRefreshListener, OnLoadMoreListener {

    private FansAdapter mAdapter;
    private List<FansBean> mListFans;
    /**
     * True at first and after a retry; the next page-1 load shows the dialog and clears it, so
     * refreshes and later loads use only the list indicators and toasts.
     */
    private boolean isShowLoad = true;
    /**
     * Next page to request; starts at 1 and advances only after a non-empty page arrives.
     */
    private int PAGE = 1;

    @Override
    public void onResume() {
        super.onResume();
        PAGE = 1;
        getApiFansListData();
    }

    @Override
    public int setLayoutId() {
        return R.layout.baselist;
    }

    @Override
    public void initView() {
        setBaseListLayout();
        mListFans = new ArrayList<>();
        refresh_baseList.setRefreshHeader(new ClassicsHeader(getActivity()));
        rv_baseList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_baseList.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(getActivity()));
        mAdapter = new FansAdapter(getActivity(), mListFans);
        rv_baseList.setAdapter(mAdapter);
        mAdapter.setItemClickListener(this);
        refresh_baseList.setOnRefreshListener(this);
        refresh_baseList.setOnLoadMoreListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_noDataNext:
                isShowLoad = true;
                PAGE = 1;
                getApiFansListData();
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // Opens the space screen for the tapped fan, passing that fan's user_id.
        intent.setClass(getActivity(), SpaceActivity.class);
        intent.putExtra("user_id", mListFans.get(position).getUser_id());
        startActivity(intent);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        isShowLoad = false;
        PAGE = 1;
        getApiFansListData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        isShowLoad = false;
        getApiFansListData();
    }

    /**
     * Refreshes the adapter through the message queue after the success callback has appended
     * rows; only what == 0 is handled.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                mAdapter.notifyDataSetChanged();
            }

        }
    };


    public void getApiFansListData() {
        // Captured once per request so the callbacks use the values from send time: showErrorView
        // is true only for a page-1 load while isShowLoad is set, such as the first load or a
        // retry, and not for refresh or load-more.
        final boolean showErrorView = isShowLoad && PAGE == 1;
        if (showErrorView) {
            showLoadingDialog();
            isShowLoad = false;
        }
        // Example: load-more for page 2 is in flight when pull-to-refresh sets PAGE to 1; the
        // page-2 response carries requestPage 2, which differs from PAGE, so it stops the
        // indicators and returns.
        final int requestPage = PAGE;
        OkGo.<BaseEntity<FansBaseBean>>get("https://app.example/api/user/fansList").
                params("page", PAGE).
                execute(new JsonCallback<BaseEntity<FansBaseBean>>() {

                    @Override
                    public void onSuccess(BaseEntity<FansBaseBean> baseEntity, Call call, Response response) {
                        dismissLoadingDialog();
                        refresh_baseList.finishRefresh();
                        refresh_baseList.finishLoadMore();
                        // A response for a page other than the one now expected is dropped.
                        if (requestPage != PAGE) {
                            return;
                        }
                        // State 0 means success; otherwise the server message is toasted, and the
                        // error view replaces the list only for a showErrorView request.
                        if (null != baseEntity && baseEntity.getState() == 0) {
                            if (PAGE == 1) {
                                mListFans.clear();
                            }

                            // A successful response without a list is handled like a failure: a
                            // toast, plus the error view when showErrorView is set.
                            if (baseEntity.data.getList() != null) {
                                if (baseEntity.data.getList().size() == 0) {
                                    // An empty first page shows the no-data view with a refresh
                                    // action; an empty later page only toasts, and PAGE stays put.
                                    if (PAGE == 1) {
                                        setBaseListSetData(false, intNoData, GlobalConstants.NODATA_REFRESH);//没有数据
                                    } else {
                                        ToastUtils.showToast(R.string.strNoMoreData);
                                    }
                                } else {
                                    setBaseListSetData(true, 0, "");
                                    List<FansBean> listShow = baseEntity.data.getList();
                                    mListFans.addAll(listShow);
                                    handler.sendEmptyMessage(0);
                                    PAGE++;
                                }
                            } else {
                                ToastUtils.showToast(baseEntity.message);
                                if (showErrorView) {
                                    setBaseListSetData(false, intNoNetWork, "");//加载异常
                                }
                            }
                        } else {
                            ToastUtils.showToast(baseEntity.message);
                            if (showErrorView) {
                                setBaseListSetData(false, intNoNetWork, "");//加载异常
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // The dialog and both indicators are stopped before the failure is
                        // reported; PAGE is unchanged, so the next load asks for the same page
                        // again.
                        super.onError(call, response, e);
                        dismissLoadingDialog();
                        refresh_baseList.finishRefresh();
                        refresh_baseList.finishLoadMore();
                        // The error view shows only when isShowLoad was true for a page-1 request; in
                        // every other case a toast is shown.
                        if (showErrorView) {
                            setBaseListSetData(false, intNoNetWork, "");//加载异常
                        } else {
                            ToastUtils.showToast(R.string.strRequestFailed);
                        }
                    }

                });
    }
}
