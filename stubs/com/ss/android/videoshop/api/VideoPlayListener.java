// Stands in for the video player SDK's playback listener (com.ss.android.videoshop.api.VideoPlayListener).
package com.ss.android.videoshop.api;

import com.ss.android.videoshop.entity.PlayEntity;

/**
 * The media view calls these callbacks when playback starts rendering, plays, pauses, completes or
 * finishes a seek; Adapter's bodies are empty, so a subclass overrides only the callbacks it uses.
 */
public interface VideoPlayListener {
    void onRenderStart(VideoStateInquirer stateInquirer, PlayEntity playEntity);

    void onVideoPlay(VideoStateInquirer stateInquirer, PlayEntity playEntity);

    void onVideoPause(VideoStateInquirer stateInquirer, PlayEntity playEntity);

    void onVideoCompleted(VideoStateInquirer stateInquirer, PlayEntity playEntity);

    void onVideoSeekComplete(VideoStateInquirer stateInquirer, PlayEntity playEntity, long seekTime);

    class Adapter implements VideoPlayListener {
        @Override
        public void onRenderStart(VideoStateInquirer stateInquirer, PlayEntity playEntity) {
        }

        @Override
        public void onVideoPlay(VideoStateInquirer stateInquirer, PlayEntity playEntity) {
        }

        @Override
        public void onVideoPause(VideoStateInquirer stateInquirer, PlayEntity playEntity) {
        }

        @Override
        public void onVideoCompleted(VideoStateInquirer stateInquirer, PlayEntity playEntity) {
        }

        @Override
        public void onVideoSeekComplete(VideoStateInquirer stateInquirer, PlayEntity playEntity, long seekTime) {
        }
    }
}
