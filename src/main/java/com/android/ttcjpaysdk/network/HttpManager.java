/*
 * Owns one process-wide OkHttpClient and runs request specs on it. execute builds the spec's
 * request, uses a default callback that only closes responses when the spec has none, and either
 * runs the call on the current thread or queues it on the client's dispatcher, whose lists
 * cancelByTag walks.
 */
package com.android.ttcjpaysdk.network;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HttpManager {

    /**
     * Used when a spec has no callback: responses are closed so their connection is released, and
     * failures are dropped.
     */
    private Callback defaultCallback = new Callback() {
        private final Callback noop = new NoopCallback();

        @Override
        public void onFailure(Call call, IOException e) {
            noop.onFailure(call, e);
        }

        @Override
        public void onResponse(Call call, Response response) {
            response.close();
        }
    };
    private OkHttpClient client;

    /**
     * The holder class defers creating the instance until the first getInstance call, and JVM
     * class initialisation makes that happen once.
     */
    private static class SingletonHolder {
        private static HttpManager INSTANCE = new HttpManager();
    }

    private HttpManager() {
        // 10 second timeout
        client = new OkHttpClient.Builder()
                .connectTimeout(10L, TimeUnit.SECONDS)
                .build();
    }

    public static HttpManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public OkHttpClient getClient() {
        return client;
    }

    public void execute(ApiRequestSpec apiRequestSpec, boolean isSync) {
        Callback cb = apiRequestSpec.getCallback();
        if (cb == null) cb = defaultCallback;
        Request request = apiRequestSpec.build();

        Call call = client.newCall(request);

        if (isSync) {
            try {
                // Synchronous path: the callback runs on the caller's thread, and an IOException
                // from the call or from reading the body inside the callback goes to onFailure.
                cb.onResponse(call, call.execute());
            } catch (IOException e) {
                e.printStackTrace();
                cb.onFailure(call, e);
            }
        } else {
            // Asynchronous path: OkHttp invokes the callback later on a dispatcher thread.
            call.enqueue(cb);
        }
    }

    // Cancels every call in both dispatcher call lists whose request tag contains the given tag's text.
    public void cancelByTag(Object tag) {
        try {
            for (Call call : client.dispatcher().queuedCalls()) {
                if (call.request().tag().toString().contains(tag.toString())) call.cancel();
            }
            for (Call call : client.dispatcher().runningCalls()) {
                if (call.request().tag().toString().contains(tag.toString())) call.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
