package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Stand-in for OkGo's POST request: the params are sent as a url-encoded form, or as a multipart
 * form once a file param is added.
 */
public class PostRequest<T> extends Request<T, PostRequest<T>> {

    private final Map<String, List<File>> files = new LinkedHashMap<>();

    public PostRequest(String url) {
        super(url);
    }

    /** Adds a file part under the given name (a null key or file is ignored). */
    public PostRequest<T> params(String key, File file) {
        if (key == null || file == null) {
            return this;
        }
        List<File> list = files.get(key);
        if (list == null) {
            list = new ArrayList<>();
            files.put(key, list);
        }
        list.add(file);
        return this;
    }

    @Override
    protected okhttp3.Request buildRequest() {
        RequestBody body;
        if (files.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, List<String>> entry : params.entrySet()) {
                for (String value : entry.getValue()) {
                    form.add(entry.getKey(), value);
                }
            }
            body = form.build();
        } else {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, List<String>> entry : params.entrySet()) {
                for (String value : entry.getValue()) {
                    multipart.addFormDataPart(entry.getKey(), value);
                }
            }
            for (Map.Entry<String, List<File>> entry : files.entrySet()) {
                for (File file : entry.getValue()) {
                    multipart.addFormDataPart(entry.getKey(), file.getName(),
                            RequestBody.create(mediaTypeOf(file), file));
                }
            }
            body = multipart.build();
        }
        // Only the url, tag and body are set; real OkGo requests also carry any common headers set
        // on OkGo.
        return new okhttp3.Request.Builder().url(url).tag(tag).post(body).build();
    }

    private static MediaType mediaTypeOf(File file) {
        String type = URLConnection.guessContentTypeFromName(file.getName());
        return MediaType.parse(type != null ? type : "application/octet-stream");
    }
}
