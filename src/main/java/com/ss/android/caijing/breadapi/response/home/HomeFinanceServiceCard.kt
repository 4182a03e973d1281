package com.ss.android.caijing.breadapi.response.home

import android.os.Parcelable
import io.realm.RealmList
import io.realm.RealmObject
import kotlinx.android.parcel.Parcelize

@Parcelize
open class HomeFinanceServiceCard(
        override var title: String = "",
        override var type: String = "",
        override var is_show: Boolean = false,
        override var order_index: Int = 0
) : RealmObject(), HomeCard, Parcelable{

    var groups = RealmList<IconCardResponse>()

    /**
     * Zero means no value written into the parcel is a file descriptor or other special object.
     */
    override fun describeContents(): Int {
        return 0
    }
}
