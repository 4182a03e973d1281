/*
 * Realm getter and setter pairs for six fields: a linked Article, the long section_id and four
 * strings.
 */
package io.realm;

import com.ss.android.caijing.breadapi.response.feeds.Article;

public interface com_ss_android_caijing_breadapi_response_topic_SectionRealmProxyInterface {
    /**
     * Returns a single linked Article object, not a list.
     */
    Article realmGet$article();

    String realmGet$background_image();

    String realmGet$description();

    String realmGet$format_time();

    long realmGet$section_id();

    String realmGet$section_title();

    void realmSet$article(Article article);

    void realmSet$background_image(String str);

    void realmSet$description(String str);

    void realmSet$format_time(String str);

    void realmSet$section_id(long value);

    void realmSet$section_title(String str);
}
