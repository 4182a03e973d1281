/*
 * Holds a user profile and flattens it to and from an Android Parcel; TTShareLoginResponse writes
 * it as its data field. The profile has text fields, counters, integer and boolean flags, two ids
 * and a list of Connect objects. Every String property and the connects list have setters that ask
 * PatchProxy, through the shared changeQuickRedirect, whether a redirect is installed. If one is,
 * accessDispatch handles the assignment and the backing field is left untouched. writeToParcel and
 * the Parcel constructor must stay in lockstep, with each field written and read by the same kind
 * of Parcel call at the same position.
 */
package com.ss.android.caijing.breadapi.response.login

import android.os.Parcel
import android.os.Parcelable

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

import kotlin.jvm.JvmField

class UserInfo() : Parcelable {

    /**
     * With no redirect installed, the else branch stores the value. Each String setter below
     * repeats this pattern, passing its own constant to both PatchProxy calls.
     */
    var area : String = ""
        set(area) {
            if (PatchProxy.isSupport(arrayOf(area), this, changeQuickRedirect, false, 801, arrayOf(String::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf(area), this, changeQuickRedirect, false, 801, arrayOf(String::class.java), Void.TYPE)
            } else {
                field = area
            }
        }

    var avatar_url : String = ""
        set(avatar_url) {
            if (PatchProxy.isSupport(arrayOf(avatar_url), this, changeQuickRedirect, false, 802, arrayOf(String::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf(avatar_url), this, changeQuickRedirect, false, 802, arrayOf(String::class.java), Void.TYPE)
            } else {
                field = avatar_url
            }
        }

    var bg_img_url : String = ""
        set(bg_img_url) {
            if (PatchProxy.isSupport(arrayOf(bg_img_url), this, changeQuickRedirect, false, 803, arrayOf(String::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf(bg_img_url), this, changeQuickRedirect, false, 803, arrayOf(String::class.java), Void.TYPE)
            } else {
                field = bg_img_url
            }
        }

    var birthday : String = ""
        set(birthday) {
            if (PatchProxy.isSupport(arrayOf(birthday), this, changeQuickRedirect, false, 804, arrayOf(String::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf(birthday), this, changeQuickRedirect, false, 804, arrayOf(String::class.java), Void.TYPE)
            } else {
                field = birthday
            }
        }

    /**
     * Int, Long and Boolean properties such as this one use default accessors. PatchProxy is never
     * consulted when they are assigned, including during Parcel reading.
     */
    var can_be_found_by_phone : Int = 0
    /**
     * Each element must be a Parcelable Connect, because writeToParcel stores the list with
     * writeTypedList and the constructor rebuilds it with Connect.CREATOR. An empty list
     * round-trips as an empty list.
     */
    var connects : List<Connect> = listOf()
        set(connects) {
            if (PatchProxy.isSupport(arrayOf(connects), this, changeQuickRedirect, false, 805, arrayOf(List::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf(connects), this, changeQuickRedirect, false, 805, arrayOf(List::class.java), Void.TYPE)
            } else {
                field = connects
            }
        }

    var description : String = ""
        set(description) {
            if (PatchProxy.isSupport(arrayOf(description), this, changeQuickRedirect, false, 806, arrayOf(String::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf(description), this, changeQuickRedirect, false, 806, arrayOf(String::class.java), Void.TYPE)
            } else {
                field = description
            }
        }

    var followers_count : Int = 0
    var followings_count : Int = 0
    var gender : Int = 0

    var industry : String = ""
        set(industry) {
            if (PatchProxy.isSupport(arrayOf(industry), this, changeQuickRedirect, false, 807, arrayOf(String::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf(industry), this, changeQuickRedirect, false, 807, arrayOf(String::class.java), Void.TYPE)
            } else {
                field = industry
            }
        }

    var is_blocked : Int = 0
    var is_blocking : Int = 0
    /**
     * Goes into the Parcel as a single byte: true is written as 1, false as 0, and any nonzero
     * byte reads back as true.
     */
    var is_manual_set_user_info : Boolean = false
    var is_recommend_allowed : Int = 0
    /**
     * media_id and user_id are 64-bit values moved with writeLong and readLong. Changing either to
     * writeInt would shift every field after it.
     */
    var media_id : Long = 0L

    var mobile : String = ""
        set(mobile) {
            if (PatchProxy.isSupport(arrayOf(mobile), this, changeQuickRedirect, false, 808, arrayOf(String::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf(mobile), this, changeQuickRedirect, false, 808, arrayOf(String::class.java), Void.TYPE)
            } else {
                field = mobile
            }
        }

    var name : String = ""
        set(name) {
            if (PatchProxy.isSupport(arrayOf(name), this, changeQuickRedirect, false, 809, arrayOf(String::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf(name), this, changeQuickRedirect, false, 809, arrayOf(String::class.java), Void.TYPE)
            } else {
                field = name
            }
        }

    var new_user : Int = 0

    var recommend_hint_message : String = ""
        set(recommend_hint_message) {
            if (PatchProxy.isSupport(arrayOf(recommend_hint_message), this, changeQuickRedirect, false, 810, arrayOf(String::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf(recommend_hint_message), this, changeQuickRedirect, false, 810, arrayOf(String::class.java), Void.TYPE)
            } else {
                field = recommend_hint_message
            }
        }

    var screen_name : String = ""
        set(screen_name) {
            if (PatchProxy.isSupport(arrayOf(screen_name), this, changeQuickRedirect, false, 811, arrayOf(String::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf(screen_name), this, changeQuickRedirect, false, 811, arrayOf(String::class.java), Void.TYPE)
            } else {
                field = screen_name
            }
        }

    /**
     * This profile keeps its own session_key, separate from the one on TTShareLoginResponse, and
     * each is parceled independently.
     */
    var session_key : String = ""
        set(session_key) {
            if (PatchProxy.isSupport(arrayOf(session_key), this, changeQuickRedirect, false, 812, arrayOf(String::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf(session_key), this, changeQuickRedirect, false, 812, arrayOf(String::class.java), Void.TYPE)
            } else {
                field = session_key
            }
        }

    var skip_edit_profile : Int = 0

    var user_auth_info : String = ""
        set(user_auth_info) {
            if (PatchProxy.isSupport(arrayOf(user_auth_info), this, changeQuickRedirect, false, 813, arrayOf(String::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf(user_auth_info), this, changeQuickRedirect, false, 813, arrayOf(String::class.java), Void.TYPE)
            } else {
                field = user_auth_info
            }
        }

    var user_id : Long = 0L

    /**
     * Written and read as a field separate from the numeric user_id, with no check that the two
     * agree.
     */
    var user_id_str : String = ""
        set(user_id_str) {
            if (PatchProxy.isSupport(arrayOf(user_id_str), this, changeQuickRedirect, false, 814, arrayOf(String::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf(user_id_str), this, changeQuickRedirect, false, 814, arrayOf(String::class.java), Void.TYPE)
            } else {
                field = user_id_str
            }
        }

    var user_verified : Boolean = false

    var verified_agency : String = ""
        set(verified_agency) {
            if (PatchProxy.isSupport(arrayOf(verified_agency), this, changeQuickRedirect, false, 815, arrayOf(String::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf(verified_agency), this, changeQuickRedirect, false, 815, arrayOf(String::class.java), Void.TYPE)
            } else {
                field = verified_agency
            }
        }

    var verified_content : String = ""
        set(verified_content) {
            if (PatchProxy.isSupport(arrayOf(verified_content), this, changeQuickRedirect, false, 816, arrayOf(String::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf(verified_content), this, changeQuickRedirect, false, 816, arrayOf(String::class.java), Void.TYPE)
            } else {
                field = verified_content
            }
        }

    var visit_count_recent : Int = 0

    /**
     * Returns 0, declaring no special objects such as file descriptors in the flattened contents.
     */
    override fun describeContents(): Int = 0

    /**
     * The whole write is guarded by the same redirect check as the setters. When the redirect is
     * taken, this body writes nothing.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (PatchProxy.isSupport(arrayOf(parcel, flags), this, changeQuickRedirect, false, 817, arrayOf(Parcel::class.java, Int::class.javaPrimitiveType), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(parcel, flags), this, changeQuickRedirect, false, 817, arrayOf(Parcel::class.java, Int::class.javaPrimitiveType), Void.TYPE)
        } else {
            parcel.writeString(area)
            parcel.writeString(avatar_url)
            parcel.writeString(bg_img_url)
            parcel.writeString(birthday)
            parcel.writeInt(can_be_found_by_phone)
            // writeTypedList writes the element count, then each Connect's own writeToParcel
            // output. Any change to Connect's layout therefore shifts every field after connects.
            parcel.writeTypedList(connects)
            parcel.writeString(description)
            parcel.writeInt(followers_count)
            parcel.writeInt(followings_count)
            parcel.writeInt(gender)
            parcel.writeString(industry)
            parcel.writeInt(is_blocked)
            parcel.writeInt(is_blocking)
            // Worked case: is_manual_set_user_info = true writes byte 1, and the constructor's
            // readByte() != 0 turns it back into true. A stored 0 reads back as false.
            parcel.writeByte(if (is_manual_set_user_info) 1.toByte() else 0.toByte())
            parcel.writeInt(is_recommend_allowed)
            parcel.writeLong(media_id)
            parcel.writeString(mobile)
            parcel.writeString(name)
            parcel.writeInt(new_user)
            parcel.writeString(recommend_hint_message)
            parcel.writeString(screen_name)
            parcel.writeString(session_key)
            parcel.writeInt(skip_edit_profile)
            parcel.writeString(user_auth_info)
            parcel.writeLong(user_id)
            parcel.writeString(user_id_str)
            parcel.writeByte(if (user_verified) 1.toByte() else 0.toByte())
            parcel.writeString(verified_agency)
            parcel.writeString(verified_content)
            parcel.writeInt(visit_count_recent)
        }
    }

    /**
     * Rebuilds an instance by reading 30 values in exactly the order writeToParcel wrote them.
     * Each String and the list go through their setters, so an installed redirect can intercept
     * values during reading too.
     */
    constructor(parcel: Parcel) : this() {
        area = parcel.readString()
        avatar_url = parcel.readString()
        bg_img_url = parcel.readString()
        birthday = parcel.readString()
        can_be_found_by_phone = parcel.readInt()
        // createTypedArrayList reads the count written by writeTypedList and builds each element
        // through Connect.CREATOR. Connect's own read order must therefore match its write order.
        connects = parcel.createTypedArrayList(Connect.CREATOR)
        description = parcel.readString()
        followers_count = parcel.readInt()
        followings_count = parcel.readInt()
        gender = parcel.readInt()
        industry = parcel.readString()
        is_blocked = parcel.readInt()
        is_blocking = parcel.readInt()
        is_manual_set_user_info = parcel.readByte() != 0.toByte()
        is_recommend_allowed = parcel.readInt()
        media_id = parcel.readLong()
        mobile = parcel.readString()
        name = parcel.readString()
        new_user = parcel.readInt()
        recommend_hint_message = parcel.readString()
        screen_name = parcel.readString()
        session_key = parcel.readString()
        skip_edit_profile = parcel.readInt()
        user_auth_info = parcel.readString()
        user_id = parcel.readLong()
        user_id_str = parcel.readString()
        // Decoded the same way as is_manual_set_user_info: any nonzero byte means true.
        user_verified = parcel.readByte() != 0.toByte()
        verified_agency = parcel.readString()
        verified_content = parcel.readString()
        // This is the last value read. Any field added to writeToParcel must be read at the
        // matching position here; appending it at the end of both sequences keeps earlier
        // positions unchanged.
        visit_count_recent = parcel.readInt()
    }

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmField
        val CREATOR = object : Parcelable.Creator<UserInfo> {
            // createFromParcel checks this object's own patchRedirect, not the class-level
            // changeQuickRedirect, so the two redirects are independent.
            var patchRedirect: ChangeQuickRedirect? = null

            override fun createFromParcel(parcel: Parcel): UserInfo? {
                if (PatchProxy.isSupport(arrayOf(parcel), this, patchRedirect, false, 818, arrayOf(Parcel::class.java), Parcelable::class.java)) {
                    return PatchProxy.accessDispatch(arrayOf(parcel), this, patchRedirect, false, 818, arrayOf(Parcel::class.java), Parcelable::class.java) as UserInfo?
                } else {
                    // Delegates to the Parcel constructor. TTShareLoginResponse's readParcelable
                    // call for its data field creates the UserInfo it reads.
                    return UserInfo(parcel)
                }
            }

            override fun newArray(size: Int): Array<UserInfo?> {
                // Returns an array of the requested size with every slot null, and makes no
                // redirect check.
                return arrayOfNulls(size)
            }
        }

    }
}
