package com.ss.android.caijing.stock.imageloader;

import android.graphics.Bitmap;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.FloatRange;
import android.support.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.c;
import com.bumptech.glide.load.e;
import com.bumptech.glide.load.engine.h;
import com.bumptech.glide.load.i;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.g;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Each setter of g is re-exposed under a readable name that returns ImageRequestOptions, so
 * chained calls keep this type instead of widening to g. Every override of a short parent name
 * forwards to its named method. Each named method offers the call to PatchProxy first and only
 * then calls the parent.
 */
public final class ImageRequestOptions extends g implements Cloneable {
    public static ChangeQuickRedirect quickRedirect;

    /**
     * Calls made through the parent type g arrive here. Because they are forwarded to
     * sizeMultiplier, one patch on the named method covers both entry points. Every short-named
     * override below works the same way.
     */
    @Override
    @CheckResult
    @NonNull
    public g a(@FloatRange float f) {
        return sizeMultiplier(f);
    }

    @CheckResult
    @NonNull
    public final ImageRequestOptions sizeMultiplier(@FloatRange float sizeMultiplier) {
        // If PatchProxy reports a patch, the patched result is returned and the parent is never
        // called. The check and the dispatch must get identical argument and type arrays, so
        // change both together.
        if (PatchProxy.isSupport(new Object[]{new Float(sizeMultiplier)}, this, quickRedirect, false, 9718, new Class[]{Float.TYPE}, ImageRequestOptions.class)) {
            return (ImageRequestOptions) PatchProxy.accessDispatch(new Object[]{new Float(sizeMultiplier)}, this, quickRedirect, false, 9718, new Class[]{Float.TYPE}, ImageRequestOptions.class);
        }
        // This cast works only while the parent returns an instance of this class, such as this
        // object or a copy of it. Any other g here throws ClassCastException, and every named
        // method below depends on the same rule.
        return (ImageRequestOptions) super.a(sizeMultiplier);
    }

    @Override
    @CheckResult
    @NonNull
    public g a(boolean flag) {
        return skipMemoryCache(flag);
    }

    @CheckResult
    @NonNull
    public final ImageRequestOptions skipMemoryCache(boolean skip) {
        // The flag is boxed as a Byte of 1 or 0 while its declared type stays Boolean.TYPE.
        // setAnimationEnabled pairs them the same way.
        if (PatchProxy.isSupport(new Object[]{new Byte(skip ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 9720, new Class[]{Boolean.TYPE}, ImageRequestOptions.class)) {
            return (ImageRequestOptions) PatchProxy.accessDispatch(new Object[]{new Byte(skip ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 9720, new Class[]{Boolean.TYPE}, ImageRequestOptions.class);
        }
        return (ImageRequestOptions) super.a(skip);
    }

    @Override
    @CheckResult
    @NonNull
    public g b(@NonNull h strategy) {
        return diskCacheStrategy(strategy);
    }

    @CheckResult
    @NonNull
    public final ImageRequestOptions diskCacheStrategy(@NonNull h strategy) {
        if (PatchProxy.isSupport(new Object[]{strategy}, this, quickRedirect, false, 9722, new Class[]{h.class}, ImageRequestOptions.class)) {
            return (ImageRequestOptions) PatchProxy.accessDispatch(new Object[]{strategy}, this, quickRedirect, false, 9722, new Class[]{h.class}, ImageRequestOptions.class);
        }
        return (ImageRequestOptions) super.b(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public g a(@NonNull Priority priority) {
        return priority(priority);
    }

    @CheckResult
    @NonNull
    public final ImageRequestOptions priority(@NonNull Priority priority) {
        if (PatchProxy.isSupport(new Object[]{priority}, this, quickRedirect, false, 9723, new Class[]{Priority.class}, ImageRequestOptions.class)) {
            return (ImageRequestOptions) PatchProxy.accessDispatch(new Object[]{priority}, this, quickRedirect, false, 9723, new Class[]{Priority.class}, ImageRequestOptions.class);
        }
        return (ImageRequestOptions) super.a(priority);
    }

    /**
     * a(int), b(int) and c(int) all take a drawable id and differ only by name. Swapping their
     * forwards would compile and silently set placeholder, error or fallback to the wrong
     * drawable.
     */
    @Override
    @CheckResult
    @NonNull
    public g a(@DrawableRes int resourceId) {
        return placeholder(resourceId);
    }

    @CheckResult
    @NonNull
    public final ImageRequestOptions placeholder(@DrawableRes int resourceId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(resourceId)}, this, quickRedirect, false, 9725, new Class[]{Integer.TYPE}, ImageRequestOptions.class)) {
            return (ImageRequestOptions) PatchProxy.accessDispatch(new Object[]{new Integer(resourceId)}, this, quickRedirect, false, 9725, new Class[]{Integer.TYPE}, ImageRequestOptions.class);
        }
        return (ImageRequestOptions) super.a(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public g b(@DrawableRes int resourceId) {
        return error(resourceId);
    }

    @CheckResult
    @NonNull
    public final ImageRequestOptions error(@DrawableRes int resourceId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(resourceId)}, this, quickRedirect, false, 9727, new Class[]{Integer.TYPE}, ImageRequestOptions.class)) {
            return (ImageRequestOptions) PatchProxy.accessDispatch(new Object[]{new Integer(resourceId)}, this, quickRedirect, false, 9727, new Class[]{Integer.TYPE}, ImageRequestOptions.class);
        }
        return (ImageRequestOptions) super.b(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public g c(@DrawableRes int resourceId) {
        return fallback(resourceId);
    }

    @CheckResult
    @NonNull
    public final ImageRequestOptions fallback(@DrawableRes int resourceId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(resourceId)}, this, quickRedirect, false, 9729, new Class[]{Integer.TYPE}, ImageRequestOptions.class)) {
            return (ImageRequestOptions) PatchProxy.accessDispatch(new Object[]{new Integer(resourceId)}, this, quickRedirect, false, 9729, new Class[]{Integer.TYPE}, ImageRequestOptions.class);
        }
        return (ImageRequestOptions) super.c(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public g b(boolean flag) {
        return setAnimationEnabled(flag);
    }

    @CheckResult
    @NonNull
    public final ImageRequestOptions setAnimationEnabled(boolean enabled) {
        if (PatchProxy.isSupport(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 9731, new Class[]{Boolean.TYPE}, ImageRequestOptions.class)) {
            return (ImageRequestOptions) PatchProxy.accessDispatch(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 9731, new Class[]{Boolean.TYPE}, ImageRequestOptions.class);
        }
        return (ImageRequestOptions) super.b(enabled);
    }

    /**
     * This differs from a(int) above only by arity: one int is a placeholder id, two ints are
     * width and height.
     */
    @Override
    @CheckResult
    @NonNull
    public g a(int width, int height) {
        return overrideSize(width, height);
    }

    @CheckResult
    @NonNull
    public final ImageRequestOptions overrideSize(int width, int height) {
        if (PatchProxy.isSupport(new Object[]{new Integer(width), new Integer(height)}, this, quickRedirect, false, 9732, new Class[]{Integer.TYPE, Integer.TYPE}, ImageRequestOptions.class)) {
            return (ImageRequestOptions) PatchProxy.accessDispatch(new Object[]{new Integer(width), new Integer(height)}, this, quickRedirect, false, 9732, new Class[]{Integer.TYPE, Integer.TYPE}, ImageRequestOptions.class);
        }
        return (ImageRequestOptions) super.a(width, height);
    }

    @Override
    @CheckResult
    @NonNull
    public g b(@NonNull c signature) {
        return signature(signature);
    }

    @CheckResult
    @NonNull
    public final ImageRequestOptions signature(@NonNull c signature) {
        if (PatchProxy.isSupport(new Object[]{signature}, this, quickRedirect, false, 9734, new Class[]{c.class}, ImageRequestOptions.class)) {
            return (ImageRequestOptions) PatchProxy.accessDispatch(new Object[]{signature}, this, quickRedirect, false, 9734, new Class[]{c.class}, ImageRequestOptions.class);
        }
        return (ImageRequestOptions) super.b(signature);
    }

    /**
     * The no-argument a() produces the copy. cloneOptions and clone() both return its result.
     */
    @Override
    @CheckResult
    public g a() {
        return cloneOptions();
    }

    @CheckResult
    public final ImageRequestOptions cloneOptions() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 9735, new Class[0], ImageRequestOptions.class)) {
            return (ImageRequestOptions) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 9735, new Class[0], ImageRequestOptions.class);
        }
        return (ImageRequestOptions) super.a();
    }

    /**
     * T is erased at runtime, so the value is declared to the patch layer as Object.class.
     */
    @Override
    @CheckResult
    @NonNull
    public <T> g a(@NonNull e<T> option, @NonNull T value) {
        return setOption(option, value);
    }

    @CheckResult
    @NonNull
    public final <T> ImageRequestOptions setOption(@NonNull e<T> option, @NonNull T value) {
        if (PatchProxy.isSupport(new Object[]{option, value}, this, quickRedirect, false, 9736, new Class[]{e.class, Object.class}, ImageRequestOptions.class)) {
            return (ImageRequestOptions) PatchProxy.accessDispatch(new Object[]{option, value}, this, quickRedirect, false, 9736, new Class[]{e.class, Object.class}, ImageRequestOptions.class);
        }
        return (ImageRequestOptions) super.a(option, value);
    }

    @Override
    @CheckResult
    @NonNull
    public g b(@NonNull Class<?> cls) {
        return resourceClass(cls);
    }

    @CheckResult
    @NonNull
    public final ImageRequestOptions resourceClass(@NonNull Class<?> resourceClass) {
        if (PatchProxy.isSupport(new Object[]{resourceClass}, this, quickRedirect, false, 9737, new Class[]{Class.class}, ImageRequestOptions.class)) {
            return (ImageRequestOptions) PatchProxy.accessDispatch(new Object[]{resourceClass}, this, quickRedirect, false, 9737, new Class[]{Class.class}, ImageRequestOptions.class);
        }
        return (ImageRequestOptions) super.b(resourceClass);
    }

    @Override
    @CheckResult
    @NonNull
    public g a(@NonNull DownsampleStrategy strategy) {
        return downsample(strategy);
    }

    @CheckResult
    @NonNull
    public final ImageRequestOptions downsample(@NonNull DownsampleStrategy strategy) {
        if (PatchProxy.isSupport(new Object[]{strategy}, this, quickRedirect, false, 9743, new Class[]{DownsampleStrategy.class}, ImageRequestOptions.class)) {
            return (ImageRequestOptions) PatchProxy.accessDispatch(new Object[]{strategy}, this, quickRedirect, false, 9743, new Class[]{DownsampleStrategy.class}, ImageRequestOptions.class);
        }
        return (ImageRequestOptions) super.a(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public g d() {
        return centerCropOptions();
    }

    @CheckResult
    @NonNull
    public final ImageRequestOptions centerCropOptions() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 9745, new Class[0], ImageRequestOptions.class)) {
            return (ImageRequestOptions) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 9745, new Class[0], ImageRequestOptions.class);
        }
        return (ImageRequestOptions) super.d();
    }

    @Override
    @CheckResult
    @NonNull
    public g e() {
        return fitCenterOptions();
    }

    @CheckResult
    @NonNull
    public final ImageRequestOptions fitCenterOptions() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 9747, new Class[0], ImageRequestOptions.class)) {
            return (ImageRequestOptions) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 9747, new Class[0], ImageRequestOptions.class);
        }
        return (ImageRequestOptions) super.e();
    }

    @Override
    @CheckResult
    @NonNull
    public g f() {
        return centerInsideOptions();
    }

    @CheckResult
    @NonNull
    public final ImageRequestOptions centerInsideOptions() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 9749, new Class[0], ImageRequestOptions.class)) {
            return (ImageRequestOptions) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 9749, new Class[0], ImageRequestOptions.class);
        }
        return (ImageRequestOptions) super.f();
    }

    @Override
    @CheckResult
    @NonNull
    public g a(@NonNull i<Bitmap> transformation) {
        return bitmapTransform(transformation);
    }

    @CheckResult
    @NonNull
    public final ImageRequestOptions bitmapTransform(@NonNull i<Bitmap> transformation) {
        if (PatchProxy.isSupport(new Object[]{transformation}, this, quickRedirect, false, 9753, new Class[]{i.class}, ImageRequestOptions.class)) {
            return (ImageRequestOptions) PatchProxy.accessDispatch(new Object[]{transformation}, this, quickRedirect, false, 9753, new Class[]{i.class}, ImageRequestOptions.class);
        }
        return (ImageRequestOptions) super.a(transformation);
    }

    @Override
    @SafeVarargs
    @CheckResult
    @NonNull
    public final g a(@NonNull i<Bitmap>... transformations) {
        return bitmapTransforms(transformations);
    }

    @SafeVarargs
    @CheckResult
    @NonNull
    public final ImageRequestOptions bitmapTransforms(@NonNull i<Bitmap>... transformations) {
        // The array is wrapped as one element of the Object[]. Passed bare, it would be taken as
        // the Object[] itself and each transformation would become a separate argument.
        if (PatchProxy.isSupport(new Object[]{transformations}, this, quickRedirect, false, 9754, new Class[]{i[].class}, ImageRequestOptions.class)) {
            return (ImageRequestOptions) PatchProxy.accessDispatch(new Object[]{transformations}, this, quickRedirect, false, 9754, new Class[]{i[].class}, ImageRequestOptions.class);
        }
        return (ImageRequestOptions) super.a(transformations);
    }

    @Override
    @CheckResult
    @NonNull
    public g g() {
        return circleCropOptions();
    }

    @CheckResult
    @NonNull
    public final ImageRequestOptions circleCropOptions() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 9759, new Class[0], ImageRequestOptions.class)) {
            return (ImageRequestOptions) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 9759, new Class[0], ImageRequestOptions.class);
        }
        return (ImageRequestOptions) super.g();
    }

    /**
     * Accepts any g, not only an ImageRequestOptions.
     */
    @Override
    @CheckResult
    @NonNull
    public g a(@NonNull g requestOptions) {
        return applyRequestOptions(requestOptions);
    }

    @CheckResult
    @NonNull
    public final ImageRequestOptions applyRequestOptions(@NonNull g options) {
        if (PatchProxy.isSupport(new Object[]{options}, this, quickRedirect, false, 9760, new Class[]{g.class}, ImageRequestOptions.class)) {
            return (ImageRequestOptions) PatchProxy.accessDispatch(new Object[]{options}, this, quickRedirect, false, 9760, new Class[]{g.class}, ImageRequestOptions.class);
        }
        return (ImageRequestOptions) super.a(options);
    }

    @Override
    @NonNull
    public g h() {
        return noTransformOptions();
    }

    @NonNull
    public final ImageRequestOptions noTransformOptions() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 9761, new Class[0], ImageRequestOptions.class)) {
            return (ImageRequestOptions) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 9761, new Class[0], ImageRequestOptions.class);
        }
        return (ImageRequestOptions) super.h();
    }

    @Override
    @NonNull
    public g i() {
        return noAnimationOptions();
    }

    @NonNull
    public final ImageRequestOptions noAnimationOptions() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 9762, new Class[0], ImageRequestOptions.class)) {
            return (ImageRequestOptions) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 9762, new Class[0], ImageRequestOptions.class);
        }
        return (ImageRequestOptions) super.i();
    }

    /**
     * cloneOptions declares no checked exception, yet callers of clone() must still handle the
     * CloneNotSupportedException in this signature.
     */
    @Override
    @CheckResult
    public Object clone() throws CloneNotSupportedException {
        return cloneOptions();
    }
}
