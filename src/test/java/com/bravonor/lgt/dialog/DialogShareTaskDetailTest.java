/*
 * Publishes a task as a merchant, opens it on the worker's detail page and works through the three
 * actions of the share dialog: copy link, WeChat share and the agreement. The copied link is also
 * fetched from the test server, to prove it serves that task's page.
 */
package com.bravonor.lgt.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.bravonor.lgt.JobSupport;
import com.bravonor.lgt.R;
import com.bravonor.lgt.activity.MainDoTaskActivity;
import com.bravonor.lgt.activity.WebWannengActivity;
import com.bravonor.lgt.activity.taskdo.DoTaskDetailActivity;
import com.bravonor.lgt.beanapi.UserInfoBean;

import org.junit.Test;

import java.net.URL;
import java.util.Scanner;

// a worker shares a task from its detail page: "copy link" puts the task's share page,
// <m_host>/m/share/task/tid/<id> with the m_host the app's init stored, on the clipboard; WeChat
// sharing says WeChat is missing; the agreement opens as a web page.
public class DialogShareTaskDetailTest extends JobSupport {

    /**
     * Posts a one-step task with pay_type 1 and marks its payment order paid. The id is taken from
     * the first entry of the merchant's task list, which holds only this task.
     */
    private int publishedTask() throws Exception {
        UserInfoBean merchant = register("13800000071", 1);
        api(merchant, "/tp_task/postTask", "type", "3", "task_os", "3", "title", "阅读文章", "app_name", "资讯",
                "complete_time_limit", "1800", "review_time_limit", "86400", "frequency", "1", "price", "50",
                "total_count", "20", "step", "[{\"type\":6,\"title\":\"提交截图\"}]", "pay_type", "1");
        server.markPaid(server.lastPayOrderId());
        return api(merchant, "/tp_task/taskList").getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsInt();
    }

    /**
     * The top-right icon opens the share dialog; share() is called again before each action to
     * reopen it from the detail page.
     */
    private Dialog share(DoTaskDetailActivity detail) {
        click(detail, R.id.iv_baseTopTitleRight);
        assertTrue(dialog() instanceof DialogShareTaskDetail);
        return dialog();
    }

    @Test
    public void copyLinkPutsTheTaskSharePageOnTheClipboard() throws Exception {
        int id = publishedTask();
        // Without this step no host is stored and the copied link would not start with the
        // server's base URL.
        open(MainDoTaskActivity.class); // the app's init stores m_host
        DoTaskDetailActivity detail = open(DoTaskDetailActivity.class, new Intent().putExtra("id", id));
        click(share(detail).findViewById(R.id.tv_share_link));
        assertEquals("复制成功", toast());
        String link = ((ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE))
                .getPrimaryClip().getItemAt(0).getText().toString();
        // The link is the stored host, here the test server's base URL, followed by the task id.
        assertEquals(server.baseUrl() + "/m/share/task/tid/" + id, link);
        // The \A delimiter makes next() return the whole page as one token, so the title can be
        // searched anywhere in it.
        try (Scanner page = new Scanner(new URL(link).openStream(), "UTF-8")) {
            assertTrue(page.useDelimiter("\\A").next().contains("阅读文章"));
        }

        // This test installs no WeChat package, so sharing ends at a toast.
        click(share(detail).findViewById(R.id.tv_share_wx));
        assertEquals("请先安装微信", toast());
        click(share(detail).findViewById(R.id.tv_doProtocol));
        Intent agreement = nextStarted(detail);
        // The agreement opens in WebWannengActivity with the server's contract page as its url
        // extra.
        assertEquals(WebWannengActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals(server.baseUrl() + "/m/contract/taskApply", agreement.getStringExtra("url"));
    }
}
