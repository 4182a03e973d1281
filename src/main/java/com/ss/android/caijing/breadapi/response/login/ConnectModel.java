/*
 * Holds one linked-account record that Gson fills from the JSON keys named in the SerializedName
 * annotations and that can be written to an Android Parcel. writeToParcel and the Parcel
 * constructor handle the fields in one fixed order, so adding, removing or reordering a field
 * means changing both together. The with* methods set a field on this same instance and return it
 * for chaining, while the set* methods return nothing. The boxed Long fields can hold null after
 * JSON parsing, but a Parcel round trip turns such a null into 0.
 */
package com.ss.android.caijing.breadapi.response.login;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ConnectModel implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Android rebuilds instances through this CREATOR, and createFromParcel hands the work to the
     * Parcel constructor, which owns the read order.
     */
    public static final Creator<ConnectModel> CREATOR = new Creator<ConnectModel>() {
        public static ChangeQuickRedirect quickRedirect;

        public ConnectModel createFromParcel(Parcel parcel) {
            // When PatchProxy.isSupport reports a redirect for this method, accessDispatch
            // supplies the instance and the constructor call below is skipped.
            if (PatchProxy.isSupport(new Object[]{parcel}, this, quickRedirect, false, 791, new Class[]{Parcel.class}, ConnectModel.class)) {
                return (ConnectModel) PatchProxy.accessDispatch(new Object[]{parcel}, this, quickRedirect, false, 791, new Class[]{Parcel.class}, ConnectModel.class);
            }
            return new ConnectModel(parcel);
        }

        // Only allocates the array; its slots stay null until the caller fills them.
        public ConnectModel[] newArray(int size) {
            return new ConnectModel[size];
        }
    };
    @SerializedName("expired_time")
    private Long expiredTime;
    @SerializedName("expires_in")
    private Long expiresIn;
    @SerializedName("platform")
    private String platform;
    @SerializedName("platform_screen_name")
    private String platformScreenName;
    @SerializedName("platform_uid")
    private String platformUid;
    @SerializedName("profile_image_url")
    private String profileImageUrl;
    @SerializedName("user_id")
    private Long userId;

    /**
     * Used by Gson and by callers; every field starts null.
     */
    public ConnectModel() {
    }

    /**
     * Reads userId, platformScreenName, expiresIn, profileImageUrl, platform, expiredTime,
     * platformUid in that order, matching writeToParcel; one read out of step would shift every
     * later value into the wrong field. The Long fields come back boxed and never null, e.g. a
     * userId written from null reads back as 0L.
     */
    public ConnectModel(Parcel in) {
        this.userId = Long.valueOf(in.readLong());
        this.platformScreenName = in.readString();
        this.expiresIn = Long.valueOf(in.readLong());
        this.profileImageUrl = in.readString();
        this.platform = in.readString();
        this.expiredTime = Long.valueOf(in.readLong());
        this.platformUid = in.readString();
    }

    /**
     * Stores the arguments as given, with no checks, so any of them may be null.
     */
    public ConnectModel(Long userId, String platformScreenName, Long expiresIn, String profileImageUrl, String platform, Long expiredTime, String platformUid) {
        this.userId = userId;
        this.platformScreenName = platformScreenName;
        this.expiresIn = expiresIn;
        this.profileImageUrl = profileImageUrl;
        this.platform = platform;
        this.expiredTime = expiredTime;
        this.platformUid = platformUid;
    }

    public Long getUserId() {
        return this.userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    /**
     * Changes this instance rather than a copy and returns it, so calls chain, e.g. new
     * ConnectModel().withUserId(5L).withPlatform(p).
     */
    public ConnectModel withUserId(Long userId) {
        this.userId = userId;
        return this;
    }

    public String getPlatformScreenName() {
        return this.platformScreenName;
    }

    public void setPlatformScreenName(String platformScreenName) {
        this.platformScreenName = platformScreenName;
    }

    public ConnectModel withPlatformScreenName(String platformScreenName) {
        this.platformScreenName = platformScreenName;
        return this;
    }

    public Long getExpiresIn() {
        return this.expiresIn;
    }

    public void setExpiresIn(Long expiresIn) {
        this.expiresIn = expiresIn;
    }

    public ConnectModel withExpiresIn(Long expiresIn) {
        this.expiresIn = expiresIn;
        return this;
    }

    public String getProfileImageUrl() {
        return this.profileImageUrl;
    }

    public void setProfileImageUrl(String profileImageUrl) {
        this.profileImageUrl = profileImageUrl;
    }

    public ConnectModel withProfileImageUrl(String profileImageUrl) {
        this.profileImageUrl = profileImageUrl;
        return this;
    }

    public String getPlatform() {
        return this.platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public ConnectModel withPlatform(String platform) {
        this.platform = platform;
        return this;
    }

    public Long getExpiredTime() {
        return this.expiredTime;
    }

    public void setExpiredTime(Long expiredTime) {
        this.expiredTime = expiredTime;
    }

    public ConnectModel withExpiredTime(Long expiredTime) {
        this.expiredTime = expiredTime;
        return this;
    }

    public String getPlatformUid() {
        return this.platformUid;
    }

    public void setPlatformUid(String platformUid) {
        this.platformUid = platformUid;
    }

    public ConnectModel withPlatformUid(String platformUid) {
        this.platformUid = platformUid;
        return this;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * userId, expiresIn and expiredTime may be null here, for a default-constructed instance or a
     * Gson-built one whose JSON lacked those keys; a null Long is written as 0. The String fields
     * may be null.
     */
    public void writeToParcel(Parcel dest, int flags) {
        // Under a PatchProxy redirect the dispatched code writes the parcel and this body is
        // skipped; the Parcel constructor still reads its own order, so a redirected version must
        // write the same layout to be read back.
        if (PatchProxy.isSupport(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 790, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 790, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Same order as the Parcel constructor reads
        dest.writeLong(this.userId != null ? this.userId.longValue() : 0L);
        dest.writeString(this.platformScreenName);
        dest.writeLong(this.expiresIn != null ? this.expiresIn.longValue() : 0L);
        dest.writeString(this.profileImageUrl);
        dest.writeString(this.platform);
        dest.writeLong(this.expiredTime != null ? this.expiredTime.longValue() : 0L);
        dest.writeString(this.platformUid);
    }
}
