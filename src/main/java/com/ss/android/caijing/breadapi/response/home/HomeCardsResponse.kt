/*
 * Bundles four home cards (course, finance service, forum and section) into one Realm object keyed
 * by id, which can also be passed as a Parcelable. Each card field starts as a new default card,
 * so a fresh response is complete before any data is set. Each realmSet accessor replaces a null
 * it receives with a default value, so the non-null properties never hold null.
 */
package com.ss.android.caijing.breadapi.response.home

import android.os.Parcelable
import io.realm.RealmObject
import io.realm.com_ss_android_caijing_breadapi_response_home_HomeCardsResponseRealmProxyInterface
import io.realm.annotations.PrimaryKey
import kotlinx.android.parcel.Parcelize

@Parcelize
open class HomeCardsResponse(
    @PrimaryKey
    var id: String = "0",
    var fortune_class_cell: HomeCourseCard = HomeCourseCard(),
    var finance_service_cell: HomeFinanceServiceCard = HomeFinanceServiceCard(),
    var forum_cell: HomeForumCard = HomeForumCard(),
    var section_cell: HomeSectionCard = HomeSectionCard()
) : RealmObject(), com_ss_android_caijing_breadapi_response_home_HomeCardsResponseRealmProxyInterface,
    Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    // The realm accessors its generated proxy reads and writes through.
    override fun `realmGet$finance_service_cell`(): HomeFinanceServiceCard? = finance_service_cell

    override fun `realmSet$finance_service_cell`(value: HomeFinanceServiceCard?) {
        finance_service_cell = value ?: HomeFinanceServiceCard()
    }

    override fun `realmGet$fortune_class_cell`(): HomeCourseCard? = fortune_class_cell

    override fun `realmSet$fortune_class_cell`(value: HomeCourseCard?) {
        fortune_class_cell = value ?: HomeCourseCard()
    }

    override fun `realmGet$forum_cell`(): HomeForumCard? = forum_cell

    override fun `realmSet$forum_cell`(value: HomeForumCard?) {
        forum_cell = value ?: HomeForumCard()
    }

    override fun `realmGet$id`(): String? = id

    /**
     * A null id is stored as the empty string, not as the "0" default.
     */
    override fun `realmSet$id`(value: String?) {
        id = value ?: ""
    }

    override fun `realmGet$section_cell`(): HomeSectionCard? = section_cell

    override fun `realmSet$section_cell`(value: HomeSectionCard?) {
        section_cell = value ?: HomeSectionCard()
    }
}
