/*
 * Holds a seven-field record (icon URL, name, route, subscript, order, description, show flag)
 * that Realm can store and Android can pass between components as a Parcelable. Every property
 * accessor, and the parcel read and write, first asks Robust's PatchProxy whether a patch
 * installed in changeQuickRedirect handles that call. If one does, the patch's result is used;
 * otherwise the backing field is read or written. writeToParcel and ParcelCreator.createFromParcel
 * must agree on field order. Realm's generated proxy goes through the realmGet$/realmSet$ methods,
 * which route through the same properties.
 */
package com.ss.android.caijing.breadapi.response.home

import android.os.Parcel
import android.os.Parcelable
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import io.realm.RealmObject
import io.realm.com_ss_android_caijing_breadapi_response_home_IconCardResponseRealmProxyInterface

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor,
 * which Realm needs to create instances. The parameters only seed the backing fields of the
 * properties below.
 */
open class IconCardResponse(icon_url: String = "",
                             name: String = "",
                             route: String = "",
                             subscript: String? = "",
                             order: Int = 0,
                             description: String? = "",
                             is_show: Int = 0) : RealmObject(), com_ss_android_caijing_breadapi_response_home_IconCardResponseRealmProxyInterface, Parcelable {

    /**
     * Every accessor in this class follows one pattern: ask PatchProxy whether a patch overrides
     * it, and if so return or apply the patch's result instead of touching the backing field. Each
     * passes its own literal number, distinct from every other one in these files, plus its
     * argument and return types.
     */
    var icon_url: String = icon_url
        get() {
            // Both changeQuickRedirect fields start as null; until something assigns them, this
            // getter falls through to the field.
            if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 694, arrayOf<Class<*>>(), String::class.java)) {
                return PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, 694, arrayOf<Class<*>>(), String::class.java) as String
            }
            return field
        }
        set(value) {
            // A patched setter returns early, so the field keeps its old value unless the patch
            // writes it itself.
            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, 695, arrayOf<Class<*>>(String::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, 695, arrayOf<Class<*>>(String::class.java), Void.TYPE)
                return
            }
            field = value
        }

    var name: String = name
        get() {
            if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 696, arrayOf<Class<*>>(), String::class.java)) {
                return PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, 696, arrayOf<Class<*>>(), String::class.java) as String
            }
            return field
        }
        set(value) {
            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, 697, arrayOf<Class<*>>(String::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, 697, arrayOf<Class<*>>(String::class.java), Void.TYPE)
                return
            }
            field = value
        }

    var route: String = route
        get() {
            if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 698, arrayOf<Class<*>>(), String::class.java)) {
                return PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, 698, arrayOf<Class<*>>(), String::class.java) as String
            }
            return field
        }
        set(value) {
            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, 699, arrayOf<Class<*>>(String::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, 699, arrayOf<Class<*>>(String::class.java), Void.TYPE)
                return
            }
            field = value
        }

    /**
     * subscript and description are the only nullable strings. Their getters cast the patch result
     * to String?, and their setters box the argument in arrayOf<Any?> so that null can be handed
     * to the patch.
     */
    var subscript: String? = subscript
        get() {
            if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 700, arrayOf<Class<*>>(), String::class.java)) {
                return PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, 700, arrayOf<Class<*>>(), String::class.java) as String?
            }
            return field
        }
        set(value) {
            if (PatchProxy.isSupport(arrayOf<Any?>(value), this, changeQuickRedirect, false, 701, arrayOf<Class<*>>(String::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any?>(value), this, changeQuickRedirect, false, 701, arrayOf<Class<*>>(String::class.java), Void.TYPE)
                return
            }
            field = value
        }

    var order: Int = order
        get() {
            if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 702, arrayOf<Class<*>>(), Int::class.java)) {
                // A patch for this getter must return a non-null Int, since casting null with as
                // Int throws.
                return PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, 702, arrayOf<Class<*>>(), Int::class.java) as Int
            }
            return field
        }
        set(value) {
            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, 703, arrayOf<Class<*>>(Int::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, 703, arrayOf<Class<*>>(Int::class.java), Void.TYPE)
                return
            }
            field = value
        }

    var description: String? = description
        get() {
            if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 704, arrayOf<Class<*>>(), String::class.java)) {
                return PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, 704, arrayOf<Class<*>>(), String::class.java) as String?
            }
            return field
        }
        set(value) {
            if (PatchProxy.isSupport(arrayOf<Any?>(value), this, changeQuickRedirect, false, 705, arrayOf<Class<*>>(String::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any?>(value), this, changeQuickRedirect, false, 705, arrayOf<Class<*>>(String::class.java), Void.TYPE)
                return
            }
            field = value
        }

    var is_show: Int = is_show
        get() {
            if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 706, arrayOf<Class<*>>(), Int::class.java)) {
                return PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, 706, arrayOf<Class<*>>(), Int::class.java) as Int
            }
            return field
        }
        set(value) {
            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, 707, arrayOf<Class<*>>(Int::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, 707, arrayOf<Class<*>>(Int::class.java), Void.TYPE)
                return
            }
            field = value
        }

    /**
     * Zero means the parcel holds no file descriptors or other special objects.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the seven fields in a fixed order that createFromParcel reads back position by
     * position. Adding, removing or reordering a write needs the same change there, or later
     * values land in the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (PatchProxy.isSupport(arrayOf<Any>(parcel, flags), this, changeQuickRedirect, false, 708, arrayOf<Class<*>>(Parcel::class.java, Int::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(parcel, flags), this, changeQuickRedirect, false, 708, arrayOf<Class<*>>(Parcel::class.java, Int::class.java), Void.TYPE)
            return
        }

        parcel.writeString(icon_url)
        parcel.writeString(name)
        parcel.writeString(route)
        // writeString accepts null, so a null subscript or description round-trips as null.
        parcel.writeString(subscript)
        parcel.writeInt(order)
        parcel.writeString(description)
        parcel.writeInt(is_show)
    }

    /**
     * Nested, not inner, so it has no outer instance. Its own companion's changeQuickRedirect
     * shadows the outer one, and createFromParcel dispatches through that.
     */
    class ParcelCreator : Parcelable.Creator<IconCardResponse> {

        override fun createFromParcel(parcel: Parcel): IconCardResponse {
            if (PatchProxy.isSupport(arrayOf<Any>(parcel), this, changeQuickRedirect, false, 709, arrayOf<Class<*>>(Parcel::class.java), Any::class.java)) {
                return PatchProxy.accessDispatch(arrayOf<Any>(parcel), this, changeQuickRedirect, false, 709, arrayOf<Class<*>>(Parcel::class.java), Any::class.java) as IconCardResponse
            }

            // Arguments are evaluated left to right, which lines the reads up with writeToParcel:
            // icon_url, name, route, subscript, order, description, is_show.
            return IconCardResponse(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readString(), parcel.readInt())
        }

        /**
         * Gives Parcel an array of nulls of the requested size to fill.
         */
        override fun newArray(size: Int): Array<IconCardResponse?> {
            return arrayOfNulls(size)
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IconCardResponse> = ParcelCreator()
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null;
    }

    // The realm accessors its generated proxy reads and writes through.
    override fun `realmGet$description`(): String? = description

    /**
     * The realmSet methods assign through the properties, so writes coming from the Realm proxy
     * also pass the PatchProxy check.
     */
    override fun `realmSet$description`(value: String?) {
        description = value
    }

    override fun `realmGet$icon_url`(): String? = icon_url

    /**
     * icon_url, name and route are non-null, so a null from Realm becomes an empty string here,
     * while subscript and description keep null.
     */
    override fun `realmSet$icon_url`(value: String?) {
        icon_url = value ?: ""
    }

    /**
     * Int columns pass straight through in both directions.
     */
    override fun `realmGet$is_show`(): Int = is_show

    override fun `realmSet$is_show`(value: Int) {
        is_show = value
    }

    override fun `realmGet$name`(): String? = name

    override fun `realmSet$name`(value: String?) {
        name = value ?: ""
    }

    override fun `realmGet$order`(): Int = order

    override fun `realmSet$order`(value: Int) {
        order = value
    }

    override fun `realmGet$route`(): String? = route

    override fun `realmSet$route`(value: String?) {
        route = value ?: ""
    }

    override fun `realmGet$subscript`(): String? = subscript

    /**
     * Nullable, so a null from Realm is stored as is.
     */
    override fun `realmSet$subscript`(value: String?) {
        subscript = value
    }
}
