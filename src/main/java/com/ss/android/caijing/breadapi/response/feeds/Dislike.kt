/*
 * Holds a feed item's dislike state: whether the dislike option shows, and a list of FilterWord
 * reasons that each carry their own isSelected flag. It can be rebuilt from a Parcel or from the
 * JSON that buildDislikeStr produces. It reports the selected reasons either as a comma-joined
 * string or as a JSON array. The filter_words setter and most methods first ask
 * PatchProxy.isSupport with a fixed index; when it agrees, accessDispatch handles the call and the
 * body below is skipped.
 */
package com.ss.android.caijing.breadapi.response.feeds

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.annotations.Expose
import com.meituan.robust.PatchProxy

class Dislike() : Parcelable {
    @Expose
    var show_dislike: Boolean = true

    /**
     * The setter goes through PatchProxy index 453, but Gson reads and writes the backing field by
     * reflection, so JSON parsing never passes through it.
     */
    @Expose
    var filter_words: ArrayList<FilterWord> = ArrayList<FilterWord>()
        set(value) {
            if (PatchProxy.isSupport(arrayOf(value), this, changeQuickRedirect, false, 453, arrayOf(ArrayList::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf(value), this, changeQuickRedirect, false, 453, arrayOf(ArrayList::class.java), Void.TYPE)
            } else {
                field = value
            }
        }

    /**
     * This reads back the byte and the filter_words JSON that writeToParcel writes, in that order.
     */
    constructor(parcel: Parcel) : this() {
        show_dislike = parcel.readByte() != 0.toByte()
        val wordsJson = parcel.readString()
        // A null string leaves the default empty list in place. Because writeToParcel uses a plain
        // Gson, each word's isSelected travels in this JSON and is restored here.
        val words = if (wordsJson != null) Gson().fromJson(wordsJson, Array<FilterWord>::class.java) else null
        if (words != null) {
            filter_words = ArrayList(words.asList())
        }
    }

    /**
     * Parses JSON like buildDislikeStr's output. A parse exception is printed and swallowed, and
     * an empty input makes Gson return null. In both cases the object keeps its defaults:
     * show_dislike true and an empty filter_words.
     */
    constructor(disLikeStr: String) : this() {
        try {
            val dislike = Gson().fromJson(disLikeStr, Dislike::class.java)
            if (dislike is Dislike) {
                show_dislike = dislike.show_dislike
                filter_words = dislike.filter_words
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Joins word_str of the selected words with commas in list order, with no trailing comma.
     * Selected A and C around an unselected B give "A,C"; with none selected the result is an
     * empty string.
     */
    fun toDislikeReason(): String {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 454, arrayOf(), String::class.java)) {
            return PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 454, arrayOf(), String::class.java) as String
        } else {
            val reasonBuilder = StringBuilder()
            for (filterWordIn in filter_words) {
                if (filterWordIn.isSelected) {
                    if (reasonBuilder.isNotEmpty()) {
                        reasonBuilder.append(",")
                    }
                    reasonBuilder.append(filterWordIn.word_str)
                }
            }
            return reasonBuilder.toString()
        }
    }

    fun buildFilterWordStr(): String {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 455, arrayOf(), String::class.java)) {
            return PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 455, arrayOf(), String::class.java) as String
        } else {
            var filterWordStr = ""
            try {
                val filterWordOuts = ArrayList<FilterWord>()
                for (filterWordIn in filter_words) {
                    if (filterWordIn.isSelected) {
                        filterWordOuts.add(filterWordIn)
                    }
                }
                filterWordStr = GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(filterWordOuts)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return filterWordStr
        }
    }

    /**
     * A default Gson serializes every field, so unlike buildFilterWordStr the output keeps each
     * word's isSelected. A failure yields an empty string.
     */
    fun buildDislikeStr(): String {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 456, arrayOf(), String::class.java)) {
            return PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 456, arrayOf(), String::class.java) as String
        } else {
            var disLikeStr = ""
            try {
                disLikeStr = Gson().toJson(this)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return disLikeStr
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (PatchProxy.isSupport(arrayOf(parcel, flags), this, changeQuickRedirect, false, 457, arrayOf(Parcel::class.java, Int::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(parcel, flags), this, changeQuickRedirect, false, 457, arrayOf(Parcel::class.java, Int::class.java), Void.TYPE)
        } else {
            // Writes one byte, 1 or 0, then filter_words as JSON, matching the order the Parcel
            // constructor reads.
            parcel.writeByte(if (show_dislike) 1 else 0)
            parcel.writeString(Gson().toJson(filter_words))
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        var changeQuickRedirect: com.meituan.robust.ChangeQuickRedirect? = null
        @JvmField
        val CREATOR = object : Parcelable.Creator<Dislike> {
            // The creator's own redirect field, separate from the class-level changeQuickRedirect
            // that the instance methods check.
            var patchRedirect: com.meituan.robust.ChangeQuickRedirect? = null
            override fun createFromParcel(parcel: Parcel): Dislike {
                if (PatchProxy.isSupport(arrayOf(parcel), this, patchRedirect, false, 458, arrayOf(Parcel::class.java), Parcelable::class.java)) {
                    return PatchProxy.accessDispatch(arrayOf(parcel), this, patchRedirect, false, 458, arrayOf(Parcel::class.java), Parcelable::class.java) as Dislike
                } else {
                    return Dislike(parcel)
                }
            }

            override fun newArray(size: Int): Array<Dislike?> {
                return arrayOfNulls(size)
            }
        }
    }

}
