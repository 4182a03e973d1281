/*
 * Carries digg_count, show_status and digg_status across Android Parcels. The Parcel constructor
 * must read the fields in the exact order writeToParcel writes them: the show_status byte, then
 * digg_count, then digg_status. This order differs from the order the properties are declared in,
 * so a new field must be added at the same position in both methods. writeToParcel and
 * createFromParcel each run a PatchProxy dispatch instead of their own body when one is supported.
 */
package com.ss.android.caijing.breadapi.response.newsdetail.report

import android.os.Parcel
import android.os.Parcelable
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import kotlin.jvm.JvmField

class NewsDiggModel : Parcelable {
    var digg_count: Int = 0
    /**
     * Defaults to true when the object is built without a Parcel.
     */
    var show_status: Boolean = true
    var digg_status: Int = 0

    constructor()

    constructor(parcel: Parcel) : this() {
        // Only a byte equal to 1 reads as true; any other value, including 0, gives false.
        show_status = parcel.readByte() == 1.toByte()
        digg_count = parcel.readInt()
        digg_status = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (PatchProxy.isSupport(arrayOf<Any>(parcel, flags), this, changeQuickRedirect, false, 1043, arrayOf<Class<*>>(Parcel::class.java, Int::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(parcel, flags), this, changeQuickRedirect, false, 1043, arrayOf<Class<*>>(Parcel::class.java, Int::class.java), Void.TYPE)
            return
        }
        // The string "1" or "0" is parsed to the byte 1 or 0, which matches the == 1 test in the
        // Parcel constructor.
        parcel.writeByte((if (show_status) "1" else "0").toByte())
        parcel.writeInt(digg_count)
        parcel.writeInt(digg_status)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
        @JvmField val CREATOR: Parcelable.Creator<NewsDiggModel> = object : Parcelable.Creator<NewsDiggModel> {
            var changeQuickRedirect: ChangeQuickRedirect? = null
            override fun createFromParcel(parcel: Parcel): NewsDiggModel {
                if (PatchProxy.isSupport(arrayOf<Any>(parcel), this, changeQuickRedirect, false, 1044, arrayOf<Class<*>>(Parcel::class.java), Parcelable::class.java)) {
                    return PatchProxy.accessDispatch(arrayOf<Any>(parcel), this, changeQuickRedirect, false, 1044, arrayOf<Class<*>>(Parcel::class.java), Parcelable::class.java) as NewsDiggModel
                } else {
                    return NewsDiggModel(parcel)
                }
            }

            override fun newArray(size: Int): Array<NewsDiggModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
