/*
 * Walks through changing the bound WeChat account. On the profile screen, a confirm dialog sends
 * an SMS code and starts the change screen. Its submit is refused while WeChat is absent. After
 * WeChat.install(), the same submit starts an authorisation, and its answer is fed back through
 * WXEntryActivity. The test then logs in through /login/wx with the new code and expects the same
 * user ID as the signed-in worker.
 */
package com.bravonor.lgt.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import com.bravonor.lgt.JobSupport;
import com.bravonor.lgt.R;
import com.bravonor.lgt.beanapi.UserInfoBean;
import com.bravonor.lgt.wxapi.WXEntryActivity;
import com.bravonor.lgt.wxapi.WeChat;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;

// change the bound WeChat: SMS code, then a new WeChat authorisation.
public class BindWechatChangeActivityTest extends JobSupport {

    @Test
    public void smsCodeAndNewWechatAuthorisationChangeTheBinding() throws Exception {
        UserInfoBean worker = signIn("13800000081", 2);
        UserInfoActivity info = open(UserInfoActivity.class);
        click(info, R.id.rl_bindWechat);
        click(dialog().findViewById(R.id.tv_okDoubleChoose));
        assertEquals("验证码已发送至138****0081", toast());
        Intent next = nextStarted(info);
        assertEquals(BindWechatChangeActivity.class.getName(), next.getComponent().getClassName());

        BindWechatChangeActivity change = open(BindWechatChangeActivity.class, next);
        ((EditText) change.findViewById(R.id.et_codeChangeWechat)).setText(server.lastSmsCode("13800000081"));
        click(change, R.id.tv_bindWechatChange);
        // The first submit comes before WeChat.install(), so it exercises the not-installed
        // refusal. The code stays in the field for the retry.
        assertEquals("WeChat is absent", "请先安装微信", toast());

        WeChat.install();
        click(change, R.id.tv_bindWechatChange);
        SendAuth.Resp auth = new SendAuth.Resp();
        auth.errCode = BaseResp.ErrCode.ERR_OK;
        auth.code = "wx-code-of-the-new-account";
        open(WXEntryActivity.class, WeChat.answer(auth));
        // The binding completes after the authorisation answer is delivered, not within the click.
        // The test therefore waits for the screen to finish before reading the success toast.
        await(change::isFinishing);
        assertEquals("微信绑定成功", toast());
        int signedIn = api(null, "/login/wx", "code", "wx-code-of-the-new-account", "type", "1")
                .getAsJsonObject("data").get("user_id").getAsInt();
        assertEquals("the new WeChat signs in to this account", worker.getUser_id(), signedIn);
    }
}
