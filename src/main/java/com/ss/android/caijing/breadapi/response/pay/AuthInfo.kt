/*
 * Holds a real-name authentication record as strings that default to empty, so missing fields
 * still build the object; @Parcelize generates its Parcelable code.
 */
package com.ss.android.caijing.breadapi.response.pay

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class AuthInfo(
        val auth_state: String = "",
        val auth_level: String = "",
        val identity_code: String = "",
        val identity_type: String = "",
        val name: String = "",
        val name_mask: String = "",
        val auth_id: String = ""): Parcelable
{
        // Returns 0 because the parcel carries no file descriptors.
        override fun describeContents(): Int {
                return 0
        }

}
