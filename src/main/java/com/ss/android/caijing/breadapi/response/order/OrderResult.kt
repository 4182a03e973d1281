/*
 * Parcelable order record with an order number, a params string and a nested OrderStatus, all
 * required.
 */
package com.ss.android.caijing.breadapi.response.order

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
class OrderResult(val order_no: String,
                  val params: String,
                  val result: OrderStatus
) : Parcelable
