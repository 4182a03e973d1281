/*
 * Holds the ordered Section entries of a topic's detail as a Realm object that also implements
 * Parcelable. Realm reads and writes section_list through the accessor pair at the end.
 */
package com.ss.android.caijing.breadapi.response.topic

import android.os.Parcel
import android.os.Parcelable
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.com_ss_android_caijing_breadapi_response_topic_SectionDataRealmProxyInterface

/**
 * 头条专题详情包含的内容。
 */
open class SectionData : RealmObject, com_ss_android_caijing_breadapi_response_topic_SectionDataRealmProxyInterface, Parcelable {

    /**
     * A RealmList, so Realm can persist and link each Section it contains.
     */
    var section_list: RealmList<Section>

    /**
     * Starts with an empty list, so section_list is never null before Realm or a caller fills it.
     */
    constructor() {
        section_list = RealmList()
    }

    companion object {
        @JvmField  val CREATOR: Parcelable.Creator<SectionData> = object : Parcelable.Creator<SectionData> {
            override fun createFromParcel(parcel: Parcel) = parseTopic(parcel)

            override fun newArray(size: Int) = newTopicArray(size)

            fun parseTopic(parcel: Parcel): SectionData {
                return SectionData()
            }

            fun newTopicArray(size: Int): Array<SectionData?> {
                return arrayOfNulls(size)
            }
        }
    }


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    // The realm accessors its generated proxy reads and writes through.
    override fun `realmGet$section_list`(): RealmList<Section>? = section_list

    /**
     * Null becomes a new empty list, which keeps the non-null type; a non-null list is stored as
     * given.
     */
    override fun `realmSet$section_list`(value: RealmList<Section>?) {
        section_list = value ?: RealmList<Section>()
    }
}
