package com.lzy.okgo.request;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

/** Stand-in for OkGo 2.x's GET request (OkGo is served by no registry): params go into the query string. */
public class GetRequest extends BaseRequest<GetRequest> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected Request generateRequest(Request.Builder builder) {
        HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> param : urlParams.entrySet()) {
            if (param.getValue() != null) {
                urlBuilder.addQueryParameter(param.getKey(), param.getValue());
            }
        }
        return builder.url(urlBuilder.build()).get().build();
    }
}
