/*
 * Each test sets RELEASE_STATUS in preferences, signs in and opens LoginIdentityActivity. Clicking
 * a role sends it to the server and opens that role's home. The stored type reads 1 after the
 * merchant choice and 2 after the worker choice. For the merchant, the type is checked both in
 * UserManager and in the server's /user/index answer.
 */
package com.bravonor.lgt.activity.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;

import com.bravonor.lgt.JobSupport;
import com.bravonor.lgt.R;
import com.bravonor.lgt.activity.MainDoTaskActivity;
import com.bravonor.lgt.activity.MainSendTaskActivity;
import com.bravonor.lgt.beanapi.UserInfoBean;
import com.bravonor.lgt.global.SpfKey;
import com.bravonor.lgt.global.UserManager;
import com.bravonor.lgt.utils.Spf;

import org.junit.Test;

// a new user picks a role; the merchant choice is offered only while /app/init says RELEASE_STATUS 1.
public class LoginIdentityActivityTest extends JobSupport {

    @Test
    public void choosingMerchantOpensTheMerchantHome() throws Exception {
        // Set before the screen opens, since the screen reads it to decide whether the merchant
        // choice shows.
        Spf.putIntSpf(SpfKey.RELEASE_STATUS, 1);
        UserInfoBean user = signIn("13800000121", 0);
        LoginIdentityActivity identity = open(LoginIdentityActivity.class);
        click(identity, R.id.tv_identitySend);
        assertEquals(MainSendTaskActivity.class.getName(), nextStarted(identity).getComponent().getClassName());
        assertEquals(1, UserManager.getInstance().getUserType());
        assertEquals(1, api(user, "/user/index").getAsJsonObject("data").get("user_type").getAsInt());
    }

    @Test
    public void withoutReleaseOnlyTheWorkerChoiceIsOffered() throws Exception {
        Spf.putIntSpf(SpfKey.RELEASE_STATUS, 0);
        signIn("13800000122", 0);
        LoginIdentityActivity identity = open(LoginIdentityActivity.class);
        // The merchant choice is removed from the layout (GONE), not merely hidden.
        assertEquals(View.GONE, identity.findViewById(R.id.tv_identitySend).getVisibility());
        click(identity, R.id.tv_identityDo);
        assertEquals(MainDoTaskActivity.class.getName(), nextStarted(identity).getComponent().getClassName());
        assertEquals(2, UserManager.getInstance().getUserType());
    }

    @Test
    public void aRefusalShowsTheServersMessage() throws Exception {
        // The app still holds the session locally, so the screen's request goes out and is
        // refused. The server's message shows as a toast and no screen starts.
        api(signIn("13800000123", 0), "/user/logout"); // the session has ended on the server
        LoginIdentityActivity identity = open(LoginIdentityActivity.class);
        click(identity, R.id.tv_identityDo);
        assertEquals("请先登录", toast());
        assertNull(nextStarted(identity));
    }
}
