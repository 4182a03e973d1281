/*
 * Holds one page of Topic items as a Realm-stored object that can also be passed through a Parcel:
 * a next-page offset string, a has_more flag and a RealmList of Topic. Every property getter and
 * setter, and also writeToParcel and createFromParcel, first asks PatchProxy whether
 * changeQuickRedirect handles that call. If it does, the dispatched result is returned and the
 * backing field is not touched. Realm's generated proxy reaches the fields through the
 * realmGet/realmSet methods at the bottom, which go through those same properties and turn null
 * into empty defaults. The Parcel constructor and writeToParcel must keep the same field order.
 */
package com.ss.android.caijing.breadapi.response.topic

import android.os.Parcel
import android.os.Parcelable
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.com_ss_android_caijing_breadapi_response_topic_TopicInFeedDataRealmProxyInterface

/**
 * 关于话题流的响应类
 */
open class TopicInFeedData() : RealmObject(), com_ss_android_caijing_breadapi_response_topic_TopicInFeedDataRealmProxyInterface, Parcelable {

    //offset; 下一次请求页的offset
    var offset: String = ""
        get() {
            // When isSupport reports a handler for this getter, accessDispatch supplies the
            // returned String and the backing field is not read.
            if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 1410, arrayOf<Class<*>>(), String::class.java)) {
                return PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, 1410, arrayOf<Class<*>>(), String::class.java) as String
            }
            return field
        }
        set(value) {
            // A dispatched set returns early, so the field keeps its previous value.
            if (PatchProxy.isSupport(arrayOf(value), this, changeQuickRedirect, false, 1411, arrayOf(String::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf(value), this, changeQuickRedirect, false, 1411, arrayOf(String::class.java), Void.TYPE)
                return
            }
            field = value
        }

    /**
     * Defaults to true, unlike TopicListInFeedResponse and TopicListResponse, so a fresh instance
     * reports that another page exists.
     */
    var has_more: Boolean = true
        get() {
            if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 1412, arrayOf<Class<*>>(), java.lang.Boolean.TYPE)) {
                return PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, 1412, arrayOf<Class<*>>(), java.lang.Boolean.TYPE) as Boolean
            }
            return field
        }
        set(value) {
            // The Boolean goes into the argument array as a byte, 1 for true and 0 for false, in
            // the same form for both calls.
            if (PatchProxy.isSupport(arrayOf<Any>((if (value) 1 else 0).toByte()), this, changeQuickRedirect, false, 1413, arrayOf(java.lang.Boolean.TYPE), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any>((if (value) 1 else 0).toByte()), this, changeQuickRedirect, false, 1413, arrayOf(java.lang.Boolean.TYPE), Void.TYPE)
                return
            }
            field = value
        }

    /**
     * Starts as an empty RealmList so that readTypedList in the Parcel constructor has a list to
     * fill.
     */
    var forum_list: RealmList<Topic> = RealmList()
        get() {
            if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 1414, arrayOf<Class<*>>(), RealmList::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, 1414, arrayOf<Class<*>>(), RealmList::class.java) as RealmList<Topic>
            }
            return field
        }
        set(value) {
            if (PatchProxy.isSupport(arrayOf(value), this, changeQuickRedirect, false, 1415, arrayOf(RealmList::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf(value), this, changeQuickRedirect, false, 1415, arrayOf(RealmList::class.java), Void.TYPE)
                return
            }
            field = value
        }

    /**
     * Reads must mirror writeToParcel: offset first, then has_more as one byte, then forum_list.
     * offset is never written as null, so readString gives a non-null value here.
     */
    constructor(parcel: Parcel) : this() {
        offset = parcel.readString()
        // Any nonzero byte reads as true; writeToParcel writes only 1 or 0.
        has_more = parcel.readByte() != 0.toByte()
        // Fills the existing forum_list in place through Topic.CREATOR instead of assigning a new
        // list; the count that writeTypedList wrote decides how many items are read.
        parcel.readTypedList(forum_list, Topic.CREATOR)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (PatchProxy.isSupport(arrayOf(parcel, flags), this, changeQuickRedirect, false, 1416, arrayOf(Parcel::class.java, Integer.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(parcel, flags), this, changeQuickRedirect, false, 1416, arrayOf(Parcel::class.java, Integer.TYPE), Void.TYPE)
            return
        }
        parcel.writeString(offset)
        // The write order is offset, has_more, forum_list, and the Parcel constructor reads in
        // that same order; changing one side without the other misaligns every later field.
        parcel.writeByte(if (has_more) 1 else 0)
        parcel.writeTypedList(forum_list)
    }

    override fun describeContents(): Int {
        // No file descriptors are written, so no content flags are reported.
        return 0
    }

    companion object {
        @JvmField
        public var changeQuickRedirect: ChangeQuickRedirect? = null
        @JvmField
        val CREATOR = object : Parcelable.Creator<TopicInFeedData> {
            // This creator has its own changeQuickRedirect, separate from the companion's, and
            // createFromParcel passes the creator object as the dispatch target.
            var changeQuickRedirect: ChangeQuickRedirect? = null

            override fun createFromParcel(parcel: Parcel): TopicInFeedData? {
                if (PatchProxy.isSupport(arrayOf(parcel), this, changeQuickRedirect, false, 1417, arrayOf(Parcel::class.java), Parcelable::class.java)) {
                    return PatchProxy.accessDispatch(arrayOf(parcel), this, changeQuickRedirect, false, 1417, arrayOf(Parcel::class.java), Parcelable::class.java) as TopicInFeedData?
                }
                return TopicInFeedData(parcel)

            }

            override fun newArray(size: Int): Array<TopicInFeedData?> {
                // Only allocates the slots; the caller fills them.
                return arrayOfNulls(size)
            }
        }
    }

    // The realm accessors its generated proxy reads and writes through.
    override fun `realmGet$forum_list`(): RealmList<Topic>? = forum_list

    override fun `realmSet$forum_list`(value: RealmList<Topic>?) {
        // A null list from Realm becomes a new empty RealmList so forum_list stays non-null; the
        // assignment still goes through the property setter and its dispatch check.
        forum_list = value ?: RealmList<Topic>()
    }

    override fun `realmGet$has_more`(): Boolean = has_more

    override fun `realmSet$has_more`(value: Boolean) {
        has_more = value
    }

    override fun `realmGet$offset`(): String? = offset

    override fun `realmSet$offset`(value: String?) {
        // Null maps to the empty string, the same value the field starts with.
        offset = value ?: ""
    }
}
