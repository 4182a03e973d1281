/*
 * Holds the text, title and url of a home asset product, stored by Realm and passable as a
 * Parcelable.
 */
package com.ss.android.caijing.breadapi.response.home

import android.os.Parcelable
import io.realm.RealmObject
import kotlinx.android.parcel.Parcelize

@Parcelize
open class HomeAssetProduct(
        var text: String = "",
        var title: String = "",
        var url: String = ""
) : RealmObject(), Parcelable {
    override fun describeContents(): Int {
        return 0
    }
}
