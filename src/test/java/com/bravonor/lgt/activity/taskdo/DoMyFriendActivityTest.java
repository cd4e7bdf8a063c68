/*
 * Signs in a master, registers an apprentice and binds it to the master through /user/bindMaster,
 * then opens DoMyFriendActivity. The count must read 1 and the first row must show the
 * apprentice's nickname. The top-right title starts WebWannengActivity on the invitation page.
 */
package com.bravonor.lgt.activity.taskdo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bravonor.lgt.JobSupport;
import com.bravonor.lgt.R;
import com.bravonor.lgt.activity.WebWannengActivity;
import com.bravonor.lgt.beanapi.UserInfoBean;

import org.junit.Test;

// the invited friends (apprentices) and the invitation page.
public class DoMyFriendActivityTest extends JobSupport {

    @Test
    public void listsTheApprenticesAndOpensTheInvitation() throws Exception {
        UserInfoBean master = signIn("13800000121", 2);
        UserInfoBean apprentice = register("13800000122", 2);
        // The binding is made on the server before the screen opens, so the list must load it.
        api(apprentice, "/user/bindMaster", "master_id", String.valueOf(master.getUser_id()));

        DoMyFriendActivity friends = open(DoMyFriendActivity.class);
        View screen = friends.getWindow().getDecorView();
        assertEquals("1", text(screen, R.id.tv_myFriend));
        RecyclerView list = friends.findViewById(R.id.rv_baseList);
        assertEquals(apprentice.getNickname(), text(row(list, 0), R.id.tv_nickName));

        click(friends, R.id.tv_baseTopTitleRight);
        Intent invite = nextStarted(friends);
        assertEquals(WebWannengActivity.class.getName(), invite.getComponent().getClassName());
        // Only the path is fixed; the host part comes from the app's setting.
        assertTrue(invite.getStringExtra("url").endsWith("/m/apprentice/index"));
    }
}
