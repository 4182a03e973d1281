/*
 * Declares the scan-code setting under its storage key; the getter's annotations mark it as
 * converted from a stored string and backed by a default provider, which the implementation class
 * follows.
 */
package com.bytedance.smash.journeyapps.barcodescanner;

import com.bytedance.news.common.settings.api.annotation.AbSettingGetter;
import com.bytedance.news.common.settings.api.annotation.DefaultValueProvider;
import com.bytedance.news.common.settings.api.annotation.ISettings;
import com.bytedance.news.common.settings.api.annotation.Settings;
import com.bytedance.news.common.settings.api.annotation.TypeConverter;

@Settings
(
  storageKey = "tt_scan_code_config"
)
public interface ScanSetting extends ISettings {
    @TypeConverter
    @DefaultValueProvider
    @AbSettingGetter
    ScanSettingModel getScanSettingModel();
}
