package com.ss.android.caijing.stock.imageloader.core;

import android.graphics.drawable.Drawable;

/**
 * Hears the end of a request started from ImageLoaderOptions.
 */
public interface ImageRequestLoader {
    void onSuccess(Drawable drawable);

    void onError(Exception e);
}
