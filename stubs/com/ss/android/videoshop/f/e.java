// Stands in for the video player SDK's layer event under its short name (com.ss.android.videoshop.f.e).
package com.ss.android.videoshop.f;

import com.ss.android.videoshop.event.VideoEventInfo;

public class e extends VideoEventInfo {
    public e(int type) {
        super(type);
    }

    public int b() {
        return getType();
    }
}
