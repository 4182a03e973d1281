/*
 * Serves the scan-code configuration model for one settings key, reading it lazily from
 * SettingsStorage and memoizing it in mCachedSettings. getScanSettingModel checks the cache first,
 * then parses the stored string or falls back to a default provider. updateSettings writes a new
 * raw string to storage and drops the cached model, so the next read parses it again. The cache,
 * the storage and the token all use the same key string, so every method must use that one string.
 */
package com.bytedance.smash.journeyapps.barcodescanner;

import org.json.JSONObject;

public class ScanSetting$$Impl implements ScanSetting {
  private static final com.google.gson.Gson GSON = new com.google.gson.Gson();

  private final java.util.concurrent.ConcurrentHashMap<java.lang.String, java.lang.Object> mStickySettings = new java.util.concurrent.ConcurrentHashMap();

  private final java.util.concurrent.ConcurrentHashMap<java.lang.String, java.lang.Object> mTransientSettings = new java.util.concurrent.ConcurrentHashMap();

  private final java.util.concurrent.ConcurrentHashMap<java.lang.String, java.lang.Object> mCachedSettings = new java.util.concurrent.ConcurrentHashMap();

  /**
   * Factory handed to InstanceCache that builds only the parser and the default-value provider,
   * and returns null for any other class.
   */
  private final com.bytedance.news.common.settings.internal.InstanceCreator mInstanceCreator = new com.bytedance.news.common.settings.internal.InstanceCreator() {
    @Override
    public <T> T create(Class<T> type) {
      if (ScanSettingDefaultValueProvider.class == type) {
        return (T) new ScanSettingDefaultValueProvider();
      }
      if (ScanSettingParser.class == type) {
        return (T) new ScanSettingParser();
      }
      return null;
    }
  };

  private com.bytedance.news.common.settings.api.SettingsStorage mStorage;

  public ScanSetting$$Impl(com.bytedance.news.common.settings.api.SettingsStorage storage) {
    mStorage = storage;
  }

  @Override
  public com.bytedance.smash.journeyapps.barcodescanner.ScanSettingModel getScanSettingModel() {
    // Cached
    if (mCachedSettings.containsKey("tt_scan_code_config")){
        return (com.bytedance.smash.journeyapps.barcodescanner.ScanSettingModel) mCachedSettings.get("tt_scan_code_config");
    }
    // Fetch from storage
    com.bytedance.smash.journeyapps.barcodescanner.ScanSettingModel value;
    if (mStorage.contains("tt_scan_code_config")) {
      // Has Stored Value
      String strValue = mStorage.getString("tt_scan_code_config");
      value = com.bytedance.news.common.settings.internal.InstanceCache.get(ScanSettingParser.class, mInstanceCreator).parseSettings(strValue);
    } else {
      // Using Default Value
      value = com.bytedance.news.common.settings.internal.InstanceCache.get(ScanSettingDefaultValueProvider.class, mInstanceCreator).create();
    }
    // Cache if not null
    if (value != null) {
      mCachedSettings.put("tt_scan_code_config", value);
    }
    return value;
  }

  @Override
  public void updateSettings(com.bytedance.news.common.settings.api.SettingsData settingsUpdateEvent) {
    if (settingsUpdateEvent == null) {
      return;
    }

    com.bytedance.news.common.settings.internal.SettingsCache settingsCache = com.bytedance.news.common.settings.internal.SettingsCache.getInstance(com.bytedance.news.common.settings.internal.GlobalConfig.getContext());
    JSONObject updatedSettings = settingsUpdateEvent.getAppSettings();
    // Only an update that carries this key overwrites storage and invalidates the cached model;
    // otherwise the old value stays.
    if (updatedSettings != null && updatedSettings.has("tt_scan_code_config")) {
        // Update persistent local settings
        mStorage.putString("tt_scan_code_config", updatedSettings.optString("tt_scan_code_config"));
        // Clear cache
        mCachedSettings.remove("tt_scan_code_config");
    }
    // Persist
    mStorage.apply();
    // The token is saved even when the key was absent, so it advances on every non-null event.
    settingsCache.saveToken("tt_scan_code_config", settingsUpdateEvent.getToken());
  }
}
