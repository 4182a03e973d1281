package io.realm;

import com.ss.android.caijing.breadapi.bean.StockBrief;

/**
 * stocks is a RealmList of StockBrief, with its own setter.
 */
public interface com_ss_android_caijing_breadapi_bean_StockGroupContentRealmProxyInterface {
    public long realmGet$pid();

    public RealmList<StockBrief> realmGet$stocks();

    public int realmGet$top_size();

    public void realmSet$pid(long value);

    public void realmSet$stocks(RealmList<StockBrief> value);

    public void realmSet$top_size(int value);
}
