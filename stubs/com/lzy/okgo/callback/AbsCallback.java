package com.lzy.okgo.callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Stand-in for OkGo 2.x's callback base class (OkGo is served by no registry). A request turns
 * the okhttp Response into T with convertResponse on the worker thread, then calls onSuccess, or
 * onError when the request, the HTTP status or the conversion fails, on the main thread.
 */
public abstract class AbsCallback<T> {

    public abstract T convertResponse(Response response) throws Exception;

    public abstract void onSuccess(T t, Call call, Response response);

    /** call is null when the request could not be built; response is null when none arrived. */
    public void onError(Call call, Response response, Exception e) {
    }
}
