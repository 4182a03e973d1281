/*
 * Holds one fortune-page card's three strings, and moves them between processes through a Parcel
 * and into Realm storage. The Parcel constructor reads the strings in the same order writeToParcel
 * writes them: icon_url, name, route. Public getters turn a null field into "", while setters
 * store whatever they get, including null.
 */
package com.ss.android.caijing.breadapi.response.fortune;

import android.os.Parcel;
import android.os.Parcelable;
import io.realm.RealmObject;
import io.realm.com_ss_android_caijing_breadapi_response_fortune_CardRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * An entry card on the fortune page: name, icon and the route it opens.
 * Every field is read and written through its realmGet$/realmSet$ pair, so a managed copy reads
 * its stored row.
 */
public class Card extends RealmObject implements Parcelable, com_ss_android_caijing_breadapi_response_fortune_CardRealmProxyInterface {

    /**
     * Rebuilds a card by handing the Parcel to the protected Parcel constructor; newArray only
     * allocates an empty array of the given size.
     */
    public static final Creator<Card> CREATOR = new Creator<Card>() {
        @Override
        public Card createFromParcel(Parcel in) {
            return new Card(in);
        }

        @Override
        public Card[] newArray(int size) {
            return new Card[size];
        }
    };

    private String icon_url;
    private String name;
    private String route;

    public Card() {
        // Only a Realm proxy subclass passes this check; a plain instance built with new skips the
        // injection and keeps its values in the Java fields.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    protected Card(Parcel in) {
        // Calling this() first lets a proxy get its Realm context before the setters below run.
        this();
        realmSet$icon_url(in.readString());
        realmSet$name(in.readString());
        realmSet$route(in.readString());
    }

    public String getIcon_url() {
        String value = realmGet$icon_url();
        // A null icon_url, whether never set or carried as null in a Parcel, comes back as "", so
        // callers need no null check.
        return value == null ? "" : value;
    }

    public void setIcon_url(String value) {
        realmSet$icon_url(value);
    }

    public String getName() {
        String value = realmGet$name();
        return value == null ? "" : value;
    }

    public void setName(String value) {
        realmSet$name(value);
    }

    public String getRoute() {
        String value = realmGet$route();
        return value == null ? "" : value;
    }

    public void setRoute(String value) {
        realmSet$route(value);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must stay icon_url, name, route to match the Parcel constructor;
        // swapping two lines would put each value into the other field on read. Nulls are written
        // as they are, so a null name survives the round trip and getName still yields "".
        dest.writeString(realmGet$icon_url());
        dest.writeString(realmGet$name());
        dest.writeString(realmGet$route());
    }

    @Override
    public int describeContents() {
        // 0 means the Parcel carries no file descriptors.
        return 0;
    }

    @Override
    public String realmGet$icon_url() {
        return icon_url;
    }

    @Override
    public void realmSet$icon_url(String value) {
        this.icon_url = value;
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
    public String realmGet$route() {
        return route;
    }

    @Override
    public void realmSet$route(String value) {
        this.route = value;
    }
}
