package com.ss.android.caijing.breadfinance.uiwidgets.utils;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.widget.EdgeEffect;

/**
 * Tints the glow a list shows when pulled past its ends.
 */
public class EdgeGlowHelper {
    /**
     * Every edge effect the list makes from now on gets color; the bottom (and right) edge gets
     * endColor instead when it is not null.
     */
    public static void setEdgeGlowColor(RecyclerView recyclerView, final int color, final Integer endColor) {
        recyclerView.setEdgeEffectFactory(new RecyclerView.EdgeEffectFactory() {
            @NonNull
            @Override
            protected EdgeEffect createEdgeEffect(@NonNull RecyclerView view, int direction) {
                EdgeEffect effect = new EdgeEffect(view.getContext());
                boolean end = direction == DIRECTION_BOTTOM || direction == DIRECTION_RIGHT;
                effect.setColor(end && endColor != null ? endColor : color);
                return effect;
            }
        });
    }
}
