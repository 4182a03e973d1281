package io.realm;

import com.ss.android.caijing.breadapi.response.fortune.Product;

/**
 * Has the same products and top_product pair as FinanceResponse's interface, with a String title in place of id and
 * timestamp.
 */
public interface com_ss_android_caijing_breadapi_response_fortune_LicaiRealmProxyInterface {
    public RealmList<Product> realmGet$products();

    public String realmGet$title();

    public Product realmGet$top_product();

    public void realmSet$products(RealmList<Product> value);

    public void realmSet$title(String value);

    public void realmSet$top_product(Product product);
}
