package com.bytedance.mediachooser.event;

import java.util.ArrayList;

/**
 * Posted on the message bus when a comment-mode chooser finishes: the picked paths.
 */
public class SelectionEvent {
    public final ArrayList<String> paths;

    public SelectionEvent(ArrayList<String> paths) {
        this.paths = paths;
    }
}
