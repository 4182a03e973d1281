// Stands in for the video player SDK's progress event (com.ss.android.videoshop.f.h), type 200.
package com.ss.android.videoshop.f;

public class h extends e {
    private final long position;
    private final long duration;

    public h(long position, long duration) {
        super(200);
        this.position = position;
        this.duration = duration;
    }

    /** Position in ms. */
    public long a() {
        return position;
    }

    /** Duration in ms. */
    public long c() {
        return duration;
    }
}
