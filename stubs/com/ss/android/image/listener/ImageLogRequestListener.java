// Stands in for the maker's image SDK request logger: logs each image request's time and failures.
package com.ss.android.image.listener;

import android.os.SystemClock;
import android.util.Log;

import com.facebook.imagepipeline.listener.BaseRequestListener;
import com.facebook.imagepipeline.request.ImageRequest;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ImageLogRequestListener extends BaseRequestListener {
    private static final String TAG = "ImageLog";
    private final Map<String, Long> starts = new ConcurrentHashMap<>();

    @Override
    public void onRequestStart(ImageRequest request, Object callerContext, String requestId, boolean isPrefetch) {
        starts.put(requestId, SystemClock.uptimeMillis());
    }

    @Override
    public void onRequestSuccess(ImageRequest request, String requestId, boolean isPrefetch) {
        Long start = starts.remove(requestId);
        if (start != null) {
            Log.d(TAG, request.getSourceUri() + " loaded in " + (SystemClock.uptimeMillis() - start) + " ms");
        }
    }

    @Override
    public void onRequestFailure(ImageRequest request, String requestId, Throwable throwable, boolean isPrefetch) {
        starts.remove(requestId);
        Log.w(TAG, request.getSourceUri() + " failed", throwable);
    }

    @Override
    public void onRequestCancellation(String requestId) {
        starts.remove(requestId);
    }
}
