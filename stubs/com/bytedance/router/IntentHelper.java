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

        /** The extra as text when it was put as text, else null. */
        private String text(String name) {
            try {
                Bundle extras = super.getExtras();
                Object value = extras == null ? null : extras.get(name);
                return value instanceof String ? (String) value : null;
            } catch (RuntimeException e) {
                return null;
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

        /** Text reads as a link writes it: "true" (any case) or "1" is true, other text false. */
        @Override
        public boolean getBooleanExtra(String name, boolean defaultValue) {
            String text = text(name);
            if (text != null) {
                return "1".equals(text) || Boolean.parseBoolean(text);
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
            String text = text(name);
            if (text != null) {
                try {
                    return Integer.parseInt(text);
                } catch (NumberFormatException e) {
                    return defaultValue;
                }
            }
            try {
                return super.getIntExtra(name, defaultValue);
            } catch (RuntimeException e) {
                return defaultValue;
            }
        }

        @Override
        public long getLongExtra(String name, long defaultValue) {
            String text = text(name);
            if (text != null) {
                try {
                    return Long.parseLong(text);
                } catch (NumberFormatException e) {
                    return defaultValue;
                }
            }
            try {
                return super.getLongExtra(name, defaultValue);
            } catch (RuntimeException e) {
                return defaultValue;
            }
        }

        @Override
        public float getFloatExtra(String name, float defaultValue) {
            String text = text(name);
            if (text != null) {
                try {
                    return Float.parseFloat(text);
                } catch (NumberFormatException e) {
                    return defaultValue;
                }
            }
            try {
                return super.getFloatExtra(name, defaultValue);
            } catch (RuntimeException e) {
                return defaultValue;
            }
        }
    }
}
