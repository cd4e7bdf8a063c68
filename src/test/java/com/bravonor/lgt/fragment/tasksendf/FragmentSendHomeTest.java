/*
 * Tests the merchant's home tab on the main shell against the test server. The first test
 * publishes two tasks, pauses one, then checks the counts per state, the banner, a bottom entry
 * and the state cell that jumps to Manage. The second test sets a startup popup on the server and
 * checks that its image opens the linked page.
 */
package com.bravonor.lgt.fragment.tasksendf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bravonor.lgt.R;
import com.bravonor.lgt.TaskSupport;
import com.bravonor.lgt.activity.MainSendTaskActivity;
import com.bravonor.lgt.activity.WebWannengActivity;
import com.bravonor.lgt.dialog.DialogBannerHome;
import com.bravonor.lgt.global.GlobalConstants;

import org.junit.Test;

// the merchant's home page (tab 0 of the main shell).
public class FragmentSendHomeTest extends TaskSupport {

    // The home shows the tasks counted by state and the banners; a state cell opens that page of
    // Manage.
    @Test
    public void homeCountsTasksByStateAndACellOpensManage() throws Exception {
        merchant = signIn("13900000003", 1);
        // The recharge covers both tasks published at 100 each.
        recharge(merchant, 10000);
        publishScreenshotTask(merchant, "某应用", 100);
        int paused = publishScreenshotTask(merchant, "某应用", 100);
        // Status 4 pauses the second task, so the home counts one ongoing, one paused and none
        // finished.
        api(merchant, "/tp_task/changeTaskStatus", "id", String.valueOf(paused), "status", "4");

        MainSendTaskActivity a = open(MainSendTaskActivity.class);
        assertEquals("1", text(a, R.id.tv_statusIngNum));
        assertEquals("1", text(a, R.id.tv_statusPauseNum));
        assertEquals("0", text(a, R.id.tv_statusFinishNum));
        assertEquals(View.VISIBLE, a.findViewById(R.id.banner_homeTop).getVisibility());

        RecyclerView bottom = a.findViewById(R.id.rv_homeBottom);
        click(bottom.findViewHolderForAdapterPosition(0).itemView); // "发布任务" → lgt://tp.app.example/task_release
        // The bottom entry restarts the main shell with tab index 2; the default of -1 would fail
        // the check.
        assertEquals(2, nextStarted(a).getIntExtra(GlobalConstants.TAB_INDEX_SEND_TASK, -1));

        click(a, R.id.rl_statusPause);
        // The shell's outer pager moves to page 1, Manage, and Manage's own pager moves to page 2,
        // the paused list.
        assertEquals(1, ((ViewPager) a.findViewById(R.id.vp_mainSendTask)).getCurrentItem());
        assertEquals(2, ((ViewPager) a.findViewById(R.id.vp_manager)).getCurrentItem());
    }

    // The operator's startup popup shows over the home; its image opens the link.
    @Test
    public void startupPopupShowsAndOpensItsLink() throws Exception {
        // The first argument is the popup's image and the second the link it opens.
        server.setPopupImage(server.baseUrl() + "/static/f5a623.png", server.baseUrl() + "/m/help/index");
        signIn("13900000003", 1);
        MainSendTaskActivity a = open(MainSendTaskActivity.class);
        // dialog() returns the latest dialog, which opening the home is expected to show.
        Dialog popup = dialog();
        assertTrue(popup instanceof DialogBannerHome);
        assertTrue(popup.isShowing());
        click(popup.findViewById(R.id.iv_banner));
        Intent page = nextStarted(a);
        assertEquals(WebWannengActivity.class.getName(), page.getComponent().getClassName());
        // The link reaches the web screen through its "url" extra.
        assertEquals(server.baseUrl() + "/m/help/index", page.getStringExtra("url"));
    }
}
