/*
 * Caches the fortune page: its entry cards, the wealth-management block and a timestamp, keyed in
 * Realm by id. The Parcel form is written and read in the order cards, id, licai, timestamp, so
 * the nested Card list and the Licai object travel inside this one Parcel. Getters hand back the
 * stored list and Licai reference unchanged, so either one can be null after an explicit null set,
 * or for licai when null was carried in the Parcel.
 */
package com.ss.android.caijing.breadapi.response.fortune;

import android.os.Parcel;
import android.os.Parcelable;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_ss_android_caijing_breadapi_response_fortune_FortuneResponseRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * The fortune page: its cards and the wealth-management block.
 * Every field is read and written through its realmGet$/realmSet$ pair, so a managed copy reads
 * its stored row.
 */
public class FortuneResponse extends RealmObject implements Parcelable, com_ss_android_caijing_breadapi_response_fortune_FortuneResponseRealmProxyInterface {

    public static final Creator<FortuneResponse> CREATOR = new Creator<FortuneResponse>() {
        @Override
        public FortuneResponse createFromParcel(Parcel in) {
            return new FortuneResponse(in);
        }

        @Override
        public FortuneResponse[] newArray(int size) {
            return new FortuneResponse[size];
        }
    };

    /**
     * Begins empty, so a new instance has zero cards instead of null.
     */
    private RealmList<Card> cards = new RealmList<Card>();
    /**
     * Saving another response with the same id overwrites the same stored row instead of adding a
     * second one.
     */
    @PrimaryKey
    private int id;
    private Licai licai;
    private long timestamp;

    public FortuneResponse() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    protected FortuneResponse(Parcel in) {
        this();
        // Cards are read into a fresh list with Card's class loader, so each element is rebuilt
        // through Card.CREATOR.
        RealmList<Card> cardsIn = new RealmList<Card>();
        in.readList(cardsIn, Card.class.getClassLoader());
        realmSet$cards(cardsIn);
        realmSet$id(in.readInt());
        // A licai written as null is read back as null here.
        realmSet$licai((Licai) in.readParcelable(Licai.class.getClassLoader()));
        realmSet$timestamp(in.readLong());
    }

    public RealmList<Card> getCards() {
        return realmGet$cards();
    }

    public void setCards(RealmList<Card> value) {
        realmSet$cards(value);
    }

    public int getId() {
        return realmGet$id();
    }

    public void setId(int value) {
        realmSet$id(value);
    }

    public Licai getLicai() {
        return realmGet$licai();
    }

    public void setLicai(Licai value) {
        realmSet$licai(value);
    }

    public long getTimestamp() {
        return realmGet$timestamp();
    }

    public void setTimestamp(long value) {
        realmSet$timestamp(value);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this order in step with the Parcel constructor: cards first, then id, licai and
        // timestamp. Reading any field out of order would shift every value that follows it.
        dest.writeList(realmGet$cards());
        dest.writeInt(realmGet$id());
        dest.writeParcelable(realmGet$licai(), flags);
        dest.writeLong(realmGet$timestamp());
    }

    @Override
    public int describeContents() {
        // 0 means the Parcel holds no file descriptors.
        return 0;
    }

    @Override
    public RealmList<Card> realmGet$cards() {
        return cards;
    }

    @Override
    public void realmSet$cards(RealmList<Card> value) {
        this.cards = value;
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
    public Licai realmGet$licai() {
        return licai;
    }

    @Override
    public void realmSet$licai(Licai value) {
        this.licai = value;
    }

    @Override
    public long realmGet$timestamp() {
        return timestamp;
    }

    @Override
    public void realmSet$timestamp(long value) {
        this.timestamp = value;
    }
}
