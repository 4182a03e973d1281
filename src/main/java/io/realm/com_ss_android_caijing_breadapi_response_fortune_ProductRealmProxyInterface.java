/*
 * Declares Realm's get and set accessor pairs for a finance product: twelve fields, each read by
 * realmGet$ and written by realmSet$ with the same type.
 */
package io.realm;

/**
 * labels is a RealmList of Strings, and is_nav and is_sold_out are boolean. Every other field is a
 * single String, including profit and period.
 */
public interface com_ss_android_caijing_breadapi_response_fortune_ProductRealmProxyInterface {
    public String realmGet$instruction();

    public boolean realmGet$is_nav();

    public boolean realmGet$is_sold_out();

    public RealmList<String> realmGet$labels();

    public String realmGet$merchant_app_id();

    public String realmGet$merchant_id();

    public String realmGet$period();

    public String realmGet$product_id();

    public String realmGet$profit();

    public String realmGet$profit_type();

    public String realmGet$title();

    public String realmGet$url();

    /**
     * The setters repeat the getters' order and types, including the RealmList<String> for labels,
     * so a type changed on one side must change on the other.
     */
    public void realmSet$instruction(String value);

    public void realmSet$is_nav(boolean value);

    public void realmSet$is_sold_out(boolean value);

    public void realmSet$labels(RealmList<String> value);

    public void realmSet$merchant_app_id(String value);

    public void realmSet$merchant_id(String value);

    public void realmSet$period(String value);

    public void realmSet$product_id(String value);

    public void realmSet$profit(String value);

    public void realmSet$profit_type(String value);

    public void realmSet$title(String value);

    public void realmSet$url(String value);
}
