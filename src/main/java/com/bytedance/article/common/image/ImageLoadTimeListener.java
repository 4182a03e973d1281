/*
 * Measures how long an image request takes from submit to final set and reports it as a duration
 * metric. onSubmit records the start time and the network type. onFinalImageSet routes static
 * bitmaps to reportImageLoad, which computes the elapsed time and, above 10 ms, sends it under an
 * event name built from imageType and the network type. Each instance holds a single start time,
 * so it times one request at a time.
 */
package com.bytedance.article.common.image;

import android.content.Context;
import android.graphics.drawable.Animatable;

import com.bytedance.common.utility.NetworkUtils;
import com.bytedance.framwork.core.monitor.MonitorUtils;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.CloseableStaticBitmap;

import java.lang.ref.WeakReference;

/**
 * 图片上报Listener。
 */
public class ImageLoadTimeListener extends BaseControllerListener {
    /**
     * Weak, so the listener does not keep the context alive. If the context has been collected,
     * networkType is not updated on submit.
     */
    private WeakReference<Context> contextRef;

    private long submitTime;
    /**
     * Stays null until a submit sees a live context; reportLoadTime skips reporting while it is
     * null.
     */
    private NetworkUtils.NetworkType networkType;
    // 1: multi image, 2: big image, 3: right image
    private int imageType;

    public ImageLoadTimeListener(Context context, int imageType) {
        this.contextRef = new WeakReference<>(context);
        this.imageType = imageType;
    }

    @Override
    public void onFinalImageSet(String id, Object imageInfo, Animatable animatable) {
        // Other image kinds go straight to the base listener and are never timed.
        if (imageInfo instanceof CloseableStaticBitmap) {
            reportImageLoad(id,(CloseableStaticBitmap) imageInfo,animatable);
        } else {
            super.onFinalImageSet(id, imageInfo, animatable);
        }
    }

    @Override
    public void onSubmit(String id, Object callerContext) {
        super.onSubmit(id,callerContext);
        submitTime = System.currentTimeMillis();
        if (contextRef != null && contextRef.get() != null) {
            networkType = NetworkUtils.getNetworkType(contextRef.get());
        }

    }

    public void reportImageLoad(String id, CloseableStaticBitmap imageInfo, Animatable animatable) {
        super.onFinalImageSet(id, imageInfo, animatable);
        long now = System.currentTimeMillis();
        // Loads of 10 ms or less are not reported. A submit at 1000 and a final set at 1008 gives
        // 8, so nothing is sent.
        if (now - submitTime > 10) {
            reportLoadTime(now - submitTime);
        }
    }

    private void reportLoadTime(long loadTime) {
        if (networkType == null) {
            return;
        }
        // Event names join the type prefix and the lower-cased enum name, e.g. image_load_big_
        // plus the network name for imageType 2.
        String networkName = networkType.name().toLowerCase();
        String eventName = null;
        switch (imageType) {
            case 1:
                eventName = "image_load_multi_" + networkName;
                break;
            case 2:
                eventName = "image_load_big_" + networkName;
                break;
            case 3:
                eventName = "image_load_right_" + networkName;
                break;
        }
        // Any imageType other than 1, 2 or 3 leaves the name null, so nothing is reported.
        if (eventName != null) {
            MonitorUtils.monitorDuration(eventName, "image_load_time", loadTime);
        }
    }
}
