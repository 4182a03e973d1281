/*
 * Requests the user's profile and routes the outcome to the attached UserInfoView. fetchUserInfo
 * sends a request built from the common request parameters and registers the returned call through
 * addCall. The callback then picks exactly one of showUserInfo, showError or showNoNetwork. Each
 * of these view calls is skipped when no view is attached at callback time.
 */
package com.ss.android.caijing.breadfinance.profile.setting.userinfo

import android.content.Context
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.v
import com.ss.android.caijing.breadapi.SimpleApiResponse
import com.ss.android.caijing.breadapi.network.FinanceApiOperator
import com.ss.android.caijing.breadapi.response.setting.UserInfoResponse
import com.ss.android.caijing.breadfinance.base.CallTrackingPresenter
import com.ss.android.caijing.breadfinance.common.CommonRequestParams
import com.ss.android.common.util.NetworkUtils

class UserInfoPresenter(context: Context) : CallTrackingPresenter<UserInfoView>(context) {
    fun fetchUserInfo() {
        val call = FinanceApiOperator.getUserInfo(
            CommonRequestParams.getCommonParams(context),
            object : Callback<SimpleApiResponse<UserInfoResponse>> {
                override fun onResponse(call: Call<SimpleApiResponse<UserInfoResponse>>, response: v<SimpleApiResponse<UserInfoResponse>>) {
                    // A response with no body or no data is reported to the view as an error.
                    if (response.e() != null && response.e().data != null) {
                        val data = response.e().data
                        // The view is read at callback time and may be null by then; in that case
                        // the result is dropped instead of delivered.
                        val wrapFragmentNew = mvpView
                        if (wrapFragmentNew != null) {
                            wrapFragmentNew.showUserInfo(data)
                        }
                    } else {
                        val wrapFragmentNew = mvpView
                        if (wrapFragmentNew != null) {
                            wrapFragmentNew.showError(-1, "")
                        }
                    }
                }

                override fun onFailure(call: Call<SimpleApiResponse<UserInfoResponse>>, t: Throwable) {
                    val context = this@UserInfoPresenter.context
                    // A failure is classed by current connectivity. With a network it becomes
                    // showError, carrying the exception message or an empty string. Without one it
                    // becomes showNoNetwork, so the fragment can offer a retry.
                    if (NetworkUtils.isNetworkAvailable(context)) {
                        val wrapFragmentNew = mvpView
                        if (wrapFragmentNew != null) {
                            wrapFragmentNew.showError(-1, t.message ?: "")
                        }
                    } else {
                        val wrapFragmentNew = mvpView
                        if (wrapFragmentNew != null) {
                            wrapFragmentNew.showNoNetwork()
                        }
                    }
                }
            }
        )
        addCall(call)
    }
}
