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
 * Process-wide entry point for image work. Each call either runs a registered patch or forwards to
 * the single delegate, through a chain of overloads that fill in defaults.
 */
public class ImageLoader2 {
    // Hot-patch hook consulted by PatchProxy before each method body runs
    public static ChangeQuickRedirect quickRedirect;
    private static volatile ImageLoader2 instance;
    // Implementation that does the actual loading
    private ImageLoader delegate = new GlideImageLoader();

    /**
     * Private, so other classes can reach the loader only through getInstance.
     */
    private ImageLoader2() {
    }

    public static ImageLoader2 getInstance() {
        // Static method, so PatchProxy gets a null receiver and the static flag set to true.
        if (PatchProxy.isSupport(new Object[0], null, quickRedirect, true, 9840, new Class[0], ImageLoader2.class)) {
            return (ImageLoader2) PatchProxy.accessDispatch(new Object[0], null, quickRedirect, true, 9840, new Class[0], ImageLoader2.class);
        }
        // The outer check skips locking once the instance exists. The inner check stops a second
        // construction when two threads pass the outer check together.
        if (instance == null) {
            synchronized (ImageLoader2.class) {
                if (instance == null) {
                    instance = new ImageLoader2();
                }
            }
        }
        return instance;
    }

    public void display(String str, ImageView imageView) {
        if (PatchProxy.isSupport(new Object[]{str, imageView}, this, quickRedirect, false, 9841, new Class[]{String.class, ImageView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str, imageView}, this, quickRedirect, false, 9841, new Class[]{String.class, ImageView.class}, Void.TYPE);
        } else {
            // display(url, view) ends as delegate.displayImage(view.getContext(), url, 0, 0, 0,
            // view, false, null). Each overload below fills in one default.
            displayWithPlaceholder(str, 0, imageView);
        }
    }

    public void displayWithPlaceholder(String str, int i, ImageView imageView) {
        if (PatchProxy.isSupport(new Object[]{str, new Integer(i), imageView}, this, quickRedirect, false, 9842, new Class[]{String.class, Integer.TYPE, ImageView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str, new Integer(i), imageView}, this, quickRedirect, false, 9842, new Class[]{String.class, Integer.TYPE, ImageView.class}, Void.TYPE);
        } else {
            displayWithPlaceholderFlag(str, i, imageView, false);
        }
    }

    public void displayWithPlaceholderFlag(String str, int i, ImageView imageView, boolean z) {
        // The flag is boxed as a Byte of 1 or 0, while the type array lists Boolean.TYPE. New flag
        // parameters need the same pair.
        if (PatchProxy.isSupport(new Object[]{str, new Integer(i), imageView, new Byte(z ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 9843, new Class[]{String.class, Integer.TYPE, ImageView.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str, new Integer(i), imageView, new Byte(z ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 9843, new Class[]{String.class, Integer.TYPE, ImageView.class, Boolean.TYPE}, Void.TYPE);
        } else {
            displayWithListener(str, i, imageView, z, null);
        }
    }

    public void displayWithListener(String str, int i, ImageView imageView, boolean z, ImageDisplayOptions imageDisplayOptions) {
        if (PatchProxy.isSupport(new Object[]{str, new Integer(i), imageView, new Byte(z ? (byte) 1 : (byte) 0), imageDisplayOptions}, this, quickRedirect, false, 9846, new Class[]{String.class, Integer.TYPE, ImageView.class, Boolean.TYPE, ImageDisplayOptions.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str, new Integer(i), imageView, new Byte(z ? (byte) 1 : (byte) 0), imageDisplayOptions}, this, quickRedirect, false, 9846, new Class[]{String.class, Integer.TYPE, ImageView.class, Boolean.TYPE, ImageDisplayOptions.class}, Void.TYPE);
        } else {
            // Zero width and height are passed when no size is given. How zero is read is left to
            // the delegate.
            displayResized(str, i, 0, 0, imageView, z, imageDisplayOptions);
        }
    }

    public void displayResized(String str, int i, int i2, int i3, ImageView imageView, boolean z, ImageDisplayOptions imageDisplayOptions) {
        if (PatchProxy.isSupport(new Object[]{str, new Integer(i), new Integer(i2), new Integer(i3), imageView, new Byte(z ? (byte) 1 : (byte) 0), imageDisplayOptions}, this, quickRedirect, false, 9847, new Class[]{String.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, ImageView.class, Boolean.TYPE, ImageDisplayOptions.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str, new Integer(i), new Integer(i2), new Integer(i3), imageView, new Byte(z ? (byte) 1 : (byte) 0), imageDisplayOptions}, this, quickRedirect, false, 9847, new Class[]{String.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, ImageView.class, Boolean.TYPE, ImageDisplayOptions.class}, Void.TYPE);
        } else {
            // A null imageView throws NullPointerException here, before the delegate is reached,
            // because its context is read first.
            this.delegate.displayImage(imageView.getContext(), str, i, i2, i3, imageView, z, imageDisplayOptions);
        }
    }

    public void displayDefault(String str, ImageView imageView) {
        if (PatchProxy.isSupport(new Object[]{str, imageView}, this, quickRedirect, false, 9848, new Class[]{String.class, ImageView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str, imageView}, this, quickRedirect, false, 9848, new Class[]{String.class, ImageView.class}, Void.TYPE);
        } else {
            // displayDefault(url, view) ends as displayCornerImage(url, 0, view, 0.0f, 0, false),
            // with every numeric argument zero.
            displayDefaultPlaceholder(str, 0, imageView);
        }
    }

    public void displayDefaultPlaceholder(String str, int i, ImageView imageView) {
        if (PatchProxy.isSupport(new Object[]{str, new Integer(i), imageView}, this, quickRedirect, false, 9849, new Class[]{String.class, Integer.TYPE, ImageView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str, new Integer(i), imageView}, this, quickRedirect, false, 9849, new Class[]{String.class, Integer.TYPE, ImageView.class}, Void.TYPE);
        } else {
            displayRounded(str, i, imageView, 0.0f, 0);
        }
    }

    public void displayRounded(String str, int i, ImageView imageView, float f, int i2) {
        if (PatchProxy.isSupport(new Object[]{str, new Integer(i), imageView, new Float(f), new Integer(i2)}, this, quickRedirect, false, 9850, new Class[]{String.class, Integer.TYPE, ImageView.class, Float.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str, new Integer(i), imageView, new Float(f), new Integer(i2)}, this, quickRedirect, false, 9850, new Class[]{String.class, Integer.TYPE, ImageView.class, Float.TYPE, Integer.TYPE}, Void.TYPE);
        } else {
            displayRoundedFlag(str, i, imageView, f, i2, false);
        }
    }

    public void displayRoundedFlag(String str, int i, ImageView imageView, float f, int i2, boolean z) {
        if (PatchProxy.isSupport(new Object[]{str, new Integer(i), imageView, new Float(f), new Integer(i2), new Byte(z ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 9851, new Class[]{String.class, Integer.TYPE, ImageView.class, Float.TYPE, Integer.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str, new Integer(i), imageView, new Float(f), new Integer(i2), new Byte(z ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 9851, new Class[]{String.class, Integer.TYPE, ImageView.class, Float.TYPE, Integer.TYPE, Boolean.TYPE}, Void.TYPE);
        } else {
            // Unlike displayImage, this path passes no Context, so the view is not dereferenced
            // here and a null imageView reaches the delegate.
            this.delegate.displayCornerImage(str, i, imageView, f, i2, z);
        }
    }

    public void displayInView(String str, View view, ImageLoadListener imageDownloadCallback, ImageDisplayOptions imageDisplayOptions) {
        if (PatchProxy.isSupport(new Object[]{str, view, imageDownloadCallback, imageDisplayOptions}, this, quickRedirect, false, 9852, new Class[]{String.class, View.class, ImageLoadListener.class, ImageDisplayOptions.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str, view, imageDownloadCallback, imageDisplayOptions}, this, quickRedirect, false, 9852, new Class[]{String.class, View.class, ImageLoadListener.class, ImageDisplayOptions.class}, Void.TYPE);
        } else {
            // The two trailing zeros fill the size parameters of displayInViewSized.
            displayInViewSized(str, view, imageDownloadCallback, imageDisplayOptions, 0, 0);
        }
    }

    public void displayInViewSized(String str, View view, ImageLoadListener imageDownloadCallback, ImageDisplayOptions imageDisplayOptions, int i, int i2) {
        if (PatchProxy.isSupport(new Object[]{str, view, imageDownloadCallback, imageDisplayOptions, new Integer(i), new Integer(i2)}, this, quickRedirect, false, 9853, new Class[]{String.class, View.class, ImageLoadListener.class, ImageDisplayOptions.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str, view, imageDownloadCallback, imageDisplayOptions, new Integer(i), new Integer(i2)}, this, quickRedirect, false, 9853, new Class[]{String.class, View.class, ImageLoadListener.class, ImageDisplayOptions.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
        } else {
            // Arguments reach the delegate unchanged. Neither the callback nor the options is
            // checked for null here.
            this.delegate.displayImageOnView(str, view, imageDownloadCallback, imageDisplayOptions, i, i2);
        }
    }

    public void loadWithCallback(Context context, String str, ImageBitmapCallback imageBitmapCallback) {
        if (PatchProxy.isSupport(new Object[]{context, str, imageBitmapCallback}, this, quickRedirect, false, 9854, new Class[]{Context.class, String.class, ImageBitmapCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, str, imageBitmapCallback}, this, quickRedirect, false, 9854, new Class[]{Context.class, String.class, ImageBitmapCallback.class}, Void.TYPE);
        } else {
            this.delegate.loadImageWithCallback(context, str, imageBitmapCallback);
        }
    }

    public void displayAdjusted(String str, ImageView imageView, int i, int i2, float f, int i3, int i4) {
        if (PatchProxy.isSupport(new Object[]{str, imageView, new Integer(i), new Integer(i2), new Float(f), new Integer(i3), new Integer(i4)}, this, quickRedirect, false, 9856, new Class[]{String.class, ImageView.class, Integer.TYPE, Integer.TYPE, Float.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str, imageView, new Integer(i), new Integer(i2), new Float(f), new Integer(i3), new Integer(i4)}, this, quickRedirect, false, 9856, new Class[]{String.class, ImageView.class, Integer.TYPE, Integer.TYPE, Float.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
        } else {
            // Four int parameters and a float are forwarded in the same order. Swapping two ints
            // still compiles, so keep call sites in step with this order.
            this.delegate.displayImageWithEffect(str, imageView, i, i2, f, i3, i4);
        }
    }

    public void downloadWithPaths(Context context, String str, String str2, String str3, ImageDownloadCallback downloadCallback) {
        if (PatchProxy.isSupport(new Object[]{context, str, str2, str3, downloadCallback}, this, quickRedirect, false, 9864, new Class[]{Context.class, String.class, String.class, String.class, ImageDownloadCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, str, str2, str3, downloadCallback}, this, quickRedirect, false, 9864, new Class[]{Context.class, String.class, String.class, String.class, ImageDownloadCallback.class}, Void.TYPE);
        } else {
            // The three strings are forwarded in the same positions with no checks. Their order
            // must match the parameters of downloadImage.
            this.delegate.downloadImage(context, str, str2, str3, downloadCallback);
        }
    }

    public void init(ImageLoaderOptions imageLoaderOptions) {
        if (PatchProxy.isSupport(new Object[]{imageLoaderOptions}, this, quickRedirect, false, 9866, new Class[]{ImageLoaderOptions.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{imageLoaderOptions}, this, quickRedirect, false, 9866, new Class[]{ImageLoaderOptions.class}, Void.TYPE);
        } else {
            // The delegate is created with the instance and never reassigned in this class, so
            // init and every display call reach the same GlideImageLoader.
            this.delegate.init(imageLoaderOptions);
        }
    }

    public ImageLoaderOptions.Builder getDefaultOptions(@NonNull Context context) {
        // Builds a new builder from the context alone and leaves the delegate untouched.
        return PatchProxy.isSupport(new Object[]{context}, this, quickRedirect, false, 9867, new Class[]{Context.class}, ImageLoaderOptions.Builder.class) ? (ImageLoaderOptions.Builder) PatchProxy.accessDispatch(new Object[]{context}, this, quickRedirect, false, 9867, new Class[]{Context.class}, ImageLoaderOptions.Builder.class) : ImageLoaderOptions.builder(context);
    }
}
