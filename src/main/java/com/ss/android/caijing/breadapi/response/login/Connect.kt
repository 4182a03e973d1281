/*
 * Holds two int expiry values and five strings: a platform, a screen name, a platform uid, a
 * profile image URL and a user id. It moves them through a Parcel. The Parcel constructor and
 * writeToParcel walk the same seven fields in the same order, two ints first and then five
 * strings. Each String setter, writeToParcel and createFromParcel first ask PatchProxy whether the
 * static changeQuickRedirect supplies a replacement for that method. If it does, they run the
 * replacement and skip their own body.
 */
package com.ss.android.caijing.breadapi.response.login

import android.os.Parcel
import android.os.Parcelable
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import kotlin.jvm.JvmField

class Connect() : Parcelable {

    /**
     * Unlike the String properties below, these two use default setters, so no redirect can
     * intercept assigning them.
     */
    var expired_time: Int = 0
    var expires_in: Int = 0

    var platform: String = ""
        set(value) {
            // If the redirect takes the call, the field is left unchanged. The Parcel constructor
            // assigns through these setters too, so the same applies while unparcelling.
            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, 783, arrayOf(String::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, 783, arrayOf(String::class.java), Void.TYPE)
                return
            }
            field = value
        }
    var platform_screen_name: String = ""
        set(value) {
            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, 784, arrayOf(String::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, 784, arrayOf(String::class.java), Void.TYPE)
                return
            }
            field = value
        }
    var platform_uid: String = ""
        set(value) {
            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, 785, arrayOf(String::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, 785, arrayOf(String::class.java), Void.TYPE)
                return
            }
            field = value
        }
    var profile_image_url: String = ""
        set(value) {
            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, 786, arrayOf(String::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, 786, arrayOf(String::class.java), Void.TYPE)
                return
            }
            field = value
        }
    var user_id: String = ""
        set(value) {
            if (PatchProxy.isSupport(arrayOf<Any>(value), this, changeQuickRedirect, false, 787, arrayOf(String::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any>(value), this, changeQuickRedirect, false, 787, arrayOf(String::class.java), Void.TYPE)
                return
            }
            field = value
        }

    /**
     * Reads the two ints and then the five strings in the order writeToParcel writes them.
     * Reordering either side shifts every later value by one slot.
     */
    constructor(parcel: Parcel) : this() {
        expired_time = parcel.readInt()
        expires_in = parcel.readInt()
        platform = parcel.readString()
        platform_screen_name = parcel.readString()
        platform_uid = parcel.readString()
        profile_image_url = parcel.readString()
        user_id = parcel.readString()
    }

    /**
     * Strings go out in the order platform, platform_screen_name, platform_uid, profile_image_url,
     * user_id, which the Parcel constructor reads back one by one.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (PatchProxy.isSupport(arrayOf<Any>(parcel, flags), this, changeQuickRedirect, false, 788, arrayOf(Parcel::class.java, Int::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(parcel, flags), this, changeQuickRedirect, false, 788, arrayOf(Parcel::class.java, Int::class.java), Void.TYPE)
            return
        }
        parcel.writeInt(expired_time)
        parcel.writeInt(expires_in)
        parcel.writeString(platform)
        parcel.writeString(platform_screen_name)
        parcel.writeString(platform_uid)
        parcel.writeString(profile_image_url)
        parcel.writeString(user_id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * Class-wide redirect read by the String setters and by writeToParcel.
         */
        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmField val CREATOR = object : Parcelable.Creator<Connect> {

            // Shadows the companion's field inside this object, so createFromParcel is checked
            // against this property rather than the class-wide one.
            var changeQuickRedirect: ChangeQuickRedirect? = null

            override fun createFromParcel(parcel: Parcel): Connect {
                return if (PatchProxy.isSupport(arrayOf(parcel), this, changeQuickRedirect, false, 789, arrayOf(Parcel::class.java), Parcelable::class.java)) {
                    PatchProxy.accessDispatch(arrayOf(parcel), this, changeQuickRedirect, false, 789, arrayOf(Parcel::class.java), Parcelable::class.java) as Connect
                } else Connect(parcel)
            }

            // Returns an array of nulls of the requested size.
            override fun newArray(size: Int): Array<Connect?> {
                return arrayOfNulls(size)
            }
        }
    }

}
