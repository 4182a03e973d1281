package com.bytedance.mediachooser.video;

/**
 * Told when TextureVideoView finishes playing or is paused and resumed.
 */
public interface PlayStateListener {
    void onPlayComplete();

    void onPlayStateChanged(boolean paused);
}
