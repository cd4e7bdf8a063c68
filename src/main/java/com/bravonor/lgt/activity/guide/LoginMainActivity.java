/*
 * Shows the login choices: WeChat authorization, phone-code login, password login, and two
 * agreement pages opened in WebWannengActivity. Phone and password login open
 * LoginTelOrPwdActivity with a LOGIN_TYPE extra of LOGIN_TEL or LOGIN_PWD. WeChat login sets the
 * static WECHAT_TYPE to the login marker before sending the SDK request. The back key opens
 * MainDoTaskActivity and finishes this screen instead of just closing it.
 */
package com.bravonor.lgt.activity.guide;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bravonor.lgt.R;
import com.bravonor.lgt.activity.MainDoTaskActivity;
import com.bravonor.lgt.activity.WebWannengActivity;
import com.bravonor.lgt.base.BaseActivity;
import com.bravonor.lgt.base.BaseApplication;
import com.bravonor.lgt.global.GlobalConstants;
import com.bravonor.lgt.global.SpfKey;
import com.bravonor.lgt.method.IsAppAvailable;
import com.bravonor.lgt.method.StaticMethod;
import com.bravonor.lgt.toastutils.ToastUtils;
import com.bravonor.lgt.utils.Spf;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

// 登录流程——登录主页面
public class LoginMainActivity extends BaseActivity {
    @BindView(R.id.rl_loginWechatOne)
    RelativeLayout rlLoginWechatOne;
    @BindView(R.id.tv_loginProtocolOne)
    TextView tvLoginProtocolOne;
    @BindView(R.id.tv_loginProtocolTwo)
    TextView tvLoginProtocolTwo;
    @BindView(R.id.tv_loginTel)
    TextView tvLoginTel;
    @BindView(R.id.tv_loginPwd)
    TextView tvLoginPwd;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_login_main;
    }

    @Override
    protected void initView() {
        intent = new Intent();
        rlLoginWechatOne.setOnClickListener(this);
        tvLoginProtocolOne.setOnClickListener(this);
        tvLoginProtocolTwo.setOnClickListener(this);
        tvLoginTel.setOnClickListener(this);
        tvLoginPwd.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    /**
     * Created in initView and replaced by a new Intent on each agreement click. The tel, pwd and
     * back paths only change its class, so extras put earlier, such as url or LOGIN_TYPE, stay on
     * it for later launches.
     */
    private Intent intent;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first event of a back press opens MainDoTaskActivity. True is returned for
        // every back event, repeats included, so the default back handling never runs; other keys
        // go to super.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            intent.setClass(this, MainDoTaskActivity.class);
            startActivity(intent);
            finish();
        }
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_loginWechatOne:// 微信登录
                // StaticMethod.removeCookie runs before each of the three login paths, but not
                // before the agreement pages are opened.
                StaticMethod.removeCookie(this);
                if (IsAppAvailable.isWeixinAvilible(this)) {
                    ToastUtils.showToast(R.string.strOperating);
                    GlobalConstants.WECHAT_TYPE = GlobalConstants.WECHAT_TYPE_LOGIN;
                    final SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "diandi_wx_login";
                    BaseApplication.api.sendReq(req);
                } else {
                    ToastUtils.showToast(R.string.strUnInstallWechat);
                }
                break;
            case R.id.tv_loginProtocolOne://用户协议
                intent = new Intent(this, WebWannengActivity.class);
                // The address is the host saved under STR_M_HOST with a fixed path added.
                intent.putExtra("url", Spf.getStringSpf(SpfKey.STR_M_HOST) + "/m/contract/index.html");
                startActivity(intent);
                break;
            case R.id.tv_loginProtocolTwo://隐私政策
                intent = new Intent(this, WebWannengActivity.class);
                intent.putExtra("url", Spf.getStringSpf(SpfKey.STR_M_HOST) + "/m/contract/privacy");
                startActivity(intent);
                break;
            case R.id.tv_loginTel://手机号登录
                StaticMethod.removeCookie(this);
                intent.setClass(this, LoginTelOrPwdActivity.class);
                intent.putExtra(GlobalConstants.LOGIN_TYPE, GlobalConstants.LOGIN_TEL);
                startActivity(intent);
                break;
            case R.id.tv_loginPwd://密码登录
                StaticMethod.removeCookie(this);
                intent.setClass(this, LoginTelOrPwdActivity.class);
                intent.putExtra(GlobalConstants.LOGIN_TYPE, GlobalConstants.LOGIN_PWD);
                startActivity(intent);
                break;
        }
    }
}
