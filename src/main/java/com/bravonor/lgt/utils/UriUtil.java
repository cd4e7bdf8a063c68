/*
 * Routes a link string to an in-app screen, an external app or a background request. parse sorts
 * by scheme: http and https open WebWannengActivity, the lgt scheme goes to parseLgt, and anything
 * else is offered to the system as a browsable VIEW intent. parseLgt dispatches on host and path.
 * For the tp and tr hosts it compares the stored user type first and, when it differs, calls
 * getApiChooseIdentity so the server switches role before setDoJumpActivity or setAdJumpActivity
 * pick the screen. The reward-video path keeps the latest ad object and its type and id in static
 * fields, which the listener callbacks read when they report show, click and reward to the server.
 */
package com.bravonor.lgt.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bravonor.adsdk.Interface.RewardVideoADListener;
import com.bravonor.adsdk.Tools.KjRewardVideoAD;
import com.bravonor.lgt.R;
import com.bravonor.lgt.activity.MainDoTaskActivity;
import com.bravonor.lgt.activity.MainSendTaskActivity;
import com.bravonor.lgt.activity.SpaceActivity;
import com.bravonor.lgt.activity.WebWannengActivity;
import com.bravonor.lgt.activity.guide.LoginIdentityActivity;
import com.bravonor.lgt.activity.guide.LoginMainActivity;
import com.bravonor.lgt.activity.guide.SplashActivity;
import com.bravonor.lgt.activity.taskdo.DoMyFriendActivity;
import com.bravonor.lgt.activity.taskdo.DoTaskDetailActivity;
import com.bravonor.lgt.activity.taskdo.DoTaskOrderDetailActivity;
import com.bravonor.lgt.activity.tasksend.SendTaskDetailActivity;
import com.bravonor.lgt.activity.tasksend.SendTaskMsgAndNoticeActivity;
import com.bravonor.lgt.activity.tasksend.SendTaskMyWalletActivity;
import com.bravonor.lgt.activity.tasksend.SendTaskOrderDetailNewActivity;
import com.bravonor.lgt.activity.tasksend.SendVipActivity;
import com.bravonor.lgt.base.BaseApplication;
import com.bravonor.lgt.beanapi.BaseBean;
import com.bravonor.lgt.beanapi.RandomTaskBean;
import com.bravonor.lgt.beanapi.UserInfoBean;
import com.bravonor.lgt.beanlocal.BaseEntity;
import com.bravonor.lgt.global.Api;
import com.bravonor.lgt.global.GlobalConstants;
import com.bravonor.lgt.global.SpfKey;
import com.bravonor.lgt.global.UserManager;
import com.bravonor.lgt.method.StaticMethod;
import com.bravonor.lgt.method.StaticPermiss;
import com.bravonor.lgt.okgo.callback.JsonCallback;
import com.bravonor.lgt.toastutils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.mdad.sdk.mduisdk.AdManager;
import com.zaq.zaqbaselibrary.base.FinishActivityManager;

import java.net.UnknownHostException;

import okhttp3.Call;
import okhttp3.Response;

/**
 * All members are static, so the ad fields below are shared by every call: a second
 * /ad_reward_video link replaces the ad, type and id that later callbacks report.
 */
public class UriUtil {
    /**
     * Most recent reward video ad, set in parseLgt before load() and read in videoCached so the ad
     * is shown as soon as it is cached. It stays null until the first /ad_reward_video link
     * reaches an Activity.
     */
    private static KjRewardVideoAD kjRewardVideoAD;

    /**
     * One listener shared by every ad created here. Three callbacks do more than log: show, click
     * and reward verification each post rewardType and rewardId to the server, so those fields
     * must be set before the ad is loaded.
     */
    private static RewardVideoADListener rewardVideoADListener = new RewardVideoADListener() {
        @Override
        public void videoAdFailed(String s) {
            SystemOutClass.syso("ADstate", "激励视频错误：" + s);
        }

        @Override
        public void videoLoadSuccess() {
            SystemOutClass.syso("ADstate", "激励视频加载成功");
        }

        @Override
        public void videoCached() {
            // Guards against a cache callback arriving before any ad was stored; otherwise the
            // cached ad is shown at once, so loading leads straight to showing.
            if (kjRewardVideoAD != null) {
                kjRewardVideoAD.show();
                SystemOutClass.syso("ADstate,kjRewardVideoAD.show()", "激励视频加载成功");
            }

            SystemOutClass.syso("ADstate", "激励视频缓存完成");
        }

        @Override
        public void videoADShow() {
            SystemOutClass.syso("ADstate111111", "激励视频展示");

            // Reports the impression with the type and id taken from the link that started this
            // ad.
            getApiRewardVideoShow();
        }

        @Override
        public void videoPlayComplete() {
            SystemOutClass.syso("ADstate2222222", "激励视频播放完成");
        }

        @Override
        public void videoAdClose() {
            SystemOutClass.syso("ADstate", "激励视频关闭");

        }

        @Override
        public void videoADClick() {
            // Reports the click with the same stored type and id as the show report.
            getApiRewardVideoClick();
            SystemOutClass.syso("ADstate3333333333", "激励视频被点击");
        }

        @Override
        public void videoRewardVerify() {
            // The end report is sent on reward verification, not in videoPlayComplete, so it is
            // tied to the reward and not merely to playback finishing.
            getApiRewardVideoEnd();
            SystemOutClass.syso("ADstate2222222", "激励视频播放完成领取奖励");
        }
    };

    /**
     * Type and id query values of the latest /ad_reward_video link. Both start empty, and
     * getQueryParameter stores null here when the link omits a value.
     */
    private static String rewardType = "";
    private static String rewardId = "";

    /**
     * 解析网页跳转
     *
     * @param uriStr
     * @param str_title
     * @param activity
     */
    public static void parse(String uriStr, String str_title, Context activity) {
        // Trimming first keeps surrounding spaces from hiding the scheme; uriStr must not be null,
        // since trim() on null throws.
        uriStr = uriStr.trim();
        Uri uri = Uri.parse(uriStr);
        // getScheme returns null for a string without a scheme, which matches neither named branch
        // and falls through to the generic VIEW intent.
        String scheme = uri.getScheme();

        SystemOutClass.syso("wap界面的schema。。。", scheme);
        SystemOutClass.syso("协议跳转地址。。。", uriStr);

        if ("http".equals(scheme) || ("https".equals(scheme))) {
            Intent intent = new Intent(activity, WebWannengActivity.class);
            intent.putExtra("url", uriStr);
            activity.startActivity(intent);
        } else if (("lgt".equals(scheme))) {
            // The scheme is already known to be lgt here, so parseLgt's own scheme check passes
            // and its return value is not needed.
            parseLgt(uriStr, activity);

        } else {
            // Any other scheme is handed to whichever app claims it; startActivity throws when no
            // app does, and the catch keeps that from reaching the caller.
            try {
                Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(uriStr));
                viewIntent.addCategory(Intent.CATEGORY_BROWSABLE);
                activity.startActivity(viewIntent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 解析【lgt】协议
     *
     * @param uriStr
     * @param context
     */
    public static boolean parseLgt(String uriStr, Context context) {
        // A single intent is reused by every branch; only its target class and extras change.
        Intent intent = new Intent();
        Uri uri = Uri.parse(uriStr);
        String scheme = uri.getScheme();
        String host = uri.getHost();
        SystemOutClass.syso("parseJrbkparseJrbkparseJrbkparseJrbk....", scheme);
        // False is returned only here and for /zone without user_id. Every other host or path,
        // including unknown ones, returns true after its branch runs.
        if (!"lgt".equals(scheme)) {
            return false;
        }

        /**
         * 跳转到登录界面
         */
        if ("app.example".equals(host)) {

            String pathHost = uri.getPath();
            SystemOutClass.syso("url的路劲路劲通用。。。", pathHost);
            if ("/login".equals(pathHost)) {
                intent.setClass(context, LoginMainActivity.class);
                context.startActivity(intent);
                /**
                 * 跳转到首页
                 */
            } else if ("/index".equals(pathHost)) {

                // The stored first-entry flag decides between the splash flow and the main
                // screens. Only when it equals FIRST_INTO_NO does routing reach a main screen; any
                // other value opens SplashActivity.
                String first_into = Spf.getStringSpf(SpfKey.FIRST_INTO_IS);
                SystemOutClass.syso("是否是第一次进入应用first_into。。。", first_into);
                SystemOutClass.syso("是否是第一次进入应用GlobalConstants.FIRST_INTO_NO。。。", GlobalConstants.FIRST_INTO_NO);

                if (first_into.equals(GlobalConstants.FIRST_INTO_NO)) {
                    // Logged-in users are routed by stored user type. Type 0 opens identity
                    // selection. A type matching neither known constant starts nothing and leaves
                    // the current activity open. Each started screen finishes the current
                    // activity, so Back does not return to it.
                    if (UserManager.getInstance().isLogin()) {
                        if (UserManager.getInstance().getUserType() == 0) {          //未选择身份
                            intent.setClass(context, LoginIdentityActivity.class);
                            context.startActivity(intent);
                            finishActivity(context);
                        } else if (UserManager.getInstance().getUserType() == GlobalConstants.USER_TYPE2_TASK_DO) {//流量主
                            StaticMethod.setIsBindAliasAdOrDo(context);
                            intent.setClass(context, MainDoTaskActivity.class);
                            context.startActivity(intent);
                            finishActivity(context);
                        } else if (UserManager.getInstance().getUserType() == GlobalConstants.USER_TYPE1_TASK_SEND) {//广告主
                            StaticMethod.setIsBindAliasAdOrDo(context);
                            intent.setClass(context, MainSendTaskActivity.class);
                            context.startActivity(intent);
                            finishActivity(context);
                        }
                    } else {                   //未登录
                        // Users who are not logged in land on the do-task main screen, after the
                        // same alias setup as the do-task role.
                        StaticMethod.setIsBindAliasAdOrDo(context);
                        intent.setClass(context, MainDoTaskActivity.class);
                        context.startActivity(intent);
                        finishActivity(context);
                    }
                } else {
                    //跳转启动界面
                    intent.setClass(context, SplashActivity.class);
                    context.startActivity(intent);
                    finishActivity(context);
                }


                /**
                 * 跳转到我的师徒
                 */
            } else if ("/apprentice".equals(pathHost)) {
                intent.setClass(context, DoMyFriendActivity.class);
                context.startActivity(intent);
                /**
                 * 关闭当前页面
                 */
            } else if ("/close".equals(pathHost)) {
                // Finishes only when the context is an Activity; with any other context nothing
                // happens.
                finishActivity(context);
                /**
                 * 跳转到浏览器
                 */
            } else if ("/browser".equals(pathHost)) {
                // The target comes from the "url" query parameter. Any failure while building or
                // starting the intent is caught and only logged.
                String url = uri.getQueryParameter("url");
                try {
                    Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    viewIntent.addCategory(Intent.CATEGORY_BROWSABLE);
                    context.startActivity(viewIntent);
                } catch (Exception e) {
                    SystemOutClass.syso("测试111111。。。。。", e);
                }
                /**
                 * 权限申请
                 */
            } else if ("/permission".equals(pathHost)) {
                String permission = uri.getQueryParameter("permission");
                // Only the read-phone-state permission is handled, and only from an Activity;
                // other values and contexts are ignored.
                if (context instanceof Activity && GlobalConstants.PERMISSION_READ_PHONE_STATE.equals(permission)) {
                    StaticPermiss.permissionReadPhoneStateToast((Activity) context);
                }
            } else if ("/zone".equals(pathHost)) {
                // user_id is required: an empty value returns false with nothing started, and a
                // non-numeric value makes Integer.parseInt throw NumberFormatException.
                String sss = uri.getQueryParameter("user_id");
                if (TextUtils.isEmpty(sss)) {
                    return false;
                }
                intent.setClass(context, SpaceActivity.class);
                intent.putExtra("user_id", Integer.parseInt(sss));
                context.startActivity(intent);
/**
 * 激励视频的对接
 */
            } else if ("/ad_reward_video".equals(pathHost)) {
                // The ad needs an Activity; from any other context nothing is loaded and the
                // static type and id keep their previous values.
                boolean isA = context instanceof Activity;
                SystemOutClass.syso("ADstateaaaaaa", isA);
                if (isA) {

                    // These must be stored before load(), because the listener's show, click and
                    // reward reports read them.
                    rewardType = uri.getQueryParameter("type");
                    rewardId = uri.getQueryParameter("id");
                    BaseApplication.adCenter.setAppID(context, "YOUR_AD_APP_ID");
                    // The link's id is passed both to the ad constructor and to the three report
                    // requests; the shared listener is attached here.
                    kjRewardVideoAD = new KjRewardVideoAD((Activity) context, rewardId, rewardVideoADListener);
                    // The ad is shown from the listener's videoCached callback, not here.
                    kjRewardVideoAD.load();
                }
                /**
                 * 秘动广告，微信任务设置
                 */
            } else if ("/mi_dong_ad".equals(pathHost)) {
                boolean isA = context instanceof Activity;
                SystemOutClass.syso("MIDONGADstateaaaaaa", isA);
                // Users who are not logged in go to the login screen instead of the task list.
                if (UserManager.getInstance().isLogin()) {
                    AdManager.getInstance(context).enableLog(true);
                    AdManager.getInstance(context).openWeChatTaskSetList((Activity) context);
                } else {
                    intent.setClass(context, LoginMainActivity.class);
                    context.startActivity(intent);
                }
            }


        /**
         * 跳转到广告主界面
         */
        } else if ("tp.app.example".equals(host)) {
            if (UserManager.getInstance().getUserType() == GlobalConstants.USER_TYPE2_TASK_DO) {//流量主转广告主
                getApiChooseIdentity(context, GlobalConstants.USER_TYPE1_TASK_SEND, uri);
            } else {
                setAdJumpActivity(context, uri);
            }
        } else if ("tr.app.example".equals(host)) {
            if (UserManager.getInstance().getUserType() == GlobalConstants.USER_TYPE1_TASK_SEND) {//广告主转流量主
                getApiChooseIdentity(context, GlobalConstants.USER_TYPE2_TASK_DO, uri);
            } else {
                setDoJumpActivity(context, uri);
            }
        }
        return true;
    }

    /**
     * 跳转到流量主界面
     */
    private static void setDoJumpActivity(Context context, Uri uri) {
        Intent intent = new Intent();

        String pathHost = uri.getPath();
        SystemOutClass.syso("url的路劲路劲流量主。。。", pathHost);
        /**
         * 首页
         */
        if ("/index".equals(pathHost)) {
            StaticMethod.setIsBindAliasAdOrDo(context);
            intent.setClass(context, MainDoTaskActivity.class);
            intent.putExtra(GlobalConstants.TAB_INDEX_DO_TASK, 0);
            context.startActivity(intent);
            /**
             * 任务页
             */
        } else if ("/task".equals(pathHost)) {
            StaticMethod.setIsBindAliasAdOrDo(context);
            // These are filter flags; when both are empty the task tab opens unfiltered.
            String is_simple = uri.getQueryParameter("is_simple");               //任务筛选：简单任务
            String is_high_price = uri.getQueryParameter("is_high_price");        //任务筛选：高价任务
            if (TextUtils.isEmpty(is_simple) && TextUtils.isEmpty(is_high_price)) {
                intent.setClass(context, MainDoTaskActivity.class);
                intent.putExtra(GlobalConstants.TAB_INDEX_DO_TASK, 1);
                context.startActivity(intent);
            } else {
                // The filter travels through a static field, not the intent. If both flags are
                // "1", the high-price assignment runs second, so DO_SIMPLE_PRICE_TYPE0 ends as 1.
                if (!TextUtils.isEmpty(is_simple) && is_simple.equals("1")) { //1为简单任务
                    GlobalConstants.DO_SIMPLE_PRICE_TYPE0 = 2;
                }
                if (!TextUtils.isEmpty(is_high_price) && is_high_price.equals("1")) { //1为高价任务
                    GlobalConstants.DO_SIMPLE_PRICE_TYPE0 = 1;
                }

                // When the link comes from the do-task main screen itself, its tab is switched in
                // place instead of starting another copy of that screen.
                boolean isStart = context instanceof MainDoTaskActivity;
                SystemOutClass.syso("当前的界面是不是流量主首页界面。。。", isStart);
                //是否是当前页面
                if (isStart) {
                    ((MainDoTaskActivity) context).changePage(1);
                } else {
                    intent.setClass(context, MainDoTaskActivity.class);
                    intent.putExtra(GlobalConstants.TAB_INDEX_DO_TASK, 1);
                    context.startActivity(intent);
                }
            }
            /**
             * 订单
             */
        } else if ("/task_order".equals(pathHost)) {
            StaticMethod.setIsBindAliasAdOrDo(context);
            intent.setClass(context, MainDoTaskActivity.class);
            intent.putExtra(GlobalConstants.TAB_INDEX_DO_TASK, 2);
            context.startActivity(intent);
            /**
             * 我的
             */
        } else if ("/my".equals(pathHost)) {
            StaticMethod.setIsBindAliasAdOrDo(context);
            intent.setClass(context, MainDoTaskActivity.class);
            intent.putExtra(GlobalConstants.TAB_INDEX_DO_TASK, 3);
            context.startActivity(intent);
            /**
             * 消息通知
             */
        } else if ("/message".equals(pathHost)) {
            // Message and wallet open the same screens for both roles; setAdJumpActivity has
            // identical branches.
            intent.setClass(context, SendTaskMsgAndNoticeActivity.class);
            context.startActivity(intent);
            /**
             * 我的钱包
             */
        } else if ("/wallet".equals(pathHost)) {
            intent.setClass(context, SendTaskMyWalletActivity.class);
            context.startActivity(intent);

            /**
             * 任务详情
             */
        } else if ("/task_detail".equals(pathHost)) {
            String id = uri.getQueryParameter("id");
            // isInt guards the parseInt below; a missing or non-integer id ends the method with
            // nothing opened.
            if (!StaticMethod.isInt(id)) {
                return;
            }

            intent.setClass(context, DoTaskDetailActivity.class);
            intent.putExtra("id", Integer.parseInt(id));
            context.startActivity(intent);
            /**
             * 订单详情
             */
        } else if ("/task_order_detail".equals(pathHost)) {
            String id = uri.getQueryParameter("id");
            if (!StaticMethod.isInt(id)) {
                return;
            }

            intent.setClass(context, DoTaskOrderDetailActivity.class);
            // This static flag is cleared before every do-side order detail launch; the send-side
            // branch does not touch it.
            GlobalConstants.DO_ORDER_DETAIL_KEY = false;
            intent.putExtra("id", Integer.parseInt(id));
            context.startActivity(intent);
            /**
             * 随机接单
             */
        } else if ("/random".equals(pathHost)) {
            SystemOutClass.syso("协议跳转随机地址。。。", "sss");
            // The random task id comes from the server, so the detail screen opens only inside the
            // callback. On state 0 it starts, and the "id" extra is left out when data is null.
            OkGo.<BaseEntity<RandomTaskBean>>get("https://api.example/api/tr_task/randomTask").execute(new JsonCallback<BaseEntity<RandomTaskBean>>() {
                @Override
                public void onSuccess(BaseEntity<RandomTaskBean> randomTaskBeanBaseEntity, Call call, Response response) {
                    SystemOutClass.syso("协议跳转随机地址id。。。", randomTaskBeanBaseEntity);
                    if (randomTaskBeanBaseEntity != null && randomTaskBeanBaseEntity.state == 0) {
                        intent.setClass(context, DoTaskDetailActivity.class);
                        if (randomTaskBeanBaseEntity.data != null) {
                            intent.putExtra("id", randomTaskBeanBaseEntity.data.id);
                        }
                        context.startActivity(intent);
                        //使Toast显示在任务详情上面
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.showToast("已为您随机选中此任务~");
                            }
                        }, 300);
                    } else {
                        ToastUtils.showToast(randomTaskBeanBaseEntity.getMessage());
                    }
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    // An unknown host gets the network error message; every other error shows the
                    // generic request-failed string.
                    if (e instanceof UnknownHostException) {
                        ToastUtils.showToast("网络异常");
                    } else {
                        ToastUtils.showToast(R.string.strRequestFailed);
                    }
                }
            });
        }
    }

    /**
     * 跳转到广告主界面
     */
    private static void setAdJumpActivity(Context context, Uri uri) {
        String pathHost = uri.getPath();
        Intent intent = new Intent();
        SystemOutClass.syso("url的路劲路劲广告主。。。", pathHost);
        StaticMethod.setIsBindAliasAdOrDo(context);
        /**
         * 首页
         */
        if ("/index".equals(pathHost)) {
            intent.setClass(context, MainSendTaskActivity.class);
            intent.putExtra(GlobalConstants.TAB_INDEX_SEND_TASK, 0);
            context.startActivity(intent);
            /**
             * 任务:任务管理
             */
        } else if ("/task".equals(pathHost)) {
            String group = uri.getQueryParameter("group");          //任务筛选：任务内的分组

            intent.setClass(context, MainSendTaskActivity.class);
            intent.putExtra(GlobalConstants.TAB_INDEX_SEND_TASK, 1);
            // group selects the position inside task management, and an empty value means 0. For
            // example, group=2 opens position 2. A non-numeric value makes parseInt throw.
            intent.putExtra(GlobalConstants.TAB_INDEX_SEND_TASK_MANAGER_POSITION, TextUtils.isEmpty(group) ? 0 : Integer.parseInt(group));
            context.startActivity(intent);
            /**
             * 任务：接单
             */
        } else if ("/task_order".equals(pathHost)) {
            // Opens the same tab as /task but without the position extra.
            intent.setClass(context, MainSendTaskActivity.class);
            intent.putExtra(GlobalConstants.TAB_INDEX_SEND_TASK, 1);
            context.startActivity(intent);
            /**
             * 任务：发布
             */
        } else if ("/task_release".equals(pathHost)) {
            intent.setClass(context, MainSendTaskActivity.class);
            intent.putExtra(GlobalConstants.TAB_INDEX_SEND_TASK, 2);
            context.startActivity(intent);
            /**
             * 我的
             */
        } else if ("/my".equals(pathHost)) {
            intent.setClass(context, MainSendTaskActivity.class);
            intent.putExtra(GlobalConstants.TAB_INDEX_SEND_TASK, 3);
            context.startActivity(intent);
            /**
             * 消息通知
             */
        } else if ("/message".equals(pathHost)) {
            intent.setClass(context, SendTaskMsgAndNoticeActivity.class);
            context.startActivity(intent);
            /**
             * 我的钱包
             */
        } else if ("/wallet".equals(pathHost)) {
            intent.setClass(context, SendTaskMyWalletActivity.class);
            context.startActivity(intent);
            /**
             * 任务管理：任务详情
             */
        } else if ("/task_detail".equals(pathHost)) {
            String id = uri.getQueryParameter("id");
            if (!StaticMethod.isInt(id)) {
                return;
            }

            intent.setClass(context, SendTaskDetailActivity.class);
            intent.putExtra("id", Integer.parseInt(id));
            context.startActivity(intent);
            /**
             * 任务管理：订单详情
             */
        } else if ("/task_order_detail".equals(pathHost)) {
            String id = uri.getQueryParameter("id");
            if (!StaticMethod.isInt(id)) {
                return;
            }

            intent.setClass(context, SendTaskOrderDetailNewActivity.class);
            intent.putExtra("id", Integer.parseInt(id));
            context.startActivity(intent);
            /**
             * 专区会员
             */
        } else if ("/vip".equals(pathHost)) {
            intent.setClass(context, SendVipActivity.class);
            intent.putExtra("type", 1);
            context.startActivity(intent);
        }

    }


    /**
     * finish当前界面
     */
    private static void finishActivity(Context context) {
        // Contexts that are not an Activity, such as an application context, are ignored, so
        // callers can pass any Context.
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    /**
     * 选择身份切换
     */
    private static void getApiChooseIdentity(Context context, final int chooseType, final Uri uri) {
        // Posts the requested role type. After a successful answer, the stored user info is
        // replaced and the jump for that role runs.
        PostRequest postRequest = OkGo.<BaseEntity<UserInfoBean>>post(Api.api_login_role)
                .params("type", chooseType, new boolean[0]);
        postRequest.execute(new JsonCallback<BaseEntity<UserInfoBean>>() {
            @Override
            public void onSuccess(BaseEntity<UserInfoBean> userInfoBeanBaseEntity, Call call, Response response) {
                // Null data counts as a failed request and shows the generic message; a non-zero
                // state shows the server's own message.
                if (userInfoBeanBaseEntity.data != null) {
                    if (userInfoBeanBaseEntity.state == 0 && userInfoBeanBaseEntity.data != null) {
                        // Every open activity is finished before the jump so the new role starts
                        // on a fresh stack. /vip links are the exception and keep the current
                        // screens beneath.
                        if (!"/vip".equals(uri.getPath())) {
                            FinishActivityManager.getManager().finishAllActivity();
                        }
                        // Saving before the jump means the stored user type already matches the
                        // new role when the next tp or tr link is checked, so no second switch
                        // request is sent.
                        UserManager.getInstance().saveUserInfo(userInfoBeanBaseEntity.data);

                        // Only the two known role types lead to a jump; any other chooseType saves
                        // the user info and stops.
                        if (chooseType == GlobalConstants.USER_TYPE2_TASK_DO) {
                            setDoJumpActivity(context, uri);
                        } else if (chooseType == GlobalConstants.USER_TYPE1_TASK_SEND) {
                            setAdJumpActivity(context, uri);
                        }
                    } else {
                        ToastUtils.showToast(userInfoBeanBaseEntity.message);
                    }
                } else {
                    ToastUtils.showToast(R.string.strRequestFailed);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                ToastUtils.showToast(R.string.strRequestFailed);
            }
        });
    }

    /**
     * 激励视频：展示
     */
    private static void getApiRewardVideoShow() {
        PostRequest postRequest = OkGo.<BaseEntity<BaseBean>>post("https://api.example/api/ad/rewardVideoShow")
                .params("type", rewardType, new boolean[0])
                .params("id", rewardId, new boolean[0]);
        postRequest.execute(new JsonCallback<BaseEntity<BaseBean>>() {
            @Override
            public void onSuccess(BaseEntity<BaseBean> baseBeanBaseEntity, Call call, Response response) {

            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
            }
        });
    }

    /**
     * 激励视频:点击
     */
    private static void getApiRewardVideoClick() {
        PostRequest postRequest = OkGo.<BaseEntity<BaseBean>>post("https://api.example/api/ad/rewardVideoClick")
                .params("type", rewardType, new boolean[0])
                .params("id", rewardId, new boolean[0]);
        postRequest.execute(new JsonCallback<BaseEntity<BaseBean>>() {
            @Override
            public void onSuccess(BaseEntity<BaseBean> baseBeanBaseEntity, Call call, Response response) {

            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
            }
        });
    }


    /**
     * 激励视频:完成
     */
    private static void getApiRewardVideoEnd() {

        PostRequest postRequest = OkGo.<BaseEntity<BaseBean>>post("https://api.example/api/ad/rewardVideoEnd")
                .params("type", rewardType, new boolean[0])
                .params("id", rewardId, new boolean[0]);
        postRequest.execute(new JsonCallback<BaseEntity<BaseBean>>() {
            @Override
            public void onSuccess(BaseEntity<BaseBean> baseBeanBaseEntity, Call call, Response response) {

            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
            }
        });
    }


    /**
     * 分享完成后请求积分接口
     */
    public static void finishShareIntegral() {
        OkGo.<BaseEntity<BaseBean>>get("https://api.example/api/user/integral").execute(new JsonCallback<BaseEntity<BaseBean>>() {
            @Override
            public void onSuccess(BaseEntity<BaseBean> baseBeanBaseEntity, Call call, Response response) {
                SystemOutClass.syso("分享发觉任务回来111111", "1111111");
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
            }
        });
    }

}
