package com.ss.android.caijing.stock.imageloader.cache;

/**
 * Hears the bytes of an image download as they arrive. index is the progress in ten-thousandths.
 */
public interface DownloadProgressListener {
    void onProgress(String url, int index, long bytesRead, long totalBytes, boolean isDone);
}
