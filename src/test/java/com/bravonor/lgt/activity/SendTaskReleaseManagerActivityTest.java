/*
 * Publishes one task, submits one proof for it, and opens the merchant's task manager. The running
 * tab must show an unread count of 1 and a row with the title and a one-pending-order label. The
 * operation button must open the order list for that task ID. After the order's status is changed
 * through the API and the order list is opened, the label must be hidden. Tapping the row then
 * opens the task's detail screen.
 */
package com.bravonor.lgt.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bravonor.lgt.R;
import com.bravonor.lgt.TaskSupport;
import com.bravonor.lgt.activity.tasksend.SendTaskOrderListActivity;
import com.bravonor.lgt.activity.tasksend.SendTaskReleaseManagerDetailActivity;

import org.junit.Test;

// the merchant's task lists with counts; a row opens the task by its status, the operation
// button the task's orders.
public class SendTaskReleaseManagerActivityTest extends TaskSupport {

    @Test
    public void runningTabListsTheTaskWithItsUnreadCountAndOpensIt() throws Exception {
        merchantWithBalance(5000);
        int taskId = publishTask("下载App注册");
        int orderId = submitProof("13900000002", taskId);

        SendTaskReleaseManagerActivity screen = open(SendTaskReleaseManagerActivity.class);
        assertEquals("unread dot over the running tab", "1", text(screen, R.id.tv_radiusYet));
        // Fragment 0 of the support fragment manager is taken as the running tab, whose list is
        // read below.
        Fragment running = screen.getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = running.getView().findViewById(R.id.rv_baseList);
        View row = row(list, 0);
        assertEquals("下载App注册", text(row, R.id.tv_taskTitle));
        assertEquals("1单待审核", text(row, R.id.tv_operationTask));

        click(row.findViewById(R.id.tv_operationTask));
        Intent orders = nextStarted(screen);
        assertEquals(SendTaskOrderListActivity.class.getName(), orders.getComponent().getClassName());
        assertEquals(taskId, orders.getIntExtra("id", 0));
        // The status change is made as the merchant on the one order the proof created.
        api(merchant, "/tp_task_order/changeOrderStatus", "id", String.valueOf(orderId), "status", "5");
        open(SendTaskOrderListActivity.class, orders); // its count comes back to the list
        // The row is fetched again from the list, since the count change reaches it only after the
        // order list screen has been opened.
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.tv_operationTask).getVisibility());
        click(row(list, 0));
        Intent detail = nextStarted(screen);
        assertEquals(SendTaskReleaseManagerDetailActivity.class.getName(), detail.getComponent().getClassName());
    }
}
