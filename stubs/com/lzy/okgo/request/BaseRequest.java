package com.lzy.okgo.request;

import android.os.Handler;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;

import java.io.IOException;
import java.util.LinkedHashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stand-in for OkGo 2.x's request base (OkGo is served by no registry): url, tag and string
 * params, sent with the shared OkHttpClient of {@link OkGo}.
 */
public abstract class BaseRequest<R extends BaseRequest<R>> {

    protected final String url;
    protected final LinkedHashMap<String, String> urlParams = new LinkedHashMap<>();
    private Object tag;

    protected BaseRequest(String url) {
        this.url = url;
    }

    /** Carried on the okhttp Request, so call.request().tag() returns it. */
    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    /** Callers pass no isReplace or an empty one: the value replaces the key's earlier value. A null value is not sent. */
    @SuppressWarnings("unchecked")
    public R params(String key, String value, boolean... isReplace) {
        urlParams.put(key, value);
        return (R) this;
    }

    public R params(String key, int value, boolean... isReplace) {
        return params(key, String.valueOf(value));
    }

    protected abstract Request generateRequest(Request.Builder builder);

    public <T> void execute(final AbsCallback<T> callback) {
        final Handler delivery = OkGo.getInstance().getDelivery();
        Request request;
        try {
            request = generateRequest(new Request.Builder().tag(tag));
        } catch (final Exception e) {
            delivery.post(new Runnable() {
                @Override
                public void run() {
                    callback.onError(null, null, e);
                }
            });
            return;
        }
        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                delivery.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!call.isCanceled()) {
                            callback.onError(call, null, e);
                        }
                    }
                });
            }

            @Override
            public void onResponse(final Call call, final Response response) {
                Runnable result;
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " " + response.message());
                    }
                    final T data = callback.convertResponse(response);
                    result = new Runnable() {
                        @Override
                        public void run() {
                            if (!call.isCanceled()) {
                                callback.onSuccess(data, call, response);
                            }
                        }
                    };
                } catch (final Exception e) {
                    result = new Runnable() {
                        @Override
                        public void run() {
                            if (!call.isCanceled()) {
                                callback.onError(call, response, e);
                            }
                        }
                    };
                } finally {
                    response.close();
                }
                delivery.post(result);
            }
        });
    }
}
