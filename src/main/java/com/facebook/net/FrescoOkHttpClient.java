/*
 * Builds one OkHttp client lazily, with 15 s connect and 30 s read timeouts, and returns it to
 * every caller.
 */
package com.facebook.net;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * The one OkHttp client image downloads share.
 */
public class FrescoOkHttpClient {
    private static volatile OkHttpClient client;

    public static OkHttpClient getIns() {
        if (client == null) {
            // Checked again under the lock so that racing first calls build only one client.
            synchronized (FrescoOkHttpClient.class) {
                if (client == null) {
                    client = new OkHttpClient.Builder()
                            .connectTimeout(15, TimeUnit.SECONDS)
                            .readTimeout(30, TimeUnit.SECONDS)
                            .build();
                }
            }
        }
        return client;
    }
}
