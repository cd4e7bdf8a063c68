/*
 * Drives the worker-side order detail screen against a test server and checks each order state the
 * screen can show. Every test takes an order through the worker and merchant APIs, opens the
 * screen with that order id, works the buttons and dialogs, and then reads the order back from the
 * server. The screen is opened only after the server-side state is set, because it loads the order
 * when it opens. A repeated check is that the screen finishes once an action succeeds, and only
 * then is the new status and last log row read.
 */
package com.bravonor.lgt.activity.taskdo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.EditText;

import com.bravonor.lgt.R;
import com.bravonor.lgt.TaskSupport;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;

// the worker's order detail: status and tabs, proof, giving up, appeal and re-applying.
public class DoTaskOrderDetailActivityTest extends TaskSupport {

    /**
     * The activity gets the order through the "id" extra; each test opens a fresh instance after
     * setting up the order.
     */
    private DoTaskOrderDetailActivity openOrder(int order) {
        return open(DoTaskOrderDetailActivity.class, new Intent().putExtra("id", order));
    }

    /** The order's last log row on the server. */
    private JsonObject lastLog(int order) throws Exception {
        // The log is fetched with the worker's session. It sits as a JSON string inside "params",
        // so it is parsed a second time to reach the "time_step" array.
        JsonObject data = api(worker, "/tr_task_order/taskOrderDetail", "id", String.valueOf(order)).getAsJsonObject("data");
        JsonArray log = JsonParser.parseString(data.get("params").getAsString()).getAsJsonObject().getAsJsonArray("time_step");
        // The newest entry is the last array element. An empty log would make this index -1 and
        // throw.
        return log.get(log.size() - 1).getAsJsonObject();
    }

    /** The worker submits the order and the merchant rejects it. */
    private void submittedAndRejected(int order) throws Exception {
        api(worker, "/tr_task_order/changeOrderStatus", "id", String.valueOf(order), "status", "4", "message", "");
        // A rejection needs a submitted order first, so the worker's status 4 call must come
        // before the merchant's status 6 call.
        api(merchant, "/tp_task_order/changeOrderStatus", "id", String.valueOf(order), "status", "6", "message", "截图不对");
    }

    @Test
    public void takenOrderShowsItsStatusCountdownAndMessageLog() throws Exception {
        int order = takenOrder(PLAIN_STEPS);

        DoTaskOrderDetailActivity detail = openOrder(order);
        assertEquals(Html.fromHtml(detail.getString(R.string.strORDER_TYPE_DO_WAIT_1)).toString(), text(detail, R.id.tv_orderState));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_orderDetail).getVisibility());
        // The give-up button shows later than the state text, so the test waits for it rather than
        // asserting at once.
        await(() -> detail.findViewById(R.id.tv_orderModify).getVisibility() == View.VISIBLE);
        // Only the leading digits of the countdown are matched, because seconds pass while the
        // test runs. Another test here shows 1801 seconds is enough to expire a new order.
        assertTrue(text(detail, R.id.tv_orderPass), text(detail, R.id.tv_orderPass).contains("0天 00:2"));

        click(detail, R.id.tv_orderSysList);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_orderMsgList).getVisibility());
        // A freshly taken order has exactly one log row.
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.rv_operationRecord)).getAdapter().getItemCount());
    }

    @Test
    public void failedOrderShowsWhyInTheMessageLog() throws Exception {
        int order = takenOrder(PLAIN_STEPS);
        submittedAndRejected(order);
        // 86401 seconds is one day plus one second after the rejection, which the expected FAIL_7
        // state text relies on.
        server.advanceTime(86401);

        DoTaskOrderDetailActivity detail = openOrder(order);
        assertEquals(Html.fromHtml(detail.getString(R.string.strORDER_TYPE_DO_FAIL_7)).toString(), text(detail, R.id.tv_orderState));
        click(detail, R.id.tv_orderDetail);
        assertEquals(View.GONE, detail.findViewById(R.id.ll_orderMsgList).getVisibility());
        // In this state the pass button becomes a "look at the reason" link that opens the log,
        // not a submit button.
        assertEquals(detail.getString(R.string.strLookReason), text(detail, R.id.tv_orderPass));
        click(detail, R.id.tv_orderPass);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_orderMsgList).getVisibility());
        // This log holds four rows, where the freshly taken order above holds one.
        assertEquals(4, ((RecyclerView) detail.findViewById(R.id.rv_operationRecord)).getAdapter().getItemCount());
    }

    @Test
    public void proofNeedsThePictureThenUploadsItAndSubmits() throws Exception {
        int order = takenOrder(PROOF_STEPS);

        DoTaskOrderDetailActivity detail = openOrder(order);
        // Submitting before any picture is chosen is refused, and the toast names the picture step
        // that is missing.
        clickOnceShown(detail, R.id.tv_orderPass);
        assertEquals(detail.getString(R.string.strChoosePicDes, "注册截图"), toast());

        RecyclerView steps = (RecyclerView) detail.findViewById(R.id.rv_td);
        // Row 1 of the step list is the picture step and row 2 is the text-input step. The first
        // child of its picker is the tile that opens the picker.
        RecyclerView cell = (RecyclerView) steps.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rv_imagepakerSubmit);
        click(cell.getChildAt(0));
        pickPicture(detail);
        click(detail, R.id.tv_orderPass);
        // With the picture in place, the empty text field is the next thing refused.
        assertEquals(detail.getString(R.string.strCollectHint), toast());

        ((EditText) steps.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.et_inputColletMsg)).setText("13800000002");
        // The text typed into row 2 becomes the message of the new log entry, and the picture
        // becomes its one image.
        click(detail, R.id.tv_orderPass);
        // The submit has to be confirmed in a second dialog before anything is sent.
        click(dialog().findViewById(R.id.tv_okDoubleChoose));
        await(detail::isFinishing);
        assertEquals(4, orderStatus(worker, order));
        assertEquals("13800000002", lastLog(order).get("message").getAsString());
        assertEquals(1, lastLog(order).getAsJsonArray("image").size());
    }

    @Test
    public void givingUpSendsTheChosenReason() throws Exception {
        int order = takenOrder(PLAIN_STEPS);

        DoTaskOrderDetailActivity detail = openOrder(order);
        clickOnceShown(detail, R.id.tv_orderModify);
        RecyclerView reasons = (RecyclerView) dialog().findViewById(R.id.rv_giveUpOrder);
        // The second reason row is chosen, and its text comes back as the log message.
        click(reasons.getChildAt(1));
        click(dialog().findViewById(R.id.tv_okGiveUp));
        await(detail::isFinishing);
        // Giving up moves the order to status 2.
        assertEquals(2, orderStatus(worker, order));
        assertEquals("步骤看不懂", lastLog(order).get("message").getAsString());
    }

    @Test
    public void rejectedOrderIsAppealedWithAPictureThenTakenToThePlatform() throws Exception {
        int order = takenOrder(PLAIN_STEPS);
        submittedAndRejected(order);

        DoTaskOrderDetailActivity detail = openOrder(order);
        clickOnceShown(detail, R.id.tv_orderPass);
        RecyclerView pictures = (RecyclerView) dialog().findViewById(R.id.rv_imagepakerThreePic);
        // The appeal dialog is held in a variable so later steps act on it, not on whatever
        // dialog() returns after the picture is picked.
        Dialog appeal = dialog();
        click(pictures.getChildAt(0));
        pickPicture(detail);
        ((EditText) appeal.findViewById(R.id.et_stepDesHintThreePic)).setText("已按要求完成");
        click(appeal.findViewById(R.id.tv_addPicThreePic));
        click(dialog().findViewById(R.id.tv_okDoubleChoose));
        await(detail::isFinishing);
        // After the appeal the order is at status 8, and its last log entry has the one picked
        // picture.
        assertEquals(8, orderStatus(worker, order));
        assertEquals(1, lastLog(order).getAsJsonArray("image").size());

        // The merchant turns down the appeal with status 10. This makes the pass button offer
        // platform intervention on a freshly opened screen.
        api(merchant, "/tp_task_order/changeOrderStatus", "id", String.valueOf(order), "status", "10", "message", "仍然不对");
        DoTaskOrderDetailActivity again = openOrder(order);
        clickOnceShown(again, R.id.tv_orderPass);
        Dialog intervene = dialog();
        // The intervention is sent with no picture, but an empty reason is refused with a toast.
        click(intervene.findViewById(R.id.tv_addPicThreePic));
        assertEquals(again.getString(R.string.strInputReasonJieRu), toast());
        ((EditText) intervene.findViewById(R.id.et_stepDesHintThreePic)).setText("请平台核实");
        click(intervene.findViewById(R.id.tv_addPicThreePic));
        click(dialog().findViewById(R.id.tv_okDoubleChoose));
        await(again::isFinishing);
        // Status 12 is where the order lands once the platform is asked to step in.
        assertEquals(12, orderStatus(worker, order));
        assertEquals("请平台核实", lastLog(order).get("message").getAsString());
    }

    @Test
    public void expiredOrderIsTakenAgainAsANewOrder() throws Exception {
        int order = takenOrder(PLAIN_STEPS);
        // 1801 seconds passes the 1800-second window, so the taken order has expired by the time
        // the screen opens.
        server.advanceTime(1801);

        DoTaskOrderDetailActivity detail = openOrder(order);
        assertEquals(Html.fromHtml(detail.getString(R.string.strORDER_TYPE_DO_FAIL_3)).toString(), text(detail, R.id.tv_orderState));
        assertEquals(detail.getString(R.string.strReapply), text(detail, R.id.tv_orderPass));
        click(detail, R.id.tv_orderPass);
        click(dialog().findViewById(R.id.tv_okDoubleChoose));
        // Re-applying starts a new detail screen for a new order and does not reuse the expired
        // one.
        Intent next = nextStarted(detail);
        assertEquals(DoTaskOrderDetailActivity.class.getName(), next.getComponent().getClassName());
        int again = next.getIntExtra("id", 0);
        assertTrue(again != order);
        // The new order starts again at status 1.
        assertEquals(1, orderStatus(worker, again));
    }
}
