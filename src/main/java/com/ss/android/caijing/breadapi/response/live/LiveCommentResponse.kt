/*
 * Holds one page of live comments along with two cursor values, a has_more flag and a status code,
 * and parcels the whole page. The list travels through writeTypedList and createTypedArrayList
 * with LiveCommentInfo.CREATOR. Each entry is therefore written and read by that class's own
 * parcel code, in the same order as the outer fields.
 */
package com.ss.android.caijing.breadapi.response.live

import android.os.Parcel
import android.os.Parcelable
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * Parcelable page of live comments. writeToParcel and the Parcel constructor must keep the same
 * order: top_cursor, bottom_cursor, has_more, status, then the comment list.
 */
class LiveCommentResponse() : Parcelable {
    /**
     * Defaults to true, so a page built with the empty constructor reports more data until it is
     * filled.
     */
    var has_more: Boolean = true
    var list: List<LiveCommentInfo> = ArrayList()
        set(value) {
            // When PatchProxy handles the assignment, the previous list is kept.
            if (PatchProxy.isSupport(arrayOf<Any?>(value), this, changeQuickRedirect, false, 743, arrayOf<Class<*>>(List::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any?>(value), this, changeQuickRedirect, false, 743, arrayOf<Class<*>>(List::class.java), Void.TYPE)
            } else {
                field = value
            }
        }
    /**
     * Holds -1 until it is filled from a response or a parcel.
     */
    var status: Int = -1
    var top_cursor: Long = 0
    var bottom_cursor: Long = 0

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        @JvmField
        val CREATOR: Parcelable.Creator<LiveCommentResponse> = object : Parcelable.Creator<LiveCommentResponse> {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null

            override fun createFromParcel(parcel: Parcel): LiveCommentResponse? {
                return readParcel(parcel)
            }

            override fun newArray(size: Int): Array<LiveCommentResponse?> {
                return createArray(size)
            }

            internal fun createArray(size: Int): Array<LiveCommentResponse?> {
                return arrayOfNulls(size)
            }

            internal fun readParcel(parcel: Parcel): LiveCommentResponse? {
                return if (PatchProxy.isSupport(arrayOf<Any?>(parcel), this, changeQuickRedirect, false, 745, arrayOf<Class<*>>(Parcel::class.java), Parcelable::class.java)) PatchProxy.accessDispatch(arrayOf<Any?>(parcel), this, changeQuickRedirect, false, 745, arrayOf<Class<*>>(Parcel::class.java), Parcelable::class.java) as LiveCommentResponse? else LiveCommentResponse(parcel)
            }
        }
    }

    constructor(parcel: Parcel) : this() {
        top_cursor = parcel.readLong()
        bottom_cursor = parcel.readLong()
        has_more = parcel.readByte() != 0.toByte()
        status = parcel.readInt()
        // If createTypedArrayList returns null, an empty ArrayList is used so the non-null list
        // property always holds a value.
        list = parcel.createTypedArrayList(LiveCommentInfo.CREATOR) ?: ArrayList()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (PatchProxy.isSupport(arrayOf<Any?>(parcel, flags), this, changeQuickRedirect, false, 744, arrayOf<Class<*>>(Parcel::class.java, Int::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(parcel, flags), this, changeQuickRedirect, false, 744, arrayOf<Class<*>>(Parcel::class.java, Int::class.java), Void.TYPE)
            return
        }
        parcel.writeLong(top_cursor)
        parcel.writeLong(bottom_cursor)
        parcel.writeByte(if (has_more) 1 else 0)
        parcel.writeInt(status)
        // The list is written last, matching the constructor, which reads it after status.
        parcel.writeTypedList(list)
    }

    override fun describeContents(): Int {
        return 0
    }
}
