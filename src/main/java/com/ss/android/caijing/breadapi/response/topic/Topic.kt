/*
 * Holds one topic's data so it can be stored through Realm, keyed by forum_id, and passed between
 * Android components as a Parcelable. writeToParcel puts the nine fields into a Parcel, and
 * CREATOR rebuilds a Topic from it through the Parcel constructor, so both sides must keep the
 * same fields in the same order. Every accessor and writeToParcel first calls PatchProxy.isSupport
 * with the shared changeQuickRedirect. When that returns true, they use the result of
 * PatchProxy.accessDispatch instead of reading or writing the field.
 */
package com.ss.android.caijing.breadapi.response.topic

import android.os.Parcel
import android.os.Parcelable

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class Topic : RealmObject, Parcelable {

    /**
     * Realm primary key, so each stored Topic needs a distinct forum_id; the default 0 counts as a
     * key value like any other.
     */
    @PrimaryKey
    @JvmField var forum_id: Long = 0

    @JvmField var forum_name: String = ""

    private var description: String = ""

    @JvmField var avatar_url: String = ""

    private var banner_url: String = ""

    @JvmField var read_count: Long = 0

    /**
     * Declared here but written to and read from the Parcel last, after type.
     */
    private var show_type: Int = 0

    @JvmField var talk_count: Long = 0

    @JvmField var type: String = ""

    /**
     * No-argument constructor for Realm to create instances; all fields keep their defaults of 0
     * or an empty string.
     */
    constructor() {}

    /**
     * Reads in exactly the order writeToParcel writes: forum_id, forum_name, description,
     * avatar_url, banner_url, read_count, talk_count, type, show_type. Parcel values carry no
     * names, so reordering one side alone shifts every later value, e.g. talk_count would receive
     * read_count's number.
     */
    constructor(parcel: Parcel) {
        forum_id = parcel.readLong()
        forum_name = parcel.readString()
        description = parcel.readString()
        avatar_url = parcel.readString()
        banner_url = parcel.readString()
        read_count = parcel.readLong()
        talk_count = parcel.readLong()
        type = parcel.readString()
        show_type = parcel.readInt()
    }


    /**
     * Getter pattern shared by all the getters. The argument list, parameter types, return type
     * and an integer constant unique to this method go to PatchProxy.isSupport. If it returns
     * true, the accessDispatch result is cast to Long and returned; otherwise the field's value
     * is.
     */
    fun getForum_id(): Long = if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 1388, arrayOf<Class<*>>(), Long::class.java)) PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, 1388, arrayOf<Class<*>>(), Long::class.java) as Long else forum_id

    /**
     * Setter pattern shared by all the setters: when the dispatch branch is taken, the assignment
     * below does not run, so this method leaves forum_id unchanged.
     */
    fun setForum_id(t: Long) {
        if (PatchProxy.isSupport(arrayOf<Any>(t), this, changeQuickRedirect, false, 1389, arrayOf<Class<*>>(Long::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(t), this, changeQuickRedirect, false, 1389, arrayOf<Class<*>>(Long::class.java), Void.TYPE)
        } else {
            forum_id = t
        }
    }

    fun getForum_name(): String = if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 1390, arrayOf<Class<*>>(), String::class.java)) PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, 1390, arrayOf<Class<*>>(), String::class.java) as String else forum_name

    fun setForum_name(t: String) {
        if (PatchProxy.isSupport(arrayOf<Any>(t), this, changeQuickRedirect, false, 1391, arrayOf<Class<*>>(String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(t), this, changeQuickRedirect, false, 1391, arrayOf<Class<*>>(String::class.java), Void.TYPE)
        } else {
            forum_name = t
        }
    }

    fun getDescription(): String = if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 1392, arrayOf<Class<*>>(), String::class.java)) PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, 1392, arrayOf<Class<*>>(), String::class.java) as String else description

    fun setDescription(t: String) {
        if (PatchProxy.isSupport(arrayOf<Any>(t), this, changeQuickRedirect, false, 1393, arrayOf<Class<*>>(String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(t), this, changeQuickRedirect, false, 1393, arrayOf<Class<*>>(String::class.java), Void.TYPE)
        } else {
            description = t
        }
    }

    fun getAvatar_url(): String = if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 1394, arrayOf<Class<*>>(), String::class.java)) PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, 1394, arrayOf<Class<*>>(), String::class.java) as String else avatar_url

    fun setAvatar_url(t: String) {
        if (PatchProxy.isSupport(arrayOf<Any>(t), this, changeQuickRedirect, false, 1395, arrayOf<Class<*>>(String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(t), this, changeQuickRedirect, false, 1395, arrayOf<Class<*>>(String::class.java), Void.TYPE)
        } else {
            avatar_url = t
        }
    }

    fun getBanner_url(): String = if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 1396, arrayOf<Class<*>>(), String::class.java)) PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, 1396, arrayOf<Class<*>>(), String::class.java) as String else banner_url

    fun setBanner_url(t: String) {
        if (PatchProxy.isSupport(arrayOf<Any>(t), this, changeQuickRedirect, false, 1397, arrayOf<Class<*>>(String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(t), this, changeQuickRedirect, false, 1397, arrayOf<Class<*>>(String::class.java), Void.TYPE)
        } else {
            banner_url = t
        }
    }

    /**
     * Read and talk counts are Long here, while TopicDetailResponse holds them as Int.
     */
    fun getRead_count(): Long = if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 1398, arrayOf<Class<*>>(), Long::class.java)) PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, 1398, arrayOf<Class<*>>(), Long::class.java) as Long else read_count

    fun setRead_count(t: Long) {
        if (PatchProxy.isSupport(arrayOf<Any>(t), this, changeQuickRedirect, false, 1399, arrayOf<Class<*>>(Long::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(t), this, changeQuickRedirect, false, 1399, arrayOf<Class<*>>(Long::class.java), Void.TYPE)
        } else {
            read_count = t
        }
    }

    fun getTalk_count(): Long = if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 1400, arrayOf<Class<*>>(), Long::class.java)) PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, 1400, arrayOf<Class<*>>(), Long::class.java) as Long else talk_count

    fun setTalk_count(t: Long) {
        if (PatchProxy.isSupport(arrayOf<Any>(t), this, changeQuickRedirect, false, 1401, arrayOf<Class<*>>(Long::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(t), this, changeQuickRedirect, false, 1401, arrayOf<Class<*>>(Long::class.java), Void.TYPE)
        } else {
            talk_count = t
        }
    }

    fun getType(): String = if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 1402, arrayOf<Class<*>>(), String::class.java)) PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, 1402, arrayOf<Class<*>>(), String::class.java) as String else type

    fun setType(t: String) {
        if (PatchProxy.isSupport(arrayOf<Any>(t), this, changeQuickRedirect, false, 1403, arrayOf<Class<*>>(String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(t), this, changeQuickRedirect, false, 1403, arrayOf<Class<*>>(String::class.java), Void.TYPE)
        } else {
            type = t
        }
    }

    /**
     * Returns an Int, the only accessor of a primitive other than Long.
     */
    fun getShow_type(): Int = if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 1404, arrayOf<Class<*>>(), Int::class.java)) PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, 1404, arrayOf<Class<*>>(), Int::class.java) as Int else show_type

    fun setShow_type(t: Int) {
        if (PatchProxy.isSupport(arrayOf<Any>(t), this, changeQuickRedirect, false, 1405, arrayOf<Class<*>>(Int::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(t), this, changeQuickRedirect, false, 1405, arrayOf<Class<*>>(Int::class.java), Void.TYPE)
        } else {
            show_type = t
        }
    }

    /**
     * flags only reaches the dispatch call; the default branch writes the same way whatever its
     * value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (PatchProxy.isSupport(arrayOf<Any>(dest, flags), this, changeQuickRedirect, false, 1406, arrayOf<Class<*>>(Parcel::class.java, Int::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(dest, flags), this, changeQuickRedirect, false, 1406, arrayOf<Class<*>>(Parcel::class.java, Int::class.java), Void.TYPE)
        } else {
            // Must stay in step with the Parcel constructor: a Long, four Strings, two Longs, a
            // String, then an Int.
            dest.writeLong(forum_id)
            dest.writeString(forum_name)
            dest.writeString(description)
            dest.writeString(avatar_url)
            dest.writeString(banner_url)
            dest.writeLong(read_count)
            dest.writeLong(talk_count)
            dest.writeString(type)
            // Last value written, matching the constructor's final readInt.
            dest.writeInt(show_type)
        }
    }

    /**
     * 0 declares that the parceled data holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Topic> = object : Parcelable.Creator<Parcelable> {
            // Separate from the class-level changeQuickRedirect; createFromParcel checks only this
            // field.
            var quickRedirect: ChangeQuickRedirect? = null
            override fun createFromParcel(parcel: Parcel): Parcelable? {
                return if (PatchProxy.isSupport(arrayOf<Any>(parcel), this, quickRedirect, false, 1407, arrayOf<Class<*>>(Parcel::class.java), Parcelable::class.java)) {
                    PatchProxy.accessDispatch(arrayOf<Any>(parcel), this, quickRedirect, false, 1407, arrayOf<Class<*>>(Parcel::class.java), Parcelable::class.java) as Parcelable
                } else {
                    // Default path: a new, unmanaged Topic filled by the Parcel constructor.
                    Topic(parcel)
                }
            }

            // Every slot is null; the array only reserves room for size Topic references.
            override fun newArray(size: Int): Array<Parcelable?> {
                return arrayOfNulls<Topic>(size) as Array<Parcelable?>
            }
        } as Parcelable.Creator<Topic>

        /**
         * Shared by all instances and passed to every accessor and to writeToParcel, so a value
         * set here affects every Topic at once.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
