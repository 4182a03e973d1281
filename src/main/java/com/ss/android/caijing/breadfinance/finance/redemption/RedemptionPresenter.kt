/*
 * Loads one redemption product and submits a redemption order, passing each outcome to the
 * attached RedemptionView. Each method builds parameters from CommonRequestParams and starts a
 * BreadApiRequests call with an anonymous Callback. It then hands the returned Call to addCall. On
 * success the inner data goes to onProductLoaded or onRedeemResult. A null result or a failure
 * goes to showError, with code 1000 for loading and 1001 for submission. Every method and callback
 * first asks PatchProxy whether to use accessDispatch instead, and if so skips its own body.
 */
package com.ss.android.caijing.breadfinance.finance.redemption

import android.content.Context
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.v
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.SimpleApiResponse
import com.ss.android.caijing.breadapi.network.BreadApiRequests
import com.ss.android.caijing.breadapi.response.redemption.RedemptionResponse
import com.ss.android.caijing.breadapi.response.redemption.RedemptionResultResponse
import com.ss.android.caijing.breadfinance.base.CallTrackingPresenter
import com.ss.android.caijing.breadfinance.common.CommonRequestParams

class RedemptionPresenter(context: Context) : CallTrackingPresenter<RedemptionView>(context) {
    /**
     * Requests details for one product; product_id is added to the same common parameter map, so
     * it travels with the shared parameters in a single argument.
     */
    fun fetchProduct(productId: String) {
        // When PatchProxy.isSupport returns true, accessDispatch runs in place of this method and
        // the body below is skipped; the same guard opens each method and callback in this class.
        if (PatchProxy.isSupport(arrayOf(productId), this, changeQuickRedirect, false, 3383, arrayOf(String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(productId), this, changeQuickRedirect, false, 3383, arrayOf(String::class.java), Void.TYPE)
            return
        }
        val params = CommonRequestParams.getCommonParams(context)
        params.put("product_id", productId)

        // The callback reads view only when the response arrives, so if view is null at that
        // moment the outcome is dropped without any report.
        val call = BreadApiRequests.getRedemptionInfo(params, object : Callback<SimpleApiResponse<RedemptionResponse>> {

            override fun onResponse(call: Call<SimpleApiResponse<RedemptionResponse>>, response: v<SimpleApiResponse<RedemptionResponse>>) {
                if (PatchProxy.isSupport(arrayOf(call, response), this, changeQuickRedirect, false, 3385, arrayOf(Call::class.java, v::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(call, response), this, changeQuickRedirect, false, 3385, arrayOf(Call::class.java, v::class.java), Void.TYPE)
                    return
                }
                // A null result is reported to the view as an error.
                response.e()?.let { data ->
                    view?.onProductLoaded(data.data)
                } ?: view?.showError(1000, "")
            }

            // Any failure is reported with code 1000 and an empty message; the Throwable is
            // ignored here, unlike in submitRedemption.
            override fun onFailure(call: Call<SimpleApiResponse<RedemptionResponse>>, t: Throwable) {
                if (PatchProxy.isSupport(arrayOf(call, t), this, changeQuickRedirect, false, 3386, arrayOf(Call::class.java, Throwable::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(call, t), this, changeQuickRedirect, false, 3386, arrayOf(Call::class.java, Throwable::class.java), Void.TYPE)
                    return
                }
                view?.showError(1000, "")
            }
        })
        // addCall receives the Call returned by getRedemptionInfo, after the callback has already
        // been attached to it.
        addCall(call)
    }


    /**
     * Unlike fetchProduct, the common parameters and the four order fields are sent separately, as
     * params and a body map; the strings are not checked, so empty values reach the request as
     * they are.
     */
    fun submitRedemption(productId: String, orderShare: String, bankCardId: String, passwordToken: String) {
        if (PatchProxy.isSupport(arrayOf(productId, orderShare, bankCardId, passwordToken), this, changeQuickRedirect, false, 3384, arrayOf(String::class.java, String::class.java, String::class.java, String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(productId, orderShare, bankCardId, passwordToken), this, changeQuickRedirect, false, 3384, arrayOf(String::class.java, String::class.java, String::class.java, String::class.java), Void.TYPE)
            return
        }
        val params = CommonRequestParams.getCommonParams(context)

        val body = mutableMapOf<String, String>()
        body.put("product_id", productId)
        body.put("order_share", orderShare)
        body.put("bank_card_id", bankCardId)
        body.put("password_token", passwordToken)

        val callback = object : Callback<SimpleApiResponse<RedemptionResultResponse>> {

            override fun onResponse(call: Call<SimpleApiResponse<RedemptionResultResponse>>, response: v<SimpleApiResponse<RedemptionResultResponse>>) {
                if (PatchProxy.isSupport(arrayOf(call, response), this, changeQuickRedirect, false, 3387, arrayOf(Call::class.java, v::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(call, response), this, changeQuickRedirect, false, 3387, arrayOf(Call::class.java, v::class.java), Void.TYPE)
                    return
                }
                // As in fetchProduct, a null result is reported to the view as an error.
                response.e()?.let { data ->
                    view?.onRedeemResult(data.data)
                } ?: view?.showError(1001, "")
            }

            // Failures here carry code 1001 and the Throwable's message, falling back to an empty
            // string when that message is null.
            override fun onFailure(call: Call<SimpleApiResponse<RedemptionResultResponse>>, t: Throwable) {
                if (PatchProxy.isSupport(arrayOf(call, t), this, changeQuickRedirect, false, 3388, arrayOf(Call::class.java, Throwable::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(call, t), this, changeQuickRedirect, false, 3388, arrayOf(Call::class.java, Throwable::class.java), Void.TYPE)
                    return
                }
                view?.showError(1001, t.message ?: "")
            }
        }
        val call = BreadApiRequests.redeem(params, body, callback)

        this.addCall(call)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
