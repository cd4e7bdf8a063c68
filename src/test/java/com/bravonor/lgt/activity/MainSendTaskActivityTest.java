package com.bravonor.lgt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;

import com.bravonor.lgt.R;
import com.bravonor.lgt.TaskSupport;
import com.bravonor.lgt.activity.tasksend.SendTaskReleaseActivity;
import com.bravonor.lgt.fragment.tasksendf.FragmentSendHome;
import com.bravonor.lgt.view.VerticalLeftTextview;

import org.junit.Test;

import java.time.Duration;

// the merchant's main shell.
public class MainSendTaskActivityTest extends TaskSupport {

    // The Publish tab opens the form and the bar snaps back; a second tap within 2 s does nothing.
    @Test
    public void publishTabOpensTheFormAndSnapsBack() throws Exception {
        signIn("13900000002", 1);
        MainSendTaskActivity a = open(MainSendTaskActivity.class);
        RadioGroup tabs = a.findViewById(R.id.rg_mainSendTask);
        ViewPager pages = a.findViewById(R.id.vp_mainSendTask);
        tab(a, R.id.rb_mineSendTask);
        assertEquals(3, pages.getCurrentItem());

        View publish = a.findViewById(R.id.rb_releaseSendTask);
        publish.performClick();
        publish.performClick(); // at once again: ignored
        settle();
        assertEquals(SendTaskReleaseActivity.class.getName(), nextStarted(a).getComponent().getClassName());
        assertNull(nextStarted(a));
        assertEquals(R.id.rb_mineSendTask, tabs.getCheckedRadioButtonId());
        assertEquals(3, pages.getCurrentItem());
    }

    // The badge poll (every 30 s) puts a dot on the Manage tab when a task ended unseen.
    @Test
    public void badgePollMarksManageWhenATaskEndsUnseen() throws Exception {
        merchant = signIn("13900000002", 1);
        recharge(merchant, 10000);
        MainSendTaskActivity a = open(MainSendTaskActivity.class);
        assertEquals(View.GONE, a.findViewById(R.id.tv_radiusOrder).getVisibility());

        server.setAutoReview(false);
        int id = publishScreenshotTask(merchant, "某应用", 100);
        server.reviewTask(id, false, "信息不全");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        settle();
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_radiusOrder).getVisibility());
    }

    // A refresh while the home ticker runs keeps the ticker's items; a tap opens the task it shows.
    @Test
    public void tickerTapAfterARefreshOpensTheShownTask() throws Exception {
        merchantWithBalance(5000);
        int shown = publishTask("下载App注册");
        api(merchant, "/tp_task_order/changeOrderStatus", "id", String.valueOf(submitProof("13900000003", shown)), "status", "5");
        MainSendTaskActivity a = open(MainSendTaskActivity.class);

        int newer = publishTask("关注公众号");
        api(merchant, "/tp_task_order/changeOrderStatus", "id", String.valueOf(submitProof("13900000004", newer)), "status", "5");
        fragment(a, FragmentSendHome.class).onRefresh(null);
        settle();
        click(((VerticalLeftTextview) a.findViewById(R.id.vTv_broadcastList)).getCurrentView());
        assertEquals(shown, nextStarted(a).getIntExtra("id", 0));
    }
}
