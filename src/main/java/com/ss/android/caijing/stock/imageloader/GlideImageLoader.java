/*
 * Implements the ImageLoader contract on top of Glide. Each public method builds a RequestBuilder
 * for a path or URL and fills a RequestOptions with placeholders, an optional size override, a
 * disk cache mode, transformations and an animation choice. It then hands the request to an
 * ImageView, a custom target or submit(). Results come back through Glide RequestListener
 * callbacks, which send failures to the shared ErrorListener field and successes to
 * caller-supplied callbacks. The options-driven path, init, calls buildRequestOptions and then
 * buildRequestBuilder before applying one to the other. Every method first asks PatchProxy whether
 * the call is redirected; if so, it dispatches the call there and skips its own body.
 */
package com.ss.android.caijing.stock.imageloader;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.caijing.stock.imageloader.callback.ImageBitmapCallback;
import com.ss.android.caijing.stock.imageloader.callback.ImageDownloadCallback;
import com.ss.android.caijing.stock.imageloader.core.ImageLoaderOptions;
import com.ss.android.caijing.stock.imageloader.cache.DownloadProgressListener;
import com.ss.android.caijing.stock.imageloader.cache.ImageDisplayOptions;
import com.ss.android.caijing.stock.imageloader.cache.ImageLoadListener;
import com.ss.android.caijing.stock.imageloader.cache.ProgressListenerManager;
import com.ss.android.caijing.stock.imageloader.transformation.BlurTransformation;
import com.ss.android.caijing.stock.imageloader.transformation.CircleBorderTransformation;
import com.ss.android.caijing.stock.imageloader.util.ImageFileUtils;
import com.ss.android.caijing.stock.imageloader.util.StorageUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.List;

/**
 * The GlideImageLoader(图片加载框架Glide接口实现类)
 */

public class GlideImageLoader implements ImageLoader{
    /**
     * Redirect holder passed to PatchProxy.isSupport and accessDispatch at the top of each method
     * of this class. Each anonymous callback class declares its own quickRedirect for the same
     * checks.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Receives failure reports, the GlideException plus the path or URL, from the listeners built
     * in displayImage, displayCornerImage, displayImageOnView, fetchBitmap and
     * displayImageWithEffect. Every use is guarded by a null check, so with no listener those
     * failures go unreported here.
     */
    private ErrorListener listener;

    /**
     * Loads path into target, showing placeHolder while loading and also using it as the fallback,
     * which Glide shows when the model is null. The decoded, transformed resource is cached on
     * disk (RESOURCE). animate picks a cross-fade; otherwise options1 gets dontAnimate.
     */
    @SuppressLint("CheckResult")
    @Override
    public void displayImage(final Context context, final String path, int placeHolder, int width, int height, final ImageView target, boolean animate, final ImageDisplayOptions options) {
        // When PatchProxy reports a redirect for this call, the arguments go to accessDispatch and
        // the body is skipped. Primitives are boxed for this, with the boolean turned into a Byte
        // of 1 or 0.
        if (PatchProxy.isSupport(new Object[]{context, path, new Integer(placeHolder), new Integer(width), new Integer(height), target, new Byte(animate ? (byte) 1 : (byte) 0), options}, this, patchRedirect, false, 9659, new Class[]{Context.class, String.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, ImageView.class, Boolean.TYPE, ImageDisplayOptions.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, path, new Integer(placeHolder), new Integer(width), new Integer(height), target, new Byte(animate ? (byte) 1 : (byte) 0), options}, this, patchRedirect, false, 9659, new Class[]{Context.class, String.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, ImageView.class, Boolean.TYPE, ImageDisplayOptions.class}, Void.TYPE);
            return;
        }
        RequestBuilder<Drawable> builder = Glide.with(context).load(path);
        RequestOptions options1 = new RequestOptions();
        // Placeholder and fallback share one resource, so a null path shows placeHolder too. No
        // error drawable is set on this path.
        options1.placeholder(placeHolder).fallback(placeHolder).diskCacheStrategy(DiskCacheStrategy.RESOURCE);

        // The override is used only when both sizes are positive. For example, 200 by 0 skips it
        // and leaves Glide to size the image from the ImageView.
        if (width > 0 && height > 0) {
            options1.override(width, height);
        }
        // The cross-fade goes on the builder, while dontAnimate goes on options1. Both branches
        // run before apply(), so either choice is in place when the options are merged.
        if (animate) {
            builder.transition(DrawableTransitionOptions.withCrossFade());
        } else {
            options1.dontAnimate();
        }

        // The listener is attached before into(target). Glide calls it before it touches the
        // ImageView.
        builder.apply(options1)
                .listener(new RequestListener<Drawable>() {
                    public static ChangeQuickRedirect quickRedirect;

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target, boolean b) {
                        if (PatchProxy.isSupport(new Object[]{e, o, target, new Byte(b ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 9677, new Class[]{GlideException.class, Object.class, Target.class, Boolean.TYPE}, Boolean.TYPE)) {
                            return ((Boolean) PatchProxy.accessDispatch(new Object[]{e, o, target, new Byte(b ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 9677, new Class[]{GlideException.class, Object.class, Target.class, Boolean.TYPE}, Boolean.TYPE)).booleanValue();
                        }
                        if (listener != null) {
                            listener.onError(e, path);
                        }
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                        if (PatchProxy.isSupport(new Object[]{resource, o, target, dataSource, new Byte(b ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 9678, new Class[]{Drawable.class, Object.class, Target.class, DataSource.class, Boolean.TYPE}, Boolean.TYPE)) {
                            return ((Boolean) PatchProxy.accessDispatch(new Object[]{resource, o, target, dataSource, new Byte(b ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 9678, new Class[]{Drawable.class, Object.class, Target.class, DataSource.class, Boolean.TYPE}, Boolean.TYPE)).booleanValue();
                        }
                        if (options != null) {
                            options.onLoadComplete(resource, path);
                        }
                        return false;
                    }
                })
                .into(target);
    }

    /**
     * Loads url into target through CircleBorderTransformation, built from the view's context and
     * the given border width and color, with defResId as placeholder only. Any Exception thrown
     * while building or starting the request is printed rather than thrown, including the one a
     * null target causes at getContext().
     */
    @SuppressLint("CheckResult")
    @Override
    public void displayCornerImage(String url, int defResId, ImageView target, float borderWidth, int borderColor, boolean animate) {
        if (PatchProxy.isSupport(new Object[]{url, new Integer(defResId), target, new Float(borderWidth), new Integer(borderColor), new Byte(animate ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 9660, new Class[]{String.class, Integer.TYPE, ImageView.class, Float.TYPE, Integer.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{url, new Integer(defResId), target, new Float(borderWidth), new Integer(borderColor), new Byte(animate ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 9660, new Class[]{String.class, Integer.TYPE, ImageView.class, Float.TYPE, Integer.TYPE, Boolean.TYPE}, Void.TYPE);
            return;
        }
        try {
            RequestBuilder<Drawable> builder = Glide.with(target.getContext()).load(url);
            RequestOptions options = new RequestOptions();
            options.placeholder(defResId)
                    .transform(new CircleBorderTransformation(target.getContext(), borderWidth, borderColor))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE);

            if (animate) {
                // Used only when animate is true. crossFade(250) gives the fade a 250 ms duration.
                builder.transition(DrawableTransitionOptions.withCrossFade()
                        .transition(R.anim.picture_fade_in).crossFade(250));
            } else {
                options.dontAnimate();
            }

            // Failures go to the shared listener with the url. Success returns false without any
            // callback, so Glide simply shows the image.
            builder.listener(new RequestListener<Drawable>() {
                public static ChangeQuickRedirect quickRedirect;

                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target, boolean b) {
                    if (PatchProxy.isSupport(new Object[]{e, o, target, new Byte(b ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 9682, new Class[]{GlideException.class, Object.class, Target.class, Boolean.TYPE}, Boolean.TYPE)) {
                        return ((Boolean) PatchProxy.accessDispatch(new Object[]{e, o, target, new Byte(b ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 9682, new Class[]{GlideException.class, Object.class, Target.class, Boolean.TYPE}, Boolean.TYPE)).booleanValue();
                    }
                    if (listener != null) {
                        listener.onError(e, url);
                    }
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                    return false;
                }
            }).apply(options)
                    .into(target);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Loads path for any View without drawing into it. The drawable goes to a SimpleTarget that
     * only passes it to options.onLoadComplete, and the caller's options decides what to do with
     * it. Without both sizes positive, the SimpleTarget's default size asks Glide for the original
     * image size.
     */
    @SuppressLint("CheckResult")
    @Override
    public void displayImageOnView(String path, View target, final ImageLoadListener downloadCallback, final ImageDisplayOptions options, int width, int height) {
        if (PatchProxy.isSupport(new Object[]{path, target, downloadCallback, options, new Integer(width), new Integer(height)}, this, patchRedirect, false, 9662, new Class[]{String.class, View.class, ImageLoadListener.class, ImageDisplayOptions.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{path, target, downloadCallback, options, new Integer(width), new Integer(height)}, this, patchRedirect, false, 9662, new Class[]{String.class, View.class, ImageLoadListener.class, ImageDisplayOptions.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        try {
            // A progress listener is registered under path with ProgressListenerManager before the
            // request is built and started. Updates are forwarded to downloadCallback.onProgress
            // as bytes read and total bytes; the url, index and isDone values are dropped.
            ProgressListenerManager.getInstance().registerListener(path, new DownloadProgressListener() {
                public static ChangeQuickRedirect quickRedirect;

                @Override
                public void onProgress(String url, int index, long bytesRead, long totalBytes, boolean isDone) {
                    if (PatchProxy.isSupport(new Object[]{url, new Integer(index), new Long(bytesRead), new Long(totalBytes), new Byte(isDone ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 9684, new Class[]{String.class, Integer.TYPE, Long.TYPE, Long.TYPE, Boolean.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{url, new Integer(index), new Long(bytesRead), new Long(totalBytes), new Byte(isDone ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 9684, new Class[]{String.class, Integer.TYPE, Long.TYPE, Long.TYPE, Boolean.TYPE}, Void.TYPE);
                        return;
                    }
                    if (downloadCallback != null) {
                        downloadCallback.onProgress(bytesRead, totalBytes);
                    }
                }
            });

            RequestBuilder<Drawable> builder = Glide.with(target.getContext()).load(path);
            RequestOptions options1 = new RequestOptions();
            // useAnimationPool runs this load on Glide's animation executor. RESOURCE caches the
            // decoded result on disk.
            options1.useAnimationPool(true).diskCacheStrategy(DiskCacheStrategy.RESOURCE);

            if (width > 0 && height > 0) {
                options1.override(width, height);
            }

            // On failure, downloadCallback.onLoadFailed and the shared listener are both told. On
            // success, onLoadSuccess fires here first, and only afterwards does the SimpleTarget
            // pass the drawable to options.onLoadComplete.
            builder.listener(new RequestListener<Drawable>() {
                public static ChangeQuickRedirect quickRedirect;

                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target, boolean b) {
                    if (PatchProxy.isSupport(new Object[]{e, o, target, new Byte(b ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 9686, new Class[]{GlideException.class, Object.class, Target.class, Boolean.TYPE}, Boolean.TYPE)) {
                        return ((Boolean) PatchProxy.accessDispatch(new Object[]{e, o, target, new Byte(b ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 9686, new Class[]{GlideException.class, Object.class, Target.class, Boolean.TYPE}, Boolean.TYPE)).booleanValue();
                    }
                    if (downloadCallback != null) {
                        downloadCallback.onLoadFailed();
                    }
                    if (listener != null) {
                        listener.onError(e, path);
                    }
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                    if (PatchProxy.isSupport(new Object[]{resource, o, target, dataSource, new Byte(b ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 9687, new Class[]{Drawable.class, Object.class, Target.class, DataSource.class, Boolean.TYPE}, Boolean.TYPE)) {
                        return ((Boolean) PatchProxy.accessDispatch(new Object[]{resource, o, target, dataSource, new Byte(b ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 9687, new Class[]{Drawable.class, Object.class, Target.class, DataSource.class, Boolean.TYPE}, Boolean.TYPE)).booleanValue();
                    }
                    if (downloadCallback != null) {
                        downloadCallback.onLoadSuccess();
                    }
                    return false;
                }
            }).apply(options1).into(new SimpleTarget<Drawable>() {
                public static ChangeQuickRedirect quickRedirect;

                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> glideAnimation) {
                    if (PatchProxy.isSupport(new Object[]{resource, glideAnimation}, this, quickRedirect, false, 9685, new Class[]{Drawable.class, Transition.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{resource, glideAnimation}, this, quickRedirect, false, 9685, new Class[]{Drawable.class, Transition.class}, Void.TYPE);
                        return;
                    }
                    if (options != null) {
                        options.onLoadComplete(resource, path);
                    }
                }
            });
        } catch (Exception e) {
            // Exceptions from registration or request setup are printed only. downloadCallback
            // hears nothing in that case.
            e.printStackTrace();
        }

    }

    /**
     * Saves the image for url into dirPath as fileName plus the suffix that
     * ImageFileUtils.getImageSuffix takes from the path of Glide's downloaded file. The calling
     * thread blocks in get() until Glide has fetched the original-size file. Glide's get() refuses
     * to run on the main thread and throws, and the catch turns that into onDownloadFailed.
     */
    @Override
    public void downloadImage(Context context, final String url, final String dirPath, final String fileName, final ImageDownloadCallback callback) {
        if (PatchProxy.isSupport(new Object[]{context, url, dirPath, fileName, callback}, this, patchRedirect, false, 9667, new Class[]{Context.class, String.class, String.class, String.class, ImageDownloadCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, url, dirPath, fileName, callback}, this, patchRedirect, false, 9667, new Class[]{Context.class, String.class, String.class, String.class, ImageDownloadCallback.class}, Void.TYPE);
            return;
        }
        // A null or empty url fails at once, before storage is checked or Glide is called.
        if (TextUtils.isEmpty(url)) {
            callback.onDownloadFailed();
            return;
        }
        // Storage must be mounted; otherwise the caller gets onSdcardUnavailable instead of a
        // failure.
        if (!StorageUtils.isExternalStorageMounted()) {
            callback.onSdcardUnavailable();
            return;
        }
        FileInputStream fis = null;
        FileOutputStream fos = null;
        try {
            // downloadOnly at SIZE_ORIGINAL returns the file Glide fetched, and get() waits for
            // it.
            File file = (File) Glide.with(context)
                    .load(url)
                    .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .get();
            // A missing file is reported as a failure before anything is written to dirPath.
            if (file == null || !file.exists()) {
                callback.onDownloadFailed();
                return;
            }

            // mkdir creates only the last path level. If a parent is missing, the FileOutputStream
            // below throws, and the catch reports onDownloadFailed.
            File dir = new File(dirPath);
            if (!dir.exists()) {
                dir.mkdir();
            }

            // If getImageSuffix returned ".jpg", a fileName of "chart" would become "chart.jpg".
            // The dir variable is then reused to hold this target file.
            String path = fileName + ImageFileUtils.getImageSuffix(file.getAbsolutePath());
            dir = new File(dir, path);
            fis = new FileInputStream(file);
            fos = new FileOutputStream(dir);
            // Copies in 1024-byte chunks. read returns -1 at end of file, and a 1024-byte buffer
            // never yields 0, so the loop ends only at end of file or on an exception.
            byte[] buffer = new byte[1024];
            int len;
            while ((len = fis.read(buffer)) > 0) {
                fos.write(buffer, 0, len);
            }
            // Success is reported only after the whole file has been copied.
            callback.onDownloadSuccess();
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure in download, directory creation or copying lands here and reports
            // onDownloadFailed.
            callback.onDownloadFailed();
        } finally {
            // Both streams are closed under the fis check. A failure while closing is printed
            // only, after the callback has already fired.
            if (fis != null) {
                try {
                    fis.close();
                    fos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
    }

    /**
     * Delegates to fetchBitmap with SIZE_ORIGINAL for both sizes, so the bitmap is decoded at full
     * size.
     */
    @Override
    public void loadImageWithCallback(Context context, String path, ImageBitmapCallback callback) {
        if (PatchProxy.isSupport(new Object[]{context, path, callback}, this, patchRedirect, false, 9668, new Class[]{Context.class, String.class, ImageBitmapCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, path, callback}, this, patchRedirect, false, 9668, new Class[]{Context.class, String.class, ImageBitmapCallback.class}, Void.TYPE);
            return;
        }
        fetchBitmap(context, path, Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL, callback);
    }

    /**
     * Decodes url as a Bitmap at width by height with submit(), without a view target, so the
     * result reaches the caller only through the listener. An empty url fails with
     * InvalidParameterException before Glide is touched. An exception during setup is passed to
     * callback.onFailure, so the callback hears about failures on both paths.
     */
    @SuppressLint("CheckResult")
    public void fetchBitmap(Context context, final String url, int width, int height, final ImageBitmapCallback callback) {
        if (PatchProxy.isSupport(new Object[]{context, url, new Integer(width), new Integer(height), callback}, this, patchRedirect, false, 9669, new Class[]{Context.class, String.class, Integer.TYPE, Integer.TYPE, ImageBitmapCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, url, new Integer(width), new Integer(height), callback}, this, patchRedirect, false, 9669, new Class[]{Context.class, String.class, Integer.TYPE, Integer.TYPE, ImageBitmapCallback.class}, Void.TYPE);
            return;
        }
        try {
            if (TextUtils.isEmpty(url)) {
                callback.onFailure(new InvalidParameterException("url is empty!"));
                return;
            }

            RequestBuilder<Bitmap> builder = Glide.with(context).asBitmap().load(url);
            RequestOptions options = new RequestOptions();
            options.useAnimationPool(true).diskCacheStrategy(DiskCacheStrategy.RESOURCE);

            RequestListener<Bitmap> requestListener = new RequestListener<Bitmap>() {
                public static ChangeQuickRedirect quickRedirect;

                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Bitmap> target, boolean b) {
                    if (PatchProxy.isSupport(new Object[]{e, o, target, new Byte(b ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 9689, new Class[]{GlideException.class, Object.class, Target.class, Boolean.TYPE}, Boolean.TYPE)) {
                        return ((Boolean) PatchProxy.accessDispatch(new Object[]{e, o, target, new Byte(b ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 9689, new Class[]{GlideException.class, Object.class, Target.class, Boolean.TYPE}, Boolean.TYPE)).booleanValue();
                    }
                    // Glide may pass a null exception. A GlideException naming the url is used
                    // instead, so both callback.onFailure and the shared listener always get a
                    // non-null value.
                    if (e == null) {
                        e = new GlideException(url);
                    }
                    callback.onFailure(e);
                    if (listener != null) {
                        listener.onError(e, url);
                    }
                    return false;
                }

                @Override
                public boolean onResourceReady(Bitmap resource, Object o, Target<Bitmap> target, DataSource dataSource, boolean b) {
                    if (PatchProxy.isSupport(new Object[]{resource, o, target, dataSource, new Byte(b ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 9690, new Class[]{Bitmap.class, Object.class, Target.class, DataSource.class, Boolean.TYPE}, Boolean.TYPE)) {
                        return ((Boolean) PatchProxy.accessDispatch(new Object[]{resource, o, target, dataSource, new Byte(b ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 9690, new Class[]{Bitmap.class, Object.class, Target.class, DataSource.class, Boolean.TYPE}, Boolean.TYPE)).booleanValue();
                    }
                    // A null bitmap counts as a failure, with a plain Exception carrying the url,
                    // rather than reaching onSuccess.
                    if (resource == null) {
                        callback.onFailure(new Exception(url));
                    } else {
                        callback.onSuccess(resource);
                    }
                    return false;
                }
            };
            // The FutureTarget returned by submit is not kept. Both outcomes are delivered by
            // requestListener, whose return value of false leaves the future to complete normally.
            builder.apply(options).listener(requestListener).submit(width, height);
        } catch (Exception e) {
            callback.onFailure(e);
        }
    }

    /**
     * Loads path into target through CircleBorderTransformation. defResId is the placeholder, and
     * errResId serves as both the error and the fallback image. Unlike displayCornerImage, the
     * cross-fade always applies, with animDuration as its length in milliseconds.
     */
    @SuppressLint("CheckResult")
    @Override
    public void displayImageWithEffect(final String path, ImageView target, int defResId, int errResId, float borderWidth, int borderColor, int animDuration) {
        if (PatchProxy.isSupport(new Object[]{path, target, new Integer(defResId), new Integer(errResId), new Float(borderWidth), new Integer(borderColor), new Integer(animDuration)}, this, patchRedirect, false, 9670, new Class[]{String.class, ImageView.class, Integer.TYPE, Integer.TYPE, Float.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{path, target, new Integer(defResId), new Integer(errResId), new Float(borderWidth), new Integer(borderColor), new Integer(animDuration)}, this, patchRedirect, false, 9670, new Class[]{String.class, ImageView.class, Integer.TYPE, Integer.TYPE, Float.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        try {
            RequestBuilder<Drawable> builder = Glide.with(target.getContext()).load(path);
            RequestOptions options = new RequestOptions();
            options.placeholder(defResId)
                    .fallback(errResId)
                    .error(errResId)
                    .transform(new CircleBorderTransformation(target.getContext(), borderWidth, borderColor))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE);

            // crossFade(animDuration) sets the fade length. A value of 300, for example, fades the
            // image in over 300 ms.
            builder.transition(DrawableTransitionOptions.withCrossFade()
                            .transition(R.anim.picture_fade_in).crossFade(animDuration))
                    .apply(options)
                    .listener(new RequestListener<Drawable>() {
                        public static ChangeQuickRedirect quickRedirect;

                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target, boolean b) {
                            if (PatchProxy.isSupport(new Object[]{e, o, target, new Byte(b ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 9691, new Class[]{GlideException.class, Object.class, Target.class, Boolean.TYPE}, Boolean.TYPE)) {
                                return ((Boolean) PatchProxy.accessDispatch(new Object[]{e, o, target, new Byte(b ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 9691, new Class[]{GlideException.class, Object.class, Target.class, Boolean.TYPE}, Boolean.TYPE)).booleanValue();
                            }
                            if (listener != null) {
                                listener.onError(e, path);
                            }
                            return false;
                        }

                        // Success returns false without notifying anyone, so only failures produce
                        // a callback, through the shared listener.
                        @Override
                        public boolean onResourceReady(Drawable resource, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                            return false;
                        }
                    })
                    .into(target);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Runs a load described entirely by ImageLoaderOptions. buildRequestOptions runs first, which
     * also registers any progress listener before the request starts. buildRequestBuilder then
     * sets the model, transition and result listener, and the options are applied to the builder
     * only once both exist.
     */
    @SuppressLint("CheckResult")
    @Override
    public void init(ImageLoaderOptions options) {
        if (PatchProxy.isSupport(new Object[]{options}, this, patchRedirect, false, 9671, new Class[]{ImageLoaderOptions.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{options}, this, patchRedirect, false, 9671, new Class[]{ImageLoaderOptions.class}, Void.TYPE);
            return;
        }
        RequestOptions requestOptions = buildRequestOptions(options);
        com.bumptech.glide.RequestBuilder builder = buildRequestBuilder(options);

        // With an ImageView the request draws into it. Otherwise it goes through submit() instead, and
        // results reach the caller only through the listener set in buildRequestBuilder.
        if (options.getImageView() != null) {
            builder.apply(requestOptions).into(options.getImageView());
        } else {
            builder.apply(requestOptions).submit();
        }
    }

    /**
     * Turns ImageLoaderOptions into a Glide RequestOptions. Each setting is copied only when
     * present: -1 marks an unset error or placeholder resource, a null size skips the override,
     * and DEFAULT leaves Glide's own disk cache choice in place.
     */
    @NonNull
    @SuppressLint("CheckResult")
    private RequestOptions buildRequestOptions(ImageLoaderOptions options) {
        if (PatchProxy.isSupport(new Object[]{options}, this, patchRedirect, false, 9673, new Class[]{ImageLoaderOptions.class}, RequestOptions.class)) {
            return (RequestOptions) PatchProxy.accessDispatch(new Object[]{options}, this, patchRedirect, false, 9673, new Class[]{ImageLoaderOptions.class}, RequestOptions.class);
        }
        RequestOptions requestOptions = new RequestOptions();
        if (options.getErrorRes() != -1) {
            requestOptions.error(options.getErrorRes());
        }
        // The placeholder resource doubles as the fallback, so a request whose model ends up null
        // shows it as well.
        if (options.getPlaceholderRes() != -1) {
            requestOptions.fallback(options.getPlaceholderRes())
                    .placeholder(options.getPlaceholderRes());
        }
        if (options.getSize() != null) {
            requestOptions.override(options.getSize().getWidth(), options.getSize().getHeight());
        }

        // The mapping is NONE to NONE, All to ALL, SOURCE to DATA (original bytes) and RESULT to
        // RESOURCE (the decoded, transformed result). Any other value leaves the strategy
        // unchanged.
        if (options.getDiskCacheStrategy() != ImageLoaderOptions.DiskCacheStrategy.DEFAULT) {
            if (ImageLoaderOptions.DiskCacheStrategy.NONE == options.getDiskCacheStrategy()) {
                requestOptions.diskCacheStrategy(DiskCacheStrategy.NONE);
            } else if (ImageLoaderOptions.DiskCacheStrategy.All == options.getDiskCacheStrategy()) {
                requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
            } else if (ImageLoaderOptions.DiskCacheStrategy.SOURCE == options.getDiskCacheStrategy()) {
                requestOptions.diskCacheStrategy(DiskCacheStrategy.DATA);
            } else if (ImageLoaderOptions.DiskCacheStrategy.RESULT == options.getDiskCacheStrategy()) {
                requestOptions.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            }
        }

        // Progress is wired only when there is both a listener and a non-empty path. Loads from a
        // file or a Uri therefore get no progress updates. The listener receives all five progress
        // values unchanged.
        if (options.getListener() != null && !TextUtils.isEmpty(options.getPath())) {
            ProgressListenerManager.getInstance().registerListener(options.getPath(),
                    new DownloadProgressListener() {
                        public static ChangeQuickRedirect quickRedirect;

                        @Override
                        public void onProgress(String url, int index, long bytesRead, long totalBytes, boolean isDone) {
                            if (PatchProxy.isSupport(new Object[]{url, new Integer(index), new Long(bytesRead), new Long(totalBytes), new Byte(isDone ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 9679, new Class[]{String.class, Integer.TYPE, Long.TYPE, Long.TYPE, Boolean.TYPE}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{url, new Integer(index), new Long(bytesRead), new Long(totalBytes), new Byte(isDone ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 9679, new Class[]{String.class, Integer.TYPE, Long.TYPE, Long.TYPE, Boolean.TYPE}, Void.TYPE);
                                return;
                            }
                            options.getListener().onProgress(url, index, bytesRead, totalBytes, isDone);
                        }
                    });
        }
        // When center crop is on, the list below is non-empty. The transforms call there replaces
        // this single transformation with the combined one, which starts with its own CenterCrop.
        if (options.isCenterCrop()) {
            requestOptions.centerCrop();
        }

        // Transformations are passed together, in the order they are added: the center crop, then the
        // RoundedCorners from getLimit, then the circle, then the blur. With an empty list the call is skipped.
        List<Transformation> transformations = new ArrayList<>();
        if (options.isCenterCrop()) {
            transformations.add(new CenterCrop());
        }
        if (options.hasLimit()) {
            Transformation transformation = new RoundedCorners(options.getLimit());
            transformations.add(transformation);
        }
        if (options.isCircular()) {
            // With both maxima positive, they are passed to CircleBorderTransformation along with
            // the context; otherwise the context-only constructor is used.
            if (options.getMaxWidth() > 0 && options.getMaxHeight() > 0) {
                Transformation transformation = new CircleBorderTransformation(options.getContext(), options.getMaxWidth(), options.getMaxHeight());
                transformations.add(transformation);
            } else {
                Transformation transformation = new CircleBorderTransformation(options.getContext());
                transformations.add(transformation);
            }
        }

        // A positive getScaleType value is handed to BlurTransformation. Zero or a negative value
        // adds no BlurTransformation.
        if (options.getScaleType() > 0) {
            Transformation transformation = new BlurTransformation(options.getScaleType());
            transformations.add(transformation);
        }

        if (transformations.size() > 0) {
            requestOptions.transforms(transformations.toArray(new Transformation[transformations.size()]));
        }
        return requestOptions;
    }

    /**
     * Creates the builder for init. The builder is declared raw so that the GIF and Drawable
     * builders can share one variable: isAnimate picks asGif, and anything else uses asDrawable.
     */
    @SuppressLint("CheckResult")
    private com.bumptech.glide.RequestBuilder buildRequestBuilder(ImageLoaderOptions options) {
        if (PatchProxy.isSupport(new Object[]{options}, this, patchRedirect, false, 9674, new Class[]{ImageLoaderOptions.class}, com.bumptech.glide.RequestBuilder.class)) {
            return (com.bumptech.glide.RequestBuilder) PatchProxy.accessDispatch(new Object[]{options}, this, patchRedirect, false, 9674, new Class[]{ImageLoaderOptions.class}, com.bumptech.glide.RequestBuilder.class);
        }
        com.bumptech.glide.RequestBuilder builder;
        if (options.isAnimate()) {
            builder = Glide.with(options.getContext()).asGif();
        } else {
            builder = Glide.with(options.getContext()).asDrawable();
        }

        // The model is chosen in a fixed order: a non-empty path, then a file that exists on disk,
        // then a non-null Uri. If none of these holds, load is never called on the builder.
        if (!TextUtils.isEmpty(options.getPath())) {
            builder.load(options.getPath());
        } else if (options.getFile() != null && options.getFile().exists()) {
            builder.load(options.getFile());
        } else if (options.getUri() != null) {
            builder.load(options.getUri());
        }

        // The cross-fade is added only on request. With no transition set, Glide's default
        // applies.
        if (options.isCrossFade()) {
            builder.transition(DrawableTransitionOptions.withCrossFade());
        }

        // Results go to options.getLoader(), the loader object held by the options, not to the
        // shared listener field. A GIF arrives at onSuccess as its Drawable. Both methods return
        // false so Glide still completes the target or the submitted request.
        builder.listener(new RequestListener<Drawable>() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target, boolean b) {
                if (PatchProxy.isSupport(new Object[]{e, o, target, new Byte(b ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 9680, new Class[]{GlideException.class, Object.class, Target.class, Boolean.TYPE}, Boolean.TYPE)) {
                    return ((Boolean) PatchProxy.accessDispatch(new Object[]{e, o, target, new Byte(b ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 9680, new Class[]{GlideException.class, Object.class, Target.class, Boolean.TYPE}, Boolean.TYPE)).booleanValue();
                }
                if (options.getLoader() != null) {
                    options.getLoader().onError(e);
                }
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                if (PatchProxy.isSupport(new Object[]{resource, o, target, dataSource, new Byte(b ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 9681, new Class[]{Drawable.class, Object.class, Target.class, DataSource.class, Boolean.TYPE}, Boolean.TYPE)) {
                    return ((Boolean) PatchProxy.accessDispatch(new Object[]{resource, o, target, dataSource, new Byte(b ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 9681, new Class[]{Drawable.class, Object.class, Target.class, DataSource.class, Boolean.TYPE}, Boolean.TYPE)).booleanValue();
                }
                if (options.getLoader() != null) {
                    options.getLoader().onSuccess(resource);
                }
                return false;
            }
        });

        // The builder is returned without options applied. init applies the RequestOptions from
        // buildRequestOptions before starting the load.
        return builder;
    }
}
