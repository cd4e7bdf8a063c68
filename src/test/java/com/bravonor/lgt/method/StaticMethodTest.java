package com.bravonor.lgt.method;

import static org.junit.Assert.assertEquals;

import com.bravonor.lgt.JobSupport;
import com.bravonor.lgt.activity.MainDoTaskActivity;
import com.bravonor.lgt.global.SpfKey;
import com.bravonor.lgt.utils.Spf;

import org.junit.Test;

// the remote app configuration: opening the worker home asks the server's init and keeps
// the web host, the share host, the support contacts and the release flag.
public class StaticMethodTest extends JobSupport {

    @Test
    public void homeStoresTheServersConfiguration() {
        open(MainDoTaskActivity.class);
        await(() -> !Spf.getStringSpf(SpfKey.SHARE_HOST).isEmpty());
        assertEquals(server.baseUrl(), Spf.getStringSpf(SpfKey.STR_M_HOST));
        assertEquals(server.baseUrl(), Spf.getStringSpf(SpfKey.SHARE_HOST));
        assertEquals("800000001", Spf.getStringSpf(SpfKey.CS_QQ));
        assertEquals(1, Spf.getIntSpf(SpfKey.RELEASE_STATUS));
    }
}
