/*
 * Shows a paged list of system notices from a notice endpoint in a pull-to-refresh list. initView
 * wires the adapter and listeners and loads page 1. Pull-to-refresh and the retry view restart at
 * page 1 through getApiMessageListData, which replaces the list, while load-more calls
 * getApiMessageMoreListData, which appends. Both share PAGE, the next page to request, and move it
 * on only when a page returns items. They also share isShowLoad, which chooses between a loading
 * dialog with a full-screen error state and a lighter toast.
 */
package com.bravonor.lgt.fragment;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bravonor.lgt.R;
import com.bravonor.lgt.activity.WebWannengActivity;
import com.bravonor.lgt.adapter.AdSysNoticeAdapter;
import com.bravonor.lgt.base.BaseFragment;
import com.bravonor.lgt.beanapi.AdSysNoticeBean;
import com.bravonor.lgt.beanlocal.BaseListEntity;
import com.bravonor.lgt.global.GlobalConstants;
import com.bravonor.lgt.okgo.callback.JsonCallback;
import com.bravonor.lgt.toastutils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class FragmentSendTaskSysNotice extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {
    private AdSysNoticeAdapter adpterNotice;
    /**
     * True for the first load and after a retry tap, false once the user pulls to refresh or loads
     * more. While it is true on page 1, a loading dialog is shown and failures replace the list
     * with the error state instead of showing a toast.
     */
    private boolean isShowLoad = true;
    /**
     * Next page number to request, starting at 1; for example, page 1 returns items so this
     * becomes 2, and the next load-more asks for page 2 and moves it to 3.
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
        // The adapter starts with no data; the first fetch fills it.
        adpterNotice = new AdSysNoticeAdapter(getActivity(), null);
        rv_baseList.setAdapter(adpterNotice);
        adpterNotice.bindToRecyclerView(rv_baseList);
        getApiMessageListData();
        adpterNotice.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // Type 1 does nothing, type 3 opens the web page with whatever url the item has,
                // and any other type opens it only when the url is non-empty.
                if(adpterNotice.getItem(i).getType()==1){
                    // type 1 notices are not clickable
                }else if(adpterNotice.getItem(i).getType()==3){
                    Intent intent1 = new Intent(getActivity(), WebWannengActivity.class);
                    intent1.putExtra("url", adpterNotice.getItem(i).getUrl());
                    startActivity(intent1);
                }else if(!TextUtils.isEmpty(adpterNotice.getItem(i).getUrl())){
                    Intent intent1 = new Intent(getActivity(), WebWannengActivity.class);
                    intent1.putExtra("url", adpterNotice.getItem(i).getUrl());
                    startActivity(intent1);
                }

            }
        });
        refresh_baseList.setOnRefreshListener(this);
        refresh_baseList.setOnLoadMoreListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        int viewId=v.getId();
        // Retry from the empty or error view: restores the dialog and full-screen error handling
        // and reloads from page 1.
        if(viewId==R.id.tv_noDataNext){
            isShowLoad = true;
            PAGE=1;
            getApiMessageListData();
        }
    }


    /**
     * Loads page PAGE and replaces the adapter's data rather than appending to it, so each caller
     * resets PAGE to 1 first.
     */
    public void getApiMessageListData(){
        if(isShowLoad&&PAGE==1){
            showLoadingDialog();
        }

        OkGo.<BaseListEntity<AdSysNoticeBean>>get("https://app.example/api/notice/index")
                .params("page",PAGE)
                .execute(new JsonCallback<BaseListEntity<AdSysNoticeBean>>() {
                    @Override
                    public void onSuccess(BaseListEntity<AdSysNoticeBean> adSysNoticeBeanBaseListEntity, Call call, Response response) {
                        dismissLoadingDialog();
                        // Both indicators are stopped because this method serves pull-to-refresh
                        // as well as the first load.
                        refresh_baseList.finishRefresh();
                        refresh_baseList.finishLoadMore();
                        // A state of 0 marks a successful response; a null body or any other state
                        // falls to the failure branch.
                        if(adSysNoticeBeanBaseListEntity!= null&&adSysNoticeBeanBaseListEntity.getState() == 0){
                            List<AdSysNoticeBean> lists = adSysNoticeBeanBaseListEntity.data;
                            if(lists != null && lists.size()>0){
                                PAGE++;
                                // setNewData drops earlier pages, which suits a reload that starts
                                // at page 1.
                                adpterNotice.setNewData(lists);
                                refresh_baseList.setEnableLoadMore(true);
                                setBaseListSetData(true,intNoNetWork,"");
                            }else{
                                // An empty page ends further load-more. On page 1 it means there
                                // are no notices at all, so the empty-data view is shown instead
                                // of a toast.
                                refresh_baseList.finishLoadMoreWithNoMoreData();
                                if(PAGE==1){
                                    setBaseListSetData(false,intNoData,GlobalConstants.NODATA);
                                }else{
                                    ToastUtils.showToast(R.string.strNoMoreData);
                                }
                            }

                        }else{
                            // Only the first, dialog-backed load replaces the list with the error
                            // view; refreshes show a toast and keep the current items.
                            if(isShowLoad&&PAGE==1){
                                setBaseListSetData(false,intNoNetWork,"");
                            }else{
                                ToastUtils.showToast(R.string.strRequestFailed);
                            }

                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        dismissLoadingDialog();
                        refresh_baseList.finishRefresh();
                        refresh_baseList.finishLoadMore();
                        if(isShowLoad&&PAGE==1){
                            setBaseListSetData(false,intNoNetWork,"");
                        }else{
                            ToastUtils.showToast(R.string.strRequestFailed);
                        }
                    }
                });
    }
    /**
     * Fetches the next page and appends it. Unlike the full load it shows no dialog, and a null or
     * non-zero-state response only stops the indicators.
     */
    public void getApiMessageMoreListData(){
        OkGo.<BaseListEntity<AdSysNoticeBean>>get("https://app.example/api/notice/index")
                .params("page",PAGE)
                .execute(new JsonCallback<BaseListEntity<AdSysNoticeBean>>() {
                    @Override
                    public void onSuccess(BaseListEntity<AdSysNoticeBean> adSysNoticeBeanBaseListEntity, Call call, Response response) {
                        refresh_baseList.finishRefresh();
                        refresh_baseList.finishLoadMore();
                        if(adSysNoticeBeanBaseListEntity!= null&&adSysNoticeBeanBaseListEntity.getState() == 0){
                            List<AdSysNoticeBean> lists = adSysNoticeBeanBaseListEntity.data;
                            if(lists != null && lists.size()>0){
                                // PAGE moves on only after a non-empty page, so a failed or empty
                                // request asks for the same page next time.
                                PAGE++;
                                adpterNotice.addData(lists);
                            }else{
                                ToastUtils.showToast(R.string.strNoMoreData);
                            }

                        }

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        refresh_baseList.finishRefresh();
                        refresh_baseList.finishLoadMore();
                        ToastUtils.showToast(R.string.strRequestFailed);
                    }
                });
    }
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A pull gesture already shows its own header, so the dialog and full-screen error are
        // switched off before page 1 is reloaded.
        isShowLoad = false;
        PAGE=1;
        getApiMessageListData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        isShowLoad=false;
        getApiMessageMoreListData();
    }
}
