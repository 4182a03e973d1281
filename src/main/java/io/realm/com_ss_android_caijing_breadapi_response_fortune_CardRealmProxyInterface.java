/*
 * Declares the Realm accessors for a card record: each realmGet$ getter has a realmSet$ setter for
 * the same field.
 */
package io.realm;

/**
 * Three String fields: icon_url, name and route.
 */
public interface com_ss_android_caijing_breadapi_response_fortune_CardRealmProxyInterface {
    public String realmGet$icon_url();

    public String realmGet$name();

    public String realmGet$route();

    public void realmSet$icon_url(String value);

    public void realmSet$name(String value);

    public void realmSet$route(String value);
}
