/*
 * Holds a seven-field record that Realm can store and Android can pass as a Parcelable, with the
 * same layout as the icon-card record. Every accessor, the parcel methods, equals and hashCode
 * first ask Robust's PatchProxy whether a patch in changeQuickRedirect takes over the call, and
 * use its result if so. Parcel writes and reads must keep one field order. Realm's generated proxy
 * reads and writes through the realmGet$/realmSet$ methods. Two items compare equal when all seven
 * properties match, and the hash uses order alone.
 */
package com.ss.android.caijing.breadapi.response.home

import android.os.Parcel
import android.os.Parcelable
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import io.realm.RealmObject
import io.realm.com_ss_android_caijing_breadapi_response_home_NavigationItemRealmProxyInterface

/**
 * All parameters have defaults, which yields the no-argument constructor Realm uses. The values
 * only initialise the backing fields below.
 */
open class NavigationItem(icon_url: String = "",
                          name: String = "",
                          route: String = "",
                          subscript: String? = "",
                          order: Int = 0,
                          description: String? = "",
                          is_show: Int = 0)
    : RealmObject(), com_ss_android_caijing_breadapi_response_home_NavigationItemRealmProxyInterface, Parcelable {

    /**
     * Each accessor asks PatchProxy first and returns or applies a patch's result if one is
     * installed; otherwise it uses the backing field. Each passes its own literal number, distinct
     * from every other one in these files.
     */
    var icon_url: String = icon_url
        get() {
            if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 712, arrayOf<Class<*>>(), String::class.java)) {
                return PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, 712, arrayOf<Class<*>>(), String::class.java) as String
            }
            return field
        }
        set(value) {
            // When a patch handles the setter, the method returns before assigning, so the field
            // changes only if the patch writes it.
            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, 713, arrayOf<Class<*>>(String::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, 713, arrayOf<Class<*>>(String::class.java), Void.TYPE)
                return
            }
            field = value
        }

    var name: String = name
        get() {
            if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 714, arrayOf<Class<*>>(), String::class.java)) {
                return PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, 714, arrayOf<Class<*>>(), String::class.java) as String
            }
            return field
        }
        set(value) {
            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, 715, arrayOf<Class<*>>(String::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, 715, arrayOf<Class<*>>(String::class.java), Void.TYPE)
                return
            }
            field = value
        }

    var route: String = route
        get() {
            if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 716, arrayOf<Class<*>>(), String::class.java)) {
                return PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, 716, arrayOf<Class<*>>(), String::class.java) as String
            }
            return field
        }
        set(value) {
            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, 717, arrayOf<Class<*>>(String::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, 717, arrayOf<Class<*>>(String::class.java), Void.TYPE)
                return
            }
            field = value
        }

    /**
     * subscript and description may be null. Their getters cast the patch result to String?, and
     * their setters use arrayOf<Any?> so null can reach the patch.
     */
    var subscript: String? = subscript
        get() {
            if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 718, arrayOf<Class<*>>(), String::class.java)) {
                return PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, 718, arrayOf<Class<*>>(), String::class.java) as String?
            }
            return field
        }
        set(value) {
            if (PatchProxy.isSupport(arrayOf<Any?>(value), this, changeQuickRedirect, false, 719, arrayOf<Class<*>>(String::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any?>(value), this, changeQuickRedirect, false, 719, arrayOf<Class<*>>(String::class.java), Void.TYPE)
                return
            }
            field = value
        }

    var order: Int = order
        get() {
            if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 720, arrayOf<Class<*>>(), Int::class.java)) {
                // The cast requires a patch to return a non-null Int here; null would throw.
                return PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, 720, arrayOf<Class<*>>(), Int::class.java) as Int
            }
            return field
        }
        set(value) {
            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, 721, arrayOf<Class<*>>(Int::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, 721, arrayOf<Class<*>>(Int::class.java), Void.TYPE)
                return
            }
            field = value
        }

    var description: String? = description
        get() {
            if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 722, arrayOf<Class<*>>(), String::class.java)) {
                return PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, 722, arrayOf<Class<*>>(), String::class.java) as String?
            }
            return field
        }
        set(value) {
            if (PatchProxy.isSupport(arrayOf<Any?>(value), this, changeQuickRedirect, false, 723, arrayOf<Class<*>>(String::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any?>(value), this, changeQuickRedirect, false, 723, arrayOf<Class<*>>(String::class.java), Void.TYPE)
                return
            }
            field = value
        }

    var is_show: Int = is_show
        get() {
            if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 724, arrayOf<Class<*>>(), Int::class.java)) {
                return PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, 724, arrayOf<Class<*>>(), Int::class.java) as Int
            }
            return field
        }
        set(value) {
            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, 725, arrayOf<Class<*>>(Int::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, 725, arrayOf<Class<*>>(Int::class.java), Void.TYPE)
                return
            }
            field = value
        }

    /**
     * Zero: no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order written here, icon_url, name, route, subscript, order, description, is_show, is
     * the exact order createFromParcel reads. Any change must be mirrored there.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (PatchProxy.isSupport(arrayOf<Any>(parcel, flags), this, changeQuickRedirect, false, 726, arrayOf<Class<*>>(Parcel::class.java, Int::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(parcel, flags), this, changeQuickRedirect, false, 726, arrayOf<Class<*>>(Parcel::class.java, Int::class.java), Void.TYPE)
            return
        }

        parcel.writeString(icon_url)
        parcel.writeString(name)
        parcel.writeString(route)
        // A null subscript or description is written as null and read back as null.
        parcel.writeString(subscript)
        parcel.writeInt(order)
        parcel.writeString(description)
        parcel.writeInt(is_show)
    }

    /**
     * Nested, not inner, so it has no outer instance. Its companion's changeQuickRedirect, not the
     * outer one, governs patching of createFromParcel.
     */
    class ParcelCreator : Parcelable.Creator<NavigationItem> {

        override fun createFromParcel(parcel: Parcel): NavigationItem {
            if (PatchProxy.isSupport(arrayOf<Any>(parcel), this, changeQuickRedirect, false, 727, arrayOf<Class<*>>(Parcel::class.java), Any::class.java)) {
                return PatchProxy.accessDispatch(arrayOf<Any>(parcel), this, changeQuickRedirect, false, 727, arrayOf<Class<*>>(Parcel::class.java), Any::class.java) as NavigationItem
            }
            // Arguments are evaluated left to right, so each read takes the next value in the
            // order writeToParcel wrote them.
            return NavigationItem(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readString(), parcel.readInt())
        }

        /**
         * Supplies Parcel with a null-filled array of the requested size.
         */
        override fun newArray(size: Int): Array<NavigationItem?> {
            return arrayOfNulls(size)
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NavigationItem> = ParcelCreator()
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null;
    }

    /**
     * Value equality over all seven properties. Each value is read through its getter, so a
     * patched getter also changes what is compared.
     */
    override fun equals(other: Any?): Boolean {
        if (PatchProxy.isSupport(arrayOf<Any?>(other), this, changeQuickRedirect, false, 710, arrayOf<Class<*>>(Any::class.java), Boolean::class.java)) {
            return PatchProxy.accessDispatch(arrayOf<Any?>(other), this, changeQuickRedirect, false, 710, arrayOf<Class<*>>(Any::class.java), Boolean::class.java) as Boolean
        }

        // Same instance: equal without reading any property.
        if (other === this) {
            return true
        }

        // Null never equals an item.
        if (other == null) {
            return false
        }
        // Any subclass instance passes this check, so a Realm-generated proxy, which subclasses
        // the model class, can equal an unmanaged item holding the same values.
        if (other !is NavigationItem) {
            return false
        }

        // == on String and String? is null-safe: two null subscripts are equal, but null and ""
        // are not.
        return other.name == name &&
                other.description == description &&
                other.icon_url == icon_url &&
                other.is_show == is_show &&
                other.order == order &&
                other.route == route &&
                other.subscript == subscript
    }

    /**
     * Uses only order, which keeps the equals contract because equal items always have equal
     * order. For example, two items with order 3 and different names both hash to 3, yet equals
     * returns false, so hash sets still keep both.
     */
    override fun hashCode(): Int {
        if (PatchProxy.isSupport(emptyArray<Any>(), this, changeQuickRedirect, false, 711, emptyArray<Class<*>>(), Int::class.java)) {
            return PatchProxy.accessDispatch(emptyArray<Any>(), this, changeQuickRedirect, false, 711, emptyArray<Class<*>>(), Int::class.java) as Int
        }
        return order
    }

    // The realm accessors its generated proxy reads and writes through.
    override fun `realmGet$description`(): String? = description

    /**
     * Setters from the Realm proxy go through the properties, and so through the PatchProxy check.
     */
    override fun `realmSet$description`(value: String?) {
        description = value
    }

    override fun `realmGet$icon_url`(): String? = icon_url

    /**
     * icon_url, name and route cannot hold null, so a null from Realm is stored as an empty
     * string.
     */
    override fun `realmSet$icon_url`(value: String?) {
        icon_url = value ?: ""
    }

    override fun `realmGet$is_show`(): Int = is_show

    /**
     * Int columns are copied straight into the property.
     */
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
     * subscript is nullable, so null from Realm is kept.
     */
    override fun `realmSet$subscript`(value: String?) {
        subscript = value
    }
}
