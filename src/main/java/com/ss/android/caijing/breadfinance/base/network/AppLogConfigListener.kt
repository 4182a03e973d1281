/*
 * Implements the AppLog.e callback contract through one shared instance. Of its three overrides,
 * only g() has a body, and it forwards to AppSettingManager.onConfigUpdate so app settings respond
 * to the update.
 */
package com.ss.android.caijing.breadfinance.base.network

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadfinance.appsetting.AppSettingManager
import com.ss.android.common.applog.AppLog
import org.json.JSONObject

class AppLogConfigListener : AppLog.e {

    companion object {
        @JvmStatic
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmField
        val instance = AppLogConfigListener()
    }

    override fun a(jsonObject: JSONObject?) {

    }

    override fun g() {
        // When PatchProxy reports a replacement for this method, the call is dispatched there and
        // the settings refresh below is skipped.
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 2088, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 2088, arrayOf<Class<*>>(), Void.TYPE)
            return
        }
        //监听到配置更新
        AppSettingManager.instance().onConfigUpdate()
    }

    override fun a(value: Boolean) {

    }
}
