/*
 * Checks the wallet screen for the two user roles: the merchant's balance, recharge total, paged
 * history and withdraw link, and the worker's income view. Amounts are given to the server in
 * hundredths of a yuan, and the screen shows them in yuan. The worker test also checks the switch
 * to the merchant role and its manage tab.
 */
package com.bravonor.lgt.activity.tasksend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bravonor.lgt.JobSupport;
import com.bravonor.lgt.R;
import com.bravonor.lgt.activity.MainSendTaskActivity;
import com.bravonor.lgt.activity.WebWannengActivity;
import com.bravonor.lgt.beanapi.UserInfoBean;
import com.bravonor.lgt.global.GlobalConstants;
import com.bravonor.lgt.global.UserManager;

import org.junit.Test;

// the wallet, by role.
public class SendTaskMyWalletActivityTest extends JobSupport {

    @Test
    public void merchantSeesBalanceRechargedTotalHistoryPagesAndWithdrawPage() throws Exception {
        UserInfoBean merchant = signIn("13800000011", 1);
        // Eleven recharges of 100 to 110 add up to 11 × 100 + (0 + 1 + … + 10) = 1155, which shows
        // as "11.55".
        for (int i = 0; i < 11; i++) {
            recharge(merchant, 100 + i);
        }
        SendTaskMyWalletActivity wallet = open(SendTaskMyWalletActivity.class);
        View screen = wallet.getWindow().getDecorView();
        assertEquals("可用余额(元)", text(screen, R.id.tv_balanceMoneyHint));
        assertEquals("11.55", text(screen, R.id.tv_balanceMoney));
        assertEquals("累计充值(元)", text(screen, R.id.tv_totalMoneyHint));
        assertEquals("11.55", text(screen, R.id.tv_totalMoney));
        assertEquals(View.VISIBLE, wallet.findViewById(R.id.tv_recharge).getVisibility());
        RecyclerView list = wallet.findViewById(R.id.rv_baseList);
        // The first page holds ten rows of the eleven recharges.
        assertEquals(10, list.getAdapter().getItemCount());
        View first = row(list, 0);
        assertEquals("微信充值", text(first, R.id.tv_titleWallet));
        // The top row is the last recharge, 110, so the history is listed newest first.
        assertEquals("+1.10", text(first, R.id.tv_moneyWallet));

        // autoLoadMore() returning true means a load of the next page has begun. The eleventh row
        // then arrives asynchronously, so the check waits for it.
        assertTrue("load more starts", wallet.refresh_baseList.autoLoadMore());
        await(() -> list.getAdapter().getItemCount() == 11);

        click(wallet, R.id.tv_withdraw);
        Intent web = nextStarted(wallet);
        assertEquals(WebWannengActivity.class.getName(), web.getComponent().getClassName());
        // Withdrawal is a web page, so only the URL path is checked and not the host.
        assertTrue(web.getStringExtra("url").endsWith("/m/withdraw/index"));
    }

    @Test
    public void workerSeesIncomeWithoutRechargeAndGoesToManageAsMerchant() throws Exception {
        signIn("13800000012", 2);
        SendTaskMyWalletActivity wallet = open(SendTaskMyWalletActivity.class);
        View screen = wallet.getWindow().getDecorView();
        assertEquals("账户余额(元)", text(screen, R.id.tv_balanceMoneyHint));
        assertEquals("累计收入(元)", text(screen, R.id.tv_totalMoneyHint));
        // A worker has no recharge button, and with no history the empty view shows.
        assertEquals(View.GONE, wallet.findViewById(R.id.tv_recharge).getVisibility());
        assertEquals(View.VISIBLE, wallet.findViewById(R.id.rl_nodata).getVisibility());

        click(wallet, R.id.tv_jumpManager);
        Intent next = nextStarted(wallet);
        assertEquals(MainSendTaskActivity.class.getName(), next.getComponent().getClassName());
        // Tab index 3 is asked of the merchant main screen, and the stored user type switches to
        // the sending role before the screen starts.
        assertEquals(3, next.getIntExtra(GlobalConstants.TAB_INDEX_SEND_TASK, -1));
        assertEquals(GlobalConstants.USER_TYPE1_TASK_SEND, UserManager.getInstance().getUserType());
    }
}
