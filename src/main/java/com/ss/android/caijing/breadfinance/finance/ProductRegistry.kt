/*
 * Keeps an in-memory map from product ID to MerchantInfo. register stores a pair, replacing any
 * earlier entry for that ID, and findMerchantInfo returns null for unregistered IDs.
 */
package com.ss.android.caijing.breadfinance.finance

object ProductRegistry {

    private val objectCache = HashMap<String, Any>()

    private val merchantInfos = HashMap<String, MerchantInfo>()

    fun register(productId: String, merchantId: String, merchantAppId: String) {
        val merchantInfo = MerchantInfo(merchantId, merchantAppId)
        merchantInfos[productId] = merchantInfo
    }

    fun findMerchantInfo(productId: String): MerchantInfo? {
        return merchantInfos[productId]
    }
}
