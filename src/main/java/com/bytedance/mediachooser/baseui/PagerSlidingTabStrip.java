package com.bytedance.mediachooser.baseui;

/**
 * Tab strip of the chooser's pages.
 */
public class PagerSlidingTabStrip {
    /** One entry of the strip. */
    public static class Tab {
    }
}
