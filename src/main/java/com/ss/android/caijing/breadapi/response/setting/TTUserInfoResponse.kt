/*
 * Holds a user profile as public fields with empty or zero defaults and copies it across an
 * Android Parcel. writeToParcel writes the fields in one fixed order, and the Parcel constructor
 * reads them back in that same order, so the two lists must change together. CREATOR is the entry
 * point the platform uses to rebuild an instance, and it calls that constructor. writeToParcel and
 * createFromParcel each first ask PatchProxy, through the shared changeQuickRedirect field,
 * whether to hand the call over instead of running their own body.
 */
package com.ss.android.caijing.breadapi.response.setting

import android.os.Parcel
import android.os.Parcelable
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * The no-argument primary constructor leaves every field at its default, and the Parcel
 * constructor calls it first and then overwrites each field.
 */
class TTUserInfoResponse() : Parcelable {

    @JvmField
    var media_id: Int = 0
    @JvmField
    var description: String = ""
    @JvmField
    var verified_agency: String = ""
    @JvmField
    var bg_img_url: String = ""
    @JvmField
    var verified_content: String = ""
    @JvmField
    var birthday: String = ""
    @JvmField
    var followings_count: Int = 0
    @JvmField
    var visit_count_recent: Int = 0
    @JvmField
    var recommend_hint_message: String = ""
    @JvmField
    var isIs_toutiao: Boolean = false
    @JvmField
    var is_blocked: Int = 0
    @JvmField
    var isUser_verified: Boolean = false
    @JvmField
    var user_auth_info: String = ""
    @JvmField
    var is_blocking: Int = 0
    @JvmField
    var is_recommend_allowed: Int = 0
    @JvmField
    var session_key: String = ""
    @JvmField
    var user_id: Long = 0
    @JvmField
    var name: String = ""
    @JvmField
    var area: String = ""
    @JvmField
    var share_to_repost: Int = 0
    @JvmField
    var gender: Int = 0
    @JvmField
    var industry: String = ""
    @JvmField
    var screen_name: String = ""
    @JvmField
    var mobile: String = ""
    @JvmField
    var followers_count: Int = 0
    @JvmField
    var avatar_url: String = ""
    @JvmField
    var can_be_found_by_phone: Int = 0

    /**
     * Reads values strictly in the order writeToParcel wrote them, because a Parcel keeps no field
     * names: swapping the reads of followings_count and visit_count_recent would silently give
     * each one the other's count.
     */
    constructor(parcel: Parcel) : this() {
        media_id = parcel.readInt()
        description = parcel.readString()
        verified_agency = parcel.readString()
        bg_img_url = parcel.readString()
        verified_content = parcel.readString()
        birthday = parcel.readString()
        followings_count = parcel.readInt()
        visit_count_recent = parcel.readInt()
        recommend_hint_message = parcel.readString()
        // Any nonzero byte reads as true, which matches the 1 or 0 that writeToParcel writes;
        // isUser_verified is read the same way.
        isIs_toutiao = parcel.readByte() != 0.toByte()
        is_blocked = parcel.readInt()
        isUser_verified = parcel.readByte() != 0.toByte()
        user_auth_info = parcel.readString()
        is_blocking = parcel.readInt()
        is_recommend_allowed = parcel.readInt()
        session_key = parcel.readString()
        // user_id is the only Long here, so it must be read with readLong to match writeLong, or
        // every later value would come from the wrong slot.
        user_id = parcel.readLong()
        name = parcel.readString()
        area = parcel.readString()
        share_to_repost = parcel.readInt()
        gender = parcel.readInt()
        industry = parcel.readString()
        screen_name = parcel.readString()
        mobile = parcel.readString()
        followers_count = parcel.readInt()
        avatar_url = parcel.readString()
        can_be_found_by_phone = parcel.readInt()
    }

    /**
     * When PatchProxy.isSupport reports support for id 1335 under changeQuickRedirect, the call
     * goes to accessDispatch and none of the fields below are written.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (PatchProxy.isSupport(arrayOf(parcel, flags), this, changeQuickRedirect, false, 1335, arrayOf(Parcel::class.java, Integer.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(parcel, flags), this, changeQuickRedirect, false, 1335, arrayOf(Parcel::class.java, Integer.TYPE), Void.TYPE)
        } else {
            parcel.writeInt(media_id)
            parcel.writeString(description)
            parcel.writeString(verified_agency)
            parcel.writeString(bg_img_url)
            parcel.writeString(verified_content)
            parcel.writeString(birthday)
            parcel.writeInt(followings_count)
            parcel.writeInt(visit_count_recent)
            parcel.writeString(recommend_hint_message)
            parcel.writeByte(if (isIs_toutiao) 1 else 0)
            parcel.writeInt(is_blocked)
            parcel.writeByte(if (isUser_verified) 1 else 0)
            parcel.writeString(user_auth_info)
            parcel.writeInt(is_blocking)
            parcel.writeInt(is_recommend_allowed)
            parcel.writeString(session_key)
            parcel.writeLong(user_id)
            parcel.writeString(name)
            parcel.writeString(area)
            parcel.writeInt(share_to_repost)
            parcel.writeInt(gender)
            parcel.writeString(industry)
            parcel.writeString(screen_name)
            parcel.writeString(mobile)
            parcel.writeInt(followers_count)
            parcel.writeString(avatar_url)
            parcel.writeInt(can_be_found_by_phone)
        }
    }

    /**
     * Returns 0 because nothing in the parcel needs a special content flag such as a file
     * descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {

        /**
         * Shared by every instance and by CREATOR as the redirect argument of each PatchProxy
         * check in this class, and nothing in this file assigns it.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        @JvmField
        val CREATOR: Parcelable.Creator<TTUserInfoResponse> = object : Parcelable.Creator<TTUserInfoResponse> {
            override fun createFromParcel(parcel: Parcel): TTUserInfoResponse {
                // If PatchProxy supports id 1336, the dispatched result is cast to
                // TTUserInfoResponse and returned; otherwise the Parcel constructor reads the
                // fields.
                return if (PatchProxy.isSupport(arrayOf(parcel), this, changeQuickRedirect, false, 1336, arrayOf(Parcel::class.java), Parcelable::class.java)) {
                    PatchProxy.accessDispatch(arrayOf(parcel), this, changeQuickRedirect, false, 1336, arrayOf(Parcel::class.java),
                            Parcelable::class.java) as TTUserInfoResponse
                } else TTUserInfoResponse(parcel)
            }

            // Returns an array of the requested size with every slot null, for code that unparcels
            // arrays of this type.
            override fun newArray(size: Int): Array<TTUserInfoResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
