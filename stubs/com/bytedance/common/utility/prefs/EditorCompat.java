// Stands in for the maker's SharedPreferences editor helper (com.bytedance.common.utility.prefs.EditorCompat).
package com.bytedance.common.utility.prefs;

import android.content.SharedPreferences;

public class EditorCompat {
    public static void apply(SharedPreferences.Editor editor) {
        if (editor != null) editor.apply();
    }
}
