/*
 * Builds a request with fixed values and submits it through the open-API object that
 * TTOpenApiFactory creates for the given context, naming TTSSOLoginActivity in the request.
 */
package com.ss.android.caijing.breadfinance.login.ttsso

import android.content.Context
import com.bytedance.sdk.account.common.c.c
import com.bytedance.sdk.account.open.tt.impl.TTOpenApiFactory
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object ToutiaoSsoLauncher {
    @JvmStatic
    var changeQuickRedirect: ChangeQuickRedirect? = null
    fun launch(context: Context) {
        if (PatchProxy.isSupport(arrayOf(context), this, changeQuickRedirect, false, 4467, arrayOf(Context::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(context), this, changeQuickRedirect, false, 4467, arrayOf(Context::class.java), Void.TYPE)
        } else {
            // The request type is c.a_2 from the account common package, whereas DouyinSsoLauncher
            // builds its request from the aweme package.
            val request = c.a_2()
            request.i = "user_info"
            request.e = "ww"
            // The fully qualified class name is stored, so renaming or moving TTSSOLoginActivity
            // changes the value sent here.
            request.d_3 = TTSSOLoginActivity::class.java.name
            TTOpenApiFactory.create(context).a(request)
        }
    }
}
