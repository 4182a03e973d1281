// Stands in for the maker's SharedPreferences editor helper (com.bytedance.common.utility.compat.SharedPrefsEditorCompat).
package com.bytedance.common.utility.compat;

import android.content.SharedPreferences;

public class SharedPrefsEditorCompat {
    public static void apply(SharedPreferences.Editor editor) {
        if (editor != null) editor.apply();
    }
}
