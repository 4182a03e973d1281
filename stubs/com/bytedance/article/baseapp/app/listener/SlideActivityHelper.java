// Stands in for the maker's base-app SDK slide-to-close helper (only its listener is called).
package com.bytedance.article.baseapp.app.listener;

public class SlideActivityHelper {
    /** Told when a slide-to-close ends; true means it handled the close itself. */
    public interface SlideFinishListener {
        boolean onSlideFinish();
    }
}
