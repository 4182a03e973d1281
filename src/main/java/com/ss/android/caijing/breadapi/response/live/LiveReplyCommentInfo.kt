/*
 * Holds one reply comment in a live room and passes it between Android components as a Parcelable.
 * The Parcel constructor and writeToParcel must walk the fields in exactly the same order, and
 * that order is not the declaration order: publish_time comes right after text, and the three
 * nested Parcelables come after the booleans. Several setters, writeToParcel, createFromParcel and
 * getCommentType first ask PatchProxy whether the static changeQuickRedirect supplies a
 * replacement for that method. If it does, they run the replacement instead of their own body.
 * comment_type and status are stored as raw ints, and getCommentType turns the first one back into
 * the CommentType enum.
 */
package com.ss.android.caijing.breadapi.response.live

import android.os.Parcel
import android.os.Parcelable
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.response.pgc.PgcMedia
import kotlin.jvm.JvmField

class LiveReplyCommentInfo(): Parcelable {
    //评论id
    var comment_id: Long = -1

    //房间id
    var room_id: Long = -1

    //评论内容
    var text: String = ""
        set(value) {
            // When PatchProxy takes the call, the field keeps its old value. The Parcel
            // constructor also assigns through this setter, so a redirect here changes what
            // unparcelling produces as well.
            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, 768, arrayOf(String::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, 768, arrayOf(String::class.java), Void.TYPE)
                return
            }
            field = value
        }

    //{0: 文本，1：图片}
    var comment_type: Int = CommentType.TEXT.type

    //{0: 待审核，1：审核通过，2：审核不通过}
    var status: Int = CommentStatus.SUCCESS.status

    /**
     * 原始图片路径
     */
    var origin_image: LiveImageData = LiveImageData()
        set(value) {
            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, 769, arrayOf(LiveImageData::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, 769, arrayOf(LiveImageData::class.java), Void.TYPE)
                return
            }
            field = value
        }

    /**
     * 缩略图图片路径
     */
    var thumb_image: LiveImageData = LiveImageData()
        set(value) {
            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, 770, arrayOf(LiveImageData::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, 770, arrayOf(LiveImageData::class.java), Void.TYPE)
                return
            }
            field = value
        }

    //评论者用户信息
    var user_info: PgcMedia = PgcMedia()
        set(value) {
            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, 771, arrayOf(PgcMedia::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, 771, arrayOf(PgcMedia::class.java), Void.TYPE)
                return
            }
            field = value
        }

    //评论发布时间
    var publish_time: Long = 0

    //是否是主播
    var is_presenter: Boolean = false

    //是否是自己
    var is_self: Boolean = false

    //是否可以回复评论
    var can_reply: Boolean = false

    /**
     * Defaults to -1 like comment_id and room_id, and is the final value written to and read from
     * the Parcel.
     */
    var post_comment_id: Int = -1

    /**
     * Reads the stream that writeToParcel produces, field for field. Any change to one order must
     * be mirrored in the other, or every later value is read from the wrong position. Booleans
     * arrive as bytes, and any nonzero byte counts as true.
     */
    constructor(parcel: Parcel) : this() {
        comment_id = parcel.readLong()
        room_id = parcel.readLong()
        text = parcel.readString()
        publish_time = parcel.readLong()
        comment_type = parcel.readInt()
        status = parcel.readInt()
        is_presenter = parcel.readByte() != 0.toByte()
        is_self = parcel.readByte() != 0.toByte()
        can_reply = parcel.readByte() != 0.toByte()
        origin_image = parcel.readParcelable(LiveImageData.javaClass.classLoader)
        thumb_image = parcel.readParcelable(LiveImageData.javaClass.classLoader)
        user_info = parcel.readParcelable(PgcMedia.javaClass.classLoader)
        post_comment_id = parcel.readInt()
    }

    /**
     * Booleans are written as single bytes, 1 or 0. The three nested objects go through
     * writeParcelable, which also records their class so the constructor can rebuild them with
     * readParcelable.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (PatchProxy.isSupport(arrayOf(parcel, flags), this, changeQuickRedirect, false, 772, arrayOf(Parcel::class.java, Int::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(parcel, flags), this, changeQuickRedirect, false, 772, arrayOf(Parcel::class.java, Int::class.java), Void.TYPE)
            return
        }
        parcel.writeLong(comment_id)
        parcel.writeLong(room_id)
        parcel.writeString(text)
        parcel.writeLong(publish_time)
        parcel.writeInt(comment_type)
        parcel.writeInt(status)
        parcel.writeByte(if (is_presenter) 1 else 0)
        parcel.writeByte(if (is_self) 1 else 0)
        parcel.writeByte(if (can_reply) 1 else 0)
        parcel.writeParcelable(origin_image, flags)
        parcel.writeParcelable(thumb_image, flags)
        parcel.writeParcelable(user_info, flags)
        parcel.writeInt(post_comment_id)
    }

    /**
     * Returns 0 because nothing in the written stream carries a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * Static redirect consulted by every PatchProxy guard in this class's setters,
         * writeToParcel and getCommentType.
         */
        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmField
        val CREATOR: Parcelable.Creator<LiveReplyCommentInfo> = object : Parcelable.Creator<LiveReplyCommentInfo> {

            // Inside this object, this property shadows the companion's changeQuickRedirect, so
            // createFromParcel checks this one instead of the class-wide field.
            var changeQuickRedirect: ChangeQuickRedirect? = null

            override fun createFromParcel(parcel: Parcel): LiveReplyCommentInfo {
                return if (PatchProxy.isSupport(arrayOf<Any>(parcel), this, changeQuickRedirect, false, 774, arrayOf<Class<*>>(Parcel::class.java), Parcelable::class.java)) {
                    PatchProxy.accessDispatch(arrayOf<Any>(parcel), this, changeQuickRedirect, false, 774, arrayOf<Class<*>>(Parcel::class.java), Parcelable::class.java) as LiveReplyCommentInfo
                } else LiveReplyCommentInfo(parcel)

            }

            // Returns an array of nulls of the requested size for the Parcel machinery to fill.
            override fun newArray(size: Int): Array<LiveReplyCommentInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    enum class CommentType(val type: Int) {
        TEXT(0), IMAGE(1);

        companion object {
            @JvmField var
            changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    /**
     * Codes match the comment on the status field. status starts as SUCCESS, which is 1, and
     * unlike comment_type it has no converting getter in this class.
     */
    enum class CommentStatus(val status: Int) {
        IN_REVIEW(0), SUCCESS(1), FAILED(2);

        companion object {
            @JvmField var
            changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    fun getCommentType() : CommentType {
        val r = if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 773, arrayOf(), CommentType::class.java)) {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, 773, arrayOf(), CommentType::class.java) as CommentType
        } else {
            // Maps the raw comment_type back to the enum, and any unknown code falls back to TEXT.
            // For example, 1 gives IMAGE, while 0, 5 or -1 all give TEXT.
            when (comment_type) {
                CommentType.TEXT.type -> CommentType.TEXT
                CommentType.IMAGE.type -> CommentType.IMAGE
                else -> CommentType.TEXT
            }
        }
        return r
    }
}
