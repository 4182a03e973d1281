/*
 * Holds one home-page card made of a list of sections, a shown flag, a sort position, a title and
 * a type. The card can be stored in Realm and passed as a Parcel. Public getters and setters go
 * through the realmGet$/realmSet$ methods, and the title and type getters turn null into an empty
 * string. The Parcel constructor must read the five fields in the order writeToParcel writes them:
 * groups, is_show, order_index, title, type.
 */
package com.ss.android.caijing.breadapi.response.home;

import android.os.Parcel;
import android.os.Parcelable;
import com.ss.android.caijing.breadapi.response.topic.Section;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.com_ss_android_caijing_breadapi_response_home_HomeSectionCardRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * The home page's section card: a titled list of sections.
 * Every field is read and written through its realmGet$/realmSet$ pair, so a managed copy reads
 * its stored row.
 */
public class HomeSectionCard extends RealmObject implements Parcelable, HomeCard, com_ss_android_caijing_breadapi_response_home_HomeSectionCardRealmProxyInterface {

    /**
     * Rebuilds cards through the Parcel constructor; newArray only allocates an empty array of the
     * given size.
     */
    public static final Creator<HomeSectionCard> CREATOR = new Creator<HomeSectionCard>() {
        @Override
        public HomeSectionCard createFromParcel(Parcel in) {
            return new HomeSectionCard(in);
        }

        @Override
        public HomeSectionCard[] newArray(int size) {
            return new HomeSectionCard[size];
        }
    };

    /**
     * Starts as an empty list, so getGroups on a fresh unmanaged card returns an empty list rather
     * than null.
     */
    private RealmList<Section> groups = new RealmList<Section>();
    private boolean is_show;
    private int order_index;
    private String title;
    private String type;

    public HomeSectionCard() {
        // Only a Realm proxy subclass gets its object context injected here; a plain instance
        // skips the call.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    protected HomeSectionCard(Parcel in) {
        // Runs the no-argument constructor first, so a proxy has its context before the setters
        // run.
        this();
        RealmList<Section> groupsIn = new RealmList<Section>();
        // Fills the new list with elements read from the parcel, resolving their classes with
        // Section's class loader.
        in.readList(groupsIn, Section.class.getClassLoader());
        realmSet$groups(groupsIn);
        // A nonzero byte reads as true, matching the 1/0 byte that writeToParcel writes.
        realmSet$is_show(in.readByte() != 0);
        realmSet$order_index(in.readInt());
        realmSet$title(in.readString());
        realmSet$type(in.readString());
    }

    public RealmList<Section> getGroups() {
        return realmGet$groups();
    }

    public void setGroups(RealmList<Section> value) {
        realmSet$groups(value);
    }

    public boolean getIs_show() {
        return realmGet$is_show();
    }

    public void setIs_show(boolean value) {
        realmSet$is_show(value);
    }

    /** The shown flag under the names HomeCard gives it. */
    @Override
    public boolean is_show() {
        return getIs_show();
    }

    @Override
    public void set_show(boolean value) {
        setIs_show(value);
    }

    public int getOrder_index() {
        return realmGet$order_index();
    }

    public void setOrder_index(int value) {
        realmSet$order_index(value);
    }

    public String getTitle() {
        String value = realmGet$title();
        // Null becomes "", so callers never need a null check on the title.
        return value == null ? "" : value;
    }

    public void setTitle(String value) {
        realmSet$title(value);
    }

    public String getType() {
        String value = realmGet$type();
        return value == null ? "" : value;
    }

    public void setType(String value) {
        realmSet$type(value);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this order in step with the reads in the Parcel constructor; one field out of place
        // shifts every value after it.
        dest.writeList(realmGet$groups());
        dest.writeByte((byte) (realmGet$is_show() ? 1 : 0));
        dest.writeInt(realmGet$order_index());
        // A null title is written as null and read back as null; only getTitle turns it into "".
        dest.writeString(realmGet$title());
        dest.writeString(realmGet$type());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public RealmList<Section> realmGet$groups() {
        return groups;
    }

    @Override
    public void realmSet$groups(RealmList<Section> value) {
        // Keeps the given list reference itself, with no copy.
        this.groups = value;
    }

    @Override
    public boolean realmGet$is_show() {
        return is_show;
    }

    @Override
    public void realmSet$is_show(boolean value) {
        this.is_show = value;
    }

    @Override
    public int realmGet$order_index() {
        return order_index;
    }

    @Override
    public void realmSet$order_index(int value) {
        this.order_index = value;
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
    public String realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$type(String value) {
        this.type = value;
    }
}
