/*
 * Holds one home-page card of topic groups, a has_more flag and an offset string, a shown flag, a
 * sort position, a title and a type. The card can be stored in Realm and passed between Android
 * components as a Parcel. Public getters and setters delegate to the realmGet$/realmSet$ methods,
 * and the three string getters turn null into an empty string. writeToParcel and the Parcel
 * constructor must handle the seven fields in the same order (groups, has_more, is_show, offset,
 * order_index, title, type), or each value is read into the wrong field.
 */
package com.ss.android.caijing.breadapi.response.home;

import android.os.Parcel;
import android.os.Parcelable;
import com.ss.android.caijing.breadapi.response.topic.Topic;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.com_ss_android_caijing_breadapi_response_home_HomeForumCardRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * The home page's forum card: topics, paged by offset.
 * Every field is read and written through its realmGet$/realmSet$ pair, so a managed copy reads
 * its stored row.
 */
public class HomeForumCard extends RealmObject implements Parcelable, HomeCard, com_ss_android_caijing_breadapi_response_home_HomeForumCardRealmProxyInterface {

    /**
     * Rebuilds cards through the Parcel constructor; newArray only allocates an array of nulls for
     * the framework to fill.
     */
    public static final Creator<HomeForumCard> CREATOR = new Creator<HomeForumCard>() {
        @Override
        public HomeForumCard createFromParcel(Parcel in) {
            return new HomeForumCard(in);
        }

        @Override
        public HomeForumCard[] newArray(int size) {
            return new HomeForumCard[size];
        }
    };

    /**
     * Starts as an empty list, so an unmanaged card built with no data returns an empty list
     * rather than null from getGroups.
     */
    private RealmList<Topic> groups = new RealmList<Topic>();
    private boolean has_more;
    private boolean is_show;
    private String offset;
    private int order_index;
    private String title;
    private String type;

    public HomeForumCard() {
        // When the instance is a Realm proxy subclass, realm$injectObjectContext attaches it to
        // its Realm context before any field is used; a plain instance skips this.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    protected HomeForumCard(Parcel in) {
        // Runs the no-argument constructor first, so a proxy has its context before the setters
        // below run.
        this();
        RealmList<Topic> groupsIn = new RealmList<Topic>();
        // readList appends each element read from the parcel to the fresh list, resolving element
        // classes with Topic's class loader.
        in.readList(groupsIn, Topic.class.getClassLoader());
        realmSet$groups(groupsIn);
        // A boolean travels as one byte, 1 for true and 0 for false; any nonzero byte reads back
        // as true.
        realmSet$has_more(in.readByte() != 0);
        realmSet$is_show(in.readByte() != 0);
        // A null offset written by writeString comes back as null here; getOffset still shows it
        // to callers as an empty string.
        realmSet$offset(in.readString());
        realmSet$order_index(in.readInt());
        realmSet$title(in.readString());
        realmSet$type(in.readString());
    }

    public RealmList<Topic> getGroups() {
        return realmGet$groups();
    }

    public void setGroups(RealmList<Topic> value) {
        realmSet$groups(value);
    }

    public boolean getHas_more() {
        return realmGet$has_more();
    }

    public void setHas_more(boolean value) {
        realmSet$has_more(value);
    }

    public boolean getIs_show() {
        return realmGet$is_show();
    }

    public void setIs_show(boolean value) {
        realmSet$is_show(value);
    }

    public String getOffset() {
        String value = realmGet$offset();
        // Callers never see null: a card whose offset was never set, or was set to null, returns
        // "".
        return value == null ? "" : value;
    }

    public void setOffset(String value) {
        realmSet$offset(value);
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
        // Null becomes "", the same as in getOffset.
        String value = realmGet$title();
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
        // Each write below must match a read in the Parcel constructor, one for one and in the
        // same place; a new field must be added at the same position in both.
        dest.writeList(realmGet$groups());
        dest.writeByte((byte) (realmGet$has_more() ? 1 : 0));
        dest.writeByte((byte) (realmGet$is_show() ? 1 : 0));
        // Writes the raw value, so a null offset stays null across the parcel instead of becoming
        // "".
        dest.writeString(realmGet$offset());
        dest.writeInt(realmGet$order_index());
        dest.writeString(realmGet$title());
        dest.writeString(realmGet$type());
    }

    @Override
    public int describeContents() {
        // Reports no special contents, such as file descriptors, among the written values.
        return 0;
    }

    @Override
    public RealmList<Topic> realmGet$groups() {
        return groups;
    }

    @Override
    public void realmSet$groups(RealmList<Topic> value) {
        // Stores the caller's list reference as is, without copying it, so later changes to that
        // list show up in this card.
        this.groups = value;
    }

    @Override
    public boolean realmGet$has_more() {
        return has_more;
    }

    @Override
    public void realmSet$has_more(boolean value) {
        this.has_more = value;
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
    public String realmGet$offset() {
        return offset;
    }

    @Override
    public void realmSet$offset(String value) {
        this.offset = value;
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
