/*
 * Builds the task-sender's "mine" tab: it first fills the header from the cached user profile,
 * then refreshes points, balances and membership state from the server each time the fragment
 * resumes or becomes visible. Most taps open another screen by reusing the inherited intent field
 * and log an analytics event under one shared event ID. Sharing runs from the share dialog to a
 * fresh share-content request and then to a per-platform share call, and QQ results come back
 * through onActivityResult. The switch-role row posts a role change and restarts into the
 * task-doing main screen, and the host calls setSeviceMsgNum to draw the customer-service unread
 * badge.
 */
package com.bravonor.lgt.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bravonor.lgt.R;
import com.bravonor.lgt.activity.FansAndAttentionActivity;
import com.bravonor.lgt.activity.MainDoTaskActivity;
import com.bravonor.lgt.activity.MainSendTaskActivity;
import com.bravonor.lgt.activity.SetSystemActivity;
import com.bravonor.lgt.activity.SpaceActivity;
import com.bravonor.lgt.activity.UserInfoActivity;
import com.bravonor.lgt.activity.WebWannengActivity;
import com.bravonor.lgt.activity.tasksend.SendTaskMsgAndNoticeActivity;
import com.bravonor.lgt.activity.tasksend.SendTaskMyWalletActivity;
import com.bravonor.lgt.activity.tasksend.SendVipActivity;
import com.bravonor.lgt.base.BaseFragment;
import com.bravonor.lgt.beanapi.ShareAppBean;
import com.bravonor.lgt.beanapi.UserInfoBean;
import com.bravonor.lgt.beanlocal.BaseEntity;
import com.bravonor.lgt.dialog.DialogShare;
import com.bravonor.lgt.global.Api;
import com.bravonor.lgt.global.GlobalConstants;
import com.bravonor.lgt.global.SpfKey;
import com.bravonor.lgt.global.UserManager;
import com.bravonor.lgt.method.IsAppAvailable;
import com.bravonor.lgt.method.ShareAllUtils;
import com.bravonor.lgt.method.StaticMethod;
import com.bravonor.lgt.okgo.callback.JsonCallback;
import com.bravonor.lgt.toastutils.ToastUtils;
import com.bravonor.lgt.utils.BitMapLoadUtils;
import com.bravonor.lgt.utils.ClickUtils;
import com.bravonor.lgt.utils.Spf;
import com.bravonor.lgt.utils.SystemOutClass;
import com.bravonor.lgt.view.RoundImageView;
import com.lzy.okgo.OkGo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.umeng.analytics.MobclickAgent;
import com.zaq.zaqbaselibrary.base.FinishActivityManager;

import okhttp3.Call;
import okhttp3.Response;

//我的布局
public class FragmentSendTaskMine extends BaseFragment {


    /**
     * Keeps the host activity for launching screens and tab changes. The framework recreates
     * fragments through the no-arg constructor, so onResume and setSeviceMsgNum refill activity
     * from getActivity() when it is null.
     */
    @SuppressLint("validFragment")
    public FragmentSendTaskMine(MainSendTaskActivity activity) {
        this.activity = activity;
    }

    /**
     * Needed so the framework can re-instantiate the fragment. activity stays null until onResume
     * fills it.
     */
    public FragmentSendTaskMine() {

    }

    @BindView(R.id.iv_headTd)
    RoundImageView ivHeadTd;
    @BindView(R.id.iv_msgNotice)
    ImageView ivMsgNotice;
    @BindView(R.id.iv_set)
    ImageView ivSet;
    @BindView(R.id.ll_vip)
    LinearLayout llVip;
    @BindView(R.id.ll_availableBalance)
    LinearLayout llAvailableBalance;
    @BindView(R.id.ll_topupBalance)
    LinearLayout llTopupBalance;
    @BindView(R.id.tv_availableBalance)
    TextView tvAvailableBalance;
    @BindView(R.id.tv_topupBalance)
    TextView tvTopupBalance;
    @BindView(R.id.rl_releaseTask)
    RelativeLayout rlReleaseTask;
    @BindView(R.id.rl_myWall)
    RelativeLayout rlMyWall;
    @BindView(R.id.rl_changeToDoTask)
    RelativeLayout rlChangeToDoTask;
    @BindView(R.id.rl_myIntegral)
    RelativeLayout rlMyIntegral;


    @BindView(R.id.tv_nickNameMine)
    TextView tvNickNameMine;
    @BindView(R.id.tv_idMine)
    TextView tvIdMine;
    @BindView(R.id.tv_vipType)
    TextView tvVipType;
    @BindView(R.id.tv_vipTypeHint)
    TextView tvVipTypeHint;
    @BindView(R.id.tv_feedBack)
    TextView tvFeedBack;
    @BindView(R.id.tv_fansAndAttention)
    TextView tvFansAndAttention;
    @BindView(R.id.tv_shareApp)
    TextView tvShareApp;
    @BindView(R.id.tv_myIntegral)
    TextView tvMyIntegral;
    @BindView(R.id.ll_headBg)
    LinearLayout llHeadBg;
    @BindView(R.id.iv_vipPicType)
    ImageView ivVipPicType;
    @BindView(R.id.viewTitleTask)
    View viewTitleTask;
    @BindView(R.id.tv_redRaduisGoToDoTask)
    TextView tvRedRaduisGoToDoTask;
    @BindView(R.id.tv_seviceMsgNum)
    TextView tvSeviceMsgNum;
    @BindView(R.id.rl_contactcustomerservice)
    RelativeLayout rlContactcustomerservice;
    /**
     * Snapshot of the cached profile taken in initView, later read by the ID-copy click.
     */
    private UserInfoBean mUserInfo;
    private MainSendTaskActivity activity;
    /**
     * vip and vip_time hold the latest server values and are passed to StaticMethod.getVipType to
     * pick one of the three membership displays.
     */
    private int vip;
    private String vip_time;

    private String cs_wx;//客服微信号
    private String cs_qq;//客服qq号
    private String bd_wx;//绑定微信号
    private String bd_qq;//绑定qq号

    /**
     * Layout resource handed to BaseFragment.
     */
    @Override
    public int setLayoutId() {
        return R.layout.fragment_send_task_mine;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // Arms the one-shot flag so the first account fetch after setup shows a loading dialog.
        isShowDialogLoad = true;

        setBaseDetailLayout();
        // If binding has not happened, none of the views can be filled, so setup stops here.
        if (ivHeadTd == null) {
            return;
        }

        // Assumes a profile is already cached in UserManager. Its fields are dereferenced with no
        // null check.
        mUserInfo = UserManager.getInstance().getUserInfo();
        // The avatar is loaded only when both the avatar object and its URL are present, with
        // defaulthead as the fallback image. The points row is set only inside this branch;
        // without an avatar it keeps its layout state until getUserAccount sets it.
        if (mUserInfo.getAvatar() != null && !TextUtils.isEmpty(mUserInfo.getAvatar().getUrl())) {
            BitMapLoadUtils.bitmapUtils(activity, GlobalConstants.cache, R.drawable.defaulthead).display(ivHeadTd, mUserInfo.getAvatar().getUrl());
            //有积分就显示积分布局
            if (mUserInfo.getIntegral() != 0) {
                tvMyIntegral.setVisibility(View.VISIBLE);
                tvMyIntegral.setText(mUserInfo.getIntegral() + "");
            } else {
                tvMyIntegral.setVisibility(View.GONE);
            }
        } else {
            ivHeadTd.setImageResource(R.drawable.defaulthead);
        }
        tvNickNameMine.setText(mUserInfo.getNickname());
        // The user ID is formatted into the strId string resource, and tapping it copies the raw
        // ID (see onClick).
        tvIdMine.setText(getResources().getString(R.string.strId, mUserInfo.getUser_id()));
        // Every clickable view is routed to this fragment's onClick, which dispatches on the view
        // ID.
        tvIdMine.setOnClickListener(this);

        llHeadBg.setOnClickListener(this);
        rlMyWall.setOnClickListener(this);
        llAvailableBalance.setOnClickListener(this);
        llTopupBalance.setOnClickListener(this);
        rlReleaseTask.setOnClickListener(this);
        rlChangeToDoTask.setOnClickListener(this);
        rlContactcustomerservice.setOnClickListener(this);
        ivMsgNotice.setOnClickListener(this);
        tvFeedBack.setOnClickListener(this);
        ivSet.setOnClickListener(this);
        tvFansAndAttention.setOnClickListener(this);
        llVip.setOnClickListener(this);
        rlMyIntegral.setOnClickListener(this);
        ivHeadTd.setOnClickListener(this);
        tvShareApp.setOnClickListener(this);

        // Stored contact and binding values are read into fields each time the view is set up.
        cs_wx = Spf.getStringSpf(SpfKey.CS_WX);
        cs_qq = Spf.getStringSpf(SpfKey.CS_QQ);
        bd_wx = Spf.getStringSpf(SpfKey.BD_WX);
        bd_qq = Spf.getStringSpf(SpfKey.BD_QQ);
        //设置题成类型为做任务红点显示
        if (TextUtils.isEmpty(Spf.getStringSpf(SpfKey.RED_RADUIS_DO))) {
            // getApiChooseIdentity writes RED_RADUIS_DO after a successful switch, so the dot
            // shows only until the user has switched roles once.
            tvRedRaduisGoToDoTask.setVisibility(View.VISIBLE);
        } else {
            tvRedRaduisGoToDoTask.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View v) {
        // Debounce: when ClickUtils.isFastClick returns false, the tap is dropped before any
        // navigation or request.
        if (!ClickUtils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_headTd:
                intent.setClass(activity, SpaceActivity.class);
                // Opens the user's own space page, identified by the logged-in user ID rather than
                // by mUserInfo.
                intent.putExtra("user_id", UserManager.getInstance().getUserId());
                startActivity(intent);
                break;
            case R.id.iv_msgNotice:
                intent.setClass(activity, SendTaskMsgAndNoticeActivity.class);
                startActivity(intent);
                MobclickAgent.onEvent(activity, getResources().getString(R.string.eventMyCreateEventID), getResources().getString(R.string.eventMyMessage));
                break;
            case R.id.iv_set:
                intent.setClass(activity, SetSystemActivity.class);
                startActivity(intent);
                MobclickAgent.onEvent(activity, getResources().getString(R.string.eventMyCreateEventID), getResources().getString(R.string.eventMySetting));

                break;
            // Both balance cells and the wallet row open the same wallet screen and log the same
            // event.
            case R.id.ll_availableBalance:
            case R.id.ll_topupBalance:
            case R.id.rl_myWall:
                intent.setClass(activity, SendTaskMyWalletActivity.class);
                startActivity(intent);
                MobclickAgent.onEvent(activity, getResources().getString(R.string.eventMyCreateEventID), getResources().getString(R.string.eventMyWallet));

                break;
            case R.id.ll_headBg:
                intent.setClass(activity, UserInfoActivity.class);
                startActivity(intent);
                MobclickAgent.onEvent(activity, getResources().getString(R.string.eventMyCreateEventID), getResources().getString(R.string.eventMyInformation));

                break;
            case R.id.ll_vip:
                intent.setClass(activity, SendVipActivity.class);
                startActivity(intent);
                MobclickAgent.onEvent(activity, getResources().getString(R.string.eventMyCreateEventID), getResources().getString(R.string.eventVip));
                break;
            case R.id.rl_changeToDoTask:

                // No screen is opened here. The switch happens only after the role request
                // succeeds.
                getApiChooseIdentity();
                MobclickAgent.onEvent(activity, getResources().getString(R.string.eventMyCreateEventID), getResources().getString(R.string.eventMyCreateChangeRole));

                break;
            case R.id.rl_contactcustomerservice://在线客服
                intent.setClass(activity, WebWannengActivity.class);
                // The help and online-service pages are built from the stored host value plus a
                // fixed path, while the points page uses a fixed full URL.
                intent.putExtra("url", Spf.getStringSpf(SpfKey.STR_M_HOST) + "/m/online/index");
                startActivity(intent);
                MobclickAgent.onEvent(activity, getResources().getString(R.string.eventMyCreateEventID), getResources().getString(R.string.eventMyService));
                break;
            case R.id.rl_myIntegral:
                intent.setClass(activity, WebWannengActivity.class);
                intent.putExtra("url", "https://app.taskhub.example/m/activity2020102101/index");
                startActivity(intent);
                MobclickAgent.onEvent(activity, getResources().getString(R.string.eventMyCreateEventID), getResources().getString(R.string.eventMyInter));

                break;
            case R.id.tv_feedBack:
                intent.setClass(activity, WebWannengActivity.class);
                intent.putExtra("url", Spf.getStringSpf(SpfKey.STR_M_HOST) + "/m/help/index");
                startActivity(intent);
                MobclickAgent.onEvent(activity, getResources().getString(R.string.eventMyCreateEventID), getResources().getString(R.string.eventMyHelp));
                break;
            case R.id.tv_fansAndAttention:
                intent.setClass(activity, FansAndAttentionActivity.class);
                startActivity(intent);
                MobclickAgent.onEvent(activity, getResources().getString(R.string.eventMyCreateEventID), getResources().getString(R.string.eventMyFans));
                break;
            case R.id.tv_shareApp:

                //进入分享页面
                DialogShare.show(getActivity(), mShareClickListener, false);
                MobclickAgent.onEvent(activity, getResources().getString(R.string.eventMyCreateEventID), getResources().getString(R.string.eventMyShare));

                break;
            case R.id.rl_releaseTask:
                // Publishing is handled by the host, which is asked to change page with arguments
                // 2 and 0 instead of opening a new activity.
                activity.changePage(2, 0);
                break;

            case R.id.tv_noDataNext:
                // Retry from the no-data view: the flag is re-armed so the refetch shows the
                // loading dialog again.
                isShowDialogLoad = true;
                getUserAccount();
                break;
            case R.id.tv_idMine:
                // Skipped when initView returned before mUserInfo was read.
                if (mUserInfo != null)
                    copyText(String.valueOf(mUserInfo.getUser_id()));
                break;
            default:
                break;
        }
    }

    /**
     * 分享的监听
     */
    private DialogShare.OnClickListener mShareClickListener = new DialogShare.OnClickListener() {
        @Override
        public void click(DialogShare.PostType type) {
            getShareInfo(type);
            SystemOutClass.syso("分享酸辣粉蓝色任务猪。。。", "点击");
        }
    };

    /**
     * 获取分享内容
     */
    private void getShareInfo(DialogShare.PostType type) {
        // The dialog is dismissed in both onSuccess and onError.
        showLoadingDialog();
        OkGo.<BaseEntity<ShareAppBean>>get("https://app.taskhub.example/api/user/shareRwz").execute(new JsonCallback<BaseEntity<ShareAppBean>>() {
            @Override
            public void onSuccess(BaseEntity<ShareAppBean> response, Call call, okhttp3.Response response1) {
                dismissLoadingDialog();
                // state 0 marks success. The response fields go to shareClick in the order url,
                // pic, title, content, which shareClick then reorders for each platform's share
                // call.
                if (response != null && response.state == 0) {
                    SystemOutClass.syso("分享酸辣粉蓝色任务猪。。。", response.data.getTitle());
                    shareClick(type, response.data.getUrl(), response.data.getPic(), response.data.getTitle(), response.data.getContent());
                } else {
                    dismissLoadingDialog();
                    // On a non-zero state the toast shows the server's message field.
                    ToastUtils.showToast(response.message);
                }

            }

            @Override
            public void onError(Call call, okhttp3.Response response, Exception e) {
                // The JsonCallback base handler runs first, then the dialog is closed and a
                // generic failure toast is shown.
                super.onError(call, response, e);
                dismissLoadingDialog();
                ToastUtils.showToast(R.string.strRequestFailed);
            }
        });
    }

    //分享点击时的监听
    private void shareClick(DialogShare.PostType type, String url, String pic_url, String title, String content) {
        // Sharing needs a logged-in user; otherwise only a toast is shown.
        if (!UserManager.getInstance().isLogin()) {
            ToastUtils.showToast("请先登录！");
            return;
        }
        SystemOutClass.syso("分享酸辣粉蓝色任务猪。。。", type);
        switch (type) {
            // QQ and QZONE both require the QQ client and differ only in the GlobalConstants
            // target passed to shareQqAllData.
            case QQ:
                if (IsAppAvailable.isQQClientAvailable(activity)) {
                    ShareAllUtils.shareQqAllData(activity, GlobalConstants.SHARE_QQ, title, url, pic_url, content);
                } else {
                    ToastUtils.showToast(R.string.strUnInstallQq);
                }
                break;
            case QZONE:
                if (IsAppAvailable.isQQClientAvailable(activity)) {
                    ShareAllUtils.shareQqAllData(activity, GlobalConstants.SHARE_QQ_SPACE, title, url, pic_url, content);
                } else {
                    ToastUtils.showToast(R.string.strUnInstallQq);
                }
                break;
            // WX and WXFriend both require the WeChat client and differ only in the last argument,
            // 0 or 1, passed to shareWechatAllDataRx.
            case WX:
                if (IsAppAvailable.isWeixinAvilible(activity)) {
                    ShareAllUtils.shareWechatAllDataRx(activity, title, content, pic_url, url, 0);
                } else {
                    ToastUtils.showToast(R.string.strUnInstallWechat);
                }
                SystemOutClass.syso("分享酸辣粉蓝色任务猪。。。", content);
                break;
            case WXFriend:
                if (IsAppAvailable.isWeixinAvilible(activity)) {
                    ShareAllUtils.shareWechatAllDataRx(activity, title, content, pic_url, url, 1);
                } else {
                    ToastUtils.showToast(R.string.strUnInstallWechat);
                }

                break;
            case LINK:
                // The link option shares nothing. The URL is copied through the host activity's
                // copyText.
                activity.copyText(url);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result is passed to the Tencent SDK so QQ share callbacks fire. Only a cancel
        // produces a user-visible toast; completion, errors and warnings are just logged.
        Tencent.handleResultData(data, new IUiListener() {
            @Override
            public void onComplete(Object o) {
                SystemOutClass.syso("qq分享complete", "complete");
            }

            @Override
            public void onError(UiError uiError) {
                SystemOutClass.syso("qq分享error", uiError.errorMessage);

            }

            @Override
            public void onCancel() {
                ToastUtils.showToast("分享取消~");
                SystemOutClass.syso("qq分享cancel", "cancel");
            }

            @Override
            public void onWarning(int code) {
                SystemOutClass.syso("QQ空间分享warning", code);
            }
        });
    }

    /**
     * One-shot flag. getUserAccount shows the loading dialog only while it is true and then clears
     * it, so later refreshes on resume or visibility run without a dialog until initView or the
     * retry button sets it again.
     */
    private boolean isShowDialogLoad = true;

    @Override
    public void onResume() {
        super.onResume();
        // The account is refreshed on every resume. Because setUserVisibleHint also refreshes, one
        // appearance can send two requests.
        getUserAccount();
        if (activity == null) {
            activity = (MainSendTaskActivity) getActivity();
        }
        // Asks the host to refresh its badge counts, which may in turn update this fragment's
        // service badge.
        activity.getApiBadgeNum();

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A refresh is requested each time the page becomes visible, and nothing happens when it
        // is hidden.
        if (isVisibleToUser) {
            getUserAccount();
        }
    }

    //获取用户账户余额
    private void getUserAccount() {
        if(isShowDialogLoad) {
            showLoadingDialog();
            isShowDialogLoad = false;
        }
        // A multipart POST with no parameters of its own. Which user is queried is decided outside
        // this method.
        OkGo.<BaseEntity<UserInfoBean>>post("https://app.taskhub.example/api/user/index")
                .isMultipart(true)
                .execute(new JsonCallback<BaseEntity<UserInfoBean>>() {
                    @Override
                    public void onSuccess(BaseEntity<UserInfoBean> response, Call call, okhttp3.Response response1) {
                        dismissLoadingDialog();
                        if (response != null && response.state == 0) {
                            // Tells the base layout that the load succeeded before the views are
                            // filled in.
                            setBaseDetailData(true, 0, "");
                            // Same rule as initView: the points row is shown only for a non-zero
                            // value, for example 120 shows "120" and 0 hides the row.
                            if (response.data.getIntegral() != 0) {
                                tvMyIntegral.setVisibility(View.VISIBLE);
                                tvMyIntegral.setText(response.data.getIntegral() + "");
                            } else {
                                tvMyIntegral.setVisibility(View.GONE);
                            }
                            //初始化用户可用余额等数据
                            tvAvailableBalance.setText(StaticMethod.fenToYuan(response.data.getAmount()));
                            tvTopupBalance.setText(StaticMethod.fenToYuan(response.data.getRecharge()));

                            vip = response.data.getVip();
                            vip_time = response.data.getVip_time();


                            // getVipType maps vip and vip_time to VIP_UN, VIP_ING or VIP_OVER.
                            // Each state sets the title, hint and icon, with the bright icon only
                            // for VIP_ING. Any other result leaves the previous texts and icon in
                            // place.
                            if (StaticMethod.getVipType(vip, vip_time) == GlobalConstants.VIP_UN) {
                                tvVipType.setText(getResources().getString(R.string.strVipOpenHint));
                                tvVipTypeHint.setText(getResources().getString(R.string.strKnownVip));
                                ivVipPicType.setImageResource(R.mipmap.grey_member);
                            } else if (StaticMethod.getVipType(vip, vip_time) == GlobalConstants.VIP_ING) {
                                tvVipTypeHint.setText(getResources().getString(R.string.strVipRenew));
                                tvVipType.setText(getResources().getString(R.string.strVipUnOpenHint));
                                ivVipPicType.setImageResource(R.mipmap.bright_member);
                            } else if (StaticMethod.getVipType(vip, vip_time) == GlobalConstants.VIP_OVER) {
                                tvVipTypeHint.setText(getResources().getString(R.string.strVipRenew));
                                tvVipType.setText(getResources().getString(R.string.strVipOpenOverTimeHint));
                                ivVipPicType.setImageResource(R.mipmap.grey_member);
                            }
                        } else {
                            // A non-success state and a failed request both switch the base layout
                            // to its no-network view.
                            setBaseDetailData(false, intNoNetWork, "");
                        }

                    }

                    @Override
                    public void onError(Call call, okhttp3.Response response, Exception e) {
                        super.onError(call, response, e);
                        dismissLoadingDialog();
                        ToastUtils.showToast(R.string.strRequestFailed);
                        setBaseDetailData(false, intNoNetWork, "");
                    }
                });

    }


    //选择身份角色
    private void getApiChooseIdentity() {
        // Posts the task-doer role type to the role endpoint. Success tears down the current
        // screens and enters the task-doing side.
        showLoadingDialog();
        OkGo.<BaseEntity<UserInfoBean>>post(Api.api_login_role)
                .params("type", GlobalConstants.USER_TYPE2_TASK_DO)
                .execute(new JsonCallback<BaseEntity<UserInfoBean>>() {
                    @Override
                    public void onSuccess(BaseEntity<UserInfoBean> response, Call call, okhttp3.Response response1) {
                        dismissLoadingDialog();
                        // When data is null the generic failure toast is shown. When data is
                        // present but state is non-zero, the server message is shown instead.
                        if (response.data != null) {
                            if (response.state == 0 && response.data != null) {

                                // Tracked activities are finished first, the alias binding is
                                // updated for the new role, and the red-dot key is written so
                                // initView hides that dot from now on. Then the do-task main
                                // screen is started at tab 0 and the returned profile is saved as
                                // the current user.
                                FinishActivityManager.getManager().finishAllActivity();
                                StaticMethod.setIsBindAliasAdOrDo(activity);
                                Spf.putStringSpf(SpfKey.RED_RADUIS_DO, GlobalConstants.RED_RADUIS_DO_VALUE);
                                intent.setClass(activity, MainDoTaskActivity.class);
                                intent.putExtra(GlobalConstants.TAB_INDEX_DO_TASK, 0);
                                startActivity(intent);
                                UserManager.getInstance().saveUserInfo(response.data);
                            } else {
                                ToastUtils.showToast(response.message);
                            }
                        } else {
                            ToastUtils.showToast(R.string.strRequestFailed);
                        }
                    }

                    @Override
                    public void onError(Call call, okhttp3.Response response, Exception e) {
                        super.onError(call, response, e);
                        dismissLoadingDialog();
                        ToastUtils.showToast(R.string.strRequestFailed);
                    }
                });
    }

    /**
     * Called from outside to redraw the customer-service badge from the global CS_MESSAGE_COUNT.
     * It does nothing until the views are bound.
     */
    public void setSeviceMsgNum() {
        if (tvSeviceMsgNum == null) {
            return;
        }
        if (activity == null) {
            activity = (MainSendTaskActivity) getActivity();
        }

        int num = GlobalConstants.CS_MESSAGE_COUNT;
        SystemOutClass.syso("获取数量订单setTvRadius num。。。", num);
        // A count of 0 hides the badge. Any other value makes it visible and gives it fresh layout
        // params.
        if (num == 0) {
            tvSeviceMsgNum.setVisibility(View.GONE);
        } else {
            tvSeviceMsgNum.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            // A count from 1 to 99 shows the number in a 21x21 dp round badge, for example 5 shows
            // "5". A count above 99 shows "99+" in a 30x18 dp rounded badge, for example 150. A
            // negative count matches neither branch, so the badge keeps its previous text and
            // background at wrap-content size.
            if (num > 0 && num <= 99) {
                layoutParams.width = StaticMethod.Dp2Px(21);
                layoutParams.height = StaticMethod.Dp2Px(21);
                tvSeviceMsgNum.setText(num + "");
                tvSeviceMsgNum.setBackground(getResources().getDrawable(R.drawable.shape_solidff5158_strokeffffff_360dp));
            } else if (num > 99) {
                layoutParams.width = StaticMethod.Dp2Px(30);
                layoutParams.height = StaticMethod.Dp2Px(18);
                tvSeviceMsgNum.setText("99+");
                tvSeviceMsgNum.setBackground(getResources().getDrawable(R.drawable.shape_solidff5158_strokeffffff_8dp));

            }

            // The new params replace the old ones on every call, keeping the badge vertically
            // centred and to the left of iv_paramMine whatever its size.
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
            layoutParams.addRule(RelativeLayout.LEFT_OF, R.id.iv_paramMine);
            tvSeviceMsgNum.setLayoutParams(layoutParams);
        }
    }
}
