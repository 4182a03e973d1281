package com.ss.android.caijing.feedback.view;

import android.graphics.Bitmap;

/** Told when the image of a feedback row is tapped (url is the image's address). */
public interface FeedbackActionListener {
    void onImageReady(String url, String path, Bitmap bitmap);
}
