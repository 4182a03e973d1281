package com.ss.android.caijing.stock.imageloader.cache;

/**
 * Follows one image load into a view: bytes read so far, then success or failure.
 */
public interface ImageLoadListener {
    void onProgress(long bytesRead, long totalBytes);

    void onLoadFailed();

    void onLoadSuccess();
}
