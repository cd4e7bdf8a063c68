package com.bravonor.lgt.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

// a crash in any thread is written to a report file (the trace with the app's version) and
// then handed on to the system's handler, which ends the process.
@RunWith(RobolectricTestRunner.class)
public class ExceptionHandlerTest {

    @Test
    public void crashIsWrittenToAReportAndHandedOn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        List<Throwable> system = new ArrayList<>();
        try {
            // as on a device: the system's handler is in place when the app installs its own
            Thread.setDefaultUncaughtExceptionHandler((t, e) -> system.add(e));
            ExceptionHandler.getInstance().init(app);
            Thread worker = new Thread(() -> {
                throw new IllegalStateException("订单列表解析失败");
            });
            worker.start();
            worker.join();
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
        assertEquals(1, system.size());
        File[] reports = ExceptionHandler.getExceptionDirectory(app).listFiles((d, n) -> n.endsWith(".ex"));
        assertEquals(1, reports.length);
        JSONObject report = new JSONObject(new String(Files.readAllBytes(reports[0].toPath()), "UTF-8"));
        assertTrue(report.getString("STACK_TRACE").contains("IllegalStateException: 订单列表解析失败"));
        assertEquals("1.0.0", report.getString("appVersionName"));
    }
}
