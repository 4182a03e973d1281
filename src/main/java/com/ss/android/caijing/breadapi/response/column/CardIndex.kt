/*
 * Parcelable pair of integer indexes; each defaults to 1 when omitted.
 */
package com.ss.android.caijing.breadapi.response.column

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class CardIndex(val target_index: Int = 1,
                val card_index: Int = 1) : Parcelable
