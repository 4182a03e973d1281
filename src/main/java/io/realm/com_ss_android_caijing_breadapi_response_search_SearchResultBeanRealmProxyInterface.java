/*
 * Declares Realm getter and setter pairs for twelve fields: eight strings, the boolean
 * is_portfolio, the ints market and type, and the long timestamp.
 */
package io.realm;

public interface com_ss_android_caijing_breadapi_response_search_SearchResultBeanRealmProxyInterface {
    String realmGet$code();

    String realmGet$display_name();

    String realmGet$full_pinyin();

    /**
     * A primitive boolean, so it reads true or false and never null.
     */
    boolean realmGet$is_portfolio();

    String realmGet$label();

    String realmGet$label_color();

    int realmGet$market();

    String realmGet$name();

    String realmGet$pinyin();

    String realmGet$symbol();

    /**
     * Held as a long, the only 64-bit field here, while market and type stay int.
     */
    long realmGet$timestamp();

    int realmGet$type();

    void realmSet$code(String str);

    void realmSet$display_name(String str);

    void realmSet$full_pinyin(String str);

    void realmSet$is_portfolio(boolean value);

    void realmSet$label(String str);

    void realmSet$label_color(String str);

    void realmSet$market(int value);

    void realmSet$name(String str);

    void realmSet$pinyin(String str);

    void realmSet$symbol(String str);

    void realmSet$timestamp(long value);

    void realmSet$type(int value);
}
