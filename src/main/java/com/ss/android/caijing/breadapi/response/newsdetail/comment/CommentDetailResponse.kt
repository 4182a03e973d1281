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
     * report_reasons never enters the parcel, so an unparceled instance keeps an empty list here.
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
        // Each nested creator reads its own fields inline from this same parcel, so how many it
        // consumes fixes where the next read begins.
        comment = Comment.CREATOR.createFromParcel(parcel)
        reply = ReplyListResponse.CREATOR.createFromParcel(parcel)
        next = parcel.readInt()
        stock_card = CommentStock.CREATOR.createFromParcel(parcel)
        article_card = CommentNews.CREATOR.createFromParcel(parcel)
        // Written below as byte 1 or 0; any nonzero byte reads as true.
        is_admin = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (comment != null) parcel.writeParcelable(comment, 0)
        if (reply != null) parcel.writeParcelable(reply, 0)
        parcel.writeInt(next)
        if (stock_card != null) parcel.writeParcelable(stock_card, 0)
        if (article_card != null) parcel.writeParcelable(article_card, 0)
        parcel.writeByte((if (is_admin) 1 else 0).toByte())
    }

    override fun describeContents(): Int {
        return 0
    }

}
