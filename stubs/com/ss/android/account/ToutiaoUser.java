// Stands in for the maker's account SDK full user profile.
package com.ss.android.account;

public class ToutiaoUser extends com.bytedance.sdk.account.model.BaseUser {
    public String name = "";
    public String userName = "";
    public int gender;
    public String screenName = "";
    public String description = "";
    public String verifiedContent = "";
    public String avatarUrl = "";
    public boolean generated;
    public boolean verified;
    public boolean recommendAllowed;
    public String recommendHintMessage = "";
    public int followingsCount;
    public int followersCount;
    public int recentVisitCount;
    public long mediaId;
    public String backgroundImageUrl = "";

    public String getName() {
        return name;
    }

    public String getUserName() {
        return userName;
    }

    public String getDescription() {
        return description;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }
}
