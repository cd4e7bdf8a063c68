/*
 * Turns each response body into the type fixed by the subclass's type argument, streaming the
 * body's characters into one shared Gson. Errors are only logged in this class.
 */
package com.bravonor.lgt.okgo.callback;

import com.bravonor.lgt.utils.SystemOutClass;
import com.google.gson.Gson;
import com.lzy.okgo.callback.AbsCallback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Response;

/*
 * 所有请求的回调：按子类写的泛型（BaseEntity<X>、BaseListEntity<X>、BaseBean……）用 Gson 解析返回的 json，
 * 在主线程回调 onSuccess；请求失败或返回内容解析不了时回调 onError
 * */
public abstract class JsonCallback<T> extends AbsCallback<T> {

    private static final Gson gson = new Gson();

    @Override
    public T convertResponse(Response response) throws Exception {
        // 匿名子类 new JsonCallback<BaseEntity<X>>(){} 的父类泛型就是要解析成的完整类型
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        T data = gson.fromJson(response.body().charStream(), type);
        // Gson gives null for an empty body, so this turns an empty response into an error instead
        // of a null success.
        if (data == null) {
            throw new IllegalStateException("返回内容为空");
        }
        return data;
    }

    @Override
    public void onError(Call call, Response response, Exception e) {
        SystemOutClass.syso("请求失败JsonCallback。。。", e);
    }
}
