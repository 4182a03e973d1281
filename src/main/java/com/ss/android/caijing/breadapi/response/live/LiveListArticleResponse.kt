/*
 * Wraps a live room's details together with a has_live flag and sends both through a Parcel.
 * has_live goes first as one byte, then the LiveInfo via writeParcelable, and the Parcel
 * constructor that CREATOR calls reads them back in that order. The live_detail setter,
 * writeToParcel and createFromParcel each consult PatchProxy first and skip their own body when a
 * redirect applies.
 */
package com.ss.android.caijing.breadapi.response.live

import android.os.Parcel
import android.os.Parcelable
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class LiveListArticleResponse() : Parcelable {
    var live_detail : LiveInfo = LiveInfo() //直播房间信息

    set(value) {
        if (PatchProxy.isSupport(arrayOf(value), this, changeQuickRedirect, false, 758, arrayOf<Class<*>>(LiveInfo::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(value), this, changeQuickRedirect, false, 758, arrayOf<Class<*>>(LiveInfo::class.java), Void.TYPE)
        } else {
            field = value
        }
    }

    var has_live : Boolean = false //是否在直播中

    companion object {
        /**
         * This static redirect handle is used by the live_detail setter and writeToParcel, while
         * the CREATOR object shadows it with its own field of the same name.
         */
        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
        @JvmField val CREATOR: Parcelable.Creator<LiveListArticleResponse> = object : Parcelable.Creator<LiveListArticleResponse> {
            var changeQuickRedirect: ChangeQuickRedirect? = null

            override fun createFromParcel(source: Parcel): LiveListArticleResponse? {
                return if (PatchProxy.isSupport(arrayOf<Any>(source), this, changeQuickRedirect, false, 760, arrayOf<Class<*>>(Parcel::class.java), Parcelable::class.java)) {
                    PatchProxy.accessDispatch(arrayOf<Any>(source), this, changeQuickRedirect, false, 760, arrayOf<Class<*>>(Parcel::class.java), Parcelable::class.java) as LiveListArticleResponse?
                } else LiveListArticleResponse(source)
            }

            override fun newArray(size: Int): Array<LiveListArticleResponse?> {
                return arrayOfNulls(size)
            }

        }
    }

    constructor(parcel: Parcel) : this() {
        has_live = parcel.readByte() != 0.toByte()
        // readParcelable uses LiveInfo's class loader to find LiveInfo.CREATOR and rebuild the
        // nested object.
        live_detail = parcel.readParcelable(LiveInfo::class.java.classLoader)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (PatchProxy.isSupport(arrayOf<Any?>(parcel, flags), this, changeQuickRedirect, false, 759, arrayOf<Class<*>>(Parcel::class.java, Int::class.javaPrimitiveType!!), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(parcel, flags), this, changeQuickRedirect, false, 759, arrayOf<Class<*>>(Parcel::class.java, Int::class.javaPrimitiveType!!), Void.TYPE)
            return
        }
        parcel.run {
            writeByte((if (has_live) 1 else 0).toByte())
            // This passes 0 rather than the incoming flags, so LiveInfo.writeToParcel receives 0
            // here.
            writeParcelable(live_detail, 0)
        }
    }

}
