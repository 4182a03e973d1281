package io.realm;

import com.ss.android.caijing.breadapi.response.feeds.Article;

/**
 * groups is a RealmList of Article. is_show is boolean, order_index is int, and title and type are
 * Strings.
 */
public interface com_ss_android_caijing_breadapi_response_home_HomeCourseCardRealmProxyInterface {
    public RealmList<Article> realmGet$groups();

    public boolean realmGet$is_show();

    public int realmGet$order_index();

    public String realmGet$title();

    public String realmGet$type();

    public void realmSet$groups(RealmList<Article> value);

    public void realmSet$is_show(boolean value);

    public void realmSet$order_index(int value);

    public void realmSet$title(String value);

    public void realmSet$type(String value);
}
