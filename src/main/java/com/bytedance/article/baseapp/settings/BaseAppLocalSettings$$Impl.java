/*
 * Implements the local settings interface over a SettingsStorage, with two migration sources as a
 * fallback for values not yet stored. Each getter reads storage first, then asks the migrations in
 * list order. The first migration holding the key supplies the value, which is written back to
 * storage and applied, so later reads are served from storage. Setters write and apply at once.
 * When neither storage nor any migration holds a key, the getters return 0.
 */
package com.bytedance.article.baseapp.settings;

import com.bytedance.news.common.settings.api.SettingsMigration;
import com.bytedance.news.common.settings.api.SettingsStorage;
import com.bytedance.news.common.settings.internal.InstanceCreator;
import com.bytedance.news.common.settings.internal.MigrationFactory;
import com.bytedance.settings.store.SettingsAppStore;
import com.bytedance.settings.store.SettingsPrefsStore;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

public class BaseAppLocalSettings$$Impl implements BaseAppLocalSettings {
    private static final Gson GSON = new Gson();
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap();
    private SettingsStorage mStorage;
    /**
     * Searched in insertion order by the getters, so the prefs store added first in the
     * constructor wins when both stores hold the same key.
     */
    private final ArrayList<SettingsMigration> mMigrations = new ArrayList();
    /**
     * Handed to MigrationFactory so it can instantiate the two store classes; any other class
     * requested gets null.
     */
    private final InstanceCreator mInstanceCreator = new InstanceCreator() {
        public <T> T create(Class<T> cls) {
            if (cls == SettingsPrefsStore.class) {
                return (T) new SettingsPrefsStore();
            }
            if (cls == SettingsAppStore.class) {
                return (T) new SettingsAppStore();
            }
            return null;
        }
    };

    public BaseAppLocalSettings$$Impl(SettingsStorage storage) {
        this.mStorage = storage;
        this.mMigrations.add(MigrationFactory.getMigration(SettingsPrefsStore.class, this.mInstanceCreator));
        this.mMigrations.add(MigrationFactory.getMigration(SettingsAppStore.class, this.mInstanceCreator));
    }

    public int getAllowAppActivity() {
        if (this.mStorage.contains("allow_app_activity")) {
            return this.mStorage.getInt("allow_app_activity");
        }
        Iterator it = this.mMigrations.iterator();
        while (it.hasNext()) {
            SettingsMigration migration = (SettingsMigration) it.next();
            // A migrated value is copied into storage, so later calls return at the contains check
            // above and this migration is not consulted again for the key.
            if (migration.contains("allow_app_activity")) {
                int value = migration.getInt("allow_app_activity");
                this.mStorage.putInt("allow_app_activity", value);
                this.mStorage.apply();
                return value;
            }
        }
        return 0;
    }

    public void setAllowAppActivity(int i) {
        this.mStorage.putInt("allow_app_activity", i);
        this.mStorage.apply();
    }

    public long getLastSyncEntryGroupListTime() {
        if (this.mStorage.contains("last_sync_entry_group_list_time")) {
            return this.mStorage.getLong("last_sync_entry_group_list_time");
        }
        Iterator it = this.mMigrations.iterator();
        while (it.hasNext()) {
            SettingsMigration migration = (SettingsMigration) it.next();
            if (migration.contains("last_sync_entry_group_list_time")) {
                long value = migration.getLong("last_sync_entry_group_list_time");
                this.mStorage.putLong("last_sync_entry_group_list_time", value);
                this.mStorage.apply();
                return value;
            }
        }
        return 0;
    }

    public void setLastSyncEntryGroupListTime(long time) {
        this.mStorage.putLong("last_sync_entry_group_list_time", time);
        this.mStorage.apply();
    }
}
