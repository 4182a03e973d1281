/*
 * Issues the three requests behind the purchase screen: product details, the purchase order and a
 * cashdesk pre-query for the user's payment info. It relays each outcome to the attached
 * PurchaseView. Every request starts from CommonRequestParams' common map and adds its own fields.
 * It goes through FinanceApiOperator with an anonymous retrofit Callback, and its call is passed
 * to addCall from CallTrackingPresenter. Callbacks reach the view through getView()?, so a result
 * arriving while no view is attached is dropped. Each request reports errors under its own code:
 * 1000 for the product fetch, 1001 for the purchase, 1002 for the pre-query.
 */
package com.ss.android.caijing.breadfinance.finance.purchase

import android.content.Context
import com.bytedance.common.utility.NetworkUtils
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.v
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.SimpleApiResponse
import com.ss.android.caijing.breadapi.network.FinanceApiOperator
import com.ss.android.caijing.breadapi.response.pay.UserPayInfoResponse
import com.ss.android.caijing.breadapi.response.purchase.PurchaseProductResponse
import com.ss.android.caijing.breadapi.response.purchase.PurchaseResponse
import com.ss.android.caijing.breadfinance.account.AccountManager
import com.ss.android.caijing.breadfinance.base.CallTrackingPresenter
import com.ss.android.caijing.breadfinance.common.CommonRequestParams
import com.ss.android.caijing.breadfinance.finance.GateWayAPI
import org.json.JSONArray
import org.json.JSONObject
import java.util.HashMap

class PurchasePresenter(context: Context) : CallTrackingPresenter<PurchaseView>(context) {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * product_id is added to the same map as the common params, so this request carries no
     * separate body.
     */
    fun fetchProduct(productId: String) {
        if (PatchProxy.isSupport(arrayOf(productId), this, changeQuickRedirect, false, 3269, arrayOf<Class<*>>(String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(productId), this, changeQuickRedirect, false, 3269, arrayOf<Class<*>>(String::class.java), Void.TYPE)
            return
        }

        val query: MutableMap<String, String> = CommonRequestParams.getCommonParams(getContext())
        query["product_id"] = productId
        val call = FinanceApiOperator.fetchPurchaseProduct(query, object : Callback<SimpleApiResponse<PurchaseProductResponse>> {
            private val changeQuickRedirect: ChangeQuickRedirect? = null
            override fun onResponse(call: Call<SimpleApiResponse<PurchaseProductResponse>>, response: v<SimpleApiResponse<PurchaseProductResponse>>) {
                if (PatchProxy.isSupport(arrayOf(call, response), this, changeQuickRedirect, false, 3274, arrayOf<Class<*>>(Call::class.java, v::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(call, response), this, changeQuickRedirect, false, 3274, arrayOf<Class<*>>(Call::class.java, v::class.java), Void.TYPE)
                    return
                }

                // A null body is reported to the view as an error, the same as a failed request.
                if (response.e() != null) {
                    // The view receives only the data field of the response wrapper, not the
                    // wrapper itself.
                    getView()?.showProduct(response.e().data)
                } else {
                    getView()?.showError(1000, "")
                }
            }

            override fun onFailure(call: Call<SimpleApiResponse<PurchaseProductResponse>>, t: Throwable) {
                if (PatchProxy.isSupport(arrayOf(call, t), this, changeQuickRedirect, false, 3275, arrayOf<Class<*>>(Call::class.java, Throwable::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(call, t), this, changeQuickRedirect, false, 3275, arrayOf<Class<*>>(Call::class.java, Throwable::class.java), Void.TYPE)
                    return
                }

                // With a connection the request itself failed; without one the view handles the offline state
                if (NetworkUtils.c(getContext())) {
                    getView()?.showError(1000, "")
                } else {
                    getView()?.onNetworkUnavailable()
                }
            }

        })
        addCall(call)
    }


    /**
     * Unlike fetchProduct, the order fields travel in a separate body map while the query holds
     * only the common params; purchaseChannel is "finance_index" when the caller omits it.
     */
    fun purchase(productId: String, orderAmount: Long, dueRedeemMethod: String, cardNo: String, purchaseChannel: String = "finance_index") {
        if (PatchProxy.isSupport(arrayOf(productId, orderAmount, dueRedeemMethod, cardNo, purchaseChannel), this, changeQuickRedirect, false, 3270, arrayOf<Class<*>>(String::class.java, Long::class.java, String::class.java, String::class.java, String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(productId, orderAmount, dueRedeemMethod, cardNo, purchaseChannel), this, changeQuickRedirect, false, 3270, arrayOf<Class<*>>(String::class.java, Long::class.java, String::class.java, String::class.java, String::class.java), Void.TYPE)
            return
        }

        val query: MutableMap<String, String> = CommonRequestParams.getCommonParams(getContext())
        val body = HashMap<String, String>()
        body["product_id"] = productId
        // No scaling or formatting is applied: an orderAmount of 10000 is sent as "10000".
        body["order_amount"] = orderAmount.toString()
        body["due_redeem_method"] = dueRedeemMethod
        body["purchase_channel"] = purchaseChannel
        // The key is bank_card_id even though the value comes from the cardNo parameter.
        body["bank_card_id"] = cardNo

        val call = FinanceApiOperator.purchase(query, body, object : Callback<SimpleApiResponse<PurchaseResponse>> {
            private val changeQuickRedirect: ChangeQuickRedirect? = null

            override fun onResponse(call: Call<SimpleApiResponse<PurchaseResponse>>, response: v<SimpleApiResponse<PurchaseResponse>>) {
                if (PatchProxy.isSupport(arrayOf(call, response), this, changeQuickRedirect, false, 3272, arrayOf<Class<*>>(Call::class.java, v::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(call, response), this, changeQuickRedirect, false, 3272, arrayOf<Class<*>>(Call::class.java, v::class.java), Void.TYPE)
                    return
                }

                if (response.e() != null) {
                    // As in fetchProduct, a null e() becomes an error, here code 1001 with an
                    // empty message.
                    getView()?.showPurchaseResult(response.e().data)
                } else {
                    getView()?.showError(1001, "")
                }
            }

            override fun onFailure(call: Call<SimpleApiResponse<PurchaseResponse>>, t: Throwable) {
                if (PatchProxy.isSupport(arrayOf(call, t), this, changeQuickRedirect, false, 3273, arrayOf<Class<*>>(Call::class.java, Throwable::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(call, t), this, changeQuickRedirect, false, 3273, arrayOf<Class<*>>(Call::class.java, Throwable::class.java), Void.TYPE)
                    return
                }

                // Unlike fetchProduct's failure path there is no connectivity branch; the
                // throwable's message is shown, or "" when it has none.
                getView()?.showError(1001, t.message ?: "")
            }
        })
        addCall(call)
    }

    /**
     * merchantId and appId may be null. The outer body comes from GateWayAPI.buildParamsWithAppId
     * under the method name "tp.cashdesk.trade_create". The actual pre-query, method
     * "cashdesk.sdk.pay.pre_cashdesk_query", is nested as JSON text in that body's biz_content
     * entry.
     */
    fun preQueryCashdesk(merchantId: String?, appId: String?) {
        if (PatchProxy.isSupport(arrayOf(merchantId, appId), this, changeQuickRedirect, false, 3271, arrayOf<Class<*>>(String::class.java, String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(merchantId, appId), this, changeQuickRedirect, false, 3271, arrayOf<Class<*>>(String::class.java, String::class.java), Void.TYPE)
            return
        }
        val query = CommonRequestParams.getCommonParams(getContext())
        val body = GateWayAPI.buildParamsWithAppId("tp.cashdesk.trade_create", appId)
        // Serializes as {"limit_pay_channel":["quickpay"],"disable_credit_card":true} inside
        // params.
        val limitPay = JSONObject()

        val jsonArray = JSONArray()
        jsonArray.put("quickpay")
        limitPay.put("limit_pay_channel", jsonArray)
        limitPay.put("disable_credit_card", true)

        val bizJson = JSONObject()
        bizJson.put("method", "cashdesk.sdk.pay.pre_cashdesk_query")

        val innerParams = JSONObject()
        // With org.json, putting a null value removes the key, so a null appId or merchantId
        // leaves app_id or merchant_id out of params instead of sending a JSON null.
        innerParams.put("app_id", appId)
        innerParams.put("merchant_id", merchantId)
        innerParams.put("uid", AccountManager.from(getContext()).uid)
        // Sent as a decimal string of milliseconds, not as a JSON number.
        innerParams.put("timestamp", System.currentTimeMillis().toString())
        innerParams.put("trade_type", "SDK")
        innerParams.put("limit_pay", limitPay)

        bizJson.put("params", innerParams)
        // The whole nested object is serialized once, so biz_content holds JSON text inside the
        // outer map rather than a structured value.
        val content = bizJson.toString()
        body["biz_content"] = content

        // This response type is not wrapped in SimpleApiResponse, so the whole e() result goes to
        // showUserPayInfo instead of a data field.
        val call = FinanceApiOperator.queryUserPayInfo(query, body, object : Callback<UserPayInfoResponse> {
            private val changeQuickRedirect: ChangeQuickRedirect? = null
            override fun onResponse(call: Call<UserPayInfoResponse>, response: v<UserPayInfoResponse>) {
                if (PatchProxy.isSupport(arrayOf(call, response), this, changeQuickRedirect, false, 3276, arrayOf(Call::class.java, v::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(call, response), this, changeQuickRedirect, false, 3276, arrayOf(Call::class.java, v::class.java), Void.TYPE)
                    return
                }
                if (response.e() != null) {
                    getView()?.showUserPayInfo(response.e())
                } else {
                    getView()?.showError(1002, "")
                }
            }

            override fun onFailure(call: Call<UserPayInfoResponse>, throwable: Throwable) {
                if (PatchProxy.isSupport(arrayOf(call, throwable), this, changeQuickRedirect, false, 3277, arrayOf(Call::class.java, Throwable::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(call, throwable), this, changeQuickRedirect, false, 3277, arrayOf(Call::class.java, Throwable::class.java), Void.TYPE)
                    return
                }
                // Every failure maps to error 1002 with an empty message; there is no connectivity
                // check, and the throwable's message is not used.
                getView()?.showError(1002, "")
            }

        })
        addCall(call)

    }
}
