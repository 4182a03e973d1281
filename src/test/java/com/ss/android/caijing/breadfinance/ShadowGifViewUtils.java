package com.ss.android.caijing.breadfinance;

import android.widget.ImageView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The JVM host cannot load the GIF library's native decoder, so a GIF view given a resource (the cashier's
 * loading animation) shows it as a plain image, as GifImageView does with a resource that is no GIF (named in
 * robolectric.properties).
 */
@Implements(className = "pl.droidsonroids.gif.GifViewUtils")
public class ShadowGifViewUtils {
    @Implementation
    protected static boolean setResource(ImageView view, boolean isSrc, int resId) {
        return false;
    }
}
