/*
 * A comment-detail response that travels through a Parcel: one Comment, its ReplyListResponse, a
 * next value, optional stock and article cards, and an is_admin flag. writeToParcel and the Parcel
 * constructor go through these six fields in the same order, so a new field must be added at the
 * same position in both. report_reasons is not written, so a rebuilt instance keeps its empty
 * default list.
 */
package com.ss.android.caijing.breadapi.response.newsdetail.comment

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField

class CommentDetailResponse() : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommentDetailResponse> =
                object : Parcelable.Creator<CommentDetailResponse> {
                    override fun createFromParcel(parcel: Parcel): CommentDetailResponse =
                            CommentDetailResponse(parcel)

                    override fun newArray(size: Int): Array<CommentDetailResponse?> =
                            arrayOfNulls(size)
                }
    }

    /**
     * Starts as an empty list rather than null, and the setter only stores the value it is given.
     */
    var report_reasons: List<String> = ArrayList()
        set(list) {
            field = list
        }
    var comment: Comment? = null
    var next: Int = 0
    var stock_card: CommentStock? = null
    var article_card: CommentNews? = null
    var is_admin: Boolean = false
    var reply: ReplyListResponse? = null

    constructor(parcel: Parcel) : this() {
        // Each nested object is read back through the header that writeParcelable put before it,
        // so a null one reads back as null and the next read begins in the right place.
        comment = parcel.readParcelable(Comment::class.java.classLoader)
        reply = parcel.readParcelable(ReplyListResponse::class.java.classLoader)
        next = parcel.readInt()
        stock_card = parcel.readParcelable(CommentStock::class.java.classLoader)
        article_card = parcel.readParcelable(CommentNews::class.java.classLoader)
        // is_admin is the last value written, as a single byte, and any byte other than zero reads
        // as true.
        is_admin = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(comment, flags)
        parcel.writeParcelable(reply, flags)
        parcel.writeInt(next)
        parcel.writeParcelable(stock_card, flags)
        parcel.writeParcelable(article_card, flags)
        // Writes 1 for true and 0 for false as one byte, to match the readByte in the constructor.
        parcel.writeByte((if (is_admin) 1 else 0).toByte())
    }

    override fun describeContents(): Int {
        return 0
    }

}
