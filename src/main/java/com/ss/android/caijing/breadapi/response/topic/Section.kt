/*
 * Stores one section of a topic as a Realm object keyed by section_id, and passes it between
 * Android components as a Parcelable. writeToParcel writes the fields to a Parcel, and the Parcel
 * constructor, called through CREATOR, reads them back in the same order. The realm setters below
 * turn null into an empty string or a new Article, so the fields keep their non-null types.
 */
package com.ss.android.caijing.breadapi.response.topic

import android.os.Parcel
import android.os.Parcelable
import com.ss.android.caijing.breadapi.response.feeds.Article
import io.realm.RealmObject
import io.realm.com_ss_android_caijing_breadapi_response_topic_SectionRealmProxyInterface
import io.realm.annotations.PrimaryKey

/**
 * 眉批
 */

open class Section : RealmObject, com_ss_android_caijing_breadapi_response_topic_SectionRealmProxyInterface, Parcelable {
    /**
     * Realm primary key; it stays 0 until the parcel or Realm sets it.
     */
    @PrimaryKey
    var section_id: Long = 0
    var section_title: String

    /**
     * 封面地址
     */
    var background_image: String

    /**
     * 眉批头部时间
     */
    var format_time: String

    var description: String

    var article: Article

    /**
     * Realm needs a public no-argument constructor; it gives every non-null field an empty value,
     * and the Parcel constructor starts from this state too.
     */
    constructor() {
        section_title = ""
        background_image = ""
        format_time = ""
        description = ""
        article = Article()
    }

    /**
     * Reads in exactly the order writeToParcel writes: id, title, image, time, description,
     * article. Changing the order on either side shifts every later value.
     */
    constructor(parcel: Parcel) : this() {
        section_id = parcel.readLong()
        section_title = parcel.readString()
        background_image = parcel.readString()
        format_time = parcel.readString()
        description = parcel.readString()
        // Uses Article's class loader so the nested Parcelable can be recreated.
        article = parcel.readParcelable(Article::class.java.classLoader)
    }

    companion object {
       @JvmField val CREATOR: Parcelable.Creator<Section> = object : Parcelable.Creator<Section> {
            override fun createFromParcel(parcel: Parcel) = parseSection(parcel)

            override fun newArray(size: Int) = newSectionArray(size)

            fun parseSection(parcel: Parcel): Section {
                return Section(parcel)
            }

            fun newSectionArray(size: Int): Array<Section?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * 0 means the parcel contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeLong(section_id)
            writeString(section_title)
            writeString(background_image)
            writeString(format_time)
            writeString(description)
            // Writes the Article as a nested Parcelable with the same flags; readParcelable reads
            // it back.
            writeParcelable(article, flags)
        }
    }

    // The realm accessors its generated proxy reads and writes through.
    override fun `realmGet$article`(): Article? = article

    /**
     * Null becomes a fresh Article, so setting null and then reading gives an empty Article rather
     * than null.
     */
    override fun `realmSet$article`(value: Article?) {
        article = value ?: Article()
    }

    override fun `realmGet$background_image`(): String? = background_image

    override fun `realmSet$background_image`(value: String?) {
        background_image = value ?: ""
    }

    override fun `realmGet$description`(): String? = description

    override fun `realmSet$description`(value: String?) {
        description = value ?: ""
    }

    override fun `realmGet$format_time`(): String? = format_time

    override fun `realmSet$format_time`(value: String?) {
        format_time = value ?: ""
    }

    override fun `realmGet$section_id`(): Long = section_id

    override fun `realmSet$section_id`(value: Long) {
        section_id = value
    }

    override fun `realmGet$section_title`(): String? = section_title

    override fun `realmSet$section_title`(value: String?) {
        section_title = value ?: ""
    }
}
