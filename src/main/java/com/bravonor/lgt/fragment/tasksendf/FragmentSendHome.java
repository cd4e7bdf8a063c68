/*
 * Shows the task-sender home list in a pull-to-refresh RecyclerView whose rows come from
 * tpIndexBean, a list shared in place with AdHomeAdapter. initView seeds that list with one type-2
 * row and wires the adapter and refresh listener; initData may first request the popup endpoint
 * and then always requests the index endpoint. A popup response opens either an update dialog or a
 * banner dialog, while an index response rebuilds the list and posts message 0 so the handler
 * redraws the adapter. Pull-to-refresh reloads only the index, and the permission result for
 * request code 10001 either starts the APK download through the update dialog or steers the user
 * toward app settings.
 */
package com.bravonor.lgt.fragment.tasksendf;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.bravonor.lgt.R;
import com.bravonor.lgt.activity.SendTaskReleaseManagerActivity;
import com.bravonor.lgt.adapter.AdHomeAdapter;
import com.bravonor.lgt.base.BaseApplication;
import com.bravonor.lgt.base.BaseFragment;
import com.bravonor.lgt.beanapi.HomePopBean;
import com.bravonor.lgt.beanapi.TpIndexBean;
import com.bravonor.lgt.beanapi.UpdateAppBean;
import com.bravonor.lgt.beanlocal.BaseEntity;
import com.bravonor.lgt.dialog.DialogBannerHome;
import com.bravonor.lgt.dialog.DialogConfirm;
import com.bravonor.lgt.dialog.DialogUpdateApp;
import com.bravonor.lgt.global.GlobalConstants;
import com.bravonor.lgt.method.StaticMethod;
import com.bravonor.lgt.okgo.callback.JsonCallback;
import com.bravonor.lgt.toastutils.ToastUtils;
import com.bravonor.lgt.utils.SystemOutClass;
import com.bravonor.lgt.utils.UriUtil;
import com.bravonor.lgt.view.SwipeItemLayout;
import com.lzy.okgo.OkGo;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.zaq.zaqbaselibrary.appbarutil.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * The fragment is its own item-click and refresh listener; initView registers it with the adapter
 * and the refresh layout.
 */
public class FragmentSendHome extends BaseFragment implements AdHomeAdapter.MyItemClickListener, OnRefreshListener {


    /**
     * Set only by the one-argument constructor; with the no-argument constructor it stays null,
     * and the popup success path then returns before showing any dialog.
     */
    private Activity activity;
    /**
     * The same list object is handed to AdHomeAdapter, so it must be changed in place with clear
     * and addAll; assigning a new list here would leave the adapter drawing the old one.
     */
    public List<TpIndexBean> tpIndexBean;
    private AdHomeAdapter adapterHome;
    private DialogUpdateApp dialogUpdateApp;
    private UpdateAppBean updateAppBean;
    /**
     * Built lazily in onRequestPermissionsResult, one for forced updates and one for the other
     * update types, and dismissed in onDestroyView.
     */
    private DialogConfirm confirmDialog1, confirmDialog2;
    @BindView(R.id.viewTitleTask)
    View viewTitleTask;
    private DialogBannerHome dialogBannerHome;

    @SuppressLint("validFragment")
    public FragmentSendHome(Activity activity) {
        this.activity = activity;
    }

    public FragmentSendHome() {
    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_send_task_list;
    }

    @Override
    public void initView() {
        ImmersionBar.setTitleBar(getActivity(), viewTitleTask);
        setBaseListLayout();
        refresh_baseList.setRefreshHeader(new ClassicsHeader(getActivity()));
        rv_baseList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_baseList.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(getActivity()));
        // Gives the list one type-2 row before any request answers, so the adapter has a row to
        // draw straight away.
        this.tpIndexBean = new ArrayList<>();
        this.adapterHome = new AdHomeAdapter(getActivity(), tpIndexBean);
        TpIndexBean indexBean = new TpIndexBean();
        indexBean.setType(2);
        tpIndexBean.add(indexBean);
        adapterHome.notifyDataSetChanged();
        rv_baseList.setAdapter(adapterHome);
        adapterHome.setItemClickListener(this);
        refresh_baseList.setOnRefreshListener(this);
    }

    @Override
    public void initData() {
        // A static flag on BaseApplication; it is cleared after a successful popup response, so
        // later initData calls skip the popup until something sets the flag again.
        if (BaseApplication.isUpdateApp) {
            getApiUpdateApp();
        }
        getApiTpIndex();
    }

    private void getApiUpdateApp() {
        StaticMethod.getVersionName();
        OkGo.get("https://api.example/api/app/popup").execute(new JsonCallback<BaseEntity<HomePopBean>>() {
            @Override
            public void onSuccess(BaseEntity<HomePopBean> homePopBeanBaseEntity, Call call, Response response) {
                if (homePopBeanBaseEntity != null && homePopBeanBaseEntity.state == 0) {
                    if (activity == null) {
                        return;
                    }
                    // Cleared before the type check, so a response whose type is neither 1 nor 2
                    // also uses up the one popup.
                    BaseApplication.isUpdateApp = false;
                    SystemOutClass.syso("首页升级样式类型。。。", homePopBeanBaseEntity.data.getType());
                    //为1代表是应用升级，为2代表是banner
                    if (homePopBeanBaseEntity.data.getType() == 1) {
                        if (!activity.isFinishing()) {
                            // Kept in a field because onRequestPermissionsResult reads its type to
                            // choose between the two confirm dialogs.
                            updateAppBean = homePopBeanBaseEntity.data.getData();
                            dialogUpdateApp = new DialogUpdateApp(getActivity(), FragmentSendHome.this, updateAppBean);
                            if (!activity.isFinishing()) {
                                dialogUpdateApp.show();
                            }
                        }
                    } else if (homePopBeanBaseEntity.data.getType() == 2) {
                        if (!activity.isFinishing()) {
                            // Captured as final so the banner click listener can open it after the
                            // response callback has returned.
                            final String urlBanner = homePopBeanBaseEntity.data.getData().getUrl();
                            // An existing banner dialog is reused as is, so a later response keeps
                            // the image the dialog was first built with and only the click target
                            // is replaced.
                            if (dialogBannerHome == null) {
                                dialogBannerHome = new DialogBannerHome(activity, homePopBeanBaseEntity.data.getData().getImg());
                            }
                            // A tap dismisses the banner, opens the URL through UriUtil and
                            // records an analytics event under the home-page event keys.
                            dialogBannerHome.setDialogBanner(new DialogBannerHome.DialogBannerLister() {
                                @Override
                                public void DialogBanner() {
                                    if (dialogBannerHome != null) {
                                        dialogBannerHome.dismiss();
                                        UriUtil.parse(urlBanner, null, activity);
                                        MobclickAgent.onEvent(activity, activity.getResources().getString(R.string.eventTaskCreateHome),
                                                activity.getResources().getString(R.string.eventTaskCreateBottomBanner));
                                    }
                                }
                            });
                            if (activity != null && !activity.isFinishing()) {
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
        });
    }

    private void getApiTpIndex() {
        OkGo.get("https://api.example/api/app/tpIndex").execute(new JsonCallback<BaseEntity<TpIndexBean>>() {
            @Override
            public void onSuccess(BaseEntity<TpIndexBean> tpIndexBeanBaseEntity, Call call, Response response) {
                // Stops the refresh animation before any early return, so the header never stays
                // spinning after a response.
                refresh_baseList.finishRefresh();
                // FragmentSendHome_ViewBinding.unbind sets viewTitleTask to null, so a null here
                // means the bindings were cleared and no view should be touched.
                if (viewTitleTask == null) {
                    return;
                }
                if (tpIndexBeanBaseEntity != null && tpIndexBeanBaseEntity.state == 0) {
                    if (tpIndexBeanBaseEntity.data != null) {
                        if (tpIndexBean.size() > 0) {
                            tpIndexBean.clear();
                        }
                        // The bottom-banner row is inserted at index 0 first and the response
                        // object is then inserted at index 0 ahead of it, giving [type 1 row, type
                        // 2 row]. For example, a response with three bottom banners yields two
                        // rows, while a null or empty banner list yields only the type 1 row.
                        List<TpIndexBean> newBean = new ArrayList<>();
                        if (tpIndexBeanBaseEntity.data.getBanner_bottom_list() != null && tpIndexBeanBaseEntity.data.getBanner_bottom_list().size() > 0) {
                            TpIndexBean indexBeanBottom = new TpIndexBean();
                            indexBeanBottom.setType(2);
                            indexBeanBottom.setBanner_bottom_list(tpIndexBeanBaseEntity.data.getBanner_bottom_list());
                            newBean.add(0, indexBeanBottom);
                        }
                        tpIndexBeanBaseEntity.data.setType(1);
                        newBean.add(0, tpIndexBeanBaseEntity.data);
                        tpIndexBean.addAll(newBean);
                        // The adapter is notified through the handler rather than directly;
                        // message 0 is the only value handleMessage acts on.
                        handler.sendEmptyMessage(0);
                    } else {
                        // A null list shows the base no-network state; otherwise the current rows
                        // stay on screen and only a failure toast is shown.
                        if (tpIndexBean == null) {
                            setBaseListSetData(false, intNoNetWork, "");
                        } else {
                            ToastUtils.showToast(R.string.strRequestFailed);
                        }
                    }
                } else {
                    if (tpIndexBean == null) {
                        setBaseListSetData(false, intNoNetWork, "");
                    } else {
                        // For a non-zero state the server's own message text is shown in the
                        // toast.
                        ToastUtils.showToast(tpIndexBeanBaseEntity.message);
                    }
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // Besides the base error handling, the refresh animation and any loading dialog
                // are closed before deciding between the no-network state and a toast.
                super.onError(call, response, e);
                refresh_baseList.finishRefresh();
                dismissLoadingDialog();
                if (tpIndexBean == null) {
                    setBaseListSetData(false, intNoNetWork, "");
                } else {
                    ToastUtils.showToast(R.string.strRequestFailed);
                }
            }
        });
    }

    /**
     * 刷新
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                SystemOutClass.syso("列表页的参数tpIndexBean。。。", tpIndexBean.size());
                adapterHome.notifyDataSetChanged();
            }
        }
    };

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onItemClick(View view, int postion) {
        Intent intentAdmanager = new Intent(getActivity(), SendTaskReleaseManagerActivity.class);
        intentAdmanager.putExtra("state", 0);
        getActivity().startActivity(intentAdmanager);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        getApiTpIndex();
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
        switch (requestCode) {
            case 10001:
                // Counts as granted only when exactly one result came back and it is granted; any
                // other shape falls to the denial branch.
                if ((grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    if (dialogUpdateApp != null) {
                        dialogUpdateApp.downloadAPK();
                    }
                } else {
                    // An empty permissions array gives nothing to check a rationale for, so the
                    // method stops here.
                    if (permissions.length == 0) {
                        return;
                    }
                    // A true rationale means the user can still be asked again, so a toast is
                    // enough; false leads to a dialog offering the app-settings screen.
                    boolean b = shouldShowRequestPermissionRationale(permissions[0]);
                    if (b) {
                        ToastUtils.showToast(R.string.strClosePermissWrite);
                    } else {
                        // Without update details there is no update type to pick a dialog by, so
                        // the permanent-denial dialog is skipped.
                        if (updateAppBean == null) {
                            return;
                        }
                        // Forced updates use confirmDialog1 and all other types use
                        // confirmDialog2; both show the same texts and both send OK to the
                        // app-detail settings screen.
                        if (updateAppBean.getType() == GlobalConstants.UPDATE_HINT_FORCE) {
                            if (confirmDialog1 == null) {
                                confirmDialog1 = new DialogConfirm(getActivity(), R.string.strHintYu, R.string.strClosePermissWriteDes, R.string.strCancel, R.string.strOpen);
                            }
                            if (!getActivity().isFinishing() && !confirmDialog1.isShowing()) {
                                confirmDialog1.show();
                            }
                            // The listener is replaced on every denial, so it always refers to the
                            // current host activity.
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
                break;
        }
    }

}
