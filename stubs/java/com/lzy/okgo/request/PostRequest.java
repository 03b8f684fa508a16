// Replacement for OkGo's API used by this app, written for this project from its callers;
// not the original library.
package com.lzy.okgo.request;

import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.base.Request;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * POST request: the parameters go form-encoded, or as multipart/form-data when any file
 * parameter is present.
 */
public class PostRequest<T> extends Request<T, PostRequest<T>> {

    public PostRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request buildRequest(String url) {
        HttpParams p = getParams();
        RequestBody body;
        if (p.fileParamsMap.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, List<String>> e : p.urlParamsMap.entrySet()) {
                for (String v : e.getValue()) {
                    form.add(e.getKey(), v);
                }
            }
            body = form.build();
        } else {
            MultipartBody.Builder multi = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, List<String>> e : p.urlParamsMap.entrySet()) {
                for (String v : e.getValue()) {
                    multi.addFormDataPart(e.getKey(), v);
                }
            }
            for (Map.Entry<String, List<File>> e : p.fileParamsMap.entrySet()) {
                for (File f : e.getValue()) {
                    multi.addFormDataPart(e.getKey(), f.getName(),
                            RequestBody.create(contentTypeOf(f), f));
                }
            }
            body = multi.build();
        }
        return new okhttp3.Request.Builder().url(url).tag(getTag()).post(body).build();
    }

    private static MediaType contentTypeOf(File f) {
        String type = java.net.URLConnection.guessContentTypeFromName(f.getName());
        return MediaType.parse(type != null ? type : "application/octet-stream");
    }
}
