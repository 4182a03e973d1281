/*
 * Wraps one OrderResult as a Parcelable, with @Parcelize generating its parcel code.
 */
package com.ss.android.caijing.breadapi.response.order

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
class CreateOrderResponse(val response: OrderResult) : Parcelable
