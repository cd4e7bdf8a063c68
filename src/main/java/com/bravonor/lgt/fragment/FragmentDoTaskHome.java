/*
 * Hosts the task-list home screen: a pull-to-refresh, paged list whose rows are an optional banner
 * row at index 0, task rows and a footer marker row. It also shows a bottom ad image, an update or
 * promo pop-up, and entry points to search, the customer-service web page and sign-in. initData
 * fires the pop-up, list, banner and bottom-ad requests independently, and each callback checks
 * whether the view still exists before touching it. All list changes mutate the one listDoTask
 * instance shared with the adapter, then post message 0 so the adapter is notified from the
 * handler. page, isFirstLoad, isMoreLoad and isOncreat coordinate reloads between lifecycle
 * callbacks, refresh and load-more.
 */
package com.bravonor.lgt.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.gson.Gson;
import com.bravonor.lgt.R;
import com.bravonor.lgt.activity.WebWannengActivity;
import com.bravonor.lgt.activity.taskdo.DoTaskDetailActivity;
import com.bravonor.lgt.activity.taskdo.SearchActivity;
import com.bravonor.lgt.adapter.DoTaskListNewRvAdapter;
import com.bravonor.lgt.base.BaseApplication;
import com.bravonor.lgt.base.BaseFragment;
import com.bravonor.lgt.beanapi.BannerBean;
import com.bravonor.lgt.beanapi.DoTaskListBean;
import com.bravonor.lgt.beanapi.DoTaskListTopBean;
import com.bravonor.lgt.beanapi.HomePopBean;
import com.bravonor.lgt.beanapi.UpdateAppBean;
import com.bravonor.lgt.beanlocal.BaseEntity;
import com.bravonor.lgt.beanlocal.BaseListEntity;
import com.bravonor.lgt.dialog.DialogBannerHome;
import com.bravonor.lgt.dialog.DialogConfirm;
import com.bravonor.lgt.dialog.DialogUpdateApp;
import com.bravonor.lgt.global.GlobalConstants;
import com.bravonor.lgt.global.SpfKey;
import com.bravonor.lgt.method.StaticMethod;
import com.bravonor.lgt.okgo.callback.JsonCallback;
import com.bravonor.lgt.toastutils.ToastUtils;
import com.bravonor.lgt.utils.ClickUtils;
import com.bravonor.lgt.utils.LinearLayoutManagerWrapper;
import com.bravonor.lgt.utils.Spf;
import com.bravonor.lgt.utils.SystemOutClass;
import com.bravonor.lgt.utils.UriUtil;
import com.bravonor.lgt.view.SwipeItemLayout;
import com.lzy.okgo.OkGo;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.zaq.zaqbaselibrary.appbarutil.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 流量主
 */

public class FragmentDoTaskHome extends BaseFragment implements OnRefreshListener, OnLoadMoreListener,
        DoTaskListNewRvAdapter.MyItemClickListener {


    /**
     * Next page to request. It is reset to 1 for a full reload and advanced only after a
     * successful, non-empty page, so a failed load-more asks for the same page again.
     */
    private int page = 1;//当前加载的页码
    /**
     * Gates the blocking loading dialog. getApiDoTaskRvData clears it once the dialog is shown;
     * refresh and load-more clear it so they rely on the refresh layout's own indicators; the
     * no-network retry sets it back to true.
     */
    private boolean isFirstLoad = true;//是不是第一次加载数据
    /**
     * Set by onLoadMore and consumed when a later page comes back empty, so the "no more data"
     * footer state is shown only for a user-triggered load-more.
     */
    private boolean isMoreLoad = false;//是不是加载更多的网络请求
    /**
     * Stays true until the first list request succeeds (onError never clears it). While true,
     * onResume and setUserVisibleHint skip reloading, so they don't duplicate the request started
     * by initData.
     */
    private boolean isOncreat = true;
    /**
     * Bottom ad image. It becomes clickable only after getApiBannerRightData finds at least one
     * banner.
     */
    @BindView(R.id.iv_adHome)
    ImageView ivAdHome;//底部的广告位

    @BindView(R.id.viewTitleTask)
    View viewTitleTask;//标题布局
    @BindView(R.id.ll_seviceMsgNum)
    LinearLayout llSeviceMsgNum;//客服按钮
    @BindView(R.id.tv_seviceMsgNum)
    TextView tvSeviceMsgNum;//客服未读消息数量的红点
    @BindView(R.id.ll_search)
    LinearLayout llSearch;//搜索布局

    @BindView(R.id.tv_sign)//签到
    TextView tvSign;
    /**
     * Adapter built in initView over listDoTask itself, so every add, remove or clear on the list
     * must be followed by a notify through the handler.
     */
    private DoTaskListNewRvAdapter adapterRv;
    /**
     * Row model: an optional banner row (viewType 1) at index 0, then task rows, then the footer
     * marker row (viewType 5).
     */
    private List<DoTaskListBean> listDoTask;

    /**
     * Cached so a page-1 reload can re-insert the banner row without asking the banner endpoint
     * again.
     */
    private DoTaskListTopBean beanTop;//流量主的Banner数据
    /**
     * Null when the no-argument constructor is used; methods that need it fill it lazily from
     * getActivity().
     */
    private Activity activity;

    private UpdateAppBean updateAppBean;//升级APP 的实体类
    private DialogUpdateApp dialogUpdateApp;
    /**
     * Created once and reused for later promo pop-ups, so its image comes from the first response
     * that created it.
     */
    private DialogBannerHome dialogBannerHome;

    // 跳转到底部首页
    DoTaskListBean benJumpToFooter = new DoTaskListBean();

    /**
     * Permission-denied prompts. The first is for a forced update type and the second for any
     * other type; both are dismissed in onDestroyView.
     */
    private DialogConfirm confirmDialog1, confirmDialog2;

    /**
     * No-argument constructor, which the framework uses when recreating the fragment; activity
     * then starts as null.
     */
    public FragmentDoTaskHome() {
    }

    @SuppressLint("validFragment")
    public FragmentDoTaskHome(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResume() {
        super.onResume();
        SystemOutClass.syso("流量主首页onResume !isOncreat。。。。", !isOncreat);
        if (!isOncreat) {
            page = 1;
            getApiDoTaskRvData(); //列表数据
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        SystemOutClass.syso("流量主首页isVisibleToUser。。。。", isVisibleToUser);
        if (isVisibleToUser) {
            //刷新数据
            SystemOutClass.syso("流量主首页setUserVisibleHint !isOncreat。。。。", !isOncreat);
            if (!isOncreat) {
                page = 1;
                getApiDoTaskRvData();//服务请求执行刷新
            }

        }
    }

    /**
     * 刷新列表
     */
    private Handler handler = new Handler() {
        // Message 0 is the only case. Routing the notify through this handler runs it on the main
        // looper after the current list mutation has finished.
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    adapterRv.notifyDataSetChanged();
                    break;
            }
        }
    };

    /**
     * 设置消息的数量
     */
    public void setSeviceMsgNum() {
        // Returns early before the view is bound or after it is destroyed, so the method can be
        // called at any time.
        if (tvSeviceMsgNum == null) {
            return;
        }
        if (activity == null) {
            activity = getActivity();
        }
        int num = GlobalConstants.CS_MESSAGE_COUNT;
        SystemOutClass.syso("获取数量订单setTvRadius num。。。", num);
        if (num == 0) {
            tvSeviceMsgNum.setVisibility(View.GONE);
        } else {
            tvSeviceMsgNum.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (num > 0 && num <= 99) {
                layoutParams.width = StaticMethod.Dp2Px(18);
                layoutParams.height = StaticMethod.Dp2Px(18);
                tvSeviceMsgNum.setText(num + "");
                tvSeviceMsgNum.setBackground(getResources().getDrawable(R.drawable.shape_solidff5158_360dp));
            } else if (num > 99) {
                layoutParams.width = StaticMethod.Dp2Px(22);
                layoutParams.height = StaticMethod.Dp2Px(18);
                tvSeviceMsgNum.setText("99+");
                tvSeviceMsgNum.setBackground(getResources().getDrawable(R.drawable.shape_solidff5158_8dp));
            }
            // The negative 5 dp left margin shifts the badge left onto the preceding view instead
            // of placing it beside it.
            layoutParams.setMargins(-StaticMethod.Dp2Px(5), 0, 0, 0);
            tvSeviceMsgNum.setLayoutParams(layoutParams);
        }
    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_do_task_home;
    }


    @Override
    public void initView() {
        ImmersionBar.setTitleBar(getActivity(), viewTitleTask);
        setBaseListLayout();
        listDoTask = new ArrayList<>();
        refresh_baseList.setRefreshHeader(new ClassicsHeader(getActivity()));//设置下拉刷新
        rv_baseList.setLayoutManager(new LinearLayoutManagerWrapper(getActivity()));
        //设置侧滑的监听
        rv_baseList.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(getActivity()));
        adapterRv = new DoTaskListNewRvAdapter(getActivity(), listDoTask);
        adapterRv.setItemClickListener(this);
        // Stable ids let the RecyclerView match rows by id when notifyDataSetChanged is posted.
        adapterRv.setHasStableIds(true);
        rv_baseList.setAdapter(adapterRv);
        rv_baseList.setAnimation(null);
        refresh_baseList.setOnRefreshListener(this);//设置下啦刷新的监听
        refresh_baseList.setOnLoadMoreListener(this);//设置上拉加载的监听
        //客服的点击监听
        llSeviceMsgNum.setOnClickListener(this);
        //搜索的点击监听
        llSearch.setOnClickListener(this);
        tvSign.setOnClickListener(this);
    }

    @Override
    public void initData() {
        if (BaseApplication.isUpdateApp) {
            getApiUpdateApp();
        }
        getApiDoTaskRvData(); //首次进入页面,加载接口数据
        getApiBannerData();//加载Banner的数据
        getApiBannerRightData();//获取底部的广告位
    }


    @Override
    public void onClick(View v) {
        // Drops the click when ClickUtils reports another click within the 2000 ms window, which
        // guards against double navigation or duplicate requests.
        if (!ClickUtils.isFastClick(2 * 1000)) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_adHome:
                // urlBanner stays empty until the bottom ad loads, so clicks before then do
                // nothing.
                if (!TextUtils.isEmpty(urlBanner)) {
                    MobclickAgent.onEvent(activity, activity.getResources().getString(R.string.eventHomeEventID), activity.getResources().getString(R.string.eventHomeBottomAd));
                    UriUtil.parse(urlBanner, null, getActivity());
                }
                break;
            case R.id.ll_search: {//搜索
                Intent intent = new Intent();
                intent.setClass(activity, SearchActivity.class);
                activity.startActivity(intent);
                MobclickAgent.onEvent(activity, activity.getResources().getString(R.string.eventHomeEventID), activity.getResources().getString(R.string.eventSearch));
                break;
            }
            case R.id.ll_seviceMsgNum: {//客服
                MobclickAgent.onEvent(activity, activity.getResources().getString(R.string.eventHomeEventID), activity.getResources().getString(R.string.eventService));
                Intent intent = new Intent();
                intent.setClass(activity, WebWannengActivity.class);
                // The support page URL is built from the host stored in preferences, so it follows
                // whatever host was last saved.
                intent.putExtra("url", Spf.getStringSpf(SpfKey.STR_M_HOST) + "/m/online/index");
                startActivity(intent);
                break;
            }
            case R.id.tv_noDataNext://无网络 点解重新渲染界面
                // The no-network retry restarts from page 1 and shows the loading dialog again. It
                // reloads the list and banner but not the bottom ad.
                page = 1;
                isFirstLoad = true;
                StaticMethod.setInitApp();
                getApiDoTaskRvData();
                getApiBannerData();
                break;
            case R.id.tv_sign: // 签到
                UriUtil.parse("https://app.server.example/m/activity2020102101/index", "", getActivity());
                MobclickAgent.onEvent(activity, activity.getResources().getString(R.string.eventHomeEventID), activity.getResources().getString(R.string.eventSign));
                break;
        }
    }

    /**
     * 获取APP的升级
     */
    private void getApiUpdateApp() {
        if (activity == null) {
            activity = getActivity();
        }
        StaticMethod.getVersionName();

        OkGo.<BaseEntity<HomePopBean>>get("https://app.server.example/api/app/popup")
                .execute(new JsonCallback<BaseEntity<HomePopBean>>() {
                             @Override
                             public void onSuccess(BaseEntity<HomePopBean> entity, Call call, Response response) {
                                 if (entity != null && entity.state == 0) {
                                     if (activity == null) {
                                         activity = getActivity();
                                     }
                                     if (activity == null) {
                                         return;
                                     }
                                     SystemOutClass.syso("首页升级样式类型ddddd。。。", new Gson().toJson(entity));
                                     // Cleared on any successful response, whatever the type, so
                                     // initData won't request the pop-up again while the flag
                                     // stays false.
                                     BaseApplication.isUpdateApp = false;
                                     SystemOutClass.syso("首页升级样式类型。。。", entity.data.getType());
                                     if (entity.data.getType() == 1) {
                                         if (activity.isFinishing()) {
                                             return;
                                         }
                                         updateAppBean = entity.data.getData();
                                         if (!activity.isFinishing()) {
                                             // The dialog gets this fragment, and
                                             // onRequestPermissionsResult later calls downloadAPK
                                             // on the same instance.
                                             dialogUpdateApp = new DialogUpdateApp(getActivity(), FragmentDoTaskHome.this, updateAppBean);
                                             dialogUpdateApp.show();
                                         }
                                     } else if (entity.data.getType() == 2) {
                                         if (activity.isFinishing()) {
                                             return;
                                         }

                                         // A local final copy captured by the click listener. It
                                         // shadows the bottom-ad field of the same name, which
                                         // stays unchanged.
                                         final String urlBanner = entity.data.getData().getUrl();
                                         if (activity != null) {
                                             if (dialogBannerHome == null) {
                                                 dialogBannerHome = new DialogBannerHome(activity, entity.data.getData().getImg());
                                             }
                                             // The listener is replaced on each pop-up. Clicking
                                             // dismisses the dialog, opens the link and logs a
                                             // click event.
                                             dialogBannerHome.setDialogBanner(new DialogBannerHome.DialogBannerLister() {
                                                 @Override
                                                 public void DialogBanner() {
                                                     if (dialogBannerHome != null) {
                                                         dialogBannerHome.dismiss();
                                                         UriUtil.parse(urlBanner, null, activity);
                                                         MobclickAgent.onEvent(activity, activity.getResources().getString(R.string.eventHomeEventID),
                                                                 activity.getResources().getString(R.string.eventHomeDialogBanner));
                                                     }
                                                 }
                                             });
                                             if (!activity.isFinishing()) {
                                                 dialogBannerHome.show();
                                             }

                                         }
                                     }
                                 }
                             }

                             @Override
                             public void onError(Call call, Response response, Exception e) {
                                 super.onError(call, response, e);
                             }
                         }

                );
    }


    /**
     * 获取Banner的数据
     */
    private void getApiBannerData() {
        OkGo.<BaseEntity<DoTaskListTopBean>>get("https://app.server.example/api/app/trIndex")
                .execute(new JsonCallback<BaseEntity<DoTaskListTopBean>>() {
                    @Override
                    public void onSuccess(BaseEntity<DoTaskListTopBean> entity, Call call, Response response) {
                        if (entity != null && entity.state == 0) {
                            SystemOutClass.syso("顶部数据的entity.data。。。。", JSON.toJSONString(entity.data));
                            if (entity.data != null && viewTitleTask != null) {//流量主首页销毁后直接跳过
                                beanTop = entity.data;
                                DoTaskListBean bennerBean = new DoTaskListBean(1, entity.data);
                                // Leaves the empty or no-network state, because a banner row alone
                                // is enough content to show the list.
                                setBaseListSetData(true, 0, "");
                                SystemOutClass.syso("顶部数据的listDoTask.size()。。。。", listDoTask.size());
                                if (listDoTask.size() == 0) {
                                    listDoTask.add(0, bennerBean);
                                } else {
                                    // Only an existing viewType 1 row is removed, so when the list
                                    // arrived first and had no banner row, the new row is inserted
                                    // without dropping a task.
                                    if (listDoTask.get(0).getViewType() == 1) {
                                        listDoTask.remove(0);
                                    }
                                    listDoTask.add(0, bennerBean);
                                }
                                SystemOutClass.syso("顶部数据的listDoTask.size()。。。。", listDoTask.get(0).getViewType());
                                SystemOutClass.syso("顶部数据的listDoTask.size()。。。。", listDoTask.size());
                                SystemOutClass.syso("顶部数据的listDoTask.size()。。。。", listDoTask.get(0).getBannerBean());
                                handler.sendEmptyMessage(0);
                            } else {
                                // A response with no data, or one arriving after the view is gone,
                                // shows the no-network state.
                                setBaseListSetData(false, intNoNetWork, "");
                            }
                        } else {
                            setBaseListSetData(false, intNoNetWork, "");
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        setBaseListSetData(false, intNoNetWork, "");
                    }
                });

    }

    /**
     * Target of the bottom ad, taken from the first banner returned; empty means the ad click is
     * ignored.
     */
    private String urlBanner = "";

    /**
     * 获取底部广告位的数据
     */
    private void getApiBannerRightData() {
        OkGo.<BaseListEntity<BannerBean>>get("https://app.server.example/api/banner/index")
                .params("type", GlobalConstants.BANNER_TYPE_104)
                .execute(new JsonCallback<BaseListEntity<BannerBean>>() {
                    @Override
                    public void onSuccess(BaseListEntity<BannerBean> entity, Call call, Response response) {
                        // After the view is destroyed, the response is ignored instead of touching
                        // unbound views.
                        if (viewTitleTask == null) {//流量主首页销毁后直接跳过
                            return;
                        }
                        if (entity != null && entity.state == 0) {
                            if (entity.data != null) {
                                if (entity.data.size() == 0) {
                                    ivAdHome.setVisibility(View.GONE);

                                } else {
                                    ivAdHome.setOnClickListener(FragmentDoTaskHome.this);
                                    ivAdHome.setVisibility(View.VISIBLE);
                                    urlBanner = entity.data.get(0).getUrl();
                                    Glide
                                            .with(getActivity())
                                            .load(entity.data.get(0).getImg())
                                            .transition(DrawableTransitionOptions.withCrossFade())
                                            .into(ivAdHome);
                                }
                            } else {
                                ivAdHome.setVisibility(View.GONE);
                            }
                        } else {
                            ivAdHome.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        if (ivAdHome != null) {
                            ivAdHome.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * 获取流量的数据
     */
    private void getApiDoTaskRvData() {
        if (activity == null) {
            activity = getActivity();
        }
        // The dialog is shown only on the first load while the activity is alive, and isFirstLoad
        // is cleared only when it was actually shown.
        if (isFirstLoad) {
            if (!activity.isFinishing()) {
                showLoadingDialog();
                isFirstLoad = false;
            }
        }
        SystemOutClass.syso("列表页的数据清楚前", page);
        OkGo.<BaseListEntity<DoTaskListBean>>get("https://app.server.example/api/tr_task/taskList")
                .params("page", page)
                .execute(new JsonCallback<BaseListEntity<DoTaskListBean>>() {
                    @Override
                    public void onSuccess(BaseListEntity<DoTaskListBean> entity, Call call, Response response) {
                        dismissLoadingDialog();
                        refresh_baseList.finishRefresh();//完成下啦刷新
                        refresh_baseList.finishLoadMore();//完成上拉加载
                        // The first successful response enables the reloads in onResume and
                        // setUserVisibleHint.
                        isOncreat = false;
                        if (entity != null && entity.data != null) {
                            if (entity.getState() == 0) {//列表页的数据刷新成功
                                // Page 1 clears the list and re-adds the cached banner row, so a
                                // refresh keeps the banner even though it isn't requested again.
                                // For example, with beanTop set the list restarts as [banner].
                                if (page == 1) {
                                    listDoTask.clear();
                                    if (beanTop != null) {
                                        DoTaskListBean bennerBean = new DoTaskListBean(1, beanTop);
                                        listDoTask.add(0, bennerBean);
                                    }
                                }
                                // An empty page 1 still notifies, so the cleared list is shown. An
                                // empty later page shows the no-more-data state only when it came
                                // from load-more, and page is not advanced.
                                if (entity.data.size() == 0) {
                                    if (page == 1) {
                                        handler.sendEmptyMessage(0);
                                    } else {
                                        if (isMoreLoad) {
                                            refresh_baseList.finishLoadMoreWithNoMoreData();
                                            isMoreLoad = false;
                                        }
                                    }
                                } else {
                                    setBaseListSetData(true, 0, "");
                                    List<DoTaskListBean> listDoTasks = entity.data;
                                    listDoTask.addAll(listDoTasks);

                                    // The same benJumpToFooter instance is marked as viewType 5
                                    // and appended after each non-empty page's items.
                                    benJumpToFooter.setViewType(5);
                                    listDoTask.add(benJumpToFooter);
                                    SystemOutClass.syso("列表页的数据刷新111111。。。", listDoTask.size());
                                    handler.sendEmptyMessage(0);
                                    // Advanced only here, after a successful non-empty page. For
                                    // example, page 1 succeeds, page becomes 2, and the next
                                    // load-more requests 2.
                                    page += 1;
                                }
                            } else {
                                // A non-zero state on page 1 replaces the screen with the
                                // no-network state. On later pages the loaded rows stay, and only
                                // a toast shows the server message or the default text.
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
                        } else {
                            setBaseListSetData(false, intNoNetWork, "");
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        refresh_baseList.finishRefresh();//完成下啦刷新
                        refresh_baseList.finishLoadMore();//完成上拉加载
                        dismissLoadingDialog();
                        // Same split as a bad state: page 1 shows the no-network state, and later
                        // pages keep their rows and show a toast.
                        if (page == 1) {
                            setBaseListSetData(false, intNoNetWork, "");
                        } else {
                            ToastUtils.showToast(R.string.strRequestFailed);
                        }
                    }
                });

    }

    @Override
    public void onItemClick(View view, int postion) {
        if (!ClickUtils.isFastClick(2 * 1000)) {
            return;
        }
        try {
            intent.setClass(activity, DoTaskDetailActivity.class);
            SystemOutClass.syso("流量主的item点击position。。。", postion);
            SystemOutClass.syso("流量主的item点击listDoTask.get(position).getId()。。。", listDoTask.get(postion).getId());
            int id = listDoTask.get(postion).getId();
            intent.putExtra("id", id);
            startActivity(intent);
        } catch (Exception e) {
            SystemOutClass.syso("流量主的item点击。。。", e);
            e.printStackTrace();
        }

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        isFirstLoad = false;
        getApiDoTaskRvData();//重新渲染列表界面
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {//加载更多是请求网络数据
        isFirstLoad = false;
        isMoreLoad = true;
        getApiDoTaskRvData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (confirmDialog1 != null) {
            confirmDialog1.dismiss();
        }
        if (confirmDialog2 != null) {
            confirmDialog2.dismiss();
        }
        if (dialogUpdateApp != null) {
            dialogUpdateApp.dismiss();
        }
        if (dialogBannerHome != null) {
            dialogBannerHome.dismiss();
        }

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 10001) { //权限
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) { //返回数据不为空同意权限
                if (dialogUpdateApp != null) {
                    dialogUpdateApp.downloadAPK();
                }
            } else {
                // An empty permissions array means the request was interrupted, so there is
                // nothing to check.
                if (permissions.length == 0) {
                    return;
                }
                // True means the user denied but can still be asked again, so only a toast is
                // shown. False after a denial means further requests won't prompt, so a dialog
                // offers the settings screen instead.
                if (shouldShowRequestPermissionRationale(permissions[0])) { //拒绝一次
                    ToastUtils.showToast(R.string.strClosePermissWrite);
                } else {
                    // 拒绝2次
                    if (updateAppBean == null) {
                        // Without update data there is no type to choose a dialog by, so nothing
                        // is shown.
                        return;
                    }
                    // Both branches show the same texts and actions; only which dialog instance is
                    // reused differs by update type.
                    if (updateAppBean.getType() == GlobalConstants.UPDATE_HINT_FORCE) {
                        if (confirmDialog1 == null) {
                            confirmDialog1 = new DialogConfirm(getActivity(), R.string.strHintYu, R.string.strClosePermissWriteDes, R.string.strCancel, R.string.strOpen);
                        }
                        if (!getActivity().isFinishing() && !confirmDialog1.isShowing()) {
                            confirmDialog1.show();
                        }
                        // The listener is attached after show() but before any user click can
                        // arrive, so OK opens app settings and Cancel just closes the dialog.
                        confirmDialog1.setOnDialogConfirmClickListener(new DialogConfirm.OnDialogConfirmClickListener() {
                            @Override
                            public void onOKConfirmClick() {
                                confirmDialog1.dismiss();
                                StaticMethod.getAppDetailSettingIntent(getActivity());
                            }

                            @Override
                            public void onCancelConfirmClick() {
                                confirmDialog1.dismiss();
                            }
                        });
                    } else {
                        if (confirmDialog2 == null) {
                            confirmDialog2 = new DialogConfirm(getActivity(), R.string.strHintYu, R.string.strClosePermissWriteDes, R.string.strCancel, R.string.strOpen);
                        }
                        if (!getActivity().isFinishing() && !confirmDialog2.isShowing()) {
                            confirmDialog2.show();
                        }
                        // Same handling for the non-forced update type, using its own reusable
                        // dialog.
                        confirmDialog2.setOnDialogConfirmClickListener(new DialogConfirm.OnDialogConfirmClickListener() {
                            @Override
                            public void onOKConfirmClick() {
                                confirmDialog2.dismiss();
                                StaticMethod.getAppDetailSettingIntent(getActivity());
                            }

                            @Override
                            public void onCancelConfirmClick() {
                                confirmDialog2.dismiss();
                            }
                        });
                    }
                }
            }
        }
    }


}
