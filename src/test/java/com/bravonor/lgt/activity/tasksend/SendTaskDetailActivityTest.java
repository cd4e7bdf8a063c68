/*
 * Covers the merchant's own task detail screen, with tasks set up through the merchant API and a
 * funded balance. The tests check the state text, steps, log and price breakdown, then the pause
 * and recall flow from the "more" popup. They also cover republishing a failed task as a draft,
 * and reloading the task when the screen's countdown to the offline time ends. Balances are in
 * hundredths of a yuan: 5000 is 50.00.
 */
package com.bravonor.lgt.activity.tasksend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.bravonor.lgt.R;
import com.bravonor.lgt.TaskSupport;
import com.bravonor.lgt.beanlocal.ReleaseBean;
import com.bravonor.lgt.utils.ReleaseTaskManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;

// the full task detail of the merchant's own task.
public class SendTaskDetailActivityTest extends TaskSupport {

    /**
     * Formats the local time that many seconds from now as a date-time string with seconds.
     */
    private static String inSeconds(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(new Date().getTime() + seconds * 1000));
    }

    private SendTaskDetailActivity openDetail(int taskId) {
        return open(SendTaskDetailActivity.class, new Intent().putExtra("id", taskId));
    }

    @Test
    public void pausedTaskShowsItsStepsLogAndPriceBreakdown() throws Exception {
        merchantWithBalance(5000);
        // The end time is cut to minute precision. The screen is checked for containing this
        // 16-character form.
        String end = inSeconds(3 * 86400).substring(0, 16);
        int taskId = publishTask("下载App注册", "end_time", end, "top_time_limit", "1");
        // The task is paused through the API (status 4) before the screen opens, so it loads in
        // the paused state.
        api(merchant, "/tp_task/changeTaskStatus", "id", String.valueOf(taskId), "status", "4");

        SendTaskDetailActivity detail = openDetail(taskId);
        assertEquals("暂停中", text(detail, R.id.tv_stateTask));
        assertTrue(text(detail, R.id.tv_offLineTimeTd), text(detail, R.id.tv_offLineTimeTd).contains(end));
        assertEquals(2, ((RecyclerView) detail.findViewById(R.id.rv_td)).getAdapter().getItemCount());
        click(detail, R.id.tv_orderSysList);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_orderMsgList).getVisibility());
        assertEquals("submitted, passed, paused", 3,
                ((RecyclerView) detail.findViewById(R.id.rv_operationRecord)).getAdapter().getItemCount());

        click(detail, R.id.ll_clickThree);
        String total = text(dialogView(), R.id.tv_totalPrice);
        // 10 slots at 1.00 give 10.00, a 10% deposit adds 1.00, and one top day makes up the
        // remaining 2.00, for 13.00.
        assertEquals("10 × 1.00 + 10% deposit + 1 top day", "支付总额：13.00元", total);
    }

    @Test
    public void pauseFromTheMoreMenuThenRecallThePausedTask() throws Exception {
        merchantWithBalance(5000);
        int taskId = publishTask("下载App注册");
        // One worker takes an order, which leaves one slot in progress and nine untaken.
        apply(register("13900000002", 2), taskId);
        SendTaskDetailActivity detail = openDetail(taskId);

        click(detail, R.id.ll_clickOne); // 更多
        // The "more" menu is a PopupWindow, so it is read from Robolectric's latest popup, not
        // from the dialog helpers.
        PopupWindow more = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(row((RecyclerView) more.getContentView().findViewById(R.id.rv_pop), 0)); // 暂停
        click(dialogView().findViewById(R.id.tv_okDoubleChoose));
        assertEquals(4, task(taskId).get("status").getAsInt());
        assertEquals("撤回", text(detail, R.id.tv_clickOne));

        click(detail, R.id.ll_clickOne);
        // The recall confirmation warns about the order still in progress, so its text has to
        // contain the count 1.
        assertTrue("warns of the order in progress", text(dialogView(), R.id.tv_anwerDoubleChoose).contains("1"));
        click(dialogView().findViewById(R.id.tv_okDoubleChoose));
        assertEquals(5, task(taskId).get("status").getAsInt());
        assertEquals("已撤回", text(detail, R.id.tv_stateTask));
        // 1100 was paid for 10 slots at 1.10 each including the deposit. Recalling returns 9 ×
        // 1.10 = 990 for the untaken slots, so 5000 − 1100 + 990 = 4890.
        assertEquals("9 untaken slots back: 5000 - 11.00 + 9.90", 4890, balance());
    }

    @Test
    public void failedTaskShowsTheReasonAndIsPublishedAgainAsADraft() throws Exception {
        merchantWithBalance(5000);
        int taskId = taskFailedReview();
        SendTaskDetailActivity detail = openDetail(taskId);
        assertEquals("审核失败", text(detail, R.id.tv_stateTask));

        click(detail, R.id.ll_clickThree); // 查看原因
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_orderMsgList).getVisibility());
        // The rejection reason is the second log row.
        View reason = row((RecyclerView) detail.findViewById(R.id.rv_operationRecord), 1);
        assertEquals("描述不清", text(reason, R.id.tv_statusTitleDes));

        click(detail, R.id.ll_clickOne); // 模板发布
        assertEquals(SendTaskReleaseActivity.class.getName(), nextStarted(detail).getComponent().getClassName());
        // Template publishing fills the shared ReleaseTaskManager draft before it starts the
        // release screen. The draft carries the failed task's title, price and two step items.
        ReleaseBean draft = ReleaseTaskManager.getInstance().getReleaseInfo();
        assertEquals("关注公众号", draft.getTitle());
        assertEquals(100, draft.getPrice());
        assertEquals(2, draft.getMlistReleaseBeanItem().size());
    }

    @Test
    public void countdownToTheOfflineTimeReloadsTheEndedTask() throws Exception {
        merchantWithBalance(5000);
        int taskId = publishTask("下载App注册");
        // Adding slots resets the end time to six seconds from now, which gives the screen a short
        // countdown.
        api(merchant, "/tp_task/addTaskOrderNum", "id", String.valueOf(taskId), "num", "5",
                "end_time", inSeconds(6), "pay_type", "10");

        final SendTaskDetailActivity detail = openDetail(taskId);
        assertEquals("发布中", text(detail, R.id.tv_stateTask));
        // Only the server clock moves here. The await passes only if the screen reloads the task
        // once its own countdown runs out.
        server.advanceTime(6); // the task ends on the server; the phone learns it when its countdown ends
        await(() -> "已超时".equals(text(detail, R.id.tv_stateTask)));
    }
}
