/*
 * Sends each ad server request asynchronously as a plain-text POST of the already encoded body.
 * The target is the stored host plus a fixed path, and one shared OkHttpClient is used. Each
 * outcome that reaches a callback is posted to the given Activity's UI thread with the request
 * kind: 1 for switch, 2 for event, 3 for exception. A bad URL, a network failure or a non-2xx
 * status goes to onReqFailed; a 2xx body goes to onReqSuccess unchanged.
 */
package com.bravonor.adsdk.request;

import android.app.Activity;

import com.bravonor.adsdk.api.Interface.ReqCallBack;
import com.bravonor.lgt.global.SpfKey;
import com.bravonor.lgt.utils.Spf;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 广告服务器的请求：POST 编码后的报文到 服务器地址（SpfKey.HOST）+ /adsdk/…，
 * 应答原样（仍是编码的）在主线程交给 ReqCallBack，回调时带上请求的种类。
 */
public class AdRequester {

    private static final int REQUEST_SWITCH = 1;
    private static final int REQUEST_EVENT = 2;
    private static final int REQUEST_EXCEPTION = 3;

    private static final MediaType TEXT = MediaType.parse("text/plain; charset=utf-8");
    /**
     * One client is shared by all calls so its connection pool and dispatcher threads are reused.
     */
    private static final OkHttpClient client = new OkHttpClient();

    public static void requestSwitch(Activity activity, String data, ReqCallBack callBack) {
        post(activity, "/adsdk/switch", data, REQUEST_SWITCH, callBack);
    }

    public static void reportEvent(Activity activity, String data, ReqCallBack callBack) {
        post(activity, "/adsdk/event", data, REQUEST_EVENT, callBack);
    }

    public static void reportException(Activity activity, String data, ReqCallBack callBack) {
        post(activity, "/adsdk/exception", data, REQUEST_EXCEPTION, callBack);
    }

    private static void post(final Activity activity, String path, String data, final int adRequest, final ReqCallBack callBack) {
        Request request;
        try {
            // An empty or malformed host makes url() throw IllegalArgumentException; the catch
            // turns this into a failure callback, and no call is made.
            request = new Request.Builder()
                    .url(Spf.getStringSpf(SpfKey.HOST) + path)
                    .post(RequestBody.create(TEXT, data))
                    .build();
        } catch (IllegalArgumentException e) {
            failed(activity, adRequest, e.getMessage(), callBack);
            return;
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                failed(activity, adRequest, e.getMessage(), callBack);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read on the network thread before the status check; string()
                // consumes and closes it, so it can be read only once.
                final String body = response.body().string();
                if (!response.isSuccessful()) {
                    // A 404, for example, is reported as "HTTP 404" and the body is discarded.
                    failed(activity, adRequest, "HTTP " + response.code(), callBack);
                    return;
                }
                // The response callback runs off the UI thread, so the result is posted to the
                // Activity before the callback touches it.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onReqSuccess(adRequest, body);
                    }
                });
            }
        });
    }

    private static void failed(Activity activity, final int adRequest, final String msg, final ReqCallBack callBack) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                callBack.onReqFailed(adRequest, msg);
            }
        });
    }
}
