package com.bytedance.mediachooser.event;

import com.bytedance.mediachooser.model.FetchTips;

/**
 * Posted on the message bus when tips for authors arrive; the chooser shows them above the grid.
 */
public class FetchTipsEvent {
    public final FetchTips fetchTips;

    public FetchTipsEvent(FetchTips fetchTips) {
        this.fetchTips = fetchTips;
    }
}
