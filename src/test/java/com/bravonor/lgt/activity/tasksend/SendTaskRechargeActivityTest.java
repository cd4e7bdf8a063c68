/*
 * Covers recharging through WeChat Pay and the answer the app gets back. The recharge screen makes
 * a payment order on the server even when the WeChat app cannot be launched. The test marks that
 * order paid and feeds a PayResp into the pay entry screen, which leads to the success screen and
 * back to the wallet. Balances from "/bag/amountlist" are in hundredths of a yuan, so 5.5 yuan
 * reads as 550. The other tests check refused small amounts, the agreement link and a cancelled
 * payment.
 */
package com.bravonor.lgt.activity.tasksend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.bravonor.lgt.JobSupport;
import com.bravonor.lgt.R;
import com.bravonor.lgt.activity.PaySuccessActivity;
import com.bravonor.lgt.activity.WebWannengActivity;
import com.bravonor.lgt.beanapi.UserInfoBean;
import com.bravonor.lgt.wxapi.WXPayEntryActivity;
import com.bravonor.lgt.wxapi.WeChat;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;

// recharge by WeChat Pay; the payment result for a recharge.
public class SendTaskRechargeActivityTest extends JobSupport {

    @Test
    public void rechargePaidInWechatShowsSuccessAndReopensTheWallet() throws Exception {
        UserInfoBean merchant = signIn("13800000021", 1);
        SendTaskRechargeActivity recharge = open(SendTaskRechargeActivity.class);
        ((EditText) recharge.findViewById(R.id.et_inputRechargeMoney)).setText("5.5");
        click(recharge, R.id.tv_comfirmPay);
        // WeChat is not installed under the test, so the launch fails with a toast. The payment
        // order is still made on the server first.
        assertEquals("WeChat is absent", "微信支付调起失败", toast());
        String order = server.lastPayOrderId();
        assertTrue("the order is made", order != null);
        // Until the order is marked paid, the balance stays 0.
        assertEquals("unpaid", 0, api(merchant, "/bag/amountlist").getAsJsonObject("data").get("amount").getAsInt());

        assertTrue(server.markPaid(order));
        PayResp paid = new PayResp();
        paid.errCode = BaseResp.ErrCode.ERR_OK;
        // The response's prepayId is set to the server's payment order id. WeChat.answer wraps it
        // in an intent for the entry screen.
        paid.prepayId = order;
        WXPayEntryActivity entry = open(WXPayEntryActivity.class, WeChat.answer(WXPayEntryActivity.class, paid));
        Intent next = nextStarted(entry);
        assertEquals(PaySuccessActivity.class.getName(), next.getComponent().getClassName());
        PaySuccessActivity success = open(PaySuccessActivity.class, next);
        assertEquals("充值成功", text(success.getWindow().getDecorView(), R.id.tv_successTitle));
        click(success, R.id.tv_comfirmSuccess);
        assertEquals(SendTaskMyWalletActivity.class.getName(), nextStarted(success).getComponent().getClassName());
        // 5.5 yuan entered becomes 550 in the balance.
        assertEquals(550, api(merchant, "/bag/amountlist").getAsJsonObject("data").get("amount").getAsInt());
    }

    @Test
    public void refusesSmallAmountsAndOpensTheAgreement() throws Exception {
        signIn("13800000022", 1);
        SendTaskRechargeActivity recharge = open(SendTaskRechargeActivity.class);
        ((EditText) recharge.findViewById(R.id.et_inputRechargeMoney)).setText("0.99");
        click(recharge, R.id.tv_comfirmPay);
        assertEquals("充值金额不能低于1元", toast());
        // Amounts below 1 yuan are refused before any payment order is made.
        assertNull("no order", server.lastPayOrderId());

        click(recharge, R.id.tv_rechargeHint);
        Intent web = nextStarted(recharge);
        assertEquals(WebWannengActivity.class.getName(), web.getComponent().getClassName());
        // The hint under the amount opens the agreement web page.
        assertTrue(web.getStringExtra("url").endsWith("/m/contract/taskRelease"));
    }

    @Test
    public void cancelledPaymentOnlySaysSo() {
        PayResp cancelled = new PayResp();
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        WXPayEntryActivity entry = open(WXPayEntryActivity.class, WeChat.answer(WXPayEntryActivity.class, cancelled));
        assertEquals("支付已取消", toast());
        // A cancelled payment only shows a toast and starts no further screen.
        assertNull(nextStarted(entry));
    }
}
