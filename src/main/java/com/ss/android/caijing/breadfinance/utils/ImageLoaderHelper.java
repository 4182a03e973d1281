/*
 * Loads images into an ImageView through ImageLoader2, from a lazily created single instance.
 * getInstance builds that instance at most once with double-checked locking on the class.
 * loadCircleImage skips null input, then passes displayAdjusted the url and view, the same gray
 * circle drawable in two slots, l.b(context, 1.0F), the image_border color and 250.
 */
package com.ss.android.caijing.breadfinance.utils;

import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

import com.bytedance.common.utility.l;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.caijing.breadfinance.R;
import com.ss.android.caijing.stock.imageloader.ImageLoader2;

public class ImageLoaderHelper {

    private static ImageLoaderHelper instance;
    public static ChangeQuickRedirect patchRedirect;

    public static ImageLoaderHelper getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, 8456, new Class[0], ImageLoaderHelper.class)) {
            return (ImageLoaderHelper) PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, 8456, new Class[0], ImageLoaderHelper.class);
        }

        if (instance == null) {
            // Checking again inside the lock stops a second thread that passed the first check
            // from building another instance.
            synchronized (ImageLoaderHelper.class) {
                if (instance == null) {
                    instance = new ImageLoaderHelper();
                }
            }
        }

        return instance;
    }

    //加载圆形图片
    public void loadCircleImage(String url, ImageView imageView) {

        if (PatchProxy.isSupport(new Object[]{url, imageView}, this, patchRedirect, false, 8457, new Class[]{String.class, ImageView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{url, imageView}, this, patchRedirect, false, 8457, new Class[]{String.class, ImageView.class}, Void.TYPE);
            return;
        }

        // A null url or view returns before any load starts, leaving the view as it was.
        if (imageView == null || url == null) {
            return;
        }

        ImageLoader2.getInstance().displayAdjusted(url, imageView,
                R.drawable.bg_circle_solid_avatar_light_gray,
                R.drawable.bg_circle_solid_avatar_light_gray,
                l.b(imageView.getContext(), 1.0F),
                ContextCompat.getColor(imageView.getContext(), R.color.image_border),
                250);
    }
}
