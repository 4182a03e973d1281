/*
 * Fetches user info through BreadApiRequests.getUserInfo and caches the id, avatar URL and name in
 * PreferenceStore. It then hands the data to the attached UserInfoCallback. A response without
 * data and a failed request both end in showError with code -1 and an empty message. The call is
 * registered with addCall, and each method, callbacks included, first defers to PatchProxy when it
 * reports a redirect.
 */
package com.ss.android.caijing.breadfinance.profile.presenter

import android.content.Context
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.v
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.SimpleApiResponse
import com.ss.android.caijing.breadapi.network.BreadApiRequests
import com.ss.android.caijing.breadapi.response.setting.UserInfoResponse
import com.ss.android.caijing.breadfinance.base.CallTrackingPresenter
import com.ss.android.caijing.breadfinance.common.CommonRequestParams
import com.ss.android.caijing.breadfinance.profile.view.UserInfoCallback
import com.ss.android.caijing.breadfinance.utils.PreferenceStore

class UserInfoPresenter(context: Context) : CallTrackingPresenter<UserInfoCallback>(context) {

    companion object {
        @JvmField var quickRedirect: ChangeQuickRedirect? = null
    }

    fun loadUserInfo() {
        // With no parameters, empty argument and type arrays describe the no-arg signature to
        // PatchProxy.
        if (PatchProxy.isSupport(arrayOf<Any>(), this, quickRedirect, false,
                        6141, arrayOf<Class<*>>(),
                        Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, quickRedirect, false,
                    6141, arrayOf<Class<*>>(),
                    Void.TYPE)
            return
        }
        val request = BreadApiRequests.getUserInfo(
                CommonRequestParams.getCommonParams(getContext()),
                object : Callback<SimpleApiResponse<UserInfoResponse>> {
                    override fun onResponse(call: Call<SimpleApiResponse<UserInfoResponse>>, response: v<SimpleApiResponse<UserInfoResponse>>) {
                        if (PatchProxy.isSupport(arrayOf(call, response), this, quickRedirect, false,
                                        6146, arrayOf(Call::class.java, v::class.java),
                                        Void.TYPE)) {
                            PatchProxy.accessDispatch(arrayOf(call, response), this, quickRedirect, false,
                                    6146, arrayOf(Call::class.java, v::class.java),
                                    Void.TYPE)
                            return
                        }
                        // Unlike UgcPostPresenter there is no isViewAttached check, so the cache
                        // is written even when getView() returns null, and always before the view
                        // is notified.
                        response.e()?.data?.let {
                            // Readers of PreferenceStore must use these exact keys; user_id goes
                            // under key_encrypted_uid unchanged by this code.
                            PreferenceStore.obtain(getContext()).apply {
                                putString("key_encrypted_uid", it.user_id)
                                putString("key_avatar_url", it.avatar_url)
                                putString("key_user_name", it.user_name)
                            }
                            // The elvis branch runs when e() or its data is null; it is also
                            // evaluated when getView() is null, but then showError is skipped as
                            // well.
                            getView()?.onUserInfoLoaded(it)
                        } ?: getView()?.showError(-1, "")
                    }

                    override fun onFailure(call: Call<SimpleApiResponse<UserInfoResponse>>, t: Throwable) {
                        if (PatchProxy.isSupport(arrayOf(call, t), this, quickRedirect, false,
                                        6147, arrayOf(Call::class.java, Throwable::class.java),
                                        Void.TYPE)) {
                            PatchProxy.accessDispatch(arrayOf(call, t ), this, quickRedirect, false,
                                    6147, arrayOf(Call::class.java, Throwable::class.java),
                                    Void.TYPE)
                            return
                        }
                        // A failed request keeps the cached identity; only error -1 is shown.
                        getView()?.showError(-1, "")
                    }
                }
        )
        // loadUserInfo returns right after addCall; results reach the view only through the
        // callback.
        addCall(request)
    }
}
