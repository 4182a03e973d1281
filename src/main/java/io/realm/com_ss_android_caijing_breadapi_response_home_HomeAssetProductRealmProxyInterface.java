package io.realm;

/**
 * descriptions is a RealmList of Strings. type is int and the remaining fields are single Strings.
 */
public interface com_ss_android_caijing_breadapi_response_home_HomeAssetProductRealmProxyInterface {
    public RealmList<String> realmGet$descriptions();

    public String realmGet$jump_url();

    public String realmGet$product_id();

    public String realmGet$sub_title();

    public String realmGet$text();

    public int realmGet$type();

    public void realmSet$descriptions(RealmList<String> value);

    public void realmSet$jump_url(String value);

    public void realmSet$product_id(String value);

    public void realmSet$sub_title(String value);

    public void realmSet$text(String value);

    public void realmSet$type(int value);
}
