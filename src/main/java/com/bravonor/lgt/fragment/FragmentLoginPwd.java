/*
 * Password login screen. Two text watchers keep the login button enabled only while both fields
 * hold non-blank text. onClick routes the eye toggle, login, the two agreement links and the
 * forgotten-password link. Login checks the phone format, then posts the phone, the password
 * passed through StaticMethod.string2MD5 and type 1. A reply with state 0 and data goes to
 * loginJumpActivity; any other reply shows the server message.
 */
package com.bravonor.lgt.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bravonor.lgt.R;
import com.bravonor.lgt.activity.WebWannengActivity;
import com.bravonor.lgt.activity.guide.PwdForgetActivity;
import com.bravonor.lgt.base.BaseFragment;
import com.bravonor.lgt.beanapi.UserInfoBean;
import com.bravonor.lgt.beanlocal.BaseEntity;
import com.bravonor.lgt.global.Api;
import com.bravonor.lgt.global.SpfKey;
import com.bravonor.lgt.method.StaticMethod;
import com.bravonor.lgt.okgo.callback.JsonCallback;
import com.bravonor.lgt.toastutils.ToastUtils;
import com.bravonor.lgt.utils.RegularUtils;
import com.bravonor.lgt.utils.Spf;
import com.bravonor.lgt.utils.SystemOutClass;
import com.lzy.okgo.OkGo;

import okhttp3.Call;
import okhttp3.Response;

public class FragmentLoginPwd extends BaseFragment {
    @BindView(R.id.et_AccountLogin)
    EditText etAccountLogin;
    @BindView(R.id.et_AccountPwdLogin)
    EditText etAccountPwdLogin;
    @BindView(R.id.iv_pwdShowOrGone)
    ImageView ivPwdShowOrGone;
    @BindView(R.id.tv_pwdForget)
    TextView tvPwdForget;
    @BindView(R.id.tv_pwdLogin)
    TextView tvPwdLogin;
    @BindView(R.id.tv_loginProtocolOne)
    TextView tvLoginProtocolOne;
    @BindView(R.id.tv_loginProtocolTwo)
    TextView tvLoginProtocolTwo;
    /**
     * The password field is switched between exactly these two input-type values.
     */
    private int show = 128;//显示密码
    private int dimiss = 129;//隐藏密码
    /**
     * Set by the one-argument constructor, or filled lazily from getActivity() in onClick.
     */
    private Activity activity = null;
    public FragmentLoginPwd() {
    }
    /**
     * When the system recreates the fragment it uses the empty constructor, so activity starts
     * null and onClick falls back to getActivity().
     */
    @SuppressLint("validFragment")
    public FragmentLoginPwd(Activity activity) {
        this.activity = activity;
    }
    @Override
    public int setLayoutId() {
        return R.layout.fragment_login_pwd;
    }

    @Override
    public void initView() {
        // Starting in the dimiss state means the first eye tap switches the field to show.
        etAccountPwdLogin.setInputType(dimiss);

        ivPwdShowOrGone.setOnClickListener(this);
        tvPwdLogin.setOnClickListener(this);
        tvLoginProtocolOne.setOnClickListener(this);
        tvLoginProtocolTwo.setOnClickListener(this);
        tvPwdForget.setOnClickListener(this);
        etAccountLogin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setClickEnabal();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        etAccountPwdLogin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setClickEnabal();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }
    @Override
    public void initData() {

    }
    @Override
    public void onClick(View v) {
        // Caches getActivity() when no activity was given; clicks are ignored while the fragment
        // is detached.
        if (activity == null && (activity = getActivity()) == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_pwdShowOrGone:
                SystemOutClass.syso("查询当前模式。。。",etAccountPwdLogin.getInputType());
                // Only the two known values are toggled; any other input type leaves the field and
                // icon unchanged.
                if (etAccountPwdLogin.getInputType() == dimiss) {//显示密码
                    etAccountPwdLogin.setInputType(show);
                    ivPwdShowOrGone.setImageResource(R.mipmap.open_eyes);
                } else if (etAccountPwdLogin.getInputType() == show) {//隐藏密码
                    etAccountPwdLogin.setInputType(dimiss);
                    ivPwdShowOrGone.setImageResource(R.mipmap.closedeyes);
                }
                break;
            case R.id.tv_pwdLogin:
                String strAccount = etAccountLogin.getText().toString().trim();
                // The trimmed text must pass RegularUtils.isMobileExact, or no request is sent.
                if (!RegularUtils.isMobileExact(strAccount)) {
                    ToastUtils.showToast(R.string.strInputRightTel);
                    return;
                }
                getApiLoginPwd(strAccount);
                break;
            case R.id.tv_loginProtocolOne:
                intent = new Intent(activity,WebWannengActivity.class);
                // Both agreement pages are built from the host saved under SpfKey.STR_M_HOST plus
                // a fixed path.
                intent.putExtra("url", Spf.getStringSpf(SpfKey.STR_M_HOST)+ "/m/contract/index.html");//用户协议
                startActivity(intent);
                break;
            case R.id.tv_loginProtocolTwo:
                intent = new Intent(activity,WebWannengActivity.class);
                intent.putExtra("url",Spf.getStringSpf(SpfKey.STR_M_HOST)+ "/m/contract/privacy");//隐私政策
                startActivity(intent);
                break;
            case R.id.tv_pwdForget:
                // Reuses the inherited intent field and only changes its target class.
                intent.setClass(activity, PwdForgetActivity.class);
                startActivity(intent);
                break;
        }
    }
    private void getApiLoginPwd(String strAccount) {
        showLoadingDialog();
        // The password is trimmed before string2MD5, so leading and trailing spaces never reach
        // the server.
        String strAccountPwdLogin = StaticMethod.string2MD5(etAccountPwdLogin.getText().toString().trim());
        OkGo.post(Api.api_login_pwd)
                .params("phone", strAccount)
                .params("password", strAccountPwdLogin)
                .params("type", 1)//方式(1:密码登录)
                .execute(new JsonCallback<BaseEntity<UserInfoBean>>() {
                    @Override
                    public void onSuccess(BaseEntity<UserInfoBean> loginBean, Call call, Response response) {
                        dismissLoadingDialog();
                        // Both state 0 and non-null data are required; for example, state 0 with
                        // null data shows loginBean.message instead.
                        if (loginBean.state == 0 && loginBean.data !=null) {
                            loginJumpActivity(activity, loginBean.data);
                        } else {
                            ToastUtils.showToast(loginBean.message);
                        }
                    }
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // The loading dialog is also dismissed on failure, after the parent
                        // callback runs.
                        super.onError(call, response, e);
                        dismissLoadingDialog();
                    }
                });
    }
    private void setClickEnabal() {
        // Whitespace-only input counts as empty, e.g. "   " trims to "" and disables the button.
        if ("".equals(etAccountLogin.getText().toString().trim()) || "".equals(etAccountPwdLogin.getText().toString().trim())) {
            tvPwdLogin.setEnabled(false);
        } else {
            tvPwdLogin.setEnabled(true);
        }
    }
}
