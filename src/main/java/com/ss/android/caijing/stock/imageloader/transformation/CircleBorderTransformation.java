/*
 * Glide bitmap transformation that turns a loaded image into a circle with an optional stroked
 * border, or into a rounded square when cornerRadius is positive. transform picks the path from
 * cornerRadius. circleCrop works in a single pass, while roundedCorners builds two masked layers
 * with createRoundedRect and stacks them with overlay. The border width is converted to pixels
 * once in the constructor and sizes both paths. equals accepts any instance, and hashCode and the
 * disk cache key come from the class name alone.
 */
package com.ss.android.caijing.stock.imageloader.transformation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.caijing.stock.imageloader.util.DensityUtils;

import java.security.MessageDigest;

public class CircleBorderTransformation extends BitmapTransformation {
    /**
     * Checked by PatchProxy.isSupport at the start of every method here except equals; when it
     * reports a replacement, PatchProxy.accessDispatch runs instead and its result is returned
     * without executing the method body.
     */
    public static ChangeQuickRedirect changeRedirect;
    /**
     * Stroke width in pixels; it stays 0 with the one-argument constructor, so circleCrop then
     * crops to the full short side.
     */
    private float borderWidth;
    /**
     * Null with the one-argument constructor, in which case circleCrop draws no border ring.
     */
    private Paint borderPaint;
    private int margin = 0;
    /**
     * A positive value switches transform to the rounded path, where it is also the side length in
     * pixels of every bitmap built, not only a corner radius.
     */
    private int cornerRadius = 0;
    /**
     * Fill colour of the rounded background layer; createRoundedRect turns 0 into opaque white.
     */
    private int cornerColor = 0;

    public CircleBorderTransformation(Context context) {
    }

    /**
     * A stroke is centred on its path, which is why circleCrop insets the border circle by half of
     * this pixel width.
     */
    public CircleBorderTransformation(Context context, float borderWidthDp, int borderColor) {
        this.borderWidth = DensityUtils.dpToPx(context, borderWidthDp);
        this.borderPaint = new Paint();
        this.borderPaint.setDither(true);
        this.borderPaint.setAntiAlias(true);
        this.borderPaint.setColor(borderColor);
        this.borderPaint.setStyle(Paint.Style.STROKE);
        this.borderPaint.setStrokeWidth(this.borderWidth);
    }

    @Override // com.bumptech.glide.load.resource.bitmap.BitmapTransformation
    public Bitmap transform(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool, Bitmap bitmap, int outWidth, int outHeight) {
        // outWidth and outHeight reach only the rounded path, so the circle's size comes from the
        // source bitmap itself.
        if (PatchProxy.isSupport(new Object[]{pool, bitmap, new Integer(outWidth), new Integer(outHeight)}, this, changeRedirect, false, 9906, new Class[]{com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool.class, Bitmap.class, Integer.TYPE, Integer.TYPE}, Bitmap.class)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[]{pool, bitmap, new Integer(outWidth), new Integer(outHeight)}, this, changeRedirect, false, 9906, new Class[]{com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool.class, Bitmap.class, Integer.TYPE, Integer.TYPE}, Bitmap.class);
        } else if (this.cornerRadius > 0) {
            return roundedCorners(pool, bitmap, outWidth, outHeight);
        } else {
            return circleCrop(pool, bitmap);
        }
    }

    private Bitmap circleCrop(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool, Bitmap bitmap) {
        if (PatchProxy.isSupport(new Object[]{pool, bitmap}, this, changeRedirect, false, 9907, new Class[]{com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool.class, Bitmap.class}, Bitmap.class)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[]{pool, bitmap}, this, changeRedirect, false, 9907, new Class[]{com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool.class, Bitmap.class}, Bitmap.class);
        } else if (bitmap == null) {
            return null;
        } else {
            // Side of the square crop is the short side minus half the border, truncated to int: a
            // 100x80 bitmap with borderWidth 4 gives 80 - 2 = 78.
            int size = (int) (((float) Math.min(bitmap.getWidth(), bitmap.getHeight())) - (this.borderWidth / 2.0f));
            // Centres the crop; for the 100x80 example the origin is (11, 1).
            Bitmap cropped = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - size) / 2, (bitmap.getHeight() - size) / 2, size, size);
            // Reuses a pooled bitmap of the right size when one is available, otherwise allocates
            // a new one.
            Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            }
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            // The shader samples cropped from the canvas origin, which lines up because cropped
            // and result are both size by size.
            paint.setShader(new BitmapShader(cropped, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            paint.setAntiAlias(true);
            float radius = size / 2.0f;
            canvas.drawCircle(radius, radius, radius, paint);
            if (this.borderPaint != null) {
                // Radius minus half the stroke keeps the whole stroke inside the bitmap: radius 39
                // with width 4 spans radii 35 to 39.
                canvas.drawCircle(radius, radius, radius - (this.borderWidth / 2.0f), this.borderPaint);
            }
            return result;
        }
    }

    private Bitmap roundedCorners(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool, Bitmap bitmap, int outWidth, int outHeight) {
        if (PatchProxy.isSupport(new Object[]{pool, bitmap, new Integer(outWidth), new Integer(outHeight)}, this, changeRedirect, false, 9908, new Class[]{com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool.class, Bitmap.class, Integer.TYPE, Integer.TYPE}, Bitmap.class)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[]{pool, bitmap, new Integer(outWidth), new Integer(outHeight)}, this, changeRedirect, false, 9908, new Class[]{com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool.class, Bitmap.class, Integer.TYPE, Integer.TYPE}, Bitmap.class);
        } else if (bitmap == null) {
            return null;
        } else {
            int size = this.cornerRadius;
            pool.get(size, size, Bitmap.Config.ARGB_8888);
            // Square of cornerRadius pixels filled with a cornerColor rounded rect, used as the
            // border layer beneath the image.
            Bitmap background = Bitmap.createBitmap(this.cornerRadius, this.cornerRadius, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(background);
            Paint paint = new Paint();
            paint.setColor(this.cornerColor);
            paint.setAntiAlias(true);
            Rect rect = new Rect(0, 0, this.cornerRadius, this.cornerRadius);
            canvas.drawRoundRect(new RectF(rect), (float) this.cornerRadius, (float) this.cornerRadius, paint);
            // The image layer is shrunk by twice the border width so a border-wide band of
            // background shows around it; cornerRadius 100 and borderWidth 4 give a 92-pixel image
            // layer.
            return overlay(createRoundedRect(background, this.cornerRadius, this.cornerColor), createRoundedRect(bitmap, (int) (((float) this.cornerRadius) - (this.borderWidth * 2.0f)), 0));
        }
    }

    /**
     * Scales bitmap to size by size and keeps it only where an anti-aliased rounded square mask
     * was drawn; SRC_IN takes colour from the image and alpha from the mask, so the mask colour
     * matters only through its alpha.
     */
    public Bitmap createRoundedRect(Bitmap bitmap, int size, int color) {
        if (PatchProxy.isSupport(new Object[]{bitmap, new Integer(size), new Integer(color)}, this, changeRedirect, false, 9909, new Class[]{Bitmap.class, Integer.TYPE, Integer.TYPE}, Bitmap.class)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[]{bitmap, new Integer(size), new Integer(color)}, this, changeRedirect, false, 9909, new Class[]{Bitmap.class, Integer.TYPE, Integer.TYPE}, Bitmap.class);
        }
        Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        // A colour of 0 is fully transparent and under SRC_IN would erase the whole image, so it
        // becomes -1, opaque white.
        if (color == 0) {
            color = -1;
        }
        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, size, size);
        RectF rectF = new RectF(rect);
        paint.setAntiAlias(true);
        // Clears the new bitmap to transparent so that only the rounded shape carries alpha.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        float cornerSize = (float) size;
        canvas.drawRoundRect(rectF, cornerSize, cornerSize, paint);
        // Set after the mask is drawn so that only the bitmap draw below is composited with
        // SRC_IN.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(Bitmap.createScaledBitmap(bitmap, size, size, true), rect, rect, paint);
        return output;
    }

    // Draws the foreground inset by the border width on top of the background.
    private Bitmap overlay(Bitmap background, Bitmap foreground) {
        if (PatchProxy.isSupport(new Object[]{background, foreground}, this, changeRedirect, false, 9910, new Class[]{Bitmap.class, Bitmap.class}, Bitmap.class)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[]{background, foreground}, this, changeRedirect, false, 9910, new Class[]{Bitmap.class, Bitmap.class}, Bitmap.class);
        }
        Bitmap result = Bitmap.createBitmap(this.cornerRadius, this.cornerRadius, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(Bitmap.createScaledBitmap(background, this.cornerRadius, this.cornerRadius, true), new Rect(0, 0, this.cornerRadius, this.cornerRadius), new Rect(0, 0, this.cornerRadius, this.cornerRadius), (Paint) null);
        // Foreground is scaled to cornerRadius minus two border widths and placed from
        // (borderWidth, borderWidth), e.g. the rectangle (4, 4, 96, 96) for cornerRadius 100 and
        // width 4; the casts drop any fractional border pixels.
        canvas.drawBitmap(Bitmap.createScaledBitmap(foreground, (int) (((float) this.cornerRadius) - (this.borderWidth * 2.0f)), (int) (((float) this.cornerRadius) - (this.borderWidth * 2.0f)), true), new Rect(0, 0, (int) (((float) this.cornerRadius) - (this.borderWidth * 2.0f)), (int) (((float) this.cornerRadius) - (this.borderWidth * 2.0f))), new Rect((int) this.borderWidth, (int) this.borderWidth, (int) (((float) this.cornerRadius) - this.borderWidth), (int) (((float) this.cornerRadius) - this.borderWidth)), (Paint) null);
        return result;
    }

    public String getId() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 9911, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 9911, new Class[0], String.class);
        }
        // The class name serves as the identity that hashCode is built on.
        return getClass().getName();
    }

    @Override
    public boolean equals(Object obj) {
        // True for any instance regardless of border width or colours, consistent with the
        // class-name hash.
        return obj instanceof CircleBorderTransformation;
    }

    @Override
    public int hashCode() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 9912, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 9912, new Class[0], Integer.TYPE)).intValue();
        }
        return getId().hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        if (PatchProxy.isSupport(new Object[]{messageDigest}, this, changeRedirect, false, 9913, new Class[]{MessageDigest.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{messageDigest}, this, changeRedirect, false, 9913, new Class[]{MessageDigest.class}, Void.TYPE);
            return;
        }
        // Cache key bytes are the class name only, encoded with the inherited CHARSET.
        messageDigest.update((getClass().getName()).getBytes(CHARSET));
    }
}
