/*
 * Models one feed item in two layers: fields that Realm stores, keyed by group_id, and @Ignore
 * fields that exist only on the Java object for list display, tagging and exposure timing. Most
 * string getters turn a missing value into "", and digg_count and has_digg into "0". A parcel
 * carries every stored field plus content_rich_span and cover_url in one fixed order shared by the
 * parcel constructor and writeToParcel. startExpose and stopExpose work as a pair on exposeStart,
 * and getArticleType, getClick_from and getBasicFeedInfo turn type and enter_from into values for
 * event logs.
 */
package com.ss.android.caijing.breadapi.response.feeds;

import android.os.Parcel;
import android.os.Parcelable;
import com.ss.android.caijing.breadapi.response.pgc.MTTThumbImg;
import com.ss.android.caijing.breadapi.response.pgc.PgcMedia;
import com.ss.android.caijing.breadfinance.utils.EnterFrom;
import com.ss.android.richtext.model.RichContent;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One item of a news feed (article, video, micro post, live, ...); stored by group_id.
 * Every field is read and written through its realmGet$/realmSet$ pair, so a managed copy reads
 * its stored row.
 */
public class Article extends RealmObject implements Parcelable, com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface {

    /** The article_type values the server sends. */
    public enum ArticleType {
        /**
         * These codes match the int held in type. isVideo, isWeiTouTiao and getArticleType compare
         * type against getType(), so renumbering an entry changes which items those methods match.
         */
        ARTICLE_TYPE_NEWS(1),
        ARTICLE_TYPE_VIDEO(2),
        ARTICLE_TYPE_MTT(3),
        ARTICLE_TYPE_ANNOUNCEMENT(4),
        ARTICLE_TYPE_SECRETARY_ASK(5),
        ARTICLE_TYPE_RESEARCH_REPORT(6),
        ARTICLE_TYPE_LIVE(7);

        private final int type;

        ArticleType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    /** The values of flag: pinned to the top, or picked by the editors. */
    public enum FlagType {
        /**
         * getType gives the number to compare with getFlag(); for example, getFlag() ==
         * TOP.getType() holds when flag is 1.
         */
        TOP(1),
        SELECTED(2);

        private final int type;

        FlagType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    /** How a feed shows an item; type is the list's view type. */
    public enum ViewType {
        /**
         * The codes run from 0 to 16, each used once. A new item shows as ARTICLE (0) until
         * setView_type changes it.
         */
        ARTICLE(0),
        TIGHT_ARTICLE(1),
        VIDEO_WITH_AUTHOR(2),
        VIDEO_NO_AUTHOR(3),
        TIGHT_VIDEO(4),
        MTT_NEWS(5),
        MTT_MULTI_PIC_NEWS(6),
        LIVE(7),
        TOPIC_HOT(8),
        TOPIC_NOW(9),
        NAVIGATION_LIST(10),
        ASSETS_CARD(11),
        COURSE_CARD(12),
        FINANCE_SERVICE_CARD(13),
        FEED_SECTION_HEADER(14),
        EMPTY_TYPE_RECOMMEND_FEED(15),
        EMPTY_TYPE_RECOMMEND_VIDEO(16);

        private final int type;

        ViewType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    /**
     * Android rebuilds an Article from a parcel through this, using the protected parcel
     * constructor.
     */
    public static final Creator<Article> CREATOR = new Creator<Article>() {
        @Override
        public Article createFromParcel(Parcel in) {
            return new Article(in);
        }

        @Override
        public Article[] newArray(int size) {
            return new Article[size];
        }
    };

    private String abstraction;
    private String article_cover_url;
    private String article_url;
    private String comment_count;
    private String contentRichSpanStr;
    private String digg_count;
    private String dislikeStr;
    private String duration;
    /**
     * Holds a FlagType code, 1 or 2. A new unmanaged Article has 0, which matches neither.
     */
    private int flag;
    private String format_time;
    /**
     * This is the primary key, so Realm keeps at most one stored Article per group_id. Because the
     * parcel carries it, a copy rebuilt from a parcel has the same key as the row it came from.
     */
    @PrimaryKey
    private String group_id;
    private String has_digg;
    private String id;
    private int importance;
    private String index;
    private boolean isClickFromIt;
    private boolean isRead;
    private String item_id;
    private String keyTag;
    private int live_status;
    private String log_pb;
    private String media_avatar_url;
    private String offline_url;
    /**
     * Both image lists start empty rather than null, so a new unmanaged Article has a list ready
     * for the getters and for the parcel constructor to replace.
     */
    private RealmList<MTTThumbImg> origin_image_list = new RealmList<MTTThumbImg>();
    private PgcMedia pgc_media;
    private String play_count;
    private String publish_time;
    private int rec_type;
    private int relation;
    /**
     * A long, so the parcel code uses writeLong and readLong for it; reading it with readInt would
     * throw every later value out of step.
     */
    private long room_id;
    private int show_type;
    private String source;
    private String subscript;
    private int tagType;
    private RealmList<MTTThumbImg> thumb_image_list = new RealmList<MTTThumbImg>();
    private String title;
    /**
     * Holds an ArticleType code, 1 to 7 for the known kinds. isVideo, isWeiTouTiao and
     * getArticleType all branch on it.
     */
    private int type;
    private String uid;
    private String url;
    private String video_id;

    /** A label the server puts on an item; the first one with text becomes keyTag and tagType. */
    public static class Tag {
        /**
         * Starts as "" on a new Tag, so code that looks for the first tag with text reads an empty
         * string rather than null.
         */
        private String tag = "";
        private int tag_type;

        public String getTag() {
            return tag;
        }

        public int getTag_type() {
            return tag_type;
        }
    }

    // Feed and view state, not stored: the feed rebuilds dislike, rich content and cover from the
    // stored strings (dislikeStr, contentRichSpanStr, article_cover_url); a parcel carries the rich
    // content and cover themselves.
    @Ignore
    private List<Tag> tag = new ArrayList<Tag>();
    @Ignore
    private List<String> cover_url = new ArrayList<String>();
    /**
     * A new Article gets an empty Dislike, and setDislike swaps null for a fresh one, so callers
     * can read it without a null check after either.
     */
    @Ignore
    private Dislike dislike = new Dislike();
    /**
     * No default: it is null until it is set or read from a parcel. A null value survives a parcel
     * round trip as null.
     */
    @Ignore
    private RichContent content_rich_span;
    /**
     * Defaults to RECOMMEND. setEnter_from accepts null, in which case getClick_from answers "".
     */
    @Ignore
    private EnterFrom enter_from = EnterFrom.RECOMMEND;
    @Ignore
    private String newsCategory = "";
    @Ignore
    private boolean has_show;
    @Ignore
    private boolean has_tag_show;
    @Ignore
    private boolean showYesterday = true;
    @Ignore
    private boolean notChangeReadTextColor;
    @Ignore
    private boolean isDetail;
    @Ignore
    private boolean isInEditMode;
    @Ignore
    private boolean isSelected;
    @Ignore
    private boolean isInVideoDetail;
    @Ignore
    private int positionInRV = -1;
    @Ignore
    private boolean isReplayVideo;
    /**
     * Defaults to GESTURE until a seek is recorded with setSeekType.
     */
    @Ignore
    private SeekType seekType = SeekType.GESTURE;
    /**
     * exposeDuration and maxDuration are in milliseconds, because stopExpose measures with
     * System.currentTimeMillis. Both start at 0 and only stopExpose and their setters change them.
     */
    @Ignore
    private long exposeDuration;
    @Ignore
    private long maxDuration;
    /** When the current exposure began, or 0 while the item is not on screen. */
    @Ignore
    private long exposeStart;
    /** Whether the feed draws the divider under this item; not stored. */
    @Ignore
    private boolean showBottomLine = true;

    /** How a feed shows this item; not stored. */
    @Ignore
    private ViewType view_type = ViewType.ARTICLE;

    /**
     * Realm's proxy subclass must have its object context injected before any accessor runs; a
     * plain Article skips the call.
     */
    public Article() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    protected Article(Parcel in) {
        this();
        realmSet$abstraction(in.readString());
        realmSet$article_cover_url(in.readString());
        realmSet$article_url(in.readString());
        realmSet$comment_count(in.readString());
        realmSet$contentRichSpanStr(in.readString());
        realmSet$digg_count(in.readString());
        realmSet$dislikeStr(in.readString());
        realmSet$duration(in.readString());
        realmSet$flag(in.readInt());
        realmSet$format_time(in.readString());
        realmSet$group_id(in.readString());
        realmSet$has_digg(in.readString());
        realmSet$id(in.readString());
        realmSet$importance(in.readInt());
        realmSet$index(in.readString());
        // Each boolean travels as one byte, written as 1 or 0; any non-zero byte reads back as
        // true.
        realmSet$isClickFromIt(in.readByte() != 0);
        realmSet$isRead(in.readByte() != 0);
        realmSet$item_id(in.readString());
        realmSet$keyTag(in.readString());
        realmSet$live_status(in.readInt());
        realmSet$log_pb(in.readString());
        realmSet$media_avatar_url(in.readString());
        realmSet$offline_url(in.readString());
        // readList appends into a fresh list, which is then set, so the list made by the field
        // initialiser is replaced rather than added to. Each MTTThumbImg is rebuilt by its own
        // CREATOR.
        RealmList<MTTThumbImg> origin_image_listIn = new RealmList<MTTThumbImg>();
        in.readList(origin_image_listIn, MTTThumbImg.class.getClassLoader());
        realmSet$origin_image_list(origin_image_listIn);
        // The class loader lets readParcelable find PgcMedia, and a null marker written for a
        // missing pgc_media comes back as null.
        realmSet$pgc_media((PgcMedia) in.readParcelable(PgcMedia.class.getClassLoader()));
        realmSet$play_count(in.readString());
        realmSet$publish_time(in.readString());
        realmSet$rec_type(in.readInt());
        realmSet$relation(in.readInt());
        realmSet$room_id(in.readLong());
        realmSet$show_type(in.readInt());
        realmSet$source(in.readString());
        realmSet$subscript(in.readString());
        realmSet$tagType(in.readInt());
        RealmList<MTTThumbImg> thumb_image_listIn = new RealmList<MTTThumbImg>();
        in.readList(thumb_image_listIn, MTTThumbImg.class.getClassLoader());
        realmSet$thumb_image_list(thumb_image_listIn);
        realmSet$title(in.readString());
        realmSet$type(in.readInt());
        realmSet$uid(in.readString());
        realmSet$url(in.readString());
        realmSet$video_id(in.readString());
        // The two @Ignore values that the parcel carries come last, after video_id, matching the
        // end of writeToParcel. Tag, dislike, enter_from and the view flags are not in the parcel
        // and keep their defaults.
        content_rich_span = in.readParcelable(RichContent.class.getClassLoader());
        // readStringList fills the list the field initialiser created instead of replacing it.
        in.readStringList(cover_url);
    }

    public String getAbstraction() {
        String value = realmGet$abstraction();
        return value == null ? "" : value;
    }

    public void setAbstraction(String value) {
        realmSet$abstraction(value);
    }

    public String getArticle_cover_url() {
        String value = realmGet$article_cover_url();
        return value == null ? "" : value;
    }

    public void setArticle_cover_url(String value) {
        realmSet$article_cover_url(value);
    }

    public String getArticle_url() {
        String value = realmGet$article_url();
        return value == null ? "" : value;
    }

    public void setArticle_url(String value) {
        realmSet$article_url(value);
    }

    public String getComment_count() {
        String value = realmGet$comment_count();
        return value == null ? "" : value;
    }

    public void setComment_count(String value) {
        realmSet$comment_count(value);
    }

    public String getContentRichSpanStr() {
        String value = realmGet$contentRichSpanStr();
        return value == null ? "" : value;
    }

    public void setContentRichSpanStr(String value) {
        realmSet$contentRichSpanStr(value);
    }

    /**
     * A missing like count reads as "0", unlike most strings here, which become "". "0" parses as
     * a number where "" would not.
     */
    public String getDigg_count() {
        String value = realmGet$digg_count();
        return value == null ? "0" : value;
    }

    public void setDigg_count(String value) {
        realmSet$digg_count(value);
    }

    public String getDislikeStr() {
        String value = realmGet$dislikeStr();
        return value == null ? "" : value;
    }

    public void setDislikeStr(String value) {
        realmSet$dislikeStr(value);
    }

    public String getDuration() {
        String value = realmGet$duration();
        return value == null ? "" : value;
    }

    public void setDuration(String value) {
        realmSet$duration(value);
    }

    public int getFlag() {
        return realmGet$flag();
    }

    public void setFlag(int value) {
        realmSet$flag(value);
    }

    public String getFormat_time() {
        String value = realmGet$format_time();
        return value == null ? "" : value;
    }

    public void setFormat_time(String value) {
        realmSet$format_time(value);
    }

    /**
     * An item with no group_id reads as "" here, while realmGet$group_id still returns null.
     */
    public String getGroup_id() {
        String value = realmGet$group_id();
        return value == null ? "" : value;
    }

    public void setGroup_id(String value) {
        realmSet$group_id(value);
    }

    /**
     * Like digg_count, this defaults to "0" rather than "" when the value is missing.
     */
    public String getHas_digg() {
        String value = realmGet$has_digg();
        return value == null ? "0" : value;
    }

    public void setHas_digg(String value) {
        realmSet$has_digg(value);
    }

    public String getId() {
        String value = realmGet$id();
        return value == null ? "" : value;
    }

    public void setId(String value) {
        realmSet$id(value);
    }

    public int getImportance() {
        return realmGet$importance();
    }

    public void setImportance(int value) {
        realmSet$importance(value);
    }

    public String getIndex() {
        String value = realmGet$index();
        return value == null ? "" : value;
    }

    public void setIndex(String value) {
        realmSet$index(value);
    }

    public boolean isClickFromIt() {
        return realmGet$isClickFromIt();
    }

    public void setClickFromIt(boolean value) {
        realmSet$isClickFromIt(value);
    }

    public boolean isRead() {
        return realmGet$isRead();
    }

    public void setRead(boolean value) {
        realmSet$isRead(value);
    }

    public String getItem_id() {
        String value = realmGet$item_id();
        return value == null ? "" : value;
    }

    public void setItem_id(String value) {
        realmSet$item_id(value);
    }

    public String getKeyTag() {
        String value = realmGet$keyTag();
        return value == null ? "" : value;
    }

    public void setKeyTag(String value) {
        realmSet$keyTag(value);
    }

    public int getLive_status() {
        return realmGet$live_status();
    }

    public void setLive_status(int value) {
        realmSet$live_status(value);
    }

    public String getLog_pb() {
        String value = realmGet$log_pb();
        return value == null ? "" : value;
    }

    public void setLog_pb(String value) {
        realmSet$log_pb(value);
    }

    public String getMedia_avatar_url() {
        String value = realmGet$media_avatar_url();
        return value == null ? "" : value;
    }

    public void setMedia_avatar_url(String value) {
        realmSet$media_avatar_url(value);
    }

    public String getOffline_url() {
        String value = realmGet$offline_url();
        return value == null ? "" : value;
    }

    public void setOffline_url(String value) {
        realmSet$offline_url(value);
    }

    /**
     * Returns the list as stored. It is null only if setOrigin_image_list was given null, because
     * the field starts as an empty list.
     */
    public RealmList<MTTThumbImg> getOrigin_image_list() {
        return realmGet$origin_image_list();
    }

    public void setOrigin_image_list(RealmList<MTTThumbImg> value) {
        realmSet$origin_image_list(value);
    }

    public PgcMedia getPgc_media() {
        return realmGet$pgc_media();
    }

    public void setPgc_media(PgcMedia value) {
        realmSet$pgc_media(value);
    }

    public String getPlay_count() {
        String value = realmGet$play_count();
        return value == null ? "" : value;
    }

    public void setPlay_count(String value) {
        realmSet$play_count(value);
    }

    public String getPublish_time() {
        String value = realmGet$publish_time();
        return value == null ? "" : value;
    }

    public void setPublish_time(String value) {
        realmSet$publish_time(value);
    }

    public int getRec_type() {
        return realmGet$rec_type();
    }

    public void setRec_type(int value) {
        realmSet$rec_type(value);
    }

    public int getRelation() {
        return realmGet$relation();
    }

    public void setRelation(int value) {
        realmSet$relation(value);
    }

    public long getRoom_id() {
        return realmGet$room_id();
    }

    public void setRoom_id(long value) {
        realmSet$room_id(value);
    }

    public int getShow_type() {
        return realmGet$show_type();
    }

    public void setShow_type(int value) {
        realmSet$show_type(value);
    }

    public String getSource() {
        String value = realmGet$source();
        return value == null ? "" : value;
    }

    public void setSource(String value) {
        realmSet$source(value);
    }

    public String getSubscript() {
        String value = realmGet$subscript();
        return value == null ? "" : value;
    }

    public void setSubscript(String value) {
        realmSet$subscript(value);
    }

    public int getTagType() {
        return realmGet$tagType();
    }

    public void setTagType(int value) {
        realmSet$tagType(value);
    }

    public RealmList<MTTThumbImg> getThumb_image_list() {
        return realmGet$thumb_image_list();
    }

    public void setThumb_image_list(RealmList<MTTThumbImg> value) {
        realmSet$thumb_image_list(value);
    }

    public String getTitle() {
        String value = realmGet$title();
        return value == null ? "" : value;
    }

    public void setTitle(String value) {
        realmSet$title(value);
    }

    public int getType() {
        return realmGet$type();
    }

    public void setType(int value) {
        realmSet$type(value);
    }

    public String getUid() {
        String value = realmGet$uid();
        return value == null ? "" : value;
    }

    public void setUid(String value) {
        realmSet$uid(value);
    }

    public String getUrl() {
        String value = realmGet$url();
        return value == null ? "" : value;
    }

    public void setUrl(String value) {
        realmSet$url(value);
    }

    public String getVideo_id() {
        String value = realmGet$video_id();
        return value == null ? "" : value;
    }

    public void setVideo_id(String value) {
        realmSet$video_id(value);
    }

    /**
     * Returns the live list, so callers that add to or clear it change this Article's tags
     * directly.
     */
    public List<Tag> getTag() {
        return tag;
    }

    /**
     * Null becomes a new empty list, so getTag does not return null after this call.
     */
    public void setTag(List<Tag> value) {
        tag = value == null ? new ArrayList<Tag>() : value;
    }

    public List<String> getCover_url() {
        return cover_url;
    }

    /**
     * Null becomes a new empty list, so writeToParcel always has a list to write after this call.
     */
    public void setCover_url(List<String> value) {
        cover_url = value == null ? new ArrayList<String>() : value;
    }

    public Dislike getDislike() {
        return dislike;
    }

    public void setDislike(Dislike value) {
        dislike = value == null ? new Dislike() : value;
    }

    public RichContent getContent_rich_span() {
        return content_rich_span;
    }

    /**
     * Stores null as it is, unlike the list and Dislike setters above.
     */
    public void setContent_rich_span(RichContent value) {
        content_rich_span = value;
    }

    public EnterFrom getEnter_from() {
        return enter_from;
    }

    public void setEnter_from(EnterFrom value) {
        enter_from = value;
    }

    public String getNewsCategory() {
        return newsCategory;
    }

    /**
     * Stores null as it is; getNewsCategory then returns null instead of the "" default.
     */
    public void setNewsCategory(String value) {
        newsCategory = value;
    }

    public boolean getHas_show() {
        return has_show;
    }

    public void setHas_show(boolean value) {
        has_show = value;
    }

    public boolean getHas_tag_show() {
        return has_tag_show;
    }

    public void setHas_tag_show(boolean value) {
        has_tag_show = value;
    }

    public boolean getShowYesterday() {
        return showYesterday;
    }

    public void setShowYesterday(boolean value) {
        showYesterday = value;
    }

    /** Favorite and history lists keep a read item's title in the unread colour. */
    public boolean isNotChangeReadTextColor() {
        return notChangeReadTextColor;
    }

    /**
     * Reads the same field as isNotChangeReadTextColor; the two names are interchangeable.
     */
    public boolean getNotChangeReadTextColor() {
        return notChangeReadTextColor;
    }

    public void setNotChangeReadTextColor(boolean value) {
        notChangeReadTextColor = value;
    }

    public boolean isDetail() {
        return isDetail;
    }

    public void setDetail(boolean value) {
        isDetail = value;
    }

    public boolean isInEditMode() {
        return isInEditMode;
    }

    public void setInEditMode(boolean value) {
        isInEditMode = value;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean value) {
        isSelected = value;
    }

    public boolean isInVideoDetail() {
        return isInVideoDetail;
    }

    public void setInVideoDetail(boolean value) {
        isInVideoDetail = value;
    }

    /** Whether the video was started again from its end screen; a pause clears it. */
    public boolean isReplayVideo() {
        return isReplayVideo;
    }

    public void setReplayVideo(boolean value) {
        isReplayVideo = value;
    }

    /** How the video was last seeked, for the seek event log. */
    public SeekType getSeekType() {
        return seekType;
    }

    public void setSeekType(SeekType value) {
        seekType = value;
    }

    /** 1-based position in the list that showed it, or -1 when not shown in a list. */
    public int getPositionInRV() {
        return positionInRV;
    }

    public void setPositionInRV(int value) {
        positionInRV = value;
    }

    public long getExposeDuration() {
        return exposeDuration;
    }

    public void setExposeDuration(long value) {
        exposeDuration = value;
    }

    public long getMaxDuration() {
        return maxDuration;
    }

    public void setMaxDuration(long value) {
        maxDuration = value;
    }

    public boolean isShowBottomLine() {
        return showBottomLine;
    }

    /** The item came on screen. */
    public void startExpose() {
        // A second call while the item is already shown keeps the first start time, so repeated
        // start calls are not counted twice.
        if (exposeStart == 0) exposeStart = System.currentTimeMillis();
    }

    /** The item left the screen: its time shown adds to exposeDuration, the longest single showing is maxDuration. */
    public void stopExpose() {
        // With no start recorded there is nothing to add, so a stop without a start, or a second
        // stop in a row, changes nothing.
        if (exposeStart == 0) return;
        // Example: started at 10,000 and stopped at 13,500 gives shown = 3,500 ms. If
        // exposeDuration and maxDuration were 2,000 and 3,000 before, they become 5,500 and 3,500.
        long shown = System.currentTimeMillis() - exposeStart;
        // Cleared before the totals are updated, so the next startExpose records a fresh start
        // time.
        exposeStart = 0;
        exposeDuration += shown;
        maxDuration = Math.max(maxDuration, shown);
    }

    public boolean isWeiTouTiao() {
        // True only when type is 3, the ARTICLE_TYPE_MTT code.
        return realmGet$type() == ArticleType.ARTICLE_TYPE_MTT.getType();
    }

    public boolean isVideo() {
        // True only when type is 2; other kinds, live included, give false.
        return realmGet$type() == ArticleType.ARTICLE_TYPE_VIDEO.getType();
    }

    /** The name of the item's kind as the event logs give it. */
    public String getArticleType() {
        // Checks the seven ArticleType codes in turn, and each of 1 to 7 returns its own label.
        // Any other value, such as 0 on an item whose type was never set, falls through to the
        // final label.
        int type = realmGet$type();
        if (type == ArticleType.ARTICLE_TYPE_NEWS.getType()) {
            return "资讯";
        } else if (type == ArticleType.ARTICLE_TYPE_VIDEO.getType()) {
            return "视频";
        } else if (type == ArticleType.ARTICLE_TYPE_MTT.getType()) {
            return "微头条";
        } else if (type == ArticleType.ARTICLE_TYPE_ANNOUNCEMENT.getType()) {
            return "公告";
        } else if (type == ArticleType.ARTICLE_TYPE_SECRETARY_ASK.getType()) {
            return "问董秘";
        } else if (type == ArticleType.ARTICLE_TYPE_RESEARCH_REPORT.getType()) {
            return "研报";
        } else if (type == ArticleType.ARTICLE_TYPE_LIVE.getType()) {
            return "快讯";
        }
        return "其它";
    }

    /** The page the item was opened from, which the detail page logs as its source. */
    public String getClick_from() {
        // A null enter_from, possible after setEnter_from(null), gives "" instead of calling
        // getPageName.
        return enter_from == null ? "" : enter_from.getPageName();
    }

    /** The kind and the source page, which the detail page and the event logs carry along. */
    public JSONObject getBasicFeedInfo() {
        // The object holds the "type" and "enter_from" keys. For example, a video item opened with
        // the default enter_from gets the ARTICLE_TYPE_VIDEO label and RECOMMEND's page name.
        JSONObject info = new JSONObject();
        try {
            info.put("type", getArticleType());
            info.put("enter_from", getClick_from());
        } catch (JSONException e) {
            // put only throws for a null key
        }
        // Returned even if a put failed, so callers get an object that may lack a key rather than
        // an exception.
        return info;
    }

    public ViewType getView_type() {
        return view_type;
    }

    public void setView_type(ViewType value) {
        view_type = value;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes in the order the parcel constructor reads. A new stored field must be added to
        // both at the same position, or every value after it is read into the wrong field.
        dest.writeString(realmGet$abstraction());
        dest.writeString(realmGet$article_cover_url());
        dest.writeString(realmGet$article_url());
        dest.writeString(realmGet$comment_count());
        dest.writeString(realmGet$contentRichSpanStr());
        dest.writeString(realmGet$digg_count());
        dest.writeString(realmGet$dislikeStr());
        dest.writeString(realmGet$duration());
        dest.writeInt(realmGet$flag());
        dest.writeString(realmGet$format_time());
        dest.writeString(realmGet$group_id());
        dest.writeString(realmGet$has_digg());
        dest.writeString(realmGet$id());
        dest.writeInt(realmGet$importance());
        dest.writeString(realmGet$index());
        // true is written as 1 and false as 0, one byte each, matching the non-zero test in the
        // parcel constructor.
        dest.writeByte((byte) (realmGet$isClickFromIt() ? 1 : 0));
        dest.writeByte((byte) (realmGet$isRead() ? 1 : 0));
        dest.writeString(realmGet$item_id());
        dest.writeString(realmGet$keyTag());
        dest.writeInt(realmGet$live_status());
        dest.writeString(realmGet$log_pb());
        dest.writeString(realmGet$media_avatar_url());
        dest.writeString(realmGet$offline_url());
        // A null list is written as a negative count, which readList treats as empty, so the copy
        // gets an empty list rather than null.
        dest.writeList(realmGet$origin_image_list());
        // A null pgc_media is written as a null marker and read back as null.
        dest.writeParcelable(realmGet$pgc_media(), flags);
        dest.writeString(realmGet$play_count());
        dest.writeString(realmGet$publish_time());
        dest.writeInt(realmGet$rec_type());
        dest.writeInt(realmGet$relation());
        // Written as a long, to match readLong in the parcel constructor.
        dest.writeLong(realmGet$room_id());
        dest.writeInt(realmGet$show_type());
        dest.writeString(realmGet$source());
        dest.writeString(realmGet$subscript());
        dest.writeInt(realmGet$tagType());
        dest.writeList(realmGet$thumb_image_list());
        dest.writeString(realmGet$title());
        dest.writeInt(realmGet$type());
        dest.writeString(realmGet$uid());
        dest.writeString(realmGet$url());
        dest.writeString(realmGet$video_id());
        // The carried @Ignore values go last, in the same order the parcel constructor reads them.
        dest.writeParcelable(content_rich_span, flags);
        dest.writeStringList(cover_url);
    }

    @Override
    public int describeContents() {
        // Nothing in the parcel is a file descriptor, so 0 is reported.
        return 0;
    }

    @Override
    public String realmGet$abstraction() {
        return abstraction;
    }

    @Override
    public void realmSet$abstraction(String value) {
        this.abstraction = value;
    }

    @Override
    public String realmGet$article_cover_url() {
        return article_cover_url;
    }

    @Override
    public void realmSet$article_cover_url(String value) {
        this.article_cover_url = value;
    }

    @Override
    public String realmGet$article_url() {
        return article_url;
    }

    @Override
    public void realmSet$article_url(String value) {
        this.article_url = value;
    }

    @Override
    public String realmGet$comment_count() {
        return comment_count;
    }

    @Override
    public void realmSet$comment_count(String value) {
        this.comment_count = value;
    }

    @Override
    public String realmGet$contentRichSpanStr() {
        return contentRichSpanStr;
    }

    @Override
    public void realmSet$contentRichSpanStr(String value) {
        this.contentRichSpanStr = value;
    }

    @Override
    public String realmGet$digg_count() {
        return digg_count;
    }

    @Override
    public void realmSet$digg_count(String value) {
        this.digg_count = value;
    }

    @Override
    public String realmGet$dislikeStr() {
        return dislikeStr;
    }

    @Override
    public void realmSet$dislikeStr(String value) {
        this.dislikeStr = value;
    }

    @Override
    public String realmGet$duration() {
        return duration;
    }

    @Override
    public void realmSet$duration(String value) {
        this.duration = value;
    }

    @Override
    public int realmGet$flag() {
        return flag;
    }

    @Override
    public void realmSet$flag(int value) {
        this.flag = value;
    }

    @Override
    public String realmGet$format_time() {
        return format_time;
    }

    @Override
    public void realmSet$format_time(String value) {
        this.format_time = value;
    }

    @Override
    public String realmGet$group_id() {
        // On an unmanaged Article this is the field itself; Realm's proxy overrides it to read the
        // stored row.
        return group_id;
    }

    @Override
    public void realmSet$group_id(String value) {
        // Realm refuses to change the primary key of a managed object, so only call this on an
        // unmanaged copy before it is saved.
        this.group_id = value;
    }

    @Override
    public String realmGet$has_digg() {
        return has_digg;
    }

    @Override
    public void realmSet$has_digg(String value) {
        this.has_digg = value;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(String value) {
        this.id = value;
    }

    @Override
    public int realmGet$importance() {
        return importance;
    }

    @Override
    public void realmSet$importance(int value) {
        this.importance = value;
    }

    @Override
    public String realmGet$index() {
        return index;
    }

    @Override
    public void realmSet$index(String value) {
        this.index = value;
    }

    @Override
    public boolean realmGet$isClickFromIt() {
        return isClickFromIt;
    }

    @Override
    public void realmSet$isClickFromIt(boolean value) {
        this.isClickFromIt = value;
    }

    @Override
    public boolean realmGet$isRead() {
        return isRead;
    }

    @Override
    public void realmSet$isRead(boolean value) {
        this.isRead = value;
    }

    @Override
    public String realmGet$item_id() {
        return item_id;
    }

    @Override
    public void realmSet$item_id(String value) {
        this.item_id = value;
    }

    @Override
    public String realmGet$keyTag() {
        return keyTag;
    }

    @Override
    public void realmSet$keyTag(String value) {
        this.keyTag = value;
    }

    @Override
    public int realmGet$live_status() {
        return live_status;
    }

    @Override
    public void realmSet$live_status(int value) {
        this.live_status = value;
    }

    @Override
    public String realmGet$log_pb() {
        return log_pb;
    }

    @Override
    public void realmSet$log_pb(String value) {
        this.log_pb = value;
    }

    @Override
    public String realmGet$media_avatar_url() {
        return media_avatar_url;
    }

    @Override
    public void realmSet$media_avatar_url(String value) {
        this.media_avatar_url = value;
    }

    @Override
    public String realmGet$offline_url() {
        return offline_url;
    }

    @Override
    public void realmSet$offline_url(String value) {
        this.offline_url = value;
    }

    @Override
    public RealmList<MTTThumbImg> realmGet$origin_image_list() {
        return origin_image_list;
    }

    @Override
    public void realmSet$origin_image_list(RealmList<MTTThumbImg> value) {
        // Stores the list as given, null included, and getOrigin_image_list then returns it
        // unchanged.
        this.origin_image_list = value;
    }

    @Override
    public PgcMedia realmGet$pgc_media() {
        return pgc_media;
    }

    @Override
    public void realmSet$pgc_media(PgcMedia value) {
        this.pgc_media = value;
    }

    @Override
    public String realmGet$play_count() {
        return play_count;
    }

    @Override
    public void realmSet$play_count(String value) {
        this.play_count = value;
    }

    @Override
    public String realmGet$publish_time() {
        return publish_time;
    }

    @Override
    public void realmSet$publish_time(String value) {
        this.publish_time = value;
    }

    @Override
    public int realmGet$rec_type() {
        return rec_type;
    }

    @Override
    public void realmSet$rec_type(int value) {
        this.rec_type = value;
    }

    @Override
    public int realmGet$relation() {
        return relation;
    }

    @Override
    public void realmSet$relation(int value) {
        this.relation = value;
    }

    @Override
    public long realmGet$room_id() {
        return room_id;
    }

    @Override
    public void realmSet$room_id(long value) {
        this.room_id = value;
    }

    @Override
    public int realmGet$show_type() {
        return show_type;
    }

    @Override
    public void realmSet$show_type(int value) {
        this.show_type = value;
    }

    @Override
    public String realmGet$source() {
        return source;
    }

    @Override
    public void realmSet$source(String value) {
        this.source = value;
    }

    @Override
    public String realmGet$subscript() {
        return subscript;
    }

    @Override
    public void realmSet$subscript(String value) {
        this.subscript = value;
    }

    @Override
    public int realmGet$tagType() {
        return tagType;
    }

    @Override
    public void realmSet$tagType(int value) {
        this.tagType = value;
    }

    @Override
    public RealmList<MTTThumbImg> realmGet$thumb_image_list() {
        return thumb_image_list;
    }

    @Override
    public void realmSet$thumb_image_list(RealmList<MTTThumbImg> value) {
        this.thumb_image_list = value;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public void realmSet$title(String value) {
        this.title = value;
    }

    @Override
    public int realmGet$type() {
        // isVideo, isWeiTouTiao and getArticleType read type through this method, so a managed
        // copy answers from its stored row.
        return type;
    }

    @Override
    public void realmSet$type(int value) {
        this.type = value;
    }

    @Override
    public String realmGet$uid() {
        return uid;
    }

    @Override
    public void realmSet$uid(String value) {
        this.uid = value;
    }

    @Override
    public String realmGet$url() {
        return url;
    }

    @Override
    public void realmSet$url(String value) {
        this.url = value;
    }

    @Override
    public String realmGet$video_id() {
        return video_id;
    }

    @Override
    public void realmSet$video_id(String value) {
        // Stores null as given; getVideo_id turns it into "" on read.
        this.video_id = value;
    }
}
