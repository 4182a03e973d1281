/*
 * Serves the settings library's request() by building the settings query URL and switching it to
 * https. It passes the URL to e.a(-1, url) and maps the returned JSON into a c result whose a flag
 * marks success. Every failure path, including any thrown exception, returns with a = false
 * instead of propagating.
 */
package com.ss.android.caijing.breadfinance.appsetting

import com.bytedance.common.utility.k
import com.bytedance.news.common.settings.api.b_2
import com.bytedance.news.common.settings.api.c
import com.bytedance.news.common.settings.api.d
import com.ss.android.caijing.breadfinance.BreadApplication
import com.ss.android.caijing.breadfinance.utils.DeviceIdUtils
import com.ss.android.common.a_2
import com.ss.android.common.applog.AppLog
import com.ss.android.common.util.e
import org.json.JSONException
import org.json.JSONObject

class MyRequestServiceImpl : b_2 {

    override fun request(): c {
        return requestSettings()
    }

    companion object {
        const val GET_SETTINGS_URL = "http://settings.example/service/settings/v3/"
    }

    private fun requestSettings(): c {
        val settingResult = c()
        try {
            if (!e.b(BreadApplication.getAppContext())) {
                settingResult.a = false
                return settingResult
            }
            val sb = StringBuilder()
            sb.append(GET_SETTINGS_URL)
            sb.append("?app=1")

            // Without an install id, the device id (or "1") is sent as iid
            if (AppLog.getInstallId() == null || AppLog.getInstallId().isEmpty()) {
                sb.append("&iid=")
                sb.append(if (DeviceIdUtils.getDeviceId().isNotEmpty())
                    DeviceIdUtils.getDeviceId()
                else
                    "1")
            }

            var url = sb.toString()

            if (!k.a(url) && !url.startsWith("https") && url.startsWith("http")) {
                url = url.replaceFirst("http", "https")
            }

            val body = e.a(-1, url)

            if (k.a(body)) {
                settingResult.a = false
                return settingResult
            }

            val jsonObject = JSONObject(body)

            if (!a_2.b(jsonObject)) {
                settingResult.a = false
            } else {
                // If the response lacks a "data" object, data is null and the next line throws.
                // The Throwable catch then sets a back to false, overriding the true set here.
                val data = jsonObject.optJSONObject("data")
                settingResult.a = true
                settingResult.d = data.optString("ctx_infos")
                settingResult.c = data.optJSONObject("vid_info")
                settingResult.b = d(data.optJSONObject("settings"), null)
            }
        } catch (e: JSONException) {
            settingResult.a = false
        } catch (e: Throwable) {
            settingResult.a = false
        }
        return settingResult
    }
}
