package com.ss.android.caijing.breadapi.response.home

import android.os.Parcelable
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import kotlinx.android.parcel.Parcelize

/**
 * Cells default to empty cards; id defaults to "0", so instances left unset share one Realm
 * primary key.
 */
@Parcelize
open class HomeCardsResponse(
    @PrimaryKey
    var id: String = "0",
    var fortune_class_cell: HomeCourseCard = HomeCourseCard(),
    var finance_service_cell: HomeFinanceServiceCard = HomeFinanceServiceCard(),
    var forum_cell: HomeForumCard = HomeForumCard(),
    var section_cell: HomeSectionCard = HomeSectionCard()
) : RealmObject(),
    Parcelable {
    override fun describeContents(): Int {
        return 0
    }
}
