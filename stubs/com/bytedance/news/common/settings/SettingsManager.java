// Stand-in for the maker's settings SDK: obtain() gives the generated $$Impl of a settings interface, backed by
// shared preferences named for its storage key.
package com.bytedance.news.common.settings;

import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.news.common.settings.api.SettingsStorage;
import com.bytedance.news.common.settings.api.annotation.Settings;
import com.bytedance.news.common.settings.internal.GlobalConfig;

import java.util.concurrent.ConcurrentHashMap;

public class SettingsManager {
    private static final ConcurrentHashMap<Class<?>, Object> IMPLS = new ConcurrentHashMap<>();

    @SuppressWarnings("unchecked")
    public static <T> T obtain(Class<T> type) {
        Object impl = IMPLS.get(type);
        if (impl == null) {
            Settings settings = type.getAnnotation(Settings.class);
            String name = settings != null && !settings.storageKey().isEmpty() ? settings.storageKey() : type.getName();
            try {
                impl = Class.forName(type.getName() + "$$Impl").getConstructor(SettingsStorage.class)
                        .newInstance(new PrefsStorage(GlobalConfig.getContext().getSharedPreferences(name, Context.MODE_PRIVATE)));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("no settings implementation for " + type.getName(), e);
            }
            IMPLS.put(type, impl);
        }
        return (T) impl;
    }

    private static class PrefsStorage implements SettingsStorage {
        private final SharedPreferences prefs;
        private SharedPreferences.Editor editor;

        PrefsStorage(SharedPreferences prefs) {
            this.prefs = prefs;
        }

        @Override
        public boolean contains(String key) {
            return prefs.contains(key);
        }

        @Override
        public String getString(String key) {
            return prefs.getString(key, null);
        }

        @Override
        public synchronized void putString(String key, String value) {
            if (editor == null) {
                editor = prefs.edit();
            }
            editor.putString(key, value);
        }

        @Override
        public synchronized void apply() {
            if (editor != null) {
                editor.apply();
                editor = null;
            }
        }
    }
}
