/*
 * Tests the worker's task hall. openHall stores the activity and the hall fragment's view, page()
 * reaches a tab's page through the state pager adapter, and list() finds the page's list.
 * hallOfTwoTasks publishes one task of each type from a single merchant. The tests then check what
 * each tab lists, the price sort, the category dropdown, and paging from 10 items to 11 and then
 * the no-more toast.
 */
package com.bravonor.lgt.fragment.taskdof;

import static org.junit.Assert.assertEquals;

import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bravonor.lgt.R;
import com.bravonor.lgt.TaskSupport;
import com.bravonor.lgt.activity.MainDoTaskActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;

// the task hall: its tabs, sort, category filter and paging.
public class FragmentDoTaskListTest extends TaskSupport {

    /**
     * openHall sets these fields; page() and firstTitle() read them, so openHall must be called
     * first.
     */
    private MainDoTaskActivity main;
    private View hall;

    /** The hall's first tab, with a download task (5.00 yuan) and a follow task (0.50 yuan). */
    private View hallOfTwoTasks() throws Exception {
        merchant("13900000001");
        // The type argument picks the tab: 1 appears on tab 1 and 2 on tab 2; the price is in
        // hundredths, so 500 is 5.00.
        publish("下载注册高价任务", 1, 500, PLAIN_STEPS);
        publish("关注公众号", 2, 50, PLAIN_STEPS);
        openHall();
        return page(0);
    }

    private void openHall() {
        main = open(MainDoTaskActivity.class);
        tab(main, R.id.rb_taskDoTask);
        hall = fragment(main, FragmentDoTaskList.class).getView();
    }

    private View page(int tab) {
        ViewPager pages = (ViewPager) hall.findViewById(R.id.nsvp_doTaskListFragment);
        return ((FragmentStatePagerAdapter) pages.getAdapter()).getItem(tab).getView();
    }

    private RecyclerView list(View page) {
        return (RecyclerView) page.findViewById(R.id.rv_baseList);
    }

    private String firstTitle(View page) {
        // settle() lets a re-sort or reload finish binding before row 0 is read.
        settle();
        return text(list(page).findViewHolderForAdapterPosition(0).itemView, R.id.tv_titleDotask);
    }

    @Test
    public void tabsShowHighPriceAndSimpleTasksAndPriceSortsFirst() throws Exception {
        View all = hallOfTwoTasks();
        assertEquals(2, list(all).getAdapter().getItemCount());
        // By default the follow task comes first; after the price sort, the 5.00 task does.
        assertEquals("关注公众号", firstTitle(all));
        click(all.findViewById(R.id.tv_typePrice));
        assertEquals("下载注册高价任务", firstTitle(all));

        TabLayout tabs = (TabLayout) hall.findViewById(R.id.tab_doTaskFrag);
        tabs.getTabAt(1).select();
        // Selecting a tab loads its page, so settle() is called before the page is read.
        settle();
        assertEquals(1, list(page(1)).getAdapter().getItemCount());
        assertEquals("下载注册高价任务", firstTitle(page(1)));
        tabs.getTabAt(2).select();
        settle();
        assertEquals(1, list(page(2)).getAdapter().getItemCount());
        assertEquals("关注公众号", firstTitle(page(2)));
    }

    @Test
    public void categoryChosenInTheDropdownFiltersTheList() throws Exception {
        View all = hallOfTwoTasks();
        click(all.findViewById(R.id.tv_typeDoTask));
        assertEquals(View.VISIBLE, all.findViewById(R.id.ll_type).getVisibility());
        RecyclerView types = (RecyclerView) all.findViewById(R.id.gv_typeDoTask);
        // Picking category 1 and confirming closes the dropdown and keeps only the follow task.
        click(types.findViewHolderForAdapterPosition(1).itemView);
        click(all.findViewById(R.id.tv_typeOk));
        assertEquals(View.GONE, all.findViewById(R.id.ll_type).getVisibility());
        assertEquals(1, list(all).getAdapter().getItemCount());
        assertEquals("关注公众号", firstTitle(all));
    }

    @Test
    public void loadingMoreAppendsTheNextPageUntilNoneIsLeft() throws Exception {
        // Three merchants publish 5, 5 and 1 tasks, 11 in all: the first page holds 10, one
        // load-more adds the 11th, and the next finds none.
        for (int m = 0; m < 3; m++) {
            merchant("1390000000" + m);
            for (int t = 0; t < (m < 2 ? 5 : 1); t++) {
                publish("任务" + m + t, 150, PLAIN_STEPS);
            }
        }
        openHall();
        View all = page(0);
        assertEquals(10, list(all).getAdapter().getItemCount());
        SmartRefreshLayout refresh = (SmartRefreshLayout) all.findViewById(R.id.refresh_baseList);
        refresh.autoLoadMore();
        // Waiting for the refresh state to return to None makes sure the second load-more is a
        // fresh request and not swallowed by the first.
        await(() -> list(all).getAdapter().getItemCount() == 11 && refresh.getState() == RefreshState.None);
        refresh.autoLoadMore();
        // The no-more toast is read from the app's string resource, and the list stays at 11.
        await(() -> main.getString(R.string.strNoMoreData).equals(toast()));
        assertEquals(11, list(all).getAdapter().getItemCount());
    }
}
