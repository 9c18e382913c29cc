/*
 * Implements the update library's HttpManager by posting parameters as a URL-encoded form through
 * one shared OkHttpClient. It maps the outcome onto the library's Callback: the body text on a 2xx
 * status, an error message otherwise.
 */
package com.pelsavia.beiduoduob.utils.version;

import android.support.annotation.NonNull;

import com.vector.update_app.HttpManager;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 版本检查的网络请求（OkHttp）：以表单 POST 参数；回调在 OkHttp 的线程上。
 */
public class OkGoUpdateHttpUtil implements HttpManager {

    /**
     * One shared client means every call reuses the same connection pool and dispatcher threads.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    @Override
    public void asyncPost(@NonNull String url, @NonNull Map<String, String> params, @NonNull Callback callBack) {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            body.add(entry.getKey(), entry.getValue());
        }
        enqueue(new Request.Builder().url(url).post(body.build()).build(), callBack);
    }

    private void enqueue(Request request, final Callback callBack) {
        CLIENT.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // e.getMessage() can be null, so onError may receive null.
                callBack.onError(e.getMessage());
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                try {
                    if (response.isSuccessful()) {
                        // string() reads the whole body into memory, and the finally block closes
                        // the response even when the callback throws.
                        callBack.onResponse(response.body().string());
                    } else {
                        callBack.onError("HTTP " + response.code());
                    }
                } finally {
                    response.close();
                }
            }
        });
    }
}
