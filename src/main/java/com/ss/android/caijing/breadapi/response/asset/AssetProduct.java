/*
 * Holds one asset product as six strings that Realm can store and that Android can send between
 * components as a Parcel. Each getter turns a missing value into an empty string, so callers see
 * "" instead of null, while each setter stores what it is given, null included. The parcel
 * constructor and writeToParcel handle the fields in one shared order, id first and url last. Both
 * go through the realmGet$/realmSet$ pair rather than the fields.
 */
package com.ss.android.caijing.breadapi.response.asset;

import android.os.Parcel;
import android.os.Parcelable;
import io.realm.RealmObject;
import io.realm.com_ss_android_caijing_breadapi_response_asset_AssetProductRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * One product in the user's assets: name, amounts and the page it opens.
 * Every field is read and written through its realmGet$/realmSet$ pair, so a managed copy reads
 * its stored row.
 */
public class AssetProduct extends RealmObject implements Parcelable, com_ss_android_caijing_breadapi_response_asset_AssetProductRealmProxyInterface {

    /**
     * Android calls createFromParcel to rebuild an instance sent in a Bundle or Intent, and it
     * hands the work to the parcel constructor below.
     */
    public static final Creator<AssetProduct> CREATOR = new Creator<AssetProduct>() {
        @Override
        public AssetProduct createFromParcel(Parcel in) {
            return new AssetProduct(in);
        }

        @Override
        public AssetProduct[] newArray(int size) {
            return new AssetProduct[size];
        }
    };

    private String id;
    private String last_profit;
    private String name;
    private String total_asset;
    private String total_profit;
    private String url;

    /**
     * Realm's generated subclass is a RealmObjectProxy, and injecting the object context here lets
     * it bind to its row before any accessor runs; a plain instance skips the call.
     */
    public AssetProduct() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Reads the strings back in exactly the order writeToParcel wrote them. Since all six are
     * strings and nothing checks them, swapping two reads would silently put the name into
     * last_profit, for example.
     */
    protected AssetProduct(Parcel in) {
        this();
        realmSet$id(in.readString());
        realmSet$last_profit(in.readString());
        realmSet$name(in.readString());
        realmSet$total_asset(in.readString());
        realmSet$total_profit(in.readString());
        realmSet$url(in.readString());
    }

    /**
     * A null id comes back as "", but the stored value stays null; realmGet$id still returns null.
     */
    public String getId() {
        String value = realmGet$id();
        return value == null ? "" : value;
    }

    public void setId(String value) {
        realmSet$id(value);
    }

    public String getLast_profit() {
        String value = realmGet$last_profit();
        return value == null ? "" : value;
    }

    public void setLast_profit(String value) {
        realmSet$last_profit(value);
    }

    public String getName() {
        String value = realmGet$name();
        return value == null ? "" : value;
    }

    public void setName(String value) {
        realmSet$name(value);
    }

    public String getTotal_asset() {
        String value = realmGet$total_asset();
        return value == null ? "" : value;
    }

    public void setTotal_asset(String value) {
        realmSet$total_asset(value);
    }

    public String getTotal_profit() {
        String value = realmGet$total_profit();
        return value == null ? "" : value;
    }

    public void setTotal_profit(String value) {
        realmSet$total_profit(value);
    }

    public String getUrl() {
        String value = realmGet$url();
        return value == null ? "" : value;
    }

    public void setUrl(String value) {
        realmSet$url(value);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nulls are written as they are, and Parcel.readString returns them as null, so a round
        // trip keeps null fields null rather than turning them into "".
        dest.writeString(realmGet$id());
        dest.writeString(realmGet$last_profit());
        dest.writeString(realmGet$name());
        dest.writeString(realmGet$total_asset());
        dest.writeString(realmGet$total_profit());
        dest.writeString(realmGet$url());
    }

    @Override
    public int describeContents() {
        // The parcel holds no file descriptors, so no content flags are reported.
        return 0;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(String value) {
        this.id = value;
    }

    @Override
    public String realmGet$last_profit() {
        return last_profit;
    }

    @Override
    public void realmSet$last_profit(String value) {
        this.last_profit = value;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$name(String value) {
        this.name = value;
    }

    @Override
    public String realmGet$total_asset() {
        return total_asset;
    }

    @Override
    public void realmSet$total_asset(String value) {
        this.total_asset = value;
    }

    @Override
    public String realmGet$total_profit() {
        return total_profit;
    }

    @Override
    public void realmSet$total_profit(String value) {
        this.total_profit = value;
    }

    @Override
    public String realmGet$url() {
        return url;
    }

    @Override
    public void realmSet$url(String value) {
        this.url = value;
    }
}
