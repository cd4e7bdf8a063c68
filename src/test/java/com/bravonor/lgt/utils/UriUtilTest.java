/*
 * Each test signs a user in, follows a link from a screen through UriUtil.parse, and checks the
 * screen started next and its extras. Some tests also check the user type, both locally and on the
 * server. follow opens a default source screen the first time it is called, unless a test has
 * already put one in the screen field. Because JUnit 4 makes a new instance for every test method,
 * the screen field starts null in each test.
 */
package com.bravonor.lgt.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.support.v4.view.ViewPager;

import com.bravonor.lgt.JobSupport;
import com.bravonor.lgt.R;
import com.bravonor.lgt.activity.MainSendTaskActivity;
import com.bravonor.lgt.activity.SpaceActivity;
import com.bravonor.lgt.activity.WebWannengActivity;
import com.bravonor.lgt.activity.guide.LoginMainActivity;
import com.bravonor.lgt.activity.taskdo.DoMyFriendActivity;
import com.bravonor.lgt.activity.taskdo.DoTaskOrderDetailActivity;
import com.bravonor.lgt.activity.tasksend.SendTaskDetailActivity;
import com.bravonor.lgt.beanapi.UserInfoBean;
import com.bravonor.lgt.global.GlobalConstants;
import com.bravonor.lgt.global.UserManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

// the deep-link router as screens use it: a link to the other role's screen switches the role
// on the server first, then opens the screen; a link to a tab of the running home brings it
// there; the app.example links open their screens.
public class UriUtilTest extends JobSupport {

    /**
     * This is the screen that links are followed from. It stays null until follow opens the
     * default web screen, or until a test sets it to a running home.
     */
    private Activity screen;

    /**
     * Passes null as parse's second argument and returns the intent that nextStarted reports for
     * the source screen after settle().
     */
    private Intent follow(String link) {
        if (screen == null) {
            // The default source is a WebWannengActivity whose "url" extra points at the test
            // server's /m/help/index page.
            screen = open(WebWannengActivity.class, new Intent().putExtra("url", server.baseUrl() + "/m/help/index"));
        }
        UriUtil.parse(link, null, screen);
        settle();
        return nextStarted(screen);
    }

    @Test
    public void workerFollowingAMerchantLinkBecomesMerchantFirst() throws Exception {
        // The user signs in with 2 and must end up as type 1 (USER_TYPE1_TASK_SEND) after
        // following a tp link.
        UserInfoBean worker = signIn("13800000061", 2);
        Intent next = follow("lgt://tp.app.example/task_detail?id=5");
        assertEquals(GlobalConstants.USER_TYPE1_TASK_SEND, UserManager.getInstance().getUserType());
        // Checks the server too: /user/index must report user_type 1, so the switch was made there
        // and not only in UserManager.
        assertEquals(1, api(worker, "/user/index").getAsJsonObject("data").get("user_type").getAsInt());
        assertEquals(SendTaskDetailActivity.class.getName(), next.getComponent().getClassName());
        // The query value "5" must arrive as an int extra, because getIntExtra with default 0
        // would fail on a string.
        assertEquals(5, next.getIntExtra("id", 0));
    }

    @Test
    public void merchantLinkToATabBringsTheRunningHomeThere() throws Exception {
        signIn("13800000064", 1);
        // A real, set-up home is the source, so the link is followed from the instance that should
        // receive it.
        ActivityController<MainSendTaskActivity> home = Robolectric.buildActivity(MainSendTaskActivity.class).setup();
        settle();
        screen = home.get();
        Intent next = follow("lgt://tp.app.example/task?group=2");
        // singleTask: Android hands the link to the running home instead of a new one
        ActivityInfo info = screen.getPackageManager().getActivityInfo(next.getComponent(), 0);
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, info.launchMode);
        // Robolectric only records the started intent, so the test hands it to the running home
        // itself after checking the launch mode.
        home.newIntent(next);
        settle();
        // group=2 must move the outer pager to page 1 and the inner vp_manager pager to page 2.
        assertEquals(1, ((ViewPager) screen.findViewById(R.id.vp_mainSendTask)).getCurrentItem());
        assertEquals(2, ((ViewPager) screen.findViewById(R.id.vp_manager)).getCurrentItem());
    }

    @Test
    public void merchantFollowingAWorkerLinkBecomesWorkerFirst() throws Exception {
        signIn("13800000062", 1);
        // The tr host leads to the worker-side screen, so a user signed in with 1 must become
        // USER_TYPE2_TASK_DO.
        Intent next = follow("lgt://tr.app.example/task_order_detail?id=9");
        assertEquals(GlobalConstants.USER_TYPE2_TASK_DO, UserManager.getInstance().getUserType());
        assertEquals(DoTaskOrderDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(9, next.getIntExtra("id", 0));
    }

    @Test
    public void appLinksOpenTheirScreens() throws Exception {
        signIn("13800000063", 1);
        Intent zone = follow("lgt://app.example/zone?user_id=7");
        assertEquals(SpaceActivity.class.getName(), zone.getComponent().getClassName());
        assertEquals(7, zone.getIntExtra("user_id", 0));
        // A zone link without user_id is rejected: parseLgt returns false, and the next line
        // checks that no screen was started.
        assertFalse(UriUtil.parseLgt("lgt://app.example/zone", screen));
        assertNull(nextStarted(screen));
        assertEquals(DoMyFriendActivity.class.getName(), follow("lgt://app.example/apprentice").getComponent().getClassName());
        // The url parameter is percent-encoded and must come out decoded as the ACTION_VIEW data.
        Intent browser = follow("lgt://app.example/browser?url=https%3A%2F%2Fexample.org%2Fa");
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://example.org/a", browser.getDataString());
        // A plain link to the test server, not an lgt one, opens it in WebWannengActivity.
        Intent web = follow(server.baseUrl() + "/m/online/index");
        assertEquals(WebWannengActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(MainSendTaskActivity.class.getName(), follow("lgt://app.example/index").getComponent().getClassName());
        // Following the index link also finishes the source screen.
        assertTrue(screen.isFinishing());
    }

    // a page's reward-video link plays the ad; the app reports the show and the end, and the
    // server credits the points.
    @Test
    public void rewardVideoLinkPlaysTheAdAndEarnsPoints() throws Exception {
        UserInfoBean worker = signIn("13800000065", 2);
        follow("lgt://app.example/ad_reward_video?type=1&id=7");
        // Polls the server until the user's integral reaches 10, the credit for the played ad.
        await(() -> api(worker, "/user/index").getAsJsonObject("data").get("integral").getAsInt() == 10);
    }

    // the Midong task wall needs a login; the stand-in SDK then says it is unavailable.
    @Test
    public void midongWallAsksForALoginFirst() throws Exception {
        // No one is signed in yet, so the link leads to the login screen instead of the wall.
        assertEquals(LoginMainActivity.class.getName(), follow("lgt://app.example/mi_dong_ad").getComponent().getClassName());
        signIn("13800000066", 2);
        follow("lgt://app.example/mi_dong_ad");
        assertEquals("微信任务暂不可用", toast());
    }
}
