/*
 * Holds the settings for one image load and starts it. A Builder collects settings with defaults
 * (placeholder and error resource -1, cross-fade on, disk cache strategy DEFAULT, limit 0),
 * build() copies them into an ImageLoaderOptions, and display() passes that object to
 * ImageLoader2.getInstance().init. The builder has setters only for the image view, the path and
 * the placeholder. Its other fields keep their initial values, so for example crossFade stays true
 * and file, uri and loader stay null. The outer class offers getters only, so its values do not
 * change after construction.
 */
package com.ss.android.caijing.stock.imageloader.core;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.widget.ImageView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.caijing.stock.imageloader.ImageLoader2;
import com.ss.android.caijing.stock.imageloader.cache.DownloadProgressListener;

import java.io.File;

public class ImageLoaderOptions {

    public static ChangeQuickRedirect quickRedirect;

    private boolean animate;

    private int placeholderRes;
    private int errorRes;
    private ImageSize size;
    private boolean crossFade;
    private boolean centerCrop;
    private DiskCacheStrategy diskCacheStrategy;
    private int scaleType;


    private String path;
    private File file;
    private Uri uri;
    /**
     * The builder has no setter for these, so both stay 0.
     */
    private int maxWidth,maxHeight;

    private ImageView imageView;
    private ImageRequestLoader loader;
    private boolean circular;
    private int limit;

    private DownloadProgressListener listener;
    private Context context;

    /**
     * Copies each builder field, so changing the builder afterwards does not affect an options
     * object already built.
     */
    public ImageLoaderOptions(Builder builder) {
        animate = builder.animate;
        placeholderRes = builder.placeholderRes;
        errorRes = builder.errorRes;
        size = builder.size;
        crossFade = builder.crossFade;
        centerCrop = builder.centerCrop;
        diskCacheStrategy = builder.diskCacheStrategy;
        path = builder.path;
        file = builder.file;
        uri = builder.uri;
        imageView = builder.imageView;
        loader = builder.loader;
        circular = builder.circular;
        limit = builder.limit;
        listener = builder.listener;
        context = builder.context;
        maxWidth = builder.maxWidth;
        maxHeight = builder.maxHeight;
        scaleType = builder.scaleType;
    }

    public ImageRequestLoader getLoader() {
        return loader;
    }

    /**
     * A limit of 0, the builder's initial value, counts as no limit, as does any negative value.
     */
    public boolean hasLimit(){
        return limit > 0;
    }

    public int getLimit() {
        return limit;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public String getPath() {
        return path;
    }

    public boolean isCircular() {
        return circular;
    }

    public int getErrorRes() {
        return errorRes;
    }

    public DownloadProgressListener getListener() {
        return listener;
    }

    public ImageSize getSize() {
        return size;
    }

    public int getPlaceholderRes() {
        return placeholderRes;
    }

    public boolean isAnimate() {
        return animate;
    }

    public boolean isCrossFade() {
        return crossFade;
    }

    public boolean isCenterCrop() {
        return centerCrop;
    }

    public DiskCacheStrategy getDiskCacheStrategy() {
        return diskCacheStrategy;
    }

    /**
     * Same as calling the Builder constructor directly.
     */
    public static Builder builder(@NonNull Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, quickRedirect, true, 9881, new Class[]{Context.class}, Builder.class)) {
            return (Builder) PatchProxy.accessDispatch(new Object[]{context}, null, quickRedirect, true, 9881, new Class[]{Context.class}, Builder.class);
        }
        return new Builder(context);
    }

    public void display() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 9882, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 9882, new Class[0], Void.TYPE);
            return;
        }

        // Hands this whole options object to ImageLoader2, which reads it through the getters
        // above.
        ImageLoader2.getInstance().init(this);
    }

    public Context getContext() {
        return context;
    }

    public int getMaxWidth() {
        return maxWidth;
    }

    public int getMaxHeight() {
        return maxHeight;
    }

    public File getFile() {
        return file;
    }

    public Uri getUri() {
        return uri;
    }

    public static final class Builder {

        public static ChangeQuickRedirect quickRedirect;

        /**
         * Starts at 0 and the builder has no setter for it, so getScaleType returns 0.
         */
        private int scaleType = 0;

        /**
         * Stays -1 because the builder has no setter for it.
         */
        private int errorRes = -1;
        private ImageSize size;
        /**
         * -1 until setPlaceholderRes is called.
         */
        private int placeholderRes = -1;


        private boolean animate = false;
        private boolean crossFade = true;
        private boolean centerCrop = false;
        private DiskCacheStrategy diskCacheStrategy = DiskCacheStrategy.DEFAULT;

        private ImageView imageView;
        private String path;
        private File file;
        private Uri uri;
        private int maxWidth,maxHeight;


        private ImageRequestLoader loader;
        private boolean circular = false;

        private int limit = 0;

        private DownloadProgressListener listener;
        /**
         * Public, unlike the other builder fields, and set from the constructor argument.
         */
        public Context context;

        public Builder(@NonNull Context context) {
            this.context = context;
        }

        public Builder setImageView(ImageView imageView) {
            this.imageView = imageView;
            return this;
        }

        public Builder setPath(String path) {
            this.path = path;
            return this;
        }

        public Builder setPlaceholderRes(@DrawableRes int res) {
            placeholderRes = res;
            return this;
        }

        /**
         * Can be called more than once; each call makes a new options object from the builder's
         * current values.
         */
        public ImageLoaderOptions build() {
            if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 9886, new Class[0], ImageLoaderOptions.class)) {
                return (ImageLoaderOptions) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 9886, new Class[0], ImageLoaderOptions.class);
            }

            return new ImageLoaderOptions(this);
        }

    }

    /**
     * Both dimensions start at 0 and this class has no setter for them, so its getters return 0.
     */
    public static final class ImageSize {
        private int width;
        private int height;

        public int getHeight() {
            return height;
        }

        public int getWidth() {
            return width;
        }
    }

    public enum DiskCacheStrategy {
        All,
        NONE,
        SOURCE,
        RESULT,

        /**
         * The value the builder starts with.
         */
        DEFAULT;

        public static ChangeQuickRedirect changeQuickRedirect;
    }

    public int getScaleType() {
        return scaleType;
    }
}
