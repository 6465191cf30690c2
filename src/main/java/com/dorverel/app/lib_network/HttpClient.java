/*
 * post builds a form body from params, sends it asynchronously on a shared OkHttpClient, and hands
 * every outcome to the listener on the main thread through one Handler. Network failures, codes
 * other than 1 and unreadable replies all end in fail with an OkHttpException, and only a code-1
 * reply reaches success. The client, the handler and the Gson instance are static and shared by
 * all calls.
 */
package com.dorverel.app.lib_network;

import android.os.Handler;
import android.os.Looper;

import com.dorverel.app.lib_base.R;
import com.dorverel.app.lib_base.global.ApplicationGlobals;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The services' one way to the shop server: a form POST to the base URL of the setting
 * server_base_url. A reply {"code":1,"msg":..,"data":..} with code 1 is a success and is handed on
 * as a bean of the whole reply; any other code fails with that code and message.
 */
public class HttpClient {
    /** No connection, or no reply. */
    public static final int NETWORK_ERROR = -1;
    /** A reply that is not the expected JSON. */
    public static final int JSON_ERROR = -2;

    /**
     * Connect and read timeouts of 10 seconds each. Running into either one is reported through
     * onFailure as NETWORK_ERROR.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .build();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Gson GSON = new Gson();

    public static <T> void post(String path, Map<String, String> params, final Class<T> clazz, final OnLoadListener<T> listener) {
        FormBody.Builder body = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // Entries with null values are left out of the form.
                if (entry.getValue() != null) {
                    body.add(entry.getKey(), entry.getValue());
                }
            }
        }
        // Base URL and path are joined as plain text, so the slashes must line up, for example a
        // base ending in "/" and a path without a leading one.
        String baseUrl = ApplicationGlobals.getApplication().getString(R.string.server_base_url);
        Request request = new Request.Builder().url(baseUrl + path).post(body.build()).build();
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(listener, new OkHttpException(NETWORK_ERROR, "网络连接失败"));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // Reads the whole reply body as text in one go.
                    String json = response.body().string();
                    JsonObject reply = GSON.fromJson(json, JsonObject.class);
                    // A missing or non-numeric "code" throws here and ends as JSON_ERROR.
                    int code = reply.get("code").getAsInt();
                    if (code != 1) {
                        // A missing or JSON-null msg becomes an empty message.
                        String msg = reply.has("msg") && !reply.get("msg").isJsonNull() ? reply.get("msg").getAsString() : "";
                        fail(listener, new OkHttpException(code, msg));
                        return;
                    }
                    // String.class gets the raw reply text. Any other class is parsed from the
                    // whole reply object, not only from "data".
                    final T result = clazz == String.class ? clazz.cast(json) : GSON.fromJson(reply, clazz);
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            // listener is called without a null check, so callers must pass one.
                            listener.success(result);
                        }
                    });
                } catch (Exception e) {
                    // Also catches an IOException thrown while reading the body, which is reported
                    // as JSON_ERROR and not NETWORK_ERROR.
                    fail(listener, new OkHttpException(JSON_ERROR, "数据解析失败"));
                } finally {
                    // Closes the response on every path, including the early return for a code
                    // other than 1.
                    response.close();
                }
            }
        });
    }

    /**
     * Posts to the main looper, so listeners can update views directly.
     */
    private static void fail(final OnLoadListener<?> listener, final OkHttpException error) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                listener.fail(error);
            }
        });
    }
}
