/*
 * One dislike reason: a word with its type, id and gid, plus an isSelected flag. It is written to
 * a Parcel field by field and to org.json by toJson. Both paths carry only the four @Expose
 * fields, so a copy rebuilt from a Parcel has isSelected false.
 */
package com.ss.android.caijing.breadapi.response.feeds

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.meituan.robust.PatchProxy
import org.json.JSONObject

class FilterWord() : Parcelable {

    /**
     * The setter goes through PatchProxy index 463, and the Parcel constructor's assignment below
     * calls it too.
     */
    @Expose
    var word_str: String = ""
        set(value) {
            if (PatchProxy.isSupport(arrayOf(value), this, changeQuickRedirect, false, 463, arrayOf(String::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf(value), this, changeQuickRedirect, false, 463, arrayOf(String::class.java), Void.TYPE)
            } else {
                field = value
            }

        }

    @Expose
    var word_type: Int = 0

    @Expose
    var word_id: Long = 0

    @Expose
    var gid: Long = 0

    var isSelected: Boolean = false

    /**
     * Reads type, id, str and gid in the exact order writeToParcel writes them; the two longs sit
     * on either side of the string.
     */
    constructor(parcel: Parcel) : this() {
        word_type = parcel.readInt()
        word_id = parcel.readLong()
        word_str = parcel.readString()
        gid = parcel.readLong()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (PatchProxy.isSupport(arrayOf(parcel, flags), this, changeQuickRedirect, false, 464, arrayOf(Parcel::class.java, Int::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(parcel, flags), this, changeQuickRedirect, false, 464, arrayOf(Parcel::class.java, Int::class.java), Void.TYPE)
        } else {
            parcel.writeInt(word_type)
            parcel.writeLong(word_id)
            parcel.writeString(word_str)
            parcel.writeLong(gid)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Builds a new JSONObject on each call with keys named after the four fields; isSelected is
     * not included.
     */
    fun toJson(): JSONObject {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 465, arrayOf(), JSONObject::class.java)) {
            return PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 465, arrayOf(), JSONObject::class.java) as JSONObject
        } else {
            val dislikeReason = JSONObject()
            dislikeReason.put("word_type", word_type)
            dislikeReason.put("word_id", word_id)
            dislikeReason.put("word_str", word_str)
            dislikeReason.put("gid", gid)
            return dislikeReason
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: com.meituan.robust.ChangeQuickRedirect? = null
        @JvmField
        val CREATOR = object : Parcelable.Creator<FilterWord> {

            var patchRedirect: com.meituan.robust.ChangeQuickRedirect? = null
            override fun createFromParcel(parcel: Parcel): FilterWord {
                if (PatchProxy.isSupport(arrayOf(parcel), this, patchRedirect, false, 466, arrayOf(Parcel::class.java), Parcelable::class.java)) {
                    return PatchProxy.accessDispatch(arrayOf(parcel), this, patchRedirect, false, 466, arrayOf(Parcel::class.java), Parcelable::class.java) as FilterWord
                } else {
                    return FilterWord(parcel)
                }
            }

            override fun newArray(size: Int): Array<FilterWord?> {
                return arrayOfNulls(size)
            }
        }
    }
}
