package com.ss.android.caijing.stock.imageloader.callback;

/**
 * Result of saving an image to a folder.
 */
public interface ImageDownloadCallback {
    void onDownloadSuccess();

    void onDownloadFailed();

    /** External storage is not mounted, so nothing was saved. */
    void onSdcardUnavailable();
}
