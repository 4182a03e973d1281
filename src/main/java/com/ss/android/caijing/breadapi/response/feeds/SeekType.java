package com.ss.android.caijing.breadapi.response.feeds;

/** How a video was seeked: dragging across the picture, or dragging the toolbar's progress bar. */
public enum SeekType {
    GESTURE(0),
    PROGRESS_BAR(1);

    private final int type;

    SeekType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
