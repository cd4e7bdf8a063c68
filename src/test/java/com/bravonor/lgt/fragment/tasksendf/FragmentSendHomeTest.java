package com.bravonor.lgt.fragment.tasksendf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bravonor.lgt.JobSupport;
import com.bravonor.lgt.R;
import com.bravonor.lgt.activity.MainSendTaskActivity;
import com.bravonor.lgt.activity.WebWannengActivity;
import com.bravonor.lgt.beanapi.UserInfoBean;
import com.bravonor.lgt.dialog.DialogBannerHome;
import com.bravonor.lgt.global.GlobalConstants;

import org.junit.Test;

// P2: the merchant's home page (tab 0 of the main shell).
public class FragmentSendHomeTest extends JobSupport {

    private String publish(UserInfoBean merchant) throws Exception {
        api(merchant, "/tp_task/postTask", "type", "1", "task_os", "1", "title", "任务", "app_name", "某应用",
                "complete_time_limit", "1800", "review_time_limit", "86400", "frequency", "1", "price", "100",
                "total_count", "10", "step", "[{\"type\":6,\"title\":\"截图\"}]", "pay_type", "10");
        return api(merchant, "/tp_task/taskList").getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsString();
    }

    // The home shows the tasks counted by state and the banners; a state cell opens that page of
    // Manage.
    @Test
    public void homeCountsTasksByStateAndACellOpensManage() throws Exception {
        UserInfoBean merchant = signIn("13900000003", 1);
        api(merchant, "/recharge/wx", "amount", "10000");
        server.markPaid(server.lastPayOrderId());
        publish(merchant);
        api(merchant, "/tp_task/changeTaskStatus", "id", publish(merchant), "status", "4");

        MainSendTaskActivity a = open(MainSendTaskActivity.class);
        assertEquals("1", text(a.getWindow().getDecorView(), R.id.tv_statusIngNum));
        assertEquals("1", text(a.getWindow().getDecorView(), R.id.tv_statusPauseNum));
        assertEquals("0", text(a.getWindow().getDecorView(), R.id.tv_statusFinishNum));
        assertEquals(View.VISIBLE, a.findViewById(R.id.banner_homeTop).getVisibility());

        RecyclerView bottom = a.findViewById(R.id.rv_homeBottom);
        click(bottom.findViewHolderForAdapterPosition(0).itemView); // "发布任务" → lgt://tp.app.example/task_release
        assertEquals(2, nextStarted(a).getIntExtra(GlobalConstants.TAB_INDEX_SEND_TASK, -1));

        click(a, R.id.rl_statusPause);
        assertEquals(1, ((ViewPager) a.findViewById(R.id.vp_mainSendTask)).getCurrentItem());
        assertEquals(2, ((ViewPager) a.findViewById(R.id.vp_manager)).getCurrentItem());
    }

    // The operator's startup popup shows over the home; its image opens the link.
    @Test
    public void startupPopupShowsAndOpensItsLink() throws Exception {
        server.setPopupImage(server.baseUrl() + "/static/f5a623.png", server.baseUrl() + "/m/help/index");
        signIn("13900000003", 1);
        MainSendTaskActivity a = open(MainSendTaskActivity.class);
        Dialog popup = dialog();
        assertTrue(popup instanceof DialogBannerHome);
        assertTrue(popup.isShowing());
        click(popup.findViewById(R.id.iv_banner));
        Intent page = nextStarted(a);
        assertEquals(WebWannengActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(server.baseUrl() + "/m/help/index", page.getStringExtra("url"));
    }
}
