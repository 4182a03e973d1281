/*
 * Gson-mapped profile data for one user. Several fields accept more than one JSON key: Gson writes
 * the SerializedName value, and when reading it also accepts any listed alternate. Flags such as
 * verified and pgc are ints rather than booleans. Most fields are private behind getters and
 * setters, while the remark name and the two live fields are public.
 */
package com.bytedance.article.common.model.ugc.user;

import com.bytedance.common.utility.StringUtils;
import com.bytedance.utils.commonutils.keep.SerializableCompat;
import com.google.gson.annotations.SerializedName;

public class UserInfo implements SerializableCompat {
    @SerializedName("user_id")
    private long userId;
    /**
     * Read from usr_schema, schema or user_schema. If a JSON object holds more than one of them,
     * Gson keeps the last one it reads.
     */
    @SerializedName(value = "usr_schema", alternate = {"schema", "user_schema"})
    private String schema;
    @SerializedName(value = "usr_name", alternate = {"name", "uname"})
    private String name;
    @SerializedName(value = "usr_desc", alternate = {"desc", "user_intro"})
    private String desc;
    @SerializedName("avatar_url")
    private String avatarUrl;
    @SerializedName("user_verified")
    private int isVerified;
    @SerializedName("verified_content")
    private String verifiedContent;
    @SerializedName("is_pgc")
    private int isPgc;
    @SerializedName("user_auth_info")
    private String userAuthInfo;
    @SerializedName("media_id")
    private String mediaID;
    @SerializedName("remark_name")
    public String reMarkName;
    @SerializedName("medals")
    private String[] medals;
    @SerializedName("user_decoration")
    private String userDecoration;
    @SerializedName("live_info_type")
    public int liveInfoType;
    @SerializedName("room_schema")
    public String liveSchema;

    /**
     * Returns the raw int from user_verified, not a boolean; callers interpret it themselves.
     */
    public int isVerified() {
        return isVerified;
    }

    public void setVerified(int verified) {
        isVerified = verified;
    }

    public String getVerifiedContent() {
        return verifiedContent;
    }

    public void setVerifiedContent(String verifiedContent) {
        this.verifiedContent = verifiedContent;
    }

    /**
     * Returns the int from is_pgc. This is separate from getIsPgc, which looks at media_id
     * instead.
     */
    public int isPgc() {
        return isPgc;
    }

    public void setPgc(int pgc) {
        isPgc = pgc;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getSchema() {
        return schema;
    }

    public void setSchema(String schema) {
        this.schema = schema;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getUserAuthInfo() {
        return userAuthInfo;
    }

    public void setUserAuthInfo(String userAuthInfo) {
        this.userAuthInfo = userAuthInfo;
    }

    /**
     * Derived from media_id rather than is_pgc. It is true when media_id is non-empty, so a user
     * with is_pgc 1 but no media_id gives false here.
     */
    public boolean getIsPgc() {
        return !StringUtils.isEmpty(mediaID);
    }

    /**
     * Stores the argument as the media id that getIsPgc checks. An empty string makes getIsPgc
     * return false.
     */
    public void setIsPgc(String media_id) {
        this.mediaID = media_id;
    }

    public String[] getMedals() {
        return medals;
    }

    public void setMedals(String[] medals) {
        this.medals = medals;
    }

    public String getUserDecoration() {
        return userDecoration;
    }

    public void setUserDecoration(String userDecoration) {
        this.userDecoration = userDecoration;
    }
}
