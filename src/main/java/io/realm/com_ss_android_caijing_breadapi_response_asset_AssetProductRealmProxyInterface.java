/*
 * Declares the Realm accessors for an asset product record, one realmGet$ getter and one realmSet$
 * setter per field.
 */
package io.realm;

/**
 * All six fields are Strings, including the profit and asset amounts.
 */
public interface com_ss_android_caijing_breadapi_response_asset_AssetProductRealmProxyInterface {
    public String realmGet$id();

    public String realmGet$last_profit();

    public String realmGet$name();

    public String realmGet$total_asset();

    public String realmGet$total_profit();

    public String realmGet$url();

    /**
     * Setters follow the getters in the same order, and each takes the type its getter returns, so
     * a new field needs both.
     */
    public void realmSet$id(String value);

    public void realmSet$last_profit(String value);

    public void realmSet$name(String value);

    public void realmSet$total_asset(String value);

    public void realmSet$total_profit(String value);

    public void realmSet$url(String value);
}
