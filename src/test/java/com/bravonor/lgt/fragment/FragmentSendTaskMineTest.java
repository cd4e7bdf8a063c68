/*
 * Checks the merchant's Mine tab once the merchant has recharged and bought VIP: the two balances,
 * the VIP card texts and the screen each row opens. Switching to worker must update the local user
 * type and the server's user type, and open the worker home on tab 0. A second test checks the
 * points shown after a points call.
 */
package com.bravonor.lgt.fragment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.bravonor.lgt.JobSupport;
import com.bravonor.lgt.R;
import com.bravonor.lgt.activity.MainDoTaskActivity;
import com.bravonor.lgt.activity.MainSendTaskActivity;
import com.bravonor.lgt.activity.tasksend.SendVipActivity;
import com.bravonor.lgt.beanapi.UserInfoBean;
import com.bravonor.lgt.global.GlobalConstants;
import com.bravonor.lgt.global.UserManager;

import org.junit.Test;

// the merchant's "Mine" tab with its VIP card.
public class FragmentSendTaskMineTest extends JobSupport {

    @Test
    public void showsTheVipCardAndSwitchesToWorker() throws Exception {
        UserInfoBean merchant = signIn("13800000061", 1);
        // Recharge amounts are in hundredths, so 3000 shows as 30.00 of top-up balance.
        recharge(merchant, 3000);
        buyVip(merchant, 1);
        MainSendTaskActivity main = open(MainSendTaskActivity.class);
        tab(main, R.id.rb_mineSendTask);
        View mine = main.getWindow().getDecorView();
        assertEquals("10.00", text(mine, R.id.tv_availableBalance));
        assertEquals("30.00", text(mine, R.id.tv_topupBalance));
        assertEquals("会员权益生效中", text(mine, R.id.tv_vipType));
        assertEquals("续费", text(mine, R.id.tv_vipTypeHint));

        click(main, R.id.ll_vip);
        assertEquals(SendVipActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        Thread.sleep(1000); // the screen takes one tap a second
        click(main, R.id.rl_changeToDoTask);
        Intent next = nextStarted(main);
        assertEquals(MainDoTaskActivity.class.getName(), next.getComponent().getClassName());
        // The worker home opens on tab 0; the default of -1 would fail the check.
        assertEquals(0, next.getIntExtra(GlobalConstants.TAB_INDEX_DO_TASK, -1));
        assertEquals(2, UserManager.getInstance().getUserType());
        // The switch must reach the server as well as the local UserManager.
        assertEquals(2, api(merchant, "/user/index").getAsJsonObject("data").get("user_type").getAsInt());
    }

    @Test
    public void showsThePointsEarnedSinceLogin() throws Exception {
        UserInfoBean merchant = signIn("13800000062", 1);
        // The points call is made before the screen opens, so the tab is expected to show 5.
        api(merchant, "/user/integral");
        MainSendTaskActivity main = open(MainSendTaskActivity.class);
        tab(main, R.id.rb_mineSendTask);
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_myIntegral).getVisibility());
        assertEquals("5", text(main, R.id.tv_myIntegral));
    }
}
