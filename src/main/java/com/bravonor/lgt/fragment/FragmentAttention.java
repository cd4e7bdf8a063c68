/*
 * Shows a paged list of users fetched from a remote list endpoint, with pull-to-refresh and
 * load-more; tapping a row opens SpaceActivity with that row's attention id as user_id. initView
 * must run before any fetch, because the response callbacks write into the list, adapter and
 * refresh layout it sets up. Refresh, becoming visible, the retry button and resuming once
 * isShowLoad is false each reset PAGE to 1 before fetching; load-more keeps PAGE, which already
 * names the next page. isShowLoad decides whether a failure shows the loading dialog and a
 * full-screen error view or only a toast.
 */
package com.bravonor.lgt.fragment;

import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.bravonor.lgt.R;
import com.bravonor.lgt.activity.SpaceActivity;
import com.bravonor.lgt.adapter.AttentionAdapter;
import com.bravonor.lgt.base.BaseFragment;
import com.bravonor.lgt.beanapi.AttentionBaseBean;
import com.bravonor.lgt.beanapi.AttentionBean;
import com.bravonor.lgt.beanlocal.BaseEntity;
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
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class FragmentAttention extends BaseFragment implements OnRefreshListener, OnLoadMoreListener, AttentionAdapter.MyItemClickListener {
    /**
     * Starts true and is cleared by refresh, load-more and every reply that is not dropped; only
     * the retry button sets it back to true.
     */
    private boolean isShowLoad = true;
    /**
     * Next page to request. For example, after page 1 returns rows PAGE becomes 2, so load-more
     * asks for page 2, while a refresh sets it back to 1.
     */
    private int PAGE = 1;
    private AttentionAdapter mAdapter;
    /**
     * Shared with the adapter by reference, so clear and addAll here change the rows once
     * notifyDataSetChanged runs.
     */
    private List<AttentionBean> mListFans;

    @Override
    public int setLayoutId() {
        return R.layout.baselist;
    }

    @Override
    public void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        SystemOutClass.syso("参数参数参数!isShowLoad。。。。。。", !isShowLoad);
        // Skips the first resume, when isShowLoad is still true, so the initial load is not
        // doubled; setUserVisibleHint can still fetch in the same pass.
        if (!isShowLoad) {
            PAGE = 1;
            getApiAttentionListData();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        SystemOutClass.syso("参数参数参数isVisibleToUser。。。。。。", isVisibleToUser);

        if (isVisibleToUser) {
            PAGE = 1;
            getApiAttentionListData();
        }
    }

    @Override
    public void initView() {
        setBaseListLayout();
        mListFans = new ArrayList<>();
        refresh_baseList.setRefreshHeader(new ClassicsHeader(getActivity()));
        rv_baseList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_baseList.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(getActivity()));
        mAdapter = new AttentionAdapter(getActivity(), mListFans);
        rv_baseList.setAdapter(mAdapter);
        mAdapter.setItemClickListener(this);
        refresh_baseList.setOnRefreshListener(this);
        refresh_baseList.setOnLoadMoreListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Setting isShowLoad back to true brings the loading dialog back, and a failed page 1
            // shows the error view again instead of a toast.
            case R.id.tv_noDataNext:
                isShowLoad = true;
                PAGE = 1;
                getApiAttentionListData();
                break;
        }
    }

    /**
     * 点击条目
     */
    @Override
    public void onItemClick(View view, int postion) {
        intent.setClass(getActivity(), SpaceActivity.class);
        // postion indexes mListFans directly, which lines up with the adapter rows because both
        // use the same list.
        intent.putExtra("user_id", mListFans.get(postion).getAttention_id());
        startActivity(intent);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // With isShowLoad false no loading dialog opens, and a failure shows only a toast.
        isShowLoad = false;
        PAGE = 1;
        getApiAttentionListData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        isShowLoad = false;
        getApiAttentionListData();
    }

    public void getApiAttentionListData() {
        if (isShowLoad && PAGE == 1) {
            showLoadingDialog();
        }
        SystemOutClass.syso("参数参数参数PAGE1111111.....", PAGE);
        // Captured when the request is sent. For example, if load-more sends page 3 and a refresh
        // then sets PAGE to 1, the page-3 reply gives 3 != 1 and is dropped.
        final int requestPage = PAGE;
        OkGo.get("https://app.example/api/user/attentionList")
                .params("page", PAGE)
                .execute(new JsonCallback<BaseEntity<AttentionBaseBean>>() {
                    @Override
                    public void onSuccess(BaseEntity<AttentionBaseBean> baseEntity, Call call, Response response) {
                        dismissLoadingDialog();
                        // Both indicators are stopped before the stale check, so a dropped reply
                        // still ends the spinner.
                        refresh_baseList.finishRefresh();
                        refresh_baseList.finishLoadMore();
                        // A response for a page other than the one now expected is dropped.
                        if (requestPage != PAGE) {
                            return;
                        }
                        // Only state 0 counts as success; any other state falls through to the
                        // toast branch.
                        if (baseEntity != null && baseEntity.getState() == 0) {
                            SystemOutClass.syso("参数参数参数PAGE.....", requestPage);
                            if (requestPage == 1) {
                                // Old rows stay on screen until a page-1 reply actually replaces
                                // them.
                                mListFans.clear();
                            }
                            if (baseEntity.data.getList() != null) {
                                if (baseEntity.data.getList().size() == 0) {
                                    // An empty first page shows the no-data view; an empty later
                                    // page only toasts, and PAGE stays the same, so the next
                                    // load-more asks for that page again.
                                    if (PAGE == 1) {
                                        setBaseListSetData(false, intNoData, GlobalConstants.NODATA_REFRESH);
                                    } else {
                                        ToastUtils.showToast(R.string.strNoMoreData);
                                    }
                                } else {
                                    setBaseListSetData(true, 0, "");
                                    List<AttentionBean> list = baseEntity.data.getList();
                                    mListFans.addAll(list);
                                    // Message 0 makes the handler redraw every row.
                                    handler.sendEmptyMessage(0);
                                    // PAGE advances only after a non-empty page has been appended.
                                    PAGE++;
                                }
                            } else {
                                ToastUtils.showToast(baseEntity.message);
                                // A null list is handled like a failed state: the server message
                                // is toasted, and the error view appears only during a
                                // dialog-backed first load.
                                if (isShowLoad && PAGE == 1) {
                                    setBaseListSetData(false, intNoNetWork, "");
                                }
                            }
                        } else {
                            ToastUtils.showToast(baseEntity.message);
                            if (isShowLoad && PAGE == 1) {
                                setBaseListSetData(false, intNoNetWork, "");
                            }
                        }
                        // A dropped stale reply returns before this line, so it leaves isShowLoad
                        // as it was.
                        isShowLoad = false;
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        dismissLoadingDialog();
                        refresh_baseList.finishRefresh();
                        refresh_baseList.finishLoadMore();
                        // Uses requestPage rather than PAGE, so a failed later page only toasts
                        // even if PAGE has since been reset to 1.
                        if (isShowLoad && requestPage == 1) {
                            setBaseListSetData(false, intNoNetWork, "");
                        } else {
                            ToastUtils.showToast(R.string.strRequestFailed);
                        }
                        isShowLoad = false;
                    }
                });
    }

    /**
     * Created with the no-argument constructor, so it is bound to the looper of the thread that
     * constructs the fragment.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    mAdapter.notifyDataSetChanged();
                    break;
            }
        }
    };
}
