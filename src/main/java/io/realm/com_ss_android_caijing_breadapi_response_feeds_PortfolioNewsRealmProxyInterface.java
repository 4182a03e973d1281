/*
 * Realm accessor pairs for a portfolio news item, one realmGet$ and one realmSet$ per field of
 * matching type. Some methods spell out public and some do not; every interface method is public
 * either way, so the mix changes nothing. pgc_media holds a single PgcMedia object, pub_date and
 * end_date are longs, and article_type and importance are ints. isRead is a boolean, and every
 * other field is a String.
 */
package io.realm;

import com.ss.android.caijing.breadapi.response.pgc.PgcMedia;

public interface com_ss_android_caijing_breadapi_response_feeds_PortfolioNewsRealmProxyInterface {
    int realmGet$article_type();

    public String realmGet$article_url();

    String realmGet$change_rate_str();

    public String realmGet$code();

    /**
     * comment_count is a String, not a number, so a count must be parsed before it is compared or
     * summed.
     */
    String realmGet$comment_count();

    public String realmGet$contentRichSpanStr();

    public long realmGet$end_date();

    String realmGet$id();

    int realmGet$importance();

    boolean realmGet$isRead();

    public String realmGet$media();

    public String realmGet$name();

    public String realmGet$offline_url();

    public String realmGet$order_id();

    PgcMedia realmGet$pgc_media();

    String realmGet$price_str();

    public long realmGet$pub_date();

    public String realmGet$rating_desc();

    String realmGet$source();

    String realmGet$state();

    public String realmGet$stock_name();

    public String realmGet$stock_type();

    String realmGet$title();

    public String realmGet$type();

    public String realmGet$url();

    void realmSet$article_type(int value);

    void realmSet$article_url(String value);

    void realmSet$change_rate_str(String value);

    void realmSet$code(String value);

    void realmSet$comment_count(String value);

    void realmSet$contentRichSpanStr(String value);

    void realmSet$end_date(long value);

    void realmSet$id(String value);

    void realmSet$importance(int value);

    void realmSet$isRead(boolean value);

    void realmSet$media(String value);

    void realmSet$name(String value);

    void realmSet$offline_url(String value);

    void realmSet$order_id(String value);

    /**
     * realmSet$pgc_media takes a whole PgcMedia object, matching the type that realmGet$pgc_media
     * returns.
     */
    void realmSet$pgc_media(PgcMedia pgcMedia);

    void realmSet$price_str(String value);

    void realmSet$pub_date(long value);

    void realmSet$rating_desc(String value);

    void realmSet$source(String value);

    void realmSet$state(String value);

    void realmSet$stock_name(String value);

    void realmSet$stock_type(String value);

    void realmSet$title(String value);

    void realmSet$type(String value);

    void realmSet$url(String value);
}
