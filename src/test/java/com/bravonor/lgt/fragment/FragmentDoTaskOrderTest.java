/*
 * Checks the worker's order tab with orders taken through TaskSupport. The first test takes two
 * tasks and moves one out of pending, then checks the badge, the item count on each pager page and
 * the intent for the detail screen. The second test gives up an order from its detail screen and
 * waits until the list and the badge update. list() reaches each page's RecyclerView through the
 * pager adapter.
 */
package com.bravonor.lgt.fragment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bravonor.lgt.R;
import com.bravonor.lgt.TaskSupport;
import com.bravonor.lgt.activity.MainDoTaskActivity;
import com.bravonor.lgt.activity.taskdo.DoTaskOrderDetailActivity;
import com.flyco.tablayout.SlidingTabLayout;

import org.junit.Test;

// the worker's orders by tab, with the pending badge.
public class FragmentDoTaskOrderTest extends TaskSupport {

    @Test
    public void ordersAreListedByTabWithThePendingBadge() throws Exception {
        int[] tasks = downloadAndFollowTasks();
        // This assigns the inherited worker field, which TaskSupport helpers may read.
        worker = signIn("13800000002", 2);
        int pending = apply(worker, tasks[0]);
        int submitted = apply(worker, tasks[1]);
        // The second order leaves the pending state, so the badge and the pending page each count
        // one order.
        api(worker, "/tr_task_order/changeOrderStatus", "id", String.valueOf(submitted), "status", "4", "message", "");

        MainDoTaskActivity main = open(MainDoTaskActivity.class);
        tab(main, R.id.rb_orderDoTask);
        View orders = fragment(main, FragmentDoTaskOrder.class).getView();
        assertEquals("1", text(orders, R.id.tv_radius));
        ViewPager pages = (ViewPager) orders.findViewById(R.id.vp_order);
        RecyclerView all = list(pages, 0);
        // Tab 0 lists both orders, whatever their state.
        assertEquals(2, all.getAdapter().getItemCount());

        SlidingTabLayout tabs = (SlidingTabLayout) orders.findViewById(R.id.stl_order);
        click(tabs.getTitleView(1));
        RecyclerView waiting = list(pages, 1);
        assertEquals(1, waiting.getAdapter().getItemCount());
        // The pending page holds only the order for the first published task.
        assertEquals("注册拾客领奖励", text(waiting.findViewHolderForAdapterPosition(0).itemView, R.id.tv_orderTitle));
        click(tabs.getTitleView(2));
        assertEquals(1, list(pages, 2).getAdapter().getItemCount());

        click(waiting.findViewHolderForAdapterPosition(0).itemView);
        Intent next = nextStarted(main);
        assertEquals(DoTaskOrderDetailActivity.class.getName(), next.getComponent().getClassName());
        // The detail intent carries the order id returned by apply, not the task id.
        assertEquals(pending, next.getIntExtra("id", 0));
    }

    @Test
    public void orderGivenUpFromItsDetailLeavesThePendingList() throws Exception {
        int order = takenOrder(PLAIN_STEPS);

        MainDoTaskActivity main = open(MainDoTaskActivity.class);
        tab(main, R.id.rb_orderDoTask);
        View orders = fragment(main, FragmentDoTaskOrder.class).getView();
        click(((SlidingTabLayout) orders.findViewById(R.id.stl_order)).getTitleView(1));
        RecyclerView waiting = list((ViewPager) orders.findViewById(R.id.vp_order), 1);
        click(waiting.findViewHolderForAdapterPosition(0).itemView);

        DoTaskOrderDetailActivity detail = open(DoTaskOrderDetailActivity.class, nextStarted(main));
        // The detail screen fills in from a server answer, so the test waits for the button to
        // show before clicking it.
        clickOnceShown(detail, R.id.tv_orderModify);
        click(dialog().findViewById(R.id.tv_okGiveUp));
        // Giving up is a server round trip, so the test waits, first for the detail screen to
        // close and then for the pending list to empty.
        await(detail::isFinishing);
        await(() -> waiting.getAdapter().getItemCount() == 0);
        // With no pending order, the badge is hidden rather than showing 0.
        assertEquals(View.GONE, orders.findViewById(R.id.tv_radius).getVisibility());
        assertEquals(2, orderStatus(worker, order));
    }

    private RecyclerView list(ViewPager pages, int tab) {
        // Each page's fragment uses the shared rv_baseList id for its list.
        View child = ((FragmentPagerAdapter) pages.getAdapter()).getItem(tab).getView();
        return (RecyclerView) child.findViewById(R.id.rv_baseList);
    }
}
