/*
 * A fragment that shows a paged task list with pull-to-refresh, filtered by the is_simple and
 * is_high_price flags given at construction, by a sort order picked from three tabs, and by task
 * types ticked in a drop-down panel. initView wires the adapters and listeners and fetches the
 * type list. Requests for the task list come from visibility, initData, the tabs, the panel's
 * confirm button, refresh and load-more. getApiDoTaskRvData joins the ticked types into one
 * string, sends page, order and flags, and drops any reply that is not for the newest request. A
 * good reply replaces the rows on page 1 or appends them and advances the page; an empty or failed
 * reply shows an empty-state layout on page 1 or a toast on later pages.
 */
package com.bravonor.lgt.fragment.taskdof;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bravonor.lgt.R;
import com.bravonor.lgt.activity.taskdo.DoTaskDetailActivity;
import com.bravonor.lgt.adapter.DoTaskListRvAdapter;
import com.bravonor.lgt.adapter.DoTaskTypeRvAdapter;
import com.bravonor.lgt.base.BaseFragment;
import com.bravonor.lgt.beanapi.AdTaskReleaseBean;
import com.bravonor.lgt.beanapi.DoTaskListBean;
import com.bravonor.lgt.beanlocal.BaseListEntity;
import com.bravonor.lgt.global.GlobalConstants;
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
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 接任务的头页面
 * <p>
 * 1.调用时传参数是否是轻松做和加急做分类
 */
public class FragmentDoTaskListChild extends BaseFragment implements OnRefreshListener, OnLoadMoreListener, DoTaskListRvAdapter.MyItemClickListener {


    /**
     * List inside the drop-down panel that shows the task types; its layout manager and adapter
     * are set only once the type list reply succeeds.
     */
    @BindView(R.id.gv_typeDoTask)
    RecyclerView gvTypeDoTask;


    //列表的适配器
    private DoTaskListRvAdapter adapterRv;
    //任务列表的类型
    private List<AdTaskReleaseBean.TypeListBean> listType;
    /**
     * Created once, in the first successful type list reply, over listType; it draws each type's
     * ticked state.
     */
    private DoTaskTypeRvAdapter adapterType;
    /**
     * drawableTop is the down arrow shown while the panel is closed, drawableBottom the up arrow
     * while it is open; initView sets their bounds because setCompoundDrawables draws nothing
     * without bounds.
     */
    private Drawable drawableTop, drawableBottom;
    @BindView(R.id.tv_typeDoTask)
    TextView tvTypeDoTask;
    @BindView(R.id.tv_typeDefault)
    TextView tvTypeDefault;
    @BindView(R.id.tv_typeNew)
    TextView tvTypeNew;
    @BindView(R.id.tv_typePrice)
    TextView tvTypePrice;
    @BindView(R.id.tv_typeReset)
    TextView tvTypeReset;
    @BindView(R.id.tv_typeOk)
    TextView tvTypeOk;
    /**
     * Overlay shown and hidden together with the panel; tapping it goes through the same toggle as
     * the title.
     */
    @BindView(R.id.tv_touMing)
    TextView tvTouMing;


    //type 下拉列表 中已选中的类型
    private List<AdTaskReleaseBean.TypeListBean> listTypeClick = new ArrayList<>();

    /**
     * listDoTask 接口请求列表任务数据
     */
    private List<DoTaskListBean> listDoTask;
    /**
     * Sort code sent as "order": 0 for the default tab, 1 for the newest tab, 2 for the price tab.
     */
    private int order = 0;
    /**
     * Next page to request; set back to 1 for a fresh load and raised only after a successful,
     * non-empty page.
     */
    private int page = 1;
    // Incremented for each task list request; only the reply to the latest one is applied.
    private int requestSeq = 0;


    /**
     * type 类型，用逗号分隔
     */
    private String type;

    /**
     * isFirstLoad 是否是第一次加载数据，
     * isMoreLoad  是否是加载更多数据
     * <p>
     * isShowType 下拉类型列表是否显示
     */
    private boolean isFirstLoad = true;
    /**
     * Set by onLoadMore so that an empty later page gives one "no more data" toast, after which it
     * is cleared.
     */
    private boolean isMoreLoad = false;
    /**
     * Tracks whether llType is currently visible, so the title tap and setIsShowClose know which
     * way to toggle.
     */
    private boolean isShowType = false;

    /**
     * Null when the no-argument constructor was used; each method that needs it falls back to
     * getActivity().
     */
    private Activity activity;

    private FragmentDoTaskList doTaskList;
    /**
     * On message 0 it redraws the task list; the success callback posts this after appending rows.
     * The handler runs on the looper of the thread that builds the fragment.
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
     * 是否是轻松做，
     */
    private int is_simple;
    /**
     * 1 selects the urgent category; it is sent with every task request and, in
     * setUserVisibleHint, it is checked before is_simple when picking the analytics event.
     */
    private int is_high_price;


    /**
     * The lint suppression is needed because Android rebuilds fragments through the no-argument
     * constructor, which leaves these four fields at null or 0.
     */
    @SuppressLint("ValidFragment")
    public FragmentDoTaskListChild(Activity activity, FragmentDoTaskList doTaskList, int is_simple, int is_high_price) {
        this.activity = activity;
        this.is_simple = is_simple;
        this.is_high_price = is_high_price;
        this.doTaskList = doTaskList;
    }



    /**
     * Used when the framework recreates the fragment; is_simple and is_high_price stay 0, so
     * requests ask for the normal category.
     */
    public FragmentDoTaskListChild() {

    }


    /**
     * Closes the panel only if it is open: it restores the down arrow and the grey title colour.
     * If the panel is already closed it does nothing. The confirm button calls it after starting
     * the reload.
     */
    public void setIsShowClose() {
        if (isShowType) {
            isShowType = false;
            tvTypeDoTask.setCompoundDrawables(null, null, drawableTop, null);
            llType.setVisibility(View.GONE);
            tvTouMing.setVisibility(View.GONE);
            tvTypeDoTask.setTextColor(activity.getResources().getColor(R.color.color_333333));
        }
    }



    /**
     * Runs once the views are bound. It only fetches the type list; the task list is loaded from
     * initData, from setUserVisibleHint or from a click.
     */
    @Override
    public void initView() {
        if (activity == null) {
            activity = getActivity();
        }
        setBaseListLayout();
        drawableTop = getResources().getDrawable(R.mipmap.dropdown);
        drawableTop.setBounds(0, 0, drawableTop.getMinimumWidth(),
                drawableTop.getMinimumHeight());
        drawableBottom = getResources().getDrawable(R.mipmap.dropup);
        drawableBottom.setBounds(0, 0, drawableBottom.getMinimumWidth(),
                drawableBottom.getMinimumHeight());

        // listDoTask is created here, so it stays null until initView runs, and setUserVisibleHint
        // skips loading before then.
        listDoTask = new ArrayList<>();
        refresh_baseList.setRefreshHeader(new ClassicsHeader(getActivity()));
        rv_baseList.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Lets rows built with SwipeItemLayout respond to swipe gestures inside this list.
        rv_baseList.addOnItemTouchListener(new
                SwipeItemLayout.OnSwipeItemTouchListener(getActivity()));


        adapterRv = new DoTaskListRvAdapter(getActivity(), listDoTask, false);
        rv_baseList.setAdapter(adapterRv);
        adapterRv.setItemClickListener(this);
        refresh_baseList.setOnRefreshListener(this);
        refresh_baseList.setOnLoadMoreListener(this);

        // Every filter, sort and overlay view routes to this fragment's onClick.
        tvTypeDoTask.setOnClickListener(this);
        tvTypeDefault.setOnClickListener(this);
        tvTypeNew.setOnClickListener(this);
        tvTypePrice.setOnClickListener(this);
        tvTypeReset.setOnClickListener(this);
        tvTypeOk.setOnClickListener(this);
        tvTouMing.setOnClickListener(this);


        // Highlights the default tab to match the initial order of 0.
        tvTypeDefault.setTextColor(getResources().getColor(R.color.color_FFB21A));
        tvTypeDefault.setBackground(activity.getResources().getDrawable(R.drawable.shape_solidffb21b_raduis360dp));

        // If this request fails, listType stays null, and a tap on the title or overlay retries
        // it.
        getApiTypeTask();
    }


    /**
     * Each time the page becomes visible, it reloads page 1 with the loading dialog if the list is
     * still empty, then logs one analytics event: urgent first, then easy, otherwise normal.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            //显示要做的事情
            if (listDoTask != null && listDoTask.size() == 0) {
                page = 1;
                isFirstLoad = true;
                getApiDoTaskRvData();
            }
            if (activity == null) {
                activity = getActivity();
            }
            // The fragment may not be attached yet, so the analytics call is skipped rather than
            // used without a context.
            if (activity == null) {
                return;
            }
            if (is_high_price == 1) {//加急
                MobclickAgent.onEvent(activity, activity.getResources().getString(R.string.eventTaskEventID), activity.getResources().getString(R.string.eventTaskHigh));
            } else if (is_simple == 1) {//轻松
                MobclickAgent.onEvent(activity, activity.getResources().getString(R.string.eventTaskEventID), activity.getResources().getString(R.string.eventTaskEasy));
            } else {//普通
                MobclickAgent.onEvent(activity, activity.getResources().getString(R.string.eventTaskEventID), activity.getResources().getString(R.string.eventTask));
            }
        }
    }

    //获取任务类型的数据api
    private void getApiTypeTask() {
        showLoadingDialog();
        OkGo.get("https://api.example/api/tr_task/typeList")
                .execute(new JsonCallback<BaseListEntity<AdTaskReleaseBean.TypeListBean>>() {
                    @Override
                    public void onSuccess(BaseListEntity<AdTaskReleaseBean.TypeListBean> typeListBeanBaseListEntity, Call call,
                                          Response response) {
                        dismissLoadingDialog();

                        // State 0 with non-null data counts as success; anything else shows the
                        // server message.
                        if (typeListBeanBaseListEntity.state == 0 && typeListBeanBaseListEntity.data != null) {
                            // Only the first reply is kept, so a later call reuses the same list
                            // objects and their ticked flags; the click listener and the list's
                            // adapter are set again on every success.
                            if (listType == null) {
                                listType = typeListBeanBaseListEntity.data;
                            }


                            if (adapterType == null) {
                                adapterType = new DoTaskTypeRvAdapter(activity, listType);
                            }
                            adapterType.setItemClickListener(new DoTaskTypeRvAdapter.MyItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position) {
                                    if (listType == null) {
                                        return;
                                    }
                                    // Tapping toggles the item's flag and keeps listTypeClick in
                                    // step. The order of listTypeClick is the order of tapping, so
                                    // ticking A and then B sends "a,b".
                                    if (listType.get(position).isClick()) {
                                        //如果已经选择  再点 仍是取消选择
                                        listType.get(position).setClick(false);
                                        // Removes the same instance that was added earlier,
                                        // because both lists hold the objects from listType.
                                        listTypeClick.remove(listType.get(position));
                                    } else {
                                        listType.get(position).setClick(true);
                                        listTypeClick.add(listType.get(position));
                                    }
                                    adapterType.setNotifyDataSetChanged(listType);

                                }
                            });
                            gvTypeDoTask.setLayoutManager(new LinearLayoutManager(getActivity()));
                            gvTypeDoTask.setAdapter(adapterType);

                        } else {
                            ToastUtils.showToast(typeListBeanBaseListEntity.getMessage());
                        }

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        dismissLoadingDialog();
                        ToastUtils.showToast(R.string.strRequestFailed);

                    }
                });


    }

    //请求数据
    @Override
    public void initData() {
        getApiDoTaskRvData();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The overlay and the title share one toggle. Before the types have loaded, a tap
            // fetches them instead of opening the panel; the analytics event is logged either way.
            case R.id.tv_touMing:
            case R.id.tv_typeDoTask:
                if (listType == null) {
                    getApiTypeTask();
                } else {
                    if (isShowType) {
                        llType.setVisibility(View.GONE);
                        tvTouMing.setVisibility(View.GONE);
                        //箭头指向下
                        tvTypeDoTask.setCompoundDrawables(null, null, drawableTop, null);
                        tvTypeDoTask.setTextColor(activity.getResources().getColor(R.color.color_333333));
                    } else {
                        llType.setVisibility(View.VISIBLE);
                        tvTouMing.setVisibility(View.VISIBLE);
                        //箭头指向上
                        tvTypeDoTask.setCompoundDrawables(null, null, drawableBottom, null);
                        tvTypeDoTask.setTextColor(activity.getResources().getColor(R.color.color_FFB21A));

                    }
                    isShowType = !isShowType;
                }

                MobclickAgent.onEvent(activity, activity.getResources().getString(R.string.eventTaskEventID), activity.getResources().getString(R.string.eventTaskType));


                break;
            case R.id.tv_typeDefault:
                // Each sort tab sets its order code, restarts at page 1, sends the request, turns
                // its own label orange and the other two grey, and logs its event. The selected
                // types are kept.
                order = 0;
                page = 1;
                getApiDoTaskRvData();
                tvTypeDefault.setTextColor(getResources().getColor(R.color.color_FFB21A));
                tvTypeNew.setTextColor(getResources().getColor(R.color.color_333333));
                tvTypePrice.setTextColor(getResources().getColor(R.color.color_333333));
                tvTypeDefault.setBackground(activity.getResources().getDrawable(R.drawable.shape_solidffb21b_raduis360dp));
                tvTypeNew.setBackground(activity.getResources().getDrawable(R.drawable.shape_solidf1f1f1_radius360dp));
                tvTypePrice.setBackground(activity.getResources().getDrawable(R.drawable.shape_solidf1f1f1_radius360dp));
                MobclickAgent.onEvent(activity, getResources().getString(R.string.eventTaskEventID), getResources().getString(R.string.eventTaskMoren));

                break;
            case R.id.tv_typeNew:
                order = 1;
                page = 1;
                getApiDoTaskRvData();
                tvTypeDefault.setTextColor(getResources().getColor(R.color.color_333333));
                tvTypeNew.setTextColor(getResources().getColor(R.color.color_FFB21A));
                tvTypePrice.setTextColor(getResources().getColor(R.color.color_333333));
                tvTypeDefault.setBackground(activity.getResources().getDrawable(R.drawable.shape_solidf1f1f1_radius360dp));
                tvTypeNew.setBackground(activity.getResources().getDrawable(R.drawable.shape_solidffb21b_raduis360dp));
                tvTypePrice.setBackground(activity.getResources().getDrawable(R.drawable.shape_solidf1f1f1_radius360dp));
                MobclickAgent.onEvent(activity, getResources().getString(R.string.eventTaskEventID), getResources().getString(R.string.eventTaskNew));
                break;
            case R.id.tv_typePrice:
                order = 2;
                page = 1;
                getApiDoTaskRvData();
                tvTypeDefault.setTextColor(getResources().getColor(R.color.color_333333));
                tvTypeNew.setTextColor(getResources().getColor(R.color.color_333333));
                tvTypePrice.setTextColor(getResources().getColor(R.color.color_FFB21A));
                tvTypeDefault.setBackground(activity.getResources().getDrawable(R.drawable.shape_solidf1f1f1_radius360dp));
                tvTypeNew.setBackground(activity.getResources().getDrawable(R.drawable.shape_solidf1f1f1_radius360dp));
                tvTypePrice.setBackground(activity.getResources().getDrawable(R.drawable.shape_solidffb21b_raduis360dp));
                MobclickAgent.onEvent(activity, getResources().getString(R.string.eventTaskEventID), getResources().getString(R.string.eventTaskPriceClick));
                break;
            case R.id.tv_typeReset:
                // Reset clears every tick and the selection but sends no request; the list changes
                // only when the confirm button is tapped.
                for (int i = 0; i < listType.size(); i++) {
                    if (listType.get(i).isClick()) {
                        listType.get(i).setClick(false);
                    }
                }
                listTypeClick.clear();
                adapterType.setNotifyDataSetChanged(listType);
                break;
            // Confirm reloads page 1 with the loading dialog, using the current selection, and
            // then closes the panel.
            case R.id.tv_typeOk:
                page = 1;
                isFirstLoad = true;
                getApiDoTaskRvData();
                setIsShowClose();
                break;

            // Reloads from page 1 and keeps the current order and selected types.
            case R.id.tv_noDataNext:
                page = 1;
                getApiDoTaskRvData();
                isFirstLoad = true;

                break;

        }
    }

    /**
     * Builds and sends one task list request from the current page, order, selected types and
     * category flags. It shows the loading dialog only while isFirstLoad is set, and only if the
     * activity is not finishing.
     */
    private void getApiDoTaskRvData() {
        if (activity == null) {
            activity = getActivity();
        }
        // The flag is cleared straight away, so only one request in a row shows the dialog until
        // something sets it again.
        if (isFirstLoad && !activity.isFinishing()) {
            showLoadingDialog();
            isFirstLoad = false;
        }
        // Rebuilt on every call from the selection, for example values 3 and 7 give "3,7"; with
        // nothing selected it is "".
        type = "";
        for (int i = 0; i < listTypeClick.size(); i++) {
            if (i == 0) {
                type += listTypeClick.get(i).getValue();
            } else {
                type += "," + listTypeClick.get(i).getValue();
            }
        }

        // Each request takes a new number. If the newest tab is tapped (seq 5) and then the price
        // tab (seq 6), a late reply for 5 is dropped, so the rows follow the price order.
        final int seq = ++requestSeq;
        OkGo.get("https://api.example/api/tr_task/taskList")
                .params("page", page)
                .params("search", "")
                .params("search_type", "")
                .params("type", type)
                .params("is_simple", is_simple)
                .params("is_high_price", is_high_price)
                .params("order", order)
                .execute(new JsonCallback<BaseListEntity<DoTaskListBean>>() {
                    @Override
                    public void onSuccess(BaseListEntity<DoTaskListBean> listDoTaskBeanBaseListEntity, Call call,
                                          Response response) {
                        // A stale reply returns before touching the dialog or the refresh
                        // indicators; the newer request's callback closes them.
                        if (seq != requestSeq) {
                            return;
                        }
                        dismissLoadingDialog();
                        refresh_baseList.finishRefresh();
                        refresh_baseList.finishLoadMore();
                        if (listDoTaskBeanBaseListEntity != null && listDoTaskBeanBaseListEntity.data != null) {
                            if (listDoTaskBeanBaseListEntity.getState() == 0) {
                                // The old rows are cleared only once good data arrives, so they
                                // stay on screen while a page 1 reload is in flight.
                                if (page == 1) {
                                    listDoTask.clear();
                                }
                                // An empty first page shows the no-data layout; an empty later
                                // page shows a toast only when it came from load-more.
                                if (listDoTaskBeanBaseListEntity.data.size() == 0) {
                                    if (page == 1) {
                                        //暂无数据
                                        setBaseListSetData(false, intNoData, GlobalConstants.NODATA);
                                    } else if (isMoreLoad) {
                                        //没有更多数据
                                        ToastUtils.showToast(R.string.strNoMoreData);
                                        isMoreLoad = false;
                                    }
                                } else {
                                    setBaseListSetData(true, 0, "");
                                    List<DoTaskListBean> content = listDoTaskBeanBaseListEntity.data;
                                    listDoTask.addAll(content);
                                    SystemOutClass.syso("列表页的数据刷新111111。。。", listDoTask.size());
                                    handler.sendEmptyMessage(0);
                                    // The page moves on only after rows arrive: if page 1 returns
                                    // 10 rows, page becomes 2, and the next load-more asks for
                                    // page 2.
                                    page++;
                                }

                            } else {
                                // A non-zero state on page 1 shows the no-network layout; on later
                                // pages the existing rows stay and the server message, or a
                                // generic one, is toasted.
                                if (page == 1) {
                                    setBaseListSetData(false, intNoNetWork, "");
                                } else {
                                    //返回失败
                                    if (TextUtils.isEmpty(listDoTaskBeanBaseListEntity.getMessage())) {
                                        ToastUtils.showToast(R.string.strRequestFailed);
                                    } else {
                                        ToastUtils.showToast(listDoTaskBeanBaseListEntity.getMessage());
                                    }
                                }
                            }
                        } else {
                            // A null body or null data always shows the no-network layout,
                            // whatever the page.
                            setBaseListSetData(false, intNoNetWork, "");
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // A failure for a superseded request is ignored after the base handling,
                        // so it cannot hide the newer request's dialog.
                        if (seq != requestSeq) {
                            return;
                        }
                        refresh_baseList.finishRefresh();
                        refresh_baseList.finishLoadMore();
                        dismissLoadingDialog();
                        if (page == 1) {
                            setBaseListSetData(false, intNoNetWork, "");
                        } else {
                            ToastUtils.showToast(R.string.strRequestFailed);
                        }

                    }
                });


    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_do_task_list_child;
    }


    /**
     * Opens the detail screen for the tapped task, passing its id as the "id" extra in the intent
     * field inherited from BaseFragment.
     */
    @Override
    public void onItemClick(View view, int position) {
        // Proceeds only when ClickUtils.isFastClick(2000) returns true; otherwise the tap is
        // ignored.
        if (!ClickUtils.isFastClick(2000)) {
            return;
        }
        // Any exception, such as a position past the end of listDoTask, is caught and printed, so
        // the tap does nothing.
        try {
            /**
             * 点击每个item跳转到详情
             */
            intent.setClass(activity, DoTaskDetailActivity.class);
            int id = listDoTask.get(position).getId();
            intent.putExtra("id", id);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Pull-to-refresh restarts at page 1 and keeps the order and type filters; isFirstLoad is
        // cleared afterwards so that later loads do not show the dialog.
        page = 1;
        getApiDoTaskRvData();
        isFirstLoad = false;

    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Load-more asks for the current page, which already points one past the last loaded page.
        // isFirstLoad is cleared first so that no dialog appears.
        isFirstLoad = false;
        isMoreLoad = true;
        getApiDoTaskRvData();

    }


    /**
     * Container of the drop-down type panel; it is always shown and hidden together with
     * tvTouMing.
     */
    @BindView(R.id.ll_type)
    LinearLayout llType;
}
