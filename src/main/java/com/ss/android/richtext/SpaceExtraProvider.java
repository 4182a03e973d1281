package com.ss.android.richtext;

/**
 * A text view that can tell the empty space left under its last line.
 */
public interface SpaceExtraProvider {
    int getSpaceExtra();
}
