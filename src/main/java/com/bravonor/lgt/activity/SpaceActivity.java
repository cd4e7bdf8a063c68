/*
 * Shows one user's space. It first posts the user id from the intent to fetch that user's profile
 * and set the page title from it, then loads that user's paged task list into the recycler view.
 * The profile is attached to the first list row so the adapter can show it above the tasks.
 * Pull-to-refresh reloads page 1 of the list, load-more requests the current page counter, and
 * onResume fetches the profile again when the viewed user is the logged-in user and their nickname
 * or avatar has changed. Every list change reaches the adapter through a Handler message.
 */
package com.bravonor.lgt.activity;

import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bravonor.lgt.R;
import com.bravonor.lgt.activity.taskdo.DoTaskDetailActivity;
import com.bravonor.lgt.adapter.DoTaskListRvAdapter;
import com.bravonor.lgt.base.BaseActivity;
import com.bravonor.lgt.beanapi.DoTaskListBean;
import com.bravonor.lgt.beanapi.SpaceBean;
import com.bravonor.lgt.beanlocal.BaseEntity;
import com.bravonor.lgt.beanlocal.BaseListEntity;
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
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class SpaceActivity extends BaseActivity implements DoTaskListRvAdapter.MyItemClickListener, OnRefreshListener, OnLoadMoreListener {

    /**
     * Page number of the next list request; it is set back to 1 before a full reload and moves up
     * only after a non-empty page, so after pages 1 and 2 have loaded it holds 3.
     */
    private int page = 1;
    /**
     * Shared with the adapter, which reads it directly, so changes here appear only after the
     * Handler calls notifyDataSetChanged.
     */
    private List<DoTaskListBean> listDoTask;
    private DoTaskListRvAdapter adapterRv;
    /**
     * Only the first list request opens the loading dialog; refresh and load-more use the refresh
     * layout's own indicators.
     */
    private boolean isFirstLoad = true;//是否是刚进入时加载列表数据

    @BindView(R.id.tv_baseTopTitleMiddle)
    TextView tv_baseTopTitleMiddle;
    @BindView(R.id.ll_baseTopTitle)
    LinearLayout llBaseTopTitle;
    @BindView(R.id.view_line)
    View viewLine;

    /**
     * Comes from the "user_id" extra, or 0 when that extra is absent; it is sent both as
     * space_user_id and as tp_user_id.
     */
    private int user_id;
    /**
     * Avatar URL and nickname from the last profile response; onResume compares the logged-in
     * user's current values with these to decide whether to reload.
     */
    private String logoHead = "";
    private String nickName = "";

    @Override
    protected int setLayoutId() {
        return R.layout.baselist;
    }

    @Override
    protected void initView() {
        setBaseListLayout();
        setBaseTopTitle(true, 0, 0, 0, View.GONE);
        llBaseTopTitle.setBackgroundColor(getResources().getColor(R.color.color_FFB21A));
        viewLine.setVisibility(View.GONE);
        tv_baseTopTitleMiddle.setTextColor(getResources().getColor(R.color.white));
    }

    @Override
    protected void initData() {
        listDoTask = new ArrayList<>();
        //初始化智能刷新
        refresh_baseList.setRefreshHeader(new ClassicsHeader(this));//设置头部View样式

        rv_baseList.setLayoutManager(new LinearLayoutManager(this));
        rv_baseList.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));
        adapterRv = new DoTaskListRvAdapter(SpaceActivity.this, listDoTask, true);
        rv_baseList.setAdapter(adapterRv);
        //设置自定义监听
        adapterRv.setItemClickListener(SpaceActivity.this);
        refresh_baseList.setOnRefreshListener(SpaceActivity.this);
        refresh_baseList.setOnLoadMoreListener(SpaceActivity.this);

        // The user id must be read before getApiSpace runs, because both requests send it.
        user_id = getIntent().getIntExtra("user_id", 0);
        page = 1;
        getApiSpace();
    }

    /**
     * Stays true until the first onResume ends, so that first resume does not start a second
     * profile request while initData's request is still running.
     */
    private boolean isOnCreate = true;

    @Override
    protected void onResume() {
        super.onResume();
        // The nickname is checked first, and the avatar is checked only when the nickname is empty
        // or unchanged, so one change leads to just one reload.
        if (user_id == UserManager.getInstance().getUserId() && !isOnCreate
                && UserManager.getInstance().getUserInfo() != null) {
            if (!TextUtils.isEmpty(UserManager.getInstance().getUserInfo().getNickname())
                    && !nickName.equals(UserManager.getInstance().getUserInfo().getNickname())) {
                page = 1;
                getApiSpace();
            } else {
                if (UserManager.getInstance().getUserInfo().getAvatar() != null &&
                        !TextUtils.isEmpty(UserManager.getInstance().getUserInfo().getAvatar().getUrl())
                        && !logoHead.equals(UserManager.getInstance().getUserInfo().getAvatar().getUrl())) {
                    page = 1;
                    getApiSpace();
                }
            }
        }
        isOnCreate = false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_backWhiteBase:
                SpaceActivity.this.finish();
                break;
            // Retrying from the empty view restarts the whole chain, beginning with the profile
            // request.
            case R.id.tv_noDataNext:
                page = 1;
                getApiSpace();
                break;
            default:
                break;
        }
    }

    private SpaceBean spaceBean;

    /**
     * A successful response with state 0 stores the profile and then calls getApiDoTaskRvData. Any
     * other state, and any error, shows the no-network state instead.
     */
    private void getApiSpace() {
        showLoadingDialog();
        int space_user_id = user_id;
        OkGo.post("https://app.backend.example/api/user/space")
                .params("space_user_id", space_user_id)
                .execute(new JsonCallback<BaseEntity<SpaceBean>>() {
                    @Override
                    public void onSuccess(BaseEntity<SpaceBean> entity, Call call, Response response) {
                        dismissLoadingDialog();
                        // This field is null only after unbind has cleared the bindings, so a
                        // response that arrives at that point is dropped before it touches any
                        // views.
                        if (llBaseTopTitle == null) {
                            return;
                        }
                        if (entity != null && entity.state == 0) {
                            tv_baseTopTitleMiddle.setVisibility(View.VISIBLE);
                            // Only non-empty values replace the cached ones, so a blank field in
                            // the response keeps the previous value for the onResume comparison.
                            if (entity.data.getAvatar() != null && !TextUtils.isEmpty(entity.data.getAvatar().getUrl())) {
                                logoHead = entity.data.getAvatar().getUrl();
                            }
                            if (!TextUtils.isEmpty(entity.data.getNickname())) {
                                nickName = entity.data.getNickname();
                            }
                            // On the logged-in user's own space the title uses the "me" string; on
                            // anyone else's it uses the profile nickname.
                            if (UserManager.getInstance().getUserId() == entity.data.getUser_id()) {
                                tv_baseTopTitleMiddle.setText(getResources().getString(R.string.strWhoseSpace, getResources().getString(R.string.strMe)));
                            } else {
                                tv_baseTopTitleMiddle.setText(getResources().getString(R.string.strWhoseSpace, entity.data.getNickname()));
                            }
                            spaceBean = entity.data;
                            getApiDoTaskRvData();
                        } else {
                            setBaseListSetData(false, intNoNetWork, "");
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception exception) {
                        super.onError(call, response, exception);
                        dismissLoadingDialog();
                        setBaseListSetData(false, intNoNetWork, "");
                    }
                });
    }


    /**
     * Created as a field while the activity is being built, so it is tied to the main thread's
     * looper; message 0 is the only one it handles.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                adapterRv.notifyDataSetChanged();
            }
        }
    }
            ;


    /**
     * Requests the current page for this user with an empty search. Page 1 replaces the list
     * contents and later pages are appended to them.
     */
    private void getApiDoTaskRvData() {

        int tp_user_id = user_id;
        if (isFirstLoad) {
            showLoadingDialog();
            isFirstLoad = false;
        }
        OkGo.get("https://app.backend.example/api/tr_task/taskList")
                .params("page", page)
                .params("tp_user_id", tp_user_id)
                .params("search", "")
                .execute(new JsonCallback<BaseListEntity<DoTaskListBean>>() {
                    @Override
                    public void onSuccess(BaseListEntity<DoTaskListBean> entity, Call call, Response response) {
                        dismissLoadingDialog();
                        // Both indicators are stopped because this single method serves refresh,
                        // load-more and the first load.
                        refresh_baseList.finishRefresh();
                        refresh_baseList.finishLoadMore();
                        if (entity != null && entity.data != null) {
                            if (entity.getState() == 0) {
                                if (page == 1) {
                                    listDoTask.clear();
                                }
                                // When page 1 comes back empty, a placeholder row that holds only
                                // the profile is added so the profile still shows. The page number
                                // does not change.
                                if (entity.data.size() == 0) {
                                    if (page == 1) {
                                        if (spaceBean != null) {
                                            DoTaskListBean doTaskListBean = new DoTaskListBean();
                                            doTaskListBean.setSpaceBean(spaceBean);
                                            listDoTask.add(doTaskListBean);
                                        }
                                    } else {
                                        // An empty later page leaves the page number unchanged, so
                                        // the next load-more asks for the same page again.
                                        ToastUtils.showToast(R.string.strNoMoreData);
                                    }
                                } else {
                                    setBaseListSetData(true, 0, "");
                                    List<DoTaskListBean> listBeans = entity.data;
                                    listDoTask.addAll(listBeans);
                                    // The profile goes onto the first row of page 1; with 10 tasks
                                    // returned, item 0 carries both its task and the spaceBean.
                                    if (page == 1 && spaceBean != null) {
                                        listDoTask.get(0).setSpaceBean(spaceBean);
                                    }
                                    SystemOutClass.syso("列表页的数据刷新111111。。。", listDoTask.size());
                                    page++;
                                }
                                // This runs for empty and non-empty results alike, so the cleared
                                // or placeholder list is also redrawn.
                                handler.sendEmptyMessage(0);
                            } else {
                                // Uses the server's message when it has one, and the generic
                                // failure text when it does not.
                                if (TextUtils.isEmpty(entity.getMessage())) {
                                    ToastUtils.showToast(R.string.strRequestFailed);
                                } else {
                                    ToastUtils.showToast(entity.getMessage());
                                }
                            }
                        } else {
                            setBaseListSetData(false, intNoNetWork, "");
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception exception) {
                        super.onError(call, response, exception);
                        refresh_baseList.finishRefresh();
                        refresh_baseList.finishLoadMore();
                        dismissLoadingDialog();
                        ToastUtils.showToast(R.string.strRequestFailed);
                    }
                });
    }

    @Override
    public void onItemClick(View view, int position) {
        // Clicks for which ClickUtils.isFastClick(2000) returns false are ignored.
        if (!ClickUtils.isFastClick(2000)) {
            return;
        }
        // Reuses the inherited intent field. A position that no longer indexes listDoTask throws,
        // and that exception is caught and printed.
        try {
            intent.setClass(this, DoTaskDetailActivity.class);
            int id = listDoTask.get(position).getId();
            intent.putExtra("id", id);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Only the list is reloaded here; the spaceBean from the last profile response is attached
        // to the new page 1.
        page = 1;
        getApiDoTaskRvData();
        isFirstLoad = false;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Asks for whatever page the counter holds, which is already one past the last non-empty
        // page.
        isFirstLoad = false;
        getApiDoTaskRvData();
    }
}
