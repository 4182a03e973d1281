/*
 * Realm accessors for one field, section_list, a RealmList of Section items.
 */
package io.realm;

import com.ss.android.caijing.breadapi.response.topic.Section;

public interface com_ss_android_caijing_breadapi_response_topic_SectionDataRealmProxyInterface {
    RealmList<Section> realmGet$section_list();

    void realmSet$section_list(RealmList<Section> realmList);
}
