/*
 * Holds the media profile nested in UserInfoModel; Gson fills it from the annotated JSON keys, and
 * UserInfoModel carries it through writeParcelable. writeToParcel and the Parcel constructor share
 * one field order: name, id, avatarUrl, entryId, displayAppOcrEntrance, userVerified. Boxed fields
 * that were null before writing come back as 0 or false, so code that tests them for null sees a
 * different value after a round trip.
 */
package com.ss.android.caijing.breadapi.response.login;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class Media implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * readParcelable in UserInfoModel finds this CREATOR when it rebuilds the media field.
     */
    public static final Creator<Media> CREATOR = new Creator<Media>() {
        public static ChangeQuickRedirect quickRedirect;

        public Media createFromParcel(Parcel parcel) {
            if (PatchProxy.isSupport(new Object[]{parcel}, this, quickRedirect, false, 795, new Class[]{Parcel.class}, Media.class)) {
                return (Media) PatchProxy.accessDispatch(new Object[]{parcel}, this, quickRedirect, false, 795, new Class[]{Parcel.class}, Media.class);
            }
            return new Media(parcel);
        }

        public Media[] newArray(int size) {
            return new Media[size];
        }
    };
    @SerializedName("avatar_url")
    private String avatarUrl;
    /**
     * A primitive int, so JSON without display_app_ocr_entrance leaves it 0 rather than null.
     */
    @SerializedName("display_app_ocr_entrance")
    private int displayAppOcrEntrance;
    @SerializedName("entry_id")
    private Long entryId;
    @SerializedName("id")
    private Long id;
    @SerializedName("name")
    private String name;
    /**
     * Boxed, unlike the primitive userVerified in UserInfoModel, so it is null when the JSON
     * leaves out the key.
     */
    @SerializedName("user_verified")
    private Boolean userVerified;

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAvatarUrl() {
        return this.avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public Long getEntryId() {
        return this.entryId;
    }

    public void setEntryId(Long entryId) {
        this.entryId = entryId;
    }

    public int getDisplayAppOcrEntrance() {
        return this.displayAppOcrEntrance;
    }

    public void setDisplayAppOcrEntrance(int displayAppOcrEntrance) {
        this.displayAppOcrEntrance = displayAppOcrEntrance;
    }

    public Boolean getUserVerified() {
        return this.userVerified;
    }

    public void setUserVerified(Boolean userVerified) {
        this.userVerified = userVerified;
    }

    /**
     * Used by Gson and by callers; reference fields start null and displayAppOcrEntrance starts at
     * 0.
     */
    public Media() {
    }

    /**
     * Must read in the order writeToParcel writes. None of the boxed results is null here, e.g. an
     * id written from null reads back as Long 0.
     */
    public Media(Parcel in) {
        this.name = in.readString();
        this.id = Long.valueOf(in.readLong());
        this.avatarUrl = in.readString();
        this.entryId = Long.valueOf(in.readLong());
        this.displayAppOcrEntrance = in.readInt();
        this.userVerified = Boolean.valueOf(in.readByte() != (byte) 0);
    }

    /**
     * Returns 0 because nothing here is a file descriptor.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * id, entryId and userVerified are boxed, and a null in any of them is written as 0 or false.
     * That happens, for example, when the JSON lacked "id", "entry_id" or "user_verified".
     * name and avatarUrl may be null.
     */
    public void writeToParcel(Parcel dest, int flags) {
        if (PatchProxy.isSupport(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 794, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 794, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        dest.writeString(this.name);
        dest.writeLong(this.id != null ? this.id.longValue() : 0L);
        dest.writeString(this.avatarUrl);
        dest.writeLong(this.entryId != null ? this.entryId.longValue() : 0L);
        dest.writeInt(this.displayAppOcrEntrance);
        // Written as 1 or 0 (null as 0), which the != 0 test on read turns back into a Boolean.
        dest.writeByte((byte) (this.userVerified != null && this.userVerified.booleanValue() ? 1 : 0));
    }
}
