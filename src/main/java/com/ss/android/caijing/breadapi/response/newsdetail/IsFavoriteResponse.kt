/*
 * Carries a single collect flag and moves it through a Parcel as one byte, 1 for true and 0 for
 * false. The Parcel constructor, used by CREATOR, reads it back and treats any non-zero byte as
 * true. writeToParcel and createFromParcel first ask PatchProxy with their redirect field and
 * return early when a redirect applies.
 */
package com.ss.android.caijing.breadapi.response.newsdetail

import android.os.Parcel
import android.os.Parcelable
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import kotlin.jvm.JvmField

class IsFavoriteResponse() : Parcelable {
    var is_collect: Boolean = false

    constructor(parcel: Parcel) : this() {
        // The byte is widened to Int before the comparison, so any non-zero value, including
        // negative bytes, gives true.
        is_collect = parcel.readByte().toInt() != 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (PatchProxy.isSupport(arrayOf<Any>(parcel, flags), this, changeQuickRedirect, false, 919, arrayOf<Class<*>>(Parcel::class.java, Int::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(parcel, flags), this, changeQuickRedirect, false, 919, arrayOf<Class<*>>(Parcel::class.java, Int::class.java), Void.TYPE)
            return
        }
        // Exactly one byte is written, which the Parcel constructor reads back with readByte.
        parcel.writeByte((if (is_collect) 1 else 0).toByte())
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        @JvmField
        val CREATOR: Parcelable.Creator<IsFavoriteResponse> = object : Parcelable.Creator<IsFavoriteResponse> {
            var quickRedirect: ChangeQuickRedirect? = null
            // The creator checks its own quickRedirect, not the companion's changeQuickRedirect.
            override fun createFromParcel(parcel: Parcel): IsFavoriteResponse? {
                if (PatchProxy.isSupport(arrayOf<Any>(parcel), this, quickRedirect, false, 920, arrayOf<Class<*>>(Parcel::class.java), Parcelable::class.java)) {
                    return PatchProxy.accessDispatch(arrayOf<Any>(parcel), this, quickRedirect, false, 920, arrayOf<Class<*>>(Parcel::class.java), Parcelable::class.java) as IsFavoriteResponse?
                }
                return IsFavoriteResponse(parcel)
            }

            override fun newArray(size: Int): Array<IsFavoriteResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

}
