/*
 * Realm getter and setter pairs for four fields: int height and width, String text and url.
 */
package io.realm;

public interface com_ss_android_caijing_breadapi_response_pgc_MTTThumbImgRealmProxyInterface {
    int realmGet$height();

    String realmGet$text();

    String realmGet$url();

    int realmGet$width();

    void realmSet$height(int value);

    void realmSet$text(String str);

    void realmSet$url(String str);

    void realmSet$width(int value);
}
