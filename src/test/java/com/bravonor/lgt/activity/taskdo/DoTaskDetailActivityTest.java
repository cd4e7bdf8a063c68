/*
 * Builds on TaskSupport: a merchant publishes a task, a worker signs in, and the detail screen
 * opens with the task id as the "id" extra. A tip dialog shows on open, and the price, the step
 * list and the publisher's head image are checked once it is dismissed. Applying goes through a
 * confirm dialog. On success it opens the order detail and finishes the screen. A task the worker
 * already holds is refused with a toast, and the screen stays open.
 */
package com.bravonor.lgt.activity.taskdo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.bravonor.lgt.R;
import com.bravonor.lgt.TaskSupport;
import com.bravonor.lgt.activity.SpaceActivity;
import com.bravonor.lgt.beanapi.UserInfoBean;
import com.bravonor.lgt.dialog.DialogTaskHint;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

// the task detail shows the publisher, price and steps, the tip, and applying opens the order.
public class DoTaskDetailActivityTest extends TaskSupport {

    @Test
    public void applyingConfirmedOpensTheNewOrder() throws Exception {
        merchant("13900000001");
        // PROOF_STEPS must give the three rows counted in the step list.
        int task = publish("注册拾客领奖励", 150, PROOF_STEPS);
        UserInfoBean worker = signIn("13800000002", 2);

        DoTaskDetailActivity detail = open(DoTaskDetailActivity.class, new Intent().putExtra("id", task));
        Dialog tip = dialog();
        assertTrue("tip shown", tip.isShowing());
        click(tip.findViewById(R.id.tv_okTaskHint));
        // The price is split over two views, and both are checked as shown text.
        assertEquals("+1.", text(detail, R.id.tv_titleYuan1));
        assertEquals("20", text(detail, R.id.tv_titleYuan2));
        assertEquals(3, ((RecyclerView) detail.findViewById(R.id.rv_td)).getAdapter().getItemCount());

        click(detail, R.id.iv_headTd);
        Intent space = nextStarted(detail);
        assertEquals(SpaceActivity.class.getName(), space.getComponent().getClassName());
        // The head image opens the publisher's space, passing the merchant's id as user_id.
        assertEquals(merchant.getUser_id(), space.getIntExtra("user_id", 0));

        click(detail, R.id.tv_submitDo);
        click(dialog().findViewById(R.id.tv_okDoubleChoose));
        Intent next = nextStarted(detail);
        assertEquals(DoTaskOrderDetailActivity.class.getName(), next.getComponent().getClassName());
        // The new order's id comes from the intent and is checked on the server with the worker's
        // session.
        int order = next.getIntExtra("id", 0);
        assertEquals(1, orderStatus(worker, order));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void tipTurnedOffStaysOffAndATakenTaskIsRefusedWithTheReason() throws Exception {
        merchant("13900000001");
        int task = publish("注册拾客领奖励", 150, PLAIN_STEPS);
        // The worker applies before the screen opens, so the second application is a duplicate.
        apply(signIn("13800000002", 2), task);

        DoTaskDetailActivity first = open(DoTaskDetailActivity.class, new Intent().putExtra("id", task));
        Dialog tip = dialog();
        // Turns the tip off before dismissing it, then finishes the screen and opens the same task
        // again.
        click(tip.findViewById(R.id.iv_noHint));
        click(tip.findViewById(R.id.tv_okTaskHint));
        first.finish();
        DoTaskDetailActivity again = open(DoTaskDetailActivity.class, new Intent().putExtra("id", task));
        // Any DialogTaskHint shown during the test must be the first tip; the reopened screen must
        // not show one of its own.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            assertTrue("no new tip", shown == tip || !(shown instanceof DialogTaskHint));
        }

        click(again, R.id.tv_submitDo);
        click(dialog().findViewById(R.id.tv_okDoubleChoose));
        // The duplicate is refused with a toast, nothing starts, and the screen stays open.
        assertEquals("你已领取该任务，请先完成", toast());
        assertNull(nextStarted(again));
        assertFalse(again.isFinishing());
    }
}
