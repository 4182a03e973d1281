// Stands in for the video player SDK's plain event (com.ss.android.videoshop.f.b_2).
package com.ss.android.videoshop.f;

public class b_2 extends e {
    public b_2(int type) {
        super(type);
    }
}
