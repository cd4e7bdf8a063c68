/*
 * Builds the bottom tab area of a task home screen and the task-list pages shown in it.
 * BottomTabView inflates a tab strip and a RecyclerViewPager and serves the supplied fragments
 * through a FragmentPagerAdapter. It registers each page with the outer NestedRecyclerView and
 * tracks the visible page as mCurFragment, so callers can reach that page's inner RecyclerView.
 * Each FragmentTaskListChild fetches numbered pages of tasks into listDoTask and shows them
 * through DoTaskListRvAdapter wrapped in LoadMoreAdapter. When a later page comes back empty, it
 * adds a footer that asks the parent fragment to change page.
 */
package com.bravonor.lgt.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.bravonor.lgt.R;
import com.bravonor.lgt.activity.MainDoTaskActivity;
import com.bravonor.lgt.activity.taskdo.DoTaskDetailActivity;
import com.bravonor.lgt.adapter.DoTaskListRvAdapter;
import com.bravonor.lgt.adapter.LoadMoreAdapter;
import com.bravonor.lgt.base.BaseFragment;
import com.bravonor.lgt.beanapi.DoTaskListBean;
import com.bravonor.lgt.beanlocal.BaseListEntity;
import com.bravonor.lgt.okgo.callback.JsonCallback;
import com.bravonor.lgt.toastutils.ToastUtils;
import com.bravonor.lgt.utils.ClickUtils;
import com.bravonor.lgt.utils.SystemOutClass;
import com.bravonor.lgt.view.NestedRecyclerView;
import com.bravonor.lgt.view.RecyclerViewPager;
import com.bravonor.lgt.view.SwipeItemLayout;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Declares no members of its own; it only groups the two nested classes.
 */
public abstract class BaseFragmentTaskHomeChild  extends BaseFragment {

    /**
     * Only the two constructors that take a FragmentManager call init, so views built with the
     * other constructors have no inflated layout, and their tab and pager getters return null.
     */
    public static class BottomTabView extends FrameLayout {
        private SlidingTabLayout mTabLayout;
        private RecyclerViewPager mViewPager;
        /**
         * 当前Fragment
         */
        public FragmentTaskListChild mCurFragment;
        /**
         * Outer scrolling list that each page fragment is registered with; null when a constructor
         * does not supply it, and then no registration happens.
         */
        private NestedRecyclerView mNestedRecyclerView;

        /**
         * Set only by the five-argument constructor; getItem casts entries to
         * FragmentTaskListChild, so positions 0 to 2 must hold that type.
         */
        ArrayList<Fragment> fragments;

        /**
         * Tab labels indexed by page position, read by getPageTitle and handed to the tab strip.
         */
        private String title[];

        private View mRootView;

        private TaskHall mTaskHall;

        /**
         * Last height given to setViewHeight, kept even when the view had no layout params to
         * apply it to.
         */
        private int mViewHeight;

        private TextView goTaskHall;

        /**
         * Callback for the task-hall text view; a click does nothing while it is unset.
         */
        public interface TaskHall{
            void go();
        }

        public BottomTabView(@NonNull Context context) {
            super(context);
        }

        public BottomTabView(@NonNull Context context, @Nullable AttributeSet attrs, FragmentTaskListChild fragment) {
            super(context, attrs);
            mCurFragment = fragment;
        }

        public BottomTabView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, FragmentTaskListChild fragment) {
            super(context, attrs, defStyleAttr);
            mCurFragment = fragment;
        }

        public BottomTabView(@NonNull Context context, FragmentManager fragmentManager, NestedRecyclerView recyclerView) {
            super(context);
            mNestedRecyclerView = recyclerView;
            init(fragmentManager);
        }

        /**
         * Titles and fragments are stored before init because the adapter and setViewPager in init
         * read them.
         */
        public BottomTabView(@NonNull Context context, FragmentManager fragmentManager, NestedRecyclerView recyclerView, ArrayList<Fragment> list, String[] title) {
            super(context);
            mNestedRecyclerView = recyclerView;
            this.title = title;
            this.fragments = list;
            init(fragmentManager);
        }

        private void init(FragmentManager fragmentManager) {
            // Inflating with this as the parent attaches view_tab to this FrameLayout, so the
            // lookups below search its children.
            View rootView = LayoutInflater.from(getContext()).inflate(R.layout.view_tab, this);
            mRootView = rootView.findViewById(R.id.root);
            mTabLayout = rootView.findViewById(R.id.tab);
            mViewPager = rootView.findViewById(R.id.pager);
            goTaskHall=rootView.findViewById(R.id.tv_task_hall);

            mViewPager.setAdapter(new FragmentPagerAdapter(fragmentManager) {
                @Override
                public int getCount() {
                    // The count is fixed at three whatever the size of fragments, so both
                    // fragments and title need at least three entries.
                    return 3;
                }

                @NonNull
                @Override
                public Fragment getItem(int position) {
                    FragmentTaskListChild fragment = (FragmentTaskListChild) fragments.get(position);
                    // Records page 0 as current before setPrimaryItem has run, so
                    // getCurRecyclerView can already return a list after the first page is
                    // created.
                    if (position == 0 && mCurFragment == null) {
                        mCurFragment = fragment;
                    }
                    if (mNestedRecyclerView !=null) {
                        // Lets the outer list call the page's onTabMounting and
                        // onTabViewFirstShow.
                        mNestedRecyclerView.addOnActionListener(fragment);
                    }
                    return fragment;
                }

                @Override
                public CharSequence getPageTitle(int position) {
                    return title[position];
                }

                @Override
                public void setPrimaryItem(ViewGroup container, int position, Object object) {
                    super.setPrimaryItem(container, position, object);
                    // Runs whenever the pager settles on a page, keeping mCurFragment on the
                    // visible fragment.
                    mCurFragment = (FragmentTaskListChild) object;
                }
            });
            // Passing titles explicitly makes the tab strip label tabs from this array.
            mTabLayout.setViewPager(mViewPager, title);


            goTaskHall.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mTaskHall != null){
                        mTaskHall.go();
                    }
                }
            });


        }

        /**
         * Always stores the height; if the view already has layout params, their height is changed
         * and reapplied so a new layout pass uses it.
         */
        public void setViewHeight(int height) {
            mViewHeight = height;
            if (getLayoutParams() != null){
                getLayoutParams().height = height;
                setLayoutParams(getLayoutParams());
            }
        }

        public int getViewHeight() {
            return mViewHeight;
        }

        /**
         * Null until some page is current, and also while that page's initView has not yet created
         * rv_inner.
         */
        public RecyclerView getCurRecyclerView() {
            return mCurFragment == null ? null : mCurFragment.rv_inner;
        }

        public SlidingTabLayout getTabLayout() {
            return mTabLayout;
        }

        public ViewPager getViewPager() {
            return mViewPager;
        }

        public TaskHall getTaskHall() {
            return mTaskHall;
        }

        public void setTaskHall(TaskHall taskHall) {
            this.mTaskHall = taskHall;
        }
    }

    /**
     * One tab page that loads tasks page by page, opens a task's detail on click and reacts to
     * calls from the outer list.
     */
    public static class FragmentTaskListChild extends BaseFragment implements DoTaskListRvAdapter.MyItemClickListener, NestedRecyclerView.OnActionListener {

        private String type;
        /**
         * Next page number to request: it starts at 1, goes up only after a non-empty successful
         * response, and returns to 1 in requestRefresh.
         */
        private int page = 1;//分页页数

        /**
         * Package-visible so BottomTabView.getCurRecyclerView can hand it out.
         */
        RecyclerView rv_inner;

        private DoTaskListRvAdapter adapterRv;
        private List<DoTaskListBean> listDoTask;

        /**
         * Taken lazily from getActivity, so the host must be a MainDoTaskActivity or the cast
         * throws.
         */
        private MainDoTaskActivity activity;

        /**
         * True means the next request shows the loading dialog; it is set again each time the page
         * becomes visible.
         */
        private boolean isFirstLoad = true;
        /**
         * Marks a request started by load-more scrolling; only then does an empty later page add
         * the footer.
         */
        private boolean isMoreLoad = false;
        /**
         * Stays true until the first successful response, so setUserVisibleHint does not request
         * before initData's first load has returned.
         */
        private boolean isOncreat = true;

        LoadMoreAdapter adapter;

        private final int order=0;//按什么排序
        private final boolean isShowType=false;//是否显示任务类型

        /**
         * Filters sent with every request; both at 0 selects the request without a search
         * parameter.
         */
        private int is_simple;
        private int is_high_price;

        private FragmentTaskHomeChild parentFragment;

        /**
         * Used when the framework recreates the fragment; parentFragment stays null, so the footer
         * click does nothing, and both filters are 0.
         */
        public FragmentTaskListChild(){

        }


        @SuppressLint("ValidFragment")
        public FragmentTaskListChild(FragmentTaskHomeChild fragmentTaskHomeChild, int is_simple, int is_high_price) {
            this.parentFragment=fragmentTaskHomeChild;
            this.is_simple=is_simple;
            this.is_high_price=is_high_price;
        }

        @SuppressLint("ValidFragment")
        public FragmentTaskListChild(List<DoTaskListBean> listDoTask) {
            this.listDoTask = listDoTask;
        }

        @Override
        public int setLayoutId() {
            return R.layout.fragment_task_list_child_new;
        }

        @Override
        public void initView() {
            if (activity == null)
                activity = (MainDoTaskActivity) getActivity();
            rv_inner = (RecyclerView) view.findViewById(R.id.rv_inner);
            // The adapter keeps this same list, and the response handlers change it in place and
            // then notify, so it must not be reassigned after the adapter is built.
            listDoTask = new ArrayList<>();

            rv_inner.setLayoutManager(new LinearLayoutManager(getActivity()));
            rv_inner.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(getActivity()));

            adapterRv = new DoTaskListRvAdapter(getActivity(), listDoTask, false);
            // The wrapper adds the load-more state and the footer around the task rows.
            adapter = new LoadMoreAdapter(adapterRv) {
            };
            adapter.addLoadMoreListener(new LoadMoreAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    SystemOutClass.syso("首页加载更多啊不能付款哈。。。。","is"+isMoreLoad);
                    // Defers the request by 100 ms; isMoreLoad is set here so the response handler
                    // knows the request came from scrolling.
                    rv_inner.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isMoreLoad = true;
                            adapter.notifyLoadMoreToLoading();
                            getApiDoTaskRvData();
                        }
                    }, 100);
                }
            });

            rv_inner.setAdapter(adapter);

            adapterRv.setItemClickListener(this);


        }


        @Override
        public void onClick(View view) {

        }

        @Override
        public void onResume() {
            super.onResume();
        }

        @Override
        public void setUserVisibleHint(boolean isVisibleToUser) {
            super.setUserVisibleHint(isVisibleToUser);
            if (isVisibleToUser) {
                isFirstLoad = true;
                if (!isOncreat) {
                    getApiDoTaskRvData();
                }
            }
        }



        @Override
        public void initData() {
            getApiDoTaskRvData();
        }

        /**
         * Message code that asks the handler to refresh the list.
         */
        private final static int FLAG=0;

        @SuppressLint("HandlerLeak")
        private final Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == FLAG) {
                    adapterRv.notifyDataSetChanged();
                    adapter.notifyDataSetChanged();
                }
            }
        };


        /**
         * Requests the current page with the type, filter and order parameters. Both branches
         * handle responses the same way, and only the second sends an extra empty search
         * parameter.
         */
        private void getApiDoTaskRvData() {
            if (activity == null)
                activity = (MainDoTaskActivity) getActivity();
            // Only the first request after the page becomes visible shows the dialog.
            if (isFirstLoad) {
                showLoadingDialog();
                isFirstLoad = false;
            }
            if (is_simple==0&&is_high_price==0){
                OkGo.get("https://app.tasklist.example/api/tr_task/taskList")
                        .params("page", page)
                        .params("type",type)
                        .params("is_simple",is_simple)
                        .params("is_high_price",is_high_price)
                        .params("order", order)
                        .execute(new JsonCallback<BaseListEntity<DoTaskListBean>>() {
                            @Override
                            public void onSuccess(BaseListEntity<DoTaskListBean> entity, Call call, Response response) {
                                // Dismissing the dialog, ending load-more and clearing isOncreat
                                // happen before the body is checked, so they run even for a null
                                // body or a failed state.
                                dismissLoadingDialog();
                                SystemOutClass.syso("列表页的数据刷新sa111111faaf。。。",isMoreLoad);
                                adapter.finishLoadMore();
                                isOncreat = false;
                                if (entity != null && entity.data != null) {
                                    // Only state 0 counts as success; any other state only raises
                                    // a toast, and only for later pages.
                                    if (entity.getState() == 0) {
                                        if (entity.data.size() == 0) {
                                            // An empty first page clears the list, and the handler
                                            // message redraws it as empty.
                                            if (page == 1) {
                                                listDoTask.clear();
                                            }
                                            if (entity.data.size() == 0) {
                                                if (page == 1) {
                                                    handler.sendEmptyMessage(FLAG);
                                                } else {
                                                    // An empty later page from load-more waits 300 ms,
                                                    // ends load-more and adds a footer whose click asks
                                                    // the parent to changeParentPage(1,0).
                                                    if (isMoreLoad) {
                                                        isMoreLoad = false;
                                                        rv_inner.postDelayed(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                adapter.loadMoreComplete();
                                                                adapter.addFooterView(LayoutInflater.from(rv_inner.getContext()).inflate(R.layout.item_jump_task_footer, rv_inner, false));
                                                                adapter.setFooterClickListener(new LoadMoreAdapter.FooterClickListener() {
                                                                    @Override
                                                                    public void onItemClick() {
                                                                        // 跳转到大厅去
                                                                        if (parentFragment!=null) parentFragment.changeParentPage(1,0);
                                                                    }
                                                                });
                                                                // Aims past the last task row so the footer comes
                                                                // into view; for example, 20 tasks scroll to index
                                                                // 21.
                                                                rv_inner.scrollToPosition(listDoTask.size() + 1);
                                                            }
                                                        }, 300);
                                                    }
                                                }
                                            }
                                        } else {
                                            // Page 1 replaces the list and later pages append. For
                                            // example, 10 tasks on page 1 give 10 rows and page 2;
                                            // another 10 give 20 rows and page 3.
                                            if (page == 1) {
                                                listDoTask.clear();
                                            }
                                            List<DoTaskListBean> datas = entity.data;
                                            listDoTask.addAll(datas);
                                            SystemOutClass.syso("列表页的数据刷新111111。。。", listDoTask.size());
                                            handler.sendEmptyMessage(FLAG);
                                            page++;
                                        }
                                    } else {
                                        // Failures on the first page stay silent; later pages show
                                        // the server message, or the generic text when it is
                                        // empty.
                                        if (page != 1) {
                                            if (TextUtils.isEmpty(entity.getMessage())) {
                                                ToastUtils.showToast(R.string.strRequestFailed);
                                            } else {
                                                ToastUtils.showToast(entity.getMessage());
                                            }
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onError(Call call, Response response, Exception e) {
                                super.onError(call, response, e);
                                dismissLoadingDialog();
                                adapter.finishLoadMore();
                                // page is left unchanged, so the next request asks for the same
                                // page again.
                                isMoreLoad = false;
                                if (page != 1) {
                                    ToastUtils.showToast(R.string.strRequestFailed);
                                }
                            }
                        });

            }else {
                // Same flow as above, with an empty search parameter added when either filter is
                // set.
                OkGo.get("https://app.tasklist.example/api/tr_task/taskList")
                        .params("page", page)
                        .params("search","")
                        .params("type",type)
                        .params("is_simple",is_simple)
                        .params("is_high_price",is_high_price)
                        .params("order", order)
                        .execute(new JsonCallback<BaseListEntity<DoTaskListBean>>() {
                            @Override
                            public void onSuccess(BaseListEntity<DoTaskListBean> entity, Call call, Response response) {
                                dismissLoadingDialog();
                                SystemOutClass.syso("列表页的数据刷新sa111111faaf。。。",isMoreLoad);
                                adapter.finishLoadMore();
                                isOncreat = false;
                                // Same state, empty-page and append handling as the first branch.
                                if (entity != null && entity.data != null) {
                                    if (entity.getState() == 0) {
                                        if (entity.data.size() == 0) {
                                            if (page == 1) {
                                                listDoTask.clear();
                                            }
                                            if (entity.data.size() == 0) {
                                                if (page == 1) {
                                                    handler.sendEmptyMessage(FLAG);
                                                } else {
                                                    if (isMoreLoad) {
                                                        isMoreLoad = false;
                                                        rv_inner.postDelayed(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                adapter.loadMoreComplete();
                                                                adapter.addFooterView(LayoutInflater.from(rv_inner.getContext()).inflate(R.layout.item_jump_task_footer, rv_inner, false));
                                                                adapter.setFooterClickListener(new LoadMoreAdapter.FooterClickListener() {
                                                                    @Override
                                                                    public void onItemClick() {
                                                                        // 跳转到大厅去
                                                                        if (parentFragment!=null) parentFragment.changeParentPage(1,0);
                                                                    }
                                                                });
                                                                rv_inner.scrollToPosition(listDoTask.size() + 1);
                                                            }
                                                        }, 300);
                                                    }
                                                }
                                            }
                                        } else {
                                            if (page == 1) {
                                                listDoTask.clear();
                                            }
                                            List<DoTaskListBean> datas = entity.data;
                                            listDoTask.addAll(datas);
                                            SystemOutClass.syso("列表页的数据刷新111111。。。", listDoTask.size());
                                            handler.sendEmptyMessage(FLAG);
                                            page++;
                                        }
                                    } else {
                                        if (page != 1) {
                                            if (TextUtils.isEmpty(entity.getMessage())) {
                                                ToastUtils.showToast(R.string.strRequestFailed);
                                            } else {
                                                ToastUtils.showToast(entity.getMessage());
                                            }
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onError(Call call, Response response, Exception e) {
                                super.onError(call, response, e);
                                dismissLoadingDialog();
                                adapter.finishLoadMore();
                                // As in the first branch, page stays put so a retry asks for the
                                // same page again.
                                isMoreLoad = false;
                                if (page != 1) {
                                    ToastUtils.showToast(R.string.strRequestFailed);
                                }
                            }
                        });

            }


        }


        @Override
        public void onItemClick(View view, int position) {
            // Ignores clicks that come sooner than 2000 ms after the last accepted one.
            if (!ClickUtils.isFastClick(2000)) return;//防止重复点击
            try {
                // Any exception while reading the task id or starting the detail screen is printed
                // and the click has no effect.
                intent.setClass(activity, DoTaskDetailActivity.class);
                int id = listDoTask.get(position).getId();
                SystemOutClass.syso("流量主的item点击position。。。",position);
                intent.putExtra("id", id);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onTabMounting(boolean mountTab) {
            // When the outer list reports the tab as not mounted, the inner list is scrolled to
            // the top on a later pass of the view's message queue.
            if (rv_inner != null && !mountTab) {
                rv_inner.post(new Runnable() {
                    @Override
                    public void run() {
                        rv_inner.scrollToPosition(0);
                    }
                });
            }
        }

        @Override
        public void onTabViewFirstShow() {
            // Requests the current page the first time the outer list shows this tab.
            getApiDoTaskRvData();
        }

        public void requestRefresh() {
            // Going back to page 1 makes the next successful response clear the list before adding
            // rows, and clearing isMoreLoad keeps an empty result from adding the footer.
            page = 1;
            isMoreLoad = false;
            SystemOutClass.syso("parent刷新啦。。。。。。","FragmentTaskListChild");
            getApiDoTaskRvData();
        }
    }

}
