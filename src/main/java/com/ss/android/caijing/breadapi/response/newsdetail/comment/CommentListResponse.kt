/*
 * One page of comments with count, total_count, has_more and offset, sent through a Parcel and
 * read back in the same field order. Each entry is rebuilt through Comment.CREATOR, so the list
 * follows Comment's own field layout.
 */
package com.ss.android.caijing.breadapi.response.newsdetail.comment

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField

class CommentListResponse() : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommentListResponse> =
                object : Parcelable.Creator<CommentListResponse> {
                    override fun createFromParcel(parcel: Parcel): CommentListResponse =
                            CommentListResponse(parcel)

                    override fun newArray(size: Int): Array<CommentListResponse?> =
                            arrayOfNulls(size)
                }
    }

    var count: Int = 0
    var total_count: Int = 0
    /**
     * Defaults to true, so an instance made with no data reports that more comments are available.
     */
    var has_more: Boolean = true
    var offset: Int = 0
    var comments: ArrayList<Comment>? = null

    constructor(parcel: Parcel) : this() {
        count = parcel.readInt()
        total_count = parcel.readInt()
        has_more = parcel.readByte() != 0.toByte()
        offset = parcel.readInt()
        comments = parcel.createTypedArrayList(Comment.CREATOR)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(count)
        parcel.writeInt(total_count)
        // Written as one byte, 1 or 0. The constructor reads any byte other than zero as true.
        parcel.writeByte((if (has_more) 1 else 0).toByte())
        parcel.writeInt(offset)
        // Writing -1 for a null list makes createTypedArrayList return null. An empty list writes
        // the count 0 and comes back empty.
        if (comments != null) {
            parcel.writeTypedList(comments)
        } else {
            parcel.writeInt(-1)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

}
