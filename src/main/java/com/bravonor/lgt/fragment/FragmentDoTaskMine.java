/*
 * Fragment for the user's own account page. It shows the profile header, balances, integral, a
 * service-message badge and many entry rows, and it turns taps into screen changes, a share flow
 * or a role switch. initView fills the header from the user info cached in UserManager and
 * registers this fragment as the click listener. getUserAccount then refreshes balances from the
 * server, first from initData; the isCreat flag keeps onResume and setUserVisibleHint from
 * refreshing until that first request has answered. Sharing runs from DialogShare to
 * mShareClickListener, then getShareInfo, then shareClick.
 */
package com.bravonor.lgt.fragment;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bravonor.lgt.R;
import com.bravonor.lgt.activity.BindMasterActivity;
import com.bravonor.lgt.activity.FansAndAttentionActivity;
import com.bravonor.lgt.activity.MainDoTaskActivity;
import com.bravonor.lgt.activity.MainSendTaskActivity;
import com.bravonor.lgt.activity.SetSystemActivity;
import com.bravonor.lgt.activity.SpaceActivity;
import com.bravonor.lgt.activity.UserInfoActivity;
import com.bravonor.lgt.activity.WebWannengActivity;
import com.bravonor.lgt.activity.taskdo.DoMyFriendActivity;
import com.bravonor.lgt.activity.tasksend.SendTaskMsgAndNoticeActivity;
import com.bravonor.lgt.activity.tasksend.SendTaskMyWalletActivity;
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
import com.bravonor.lgt.utils.Spf;
import com.bravonor.lgt.utils.SystemOutClass;
import com.bravonor.lgt.utils.TimeUtil;
import com.bravonor.lgt.view.RoundImageView;
import com.lzy.okgo.OkGo;
import com.umeng.analytics.MobclickAgent;
import com.zaq.zaqbaselibrary.base.FinishActivityManager;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Fields and helpers used but not declared here, such as intent, intNoNetWork, showLoadingDialog
 * and setBaseDetailData, are inherited from BaseFragment. Because onClick is overridden and this
 * is passed to setOnClickListener, one onClick handles every tap.
 */
public class FragmentDoTaskMine extends BaseFragment {
    /**
     * ButterKnife fills these fields from R.layout.fragment_do_task_mine and they are null until
     * binding. initView and setSeviceMsgNum return early when the view they check is still null.
     */
    @BindView(R.id.tv_finishTask)
    TextView tvFinishTask;
    @BindView(R.id.tv_availableBalance)
    TextView tvAvailableBalance;
    @BindView(R.id.tv_topupBalance)
    TextView tvTopupBalance;
    @BindView(R.id.tv_myIntegral)
    TextView tvMyIntegral;
    @BindView(R.id.tv_seviceMsgNum)
    TextView tvSeviceMsgNum;
    @BindView(R.id.tv_idMine)
    TextView tvIdMine;
    @BindView(R.id.tv_nickNameMine)
    TextView tvNickNameMine;
    @BindView(R.id.tv_redRaduisGoToReleaseTask)
    TextView tvRedRaduisGoToReleaseTask;
    @BindView(R.id.rl_myIntegral)
    RelativeLayout rlMyIntegral;
    @BindView(R.id.iv_msgNotice)
    ImageView ivMsgNotice;
    @BindView(R.id.iv_set)
    ImageView ivSet;
    @BindView(R.id.tv_feedBack)
    TextView tvFeedBack;
    @BindView(R.id.iv_headTd)
    RoundImageView ivHeadTd;
    @BindView(R.id.ll_headBg)
    LinearLayout llHeadBg;
    @BindView(R.id.ll_availableBalance)
    LinearLayout llAvailableBalance;
    @BindView(R.id.ll_topupBalance)
    LinearLayout llTopupBalance;
    @BindView(R.id.tv_fansAndAttention)
    TextView tvFansAndAttention;
    @BindView(R.id.rl_releaseTask)
    RelativeLayout rlReleaseTask;
    @BindView(R.id.rl_changeToDoTask)
    RelativeLayout rlChangeToDoTask;
    @BindView(R.id.rl_inviteFriend)
    RelativeLayout rlInviteFriend;
    @BindView(R.id.rl_contactcustomerservice)
    RelativeLayout rlContactcustomerservice;
    @BindView(R.id.ll_fillOutId)
    LinearLayout llFillOutId;
    @BindView(R.id.tv_shareApp)
    TextView tvShareApp;
    @BindView(R.id.rl_myWall)
    RelativeLayout rlMyWall;
    private String cs_qq;


    private String userId = "";
    /**
     * Host screen, used as the Context for starting screens, loading images and sharing. It is set
     * by the one-argument constructor; otherwise onResume, onClick and setSeviceMsgNum fill it
     * from getActivity() the first time they need it.
     */
    private MainDoTaskActivity activity;
    /**
     * Makes only the next getUserAccount show the loading dialog, which then clears it. initView
     * and the no-data retry set it again, so later silent refreshes on resume or visibility do not
     * block the screen.
     */
    private boolean isShowDialogLoad = true;
    /**
     * Stays true until the first getUserAccount answers with either success or error. While it is
     * true, onResume and setUserVisibleHint skip their refresh, so the first load comes only from
     * initData.
     */
    private boolean isCreat = true;

    /**
     * Takes the host directly. The lint suppression is needed because the system cannot rebuild a
     * fragment through a constructor with arguments.
     */
    @SuppressLint("validFragment")
    public FragmentDoTaskMine(MainDoTaskActivity activity) {
        this.activity = activity;
    }

    /**
     * Used when the system recreates the fragment; activity then starts null and is filled from
     * getActivity() later.
     */
    public FragmentDoTaskMine() {

    }

    @Override
    public void initView() {

        // Re-arms the dialog so the first account request after the views are rebuilt shows
        // loading.
        isShowDialogLoad = true;
        setBaseDetailLayout();

        // The release-task row is shown only when the stored RELEASE_STATUS equals INIT_SHOW; any
        // other stored value hides it.
        if (Spf.getIntSpf(SpfKey.RELEASE_STATUS) == GlobalConstants.INIT_SHOW) {
            rlReleaseTask.setVisibility(View.VISIBLE);
        } else {
            rlReleaseTask.setVisibility(View.GONE);
        }



        //视图尚未绑定时直接返回
        if (ivHeadTd == null) return;
        // The header comes from cached user info, not from the network. When the user is not
        // logged in, the nickname, id and avatar keep whatever the layout shows.
        if (UserManager.getInstance().isLogin()) {
            mUserInfo = UserManager.getInstance().getUserInfo();
            // Integral is updated only inside the avatar branch. Without an avatar URL, or with a
            // null activity, only the default head image is set and integral waits for
            // getUserAccount.
            if (mUserInfo.getAvatar() != null && !TextUtils.isEmpty(mUserInfo.getAvatar().getUrl()) && activity != null) {
                SystemOutClass.syso("缓存路径。。。。", GlobalConstants.cache);
                SystemOutClass.syso("缓存路径头像。。。。", mUserInfo.getAvatar().getUrl());

                // An integral of 0 hides the text; for example, 35 shows the text "35".
                if (mUserInfo.getIntegral() != 0) {
                    tvMyIntegral.setVisibility(View.VISIBLE);
                    tvMyIntegral.setText("" + mUserInfo.getIntegral());
                } else {
                    tvMyIntegral.setVisibility(View.GONE);
                }

                // Loads the avatar URL into the round image view, passing GlobalConstants.cache
                // and R.drawable.defaulthead to BitMapLoadUtils.
                BitMapLoadUtils.bitmapUtils(activity, GlobalConstants.cache, R.drawable.defaulthead)
                        .display(ivHeadTd, mUserInfo.getAvatar().getUrl());
            } else {
                ivHeadTd.setImageResource(R.drawable.defaulthead);
            }
            tvNickNameMine.setText(mUserInfo.getNickname());
            // Inserts the numeric user id into the R.string.strId format resource.
            tvIdMine.setText(getResources().getString(R.string.strId, mUserInfo.getUser_id()));
        }
        // Every listener below points at this fragment, so onClick picks the action by view id.
        llHeadBg.setOnClickListener(this);
        tvIdMine.setOnClickListener(this);
        llAvailableBalance.setOnClickListener(this);
        llTopupBalance.setOnClickListener(this);
        rlReleaseTask.setOnClickListener(this);
        rlChangeToDoTask.setOnClickListener(this);
        rlInviteFriend.setOnClickListener(this);
        rlContactcustomerservice.setOnClickListener(this);
        rlMyWall.setOnClickListener(this);
        ivMsgNotice.setOnClickListener(this);
        tvFeedBack.setOnClickListener(this);
        ivSet.setOnClickListener(this);
        rlMyIntegral.setOnClickListener(this);
        ivHeadTd.setOnClickListener(this);
        llFillOutId.setOnClickListener(this);
        tvFansAndAttention.setOnClickListener(this);
        tvShareApp.setOnClickListener(this);


        cs_qq = Spf.getStringSpf(SpfKey.CS_QQ);

        // The red dot shows while the RED_RADUIS_SEND preference is empty. getApiChooseIdentity
        // stores a value after a successful role switch, so the dot stays hidden from then on.
        if (TextUtils.isEmpty(Spf.getStringSpf(SpfKey.RED_RADUIS_SEND))) {
            tvRedRaduisGoToReleaseTask.setVisibility(View.VISIBLE);
        } else {
            tvRedRaduisGoToReleaseTask.setVisibility(View.GONE);
        }
    }


    @Override
    public void initData() {
        // Starts the first server refresh. Only this path runs while isCreat is still true.
        if (UserManager.getInstance().isLogin()) {
            getUserAccount();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        SystemOutClass.syso("流量主师傅ID我onResume的界面。。。。", UserManager.getInstance().isLogin());
        SystemOutClass.syso("流量主师傅ID我onResume的界面!isCreat。。。。", !isCreat);

        // Skipped until the first request has answered; after that every resume while logged in
        // refreshes the account figures.
        if (UserManager.getInstance().isLogin() && !isCreat) {//如果不是创建的
            getUserAccount();
        }
        // The cast assumes the host is a MainDoTaskActivity; any other host would throw
        // ClassCastException here.
        if (activity == null) activity = (MainDoTaskActivity) getActivity();
        // Calls the host's getApiBadgeNum with false on every resume, whether or not the user is
        // logged in.
        activity.getApiBadgeNum(false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // The badge is redrawn only when the page becomes visible, reading the global count at
            // that moment.
            setSeviceMsgNum();
        }
        SystemOutClass.syso("流量主师傅ID我setUserVisibleHint的界面。。。。", UserManager.getInstance().isLogin());
        SystemOutClass.syso("流量主师傅ID我setUserVisibleHint的界面!isCreat。。。。", !isCreat);
        // Runs on both show and hide, so once isCreat is cleared a page switch can fire two
        // account requests.
        if (UserManager.getInstance().isLogin() && !isCreat) {//如果不是创建的
            getUserAccount();
        }
    }

    @Override
    public void onClick(View view) {
        // Taps can arrive after the no-argument constructor, so the host is taken from
        // getActivity() when it was never passed in.
        if (activity == null) activity = (MainDoTaskActivity) getActivity();
        switch (view.getId()) {
            case R.id.ll_fillOutId://填写Id
                // Each case reuses the inherited intent and only changes its target class before
                // starting the screen.
                intent.setClass(activity, BindMasterActivity.class);
                startActivity(intent);
                // Every entry logs a MobclickAgent event with the shared eventMyEventID and a
                // label string for that entry.
                MobclickAgent.onEvent(activity, getResources().getString(R.string.eventMyEventID), getResources().getString(R.string.eventMyInviteCode));
                break;
            case R.id.tv_feedBack://反馈
                intent.setClass(activity, WebWannengActivity.class);
                // The page address is the STR_M_HOST preference plus a fixed path, so it depends
                // on that preference having been stored.
                intent.putExtra("url", Spf.getStringSpf(SpfKey.STR_M_HOST) + "/m/help/index");
                startActivity(intent);
                MobclickAgent.onEvent(activity, getResources().getString(R.string.eventMyEventID), getResources().getString(R.string.eventMyHelp));

                break;
            // The available balance, income balance and wallet rows all fall through to the same
            // wallet screen.
            case R.id.ll_availableBalance://可用金额
            case R.id.ll_topupBalance:
            case R.id.rl_myWall:

                intent.setClass(activity, SendTaskMyWalletActivity.class);
                startActivity(intent);
                MobclickAgent.onEvent(activity, getResources().getString(R.string.eventMyEventID), getResources().getString(R.string.eventMyWallet));

                break;
            case R.id.ll_headBg://个人信息
                intent.setClass(activity, UserInfoActivity.class);
                startActivity(intent);
                MobclickAgent.onEvent(activity, getResources().getString(R.string.eventMyEventID), getResources().getString(R.string.eventMyInformation));
                break;
            case R.id.rl_inviteFriend://邀请好友
                intent.setClass(activity, DoMyFriendActivity.class);
                startActivity(intent);
                MobclickAgent.onEvent(activity, getResources().getString(R.string.eventMyEventID), getResources().getString(R.string.eventMyFriend));

                break;
            case R.id.rl_contactcustomerservice://联系客服
                intent.setClass(activity, WebWannengActivity.class);
                intent.putExtra("url", Spf.getStringSpf(SpfKey.STR_M_HOST) + "/m/online/index");
                startActivity(intent);

                MobclickAgent.onEvent(activity, getResources().getString(R.string.eventMyEventID), getResources().getString(R.string.eventMyService));

                break;
            case R.id.iv_msgNotice://消息通知
                intent.setClass(activity, SendTaskMsgAndNoticeActivity.class);
                startActivity(intent);
                MobclickAgent.onEvent(activity, getResources().getString(R.string.eventMyEventID), getResources().getString(R.string.eventMyMessage));

                break;
            case R.id.iv_set://设置
                intent.setClass(activity, SetSystemActivity.class);
                startActivity(intent);
                MobclickAgent.onEvent(activity, getResources().getString(R.string.eventMyEventID), getResources().getString(R.string.eventMySetting));

                break;
            case R.id.rl_myIntegral://积分
                intent.setClass(activity, WebWannengActivity.class);
                // Unlike help and service, this entry uses a fixed absolute address instead of one
                // built from STR_M_HOST.
                intent.putExtra("url", "https://app.example/m/activity2020102101/index");
                startActivity(intent);
                MobclickAgent.onEvent(activity, getResources().getString(R.string.eventMyEventID), getResources().getString(R.string.eventMyInter));
                break;
            case R.id.iv_headTd://点击头像
                intent.setClass(activity, SpaceActivity.class);
                // Opens the space screen for the logged-in user's own id, taken from UserManager.
                intent.putExtra("user_id", UserManager.getInstance().getUserId());
                startActivity(intent);
                break;
            case R.id.rl_releaseTask://变更身份
                // Only sends the request here. The analytics event on the next line is logged
                // right away, before the result is known.
                getApiChooseIdentity();
                MobclickAgent.onEvent(activity, getResources().getString(R.string.eventMyEventID), getResources().getString(R.string.eventMyChangeRole));

                break;
            case R.id.rl_changeToDoTask://切换到做任务界面
                // Asks the host to switch to its page 0; no new screen is started.
                activity.changePage(0);
                break;
            case R.id.tv_fansAndAttention://粉丝
                intent.setClass(activity, FansAndAttentionActivity.class);
                startActivity(intent);
                MobclickAgent.onEvent(activity, getResources().getString(R.string.eventMyEventID), getResources().getString(R.string.eventMyFans));

                break;
            case R.id.tv_idMine://复制Id
                // mUserInfo is set only by initView when logged in, so before that the tap does
                // nothing.
                if (mUserInfo != null) {
                    copyText(String.valueOf(mUserInfo.getUser_id()));
                }
                break;
            case R.id.tv_shareApp://我的界面分享APP
                // The chosen target comes back through mShareClickListener, which fetches the
                // share content before sharing.
                DialogShare.show(getActivity(), mShareClickListener, false);
                MobclickAgent.onEvent(activity, getResources().getString(R.string.eventMyEventID), getResources().getString(R.string.eventMyShare));
                break;

            case R.id.tv_noDataNext:
                // Retry from the no-data view; re-arming the flag makes the repeated request show
                // the loading dialog again.
                isShowDialogLoad = true;
                getUserAccount();
                break;

        }
    }

    /**
     * Fetches the share title, link, picture and text from the server each time a target is
     * picked, then passes them to shareClick. A non-zero state shows the HTTP response message; a
     * network error shows the generic failure text.
     */
    private void getShareInfo(final DialogShare.PostType postType) {
        showLoadingDialog();
        OkGo.get("https://app.example/api/user/shareRwz")
                .execute(new JsonCallback<BaseEntity<ShareAppBean>>() {
                    @Override
                    public void onSuccess(BaseEntity<ShareAppBean> data, Call call, Response response) {
                        dismissLoadingDialog();
                        if (data != null && data.state == 0) {
                            SystemOutClass.syso("分享酸辣粉蓝色任务猪。。。", data.data.getTitle());
                            shareClick(postType, data.data.getUrl(), data.data.getPic(), data.data.getTitle(), data.data.getContent());
                        } else {
                            dismissLoadingDialog();
                            ToastUtils.showToast(response.message());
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

    /**
     * Bridges the share dialog and the network fetch, carrying the picked PostType through
     * getShareInfo.
     */
    private DialogShare.OnClickListener mShareClickListener = new DialogShare.OnClickListener() {
        @Override
        public void click(DialogShare.PostType postType) {
            getShareInfo(postType);
            SystemOutClass.syso("分享酸辣粉蓝色任务猪。。。", "点击");
        }
    };

    /**
     * Needs a logged-in user and sends the fetched content to the picked target. WX and WXFriend
     * call shareWechatAllDataRx with scene 0 or 1 after the isWeixinAvilible check. QQ and QZONE
     * call shareQqAllData with SHARE_QQ or SHARE_QQ_SPACE after isQQClientAvailable. LINK copies
     * the URL through the host. A missing client app shows a toast and nothing is shared.
     */
    private void shareClick(DialogShare.PostType postType, String shareUrl, String thumb, String sharePreviewTitle, String sharePreviewRemark) {
        if (!UserManager.getInstance().isLogin()) {
            ToastUtils.showToast("请先登录！");
            return;
        }
        SystemOutClass.syso("分享酸辣粉蓝色任务猪。。。", postType);

        switch (postType) {
            case WX:
                if (IsAppAvailable.isWeixinAvilible(activity)) {
                    ShareAllUtils.shareWechatAllDataRx(activity, sharePreviewTitle, sharePreviewRemark
                            , thumb, shareUrl, 0);
                } else {
                    ToastUtils.showToast(R.string.strUnInstallWechat);
                }

                SystemOutClass.syso("分享酸辣粉蓝色任务猪。。。", sharePreviewRemark);

                break;
            case WXFriend:
                if (IsAppAvailable.isWeixinAvilible(activity)) {
                    ShareAllUtils.shareWechatAllDataRx(activity, sharePreviewTitle, sharePreviewRemark,
                            thumb, shareUrl, 1);
                } else {
                    ToastUtils.showToast(R.string.strUnInstallWechat);
                }

                break;
            case QQ:
                if (IsAppAvailable.isQQClientAvailable(activity)) {
                    ShareAllUtils.shareQqAllData(activity, GlobalConstants.SHARE_QQ, sharePreviewTitle,
                            shareUrl, thumb, sharePreviewRemark);
                } else {
                    ToastUtils.showToast(R.string.strUnInstallQq);
                }

                break;
            case QZONE:
                if (IsAppAvailable.isQQClientAvailable(activity)) {
                    ShareAllUtils.shareQqAllData(activity, GlobalConstants.SHARE_QQ_SPACE,
                            sharePreviewTitle, shareUrl, thumb, sharePreviewRemark);
                } else {
                    ToastUtils.showToast(R.string.strUnInstallQq);
                }
                break;
            case LINK:
                activity.copyText(shareUrl);
                break;
        }
    }

    /**
     * 设置服务消息查看数
     */
    public void setSeviceMsgNum() {
        // Draws the service-message badge from GlobalConstants.CS_MESSAGE_COUNT. It returns early
        // before binding because setUserVisibleHint may call it that soon.
        if (tvSeviceMsgNum == null) return;
        if (activity == null) activity = (MainDoTaskActivity) getActivity();
        int num = GlobalConstants.CS_MESSAGE_COUNT;
        SystemOutClass.syso("获取数量订单setTvRadius num。。。", num);

        // A count of 0 hides the badge and leaves its last size and text as they were.
        if (num == 0) {
            tvSeviceMsgNum.setVisibility(View.GONE);
            return;
        }
        tvSeviceMsgNum.setVisibility(View.VISIBLE);
        // New params are built on each call so the rules added below do not pile up across calls.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams
                (RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Counts 1 to 99 get an 18x18 dp round shape with the number, so 7 shows "7". Counts above
        // 99 get a 22x18 dp rounded shape with "99+", so 150 shows "99+". A negative count matches
        // neither branch and keeps WRAP_CONTENT and the old text.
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
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        // Places the badge left of iv_paramMine and centred vertically; this only works while the
        // badge's parent is a RelativeLayout.
        layoutParams.addRule(RelativeLayout.LEFT_OF, R.id.iv_paramMine);
        tvSeviceMsgNum.setLayoutParams(layoutParams);
    }

    /**
     * 获取用户账户明细
     */
    private UserInfoBean mUserInfo;

    /**
     * Posts to the user index endpoint and fills the integral, available balance, income,
     * finished-task count and invite-code row. mUserInfo, declared just above, is not updated by
     * this response.
     */
    private void getUserAccount() {
        if (isShowDialogLoad) {
            showLoadingDialog();
            isShowDialogLoad = false;
        }
        OkGo.post("https://app.example/api/user/index").execute(new JsonCallback<BaseEntity<UserInfoBean>>() {
            @Override
            public void onSuccess(BaseEntity<UserInfoBean> data, Call call, Response response) {
                dismissLoadingDialog();
                // Cleared on success and on error alike, so the resume and visibility refreshes
                // start working even after a failed first load.
                isCreat = false;
                if (data != null && data.state == 0) {
                    // Tells BaseFragment the detail content loaded; failures below pass
                    // intNoNetWork instead so the base layout can show its no-data state.
                    setBaseDetailData(true, 0, "");
                    if (data.data.getIntegral() != 0) {
                        tvMyIntegral.setVisibility(View.VISIBLE);
                        tvMyIntegral.setText("" + data.data.getIntegral());
                    } else {
                        tvMyIntegral.setVisibility(View.GONE);
                    }
                    SystemOutClass.syso("流量主收入可提现金额我的界面。。。。", data.data.getAmount());
                    SystemOutClass.syso("流量主收入总金额我的界面。。。。", data.data.getIncome());
                    SystemOutClass.syso("流量主师傅ID我的界面。。。。", data.data.getMaster_id());
                    // Both amounts pass through StaticMethod.fenToYuan before they are shown.
                    tvAvailableBalance.setText(StaticMethod.fenToYuan(data.data.getAmount()));
                    tvTopupBalance.setText(StaticMethod.fenToYuan(data.data.getIncome()));
                    tvFinishTask.setText("" + data.data.getOrder_success_count());

                    // The fill-in-id row is hidden whenever a master id exists. Without one, it
                    // shows when the register time is empty or when getDateAndDateBetween7Day
                    // returns false for it, and hides when that check returns true.
                    if (data.data.getMaster_id() == 0) {//无师傅ID
                        SystemOutClass.syso("流量主注册时间getRegister_time我的界面。。。。", data.data.getRegister_time());
                        if (TextUtils.isEmpty(data.data.getRegister_time())) {
                            llFillOutId.setVisibility(View.VISIBLE);
                        } else {
                            if (TimeUtil.getDateAndDateBetween7Day(data.data.getRegister_time())) {
                                llFillOutId.setVisibility(View.GONE);
                            } else {
                                llFillOutId.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        llFillOutId.setVisibility(View.GONE);
                    }

                } else {
                    setBaseDetailData(false, intNoNetWork, "");
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // The error path also clears isCreat and marks the page as no-network, matching
                // the failed-state branch of onSuccess.
                isCreat = false;
                dismissLoadingDialog();
                ToastUtils.showToast(R.string.strRequestFailed);
                setBaseDetailData(false, intNoNetWork, "");
            }
        });
    }

    /**
     * 请求选择身份
     */

    private void getApiChooseIdentity() {
        // Switches the account role by posting USER_TYPE1_TASK_SEND to Api.api_login_role. The
        // loading dialog is dismissed on every callback.
        showLoadingDialog();
        OkGo.<BaseEntity<UserInfoBean>>post(Api.api_login_role)
                .params("type", GlobalConstants.USER_TYPE1_TASK_SEND)
                .execute(new JsonCallback<BaseEntity<UserInfoBean>>() {
                    @Override
                    public void onSuccess(BaseEntity<UserInfoBean> data, Call call, Response response) {
                        dismissLoadingDialog();
                        // A missing payload shows the generic failure text, while a payload with a
                        // non-zero state shows the server's own message.
                        if (data.data != null) {
                            if (data.state == 0 && data.data != null) {
                                FinishActivityManager manager = FinishActivityManager.getManager();
                                // Every activity tracked by FinishActivityManager is closed first.
                                // MainSendTaskActivity is started only afterwards, so it is not
                                // among those closed.
                                manager.finishAllActivity();
                                StaticMethod.setIsBindAliasAdOrDo(activity);
                                // Storing this value hides the red dot that initView shows while
                                // RED_RADUIS_SEND is empty.
                                Spf.putStringSpf(SpfKey.RED_RADUIS_SEND, GlobalConstants.RED_RADUIS_SEND_VALUE);

                                intent.setClass(activity, MainSendTaskActivity.class);
                                intent.putExtra(GlobalConstants.TAB_INDEX_SEND_TASK, 0);
                                startActivity(intent);
                                // The new user info is saved after the new screen is launched, so
                                // it replaces the cached data that initView reads.
                                UserManager.getInstance().saveUserInfo(data.data);
                            } else {
                                ToastUtils.showToast(data.message);
                            }
                        } else {
                            ToastUtils.showToast(R.string.strRequestFailed);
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


    @Override
    public int setLayoutId() {
        return R.layout.fragment_do_task_mine;
    }

}
