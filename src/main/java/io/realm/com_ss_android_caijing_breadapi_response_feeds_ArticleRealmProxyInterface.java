/*
 * Declares the Realm accessors for an article feed item, with a realmGet$ getter and a realmSet$
 * setter for each stored field. All getters come first and all setters follow, both in the same
 * alphabetical order. Each setter takes exactly the type its getter returns, so a field's type
 * must change in both places together. Linked objects appear as one PgcMedia and as RealmLists of
 * MTTThumbImg, and everything else is a plain value.
 */
package io.realm;

import com.ss.android.caijing.breadapi.response.pgc.MTTThumbImg;
import com.ss.android.caijing.breadapi.response.pgc.PgcMedia;

/**
 * Most fields are Strings, even counts such as comment_count, digg_count and play_count. room_id
 * is long. flag, importance, live_status, rec_type, relation, show_type, tagType and type are int.
 */
public interface com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface {
    public String realmGet$abstraction();

    public String realmGet$article_cover_url();

    public String realmGet$article_url();

    /**
     * The count comes back as text, so code that compares or adds counts must parse it first. The
     * same applies to digg_count and play_count.
     */
    public String realmGet$comment_count();

    public String realmGet$contentRichSpanStr();

    public String realmGet$digg_count();

    public String realmGet$dislikeStr();

    public String realmGet$duration();

    public int realmGet$flag();

    public String realmGet$format_time();

    public String realmGet$group_id();

    /**
     * has_digg is a String, not a boolean like isRead and isClickFromIt, so a check on it compares
     * text.
     */
    public String realmGet$has_digg();

    public String realmGet$id();

    public int realmGet$importance();

    /**
     * index is a String here, unlike the int index in StockBrief's interface.
     */
    public String realmGet$index();

    public boolean realmGet$isClickFromIt();

    /**
     * isClickFromIt and isRead are the only boolean fields.
     */
    public boolean realmGet$isRead();

    public String realmGet$item_id();

    public String realmGet$keyTag();

    public int realmGet$live_status();

    public String realmGet$log_pb();

    public String realmGet$media_avatar_url();

    public String realmGet$offline_url();

    /**
     * There are two separate RealmLists of MTTThumbImg, origin_image_list and thumb_image_list, and
     * each has its own setter.
     */
    public RealmList<MTTThumbImg> realmGet$origin_image_list();

    /**
     * pgc_media holds one PgcMedia reference, not a list.
     */
    public PgcMedia realmGet$pgc_media();

    public String realmGet$play_count();

    public String realmGet$publish_time();

    public int realmGet$rec_type();

    public int realmGet$relation();

    /**
     * room_id is read and written as long, so ids wider than an int keep all their digits.
     */
    public long realmGet$room_id();

    public int realmGet$show_type();

    public String realmGet$source();

    public String realmGet$subscript();

    /**
     * tagType, keyTag, contentRichSpanStr and dislikeStr use camelCase among mostly snake_case
     * names. Keep each spelling the same in the getter and the setter.
     */
    public int realmGet$tagType();

    public RealmList<MTTThumbImg> realmGet$thumb_image_list();

    public String realmGet$title();

    public int realmGet$type();

    public String realmGet$uid();

    public String realmGet$url();

    public String realmGet$video_id();

    /**
     * Setters repeat the getters' order. A field added or renamed above needs the same change
     * here.
     */
    public void realmSet$abstraction(String value);

    public void realmSet$article_cover_url(String value);

    public void realmSet$article_url(String value);

    public void realmSet$comment_count(String value);

    public void realmSet$contentRichSpanStr(String value);

    public void realmSet$digg_count(String value);

    public void realmSet$dislikeStr(String value);

    public void realmSet$duration(String value);

    public void realmSet$flag(int value);

    public void realmSet$format_time(String value);

    public void realmSet$group_id(String value);

    public void realmSet$has_digg(String value);

    public void realmSet$id(String value);

    public void realmSet$importance(int value);

    public void realmSet$index(String value);

    public void realmSet$isClickFromIt(boolean value);

    public void realmSet$isRead(boolean value);

    public void realmSet$item_id(String value);

    public void realmSet$keyTag(String value);

    public void realmSet$live_status(int value);

    public void realmSet$log_pb(String value);

    public void realmSet$media_avatar_url(String value);

    public void realmSet$offline_url(String value);

    public void realmSet$origin_image_list(RealmList<MTTThumbImg> value);

    /**
     * This setter names its parameter pgcMedia rather than value. The parameter name has no effect
     * on callers or implementers.
     */
    public void realmSet$pgc_media(PgcMedia pgcMedia);

    public void realmSet$play_count(String value);

    public void realmSet$publish_time(String value);

    public void realmSet$rec_type(int value);

    public void realmSet$relation(int value);

    public void realmSet$room_id(long value);

    public void realmSet$show_type(int value);

    public void realmSet$source(String value);

    public void realmSet$subscript(String value);

    public void realmSet$tagType(int value);

    public void realmSet$thumb_image_list(RealmList<MTTThumbImg> value);

    public void realmSet$title(String value);

    public void realmSet$type(int value);

    public void realmSet$uid(String value);

    public void realmSet$url(String value);

    /**
     * video_id ends both halves, and a new field goes in its alphabetical place in each.
     */
    public void realmSet$video_id(String value);
}
