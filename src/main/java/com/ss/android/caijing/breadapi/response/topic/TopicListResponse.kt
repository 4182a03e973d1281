/*
 * Has the same paging shape as TopicListInFeedResponse, but the offset is a Long sent with
 * writeLong. Fields travel through a Parcel in the order offset, forums, has_more, and the
 * constructor that takes a Parcel reads them back in that order. Only the forums setter and the
 * two parcel methods check PatchProxy; offset and has_more are set without it.
 */
package com.ss.android.caijing.breadapi.response.topic

import android.os.Parcel
import android.os.Parcelable
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

//话题列表
class TopicListResponse() : Parcelable{
    /**
     * A numeric offset starting at 0, unlike the string offsets of the other two classes.
     */
    var offset: Long = 0L
        get() = field
        set(value) {
            field = value
        }

    var forums: List<Topic> = emptyList()
        get() = field
        set(value) {
            if (PatchProxy.isSupport(arrayOf(value), this, changeQuickRedirect, false, 1422, arrayOf(List::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf(value), this, changeQuickRedirect, false, 1422, arrayOf(List::class.java), Void.TYPE)
            } else {
                field = value
            }
        }

    var has_more: Boolean = false


    constructor(parcel: Parcel) : this() {
        // readLong must match the writeLong in writeToParcel; reading a different type here would
        // shift every later field.
        offset = parcel.readLong()
        forums = parcel.createTypedArrayList(Topic.CREATOR)
        // Any nonzero byte becomes true; writeToParcel writes 1 for true and 0 for false.
        has_more = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (PatchProxy.isSupport(arrayOf(parcel, flags), this, changeQuickRedirect, false, 1423, arrayOf(Parcel::class.java, Integer.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(parcel, flags), this, changeQuickRedirect, false, 1423, arrayOf(Parcel::class.java, Integer.TYPE), Void.TYPE)
            return
        }
        parcel.writeLong(offset)
        parcel.writeTypedList(forums)
        // Written after forums, so the Parcel constructor reads it last.
        parcel.writeByte(if (has_more) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        public var changeQuickRedirect: ChangeQuickRedirect? = null
        @JvmField
        val CREATOR = object : Parcelable.Creator<TopicListResponse> {
            // This creator has its own changeQuickRedirect, separate from the companion's, and
            // createFromParcel passes the creator object as the dispatch target.
            var changeQuickRedirect: ChangeQuickRedirect? = null

            override fun createFromParcel(parcel: Parcel): TopicListResponse? {
                if (PatchProxy.isSupport(arrayOf(parcel), this, changeQuickRedirect, false, 1424, arrayOf(Parcel::class.java), Parcelable::class.java)) {
                    return PatchProxy.accessDispatch(arrayOf(parcel), this, changeQuickRedirect, false, 1424, arrayOf(Parcel::class.java), Parcelable::class.java) as TopicListResponse?
                }
                // With no dispatch, the object is built by the Parcel constructor.
                return TopicListResponse(parcel)

            }

            override fun newArray(size: Int): Array<TopicListResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
