/*
 * Holds one page of user detail records together with a has_more flag, a cursor and a count, and
 * moves it through a Parcel by hand. Parcel reads are positional, so writeToParcel and the Parcel
 * constructor must change together. CREATOR sends unparcelling through that constructor.
 */
package com.ss.android.caijing.breadapi.response.pgc

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList
import kotlin.jvm.JvmField

class FansListResponse() : Parcelable {

    var has_more: Boolean = false

    var cursor: Long = 0

    var count: Long = 0

    var user_info: List<PgcUserDetailResponse> = ArrayList()
        set(value) {
            field = value
        }

    /**
     * Reads fields in exactly the order writeToParcel writes them: flag byte, cursor, count, user list.
     */
    constructor(parcel: Parcel) : this() {
        // Any nonzero byte reads as true, and writeToParcel writes only 1 or 0.
        has_more = parcel.readByte() != 0.toByte()
        cursor = parcel.readLong()
        count = parcel.readLong()
        // A null list from the parcel becomes an empty list, so user_info is never null.
        user_info = parcel.createTypedArrayList(PgcUserDetailResponse.CREATOR) ?: ArrayList()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (has_more) 1.toByte() else 0.toByte())
        parcel.writeLong(cursor)
        parcel.writeLong(count)
        parcel.writeTypedList(user_info)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FansListResponse> = object : Parcelable.Creator<FansListResponse> {
            override fun createFromParcel(parcel: Parcel): FansListResponse? {
                return FansListResponse(parcel)
            }

            override fun newArray(size: Int): Array<out FansListResponse?> {
                return newParcelArray(size)
            }

            // Every slot starts null until the platform fills it.
            public fun newParcelArray(size: Int): Array<out FansListResponse?> = arrayOfNulls(size)
        }
    }
}
