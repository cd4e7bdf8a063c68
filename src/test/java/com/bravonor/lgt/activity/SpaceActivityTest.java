/*
 * Creates a merchant with a balance and one posted task, signs in a second user, and opens the
 * merchant's space by the user_id extra. The title must carry the merchant's nickname. Row 0 of
 * the list is a header with the task title, a task count of 1 and a follow button. Two taps on
 * that button follow and unfollow, and each is checked against the worker's following list on the
 * server.
 */
package com.bravonor.lgt.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bravonor.lgt.R;
import com.bravonor.lgt.TaskSupport;
import com.bravonor.lgt.beanapi.UserInfoBean;

import org.junit.Test;

// a user's space: profile, follow and unfollow, the user's tasks.
public class SpaceActivityTest extends TaskSupport {

    @Test
    public void showsTheMerchantsTasksAndTogglesFollowing() throws Exception {
        merchant = register("13800000091", 1);
        recharge(merchant, 2000);
        postTask(merchant, "title", "下载注册领红包");
        UserInfoBean worker = signIn("13800000092", 2);

        SpaceActivity space = open(SpaceActivity.class, new Intent().putExtra("user_id", merchant.getUser_id()));
        assertEquals(merchant.getNickname() + "的主页", text(space, R.id.tv_baseTopTitleMiddle));
        RecyclerView list = space.findViewById(R.id.rv_baseList);
        View header = row(list, 0);
        assertEquals("下载注册领红包", text(header, R.id.tv_titleDotask));
        assertEquals("1", text(header, R.id.tv_sendTaskCount));
        assertEquals("+ 关注", text(header, R.id.tv_isGuanZhu));

        click(header.findViewById(R.id.tv_isGuanZhu));
        // Row 0 is looked up again after each tap instead of reusing the header view held before.
        assertEquals("已关注", text(row(list, 0), R.id.tv_isGuanZhu));
        assertEquals(1, api(worker, "/user/attentionList").getAsJsonObject("data").getAsJsonArray("list").size());
        click(row(list, 0).findViewById(R.id.tv_isGuanZhu));
        assertEquals(0, api(worker, "/user/attentionList").getAsJsonObject("data").getAsJsonArray("list").size());
    }
}
