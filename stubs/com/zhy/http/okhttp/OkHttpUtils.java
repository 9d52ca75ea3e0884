// Stand-in for com.zhy:okhttputils: GET requests with query params, sent through one shared
// OkHttpClient, answered on the main thread.
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class OkHttpUtils {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static class GetBuilder {
        private String url;
        private final List<String[]> params = new ArrayList<>();

        public GetBuilder url(String url) {
            this.url = url;
            return this;
        }

        public GetBuilder addParams(String key, String value) {
            params.add(new String[]{key, value});
            return this;
        }

        public RequestCall build() {
            HttpUrl parsed = url == null ? null : HttpUrl.parse(url);
            if (parsed == null) {
                return new RequestCall(null, url);
            }
            HttpUrl.Builder b = parsed.newBuilder();
            for (String[] p : params) {
                b.addQueryParameter(p[0], p[1]);
            }
            return new RequestCall(b.build(), url);
        }
    }

    public static class RequestCall {
        private static Handler mainHandler;
        private final HttpUrl httpUrl;
        private final String rawUrl;

        RequestCall(HttpUrl httpUrl, String rawUrl) {
            this.httpUrl = httpUrl;
            this.rawUrl = rawUrl;
        }

        public void execute(final StringCallback callback) {
            if (httpUrl == null) {
                postError(callback, null, new IOException("Bad url: " + rawUrl));
                return;
            }
            Request request = new Request.Builder().url(httpUrl).get().build();
            CLIENT.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    postError(callback, call, e);
                }

                @Override
                public void onResponse(final Call call, Response response) {
                    try (ResponseBody body = response.body()) {
                        if (!response.isSuccessful()) {
                            throw new IOException("Unexpected HTTP code " + response.code());
                        }
                        final String text = body == null ? "" : body.string();
                        post(new Runnable() {
                            @Override
                            public void run() {
                                if (callback != null) {
                                    callback.onResponse(text, 0);
                                }
                            }
                        });
                    } catch (IOException e) {
                        postError(callback, call, e);
                    }
                }
            });
        }

        private static void postError(final StringCallback callback, final Call call, final Exception e) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onError(call, e, 0);
                    }
                }
            });
        }

        private static synchronized void post(Runnable r) {
            if (mainHandler == null) {
                mainHandler = new Handler(Looper.getMainLooper());
            }
            mainHandler.post(r);
        }
    }
}
