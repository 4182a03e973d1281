/*
 * Holds a card's product id, subtitle, text, integer type, jump URL and a list of description
 * strings as a Realm object, with a hand-written Parcelable implementation. writeToParcel and the
 * Parcel constructor must move the same five fields in the same order, and the descriptions list
 * is not part of the parcel. CREATOR rebuilds cards from a parcel through that constructor. Each
 * get/set pair, writeToParcel and createFromParcel first offer the call to PatchProxy through the
 * shared changeQuickRedirect before using the fields.
 */
package com.ss.android.caijing.breadapi.response.home

import android.os.Parcel
import android.os.Parcelable

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

import io.realm.RealmList
import io.realm.RealmObject

import kotlin.jvm.JvmField

/**
 * Realm object classes need a public no-argument constructor; the Parcel constructor also runs it
 * first so every field starts at its default before being overwritten.
 */
open class BKCard() : RealmObject(), Parcelable {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmField
        val CREATOR: Parcelable.Creator<BKCard> = object : Parcelable.Creator<BKCard> {
            override fun createFromParcel(parcel: Parcel): BKCard {
                // Here this is the CREATOR object, not a card, so a patch receives the creator as
                // its target; otherwise a new card is read through the Parcel constructor.
                return if (PatchProxy.isSupport(arrayOf(parcel), this, changeQuickRedirect, false, 621, arrayOf(Parcel::class.java), Parcelable::class.java)) {
                    (PatchProxy.accessDispatch(arrayOf(parcel), this, changeQuickRedirect, false, 621, arrayOf(Parcel::class.java), Parcelable::class.java) as BKCard)
                } else BKCard(parcel)
            }

            override fun newArray(size: Int): Array<BKCard?> {
                // Every slot starts null, as Parcelable.Creator.newArray expects.
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Never written to or read from a parcel, so after a parcel round trip it is an empty list.
     */
    private var descriptions: RealmList<String> = RealmList()
    private var product_id: String = ""
    private var sub_title = ""
    private var text = ""
    private var type: Int = 2
    private var jump_url = ""

    constructor(parcel: Parcel) : this() {
        // Reads must follow writeToParcel exactly: string, string, string, int, string; swapping
        // two reads would misread that field and every field after it.
        product_id = parcel.readString()
        sub_title = parcel.readString()
        text = parcel.readString()
        type = parcel.readInt()
        jump_url = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (PatchProxy.isSupport(arrayOf(parcel, flags), this, changeQuickRedirect, false, 620, arrayOf(Parcel::class.java, Int::class.javaPrimitiveType), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(parcel, flags), this, changeQuickRedirect, false, 620, arrayOf(Parcel::class.java, Int::class.javaPrimitiveType), Void.TYPE)
            // The early return keeps the fields from being written a second time after a patch has
            // handled the write.
            return
        }
        // flags is unused; the five fields go out in the order the Parcel constructor reads them
        // back.
        parcel.writeString(product_id)
        parcel.writeString(sub_title)
        parcel.writeString(text)
        parcel.writeInt(type)
        parcel.writeString(jump_url)
    }

    override fun describeContents(): Int {
        // 0 says the parcel carries no file descriptors.
        return 0
    }

    fun getProduct_id(): String {
        return  if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 608, arrayOf(), String::class.java)) PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 608, arrayOf(), String::class.java) as String else this.product_id
    }

    fun setProduct_id(value: String) {
        if (PatchProxy.isSupport(arrayOf((value)), this, changeQuickRedirect, false, 609, arrayOf(String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf((value)), this, changeQuickRedirect, false, 609, arrayOf(String::class.java), Void.TYPE)
        } else this.product_id = value
    }

    fun getSub_title(): String {
        return  if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 610, arrayOf(), String::class.java)) PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 610, arrayOf(), String::class.java) as String else this.sub_title
    }

    fun setSub_title(value: String) {
        if (PatchProxy.isSupport(arrayOf((value)), this, changeQuickRedirect, false, 611, arrayOf(String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf((value)), this, changeQuickRedirect, false, 611, arrayOf(String::class.java), Void.TYPE)
        } else this.sub_title = value
    }

    fun getText(): String {
        return  if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 612, arrayOf(), String::class.java)) PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 612, arrayOf(), String::class.java) as String else this.text
    }

    fun setText(value: String) {
        if (PatchProxy.isSupport(arrayOf((value)), this, changeQuickRedirect, false, 613, arrayOf(String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf((value)), this, changeQuickRedirect, false, 613, arrayOf(String::class.java), Void.TYPE)
        } else this.text = value
    }

    fun getDescriptions(): RealmList<String> {
        // Returns the list itself rather than a copy, so changes to it show up on this card.
        return  if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 614, arrayOf(), RealmList::class.java)) PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 614, arrayOf(), RealmList::class.java) as RealmList<String> else this.descriptions
    }

    fun setDescriptions(value: RealmList<String>) {
      if (PatchProxy.isSupport(arrayOf((value)), this, changeQuickRedirect, false, 615, arrayOf(RealmList::class.java), Void.TYPE)) {
        PatchProxy.accessDispatch(arrayOf((value)), this, changeQuickRedirect, false, 615, arrayOf(RealmList::class.java), Void.TYPE)
      } else this.descriptions = value
    }

    fun getType(): Int {
        return  if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 616, arrayOf(), Int::class.javaPrimitiveType)) PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 616, arrayOf(), Int::class.javaPrimitiveType) as Int else this.type
    }

    /**
     * type is a plain Int with no range check; any value set here is kept and parcelled as given.
     */
    fun setType(value: Int) {
        if (PatchProxy.isSupport(arrayOf((value)), this, changeQuickRedirect, false, 617, arrayOf(Int::class.javaPrimitiveType), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf((value)), this, changeQuickRedirect, false, 617, arrayOf(Int::class.javaPrimitiveType), Void.TYPE)
        } else this.type = value
    }

    fun getJump_url(): String {
        return  if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 618, arrayOf(), String::class.java)) PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 618, arrayOf(), String::class.java) as String else this.jump_url
    }

    fun setJump_url(value: String) {
        if (PatchProxy.isSupport(arrayOf((value)), this, changeQuickRedirect, false, 619, arrayOf(String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf((value)), this, changeQuickRedirect, false, 619, arrayOf(String::class.java), Void.TYPE)
        } else this.jump_url = value
    }
}
