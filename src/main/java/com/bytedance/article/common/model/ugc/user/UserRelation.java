/*
 * Gson-mapped relation data for a user: a remark name plus three int flags for friend, following
 * and followed. Each is read from the JSON key in its SerializedName. Absent keys leave the flags
 * at 0 and the remark name null.
 */
package com.bytedance.article.common.model.ugc.user;

import com.bytedance.utils.commonutils.keep.SerializableCompat;
import com.google.gson.annotations.SerializedName;

public class UserRelation implements SerializableCompat {
    @SerializedName("remark_name")
    private String remarkName;
    @SerializedName("is_friend")
    private int isFriend;
    @SerializedName("is_following")
    private int isFollowing;
    @SerializedName("is_followed")
    private int isFollowed;

    public String getRemarkName() {
        return remarkName;
    }

    public void setRemarkName(String remarkName) {
        this.remarkName = remarkName;
    }

    public int getIsFriend() {
        return isFriend;
    }

    public void setIsFriend(int isFriend) {
        this.isFriend = isFriend;
    }

    public int getIsFollowing() {
        return isFollowing;
    }

    public void setIsFollowing(int isFollowing) {
        this.isFollowing = isFollowing;
    }

    public int getIsFollowed() {
        return isFollowed;
    }

    public void setIsFollowed(int isFollowed) {
        this.isFollowed = isFollowed;
    }
}
