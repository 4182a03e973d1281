/*
 * Carries a login response, made of a UserInfo payload, a message, a session key and several
 * integer flags, and moves it between Android components as a Parcel. writeToParcel writes the
 * fields in a fixed sequence, the Parcel constructor reads them back in that same sequence, and
 * CREATOR calls that constructor. The three setters and writeToParcel first ask PatchProxy,
 * through the shared changeQuickRedirect, whether a redirect is installed. If one is, the call
 * goes to accessDispatch and the normal body is skipped.
 */
package com.ss.android.caijing.breadapi.response.login

import android.os.Parcel
import android.os.Parcelable

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

import kotlin.jvm.JvmField

class TTShareLoginResponse() : Parcelable {

    /**
     * The Parcel constructor also assigns through this setter, so an installed redirect decides
     * what gets stored here during reading as well.
     */
    var data : UserInfo = UserInfo()
        set(data) {
            if (PatchProxy.isSupport(arrayOf(data), this, changeQuickRedirect, false, 796, arrayOf(UserInfo::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf(data), this, changeQuickRedirect, false, 796, arrayOf(UserInfo::class.java), Void.TYPE)
            } else {
                field = data
            }
        }

    var message : String = ""
        set(message) {
            if (PatchProxy.isSupport(arrayOf(message), this, changeQuickRedirect, false, 797, arrayOf(String::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf(message), this, changeQuickRedirect, false, 797, arrayOf(String::class.java), Void.TYPE)
            } else {
                field = message
            }
        }

    /**
     * These are plain properties with default accessors, so assigning them never consults
     * PatchProxy.
     */
    var new_platform : Int = 0
    var new_user : Int = 0

    var session_key : String = ""
        set(session_key) {
            if (PatchProxy.isSupport(arrayOf(session_key), this, changeQuickRedirect, false, 798, arrayOf(String::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf(session_key), this, changeQuickRedirect, false, 798, arrayOf(String::class.java), Void.TYPE)
            } else {
                field = session_key
            }
        }

    var should_bind_mobile : Int = 0

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (PatchProxy.isSupport(arrayOf(parcel, flags), this, changeQuickRedirect, false, 799, arrayOf(Parcel::class.java, Int::class.javaPrimitiveType), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(parcel, flags), this, changeQuickRedirect, false, 799, arrayOf(Parcel::class.java, Int::class.javaPrimitiveType), Void.TYPE)
        } else {
            // This sequence is the Parcel layout, and the constructor must read the same types in
            // the same order. For example, new_platform must be written before new_user, or every
            // later field is read from the wrong position. writeParcelable nests UserInfo's own
            // layout inside this one.
            parcel.writeParcelable(data, flags)
            parcel.writeString(message)
            parcel.writeInt(new_platform)
            parcel.writeInt(new_user)
            parcel.writeString(session_key)
            parcel.writeInt(should_bind_mobile)
        }
    }

    /**
     * Starts from the no-argument defaults, then overwrites all six fields from the Parcel.
     */
    constructor(parcel: Parcel) : this() {
        data = parcel.readParcelable(UserInfo.javaClass.classLoader)
        message = parcel.readString()
        new_platform = parcel.readInt()
        new_user = parcel.readInt()
        session_key = parcel.readString()
        should_bind_mobile = parcel.readInt()
    }

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmField
        val CREATOR = object : Parcelable.Creator<TTShareLoginResponse> {
            // createFromParcel checks this object's own patchRedirect, not the class-level
            // changeQuickRedirect.
            var patchRedirect: ChangeQuickRedirect? = null

            override fun createFromParcel(parcel: Parcel): TTShareLoginResponse? {
                if (PatchProxy.isSupport(arrayOf(parcel), this, patchRedirect, false, 800, arrayOf(Parcel::class.java), Parcelable::class.java)) {
                    return PatchProxy.accessDispatch(arrayOf(parcel), this, patchRedirect, false, 800, arrayOf(Parcel::class.java), Parcelable::class.java) as TTShareLoginResponse?
                } else {
                    return TTShareLoginResponse(parcel)
                }
            }

            override fun newArray(size: Int): Array<TTShareLoginResponse?> {
                // Returns an array of the requested size with every slot null, and makes no
                // redirect check.
                return arrayOfNulls(size)
            }
        }

    }
}
