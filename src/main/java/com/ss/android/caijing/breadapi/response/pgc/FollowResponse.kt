/*
 * Holds the result of a follow call, a success flag and an integer relation, and moves it across
 * Android Parcels. writeToParcel and the Parcel constructor must keep the same order: a byte for
 * success, then an int for relation. CREATOR rebuilds instances through that constructor.
 */
package com.ss.android.caijing.breadapi.response.pgc

import android.os.Parcel
import android.os.Parcelable
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import kotlin.jvm.JvmField

class FollowResponse() : Parcelable {
    var success: Boolean = false
    var relation: Int = 0


    constructor(parcel: Parcel) : this() {
        // Booleans travel as one byte, 1 for true and 0 for false, so any nonzero byte reads back
        // as true.
        success = parcel.readByte() != 0.toByte()
        relation = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // When changeQuickRedirect is set and PatchProxy.isSupport accepts the call,
        // accessDispatch runs in place of the body, and the return skips the normal writes.
        if (PatchProxy.isSupport(arrayOf<Any>(parcel, flags), this, changeQuickRedirect, false, 1154, arrayOf<Class<*>>(Parcel::class.java, Integer.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(parcel, flags), this, changeQuickRedirect, false, 1154, arrayOf<Class<*>>(Parcel::class.java, Integer.TYPE), Void.TYPE)
            return
        }
        parcel.writeByte(if (success) 1 else 0)
        parcel.writeInt(relation)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmField
        val CREATOR: Parcelable.Creator<FollowResponse> = object : Parcelable.Creator<FollowResponse> {
            override fun createFromParcel(parcel: Parcel): FollowResponse {
                // This is the same patch check as in writeToParcel; without a patch, the object is
                // rebuilt field by field from the parcel.
                return if (PatchProxy.isSupport(arrayOf<Any>(parcel), this, changeQuickRedirect, false, 1155, arrayOf<Class<*>>(Parcel::class.java), Parcelable::class.java)) {
                    PatchProxy.accessDispatch(arrayOf<Any>(parcel), this, changeQuickRedirect, false, 1155, arrayOf<Class<*>>(Parcel::class.java), Parcelable::class.java) as FollowResponse
                } else FollowResponse(parcel)
            }

            override fun newArray(size: Int): Array<FollowResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
