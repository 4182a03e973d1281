// Stands in for the video player SDK's state inquirer under its short name (com.ss.android.videoshop.a.m).
package com.ss.android.videoshop.a;

import com.ss.android.videoshop.api.VideoStateInquirer;

/** The short names of VideoStateInquirer's questions. */
public interface m extends VideoStateInquirer {
    /** Duration in ms. */
    default int a() { return getDuration(); }

    /** Current position in ms. */
    default int b() { return getCurrentPosition(); }

    default boolean c() { return isPlaying(); }

    default boolean d() { return isPaused(); }

    default boolean e() { return isPlayCompleted(); }

    default boolean f() { return isFullScreen(); }
}
