/*
 * Serializable bundle of repost parameters. It holds the forwarded item's id, owner and id type,
 * the repost type, display fields, an operation id and a draft flag.
 */
package com.bytedance.article.common.model.repost;

import java.io.Serializable;

public class RepostParam implements Serializable{
    public long fw_id;
    public long fw_user_id;
    /**
     * Holds one of the FW_ID_TYPE_ constants below.
     */
    public int fw_id_type;
    /**
     * Holds one of the repost type constants below.
     */
    public int repost_type;

    public static final int COMMENT_REPOST_TYPE_ARTICLE = 211;
    public static final int COMMENT_REPOST_TYPE_THREAD = 212;
    public static final int REPOST_TYPE_INNERLINK = 215;
    public static final int XIGUA_LIVE_TYPE = 217;
    public static final int REPOST_TYPE_QUESTION = 218;
    public static final int REPOST_TYPE_MICRO_APP = 219;
    public static final int REPOST_TYPE_MICRO_GAME = 222;

    public static final int FW_ID_TYPE_COMMENT = 1;
    public static final int FW_ID_TYPE_THREAD = 2;
    public static final int  FW_ID_TYPE_REPLY = 3;
    public static final int  FW_ID_TYPE_ITEM = 4;
    public static final int  FW_ID_TYPE_GROUP = 5;
    public static final int  FW_ID_TYPE_UGC_VIDEO = 6;
    public static final int  FW_ID_TYPE_ANSWER = 1025;
    public static final int  FW_ID_TYPE_QUESTION = 1026;
    public String schema;
    public String title;
    public String cover_url;

    /**
     * Paired with opt_id_type, which describes what kind of id this is.
     */
    public long opt_id;
    public int opt_id_type;

    public int disableDraft;  // 禁用草稿
}
