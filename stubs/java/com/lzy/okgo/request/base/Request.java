// Replacement for OkGo's API used by this app, written for this project from its callers;
// not the original library.
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.IOException;

import okhttp3.Call;

/**
 * Common part of a request: tag, parameters and asynchronous execution on OkHttp. The callback
 * is always called on Android's main thread.
 *
 * @param <T> type of the converted response body
 * @param <R> the concrete request type, returned by the chaining setters
 */
public abstract class Request<T, R extends Request> {

    private final String url;
    private Object tag;
    private final HttpParams params = new HttpParams();

    protected Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(HttpParams params) {
        this.params.put(params);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(String key, String value) {
        params.put(key, value);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(String key, int value) {
        params.put(key, value);
        return (R) this;
    }

    public Object getTag() {
        return tag;
    }

    public HttpParams getParams() {
        return params;
    }

    /** Builds the OkHttp request for the (possibly redirected) URL. */
    protected abstract okhttp3.Request buildRequest(String url);

    /**
     * Sends the request. A 2xx answer is converted by the callback and handed to onSuccess;
     * any other status, an I/O failure or a conversion failure goes to onError with a response
     * whose message() tells the error.
     */
    public void execute(final Callback<T> callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        okhttp3.Request request;
        try {
            request = buildRequest(targetUrl(url));
        } catch (RuntimeException e) {
            final Response<T> error = Response.error(e.toString());
            main.post(new Runnable() {
                @Override
                public void run() {
                    callback.onError(error);
                }
            });
            return;
        }
        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverError(main, callback, Response.<T>error(e.toString()));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response raw) {
                try {
                    if (!raw.isSuccessful()) {
                        deliverError(main, callback, Response.<T>error(
                                "HTTP " + raw.code() + " " + raw.message()));
                        return;
                    }
                    final Response<T> ok;
                    try {
                        ok = Response.success(raw.message(), callback.convertResponse(raw));
                    } catch (Throwable t) {
                        deliverError(main, callback, Response.<T>error(t.toString()));
                        return;
                    }
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(ok);
                        }
                    });
                } finally {
                    raw.close();
                }
            }
        });
    }

    private static <T> void deliverError(Handler main, final Callback<T> callback,
                                         final Response<T> error) {
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(error);
            }
        });
    }

    /**
     * With the system property server.base set, returns base + the URL's path and query, runs of
     * '/' in the path collapsed to one ("http://host//Api/My/info.html" gives base +
     * "/Api/My/info.html"); otherwise the URL unchanged.
     */
    static String targetUrl(String url) {
        String base = System.getProperty("server.base");
        if (base == null || base.trim().isEmpty()) {
            return url;
        }
        base = base.trim();
        while (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        String rest = url;
        int scheme = url.indexOf("://");
        if (scheme >= 0) {
            int slash = url.indexOf('/', scheme + 3);
            int query = url.indexOf('?', scheme + 3);
            if (slash < 0 || (query >= 0 && query < slash)) {
                rest = query >= 0 ? "/" + url.substring(query) : "/";
            } else {
                rest = url.substring(slash);
            }
        }
        int hash = rest.indexOf('#');
        if (hash >= 0) {
            rest = rest.substring(0, hash);
        }
        int q = rest.indexOf('?');
        String path = q >= 0 ? rest.substring(0, q) : rest;
        String query = q >= 0 ? rest.substring(q) : "";
        path = path.replaceAll("/{2,}", "/");
        if (!path.startsWith("/")) {
            path = "/" + path;
        }
        return base + path + query;
    }
}
