// Stands in for the maker's utility library's view helpers (com.bytedance.common.utility.ViewUtils).
package com.bytedance.common.utility;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public class ViewUtils {
    /** Sets the visibility only when it differs; a null view is ignored. */
    public static void setViewVisibility(View view, int visibility) {
        if (view != null && view.getVisibility() != visibility) {
            view.setVisibility(visibility);
        }
    }

    /** The view's index among its parent's children, or -1 when it has no parent group. */
    public static int getIndexInParent(View view) {
        if (view == null) {
            return -1;
        }
        ViewParent parent = view.getParent();
        return parent instanceof ViewGroup ? ((ViewGroup) parent).indexOfChild(view) : -1;
    }
}
