/*
 * Carries the finance page's product list, its featured product and a timestamp, keyed in Realm by
 * the integer id. Writing to and reading from a Parcel follow one fixed order: id, products,
 * timestamp, top_product, and each Product inside is written in its own Parcelable form. Unlike
 * the String getters of the nested types, getProducts and getTop_product return the stored
 * reference as it is, and that reference may be null.
 */
package com.ss.android.caijing.breadapi.response.fortune;

import android.os.Parcel;
import android.os.Parcelable;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_ss_android_caijing_breadapi_response_fortune_FinanceResponseRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * The finance page: its featured product and the product list.
 * Every field is read and written through its realmGet$/realmSet$ pair, so a managed copy reads
 * its stored row.
 */
public class FinanceResponse extends RealmObject implements Parcelable, com_ss_android_caijing_breadapi_response_fortune_FinanceResponseRealmProxyInterface {

    public static final Creator<FinanceResponse> CREATOR = new Creator<FinanceResponse>() {
        @Override
        public FinanceResponse createFromParcel(Parcel in) {
            return new FinanceResponse(in);
        }

        @Override
        public FinanceResponse[] newArray(int size) {
            return new FinanceResponse[size];
        }
    };

    /**
     * With id as the primary key, two responses saved with the same id refer to one stored row, so
     * the id decides which cached page an object replaces.
     */
    @PrimaryKey
    private int id;
    /**
     * Starts as an empty list, so a freshly built object reports zero products rather than null;
     * only setProducts(null) or a Parcel read can replace it.
     */
    private RealmList<Product> products = new RealmList<Product>();
    private long timestamp;
    private Product top_product;

    public FinanceResponse() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    protected FinanceResponse(Parcel in) {
        // this() must run first so a proxy is ready before the realmSet$ calls.
        this();
        realmSet$id(in.readInt());
        // The list is read into a new RealmList and then set as a whole; an empty list that was
        // written gives an empty list here, not null.
        RealmList<Product> productsIn = new RealmList<Product>();
        in.readList(productsIn, Product.class.getClassLoader());
        realmSet$products(productsIn);
        realmSet$timestamp(in.readLong());
        // readParcelable returns null when null was written, so a page without a featured product
        // still has a null top_product after the round trip.
        realmSet$top_product((Product) in.readParcelable(Product.class.getClassLoader()));
    }

    public int getId() {
        return realmGet$id();
    }

    public void setId(int value) {
        realmSet$id(value);
    }

    public RealmList<Product> getProducts() {
        return realmGet$products();
    }

    public void setProducts(RealmList<Product> value) {
        realmSet$products(value);
    }

    public long getTimestamp() {
        return realmGet$timestamp();
    }

    public void setTimestamp(long value) {
        realmSet$timestamp(value);
    }

    public Product getTop_product() {
        return realmGet$top_product();
    }

    public void setTop_product(Product value) {
        realmSet$top_product(value);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must equal the read order in the Parcel constructor. writeList writes the
        // element count and then each Product through Product's own writeToParcel, so any change
        // to Product's write order has to be matched in Product's reader as well.
        dest.writeInt(realmGet$id());
        dest.writeList(realmGet$products());
        dest.writeLong(realmGet$timestamp());
        dest.writeParcelable(realmGet$top_product(), flags);
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are in the Parcel.
        return 0;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(int value) {
        this.id = value;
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
    public long realmGet$timestamp() {
        return timestamp;
    }

    @Override
    public void realmSet$timestamp(long value) {
        this.timestamp = value;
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
