/*
 * Glide bitmap transformation that runs each bitmap through StackBlur at a fixed radius. equals,
 * hashCode and updateDiskCacheKey all depend only on the class and the radius, so Glide treats two
 * instances with the same radius as the same transformation.
 */
package com.ss.android.caijing.stock.imageloader.transformation;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Blurs the image with StackBlur at the given radius (in pixels).
 */
public class BlurTransformation extends BitmapTransformation {
    private final int radius;

    public BlurTransformation(int radius) {
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return StackBlur.blur(toTransform, radius, false);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlurTransformation && ((BlurTransformation) o).radius == radius;
    }

    @Override
    public int hashCode() {
        // The class name's hash is scaled by 31 and the radius is added, so radius 5 gives
        // nameHash * 31 + 5.
        return getClass().getName().hashCode() * 31 + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(getClass().getName().getBytes(CHARSET));
        // The radius is written as four big-endian bytes, so radius 10 adds 00 00 00 0A to the
        // digest and different radii give different cache keys.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array());
    }
}
