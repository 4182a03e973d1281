// Stands in for the maker's settings SDK (com.bytedance.news.common.settings.api.Storage): SettingsStorage under another name.
package com.bytedance.news.common.settings.api;

public interface Storage extends SettingsStorage {
}
