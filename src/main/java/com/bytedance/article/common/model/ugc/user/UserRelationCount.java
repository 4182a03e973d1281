package com.bytedance.article.common.model.ugc.user;

import com.bytedance.utils.commonutils.keep.SerializableCompat;

/**
 * The "relation_count" object of a user; nothing reads its fields yet.
 */
public class UserRelationCount implements SerializableCompat {
}
