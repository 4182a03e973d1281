package com.bytedance.smash.journeyapps.barcodescanner.camera;

import com.bytedance.smash.journeyapps.barcodescanner.FrameData;

/**
 * Receives the single frame asked for by CameraInstance.requestPreview, or the error that stopped it.
 */
public interface PreviewDecodeListener {
    void onPreviewFrame(FrameData frameData);

    void onPreviewError(Exception error);
}
