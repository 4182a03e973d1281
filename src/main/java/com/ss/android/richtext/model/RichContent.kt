/*
 * Holds the list of links for a rich text and converts it three ways: from and to JSON with Gson,
 * to and from a Parcel as a typed list, and in memory by sorting on link start. The JSON
 * constructor parses into a temporary instance and copies only its links. If parsing fails, the
 * error is printed and links stays empty. buildGsonStr writes only @Expose fields and returns an
 * empty string if serialization fails.
 */
package com.ss.android.richtext.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.annotations.Expose
import com.ss.android.richtext.spandealer.LinkSpanDealer
import com.ss.android.richtext.spandealer.SpanAnnotation

import java.util.Collections

open class RichContent : Parcelable {
    @SpanAnnotation(parserType = LinkSpanDealer::class)
    @Expose
    var links: List<Link> = emptyList()

    constructor()

    constructor(json: String) : this() {
        try {
            // For empty input Gson returns null, the type check fails, and links stays empty.
            val parsed = Gson().fromJson(json, RichContent::class.java)
            if (parsed is RichContent){
                this.links = parsed.links
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    constructor(parcel: Parcel) : this() {
        // Each element is built through Link.CREATOR, matching the writeTypedList call below.
        links = parcel.createTypedArrayList(Link.CREATOR)!!
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(links)
    }

    /**
     * 构造序列化String
     */
    fun buildGsonStr(): String {
        var content = ""
        try {
            content = GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return content
    }

    fun isEmpty() = links.isEmpty()

    fun sort() {
        if (!links.isEmpty()) {
            // Sorts in place by Link.compareTo, that is by start; links with equal starts keep
            // their relative order because Collections.sort is stable.
            Collections.sort(links)
        }
    }

    /**
     * Link.shouldShow is final and returns true, so this yields true only for an empty list and
     * false otherwise.
     */
    fun isLinkShowedEmpty(): Boolean {
        if (links.isEmpty()) {
            return true
        }
        for (item in links) {
            if (item.shouldShow()) {
                return false
            }
        }
        return true
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RichContent> {
        override fun createFromParcel(parcel: Parcel): RichContent {
            return RichContent(parcel)
        }

        override fun newArray(size: Int): Array<RichContent?> {
            return arrayOfNulls(size)
        }
    }

}
