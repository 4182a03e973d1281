/*
 * Realm accessor pairs for the parameters of a config entry, with each realmGet$ matched by a
 * realmSet$ of the same type. start_time and end_time are longs and isFeedback is the only
 * boolean. enable is an int rather than a boolean, and fields such as rate, cancel and submit are
 * Strings.
 */
package io.realm;

public interface com_ss_android_caijing_breadapi_response_main_ParamsBeanRealmProxyInterface {
    String realmGet$callback_url();

    String realmGet$cancel();

    /**
     * dialog_min_interval is a plain int with no unit in its type, so callers must agree on the
     * unit it is stored in.
     */
    int realmGet$dialog_min_interval();

    int realmGet$enable();

    long realmGet$end_time();

    String realmGet$feedback();

    int realmGet$id();

    boolean realmGet$isFeedback();

    int realmGet$priority();

    String realmGet$rate();

    int realmGet$reason_id();

    String realmGet$route();

    int realmGet$size();

    long realmGet$start_time();

    String realmGet$stock_code();

    String realmGet$sub_title();

    String realmGet$submit();

    String realmGet$tag();

    int realmGet$talk_id();

    String realmGet$title();

    String realmGet$url();

    /**
     * The String setters name their parameter str and the others name it value; the name has no
     * effect on callers.
     */
    void realmSet$callback_url(String str);

    void realmSet$cancel(String str);

    void realmSet$dialog_min_interval(int value);

    void realmSet$enable(int value);

    void realmSet$end_time(long value);

    void realmSet$feedback(String str);

    void realmSet$id(int value);

    void realmSet$isFeedback(boolean value);

    void realmSet$priority(int value);

    void realmSet$rate(String str);

    void realmSet$reason_id(int value);

    void realmSet$route(String str);

    void realmSet$size(int value);

    void realmSet$start_time(long value);

    void realmSet$stock_code(String str);

    void realmSet$sub_title(String str);

    void realmSet$submit(String str);

    void realmSet$tag(String str);

    void realmSet$talk_id(int value);

    void realmSet$title(String str);

    void realmSet$url(String str);
}
