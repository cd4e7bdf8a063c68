/*
 * Tests setting a first password. The settings label must switch from the set wording to the
 * change wording. The set screen takes a phone, an SMS code read from the test server and a new
 * password. The password must then log in through /login/password as its MD5 hex. A second test
 * checks the refusals for a malformed phone and a wrong code.
 */
package com.bravonor.lgt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.bravonor.lgt.JobSupport;
import com.bravonor.lgt.R;

import org.junit.Test;

import java.math.BigInteger;
import java.security.MessageDigest;

// a user without a password sets one from the settings screen with an SMS code, and can then
// log in with it; the refusals a user meets on the way.
public class PwdSetActivityTest extends JobSupport {

    /**
     * Returns the MD5 of the UTF-8 bytes as 32 lowercase hex digits. Signum 1 makes BigInteger
     * treat the digest as positive. %032x pads leading zeros, so a digest starting with a zero
     * byte still gives 32 characters. PwdChangeActivityTest imports this helper.
     */
    static String md5(String s) throws Exception {
        byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
        return String.format("%032x", new BigInteger(1, d));
    }

    @Test
    public void firstPasswordIsSetWithAnSmsCode() throws Exception {
        signIn("13800000031", 2);
        SetSystemActivity settings = open(SetSystemActivity.class);
        // tvSetAndChangePwd is a static field, so the test reads it without the activity. After
        // the set screen finishes it must show the changed wording.
        assertEquals("设置密码", SetSystemActivity.tvSetAndChangePwd.getText().toString());
        click(SetSystemActivity.tvSetAndChangePwd);
        Intent next = nextStarted(settings);
        assertEquals(PwdSetActivity.class.getName(), next.getComponent().getClassName());

        PwdSetActivity screen = open(PwdSetActivity.class, next);
        ((EditText) screen.findViewById(R.id.et_telSetPwd)).setText("13800000031");
        click(screen, R.id.tv_getCodeSetPwd);
        ((EditText) screen.findViewById(R.id.et_codeSetPwd)).setText(server.lastSmsCode("13800000031"));
        ((EditText) screen.findViewById(R.id.et_newSetPwd)).setText("abc123");
        click(screen, R.id.tv_resetPwd);
        assertEquals("密码设置成功", toast());
        assertTrue(screen.isFinishing());
        assertEquals("修改密码", SetSystemActivity.tvSetAndChangePwd.getText().toString());
        // State 0 from the login call confirms that the server accepts the new password's hash.
        assertEquals(0, api(null, "/login/password", "phone", "13800000031", "password", md5("abc123"))
                .get("state").getAsInt());
    }

    @Test
    public void wrongPhoneOrCodeIsRefused() throws Exception {
        signIn("13800000032", 2);
        PwdSetActivity screen = open(PwdSetActivity.class);
        ((EditText) screen.findViewById(R.id.et_telSetPwd)).setText("12345");
        click(screen, R.id.tv_getCodeSetPwd);
        assertEquals("请输入正确的手机号", toast());

        ((EditText) screen.findViewById(R.id.et_telSetPwd)).setText("13800000032");
        click(screen, R.id.tv_getCodeSetPwd);
        ((EditText) screen.findViewById(R.id.et_codeSetPwd)).setText("000000"); // codes are 100000-999999
        ((EditText) screen.findViewById(R.id.et_newSetPwd)).setText("abc123");
        click(screen, R.id.tv_resetPwd);
        assertEquals("验证码错误", toast());
        assertFalse(screen.isFinishing());
    }
}
