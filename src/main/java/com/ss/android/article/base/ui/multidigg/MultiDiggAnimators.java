/*
 * Gives callers the single MultiDiggView laid over an activity's content view. Both entry points
 * just call attach.
 */
package com.ss.android.article.base.ui.multidigg;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Puts one MultiDiggView over an activity's content and hands back the same one afterwards.
 */
public class MultiDiggAnimators {
    public static MultiDiggView obtain(Activity activity) {
        return attach(activity);
    }

    public static MultiDiggView createDiggView(Activity activity) {
        return attach(activity);
    }

    /** Null when the activity has no content view yet. */
    public static MultiDiggView attach(Activity activity) {
        if (activity == null) {
            return null;
        }
        View content = activity.findViewById(android.R.id.content);
        if (!(content instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) content;
        // Only direct children are searched, and the first MultiDiggView found is reused, so
        // repeated calls return that view instead of stacking new ones.
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof MultiDiggView) {
                return (MultiDiggView) group.getChildAt(i);
            }
        }
        MultiDiggView view = new MultiDiggView(activity);
        // Added last with match-parent size, so it covers the whole content area above the
        // existing children.
        group.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }
}
