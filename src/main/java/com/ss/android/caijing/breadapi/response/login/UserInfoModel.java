/*
 * Holds a user profile, including a session key, linked accounts and a nested Media. It is built
 * in two ways: parse turns a JSONObject into text and lets Gson fill the fields named by the
 * SerializedName keys, while CREATOR rebuilds it from a Parcel through the Parcel constructor.
 * writeToParcel and that constructor must agree on one field order, with the ConnectModel list and
 * the Media written in the middle and two boolean flags written as bytes near the end. Several
 * flags arrive from JSON as ints and are exposed as booleans: any nonzero value reads as true, and
 * the setters store 1 or 0.
 */
package com.ss.android.caijing.breadapi.response.login;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class UserInfoModel implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Used when a Parcel holds a UserInfoModel; createFromParcel calls the Parcel constructor
     * unless PatchProxy redirects it.
     */
    public static final Creator<UserInfoModel> CREATOR = new Creator<UserInfoModel>() {
        public static ChangeQuickRedirect quickRedirect;

        public UserInfoModel createFromParcel(Parcel parcel) {
            if (PatchProxy.isSupport(new Object[]{parcel}, this, quickRedirect, false, 821, new Class[]{Parcel.class}, UserInfoModel.class)) {
                return (UserInfoModel) PatchProxy.accessDispatch(new Object[]{parcel}, this, quickRedirect, false, 821, new Class[]{Parcel.class}, UserInfoModel.class);
            }
            return new UserInfoModel(parcel);
        }

        public UserInfoModel[] newArray(int size) {
            return new UserInfoModel[size];
        }
    };
    @SerializedName("media")
    private Media media;
    @SerializedName("avatar_url")
    private String avatarUrl;
    @SerializedName("bg_img_url")
    private String bgImgUrl;
    /**
     * Stays null when the JSON has no connects array or the no-arg constructor is used, so
     * getConnects can return null; only the Parcel constructor guarantees a list.
     */
    @SerializedName("connects")
    private List<ConnectModel> connects = null;
    @SerializedName("description")
    private String description;
    @SerializedName("email")
    private String email;
    @SerializedName("followers_count")
    private int followersCount;
    @SerializedName("followings_count")
    private int followingsCount;
    @SerializedName("gender")
    private int gender;
    @SerializedName("is_blocked")
    private int isBlocked;
    /**
     * Kept as the int from JSON; isBlocking and setBlocking convert it to and from a boolean.
     */
    @SerializedName("is_blocking")
    private int is_blocking;
    /**
     * A primitive boolean, so a missing is_generated key leaves it false.
     */
    @SerializedName("is_generated")
    private boolean isGenerated;
    @SerializedName("is_recommend_allowed")
    private int isRecommendAllowed;
    @SerializedName("media_id")
    private long mediaId;
    @SerializedName("mobile")
    private String mobile;
    /**
     * The JSON key name maps to userName; there is no field called name.
     */
    @SerializedName("name")
    private String userName;
    @SerializedName("new_user")
    private int newUser;
    @SerializedName("point")
    private int point;
    @SerializedName("recommend_hint_message")
    private String recommendHintMessage;
    @SerializedName("screen_name")
    private String screenName;
    @SerializedName("session_key")
    private String sessionKey;
    @SerializedName("user_auth_info")
    private String userAuthInfo;
    @SerializedName("user_id")
    private long userId;
    @SerializedName("user_verified")
    private boolean userVerified;
    @SerializedName("verified_agency")
    private String verifiedAgency;
    @SerializedName("verified_content")
    private String verifiedContent;
    @SerializedName("visit_count_recent")
    private int visitCountRecent;

    /**
     * Used by Gson; primitives start at 0 or false, and references, including connects and media,
     * start at null.
     */
    public UserInfoModel() {
    }

    /**
     * Reads in the exact order writeToParcel writes: two longs, isRecommendAllowed, twelve
     * strings, the connects list, media, seven ints, two flag bytes and newUser. One read out of
     * step shifts every later field, e.g. reading gender before point would swap their values.
     */
    public UserInfoModel(Parcel in) {
        this.userId = in.readLong();
        this.mediaId = in.readLong();
        this.isRecommendAllowed = in.readInt();
        this.userName = in.readString();
        this.avatarUrl = in.readString();
        this.sessionKey = in.readString();
        this.description = in.readString();
        this.email = in.readString();
        this.mobile = in.readString();
        this.verifiedAgency = in.readString();
        this.bgImgUrl = in.readString();
        this.verifiedContent = in.readString();
        this.userAuthInfo = in.readString();
        this.screenName = in.readString();
        this.recommendHintMessage = in.readString();
        // readList fills the given list, so it must exist first
        this.connects = new ArrayList<>();
        // Elements are rebuilt with ConnectModel's class loader, and whatever was written,
        // connects is non-null once this constructor finishes.
        in.readList(this.connects, ConnectModel.class.getClassLoader());
        // Gives null when the written media was null, so getMedia can still return null after a
        // round trip.
        this.media = (Media) in.readParcelable(Media.class.getClassLoader());
        this.is_blocking = in.readInt();
        this.followingsCount = in.readInt();
        this.followersCount = in.readInt();
        this.visitCountRecent = in.readInt();
        this.point = in.readInt();
        this.gender = in.readInt();
        this.isBlocked = in.readInt();
        // The userVerified byte comes before the isGenerated byte, as they are written, and any
        // nonzero byte counts as true.
        boolean generated = false;
        this.userVerified = in.readByte() != (byte) 0;
        if (in.readByte() != (byte) 0) {
            generated = true;
        }
        this.isGenerated = generated;
        // newUser is read last, after both flag bytes, because writeToParcel writes it as the
        // final int.
        this.newUser = in.readInt();
    }

    public long getUserId() {
        return this.userId;
    }

    public long getMediaId() {
        return this.mediaId;
    }

    public void setMediaId(long mediaId) {
        this.mediaId = mediaId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public int getFollowingsCount() {
        return this.followingsCount;
    }

    public void setFollowingsCount(int followingsCount) {
        this.followingsCount = followingsCount;
    }

    public int getFollowersCount() {
        return this.followersCount;
    }

    public void setFollowersCount(int followersCount) {
        this.followersCount = followersCount;
    }

    public int getVisitCountRecent() {
        return this.visitCountRecent;
    }

    public void setVisitCountRecent(int visitCountRecent) {
        this.visitCountRecent = visitCountRecent;
    }

    public String getUserName() {
        return this.userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAvatarUrl() {
        return this.avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    /**
     * Any nonzero is_blocking counts as blocking, e.g. a 2 from JSON gives true; setBlocking then
     * stores only 1 or 0.
     */
    public boolean isBlocking() {
        return this.is_blocking != 0;
    }

    public void setBlocking(boolean blocking) {
        this.is_blocking = blocking ? 1 : 0;
    }

    public int getPoint() {
        return this.point;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public String getSessionKey() {
        return this.sessionKey;
    }

    public void setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
    }

    public String getDescription() {
        return this.description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getEmail() {
        return this.email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobile() {
        return this.mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getGender() {
        return this.gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getVerifiedAgency() {
        return this.verifiedAgency;
    }

    public void setVerifiedAgency(String verifiedAgency) {
        this.verifiedAgency = verifiedAgency;
    }

    public List<ConnectModel> getConnects() {
        return this.connects;
    }

    public void setConnects(List<ConnectModel> connects) {
        this.connects = connects;
    }

    public String getBgImgUrl() {
        return this.bgImgUrl;
    }

    public void setBgImgUrl(String bgImgUrl) {
        this.bgImgUrl = bgImgUrl;
    }

    public String getVerifiedContent() {
        return this.verifiedContent;
    }

    public void setVerifiedContent(String verifiedContent) {
        this.verifiedContent = verifiedContent;
    }

    public String getUserAuthInfo() {
        return this.userAuthInfo;
    }

    public void setUserAuthInfo(String userAuthInfo) {
        this.userAuthInfo = userAuthInfo;
    }

    /**
     * Uses the same int-to-boolean rule as isBlocking, here for is_blocked.
     */
    public boolean getIsBlocked() {
        return this.isBlocked != 0;
    }

    public void setIsBlocked(boolean isBlocked) {
        this.isBlocked = isBlocked ? 1 : 0;
    }

    public boolean isUserVerified() {
        return this.userVerified;
    }

    public void setUserVerified(boolean userVerified) {
        this.userVerified = userVerified;
    }

    public String getScreenName() {
        return this.screenName;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public Media getMedia() {
        return this.media;
    }

    public void setMedia(Media media) {
        this.media = media;
    }

    /**
     * Unlike the other int flags, isRecommendAllowed is returned as the raw int.
     */
    public int getIsRecommendAllowed() {
        return this.isRecommendAllowed;
    }

    public void setIsRecommendAllowed(int isRecommendAllowed) {
        this.isRecommendAllowed = isRecommendAllowed;
    }

    public String getRecommendHintMessage() {
        return this.recommendHintMessage;
    }

    public void setRecommendHintMessage(String recommendHintMessage) {
        this.recommendHintMessage = recommendHintMessage;
    }

    public boolean isGenerated() {
        return this.isGenerated;
    }

    public void setGenerated(boolean generated) {
        this.isGenerated = generated;
    }

    /**
     * Nonzero means true; setNewUser stores 1 or 0, so a value such as 2 from JSON is gone once
     * the setter runs.
     */
    public boolean isNewUser() {
        return this.newUser != 0;
    }

    public void setNewUser(boolean newUser) {
        if (newUser) {
            this.newUser = 1;
        } else {
            this.newUser = 0;
        }
    }

    /**
     * Turns the JSONObject back into text and has a new Gson instance parse it; keys missing from
     * the JSON leave the field defaults, and a null jsonObject throws NullPointerException at
     * toString. When PatchProxy redirects this static method, its dispatched result is returned
     * instead.
     */
    public static UserInfoModel parse(JSONObject jsonObject) {
        if (PatchProxy.isSupport(new Object[]{jsonObject}, null, changeQuickRedirect, true, 819, new Class[]{JSONObject.class}, UserInfoModel.class)) {
            return (UserInfoModel) PatchProxy.accessDispatch(new Object[]{jsonObject}, null, changeQuickRedirect, true, 819, new Class[]{JSONObject.class}, UserInfoModel.class);
        }
        // For a non-generic class this TypeToken gives the same Type as UserInfoModel.class.
        Type type = new TypeToken<UserInfoModel>() {
        }.getType();
        return (UserInfoModel) new Gson().fromJson(jsonObject.toString(), type);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        // isGeneratedByte starts at 1 and drops to 0 when the flag is false.
        int isGeneratedByte = 1;
        if (PatchProxy.isSupport(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 820, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 820, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // This write order is the contract with the Parcel constructor, so change both together.
        dest.writeLong(this.userId);
        dest.writeLong(this.mediaId);
        dest.writeInt(this.isRecommendAllowed);
        dest.writeString(this.userName);
        dest.writeString(this.avatarUrl);
        dest.writeString(this.sessionKey);
        dest.writeString(this.description);
        dest.writeString(this.email);
        dest.writeString(this.mobile);
        dest.writeString(this.verifiedAgency);
        dest.writeString(this.bgImgUrl);
        dest.writeString(this.verifiedContent);
        dest.writeString(this.userAuthInfo);
        dest.writeString(this.screenName);
        dest.writeString(this.recommendHintMessage);
        // Each element is written through ConnectModel.writeToParcel, which writes a null Long
        // field as 0.
        dest.writeList(this.connects);
        // Writes a null marker when media is null; otherwise Media.writeToParcel runs with the
        // same flags.
        dest.writeParcelable(this.media, flags);
        dest.writeInt(this.is_blocking);
        dest.writeInt(this.followingsCount);
        dest.writeInt(this.followersCount);
        dest.writeInt(this.visitCountRecent);
        dest.writeInt(this.point);
        dest.writeInt(this.gender);
        dest.writeInt(this.isBlocked);
        // Each boolean becomes a single byte, 1 or 0.
        dest.writeByte((byte) (this.userVerified ? 1 : 0));
        if (!this.isGenerated) {
            isGeneratedByte = 0;
        }
        dest.writeByte((byte) isGeneratedByte);
        // newUser is written as its raw int, so a nonzero value other than 1 survives the round
        // trip.
        dest.writeInt(this.newUser);
    }
}
