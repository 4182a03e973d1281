package io.realm;

import com.ss.android.caijing.breadapi.response.asset.AssetProduct;
import com.ss.android.caijing.breadapi.response.home.Asset;

/**
 * asset is a single Asset reference and product is a RealmList of AssetProduct. asset_in_review is an
 * int, kept beside its text and URL Strings.
 */
public interface com_ss_android_caijing_breadapi_response_asset_MyAssetRealmProxyInterface {
    public Asset realmGet$asset();

    public int realmGet$asset_in_review();

    public String realmGet$asset_in_review_text();

    public int realmGet$id();

    public String realmGet$in_review_url();

    public RealmList<AssetProduct> realmGet$product();

    public String realmGet$products_url();

    public String realmGet$trans_detail_url();

    public void realmSet$asset(Asset asset);

    public void realmSet$asset_in_review(int value);

    public void realmSet$asset_in_review_text(String value);

    public void realmSet$id(int value);

    public void realmSet$in_review_url(String value);

    public void realmSet$product(RealmList<AssetProduct> value);

    public void realmSet$products_url(String value);

    public void realmSet$trans_detail_url(String value);
}
