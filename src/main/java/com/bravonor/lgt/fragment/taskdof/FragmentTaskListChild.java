/*
 * Shows one paged task list from the task center, filtered by the is_simple and is_high_price
 * flags given at construction. getApiDoTaskRvData is the only loader: it builds the comma-joined
 * type filter, requests the current page, and on a non-empty reply appends to listDoTask (cleared
 * first for page 1), notifies the adapter through the handler and advances page. Refresh resets
 * page to 1, while load-more requests page as it stands. isFirstLoad limits the loading dialog to
 * the first request, and isMoreLoad lets an empty later page add the end footer.
 */
package com.bravonor.lgt.fragment.taskdof;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bravonor.lgt.R;
import com.bravonor.lgt.activity.MainDoTaskActivity;
import com.bravonor.lgt.activity.taskdo.DoTaskDetailActivity;
import com.bravonor.lgt.adapter.DoTaskListRvAdapter;
import com.bravonor.lgt.adapter.DoTaskTypeGriAdapter;
import com.bravonor.lgt.adapter.TaskListNewRvAdapter;
import com.bravonor.lgt.base.BaseFragment;
import com.bravonor.lgt.beanapi.AdTaskReleaseBean;
import com.bravonor.lgt.beanapi.DoTaskListBean;
import com.bravonor.lgt.beanlocal.BaseListEntity;
import com.bravonor.lgt.event.EventMobAgent;
import com.bravonor.lgt.global.GlobalConstants;
import com.bravonor.lgt.okgo.callback.JsonCallback;
import com.bravonor.lgt.toastutils.ToastUtils;
import com.bravonor.lgt.utils.ClickUtils;
import com.bravonor.lgt.utils.LinearLayoutManagerWrapper;
import com.bravonor.lgt.utils.SystemOutClass;
import com.bravonor.lgt.view.SwipeItemLayout;
import com.lzy.okgo.OkGo;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 任务中心任务二级列表
 */
public class FragmentTaskListChild extends BaseFragment implements OnRefreshListener,
        OnLoadMoreListener,
        DoTaskListRvAdapter.MyItemClickListener {

    /**
     * Taken from the constructor, or from getActivity when the no-argument constructor was used.
     * The loader checks it for isFinishing before showing the dialog.
     */
    private MainDoTaskActivity activity;
    private TaskListNewRvAdapter adapterRv;
    private List<DoTaskListBean> listDoTask;
    /**
     * Next page to request, starting at 1. It advances only after a successful, non-empty page, so
     * a failed or empty page is asked for again on the next load-more.
     */
    private int page = 1;
    /**
     * Both flags are sent unchanged as request params. A value of 1 also chooses the analytics
     * event in setUserVisibleHint, with high price checked before simple.
     */
    private int is_simple;
    private int is_high_price;
    private final int order = 0;

    /**
     * True until the loading dialog has been shown once. Refresh and load-more clear it, so later
     * loads run without the dialog.
     */
    private boolean isFirstLoad = true;
    /**
     * Set by onLoadMore and cleared once the no-more footer is added, so the toast and footer come
     * at most once per load-more that reaches an empty page.
     */
    private boolean isMoreLoad = false;
    private final boolean isShowType = false;
    /**
     * Message 0 is the only case handled; it notifies the adapter after listDoTask has changed.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:// 刷新
                    adapterRv.notifyDataSetChanged();
                    break;
            }
        }
    };

    private List<AdTaskReleaseBean.TypeListBean> listType;
    /**
     * Selected types, joined in order into the type param; when the list is empty, an empty string
     * is sent.
     */
    private final List<AdTaskReleaseBean.TypeListBean> listTypeClick = new ArrayList<>();
    private DoTaskTypeGriAdapter mTypeGriAdapter;
    private Drawable drawableTop;
    private Drawable drawableBottom;
    private String type;
    private FragmentDoTaskList doTaskList;

    public FragmentTaskListChild() {

    }

    @SuppressLint("ValidFragment")
    public FragmentTaskListChild(MainDoTaskActivity activity, FragmentDoTaskList  doTaskList, int is_simple, int is_high_price) {
        this.activity = activity;
        this.is_simple = is_simple;
        this.is_high_price = is_high_price;
        this.doTaskList = doTaskList;
    }


    @Override
    public int setLayoutId() {
        return R.layout.fragment_task_list_child;
    }

    @Override
    public void initView() {
        if (activity == null) {
            activity = (MainDoTaskActivity) getActivity();
        }
        setBaseListLayout();

        drawableTop = getResources().getDrawable(R.mipmap.dropdown);
        drawableTop.setBounds(0, 0, drawableTop.getMinimumWidth(), drawableTop.getMinimumHeight());
        drawableBottom = getResources().getDrawable(R.mipmap.dropup);
        drawableBottom.setBounds(0, 0, drawableBottom.getMinimumWidth(), drawableBottom.getMinimumHeight());


        listDoTask = new ArrayList<>();
        rv_baseList.setLayoutManager(new LinearLayoutManagerWrapper(getActivity()));
        rv_baseList.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(getActivity()));
        // The adapter shares listDoTask, so rows added by the loader appear once the handler
        // notifies it.
        adapterRv = new TaskListNewRvAdapter(getActivity(), listDoTask,false);
        rv_baseList.setAdapter(adapterRv);
        adapterRv.setItemClickListener((TaskListNewRvAdapter.MyItemClickListener) this);

        // Registers this fragment for both gestures, which drive onRefresh and onLoadMore below.
        refresh_baseList.setOnRefreshListener(this);
        refresh_baseList.setOnLoadMoreListener(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            //类型列表存在但为空时重新请求第一页
            if (listType != null && listType.size() == 0) {
                // Resets both page and isFirstLoad so that the reload starts from page 1 and shows
                // the loading dialog again.
                page = 1;
                isFirstLoad = true;
                getApiDoTaskRvData();
            }

            if (activity == null) {
                activity = (MainDoTaskActivity) getActivity();
            }
            // The fragment may not be attached yet; in that case no analytics event is reported.
            if (activity == null) {
                return;
            }
            if (is_high_price == 1) {
                //事件上报
                EventMobAgent.onEvent(activity, activity.getResources().getString(R.string.eventTaskEventID), activity.getResources().getString(R.string.eventTaskHigh));
            } else if (is_simple == 1) {
                EventMobAgent.onEvent(activity, activity.getResources().getString(R.string.eventTaskEventID), activity.getResources().getString(R.string.eventTaskEasy));
            } else {
                EventMobAgent.onEvent(activity, activity.getResources().getString(R.string.eventTaskEventID), activity.getResources().getString(R.string.eventTask));
            }
        }
    }

    @Override
    public void initData() {
        getApiDoTaskRvData();
    }

    /**
     * 任务列表
     */
    private void getApiDoTaskRvData() {

        // isFinishing is called just below, so activity must be non-null by this point.
        if (activity == null) {
            activity = (MainDoTaskActivity) getActivity();
        }
        // The dialog shows only if the activity is not finishing. Otherwise isFirstLoad stays true
        // and the next call tries again.
        if (isFirstLoad) {
            if (!activity.isFinishing()) {
                showLoadingDialog();
                isFirstLoad = false;
            }
        }

        // Example: selected values 3 and 7 give "3,7"; a single value 5 gives "5".
        type = "";
        //设置条件筛选部分
        for (int i = 0; i < listTypeClick.size(); i++) {
            if (i == 0) {
                //不加逗号
                type += listTypeClick.get(i).getValue() + "";
            } else {
                //后续类型以“,”分隔
                type += "," + listTypeClick.get(i).getValue();
            }
        }

        OkGo.get("https://app.example/api/tr_task/taskList")
                .params("page", page)
                .params("type", type)
                //是否是简单任务(1:简单任务)
                .params("is_simple", is_simple)
                //1：是高佣
                .params("is_high_price", is_high_price)
                .params("order", order)
                .execute(new JsonCallback<BaseListEntity<DoTaskListBean>>() {
                    @Override
                    public void onSuccess(BaseListEntity<DoTaskListBean> baseListEntity, Call call, Response response) {
                        // Both indicators are finished on every reply, whichever gesture started
                        // the request.
                        dismissLoadingDialog();
                        refresh_baseList.finishRefresh();
                        refresh_baseList.finishLoadMore();
                        if (baseListEntity != null && baseListEntity.data != null) {
                            if (baseListEntity.getState() == 0) {
                                // A page 1 reply replaces the list, so a refresh drops old rows
                                // before the new ones are added.
                                if (page == 1) {
                                    listDoTask.clear();
                                }
                                // A successful but empty page: on page 1 the no-data view is
                                // shown, and on later pages the existing rows stay.
                                if (baseListEntity.data.size() == 0) {
                                    if (page == 1) {
                                        //拿不到数据
                                        setBaseListSetData(false, intNoData, GlobalConstants.NODATA);
                                    } else {
                                        //加载下一面但是已经加载完成
                                        if (isMoreLoad) {
                                            ToastUtils.showToast(R.string.strNoMoreData);
                                            isMoreLoad = false;
                                            View foot = LayoutInflater.
                                                    from(rv_baseList.getContext()).
                                                    inflate(R.layout.item_jump_task_footer, rv_baseList, false);
                                            ((TextView) foot.findViewById(R.id.tv_jumpTask)).setText("看完任务来玩福利圈，更多福利等着你>>");

                                            foot.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                }
                                            });
                                            adapterRv.addFooterView(foot);
                                            //控制滑动到脚部
                                            rv_baseList.scrollToPosition(listDoTask.size());
                                        }
                                    }
                                } else {
                                    setBaseListSetData(true, 0, "");
                                    //刷新数据前开始加入头
                                    //handler中的刷新在添加头之后，所以需要最后处理
                                    View head = LayoutInflater.
                                            from(rv_baseList.getContext()).
                                            inflate(R.layout.item_middle_top, rv_baseList, false);
                                    adapterRv.addHeardView(head);
                                    List<DoTaskListBean> listTemp = baseListEntity.data;
                                    listDoTask.addAll(listTemp);
                                    SystemOutClass.syso("列表页的数据刷新111111。。。", listDoTask.size());
                                    handler.sendEmptyMessage(0);
                                    // Example: after pages 1 and 2 succeed, page is 3; a refresh
                                    // sets it back to 1.
                                    page++;
                                }
                            } else {
                                // A non-zero state on page 1 shows the no-network view. On later
                                // pages the rows are kept and only a toast appears, with the
                                // server message when one is present.
                                if (page == 1) {
                                    setBaseListSetData(false, intNoNetWork, "");
                                } else {
                                    //非第一页请求失败时提示
                                    if (TextUtils.isEmpty(baseListEntity.getMessage())) {
                                        ToastUtils.showToast(R.string.strRequestFailed);
                                    } else {
                                        ToastUtils.showToast(baseListEntity.getMessage());
                                    }
                                }
                            }
                        } else {
                            setBaseListSetData(false, intNoNetWork, "");
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        refresh_baseList.finishRefresh();
                        refresh_baseList.finishLoadMore();
                        dismissLoadingDialog();
                        // Transport errors follow the same split: only a failure on the first page
                        // replaces the list with the no-network view.
                        if (page == 1) {
                            setBaseListSetData(false, intNoNetWork, "");
                        } else {
                            ToastUtils.showToast(R.string.strRequestFailed);
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onItemClick(View v, int position) {

        // Continues only when ClickUtils.isFastClick(2000) returns true; otherwise the tap is
        // ignored.
        if (!ClickUtils.isFastClick(2000)) {
            return;
        }

        // A position outside listDoTask makes get throw. The catch prints the trace, and no screen
        // opens.
        try {
            intent.setClass(activity, DoTaskDetailActivity.class);
            // The task id is the only extra that DoTaskDetailActivity receives from here.
            int id = listDoTask.get(position).getId();
            intent.putExtra("id", id);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 刷新
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // page is reset before loading so that the success path clears the list. isFirstLoad is
        // cleared only after the call, which has already checked it, so a refresh arriving before
        // the first load still shows the dialog.
        page = 1;
        getApiDoTaskRvData();
        isFirstLoad = false;
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Clears isFirstLoad before loading so that no dialog appears. The request uses page as it
        // stands, which already points past the last loaded page.
        isFirstLoad = false;
        isMoreLoad = true;
        getApiDoTaskRvData();
    }


}
