/*
 * Checks binding an inviter by ID across two accounts. An unknown ID must be refused while the
 * screen stays open, so the same field can be typed again. The first account's real ID must then
 * close the screen. The server's profile of the second account must report that ID as master_id.
 */
package com.bravonor.lgt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.bravonor.lgt.JobSupport;
import com.bravonor.lgt.R;
import com.bravonor.lgt.beanapi.UserInfoBean;

import org.junit.Test;

// a new account names its inviter by ID.
public class BindMasterActivityTest extends JobSupport {

    @Test
    public void bindsTheInviterAndRefusesAnUnknownId() throws Exception {
        UserInfoBean master = register("13800000111", 2);
        UserInfoBean worker = signIn("13800000112", 2);
        BindMasterActivity bind = open(BindMasterActivity.class);
        EditText id = bind.findViewById(R.id.et_masterId);

        // 99999 is used as an ID that no account in the test holds, so the refusal toast is
        // expected.
        id.setText("99999");
        click(bind, R.id.tv_bindMaster);
        assertEquals("用户不存在", toast());
        assertFalse(bind.isFinishing());

        id.setText(String.valueOf(master.getUser_id()));
        click(bind, R.id.tv_bindMaster);
        assertEquals("绑定成功", toast());
        assertTrue(bind.isFinishing());
        assertEquals(master.getUser_id(), api(worker, "/user/index").getAsJsonObject("data").get("master_id").getAsInt());
    }
}
