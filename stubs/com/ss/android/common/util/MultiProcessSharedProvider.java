// Stands in for the maker's common SDK settings store shared between processes (one preferences file here).
package com.ss.android.common.util;

import android.content.Context;
import android.content.SharedPreferences;

public class MultiProcessSharedProvider {
    private static final String NAME = "multi_process_config";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static Reader getReader(Context context) {
        return new Reader(prefs(context));
    }

    public static Reader b(Context context) {
        return new Reader(prefs(context));
    }

    public static Editor edit(Context context) {
        return new a_2(prefs(context).edit());
    }

    public static a_2 a(Context context) {
        return new a_2(prefs(context).edit());
    }

    public static class Reader {
        private final SharedPreferences prefs;

        Reader(SharedPreferences prefs) {
            this.prefs = prefs;
        }

        public String getString(String key, String fallback) {
            return prefs.getString(key, fallback);
        }

        public int a(String key, int fallback) {
            return prefs.getInt(key, fallback);
        }

        public String a(String key, String fallback) {
            return prefs.getString(key, fallback);
        }
    }

    public static class Editor {
        final SharedPreferences.Editor editor;

        Editor(SharedPreferences.Editor editor) {
            this.editor = editor;
        }

        public Editor putString(String key, String value) {
            editor.putString(key, value);
            return this;
        }

        public void apply() {
            editor.apply();
        }
    }

    /** The editor under its short name. */
    public static class a_2 extends Editor {
        a_2(SharedPreferences.Editor editor) {
            super(editor);
        }

        public a_2 a(String key, int value) {
            editor.putInt(key, value);
            return this;
        }

        public a_2 a(String key, long value) {
            editor.putLong(key, value);
            return this;
        }

        public a_2 a(String key, float value) {
            editor.putFloat(key, value);
            return this;
        }

        public a_2 a(String key, boolean value) {
            editor.putBoolean(key, value);
            return this;
        }

        public a_2 a(String key, String value) {
            editor.putString(key, value);
            return this;
        }

        public void b() {
            editor.apply();
        }
    }
}
