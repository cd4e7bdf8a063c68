package com.bravonor.lgt.fragment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import com.bravonor.lgt.JobSupport;
import com.bravonor.lgt.R;
import com.bravonor.lgt.activity.guide.LoginIdentityActivity;
import com.bravonor.lgt.activity.guide.LoginTelOrPwdActivity;
import com.bravonor.lgt.global.UserManager;

import org.junit.Test;

// L4: login by SMS code, as a new user it goes on to choose an identity.
public class FragmentLoginTelTest extends JobSupport {

    @Test
    public void smsCodeLoginSavesTheUserAndAsksForTheIdentity() {
        LoginTelOrPwdActivity login = open(LoginTelOrPwdActivity.class);
        ((EditText) login.findViewById(R.id.et_telLogin)).setText("13800000001");
        click(login, R.id.tv_getCodeLogin);
        ((EditText) login.findViewById(R.id.et_codeLogin)).setText(server.lastSmsCode("13800000001"));
        click(login, R.id.tv_telLogin);
        Intent next = nextStarted(login);
        assertEquals(LoginIdentityActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, UserManager.getInstance().getUserType());
    }
}
