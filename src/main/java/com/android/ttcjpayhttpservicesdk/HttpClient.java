/*
 * Keeps one OkHttpClient, with a 10-second connect timeout, for the whole process. execute turns
 * an HttpRequest into an OkHttp call and runs it either on the caller's thread or through the
 * client's dispatcher, using an empty callback when the request has none. cancel cancels queued
 * and running calls whose tag text contains the given value.
 */
package com.android.ttcjpayhttpservicesdk;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class HttpClient {

    /**
     * Shared by every request that has no callback of its own.
     */
    private okhttp3.Callback defaultCallback = new EmptyCallback();

    private OkHttpClient client;

    private static class ClientHolder {
        /**
         * 静态初始化器，由JVM来保证线程安全
         */
        private static HttpClient instance = new HttpClient();
    }


    private HttpClient() {
        client = new OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS).build();
    }

    public static HttpClient getInstance() {
        return ClientHolder.instance;
    }

    public OkHttpClient getClient() {
        return client;
    }

    /**
     * When sync is true the call blocks the calling thread and the callback runs there too; an
     * IOException from either execute() or onResponse ends up in onFailure.
     */
    public void execute(HttpRequest request, boolean sync) {

        okhttp3.Callback callback = request.getCallback();
        if (callback == null) {
            callback = defaultCallback;
        }
        Request httpRequest = request.buildRequest();
        Call call = client.newCall(httpRequest);

        if (sync) {
            try {
                callback.onResponse(call, call.execute());
            } catch (IOException e) {
                e.printStackTrace();
                callback.onFailure(call, e);
            }
            return;
        }

        call.enqueue(callback);
    }

    /**
     * Matching is by substring on each tag's toString, so one value can cancel several calls; any
     * exception is printed and ends the scan.
     */
    public void cancel(Object url) {
        try {
            for (Call call : client.dispatcher().queuedCalls()) {
                if (call.request().tag().toString().contains(url.toString())) {
                    call.cancel();
                }
            }
            for (Call call : client.dispatcher().runningCalls()) {
                if (call.request().tag().toString().contains(url.toString())) {
                    call.cancel();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
