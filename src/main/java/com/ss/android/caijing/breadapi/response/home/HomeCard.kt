/*
 * Declares the order index, show flag, title and type of a home card.
 */
package com.ss.android.caijing.breadapi.response.home

import android.os.Parcelable

interface HomeCard : Parcelable {

    var order_index: Int

    var is_show: Boolean

    var title: String

    var type: String
}
