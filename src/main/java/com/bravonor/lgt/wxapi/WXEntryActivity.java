/*
 * Receives WeChat SDK results and turns them into login, account binding or share completion.
 * onCreate stores a new WeChat API object in BaseApplication.api and passes it the launching
 * intent, and onNewIntent passes later intents the same way. onResp then branches on error code
 * and command type. For an auth result it reads the code and uses GlobalConstants.WECHAT_TYPE to
 * send a bind, rebind or login request. A successful bind or login goes to loginJumpActivity,
 * which uses bind_type and user_type to pick the next page and saves ids and tokens in Spf.
 */
package com.bravonor.lgt.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.bravonor.lgt.R;
import com.bravonor.lgt.activity.MainDoTaskActivity;
import com.bravonor.lgt.activity.MainSendTaskActivity;
import com.bravonor.lgt.activity.guide.BindTelActivity;
import com.bravonor.lgt.activity.guide.BindWechatActivity;
import com.bravonor.lgt.activity.guide.LoginIdentityActivity;
import com.bravonor.lgt.base.BaseApplication;
import com.bravonor.lgt.beanapi.UserInfoBean;
import com.bravonor.lgt.beanlocal.BaseEntity;
import com.bravonor.lgt.event.EventBindWechat;
import com.bravonor.lgt.global.Api;
import com.bravonor.lgt.global.GlobalConstants;
import com.bravonor.lgt.global.SpfKey;
import com.bravonor.lgt.global.UserManager;
import com.bravonor.lgt.method.StaticMethod;
import com.bravonor.lgt.okgo.callback.JsonCallback;
import com.bravonor.lgt.toastutils.ToastUtils;
import com.bravonor.lgt.utils.Spf;
import com.bravonor.lgt.utils.SystemOutClass;
import com.bravonor.lgt.utils.UriUtil;
import com.lzy.okgo.OkGo;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zaq.zaqbaselibrary.base.FinishActivityManager;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * 文件描述：微信登录、分享回调页面
 */

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Reused for every navigation in loginJumpActivity; only its target class is changed before
     * each startActivity.
     */
    private Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        intent = new Intent();
        // The API object is kept in BaseApplication.api, where onNewIntent reads it, and
        // handleIntent delivers the WeChat result to onResp on this activity.
        BaseApplication.api = WXAPIFactory.createWXAPI(this, GlobalConstants.WxAppId_LGT, false);
        BaseApplication.api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent is required because onResp reads the auth code from getIntent(); without it a
        // repeated callback would read the code of the first intent.
        setIntent(intent);
        BaseApplication.api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Only success and user cancel are handled; with any other error code this activity is not
        // finished here.
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                // Type 1 is the SDK's send-auth command and type 2 its send-message (share)
                // command; any other type matches no case and the activity stays open.
                switch (baseResp.getType()) {
                    case 1:
                        Bundle extras = getIntent().getExtras();
                        // The auth code is rebuilt from the current intent's extras rather than
                        // taken from baseResp.
                        final String code = new SendAuth.Resp(extras).code;
                        SystemOutClass.syso("微信成功回调GlobalConstants.SHARE_MISSION。。。。", GlobalConstants.WECHAT_TYPE);
                        // GlobalConstants.WECHAT_TYPE picks the request: bind to an account,
                        // replace a bound WeChat, or, for any other value, log in.
                        if (GlobalConstants.WECHAT_TYPE_BIND.equals(GlobalConstants.WECHAT_TYPE)) {
                            getApiBindWachat(code);
                        } else if (GlobalConstants.WECHAT_TYPE_BIND_CHANGE.equals(GlobalConstants.WECHAT_TYPE)) {
                            getApiBindWachatChange(code);
                        } else {
                            // Only the login request is started from a new thread; the two bind
                            // requests are started on the thread running onResp.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    getApiLoginWachat(code);
                                }
                            }).start();
                        }
                        break;
                    case 2: /// 分享积分任务
                        UriUtil.finishShareIntegral();
                        finish();
                        break;
                }
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                switch (baseResp.getType()) {
                    case 1:
                        ToastUtils.showToast(R.string.strLoginCancel);
                        finish();
                        break;
                    case 2:
                        ToastUtils.showToast(R.string.strShareCancel);
                        finish();
                        break;
                }
                break;
        }
    }

    private void getApiBindWachat(String code) {
        SystemOutClass.syso("登录流程微信绑定getIntSpf返回user_id。。。", Spf.getIntSpf(SpfKey.USER_ID));
        // Binds the code to the account whose id and token loginJumpActivity saved before opening
        // the WeChat binding page; success needs state 0 and data, then routes like a login, and
        // every outcome finishes this activity.
        OkGo.<BaseEntity<UserInfoBean>>post(Api.api_login_bindwx)
                .params("code", code)
                .params("type", 1)
                .params("bind_user_id", Spf.getIntSpf(SpfKey.USER_ID))
                .params("bind_user_token", Spf.getStringSpf(SpfKey.USER_TOKEN))
                .execute(new JsonCallback<BaseEntity<UserInfoBean>>() {
                    @Override
                    public void onSuccess(BaseEntity<UserInfoBean> userInfoBeanBaseEntity, Call call, Response response) {
                        if (userInfoBeanBaseEntity.state == 0 && userInfoBeanBaseEntity.data != null) {
                            loginJumpActivity(WXEntryActivity.this, userInfoBeanBaseEntity.data);
                            finish();
                        } else {
                            ToastUtils.showToast(userInfoBeanBaseEntity.message);
                            finish();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        ToastUtils.showToast(R.string.strRequestFailed);
                        finish();
                    }
                });
    }

    /**
     * 跟换微信号，重新绑定微信
     */
    private void getApiBindWachatChange(String code) {
        SystemOutClass.syso("登录流程微信绑定getIntSpf返回user_id。。。", Spf.getIntSpf(SpfKey.USER_ID));
        // Rebinding sends the phone verification code held in GlobalConstants together with the
        // new WeChat code; the server message is shown in every success callback, and no user data
        // from the reply is used.
        OkGo.<BaseEntity<UserInfoBean>>post(Api.api_change_bindwx)
                .params("phone_code", GlobalConstants.WECHAT_TYPE_BIND_CHANGE_CODE)
                .params("wx_code", code)
                .execute(new JsonCallback<BaseEntity<UserInfoBean>>() {
                    @Override
                    public void onSuccess(BaseEntity<UserInfoBean> userInfoBeanBaseEntity, Call call, Response response) {
                        ToastUtils.showToast(userInfoBeanBaseEntity.message);
                        if (userInfoBeanBaseEntity.state == 0) {//绑定成功，通过EventBus通知
                            EventBus.getDefault().post(new EventBindWechat(true));
                        }
                        finish();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        ToastUtils.showToast(R.string.strRequestFailed);
                        finish();
                    }
                });
    }

    private void getApiLoginWachat(String code) {
        // Logs in with the code; success needs state 0 and non-null data, any other reply shows
        // the server message, and every outcome finishes this activity.
        OkGo.<BaseEntity<UserInfoBean>>post(Api.api_login_wx)
                .params("code", code)
                .params("type", 1)
                .execute(new JsonCallback<BaseEntity<UserInfoBean>>() {
                    @Override
                    public void onSuccess(BaseEntity<UserInfoBean> userInfoBeanBaseEntity, Call call, Response response) {
                        if (userInfoBeanBaseEntity.state == 0 && userInfoBeanBaseEntity.data != null) {
                            loginJumpActivity(WXEntryActivity.this, userInfoBeanBaseEntity.data);
                            finish();
                        } else {
                            ToastUtils.showToast(userInfoBeanBaseEntity.message);
                            finish();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        ToastUtils.showToast(R.string.strRequestFailed);
                        finish();
                    }
                });
    }

    /**
     * 登录成功后跳转指定页面
     *
     * @param activity    当前页面
     */
    public void loginJumpActivity(Activity activity, UserInfoBean userInfo) {
        SystemOutClass.syso("登录流程手机号登录返回user_id a。。。", userInfo.getUser_id());
        SystemOutClass.syso("登录流程手机号登录返回userInfo.getBind_type() a。。。", userInfo.getBind_type());
        // Routes on bind_type: the two binding branches only save the id and token and open a
        // binding page, while only LOGIN_BINDUN saves the full user info and opens a main page.
        if (userInfo.getBind_type() == GlobalConstants.LOGIN_BINDTEL) {//跳转手机号绑定
            intent.setClass(activity, BindTelActivity.class);
            Spf.putIntSpf(SpfKey.USER_ID, userInfo.getUser_id());
            Spf.putStringSpf(SpfKey.USER_TOKEN, userInfo.getUser_token());
            SystemOutClass.syso("登录流程手机号登录getIntSpf返回user_id。。。", Spf.getIntSpf(SpfKey.USER_ID));
            startActivity(intent);
        } else if (userInfo.getBind_type() == GlobalConstants.LOGIN_BINDWECHAT) {//跳转微信绑定
            intent.setClass(activity, BindWechatActivity.class);
            // getApiBindWachat later reads these two values back as bind_user_id and
            // bind_user_token once the binding page returns a WeChat code.
            Spf.putIntSpf(SpfKey.USER_ID, userInfo.getUser_id());
            Spf.putStringSpf(SpfKey.USER_TOKEN, userInfo.getUser_token());
            SystemOutClass.syso("登录流程手机号登录getIntSpf返回user_id。。。", Spf.getIntSpf(SpfKey.USER_ID));
            startActivity(intent);
        } else if (userInfo.getBind_type() == GlobalConstants.LOGIN_BINDUN) {
            Spf.putIntSpf(SpfKey.USER_TYPE, userInfo.getBind_type());
            // Activities tracked by FinishActivityManager are closed before the next page starts,
            // so it opens without earlier pages beneath it.
            FinishActivityManager.getManager().finishAllActivity();
            // A user_type matching none of the three constants starts no page, but the user info
            // is still saved and the activity finished.
            if (userInfo.getUser_type() == GlobalConstants.USER_TYPE0_NO) {//跳转身份选择页面
                intent.setClass(activity, LoginIdentityActivity.class);
                startActivity(intent);
            } else if (userInfo.getUser_type() == GlobalConstants.USER_TYPE1_TASK_SEND) {//跳转发布任务主界面
                StaticMethod.setIsBindAliasAdOrDo(this);
                intent.setClass(activity, MainSendTaskActivity.class);
                startActivity(intent);
            } else if (userInfo.getUser_type() == GlobalConstants.USER_TYPE2_TASK_DO) {//跳转执行任务主界面
                StaticMethod.setIsBindAliasAdOrDo(this);
                intent.setClass(activity, MainDoTaskActivity.class);
                startActivity(intent);
            }
            UserManager.getInstance().saveUserInfo(userInfo);//完全登录永久数据保存到spf
            BaseApplication.initMidongAd(this);
            activity.finish();
        }
    }
}
