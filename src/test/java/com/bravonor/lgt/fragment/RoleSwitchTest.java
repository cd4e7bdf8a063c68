/*
 * Switches a worker to merchant from the worker's Mine tab and checks three things: the next main
 * screen, the local user type and the server's user type. nextScreen skips any other started
 * intents, so screens started along the way do not matter.
 */
package com.bravonor.lgt.fragment;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.bravonor.lgt.JobSupport;
import com.bravonor.lgt.R;
import com.bravonor.lgt.activity.MainDoTaskActivity;
import com.bravonor.lgt.activity.MainSendTaskActivity;
import com.bravonor.lgt.beanapi.UserInfoBean;
import com.bravonor.lgt.global.GlobalConstants;
import com.bravonor.lgt.global.SpfKey;
import com.bravonor.lgt.global.UserManager;
import com.bravonor.lgt.utils.Spf;

import org.junit.Test;

// switching role from the worker's Mine tab (FragmentDoTaskMine); the merchant's is in FragmentSendTaskMineTest.
public class RoleSwitchTest extends JobSupport {

    /** The first screen the app went on to, once the server has answered. */
    private String nextScreen(Activity from) {
        Intent next;
        // Started intents are drained in order; one without a component reads as "" and is
        // skipped, and null means no main screen was started.
        while ((next = nextStarted(from)) != null) {
            String name = next.getComponent() == null ? "" : next.getComponent().getClassName();
            if (name.startsWith("com.bravonor.lgt.activity.Main")) {
                return name;
            }
        }
        return null;
    }

    private int serverRole(UserInfoBean user) throws Exception {
        return api(user, "/user/index").getAsJsonObject("data").get("user_type").getAsInt();
    }

    @Test
    public void workerMineSwitchesToMerchant() throws Exception {
        Spf.putIntSpf(SpfKey.RELEASE_STATUS, GlobalConstants.INIT_SHOW);
        UserInfoBean user = signIn("13800000131", 2);
        // Tab index 3 opens the Mine tab directly, so no tab click is needed.
        MainDoTaskActivity main = open(MainDoTaskActivity.class,
                new Intent().putExtra(GlobalConstants.TAB_INDEX_DO_TASK, 3));
        click(main, R.id.rl_releaseTask);
        assertEquals(MainSendTaskActivity.class.getName(), nextScreen(main));
        assertEquals(1, UserManager.getInstance().getUserType());
        // The server must also report type 1, not only UserManager.
        assertEquals(1, serverRole(user));
    }
}
