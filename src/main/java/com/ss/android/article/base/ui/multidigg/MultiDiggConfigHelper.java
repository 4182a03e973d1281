package com.ss.android.article.base.ui.multidigg;

import android.graphics.drawable.Drawable;
import android.support.v4.util.ArrayMap;

import com.bytedance.components.multidigg.R;

import java.util.List;

/**
 * Holds the multi-like settings: haptic feedback, the repeat interval, and the click type of the
 * like in progress (3 a tap, 4 a long press), cleared when the click ends. The particle drawables
 * are the bundled ones; no threshold or digit drawables are configured, so LikeResourceManager uses
 * its own.
 */
public class MultiDiggConfigHelper {
    private static final MultiDiggConfigHelper INSTANCE = new MultiDiggConfigHelper();

    private boolean hapticEnabled = true;
    private long changeInterval;
    private int clickType;

    public static MultiDiggConfigHelper getInstance() {
        return INSTANCE;
    }

    public void loadResourceIds(List<Integer> drawableIds, ArrayMap<Integer, Integer> thresholdDrawables,
                                ArrayMap<Integer, Integer> digitDrawables) {
        drawableIds.add(R.drawable.multi_digg_particle_1);
        drawableIds.add(R.drawable.multi_digg_particle_2);
        drawableIds.add(R.drawable.multi_digg_particle_3);
    }

    /** Configured particle drawables; null when none are configured. */
    public List<Drawable> getRandomDrawables(int num) {
        return null;
    }

    /** Configured drawable for a like count; null when none is configured. */
    public Drawable getLikeDrawable(int num) {
        return null;
    }

    /** Configured digit drawables; null when none are configured. */
    public List<Drawable> getDigitDrawables(int num) {
        return null;
    }

    public boolean isHapticEnabled() {
        return hapticEnabled;
    }

    /** 0 keeps the view's own interval. */
    public long getChangeInterval() {
        return changeInterval;
    }

    public boolean hasClickType() {
        return clickType != 0;
    }

    public void setClickType(int type) {
        clickType = type;
    }

    public void onClickEnd() {
        clickType = 0;
    }
}
