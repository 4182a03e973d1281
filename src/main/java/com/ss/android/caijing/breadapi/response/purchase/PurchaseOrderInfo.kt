/*
 * Parcelable purchase outcome; with no arguments it reports BUYSUCC and an empty description.
 */
package com.ss.android.caijing.breadapi.response.purchase

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
class PurchaseOrderInfo(
    val order_status: PurchaseOrderStatus = PurchaseOrderStatus.BUYSUCC,
    val order_status_desc: String = "") : Parcelable
