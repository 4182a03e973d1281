/*
 * Realm accessor pairs for a feed announcement, where each field has a realmGet$ and a realmSet$
 * of the same type. pub_date and end_date are longs and isRead is a boolean. The rest, including
 * both id and announcement_id, are Strings.
 */
package io.realm;

public interface com_ss_android_caijing_breadapi_response_feeds_AnnouncementRealmProxyInterface {
    public String realmGet$announcement_id();

    public String realmGet$category();

    public long realmGet$end_date();

    public String realmGet$id();

    public boolean realmGet$isRead();

    public String realmGet$media();

    public String realmGet$offline_url();

    public String realmGet$order_id();

    public long realmGet$pub_date();

    public String realmGet$title();

    public String realmGet$type_desc();

    public String realmGet$url();

    /**
     * The setters mirror the getters in the same order and with the same types, so keep the two
     * lists in step when a field changes.
     */
    public void realmSet$announcement_id(String value);

    public void realmSet$category(String value);

    public void realmSet$end_date(long value);

    public void realmSet$id(String value);

    public void realmSet$isRead(boolean value);

    public void realmSet$media(String value);

    public void realmSet$offline_url(String value);

    public void realmSet$order_id(String value);

    public void realmSet$pub_date(long value);

    public void realmSet$title(String value);

    public void realmSet$type_desc(String value);

    public void realmSet$url(String value);
}
