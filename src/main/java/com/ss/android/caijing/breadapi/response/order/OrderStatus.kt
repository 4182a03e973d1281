/*
 * Parcelable status holding inner_msg, ret_code and ret_msg strings, all three required.
 */
package com.ss.android.caijing.breadapi.response.order

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
class OrderStatus(val inner_msg: String,
                  val ret_code: String,
                  val ret_msg: String
) : Parcelable
