/*
 * Gson-mapped user record that groups four parts of a user response: relation, relation counts,
 * info and block state. Each part is read from the JSON key in its SerializedName and exposed
 * through plain getters and setters. Any part absent from the JSON stays null. The @Nullable
 * getters mark this, and getBlock can return null as well.
 */
package com.bytedance.article.common.model.ugc.user;

import android.support.annotation.Nullable;

import com.bytedance.utils.commonutils.keep.SerializableCompat;
import com.google.gson.annotations.SerializedName;

public class TTUser implements SerializableCompat {

    @SerializedName("relation")
    private UserRelation relation;
    @SerializedName("relation_count")
    private UserRelationCount relationCount;
    @SerializedName("info")
    private UserInfo info;
    @SerializedName("block")
    private UserBlock block;

    @Nullable
    public UserInfo getInfo() {
        return info;
    }

    public void setInfo(UserInfo info) {
        this.info = info;
    }

    @Nullable
    public UserRelation getRelation() {
        return relation;
    }

    public void setRelation(UserRelation relation) {
        this.relation = relation;
    }

    @Nullable
    public UserRelationCount getRelationCount() {
        return relationCount;
    }

    public void setRelationCount(UserRelationCount relationCount) {
        this.relationCount = relationCount;
    }

    public UserBlock getBlock() {
        return block;
    }

    public void setBlock(UserBlock block) {
        this.block = block;
    }
}
