/*
 * Realm getter and setter pairs for nine fields: five strings, the longs forum_id, read_count and
 * talk_count, and the int show_type.
 */
package io.realm;

public interface com_ss_android_caijing_breadapi_response_topic_TopicRealmProxyInterface {
    String realmGet$avatar_url();

    String realmGet$banner_url();

    String realmGet$description();

    long realmGet$forum_id();

    String realmGet$forum_name();

    long realmGet$read_count();

    int realmGet$show_type();

    long realmGet$talk_count();

    /**
     * type is held as a String here, while show_type is an int.
     */
    String realmGet$type();

    void realmSet$avatar_url(String str);

    void realmSet$banner_url(String str);

    void realmSet$description(String str);

    void realmSet$forum_id(long value);

    void realmSet$forum_name(String str);

    void realmSet$read_count(long value);

    void realmSet$show_type(int value);

    void realmSet$talk_count(long value);

    void realmSet$type(String str);
}
