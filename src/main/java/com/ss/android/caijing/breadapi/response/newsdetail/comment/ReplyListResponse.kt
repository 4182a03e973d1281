/*
 * Holds two reply lists with a count and a has_more flag, and moves them through a Parcel. The
 * count is written first, then has_more as one byte, then reply_list and top_reply_list. Each list
 * element is rebuilt through Reply.CREATOR, so any change to the Reply parcel layout affects both
 * lists.
 */
package com.ss.android.caijing.breadapi.response.newsdetail.comment

import android.os.Parcel
import android.os.Parcelable
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * 获取评论的回复列表响应
 */
class ReplyListResponse() : Parcelable {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmField val CREATOR: Parcelable.Creator<ReplyListResponse> = object : Parcelable.Creator<ReplyListResponse> {
            override fun newArray(size: Int) = arrayOfNulls<ReplyListResponse?>(size)

            override fun createFromParcel(source: Parcel) = ReplyListResponse(source)
        }
    }

    /**
     * A new object has has_more true, count 0 and both lists null until they are set or read.
     */
    var has_more: Boolean = true
    var count: Int = 0
    var reply_list: ArrayList<Reply>? = null
    var top_reply_list: ArrayList<Reply>? = null

    constructor(source: Parcel) : this() {
        count = source.readInt()
        // Any nonzero byte reads as true, matching the 1 or 0 written by writeToParcel.
        has_more = source.readByte() != 0.toByte()
        reply_list = source.createTypedArrayList(Reply.CREATOR)
        top_reply_list = source.createTypedArrayList(Reply.CREATOR)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (PatchProxy.isSupport(arrayOf(dest, flags), this, changeQuickRedirect, false, 1037, arrayOf<Class<*>>(Parcel::class.java, Integer.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(dest, flags), this, changeQuickRedirect, false, 1037, arrayOf<Class<*>>(Parcel::class.java, Integer.TYPE), Void.TYPE)
            return
        }

        dest.writeInt(count)
        dest.writeByte((if (has_more) 1.toByte() else 0.toByte()))
        // Null lists are written as a marker so the reader stays aligned
        dest.writeTypedList(reply_list)
        dest.writeTypedList(top_reply_list)
    }
}
