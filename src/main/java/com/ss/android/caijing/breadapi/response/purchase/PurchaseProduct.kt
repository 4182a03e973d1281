/*
 * Parcelable product details for a purchase: amount bounds, stock, lockup period, classification
 * and risk rating, all defaulting to zero or empty.
 */
package com.ss.android.caijing.breadapi.response.purchase

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
class PurchaseProduct(
    val product_id: String = "",
    val product_name: String = "",
    val product_type: String = "",
    val min_purchase_amount: Long = 0,
    val max_purchase_amount: Long = 0,
    val stock: Long = 0,
    val lockup_period: Int = 0,
    val can_delay: Boolean = true,
    val product_classify: String = "",
    val risk_level: Int = 0,
    val risk_name: String = "") : Parcelable
