// Stands in for the maker's image statistics SDK listener: counts image loads that succeed and fail.
package com.optimize.statistics;

import com.facebook.imagepipeline.listener.BaseRequestListener;
import com.facebook.imagepipeline.request.ImageRequest;

import java.util.concurrent.atomic.AtomicInteger;

public class StatisticsRequestListener extends BaseRequestListener {
    private static final AtomicInteger successes = new AtomicInteger();
    private static final AtomicInteger failures = new AtomicInteger();

    @Override
    public void onRequestSuccess(ImageRequest request, String requestId, boolean isPrefetch) {
        successes.incrementAndGet();
    }

    @Override
    public void onRequestFailure(ImageRequest request, String requestId, Throwable throwable, boolean isPrefetch) {
        failures.incrementAndGet();
    }

    public static int getSuccessCount() {
        return successes.get();
    }

    public static int getFailureCount() {
        return failures.get();
    }
}
