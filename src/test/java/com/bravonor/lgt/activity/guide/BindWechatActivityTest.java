/*
 * Registers a phone account and has the stub server ask that phone to bind WeChat. An SMS login
 * then makes the app open BindWechatActivity, whose button starts WeChat authorization. With
 * WeChat installed, answering with a code completes the login into MainDoTaskActivity, and that
 * code then signs in to the same account. Without WeChat, the install toast appears instead.
 */
package com.bravonor.lgt.activity.guide;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.bravonor.lgt.JobSupport;
import com.bravonor.lgt.R;
import com.bravonor.lgt.activity.MainDoTaskActivity;
import com.bravonor.lgt.beanapi.UserInfoBean;
import com.bravonor.lgt.global.UserManager;
import com.bravonor.lgt.wxapi.WeChat;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;

/*
 * the server asks a phone login to bind WeChat (bind_type 1): loginJumpActivity keeps the
 * account's id and token and opens this screen.
 */
public class BindWechatActivityTest extends JobSupport {

    private BindWechatActivity askedToBindWechat(String phone) {
        // Must run before the SMS login so that the login's answer carries the bind request.
        server.askToBindWechat(phone);
        Intent next = nextStarted(smsLogin(phone, null));
        assertEquals(BindWechatActivity.class.getName(), next.getComponent().getClassName());
        return open(BindWechatActivity.class, next);
    }

    @Test
    public void bindingWechatCompletesTheLogin() throws Exception {
        UserInfoBean worker = register("13800000091", 2);
        WeChat.install();
        click(askedToBindWechat("13800000091"), R.id.tv_wechatAssociated);
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "wx-91";
        Intent next = deliverWechatAnswer(resp);
        assertEquals(MainDoTaskActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(worker.getUser_id(), UserManager.getInstance().getUserId());
        // /login/wx is called with no session; code wx-91 must now return the registered worker's
        // id.
        assertEquals("the WeChat now signs in to this account", worker.getUser_id(),
                api(null, "/login/wx", "code", "wx-91", "type", "1").getAsJsonObject("data").get("user_id").getAsInt());
    }

    @Test
    public void withoutWechatItAsksToInstallIt() throws Exception {
        register("13800000092", 2);
        // WeChat.install() is never called here, so the click stops at the toast.
        click(askedToBindWechat("13800000092"), R.id.tv_wechatAssociated);
        assertEquals("请先安装微信", toast());
    }
}
