/*
 * Describes one stock search result that can be stored as a Realm record keyed by code and can
 * also be passed in a Parcel. Each public getter and setter first lets PatchProxy run a
 * replacement registered under that method's own index. Otherwise it goes through the matching
 * realmGet$ or realmSet$ accessor instead of touching the field. Realm's generated proxy subclass
 * overrides those accessors for managed objects so they read and write the database, while on a
 * plain instance they use the fields directly. writeToParcel and the Parcel constructor share a
 * fixed twelve-field order that both must keep.
 */
package com.ss.android.caijing.breadapi.response.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.realm.RealmObject;
import io.realm.com_ss_android_caijing_breadapi_response_search_SearchResultBeanRealmProxyInterface;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

/**
 * Implementing the generated Realm proxy interface declares the realmGet$ and realmSet$ pairs that
 * Realm's proxy subclass overrides for each persisted field.
 */
public class SearchResultBean extends RealmObject implements Parcelable, com_ss_android_caijing_breadapi_response_search_SearchResultBeanRealmProxyInterface {
    /**
     * Static hook read by the PatchProxy calls in this class's getters, setters and writeToParcel.
     * While no redirect is installed, isSupport reports false and the normal body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Realm primary key: within one Realm, at most one stored record has a given code.
     */
    @PrimaryKey
    private String code;
    private String display_name;
    private String full_pinyin;
    private boolean is_portfolio;
    private String label;
    private String label_color;
    private int market;
    private String name;
    private String pinyin;
    private String symbol;
    private long timestamp;
    private int type;

    /**
     * Returns 0 because none of the parceled values is a file descriptor.
     */
    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public long getTimestamp() {
        // If index 1296 has a replacement, its result comes back as a boxed Long and is unboxed.
        // Otherwise the value comes from realmGet$timestamp, so a managed object reads from the
        // database.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1296, new Class[0], Long.TYPE) ? ((Long) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1296, new Class[0], Long.TYPE)).longValue() : realmGet$timestamp();
    }

    public void setTimestamp(long timestamp) {
        // The setters share this shape: the argument is boxed into an Object array with a matching
        // Class array for the dispatch, and realmSet$ runs only when no redirect is present.
        if (PatchProxy.isSupport(new Object[]{new Long(timestamp)}, this, changeQuickRedirect, false, 1297, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(timestamp)}, this, changeQuickRedirect, false, 1297, new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            realmSet$timestamp(timestamp);
        }
    }

    public String getCode() {
        // Reads the primary key through realmGet$code, so on a managed object it returns the
        // stored key and not a stale field.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1298, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1298, new Class[0], String.class) : realmGet$code();
    }

    public void setCode(String code) {
        if (PatchProxy.isSupport(new Object[]{code}, this, changeQuickRedirect, false, 1299, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{code}, this, changeQuickRedirect, false, 1299, new Class[]{String.class}, Void.TYPE);
        } else {
            realmSet$code(code);
        }
    }

    public String getSymbol() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1300, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1300, new Class[0], String.class) : realmGet$symbol();
    }

    public void setSymbol(String symbol) {
        if (PatchProxy.isSupport(new Object[]{symbol}, this, changeQuickRedirect, false, 1301, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{symbol}, this, changeQuickRedirect, false, 1301, new Class[]{String.class}, Void.TYPE);
        } else {
            realmSet$symbol(symbol);
        }
    }

    public String getName() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1302, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1302, new Class[0], String.class) : realmGet$name();
    }

    public void setName(String name) {
        if (PatchProxy.isSupport(new Object[]{name}, this, changeQuickRedirect, false, 1303, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{name}, this, changeQuickRedirect, false, 1303, new Class[]{String.class}, Void.TYPE);
        } else {
            realmSet$name(name);
        }
    }

    public String getDisplayName() {
        // display_name is kept apart from name. The two are separate strings, third and fourth in
        // the Parcel order.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1304, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1304, new Class[0], String.class) : realmGet$display_name();
    }

    public void setDisplayName(String displayName) {
        if (PatchProxy.isSupport(new Object[]{displayName}, this, changeQuickRedirect, false, 1305, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{displayName}, this, changeQuickRedirect, false, 1305, new Class[]{String.class}, Void.TYPE);
        } else {
            realmSet$display_name(displayName);
        }
    }

    public String getLabel() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1306, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1306, new Class[0], String.class) : realmGet$label();
    }

    public void setLabel(String label) {
        if (PatchProxy.isSupport(new Object[]{label}, this, changeQuickRedirect, false, 1307, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{label}, this, changeQuickRedirect, false, 1307, new Class[]{String.class}, Void.TYPE);
        } else {
            realmSet$label(label);
        }
    }

    public String getLabelColor() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1308, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1308, new Class[0], String.class) : realmGet$label_color();
    }

    public void setLabelColor(String labelColor) {
        if (PatchProxy.isSupport(new Object[]{labelColor}, this, changeQuickRedirect, false, 1309, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{labelColor}, this, changeQuickRedirect, false, 1309, new Class[]{String.class}, Void.TYPE);
        } else {
            realmSet$label_color(labelColor);
        }
    }

    public String getPinyin() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1310, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1310, new Class[0], String.class) : realmGet$pinyin();
    }

    public void setPinyin(String pinyin) {
        if (PatchProxy.isSupport(new Object[]{pinyin}, this, changeQuickRedirect, false, 1311, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{pinyin}, this, changeQuickRedirect, false, 1311, new Class[]{String.class}, Void.TYPE);
        } else {
            realmSet$pinyin(pinyin);
        }
    }

    public String getFull_pinyin() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1312, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1312, new Class[0], String.class) : realmGet$full_pinyin();
    }

    public void setFull_pinyin(String fullPinyin) {
        if (PatchProxy.isSupport(new Object[]{fullPinyin}, this, changeQuickRedirect, false, 1313, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{fullPinyin}, this, changeQuickRedirect, false, 1313, new Class[]{String.class}, Void.TYPE);
        } else {
            realmSet$full_pinyin(fullPinyin);
        }
    }

    public int getMarket() {
        // A replacement for index 1314 must return an Integer, since the dispatch result is cast
        // to Integer and unboxed with intValue.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1314, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1314, new Class[0], Integer.TYPE)).intValue() : realmGet$market();
    }

    public void setMarket(int market) {
        if (PatchProxy.isSupport(new Object[]{new Integer(market)}, this, changeQuickRedirect, false, 1315, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(market)}, this, changeQuickRedirect, false, 1315, new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            realmSet$market(market);
        }
    }

    public int getType() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1316, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1316, new Class[0], Integer.TYPE)).intValue() : realmGet$type();
    }

    public void setType(int type) {
        if (PatchProxy.isSupport(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, 1317, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, 1317, new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            realmSet$type(type);
        }
    }

    public boolean isIs_portfolio() {
        // A redirected result for index 1318 arrives as an Object and is cast to Boolean before
        // booleanValue unboxes it.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1318, new Class[0], Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1318, new Class[0], Boolean.TYPE)).booleanValue() : realmGet$is_portfolio();
    }

    public void setIs_portfolio(boolean isPortfolio) {
        // Before the dispatch, the flag is boxed as a Byte holding 1 for true and 0 for false.
        if (PatchProxy.isSupport(new Object[]{new Byte(isPortfolio ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 1319, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isPortfolio ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 1319, new Class[]{Boolean.TYPE}, Void.TYPE);
        } else {
            realmSet$is_portfolio(isPortfolio);
        }
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // If a redirect handles index 1320, the method returns at once so the twelve default
        // values are not appended after whatever the replacement wrote.
        if (PatchProxy.isSupport(new Object[]{parcel, new Integer(flags)}, this, changeQuickRedirect, false, 1320, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{parcel, new Integer(flags)}, this, changeQuickRedirect, false, 1320, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Values come from realmGet$ rather than the fields, so a managed instance parcels its
        // stored data. The order is code, symbol, name, display_name, label, label_color, pinyin,
        // full_pinyin, market, type, is_portfolio, timestamp. The Parcel constructor reads in
        // exactly this order, so moving or adding one write without the matching read shifts every
        // later value.
        parcel.writeString(realmGet$code());
        parcel.writeString(realmGet$symbol());
        parcel.writeString(realmGet$name());
        parcel.writeString(realmGet$display_name());
        parcel.writeString(realmGet$label());
        parcel.writeString(realmGet$label_color());
        parcel.writeString(realmGet$pinyin());
        parcel.writeString(realmGet$full_pinyin());
        // The two ints follow the eight strings. In the reader, market is the first readInt and
        // type the second.
        parcel.writeInt(realmGet$market());
        parcel.writeInt(realmGet$type());
        // The boolean travels as one byte: true is written as 1 and false as 0.
        parcel.writeByte(realmGet$is_portfolio() ? (byte) 1 : (byte) 0);
        // timestamp is written last as a long, so any new field must be added at the same position
        // on both sides.
        parcel.writeLong(realmGet$timestamp());
    }

    /**
     * Realm builds its proxy subclass through this no-argument constructor. The instanceof check
     * runs realm$injectObjectContext only when the object is that proxy, letting it pick up its
     * object context.
     */
    public SearchResultBean() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * The context injection has to come before the realmSet$ calls below, so that on a proxy
     * subclass those setters run against a prepared object.
     */
    public SearchResultBean(Parcel parcel) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Reads mirror the write order in writeToParcel one for one. For example, the first
        // readString is code and the eighth is full_pinyin.
        realmSet$code(parcel.readString());
        realmSet$symbol(parcel.readString());
        realmSet$name(parcel.readString());
        realmSet$display_name(parcel.readString());
        realmSet$label(parcel.readString());
        realmSet$label_color(parcel.readString());
        realmSet$pinyin(parcel.readString());
        realmSet$full_pinyin(parcel.readString());
        realmSet$market(parcel.readInt());
        realmSet$type(parcel.readInt());
        // Any nonzero byte reads back as true. A written 1 gives 1 != 0, which is true, and a
        // written 0 gives false.
        realmSet$is_portfolio(parcel.readByte() != 0);
        realmSet$timestamp(parcel.readLong());
    }

    /**
     * The realmGet$ and realmSet$ methods below are the plain-field versions. Realm's proxy
     * subclass overrides each of them for managed objects, which is why the public accessors and
     * the Parcel code call these instead of using the fields.
     */
    @Override // io.realm.bm
    public String realmGet$code() {
        return this.code;
    }

    @Override // io.realm.bm
    public String realmGet$display_name() {
        return this.display_name;
    }

    @Override // io.realm.bm
    public String realmGet$full_pinyin() {
        return this.full_pinyin;
    }

    @Override // io.realm.bm
    public boolean realmGet$is_portfolio() {
        return this.is_portfolio;
    }

    @Override // io.realm.bm
    public String realmGet$label() {
        return this.label;
    }

    @Override // io.realm.bm
    public String realmGet$label_color() {
        return this.label_color;
    }

    @Override // io.realm.bm
    public int realmGet$market() {
        return this.market;
    }

    @Override // io.realm.bm
    public String realmGet$name() {
        return this.name;
    }

    @Override // io.realm.bm
    public String realmGet$pinyin() {
        return this.pinyin;
    }

    @Override // io.realm.bm
    public String realmGet$symbol() {
        return this.symbol;
    }

    @Override // io.realm.bm
    public long realmGet$timestamp() {
        return this.timestamp;
    }

    @Override // io.realm.bm
    public int realmGet$type() {
        return this.type;
    }

    @Override // io.realm.bm
    public void realmSet$code(String code) {
        this.code = code;
    }

    @Override // io.realm.bm
    public void realmSet$display_name(String displayName) {
        this.display_name = displayName;
    }

    @Override // io.realm.bm
    public void realmSet$full_pinyin(String fullPinyin) {
        this.full_pinyin = fullPinyin;
    }

    /**
     * Stores the flag as a primitive boolean, so an unset value on a plain instance is false.
     */
    @Override // io.realm.bm
    public void realmSet$is_portfolio(boolean isPortfolio) {
        this.is_portfolio = isPortfolio;
    }

    @Override // io.realm.bm
    public void realmSet$label(String label) {
        this.label = label;
    }

    @Override // io.realm.bm
    public void realmSet$label_color(String labelColor) {
        this.label_color = labelColor;
    }

    @Override // io.realm.bm
    public void realmSet$market(int market) {
        this.market = market;
    }

    @Override // io.realm.bm
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override // io.realm.bm
    public void realmSet$pinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    @Override // io.realm.bm
    public void realmSet$symbol(String symbol) {
        this.symbol = symbol;
    }

    /**
     * The field is a primitive long, so a plain instance that was never given a timestamp holds 0.
     */
    @Override // io.realm.bm
    public void realmSet$timestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override // io.realm.bm
    public void realmSet$type(int type) {
        this.type = type;
    }

    /**
     * Android finds this field by its name CREATOR when unparceling, so it has to stay public and
     * static.
     */
    public static final Parcelable.Creator<SearchResultBean> CREATOR = new Parcelable.Creator<SearchResultBean>() { // from class: com.ss.android.caijing.breadapi.response.search.SearchResultBean.1
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override // android.os.Parcelable.Creator
        public SearchResultBean createFromParcel(Parcel parcel) {
            // Apart from a redirect at index 1321, unparceling calls the Parcel constructor
            // directly on this class. The result is a plain, unmanaged SearchResultBean, so the
            // proxy branch there does not run and realmSet$ just fills the fields.
            return PatchProxy.isSupport(new Object[]{parcel}, this, changeQuickRedirect, false, 1321, new Class[]{Parcel.class}, SearchResultBean.class) ? (SearchResultBean) PatchProxy.accessDispatch(new Object[]{parcel}, this, changeQuickRedirect, false, 1321, new Class[]{Parcel.class}, SearchResultBean.class) : new SearchResultBean(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public SearchResultBean[] newArray(int size) {
            // Parcelable.Creator requires this method. It returns an array of length size filled with
            // nulls.
            return new SearchResultBean[size];
        }
    };
}
