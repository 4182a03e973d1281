// Stands in for the video player SDK's lifecycle handler (com.ss.android.videoshop.a.a.b_2): pauses on pause, releases on destroy.
package com.ss.android.videoshop.a.a;

import android.arch.lifecycle.LifecycleOwner;

import com.ss.android.videoshop.context.VideoContext;

public class b_2 {
    /** The owner was paused: the playing video pauses. */
    public void a(LifecycleOwner lifecycleOwner, VideoContext context) {
        if (context != null && context.isPlaying()) {
            context.pause();
        }
    }

    /** The owner was destroyed: the player is released. */
    public void b(LifecycleOwner lifecycleOwner, VideoContext context) {
        if (context != null) {
            context.m();
        }
    }
}
