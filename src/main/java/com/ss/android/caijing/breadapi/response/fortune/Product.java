/*
 * Describes one finance product with its text fields, two flags and a label list, and can be
 * stored in Realm or passed through a Parcel. The Parcel constructor and writeToParcel share a
 * fixed order of twelve fields: instruction, is_nav, is_sold_out, labels, then merchant_app_id,
 * merchant_id, period, product_id, profit, profit_type, title and url. Every String getter maps
 * null to "", both flags default to false, and getLabels returns the stored list unchanged.
 */
package com.ss.android.caijing.breadapi.response.fortune;

import android.os.Parcel;
import android.os.Parcelable;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.com_ss_android_caijing_breadapi_response_fortune_ProductRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * A finance product as the fortune and finance pages list it.
 * Every field is read and written through its realmGet$/realmSet$ pair, so a managed copy reads
 * its stored row.
 */
public class Product extends RealmObject implements Parcelable, com_ss_android_caijing_breadapi_response_fortune_ProductRealmProxyInterface {

    /**
     * FinanceResponse and Licai depend on this when they read a nested Product or a Product list,
     * since readParcelable and readList look up CREATOR to rebuild each element.
     */
    public static final Creator<Product> CREATOR = new Creator<Product>() {
        @Override
        public Product createFromParcel(Parcel in) {
            return new Product(in);
        }

        @Override
        public Product[] newArray(int size) {
            return new Product[size];
        }
    };

    private String instruction;
    /**
     * Primitive booleans default to false, so both flags read false until something sets them.
     */
    private boolean is_nav;
    private boolean is_sold_out;
    /**
     * Starts empty, so a product with no labels reports zero labels rather than null.
     */
    private RealmList<String> labels = new RealmList<String>();
    private String merchant_app_id;
    private String merchant_id;
    private String period;
    private String product_id;
    /**
     * Kept as a String, not a number; getProfit returns it without parsing, so a missing value
     * becomes "" rather than 0.
     */
    private String profit;
    private String profit_type;
    private String title;
    private String url;

    public Product() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    protected Product(Parcel in) {
        this();
        realmSet$instruction(in.readString());
        // Each flag travels as one byte, 1 for true and 0 for false; on read, any non-zero byte
        // counts as true.
        realmSet$is_nav(in.readByte() != 0);
        realmSet$is_sold_out(in.readByte() != 0);
        RealmList<String> labelsIn = new RealmList<String>();
        // String's class loader is enough because the labels are plain strings; an empty written
        // list comes back as an empty list.
        in.readList(labelsIn, String.class.getClassLoader());
        realmSet$labels(labelsIn);
        // The eight strings that follow must be read in the same order writeToParcel writes them.
        // Swapping merchant_id and merchant_app_id here, for example, would exchange the two ids
        // on every transfer with no error.
        realmSet$merchant_app_id(in.readString());
        realmSet$merchant_id(in.readString());
        realmSet$period(in.readString());
        realmSet$product_id(in.readString());
        realmSet$profit(in.readString());
        realmSet$profit_type(in.readString());
        realmSet$title(in.readString());
        realmSet$url(in.readString());
    }

    public String getInstruction() {
        String value = realmGet$instruction();
        // A null instruction comes back as ""; every String getter in this class follows the same
        // null-to-"" rule.
        return value == null ? "" : value;
    }

    public void setInstruction(String value) {
        realmSet$instruction(value);
    }

    public boolean getIs_nav() {
        // Needs no default, because a boolean is never null.
        return realmGet$is_nav();
    }

    public void setIs_nav(boolean value) {
        realmSet$is_nav(value);
    }

    public boolean getIs_sold_out() {
        return realmGet$is_sold_out();
    }

    public void setIs_sold_out(boolean value) {
        realmSet$is_sold_out(value);
    }

    public RealmList<String> getLabels() {
        // Unlike the String getters, this returns the list object itself, or null if
        // setLabels(null) was called.
        return realmGet$labels();
    }

    public void setLabels(RealmList<String> value) {
        realmSet$labels(value);
    }

    public String getMerchant_app_id() {
        String value = realmGet$merchant_app_id();
        return value == null ? "" : value;
    }

    public void setMerchant_app_id(String value) {
        realmSet$merchant_app_id(value);
    }

    public String getMerchant_id() {
        String value = realmGet$merchant_id();
        return value == null ? "" : value;
    }

    public void setMerchant_id(String value) {
        realmSet$merchant_id(value);
    }

    public String getPeriod() {
        String value = realmGet$period();
        return value == null ? "" : value;
    }

    public void setPeriod(String value) {
        realmSet$period(value);
    }

    public String getProduct_id() {
        String value = realmGet$product_id();
        return value == null ? "" : value;
    }

    public void setProduct_id(String value) {
        realmSet$product_id(value);
    }

    public String getProfit() {
        String value = realmGet$profit();
        return value == null ? "" : value;
    }

    public void setProfit(String value) {
        realmSet$profit(value);
    }

    public String getProfit_type() {
        String value = realmGet$profit_type();
        return value == null ? "" : value;
    }

    public void setProfit_type(String value) {
        realmSet$profit_type(value);
    }

    public String getTitle() {
        String value = realmGet$title();
        return value == null ? "" : value;
    }

    public void setTitle(String value) {
        realmSet$title(value);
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
        dest.writeString(realmGet$instruction());
        // true is written as 1 and false as 0, matching the readByte() != 0 test in the Parcel
        // constructor.
        dest.writeByte((byte) (realmGet$is_nav() ? 1 : 0));
        dest.writeByte((byte) (realmGet$is_sold_out() ? 1 : 0));
        // writeList writes the count and then each label. It must stay between the flags and
        // merchant_app_id to match the reader.
        dest.writeList(realmGet$labels());
        dest.writeString(realmGet$merchant_app_id());
        dest.writeString(realmGet$merchant_id());
        dest.writeString(realmGet$period());
        dest.writeString(realmGet$product_id());
        dest.writeString(realmGet$profit());
        dest.writeString(realmGet$profit_type());
        dest.writeString(realmGet$title());
        dest.writeString(realmGet$url());
    }

    @Override
    public int describeContents() {
        // 0 means the Parcel holds no file descriptors.
        return 0;
    }

    @Override
    public String realmGet$instruction() {
        return instruction;
    }

    @Override
    public void realmSet$instruction(String value) {
        this.instruction = value;
    }

    @Override
    public boolean realmGet$is_nav() {
        return is_nav;
    }

    @Override
    public void realmSet$is_nav(boolean value) {
        this.is_nav = value;
    }

    @Override
    public boolean realmGet$is_sold_out() {
        return is_sold_out;
    }

    @Override
    public void realmSet$is_sold_out(boolean value) {
        this.is_sold_out = value;
    }

    @Override
    public RealmList<String> realmGet$labels() {
        return labels;
    }

    @Override
    public void realmSet$labels(RealmList<String> value) {
        this.labels = value;
    }

    @Override
    public String realmGet$merchant_app_id() {
        return merchant_app_id;
    }

    @Override
    public void realmSet$merchant_app_id(String value) {
        this.merchant_app_id = value;
    }

    @Override
    public String realmGet$merchant_id() {
        return merchant_id;
    }

    @Override
    public void realmSet$merchant_id(String value) {
        this.merchant_id = value;
    }

    @Override
    public String realmGet$period() {
        return period;
    }

    @Override
    public void realmSet$period(String value) {
        this.period = value;
    }

    @Override
    public String realmGet$product_id() {
        return product_id;
    }

    @Override
    public void realmSet$product_id(String value) {
        this.product_id = value;
    }

    @Override
    public String realmGet$profit() {
        return profit;
    }

    @Override
    public void realmSet$profit(String value) {
        this.profit = value;
    }

    @Override
    public String realmGet$profit_type() {
        return profit_type;
    }

    @Override
    public void realmSet$profit_type(String value) {
        this.profit_type = value;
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
    public String realmGet$url() {
        return url;
    }

    @Override
    public void realmSet$url(String value) {
        this.url = value;
    }
}
