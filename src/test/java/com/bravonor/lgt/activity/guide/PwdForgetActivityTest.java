/*
 * Resets a registered worker's password from the forget screen, then logs in with the new password
 * on the password tab that opened that screen. The password tab is found among the activity's
 * fragments, the forget form is filled through its decor view, and the code typed is the one the
 * stub server last sent. The second test opens the forget screen directly and checks two refusals.
 */
package com.bravonor.lgt.activity.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;

import com.bravonor.lgt.JobSupport;
import com.bravonor.lgt.R;
import com.bravonor.lgt.activity.MainDoTaskActivity;
import com.bravonor.lgt.beanapi.UserInfoBean;
import com.bravonor.lgt.fragment.FragmentLoginPwd;
import com.bravonor.lgt.global.GlobalConstants;
import com.bravonor.lgt.global.UserManager;

import org.junit.Test;

// a forgotten password is reset by an SMS code; the new one then logs in.
public class PwdForgetActivityTest extends JobSupport {

    /**
     * The root may be a fragment's view or a window's decor view; the id must name an EditText
     * under it.
     */
    private void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    @Test
    public void aNewPasswordSetBySmsCodeLogsIn() throws Exception {
        UserInfoBean worker = register("13800000111", 2);
        LoginTelOrPwdActivity login = open(LoginTelOrPwdActivity.class,
                new Intent().putExtra(GlobalConstants.LOGIN_TYPE, GlobalConstants.LOGIN_PWD));
        // Keeps the view of the last FragmentLoginPwd found. If none is attached, tab stays null
        // and the click below throws.
        View tab = null;
        for (Fragment f : login.getSupportFragmentManager().getFragments()) {
            tab = f instanceof FragmentLoginPwd ? f.getView() : tab;
        }
        click(tab.findViewById(R.id.tv_pwdForget));
        PwdForgetActivity forget = open(PwdForgetActivity.class, nextStarted(login));
        View form = forget.getWindow().getDecorView();
        type(form, R.id.et_telForgetPwd, "13800000111");
        // The code is requested before lastSmsCode is read, so a code exists for the number.
        click(forget, R.id.tv_getCodeForgetPwd);
        type(form, R.id.et_codeForgetPwd, server.lastSmsCode("13800000111"));
        type(form, R.id.et_pwdOneForgetPwd, "newpass1");
        type(form, R.id.et_pwdTwoForgetPwd, "newpass1");
        click(forget, R.id.tv_confirmForgetPwd);
        assertEquals("密码已重置", toast());
        assertTrue(forget.isFinishing());

        // The password tab lives on behind the finished forget screen, so its fields are reused.
        // The home is then started by LoginTelOrPwdActivity, not by the forget screen.
        type(tab, R.id.et_AccountLogin, "13800000111");
        type(tab, R.id.et_AccountPwdLogin, "newpass1");
        click(tab.findViewById(R.id.tv_pwdLogin));
        assertEquals(MainDoTaskActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        assertEquals(worker.getUser_id(), UserManager.getInstance().getUserId());
    }

    @Test
    public void anUnknownNumberAndUnequalPasswordsAreRefused() {
        PwdForgetActivity forget = open(PwdForgetActivity.class);
        View form = forget.getWindow().getDecorView();
        type(form, R.id.et_telForgetPwd, "13800000112");
        click(forget, R.id.tv_getCodeForgetPwd);
        // An unregistered number is refused, and the get-code button is not left disabled.
        assertEquals("该手机号未注册", toast());
        assertTrue("the code can be asked for again", form.findViewById(R.id.tv_getCodeForgetPwd).isEnabled());
        // The code and both passwords are filled in, but the passwords differ, and the
        // equal-passwords check is the one that is reported.
        type(form, R.id.et_codeForgetPwd, "123456");
        type(form, R.id.et_pwdOneForgetPwd, "newpass1");
        type(form, R.id.et_pwdTwoForgetPwd, "newpass2");
        click(forget, R.id.tv_confirmForgetPwd);
        assertEquals("两次输入的密码不一致", toast());
    }
}
