/*
 * A card record with a title, a type, a shown flag, an order index and a list of Article entries,
 * which Realm persists and a Parcel carries between components. The companion Parceler writes the
 * fields in a fixed order, and create reads them back in that same order, filling the list after
 * the card is built. The Realm setters turn null inputs into empty values so the Kotlin properties
 * stay non-null.
 */
package com.ss.android.caijing.breadapi.response.home

import android.os.Parcel
import android.os.Parcelable
import com.ss.android.caijing.breadapi.response.feeds.Article
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.com_ss_android_caijing_breadapi_response_home_HomeCourseCardRealmProxyInterface
import kotlinx.android.parcel.Parcelize
import kotlinx.parcelize.Parceler

@Parcelize
open class HomeCourseCard(
        override var title: String = "",
        override var type: String = "",
        override var is_show: Boolean = false,
        override var order_index: Int = 0
): RealmObject(), com_ss_android_caijing_breadapi_response_home_HomeCourseCardRealmProxyInterface, HomeCard, Parcelable {
    /**
     * Starts as an empty RealmList, and realmSet$groups replaces a null with a new empty list, so
     * this property holds a list rather than null.
     */
    var groups = RealmList<Article>()

    // Parcelize writes only constructor properties, so the card writes its fields, groups included, here.
    companion object : Parceler<HomeCourseCard> {
        override fun HomeCourseCard.write(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            parcel.writeString(type)
            // The flag goes out as one byte: true writes 1 and false writes 0, and create treats
            // any nonzero byte as true.
            parcel.writeByte(if (is_show) 1 else 0)
            parcel.writeInt(order_index)
            // The list is written last, so create must read it last, after the four scalar values,
            // or the reads fall out of step.
            parcel.writeList(groups as List<Any?>)
        }

        override fun create(parcel: Parcel): HomeCourseCard =
                HomeCourseCard(parcel.readString(), parcel.readString(), parcel.readByte() != 0.toByte(), parcel.readInt()).apply {
                    // readList appends into the empty list the constructor just made, so it has to
                    // run inside apply after construction; Article's class loader lets the Parcel
                    // rebuild each element.
                    parcel.readList(groups as MutableList<Any?>, Article::class.java.classLoader)
                }
    }

    override fun describeContents(): Int {
        return 0
    }

    // The realm accessors its generated proxy reads and writes through.
    override fun `realmGet$groups`(): RealmList<Article>? = groups

    override fun `realmSet$groups`(value: RealmList<Article>?) {
        // A null from the proxy becomes a fresh empty list.
        groups = value ?: RealmList<Article>()
    }

    override fun `realmGet$is_show`(): Boolean = is_show

    override fun `realmSet$is_show`(value: Boolean) {
        is_show = value
    }

    override fun `realmGet$order_index`(): Int = order_index

    override fun `realmSet$order_index`(value: Int) {
        order_index = value
    }

    override fun `realmGet$title`(): String? = title

    override fun `realmSet$title`(value: String?) {
        // A null title is stored as "" because the property is a non-null String.
        title = value ?: ""
    }

    override fun `realmGet$type`(): String? = type

    override fun `realmSet$type`(value: String?) {
        type = value ?: ""
    }
}
