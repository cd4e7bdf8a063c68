package com.lzy.okgo;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * Stand-in for the OkGo 2.x HTTP library, which no registry serves: the members the app calls,
 * sending every request for real with okhttp3 through one shared OkHttpClient and handing the
 * results to the callback on the main thread.
 */
public class OkGo {

    private static OkGo instance;

    private final Handler delivery = new Handler(Looper.getMainLooper());
    private volatile OkHttpClient okHttpClient = new OkHttpClient();

    private OkGo() {
    }

    public static synchronized OkGo getInstance() {
        if (instance == null) {
            instance = new OkGo();
        }
        return instance;
    }

    /** Sets up the shared client; the stand-in keeps no cookies or cache, so it needs nothing else. */
    public static void init(Application app) {
        getInstance();
    }

    /** The interceptor runs on every request sent from now on. */
    public OkGo addInterceptor(Interceptor interceptor) {
        // newBuilder keeps the client's connection pool and dispatcher.
        okHttpClient = okHttpClient.newBuilder().addInterceptor(interceptor).build();
        return this;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public Handler getDelivery() {
        return delivery;
    }

    public static GetRequest get(String url) {
        return new GetRequest(url);
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }
}
