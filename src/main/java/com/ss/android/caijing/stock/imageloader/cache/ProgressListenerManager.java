/*
 * Routes download progress for image URLs to whoever registered for each URL. addInterceptor puts
 * a network interceptor on an OkHttp builder that wraps every response body in
 * ProgressResponseBody, tagged with the request URL string and feeding the shared
 * progressListener. That listener looks up the callback registered under the exact same URL
 * string, forwards each update and removes the entry once an update says done. For a load to be
 * reported, registerListener must be called with the URL exactly as request.url().toString()
 * renders it, before the body is read; updates for unregistered URLs are dropped.
 */
package com.ss.android.caijing.stock.imageloader.cache;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class ProgressListenerManager {

    public static ChangeQuickRedirect quickRedirect;

    /**
     * Keyed by the URL string; registering the same URL again replaces the earlier listener, and
     * null keys or values are kept out by registerListener because ConcurrentHashMap rejects them.
     */
    private final Map<String, DownloadProgressListener> listeners = new ConcurrentHashMap<>();
    private final DownloadProgressListener progressListener = new DownloadProgressListener() {

        public static ChangeQuickRedirect quickRedirect;

        @Override
        public void onProgress(String imageUrl, int progress, long bytesRead, long totalBytes, boolean done) {
            if (PatchProxy.isSupport(new Object[]{imageUrl, new Integer(progress), new Long(bytesRead), new Long(totalBytes), new Byte(done ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 9893, new Class[]{String.class, int.class, long.class, long.class, boolean.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{imageUrl, new Integer(progress), new Long(bytesRead), new Long(totalBytes), new Byte(done ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 9893, new Class[]{String.class, int.class, long.class, long.class, boolean.class}, Void.TYPE);
                return;
            }
            // Updates for a URL with no registered listener are ignored here.
            DownloadProgressListener downloadProgressListener = listeners.get(imageUrl);
            if (downloadProgressListener != null) {
                downloadProgressListener.onProgress(imageUrl, progress, bytesRead, totalBytes, done);

                // Removing on done means a later load of the same URL reports nothing unless the
                // caller registers again.
                if (done) {
                    listeners.remove(imageUrl);
                }
            }
        }
    };

    private ProgressListenerManager() {
    }

    /**
     * The holder class is initialised on first access, so the single instance is created lazily
     * and the JVM's class-initialisation lock makes that creation thread-safe.
     */
    public static ProgressListenerManager getInstance() {
        return SingletonHolder.instance;
    }

    private static class SingletonHolder {
        public static ProgressListenerManager instance = new ProgressListenerManager();
    }

    /**
     * Returns the same builder it was given; a null builder is passed straight back without
     * change.
     */
    public OkHttpClient.Builder addInterceptor(OkHttpClient.Builder builder) {
        if (PatchProxy.isSupport(new Object[]{builder}, this, quickRedirect, false, 9890, new Class[]{OkHttpClient.Builder.class}, OkHttpClient.Builder.class)) {
            return (OkHttpClient.Builder) PatchProxy.accessDispatch(new Object[]{builder}, this, quickRedirect, false, 9890, new Class[]{OkHttpClient.Builder.class}, OkHttpClient.Builder.class);
        }

        if (builder != null) {
            // As a network interceptor it runs only for responses that come from the network, so
            // responses served from OkHttp's cache are not wrapped and report no progress.
            builder.addNetworkInterceptor(new Interceptor() {

                public static ChangeQuickRedirect quickRedirect;

                @Override
                public Response intercept(Chain chain) throws IOException {
                    if (PatchProxy.isSupport(new Object[]{chain}, this, quickRedirect, false, 9894, new Class[]{Chain.class}, Response.class)) {
                        return (Response) PatchProxy.accessDispatch(new Object[]{chain}, this, quickRedirect, false, 9894, new Class[]{Chain.class}, Response.class);
                    }
                    Request request = chain.request();
                    Response response = chain.proceed(request);
                    // Only the body is replaced, so status and headers reach the caller unchanged
                    // while reads of the body go through the counting wrapper.
                    return response.newBuilder().body(new ProgressResponseBody(request.url().toString(), progressListener, response.body())).build();
                }
            });
        }

        return builder;
    }

    public void registerListener(String imageUrl, DownloadProgressListener listener) {
        if (PatchProxy.isSupport(new Object[]{imageUrl, listener}, this, quickRedirect, false, 9891, new Class[]{String.class, DownloadProgressListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{imageUrl, listener}, this, quickRedirect, false, 9891, new Class[]{String.class, DownloadProgressListener.class}, Void.TYPE);
            return;
        }

        // An empty URL or a null listener is silently ignored, so nothing is registered.
        if (!TextUtils.isEmpty(imageUrl) && listener != null) {
            listeners.put(imageUrl, listener);
        }
    }
}
