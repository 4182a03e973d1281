/*
 * Parcelable product with id and name strings, both empty unless given.
 */
package com.ss.android.caijing.breadapi.response.order

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
class Product(val product_id: String = "",
              val product_name: String = ""
) : Parcelable
