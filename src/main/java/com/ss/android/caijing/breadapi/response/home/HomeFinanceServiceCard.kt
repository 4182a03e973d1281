/*
 * A card record with a title, a type, a shown flag, an order index and a list of IconCardResponse
 * entries, stored through Realm and passed through a Parcel. Writing and reading mirror each other
 * field by field: title, type, flag byte, index, then the list, which create fills into the
 * freshly built card. Realm's proxy goes through the accessor pairs, whose setters turn nulls into
 * an empty string or an empty list.
 */
package com.ss.android.caijing.breadapi.response.home

import android.os.Parcel
import android.os.Parcelable
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.com_ss_android_caijing_breadapi_response_home_HomeFinanceServiceCardRealmProxyInterface
import kotlinx.android.parcel.Parcelize
import kotlinx.parcelize.Parceler

@Parcelize
open class HomeFinanceServiceCard(
        override var title: String = "",
        override var type: String = "",
        override var is_show: Boolean = false,
        override var order_index: Int = 0
) : RealmObject(), com_ss_android_caijing_breadapi_response_home_HomeFinanceServiceCardRealmProxyInterface, HomeCard, Parcelable{

    /**
     * Begins empty, and the Realm setter swaps a null for a new empty list, so the property keeps
     * a list.
     */
    var groups = RealmList<IconCardResponse>()

    // Parcelize writes only constructor properties, so the card writes its fields, groups included, here.
    companion object : Parceler<HomeFinanceServiceCard> {
        override fun HomeFinanceServiceCard.write(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            parcel.writeString(type)
            // For example, is_show = false writes byte 0, and create reads it back as false
            // because 0 != 0 is false.
            parcel.writeByte(if (is_show) 1 else 0)
            parcel.writeInt(order_index)
            // This must stay after order_index, since create reads the list only after the four
            // scalars.
            parcel.writeList(groups as List<Any?>)
        }

        override fun create(parcel: Parcel): HomeFinanceServiceCard =
                HomeFinanceServiceCard(parcel.readString(), parcel.readString(), parcel.readByte() != 0.toByte(), parcel.readInt()).apply {
                    // The elements are appended into the empty list the constructor made;
                    // IconCardResponse's class loader is needed to rebuild them.
                    parcel.readList(groups as MutableList<Any?>, IconCardResponse::class.java.classLoader)
                }
    }

    /**
     * Returns 0, meaning the parcelled contents carry no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    // The realm accessors its generated proxy reads and writes through.
    override fun `realmGet$groups`(): RealmList<IconCardResponse>? = groups

    override fun `realmSet$groups`(value: RealmList<IconCardResponse>?) {
        groups = value ?: RealmList<IconCardResponse>()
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
        title = value ?: ""
    }

    override fun `realmGet$type`(): String? = type

    override fun `realmSet$type`(value: String?) {
        // A null type is kept as "" so the non-null property accepts it.
        type = value ?: ""
    }
}
