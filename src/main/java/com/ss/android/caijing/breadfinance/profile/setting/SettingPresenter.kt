/*
 * Loads the settings list from the server and sends a changed push-notification value, passing
 * each result to the SettingView held by the base presenter. Both methods follow the same path:
 * take the common request parameters from the context, build an anonymous Callback, hand both to
 * FinanceApiOperator, then pass the returned call to addCall. A setting list from loadSettings is
 * shown with fromPush false, and one from setPushNotify with fromPush true. Every method and
 * callback first asks PatchProxy whether changeQuickRedirect takes over the call; if it does, it
 * dispatches there and returns without running its own body.
 */
package com.ss.android.caijing.breadfinance.profile.setting

import android.content.Context
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.v
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.SimpleApiResponse
import com.ss.android.caijing.breadapi.network.FinanceApiOperator
import com.ss.android.caijing.breadapi.response.setting.SettingListResponse
import com.ss.android.caijing.breadfinance.base.CallTrackingPresenter
import com.ss.android.caijing.breadfinance.common.CommonRequestParams

/**
 * Holds no request state of its own: view, isViewAttached, getContext and addCall all come from
 * CallTrackingPresenter.
 */
class SettingPresenter(context: Context) : CallTrackingPresenter<SettingView>(context) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Each call issues a new request and passes its call to addCall; the result arrives later
     * through the callback below, not as a return value.
     */
    fun loadSettings() {
        if (PatchProxy.isSupport(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 6176, arrayOfNulls<Class<*>>(0), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 6176, arrayOfNulls<Class<*>>(0), Void.TYPE)
            return
        }

        var context = getContext()

        var query = CommonRequestParams.getCommonParams(context)

        var callback = object : Callback<SimpleApiResponse<SettingListResponse>> {
            override fun onResponse(call: Call<SimpleApiResponse<SettingListResponse>>, response: v<SimpleApiResponse<SettingListResponse>>) {
                if (PatchProxy.isSupport(arrayOf<Any>(call, response), this, changeQuickRedirect, false, 6178, arrayOf<Class<*>>(Call::class.java, v::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf<Any>(call, response), this, changeQuickRedirect, false, 6178, arrayOf<Class<*>>(Call::class.java, v::class.java), Void.TYPE)
                    return
                }
                // The list is shown only when the body, its data and the setting list are all
                // non-null; if any of them is null, neither the list nor an error reaches the
                // view.
                if (response.e() != null && response.e().data != null && response.e().data!!.setting != null) {
                    if (response.e().data!!.setting != null) {
                        // view is read when the reply arrives, so if it is null by then the list
                        // is dropped.
                        view?.showSettings(response.e().data!!.setting!!, false)
                    } else {
                        view?.showSettingsLoadError()
                    }
                }
            }

            override fun onFailure(call: Call<SimpleApiResponse<SettingListResponse>>, t: Throwable) {
                if (PatchProxy.isSupport(arrayOf<Any>(call, t), this, changeQuickRedirect, false, 6179, arrayOf<Class<*>>(Call::class.java, Throwable::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf<Any>(call, t), this, changeQuickRedirect, false, 6179, arrayOf<Class<*>>(Call::class.java, Throwable::class.java), Void.TYPE)
                    return
                }

                // Every failure, whatever the Throwable, becomes the same load-error call on the
                // view, or nothing if view is null at that moment.
                view?.showSettingsLoadError()
            }

        }

        var call = FinanceApiOperator.getSettingList(query, callback)
        addCall(call)
    }

    /**
     * Sends a single push_notify entry through changeSetting; the success path reads a setting
     * list out of the reply and shows it with fromPush true.
     */
    fun setPushNotify(enable: Boolean) {
        if (PatchProxy.isSupport(arrayOf<Any?>((if (enable) 1 else 0).toByte()), this, changeQuickRedirect, false, 6177, arrayOf<Class<*>>(Boolean::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>((if (enable) 1 else 0).toByte()), this, changeQuickRedirect, false, 6177, arrayOf<Class<*>>(Boolean::class.java), Void.TYPE)
            return
        }

        // "0" switches push notifications on, "1" switches them off
        var updateValues = mapOf("push_notify" to if (enable) "0" else "1")
        var context = getContext()
        var query = CommonRequestParams.getCommonParams(context)


        var callback = object : Callback<SimpleApiResponse<SettingListResponse>> {


            override fun onResponse(call: Call<SimpleApiResponse<SettingListResponse>>, response: v<SimpleApiResponse<SettingListResponse>>) {
                if (PatchProxy.isSupport(arrayOf<Any>(call, response), this, changeQuickRedirect, false, 6180, arrayOf<Class<*>>(Call::class.java, v::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf<Any>(call, response), this, changeQuickRedirect, false, 6180, arrayOf<Class<*>>(Call::class.java, v::class.java), Void.TYPE)
                    return
                }
                // The returned list is shown with fromPush = true, and only while
                // isViewAttached() holds when the reply arrives.
                if (isViewAttached() && response.e() != null && response.e().data != null && response.e().data!!.setting != null) {
                    view?.showSettings(response.e().data!!.setting!!, true)
                }
            }

            override fun onFailure(call: Call<SimpleApiResponse<SettingListResponse>>, t: Throwable) {
                if (PatchProxy.isSupport(arrayOf<Any>(call, t), this, changeQuickRedirect, false, 6181, arrayOf<Class<*>>(Call::class.java, Throwable::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf<Any>(call, t), this, changeQuickRedirect, false, 6181, arrayOf<Class<*>>(Call::class.java, Throwable::class.java), Void.TYPE)
                    return
                }
                // A failure is dropped once isViewAttached() is false.
                if (!isViewAttached()) return
                // The view learns only that the change failed; t is not passed on.
                view.onPushNotifyChangeFailed()
            }
        }


        // For enable = true this sends push_notify = "0"; the call goes to addCall just like the
        // load request.
        var call = FinanceApiOperator.changeSetting(query, updateValues, callback)
        addCall(call)

    }

}
