// Stands in for the maker's image SDK disk cache listener: counts hits, misses and writes.
package com.ss.android.image;

import com.facebook.cache.common.CacheEvent;
import com.facebook.cache.common.CacheEventListener;

import java.util.concurrent.atomic.AtomicLong;

public class FrescoCacheEventListener implements CacheEventListener {
    private static final FrescoCacheEventListener INSTANCE = new FrescoCacheEventListener();
    private final AtomicLong hits = new AtomicLong();
    private final AtomicLong misses = new AtomicLong();
    private final AtomicLong writes = new AtomicLong();

    public static FrescoCacheEventListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onHit(CacheEvent cacheEvent) {
        hits.incrementAndGet();
    }

    @Override
    public void onMiss(CacheEvent cacheEvent) {
        misses.incrementAndGet();
    }

    @Override
    public void onWriteAttempt(CacheEvent cacheEvent) {
    }

    @Override
    public void onWriteSuccess(CacheEvent cacheEvent) {
        writes.incrementAndGet();
    }

    @Override
    public void onReadException(CacheEvent cacheEvent) {
    }

    @Override
    public void onWriteException(CacheEvent cacheEvent) {
    }

    @Override
    public void onEviction(CacheEvent cacheEvent) {
    }

    @Override
    public void onCleared() {
    }
}
