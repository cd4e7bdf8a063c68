/*
 * Each test builds a WeChat response, delivers it to WXEntryActivity as WeChat would, and checks
 * the outcome. A login answer whose code is bound on the server opens MainDoTaskActivity as that
 * user. A cancelled login shows a toast, finishes the activity and leaves no one logged in. A
 * successful share credits 5 points on the server.
 */
package com.bravonor.lgt.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.bravonor.lgt.JobSupport;
import com.bravonor.lgt.R;
import com.bravonor.lgt.activity.MainDoTaskActivity;
import com.bravonor.lgt.activity.guide.LoginMainActivity;
import com.bravonor.lgt.beanapi.UserInfoBean;
import com.bravonor.lgt.global.UserManager;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Test;

// what WeChat hands back — a login by WECHAT_TYPE (a change of the bound WeChat: BindWechatChangeActivityTest) or a share.
public class WXEntryActivityTest extends JobSupport {

    /**
     * Builds a login answer from the given error code and code; the cancel test passes null for
     * the code.
     */
    static SendAuth.Resp auth(int errCode, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        return resp;
    }

    @Test
    public void wechatLoginOfABoundWorkerOpensTheWorkerHome() throws Exception {
        UserInfoBean worker = register("13800000071", 2);
        // Binds the code "wx-71" to the registered user on the server, without a session, so a
        // later login with that code resolves to this user.
        api(null, "/login/bindwx", "code", "wx-71", "type", "1",
                "bind_user_id", String.valueOf(worker.getUser_id()), "bind_user_token", worker.getUser_token());
        // A WeChat package must be present for the login button's install check to pass.
        WeChat.install();
        click(open(LoginMainActivity.class), R.id.rl_loginWechatOne);
        // The answer carries the same code bound above, so the server can match it to the worker.
        Intent next = deliverWechatAnswer(auth(BaseResp.ErrCode.ERR_OK, "wx-71"));
        assertEquals(MainDoTaskActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(worker.getUser_id(), UserManager.getInstance().getUserId());
    }

    @Test
    public void cancelledLoginSaysSoAndCloses() {
        // The activity is opened directly with the cancel answer; no login was started first.
        WXEntryActivity entry = open(WXEntryActivity.class, WeChat.answer(auth(BaseResp.ErrCode.ERR_USER_CANCEL, null)));
        assertEquals("已取消登录", toast());
        assertTrue(entry.isFinishing());
        assertFalse(UserManager.getInstance().isLogin());
    }

    @Test
    public void sharedOkCreditsTheSharePoints() throws Exception {
        final UserInfoBean user = signIn("13800000073", 2);
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        open(WXEntryActivity.class, WeChat.answer(resp));
        // Polls the server until the user's integral reaches 5, the share credit.
        await(() -> api(user, "/user/index").getAsJsonObject("data").get("integral").getAsInt() == 5);
    }
}
