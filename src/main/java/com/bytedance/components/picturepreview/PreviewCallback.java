package com.bytedance.components.picturepreview;

import android.animation.Animator;
import android.graphics.drawable.Animatable;
import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.imagepipeline.image.ImageInfo;

/**
 * What a picture preview screen tells its owner: layout ready, swipe progress, images set, loaded
 * or failed, taps, and the end of the closing animation.
 */
public interface PreviewCallback {
    void onRootLayoutReady(RelativeLayout rootLayout);

    /** y is the drag offset in pixels, scale goes from 1 down to 0 as the drag grows. */
    void onSwipeProgress(int y, float scale);

    void onCloseAnimationEnd(Animator animation);

    void onImageSet(String id, ImageInfo imageInfo, Animatable animatable);

    void onImageLoaded(int position);

    void onImageFailed(int position);

    void onImageClick(View view);

    void onImageLongClick(View view);
}
