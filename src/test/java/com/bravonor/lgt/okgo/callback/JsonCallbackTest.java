/*
 * Runs JsonCallback against an HttpServer on a free loopback port: the upload path answers with a
 * JSON envelope and every other path with HTML. Two OkGo requests go out at once. The test runs
 * the Robolectric main looper until both callbacks have reported, then expects one parsed entity
 * and one error. The server is started before each test and stopped after it.
 */
package com.bravonor.lgt.okgo.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bravonor.lgt.beanapi.ImageBean;
import com.bravonor.lgt.beanlocal.BaseEntity;
import com.lzy.okgo.OkGo;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

@RunWith(RobolectricTestRunner.class)
public class JsonCallbackTest {

    private HttpServer server;
    private String base;

    @Before
    public void start() throws Exception {
        // Port 0 lets the system pick a free port, and base is built from the port actually bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws java.io.IOException {
                // The path chooses the body: only the upload path gets parseable JSON.
                String body = exchange.getRequestURI().getPath().equals("/api/upload/image")
                        ? "{\"state\":0,\"message\":\"上传成功\",\"data\":{\"id\":7,\"url\":\"http://h/7.png\"}}"
                        : "<html>not json</html>";
                byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
                // The exact byte length is sent, so the client reads the whole UTF-8 body.
                exchange.sendResponseHeaders(200, bytes.length);
                OutputStream out = exchange.getResponseBody();
                out.write(bytes);
                out.close();
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stop() {
        // A delay of 0 stops the server at once.
        server.stop(0);
    }

    @Test
    public void parsesTheEnvelopeOrReportsAnError() {
        final List<Object> results = new ArrayList<>();
        // The params give the POST a form body.
        OkGo.<BaseEntity<ImageBean>>post(base + "/api/upload/image").params("k", "v")
                .execute(new JsonCallback<BaseEntity<ImageBean>>() {
                    @Override
                    public void onSuccess(BaseEntity<ImageBean> entity, Call call, Response response) {
                        results.add(entity);
                    }
                });
        OkGo.<BaseEntity<ImageBean>>get(base + "/m/page")
                .execute(new JsonCallback<BaseEntity<ImageBean>>() {
                    @Override
                    public void onSuccess(BaseEntity<ImageBean> entity, Call call, Response response) {
                        results.add(entity);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // super.onError is called first so JsonCallback's own error handling still
                        // runs before the exception is recorded.
                        super.onError(call, response, e);
                        results.add(e);
                    }
                });
        // Callbacks are delivered on the main looper, so it is run repeatedly until both have
        // arrived or 10 seconds have passed.
        long end = System.currentTimeMillis() + 10000;
        while (results.size() < 2 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, results.size());
        BaseEntity<ImageBean> ok = null;
        Exception failed = null;
        // The two requests race, so results are sorted by their type, not their order.
        for (Object r : results) {
            if (r instanceof BaseEntity) ok = (BaseEntity<ImageBean>) r; else failed = (Exception) r;
        }
        assertNotNull(failed);
        assertEquals(0, ok.getState());
        assertEquals("上传成功", ok.message);
        assertEquals(7, ok.data.getId());
        assertEquals("http://h/7.png", ok.data.getUrl());
    }
}
