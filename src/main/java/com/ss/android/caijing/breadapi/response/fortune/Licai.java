/*
 * Holds the wealth-management block of the fortune page: a title, a featured product and a product
 * list. It travels inside a FortuneResponse Parcel or on its own through CREATOR, and both paths
 * use one order: products, title, top_product. getTitle replaces null with "", while getProducts
 * and getTop_product return whatever is stored.
 */
package com.ss.android.caijing.breadapi.response.fortune;

import android.os.Parcel;
import android.os.Parcelable;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.com_ss_android_caijing_breadapi_response_fortune_LicaiRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * The wealth-management block of the fortune page: a featured product and a list.
 * Every field is read and written through its realmGet$/realmSet$ pair, so a managed copy reads
 * its stored row.
 */
public class Licai extends RealmObject implements Parcelable, com_ss_android_caijing_breadapi_response_fortune_LicaiRealmProxyInterface {

    public static final Creator<Licai> CREATOR = new Creator<Licai>() {
        @Override
        public Licai createFromParcel(Parcel in) {
            return new Licai(in);
        }

        @Override
        public Licai[] newArray(int size) {
            return new Licai[size];
        }
    };

    /**
     * Starts as an empty list, so a block with no products reports a size of zero rather than
     * null.
     */
    private RealmList<Product> products = new RealmList<Product>();
    private String title;
    private Product top_product;

    public Licai() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * this() runs first so a proxy has its context before the fields are set.
     */
    protected Licai(Parcel in) {
        this();
        // Reading into a new list and then setting it replaces the default list as a whole.
        RealmList<Product> productsIn = new RealmList<Product>();
        in.readList(productsIn, Product.class.getClassLoader());
        realmSet$products(productsIn);
        realmSet$title(in.readString());
        // Comes back null if the block was written with no featured product.
        realmSet$top_product((Product) in.readParcelable(Product.class.getClassLoader()));
    }

    public RealmList<Product> getProducts() {
        return realmGet$products();
    }

    public void setProducts(RealmList<Product> value) {
        realmSet$products(value);
    }

    public String getTitle() {
        String value = realmGet$title();
        // A null title becomes "", so display code can use it without a null check.
        return value == null ? "" : value;
    }

    public void setTitle(String value) {
        realmSet$title(value);
    }

    public Product getTop_product() {
        return realmGet$top_product();
    }

    public void setTop_product(Product value) {
        realmSet$top_product(value);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This must match the constructor's order. The title string sits between the list and the
        // product, so moving it would make the reader take list or product data as the title.
        dest.writeList(realmGet$products());
        dest.writeString(realmGet$title());
        dest.writeParcelable(realmGet$top_product(), flags);
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are written.
        return 0;
    }

    @Override
    public RealmList<Product> realmGet$products() {
        return products;
    }

    @Override
    public void realmSet$products(RealmList<Product> value) {
        this.products = value;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public void realmSet$title(String value) {
        this.title = value;
    }

    @Override
    public Product realmGet$top_product() {
        return top_product;
    }

    @Override
    public void realmSet$top_product(Product value) {
        this.top_product = value;
    }
}
