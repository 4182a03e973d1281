package io.realm;

import com.ss.android.caijing.breadapi.response.fortune.Card;
import com.ss.android.caijing.breadapi.response.fortune.Licai;

/**
 * cards is a v list of Card, while licai is one Licai. timestamp is long.
 */
public interface aq {
    public v<Card> realmGet$cards();

    public int realmGet$id();

    public Licai realmGet$licai();

    public long realmGet$timestamp();

    public void realmSet$cards(v<Card> value);

    public void realmSet$id(int value);

    public void realmSet$licai(Licai licai);

    public void realmSet$timestamp(long value);
}
