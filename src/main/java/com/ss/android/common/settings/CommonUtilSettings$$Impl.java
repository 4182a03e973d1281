/*
 * Implements the settings interface over an injected Storage, serving a single boolean flag and
 * refreshing it from incoming settings data. Reads go straight to storage each time, so a value
 * written by updateSettings is seen by the next read. updateSettings writes the flag only when the
 * incoming app settings carry it, commits with apply, and then records the data's token under a
 * fixed name in LocalSettings.
 */
package com.ss.android.common.settings;

import com.bytedance.news.common.settings.internal.GlobalConfig;
import com.bytedance.news.common.settings.internal.InstanceCreator;
import com.bytedance.news.common.settings.internal.JsonHelper;
import com.bytedance.news.common.settings.internal.LocalSettings;
import com.bytedance.news.common.settings.api.SettingsData;
import com.bytedance.news.common.settings.api.Storage;
import com.google.gson.Gson;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class CommonUtilSettings$$Impl implements CommonUtilSettings {
  private Storage mStorage;

  public CommonUtilSettings$$Impl(Storage paramSettingsStorageProxy) {
    this.mStorage = paramSettingsStorageProxy;
  }

  private static final Gson GSON;

  private final InstanceCreator mInstanceCreator;

  private final ConcurrentHashMap<String, Object> mCachedSettings;
  private final ConcurrentHashMap<String, Object> mStickySettings;
  private final ConcurrentHashMap<String, Object> mTransientSettings;

  static {
    GSON = new Gson();
  }

  {
    mStickySettings = new ConcurrentHashMap();
    mTransientSettings = new ConcurrentHashMap();
    mCachedSettings = new ConcurrentHashMap();
    mInstanceCreator = new InstanceCreator() {
      @Override
      public <T> T create(Class<T> paramClass) {
        return null;
      }
    };
  }

  @Override
  public boolean useNewImmersedStatusBar() {
    // Defaults to true when the key has never been stored
    if (mStorage.contains("tt_use_new_immersed_status_bar")) {
      return mStorage.getBoolean("tt_use_new_immersed_status_bar");
    } else {
      return true;
    }
  }

  @Override
  public void updateSettings(SettingsData paramSettingsData) {
    // Null data returns at once, so neither storage nor the saved token changes.
    if (paramSettingsData != null) {
      LocalSettings localSettingsSPImpl = LocalSettings.getInstance(GlobalConfig.getContext());
      JSONObject localJSONObject = paramSettingsData.getAppSettings();
      // A missing key leaves the previously stored value untouched, so later reads keep it, or
      // fall back to true if it was never stored.
      if (localJSONObject != null && localJSONObject.has("tt_use_new_immersed_status_bar")) {
        mStorage.putBoolean("tt_use_new_immersed_status_bar",
                JsonHelper.optBoolean(localJSONObject, "tt_use_new_immersed_status_bar"));
      }
      // Runs even when nothing was put, so the commit happens on every non-null update.
      mStorage.apply();
      // The token is saved after the storage commit.
      localSettingsSPImpl.setToken("common_util_settings", paramSettingsData.getToken());
    }
  }
}
