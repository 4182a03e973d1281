/*
 * Carries one boolean result across Android Parcels as a single byte. writeToParcel writes 1 or 0,
 * and the Parcel constructor, reached through CREATOR, reads it back. writeToParcel and
 * createFromParcel each defer to a PatchProxy dispatch when one is supported for their
 * changeQuickRedirect.
 */
package com.ss.android.caijing.breadapi.response.newsdetail.comment

import android.os.Parcel
import android.os.Parcelable
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import kotlin.jvm.JvmField

class ReportResponse : Parcelable {
    var result: Boolean = false

    constructor()

    constructor(parcel: Parcel) : this() {
        // Any nonzero byte reads as true, so a written 1 gives true and a written 0 gives false.
        result = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (PatchProxy.isSupport(arrayOf<Any>(parcel, flags), this, changeQuickRedirect, false, 1041, arrayOf<Class<*>>(Parcel::class.java, Int::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(parcel, flags), this, changeQuickRedirect, false, 1041, arrayOf<Class<*>>(Parcel::class.java, Int::class.java), Void.TYPE)
            return
        }
        parcel.writeByte(if (result) 1 else 0)
    }

    /**
     * Returning 0 marks the written data as holding no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
        @JvmField val CREATOR: Parcelable.Creator<ReportResponse> = object : Parcelable.Creator<ReportResponse> {
            var changeQuickRedirect: ChangeQuickRedirect? = null
            override fun createFromParcel(parcel: Parcel): ReportResponse {
                // The creator's own changeQuickRedirect shadows the companion's here. When a
                // dispatch is supported, its result is cast to ReportResponse and the Parcel is
                // not read.
                if (PatchProxy.isSupport(arrayOf<Any>(parcel), this, changeQuickRedirect, false, 1042, arrayOf<Class<*>>(Parcel::class.java), Parcelable::class.java)) {
                    return PatchProxy.accessDispatch(arrayOf<Any>(parcel), this, changeQuickRedirect, false, 1042, arrayOf<Class<*>>(Parcel::class.java), Parcelable::class.java) as ReportResponse
                } else {
                    return ReportResponse(parcel)
                }
            }

            override fun newArray(size: Int): Array<ReportResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
