/*
 * Realm accessors for a RealmList of StockGroupInfo, a long pg_id and a String sid.
 */
package io.realm;

import com.ss.android.caijing.breadapi.bean.StockGroupInfo;

public interface com_ss_android_caijing_breadapi_response_portfoliogroup_StockGroupListResponseRealmProxyInterface {
    RealmList<StockGroupInfo> realmGet$list();

    long realmGet$pg_id();

    String realmGet$sid();

    /**
     * Replaces the list as a whole rather than one item at a time.
     */
    void realmSet$list(RealmList<StockGroupInfo> realmList);

    void realmSet$pg_id(long value);

    void realmSet$sid(String str);
}
