/*
 * Carries one page of live rooms plus the paging values count, cursor and has_more, and copies
 * them through a Parcel using the layout described on the class. CREATOR.createFromParcel builds
 * instances with the Parcel constructor. The list setter, writeToParcel and createFromParcel each
 * give PatchProxy the first chance to handle the call.
 */
package com.ss.android.caijing.breadapi.response.live

import android.os.Parcel
import android.os.Parcelable
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * Parcel layout is count, then cursor, then has_more as one byte, then the item list. The
 * constructor and writeToParcel must keep this same order.
 */
class LiveListResponse() : Parcelable {
    var list : List<LiveInfo> = ArrayList()

    set(value) {
        // If a redirect applies, the new list is handed to accessDispatch and the current list
        // stays in place.
        if (PatchProxy.isSupport(arrayOf(value), this, changeQuickRedirect, false, 761, arrayOf<Class<*>>(List::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(value), this, changeQuickRedirect, false, 761, arrayOf<Class<*>>(List::class.java), Void.TYPE)
        } else {
            field = value
        }
    }

    var count : Long = 0 //列表总条目数

    var cursor : Long = 0 //下次请求的cursor

    var has_more : Boolean = false //是否有下一页

    companion object {
        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
        @JvmField val CREATOR: Parcelable.Creator<LiveListResponse> = object : Parcelable.Creator<LiveListResponse> {
            var changeQuickRedirect: ChangeQuickRedirect? = null

            override fun createFromParcel(source: Parcel): LiveListResponse? {
                return if (PatchProxy.isSupport(arrayOf<Any>(source), this, changeQuickRedirect, false, 763, arrayOf<Class<*>>(Parcel::class.java), Parcelable::class.java)) {
                    PatchProxy.accessDispatch(arrayOf<Any>(source), this, changeQuickRedirect, false, 763, arrayOf<Class<*>>(Parcel::class.java), Parcelable::class.java) as LiveListResponse?
                } else LiveListResponse(source)
            }

            override fun newArray(size: Int): Array<LiveListResponse?> {
                return arrayOfNulls(size)
            }

        }
    }

    constructor(parcel: Parcel) : this() {
        count = parcel.readLong()
        cursor = parcel.readLong()
        has_more = parcel.readByte() != 0.toByte()
        // createTypedArrayList rebuilds each entry with LiveInfo.CREATOR, and if it returns null
        // the list falls back to an empty ArrayList.
        list = parcel.createTypedArrayList(LiveInfo.CREATOR) ?: ArrayList()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (PatchProxy.isSupport(arrayOf<Any?>(parcel, flags), this, changeQuickRedirect, false, 762, arrayOf<Class<*>>(Parcel::class.java, Int::class.javaPrimitiveType!!), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(parcel, flags), this, changeQuickRedirect, false, 762, arrayOf<Class<*>>(Parcel::class.java, Int::class.javaPrimitiveType!!), Void.TYPE)
            return
        }
        parcel.run {
            writeLong(count)
            writeLong(cursor)
            writeByte((if (has_more) 1 else 0).toByte())
            // writeTypedList writes the size and then each LiveInfo through its own writeToParcel.
            // An empty list writes a size of 0 and reads back as an empty list.
            writeTypedList(list)
        }
    }

}
