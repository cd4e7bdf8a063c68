package com.bravonor.lgt.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.bravonor.lgt.R;
import com.bravonor.lgt.TaskSupport;
import com.bravonor.lgt.activity.tasksend.SendTaskDetailActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

// the payment chooser offers points for recommend days; with too few, the balance pays (paying with
// points: SendTaskReleaseManagerDetailActivityTest).
public class DialogReleasePayTest extends TaskSupport {

    private int task;

    /** A merchant with a running task and the points of the given number of reward videos. */
    private void runningTaskAndVideos(int videos) throws Exception {
        merchant = signIn("13800000041", 1);
        recharge(merchant, 5000);
        task = postTask(merchant);
        watchRewardVideos(videos);
    }

    /** Opens the task, asks for one recommended day and goes on to the payment chooser. */
    private Dialog chooserForOneDay(SendTaskDetailActivity detail) {
        click(detail, R.id.ll_clickTwo);
        Dialog days = dialog();
        ((EditText) days.findViewById(R.id.et_addToDays)).setText("1");
        click(days.findViewById(R.id.tv_nextStep));
        Dialog pay = dialog();
        assertTrue(pay instanceof DialogReleasePay);
        assertEquals(View.VISIBLE, pay.findViewById(R.id.rl_payIntegral).getVisibility());
        return pay;
    }

    @Test
    public void tooFewPointsKeepTheBalance() throws Exception {
        runningTaskAndVideos(9);
        SendTaskDetailActivity detail = open(SendTaskDetailActivity.class, new Intent().putExtra("id", task));
        Dialog pay = chooserForOneDay(detail);
        click(pay.findViewById(R.id.iv_payIntegral));
        assertEquals("积分不足", toast());
        click(pay.findViewById(R.id.tv_payComfire));
        JsonObject user = api(merchant, "/user/index").getAsJsonObject("data");
        assertEquals(90, user.get("integral").getAsInt());
        assertEquals("paid from the balance", 5000 - 1100 - 200, user.get("amount").getAsInt());
    }
}
