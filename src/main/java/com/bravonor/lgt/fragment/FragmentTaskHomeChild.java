/*
 * Builds a scrolling home screen from header rows and one tabbed list row, all inside a single
 * NestedRecyclerView. initView sets up the refresh layout and creates three FragmentTaskListChild
 * pages hosted by a BottomTabView. It also installs an inline adapter whose last row is always
 * that BottomTabView and whose earlier rows come from listDoTask. Startup and pull-to-refresh call
 * getApiBannerData, which fetches a DoTaskListTopBean and puts it at index 0 of listDoTask. The
 * outer list reaches the current tab's inner RecyclerView through a helper, and refresh and click
 * paths use fields that initView must already have set.
 */
package com.bravonor.lgt.fragment;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bravonor.lgt.R;
import com.bravonor.lgt.activity.MainDoTaskActivity;
import com.bravonor.lgt.adapter.DoTaskListGvAdapter;
import com.bravonor.lgt.beanapi.BannerBean;
import com.bravonor.lgt.beanapi.BroadcastListBean;
import com.bravonor.lgt.beanapi.DoTaskListBean;
import com.bravonor.lgt.beanapi.DoTaskListTopBean;
import com.bravonor.lgt.beanlocal.BaseEntity;
import com.bravonor.lgt.event.EventMobAgent;
import com.bravonor.lgt.global.GlobalConstants;
import com.bravonor.lgt.method.StaticMethod;
import com.bravonor.lgt.okgo.callback.JsonCallback;
import com.bravonor.lgt.utils.BitMapLoadUtils;
import com.bravonor.lgt.utils.ClickUtils;
import com.bravonor.lgt.utils.GlideImageLoaderBanner;
import com.bravonor.lgt.utils.LinearLayoutManagerWrapper;
import com.bravonor.lgt.utils.SystemOutClass;
import com.bravonor.lgt.utils.UriUtil;
import com.bravonor.lgt.view.NestedRecyclerView;
import com.bravonor.lgt.view.NoScrollGridView;
import com.bravonor.lgt.view.VerticalLeftTextview;
import com.lzy.okgo.OkGo;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Pull-to-refresh events come back to onRefresh because initView registers this fragment as the
 * SmartRefreshLayout listener.
 */
public class FragmentTaskHomeChild extends BaseFragmentTaskHomeChild implements OnRefreshListener {

    /**
     * Outer list holding the header rows plus the tab row; initView gives it a linear layout
     * manager and a helper that exposes the current inner list.
     */
    @BindView(R.id.rv_baseList)
    NestedRecyclerView mNestedRecyclerView;
    @BindView(R.id.refresh_baseList)
    SmartRefreshLayout mRefreshLayout;
 /**
  * First parent of mBottomTabView; onCreateViewHolder later detaches the tab view from here and
  * places it in a RecyclerView row.
  */
 @BindView(R.id.fl_home_task)
    LinearLayout cacheContainerView;
    /**
     * Passed as the second argument to setBaseListSetData after a successful fetch; failures pass
     * intNoNetWork instead.
     */
    private final int loading = 0;
    private final int page = 1;
    /**
     * Set by one constructor, or filled in initView from getActivity when still null.
     */
    private MainDoTaskActivity activity;
    /**
     * Set only by the FragmentTaskHome constructor; with the other constructors it stays null and
     * the parent page switches below do nothing.
     */
    private FragmentTaskHome parent;
    /**
     * Single tab view shared by the adapter, the scroll helper, changePage and the refresh
     * handler, so it must exist before any of them run.
     */
    public BaseFragmentTaskHomeChild.BottomTabView mBottomTabView;

    /**
     * Leaves activity and parent null; initView then takes the activity from getActivity.
     */
    public FragmentTaskHomeChild() {
    }

    /**
     * 第一次加载
     */

    private final boolean isFirstLoad = true;
    /**
     * Tab pages in index order, matching the labels in title; filled in initView.
     */
    final ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Tab labels, index-matched to fragments, handed to BottomTabView.
     */
    String[] title = new String[]{"推荐", "高价", "简单"};
    /**
     * Rows shown before the tab row; created in initView, and the adapter reads this same list
     * object, so getApiBannerData edits show up in getItemCount.
     */
    private List<DoTaskListBean> listDoTask;
    /**
     * Latest header data from the server, kept after each successful fetch.
     */
    private DoTaskListTopBean beanTop;

    /**
     * Keeps the host activity so initView does not need to look it up.
     */
    @SuppressLint("validFragment")
    public FragmentTaskHomeChild(MainDoTaskActivity activity) {
        this.activity = activity;
    }

    /**
     * Keeps the enclosing page so this child can switch its parent's page.
     */
    @SuppressLint("validFragment")
    public FragmentTaskHomeChild(FragmentTaskHome parent) {
        this.parent = parent;
    }

    private  String type;

    /**
     * Jumps to tab p without a smooth scroll; only valid after initView has created
     * mBottomTabView.
     */
    public void changePage(int p) {
        mBottomTabView.getViewPager().setCurrentItem(p, false);
    }

    /**
     * Forwards the page and type to the parent; a no-op when this child was built without one.
     */
    public void changeParentPage(int p, int type) {
        if (parent != null) {
            parent.changePage(p, type);
        }
    }


    /**
     * Order matters here: listDoTask and mBottomTabView are created before the adapter, because
     * the adapter reads both the moment rows are created.
     */
    @Override
    public void initView() {
        if (activity == null) {
            // The cast throws ClassCastException if the host activity is not a MainDoTaskActivity.
            activity = (MainDoTaskActivity) getActivity();
        }

        setBaseListLayout();
        // Only pull-to-refresh is enabled: nested scrolling and load-more are switched off, and
        // each pull calls onRefresh.
        mRefreshLayout.setEnableNestedScroll(false);
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(this);
        // Must come before setAdapter, since the adapter's initializer and getItemCount read this
        // list.
        listDoTask = new ArrayList<>();

        mNestedRecyclerView.setLayoutManager(new LinearLayoutManagerWrapper(mNestedRecyclerView.getContext()));
        // The two integer arguments are passed to each page unchanged: (0,0), (0,1) and (1,0) for
        // the three tabs in title order.
        fragments.add(new BaseFragmentTaskHomeChild.FragmentTaskListChild(this, 0, 0));
        fragments.add(new BaseFragmentTaskHomeChild.FragmentTaskListChild(this, 0, 1));
        fragments.add(new BaseFragmentTaskHomeChild.FragmentTaskListChild(this, 1, 0));

        // The child fragment manager makes the tab pages children of this fragment; view is the
        // root view kept by the base class.
        mBottomTabView = new BottomTabView(view.getContext(), getChildFragmentManager(), mNestedRecyclerView, fragments, title);
        // The task-hall action switches the parent to page 1 with type 0, and does nothing without
        // a parent.
        mBottomTabView.setTaskHall(new BottomTabView.TaskHall() {
            @Override
            public void go() {
                if (parent != null) {
                    parent.changePage(1, 0);
                }
            }
        });


        //重要代码
        cacheContainerView.addView(mBottomTabView);

        // Posting defers the read until after layout, when the outer list has a measured height;
        // the tab row then takes that height as its row height.
        mNestedRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                mBottomTabView.setViewHeight(mNestedRecyclerView.getMeasuredHeight());
            }
        });
        // Rows are listDoTask entries followed by one extra row for the tab view.
        mNestedRecyclerView.setAdapter(new RecyclerView.Adapter() {
            private final int viewBanner = 1;
            private final int viewPager = 7;
            private final List<DoTaskListBean> mList;

            @Override
            public int getItemViewType(int position) {
                // The last position is always the tab row. For example, one header entry gives a
                // count of 2: position 0 is a header row (type 1) and position 1 is the tab row
                // (type 7). With an empty list, position 0 is the tab row.
                if (position == getItemCount() - 1) {
                    return viewPager;
                } else {
                    return viewBanner;
                }
            }

            {
                // Instance initializer capturing the same list object the fragment keeps editing.
                mList = listDoTask;
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
                SystemOutClass.syso("列表页的数据刷新反反复复onCreateViewHolderviewType。。。", viewType);
                // The same mBottomTabView instance is reused for the tab row; it is first detached
                // from its current parent (at first cacheContainerView), because a view can only
                // have one parent.
                if (viewType == viewPager) {
                    if (mBottomTabView != null) {
                        if (mBottomTabView.getParent() != null) {
                            ((ViewGroup) mBottomTabView.getParent()).removeView(mBottomTabView);
                        }
                    }
                    // Row height comes from getViewHeight, which the posted task sets to the outer
                    // list's measured height.
                    mBottomTabView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mBottomTabView.getViewHeight()));
                    SystemOutClass.syso("列表页的数据刷新反反复复onCreateViewHolderviewTypessssss。。。", viewType);
                    return new RecyclerView.ViewHolder(mBottomTabView) {
                    };
                }
                // Every other view type inflates the header layout.
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.do_task_home_top_adapter, parent, false);
                return new ViewHoldeDoTaskTop(view);

            }

            @Override
            public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
                if (holder instanceof ViewHoldeDoTaskTop) {
                    ViewHoldeDoTaskTop holder2 = (ViewHoldeDoTaskTop) holder;

                    // The top banner is filled only when its list is non-empty. Image 0 always
                    // goes to the left slot, and image 1, if present, to the right slot.
                    if (listDoTask.get(position).getDoTaskListTopBean() != null
                            && listDoTask.get(position).getDoTaskListTopBean().getBanner_top_list() != null
                            && listDoTask.get(position).getDoTaskListTopBean().getBanner_top_list().size() > 0) {
                        holder2.bannerHomeTop.setVisibility(View.VISIBLE);
                        final List<BannerBean> imgListTop = listDoTask.get(position).getDoTaskListTopBean().getBanner_top_list();
                        SystemOutClass.syso("协议跳转地址00000。。。", imgListTop.toString());
                        // The left image loads through BitMapLoadUtils, with defaulthead as the
                        // placeholder drawable.
                        BitMapLoadUtils.bitmapUtils(getContext(), GlobalConstants.cache, R.drawable.defaulthead).
                                display(holder2.bannerHomeTopLeft, imgListTop.get(0).getImg());
                        holder2.bannerHomeTopLeft.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                SystemOutClass.syso("协议跳转地址00000。。。", position);
                                // A click goes on only when ClickUtils.isFastClick(2000) returns
                                // true and the URL is non-empty. UriUtil.parse then handles the
                                // URL and an analytics event is logged.
                                if (!ClickUtils.isFastClick(2000)) {
                                    return;
                                }
                                SystemOutClass.syso("协议跳转地址11111。。。", imgListTop.get(0).getUrl());
                                if (TextUtils.isEmpty(imgListTop.get(0).getUrl())) {
                                    return;
                                }
                                UriUtil.parse(imgListTop.get(0).getUrl(), null, getContext());
                                EventMobAgent.onEvent(getContext(),
                                        getContext().getResources().getString(R.string.eventHomeEventID),
                                        getContext().getResources().getString(R.string.eventHomeBannerLeft)
                                );

                            }
                        });


                        // Example: a list of 1 hides the right slot; a list of 3 shows both slots,
                        // and image 2 is not displayed.
                        if (imgListTop.size() == 1) {
                            holder2.bannerHomeTopLeft.setVisibility(View.VISIBLE);
                            holder2.bannerHomeTopRight.setVisibility(View.GONE);
                        } else {
                            holder2.bannerHomeTopLeft.setVisibility(View.VISIBLE);
                            holder2.bannerHomeTopRight.setVisibility(View.VISIBLE);
                            BitMapLoadUtils.bitmapUtils(getContext(), GlobalConstants.cache, R.drawable.defaulthead).
                                    display(holder2.bannerHomeTopRight, imgListTop.get(1).getImg());
                            holder2.bannerHomeTopRight.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    SystemOutClass.syso("协议跳转地址随机。。。", position);
                                    if (!ClickUtils.isFastClick(2000)) {
                                        return;
                                    }
                                    SystemOutClass.syso("协议跳转随机地址11111。。。", imgListTop.get(1).getUrl());
                                    if (TextUtils.isEmpty(imgListTop.get(1).getUrl())) {
                                        return;
                                    }
                                    UriUtil.parse(imgListTop.get(1).getUrl(), null, getContext());
                                    EventMobAgent.onEvent(getContext(),
                                            getContext().getResources().getString(R.string.eventHomeEventID),
                                            getContext().getResources().getString(R.string.eventHomeBannerRight)
                                    );

                                }
                            });
                        }
                    }

                    // The center carousel is given the whole image list and restarted on every
                    // bind; it is hidden when the list is missing or empty.
                    if (listDoTask.get(position).getDoTaskListTopBean() != null
                            && listDoTask.get(position).getDoTaskListTopBean().getBanner_center_list() != null
                            && listDoTask.get(position).getDoTaskListTopBean().getBanner_center_list().size() > 0) {
                        holder2.bannerHomeCenter.setVisibility(View.VISIBLE);
                        final List<BannerBean> imgList = listDoTask.get(position).getDoTaskListTopBean().getBanner_center_list();

                        holder2.bannerHomeCenter.setBannerStyle(1);
                        holder2.bannerHomeCenter.setImageLoader(new GlideImageLoaderBanner());
                        holder2.bannerHomeCenter.setImages(imgList);
                        holder2.bannerHomeCenter.setDelayTime(GlobalConstants.BANNER_TIME);
                        holder2.bannerHomeCenter.start();

                        // p is the carousel page index, used directly into imgList.
                        holder2.bannerHomeCenter.setOnBannerListener(new OnBannerListener() {
                            @Override
                            public void OnBannerClick(int p) {
                                if (!ClickUtils.isFastClick(2000)) {
                                    return;
                                }
                                if (TextUtils.isEmpty(imgList.get(p).getUrl())) {
                                    return;
                                }
                                UriUtil.parse(imgList.get(p).getUrl(), null, getContext());
                            }
                        });
                    } else {
                        holder2.bannerHomeCenter.setVisibility(View.GONE);
                    }

                    // The shortcut grid gets a fresh DoTaskListGvAdapter on every bind and is
                    // hidden when there are no shortcuts.
                    if (listDoTask.get(position).getDoTaskListTopBean() != null
                            && listDoTask.get(position).getDoTaskListTopBean().getShortcut_list() != null
                            && listDoTask.get(position).getDoTaskListTopBean().getShortcut_list().size() > 0) {

                        holder2.gvItemJump.setVisibility(View.VISIBLE);
                        SystemOutClass.syso("顶端界面的跳转界面长度.....",
                                listDoTask.get(position).getDoTaskListTopBean().getShortcut_list().size());
                        holder2.gvItemJump.setAdapter(new DoTaskListGvAdapter(getContext(),
                                listDoTask.get(position).getDoTaskListTopBean().getShortcut_list()));

                        holder2.gvItemJump.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int p, long id) {
                                // This reads listDoTask again at click time through the captured
                                // adapter position, so after a refresh replaces index 0 the click
                                // uses the new shortcut list.
                                if (listDoTask.get(position).getDoTaskListTopBean().getShortcut_list() != null && listDoTask.get(position).getDoTaskListTopBean().getShortcut_list().get(p) != null) {
                                    if (!TextUtils.isEmpty(listDoTask.get(position).getDoTaskListTopBean().getShortcut_list().get(p).getUrl())) {

                                        UriUtil.parse(listDoTask.get(position).getDoTaskListTopBean().getShortcut_list().get(p).getUrl(), null, getContext());
                                        // The event label is a string resource formatted with the
                                        // tapped shortcut's title.
                                        EventMobAgent.onEvent(getContext(),
                                                getContext().getResources().getString(R.string.eventHomeEventID),
                                                getContext().getResources().getString(
                                                        R.string.eventHomeBannerItemJump,
                                                        listDoTask.get(position).getDoTaskListTopBean().getShortcut_list().get(p).getTitle())
                                        );
                                        SystemOutClass.syso("顶端界面的跳转界面长度.....",
                                                getContext().getResources().getString(
                                                        R.string.eventHomeBannerItemJump,
                                                        listDoTask.get(position).getDoTaskListTopBean().getShortcut_list().get(p).getTitle())
                                        );
                                    }
                                }
                            }
                        });

                    } else {
                        holder2.gvItemJump.setVisibility(View.GONE);
                    }

                    // The broadcast strip is hidden when the list is missing or empty.
                    if (listDoTask.get(position).getDoTaskListTopBean().getBroadcast_list() != null
                            && listDoTask.get(position).getDoTaskListTopBean().getBroadcast_list().size() > 0) {
                        holder2.llBroadcastList.setVisibility(View.VISIBLE);
                        final List<BroadcastListBean> titles = listDoTask.get(position).getDoTaskListTopBean().getBroadcast_list();
                        // The broadcast text is set up only when it is not already scrolling.
                        // Titles from a later bind are not applied while the animation runs, and
                        // clicks read the list the ticker was last given, kept on the holder.
                        if (!holder2.vTvBroadcastList.isStartAnnimint()) {
                            SystemOutClass.syso("顶部数据的轮播。。。。", "");
                            holder2.vTvBroadcastList.setTextList(titles);
                            holder2.broadcastShownList = titles;
                            holder2.vTvBroadcastList.setText(12f, 0, R.color.color_BF935C);
                            holder2.vTvBroadcastList.setTextStillTime(5000);
                            holder2.vTvBroadcastList.setAnimTime(300);
                            holder2.vTvBroadcastList.startAutoScroll();
                        }
                        // The listener is replaced on every bind, but it reads broadcastShownList,
                        // so its index refers to the list the ticker is showing.
                        holder2.vTvBroadcastList.setOnItemSearchClickListener(new VerticalLeftTextview.OnItemSearchClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                // This position is the ticker's item index, not the adapter
                                // position it shadows; events are logged only for items that have
                                // a URL.
                                if (!TextUtils.isEmpty(holder2.broadcastShownList.get(position).getUrl())) {
                                    EventMobAgent.onEvent(getContext(),
                                            getContext().getResources().getString(R.string.eventHomeEventID),
                                            getContext().getResources().getString(R.string.eventHomeBannerBroadcast)
                                    );
                                    UriUtil.parse(holder2.broadcastShownList.get(position).getUrl(), "", getContext());
                                }
                            }
                        });
                    } else {
                        holder2.llBroadcastList.setVisibility(View.GONE);
                    }


                } else if (holder instanceof ViewHoldeDoNoData) {
                }
            }

            // The extra 1 is the tab row, so the count is never below 1.
            @Override
            public int getItemCount() {
                return listDoTask.size() + 1;
            }

            // Ids follow position: the header at index 0 has id 0, and the tab row's id equals
            // listDoTask.size().
            @Override
            public long getItemId(int position) {
                return position;

            }

            // Caches the header views and fixes the sizes of the two banners once, when the holder
            // is created.
            class ViewHoldeDoTaskTop extends RecyclerView.ViewHolder {

                final LinearLayout bannerHomeTop;
                final Banner bannerHomeCenter;
                final ImageView bannerHomeTopLeft;
                final ImageView bannerHomeTopRight;
                final NoScrollGridView gvItemJump;
                final VerticalLeftTextview vTvBroadcastList;
                final LinearLayout llBroadcastList;
                /**
                 * List last handed to the ticker, read by its click listener.
                 */
                List<BroadcastListBean> broadcastShownList;

                public ViewHoldeDoTaskTop(View view) {
                    super(view);
                    ButterKnife.bind(this, view);
                    bannerHomeTop = (LinearLayout) view.findViewById(R.id.banner_homeTop);
                    bannerHomeCenter = (Banner) view.findViewById(R.id.banner_homeCenter);
                    bannerHomeTopLeft = (ImageView) view.findViewById(R.id.banner_homeTopLeft);
                    bannerHomeTopRight = (ImageView) view.findViewById(R.id.banner_homeTopRight);
                    gvItemJump = (NoScrollGridView) view.findViewById(R.id.gv_itemJump);
                    vTvBroadcastList = (VerticalLeftTextview) view.findViewById(R.id.vTv_broadcastList);
                    llBroadcastList = (LinearLayout) view.findViewById(R.id.ll_broadcastList);
                    // Both banners use the screen width minus a 20dp total margin.
                    int width = StaticMethod.getScreenWidth(getContext()) - StaticMethod.Dp2Px(20);

                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.width = width;
                    // Keeps a 340:73 shape using integer division. For example, width 1000 px
                    // gives 73000/340 = 214 px.
                    params.height = params.width * 73 / 340;
                    params.gravity = Gravity.CENTER_HORIZONTAL;
                    bannerHomeTop.setLayoutParams(params);


                    LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params1.width = width;
                    // Keeps a 1022:192 shape. For example, width 1000 px gives 192000/1022 = 187
                    // px, plus 15dp above and 5dp below.
                    params1.height = params1.width * 192 / 1022;
                    params1.gravity = Gravity.CENTER_HORIZONTAL;
                    SystemOutClass.syso("fnhakhf", params1.height);
                    params1.topMargin = StaticMethod.Dp2Px(15);
                    params1.bottomMargin = StaticMethod.Dp2Px(5);
                    bannerHomeCenter.setLayoutParams(params1);


                }
            }

            // Holder with no views of its own; onBindViewHolder leaves it as is.
            class ViewHoldeDoNoData extends RecyclerView.ViewHolder {
                public ViewHoldeDoNoData(View view) {
                    super(view);
                    ButterKnife.bind(this, view);
                }

            }
        });
        // Gives the outer list the current tab page's inner RecyclerView so scrolling can pass
        // between them; mBottomTabView is read on each call.
        mNestedRecyclerView.setChildRecyclerViewHelper(new NestedRecyclerView.ChildRecyclerViewHelper() {
            @Override
            public RecyclerView getCurRecyclerView() {
                return mBottomTabView.getCurRecyclerView();
            }
        });

    }

    /**
     * The first header load shares its request path with refresh and retry.
     */
    @Override
    public void initData() {
        getApiBannerData();
    }

    /**
     * Fetches the header data and rebuilds index 0 of listDoTask; the spinner stops on both
     * success and error.
     */
    private void getApiBannerData() {

        OkGo.get("https://app.example/api/app/trIndex")
                .execute(new JsonCallback<BaseEntity<DoTaskListTopBean>>() {
                    @Override
                    public void onSuccess(BaseEntity<DoTaskListTopBean> entity, Call call, Response response) {
                        mRefreshLayout.finishRefresh();
                        // Only state 0 with non-null data counts as success; any other reply shows
                        // the intNoNetWork state through setBaseListSetData.
                        if (entity != null && entity.state == 0) {
                            SystemOutClass.syso("顶部数据的entity.data。。。。", JSON.toJSONString(entity.data));

                            if (entity.data != null) {
                                //处理list中第一个Item的数据格式
                                beanTop = entity.data;
                                // The header is wrapped as view type 1, the type checked below
                                // when replacing an earlier header.
                                final DoTaskListBean bean1 = new DoTaskListBean(1, beanTop);
                                setBaseListSetData(true, loading, "");
                                SystemOutClass.syso("顶部数据的listDoTask.size()。。。。", listDoTask.size());
                                // Example: [old header (type 1), X] becomes [new header, X]. If
                                // index 0 is not type 1, the new header is inserted in front and
                                // the list grows by one.
                                if (listDoTask.size() == 0) {
                                    listDoTask.add(0, bean1);
                                } else {
                                    if (listDoTask.get(0).getViewType() == 1) {
                                        listDoTask.remove(0);
                                    }
                                    listDoTask.add(0, bean1);
                                }


                                SystemOutClass.syso("顶部数据的listDoTask.size()。。。。", listDoTask.get(0).getViewType());
                                SystemOutClass.syso("顶部数据的listDoTask.size()。。。。", listDoTask.size());
                                SystemOutClass.syso("顶部数据的listDoTask.size()。。。。", listDoTask.get(0).getBannerBean());

                            } else {
                                setBaseListSetData(false, intNoNetWork, "");
                            }
                        } else {
                            setBaseListSetData(false, intNoNetWork, "");
                        }

                    }


                    // A failed request also stops the refresh spinner and shows the intNoNetWork
                    // state.
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        mRefreshLayout.finishRefresh();
                        setBaseListSetData(false, intNoNetWork, "");
                    }
                });
    }


    /**
     * Root layout; it must contain the list, refresh and container ids bound above.
     */
    @Override
    public int setLayoutId() {
        return R.layout.fragment_task_home_inner_child;
    }

    /**
     * Only the tv_noDataNext retry button is handled: it calls StaticMethod.setInitApp, then
     * fetches the header again.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_noDataNext) {
            StaticMethod.setInitApp();
            getApiBannerData();
        }
    }

    /**
     * Refreshes the header data and posts message 0 so the currently shown tab page refreshes too.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        getApiBannerData();

        handler.sendEmptyMessage(0);

    }

    /**
     * The no-argument Handler binds to the looper of the thread that creates this fragment.
     * Message 0 asks the current tab page to requestRefresh, and other message codes are ignored.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                mBottomTabView.mCurFragment.requestRefresh();
            }
        }
    };
}
