/*
 * Exercises the message centre for two roles. A paid VIP purchase creates the user's message, and
 * a notice is added on the test server. The RELEASE_STATUS preference, stored before the screen
 * opens, decides whether the system-notice tab exists. A message tap goes to the screen its link
 * names, and a notice tap opens the web screen with the notice's URL. A last check covers how the
 * time formatter treats a time without seconds.
 */
package com.bravonor.lgt.activity.tasksend;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.bravonor.lgt.JobSupport;
import com.bravonor.lgt.R;
import com.bravonor.lgt.activity.WebWannengActivity;
import com.bravonor.lgt.beanapi.UserInfoBean;
import com.bravonor.lgt.fragment.FragmentSendTaskSysNotice;
import com.bravonor.lgt.global.SpfKey;
import com.bravonor.lgt.utils.Spf;
import com.bravonor.lgt.utils.TimeUtil;
import com.flyco.tablayout.SlidingTabLayout;

import org.junit.Test;

// the message centre lists the user's messages (a tap follows the item's link through the
// deep-link router) and, with release status 1, a system-notice tab whose items open the web page.
public class SendTaskMsgAndNoticeActivityTest extends JobSupport {

    @Test
    public void messageOpensItsLinkAndNoticeOpensItsPage() throws Exception {
        UserInfoBean merchant = signIn("13800000011", 1);
        // Buying the VIP and marking the payment order paid is what puts the "会员开通成功" message in
        // the list.
        api(merchant, "/tp_user_vip/purchase", "id", "4", "pay_type", "1");
        server.markPaid(server.lastPayOrderId());
        server.addNotice(2, "邀请好友", "邀请好友得奖励", server.baseUrl() + "/m/apprentice/index");
        // The preference is read when the screen builds its pager, so it must be stored before
        // open().
        Spf.putIntSpf(SpfKey.RELEASE_STATUS, 1);

        SendTaskMsgAndNoticeActivity screen = open(SendTaskMsgAndNoticeActivity.class);
        ViewPager pager = screen.findViewById(R.id.vp_msgAndNotice);
        assertEquals(2, pager.getAdapter().getCount());
        RecyclerView messages = pager.getChildAt(0).findViewById(R.id.rv_baseList);
        assertEquals("会员开通成功", text(messages.getChildAt(0), R.id.tv_messageTitle));
        click(messages.getChildAt(0));
        Intent next = nextStarted(screen);
        assertEquals(SendVipActivity.class.getName(), next.getComponent().getClassName());
        // The message's link leads to the VIP screen with a "type" extra of 1.
        assertEquals(1, next.getIntExtra("type", 0));

        ((SlidingTabLayout) screen.findViewById(R.id.stl_msgAndNotice)).getTitleView(1).performClick();
        settle();
        // The notice list is found through its fragment type, not through the pager's child order.
        RecyclerView notices = fragment(screen, FragmentSendTaskSysNotice.class).getView().findViewById(R.id.rv_baseList);
        assertEquals("邀请好友", text(notices.getChildAt(0), R.id.tv_messageNoticeTitle));
        click(notices.getChildAt(0));
        next = nextStarted(screen);
        assertEquals(WebWannengActivity.class.getName(), next.getComponent().getClassName());
        // The notice's URL is passed to the web screen unchanged in the "url" extra.
        assertEquals(server.baseUrl() + "/m/apprentice/index", next.getStringExtra("url"));
    }

    @Test
    public void withoutReleaseStatusOnlyTheMessageTabShows() throws Exception {
        signIn("13800000012", 2);
        Spf.putIntSpf(SpfKey.RELEASE_STATUS, 0);
        SendTaskMsgAndNoticeActivity screen = open(SendTaskMsgAndNoticeActivity.class);
        // With release status 0 the pager holds only the message page.
        assertEquals(1, ((ViewPager) screen.findViewById(R.id.vp_msgAndNotice)).getAdapter().getCount());
    }

    // a time the server sends without seconds shows as it came
    @Test
    public void aTimeWithoutSecondsShowsAsItCame() {
        // A minute-precision time string comes back unchanged, not padded with seconds.
        assertEquals("2026-12-17 10:30", TimeUtil.getTimeFormatTextYm("2026-12-17 10:30"));
    }
}
