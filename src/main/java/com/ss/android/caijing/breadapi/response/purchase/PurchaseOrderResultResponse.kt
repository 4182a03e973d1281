/*
 * Parcelable purchase result that bundles billing cycles, a jump link, the product, the purchase
 * status and the payment result. Every field has a default, so a no-argument instance holds an
 * empty cycle list and a BUYSUCC status.
 */
package com.ss.android.caijing.breadapi.response.purchase

import android.os.Parcelable

import com.ss.android.caijing.breadapi.response.order.CycleInfo
import com.ss.android.caijing.breadapi.response.order.JumpLinkInfo
import com.ss.android.caijing.breadapi.response.order.Product

import kotlinx.android.parcel.Parcelize

@Parcelize
class PurchaseOrderResultResponse(
    val cycle_info_list: List<CycleInfo> = emptyList(),
    val jump_link_info: JumpLinkInfo = JumpLinkInfo(),
    val product_info: Product = Product(),
    val purchase_info: PurchaseOrderInfo = PurchaseOrderInfo(),
    val pay_info: PayResult = PayResult()) : Parcelable
