/*
 * Realm accessor contract for one card record, with a getter and a setter per field. The item list
 * is read or replaced only as a whole list through this pair.
 */
package io.realm;

import com.ss.android.caijing.breadapi.response.home.IconCardResponse;

/**
 * Same shape as HomeCourseCard's interface, except that groups holds IconCardResponse items.
 */
public interface com_ss_android_caijing_breadapi_response_home_HomeFinanceServiceCardRealmProxyInterface {
    /**
     * The element type IconCardResponse appears in both this getter and realmSet$groups, so a
     * change to it must be made in both.
     */
    public RealmList<IconCardResponse> realmGet$groups();

    public boolean realmGet$is_show();

    public int realmGet$order_index();

    public String realmGet$title();

    public String realmGet$type();

    public void realmSet$groups(RealmList<IconCardResponse> value);

    public void realmSet$is_show(boolean value);

    /**
     * order_index is an int and is_show a boolean here, while NavigationItem's interface stores
     * is_show as an int.
     */
    public void realmSet$order_index(int value);

    public void realmSet$title(String value);

    public void realmSet$type(String value);
}
