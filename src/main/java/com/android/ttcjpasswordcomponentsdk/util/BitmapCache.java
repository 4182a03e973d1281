/*
 * Keeps bitmaps in one process-wide LRU cache keyed by URL, evicting the least recently used
 * entries once their total size in kilobytes passes an eighth of the maximum heap.
 */
package com.android.ttcjpasswordcomponentsdk.util;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.LruCache;

public class BitmapCache {

    // Cache sized to an eighth of the maximum heap, measured in kilobytes
    private static LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>((int)(Runtime.getRuntime().maxMemory() / 1024) / 8) {

        @Override
        protected int sizeOf(String key, Bitmap value) {
            return calculateSize(key, value);
        }

        protected int calculateSize(String key, Bitmap value) {
            // Integer division rounds down, so a bitmap smaller than 1024 bytes counts as zero
            // kilobytes toward the limit.
            return value.getByteCount() / 1024;
        }
    };

    public static void putBitmap(String url, Bitmap bitmap) {
        // Null or recycled bitmaps are never stored, and the url must not be null because
        // LruCache.put rejects null keys.
        if (cache != null && bitmap != null && !bitmap.isRecycled()) {
            cache.put(url, bitmap);
        }
    }

    public static Bitmap getBitmap(String url) {
        if (!TextUtils.isEmpty(url)) {
            Bitmap bitmap = cache.get(url);
            // A bitmap recycled after it was cached reads as a miss but stays in the cache until
            // it is evicted.
            if (bitmap != null && !bitmap.isRecycled()) {
                return bitmap;
            }
        }
        return null;
    }
}
