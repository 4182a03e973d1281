/*
 * Realm accessor pairs for a comment state record holding a long comment_id, an int
 * newest_comment_time and a String stock_code.
 */
package io.realm;

public interface com_ss_android_caijing_breadapi_response_newsdetail_comment_CommentStateRecordRealmProxyInterface {
    long realmGet$comment_id();

    int realmGet$newest_comment_time();

    String realmGet$stock_code();

    void realmSet$comment_id(long value);

    void realmSet$newest_comment_time(int value);

    void realmSet$stock_code(String str);
}
