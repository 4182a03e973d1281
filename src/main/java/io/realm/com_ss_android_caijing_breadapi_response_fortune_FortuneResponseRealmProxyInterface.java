package io.realm;

import com.ss.android.caijing.breadapi.response.fortune.Card;
import com.ss.android.caijing.breadapi.response.fortune.Licai;

/**
 * cards is a RealmList of Card, while licai is one Licai. timestamp is long.
 */
public interface com_ss_android_caijing_breadapi_response_fortune_FortuneResponseRealmProxyInterface {
    public RealmList<Card> realmGet$cards();

    public int realmGet$id();

    public Licai realmGet$licai();

    public long realmGet$timestamp();

    public void realmSet$cards(RealmList<Card> value);

    public void realmSet$id(int value);

    public void realmSet$licai(Licai licai);

    public void realmSet$timestamp(long value);
}
