/*
 * Drives the VIP purchase screen end to end against the test server. Each test signs in a
 * merchant, prepares the account, opens SendVipActivity and follows the clicks into the confirm
 * and payment dialogs and on to PaySuccessActivity. Results are checked on screen and also by
 * reading the user back from /user/index, so a charge the server never recorded fails the test.
 * Server amounts are in hundredths of a yuan: a recharge of 5000 that pays ￥20.00 leaves 3000.
 */
package com.bravonor.lgt.activity.tasksend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bravonor.lgt.JobSupport;
import com.bravonor.lgt.R;
import com.bravonor.lgt.activity.PaySuccessActivity;
import com.bravonor.lgt.beanapi.UserInfoBean;
import com.bravonor.lgt.dialog.DialogReleasePay;
import com.bravonor.lgt.global.UserManager;
import com.bravonor.lgt.wxapi.WXPayEntryActivity;
import com.bravonor.lgt.wxapi.WeChat;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;

// buy or upgrade VIP; the payment chooser it opens; the result for VIP.
public class SendVipActivityTest extends JobSupport {

    /**
     * Reads the merchant's record from the server's data object, so the assertions see what was
     * stored rather than what a screen shows.
     */
    private JsonObject userOnServer(UserInfoBean user) throws Exception {
        return api(user, "/user/index").getAsJsonObject("data");
    }

    @Test
    public void buysTheFirstPlanWithTheBalance() throws Exception {
        // Role 1 is the merchant; the worker identity is 2, as the back-press test below shows.
        UserInfoBean merchant = signIn("13800000031", 1);
        recharge(merchant, 5000);
        SendVipActivity vip = open(SendVipActivity.class);
        // A merchant with no VIP yet is offered four plans.
        assertEquals(4, ((RecyclerView) vip.findViewById(R.id.rv_vipChoose)).getAdapter().getItemCount());
        assertEquals("立即开通", text(vip, R.id.tv_openVipOrPay));

        // Without a VIP, the button goes straight to the payment chooser, with none of the upgrade
        // confirmation seen in the next test.
        click(vip, R.id.tv_openVipOrPay);
        Dialog pay = dialog();
        assertTrue(pay instanceof DialogReleasePay);
        assertEquals("￥20.00", text(pay.getWindow().getDecorView(), R.id.tv_needPay));
        // The 5000 recharged covers the 2000 price, so the shortage note stays hidden.
        assertEquals("balance is enough", View.GONE, pay.findViewById(R.id.tv_balanceNoEnough).getVisibility());
        assertEquals("no points for VIP", View.GONE, pay.findViewById(R.id.rl_payIntegral).getVisibility());
        click(pay.findViewById(R.id.tv_payComfire));

        // Paying starts PaySuccessActivity at once, and the charge is already on the server when
        // it is read below.
        Intent next = nextStarted(vip);
        assertEquals(PaySuccessActivity.class.getName(), next.getComponent().getClassName());
        JsonObject user = userOnServer(merchant);
        assertEquals(1, user.get("vip").getAsInt());
        // 5000 minus the 2000 of ￥20.00 leaves 3000.
        assertEquals(3000, user.get("amount").getAsInt());
        // The started intent is replayed into a real PaySuccessActivity to check its title and
        // button.
        PaySuccessActivity success = open(PaySuccessActivity.class, next);
        assertEquals("会员开通成功", text(success, R.id.tv_successTitle));
        click(success, R.id.tv_comfirmSuccess);
        assertTrue(success.isFinishing());
        // Confirming only finishes the success screen and starts nothing else.
        assertNull(nextStarted(success));
    }

    @Test
    public void upgradeIsConfirmedThenPaidInWechatWhenTheBalanceIsShort() throws Exception {
        UserInfoBean merchant = signIn("13800000032", 1);
        recharge(merchant, 2000);
        // The merchant holds plan 1 before the screen opens, so the screen shows an expiry and the
        // other rows are priced as upgrades.
        buyVip(merchant, 1);
        SendVipActivity vip = open(SendVipActivity.class);
        assertTrue(text(vip, R.id.tv_vipTime).endsWith("到期"));
        RecyclerView plans = vip.findViewById(R.id.rv_vipChoose);
        // Row 1, the second plan, changes the button to its upgrade price of ￥30.00.
        click(row(plans, 1));
        assertEquals("升级权益 仅需￥30.00", text(vip, R.id.tv_openVipOrPay));

        click(vip, R.id.tv_openVipOrPay);
        Dialog confirm = dialog();
        assertTrue(text(confirm.getWindow().getDecorView(), R.id.content_name).contains("升级"));
        click(confirm.findViewById(R.id.btn_ok));
        Dialog pay = dialog();
        assertEquals("￥30.00", text(pay.getWindow().getDecorView(), R.id.tv_needPay));
        // The 2000 recharged is below the 3000 needed, so the note shows, and the balance option
        // has no click listener, which makes performClick return false.
        assertEquals(View.VISIBLE, pay.findViewById(R.id.tv_balanceNoEnough).getVisibility());
        assertFalse("balance can't be picked", pay.findViewById(R.id.iv_payBalance).performClick());
        click(pay.findViewById(R.id.tv_payComfire));
        // Launching WeChat fails with a toast, and the server still holds type 1 because nothing
        // was paid.
        assertEquals("微信支付调起失败", toast());
        assertEquals("unpaid yet", 1, userOnServer(merchant).get("user_vip_type").getAsInt());

        // The order is marked paid on the server, and then WeChat's success reply is delivered to
        // WXPayEntryActivity, the way a payment result comes back into the app.
        server.markPaid(server.lastPayOrderId());
        PayResp paid = new PayResp();
        paid.errCode = BaseResp.ErrCode.ERR_OK;
        WXPayEntryActivity entry = open(WXPayEntryActivity.class, WeChat.answer(WXPayEntryActivity.class, paid));
        PaySuccessActivity success = open(PaySuccessActivity.class, nextStarted(entry));
        assertEquals("会员开通成功", text(success, R.id.tv_successTitle));
        // The type becomes 2 only after the paid reply.
        assertEquals(2, userOnServer(merchant).get("user_vip_type").getAsInt());
    }

    @Test
    public void openedForAWorkerBackAsksWhichIdentityToKeep() throws Exception {
        UserInfoBean merchant = signIn("13800000033", 1);
        // The type extra 1 marks the screen as opened for a worker, which makes back ask a
        // question instead of leaving.
        SendVipActivity vip = open(SendVipActivity.class, new Intent().putExtra("type", 1));
        vip.onBackPressed();
        Dialog choose = dialog();
        assertTrue(choose.isShowing());
        assertFalse(vip.isFinishing());
        // Choosing tv_Disagree keeps the worker: the server's user_type and UserManager both
        // become 2, and the activity finishes only after that call, hence the await.
        click(choose.findViewById(R.id.tv_Disagree));
        await(vip::isFinishing);
        assertEquals(2, userOnServer(merchant).get("user_type").getAsInt());
        assertEquals("the app keeps the worker for its next start", 2, UserManager.getInstance().getUserType());
    }

    @Test
    public void theDefaultPlanIsOfferedAndPaidAtItsUpgradePrice() throws Exception {
        UserInfoBean merchant = signIn("13800000035", 1);
        recharge(merchant, 100);
        buyVip(merchant, 4);
        SendVipActivity vip = open(SendVipActivity.class);
        // After plan 4 is bought, the default selection shows an upgrade price of ￥19.00, and the
        // chooser asks the same amount once OK is pressed.
        assertEquals("升级权益 仅需￥19.00", text(vip, R.id.tv_openVipOrPay));

        click(vip, R.id.tv_openVipOrPay);
        click(dialog().findViewById(R.id.btn_ok));
        assertEquals("￥19.00", text(dialog().getWindow().getDecorView(), R.id.tv_needPay));
    }

    @Test
    public void anActiveTrialCardCannotBeRenewed() throws Exception {
        UserInfoBean merchant = signIn("13800000034", 1);
        recharge(merchant, 100);
        // Plan 4 is the one at row 3, the last of the four rows.
        buyVip(merchant, 4);
        SendVipActivity vip = open(SendVipActivity.class);
        RecyclerView plans = vip.findViewById(R.id.rv_vipChoose);
        // The list is scrolled first so that row 3 is laid out before row() reads it.
        plans.scrollToPosition(3);
        click(row(plans, 3));
        assertEquals("暂不支持续费~", text(vip, R.id.tv_openVipOrPay));
        assertFalse(vip.findViewById(R.id.tv_openVipOrPay).isEnabled());
        // The dialog shown before the tap is kept, so the tap on tv_youUnOpenVip is proven to open
        // no new dialog: dialog() must still return the same instance.
        Dialog before = dialog();
        vip.findViewById(R.id.tv_youUnOpenVip).performClick();
        settle();
        assertTrue("no payment offered", dialog() == before);
    }
}
