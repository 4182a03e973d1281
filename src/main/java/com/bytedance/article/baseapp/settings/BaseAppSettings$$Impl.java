/*
 * Implements the app settings interface with one int value. getUseOkHttp reads use_ok_http from
 * storage and falls back to a single prefs-store migration, copying any hit into storage.
 * updateSettings is the write path and takes the value from a SettingsData payload, so a read
 * before any update or migration sees -1.
 */
package com.bytedance.article.baseapp.settings;

import com.bytedance.news.common.settings.api.SettingsData;
import com.bytedance.news.common.settings.api.SettingsMigration;
import com.bytedance.news.common.settings.api.SettingsStorage;
import com.bytedance.news.common.settings.internal.InstanceCreator;
import com.bytedance.news.common.settings.internal.MigrationFactory;
import com.bytedance.news.common.settings.internal.SettingsConfigHolder;
import com.bytedance.news.common.settings.internal.SettingsUpdateRecorder;
import com.bytedance.settings.store.SettingsPrefsStore;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class BaseAppSettings$$Impl implements BaseAppSettings {
    private static final Gson GSON = new Gson();
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap();
    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap();
    private SettingsStorage mStorage;
    private final ArrayList<SettingsMigration> mMigrations = new ArrayList();
    /**
     * Builds only the prefs store requested in the constructor; any other class gets null.
     */
    private final InstanceCreator mInstanceCreator = new InstanceCreator() {
        public <T> T create(Class<T> cls) {
            if (cls == SettingsPrefsStore.class) {
                return (T) new SettingsPrefsStore();
            }
            return null;
        }
    };

    public BaseAppSettings$$Impl(SettingsStorage storage) {
        this.mStorage = storage;
        this.mMigrations.add(MigrationFactory.getMigration(SettingsPrefsStore.class, this.mInstanceCreator));
    }

    public int getUseOkHttp() {
        if (this.mStorage.contains("use_ok_http")) {
            return this.mStorage.getInt("use_ok_http");
        }
        Iterator it = this.mMigrations.iterator();
        while (it.hasNext()) {
            SettingsMigration migration = (SettingsMigration) it.next();
            if (migration.contains("use_ok_http")) {
                int value = migration.getInt("use_ok_http");
                this.mStorage.putInt("use_ok_http", value);
                this.mStorage.apply();
                return value;
            }
        }
        // -1 signals that no value has been stored or migrated yet.
        return -1;
    }

    /**
     * Copies use_ok_http from the app settings object when the key is present, so
     * {"use_ok_http":1} stores 1; org.json optInt yields 0 if the value is not numeric. apply runs
     * and the payload token is recorded under the module storage key even when no value was
     * written. A null data argument does nothing.
     */
    public void updateSettings(SettingsData data) {
        if (data != null) {
            SettingsUpdateRecorder recorder = SettingsUpdateRecorder.getInstance(SettingsConfigHolder.getContext());
            JSONObject appSettings = data.getAppSettings();
            if (appSettings != null && appSettings.has("use_ok_http")) {
                this.mStorage.putInt("use_ok_http", appSettings.optInt("use_ok_http"));
            }
            this.mStorage.apply();
            recorder.saveToken("module_baseapp_local_settings", data.getToken());
        }
    }
}
