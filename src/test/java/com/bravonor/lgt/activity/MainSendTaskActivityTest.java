package com.bravonor.lgt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;

import com.bravonor.lgt.JobSupport;
import com.bravonor.lgt.R;
import com.bravonor.lgt.activity.tasksend.SendTaskReleaseActivity;
import com.bravonor.lgt.beanapi.UserInfoBean;

import org.junit.Test;

import java.time.Duration;

// P1: the merchant's main shell.
public class MainSendTaskActivityTest extends JobSupport {

    private void tap(MainSendTaskActivity a, int tab) {
        a.findViewById(tab).performClick();
        settle();
    }

    // The Publish tab opens the form and the bar snaps back; a second tap within 2 s does nothing.
    @Test
    public void publishTabOpensTheFormAndSnapsBack() throws Exception {
        signIn("13900000002", 1);
        MainSendTaskActivity a = open(MainSendTaskActivity.class);
        RadioGroup tabs = a.findViewById(R.id.rg_mainSendTask);
        ViewPager pages = a.findViewById(R.id.vp_mainSendTask);
        tap(a, R.id.rb_mineSendTask);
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
        UserInfoBean merchant = signIn("13900000002", 1);
        api(merchant, "/recharge/wx", "amount", "10000");
        server.markPaid(server.lastPayOrderId());
        MainSendTaskActivity a = open(MainSendTaskActivity.class);
        assertEquals(View.GONE, a.findViewById(R.id.tv_radiusOrder).getVisibility());

        server.setAutoReview(false);
        api(merchant, "/tp_task/postTask", "type", "1", "task_os", "1", "title", "任务", "app_name", "某应用",
                "complete_time_limit", "1800", "review_time_limit", "86400", "frequency", "1", "price", "100",
                "total_count", "10", "step", "[{\"type\":6,\"title\":\"截图\"}]", "pay_type", "10");
        int id = api(merchant, "/tp_task/taskList").getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsInt();
        server.reviewTask(id, false, "信息不全");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        settle();
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_radiusOrder).getVisibility());
    }
}
