/*
 * Realm accessor pairs for a stock group record, one realmGet$ and one realmSet$ per field with
 * matching types. create_time is a long but timestamp is a String, so the two cannot be compared
 * without a conversion.
 */
package io.realm;

public interface com_ss_android_caijing_breadapi_bean_StockGroupInfoRealmProxyInterface {
    public long realmGet$create_time();

    public int realmGet$market_type();

    public String realmGet$name();

    public long realmGet$pid();

    public String realmGet$timestamp();

    public int realmGet$type();

    public int realmGet$visible();

    public void realmSet$create_time(long value);

    public void realmSet$market_type(int value);

    public void realmSet$name(String value);

    public void realmSet$pid(long value);

    public void realmSet$timestamp(String value);

    public void realmSet$type(int value);

    public void realmSet$visible(int value);
}
