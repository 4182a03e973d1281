/*
 * A comment object that Android can write into a Parcel and rebuild from one. writeToParcel writes
 * the number and text fields, user_info, the reply_list and digg_users lists and content_rich_span
 * in a fixed order. The Parcel constructor reads them back in that same order, reached through
 * CREATOR. A Parcel stores no field names, so the two orders must match field by field, or every
 * later value is read from the wrong offset.
 */
package com.ss.android.caijing.breadapi.response.newsdetail.comment

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField

class Comment() : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Comment> =
                object : Parcelable.Creator<Comment> {
                    override fun createFromParcel(parcel: Parcel): Comment =
                            Comment(parcel)

                    override fun newArray(size: Int): Array<Comment?> =
                            arrayOfNulls(size)
                }
    }

    var id: Long = 0

    var group_id: Long = 0

    var text: String = ""
        set(s) {
            field = s
        }

    var display_create_time: String = ""
        set(s) {
            field = s
        }

    var create_time: Int = 0

    var digg_count: Int = 0

    var user_digg: Boolean = false

    var browse_count: Int = 0

    var reply_count: Int = 0

    var reply_list: ArrayList<Reply>? = ArrayList()

    var user_info: CommentUserInfo? = null

    var digg_users: ArrayList<CommentUserInfo>? = ArrayList()

    var is_self: Boolean = false

    var extra: String? = null

    var comment_source: Int = 0

    var content_rich_span: ContentRichSpan? = ContentRichSpan()

    /**
     * Delegating to this() runs every property initializer first, so each read below replaces a
     * default value.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readLong()
        group_id = parcel.readLong()
        text = parcel.readString()
        display_create_time = parcel.readString()
        create_time = parcel.readInt()
        digg_count = parcel.readInt()
        user_digg = parcel.readByte() != 0.toByte()
        browse_count = parcel.readInt()
        reply_count = parcel.readInt()
        // readParcelable first reads the class name or null marker that writeParcelable wrote, so
        // a user_info that was null comes back null.
        user_info = parcel.readParcelable(CommentUserInfo::class.java.classLoader)
        // createTypedArrayList reads a count first and returns null when that count is -1, so the
        // -1 written for a null list keeps null and empty apart.
        reply_list = parcel.createTypedArrayList(Reply.CREATOR)
        digg_users = parcel.createTypedArrayList(CommentUserInfo.CREATOR)
        is_self = parcel.readByte() != 0.toByte()
        comment_source = parcel.readInt()
        content_rich_span = parcel.readParcelable(ContentRichSpan::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeLong(group_id)
        parcel.writeString(text)
        parcel.writeString(display_create_time)
        parcel.writeInt(create_time)
        parcel.writeInt(digg_count)
        parcel.writeInt(if (user_digg) 1 else 0)
        parcel.writeInt(browse_count)
        parcel.writeInt(reply_count)
        // writeParcelable puts the class name, or a null marker, ahead of the object, which is
        // what lets the constructor restore a missing user_info as null.
        parcel.writeParcelable(user_info, 0)
        if (reply_list != null) {
            parcel.writeTypedList(reply_list)
        } else parcel.writeInt(-1)
        if (digg_users != null) {
            parcel.writeTypedList(digg_users)
        } else parcel.writeInt(-1)
        parcel.writeInt(if (is_self) 1 else 0)
        parcel.writeInt(comment_source)
        // The nested span is written last, so it is also read last in the constructor.
        parcel.writeParcelable(content_rich_span, flags)

    }

    override fun describeContents(): Int {
        return 0
    }
}
