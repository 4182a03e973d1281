package com.ss.android.caijing.breadfinance.uiwidgets;

/**
 * A text view that tells how much extra line spacing sits under its last line, so a container can
 * leave it out of its height (see LineSpaceExtraContainer).
 */
public interface SpaceExtraProvider {
    int getSpaceExtra();
}
