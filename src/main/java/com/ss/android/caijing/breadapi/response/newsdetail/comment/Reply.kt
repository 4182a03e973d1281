/*
 * Models one reply to a comment and moves it through a Parcel. The Parcel constructor reads ids,
 * texts, counters, two flags, the reply-to ids and text, and three nested Parcelables in the
 * sequence writeToParcel writes them. Because a Parcel is untyped, reordering either side shifts
 * every later value. Three string setters run a PatchProxy check that can send the assignment to a
 * patch instead of setting the field.
 */
package com.ss.android.caijing.breadapi.response.newsdetail.comment

import android.os.Parcel
import android.os.Parcelable
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * 回复
 */

class Reply() : Parcelable {

    companion object {
        /**
         * Shared by every Reply and passed to PatchProxy by the guarded setters and by
         * writeToParcel.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmField
        val CREATOR: Parcelable.Creator<Reply> = object : Parcelable.Creator<Reply> {
            override fun createFromParcel(source: Parcel): Reply {
                return Reply(source)
            }

            override fun newArray(size: Int): Array<Reply?> {
                return arrayOfNulls(size)
            }
        }
    }

    var id: Long = 0
    var group_id: Long = 0
    var text: String = ""
        set(value) {
            if (PatchProxy.isSupport(arrayOf(value), this, changeQuickRedirect, false, 1032, arrayOf<Class<*>>(String::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf(value), this, changeQuickRedirect, false, 1032, arrayOf<Class<*>>(String::class.java), Void.TYPE)
                return
            }

            field = value
        }
    var display_create_time: String = ""
        set(value) {
            if (PatchProxy.isSupport(arrayOf(value), this, changeQuickRedirect, false, 1033, arrayOf<Class<*>>(String::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf(value), this, changeQuickRedirect, false, 1033, arrayOf<Class<*>>(String::class.java), Void.TYPE)
                return
            }

            field = value
        }
    var create_time: Int = 0
    var digg_count: Int = 0
    var user_digg: Boolean = false
    var is_self: Boolean = false

    /**
     * These default to 0 on a new Reply and travel as three consecutive longs.
     */
    var reply_to_comment_id: Long = 0
    var reply_to_user_id: Long = 0
    var reply_to_reply_id: Long = 0
    var reply_to_reply_text: String = ""
        set(value) {
            if (PatchProxy.isSupport(arrayOf(value), this, changeQuickRedirect, false, 1034, arrayOf<Class<*>>(String::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf(value), this, changeQuickRedirect, false, 1034, arrayOf<Class<*>>(String::class.java), Void.TYPE)
                return
            }

            field = value
        }

    /**
     * Both start as null. writeParcelable stores null as a marker and readParcelable returns null
     * for it, so a missing user info survives a round trip.
     */
    var user_info: CommentUserInfo? = null
    var reply_user_info: CommentUserInfo? = null
    /**
     * Defaults to an empty ContentRichSpan, but after a read from a Parcel it is null whenever
     * null was written.
     */
    var content_rich_span: ContentRichSpan? = ContentRichSpan()

    constructor(source: Parcel) : this() {
        id = source.readLong()
        group_id = source.readLong()
        text = source.readString()
        display_create_time = source.readString()
        create_time = source.readInt()
        digg_count = source.readInt()

        // A nonzero byte becomes true, so 1 gives true and 0 gives false.
        user_digg = source.readByte() != 0.toByte()
        is_self = source.readByte() != 0.toByte()

        reply_to_comment_id = source.readLong()
        reply_to_user_id = source.readLong()
        reply_to_reply_id = source.readLong()

        reply_to_reply_text = source.readString()
        // The class loader lets readParcelable resolve the class name stored before each object.
        user_info = source.readParcelable<CommentUserInfo>(CommentUserInfo::class.java.classLoader)
        reply_user_info = source.readParcelable<CommentUserInfo>(CommentUserInfo::class.java.classLoader)
        content_rich_span = source.readParcelable<ContentRichSpan>(ContentRichSpan::class.java.classLoader)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (PatchProxy.isSupport(arrayOf(dest, flags), this, changeQuickRedirect, false, 1035, arrayOf<Class<*>>(Parcel::class.java, Integer.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(dest, flags), this, changeQuickRedirect, false, 1035, arrayOf<Class<*>>(Parcel::class.java, Integer.TYPE), Void.TYPE)
            return
        }

        // Write order is two longs, two strings, two ints, two flags, three longs, a string, then
        // three Parcelables.
        dest.writeLong(id)
        dest.writeLong(group_id)
        dest.writeString(text)
        dest.writeString(display_create_time)
        dest.writeInt(create_time)
        dest.writeInt(digg_count)
        dest.writeInt((if (user_digg) 1 else 0))
        dest.writeInt((if (is_self) 1 else 0))
        dest.writeLong(reply_to_comment_id)
        dest.writeLong(reply_to_user_id)
        dest.writeLong(reply_to_reply_id)

        dest.writeString(reply_to_reply_text)
        dest.writeParcelable(user_info, 0)
        dest.writeParcelable(reply_user_info, 0)
        // The two user infos are written with flags 0, while the rich span receives the caller's
        // flags.
        dest.writeParcelable(content_rich_span, flags)
    }
}
