/*
 * Holds a comment id, a publish time and a status, and copies them through a Parcel as two Longs
 * followed by an Int, which the Parcel constructor reads back in the same order. createFromParcel
 * and writeToParcel each try PatchProxy first and run their normal body only when no redirect
 * applies.
 */
package com.ss.android.caijing.breadapi.response.live

import android.os.Parcel
import android.os.Parcelable
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class LivePostCommentResult() : Parcelable {
    var comment_id : Long = -1 //直播评论id

    var publish_time : Long = -1 //发布时间

    /**
     * The status starts at LiveCommentInfo.CommentStatus.SUCCESS.status, so an instance built with
     * the no-argument constructor reports that status until it is set or read from a parcel.
     */
    var status : Int = LiveCommentInfo.CommentStatus.SUCCESS.status

    companion object {
        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
        @JvmField val CREATOR: Parcelable.Creator<LivePostCommentResult> = object : Parcelable.Creator<LivePostCommentResult> {
            var changeQuickRedirect: ChangeQuickRedirect? = null

            override fun createFromParcel(source: Parcel): LivePostCommentResult? {
                return if (PatchProxy.isSupport(arrayOf<Any>(source), this, changeQuickRedirect, false, 767, arrayOf<Class<*>>(Parcel::class.java), Parcelable::class.java)) {
                    PatchProxy.accessDispatch(arrayOf<Any>(source), this, changeQuickRedirect, false, 767, arrayOf<Class<*>>(Parcel::class.java), Parcelable::class.java) as LivePostCommentResult?
                } else LivePostCommentResult(source)
            }

            override fun newArray(size: Int): Array<LivePostCommentResult?> {
                return arrayOfNulls(size)
            }

        }
    }

    /**
     * The read order comment_id, publish_time, status must stay identical to the write order in
     * writeToParcel.
     */
    constructor(parcel: Parcel) : this() {
        comment_id = parcel.readLong()
        publish_time = parcel.readLong()
        status = parcel.readInt()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (PatchProxy.isSupport(arrayOf<Any?>(parcel, flags), this, changeQuickRedirect, false, 766, arrayOf<Class<*>>(Parcel::class.java, Int::class.javaPrimitiveType!!), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(parcel, flags), this, changeQuickRedirect, false, 766, arrayOf<Class<*>>(Parcel::class.java, Int::class.javaPrimitiveType!!), Void.TYPE)
            return
        }
        parcel.run {
            writeLong(comment_id)
            writeLong(publish_time)
            writeInt(status)
        }
    }

}
