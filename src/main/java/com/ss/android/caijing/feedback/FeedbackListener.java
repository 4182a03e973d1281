package com.ss.android.caijing.feedback;

import android.graphics.Bitmap;

/**
 * Callbacks of the feedback pages: a host's lifecycle (LifecycleAwareFragment forwards resume,
 * pause, stop and destroy), the previous page of a swipe-back page changing (refreshActivity), and
 * the list's loading states and image clicks.
 */
public interface FeedbackListener {
    default void onResume() {
    }

    default void onPause() {
    }

    default void onStop() {
    }

    default void onDestroy() {
    }

    default void refreshActivity() {
    }

    void onLoadStart();

    void onLoadEnd();

    void onEmpty();

    void onError();

    void onImageReady(String url, String path, Bitmap bitmap);

    /** A listener that only cares about some callbacks overrides those. */
    class DefaultSlideListener implements FeedbackListener {
        @Override
        public void onLoadStart() {
        }

        @Override
        public void onLoadEnd() {
        }

        @Override
        public void onEmpty() {
        }

        @Override
        public void onError() {
        }

        @Override
        public void onImageReady(String url, String path, Bitmap bitmap) {
        }
    }
}
