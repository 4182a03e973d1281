/*
 * Realm accessor pairs for a finance response: products is a RealmList of Product, top_product is
 * a single Product, id is an int and timestamp is a long, each with a matching setter.
 */
package io.realm;

import com.ss.android.caijing.breadapi.response.fortune.Product;

public interface com_ss_android_caijing_breadapi_response_fortune_FinanceResponseRealmProxyInterface {
    public int realmGet$id();

    public RealmList<Product> realmGet$products();

    public long realmGet$timestamp();

    public Product realmGet$top_product();

    public void realmSet$id(int value);

    public void realmSet$products(RealmList<Product> value);

    public void realmSet$timestamp(long value);

    public void realmSet$top_product(Product product);
}
