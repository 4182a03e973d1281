package com.ss.android.caijing.breadapi.response.home

import android.os.Parcelable
import com.ss.android.caijing.breadapi.response.feeds.Article
import io.realm.RealmList
import io.realm.RealmObject
import kotlinx.android.parcel.Parcelize

/**
 * Every constructor parameter has a default, so Realm gets the no-argument constructor it needs to
 * create instances.
 */
@Parcelize
open class HomeCourseCard(
        override var title: String = "",
        override var type: String = "",
        override var is_show: Boolean = false,
        override var order_index: Int = 0
): RealmObject(), HomeCard, Parcelable {
    var groups = RealmList<Article>()

    override fun describeContents(): Int {
        return 0
    }
}
