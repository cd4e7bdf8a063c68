/*
 * Drives FragmentDoTaskHome inside MainDoTaskActivity against tasks published on the test server.
 * openHome fills the main, home and list fields that the helpers and tests read. row() scrolls the
 * list so the wanted holder is bound before it is touched. Row 0 is the top block with the ticker
 * and the shortcuts, task rows follow, and the last row is a footer that switches the main pager.
 */
package com.bravonor.lgt.fragment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;

import com.bravonor.lgt.R;
import com.bravonor.lgt.TaskSupport;
import com.bravonor.lgt.activity.MainDoTaskActivity;
import com.bravonor.lgt.activity.WebWannengActivity;
import com.bravonor.lgt.activity.taskdo.DoTaskDetailActivity;
import com.bravonor.lgt.activity.taskdo.SearchActivity;
import com.bravonor.lgt.global.SpfKey;
import com.bravonor.lgt.utils.Spf;
import com.bravonor.lgt.view.VerticalLeftTextview;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

// the worker's home feed, its ticker and the retry after a failed load; the random task from the home shortcut.
public class FragmentDoTaskHomeTest extends TaskSupport {

    /**
     * Set by openHome; comingBackReloadsTheFirstPage sets only list, taken from its own
     * controller.
     */
    private MainDoTaskActivity main;
    private View home;
    private RecyclerView list;

    private void openHome() {
        main = open(MainDoTaskActivity.class);
        home = fragment(main, FragmentDoTaskHome.class).getView();
        list = (RecyclerView) home.findViewById(R.id.rv_baseList);
    }

    /** The home, once it lists the merchant's one task; the task's id. */
    private int homeWithATask() throws Exception {
        merchant("13900000001");
        int task = publish("注册拾客领奖励", 150, PLAIN_STEPS);
        openHome();
        // With one task the adapter holds three items: the top block, the task and the footer.
        await(() -> list.getAdapter().getItemCount() == 3);
        return task;
    }

    /**
     * Scrolling and then settling lets the list bind the holder, because
     * findViewHolderForAdapterPosition returns null for a position that is not laid out.
     */
    private View row(int position) {
        list.scrollToPosition(position);
        settle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void homeListsTheTopBlockTheTasksAndTheFooter() throws Exception {
        int task = homeWithATask();
        assertEquals(View.VISIBLE, home.findViewById(R.id.iv_adHome).getVisibility());

        View taskRow = row(1);
        assertEquals("注册拾客领奖励", text(taskRow, R.id.tv_titleDotask));
        assertEquals("1.20", text(taskRow, R.id.tv_priceDotask));
        waitOutTapGuard();
        click(taskRow);
        Intent next = nextStarted(main);
        assertEquals(DoTaskDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(task, next.getIntExtra("id", 0));

        // Row 2, the footer, switches the main pager to page 1 instead of starting a screen.
        click(row(2));
        assertEquals(1, ((ViewPager) main.findViewById(R.id.vp_mainDoTask)).getCurrentItem());
    }

    @Test
    public void comingBackReloadsTheFirstPage() throws Exception {
        buyVip(merchant("13900000001"), 1);
        for (int i = 0; i < 11; i++) {
            publish("注册拾客领奖励", 150, PLAIN_STEPS);
        }
        // The activity is built through a controller so the test can pause and resume it by hand.
        ActivityController<MainDoTaskActivity> screen = Robolectric.buildActivity(MainDoTaskActivity.class).setup();
        list = (RecyclerView) fragment(screen.get(), FragmentDoTaskHome.class).getView().findViewById(R.id.rv_baseList);
        // The first load shows 12 items, and after pause and resume the count must still be 12, so
        // resuming replaces the first page instead of adding to it.
        await(() -> list.getAdapter().getItemCount() == 12);
        screen.pause().resume();
        settle();
        assertEquals(12, list.getAdapter().getItemCount());
        // The lifecycle of the activity built here is driven to its end.
        screen.pause().stop().destroy();
    }

    // A failed load's retry reloads the top while the ticker runs on with its items; a tap opens
    // the task it shows.
    @Test
    public void tickerTapAfterARetryOpensTheShownTask() throws Exception {
        merchant("13900000001");
        int shown = publish("注册拾客领奖励", 150, PLAIN_STEPS);
        // The first task gets its order before the home opens, while the newer one gets its order
        // only after, so the ticker's items from opening include only the first.
        api(merchant, "/tp_task_order/changeOrderStatus", "id", String.valueOf(submitProof("13800000003", shown)), "status", "5");
        openHome();
        int newer = publish("关注公众号", 150, PLAIN_STEPS);
        api(merchant, "/tp_task_order/changeOrderStatus", "id", String.valueOf(submitProof("13800000004", newer)), "status", "5");
        // Port 1 on localhost refuses connections, so the refresh fails and the retry view
        // appears.
        Spf.putStringSpf(SpfKey.HOST, "http://127.0.0.1:1"); // the network is down
        fragment(main, FragmentDoTaskHome.class).onRefresh(null);
        await(() -> home.findViewById(R.id.tv_noDataNext).isShown());
        // The host is restored before retry is tapped, so the retry's load succeeds.
        Spf.putStringSpf(SpfKey.HOST, server.baseUrl());
        waitOutTapGuard();
        click(home.findViewById(R.id.tv_noDataNext));
        // The ticker keeps the items it had at open, so its current view is still the first task
        // and not the newer one.
        click(((VerticalLeftTextview) row(0).findViewById(R.id.vTv_broadcastList)).getCurrentView());
        assertEquals(shown, nextStarted(main).getIntExtra("id", 0));
    }

    @Test
    public void titleBarAndBottomAdOpenSearchServiceAndSignIn() {
        openHome();
        waitOutTapGuard();
        click(home.findViewById(R.id.ll_search));
        assertEquals(SearchActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        waitOutTapGuard();
        click(home.findViewById(R.id.ll_seviceMsgNum));
        Intent service = nextStarted(main);
        assertEquals(WebWannengActivity.class.getName(), service.getComponent().getClassName());
        assertEquals(server.baseUrl() + "/m/online/index", service.getStringExtra("url"));
        waitOutTapGuard();
        click(home.findViewById(R.id.tv_sign));
        Intent sign = nextStarted(main);
        assertEquals(WebWannengActivity.class.getName(), sign.getComponent().getClassName());
        // Only the path of the sign-in page is compared, so any host or query on the URL is
        // ignored; the bottom ad must match the full server URL.
        assertEquals("/m/activity2020102101/index", Uri.parse(sign.getStringExtra("url")).getPath());
        waitOutTapGuard();
        click(home.findViewById(R.id.iv_adHome));
        Intent ad = nextStarted(main);
        assertEquals(WebWannengActivity.class.getName(), ad.getComponent().getClassName());
        assertEquals(server.baseUrl() + "/m/activity2020102101/index", ad.getStringExtra("url"));
    }

    @Test
    public void randomShortcutOpensARecruitingTask() throws Exception {
        int task = homeWithATask();
        GridView shortcuts = (GridView) row(0).findViewById(R.id.gv_itemJump);
        waitOutTapGuard();
        // Position 2 in the shortcut grid is the random-task entry, and with one task published it
        // must open that task.
        shortcuts.performItemClick(shortcuts.getChildAt(2), 2, 2);
        settle();
        Intent next = nextStarted(main);
        assertEquals(DoTaskDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(task, next.getIntExtra("id", 0));
    }
}
