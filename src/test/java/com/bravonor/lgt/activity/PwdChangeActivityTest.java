/*
 * Gives a user a password by sending an SMS code and calling /user/settingpassword with the MD5
 * hex of the old password. It then drives the change form through three attempts: mismatched new
 * passwords, a wrong old password, and a valid change. Only the last must finish the screen. A
 * /login/password call with the new hash must then return state 0.
 */
package com.bravonor.lgt.activity;

import static com.bravonor.lgt.activity.PwdSetActivityTest.md5;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.bravonor.lgt.JobSupport;
import com.bravonor.lgt.R;
import com.bravonor.lgt.beanapi.UserInfoBean;

import org.junit.Test;

// a user with a password changes it with the old one; the new one must be typed twice alike
// and the old one must be right.
public class PwdChangeActivityTest extends JobSupport {

    /**
     * Set before type() is first called, because type() finds its fields in this screen.
     */
    private PwdChangeActivity screen;

    private void type(String old, String new1, String new2) {
        ((EditText) screen.findViewById(R.id.et_oldPwd)).setText(old);
        ((EditText) screen.findViewById(R.id.et_newPwdOne)).setText(new1);
        ((EditText) screen.findViewById(R.id.et_newPwdTwo)).setText(new2);
        click(screen, R.id.tv_confireChangePwd);
    }

    @Test
    public void passwordIsChangedWithTheOldOne() throws Exception {
        UserInfoBean user = signIn("13800000033", 2);
        api(user, "/login/sendcode", "phone", "13800000033", "type", "2");
        api(user, "/user/settingpassword", "phone", "13800000033", "code", server.lastSmsCode("13800000033"),
                "password", md5("old111"));
        screen = open(PwdChangeActivity.class);

        // The mismatch case uses the correct old password, so the refusal can only come from the
        // two new fields differing.
        type("old111", "new222", "new333");
        assertEquals("两次输入的新密码不一致", toast());
        type("bad111", "new222", "new222");
        assertEquals("原密码错误", toast());
        assertFalse(screen.isFinishing());

        type("old111", "new222", "new222");
        assertEquals("密码修改成功", toast());
        assertTrue(screen.isFinishing());
        assertEquals(0, api(null, "/login/password", "phone", "13800000033", "password", md5("new222"))
                .get("state").getAsInt());
    }
}
