/*
 * Tests the follow toggle on both tabs of the fans-and-following screen. Another account follows
 * the signed-in user through the API, so that account is the first row of the fans tab. Its button
 * there follows back, and switching to the second tab shows the same user, whose button unfollows.
 * After each tap the row label is read again and the user's server-side following list is counted.
 */
package com.bravonor.lgt.activity;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bravonor.lgt.JobSupport;
import com.bravonor.lgt.R;
import com.bravonor.lgt.beanapi.UserInfoBean;
import com.bravonor.lgt.fragment.FragmentAttention;
import com.bravonor.lgt.fragment.FragmentFans;
import com.flyco.tablayout.SlidingTabLayout;

import org.junit.Test;

// fans and followed users, with the follow toggle on both lists.
public class FansAndAttentionActivityTest extends JobSupport {

    /**
     * Takes the row at position 0 of the given tab's list. Callers look it up afresh after each
     * tap instead of reusing a row view held from before.
     */
    private View firstRow(FansAndAttentionActivity screen, Class<? extends Fragment> tab) {
        return row((RecyclerView) fragment(screen, tab).getView().findViewById(R.id.rv_baseList), 0);
    }

    private int following(UserInfoBean user) throws Exception {
        // Counts the user's following list as the server returns it, so each toggle is checked on
        // the server as well as on screen.
        return api(user, "/user/attentionList").getAsJsonObject("data").getAsJsonArray("list").size();
    }

    @Test
    public void followsAFanBackAndUnfollowsFromTheFollowingTab() throws Exception {
        UserInfoBean fan = register("13800000101", 2);
        UserInfoBean me = signIn("13800000102", 1);
        api(fan, "/user/attention", "attention_user_id", String.valueOf(me.getUser_id()));

        FansAndAttentionActivity screen = open(FansAndAttentionActivity.class);
        View row = firstRow(screen, FragmentFans.class);
        assertEquals(fan.getNickname(), text(row, R.id.tv_nickNameTd));
        assertEquals("+ 关注", text(row, R.id.tv_isAttention));
        click(row.findViewById(R.id.tv_isAttention));
        assertEquals("已关注", text(firstRow(screen, FragmentFans.class), R.id.tv_isAttention));
        assertEquals(1, following(me));

        // Title view 1 is the second tab; clicking it is how the test switches to the following
        // list.
        click(((SlidingTabLayout) screen.findViewById(R.id.stl_fansAndAttention)).getTitleView(1));
        row = firstRow(screen, FragmentAttention.class);
        assertEquals(fan.getNickname(), text(row, R.id.tv_nickNameTd));
        click(row.findViewById(R.id.tv_isAttention));
        assertEquals("+ 关注", text(firstRow(screen, FragmentAttention.class), R.id.tv_isAttention));
        assertEquals(0, following(me));
    }
}
