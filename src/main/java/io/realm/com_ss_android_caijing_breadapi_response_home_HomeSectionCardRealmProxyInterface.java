/*
 * Realm accessor contract for one card record, with a getter and setter of matching type for each
 * of its five fields. The section list goes in and out only as a whole list.
 */
package io.realm;

import com.ss.android.caijing.breadapi.response.topic.Section;

/**
 * Same shape as HomeCourseCard's interface, with groups holding Section items.
 */
public interface com_ss_android_caijing_breadapi_response_home_HomeSectionCardRealmProxyInterface {
    /**
     * Section is the element type in both this getter and realmSet$groups, so changing it means
     * changing both.
     */
    public RealmList<Section> realmGet$groups();

    public boolean realmGet$is_show();

    public int realmGet$order_index();

    public String realmGet$title();

    public String realmGet$type();

    public void realmSet$groups(RealmList<Section> value);

    public void realmSet$is_show(boolean value);

    public void realmSet$order_index(int value);

    public void realmSet$title(String value);

    public void realmSet$type(String value);
}
