/*
 * Drives the bind-phone screen reached from a WeChat login answered with code wx-new.
 * wechatLoginOfANewAccount checks that this login starts BindTelActivity while the user is still
 * logged out, then opens it. bind fills in the phone, asks for a code, fills in the code and
 * submits. The tests check that a good code logs in and the phone shows on the account, that a
 * wrong code leaves the user logged out, and that the get-code button recovers after a pause and
 * resume.
 */
package com.bravonor.lgt.activity.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.bravonor.lgt.JobSupport;
import com.bravonor.lgt.R;
import com.bravonor.lgt.global.UserManager;
import com.bravonor.lgt.wxapi.WeChat;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;

import java.time.Duration;

// a first WeChat login asks for a phone; binding it by SMS code completes the login.
public class BindTelActivityTest extends JobSupport {

    private BindTelActivity wechatLoginOfANewAccount() {
        // Must come before the click; without it the login stops at the install-WeChat toast, as
        // LoginMainActivityTest shows.
        WeChat.install();
        click(open(LoginMainActivity.class), R.id.rl_loginWechatOne);
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "wx-new";
        Intent next = deliverWechatAnswer(resp);
        assertEquals(BindTelActivity.class.getName(), next.getComponent().getClassName());
        assertFalse("not logged in before the phone is bound", UserManager.getInstance().isLogin());
        return open(BindTelActivity.class, next);
    }

    /**
     * The get-code click comes first so the stub server has a code for the phone. A null code
     * means the code the server last sent is used, while a fixed one such as 000000 exercises the
     * refusal.
     */
    private void bind(BindTelActivity bind, String phone, String code) {
        ((EditText) bind.findViewById(R.id.et_telBindTel)).setText(phone);
        click(bind, R.id.tv_getCodeBindTel);
        ((EditText) bind.findViewById(R.id.et_codeBindTel)).setText(code != null ? code : server.lastSmsCode(phone));
        click(bind, R.id.tv_telBindTel);
    }

    @Test
    public void bindingThePhoneLogsInAndAsksForTheIdentity() throws Exception {
        BindTelActivity bind = wechatLoginOfANewAccount();
        bind(bind, "13800000081", null);
        Intent next = nextStarted(bind);
        assertEquals(LoginIdentityActivity.class.getName(), next.getComponent().getClassName());
        // The phone is read back from the server with the session UserManager now holds, so this
        // proves both the binding and the login.
        assertEquals("13800000081", api(UserManager.getInstance().getUserInfo(), "/user/index")
                .getAsJsonObject("data").get("phone").getAsString());
    }

    @Test
    public void aWrongCodeIsRefused() {
        BindTelActivity bind = wechatLoginOfANewAccount();
        bind(bind, "13800000082", "000000");
        assertEquals("验证码错误", toast());
        // nextStarted gives null when nothing was started, so the refusal must not move on to
        // another screen.
        assertNull(nextStarted(bind));
        assertFalse(UserManager.getInstance().isLogin());
    }

    @Test
    public void getCodeComesBackAfterTheUserLeftDuringTheCountdown() {
        BindTelActivity bind = wechatLoginOfANewAccount();
        ((EditText) bind.findViewById(R.id.et_telBindTel)).setText("13800000083");
        click(bind, R.id.tv_getCodeBindTel);
        TextView getCode = bind.findViewById(R.id.tv_getCodeBindTel);
        assertFalse(getCode.isEnabled());
        // the user goes to read the SMS and comes back
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(bind);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(bind);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertTrue(getCode.isEnabled());
        assertEquals("获取验证码", getCode.getText().toString());
    }
}
