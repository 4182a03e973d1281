/*
 * Holds the success flag of a live comment digg call and lets it cross process or bundle
 * boundaries as a Parcelable. CREATOR rebuilds an instance through the Parcel constructor. That
 * constructor reads the same single byte that writeToParcel writes, so the two must stay in step.
 */
package com.ss.android.caijing.breadapi.response.live

import android.os.Parcel
import android.os.Parcelable
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class LiveCommentDiggResponse() : Parcelable {
    /**
     * Defaults to false, so an instance built with the empty constructor reports failure until the
     * field is set or read from a parcel.
     */
    var success: Boolean = false

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        @JvmField
        val CREATOR: Parcelable.Creator<LiveCommentDiggResponse> = object : Parcelable.Creator<LiveCommentDiggResponse> {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null

            override fun createFromParcel(parcel: Parcel): LiveCommentDiggResponse? {
                return readParcel(parcel)
            }

            override fun newArray(size: Int): Array<LiveCommentDiggResponse?> {
                return createArray(size)
            }

            internal fun createArray(size: Int): Array<LiveCommentDiggResponse?> {
                return arrayOfNulls(size)
            }

            internal fun readParcel(parcel: Parcel): LiveCommentDiggResponse? {
                // When PatchProxy.isSupport returns true, the call goes to accessDispatch and its
                // result is cast. Otherwise the object is built by the Parcel constructor.
                return if (PatchProxy.isSupport(arrayOf<Any?>(parcel), this, changeQuickRedirect, false, 729, arrayOf<Class<*>>(Parcel::class.java), Parcelable::class.java)) PatchProxy.accessDispatch(arrayOf<Any?>(parcel), this, changeQuickRedirect, false, 729, arrayOf<Class<*>>(Parcel::class.java), Parcelable::class.java) as LiveCommentDiggResponse? else LiveCommentDiggResponse(parcel)
            }
        }
    }

    constructor(parcel: Parcel) : this() {
        // Any nonzero byte reads as true, and writeToParcel only ever writes 1 or 0.
        success = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (PatchProxy.isSupport(arrayOf<Any?>(parcel, flags), this, changeQuickRedirect, false, 728, arrayOf<Class<*>>(Parcel::class.java, Int::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(parcel, flags), this, changeQuickRedirect, false, 728, arrayOf<Class<*>>(Parcel::class.java, Int::class.java), Void.TYPE)
            return
        }
        parcel.writeByte(if (success) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }
}
