package com.ss.android.caijing.stock.imageloader.cache;

import android.graphics.drawable.Drawable;

/**
 * Hears when an image has loaded, with the drawable and the address it came from.
 */
public interface ImageDisplayOptions {
    void onLoadComplete(Drawable drawable, String url);
}
