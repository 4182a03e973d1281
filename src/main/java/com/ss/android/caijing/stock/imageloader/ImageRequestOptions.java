/*
 * Wraps the image library's request-options builder so that each setting, applied through this
 * subclass, still comes back typed as ImageRequestOptions. A caller chains named methods, or their
 * one-letter aliases, on one instance. Each call first asks PatchProxy whether a replacement body
 * exists, passing the shared static quickRedirect and an integer constant that differs for each
 * method, and returns that result if one does. Otherwise it calls the matching parent method and
 * casts the return value back. clone() and cloneOptions() both reach the parent's clone, so a
 * chain can branch from a copy.
 */
package com.ss.android.caijing.stock.imageloader;

import android.graphics.Bitmap;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.FloatRange;
import android.support.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Each setter of RequestOptions is re-exposed under a readable name that returns ImageRequestOptions, so
 * chained calls keep this type instead of widening to RequestOptions. Every short-named alias
 * forwards to its named method. Each named method offers the call to PatchProxy first and only
 * then calls the parent.
 */
public final class ImageRequestOptions extends RequestOptions implements Cloneable {
    /**
     * Static, so every instance shares one value, and each PatchProxy call in this class gets it
     * as the redirect argument. Nothing in this class assigns it.
     */
    public static ChangeQuickRedirect quickRedirect;

    /**
     * Short-named aliases forward to the named methods, which override the parent's, so calls
     * made through the parent type RequestOptions and through an alias both reach the named
     * method, and one patch on it covers both. Every short-named alias below works the same way.
     */
    @CheckResult
    @NonNull
    public RequestOptions a(@FloatRange float f) {
        return sizeMultiplier(f);
    }

    @CheckResult
    @NonNull
    public final ImageRequestOptions sizeMultiplier(@FloatRange float sizeMultiplier) {
        // The argument array and the Class array must line up position by position, so a float is
        // boxed as Float and described by Float.TYPE; 0.5f travels as new Float(0.5f) typed float.
        // The false flag and the integer go unchanged to isSupport and again to accessDispatch.
        if (PatchProxy.isSupport(new Object[]{new Float(sizeMultiplier)}, this, quickRedirect, false, 9718, new Class[]{Float.TYPE}, ImageRequestOptions.class)) {
            // When isSupport returns true, the dispatched result replaces the whole body and the
            // parent is never called. The result is cast to ImageRequestOptions, so a value of any
            // other type makes the cast throw ClassCastException.
            return (ImageRequestOptions) PatchProxy.accessDispatch(new Object[]{new Float(sizeMultiplier)}, this, quickRedirect, false, 9718, new Class[]{Float.TYPE}, ImageRequestOptions.class);
        }
        // The cast holds only while the parent returns this object or a copy with the same runtime
        // class, and every named method below ends with the same cast.
        return (ImageRequestOptions) super.sizeMultiplier(sizeMultiplier);
    }

    @CheckResult
    @NonNull
    public RequestOptions a(boolean flag) {
        return skipMemoryCache(flag);
    }

    @CheckResult
    @NonNull
    public final ImageRequestOptions skipMemoryCache(boolean skip) {
        // A boolean is boxed as a Byte, 1 for true and 0 for false, while the type list still
        // declares Boolean.TYPE; skip = true travels as Byte 1.
        if (PatchProxy.isSupport(new Object[]{new Byte(skip ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 9720, new Class[]{Boolean.TYPE}, ImageRequestOptions.class)) {
            return (ImageRequestOptions) PatchProxy.accessDispatch(new Object[]{new Byte(skip ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 9720, new Class[]{Boolean.TYPE}, ImageRequestOptions.class);
        }
        return (ImageRequestOptions) super.skipMemoryCache(skip);
    }

    @CheckResult
    @NonNull
    public RequestOptions b(@NonNull DiskCacheStrategy strategy) {
        return diskCacheStrategy(strategy);
    }

    @CheckResult
    @NonNull
    public final ImageRequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        // An object argument such as the strategy goes into the array as it is, with its declared
        // class in the type list. This class does no null check of its own, and @NonNull only
        // documents the contract.
        if (PatchProxy.isSupport(new Object[]{strategy}, this, quickRedirect, false, 9722, new Class[]{DiskCacheStrategy.class}, ImageRequestOptions.class)) {
            return (ImageRequestOptions) PatchProxy.accessDispatch(new Object[]{strategy}, this, quickRedirect, false, 9722, new Class[]{DiskCacheStrategy.class}, ImageRequestOptions.class);
        }
        return (ImageRequestOptions) super.diskCacheStrategy(strategy);
    }

    @CheckResult
    @NonNull
    public RequestOptions a(@NonNull Priority priority) {
        return priority(priority);
    }

    @CheckResult
    @NonNull
    public final ImageRequestOptions priority(@NonNull Priority priority) {
        if (PatchProxy.isSupport(new Object[]{priority}, this, quickRedirect, false, 9723, new Class[]{Priority.class}, ImageRequestOptions.class)) {
            return (ImageRequestOptions) PatchProxy.accessDispatch(new Object[]{priority}, this, quickRedirect, false, 9723, new Class[]{Priority.class}, ImageRequestOptions.class);
        }
        return (ImageRequestOptions) super.priority(priority);
    }

    /**
     * Three aliases take a single int, and the letter picks the setting: a(int) sets the
     * placeholder, b(int) the error drawable and c(int) the fallback. So a(5), b(5) and c(5) reach
     * three different parent setters.
     */
    @CheckResult
    @NonNull
    public RequestOptions a(@DrawableRes int resourceId) {
        return placeholder(resourceId);
    }

    @CheckResult
    @NonNull
    public final ImageRequestOptions placeholder(@DrawableRes int resourceId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(resourceId)}, this, quickRedirect, false, 9725, new Class[]{Integer.TYPE}, ImageRequestOptions.class)) {
            return (ImageRequestOptions) PatchProxy.accessDispatch(new Object[]{new Integer(resourceId)}, this, quickRedirect, false, 9725, new Class[]{Integer.TYPE}, ImageRequestOptions.class);
        }
        return (ImageRequestOptions) super.placeholder(resourceId);
    }

    @CheckResult
    @NonNull
    public RequestOptions b(@DrawableRes int resourceId) {
        return error(resourceId);
    }

    @CheckResult
    @NonNull
    public final ImageRequestOptions error(@DrawableRes int resourceId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(resourceId)}, this, quickRedirect, false, 9727, new Class[]{Integer.TYPE}, ImageRequestOptions.class)) {
            return (ImageRequestOptions) PatchProxy.accessDispatch(new Object[]{new Integer(resourceId)}, this, quickRedirect, false, 9727, new Class[]{Integer.TYPE}, ImageRequestOptions.class);
        }
        return (ImageRequestOptions) super.error(resourceId);
    }

    @CheckResult
    @NonNull
    public RequestOptions c(@DrawableRes int resourceId) {
        return fallback(resourceId);
    }

    @CheckResult
    @NonNull
    public final ImageRequestOptions fallback(@DrawableRes int resourceId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(resourceId)}, this, quickRedirect, false, 9729, new Class[]{Integer.TYPE}, ImageRequestOptions.class)) {
            return (ImageRequestOptions) PatchProxy.accessDispatch(new Object[]{new Integer(resourceId)}, this, quickRedirect, false, 9729, new Class[]{Integer.TYPE}, ImageRequestOptions.class);
        }
        return (ImageRequestOptions) super.fallback(resourceId);
    }

    /**
     * a(boolean) and b(boolean) also share a parameter type: a(true) reaches skipMemoryCache,
     * while b(true) reaches setAnimationEnabled.
     */
    @CheckResult
    @NonNull
    public RequestOptions b(boolean flag) {
        return setAnimationEnabled(flag);
    }

    @CheckResult
    @NonNull
    public final ImageRequestOptions setAnimationEnabled(boolean enabled) {
        if (PatchProxy.isSupport(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 9731, new Class[]{Boolean.TYPE}, ImageRequestOptions.class)) {
            return (ImageRequestOptions) PatchProxy.accessDispatch(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 9731, new Class[]{Boolean.TYPE}, ImageRequestOptions.class);
        }
        // The flag goes to the parent's useAnimationPool, and that is the only parent setter this
        // method calls.
        return (ImageRequestOptions) super.useAnimationPool(enabled);
    }

    /**
     * a(int, int) differs from a(int) only by arity, so a(100, 200) sets a 100 by 200 target size
     * while a(100) sets a placeholder resource.
     */
    @CheckResult
    @NonNull
    public RequestOptions a(int width, int height) {
        return overrideSize(width, height);
    }

    @CheckResult
    @NonNull
    public final ImageRequestOptions overrideSize(int width, int height) {
        if (PatchProxy.isSupport(new Object[]{new Integer(width), new Integer(height)}, this, quickRedirect, false, 9732, new Class[]{Integer.TYPE, Integer.TYPE}, ImageRequestOptions.class)) {
            return (ImageRequestOptions) PatchProxy.accessDispatch(new Object[]{new Integer(width), new Integer(height)}, this, quickRedirect, false, 9732, new Class[]{Integer.TYPE, Integer.TYPE}, ImageRequestOptions.class);
        }
        // Width and height go to the parent's override in that order, matching the two
        // Integer.TYPE entries in the type list.
        return (ImageRequestOptions) super.override(width, height);
    }

    @CheckResult
    @NonNull
    public RequestOptions b(@NonNull Key signature) {
        return signature(signature);
    }

    @CheckResult
    @NonNull
    public final ImageRequestOptions signature(@NonNull Key signature) {
        if (PatchProxy.isSupport(new Object[]{signature}, this, quickRedirect, false, 9734, new Class[]{Key.class}, ImageRequestOptions.class)) {
            return (ImageRequestOptions) PatchProxy.accessDispatch(new Object[]{signature}, this, quickRedirect, false, 9734, new Class[]{Key.class}, ImageRequestOptions.class);
        }
        return (ImageRequestOptions) super.signature(signature);
    }

    /**
     * The parent clone() produces the copy. cloneOptions and clone() both return its result.
     */
    @CheckResult
    public RequestOptions a() {
        return cloneOptions();
    }

    @CheckResult
    public final ImageRequestOptions cloneOptions() {
        // With no arguments both arrays are empty, yet isSupport is still asked first, so a patch
        // can replace the copy step too.
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 9735, new Class[0], ImageRequestOptions.class)) {
            return (ImageRequestOptions) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 9735, new Class[0], ImageRequestOptions.class);
        }
        // super.clone() names the parent's clone, not the override at the end of this class. The
        // chain clone(), then cloneOptions(), then RequestOptions.clone() therefore ends there
        // instead of looping back into this class.
        return (ImageRequestOptions) super.clone();
    }

    @CheckResult
    @NonNull
    public <T> RequestOptions a(@NonNull Option<T> option, @NonNull T value) {
        return setOption(option, value);
    }

    @CheckResult
    @NonNull
    public final <T> ImageRequestOptions setOption(@NonNull Option<T> option, @NonNull T value) {
        // option and value go into the array as they are, and the type list records Option.class
        // and Object.class because the type argument T is erased at run time.
        if (PatchProxy.isSupport(new Object[]{option, value}, this, quickRedirect, false, 9736, new Class[]{Option.class, Object.class}, ImageRequestOptions.class)) {
            return (ImageRequestOptions) PatchProxy.accessDispatch(new Object[]{option, value}, this, quickRedirect, false, 9736, new Class[]{Option.class, Object.class}, ImageRequestOptions.class);
        }
        // This reaches the parent's set. The shared T ties the value's type to the Option's, so
        // the compiler rejects a mismatched pair unless raw types are used.
        return (ImageRequestOptions) super.set(option, value);
    }

    @CheckResult
    @NonNull
    public RequestOptions b(@NonNull Class<?> cls) {
        return resourceClass(cls);
    }

    @CheckResult
    @NonNull
    public final ImageRequestOptions resourceClass(@NonNull Class<?> resourceClass) {
        if (PatchProxy.isSupport(new Object[]{resourceClass}, this, quickRedirect, false, 9737, new Class[]{Class.class}, ImageRequestOptions.class)) {
            return (ImageRequestOptions) PatchProxy.accessDispatch(new Object[]{resourceClass}, this, quickRedirect, false, 9737, new Class[]{Class.class}, ImageRequestOptions.class);
        }
        // resourceClass is forwarded to the parent's decode, which gets the class object itself,
        // e.g. Bitmap.class.
        return (ImageRequestOptions) super.decode(resourceClass);
    }

    @CheckResult
    @NonNull
    public RequestOptions a(@NonNull DownsampleStrategy strategy) {
        return downsample(strategy);
    }

    @CheckResult
    @NonNull
    public final ImageRequestOptions downsample(@NonNull DownsampleStrategy strategy) {
        if (PatchProxy.isSupport(new Object[]{strategy}, this, quickRedirect, false, 9743, new Class[]{DownsampleStrategy.class}, ImageRequestOptions.class)) {
            return (ImageRequestOptions) PatchProxy.accessDispatch(new Object[]{strategy}, this, quickRedirect, false, 9743, new Class[]{DownsampleStrategy.class}, ImageRequestOptions.class);
        }
        return (ImageRequestOptions) super.downsample(strategy);
    }

    /**
     * The aliases d(), e() and f() differ only by letter and reach centerCropOptions,
     * fitCenterOptions and centerInsideOptions. Each of these takes no argument and calls the
     * parent's centerCrop, fitCenter or centerInside.
     */
    @CheckResult
    @NonNull
    public RequestOptions d() {
        return centerCropOptions();
    }

    @CheckResult
    @NonNull
    public final ImageRequestOptions centerCropOptions() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 9745, new Class[0], ImageRequestOptions.class)) {
            return (ImageRequestOptions) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 9745, new Class[0], ImageRequestOptions.class);
        }
        return (ImageRequestOptions) super.centerCrop();
    }

    @CheckResult
    @NonNull
    public RequestOptions e() {
        return fitCenterOptions();
    }

    @CheckResult
    @NonNull
    public final ImageRequestOptions fitCenterOptions() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 9747, new Class[0], ImageRequestOptions.class)) {
            return (ImageRequestOptions) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 9747, new Class[0], ImageRequestOptions.class);
        }
        return (ImageRequestOptions) super.fitCenter();
    }

    @CheckResult
    @NonNull
    public RequestOptions f() {
        return centerInsideOptions();
    }

    @CheckResult
    @NonNull
    public final ImageRequestOptions centerInsideOptions() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 9749, new Class[0], ImageRequestOptions.class)) {
            return (ImageRequestOptions) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 9749, new Class[0], ImageRequestOptions.class);
        }
        return (ImageRequestOptions) super.centerInside();
    }

    /**
     * a(Transformation) and a(Transformation...) share a letter, and Java tries the fixed-arity
     * form first. So a(t) reaches transform, while a(t1, t2) reaches bitmapTransforms.
     */
    @CheckResult
    @NonNull
    public RequestOptions a(@NonNull Transformation<Bitmap> transformation) {
        return transform(transformation);
    }

    @CheckResult
    @NonNull
    public final ImageRequestOptions transform(@NonNull Transformation<Bitmap> transformation) {
        // A single transformation is passed as it is and described by Transformation.class,
        // because its Bitmap type argument is erased at run time.
        if (PatchProxy.isSupport(new Object[]{transformation}, this, quickRedirect, false, 9753, new Class[]{Transformation.class}, ImageRequestOptions.class)) {
            return (ImageRequestOptions) PatchProxy.accessDispatch(new Object[]{transformation}, this, quickRedirect, false, 9753, new Class[]{Transformation.class}, ImageRequestOptions.class);
        }
        return (ImageRequestOptions) super.transform(transformation);
    }

    @SafeVarargs
    @CheckResult
    @NonNull
    public final RequestOptions a(@NonNull Transformation<Bitmap>... transformations) {
        return bitmapTransforms(transformations);
    }

    @SafeVarargs
    @CheckResult
    @NonNull
    public final ImageRequestOptions bitmapTransforms(@NonNull Transformation<Bitmap>... transformations) {
        // The varargs array is passed as one element of the argument array, described by
        // Transformation[].class, so a patch gets the array whole rather than spread out.
        if (PatchProxy.isSupport(new Object[]{transformations}, this, quickRedirect, false, 9754, new Class[]{Transformation[].class}, ImageRequestOptions.class)) {
            return (ImageRequestOptions) PatchProxy.accessDispatch(new Object[]{transformations}, this, quickRedirect, false, 9754, new Class[]{Transformation[].class}, ImageRequestOptions.class);
        }
        // The array goes to the parent's transforms unchanged, and a call with no transformations
        // passes an empty array.
        return (ImageRequestOptions) super.transforms(transformations);
    }

    @CheckResult
    @NonNull
    public RequestOptions g() {
        return circleCropOptions();
    }

    /**
     * Takes no argument, so it dispatches with empty arrays before calling the parent's
     * circleCrop.
     */
    @CheckResult
    @NonNull
    public final ImageRequestOptions circleCropOptions() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 9759, new Class[0], ImageRequestOptions.class)) {
            return (ImageRequestOptions) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 9759, new Class[0], ImageRequestOptions.class);
        }
        return (ImageRequestOptions) super.circleCrop();
    }

    /**
     * Accepts any RequestOptions, not only an ImageRequestOptions.
     */
    @CheckResult
    @NonNull
    public RequestOptions a(@NonNull RequestOptions requestOptions) {
        return applyRequestOptions(requestOptions);
    }

    @CheckResult
    @NonNull
    public final ImageRequestOptions applyRequestOptions(@NonNull RequestOptions options) {
        // The options object is passed by reference as the single argument offered to a patch.
        if (PatchProxy.isSupport(new Object[]{options}, this, quickRedirect, false, 9760, new Class[]{RequestOptions.class}, ImageRequestOptions.class)) {
            return (ImageRequestOptions) PatchProxy.accessDispatch(new Object[]{options}, this, quickRedirect, false, 9760, new Class[]{RequestOptions.class}, ImageRequestOptions.class);
        }
        // The parent's apply combines the given options with this instance's own, and the result
        // is still cast to ImageRequestOptions.
        return (ImageRequestOptions) super.apply(options);
    }

    /**
     * The aliases h() and i() reach noTransformOptions and noAnimationOptions, which call the
     * parent's dontTransform and dontAnimate.
     */
    @NonNull
    public RequestOptions h() {
        return noTransformOptions();
    }

    @NonNull
    public final ImageRequestOptions noTransformOptions() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 9761, new Class[0], ImageRequestOptions.class)) {
            return (ImageRequestOptions) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 9761, new Class[0], ImageRequestOptions.class);
        }
        return (ImageRequestOptions) super.dontTransform();
    }

    @NonNull
    public RequestOptions i() {
        return noAnimationOptions();
    }

    @NonNull
    public final ImageRequestOptions noAnimationOptions() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 9762, new Class[0], ImageRequestOptions.class)) {
            return (ImageRequestOptions) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 9762, new Class[0], ImageRequestOptions.class);
        }
        return (ImageRequestOptions) super.dontAnimate();
    }

    /**
     * clone() returns the same copy as cloneOptions, and keeps the
     * ImageRequestOptions type.
     */
    @Override
    @CheckResult
    public ImageRequestOptions clone() {
        // Java return types are covariant, so this override of clone() may narrow its return type
        // from RequestOptions to ImageRequestOptions.
        return cloneOptions();
    }
}
