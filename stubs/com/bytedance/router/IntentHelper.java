// Stand-in for the maker's router SDK: wraps an activity's intent so that reading a bad extra gives the default
// instead of throwing.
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

        @Override
        public String getStringExtra(String name) {
            try {
                return super.getStringExtra(name);
            } catch (RuntimeException e) {
                return null;
            }
        }

        @Override
        public boolean getBooleanExtra(String name, boolean defaultValue) {
            try {
                return super.getBooleanExtra(name, defaultValue);
            } catch (RuntimeException e) {
                return defaultValue;
            }
        }

        @Override
        public int getIntExtra(String name, int defaultValue) {
            try {
                return super.getIntExtra(name, defaultValue);
            } catch (RuntimeException e) {
                return defaultValue;
            }
        }

        @Override
        public long getLongExtra(String name, long defaultValue) {
            try {
                return super.getLongExtra(name, defaultValue);
            } catch (RuntimeException e) {
                return defaultValue;
            }
        }
    }
}
