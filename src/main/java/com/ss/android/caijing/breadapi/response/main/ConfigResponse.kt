/*
 * A configuration record that Gson fills from JSON, Realm stores and Android passes between
 * components as a Parcelable. Every property getter and setter, and writeToParcel, first hands its
 * arguments to PatchProxy.isSupport together with the shared changeQuickRedirect and a number of
 * its own. If that check passes, accessDispatch produces the result and the backing field is
 * neither read nor written. Otherwise the plain field is used. Parcel data goes out through
 * writeToParcel and comes back through CREATOR and the Parcel constructor, and both must keep the
 * same field order.
 */
package com.ss.android.caijing.breadapi.response.main

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 ** 配置实体
 */
open class ConfigResponse() : RealmObject(), Parcelable {
    /**
     * changeQuickRedirect is one static slot shared by all ConfigResponse instances, so whatever
     * it holds affects every accessor of every object at once.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmField
        val CREATOR: Parcelable.Creator<ConfigResponse> = object : Parcelable.Creator<ConfigResponse> {
            // The return type is nullable, but this always builds a new object by running the
            // Parcel constructor on the source's current read position.
            override fun createFromParcel(source: Parcel): ConfigResponse? {
                return ConfigResponse(source)
            }

            // This only allocates the array. Each slot starts as null and is filled by the caller.
            override fun newArray(size: Int): Array<ConfigResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Reads must mirror writeToParcel exactly (id, type, switch, keyword, source, text, icon,
     * order, params); any reorder or added field shifts every later value. It calls this() first,
     * so fields not read here keep their initializer values.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readInt()
        type = parcel.readInt()
        switchX = parcel.readInt()
        keyword = parcel.readString()
        source = parcel.readString()
        text = parcel.readString()
        icon = parcel.readString()
        order = parcel.readInt()
        // ParamsBean's class loader is given so the nested Parcelable written last by
        // writeToParcel can be resolved back to its class.
        params = parcel.readParcelable(ParamsBean::class.java.classLoader)
    }

    /**
     * Realm treats id as the key of the stored object, so two records with the same id refer to
     * the same stored row rather than two rows.
     */
    @PrimaryKey
    var id: Int = 0
        get() {
            // Getter pattern: an empty argument array, this getter's own number (822) and the
            // expected return type go to isSupport. When it accepts, the boxed result of
            // accessDispatch is cast back to Int. Getter and setter of each property use
            // consecutive numbers, 822/823 up to 838/839, and writeToParcel uses 840.
            if (PatchProxy.isSupport(arrayOfNulls(0), this, changeQuickRedirect, false, 822, arrayOfNulls(0), Int::class.javaPrimitiveType)) {
                return (PatchProxy.accessDispatch(arrayOfNulls(0), this, changeQuickRedirect, false, 822, arrayOfNulls(0), Int::class.javaPrimitiveType) as Int)!!
            }
            return field
        }
        set(value: Int) {
            // Setter pattern: the new value is passed in a one-element array with its parameter
            // type. When dispatched, the assignment in the else branch is skipped, so the field
            // keeps its old value unless the dispatched code sets it.
            if (PatchProxy.isSupport(arrayOf(value), this, changeQuickRedirect, false, 823, arrayOf<Class<*>>(Int::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf(value), this, changeQuickRedirect, false, 823, arrayOf<Class<*>>(Int::class.java), Void.TYPE)
            } else
                field = value
        }

    var type: Int = 0
        get() {
            if (PatchProxy.isSupport(arrayOfNulls(0), this, changeQuickRedirect, false, 824, arrayOfNulls(0), Int::class.javaPrimitiveType)) {
                return (PatchProxy.accessDispatch(arrayOfNulls(0), this, changeQuickRedirect, false, 824, arrayOfNulls(0), Int::class.javaPrimitiveType) as Int)!!
            }
            return field
        }
        set(value) {
            if (PatchProxy.isSupport(arrayOf(value), this, changeQuickRedirect, false, 825, arrayOf<Class<*>>(Int::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf(value), this, changeQuickRedirect, false, 825, arrayOf<Class<*>>(Int::class.java), Void.TYPE)
            } else {
                field = value
            }
        }

    /**
     * Gson reads and writes this property under the JSON key "switch" rather than the Kotlin name
     * switchX.
     */
    @SerializedName("switch")
    var switchX: Int = 0
        get() {
            if (PatchProxy.isSupport(arrayOfNulls(0), this, changeQuickRedirect, false, 826, arrayOfNulls(0), Int::class.javaPrimitiveType)) {
                return (PatchProxy.accessDispatch(arrayOfNulls(0), this, changeQuickRedirect, false, 826, arrayOfNulls(0), Int::class.javaPrimitiveType) as Int)!!
            }
            return field
        }
        set(value) {
            if (PatchProxy.isSupport(arrayOf(value), this, changeQuickRedirect, false, 827, arrayOf<Class<*>>(Int::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf(value), this, changeQuickRedirect, false, 827, arrayOf<Class<*>>(Int::class.java), Void.TYPE)
            } else
                field = value
        }

    /**
     * String properties start as empty strings rather than null, so a record built with the
     * no-argument constructor has non-null text fields.
     */
    var keyword: String = ""
        get() {
            if (PatchProxy.isSupport(arrayOfNulls(0), this, changeQuickRedirect, false, 828, arrayOfNulls(0), String::class.java)) {
                return PatchProxy.accessDispatch(arrayOfNulls(0), this, changeQuickRedirect, false, 828, arrayOfNulls(0), String::class.java) as String
            }
            return field
        }
        set(value) {
            if (PatchProxy.isSupport(arrayOf(value), this, changeQuickRedirect, false, 829, arrayOf<Class<*>>(String::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf(value), this, changeQuickRedirect, false, 829, arrayOf<Class<*>>(String::class.java), Void.TYPE)
            } else
                field = value
        }

    var source: String = ""
        get() {
            if (PatchProxy.isSupport(arrayOfNulls(0), this, changeQuickRedirect, false, 830, arrayOfNulls(0), String::class.java)) {
                return PatchProxy.accessDispatch(arrayOfNulls(0), this, changeQuickRedirect, false, 830, arrayOfNulls(0), String::class.java) as String
            }
            return field
        }
        set(value) {
            if (PatchProxy.isSupport(arrayOf(value), this, changeQuickRedirect, false, 831, arrayOf<Class<*>>(String::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf(value), this, changeQuickRedirect, false, 831, arrayOf<Class<*>>(String::class.java), Void.TYPE)
            } else {
                field = value
            }
        }

    var text: String = ""
        get() {
            if (PatchProxy.isSupport(arrayOfNulls(0), this, changeQuickRedirect, false, 832, arrayOfNulls(0), String::class.java)) {
                return PatchProxy.accessDispatch(arrayOfNulls(0), this, changeQuickRedirect, false, 832, arrayOfNulls(0), String::class.java) as String
            }
            return field
        }
        set(value) {
            if (PatchProxy.isSupport(arrayOf(value), this, changeQuickRedirect, false, 833, arrayOf<Class<*>>(String::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf(value), this, changeQuickRedirect, false, 833, arrayOf<Class<*>>(String::class.java), Void.TYPE)
            } else
                field = value
        }

    var icon: String = ""
        get() {
            if (PatchProxy.isSupport(arrayOfNulls(0), this, changeQuickRedirect, false, 834, arrayOfNulls(0), String::class.java)) {
                return PatchProxy.accessDispatch(arrayOfNulls(0), this, changeQuickRedirect, false, 834, arrayOfNulls(0), String::class.java) as String
            }
            return field
        }
        set(value) {
            if (PatchProxy.isSupport(arrayOf(value), this, changeQuickRedirect, false, 835, arrayOf<Class<*>>(String::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf(value), this, changeQuickRedirect, false, 835, arrayOf<Class<*>>(String::class.java), Void.TYPE)
            } else {
                field = value
            }
        }

    var order: Int = 0
        get() {
            if (PatchProxy.isSupport(arrayOfNulls(0), this, changeQuickRedirect, false, 836, arrayOfNulls(0), Int::class.javaPrimitiveType)) {
                return (PatchProxy.accessDispatch(arrayOfNulls(0), this, changeQuickRedirect, false, 836, arrayOfNulls(0), Int::class.javaPrimitiveType) as Int)!!
            }
            return field
        }
        set(value) {
            if (PatchProxy.isSupport(arrayOf(value), this, changeQuickRedirect, false, 837, arrayOf<Class<*>>(Int::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf(value), this, changeQuickRedirect, false, 837, arrayOf<Class<*>>(Int::class.java), Void.TYPE)
            } else {
                field = value
            }
        }

    /**
     * Each instance gets its own fresh ParamsBean by default, so records never share one params
     * object unless one is assigned.
     */
    var params: ParamsBean = ParamsBean()
        get() {
        // Unlike the Int getters, the dispatched result here is cast directly to ParamsBean, with
        // no unboxing step.
        if (PatchProxy.isSupport(arrayOfNulls(0), this, changeQuickRedirect, false, 838, arrayOfNulls(0), ParamsBean::class.java)) {
            return PatchProxy.accessDispatch(arrayOfNulls(0), this, changeQuickRedirect, false, 838, arrayOfNulls(0), ParamsBean::class.java) as ParamsBean
        }
        return field
        }
        set(value) {
            if (PatchProxy.isSupport(arrayOf(value), this, changeQuickRedirect, false, 839, arrayOf<Class<*>>(ParamsBean::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf(value), this, changeQuickRedirect, false, 839, arrayOf<Class<*>>(ParamsBean::class.java), Void.TYPE)
            } else {
                field = value
            }
        }

    /**
     * Returning 0 declares that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeToParcel goes through the same check under number 840, with both parcel and flags
        // passed. When it is dispatched, none of the writes below happen.
        if (PatchProxy.isSupport(arrayOf(parcel, flags), this, changeQuickRedirect, false, 840, arrayOf<Class<*>>(Parcel::class.java, Int::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(parcel, flags), this, changeQuickRedirect, false, 840, arrayOf<Class<*>>(Parcel::class.java, Int::class.java), Void.TYPE)
        } else {
            // Ints and strings interleave: three ints, four strings, then order as an int, and
            // params last as a nested Parcelable.
            parcel.writeInt(id)
            parcel.writeInt(type)
            parcel.writeInt(switchX)
            parcel.writeString(keyword)
            parcel.writeString(source)
            parcel.writeString(text)
            parcel.writeString(icon)
            parcel.writeInt(order)
            // The incoming flags are passed on unchanged, so the nested ParamsBean is written
            // under the same conditions as this object.
            parcel.writeParcelable(params, flags)
        }
    }
}
