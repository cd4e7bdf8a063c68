/*
 * Tests the worker's main screen. The order and mine tabs must redirect a logged-out user to login
 * and leave the home tab and page 0 selected. The order badge must show the count of applied tasks
 * and be raised by a poll that runs when the main looper advances 30 seconds. The floating banner
 * needs settings stored by an earlier start and a login. A single back press must only show a
 * toast.
 */
package com.bravonor.lgt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;

import com.bravonor.lgt.R;
import com.bravonor.lgt.TaskSupport;
import com.bravonor.lgt.activity.guide.LoginMainActivity;
import com.bravonor.lgt.beanapi.UserInfoBean;
import com.bravonor.lgt.global.SpfKey;
import com.bravonor.lgt.utils.Spf;

import org.junit.Test;

import java.time.Duration;

// the worker's main shell: tabs behind the login, the order badge and its poll, app init, back.
public class MainDoTaskActivityTest extends TaskSupport {

    @Test
    public void ordersAndMineTabsSendALoggedOutUserToLogin() {
        MainDoTaskActivity main = open(MainDoTaskActivity.class);
        // Both protected tabs are checked in one loop. After each redirect the home button stays
        // checked and the pager stays on page 0, so the second pass starts from the same state.
        for (int tab : new int[]{R.id.rb_orderDoTask, R.id.rb_mineDoTask}) {
            tab(main, tab);
            assertEquals(LoginMainActivity.class.getName(), nextStarted(main).getComponent().getClassName());
            assertTrue(((RadioButton) main.findViewById(R.id.rb_homeDoTask)).isChecked());
            assertEquals(0, ((ViewPager) main.findViewById(R.id.vp_mainDoTask)).getCurrentItem());
        }
        // The task tab needs no login and moves the pager to page 1.
        tab(main, R.id.rb_taskDoTask);
        assertEquals(1, ((ViewPager) main.findViewById(R.id.vp_mainDoTask)).getCurrentItem());
    }

    @Test
    public void workerSeesTheOrderBadgeRefreshedByThePoll() throws Exception {
        int[] tasks = downloadAndFollowTasks();
        UserInfoBean worker = signIn("13800000002", 2);
        apply(worker, tasks[0]);

        MainDoTaskActivity main = open(MainDoTaskActivity.class);
        // Starting the screen must have stored the test server's base URL under the host key.
        assertEquals(server.baseUrl(), Spf.getStringSpf(SpfKey.STR_M_HOST));
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_radiusOrder).getVisibility());
        // One task was applied for before the screen opened, so the badge starts at 1.
        assertEquals("1", text(main, R.id.tv_radiusOrder));

        apply(worker, tasks[1]);
        // Advancing 30 seconds fires the badge poll. The second application, made after the screen
        // opened, should lift the badge from 1 to 2 once the reply is applied, hence the await.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        await(() -> "2".equals(text(main, R.id.tv_radiusOrder)));

        tab(main, R.id.rb_orderDoTask);
        // With a login, the order tab is not redirected and moves the pager to page 2.
        assertEquals(2, ((ViewPager) main.findViewById(R.id.vp_mainDoTask)).getCurrentItem());
    }

    @Test
    public void floatingBannerFromTheAppSettingsNeedsALogin() throws Exception {
        open(MainDoTaskActivity.class); // the first start fetches and stores the app's settings
        // This second instance is the one tested, because it starts with the settings the first
        // start stored, which makes the banner visible.
        MainDoTaskActivity main = open(MainDoTaskActivity.class);
        View banner = main.findViewById(R.id.iv_activityBanner);
        assertEquals(View.VISIBLE, banner.getVisibility());
        click(banner);
        assertEquals(LoginMainActivity.class.getName(), nextStarted(main).getComponent().getClassName());

        signIn("13800000002", 2);
        // After signing in, the same banner view opens the web screen with the page URL passed as
        // the url extra.
        click(banner);
        Intent page = nextStarted(main);
        assertEquals(WebWannengActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(server.baseUrl() + "/m/activity2020102101/index", page.getStringExtra("url"));
    }

    @Test
    public void firstBackOnlyAsksForASecond() {
        MainDoTaskActivity main = open(MainDoTaskActivity.class);
        // The key event goes straight to onKeyDown. The screen must stay open and show the
        // press-again string, so one back press never exits.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(main.getString(R.string.strAgainExit), toast());
        assertFalse(main.isFinishing());
    }
}
