/*
 * Realm getter and setter pairs for two String fields, color and name.
 */
package io.realm;

public interface com_ss_android_caijing_breadapi_response_portfolio_TagModelRealmProxyInterface {
    String realmGet$color();

    String realmGet$name();

    void realmSet$color(String str);

    void realmSet$name(String str);
}
