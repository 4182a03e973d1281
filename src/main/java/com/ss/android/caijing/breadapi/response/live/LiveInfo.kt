/*
 * Holds one live room's data and copies it through an Android Parcel. writeToParcel writes the
 * fields in a fixed order, and the Parcel constructor, reached through CREATOR.createFromParcel,
 * reads them back in that same order. Booleans travel as single bytes, and the nested PgcMedia and
 * Article go through writeParcelable and readParcelable. Several setters, writeToParcel and
 * createFromParcel first ask Robust's PatchProxy whether the call is redirected, and run their own
 * body only when it is not.
 */
package com.ss.android.caijing.breadapi.response.live

import android.os.Parcel
import android.os.Parcelable
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.response.feeds.Article
import com.ss.android.caijing.breadapi.response.pgc.PgcMedia

class LiveInfo() : Parcelable {
    var room_id: Long = -1 //房间id

    var group_id : Long = -1 //房间group_id

    var title : String = "" //标题

    set(value) {
        // When PatchProxy.isSupport reports a redirect for this setter, the new title goes to
        // accessDispatch and the backing field keeps its old value; otherwise the title is stored
        // as usual. The description, thumb_image, format_live_time, user_info and live_card
        // setters follow the same pattern.
        if (PatchProxy.isSupport(arrayOf(value), this, changeQuickRedirect, false, 750, arrayOf(String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(value), this, changeQuickRedirect, false, 750, arrayOf(String::class.java), Void.TYPE)
        } else {
            field = value
        }
    }

    var description: String = ""//描述

    set(value) {
        if (PatchProxy.isSupport(arrayOf(value), this, changeQuickRedirect, false, 751, arrayOf(String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(value), this, changeQuickRedirect, false, 751, arrayOf(String::class.java), Void.TYPE)
        } else {
            field = value
        }
    }

    var status = 0 //直播状态

    var collect_count = 0 //收藏计数

    var is_collect = false //是否已收藏

    var digg_count = 0  //点赞计数

    var has_digg = false //是否已点赞

    var thumb_image : String = "" //直播封面

    set(value) {
        if (PatchProxy.isSupport(arrayOf(value), this, changeQuickRedirect, false, 752, arrayOf(String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(value), this, changeQuickRedirect, false, 752, arrayOf(String::class.java), Void.TYPE)
        } else {
            field = value
        }
    }

    var start_time : Long = 0 //直播开始时间

    var end_time : Long = 0 //直播结束时间

    var format_live_time : String = "" //直播时间段

    set(value) {
        if (PatchProxy.isSupport(arrayOf(value), this, changeQuickRedirect, false, 753, arrayOf(String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(value), this, changeQuickRedirect, false, 753, arrayOf(String::class.java), Void.TYPE)
        } else {
            field = value
        }
    }

    var user_info : PgcMedia = PgcMedia()//用户信息

    set(value) {
        if (PatchProxy.isSupport(arrayOf(value), this, changeQuickRedirect, false, 754, arrayOf<Class<*>>(PgcMedia::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(value), this, changeQuickRedirect, false, 754, arrayOf<Class<*>>(PgcMedia::class.java), Void.TYPE)
        } else {
            field = value
        }
    }

    var live_card : Article = Article()

    set(value) {
        if (PatchProxy.isSupport(arrayOf(value), this, changeQuickRedirect, false, 755, arrayOf<Class<*>>(Article::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(value), this, changeQuickRedirect, false, 755, arrayOf<Class<*>>(Article::class.java), Void.TYPE)
        } else {
            field = value
        }
    }

    companion object {
        /**
         * This field is shared by every instance and stays null unless it is set from outside; the
         * setters and writeToParcel pass it to PatchProxy. The CREATOR object declares its own
         * field of the same name, which shadows this one inside createFromParcel.
         */
        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
        @JvmField val CREATOR: Parcelable.Creator<LiveInfo> = object : Parcelable.Creator<LiveInfo> {
            var changeQuickRedirect: ChangeQuickRedirect? = null

            override fun createFromParcel(source: Parcel): LiveInfo? {
                // When a redirect applies, this returns the redirected result cast to LiveInfo?;
                // otherwise it builds the object through the Parcel constructor.
                return if (PatchProxy.isSupport(arrayOf<Any>(source), this, changeQuickRedirect, false, 757, arrayOf<Class<*>>(Parcel::class.java), Parcelable::class.java)) {
                    PatchProxy.accessDispatch(arrayOf<Any>(source), this, changeQuickRedirect, false, 757, arrayOf<Class<*>>(Parcel::class.java), Parcelable::class.java) as LiveInfo?
                } else LiveInfo(source)
            }

            override fun newArray(size: Int): Array<LiveInfo?> {
                return arrayOfNulls(size)
            }

        }
    }

    /**
     * Fields are read in exactly the order writeToParcel wrote them, so a change to one side must
     * be mirrored in the other, or every later field is read from the wrong position. The
     * assignments here go through the custom setters, so a redirect also applies while
     * unparceling.
     */
    constructor(parcel: Parcel) : this() {
        room_id = parcel.readLong()
        group_id = parcel.readLong()
        title = parcel.readString()
        description = parcel.readString()
        status = parcel.readInt()
        collect_count = parcel.readInt()
        // A byte of 1, written for true, reads back as true, and any nonzero byte counts as true.
        is_collect = parcel.readByte() != 0.toByte()
        digg_count = parcel.readInt()
        has_digg = parcel.readByte() != 0.toByte()
        thumb_image = parcel.readString()
        start_time = parcel.readLong()
        end_time = parcel.readLong()
        format_live_time = parcel.readString()
        // Nested objects are rebuilt with readParcelable, which needs a class loader able to load
        // the class name that writeParcelable stored.
        user_info = parcel.readParcelable(PgcMedia.Companion::class.java.getClassLoader())
        live_card = parcel.readParcelable(Article::class.java.getClassLoader())
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (PatchProxy.isSupport(arrayOf<Any?>(parcel, flags), this, changeQuickRedirect, false, 756, arrayOf<Class<*>>(Parcel::class.java, Int::class.javaPrimitiveType!!), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(parcel, flags), this, changeQuickRedirect, false, 756, arrayOf<Class<*>>(Parcel::class.java, Int::class.javaPrimitiveType!!), Void.TYPE)
            // Returning here stops the fields from also being written after the redirected call.
            return
        }
        parcel.run {
            writeLong(room_id)
            writeLong(group_id)
            writeString(title)
            writeString(description)
            writeInt(status)
            writeInt(collect_count)
            writeByte((if (is_collect) 1 else 0).toByte())
            writeInt(digg_count)
            writeByte((if (has_digg) 1 else 0).toByte())
            writeString(thumb_image)
            writeLong(start_time)
            writeLong(end_time)
            writeString(format_live_time)
            // flags is forwarded, so the nested PgcMedia and Article are written with the same
            // flags as this object.
            writeParcelable(user_info, flags)
            writeParcelable(live_card, flags)
        }
    }

}
