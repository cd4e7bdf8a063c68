/*
 * Shows a pull-to-refresh, paged list of message items fetched from the message index endpoint,
 * and opens an item's url when it is tapped. initView wires the refresh layout and adapter and
 * starts the first request. Pull-to-refresh and the retry control restart from page 1 through
 * getApiMessageListData, which replaces the adapter data, while load-more calls
 * getApiMessageMoreListData, which appends. Both share PAGE, the next page to fetch, which
 * advances only after a non-empty response; isShowLoad, together with PAGE, chooses between the
 * loading dialog with placeholders and quiet toasts.
 */
package com.bravonor.lgt.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bravonor.lgt.R;
import com.bravonor.lgt.adapter.AdMsgCenterAdapter;
import com.bravonor.lgt.base.BaseFragment;
import com.bravonor.lgt.beanapi.AdMsgCenterBean;
import com.bravonor.lgt.beanlocal.BaseListEntity;
import com.bravonor.lgt.global.GlobalConstants;
import com.bravonor.lgt.okgo.callback.JsonCallback;
import com.bravonor.lgt.toastutils.ToastUtils;
import com.bravonor.lgt.utils.SystemOutClass;
import com.bravonor.lgt.utils.UriUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class FragmentSendTaskMsgCenter extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {

    private AdMsgCenterAdapter adpterMsg;
    /**
     * True for the first load and for the retry control; refresh and load-more set it false, so
     * they show no loading dialog and report failures by toast.
     */
    private boolean isShowLoad = true;
    /**
     * Next page to request. Example: page 1 returns items, so PAGE becomes 2 and the next
     * load-more asks for page 2.
     */
    private int PAGE = 1;

    @Override
    public int setLayoutId() {
        return R.layout.baselist;
    }

    @Override
    public void initView() {
        setBaseListLayout();
        refresh_baseList.setRefreshHeader(new ClassicsHeader(getActivity()));
        rv_baseList.setLayoutManager(new LinearLayoutManager(getActivity()));
        adpterMsg = new AdMsgCenterAdapter(getActivity(), null);
        rv_baseList.setAdapter(adpterMsg);
        adpterMsg.bindToRecyclerView(rv_baseList);

        refresh_baseList.setOnRefreshListener(this);
        refresh_baseList.setOnLoadMoreListener(this);
        // Runs with isShowLoad true and PAGE 1, so the very first fetch shows the loading dialog.
        getApiMessageListData();
    }
    @Override
    public void onClick(View v) {
        // Resets to the first-load state and fetches page 1 again, with the dialog.
        if (v.getId() == R.id.tv_noDataNext) {
            isShowLoad = true;
            PAGE = 1;
            getApiMessageListData();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // PAGE is not reset, so the page after the last non-empty one is requested.
        isShowLoad = false;
        getApiMessageMoreListData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        isShowLoad = false;
        PAGE = 1;
        getApiMessageListData();
    }


    public void getApiMessageListData() {
        // The dialog appears only for a visible first-page load; a pull-to-refresh relies on the
        // refresh header instead.
        if (isShowLoad && PAGE == 1) {
            showLoadingDialog();
        }

        GetRequest getRequest = (GetRequest) OkGo.get("https://app.example/api/message/index")
                .params("page", PAGE);

        getRequest.execute(new JsonCallback<BaseListEntity<AdMsgCenterBean>>() {
            @Override
            public void onSuccess(BaseListEntity<AdMsgCenterBean> model, Call call, Response response) {
                dismissLoadingDialog();
                // finishRefresh runs whatever the outcome, so the pull header never keeps
                // spinning.
                refresh_baseList.finishRefresh();
                if (model != null && model.getState() == 0) {
                    List<AdMsgCenterBean> dataList = model.data;
                    if (dataList != null&& dataList.size()>0) {
                        // The page is advanced before the data is replaced, so a following
                        // load-more asks for page 2.
                        PAGE = PAGE + 1;
                        // setNewData replaces rather than appends, matching a restart from page 1.
                        adpterMsg.setNewData(dataList);
                        refresh_baseList.setEnableLoadMore(true);
                        setBaseListSetData(true,0,"");

                        // The click listener is installed again after every non-empty first-page
                        // response; it hands the item's url to UriUtil only when the url is
                        // non-empty.
                        adpterMsg.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                                SystemOutClass.syso("万能加棉的url。。。",dataList.get(position).getUrl());
                                if(!TextUtils.isEmpty(dataList.get(position).getUrl())){
                                    UriUtil.parse(dataList.get(position).getUrl(),null,getActivity());
                                }
                            }
                        });

                    } else {
                        // An empty first page turns off further load-more; PAGE still equal to 1
                        // means nothing was ever loaded, so the no-data placeholder is shown,
                        // otherwise only a no-more-data toast.
                        refresh_baseList.finishLoadMoreWithNoMoreData();
                        if (PAGE == 1) {
                            setBaseListSetData(false,intNoData,GlobalConstants.NODATA);
                        } else {
                            ToastUtils.showToast(R.string.strNoMoreData);
                        }
                    }
                } else {
                    // A null model or non-zero state is handled like a network error: a
                    // placeholder on a visible first load, a toast otherwise.
                    if (isShowLoad && PAGE == 1) {
                        setBaseListSetData(false,intNoNetWork,"");
                    } else {
                        ToastUtils.showToast(R.string.strRequestFailed);
                    }
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // The dialog and refresh header are closed on error too, then the same
                // placeholder-or-toast choice is made.
                dismissLoadingDialog();
                refresh_baseList.finishRefresh();
                if (isShowLoad && PAGE == 1) {
                    setBaseListSetData(false,intNoNetWork,"");
                } else {
                    ToastUtils.showToast(R.string.strRequestFailed);
                }
            }
        });
    }




    /**
     * Fetches the page named by PAGE and appends it, without the loading dialog or placeholders; a
     * non-zero state changes nothing, so PAGE stays put.
     */
    public void getApiMessageMoreListData() {
        GetRequest getRequest = (GetRequest) OkGo.get("https://app.example/api/message/index")
                .params("page", PAGE);
        getRequest.execute(new JsonCallback<BaseListEntity<AdMsgCenterBean>>() {
            @Override
            public void onSuccess(BaseListEntity<AdMsgCenterBean> model, Call call, Response response) {
                // finishLoadMore ends the footer animation whatever the result.
                refresh_baseList.finishLoadMore();
                if (model != null && model.getState() == 0) {
                    List<AdMsgCenterBean> data = model.data;
                    if (data != null && data.size() > 0) {
                        // Advances only after a non-empty page, so the same page is asked again if
                        // this one was empty or failed.
                        PAGE = PAGE + 1;
                        adpterMsg.addData(data);
                    } else {
                        // Load-more stays enabled here, so another pull requests this same page
                        // again.
                        ToastUtils.showToast(R.string.strNoMoreData);
                    }
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                refresh_baseList.finishLoadMore();
                ToastUtils.showToast(R.string.strRequestFailed);
            }
        });
    }

    /**
     * Left empty; the first fetch starts from initView.
     */
    @Override
    public void initData() {

    }
}
