/*
 * Holds the user's asset summary: a nested Asset, a review count and text, three link strings and
 * a RealmList of AssetProduct rows. Realm stores it keyed by the int id. The parcel constructor
 * reads the values in the same order writeToParcel writes them, and the nested Asset and each
 * AssetProduct travel as Parcelables of their own. The string getters swap null for "", while the
 * asset and product getters return the stored value with no default.
 */
package com.ss.android.caijing.breadapi.response.asset;

import android.os.Parcel;
import android.os.Parcelable;
import com.ss.android.caijing.breadapi.response.home.Asset;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_ss_android_caijing_breadapi_response_asset_MyAssetRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * The user's assets page: the totals, the products held and the pages they link to.
 * Every field is read and written through its realmGet$/realmSet$ pair, so a managed copy reads
 * its stored row.
 */
public class MyAsset extends RealmObject implements Parcelable, com_ss_android_caijing_breadapi_response_asset_MyAssetRealmProxyInterface {

    /**
     * Android uses this to rebuild a MyAsset from a parcel, through the protected parcel
     * constructor.
     */
    public static final Creator<MyAsset> CREATOR = new Creator<MyAsset>() {
        @Override
        public MyAsset createFromParcel(Parcel in) {
            return new MyAsset(in);
        }

        @Override
        public MyAsset[] newArray(int size) {
            return new MyAsset[size];
        }
    };

    /**
     * Kept as a link to an Asset row in Realm; in a parcel it travels as a nested Parcelable
     * written with its class name.
     */
    private Asset asset;
    private int asset_in_review;
    private String asset_in_review_text;
    /**
     * This is the primary key, so Realm keeps at most one stored MyAsset for each id value. An
     * unmanaged object built without setId has id 0.
     */
    @PrimaryKey
    private int id;
    private String in_review_url;
    /**
     * Starts empty rather than null, so a new unmanaged object has a list to add to; a managed
     * proxy answers realmGet$product with its own list.
     */
    private RealmList<AssetProduct> product = new RealmList<AssetProduct>();
    private String products_url;
    private String trans_detail_url;

    /**
     * Realm's proxy subclass needs its object context injected before any accessor runs; a plain
     * MyAsset skips the call.
     */
    public MyAsset() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * The order is asset, asset_in_review, asset_in_review_text, id, in_review_url, product,
     * products_url, trans_detail_url, the same as writeToParcel. One read out of step would read
     * an int where a string was written and misplace every later value.
     */
    protected MyAsset(Parcel in) {
        this();
        // The Asset class loader is passed so readParcelable can load the class whose name was
        // written into the parcel.
        realmSet$asset((Asset) in.readParcelable(Asset.class.getClassLoader()));
        realmSet$asset_in_review(in.readInt());
        realmSet$asset_in_review_text(in.readString());
        realmSet$id(in.readInt());
        realmSet$in_review_url(in.readString());
        // readList appends into the list it is given, so a fresh RealmList is filled and then set.
        // Each item is rebuilt as an AssetProduct through that class's CREATOR, and a list written
        // as null leaves this one empty.
        RealmList<AssetProduct> productIn = new RealmList<AssetProduct>();
        in.readList(productIn, AssetProduct.class.getClassLoader());
        realmSet$product(productIn);
        realmSet$products_url(in.readString());
        realmSet$trans_detail_url(in.readString());
    }

    public Asset getAsset() {
        return realmGet$asset();
    }

    public void setAsset(Asset value) {
        realmSet$asset(value);
    }

    public int getAsset_in_review() {
        return realmGet$asset_in_review();
    }

    public void setAsset_in_review(int value) {
        realmSet$asset_in_review(value);
    }

    public String getAsset_in_review_text() {
        String value = realmGet$asset_in_review_text();
        return value == null ? "" : value;
    }

    public void setAsset_in_review_text(String value) {
        realmSet$asset_in_review_text(value);
    }

    public int getId() {
        return realmGet$id();
    }

    public void setId(int value) {
        realmSet$id(value);
    }

    public String getIn_review_url() {
        String value = realmGet$in_review_url();
        return value == null ? "" : value;
    }

    public void setIn_review_url(String value) {
        realmSet$in_review_url(value);
    }

    /**
     * Returns the live list, not a copy. On a managed object, changes to it must happen inside a
     * Realm write transaction.
     */
    public RealmList<AssetProduct> getProduct() {
        return realmGet$product();
    }

    public void setProduct(RealmList<AssetProduct> value) {
        realmSet$product(value);
    }

    public String getProducts_url() {
        String value = realmGet$products_url();
        return value == null ? "" : value;
    }

    public void setProducts_url(String value) {
        realmSet$products_url(value);
    }

    public String getTrans_detail_url() {
        String value = realmGet$trans_detail_url();
        return value == null ? "" : value;
    }

    public void setTrans_detail_url(String value) {
        realmSet$trans_detail_url(value);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable writes the class name and then the object, or a null marker when asset
        // is null; readParcelable turns that marker back into null.
        dest.writeParcelable(realmGet$asset(), flags);
        dest.writeInt(realmGet$asset_in_review());
        dest.writeString(realmGet$asset_in_review_text());
        dest.writeInt(realmGet$id());
        dest.writeString(realmGet$in_review_url());
        // Each AssetProduct is written as a Parcelable value. A null product list is written as a
        // negative count, which the reader treats as empty.
        dest.writeList(realmGet$product());
        dest.writeString(realmGet$products_url());
        dest.writeString(realmGet$trans_detail_url());
    }

    @Override
    public int describeContents() {
        // Nothing in the parcel is a file descriptor, so 0 is reported.
        return 0;
    }

    @Override
    public Asset realmGet$asset() {
        return asset;
    }

    @Override
    public void realmSet$asset(Asset value) {
        this.asset = value;
    }

    @Override
    public int realmGet$asset_in_review() {
        return asset_in_review;
    }

    @Override
    public void realmSet$asset_in_review(int value) {
        this.asset_in_review = value;
    }

    @Override
    public String realmGet$asset_in_review_text() {
        return asset_in_review_text;
    }

    @Override
    public void realmSet$asset_in_review_text(String value) {
        this.asset_in_review_text = value;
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
    public String realmGet$in_review_url() {
        return in_review_url;
    }

    @Override
    public void realmSet$in_review_url(String value) {
        this.in_review_url = value;
    }

    @Override
    public RealmList<AssetProduct> realmGet$product() {
        return product;
    }

    @Override
    public void realmSet$product(RealmList<AssetProduct> value) {
        this.product = value;
    }

    @Override
    public String realmGet$products_url() {
        return products_url;
    }

    @Override
    public void realmSet$products_url(String value) {
        this.products_url = value;
    }

    @Override
    public String realmGet$trans_detail_url() {
        return trans_detail_url;
    }

    @Override
    public void realmSet$trans_detail_url(String value) {
        this.trans_detail_url = value;
    }
}
