/*
 * Drives SMS-code login through JobSupport's smsLogin. A new number is logged in, saved with user
 * type 0 and sent to the identity screen. A wrong code shows the server's refusal and starts
 * nothing. A code request survives the screen being destroyed before the server answers.
 */
package com.bravonor.lgt.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.EditText;

import com.bravonor.lgt.JobSupport;
import com.bravonor.lgt.R;
import com.bravonor.lgt.activity.guide.LoginIdentityActivity;
import com.bravonor.lgt.activity.guide.LoginTelOrPwdActivity;
import com.bravonor.lgt.global.UserManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

// login by SMS code, as a new user it goes on to choose an identity.
public class FragmentLoginTelTest extends JobSupport {

    @Test
    public void smsCodeLoginSavesTheUserAndAsksForTheIdentity() {
        LoginTelOrPwdActivity login = smsLogin("13800000001", null);
        Intent next = nextStarted(login);
        assertEquals(LoginIdentityActivity.class.getName(), next.getComponent().getClassName());
        // At this point the saved user has type 0.
        assertEquals(0, UserManager.getInstance().getUserType());
    }

    @Test
    public void aWrongCodeShowsTheServersRefusal() {
        LoginTelOrPwdActivity login = smsLogin("13800000002", "000000");
        assertEquals("验证码错误", toast());
        assertNull(nextStarted(login));
    }

    @Test
    public void theCodeMayArriveAfterTheUserLeft() {
        ActivityController<LoginTelOrPwdActivity> screen = Robolectric.buildActivity(LoginTelOrPwdActivity.class).setup();
        ((EditText) screen.get().findViewById(R.id.et_telLogin)).setText("13800000003");
        screen.get().findViewById(R.id.tv_getCodeLogin).performClick();
        // The screen is destroyed before settle() lets the server answer, so the reply reaches a
        // screen that is gone; the test passes only if that answer raises nothing and the server
        // still recorded the code.
        screen.pause().stop().destroy();
        settle();
        assertNotNull(server.lastSmsCode("13800000003"));
    }
}
