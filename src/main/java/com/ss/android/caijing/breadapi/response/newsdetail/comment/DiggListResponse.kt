/*
 * Holds four counters, a has_more flag and an optional list of CommentUserInfo, and makes them a
 * Parcelable. The four Ints, then the flag byte, then the typed list are written and read back in
 * that order. Nested users are rebuilt through CommentUserInfo.CREATOR. writeToParcel and
 * createFromParcel hand off to PatchProxy when changeQuickRedirect supplies a replacement.
 */
package com.ss.android.caijing.breadapi.response.newsdetail.comment

import android.os.Parcel
import android.os.Parcelable
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class DiggListResponse() : Parcelable {
    var count: Int = 0
    var anonymous_count: Int = 0// 匿名数
    var user_count: Int = 0
    var offset: Int = 0
    var has_more: Boolean = false
    /**
     * Nullable with no empty default, unlike the lists in ContentRichSpan, so readers must
     * null-check it even after a parcel round trip.
     */
    var user_infos: ArrayList<CommentUserInfo>? = null

    constructor(parcel: Parcel) : this() {
        count = parcel.readInt()
        anonymous_count = parcel.readInt()
        user_count = parcel.readInt()
        offset = parcel.readInt()
        // has_more round-trips as a byte: true is written as 1, and any nonzero byte reads back as
        // true.
        has_more = parcel.readByte() != 0.toByte()
        // Uses CommentUserInfo.CREATOR, so each element is rebuilt by CommentUserInfo's own Parcel
        // constructor in its field order.
        user_infos = parcel.createTypedArrayList(CommentUserInfo.CREATOR)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (PatchProxy.isSupport(arrayOf(parcel, flags), this, changeQuickRedirect, false, 1020, arrayOf<Class<*>>(Parcel::class.java, Integer.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(parcel, flags), this, changeQuickRedirect, false, 1020, arrayOf<Class<*>>(Parcel::class.java, Integer.TYPE), Void.TYPE)
            return
        }
        parcel.writeInt(count)
        parcel.writeInt(anonymous_count)
        parcel.writeInt(user_count)
        parcel.writeInt(offset)
        parcel.writeByte(if (has_more) 1 else 0)
        // writeTypedList writes a null marker, which createTypedArrayList reads back as null
        parcel.writeTypedList(user_infos)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        @JvmField
        val CREATOR = object : Parcelable.Creator<DiggListResponse> {
            override fun createFromParcel(parcel: Parcel): DiggListResponse {
                if (PatchProxy.isSupport(arrayOf<Any>(parcel), this, changeQuickRedirect, false, 1021, arrayOf<Class<*>>(Parcel::class.java), Parcelable::class.java)) {
                    return (PatchProxy.accessDispatch(arrayOf<Any>(parcel), this, changeQuickRedirect, false, 1021, arrayOf<Class<*>>(Parcel::class.java), Parcelable::class.java) as DiggListResponse)
                }
                return DiggListResponse(parcel)
            }

            override fun newArray(size: Int): Array<DiggListResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
