/*
 * SettingsStorage backed by SharedPrefsHelper, using the context from the AppCommonContext
 * service. Absent keys read as 0, 0L, false or an empty string, and contains tells an absent key
 * apart from a stored default.
 */
package com.bytedance.settings.store;

import android.content.Context;

import com.bytedance.frameworks.service.api.ServiceManager;
import com.bytedance.news.common.settings.api.SettingsStorage;
import com.bytedance.services.app.common.context.api.AppCommonContext;
import com.ss.android.prefs.SharedPrefsHelper;

public class SettingsAppStore implements SettingsStorage {
    Context context;
    private SharedPrefsHelper spHelper;
    /**
     * Looks up the service and the helper at once, so the store must be built after
     * AppCommonContext can supply a context.
     */
    public SettingsAppStore() {
        AppCommonContext   contextSrv= ServiceManager.getService(AppCommonContext.class);
        context = contextSrv.getContext();
        spHelper = SharedPrefsHelper.getInstance(context);
    }

    @Override
    public int getInt(String key) {
        return spHelper.getInt(key, 0);
    }

    @Override
    public long getLong(String key) {
        return spHelper.getLong(key, 0l);
    }

    @Override
    public boolean getBoolean(String key) {
        return spHelper.getBoolean(key, false);
    }

    @Override
    public String getString(String key) {
        return spHelper.getString(key, "");
    }

    @Override
    public boolean contains(String key) {
        return spHelper.contains(key);
    }
}
