/*
 * Picks a file suffix for a local image by reading only its header through BitmapFactory. A GIF
 * gets ".gif", and any other type, as well as an unreadable or missing file, gets ".jpg".
 */
package com.ss.android.caijing.stock.imageloader.util;

import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ImageFileUtils {

    public static ChangeQuickRedirect quickRedirect;

    public static String getImageSuffix(String path) {
        if (PatchProxy.isSupport(new Object[]{path}, null, quickRedirect, true, 9962, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{path}, null, quickRedirect, true, 9962, new Class[]{String.class}, String.class);
        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        // Decodes bounds only, so no pixels are allocated; the call still fills outMimeType when
        // the format is recognised.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);

        String suffix = ".jpg";

        // Null when the file is missing or cannot be decoded, which keeps the ".jpg" default.
        String mimeType = options.outMimeType;

        if (!TextUtils.isEmpty(mimeType)) {
            try {
                // Drops the six-character "image/" prefix, so "image/gif" becomes "gif".
                mimeType = mimeType.substring(6, mimeType.length());
                if ("gif".equals(mimeType)) {
                    suffix = ".gif";
                }
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }
        return suffix;
    }
}
