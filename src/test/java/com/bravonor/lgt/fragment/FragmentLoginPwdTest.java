/*
 * Exercises the password tab of LoginTelOrPwdActivity. openPasswordLogin starts the activity on
 * that tab, and findTab stores the tab fragment's view in a field that logIn fills in and submits.
 * The tests cover a merchant whose password was set through the server's SMS-code flow, the toasts
 * for a bad number and a wrong password, and a login after the screen is recreated. findTab must
 * be called again after any recreation, because the fragment's view is rebuilt.
 */
package com.bravonor.lgt.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;

import com.bravonor.lgt.JobSupport;
import com.bravonor.lgt.R;
import com.bravonor.lgt.activity.MainSendTaskActivity;
import com.bravonor.lgt.activity.guide.LoginTelOrPwdActivity;
import com.bravonor.lgt.beanapi.UserInfoBean;
import com.bravonor.lgt.global.GlobalConstants;
import com.bravonor.lgt.global.UserManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

// password login; the app sends the password's MD5, which is what the server keeps.
public class FragmentLoginPwdTest extends JobSupport {

    private LoginTelOrPwdActivity login;
    private View tab;

    private void openPasswordLogin() {
        login = open(LoginTelOrPwdActivity.class, new Intent().putExtra(GlobalConstants.LOGIN_TYPE, GlobalConstants.LOGIN_PWD));
        findTab();
    }

    private void findTab() {
        // If no fragment is a FragmentLoginPwd, tab keeps its previous value.
        for (Fragment f : login.getSupportFragmentManager().getFragments()) {
            if (f instanceof FragmentLoginPwd) {
                tab = f.getView();
            }
        }
    }

    private void logIn(String phone, String password) {
        ((EditText) tab.findViewById(R.id.et_AccountLogin)).setText(phone);
        ((EditText) tab.findViewById(R.id.et_AccountPwdLogin)).setText(password);
        click(tab.findViewById(R.id.tv_pwdLogin));
    }

    @Test
    public void passwordLoginOpensTheHomeOfTheRole() throws Exception {
        UserInfoBean merchant = register("13800000101", 1);
        // Asking for a code makes the test server record one, which lastSmsCode reads back below.
        api(null, "/login/sendcode", "phone", "13800000101", "type", "2");
        // BigInteger drops leading zero bytes, so %032x pads the hex back to 32 digits; a digest
        // starting with 0x0a would otherwise print 31.
        String md5 = String.format("%032x", new BigInteger(1,
                MessageDigest.getInstance("MD5").digest("secret1".getBytes(StandardCharsets.UTF_8))));
        api(merchant, "/user/settingpassword", "phone", "13800000101",
                "code", server.lastSmsCode("13800000101"), "password", md5);
        openPasswordLogin();
        // The plain password is typed here; it must match the digest stored above once the app
        // hashes it.
        logIn("13800000101", "secret1");
        // The merchant role, type 1, leads to MainSendTaskActivity.
        assertEquals(MainSendTaskActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        assertEquals(merchant.getUser_id(), UserManager.getInstance().getUserId());
    }

    @Test
    public void aBadNumberOrPasswordIsRefused() throws Exception {
        register("13800000102", 2);
        openPasswordLogin();
        // A ten-digit number fails the app's own format check, so no login request is expected.
        logIn("1380000010", "secret1");
        assertEquals("请输入正确的手机号", toast());
        // register set no password, so any password gets the server's refusal.
        logIn("13800000102", "secret1");
        assertEquals("账号或密码错误", toast());
        assertNull(nextStarted(login));
        assertFalse(UserManager.getInstance().isLogin());
    }

    @Test
    public void loginStillAnswersAfterTheScreenIsRecreated() throws Exception {
        register("13800000103", 2);
        ActivityController<LoginTelOrPwdActivity> controller = Robolectric.buildActivity(LoginTelOrPwdActivity.class,
                new Intent().putExtra(GlobalConstants.LOGIN_TYPE, GlobalConstants.LOGIN_PWD)).setup();
        try {
            // recreate() rebuilds the activity and its fragments; settle lets the rebuild finish
            // before findTab points tab at the new view.
            login = controller.recreate().get();
            settle();
            findTab();
            logIn("13800000103", "secret1");
            assertEquals("账号或密码错误", toast());
        } finally {
            // Closing in finally releases the controller even when the assertion fails.
            controller.close();
        }
    }
}
