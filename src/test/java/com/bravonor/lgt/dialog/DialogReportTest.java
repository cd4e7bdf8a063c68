/*
 * Follows a worker from a task's detail page through its menu into DialogReport. The test checks
 * that a report type is required, fills in a type, text and one picture, confirms, and reads the
 * task back to see its complaint count rise to 1.
 */
package com.bravonor.lgt.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.bravonor.lgt.R;
import com.bravonor.lgt.TaskSupport;
import com.bravonor.lgt.activity.taskdo.DoTaskDetailActivity;

import org.junit.Test;

// a worker reports a task: type, text and a picture.
public class DialogReportTest extends TaskSupport {

    @Test
    public void reportsATaskWithTypeTextAndAPicture() throws Exception {
        merchant = register("13800000131", 1);
        recharge(merchant, 2000);
        int taskId = postTask(merchant);
        // The worker signs in after the merchant has posted, so the screens below act for the
        // worker.
        signIn("13800000132", 2);

        DoTaskDetailActivity detail = open(DoTaskDetailActivity.class, new Intent().putExtra("id", taskId));
        click(detail, R.id.iv_baseTopTitleRight);
        click(dialog().findViewById(R.id.tv_report));
        Dialog report = dialog();
        assertTrue(report instanceof DialogReport);
        RecyclerView types = report.findViewById(R.id.rv_report);
        // Five report types are listed, and submitting before one is picked only shows a toast.
        assertEquals(5, types.getAdapter().getItemCount());
        click(report.findViewById(R.id.tv_submitReport));
        assertEquals("请选择举报类型", toast());

        click(row(types, 0));
        ((EditText) report.findViewById(R.id.et_reportContent)).setText("链接打不开");
        // Tapping the first image cell starts the picker, which pickPicture answers for detail;
        // the counter then reads 1 of 3.
        click(row((RecyclerView) report.findViewById(R.id.rv_imageReport), 0));
        pickPicture(detail);
        assertEquals("1/3", text(report.getWindow().getDecorView(), R.id.tv_reportNum));

        click(report.findViewById(R.id.tv_submitReport));
        // Submitting asks for a second confirmation, and the toast comes only after the server
        // call, so the test waits for it.
        click(dialog().findViewById(R.id.tv_okDoubleChoose));
        await(() -> "举报已提交，平台会尽快处理".equals(toast()));
        assertFalse(report.isShowing());
        assertEquals(1, task(taskId).get("complaint_num").getAsInt());
    }
}
