/*
 * Builds and sends the gateway requests of the card-binding flow and passes each parsed response
 * to the attached BindCardView. Every request method follows the same path. It takes the common
 * parameters from CommonRequestParams and gets a query map from GateWayAPI.buildParamsWithAppId
 * for a gateway route and the merchant app id. It then stores a biz_content JSON string in that
 * query, issues the call and registers it with addCall. checkCard and bindCard send the same
 * card_item, whose identity fields go through GateWayAPI.encryptParam, together with a
 * secure_request_params block that lists those fields. Callbacks use view?, so nothing is
 * delivered while the view is null.
 */
package com.ss.android.caijing.breadfinance.finance.bindcard

import android.content.Context
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.SsResponse
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.network.BreadApiRequests
import com.ss.android.caijing.breadapi.response.pay.BankQueryResponse
import com.ss.android.caijing.breadapi.response.pay.BindCardResponse
import com.ss.android.caijing.breadapi.response.pay.ProcessInfo
import com.ss.android.caijing.breadapi.response.pay.SupportBankListResponse
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.base.CallTrackingPresenter
import com.ss.android.caijing.breadfinance.common.CommonRequestParams
import com.ss.android.caijing.breadfinance.finance.GateWayAPI
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class BindCardPresenter(context: Context) : CallTrackingPresenter<BindCardView>(context) {

    /**
     * Asks which banks are supported for this merchant. The same method name goes to the query
     * builder and into biz_content, and the merchant app id is sent twice: once through the query
     * builder and once as app_id.
     */
    fun queryBankSupport(merchantId: String?, merchantAppId: String?) {
        if (PatchProxy.isSupport(arrayOf(merchantId, merchantAppId), this, patchRedirect, false, 3143,
                        arrayOf(String::class.java, String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(merchantId, merchantAppId), this, patchRedirect, false, 3143,
                    arrayOf(String::class.java, String::class.java), Void.TYPE)
            return
        }
        // The common parameters travel as a separate map from query, and both maps are handed to
        // BreadApiRequests.
        val params = CommonRequestParams.getCommonParams(context)

        val query = GateWayAPI.buildParamsWithAppId("tp.member_bankcard.api_query_support_bank", merchantAppId)

        val bizJson = JSONObject()

        bizJson.put("method", "tp.member_bankcard.api_query_support_bank")
        bizJson.put("merchant_id", merchantId)
        bizJson.put("app_id", merchantAppId)

        // biz_content is sent as one serialized JSON string rather than as nested query fields, so
        // every biz key has to be put before this toString.
        val bizContent = bizJson.toString()

        query.put("biz_content", bizContent)

        // The request is issued here with an inline callback. addCall below hands the returned
        // call to the CallTrackingPresenter base.
        val call = BreadApiRequests.postSupportBankList(params, query, object : Callback<SupportBankListResponse> {
            override fun onResponse(call: Call<SupportBankListResponse>, response: SsResponse<SupportBankListResponse>) {
                if (PatchProxy.isSupport(arrayOf(call, response), this, patchRedirect, false, 3159,
                                arrayOf(Call::class.java, SsResponse::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(call, response), this, patchRedirect, false, 3159,
                            arrayOf(Call::class.java, SsResponse::class.java), Void.TYPE)
                    return
                }
                // A response without a body is dropped without notice: only a non-null body
                // reaches the view.
                if (response.body() != null) {
                    view?.onSupportBanksLoaded(response.body())
                }
            }

            // A failed bank-list request leaves the view untouched. Only checkCard and bindCard
            // report failures through showError.
            override fun onFailure(call: Call<SupportBankListResponse>, throwable: Throwable) {
                if (PatchProxy.isSupport(arrayOf(call, throwable), this, patchRedirect, false, 3160,
                                arrayOf(Call::class.java, Throwable::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(call, throwable), this, patchRedirect, false, 3160,
                            arrayOf(Call::class.java, Throwable::class.java), Void.TYPE)
                    return
                }
            }
        })
        addCall(call)
    }

    /**
     * Looks up details for a card number. The query route tp.cashdesk.card_info differs from the
     * biz method cashdesk.sdk.card.cardinfo, so the two names are not shared here as they are in
     * queryBankSupport. The card number is put as given and is not passed through
     * GateWayAPI.encryptParam.
     */
    fun queryCardInfo(cardNumber: String, merchantId: String?, merchantAppId: String?) {
        if (PatchProxy.isSupport(arrayOf(cardNumber, merchantId, merchantAppId), this, patchRedirect, false, 3144,
                        arrayOf(String::class.java, String::class.java, String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(cardNumber, merchantId, merchantAppId), this, patchRedirect, false, 3144,
                    arrayOf(String::class.java, String::class.java, String::class.java), Void.TYPE)
            return
        }
        val params = CommonRequestParams.getCommonParams(context)

        val query = GateWayAPI.buildParamsWithAppId("tp.cashdesk.card_info", merchantAppId)

        val bizJson = JSONObject()

        bizJson.put("method", "cashdesk.sdk.card.cardinfo")
        bizJson.put("merchant_id", merchantId)
        bizJson.put("card_no", cardNumber)
        bizJson.put("front_bank_code", "")

        // Device data from GateWayAPI.buildDeviceInfo is attached as risk_info, as in checkCard
        // and bindCard.
        val riskInfo = GateWayAPI.buildDeviceInfo()

        bizJson.put("risk_info", riskInfo)

        val bizContent = bizJson.toString()

        query.put("biz_content", bizContent)

        val call = BreadApiRequests.postBankQuery(params, query, object : Callback<BankQueryResponse> {
            override fun onResponse(call: Call<BankQueryResponse>, response: SsResponse<BankQueryResponse>) {
                if (PatchProxy.isSupport(arrayOf(call, response), this, patchRedirect, false, 3155,
                                arrayOf(Call::class.java, SsResponse::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(call, response), this, patchRedirect, false, 3155,
                            arrayOf(Call::class.java, SsResponse::class.java), Void.TYPE)
                    return
                }
                if (response.body() != null) {
                    // The body is passed on unchanged, and the view decides what to do with its
                    // contents.
                    view?.onCardQueried(response.body())
                }
            }

            override fun onFailure(call: Call<BankQueryResponse>, throwable: Throwable) {
                if (PatchProxy.isSupport(arrayOf(call, throwable), this, patchRedirect, false, 3156,
                                arrayOf(Call::class.java, Throwable::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(call, throwable), this, patchRedirect, false, 3156,
                            arrayOf(Call::class.java, Throwable::class.java), Void.TYPE)
                    return
                }
            }
        })
        addCall(call)
    }


    @Throws(JSONException::class)
    fun checkCard(cardOwner: String, cardNumber: String, phoneNumber: String, userId: String, verifyCode: String?,
                  processInfo: ProcessInfo?, merchantId: String?, merchantAppId: String?) {
        if (PatchProxy.isSupport(arrayOf(cardOwner, cardNumber, phoneNumber, userId, verifyCode, processInfo, merchantId, merchantAppId),
                        this, patchRedirect, false, 3145,
                        arrayOf(String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, ProcessInfo::class.java, String::class.java, String::class.java),
                        Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(cardOwner, cardNumber, phoneNumber, userId, verifyCode, processInfo, merchantId, merchantAppId), this, patchRedirect, false, 3145,
                    arrayOf(String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, ProcessInfo::class.java, String::class.java, String::class.java),
                    Void.TYPE)
            return
        }
        val params = CommonRequestParams.getCommonParams(context)

        val query = GateWayAPI.buildParamsWithAppId("tp.cashdesk.card_check", merchantAppId)

        val bizJson = JSONObject()

        val cardInfo = JSONObject()

        // The four keys passed through encryptParam must match the card_item.* paths in
        // securityFields below, because that list describes which card_item fields are encrypted.
        cardInfo.put("card_no", GateWayAPI.encryptParam(cardNumber))
        cardInfo.put("true_name", GateWayAPI.encryptParam(cardOwner))
        cardInfo.put("certificate_num", GateWayAPI.encryptParam(userId))
        cardInfo.put("mobile", GateWayAPI.encryptParam(phoneNumber))
        cardInfo.put("certificate_type", "1")
        cardInfo.put("cvv2", "")
        cardInfo.put("valid_date", "")

        // Describes which card_item fields are sent encrypted
        val securityParams = JSONObject()
        securityParams.put("version", 1)
        securityParams.put("type1", 2)
        securityParams.put("type2", 1)
        securityParams.put("key", "a2V5a2V5ZWtleQ==")

        // Each entry is card_item.<key>. Renaming or adding an encrypted key in cardInfo needs the
        // matching entry changed here, and the same list also has to be changed in bindCard.
        val securityFields = JSONArray()
        securityFields.put("card_item.card_no")
        securityFields.put("card_item.true_name")
        securityFields.put("card_item.certificate_num")
        securityFields.put("card_item.mobile")

        securityParams.put("fields", securityFields)

        bizJson.put("method", "cashdesk.sdk.card.cardcheck")
        bizJson.put("merchant_id", merchantId)
        bizJson.put("risk_info", GateWayAPI.buildDeviceInfo())
        // org.json removes a key when its value is null. So when processInfo is null, process_info
        // is left out of biz_content instead of being sent as null, and a null merchantId is
        // dropped the same way.
        bizJson.put("process_info", processInfo?.process_info)
        // cardInfo and securityParams stay nested JSON objects inside bizJson. Only the outer
        // object is turned into a string.
        bizJson.put("card_item", cardInfo)
        bizJson.put("secure_request_params", securityParams)

        val bizContent = bizJson.toString()

        query.put("biz_content", bizContent)

        // The check is posted through postBindCard and yields a BindCardResponse, the same type
        // that bindCard returns, but it is routed to onCardChecked.
        val call = BreadApiRequests.postBindCard(params, query, object : Callback<BindCardResponse> {
            override fun onResponse(call: Call<BindCardResponse>, response: SsResponse<BindCardResponse>) {
                if (PatchProxy.isSupport(arrayOf(call, response), this, patchRedirect, false, 3151,
                                arrayOf(Call::class.java, SsResponse::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(call, response), this, patchRedirect, false, 3151,
                            arrayOf(Call::class.java, SsResponse::class.java), Void.TYPE)
                    return
                }
                if (response.body() != null) {
                    view?.onCardChecked(response.body())
                }
            }

            override fun onFailure(call: Call<BindCardResponse>, throwable: Throwable) {
                if (PatchProxy.isSupport(arrayOf(call, throwable), this, patchRedirect, false, 3152,
                                arrayOf(Call::class.java, Throwable::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(call, throwable), this, patchRedirect, false, 3152,
                            arrayOf(Call::class.java, Throwable::class.java), Void.TYPE)
                    return
                }
                // On a network failure the view gets the error code -1 and the network_inavailable
                // string through the MessageView error method.
                view?.showError(-1, context.getString(R.string.network_inavailable))
            }
        })
        addCall(call)
    }


    /**
     * Performs the bind itself through postBindCardV2 and reports success to onCardBound.
     * card_item and secure_request_params are built exactly as in checkCard, so a change to one
     * must be made in both.
     */
    fun bindCard(cardNumber: String, userName: String, phoneNumber: String, userId: String, verifyCode: String, processInfo: ProcessInfo?, merchantId: String?, merchantAppId: String?) {
        if (PatchProxy.isSupport(arrayOf(cardNumber, userName, phoneNumber, userId, verifyCode, processInfo, merchantId, merchantAppId), this, patchRedirect, false, 3146,
                        arrayOf(String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, ProcessInfo::class.java, String::class.java, String::class.java),
                        Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(cardNumber, userName, phoneNumber, userId, verifyCode, processInfo, merchantId, merchantAppId), this, patchRedirect, false, 3146,
                    arrayOf(String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, ProcessInfo::class.java, String::class.java, String::class.java),
                    Void.TYPE)
            return
        }
        val params = CommonRequestParams.getCommonParams(context)

        val query = GateWayAPI.buildParamsWithAppId("tp.cashdesk.card_bind", merchantAppId)

        val bizJson = JSONObject()

        val cardInfo = JSONObject()

        cardInfo.put("card_no", GateWayAPI.encryptParam(cardNumber))
        cardInfo.put("true_name", GateWayAPI.encryptParam(userName))
        cardInfo.put("certificate_num", GateWayAPI.encryptParam(userId))
        cardInfo.put("mobile", GateWayAPI.encryptParam(phoneNumber))
        cardInfo.put("certificate_type", "1")
        cardInfo.put("cvv2", "")
        cardInfo.put("valid_date", "")

        // Describes which card_item fields are sent encrypted
        val securityParams = JSONObject()
        securityParams.put("version", 1)
        securityParams.put("type1", 2)
        securityParams.put("type2", 1)
        securityParams.put("key", "a2V5a2V5ZWtleQ==")

        val securityFields = JSONArray()
        securityFields.put("card_item.card_no")
        securityFields.put("card_item.true_name")
        securityFields.put("card_item.certificate_num")
        securityFields.put("card_item.mobile")

        securityParams.put("fields", securityFields)

        bizJson.put("method", "cashdesk.sdk.card.cardbind")
        bizJson.put("merchant_id", merchantId)
        // verifyCode is a non-null parameter, so the sms key is always present in the bind
        // request.
        bizJson.put("sms", verifyCode)
        bizJson.put("process_info", processInfo?.process_info)
        bizJson.put("risk_info", GateWayAPI.buildDeviceInfo())
        bizJson.put("card_item", cardInfo)
        bizJson.put("secure_request_params", securityParams)

        val bizContent = bizJson.toString()

        query.put("biz_content", bizContent)

        // This request goes through postBindCardV2, while the check uses postBindCard, even though
        // both parse a BindCardResponse.
        val call = BreadApiRequests.postBindCardV2(params, query, object : Callback<BindCardResponse> {
            override fun onResponse(call: Call<BindCardResponse>, response: SsResponse<BindCardResponse>) {
                if (PatchProxy.isSupport(arrayOf(call, response), this, patchRedirect, false, 3153,
                                arrayOf(Call::class.java, SsResponse::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(call, response), this, patchRedirect, false, 3153,
                            arrayOf(Call::class.java, SsResponse::class.java), Void.TYPE)
                    return
                }
                if (response.body() != null) {
                    view?.onCardBound(response.body())
                }
            }

            override fun onFailure(call: Call<BindCardResponse>, throwable: Throwable) {
                if (PatchProxy.isSupport(arrayOf(call, throwable), this, patchRedirect, false, 3154,
                                arrayOf(Call::class.java, Throwable::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(call, throwable), this, patchRedirect, false, 3154,
                            arrayOf(Call::class.java, Throwable::class.java), Void.TYPE)
                    return
                }
                // Bind failures show the same code and message as check failures, so the view
                // cannot tell from the error which request failed.
                view?.showError(-1, context.getString(R.string.network_inavailable))
            }
        })
        addCall(call)
    }

    companion object {
        /**
         * The presenter and its anonymous callbacks all read this one field in their PatchProxy
         * checks, so assigning it affects every one of them.
         */
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }
}
