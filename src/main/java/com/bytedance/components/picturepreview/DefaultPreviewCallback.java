/*
 * Implements every PreviewCallback method with an empty body. A preview can take it when the owner
 * needs no notifications, and a subclass can override only the callbacks it uses.
 */
package com.bytedance.components.picturepreview;

import android.animation.Animator;
import android.graphics.drawable.Animatable;
import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.imagepipeline.image.ImageInfo;

/**
 * The callback of a preview screen that no subclass customises: it takes no action of its own.
 */
public class DefaultPreviewCallback implements PreviewCallback {
    @Override
    public void onRootLayoutReady(RelativeLayout rootLayout) {
    }

    @Override
    public void onSwipeProgress(int y, float scale) {
    }

    @Override
    public void onCloseAnimationEnd(Animator animation) {
    }

    /**
     * The id, image info and animatable are ignored, so an animated image is neither started nor
     * stopped here.
     */
    @Override
    public void onImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
    }

    @Override
    public void onImageLoaded(int position) {
    }

    @Override
    public void onImageFailed(int position) {
    }

    @Override
    public void onImageClick(View view) {
    }

    @Override
    public void onImageLongClick(View view) {
    }
}
