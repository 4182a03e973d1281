package com.alvabex.touchtileimageview;

import android.graphics.drawable.Drawable;

/**
 * A view that shows one image drawable.
 */
public interface ImageHolder {
    void setImage(Drawable drawable);
}
