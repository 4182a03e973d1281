/*
 * Declares Realm getter and setter pairs for ten fields: eight strings, the boolean is_self and
 * the int now_relation, each getter matched by a setter of the same type.
 */
package io.realm;

public interface com_ss_android_caijing_breadapi_response_pgc_PgcMediaRealmProxyInterface {
    String realmGet$auth_info();

    String realmGet$auth_type();

    String realmGet$description();

    boolean realmGet$is_self();

    String realmGet$logo();

    String realmGet$media_id();

    String realmGet$name();

    /**
     * A primitive int, so it can never report null, unlike the String fields.
     */
    int realmGet$now_relation();

    String realmGet$position();

    String realmGet$uid();

    void realmSet$auth_info(String str);

    void realmSet$auth_type(String str);

    void realmSet$description(String str);

    void realmSet$is_self(boolean value);

    void realmSet$logo(String str);

    void realmSet$media_id(String str);

    void realmSet$name(String str);

    void realmSet$now_relation(int value);

    void realmSet$position(String str);

    void realmSet$uid(String str);
}
