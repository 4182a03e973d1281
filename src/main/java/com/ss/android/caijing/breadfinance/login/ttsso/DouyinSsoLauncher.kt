/*
 * Builds a request with fixed values and submits it through the open-API object that
 * TikTokOpenApiFactory creates for the given context, with DYSSOLoginActivity named in the
 * request.
 */
package com.ss.android.caijing.breadfinance.login.ttsso

import android.content.Context
import com.bytedance.sdk.open.aweme.impl.TikTokOpenApiFactory
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object DouyinSsoLauncher {
    @JvmStatic
    var changeQuickRedirect: ChangeQuickRedirect? = null
    fun launch(context: Context) {
        if (PatchProxy.isSupport(arrayOf(context), this, changeQuickRedirect, false, 4454, arrayOf(Context::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(context), this, changeQuickRedirect, false, 4454, arrayOf(Context::class.java), Void.TYPE)
        } else {
            val request = com.bytedance.sdk.open.aweme.b.a_2.a_3()
            request.i = "user_info"
            request.e = "ww"
            // The class is stored by its fully qualified name, so renaming or moving
            // DYSSOLoginActivity changes the value sent here.
            request.d_3 = DYSSOLoginActivity::class.java.name
            // This is the only field set in this request that ToutiaoSsoLauncher's request leaves
            // unset.
            request.l = 1
            TikTokOpenApiFactory.create(context).a(request)
        }
    }
}
