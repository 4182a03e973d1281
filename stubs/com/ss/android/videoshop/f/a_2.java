// Stands in for the video player SDK's buffering event (com.ss.android.videoshop.f.a_2), type 108.
package com.ss.android.videoshop.f;

public class a_2 extends e {
    private final int percent;

    public a_2(int percent) {
        super(108);
        this.percent = percent;
    }

    /** Buffered percent, 0 to 100. */
    public int a() {
        return percent;
    }
}
