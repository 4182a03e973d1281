/*
 * Realm accessors for three String fields, content, create_time and group_id; create_time is text,
 * not a number.
 */
package io.realm;

public interface com_ss_android_caijing_breadapi_response_weitoutiao_WeitoutiaoDetailResponseRealmProxyInterface {
    String realmGet$content();

    String realmGet$create_time();

    String realmGet$group_id();

    void realmSet$content(String str);

    void realmSet$create_time(String str);

    void realmSet$group_id(String str);
}
