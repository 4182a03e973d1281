package io.realm;

import com.ss.android.caijing.breadapi.response.home.Asset;
import com.ss.android.caijing.breadapi.response.home.HomeAssetProduct;

/**
 * asset is one Asset and product is a RealmList of HomeAssetProduct. id is a String and info_type is
 * an int.
 */
public interface com_ss_android_caijing_breadapi_response_home_AssetCardRealmProxyInterface {
    public Asset realmGet$asset();

    public String realmGet$id();

    public int realmGet$info_type();

    public RealmList<HomeAssetProduct> realmGet$product();

    public void realmSet$asset(Asset asset);

    public void realmSet$id(String value);

    public void realmSet$info_type(int value);

    public void realmSet$product(RealmList<HomeAssetProduct> value);
}
