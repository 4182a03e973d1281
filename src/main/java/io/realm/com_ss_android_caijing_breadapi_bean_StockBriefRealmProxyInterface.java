/*
 * Declares the read and write accessors for a stock quote record kept in Realm. Each field has a
 * realmGet$ that returns it and a realmSet$ that takes a value of the same type, named after the
 * field. By Realm's convention the model class and its proxy implement this interface, so a
 * field's name and type here must match the model. Most fields are Strings, even numeric-looking
 * ones such as cur_price, pe and volume; index and is_new are ints and mv is a double.
 */
package io.realm;

public interface com_ss_android_caijing_breadapi_bean_StockBriefRealmProxyInterface {
    public String realmGet$amplitude();

    public String realmGet$asc_speed_3_minute();

    public String realmGet$bid_ratio();

    public String realmGet$change();

    public String realmGet$change_rate();

    public String realmGet$circulation_market_value();

    public String realmGet$code();

    public String realmGet$cur_hand();

    public String realmGet$cur_price();

    /**
     * index is int here. The same name is a String in Article's interface.
     */
    public int realmGet$index();

    public int realmGet$is_new();

    public String realmGet$market_value();

    /**
     * mv is the only double, so it is the one quote value a caller can use in arithmetic without
     * first parsing a String.
     */
    public double realmGet$mv();

    public String realmGet$name();

    public String realmGet$pb();

    public String realmGet$pe();

    public String realmGet$pp();

    public String realmGet$ppcr();

    public String realmGet$pre_close();

    public String realmGet$state();

    public String realmGet$symbol();

    public String realmGet$time();

    public String realmGet$total_hand();

    public String realmGet$trade_price();

    public String realmGet$turnover();

    public String realmGet$turnover_rate();

    public String realmGet$type();

    public String realmGet$volume();

    public String realmGet$volume_ratio();

    /**
     * The setters follow the getters in the same alphabetical order, so a field added above needs
     * its setter added here too.
     */
    public void realmSet$amplitude(String value);

    public void realmSet$asc_speed_3_minute(String value);

    public void realmSet$bid_ratio(String value);

    public void realmSet$change(String value);

    public void realmSet$change_rate(String value);

    public void realmSet$circulation_market_value(String value);

    public void realmSet$code(String value);

    public void realmSet$cur_hand(String value);

    public void realmSet$cur_price(String value);

    public void realmSet$index(int value);

    public void realmSet$is_new(int value);

    public void realmSet$market_value(String value);

    public void realmSet$mv(double value);

    public void realmSet$name(String value);

    public void realmSet$pb(String value);

    public void realmSet$pe(String value);

    public void realmSet$pp(String value);

    public void realmSet$ppcr(String value);

    public void realmSet$pre_close(String value);

    public void realmSet$state(String value);

    public void realmSet$symbol(String value);

    public void realmSet$time(String value);

    public void realmSet$total_hand(String value);

    public void realmSet$trade_price(String value);

    public void realmSet$turnover(String value);

    public void realmSet$turnover_rate(String value);

    public void realmSet$type(String value);

    public void realmSet$volume(String value);

    public void realmSet$volume_ratio(String value);
}
