package com.lzy.okgo.request;

import java.io.File;
import java.net.URLConnection;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Stand-in for OkGo 2.x's POST request (OkGo is served by no registry): a form-urlencoded body,
 * or multipart/form-data when a File param is present or isMultipart(true) is set.
 */
public class PostRequest extends BaseRequest<PostRequest> {

    private final LinkedHashMap<String, File> fileParams = new LinkedHashMap<>();
    private boolean isMultipart;

    public PostRequest(String url) {
        super(url);
    }

    /** Sent as a multipart file part named key, with the file's name as its filename. */
    public PostRequest params(String key, File file) {
        fileParams.put(key, file);
        return this;
    }

    public PostRequest isMultipart(boolean isMultipart) {
        this.isMultipart = isMultipart;
        return this;
    }

    @Override
    protected Request generateRequest(Request.Builder builder) {
        if (isMultipart || !fileParams.isEmpty()) {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            int parts = 0;
            for (Map.Entry<String, String> param : urlParams.entrySet()) {
                if (param.getValue() != null) {
                    multipart.addFormDataPart(param.getKey(), param.getValue());
                    parts++;
                }
            }
            for (Map.Entry<String, File> param : fileParams.entrySet()) {
                File file = param.getValue();
                String type = URLConnection.guessContentTypeFromName(file.getName());
                multipart.addFormDataPart(param.getKey(), file.getName(),
                        RequestBody.create(MediaType.parse(type != null ? type : "application/octet-stream"), file));
                parts++;
            }
            // A multipart body needs at least one part; a multipart request without params goes as an empty form.
            if (parts > 0) {
                return builder.url(url).post(multipart.build()).build();
            }
        }
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> param : urlParams.entrySet()) {
            if (param.getValue() != null) {
                form.add(param.getKey(), param.getValue());
            }
        }
        return builder.url(url).post(form.build()).build();
    }
}
