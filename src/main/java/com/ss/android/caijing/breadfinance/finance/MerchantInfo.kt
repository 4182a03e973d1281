/*
 * Holds one merchant ID and merchant app ID pair, fixed after construction.
 */
package com.ss.android.caijing.breadfinance.finance

class MerchantInfo(private val merchantId: String, private val merchantAppId: String) {

    fun getMerchantId(): String {
        return merchantId
    }

    fun getMerchantAppId(): String {
        return merchantAppId
    }

}
