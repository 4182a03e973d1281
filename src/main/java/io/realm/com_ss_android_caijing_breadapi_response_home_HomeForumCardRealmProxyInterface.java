package io.realm;

import com.ss.android.caijing.breadapi.response.topic.Topic;

/**
 * Like HomeCourseCard's interface, but groups holds Topic items. It adds has_more as a boolean and offset as a String
 * rather than a number.
 */
public interface com_ss_android_caijing_breadapi_response_home_HomeForumCardRealmProxyInterface {
    public RealmList<Topic> realmGet$groups();

    public boolean realmGet$has_more();

    public boolean realmGet$is_show();

    public String realmGet$offset();

    public int realmGet$order_index();

    public String realmGet$title();

    public String realmGet$type();

    public void realmSet$groups(RealmList<Topic> value);

    public void realmSet$has_more(boolean value);

    public void realmSet$is_show(boolean value);

    public void realmSet$offset(String value);

    public void realmSet$order_index(int value);

    public void realmSet$title(String value);

    public void realmSet$type(String value);
}
