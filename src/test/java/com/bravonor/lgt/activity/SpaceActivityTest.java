package com.bravonor.lgt.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bravonor.lgt.JobSupport;
import com.bravonor.lgt.R;
import com.bravonor.lgt.beanapi.UserInfoBean;

import org.junit.Test;

// U5: a user's space: profile, follow and unfollow, the user's tasks.
public class SpaceActivityTest extends JobSupport {

    @Test
    public void showsTheMerchantsTasksAndTogglesFollowing() throws Exception {
        UserInfoBean merchant = register("13800000091", 1);
        api(merchant, "/recharge/wx", "amount", "2000");
        server.markPaid(server.lastPayOrderId());
        api(merchant, "/tp_task/postTask", "type", "1", "task_os", "3", "title", "下载注册领红包", "app_name", "测试App",
                "complete_time_limit", "3600", "review_time_limit", "86400", "frequency", "1", "price", "100",
                "total_count", "10", "step", "[{\"type\":1,\"title\":\"打开链接\",\"message\":\"http://a.example\"}]",
                "pay_type", "10");
        UserInfoBean worker = signIn("13800000092", 2);

        SpaceActivity space = open(SpaceActivity.class, new Intent().putExtra("user_id", merchant.getUser_id()));
        assertEquals(merchant.getNickname() + "的主页", text(space.getWindow().getDecorView(), R.id.tv_baseTopTitleMiddle));
        RecyclerView list = space.findViewById(R.id.rv_baseList);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        View header = list.getChildAt(0);
        assertEquals("下载注册领红包", text(header, R.id.tv_titleDotask));
        assertEquals("1", text(header, R.id.tv_sendTaskCount));
        assertEquals("+ 关注", text(header, R.id.tv_isGuanZhu));

        click(header.findViewById(R.id.tv_isGuanZhu));
        list.layout(0, 0, 1080, 1920);
        assertEquals("已关注", text(list.getChildAt(0), R.id.tv_isGuanZhu));
        assertEquals(1, api(worker, "/user/attentionList").getAsJsonObject("data").getAsJsonArray("list").size());
        click(list.getChildAt(0).findViewById(R.id.tv_isGuanZhu));
        assertEquals(0, api(worker, "/user/attentionList").getAsJsonObject("data").getAsJsonArray("list").size());
    }
}
