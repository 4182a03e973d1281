/*
 * Carries a single reply id across Android Parcels. writeToParcel writes it as one long, and the
 * Parcel constructor, reached through CREATOR, reads it back from the same position. Before
 * running their own body, writeToParcel and createFromParcel each ask PatchProxy whether a
 * replacement is installed through changeQuickRedirect, and run that replacement instead when it
 * is.
 */
package com.ss.android.caijing.breadapi.response.newsdetail.comment

import android.os.Parcel
import android.os.Parcelable
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import kotlin.jvm.JvmField

class ReplyOperationResponse : Parcelable {
    /**
     * Stays 0 when the object is built with the no-argument constructor; the Parcel constructor
     * overwrites it.
     */
    var reply_id: Long = 0L

    constructor()

    constructor(parcel: Parcel) : this() {
        reply_id = parcel.readLong()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // When PatchProxy reports support, accessDispatch runs with the same arguments, and the
        // return skips the writeLong.
        if (PatchProxy.isSupport(arrayOf<Any>(parcel, flags), this, changeQuickRedirect, false, 1039, arrayOf<Class<*>>(Parcel::class.java, Int::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(parcel, flags), this, changeQuickRedirect, false, 1039, arrayOf<Class<*>>(Parcel::class.java, Int::class.java), Void.TYPE)
            return
        }
        parcel.writeLong(reply_id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
        @JvmField val CREATOR: Parcelable.Creator<ReplyOperationResponse> = object : Parcelable.Creator<ReplyOperationResponse> {
            var changeQuickRedirect: ChangeQuickRedirect? = null
            override fun createFromParcel(parcel: Parcel): ReplyOperationResponse {
                // changeQuickRedirect here is the creator object's own property, not the
                // companion's, so the two are set separately.
                if (PatchProxy.isSupport(arrayOf<Any>(parcel), this, changeQuickRedirect, false, 1040, arrayOf<Class<*>>(Parcel::class.java), Parcelable::class.java)) {
                    return PatchProxy.accessDispatch(arrayOf<Any>(parcel), this, changeQuickRedirect, false, 1040, arrayOf<Class<*>>(Parcel::class.java), Parcelable::class.java) as ReplyOperationResponse
                } else {
                    return ReplyOperationResponse(parcel)
                }
            }

            override fun newArray(size: Int): Array<ReplyOperationResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
