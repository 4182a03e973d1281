/*
 * Stores one thumbnail image's url, text, width and height as a Realm model that can also be
 * parcelled. After a patch check, every public getter and setter goes through the
 * realmGet$/realmSet$ accessor pairs rather than touching the fields. A Realm proxy subclass can
 * therefore override those accessors and change where all reads and writes land. The Parcel
 * constructor and writeToParcel use the same order: url, text, width, height. CREATOR builds
 * instances through that constructor.
 */
package com.ss.android.caijing.breadapi.response.pgc

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import io.realm.RealmObject
import io.realm.com_ss_android_caijing_breadapi_response_pgc_MTTThumbImgRealmProxyInterface
import io.realm.internal.RealmObjectProxy
import kotlin.jvm.JvmField

open class MTTThumbImg() : RealmObject(), Parcelable, com_ss_android_caijing_breadapi_response_pgc_MTTThumbImgRealmProxyInterface {
    @Expose
    private var height: Int = 0
    @Expose
    private var text: String = ""
    @Expose
    private var url: String = ""
    @Expose
    private var width: Int = 0

    init {
        // For a proxy instance, the Realm object context is injected first, because the realmSet$
        // calls below reach the proxy's overriding accessors.
        if (this is RealmObjectProxy) {
            this.`realm$injectObjectContext`()
        }
        // The empty-string defaults are set through the accessors so that a proxy also receives
        // them; width and height stay 0 from their declarations.
        `realmSet$url`("")
        `realmSet$text`("")
    }

    fun getUrl(): String {
        // If changeQuickRedirect is set and PatchProxy.isSupport accepts this call, the value from
        // accessDispatch is returned instead of the accessor's.
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 1156, arrayOf<Class<*>>(), String::class.java)) {
            return PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 1156, arrayOf<Class<*>>(), String::class.java) as String
        }

        return `realmGet$url`()
    }

    fun setUrl(url: String) {
        if (PatchProxy.isSupport(arrayOf<Any>(url), this, changeQuickRedirect, false, 1157, arrayOf<Class<*>>(String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(url), this, changeQuickRedirect, false, 1157, arrayOf<Class<*>>(String::class.java), Void.TYPE)
            return
        }

        `realmSet$url`(url)
    }

    fun getWidth(): Int {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 1158, arrayOf<Class<*>>(), Integer.TYPE)) {
            // The dispatched result comes back typed as Any, so it is cast to Int before it is
            // returned.
            return (PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 1158, arrayOf<Class<*>>(), Integer.TYPE) as Int).toInt()
        }

        return `realmGet$width`()
    }

    fun setWidth(value: Int) {
        if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, 1159, arrayOf<Class<*>>(Integer.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, 1159, arrayOf<Class<*>>(Integer.TYPE), Void.TYPE)
            return
        }

        `realmSet$width`(value)
    }

    fun getHeight(): Int {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 1160, arrayOf<Class<*>>(), Integer.TYPE)) {
            return (PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 1160, arrayOf<Class<*>>(), Integer.TYPE) as Int).toInt()
        }

        return `realmGet$height`()
    }

    fun setHeight(value: Int) {
        if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, 1161, arrayOf<Class<*>>(Integer.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, 1161, arrayOf<Class<*>>(Integer.TYPE), Void.TYPE)
            return
        }

        `realmSet$height`(value)
    }

    fun getText(): String {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 1162, arrayOf<Class<*>>(), String::class.java)) {
            return PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 1162, arrayOf<Class<*>>(), String::class.java) as String
        }

        return `realmGet$text`()
    }

    fun setText(text: String) {
        if (PatchProxy.isSupport(arrayOf<Any>(text), this, changeQuickRedirect, false, 1163, arrayOf<Class<*>>(String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(text), this, changeQuickRedirect, false, 1163, arrayOf<Class<*>>(String::class.java), Void.TYPE)
            return
        }

        `realmSet$text`(text)
    }

    /**
     * this() has already run the init block, so the parcel values below overwrite the empty
     * defaults it set.
     */
    constructor(parcel: Parcel) : this() {
        if (this is RealmObjectProxy) {
            this.`realm$injectObjectContext`()
        }
        // readString returns a nullable String and these fields are non-null, so a null string in
        // the parcel throws here instead of being stored.
        this.`realmSet$url`(parcel.readString()!!)
        this.`realmSet$text`(parcel.readString()!!)
        // The reads must follow writeToParcel's order exactly; since width and height are both
        // ints, swapping them would silently exchange the two sizes.
        this.`realmSet$width`(parcel.readInt())
        this.`realmSet$height`(parcel.readInt())
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (PatchProxy.isSupport(arrayOf<Any>(parcel, flags), this, changeQuickRedirect, false, 1164, arrayOf<Class<*>>(Parcel::class.java, Integer.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(parcel, flags), this, changeQuickRedirect, false, 1164, arrayOf<Class<*>>(Parcel::class.java, Integer.TYPE), Void.TYPE)
            return
        }
        // Reading through the accessors means a subclass that overrides them decides which values
        // are written, not the backing fields.
        parcel.writeString(this.`realmGet$url`())
        parcel.writeString(this.`realmGet$text`())
        parcel.writeInt(this.`realmGet$width`())
        parcel.writeInt(this.`realmGet$height`())
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * These eight overrides are the only code that touches the backing fields, so overriding them
     * changes where every getter, setter and parcel step reads and writes.
     */
    override fun `realmGet$height`(): Int = height

    override fun `realmGet$text`(): String = text

    override fun `realmGet$url`(): String = url

    override fun `realmGet$width`(): Int = width

    override fun `realmSet$height`(height: Int) {
        this.height = height
    }

    override fun `realmSet$text`(text: String) {
        this.text = text
    }

    override fun `realmSet$url`(url: String) {
        this.url = url
    }

    override fun `realmSet$width`(width: Int) {
        this.width = width
    }


    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        @JvmField
        val CREATOR: Parcelable.Creator<MTTThumbImg> = object : Parcelable.Creator<MTTThumbImg> {

            override fun createFromParcel(parcel: Parcel): MTTThumbImg {

                // The creator falls back to the Parcel constructor unless a patch dispatches the
                // call.
                return if (PatchProxy.isSupport(arrayOf<Any>(parcel), this, changeQuickRedirect, false, 1165, arrayOf<Class<*>>(Parcel::class.java), Parcelable::class.java)) PatchProxy.accessDispatch(arrayOf<Any>(parcel), this, changeQuickRedirect, false, 1165, arrayOf<Class<*>>(Parcel::class.java), Parcelable::class.java) as MTTThumbImg else MTTThumbImg(parcel)
            }

            // Android calls newArray to size a typed array that it then fills; every element
            // starts as null.
            override fun newArray(size: Int): Array<MTTThumbImg?> {
                return arrayOfNulls(size)
            }
        }
    }
}
