/*
 * Realm accessor contract for one stored record: each realmGet$ here pairs with a realmSet$ of the
 * same name and String type.
 */
package io.realm;

/**
 * Three String fields: text, title and url.
 */
public interface com_ss_android_caijing_breadapi_response_home_BKCardRealmProxyInterface {
    public String realmGet$text();

    public String realmGet$title();

    public String realmGet$url();

    public void realmSet$text(String value);

    public void realmSet$title(String value);

    public void realmSet$url(String value);
}
