/*
 * Checks the order list of one task. The screen holds one child fragment per tab, each tagged with
 * a "state" argument, and a badge shows the count of orders waiting for review. The tests reach
 * each tab's list by that argument, switch tabs by their title text, and check that tapping a row
 * opens the review screen for that order.
 */
package com.bravonor.lgt.activity.tasksend;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bravonor.lgt.R;
import com.bravonor.lgt.TaskSupport;
import com.bravonor.lgt.fragment.FragmentSendTaskOrderChild;

import org.junit.Test;

// the orders of one task, by tab, with the count of orders waiting for review.
public class SendTaskOrderListActivityTest extends TaskSupport {

    /**
     * Finds the tab's list by the fragment's "state" argument, not by its position. It throws
     * AssertionError when no fragment of that kind has the state, for example before a tab's
     * fragment exists.
     */
    private RecyclerView tab(SendTaskOrderListActivity screen, String state) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof FragmentSendTaskOrderChild && state.equals(f.getArguments().getString("state"))) {
                return f.getView().findViewById(R.id.rv_baseList);
            }
        }
        throw new AssertionError("no tab " + state);
    }

    @Test
    public void pendingAndSuccessTabsListTheTasksOrders() throws Exception {
        merchantWithBalance(5000);
        int taskId = publishTask("下载App注册");
        int approved = submitProof("13900000002", taskId);
        // One of the three orders is approved (status 5), so two stay pending and one is a
        // success.
        api(merchant, "/tp_task_order/changeOrderStatus", "id", String.valueOf(approved), "status", "5");
        submitProof("13900000003", taskId);
        int newest = submitProof("13900000004", taskId);

        SendTaskOrderListActivity screen = open(SendTaskOrderListActivity.class, new Intent().putExtra("id", taskId));
        // The badge counts the two orders still waiting for review.
        assertEquals("pending count", "2", text(screen, R.id.tv_radius));
        RecyclerView pending = tab(screen, "1");
        assertEquals(2, pending.getAdapter().getItemCount());
        View first = row(pending, 0);
        assertEquals("待审核", text(first, R.id.tv_orderState));

        click(withText(screen.findViewById(R.id.stl_order), "已成功"));
        // The success tab's fragment is looked up only after its tab is clicked.
        RecyclerView success = tab(screen, "3");
        assertEquals(1, success.getAdapter().getItemCount());
        assertEquals("已通过", text(row(success, 0), R.id.tv_orderState));

        click(first);
        Intent review = nextStarted(screen);
        assertEquals(SendTaskOrderDetailNewActivity.class.getName(), review.getComponent().getClassName());
        // The top pending row is the last order submitted, so the list is newest first.
        assertEquals(newest, review.getIntExtra("id", 0));
    }
}
