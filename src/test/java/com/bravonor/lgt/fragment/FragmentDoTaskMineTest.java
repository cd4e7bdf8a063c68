/*
 * Drives the worker's main screen on its Mine tab against the test server. One test signs a worker
 * in, earns points with a reward video, then checks the ID, balance and points shown and the
 * screen each row starts. The other test picks each target in the share dialog. Both tests sign in
 * through JobSupport, click the Mine radio button and call settle(), so the tab's server calls
 * have answered before any view is read.
 */
package com.bravonor.lgt.fragment;

import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.bravonor.lgt.JobSupport;
import com.bravonor.lgt.R;
import com.bravonor.lgt.activity.BindMasterActivity;
import com.bravonor.lgt.activity.MainDoTaskActivity;
import com.bravonor.lgt.activity.MainSendTaskActivity;
import com.bravonor.lgt.activity.SpaceActivity;
import com.bravonor.lgt.activity.tasksend.SendTaskMyWalletActivity;
import com.bravonor.lgt.beanapi.UserInfoBean;
import com.bravonor.lgt.global.GlobalConstants;
import com.bravonor.lgt.global.SpfKey;
import com.bravonor.lgt.utils.Spf;

import org.junit.Test;

// the worker's "Mine" tab; sharing the app from it.
public class FragmentDoTaskMineTest extends JobSupport {

    @Test
    public void showsTheWorkersAccountAndLeadsToItsScreens() throws Exception {
        UserInfoBean worker = signIn("13800000051", 2);
        // A show call followed by an end call for the same video is what earns the points; the
        // Mine tab is expected to read 10 afterwards.
        api(worker, "/ad/rewardVideoShow", "type", "1", "id", "1");
        api(worker, "/ad/rewardVideoEnd", "type", "1", "id", "1");
        // The flag is stored before open() because the test later clicks rl_releaseTask, which
        // RoleSwitchTest also does only with this flag set.
        Spf.putIntSpf(SpfKey.RELEASE_STATUS, GlobalConstants.INIT_SHOW);
        MainDoTaskActivity main = open(MainDoTaskActivity.class);
        main.findViewById(R.id.rb_mineDoTask).performClick();
        settle();
        // The tab's views sit inside the activity's window, so they are looked up from its decor
        // view.
        View mine = main.getWindow().getDecorView();
        assertEquals("ID：" + worker.getUser_id(), text(mine, R.id.tv_idMine));
        assertEquals("0.00", text(mine, R.id.tv_availableBalance));
        assertEquals("10", text(mine, R.id.tv_myIntegral));
        assertEquals("a new account may name its inviter", View.VISIBLE, main.findViewById(R.id.ll_fillOutId).getVisibility());

        click(main, R.id.ll_fillOutId);
        // nextStarted hands back the started intents in order, so each click is checked right
        // away, before the next click.
        assertEquals(BindMasterActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        click(main, R.id.rl_myWall);
        assertEquals(SendTaskMyWalletActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        click(main, R.id.iv_headTd);
        Intent space = nextStarted(main);
        assertEquals(SpaceActivity.class.getName(), space.getComponent().getClassName());
        // The profile screen receives the id as an int extra; the default of 0 would fail the
        // check.
        assertEquals(worker.getUser_id(), space.getIntExtra("user_id", 0));

        click(main, R.id.rl_releaseTask);
        Intent send = nextStarted(main);
        assertEquals(MainSendTaskActivity.class.getName(), send.getComponent().getClassName());
        // The worker signed in with type 2; after the release row is clicked, the server reports
        // type 1.
        assertEquals(1, api(worker, "/user/index").getAsJsonObject("data").get("user_type").getAsInt());
    }

    @Test
    public void sharesTheAppByLinkWhileWechatAndQqAreAbsent() throws Exception {
        UserInfoBean worker = signIn("13800000052", 2);
        MainDoTaskActivity main = open(MainDoTaskActivity.class);
        main.findViewById(R.id.rb_mineDoTask).performClick();
        settle();
        click(main, R.id.tv_shareApp);
        // The test environment has neither target app installed, so each of these two choices must
        // show its install-first toast and start nothing.
        click(dialog().findViewById(R.id.tv_share_wx));
        assertEquals("请先安装微信", toast());
        click(main, R.id.tv_shareApp);
        click(dialog().findViewById(R.id.tv_share_qzone));
        assertEquals("请先安装QQ", toast());

        click(main, R.id.tv_shareApp);
        click(dialog().findViewById(R.id.tv_share_link));
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        // Sharing by link copies a URL built from the server base, the apprentice path and the
        // user id, e.g. id 5 gives base + "/m/apprentice/index?master_id=5".
        String link = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        assertEquals(server.baseUrl() + "/m/apprentice/index?master_id=" + worker.getUser_id(), link);
    }
}
