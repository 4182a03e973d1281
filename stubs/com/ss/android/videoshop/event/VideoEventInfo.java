// Stands in for the video player SDK's layer event (com.ss.android.videoshop.event.VideoEventInfo).
package com.ss.android.videoshop.event;

/**
 * An event the player sends to its layers: 100 play asked, 101 entity bound, 102 completed, 104 playing,
 * 108 buffering, 112 first frame, 113 and 116 failed, 200 progress, 300 new item, 304 single tap,
 * 305 toolbar shown, 306 toolbar hidden.
 */
public class VideoEventInfo {
    private final int type;

    public VideoEventInfo(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
