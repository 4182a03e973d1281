/*
 * Holds a tag's name and color as a Realm-storable model that can also travel through an Android
 * Parcel. Every accessor, and writeToParcel, goes through the realmGet$/realmSet$ pair instead of
 * the fields. That lets a generated Realm proxy subclass that overrides the pair serve stored
 * values. Most public methods first ask PatchProxy whether a hot patch covers them; if so, they
 * hand the call to accessDispatch and skip their own body. A parcel carries name then color, and
 * CREATOR rebuilds the object from them in that order.
 */
package com.ss.android.caijing.breadapi.response.portfolio

import android.os.Parcel
import android.os.Parcelable
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import io.realm.RealmObject
import io.realm.com_ss_android_caijing_breadapi_response_portfolio_TagModelRealmProxyInterface
import io.realm.internal.RealmObjectProxy
import kotlin.jvm.JvmField

open class TagModel : RealmObject, Parcelable, com_ss_android_caijing_breadapi_response_portfolio_TagModelRealmProxyInterface {
    /**
     * Declared lateinit, but both constructors assign a default at once, so later reads never
     * reach an uninitialized field.
     */
    private lateinit var name: String
    private lateinit var color: String

    /**
     * Defaults are set through realmSet$ rather than the fields, so a proxy subclass that
     * overrides those setters records them too.
     */
    constructor() : super() {
        // Managed Realm proxies attach their object context here
        if (this is RealmObjectProxy) {
            (this as RealmObjectProxy).`realm$injectObjectContext`()
        }
        `realmSet$name`("")
        `realmSet$color`("")
    }

    constructor(parcel: Parcel) : super() {
        if (this is RealmObjectProxy) {
            (this as RealmObjectProxy).`realm$injectObjectContext`()
        }
        `realmSet$name`("")
        `realmSet$color`("")
        // The reads must follow writeToParcel's order, name first and color second; swapping
        // either side swaps the two values in the rebuilt tag.
        `realmSet$name`(parcel.readString())
        `realmSet$color`(parcel.readString())
    }

    fun getName(): String {
        // Patch gate: when a patch is active for this method, its return value replaces the stored
        // name and the stored field is not read.
        if (PatchProxy.isSupport(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 1215, arrayOfNulls<Class<*>>(0), String::class.java)) {
            return PatchProxy.accessDispatch(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 1215, arrayOfNulls<Class<*>>(0), String::class.java) as String
        }
        return `realmGet$name`()
    }

    fun setName(name: String) {
        if (PatchProxy.isSupport(arrayOf<Any>(name), this, changeQuickRedirect, false, 1216, arrayOf<Class<*>>(String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(name), this, changeQuickRedirect, false, 1216, arrayOf<Class<*>>(String::class.java), Void.TYPE)
            return
        }
        `realmSet$name`(name)
    }

    fun getColor(): String {
        if (PatchProxy.isSupport(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 1217, arrayOfNulls<Class<*>>(0), String::class.java)) {
            return PatchProxy.accessDispatch(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 1217, arrayOfNulls<Class<*>>(0), String::class.java) as String
        }
        return `realmGet$color`()
    }

    fun setColor(color: String) {
        if (PatchProxy.isSupport(arrayOf<Any>(color), this, changeQuickRedirect, false, 1218, arrayOf<Class<*>>(String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(color), this, changeQuickRedirect, false, 1218, arrayOf<Class<*>>(String::class.java), Void.TYPE)
            return
        }
        `realmSet$color`(color)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (PatchProxy.isSupport(arrayOf(parcel, flags), this, changeQuickRedirect, false, 1219, arrayOf<Class<*>?>(Parcel::class.java, Int::class.javaPrimitiveType), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(parcel, flags), this, changeQuickRedirect, false, 1219, arrayOf<Class<*>?>(Parcel::class.java, Int::class.javaPrimitiveType), Void.TYPE)
            return
        }
        // The write order here is the read order of the parcel constructor; adding a field means
        // appending it on both sides.
        parcel.writeString(`realmGet$name`())
        parcel.writeString(`realmGet$color`())
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (PatchProxy.isSupport(arrayOf(other), this, changeQuickRedirect, false, 1220, arrayOf<Class<*>>(Any::class.java), Boolean::class.java)) {
            return PatchProxy.accessDispatch(arrayOf(other), this, changeQuickRedirect, false, 1220, arrayOf<Class<*>>(Any::class.java), Boolean::class.java) as Boolean
        }
        if (this === other) {
            return true
        }
        // Classes must match exactly, so a subclass instance, such as a Realm proxy, never equals
        // a plain TagModel even with the same name and color. A null other also fails here,
        // because its class is taken as null.
        if (javaClass != if (other != null) other.javaClass else null) {
            return false
        }
        val tagModel: TagModel = other as TagModel
        if (`realmGet$name`() != tagModel.`realmGet$name`()) {
            return false
        }
        return `realmGet$color`() == tagModel.`realmGet$color`()
    }

    override fun hashCode(): Int {
        if (PatchProxy.isSupport(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 1221, arrayOfNulls<Class<*>>(0), Int::class.java)) {
            return PatchProxy.accessDispatch(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 1221, arrayOfNulls<Class<*>>(0), Int::class.java) as Int
        }
        // The result is 31 * name hash + color hash. For example, a name hash of 2 and a color
        // hash of 5 give 67. This stays consistent with equals, which compares the same two
        // values.
        val hashCode: Int = `realmGet$name`().hashCode()
        return `realmGet$color`().hashCode() + hashCode * 31
    }

    override fun `realmGet$name`(): String {
        return name
    }

    override fun `realmSet$name`(name: String) {
        this.name = name
    }

    override fun `realmGet$color`(): String {
        return color
    }

    override fun `realmSet$color`(color: String) {
        this.color = color
    }

    companion object {
        // Set by the Robust hot-patch runtime when a patch is loaded
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        @JvmField
        val CREATOR: Parcelable.Creator<TagModel> = object : Parcelable.Creator<TagModel> {
            // This inner field shadows the companion's changeQuickRedirect, so createFromParcel
            // checks for patches against the creator object, not the companion.
            var changeQuickRedirect: ChangeQuickRedirect? = null

            override fun newArray(i: Int): Array<TagModel?> {
                // Returns an array of the requested size filled with nulls, which the parcel
                // framework fills in afterwards.
                return arrayOfNulls(i)
            }

            override fun createFromParcel(parcel: Parcel): TagModel? {
                return if (PatchProxy.isSupport(arrayOf<Any>(parcel), this, changeQuickRedirect, false, 1222, arrayOf<Class<*>>(Parcel::class.java), Parcelable::class.java)) {
                    PatchProxy.accessDispatch(arrayOf<Any>(parcel), this, changeQuickRedirect, false, 1222, arrayOf<Class<*>>(Parcel::class.java), Parcelable::class.java) as TagModel?
                } else TagModel(parcel)
            }
        }
    }
}
