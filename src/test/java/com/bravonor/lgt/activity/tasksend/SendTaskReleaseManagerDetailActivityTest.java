/*
 * Publishes a task through the API, opens its summary screen by id, and drives each action the
 * merchant has there. These are pause and resume, recall with a reason, adding slots and offline
 * time, buying top days with points or WeChat, and publishing again from a recalled task. Results
 * are read back from the server's task record and from the merchant's balance in cents. Most tests
 * start from merchantWithBalance(5000), and every publication takes 1100, so the expected balances
 * start from 3900.
 */
package com.bravonor.lgt.activity.tasksend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.bravonor.lgt.R;
import com.bravonor.lgt.TaskSupport;
import com.bravonor.lgt.activity.PaySuccessActivity;
import com.bravonor.lgt.beanlocal.ReleaseBean;
import com.bravonor.lgt.utils.ReleaseTaskManager;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;

// the task summary of a published task and what the merchant does from it.
public class SendTaskReleaseManagerDetailActivityTest extends TaskSupport {

    private SendTaskReleaseManagerDetailActivity openSummary(int taskId) {
        // The summary screen gets the task id as the int extra "id".
        return open(SendTaskReleaseManagerDetailActivity.class, new Intent().putExtra("id", taskId));
    }

    private void confirm() {
        // Confirms the two-choice dialog that pause, resume and the other actions here share.
        click(dialogView().findViewById(R.id.tv_okDoubleChoose));
    }

    @Test
    public void summaryShowsBannerCountsAndLinks() throws Exception {
        merchantWithBalance(5000);
        int taskId = publishTask("下载App注册");
        submitProof("13900000002", taskId);
        // One worker has submitted proof and another has only applied; both count as in progress,
        // but only the proof waits for review.
        apply(register("13900000003", 2), taskId);

        SendTaskReleaseManagerDetailActivity summary = openSummary(taskId);
        ViewGroup banner = summary.findViewById(R.id.banner_taskManager);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // The banner's first child is a ViewPager, and its adapter holds one page.
        assertEquals("one type-4 banner", 1, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());
        assertEquals("发布中", text(summary, R.id.tv_taskState));
        assertEquals("10", text(summary, R.id.tv_totalCount));
        assertEquals("taken, not yet approved", "2", text(summary, R.id.tv_ingCount));
        assertEquals("有1个订单待审核", text(summary, R.id.tv_taskRecordHint));

        click(summary, R.id.tv_lookTaskDetail);
        Intent full = nextStarted(summary);
        assertEquals(SendTaskDetailActivity.class.getName(), full.getComponent().getClassName());
        // The full detail screen and the order list both receive the same task id.
        assertEquals(taskId, full.getIntExtra("id", 0));
        click(summary, R.id.tv_taskRecordHint);
        Intent orders = nextStarted(summary);
        assertEquals(SendTaskOrderListActivity.class.getName(), orders.getComponent().getClassName());
        assertEquals(taskId, orders.getIntExtra("id", 0));
    }

    @Test
    public void pauseAndResume() throws Exception {
        merchantWithBalance(5000);
        int taskId = publishTask("下载App注册");
        SendTaskReleaseManagerDetailActivity summary = openSummary(taskId);

        // One button pauses a running task and resumes a paused one; on the server, status 4 means
        // paused and 3 means running.
        click(summary, R.id.tv_multifOperation);
        confirm();
        assertEquals(4, task(taskId).get("status").getAsInt());
        assertEquals("暂停中", text(summary, R.id.tv_taskState));
        assertEquals("继续", text(summary, R.id.tv_multifOperation));

        click(summary, R.id.tv_multifOperation);
        confirm();
        assertEquals(3, task(taskId).get("status").getAsInt());
        assertEquals("发布中", text(summary, R.id.tv_taskState));
    }

    @Test
    public void recallWithAReasonToRedoRefundsTheUntakenSlots() throws Exception {
        merchantWithBalance(5000);
        int taskId = publishTask("下载App注册");
        SendTaskReleaseManagerDetailActivity summary = openSummary(taskId);

        click(summary, R.id.tv_recallTask);
        View recall = dialogView();
        assertEquals("剩余10份（共10份）未领取的任务费用将退回余额", text(recall, R.id.tv_recallCount));
        // Reason row 1 is 不再需要推广, and ll_recallImmediately chooses recall and republish; both end
        // up in params as the recall step's message and title.
        click(row((RecyclerView) recall.findViewById(R.id.rv_recallReason), 1));
        click(recall.findViewById(R.id.ll_recallImmediately));
        click(recall.findViewById(R.id.tv_okRecall));

        JsonObject task = task(taskId);
        assertEquals(5, task.get("status").getAsInt());
        assertTrue(task.get("params").getAsString(), task.get("params").getAsString()
                .contains("\"title\":\"任务已撤回（撤回并重新发布）\",\"message\":\"不再需要推广\""));
        // The whole 11.00 comes back, and the recalled task shows no order in progress.
        assertEquals("all 11.00 back", 5000, balance());
        assertEquals("已撤回", text(summary, R.id.tv_taskState));
        assertEquals("no order in progress", "0", text(summary, R.id.tv_ingCount));
    }

    @Test
    public void addQuantityAndOfflineTimePaidFromBalance() throws Exception {
        merchantWithBalance(5000);
        int taskId = publishTask("下载App注册");
        SendTaskReleaseManagerDetailActivity summary = openSummary(taskId);

        click(summary, R.id.tv_zhuiAddTask);
        View add = dialogView();
        ((EditText) add.findViewById(R.id.et_addToCount)).setText("5");
        // 5 × 1.10 = 5.50, the same per-slot cost as the 11.00 paid for the first ten slots.
        assertEquals("合计：￥5.50", text(add, R.id.tv_addToTotal));
        pickOffline(add.findViewById(R.id.tv_offlinDate), 1);
        String end = text(add, R.id.tv_offlinDate);
        click(add.findViewById(R.id.tv_nextStep));
        click(dialogView().findViewById(R.id.tv_payComfire));

        Intent paid = nextStarted(summary);
        assertEquals(PaySuccessActivity.class.getName(), paid.getComponent().getClassName());
        JsonObject task = task(taskId);
        assertEquals(15, task.get("total_count").getAsInt());
        // The picker shows minutes, and the server stores seconds, hence the appended ":00".
        assertEquals(end + ":00", task.get("end_time").getAsString());
        // 5000 − 1100 − 550 = 3350 cents.
        assertEquals("5000 - 11.00 - 5.50", 3350, balance());
        PaySuccessActivity success = open(PaySuccessActivity.class, paid);
        click(success, R.id.tv_comfirmSuccess);
        Intent back = nextStarted(success);
        assertEquals("back to the summary", SendTaskReleaseManagerDetailActivity.class.getName(), back.getComponent().getClassName());
        assertEquals(taskId, back.getIntExtra("id", 0));
    }

    @Test
    public void recommendedDaysPaidWithPoints() throws Exception {
        merchantWithBalance(5000);
        int taskId = publishTask("下载App注册");
        // Twenty reward videos earn the points spent below.
        watchRewardVideos(20);
        SendTaskReleaseManagerDetailActivity summary = openSummary(taskId);

        click(summary, R.id.tv_recommended);
        View days = dialogView();
        ((EditText) days.findViewById(R.id.et_addToDays)).setText("2");
        // 2 days at 2.00 each.
        assertEquals("需支付：￥4.00", text(days, R.id.tv_payTuijian));
        click(days.findViewById(R.id.tv_nextStep));
        View pay = dialogView();
        // iv_payIntegral switches the payment to points, so the balance stays at 5000 − 1100.
        click(pay.findViewById(R.id.iv_payIntegral));
        click(pay.findViewById(R.id.tv_payComfire));

        assertEquals(PaySuccessActivity.class.getName(), nextStarted(summary).getComponent().getClassName());
        assertEquals(2, task(taskId).get("top_time_limit").getAsInt());
        assertEquals("balance untouched", 3900, balance());
    }

    @Test
    public void recommendedDaysByWeChatTakeEffectOncePaid() throws Exception {
        // 1100 cents is exactly what publishing costs, leaving 0, so even one day must go to
        // WeChat.
        merchantWithBalance(1100); // all spent on publishing
        int taskId = publishTask("下载App注册");
        SendTaskReleaseManagerDetailActivity summary = openSummary(taskId);

        click(summary, R.id.tv_recommended);
        ((EditText) dialogView().findViewById(R.id.et_addToDays)).setText("1");
        click(dialogView().findViewById(R.id.tv_nextStep));
        click(dialogView().findViewById(R.id.tv_payComfire)); // WeChat: the balance is short
        assertEquals("no WeChat on this phone", "微信支付调起失败", toast());
        assertEquals(0, task(taskId).get("top_time_limit").getAsInt());

        // Only paying the server's order applies the day.
        server.markPaid(server.lastPayOrderId());
        assertEquals(1, task(taskId).get("top_time_limit").getAsInt());
    }

    @Test
    public void addAndRecommendRefuseWhatTheRulesForbid() throws Exception {
        merchantWithBalance(5000);
        // The offline time is three days ahead, in the API's minute format, so 4 top days overrun
        // it while 2 fit.
        String end = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(new Date().getTime() + 3 * 86400000L));
        int taskId = publishTask("下载App注册", "end_time", end);
        SendTaskReleaseManagerDetailActivity summary = openSummary(taskId);

        click(summary, R.id.tv_zhuiAddTask);
        ((EditText) dialogView().findViewById(R.id.et_addToCount)).setText("3");
        click(dialogView().findViewById(R.id.tv_nextStep));
        // 3 is below the minimum of 5 added slots.
        assertEquals("追加数量不能少于5份", toast());
        dialog().dismiss();

        click(summary, R.id.tv_recommended);
        View days = dialogView();
        ((EditText) days.findViewById(R.id.et_addToDays)).setText("4");
        click(days.findViewById(R.id.tv_nextStep));
        assertEquals("推荐天数超出了任务下线时间", toast());
        ((EditText) days.findViewById(R.id.et_addToDays)).setText("2");
        click(days.findViewById(R.id.tv_nextStep));
        click(dialogView().findViewById(R.id.iv_payIntegral));
        assertEquals("200 points needed, none held", "积分不足", toast());
        // Neither refused action changed the task.
        assertEquals(10, task(taskId).get("total_count").getAsInt());
        assertEquals(0, task(taskId).get("top_time_limit").getAsInt());
    }

    @Test
    public void recalledTaskIsPublishedAgainFromItsDraft() throws Exception {
        merchantWithBalance(5000);
        int taskId = publishTask("下载App注册");
        // Recalled directly through the API with status 5, skipping the dialog.
        api(merchant, "/tp_task/changeTaskStatus", "id", String.valueOf(taskId), "status", "5", "message", "预算调整");
        SendTaskReleaseManagerDetailActivity summary = openSummary(taskId);

        assertEquals("模板发布", text(summary, R.id.tv_multifOperation));
        click(summary, R.id.tv_multifOperation);
        assertEquals(SendTaskReleaseActivity.class.getName(), nextStarted(summary).getComponent().getClassName());
        // The draft is filled into the ReleaseTaskManager singleton before the form starts, with
        // the task's title and both of its step entries.
        ReleaseBean draft = ReleaseTaskManager.getInstance().getReleaseInfo();
        assertEquals("下载App注册", draft.getTitle());
        assertEquals(2, draft.getMlistReleaseBeanItem().size());
        assertTrue(summary.isFinishing());
    }
}
