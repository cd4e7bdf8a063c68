/*
 * Opens LoginMainActivity and checks where each entry leads. The phone and password entries both
 * open LoginTelOrPwdActivity, on pager pages 0 and 1. The two protocol links open
 * WebWannengActivity with urls on the stub server. WeChat without the app gives a toast, and back
 * goes to MainDoTaskActivity.
 */
package com.bravonor.lgt.activity.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;

import com.bravonor.lgt.JobSupport;
import com.bravonor.lgt.R;
import com.bravonor.lgt.activity.MainDoTaskActivity;
import com.bravonor.lgt.activity.WebWannengActivity;
import com.bravonor.lgt.global.SpfKey;
import com.bravonor.lgt.method.StaticMethod;
import com.bravonor.lgt.utils.Spf;

import org.junit.Test;

// the login chooser — phone and password login, the protocol pages, WeChat, back.
public class LoginMainActivityTest extends JobSupport {

    /**
     * Throws on an intent with no component, such as a plain ACTION_VIEW.
     */
    private String screen(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void entriesOpenTheLoginTabsAndTheProtocolPages() {
        // The test waits until STR_M_HOST is stored before opening the screen, because the
        // protocol urls it expects must already point at the stub server.
        StaticMethod.setInitApp();
        await(() -> !Spf.getStringSpf(SpfKey.STR_M_HOST).isEmpty());
        LoginMainActivity login = open(LoginMainActivity.class);
        click(login, R.id.tv_loginTel);
        // Each started intent is replayed into a new activity, and only the pager's starting page
        // tells the two entries apart.
        LoginTelOrPwdActivity tel = open(LoginTelOrPwdActivity.class, nextStarted(login));
        assertEquals(0, ((ViewPager) tel.findViewById(R.id.nsvp_base)).getCurrentItem());
        click(login, R.id.tv_loginPwd);
        LoginTelOrPwdActivity pwd = open(LoginTelOrPwdActivity.class, nextStarted(login));
        assertEquals(1, ((ViewPager) pwd.findViewById(R.id.nsvp_base)).getCurrentItem());

        click(login, R.id.tv_loginProtocolOne);
        Intent agreement = nextStarted(login);
        assertEquals(WebWannengActivity.class.getName(), screen(agreement));
        assertEquals(server.baseUrl() + "/m/contract/index.html", agreement.getStringExtra("url"));
        click(login, R.id.tv_loginProtocolTwo);
        assertEquals(server.baseUrl() + "/m/contract/privacy", nextStarted(login).getStringExtra("url"));
    }

    @Test
    public void wechatLoginWithoutWechatAsksToInstallIt() {
        click(open(LoginMainActivity.class), R.id.rl_loginWechatOne);
        assertEquals("请先安装微信", toast());
    }

    @Test
    public void backGoesToTheWorkerHome() {
        LoginMainActivity login = open(LoginMainActivity.class);
        // A single key-down is enough; back must also finish the chooser.
        login.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(MainDoTaskActivity.class.getName(), screen(nextStarted(login)));
        assertTrue(login.isFinishing());
    }
}
