package com.ss.android.article.base.ui.multidigg;

/**
 * A like button that plays its own animation on each repeated like and likes itself when a long
 * press starts the repeats.
 */
public interface MultiDiggTarget {
    void playMultiDiggAnimation();

    void onLongPressDigg();
}
