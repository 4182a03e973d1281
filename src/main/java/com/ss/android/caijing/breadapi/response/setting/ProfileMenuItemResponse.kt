/*
 * Describes one profile menu entry with seven mutable fields and copies them to and from a Parcel.
 * The secondary constructor reads the fields in exactly the order writeToParcel writes them:
 * description, icon_url, is_show, name, order, route, subscript, mixing strings and ints. The
 * CREATOR object delegates to that constructor. Both writeToParcel and createFromParcel defer to a
 * PatchProxy redirect when one is set.
 */
package com.ss.android.caijing.breadapi.response.setting

import android.os.Parcel
import android.os.Parcelable
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * The no-argument constructor leaves empty strings and zeros, which the Parcel constructor then
 * overwrites.
 */
class ProfileMenuItemResponse() : Parcelable {

    var description: String = ""
    var icon_url: String = ""
    var is_show: Int = 0
    var name: String = ""
    var order: Int = 0
    var route: String = ""
    var subscript: String =""

    /**
     * Each read consumes the next value in the parcel, so reading an int where a string was
     * written would misalign every later field. Any change here needs the same change in
     * writeToParcel.
     */
    constructor(source: Parcel) : this() {
        description = source.readString()
        icon_url = source.readString()
        is_show = source.readInt()
        name = source.readString()
        order = source.readInt()
        route = source.readString()
        subscript = source.readString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (PatchProxy.isSupport(arrayOf(dest, flags), this, changeQuickRedirect, false, 1327, arrayOf(Parcel::class.java, Int::class.javaPrimitiveType), Void::class.javaPrimitiveType)) {
            PatchProxy.accessDispatch(arrayOf(dest, flags), this, changeQuickRedirect, false, 1327, arrayOf(Parcel::class.java, Int::class.javaPrimitiveType), Void::class.javaPrimitiveType)
            return
        }
        dest.writeString(description)
        dest.writeString(icon_url)
        dest.writeInt(is_show)
        dest.writeString(name)
        dest.writeInt(order)
        dest.writeString(route)
        dest.writeString(subscript)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmField
        val CREATOR: Parcelable.Creator<ProfileMenuItemResponse> = object : Parcelable.Creator<ProfileMenuItemResponse> {

            override fun createFromParcel(source: Parcel): ProfileMenuItemResponse {
                if (PatchProxy.isSupport(arrayOf(source), this, creatorRedirect, false, 1328, arrayOf(Parcel::class.java), ProfileMenuItemResponse::class.java)) {
                    return PatchProxy.accessDispatch(arrayOf(source), this, creatorRedirect, false, 1328, arrayOf(Parcel::class.java), ProfileMenuItemResponse::class.java) as ProfileMenuItemResponse
                }
                return ProfileMenuItemResponse(source)
            }

            override fun newArray(size: Int): Array<ProfileMenuItemResponse?> {
                return arrayOfNulls(size)
            }

            // This is the redirect field that createFromParcel checks, and it starts as null.
            var creatorRedirect: ChangeQuickRedirect? = null
        }
    }
}
