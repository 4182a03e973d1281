/*
 * Serializable pair of int block flags, read and written directly as public fields.
 */
package com.bytedance.article.common.model.ugc.user;

import com.bytedance.utils.commonutils.keep.SerializableCompat;

public class UserBlock implements SerializableCompat {
    public int is_blocking;
    public int is_blocked;
}
