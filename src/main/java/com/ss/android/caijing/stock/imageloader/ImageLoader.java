/*
 * Declares what an image loader offers: it can show an image given by URL in an ImageView or other
 * View, with sizes, placeholders, rounded corners, blur settings or a listener. It can also hand
 * the image back as a bitmap through a callback, or save it under a file name in a target
 * directory. init takes the options that apply to the whole loader.
 */
package com.ss.android.caijing.stock.imageloader;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.ss.android.caijing.stock.imageloader.cache.ImageDisplayOptions;
import com.ss.android.caijing.stock.imageloader.cache.ImageLoadListener;
import com.ss.android.caijing.stock.imageloader.callback.ImageBitmapCallback;
import com.ss.android.caijing.stock.imageloader.callback.ImageDownloadCallback;
import com.ss.android.caijing.stock.imageloader.core.ImageLoaderOptions;

public interface ImageLoader {
    void displayCornerImage(String url, int placeholderResId, ImageView imageView, float leftTop, int cornerType, boolean scaleType);

    void displayImage(Context context, String url, int placeholderResId, int width, int height, ImageView imageView, boolean flag, ImageDisplayOptions imageDisplayOptions);

    void displayImageOnView(String url, View view, ImageLoadListener imageLoadListener, ImageDisplayOptions imageDisplayOptions, int width, int height);

    /**
     * Takes the target size along with a blur radius, a scale and an iteration count, and the
     * interface sets no range for any of them.
     */
    void displayImageWithEffect(String url, ImageView imageView, int width, int height, float blurRadius, int scale, int iterations);

    void downloadImage(Context context, String url, String targetDir, String targerFilename, ImageDownloadCallback imageDownloadCallback);

    void init(ImageLoaderOptions imageLoaderOptions);

    void loadImageWithCallback(Context context, String url, ImageBitmapCallback imageBitmapCallback);
}
