package com.bytedance.article.common.image;

import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.widget.ImageView;

import com.ss.android.image.AsyncImageView;
import com.ss.android.uiview.R;

public final class ImagePlaceholderUtils {

    /**
     * Whether need to update the placeholder drawable of an ImageView (an AsyncImageView acts like)
     *
     * @param view   ImageView
     * @param isNightMode Is the current view is in Night Mode
     * @return true if the placeholder drawable needs to be updated, false otherwise
     */
    public static boolean needsPlaceholderUpdate(@NonNull ImageView view, boolean isNightMode) {
        // Checked despite @NonNull, because the annotation is not enforced at runtime.
        if (view == null) {
            return false;
        }
        // The tag records which mode the current placeholder was set for. A missing tag never
        // equals a Boolean, so the first call always reports that an update is needed.
        Object oldNightMode = view.getTag(R.id.placeholder_drawable_night_mode);
        return !Boolean.valueOf(isNightMode).equals(oldNightMode);
    }

    /**
     * Set placeholder drawable for an ImageView (an AsyncImageView acts like)
     *
     * @param view                 ImageView
     * @param placeholderDrawable  placeholder drawable to be set
     * @param isNightModeDrawable Is it a drawable for Night Mode
     */
    public static void setPlaceholderDrawable(ImageView view, @DrawableRes int placeholderDrawable, boolean isNightModeDrawable) {
        if (view == null) {
            return;
        }
        // Skips reloading the drawable when the placeholder already matches the requested mode.
        if (needsPlaceholderUpdate(view, isNightModeDrawable)) {
            Drawable drawable = view.getResources().getDrawable(placeholderDrawable);
            if (view instanceof AsyncImageView) {
                AsyncImageView asyncImageView = (AsyncImageView) view;
                if (asyncImageView.getHierarchy() != null) {
                    asyncImageView.getHierarchy().setPlaceholderImage(drawable);
                }
                asyncImageView.setUrl(null);
            } else {
                view.setImageDrawable(drawable);
            }
            // Recorded after the drawable is applied, so the next call with the same mode does
            // nothing.
            view.setTag(R.id.placeholder_drawable_night_mode, isNightModeDrawable);
        }
    }
}
