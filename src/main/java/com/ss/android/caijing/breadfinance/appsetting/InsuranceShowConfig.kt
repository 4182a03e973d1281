/*
 * Declares the settings entry stored under the "show_miniapp" key, decoded by its annotated getter
 * into a nullable InsuranceSettings.
 */
package com.ss.android.caijing.breadfinance.appsetting

import com.bytedance.news.common.settings.api.annotation.AppSettingGetter
import com.bytedance.news.common.settings.api.annotation.ISettings
import com.bytedance.news.common.settings.api.annotation.Settings
import com.bytedance.news.common.settings.api.annotation.TypeConverter

@Settings(a = "show_miniapp")
interface InsuranceShowConfig : ISettings {
    @get:AppSettingGetter
    @get:TypeConverter
    val insuranceSettings: InsuranceSettings?
}
