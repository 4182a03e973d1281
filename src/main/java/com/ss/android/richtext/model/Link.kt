/*
 * Describes one link over a piece of text: where it sits (start, length), its target, type, text,
 * id and third-party flag, plus display state. Only the @Expose fields go into a Parcel. The
 * Parcel constructor reads them in the same order that writeToParcel writes them. showedText,
 * originText, showedStart and sendClickEvent are not parcelled. compareTo orders links by start
 * offset, so a list of links can be sorted by position.
 */
package com.ss.android.richtext.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose

open class Link : Parcelable, Comparable<Link> {

    @Expose
    var start: Int = 0

    @Expose
    var length: Int = 0

    @Expose
    var link: String = ""

    @Expose
    var type: Int = 0

    @Expose
    var text: String = ""

    @Expose
    var id: String = ""

    @Expose
    var id_type: Int = -1

    @Expose
    var third_party: Boolean = false

    var showedText: CharSequence = "" // 展示的文本
    var originText: CharSequence = "" // 文本原文

    var showedStart = 0
    var sendClickEvent = false

    /**
     * Falls back to the stored length when no display text is set; e.g. length 5 with showedText
     * "abc" gives 3, and an empty showedText gives 5.
     */
    val showedLength: Int
        get() = if (showedText.isNullOrEmpty()) length else showedText.length

    constructor()

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing either side alone
     * misaligns every later read.
     */
    constructor(parcel: Parcel) : this() {
        start = parcel.readInt()
        length = parcel.readInt()
        link = parcel.readString()!!
        type = parcel.readInt()
        text = parcel.readString()!!
        id = parcel.readString()!!
        id_type = parcel.readInt()
        third_party = parcel.readByte() != 0.toByte()
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeInt(start)
        parcel.writeInt(length)
        parcel.writeString(link)
        parcel.writeInt(type)
        parcel.writeString(text)
        parcel.writeString(id)
        parcel.writeInt(id_type)
        // The boolean travels as a byte, 1 or 0, and the reader treats any non-zero byte as true.
        parcel.writeByte(if (third_party) 1.toByte() else 0.toByte())
    }

    fun shouldShow(): Boolean = true

    override fun compareTo(other: Link): Int {
        // Orders by start only; equal starts return 0.
        return if (this.start < other.start) {
            -1
        } else if (this.start > other.start) {
            1
        } else {
            0
        }
    }

    companion object CREATOR : Parcelable.Creator<Link> {
        override fun createFromParcel(parcel: Parcel): Link = Link(parcel)

        override fun newArray(size: Int): Array<Link?> = arrayOfNulls(size)
    }
}
