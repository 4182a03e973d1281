package com.android.ttcjpaysdk.util2;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * Pay type icons downloaded once per url, kept in memory (up to 4 MB).
 */
public class ImageCache {
    private static final LruCache<String, Bitmap> CACHE = new LruCache<String, Bitmap>(4 * 1024 * 1024) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };

    public static Bitmap getBitmap(String url) {
        return url == null ? null : CACHE.get(url);
    }

    public static void putBitmap(String url, Bitmap bitmap) {
        if (url != null && bitmap != null) {
            CACHE.put(url, bitmap);
        }
    }
}
