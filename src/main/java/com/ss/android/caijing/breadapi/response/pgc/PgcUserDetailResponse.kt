/*
 * Carries a user's detail profile as a plain Parcelable that can be passed between Android
 * components. Most fields are plain properties. The non-null strings and relation_count have
 * custom setters that first let PatchProxy run a patched version and otherwise store the value.
 * writeToParcel and the parcel constructor must list fields in the same order, and relation_count
 * travels as a nested Parcelable.
 */
package com.ss.android.caijing.breadapi.response.pgc

import android.os.Parcel
import android.os.Parcelable
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class PgcUserDetailResponse : Parcelable {
    var uid: String? = null
    var avatar_url: String? = null
    /**
     * Defaults to "3", unlike PgcMedia's "0"; a parcel read overwrites it with whatever was
     * written.
     */
    var auth_type: String = "3"
        set(value) {
            // When a patch handles this setter, the body returns before field = value, so the
            // property keeps its previous value unless the patched code changes it.
            if (PatchProxy.isSupport(arrayOf<Any?>(value), this, changeQuickRedirect, false, 1192, arrayOf(String::class.java), Void.TYPE)){
                PatchProxy.accessDispatch(arrayOf<Any?>(value), this, changeQuickRedirect, false, 1192, arrayOf(String::class.java), Void.TYPE)
                return
            }
            field = value
        }
    var auth_info: String = ""
        set(value) {
            if (PatchProxy.isSupport(arrayOf<Any?>(value), this, changeQuickRedirect, false, 1193, arrayOf(String::class.java), Void.TYPE)){
                PatchProxy.accessDispatch(arrayOf<Any?>(value), this, changeQuickRedirect, false, 1193, arrayOf(String::class.java), Void.TYPE)
                return
            }
            field = value
        }
    var name: String? = null
    var screen_name: String? = null
    var description: String = ""
        set(value) {
            if (PatchProxy.isSupport(arrayOf<Any?>(value), this, changeQuickRedirect, false, 1194, arrayOf(String::class.java), Void.TYPE)){
                PatchProxy.accessDispatch(arrayOf<Any?>(value), this, changeQuickRedirect, false, 1194, arrayOf(String::class.java), Void.TYPE)
                return
            }
            field = value
        }
    var media_id: String = ""
        set(value) {
            if (PatchProxy.isSupport(arrayOf<Any?>(value), this, changeQuickRedirect, false, 1195, arrayOf(String::class.java), Void.TYPE)){
                PatchProxy.accessDispatch(arrayOf<Any?>(value), this, changeQuickRedirect, false, 1195, arrayOf(String::class.java), Void.TYPE)
                return
            }
            field = value
        }
    var area: String = ""
        set(value) {
            if (PatchProxy.isSupport(arrayOf<Any?>(value), this, changeQuickRedirect, false, 1196, arrayOf(String::class.java), Void.TYPE)){
                PatchProxy.accessDispatch(arrayOf<Any?>(value), this, changeQuickRedirect, false, 1196, arrayOf(String::class.java), Void.TYPE)
                return
            }
            field = value
        }
    var is_self: Boolean = false
    var is_pgc: Boolean = true
    var has_video: Boolean = false
    var relation: Int = 0
    /**
     * Starts as a fresh PgcUserRelationCount rather than null, and its setter is patchable like
     * the string setters.
     */
    var relation_count: PgcUserRelationCount = PgcUserRelationCount()
        set(value) {
            if (PatchProxy.isSupport(arrayOf<Any?>(value), this, changeQuickRedirect, false, 1197, arrayOf(PgcUserRelationCount::class.java), Void.TYPE)){
                PatchProxy.accessDispatch(arrayOf<Any?>(value), this, changeQuickRedirect, false, 1197, arrayOf(PgcUserRelationCount::class.java), Void.TYPE)
                return
            }
            field = value
        }

    constructor()

    /**
     * Reads values in the order writeToParcel writes them. The assignments go through the custom
     * setters, so a patched setter also takes effect while unparceling.
     */
    constructor(parcel: Parcel) : this() {
        uid = parcel.readString()
        avatar_url = parcel.readString()
        auth_type = parcel.readString()
        name = parcel.readString()
        screen_name = parcel.readString()
        auth_info = parcel.readString()
        description = parcel.readString()
        media_id = parcel.readString()
        area = parcel.readString()
        relation = parcel.readInt()
        relation_count = parcel.readParcelable(PgcUserRelationCount.javaClass.classLoader)
        is_self = parcel.readByte() != 0.toByte()
        is_pgc = parcel.readByte() != 0.toByte()
        has_video = parcel.readByte() != 0.toByte()
    }

    /**
     * Field order here defines the parcel layout: uid, avatar_url, auth_type, name, screen_name,
     * auth_info, description, media_id, area, relation, relation_count, then the three flags,
     * mirrored by the parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (PatchProxy.isSupport(arrayOf<Any?>(parcel, flags), this, changeQuickRedirect, false, 1198, arrayOf(Parcel::class.java, Int::class.java), Void.TYPE)){
            PatchProxy.accessDispatch(arrayOf<Any?>(parcel, flags), this, changeQuickRedirect, false, 1198, arrayOf(Parcel::class.java, Int::class.java), Void.TYPE)
            return
        }
        parcel.writeString(uid)
        parcel.writeString(avatar_url)
        parcel.writeString(auth_type)
        parcel.writeString(name)
        parcel.writeString(screen_name)
        parcel.writeString(auth_info)
        parcel.writeString(description)
        parcel.writeString(media_id)
        parcel.writeString(area)
        parcel.writeInt(relation)
        // writeParcelable records the nested object's class name before its fields, so the reading
        // side needs a class loader that can find PgcUserRelationCount.
        parcel.writeParcelable(relation_count, 0)
        parcel.writeInt(if (is_self) 1 else 0)
        parcel.writeInt(if (is_pgc) 1 else 0)
        parcel.writeInt(if (has_video) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmField
        val CREATOR: Parcelable.Creator<PgcUserDetailResponse> = object : Parcelable.Creator<PgcUserDetailResponse> {
            var changeQuickRedirect: ChangeQuickRedirect? = null

            override fun createFromParcel(parcel: Parcel): PgcUserDetailResponse {
                if (PatchProxy.isSupport(arrayOf<Any?>(parcel), this, changeQuickRedirect, false, 1199, arrayOf(Parcel::class.java), Parcelable::class.java))
                    return PatchProxy.accessDispatch(arrayOf<Any?>(parcel), this, changeQuickRedirect, false, 1199, arrayOf(Parcel::class.java), Parcelable::class.java) as PgcUserDetailResponse
                return PgcUserDetailResponse(parcel)
            }

            override fun newArray(size: Int): Array<PgcUserDetailResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
