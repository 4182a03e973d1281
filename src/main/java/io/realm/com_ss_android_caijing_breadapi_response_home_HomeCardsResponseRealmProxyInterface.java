/*
 * Realm accessor pairs for the home card response: a String id plus four card fields, each holding
 * one object. The field names differ from their types: fortune_class_cell holds a HomeCourseCard,
 * forum_cell a HomeForumCard, section_cell a HomeSectionCard and finance_service_cell a
 * HomeFinanceServiceCard. Each setter takes the type its getter returns.
 */
package io.realm;

import com.ss.android.caijing.breadapi.response.home.HomeCourseCard;
import com.ss.android.caijing.breadapi.response.home.HomeFinanceServiceCard;
import com.ss.android.caijing.breadapi.response.home.HomeForumCard;
import com.ss.android.caijing.breadapi.response.home.HomeSectionCard;

public interface com_ss_android_caijing_breadapi_response_home_HomeCardsResponseRealmProxyInterface {
    public HomeFinanceServiceCard realmGet$finance_service_cell();

    public HomeCourseCard realmGet$fortune_class_cell();

    public HomeForumCard realmGet$forum_cell();

    public String realmGet$id();

    public HomeSectionCard realmGet$section_cell();

    public void realmSet$finance_service_cell(HomeFinanceServiceCard homeFinanceServiceCard);

    public void realmSet$fortune_class_cell(HomeCourseCard homeCourseCard);

    public void realmSet$forum_cell(HomeForumCard homeForumCard);

    public void realmSet$id(String value);

    public void realmSet$section_cell(HomeSectionCard homeSectionCard);
}
