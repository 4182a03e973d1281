/*
 * Extra data for a comment: an image URL with its width and height, offline and online URLs, an
 * article id, title and type, and a list of rich-text Link objects, all carried through a Parcel.
 * The constructor reads the nine fields in the order writeToParcel writes them, and links is
 * rebuilt through Link.CREATOR.
 */
package com.ss.android.caijing.breadapi.response.newsdetail.comment

import android.os.Parcel
import android.os.Parcelable
import com.ss.android.richtext.model.Link
import kotlin.jvm.JvmField

class CommentExtra() : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommentExtra> =
                object : Parcelable.Creator<CommentExtra> {
                    override fun createFromParcel(parcel: Parcel): CommentExtra =
                            CommentExtra(parcel)

                    override fun newArray(size: Int): Array<CommentExtra?> =
                            arrayOfNulls(size)
                }
    }

    /**
     * This constructor appears above the property declarations, yet delegating to this() still
     * runs every property initializer first, so these reads replace the defaults and are never
     * reset by them.
     */
    constructor(parcel: Parcel) : this() {
        image_url = parcel.readString()
        width = parcel.readInt()
        height = parcel.readInt()
        offline_url = parcel.readString()
        online_url = parcel.readString()
        article_gid = parcel.readLong()
        title = parcel.readString()
        article_type = parcel.readInt()
        links = parcel.createTypedArrayList(Link.CREATOR)
    }

    var image_url: String = ""
        set(s) {
            field = s
        }
    var width: Int = 0
    var height: Int = 0
    var offline_url: String = ""
        set(s) {
            field = s
        }
    var online_url: String = ""
        set(s) {
            field = s
        }
    var article_gid: Long = 0
    var title: String = ""
        set(s) {
            field = s
        }
    /**
     * Defaults to -1, which stays in place until a value is set or read from a Parcel.
     */
    var article_type: Int = -1

    var links: List<Link>? = emptyList()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(image_url)
        parcel.writeInt(width)
        parcel.writeInt(height)
        parcel.writeString(offline_url)
        parcel.writeString(online_url)
        parcel.writeLong(article_gid)
        parcel.writeString(title)
        parcel.writeInt(article_type)
        // A null links list is written as the count -1, which createTypedArrayList turns back into
        // null. An empty list is written as 0 and comes back as an empty list.
        if (links != null) {
            parcel.writeTypedList(links)
        } else {
            parcel.writeInt(-1)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

}
