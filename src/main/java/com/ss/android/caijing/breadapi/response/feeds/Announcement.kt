/*
 * Announcement records are keyed by id. writeToParcel flattens one into a Parcel in a fixed
 * sequence, and the Parcel constructor rebuilds it. That constructor first runs the no-arg
 * constructor, so every String and the tags list start with a value before the parcel is read.
 * Equality and hashing look only at id, so two copies with different read state compare equal.
 */
package com.ss.android.caijing.breadapi.response.feeds

import android.os.Parcel
import android.os.Parcelable
import io.realm.RealmObject
import io.realm.annotations.Ignore
import io.realm.annotations.PrimaryKey

/**
 * Feed announcement stored in Realm and passed between screens as a Parcelable.
 */
open class Announcement : RealmObject, Parcelable {

    /**
     * Fills each String declared without an initializer with an empty default and starts tags as
     * an empty list, so no property is left unset.
     */
    constructor() {
        this.id = ""
        this.announcement_id = ""
        this.category = ""
        this.media = ""
        this.title = ""
        this.url = ""
        this.offline_url = ""
        this.order_id = ""
        this.type_desc = ""
        this.tags = arrayListOf()
    }

    @PrimaryKey
    var id: String

    var announcement_id: String
    var category: String
    var media: String
    var pub_date: Long = 0
    var end_date: Long = 0
    var title: String
    var url: String
    var offline_url: String
    var isRead: Boolean = false
    var order_id: String
    var type_desc: String

    /**
     * Realm does not store the fields marked Ignore, so hasShow and tags are carried only in
     * memory and through the Parcel round trip.
     */
    @Ignore
    var hasShow: Boolean = false

    @Ignore
    var tags: ArrayList<String>

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Announcement> = object : Parcelable.Creator<Announcement> {
            override fun createFromParcel(source: Parcel): Announcement {
                return Announcement(source)
            }

            // Returns an all-null array of the requested size for the framework to fill.
            override fun newArray(size: Int): Array<Announcement?> {
                return arrayOfNulls(size)
            }
        }
    }

    constructor(source: Parcel) : this() {
        id = source.readString()
        announcement_id = source.readString()
        category = source.readString()
        media = source.readString()
        pub_date = source.readLong()
        end_date = source.readLong()
        title = source.readString()
        url = source.readString()
        offline_url = source.readString()
        // Booleans travel as a single byte: true is written as 1, and any nonzero byte reads back
        // as true.
        isRead = source.readByte() != 0.toByte()
        order_id = source.readString()
        type_desc = source.readString()
        hasShow = source.readByte() != 0.toByte()
        // Tags are read last because writeToParcel writes them after hasShow.
        tags = source.createStringArrayList()
    }

    // Field order must match the Parcel constructor.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(announcement_id)
        dest.writeString(category)
        dest.writeString(media)
        dest.writeLong(pub_date)
        dest.writeLong(end_date)
        dest.writeString(title)
        dest.writeString(url)
        dest.writeString(offline_url)
        dest.writeByte((if (isRead) 1 else 0).toByte())
        dest.writeString(order_id)
        dest.writeString(type_desc)
        dest.writeByte((if (hasShow) 1 else 0).toByte())
        dest.writeStringList(tags)
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        return if (other === this) {
            true
        } else if (other == null) {
            false
        } else if (other !is Announcement) {
            false
        } else {
            other.id == this.id
        }

    }

    /**
     * Hashing only id keeps hashCode consistent with equals, so hash-based sets and maps treat
     * announcements with the same id as one entry.
     */
    override fun hashCode(): Int {
        return id.hashCode()
    }

}
