/*
 * Covers the merchant's review screen for a worker's submitted order. The order is read back
 * through the merchant API, where the log is a JSON string inside "params" and the proof is the
 * top row of the on-screen log. After approving or rejecting, the confirm dialog offers the next
 * pending order on the same screen, and the tests check that what is sent belongs to that order
 * alone. A reject needs a reason; a picture is optional, as the appeal case sends none.
 */
package com.bravonor.lgt.activity.tasksend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.bravonor.lgt.R;
import com.bravonor.lgt.TaskSupport;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;

// the merchant reviews a worker's order: proof and message log, approve (then the next
// order), reject with a reason and pictures.
public class SendTaskOrderDetailNewActivityTest extends TaskSupport {

    private SendTaskOrderDetailNewActivity openOrder(int orderId) {
        return open(SendTaskOrderDetailNewActivity.class, new Intent().putExtra("id", orderId));
    }

    private JsonObject order(int orderId) throws Exception {
        return api(merchant, "/tp_task_order/taskOrderDetail", "id", String.valueOf(orderId)).getAsJsonObject("data");
    }

    /** The proof row at the top of the message log (the log is shown newest first). */
    private View proof(SendTaskOrderDetailNewActivity screen) {
        // The first row is the newest log entry, which for a submitted order is the worker's
        // proof.
        return row((RecyclerView) screen.findViewById(R.id.rv_operationRecord), 0);
    }

    @Test
    public void approveShowsProofThenOffersTheNextOrder() throws Exception {
        merchantWithBalance(5000);
        int taskId = publishTask("下载App注册");
        int first = submitProof("13900000002", taskId);
        // A second submitted order is needed so "review the next order" has something to load.
        submitProof("13900000003", taskId);

        SendTaskOrderDetailNewActivity screen = openOrder(first);
        assertEquals("待审核", text(screen, R.id.tv_orderState));
        assertEquals("applied, submitted", 2, ((RecyclerView) screen.findViewById(R.id.rv_operationRecord)).getAdapter().getItemCount());
        // The proof text is the worker's submission text for the first order.
        assertEquals("已注册 13900000002", text(proof(screen), R.id.tv_statusTitleDes));
        assertEquals(1, ((GridView) proof(screen).findViewById(R.id.gv_operationRecord)).getAdapter().getCount());

        click(screen, R.id.ll_orderPass);
        click(dialogView().findViewById(R.id.tv_okDoubleChoose));
        // Approving sets the order to status 5 on the server.
        assertEquals(5, order(first).get("status").getAsInt());
        // After approval the same dialog helper now shows a follow-up whose OK button reads
        // "审核下一单", and pressing it loads the next order in place.
        assertEquals("审核下一单", text(dialogView(), R.id.tv_okDoubleChoose));
        click(dialogView().findViewById(R.id.tv_okDoubleChoose));
        assertEquals("the next order", "已注册 13900000003", text(proof(screen), R.id.tv_statusTitleDes));
    }

    @Test
    public void rejectNeedsAReasonAndSendsItWithAPicture() throws Exception {
        merchantWithBalance(5000);
        int orderId = submitProof("13900000002", publishTask("下载App注册"));
        SendTaskOrderDetailNewActivity screen = openOrder(orderId);

        click(screen, R.id.tv_orderRefuse);
        View reject = dialogView();
        click(reject.findViewById(R.id.tv_addPicThreePic));
        // The reject dialog refuses an empty reason before it asks for confirmation.
        assertEquals("请输入驳回原因", toast());
        ((EditText) reject.findViewById(R.id.et_stepDesHintThreePic)).setText("截图不符");

        // Row 0 of the picture grid is the add tile, which opens the picker.
        click(row((RecyclerView) reject.findViewById(R.id.rv_imagepakerThreePic), 0)); // the add tile
        pickPicture(screen);
        click(reject.findViewById(R.id.tv_addPicThreePic));
        assertEquals("确定驳回该订单吗？", text(dialogView(), R.id.tv_questionDoubleChoose));
        click(dialogView().findViewById(R.id.tv_okDoubleChoose));

        JsonObject order = order(orderId);
        assertEquals(6, order.get("status").getAsInt());
        String log = order.get("params").getAsString();
        // The rejection log entry has to carry the typed reason and a picture object with an id.
        // The substring is matched because the rest of the entry is not fixed.
        assertTrue(log, log.contains("\"title\":\"审核驳回\",\"message\":\"截图不符\",\"image\":[{\"id\""));
        // After a reject with no next order the screen closes.
        assertTrue("back to the list", screen.isFinishing());
    }

    /** Rejects the order on screen with the reason and one picked picture. */
    private void rejectWithAPicture(SendTaskOrderDetailNewActivity screen, String reason) throws Exception {
        click(screen, R.id.tv_orderRefuse);
        View reject = dialogView();
        ((EditText) reject.findViewById(R.id.et_stepDesHintThreePic)).setText(reason);
        click(row((RecyclerView) reject.findViewById(R.id.rv_imagepakerThreePic), 0)); // the add tile
        pickPicture(screen);
        click(reject.findViewById(R.id.tv_addPicThreePic));
        // Two dialogs follow in turn: the reason dialog's add button opens the confirmation, and
        // its OK sends the rejection.
        click(dialogView().findViewById(R.id.tv_okDoubleChoose));
    }

    @Test
    public void theNextOrderIsRejectedWithOnlyItsOwnPicture() throws Exception {
        merchantWithBalance(5000);
        int taskId = publishTask("下载App注册");
        int first = submitProof("13900000002", taskId);
        int second = submitProof("13900000003", taskId);
        SendTaskOrderDetailNewActivity screen = openOrder(first);
        rejectWithAPicture(screen, "截图不符");
        // This OK belongs to the dialog shown after the first rejection and loads the second order
        // in place.
        click(dialogView().findViewById(R.id.tv_okDoubleChoose)); // 审核下一单
        rejectWithAPicture(screen, "截图模糊");

        JsonArray log = JsonParser.parseString(order(second).get("params").getAsString()).getAsJsonObject().getAsJsonArray("time_step");
        JsonObject rejected = log.get(log.size() - 1).getAsJsonObject();
        assertEquals("截图模糊", rejected.get("message").getAsString());
        // Exactly one image on the second order's entry means the first rejection's picture did
        // not carry over into the next reject dialog.
        assertEquals(1, rejected.getAsJsonArray("image").size());
    }

    @Test
    public void appealIsRejectedWithoutPictures() throws Exception {
        merchantWithBalance(5000);
        int orderId = submitProof("13900000002", publishTask("下载App注册"));
        api(merchant, "/tp_task_order/changeOrderStatus", "id", String.valueOf(orderId), "status", "6", "message", "截图不符");
        // Rejecting (status 6) and then appealing as the worker (status 8) puts the order in the
        // appeal-review state before the screen opens.
        api(worker, "/tr_task_order/changeOrderStatus", "id", String.valueOf(orderId), "status", "8", "message", "已重新截图");
        SendTaskOrderDetailNewActivity screen = openOrder(orderId);
        assertEquals("申诉待审核", text(screen, R.id.tv_orderState));

        click(screen, R.id.tv_orderRefuse);
        View reject = dialogView();
        // For an appeal the reject dialog adds a hint that the worker can then ask the platform to
        // step in.
        assertEquals("驳回申诉后做单者可申请平台介入", text(reject, R.id.tv_statusHint));
        ((EditText) reject.findViewById(R.id.et_stepDesHintThreePic)).setText("仍不符合");
        click(reject.findViewById(R.id.tv_addPicThreePic));
        click(dialogView().findViewById(R.id.tv_okDoubleChoose));

        JsonObject order = order(orderId);
        assertEquals(10, order.get("status").getAsInt());
        // An appeal rejection sent with no picture gives status 10 and an empty image array in its
        // log entry.
        assertTrue(order.get("params").getAsString().contains("\"title\":\"申诉驳回\",\"message\":\"仍不符合\",\"image\":[]"));
    }
}
