// Stands in for the video player SDK's state inquirer (com.ss.android.videoshop.api.VideoStateInquirer).
package com.ss.android.videoshop.api;

public interface VideoStateInquirer {
    int getDuration();

    int getCurrentPosition();

    boolean isPlaying();

    boolean isPaused();

    boolean isPlayCompleted();

    boolean isFullScreen();

    /** Time played since the video started, in ms. */
    int watchedDuration();

    int totalDuration();
}
