/*
 * Gives the app one shared entry point that forwards image display, download and setup calls to a
 * single GlideImageLoader held in delegate. Most display methods are short overloads that fill in
 * a default and call a fuller overload until one reaches the delegate. The plain chain ends in
 * displayImage; the displayDefault chain ends in displayCornerImage. Every method first asks
 * PatchProxy whether a patch replaces it and, if one does, returns the dispatched result without
 * running its own body. The class keeps no state of its own beyond the singleton and the delegate.
 */
package com.ss.android.caijing.stock.imageloader;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.caijing.stock.imageloader.cache.ImageDisplayOptions;
import com.ss.android.caijing.stock.imageloader.cache.ImageLoadListener;
import com.ss.android.caijing.stock.imageloader.callback.ImageDownloadCallback;
import com.ss.android.caijing.stock.imageloader.callback.ImageBitmapCallback;
import com.ss.android.caijing.stock.imageloader.core.ImageLoaderOptions;

/**
 * Callers reach this class only through getInstance, so every caller in the process shares the
 * same delegate and whatever init configured on it.
 */
public class ImageLoader2 {
    // Hot-patch hook consulted by PatchProxy before each method body runs
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Marked volatile so a thread that reads a non-null value in getInstance's unlocked check also
     * sees the constructor's writes, including the delegate field.
     */
    private static volatile ImageLoader2 instance;
    // Implementation that does the actual loading
    private ImageLoader delegate = new GlideImageLoader();

    /**
     * Private so that getInstance is the only way to create an instance.
     */
    private ImageLoader2() {
    }

    public static ImageLoader2 getInstance() {
        // Static methods pass null as the target and true as the static flag, unlike the instance
        // methods below, which pass this and false.
        if (PatchProxy.isSupport(new Object[0], null, quickRedirect, true, 9840, new Class[0], ImageLoader2.class)) {
            return (ImageLoader2) PatchProxy.accessDispatch(new Object[0], null, quickRedirect, true, 9840, new Class[0], ImageLoader2.class);
        }
        // Double-checked locking: the unlocked check skips the monitor once the instance exists,
        // and the second check inside the lock stops two threads that both saw null from each
        // building their own instance.
        if (instance == null) {
            synchronized (ImageLoader2.class) {
                if (instance == null) {
                    instance = new ImageLoader2();
                }
            }
        }
        return instance;
    }

    /**
     * Shortest entry of the plain chain. display(url, iv) becomes displayWithPlaceholder(url, 0,
     * iv), then displayWithPlaceholderFlag(url, 0, iv, false), then displayWithListener(url, 0,
     * iv, false, null), and finally displayResized(url, 0, 0, 0, iv, false, null).
     */
    public void display(String url, ImageView imageView) {
        if (PatchProxy.isSupport(new Object[]{url, imageView}, this, quickRedirect, false, 9841, new Class[]{String.class, ImageView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{url, imageView}, this, quickRedirect, false, 9841, new Class[]{String.class, ImageView.class}, Void.TYPE);
        } else {
            displayWithPlaceholder(url, 0, imageView);
        }
    }

    public void displayWithPlaceholder(String url, int placeholderResId, ImageView imageView) {
        if (PatchProxy.isSupport(new Object[]{url, new Integer(placeholderResId), imageView}, this, quickRedirect, false, 9842, new Class[]{String.class, Integer.TYPE, ImageView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{url, new Integer(placeholderResId), imageView}, this, quickRedirect, false, 9842, new Class[]{String.class, Integer.TYPE, ImageView.class}, Void.TYPE);
        } else {
            displayWithPlaceholderFlag(url, placeholderResId, imageView, false);
        }
    }

    public void displayWithPlaceholderFlag(String url, int placeholderResId, ImageView imageView, boolean animate) {
        // The boolean is boxed as a Byte of 1 or 0 for PatchProxy, while the declared parameter
        // type stays Boolean.TYPE. A patch must read it the same way.
        if (PatchProxy.isSupport(new Object[]{url, new Integer(placeholderResId), imageView, new Byte(animate ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 9843, new Class[]{String.class, Integer.TYPE, ImageView.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{url, new Integer(placeholderResId), imageView, new Byte(animate ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 9843, new Class[]{String.class, Integer.TYPE, ImageView.class, Boolean.TYPE}, Void.TYPE);
        } else {
            // Passes null display options. Any null handling is left to the delegate.
            displayWithListener(url, placeholderResId, imageView, animate, null);
        }
    }

    public void displayWithListener(String url, int placeholderResId, ImageView imageView, boolean animate, ImageDisplayOptions imageDisplayOptions) {
        if (PatchProxy.isSupport(new Object[]{url, new Integer(placeholderResId), imageView, new Byte(animate ? (byte) 1 : (byte) 0), imageDisplayOptions}, this, quickRedirect, false, 9846, new Class[]{String.class, Integer.TYPE, ImageView.class, Boolean.TYPE, ImageDisplayOptions.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{url, new Integer(placeholderResId), imageView, new Byte(animate ? (byte) 1 : (byte) 0), imageDisplayOptions}, this, quickRedirect, false, 9846, new Class[]{String.class, Integer.TYPE, ImageView.class, Boolean.TYPE, ImageDisplayOptions.class}, Void.TYPE);
        } else {
            // Width and height of 0 are passed on to the delegate unchanged. Any meaning given to
            // 0 is the delegate's.
            displayResized(url, placeholderResId, 0, 0, imageView, animate, imageDisplayOptions);
        }
    }

    /**
     * End of the plain chain and the only overload in it that calls the delegate. A change to how
     * the plain display overloads reach the delegate belongs here.
     */
    public void displayResized(String url, int placeholderResId, int width, int height, ImageView imageView, boolean animate, ImageDisplayOptions imageDisplayOptions) {
        if (PatchProxy.isSupport(new Object[]{url, new Integer(placeholderResId), new Integer(width), new Integer(height), imageView, new Byte(animate ? (byte) 1 : (byte) 0), imageDisplayOptions}, this, quickRedirect, false, 9847, new Class[]{String.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, ImageView.class, Boolean.TYPE, ImageDisplayOptions.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{url, new Integer(placeholderResId), new Integer(width), new Integer(height), imageView, new Byte(animate ? (byte) 1 : (byte) 0), imageDisplayOptions}, this, quickRedirect, false, 9847, new Class[]{String.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, ImageView.class, Boolean.TYPE, ImageDisplayOptions.class}, Void.TYPE);
        } else {
            // The Context comes from the ImageView itself, so a null imageView fails here with
            // NullPointerException before the delegate runs.
            this.delegate.displayImage(imageView.getContext(), url, placeholderResId, width, height, imageView, animate, imageDisplayOptions);
        }
    }

    /**
     * Despite a signature like display, this starts the other chain. displayDefault(url, iv)
     * becomes displayDefaultPlaceholder(url, 0, iv), then displayRounded(url, 0, iv, 0.0f, 0), and
     * finally displayRoundedFlag(url, 0, iv, 0.0f, 0, false), which calls displayCornerImage.
     */
    public void displayDefault(String url, ImageView imageView) {
        if (PatchProxy.isSupport(new Object[]{url, imageView}, this, quickRedirect, false, 9848, new Class[]{String.class, ImageView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{url, imageView}, this, quickRedirect, false, 9848, new Class[]{String.class, ImageView.class}, Void.TYPE);
        } else {
            displayDefaultPlaceholder(url, 0, imageView);
        }
    }

    public void displayDefaultPlaceholder(String url, int placeholderResId, ImageView imageView) {
        if (PatchProxy.isSupport(new Object[]{url, new Integer(placeholderResId), imageView}, this, quickRedirect, false, 9849, new Class[]{String.class, Integer.TYPE, ImageView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{url, new Integer(placeholderResId), imageView}, this, quickRedirect, false, 9849, new Class[]{String.class, Integer.TYPE, ImageView.class}, Void.TYPE);
        } else {
            // Passes a border width of 0.0f and a border color of 0.
            displayRounded(url, placeholderResId, imageView, 0.0f, 0);
        }
    }

    public void displayRounded(String url, int placeholderResId, ImageView imageView, float borderWidth, int borderColor) {
        if (PatchProxy.isSupport(new Object[]{url, new Integer(placeholderResId), imageView, new Float(borderWidth), new Integer(borderColor)}, this, quickRedirect, false, 9850, new Class[]{String.class, Integer.TYPE, ImageView.class, Float.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{url, new Integer(placeholderResId), imageView, new Float(borderWidth), new Integer(borderColor)}, this, quickRedirect, false, 9850, new Class[]{String.class, Integer.TYPE, ImageView.class, Float.TYPE, Integer.TYPE}, Void.TYPE);
        } else {
            displayRoundedFlag(url, placeholderResId, imageView, borderWidth, borderColor, false);
        }
    }

    public void displayRoundedFlag(String url, int placeholderResId, ImageView imageView, float borderWidth, int borderColor, boolean animate) {
        if (PatchProxy.isSupport(new Object[]{url, new Integer(placeholderResId), imageView, new Float(borderWidth), new Integer(borderColor), new Byte(animate ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 9851, new Class[]{String.class, Integer.TYPE, ImageView.class, Float.TYPE, Integer.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{url, new Integer(placeholderResId), imageView, new Float(borderWidth), new Integer(borderColor), new Byte(animate ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 9851, new Class[]{String.class, Integer.TYPE, ImageView.class, Float.TYPE, Integer.TYPE, Boolean.TYPE}, Void.TYPE);
        } else {
            // Unlike displayImage, this delegate call gets no Context, size or display options.
            // Only the url, placeholder, view, border and flag are passed.
            this.delegate.displayCornerImage(url, placeholderResId, imageView, borderWidth, borderColor, animate);
        }
    }

    /**
     * Accepts any View rather than only an ImageView and reports through an ImageLoadListener. It
     * fills width and height with 0 before handing off.
     */
    public void displayInView(String url, View view, ImageLoadListener imageDownloadCallback, ImageDisplayOptions imageDisplayOptions) {
        if (PatchProxy.isSupport(new Object[]{url, view, imageDownloadCallback, imageDisplayOptions}, this, quickRedirect, false, 9852, new Class[]{String.class, View.class, ImageLoadListener.class, ImageDisplayOptions.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{url, view, imageDownloadCallback, imageDisplayOptions}, this, quickRedirect, false, 9852, new Class[]{String.class, View.class, ImageLoadListener.class, ImageDisplayOptions.class}, Void.TYPE);
        } else {
            displayInViewSized(url, view, imageDownloadCallback, imageDisplayOptions, 0, 0);
        }
    }

    public void displayInViewSized(String url, View view, ImageLoadListener imageDownloadCallback, ImageDisplayOptions imageDisplayOptions, int width, int height) {
        if (PatchProxy.isSupport(new Object[]{url, view, imageDownloadCallback, imageDisplayOptions, new Integer(width), new Integer(height)}, this, quickRedirect, false, 9853, new Class[]{String.class, View.class, ImageLoadListener.class, ImageDisplayOptions.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{url, view, imageDownloadCallback, imageDisplayOptions, new Integer(width), new Integer(height)}, this, quickRedirect, false, 9853, new Class[]{String.class, View.class, ImageLoadListener.class, ImageDisplayOptions.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
        } else {
            // The listener and options are passed through as given, so a null from the caller
            // reaches the delegate unchanged.
            this.delegate.displayImageOnView(url, view, imageDownloadCallback, imageDisplayOptions, width, height);
        }
    }

    /**
     * No view is involved. The caller supplies the Context directly and gets the result through
     * the ImageBitmapCallback.
     */
    public void loadWithCallback(Context context, String url, ImageBitmapCallback imageBitmapCallback) {
        if (PatchProxy.isSupport(new Object[]{context, url, imageBitmapCallback}, this, quickRedirect, false, 9854, new Class[]{Context.class, String.class, ImageBitmapCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, url, imageBitmapCallback}, this, quickRedirect, false, 9854, new Class[]{Context.class, String.class, ImageBitmapCallback.class}, Void.TYPE);
        } else {
            this.delegate.loadImageWithCallback(context, url, imageBitmapCallback);
        }
    }

    /**
     * The only entry that passes an error resource and an animation duration. It forwards every
     * argument to displayImageWithEffect without filling in defaults.
     */
    public void displayAdjusted(String url, ImageView imageView, int placeholderResId, int errorResId, float borderWidth, int borderColor, int animDuration) {
        if (PatchProxy.isSupport(new Object[]{url, imageView, new Integer(placeholderResId), new Integer(errorResId), new Float(borderWidth), new Integer(borderColor), new Integer(animDuration)}, this, quickRedirect, false, 9856, new Class[]{String.class, ImageView.class, Integer.TYPE, Integer.TYPE, Float.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{url, imageView, new Integer(placeholderResId), new Integer(errorResId), new Float(borderWidth), new Integer(borderColor), new Integer(animDuration)}, this, quickRedirect, false, 9856, new Class[]{String.class, ImageView.class, Integer.TYPE, Integer.TYPE, Float.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
        } else {
            this.delegate.displayImageWithEffect(url, imageView, placeholderResId, errorResId, borderWidth, borderColor, animDuration);
        }
    }

    /**
     * The three string arguments are handed to downloadImage in the same order. This method does
     * not check them.
     */
    public void downloadWithPaths(Context context, String str, String str2, String str3, ImageDownloadCallback downloadCallback) {
        if (PatchProxy.isSupport(new Object[]{context, str, str2, str3, downloadCallback}, this, quickRedirect, false, 9864, new Class[]{Context.class, String.class, String.class, String.class, ImageDownloadCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, str, str2, str3, downloadCallback}, this, quickRedirect, false, 9864, new Class[]{Context.class, String.class, String.class, String.class, ImageDownloadCallback.class}, Void.TYPE);
        } else {
            this.delegate.downloadImage(context, str, str2, str3, downloadCallback);
        }
    }

    /**
     * Configuration is stored only in the delegate. This class keeps no copy of the options.
     */
    public void init(ImageLoaderOptions imageLoaderOptions) {
        if (PatchProxy.isSupport(new Object[]{imageLoaderOptions}, this, quickRedirect, false, 9866, new Class[]{ImageLoaderOptions.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{imageLoaderOptions}, this, quickRedirect, false, 9866, new Class[]{ImageLoaderOptions.class}, Void.TYPE);
        } else {
            this.delegate.init(imageLoaderOptions);
        }
    }

    /**
     * Does not use the delegate. Each call returns a new builder from ImageLoaderOptions.builder
     * for the given Context, so callers cannot share one builder by calling this twice.
     */
    public ImageLoaderOptions.Builder getDefaultOptions(@NonNull Context context) {
        return PatchProxy.isSupport(new Object[]{context}, this, quickRedirect, false, 9867, new Class[]{Context.class}, ImageLoaderOptions.Builder.class) ? (ImageLoaderOptions.Builder) PatchProxy.accessDispatch(new Object[]{context}, this, quickRedirect, false, 9867, new Class[]{Context.class}, ImageLoaderOptions.Builder.class) : ImageLoaderOptions.builder(context);
    }
}
