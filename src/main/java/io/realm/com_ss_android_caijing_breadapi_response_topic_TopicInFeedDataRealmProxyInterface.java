/*
 * Realm accessors for a RealmList of Topic, the boolean has_more and the String offset.
 */
package io.realm;

import com.ss.android.caijing.breadapi.response.topic.Topic;

public interface com_ss_android_caijing_breadapi_response_topic_TopicInFeedDataRealmProxyInterface {
    RealmList<Topic> realmGet$forum_list();

    boolean realmGet$has_more();

    /**
     * offset is held as a String, not a number.
     */
    String realmGet$offset();

    void realmSet$forum_list(RealmList<Topic> realmList);

    void realmSet$has_more(boolean value);

    void realmSet$offset(String str);
}
