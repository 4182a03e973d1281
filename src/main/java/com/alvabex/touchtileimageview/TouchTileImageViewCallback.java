package com.alvabex.touchtileimageview;

/**
 * Tells the host what a pull-down does: how opaque the background should be (1 at rest, 0 far
 * pulled), whether the pull dismissed the image or let it go back, and a tap that leaves.
 */
public interface TouchTileImageViewCallback {
    void onBackgroundAlphaChanged(float offsetPercent);

    void onDismissed();

    void onRestored();

    void onExit();
}
