package com.bravonor.lgt.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.bravonor.lgt.JobSupport;
import com.bravonor.lgt.R;
import com.bravonor.lgt.activity.taskdo.DoTaskDetailActivity;
import com.bravonor.lgt.beanapi.UserInfoBean;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

// U10: a worker reports a task: type, text and a picture.
public class DialogReportTest extends JobSupport {

    private static ListView listIn(View v) {
        if (v instanceof ListView) {
            return (ListView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView found = listIn(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(position);
    }

    @Test
    public void reportsATaskWithTypeTextAndAPicture() throws Exception {
        UserInfoBean merchant = register("13800000131", 1);
        api(merchant, "/recharge/wx", "amount", "2000");
        server.markPaid(server.lastPayOrderId());
        api(merchant, "/tp_task/postTask", "type", "1", "task_os", "3", "title", "注册送好礼", "app_name", "测试App",
                "complete_time_limit", "3600", "review_time_limit", "86400", "frequency", "1", "price", "100",
                "total_count", "10", "step", "[{\"type\":1,\"title\":\"打开链接\",\"message\":\"http://a.example\"}]",
                "pay_type", "10");
        int task = api(merchant, "/tp_task/taskList").getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsInt();
        signIn("13800000132", 2);

        DoTaskDetailActivity detail = open(DoTaskDetailActivity.class, new Intent().putExtra("id", task));
        click(detail, R.id.iv_baseTopTitleRight);
        click(dialog().findViewById(R.id.tv_report));
        Dialog report = dialog();
        assertTrue(report instanceof DialogReport);
        RecyclerView types = report.findViewById(R.id.rv_report);
        assertEquals(5, types.getAdapter().getItemCount());
        click(report.findViewById(R.id.tv_submitReport));
        assertEquals("请选择举报类型", toast());

        click(row(types, 0));
        ((EditText) report.findViewById(R.id.et_reportContent)).setText("链接打不开");
        click(row((RecyclerView) report.findViewById(R.id.rv_imageReport), 0));
        listIn(dialog().getWindow().getDecorView()).performItemClick(null, 1, 1);
        Intent picker = nextStarted(detail);
        assertEquals(ImageGridActivity.class.getName(), picker.getComponent().getClassName());
        File shot = new File(detail.getCacheDir(), "shot.jpg");
        FileOutputStream out = new FileOutputStream(shot);
        Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        ImageItem item = new ImageItem();
        item.path = shot.getPath();
        ArrayList<ImageItem> picked = new ArrayList<ImageItem>();
        picked.add(item);
        shadowOf(detail).receiveResult(picker, ImagePicker.RESULT_CODE_ITEMS, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, picked));
        assertEquals("1/3", text(report.getWindow().getDecorView(), R.id.tv_reportNum));

        click(report.findViewById(R.id.tv_submitReport));
        click(dialog().findViewById(R.id.tv_okDoubleChoose));
        await(() -> "举报已提交，平台会尽快处理".equals(toast()));
        assertFalse(report.isShowing());
        assertEquals(1, api(merchant, "/tp_task/taskDetail", "id", String.valueOf(task)).getAsJsonObject("data").get("complaint_num").getAsInt());
    }
}
