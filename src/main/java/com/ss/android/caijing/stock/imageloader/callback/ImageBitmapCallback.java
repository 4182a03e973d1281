package com.ss.android.caijing.stock.imageloader.callback;

import android.graphics.Bitmap;

/**
 * Receives a loaded bitmap, or why it could not be loaded.
 */
public interface ImageBitmapCallback {
    void onSuccess(Bitmap bitmap);

    void onFailure(Exception e);
}
