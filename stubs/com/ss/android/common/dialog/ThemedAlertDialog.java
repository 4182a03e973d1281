// Stands in for the maker's dialog SDK themed alert dialog (a global condition turns the theme on).
package com.ss.android.common.dialog;

import android.content.Context;

public class ThemedAlertDialog extends CommonAlertDialog {
    public interface StyleCondition {
        boolean isEnabled();
    }

    private static StyleCondition styleCondition;

    public static void setStyleCondition(StyleCondition condition) {
        styleCondition = condition;
    }

    static boolean styled() {
        return styleCondition == null || styleCondition.isEnabled();
    }

    public static class Builder extends CommonAlertDialog.Builder {
        /** The theme applies only while the style condition holds. */
        public Builder(Context context, int theme) {
            super(context, styled() ? theme : 0);
        }
    }
}
