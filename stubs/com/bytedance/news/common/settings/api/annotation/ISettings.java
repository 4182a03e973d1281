// Stands in for the maker's settings SDK (com.bytedance.news.common.settings.api.annotation.ISettings): server-fed settings.
package com.bytedance.news.common.settings.api.annotation;

import com.bytedance.news.common.settings.api.SettingsData;
import com.bytedance.news.common.settings.api.d;

public interface ISettings {
    default void updateSettings(SettingsData data) {
    }

    /** The short-name form; by default hands the data to updateSettings(SettingsData). */
    default void updateSettings(d data) {
        updateSettings((SettingsData) data);
    }
}
