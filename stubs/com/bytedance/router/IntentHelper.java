// Stand-in for the maker's router SDK: wraps an activity's intent so that reading a bad extra gives the default
// instead of throwing, and a typed read of a text extra parses the text. The router hands a link's parameters on as
// text ("forum_id" -> "4002"); the pages read them through this wrapper (LifecycleActivity.getIntent, BaseAppActivity)
// with typed getters, so getLongExtra("forum_id") gives 4002 as it does for the app's own putExtra("forum_id", 4002L).
package com.bytedance.router;

import android.content.Intent;
import android.os.Bundle;

public class IntentHelper {
    public static boolean isWrapped(Intent intent) {
        return intent instanceof SafeIntent;
    }

    public static Intent wrap(Intent intent) {
        return intent == null || intent instanceof SafeIntent ? intent : new SafeIntent(intent);
    }

    static class SafeIntent extends Intent {
        SafeIntent(Intent o) {
            super(o);
        }

        @Override
        public Bundle getExtras() {
            try {
                return super.getExtras();
            } catch (RuntimeException e) {
                return null;
            }
        }

        /** A number read from a text extra: the parsed text, or the default where it does not parse; null for no text. */
        private Number number(String name, Number defaultValue, boolean whole) {
            Object value;
            try {
                Bundle extras = super.getExtras();
                value = extras == null ? null : extras.get(name);
            } catch (RuntimeException e) {
                return null;
            }
            if (!(value instanceof String)) {
                return null;
            }
            try {
                return whole ? (Number) Long.valueOf((String) value) : (Number) Float.valueOf((String) value);
            } catch (NumberFormatException e) {
                return defaultValue;
            }
        }

        @Override
        public String getStringExtra(String name) {
            try {
                return super.getStringExtra(name);
            } catch (RuntimeException e) {
                return null;
            }
        }

        /** A link writes true as "true" or "1"; other text is false. */
        @Override
        public boolean getBooleanExtra(String name, boolean defaultValue) {
            Number flag = number(name, 0L, true);
            if (flag != null) {
                return flag.longValue() == 1 || "true".equalsIgnoreCase(getStringExtra(name));
            }
            try {
                return super.getBooleanExtra(name, defaultValue);
            } catch (RuntimeException e) {
                return defaultValue;
            }
        }

        /** Text that is no whole number in range ("12a", "3000000000") gives the default. */
        @Override
        public int getIntExtra(String name, int defaultValue) {
            Number n = number(name, defaultValue, true);
            if (n != null) {
                return n.longValue() == n.intValue() ? n.intValue() : defaultValue;
            }
            try {
                return super.getIntExtra(name, defaultValue);
            } catch (RuntimeException e) {
                return defaultValue;
            }
        }

        @Override
        public long getLongExtra(String name, long defaultValue) {
            Number n = number(name, defaultValue, true);
            if (n != null) {
                return n.longValue();
            }
            try {
                return super.getLongExtra(name, defaultValue);
            } catch (RuntimeException e) {
                return defaultValue;
            }
        }

        @Override
        public float getFloatExtra(String name, float defaultValue) {
            Number n = number(name, defaultValue, false);
            if (n != null) {
                return n.floatValue();
            }
            try {
                return super.getFloatExtra(name, defaultValue);
            } catch (RuntimeException e) {
                return defaultValue;
            }
        }
    }
}
