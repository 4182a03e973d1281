/*
 * Holds a page of Topic items with a next-page offset string and a has_more flag, and moves them
 * through a Parcel. Unlike TopicInFeedData, it keeps topics in a plain List and writes has_more
 * after the list instead of before it. The offset and forums setters and both parcel methods check
 * PatchProxy first, while the getters and has_more read and write their fields directly.
 */
package com.ss.android.caijing.breadapi.response.topic

import android.os.Parcel
import android.os.Parcelable
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * 关于话题流的响应类
 */
class TopicListInFeedResponse() : Parcelable{
    var offset: String = ""
        get() = field
        set(value) {
            // A dispatched set leaves the field unchanged; otherwise the new value is stored.
            if (PatchProxy.isSupport(arrayOf(value), this, changeQuickRedirect, false, 1418, arrayOf(String::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf(value), this, changeQuickRedirect, false, 1418, arrayOf(String::class.java), Void.TYPE)
            } else {
                field = value
            }
        }

    /**
     * Starts empty, so a fresh instance writes a Topic count of 0.
     */
    var forums: List<Topic> = emptyList()
        get() = field
        set(value) {
            if (PatchProxy.isSupport(arrayOf(value), this, changeQuickRedirect, false, 1419, arrayOf(List::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf(value), this, changeQuickRedirect, false, 1419, arrayOf(List::class.java), Void.TYPE)
            } else {
                field = value
            }

        }

    /**
     * Plain field with no dispatch check; defaults to false, so a fresh instance reports no
     * further page.
     */
    var has_more: Boolean = false

    constructor(parcel: Parcel) : this() {
        offset = parcel.readString()
        // createTypedArrayList builds a new list from the count and Topic items written by
        // writeTypedList, and the assignment goes through the forums setter.
        forums = parcel.createTypedArrayList(Topic.CREATOR)
        // Read last because writeToParcel writes it after the list; any nonzero byte becomes true.
        has_more = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (PatchProxy.isSupport(arrayOf(parcel, flags), this, changeQuickRedirect, false, 1420, arrayOf(Parcel::class.java, Integer.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(parcel, flags), this, changeQuickRedirect, false, 1420, arrayOf(Parcel::class.java, Integer.TYPE), Void.TYPE)
            return
        }
        parcel.writeString(offset)
        parcel.writeTypedList(forums)
        // Written as 1 for true and 0 for false, after forums, matching the read order in the
        // Parcel constructor.
        parcel.writeByte(if (has_more) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        public var changeQuickRedirect: ChangeQuickRedirect? = null
        @JvmField
        val CREATOR = object : Parcelable.Creator<TopicListInFeedResponse> {
            // This creator's own changeQuickRedirect, not the companion's, decides whether
            // createFromParcel is dispatched.
            var changeQuickRedirect: ChangeQuickRedirect? = null

            override fun createFromParcel(parcel: Parcel): TopicListInFeedResponse? {
                if (PatchProxy.isSupport(arrayOf(parcel), this, changeQuickRedirect, false, 1421, arrayOf(Parcel::class.java), Parcelable::class.java)) {
                    return PatchProxy.accessDispatch(arrayOf(parcel), this, changeQuickRedirect, false, 1421, arrayOf(Parcel::class.java), Parcelable::class.java) as TopicListInFeedResponse?
                }
                // With no dispatch, the object is built by the Parcel constructor.
                return TopicListInFeedResponse(parcel)

            }

            override fun newArray(size: Int): Array<TopicListInFeedResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
