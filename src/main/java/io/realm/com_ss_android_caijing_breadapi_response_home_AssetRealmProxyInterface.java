/*
 * Realm accessor pairs for an asset summary. last_profit, total_asset and total_profit are all
 * Strings, so any sum needs parsing first.
 */
package io.realm;

public interface com_ss_android_caijing_breadapi_response_home_AssetRealmProxyInterface {
    public String realmGet$last_profit();

    public String realmGet$total_asset();

    public String realmGet$total_profit();

    public void realmSet$last_profit(String value);

    public void realmSet$total_asset(String value);

    public void realmSet$total_profit(String value);
}
