/*
 * Parcelable purchase page response that combines product, merchant, profit tip, trade rules,
 * due-redeem info, agreements and a return code message. Each field has a default, so an instance
 * built without arguments holds empty values.
 */
package com.ss.android.caijing.breadapi.response.purchase

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
class PurchaseProductResponse(
    val product_info: PurchaseProduct = PurchaseProduct(),
    val merchant_info: MerchantInfo = MerchantInfo(),
    val profit_tip: String = "",
    val trade_rule: TradeRules = TradeRules(),
    val due_redeem_info: DueRedeemInfo = DueRedeemInfo(),
    val agreement_list: List<Agreement> = emptyList(),
    val ret_code_msg: ReturnCodeMessage = ReturnCodeMessage()
) : Parcelable
