/*
 * Shows a paged list of the user's friends, topped by a header with the friend count and
 * commission, loaded from Api.api_myfriend. Every load path goes through getApiMyFriendRvData: the
 * initial load, the retry button, pull-to-refresh and load-more. The fields page and isFirstLoad
 * are shared by these callers and the network callback. page names the next page to fetch and
 * moves forward only after a non-empty successful response. A page-1 response clears the list and
 * fills the header; later pages append rows. isFirstLoad decides whether a blocking loading dialog
 * is shown.
 */
package com.bravonor.lgt.activity.taskdo;

import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bravonor.lgt.R;
import com.bravonor.lgt.activity.WebWannengActivity;
import com.bravonor.lgt.adapter.DoMyFriendRvAdapter;
import com.bravonor.lgt.base.BaseActivity;
import com.bravonor.lgt.beanapi.DoMyFriendBean;
import com.bravonor.lgt.beanlocal.BaseEntity;
import com.bravonor.lgt.global.Api;
import com.bravonor.lgt.global.GlobalConstants;
import com.bravonor.lgt.global.SpfKey;
import com.bravonor.lgt.method.StaticMethod;
import com.bravonor.lgt.okgo.callback.JsonCallback;
import com.bravonor.lgt.toastutils.ToastUtils;
import com.bravonor.lgt.utils.Spf;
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

public class DoMyFriendActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    /*当前页码*/
    private int page = 1;
    private DoMyFriendRvAdapter adapterRv;
    /**
     * The adapter is given this same list instance, so adding to or clearing it and then notifying
     * refreshes the rows.
     */
    private List<DoMyFriendBean.MyFriendBean> listAdTask;
    @BindView(R.id.ll_topContent)
    LinearLayout llTopContent;
    @BindView(R.id.tv_myFriend)
    TextView tvMyFriend;
    @BindView(R.id.tv_commissionAmount)
    TextView tvCommissionAmount;

    /**
     * True only for the initial load and the no-data retry; refresh and load-more clear it so
     * their own indicators show instead of the loading dialog.
     */
    private boolean isFirstLoad = true;

    /**
     * This handler is created on the thread that builds the activity, so message 0 runs
     * notifyDataSetChanged on the main thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                adapterRv.notifyDataSetChanged();
            }
        }
    };
    @Override
    protected int setLayoutId() {
        return R.layout.activity_do_my_friend;
    }

    @Override
    protected void initView() {
        setBaseTopTitle(false, 0, R.string.strMyFriend, R.string.strInvitFriend, View.GONE);
        setBaseListLayout();

        // The list must exist before the adapter is built, since the adapter holds this instance.
        listAdTask = new ArrayList<>();

        refresh_baseList.setRefreshHeader(new ClassicsHeader(this));
        rv_baseList.setLayoutManager(new LinearLayoutManager(this));
        rv_baseList.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));
        adapterRv = new DoMyFriendRvAdapter(this, listAdTask);
        rv_baseList.setAdapter(adapterRv);
        refresh_baseList.setOnRefreshListener(this);//刷新
        refresh_baseList.setOnLoadMoreListener(this);//加载更多
    }

    @Override
    protected void initData() {
        getApiMyFriendRvData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_backBlackBase://返回
                finish();
                break;
            case R.id.tv_noDataNext://无数据时点击刷新列表
                // Retrying from the empty view starts again at page 1 and shows the loading dialog
                // again.
                page = 1;
                isFirstLoad = true;
                getApiMyFriendRvData();
                break;
            case R.id.tv_baseTopTitleRight://邀请好友
                intent.setClass(DoMyFriendActivity.this,WebWannengActivity.class);
                // The invite page URL is the stored host plus a fixed path.
                intent.putExtra("url",Spf.getStringSpf(SpfKey.STR_M_HOST)+"/m/apprentice/index");
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // The list is cleared only when page 1 arrives, so old rows stay visible during the
        // refresh.
        page = 1;
        isFirstLoad = false;
        getApiMyFriendRvData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // page already points past the last loaded page. For example, after a first load of 10
        // rows, page is 2, so this fetches page 2.
        isFirstLoad = false;
        getApiMyFriendRvData();
    }

    private void getApiMyFriendRvData() {
        // isFirstLoad is reset right away, so the dialog appears at most once per explicit first
        // load.
        if (isFirstLoad && !isFinishing()) {
            showLoadingDialog();
            isFirstLoad = false;
        }
        OkGo.get(Api.api_myfriend)
                .params("page", page)
                .execute(new JsonCallback<BaseEntity<DoMyFriendBean>>() {
                    @Override
                    public void onSuccess(BaseEntity<DoMyFriendBean> entity, Call call, Response response) {
                        dismissLoadingDialog();
                        // Both indicators are finished because the callback cannot tell whether a
                        // refresh or a load-more started the request.
                        refresh_baseList.finishRefresh();
                        refresh_baseList.finishLoadMore();
                        // A missing entity or payload shows the no-network view, even when rows
                        // from earlier pages are loaded.
                        if (entity == null || entity.data == null) {
                            setBaseListSetData(false, intNoNetWork, "");
                            return;
                        }
                        // State 0 means success; any other state falls to the error branch with
                        // the server message.
                        if (entity.getState() == 0) {
                            if (page == 1) {
                                listAdTask.clear();
                                llTopContent.setVisibility(View.VISIBLE);
                                tvMyFriend.setText(String.valueOf(entity.data.getCount()));
                                tvCommissionAmount.setText(StaticMethod.fenToYuan(entity.data.getCommission()));
                            }
                            // An empty page never advances page. If page 1 brings 10 rows, page
                            // becomes 2; if page 2 is then empty, a toast appears and page stays
                            // 2, so the next load-more asks for page 2 again.
                            if (entity.data.getList().size() == 0) {
                                if (page == 1) {//第一页无数据
                                    setBaseListSetData(false, intNoData, GlobalConstants.NODATA);
                                } else {
                                    ToastUtils.showToast(R.string.strNoMoreData);
                                }
                            } else {
                                setBaseListSetData(true, 0, "");
                                List<DoMyFriendBean.MyFriendBean> list = entity.data.getList();
                                listAdTask.addAll(list);
                                SystemOutClass.syso("刷新数据1111.", listAdTask.size());
                                handler.sendEmptyMessage(0);
                                // Advancing only after rows arrive keeps page in step with what
                                // the list already holds.
                                page++;
                            }
                        } else {
                            // A failed first page replaces the list with the no-network view; a
                            // failed later page keeps the loaded rows and only shows a toast.
                            if (page == 1) {
                                setBaseListSetData(false, intNoNetWork, "");
                            } else {
                                if (TextUtils.isEmpty(entity.getMessage())) {
                                    ToastUtils.showToast(R.string.strRequestFailed);
                                } else {
                                    ToastUtils.showToast(entity.getMessage());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        refresh_baseList.finishRefresh();
                        refresh_baseList.finishLoadMore();
                        dismissLoadingDialog();
                        // Network errors follow the same rule: the error view on page 1, and only
                        // a toast on later pages.
                        if (page == 1) {
                            setBaseListSetData(false, intNoNetWork, "");
                        } else {
                            ToastUtils.showToast(R.string.strRequestFailed);
                        }
                    }

                });
    }

}
