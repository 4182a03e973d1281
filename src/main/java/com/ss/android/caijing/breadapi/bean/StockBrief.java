/*
 * Carries one stock quote through Parcel round trips, Realm storage and applyDiff. applyDiff
 * merges a fresh quote into this object and records whether the visible row and the price changed.
 * String getters turn a null value into an empty string, so callers never get null from them,
 * while the raw realmGet$ values may still be null. isTop, uiDataChanged and changeWithPrevious
 * are not written to the parcel, so an unparcelled copy starts with false and 0.
 */
package com.ss.android.caijing.breadapi.bean;

import android.os.Parcel;
import android.os.Parcelable;
import com.ss.android.caijing.breadapi.Diffable;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.com_ss_android_caijing_breadapi_bean_StockBriefRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * A stock's quote as the watch list and quotation pages show it; stored by code.
 * Every field is read and written through its realmGet$/realmSet$ pair, so a managed copy reads
 * its stored row.
 */
public class StockBrief extends RealmObject implements Parcelable, Diffable<StockBrief>, com_ss_android_caijing_breadapi_bean_StockBriefRealmProxyInterface {

    /**
     * Lets Android rebuild a StockBrief from a Parcel through the protected constructor, and
     * create typed arrays for parcelled lists.
     */
    public static final Creator<StockBrief> CREATOR = new Creator<StockBrief>() {
        @Override
        public StockBrief createFromParcel(Parcel in) {
            return new StockBrief(in);
        }

        @Override
        public StockBrief[] newArray(int size) {
            return new StockBrief[size];
        }
    };

    /**
     * Quote figures are held as text, so any sign or percent in a value is kept as is. Only
     * cur_price is ever parsed here, in applyDiff.
     */
    private String amplitude;
    private String asc_speed_3_minute;
    private String bid_ratio;
    private String change;
    private String change_rate;
    private String circulation_market_value;
    /**
     * code is the primary key, so stored objects with the same code share one row. applyDiff never
     * overwrites it.
     */
    @PrimaryKey
    private String code;
    private String cur_hand;
    private String cur_price;
    /**
     * index, is_new and mv are primitives, so they read as 0 when unset, not as an empty string.
     */
    private int index;
    private int is_new;
    private String market_value;
    private double mv;
    private String name;
    private String pb;
    private String pe;
    private String pp;
    private String ppcr;
    private String pre_close;
    private String state;
    private String symbol;
    private String time;
    private String total_hand;
    private String trade_price;
    private String turnover;
    private String turnover_rate;
    private String type;
    private String volume;
    private String volume_ratio;

    /** Whether the last applyDiff changed what the quote row shows; not stored. */
    @Ignore
    private boolean uiDataChanged;
    /** Pinned to the top of the watch list; set from the group's top_size, not stored. */
    @io.realm.annotations.Ignore
    private boolean isTop;
    /** The last price move (new cur_price less the old one), which picks the row's flash colour; not stored. */
    @Ignore
    private float changeWithPrevious;

    /**
     * Realm's proxy subclasses implement RealmObjectProxy and get their object context injected
     * here, before any field is touched. A plain new StockBrief skips this step.
     */
    public StockBrief() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    protected StockBrief(Parcel in) {
        // Reads the 29 values in exactly the order writeToParcel writes them. Adding, removing or
        // reordering a field in only one of the two shifts every value after it.
        this();
        realmSet$amplitude(in.readString());
        realmSet$asc_speed_3_minute(in.readString());
        realmSet$bid_ratio(in.readString());
        realmSet$change(in.readString());
        realmSet$change_rate(in.readString());
        realmSet$circulation_market_value(in.readString());
        realmSet$code(in.readString());
        realmSet$cur_hand(in.readString());
        realmSet$cur_price(in.readString());
        realmSet$index(in.readInt());
        realmSet$is_new(in.readInt());
        realmSet$market_value(in.readString());
        realmSet$mv(in.readDouble());
        realmSet$name(in.readString());
        realmSet$pb(in.readString());
        realmSet$pe(in.readString());
        realmSet$pp(in.readString());
        realmSet$ppcr(in.readString());
        realmSet$pre_close(in.readString());
        realmSet$state(in.readString());
        realmSet$symbol(in.readString());
        realmSet$time(in.readString());
        realmSet$total_hand(in.readString());
        realmSet$trade_price(in.readString());
        realmSet$turnover(in.readString());
        realmSet$turnover_rate(in.readString());
        realmSet$type(in.readString());
        realmSet$volume(in.readString());
        realmSet$volume_ratio(in.readString());
    }

    /**
     * Held only in memory, so it must be set again after each load or unparcel.
     */
    public boolean isTop() {
        return isTop;
    }

    public void setTop(boolean top) {
        isTop = top;
    }

    public String getAmplitude() {
        // Each String getter maps null to "", so callers never see null. The setters store
        // whatever they get, null included.
        String value = realmGet$amplitude();
        return value == null ? "" : value;
    }

    public void setAmplitude(String value) {
        realmSet$amplitude(value);
    }

    public String getAsc_speed_3_minute() {
        String value = realmGet$asc_speed_3_minute();
        return value == null ? "" : value;
    }

    public void setAsc_speed_3_minute(String value) {
        realmSet$asc_speed_3_minute(value);
    }

    public String getBid_ratio() {
        String value = realmGet$bid_ratio();
        return value == null ? "" : value;
    }

    public void setBid_ratio(String value) {
        realmSet$bid_ratio(value);
    }

    public String getChange() {
        String value = realmGet$change();
        return value == null ? "" : value;
    }

    public void setChange(String value) {
        realmSet$change(value);
    }

    public String getChange_rate() {
        String value = realmGet$change_rate();
        return value == null ? "" : value;
    }

    public void setChange_rate(String value) {
        realmSet$change_rate(value);
    }

    public String getCirculation_market_value() {
        String value = realmGet$circulation_market_value();
        return value == null ? "" : value;
    }

    public void setCirculation_market_value(String value) {
        realmSet$circulation_market_value(value);
    }

    public String getCode() {
        String value = realmGet$code();
        return value == null ? "" : value;
    }

    /**
     * Changing code changes the primary key. applyDiff leaves code alone, so a merge keeps the
     * row's identity.
     */
    public void setCode(String value) {
        realmSet$code(value);
    }

    public String getCur_hand() {
        String value = realmGet$cur_hand();
        return value == null ? "" : value;
    }

    public void setCur_hand(String value) {
        realmSet$cur_hand(value);
    }

    public String getCur_price() {
        String value = realmGet$cur_price();
        return value == null ? "" : value;
    }

    public void setCur_price(String value) {
        // Setting the price directly, rather than through applyDiff, leaves uiDataChanged and
        // changeWithPrevious untouched.
        realmSet$cur_price(value);
    }

    public int getIndex() {
        return realmGet$index();
    }

    public void setIndex(int value) {
        realmSet$index(value);
    }

    public int getIs_new() {
        return realmGet$is_new();
    }

    public void setIs_new(int value) {
        realmSet$is_new(value);
    }

    public String getMarket_value() {
        String value = realmGet$market_value();
        return value == null ? "" : value;
    }

    public void setMarket_value(String value) {
        realmSet$market_value(value);
    }

    /**
     * Unlike the text market_value, mv is a double and is parcelled with writeDouble.
     */
    public double getMv() {
        return realmGet$mv();
    }

    public void setMv(double value) {
        realmSet$mv(value);
    }

    public String getName() {
        String value = realmGet$name();
        return value == null ? "" : value;
    }

    public void setName(String value) {
        realmSet$name(value);
    }

    public String getPb() {
        String value = realmGet$pb();
        return value == null ? "" : value;
    }

    public void setPb(String value) {
        realmSet$pb(value);
    }

    public String getPe() {
        String value = realmGet$pe();
        return value == null ? "" : value;
    }

    public void setPe(String value) {
        realmSet$pe(value);
    }

    public String getPp() {
        String value = realmGet$pp();
        return value == null ? "" : value;
    }

    public void setPp(String value) {
        realmSet$pp(value);
    }

    public String getPpcr() {
        String value = realmGet$ppcr();
        return value == null ? "" : value;
    }

    public void setPpcr(String value) {
        realmSet$ppcr(value);
    }

    public String getPre_close() {
        String value = realmGet$pre_close();
        return value == null ? "" : value;
    }

    public void setPre_close(String value) {
        realmSet$pre_close(value);
    }

    public String getState() {
        String value = realmGet$state();
        return value == null ? "" : value;
    }

    public void setState(String value) {
        realmSet$state(value);
    }

    public String getSymbol() {
        String value = realmGet$symbol();
        return value == null ? "" : value;
    }

    public void setSymbol(String value) {
        realmSet$symbol(value);
    }

    public String getTime() {
        String value = realmGet$time();
        return value == null ? "" : value;
    }

    public void setTime(String value) {
        realmSet$time(value);
    }

    public String getTotal_hand() {
        String value = realmGet$total_hand();
        return value == null ? "" : value;
    }

    public void setTotal_hand(String value) {
        realmSet$total_hand(value);
    }

    public String getTrade_price() {
        String value = realmGet$trade_price();
        return value == null ? "" : value;
    }

    public void setTrade_price(String value) {
        realmSet$trade_price(value);
    }

    public String getTurnover() {
        String value = realmGet$turnover();
        return value == null ? "" : value;
    }

    public void setTurnover(String value) {
        realmSet$turnover(value);
    }

    public String getTurnover_rate() {
        String value = realmGet$turnover_rate();
        return value == null ? "" : value;
    }

    public void setTurnover_rate(String value) {
        realmSet$turnover_rate(value);
    }

    public String getType() {
        String value = realmGet$type();
        return value == null ? "" : value;
    }

    public void setType(String value) {
        realmSet$type(value);
    }

    public String getVolume() {
        String value = realmGet$volume();
        return value == null ? "" : value;
    }

    public void setVolume(String value) {
        realmSet$volume(value);
    }

    public String getVolume_ratio() {
        String value = realmGet$volume_ratio();
        return value == null ? "" : value;
    }

    public void setVolume_ratio(String value) {
        realmSet$volume_ratio(value);
    }

    public boolean isUIDataChanged() {
        // Reflects only the latest applyDiff call; a null newOne leaves it as it was.
        return uiDataChanged;
    }

    public void setUIDataChanged(boolean changed) {
        // applyDiff overwrites whatever is set here on each call with a non-null quote.
        uiDataChanged = changed;
    }

    /** The change rate without its leading "+", so "+1.5%" gives "1.5%". */
    public String changeRateRmPlus() {
        // Passes the raw stored value, which may be null, unlike getChange_rate.
        return com.ss.android.caijing.breadapi.BreadApiUrls.stripLeadingPlus(realmGet$change_rate());
    }

    public float getChangeWithPrevious() {
        // Positive after a rise, negative after a fall, 0 when the price is unchanged. A price
        // that cannot be parsed counts as 0.
        return changeWithPrevious;
    }

    public void setChangeWithPrevious(float change) {
        changeWithPrevious = change;
    }

    /**
     * Takes the new quote's values. The row counts as changed when the price, the change, the rate
     * or the trading state differ; the price move is kept for the flash.
     */
    @Override
    public void applyDiff(StockBrief newOne) {
        // A null quote changes nothing, not even the change flag or the price move.
        if (newOne == null) {
            return;
        }
        // Computed before any copy, because afterwards old and new would be equal. Only these four
        // fields set the flag: a quote that differs only in volume or time still copies them but
        // leaves uiDataChanged false.
        uiDataChanged = !equal(realmGet$cur_price(), newOne.realmGet$cur_price()) || !equal(realmGet$change(), newOne.realmGet$change())
                || !equal(realmGet$change_rate(), newOne.realmGet$change_rate()) || !equal(realmGet$state(), newOne.realmGet$state());
        // Old "10.50" and new "10.80" give about 0.30, with float rounding. Old null and new
        // "10.80" give 10.80, because a missing price counts as 0.
        changeWithPrevious = priceOf(newOne.realmGet$cur_price()) - priceOf(realmGet$cur_price());
        // Every field except code is copied, 28 in all, nulls included, so a null in the new quote
        // clears the old value.
        realmSet$amplitude(newOne.realmGet$amplitude());
        realmSet$asc_speed_3_minute(newOne.realmGet$asc_speed_3_minute());
        realmSet$bid_ratio(newOne.realmGet$bid_ratio());
        realmSet$change(newOne.realmGet$change());
        realmSet$change_rate(newOne.realmGet$change_rate());
        realmSet$circulation_market_value(newOne.realmGet$circulation_market_value());
        realmSet$cur_hand(newOne.realmGet$cur_hand());
        realmSet$cur_price(newOne.realmGet$cur_price());
        // index is taken from the new quote as well, so it follows the latest data.
        realmSet$index(newOne.realmGet$index());
        realmSet$is_new(newOne.realmGet$is_new());
        realmSet$market_value(newOne.realmGet$market_value());
        // mv is copied but not compared, so a change in mv alone does not mark the row.
        realmSet$mv(newOne.realmGet$mv());
        realmSet$name(newOne.realmGet$name());
        realmSet$pb(newOne.realmGet$pb());
        realmSet$pe(newOne.realmGet$pe());
        realmSet$pp(newOne.realmGet$pp());
        realmSet$ppcr(newOne.realmGet$ppcr());
        realmSet$pre_close(newOne.realmGet$pre_close());
        realmSet$state(newOne.realmGet$state());
        realmSet$symbol(newOne.realmGet$symbol());
        realmSet$time(newOne.realmGet$time());
        realmSet$total_hand(newOne.realmGet$total_hand());
        realmSet$trade_price(newOne.realmGet$trade_price());
        realmSet$turnover(newOne.realmGet$turnover());
        realmSet$turnover_rate(newOne.realmGet$turnover_rate());
        realmSet$type(newOne.realmGet$type());
        realmSet$volume(newOne.realmGet$volume());
        realmSet$volume_ratio(newOne.realmGet$volume_ratio());
    }

    private static boolean equal(String a, String b) {
        // Two nulls count as equal, but null and "" do not.
        return a == null ? b == null : a.equals(b);
    }

    private static float priceOf(String price) {
        try {
            // The null test is needed because Float.parseFloat throws NullPointerException on
            // null, which the catch below does not handle.
            return price == null ? 0F : Float.parseFloat(price);
        } catch (NumberFormatException e) {
            // Text such as "--" or "" is not a number and counts as 0.
            return 0F;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the 29 values in the same order the Parcel constructor reads them.
        dest.writeString(realmGet$amplitude());
        dest.writeString(realmGet$asc_speed_3_minute());
        dest.writeString(realmGet$bid_ratio());
        dest.writeString(realmGet$change());
        dest.writeString(realmGet$change_rate());
        dest.writeString(realmGet$circulation_market_value());
        dest.writeString(realmGet$code());
        dest.writeString(realmGet$cur_hand());
        dest.writeString(realmGet$cur_price());
        // The ints and the double use typed writes, so the constructor must read them with readInt
        // and readDouble at the same positions.
        dest.writeInt(realmGet$index());
        dest.writeInt(realmGet$is_new());
        dest.writeString(realmGet$market_value());
        dest.writeDouble(realmGet$mv());
        dest.writeString(realmGet$name());
        dest.writeString(realmGet$pb());
        dest.writeString(realmGet$pe());
        dest.writeString(realmGet$pp());
        dest.writeString(realmGet$ppcr());
        dest.writeString(realmGet$pre_close());
        dest.writeString(realmGet$state());
        dest.writeString(realmGet$symbol());
        dest.writeString(realmGet$time());
        dest.writeString(realmGet$total_hand());
        dest.writeString(realmGet$trade_price());
        dest.writeString(realmGet$turnover());
        dest.writeString(realmGet$turnover_rate());
        dest.writeString(realmGet$type());
        dest.writeString(realmGet$volume());
        dest.writeString(realmGet$volume_ratio());
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the value is 0.
        return 0;
    }

    @Override
    public String realmGet$amplitude() {
        // Only the plain, unmanaged object reads the field itself here. Code that read amplitude
        // directly instead of through this method would miss the stored value on a managed copy.
        return amplitude;
    }

    @Override
    public void realmSet$amplitude(String value) {
        this.amplitude = value;
    }

    @Override
    public String realmGet$asc_speed_3_minute() {
        return asc_speed_3_minute;
    }

    @Override
    public void realmSet$asc_speed_3_minute(String value) {
        this.asc_speed_3_minute = value;
    }

    @Override
    public String realmGet$bid_ratio() {
        return bid_ratio;
    }

    @Override
    public void realmSet$bid_ratio(String value) {
        this.bid_ratio = value;
    }

    @Override
    public String realmGet$change() {
        return change;
    }

    @Override
    public void realmSet$change(String value) {
        this.change = value;
    }

    @Override
    public String realmGet$change_rate() {
        return change_rate;
    }

    @Override
    public void realmSet$change_rate(String value) {
        this.change_rate = value;
    }

    @Override
    public String realmGet$circulation_market_value() {
        return circulation_market_value;
    }

    @Override
    public void realmSet$circulation_market_value(String value) {
        this.circulation_market_value = value;
    }

    @Override
    public String realmGet$code() {
        // writeToParcel reads this raw value, so a null code travels through the parcel as null,
        // not as "".
        return code;
    }

    @Override
    public void realmSet$code(String value) {
        this.code = value;
    }

    @Override
    public String realmGet$cur_hand() {
        return cur_hand;
    }

    @Override
    public void realmSet$cur_hand(String value) {
        this.cur_hand = value;
    }

    @Override
    public String realmGet$cur_price() {
        return cur_price;
    }

    @Override
    public void realmSet$cur_price(String value) {
        this.cur_price = value;
    }

    @Override
    public int realmGet$index() {
        // Primitive accessors such as this one and realmGet$mv cannot hold null, so the parcel and
        // the merge copy them as plain numbers.
        return index;
    }

    @Override
    public void realmSet$index(int value) {
        this.index = value;
    }

    @Override
    public int realmGet$is_new() {
        return is_new;
    }

    @Override
    public void realmSet$is_new(int value) {
        this.is_new = value;
    }

    @Override
    public String realmGet$market_value() {
        return market_value;
    }

    @Override
    public void realmSet$market_value(String value) {
        this.market_value = value;
    }

    @Override
    public double realmGet$mv() {
        return mv;
    }

    @Override
    public void realmSet$mv(double value) {
        this.mv = value;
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
    public String realmGet$pb() {
        return pb;
    }

    @Override
    public void realmSet$pb(String value) {
        this.pb = value;
    }

    @Override
    public String realmGet$pe() {
        return pe;
    }

    @Override
    public void realmSet$pe(String value) {
        this.pe = value;
    }

    @Override
    public String realmGet$pp() {
        return pp;
    }

    @Override
    public void realmSet$pp(String value) {
        this.pp = value;
    }

    @Override
    public String realmGet$ppcr() {
        return ppcr;
    }

    @Override
    public void realmSet$ppcr(String value) {
        this.ppcr = value;
    }

    @Override
    public String realmGet$pre_close() {
        return pre_close;
    }

    @Override
    public void realmSet$pre_close(String value) {
        this.pre_close = value;
    }

    @Override
    public String realmGet$state() {
        // state is one of the four fields applyDiff compares through these raw accessors, so null
        // and "" count as different there even though both read as empty through the getters.
        return state;
    }

    @Override
    public void realmSet$state(String value) {
        this.state = value;
    }

    @Override
    public String realmGet$symbol() {
        return symbol;
    }

    @Override
    public void realmSet$symbol(String value) {
        this.symbol = value;
    }

    @Override
    public String realmGet$time() {
        return time;
    }

    @Override
    public void realmSet$time(String value) {
        this.time = value;
    }

    @Override
    public String realmGet$total_hand() {
        return total_hand;
    }

    @Override
    public void realmSet$total_hand(String value) {
        this.total_hand = value;
    }

    @Override
    public String realmGet$trade_price() {
        return trade_price;
    }

    @Override
    public void realmSet$trade_price(String value) {
        this.trade_price = value;
    }

    @Override
    public String realmGet$turnover() {
        return turnover;
    }

    @Override
    public void realmSet$turnover(String value) {
        this.turnover = value;
    }

    @Override
    public String realmGet$turnover_rate() {
        return turnover_rate;
    }

    @Override
    public void realmSet$turnover_rate(String value) {
        this.turnover_rate = value;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$type(String value) {
        this.type = value;
    }

    @Override
    public String realmGet$volume() {
        return volume;
    }

    @Override
    public void realmSet$volume(String value) {
        this.volume = value;
    }

    @Override
    public String realmGet$volume_ratio() {
        // The last accessor pair. A new field needs its own pair plus entries in the Parcel
        // constructor, writeToParcel and applyDiff, or it is lost in copies and merges.
        return volume_ratio;
    }

    @Override
    public void realmSet$volume_ratio(String value) {
        this.volume_ratio = value;
    }
}
