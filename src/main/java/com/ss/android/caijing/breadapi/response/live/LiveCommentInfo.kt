/*
 * Models one live-room comment, with its author, reply target and images, and moves it between
 * components as a Parcelable. CREATOR.readParcel calls the Parcel constructor, which must read
 * fields in exactly the order writeToParcel writes them. The nested reply, image and user objects
 * go through writeParcelable and come back through readParcelable. The String and object setters,
 * the parcel methods, commentType and updateCommentResult first ask PatchProxy.isSupport whether
 * to hand the call to accessDispatch, and run their own body only when it returns false.
 * updateCommentResult folds the result of a post back into this local comment.
 */
package com.ss.android.caijing.breadapi.response.live

import android.os.Parcel
import android.os.Parcelable
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.response.pgc.PgcMedia

class LiveCommentInfo() : Parcelable {
    /**
     * -1 means no id has been assigned yet. updateCommentResult overwrites it with the returned
     * comment_id after a successful post.
     */
    var comment_id: Long = -1
    var room_id: Long = -1
    var text: String = ""
        set(value) {
            if (PatchProxy.isSupport(arrayOf<Any?>(value), this, changeQuickRedirect, false, 730, arrayOf<Class<*>>(String::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any?>(value), this, changeQuickRedirect, false, 730, arrayOf<Class<*>>(String::class.java), Void.TYPE)
            } else {
                field = value
            }
        }
    /**
     * This is the raw wire value; callers wanting the enum should read commentType.
     */
    var comment_type: Int = CommentType.TEXT.type
    var is_reply: Boolean = false
    var reply_comment: LiveReplyCommentInfo = LiveReplyCommentInfo()
        set(value) {
            if (PatchProxy.isSupport(arrayOf<Any?>(value), this, changeQuickRedirect, false, 731, arrayOf<Class<*>>(LiveReplyCommentInfo::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any?>(value), this, changeQuickRedirect, false, 731, arrayOf<Class<*>>(LiveReplyCommentInfo::class.java), Void.TYPE)
            } else {
                field = value
            }
        }
    /**
     * Starts at SUCCESS.status, which is 1. updateCommentResult replaces it with whatever status
     * the post result carries.
     */
    var status: Int = CommentStatus.SUCCESS.status
    var digg_count: Int = 0
    var has_digg: Boolean = false
    var is_presenter: Boolean = false
    var is_self: Boolean = false
    var can_reply: Boolean = false
    var origin_image: LiveImageData = LiveImageData()
        set(value) {
            if (PatchProxy.isSupport(arrayOf<Any?>(value), this, changeQuickRedirect, false, 732, arrayOf<Class<*>>(LiveImageData::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any?>(value), this, changeQuickRedirect, false, 732, arrayOf<Class<*>>(LiveImageData::class.java), Void.TYPE)
            } else {
                field = value
            }
        }
    var thumb_image: LiveImageData = LiveImageData()
        set(value) {
            if (PatchProxy.isSupport(arrayOf<Any?>(value), this, changeQuickRedirect, false, 733, arrayOf<Class<*>>(LiveImageData::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any?>(value), this, changeQuickRedirect, false, 733, arrayOf<Class<*>>(LiveImageData::class.java), Void.TYPE)
            } else {
                field = value
            }
        }
    var user_info: PgcMedia = PgcMedia()
        set(value) {
            if (PatchProxy.isSupport(arrayOf<Any?>(value), this, changeQuickRedirect, false, 734, arrayOf<Class<*>>(PgcMedia::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any?>(value), this, changeQuickRedirect, false, 734, arrayOf<Class<*>>(PgcMedia::class.java), Void.TYPE)
            } else {
                field = value
            }
        }

    /**
     * Stays -1 until updateCommentResult stores the id passed to it on a successful post. Note it
     * is an Int, while comment_id is a Long.
     */
    var post_comment_id: Int = -1
    var publish_time: Long = 0

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        @JvmField
        val CREATOR: Parcelable.Creator<LiveCommentInfo> = object : Parcelable.Creator<LiveCommentInfo> {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null

            override fun createFromParcel(parcel: Parcel): LiveCommentInfo? {
                return readParcel(parcel)
            }

            override fun newArray(size: Int): Array<LiveCommentInfo?> {
                return createArray(size)
            }

            internal fun createArray(size: Int): Array<LiveCommentInfo?> {
                return arrayOfNulls(size)
            }

            internal fun readParcel(parcel: Parcel): LiveCommentInfo? {
                return if (PatchProxy.isSupport(arrayOf<Any?>(parcel), this, changeQuickRedirect, false, 738, arrayOf<Class<*>>(Parcel::class.java), Parcelable::class.java)) PatchProxy.accessDispatch(arrayOf<Any?>(parcel), this, changeQuickRedirect, false, 738, arrayOf<Class<*>>(Parcel::class.java), Parcelable::class.java) as LiveCommentInfo? else LiveCommentInfo(parcel)
            }
        }
    }

    /**
     * The comment_type field stores these ints. commentType maps back only TEXT and IMAGE.
     */
    enum class CommentType(val type: Int) {
        TEXT(0),
        IMAGE(1),
        REPLY(2)
    }


    /**
     * The status field stores these ints. updateCommentResult treats only SUCCESS as a completed
     * post.
     */
    enum class CommentStatus(val status: Int) {
        IN_REVIEW(0),
        SUCCESS(1),
        FAILED(2)
    }


    /**
     * For example, comment_type 1 gives IMAGE, while 2, which is REPLY.type, or any unknown number
     * falls through to TEXT.
     */
    val commentType: CommentType
        get() = if (PatchProxy.isSupport(arrayOf<Any?>(), this, changeQuickRedirect, false, 736, arrayOf<Class<*>>(), CommentType::class.java)) PatchProxy.accessDispatch(arrayOf<Any?>(), this, changeQuickRedirect, false, 736, arrayOf<Class<*>>(), CommentType::class.java) as CommentType else when (comment_type) {
            CommentType.TEXT.type -> CommentType.TEXT
            CommentType.IMAGE.type -> CommentType.IMAGE
            else -> CommentType.TEXT
        }

    /**
     * publish_time is read right after text rather than at the end, mirroring writeToParcel.
     * Moving a field in only one of the two methods shifts every later read.
     */
    constructor(parcel: Parcel) : this() {
        comment_id = parcel.readLong()
        room_id = parcel.readLong()
        text = parcel.readString()
        publish_time = parcel.readLong()
        comment_type = parcel.readInt()
        is_reply = parcel.readByte() != 0.toByte()
        // The nested objects take their class loader from the named class. Their positions must
        // match the writeParcelable calls in writeToParcel.
        reply_comment = parcel.readParcelable(LiveReplyCommentInfo.javaClass.classLoader)
        status = parcel.readInt()
        digg_count = parcel.readInt()
        has_digg = parcel.readByte() != 0.toByte()
        is_presenter = parcel.readByte() != 0.toByte()
        is_self = parcel.readByte() != 0.toByte()
        can_reply = parcel.readByte() != 0.toByte()
        origin_image = parcel.readParcelable(LiveImageData.javaClass.classLoader)
        thumb_image = parcel.readParcelable(LiveImageData.javaClass.classLoader)
        user_info = parcel.readParcelable(PgcMedia.javaClass.classLoader)
        post_comment_id = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // When a patch handles the call, nothing is written here and the method returns at once.
        if (PatchProxy.isSupport(arrayOf<Any?>(parcel, flags), this, changeQuickRedirect, false, 735, arrayOf<Class<*>>(Parcel::class.java, Int::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(parcel, flags), this, changeQuickRedirect, false, 735, arrayOf<Class<*>>(Parcel::class.java, Int::class.java), Void.TYPE)
            return
        }
        parcel.writeLong(comment_id)
        parcel.writeLong(room_id)
        parcel.writeString(text)
        parcel.writeLong(publish_time)
        parcel.writeInt(comment_type)
        parcel.writeByte(if (is_reply) 1 else 0)
        parcel.writeParcelable(reply_comment, flags)
        parcel.writeInt(status)
        parcel.writeInt(digg_count)
        parcel.writeByte(if (has_digg) 1 else 0)
        parcel.writeByte(if (is_presenter) 1 else 0)
        parcel.writeByte(if (is_self) 1 else 0)
        parcel.writeByte(if (can_reply) 1 else 0)
        parcel.writeParcelable(origin_image, flags)
        parcel.writeParcelable(thumb_image, flags)
        parcel.writeParcelable(user_info, flags)
        parcel.writeInt(post_comment_id)
    }

    override fun describeContents(): Int {
        return 0
    }

    fun updateCommentResult(liveCommentInfo: LivePostCommentResult, post_comment_id: Int) {
        if (PatchProxy.isSupport(arrayOf<Any>(liveCommentInfo, post_comment_id), this, changeQuickRedirect, false, 737, arrayOf<Class<*>>(LivePostCommentResult::class.java, Int::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(liveCommentInfo, post_comment_id), this, changeQuickRedirect, false, 737, arrayOf<Class<*>>(LivePostCommentResult::class.java, Int::class.java), Void.TYPE)
            return
        }
        // A result counts only when its status equals SUCCESS.status. With status 1, it copies
        // publish_time, status and comment_id and stores post_comment_id. With status 0 or 2, it
        // copies only status and leaves the ids and time untouched.
        val result = if (liveCommentInfo.status == CommentStatus.SUCCESS.status) liveCommentInfo else null
        result?.let {
            publish_time = it.publish_time
            status = it.status
            comment_id = it.comment_id
            // The this. qualifier is needed because the parameter shadows the property of the same
            // name.
            this.post_comment_id = post_comment_id
        } ?: let {
            // Failed or in-review results still update status, so a caller can show the outcome on
            // the pending comment.
            this.status = liveCommentInfo.status
        }
    }
}
