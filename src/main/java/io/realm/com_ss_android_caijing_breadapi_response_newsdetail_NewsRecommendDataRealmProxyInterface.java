/*
 * Realm accessor pairs for a page of recommended news: category is a String, createTime and
 * pageIndex are longs, and newsList is a RealmList of Article.
 */
package io.realm;

import com.ss.android.caijing.breadapi.response.feeds.Article;

public interface com_ss_android_caijing_breadapi_response_newsdetail_NewsRecommendDataRealmProxyInterface {
    String realmGet$category();

    long realmGet$createTime();

    RealmList<Article> realmGet$newsList();

    long realmGet$pageIndex();

    void realmSet$category(String str);

    void realmSet$createTime(long value);

    void realmSet$newsList(RealmList<Article> realmList);

    void realmSet$pageIndex(long value);
}
