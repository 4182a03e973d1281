package io.realm;

import com.ss.android.caijing.breadapi.bean.StockBrief;

/**
 * stocks is a v list of StockBrief, with its own setter.
 */
public interface ah {
    public long realmGet$pid();

    public v<StockBrief> realmGet$stocks();

    public int realmGet$top_size();

    public void realmSet$pid(long value);

    public void realmSet$stocks(v<StockBrief> value);

    public void realmSet$top_size(int value);
}
