/*
 * Holds the text and links for a share payload and parcels them. writeToParcel writes abstract,
 * reflux_url and title in that order, and the Parcel constructor, reached via CREATOR, reads them
 * back in the same order. cover_url is kept only in memory: neither parcel path touches it, so a
 * rebuilt instance starts with the default one-element array. Setters and parcel methods first
 * offer the call to a Robust patch through PatchProxy and skip their own body when a patch is
 * installed.
 */
package com.ss.android.caijing.breadapi.response.newsdetail

import android.os.Parcel
import android.os.Parcelable
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class ThirdPartShareResponse() : Parcelable {
    /**
     * Backticks let the property use abstract, a Kotlin modifier keyword, as its name.
     */
    var `abstract`: String = ""
        set(value) {
            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, 954, arrayOf<Class<*>>(String::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, 954, arrayOf<Class<*>>(String::class.java), Void.TYPE)
                return
            }
            field = value
        }
    /**
     * Defaults to an array holding one empty string rather than an empty array, so index 0 exists
     * on a fresh instance.
     */
    var cover_url = arrayOf("")
        set(value) {
            // The patch check passes Array<String> as the parameter type, matching the property's
            // declared type.
            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, 955, arrayOf<Class<*>>(Array<String>::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, 955, arrayOf<Class<*>>(Array<String>::class.java), Void.TYPE)
                return
            }
            field = value
        }
    var reflux_url: String = ""
        set(value) {
            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, 956, arrayOf<Class<*>>(String::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, 956, arrayOf<Class<*>>(String::class.java), Void.TYPE)
                return
            }
            field = value
        }
    var title: String = ""
        set(value) {
            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, 957, arrayOf<Class<*>>(String::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, 957, arrayOf<Class<*>>(String::class.java), Void.TYPE)
                return
            }
            field = value
        }

    /**
     * Reads three strings in the order writeToParcel wrote them, and cover_url keeps its default
     * here. Each assignment passes through the patched setter.
     */
    constructor(parcel: Parcel) : this() {
        `abstract` = parcel.readString()
        reflux_url = parcel.readString()
        title = parcel.readString()
    }

    /**
     * When a patch takes the call, this body writes none of the three strings.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (PatchProxy.isSupport(arrayOf<Any>(parcel, flags), this, changeQuickRedirect, false, 958, arrayOf<Class<*>>(Parcel::class.java, Int::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(parcel, flags), this, changeQuickRedirect, false, 958, arrayOf<Class<*>>(Parcel::class.java, Int::class.java), Void.TYPE)
            return
        }

        parcel.writeString(`abstract`)
        parcel.writeString(reflux_url)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        // Robust hot-patch redirect for this class's instrumented methods
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmField
        val CREATOR: Parcelable.Creator<ThirdPartShareResponse> = object : Parcelable.Creator<ThirdPartShareResponse> {
            // Creator-level hook, separate from the companion's changeQuickRedirect, and the only
            // one readFromParcel checks.
            var changeQuickRedirect: ChangeQuickRedirect? = null

            override fun createFromParcel(parcel: Parcel): ThirdPartShareResponse? {
                return readFromParcel(parcel)
            }

            override fun newArray(size: Int): Array<ThirdPartShareResponse?> {
                return arrayOfNulls(size)
            }

            // Returns the patch's result if a patch applies, and otherwise builds an instance
            // through the Parcel constructor.
            private fun readFromParcel(parcel: Parcel): ThirdPartShareResponse? {
                return if (PatchProxy.isSupport(arrayOf<Any>(parcel), this, changeQuickRedirect, false, 959, arrayOf<Class<*>>(Parcel::class.java), Parcelable::class.java)) {
                    PatchProxy.accessDispatch(arrayOf<Any>(parcel), this, changeQuickRedirect, false, 959, arrayOf<Class<*>>(Parcel::class.java), Parcelable::class.java) as ThirdPartShareResponse?
                } else ThirdPartShareResponse(parcel)
            }
        }
    }

}
