/*
 * Holds one related-news entry as mutable fields and lets Android pass it between components
 * through a Parcel. writeToParcel writes the fields in a fixed order. The Parcel constructor,
 * reached through CREATOR.createFromParcel and readFromParcel, reads them back in that same order.
 * Most setters and both parcel paths first ask the Robust PatchProxy whether a patch is installed;
 * if one is, the patch runs and the original body is skipped. The hook is the companion's
 * changeQuickRedirect, shared by all instances, except in readFromParcel, which checks the creator
 * object's own field.
 */
package com.ss.android.caijing.breadapi.response.newsdetail

import android.os.Parcel
import android.os.Parcelable
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class RelationNews() : Parcelable {
    /**
     * Each instrumented setter follows one pattern. If PatchProxy.isSupport reports a patch for
     * this call, accessDispatch runs it with the new value and the setter returns early, so the
     * backing field is stored only when no patch is active.
     */
    var log_pb: String = ""
        set(value) {
            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, 941, arrayOf<Class<*>>(String::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, 941, arrayOf<Class<*>>(String::class.java), Void.TYPE)
                return
            }
            field = value
        }
    var mark: String = ""
        set(value) {
            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, 942, arrayOf<Class<*>>(String::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, 942, arrayOf<Class<*>>(String::class.java), Void.TYPE)
                return
            }
            field = value
        }
    var offline_url = ""
        set(value) {
            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, 943, arrayOf<Class<*>>(String::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, 943, arrayOf<Class<*>>(String::class.java), Void.TYPE)
                return
            }
            field = value
        }
    var publish_time = ""
        set(value) {
            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, 944, arrayOf<Class<*>>(String::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, 944, arrayOf<Class<*>>(String::class.java), Void.TYPE)
                return
            }
            field = value
        }
    /**
     * score, group_id and item_id keep plain default accessors, so assigning them never goes
     * through PatchProxy.
     */
    var score: Double = 0.0
    var source: String = ""
        set(value) {
            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, 945, arrayOf<Class<*>>(String::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, 945, arrayOf<Class<*>>(String::class.java), Void.TYPE)
                return
            }
            field = value
        }
    var strategy: String = ""
        set(value) {
            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, 946, arrayOf<Class<*>>(String::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, 946, arrayOf<Class<*>>(String::class.java), Void.TYPE)
                return
            }
            field = value
        }
    var title: String = ""
        set(value) {
            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, 947, arrayOf<Class<*>>(String::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, 947, arrayOf<Class<*>>(String::class.java), Void.TYPE)
                return
            }
            field = value
        }
    var url: String = ""
        set(value) {
            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, 948, arrayOf<Class<*>>(String::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, 948, arrayOf<Class<*>>(String::class.java), Void.TYPE)
                return
            }
            field = value
        }
    var group_id: Long = 0
    var item_id: Long = 0

    /**
     * Rebuilds an instance from a Parcel written by writeToParcel. Parcel values carry no field
     * names, so reads must follow the exact write order: two longs, four strings, a double, then
     * four strings. Any mismatch shifts every later value. The string assignments go through the
     * custom setters, so an active patch also intercepts unparceling.
     */
    constructor(parcel: Parcel) : this() {
        group_id = parcel.readLong()
        item_id = parcel.readLong()
        log_pb = parcel.readString()
        mark = parcel.readString()
        offline_url = parcel.readString()
        publish_time = parcel.readString()
        score = parcel.readDouble()
        source = parcel.readString()
        strategy = parcel.readString()
        title = parcel.readString()
        url = parcel.readString()
    }

    /**
     * If a patch handles this call, the original body writes nothing, so the patch itself must
     * produce data the Parcel constructor can read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (PatchProxy.isSupport(arrayOf<Any>(parcel, flags), this, changeQuickRedirect, false, 949, arrayOf<Class<*>>(Parcel::class.java, Int::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(parcel, flags), this, changeQuickRedirect, false, 949, arrayOf<Class<*>>(Parcel::class.java, Int::class.java), Void.TYPE)
            return
        }

        parcel.writeLong(group_id)
        parcel.writeLong(item_id)

        parcel.writeString(log_pb)
        parcel.writeString(mark)
        parcel.writeString(offline_url)
        parcel.writeString(publish_time)

        // score sits between publish_time and source, and the constructor reads it at that same
        // position.
        parcel.writeDouble(score)

        parcel.writeString(source)
        parcel.writeString(strategy)
        parcel.writeString(title)
        parcel.writeString(url)
    }

    /**
     * Returning 0 signals that the parceled contents hold no special objects such as file
     * descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        // Robust hot-patch redirect for this class's instrumented methods
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmField
        val CREATOR: Parcelable.Creator<RelationNews> = object : Parcelable.Creator<RelationNews> {
            // This field shadows the companion's changeQuickRedirect inside the creator, so
            // readFromParcel checks only this one.
            var changeQuickRedirect: ChangeQuickRedirect? = null

            override fun createFromParcel(parcel: Parcel): RelationNews? {
                return readFromParcel(parcel)
            }

            // Returns a null-filled array of the requested size for the framework to fill.
            override fun newArray(size: Int): Array<RelationNews?> {
                return arrayOfNulls(size)
            }

            // Returns the patch's result when a patch is installed, and otherwise a new instance
            // built by the Parcel constructor. The cast to RelationNews? admits a null from the
            // patched path.
            private fun readFromParcel(parcel: Parcel): RelationNews? {
                return if (PatchProxy.isSupport(arrayOf<Any>(parcel), this, changeQuickRedirect, false, 950, arrayOf<Class<*>>(Parcel::class.java), Parcelable::class.java)) {
                    PatchProxy.accessDispatch(arrayOf<Any>(parcel), this, changeQuickRedirect, false, 950, arrayOf<Class<*>>(Parcel::class.java), Parcelable::class.java) as RelationNews?
                } else RelationNews(parcel)
            }
        }
    }

}
