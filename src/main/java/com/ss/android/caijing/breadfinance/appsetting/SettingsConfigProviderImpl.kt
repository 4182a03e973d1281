/*
 * Supplies the settings library's configuration. On each call, getConfig builds a new b_2 from the
 * application context, a new MyRequestServiceImpl and a string from com.ss.android.common.app.b_2.
 * If PatchProxy reports a patch for the method, the patch's result is returned instead.
 */
package com.ss.android.caijing.breadfinance.appsetting

import com.bytedance.news.common.settings.SettingsConfigProvider
import com.bytedance.news.common.settings.b_2
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadfinance.BreadApplication

class SettingsConfigProviderImpl : SettingsConfigProvider {

    override fun getConfig(): b_2 {
        if(PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 1757, arrayOf(), b_2::class.java)){
            return PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 1757, arrayOf(), b_2::class.java)as b_2
        }else {
            val config = b_2.a_2().a(BreadApplication.getAppContext()).a(MyRequestServiceImpl()).a(com.ss.android.common.app.b_2.z().q().toString()).a()
            return config
        }
    }

    companion object {
        /**
         * Every PatchProxy check in getConfig passes this field; while it is null, getConfig runs
         * its own body.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
