/*
 * Backs the Article model with one Realm table row: ArticleColumnInfo resolves the long index of
 * each of the 40 persisted columns, and each realmGet$/realmSet$ pair on the proxy reads or writes
 * the row that proxyState holds. Data enters through four static routes: a parsed JSONObject, a
 * streamed JsonReader, copyOrUpdate (which branches to copy for a new row or update for a row
 * found by key), and the native insert/insertOrUpdate writers, each in a single-object and an
 * iterator form. createDetachedCopy runs the other way and builds unmanaged Article objects down
 * to a depth limit. PgcMedia links and the two MTTThumbImg lists are handed to those classes' own
 * proxies, and one identity map is passed through every recursive call so objects already handled
 * in that operation are reused instead of written again. group_id is the primary key: every update
 * path looks rows up by it, and its setter throws unless proxyState.f() is true.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.ss.android.caijing.breadapi.response.feeds.Article;
import com.ss.android.caijing.breadapi.response.pgc.MTTThumbImg;
import com.ss.android.caijing.breadapi.response.pgc.PgcMedia;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed view of one Article row. The constructor's own body assigns none of the instance fields;
 * realm$injectObjectContext fills columnInfo and proxyState from BaseRealm.objectContext. That is
 * why every place in this class that builds a proxy loads that context with the realm, the row and
 * the column info first, and only then calls new.
 */
public class com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxy extends Article
        implements RealmObjectProxy, com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface {

    /**
     * Holds the long index of every Article column, resolved from an OsSchemaInfo by persisted
     * name. The getters, setters and static writers pass these indices to Row, Table, OsList and
     * OsObjectBuilder calls instead of names. A field's name must therefore be spelled the same
     * here, in createExpectedObjectSchemaInfo and in the JSON key checks further down.
     */
    static final class ArticleColumnInfo extends ColumnInfo {
        /**
         * groupIdColumn also serves as pkColumnIndex in createOrUpdateUsingJsonObject,
         * copyOrUpdate, insert and insertOrUpdate, so it is the column that every primary-key
         * search runs against.
         */
        long groupIdColumn;
        long idColumn;
        long itemIdColumn;
        long publishTimeColumn;
        long formatTimeColumn;
        long sourceColumn;
        long titleColumn;
        long abstractionColumn;
        long urlColumn;
        long offlineUrlColumn;
        long isReadColumn;
        long indexColumn;
        long recTypeColumn;
        long relationColumn;
        long uidColumn;
        long mediaAvatarUrlColumn;
        long commentCountColumn;
        long diggCountColumn;
        long typeColumn;
        long showTypeColumn;
        long keyTagColumn;
        long tagTypeColumn;
        long importanceColumn;
        long logPbColumn;
        long dislikeStrColumn;
        long pgcMediaColumn;
        long isClickFromItColumn;
        long articleUrlColumn;
        long videoIdColumn;
        long playCountColumn;
        long durationColumn;
        long hasDiggColumn;
        long articleCoverUrlColumn;
        long roomIdColumn;
        long liveStatusColumn;
        long subscriptColumn;
        long flagColumn;
        long thumbImageListColumn;
        long originImageListColumn;
        long contentRichSpanStrColumn;
        /**
         * Not one of the 40 persisted columns. It is read from the object schema rather than
         * counted here, and it is passed to each OsObjectBuilder built in copy and update.
         */
        long maxColumnIndex;

        /**
         * Resolves all 40 indices against the object schema named "Article". That name matches
         * getSimpleClassName and the builder in createExpectedObjectSchemaInfo.
         */
        ArticleColumnInfo(OsSchemaInfo schemaInfo) {
            // 40 equals the number of column fields declared above, not counting maxColumnIndex.
            // Adding or removing a persisted field means changing this number, the assignments
            // below, the copy method and the schema builder together.
            super(40);
            // Every lookup below reads from this one object schema, fetched by the table name
            // "Article".
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("Article");
            // Each name is passed exactly as the schema spells it. The schema mixes group_id style
            // with camelCase such as isRead and keyTag, so names must be copied verbatim and not
            // normalised into one convention.
            this.groupIdColumn = a("group_id", "group_id", objectSchemaInfo);
            this.idColumn = a("id", "id", objectSchemaInfo);
            this.itemIdColumn = a("item_id", "item_id", objectSchemaInfo);
            this.publishTimeColumn = a("publish_time", "publish_time", objectSchemaInfo);
            this.formatTimeColumn = a("format_time", "format_time", objectSchemaInfo);
            this.sourceColumn = a("source", "source", objectSchemaInfo);
            this.titleColumn = a("title", "title", objectSchemaInfo);
            this.abstractionColumn = a("abstraction", "abstraction", objectSchemaInfo);
            this.urlColumn = a("url", "url", objectSchemaInfo);
            this.offlineUrlColumn = a("offline_url", "offline_url", objectSchemaInfo);
            this.isReadColumn = a("isRead", "isRead", objectSchemaInfo);
            this.indexColumn = a("index", "index", objectSchemaInfo);
            this.recTypeColumn = a("rec_type", "rec_type", objectSchemaInfo);
            this.relationColumn = a("relation", "relation", objectSchemaInfo);
            this.uidColumn = a("uid", "uid", objectSchemaInfo);
            this.mediaAvatarUrlColumn = a("media_avatar_url", "media_avatar_url", objectSchemaInfo);
            this.commentCountColumn = a("comment_count", "comment_count", objectSchemaInfo);
            this.diggCountColumn = a("digg_count", "digg_count", objectSchemaInfo);
            this.typeColumn = a("type", "type", objectSchemaInfo);
            this.showTypeColumn = a("show_type", "show_type", objectSchemaInfo);
            this.keyTagColumn = a("keyTag", "keyTag", objectSchemaInfo);
            this.tagTypeColumn = a("tagType", "tagType", objectSchemaInfo);
            this.importanceColumn = a("importance", "importance", objectSchemaInfo);
            this.logPbColumn = a("log_pb", "log_pb", objectSchemaInfo);
            this.dislikeStrColumn = a("dislikeStr", "dislikeStr", objectSchemaInfo);
            // pgc_media is the link column that realmGet$pgc_media tests with isNullLink and
            // follows with getLink.
            this.pgcMediaColumn = a("pgc_media", "pgc_media", objectSchemaInfo);
            this.isClickFromItColumn = a("isClickFromIt", "isClickFromIt", objectSchemaInfo);
            this.articleUrlColumn = a("article_url", "article_url", objectSchemaInfo);
            this.videoIdColumn = a("video_id", "video_id", objectSchemaInfo);
            this.playCountColumn = a("play_count", "play_count", objectSchemaInfo);
            this.durationColumn = a("duration", "duration", objectSchemaInfo);
            this.hasDiggColumn = a("has_digg", "has_digg", objectSchemaInfo);
            this.articleCoverUrlColumn = a("article_cover_url", "article_cover_url", objectSchemaInfo);
            this.roomIdColumn = a("room_id", "room_id", objectSchemaInfo);
            this.liveStatusColumn = a("live_status", "live_status", objectSchemaInfo);
            this.subscriptColumn = a("subscript", "subscript", objectSchemaInfo);
            this.flagColumn = a("flag", "flag", objectSchemaInfo);
            // thumb_image_list and origin_image_list are separate columns with the same element
            // type. Every list method below handles them with identical code and differs only in
            // the index it passes.
            this.thumbImageListColumn = a("thumb_image_list", "thumb_image_list", objectSchemaInfo);
            this.originImageListColumn = a("origin_image_list", "origin_image_list", objectSchemaInfo);
            this.contentRichSpanStrColumn = a("contentRichSpanStr", "contentRichSpanStr", objectSchemaInfo);
            this.maxColumnIndex = objectSchemaInfo.b();
        }

        /**
         * Copies every index from one ArticleColumnInfo to another, including maxColumnIndex. Both
         * arguments are cast, so a ColumnInfo of any other model fails with ClassCastException. A
         * field added to the class must be copied here too, or the destination keeps whatever
         * index it had before.
         */
        @Override
        protected final void a(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ArticleColumnInfo src = (ArticleColumnInfo) rawSrc;
            final ArticleColumnInfo dst = (ArticleColumnInfo) rawDst;
            dst.groupIdColumn = src.groupIdColumn;
            dst.idColumn = src.idColumn;
            dst.itemIdColumn = src.itemIdColumn;
            dst.publishTimeColumn = src.publishTimeColumn;
            dst.formatTimeColumn = src.formatTimeColumn;
            dst.sourceColumn = src.sourceColumn;
            dst.titleColumn = src.titleColumn;
            dst.abstractionColumn = src.abstractionColumn;
            dst.urlColumn = src.urlColumn;
            dst.offlineUrlColumn = src.offlineUrlColumn;
            dst.isReadColumn = src.isReadColumn;
            dst.indexColumn = src.indexColumn;
            dst.recTypeColumn = src.recTypeColumn;
            dst.relationColumn = src.relationColumn;
            dst.uidColumn = src.uidColumn;
            dst.mediaAvatarUrlColumn = src.mediaAvatarUrlColumn;
            dst.commentCountColumn = src.commentCountColumn;
            dst.diggCountColumn = src.diggCountColumn;
            dst.typeColumn = src.typeColumn;
            dst.showTypeColumn = src.showTypeColumn;
            dst.keyTagColumn = src.keyTagColumn;
            dst.tagTypeColumn = src.tagTypeColumn;
            dst.importanceColumn = src.importanceColumn;
            dst.logPbColumn = src.logPbColumn;
            dst.dislikeStrColumn = src.dislikeStrColumn;
            dst.pgcMediaColumn = src.pgcMediaColumn;
            dst.isClickFromItColumn = src.isClickFromItColumn;
            dst.articleUrlColumn = src.articleUrlColumn;
            dst.videoIdColumn = src.videoIdColumn;
            dst.playCountColumn = src.playCountColumn;
            dst.durationColumn = src.durationColumn;
            dst.hasDiggColumn = src.hasDiggColumn;
            dst.articleCoverUrlColumn = src.articleCoverUrlColumn;
            dst.roomIdColumn = src.roomIdColumn;
            dst.liveStatusColumn = src.liveStatusColumn;
            dst.subscriptColumn = src.subscriptColumn;
            dst.flagColumn = src.flagColumn;
            dst.thumbImageListColumn = src.thumbImageListColumn;
            dst.originImageListColumn = src.originImageListColumn;
            dst.contentRichSpanStrColumn = src.contentRichSpanStrColumn;
            dst.maxColumnIndex = src.maxColumnIndex;
        }
    }

    /**
     * Built once during class initialisation and returned unchanged by
     * getExpectedObjectSchemaInfo, so every caller shares this one instance.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Assigned only in realm$injectObjectContext, from the object context's c(). Every getter and
     * setter takes its column index from here.
     */
    private ArticleColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs. The null test there is what turns later injection
     * calls into no-ops.
     */
    private ProxyState<Article> proxyState;
    /**
     * Filled on the first realmGet$thumb_image_list call and returned on every later one. Code
     * that keeps the returned RealmList and code that calls the getter again therefore share one
     * wrapper object. No setter resets this field.
     */
    private RealmList<MTTThumbImg> thumb_image_listRealmList;
    /**
     * Cached the same way as the field above, but for the origin_image_list column.
     */
    private RealmList<MTTThumbImg> origin_image_listRealmList;

    /**
     * Package-private, so only code in io.realm can call it. The body dereferences proxyState, so
     * that field must already be non-null when it runs. Every construction site in this class
     * first loads BaseRealm.objectContext with the realm, row and column info, then calls new,
     * then calls f() on the context.
     */
    com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxy() {
        proxyState.g();
    }

    /**
     * Builds this proxy's state from the current object context. The column info is cast to
     * ArticleColumnInfo, a new ProxyState wraps this object, and four more values from the same
     * context are handed to it.
     */
    @Override
    public void realm$injectObjectContext() {
        // A second call returns here, so the column info and state bound by the first call are
        // never replaced.
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // Throws ClassCastException if the context was loaded with column info belonging to
        // another model.
        this.columnInfo = (ArticleColumnInfo) context.c();
        this.proxyState = new ProxyState<Article>(this);
        // These four overloads of a(...) receive the context's a(), b(), d() and e() values in
        // that order. c() was already used above for columnInfo.
        proxyState.a(context.a());
        proxyState.a(context.b());
        proxyState.a(context.d());
        proxyState.a(context.e());
    }

    /**
     * checkIfValid runs before the row is read, so when it throws, the row is never touched.
     * group_id can come back null: both JSON entry points accept a JSON null key, and the null-key
     * search in copyOrUpdate and insert can match such a row.
     */
    @SuppressWarnings("cast")
    public String realmGet$group_id() {
        proxyState.a().checkIfValid();
        return (java.lang.String) proxyState.b().getString(columnInfo.groupIdColumn);
    }

    /**
     * Only the proxyState.f() branch returns quietly, and even that branch writes nothing. Every
     * other call validates the realm and then throws RealmException. The key reaches a row another
     * way: copy and update put it into the OsObjectBuilder, insert passes it to
     * createRowWithPrimaryKey, and createObjectInternal receives it from the JSON importer.
     */
    @SuppressWarnings("cast")
    public void realmSet$group_id(String value) {
        if (proxyState.f()) {
            // The primary key is set when the object is created.
            return;
        } else {
            // checkIfValid comes before the throw, so on an invalid realm its exception surfaces
            // instead of the RealmException below.
            proxyState.a().checkIfValid();
            throw new RealmException("Primary key field 'group_id' cannot be changed after object was created.");
        }
    }

    /**
     * Returns null when the cell is null. That is how insertOrUpdate and the JSON importers record
     * an id that is null in the source.
     */
    @SuppressWarnings("cast")
    public String realmGet$id() {
        proxyState.a().checkIfValid();
        return (java.lang.String) proxyState.b().getString(columnInfo.idColumn);
    }

    /**
     * Every nullable string setter has this shape. In the proxyState.f() branch, the value goes
     * through the row's Table with a trailing true, and the write is dropped entirely when
     * proxyState.c() is false. Outside that branch, checkIfValid runs and the Row is written
     * directly. Null always takes its own call (the shorter Table overload, or setNull), so a null
     * never reaches the overloads that take a string.
     */
    @SuppressWarnings("cast")
    public void realmSet$id(String value) {
        if (proxyState.f()) {
            // Returning here leaves the column untouched and raises nothing, so the caller gets no
            // signal that the write was skipped.
            if (!proxyState.c()) {
                return;
            }
            // The row is fetched once and supplies both its Table and its index to the write
            // below.
            final io.realm.internal.Row row = proxyState.b();
            if (value == null) {
                row.getTable().a(columnInfo.idColumn, row.getIndex(), true);
            } else {
                row.getTable().a(columnInfo.idColumn, row.getIndex(), value, true);
            }
            // This return stops the f() branch from also running the direct Row write further
            // down.
            return;
        }
        // Direct path: the realm is validated before any write, the same way the getters validate
        // before any read.
        proxyState.a().checkIfValid();
        if (value == null) {
            proxyState.b().setNull(columnInfo.idColumn);
        } else {
            proxyState.b().setString(columnInfo.idColumn, value);
        }
    }

    /**
     * Same read shape as every string getter: checkIfValid, then getString at the index held in
     * columnInfo. A cell written as null comes back as null, not as an empty string.
     */
    @SuppressWarnings("cast")
    public String realmGet$item_id() {
        proxyState.a().checkIfValid();
        return (java.lang.String) proxyState.b().getString(columnInfo.itemIdColumn);
    }

    /**
     * Follows the realmSet$id routing, only with itemIdColumn. On the JSONObject import path,
     * org.json's getString has already turned a JSON number into text, so item_id 42 arrives here
     * as "42".
     */
    @SuppressWarnings("cast")
    public void realmSet$item_id(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.b();
            if (value == null) {
                row.getTable().a(columnInfo.itemIdColumn, row.getIndex(), true);
            } else {
                row.getTable().a(columnInfo.itemIdColumn, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.a().checkIfValid();
        if (value == null) {
            proxyState.b().setNull(columnInfo.itemIdColumn);
        } else {
            proxyState.b().setString(columnInfo.itemIdColumn, value);
        }
    }

    /**
     * publish_time is a string column. No date parsing happens on read; the stored text is
     * returned exactly as written.
     */
    @SuppressWarnings("cast")
    public String realmGet$publish_time() {
        proxyState.a().checkIfValid();
        return (java.lang.String) proxyState.b().getString(columnInfo.publishTimeColumn);
    }

    /**
     * The text is not checked against any format. On the stream path, JsonReader.nextString also
     * accepts a number token, so publish_time 1500000000 arrives as "1500000000". A boolean token
     * in that position makes the reader throw IllegalStateException instead.
     */
    @SuppressWarnings("cast")
    public void realmSet$publish_time(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.b();
            if (value == null) {
                row.getTable().a(columnInfo.publishTimeColumn, row.getIndex(), true);
            } else {
                row.getTable().a(columnInfo.publishTimeColumn, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.a().checkIfValid();
        if (value == null) {
            proxyState.b().setNull(columnInfo.publishTimeColumn);
        } else {
            proxyState.b().setString(columnInfo.publishTimeColumn, value);
        }
    }

    /**
     * Returns the stored format_time text or null. Nothing in this proxy ties it to publish_time;
     * each has its own column.
     */
    @SuppressWarnings("cast")
    public String realmGet$format_time() {
        proxyState.a().checkIfValid();
        return (java.lang.String) proxyState.b().getString(columnInfo.formatTimeColumn);
    }

    /**
     * Null takes the dedicated null overloads, so the cell holds null rather than an empty string.
     * insert, by contrast, skips a null format_time entirely, and insertOrUpdate writes it as
     * null.
     */
    @SuppressWarnings("cast")
    public void realmSet$format_time(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.b();
            if (value == null) {
                row.getTable().a(columnInfo.formatTimeColumn, row.getIndex(), true);
            } else {
                row.getTable().a(columnInfo.formatTimeColumn, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.a().checkIfValid();
        if (value == null) {
            proxyState.b().setNull(columnInfo.formatTimeColumn);
        } else {
            proxyState.b().setString(columnInfo.formatTimeColumn, value);
        }
    }

    /**
     * Nothing is cached in the proxy; each call validates and then reads the row again.
     */
    @SuppressWarnings("cast")
    public String realmGet$source() {
        proxyState.a().checkIfValid();
        return (java.lang.String) proxyState.b().getString(columnInfo.sourceColumn);
    }

    /**
     * toString prints a null source and the literal text "null" the same way, so logs cannot tell
     * them apart. Storage keeps them distinct, because null goes through setNull or the null-only
     * Table overload.
     */
    @SuppressWarnings("cast")
    public void realmSet$source(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.b();
            if (value == null) {
                row.getTable().a(columnInfo.sourceColumn, row.getIndex(), true);
            } else {
                row.getTable().a(columnInfo.sourceColumn, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.a().checkIfValid();
        if (value == null) {
            proxyState.b().setNull(columnInfo.sourceColumn);
        } else {
            proxyState.b().setString(columnInfo.sourceColumn, value);
        }
    }

    /**
     * Each call reads title from the row again after validation; no Java copy of the value is
     * kept.
     */
    @SuppressWarnings("cast")
    public String realmGet$title() {
        proxyState.a().checkIfValid();
        return (java.lang.String) proxyState.b().getString(columnInfo.titleColumn);
    }

    /**
     * Writing "" stores an empty string, while null stores a null cell. In
     * createOrUpdateUsingJsonObject, a JSON null title takes the null branch, and a missing title
     * key makes no call at all, so the stored title stays as it was.
     */
    @SuppressWarnings("cast")
    public void realmSet$title(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.b();
            if (value == null) {
                row.getTable().a(columnInfo.titleColumn, row.getIndex(), true);
            } else {
                row.getTable().a(columnInfo.titleColumn, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.a().checkIfValid();
        if (value == null) {
            proxyState.b().setNull(columnInfo.titleColumn);
        } else {
            proxyState.b().setString(columnInfo.titleColumn, value);
        }
    }

    /**
     * Returns the stored text unchanged; no length or content rule is applied on read.
     */
    @SuppressWarnings("cast")
    public String realmGet$abstraction() {
        proxyState.a().checkIfValid();
        return (java.lang.String) proxyState.b().getString(columnInfo.abstractionColumn);
    }

    /**
     * When createOrUpdateUsingJsonObject reuses a row (update true and a matching group_id),
     * abstraction changes only if the JSON contains the key. insertOrUpdate is different: a null
     * source value overwrites the cell with null.
     */
    @SuppressWarnings("cast")
    public void realmSet$abstraction(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.b();
            if (value == null) {
                row.getTable().a(columnInfo.abstractionColumn, row.getIndex(), true);
            } else {
                row.getTable().a(columnInfo.abstractionColumn, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.a().checkIfValid();
        if (value == null) {
            proxyState.b().setNull(columnInfo.abstractionColumn);
        } else {
            proxyState.b().setString(columnInfo.abstractionColumn, value);
        }
    }

    /**
     * Returned as stored; nothing here validates the text as a URL.
     */
    @SuppressWarnings("cast")
    public String realmGet$url() {
        proxyState.a().checkIfValid();
        return (java.lang.String) proxyState.b().getString(columnInfo.urlColumn);
    }

    /**
     * In the proxyState.f() branch, the write is dropped silently when proxyState.c() is false. A
     * read of url right after such a call still returns the previous value.
     */
    @SuppressWarnings("cast")
    public void realmSet$url(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.b();
            if (value == null) {
                row.getTable().a(columnInfo.urlColumn, row.getIndex(), true);
            } else {
                row.getTable().a(columnInfo.urlColumn, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.a().checkIfValid();
        if (value == null) {
            proxyState.b().setNull(columnInfo.urlColumn);
        } else {
            proxyState.b().setString(columnInfo.urlColumn, value);
        }
    }

    /**
     * Null whenever no path has written a value. insert skips this column when the source value is
     * null.
     */
    @SuppressWarnings("cast")
    public String realmGet$offline_url() {
        proxyState.a().checkIfValid();
        return (java.lang.String) proxyState.b().getString(columnInfo.offlineUrlColumn);
    }

    /**
     * Same routing as realmSet$url but against offlineUrlColumn. The two index fields in
     * ArticleColumnInfo are what keep these two writes from landing in the same cell.
     */
    @SuppressWarnings("cast")
    public void realmSet$offline_url(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.b();
            if (value == null) {
                row.getTable().a(columnInfo.offlineUrlColumn, row.getIndex(), true);
            } else {
                row.getTable().a(columnInfo.offlineUrlColumn, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.a().checkIfValid();
        if (value == null) {
            proxyState.b().setNull(columnInfo.offlineUrlColumn);
        } else {
            proxyState.b().setString(columnInfo.offlineUrlColumn, value);
        }
    }

    /**
     * Boolean column with no null state: the getter returns a primitive, and both JSON importers
     * reject a JSON null for isRead with IllegalArgumentException.
     */
    @SuppressWarnings("cast")
    public boolean realmGet$isRead() {
        proxyState.a().checkIfValid();
        return (boolean) proxyState.b().getBoolean(columnInfo.isReadColumn);
    }

    /**
     * Primitive setters skip the null handling of the string setters and pass the value straight
     * to the Table overload (f() branch) or to Row.setBoolean (direct branch).
     */
    @SuppressWarnings("cast")
    public void realmSet$isRead(boolean value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.b();
            row.getTable().a(columnInfo.isReadColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.a().checkIfValid();
        proxyState.b().setBoolean(columnInfo.isReadColumn, value);
    }

    /**
     * Stored as text, so ordering follows String.compareTo: "10" ranks before "9". A caller that
     * needs numeric order must parse the value first.
     */
    @SuppressWarnings("cast")
    public String realmGet$index() {
        proxyState.a().checkIfValid();
        return (java.lang.String) proxyState.b().getString(columnInfo.indexColumn);
    }

    /**
     * Standard nullable string write against indexColumn. A null clears the cell; it does not
     * delete anything else on the row.
     */
    @SuppressWarnings("cast")
    public void realmSet$index(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.b();
            if (value == null) {
                row.getTable().a(columnInfo.indexColumn, row.getIndex(), true);
            } else {
                row.getTable().a(columnInfo.indexColumn, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.a().checkIfValid();
        if (value == null) {
            proxyState.b().setNull(columnInfo.indexColumn);
        } else {
            proxyState.b().setString(columnInfo.indexColumn, value);
        }
    }

    /**
     * The column is read as a long and narrowed with an int cast, so a stored value outside int
     * range wraps: 4294967297 (2^32 + 1) reads back as 1. Values written through realmSet$rec_type
     * are ints widened to long, so they always round-trip.
     */
    @SuppressWarnings("cast")
    public int realmGet$rec_type() {
        proxyState.a().checkIfValid();
        return (int) proxyState.b().getLong(columnInfo.recTypeColumn);
    }

    /**
     * The int is widened to long by the Table or Row call. A primitive cannot be null, so there is
     * only the one write per branch.
     */
    @SuppressWarnings("cast")
    public void realmSet$rec_type(int value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.b();
            row.getTable().a(columnInfo.recTypeColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.a().checkIfValid();
        proxyState.b().setLong(columnInfo.recTypeColumn, value);
    }

    /**
     * Same narrowing read as rec_type: getLong, then an int cast.
     */
    @SuppressWarnings("cast")
    public int realmGet$relation() {
        proxyState.a().checkIfValid();
        return (int) proxyState.b().getLong(columnInfo.relationColumn);
    }

    /**
     * A JSON null for relation never reaches this setter. Both importers throw
     * IllegalArgumentException first, and by then the fields processed earlier in the same import
     * have already been written to the target object.
     */
    @SuppressWarnings("cast")
    public void realmSet$relation(int value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.b();
            row.getTable().a(columnInfo.relationColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.a().checkIfValid();
        proxyState.b().setLong(columnInfo.relationColumn, value);
    }

    /**
     * Returns null or the stored text. uid plays no part in finding rows; every lookup uses
     * group_id only.
     */
    @SuppressWarnings("cast")
    public String realmGet$uid() {
        proxyState.a().checkIfValid();
        return (java.lang.String) proxyState.b().getString(columnInfo.uidColumn);
    }

    /**
     * Standard nullable string write. On the JSONObject path a numeric uid such as 1001 reaches
     * here already converted to "1001", so the column only ever receives text.
     */
    @SuppressWarnings("cast")
    public void realmSet$uid(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.b();
            if (value == null) {
                row.getTable().a(columnInfo.uidColumn, row.getIndex(), true);
            } else {
                row.getTable().a(columnInfo.uidColumn, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.a().checkIfValid();
        if (value == null) {
            proxyState.b().setNull(columnInfo.uidColumn);
        } else {
            proxyState.b().setString(columnInfo.uidColumn, value);
        }
    }

    /**
     * Plain text on the Article row. No link is followed; this value is unrelated to the pgc_media
     * link column.
     */
    @SuppressWarnings("cast")
    public String realmGet$media_avatar_url() {
        proxyState.a().checkIfValid();
        return (java.lang.String) proxyState.b().getString(columnInfo.mediaAvatarUrlColumn);
    }

    /**
     * Nulling this column does not affect pgc_media; each has its own index in columnInfo.
     */
    @SuppressWarnings("cast")
    public void realmSet$media_avatar_url(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.b();
            if (value == null) {
                row.getTable().a(columnInfo.mediaAvatarUrlColumn, row.getIndex(), true);
            } else {
                row.getTable().a(columnInfo.mediaAvatarUrlColumn, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.a().checkIfValid();
        if (value == null) {
            proxyState.b().setNull(columnInfo.mediaAvatarUrlColumn);
        } else {
            proxyState.b().setString(columnInfo.mediaAvatarUrlColumn, value);
        }
    }

    /**
     * Kept as text, so any arithmetic needs parsing by the caller: Integer.parseInt("12") gives
     * 12, and a null result must be checked before parsing.
     */
    @SuppressWarnings("cast")
    public String realmGet$comment_count() {
        proxyState.a().checkIfValid();
        return (java.lang.String) proxyState.b().getString(columnInfo.commentCountColumn);
    }

    /**
     * org.json's getString turns a JSON number into its text form, so comment_count 12 is stored
     * as "12" by createOrUpdateUsingJsonObject.
     */
    @SuppressWarnings("cast")
    public void realmSet$comment_count(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.b();
            if (value == null) {
                row.getTable().a(columnInfo.commentCountColumn, row.getIndex(), true);
            } else {
                row.getTable().a(columnInfo.commentCountColumn, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.a().checkIfValid();
        if (value == null) {
            proxyState.b().setNull(columnInfo.commentCountColumn);
        } else {
            proxyState.b().setString(columnInfo.commentCountColumn, value);
        }
    }

    /**
     * An empty string and null are different stored states, and this getter can return either.
     */
    @SuppressWarnings("cast")
    public String realmGet$digg_count() {
        proxyState.a().checkIfValid();
        return (java.lang.String) proxyState.b().getString(columnInfo.diggCountColumn);
    }

    /**
     * On the stream path, JsonReader.nextString accepts the number token in digg_count 7 and
     * yields "7". A JSON true in that position makes the reader throw IllegalStateException.
     */
    @SuppressWarnings("cast")
    public void realmSet$digg_count(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.b();
            if (value == null) {
                row.getTable().a(columnInfo.diggCountColumn, row.getIndex(), true);
            } else {
                row.getTable().a(columnInfo.diggCountColumn, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.a().checkIfValid();
        if (value == null) {
            proxyState.b().setNull(columnInfo.diggCountColumn);
        } else {
            proxyState.b().setString(columnInfo.diggCountColumn, value);
        }
    }

    /**
     * Narrowing read, as with rec_type. type is one of the eleven boolean and integer fields for
     * which the JSON importers refuse a null.
     */
    @SuppressWarnings("cast")
    public int realmGet$type() {
        proxyState.a().checkIfValid();
        return (int) proxyState.b().getLong(columnInfo.typeColumn);
    }

    /**
     * Only the column index separates this from the other int setters. The f() branch writes
     * through the Table with the trailing true; the other branch validates and calls Row.setLong.
     */
    @SuppressWarnings("cast")
    public void realmSet$type(int value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.b();
            row.getTable().a(columnInfo.typeColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.a().checkIfValid();
        proxyState.b().setLong(columnInfo.typeColumn, value);
    }

    /**
     * Returns a primitive, so unlike the string getters it cannot report a missing value. The JSON
     * importers throw before a null could ever be requested.
     */
    @SuppressWarnings("cast")
    public int realmGet$show_type() {
        proxyState.a().checkIfValid();
        return (int) proxyState.b().getLong(columnInfo.showTypeColumn);
    }

    /**
     * createOrUpdateUsingJsonObject calls this only when the JSON has show_type and the value is
     * not null. When the key is absent, a reused row keeps its old show_type.
     */
    @SuppressWarnings("cast")
    public void realmSet$show_type(int value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.b();
            row.getTable().a(columnInfo.showTypeColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.a().checkIfValid();
        proxyState.b().setLong(columnInfo.showTypeColumn, value);
    }

    /**
     * The column is named keyTag, and that is also the exact JSON key the importers look for. A
     * field spelled key_tag would be skipped by the stream importer and ignored by the JSONObject
     * importer.
     */
    @SuppressWarnings("cast")
    public String realmGet$keyTag() {
        proxyState.a().checkIfValid();
        return (java.lang.String) proxyState.b().getString(columnInfo.keyTagColumn);
    }

    /**
     * Standard nullable string write against keyTagColumn.
     */
    @SuppressWarnings("cast")
    public void realmSet$keyTag(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.b();
            if (value == null) {
                row.getTable().a(columnInfo.keyTagColumn, row.getIndex(), true);
            } else {
                row.getTable().a(columnInfo.keyTagColumn, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.a().checkIfValid();
        if (value == null) {
            proxyState.b().setNull(columnInfo.keyTagColumn);
        } else {
            proxyState.b().setString(columnInfo.keyTagColumn, value);
        }
    }

    /**
     * An int read from a long cell by cast; the wrap-around shown for rec_type applies here too.
     */
    @SuppressWarnings("cast")
    public int realmGet$tagType() {
        proxyState.a().checkIfValid();
        return (int) proxyState.b().getLong(columnInfo.tagTypeColumn);
    }

    /**
     * As with every int setter, the value is widened to long. Both branches store exactly the int
     * that was passed in.
     */
    @SuppressWarnings("cast")
    public void realmSet$tagType(int value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.b();
            row.getTable().a(columnInfo.tagTypeColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.a().checkIfValid();
        proxyState.b().setLong(columnInfo.tagTypeColumn, value);
    }

    /**
     * Narrowed from long like the other int getters. No range is enforced, so negative values
     * round-trip unchanged.
     */
    @SuppressWarnings("cast")
    public int realmGet$importance() {
        proxyState.a().checkIfValid();
        return (int) proxyState.b().getLong(columnInfo.importanceColumn);
    }

    /**
     * A JSON importance of 5 arrives here as 5 on either import path. A JSON null throws before
     * this is reached.
     */
    @SuppressWarnings("cast")
    public void realmSet$importance(int value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.b();
            row.getTable().a(columnInfo.importanceColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.a().checkIfValid();
        proxyState.b().setLong(columnInfo.importanceColumn, value);
    }

    /**
     * No parsing happens here; the text comes back exactly as stored.
     */
    @SuppressWarnings("cast")
    public String realmGet$log_pb() {
        proxyState.a().checkIfValid();
        return (java.lang.String) proxyState.b().getString(columnInfo.logPbColumn);
    }

    /**
     * If the JSON holds log_pb as a nested object, org.json's getString returns that object's JSON
     * text, so the structure is flattened into one string. JsonReader.nextString throws
     * IllegalStateException on the same input, because the next token is BEGIN_OBJECT.
     */
    @SuppressWarnings("cast")
    public void realmSet$log_pb(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.b();
            if (value == null) {
                row.getTable().a(columnInfo.logPbColumn, row.getIndex(), true);
            } else {
                row.getTable().a(columnInfo.logPbColumn, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.a().checkIfValid();
        if (value == null) {
            proxyState.b().setNull(columnInfo.logPbColumn);
        } else {
            proxyState.b().setString(columnInfo.logPbColumn, value);
        }
    }

    /**
     * The column name dislikeStr is camelCase, and the JSON key must match it exactly.
     */
    @SuppressWarnings("cast")
    public String realmGet$dislikeStr() {
        proxyState.a().checkIfValid();
        return (java.lang.String) proxyState.b().getString(columnInfo.dislikeStrColumn);
    }

    /**
     * On the JSONObject path a JSON array under dislikeStr is stored as its JSON text, so [1,2]
     * becomes "[1,2]". The stream path cannot read that input with nextString and throws
     * IllegalStateException.
     */
    @SuppressWarnings("cast")
    public void realmSet$dislikeStr(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.b();
            if (value == null) {
                row.getTable().a(columnInfo.dislikeStrColumn, row.getIndex(), true);
            } else {
                row.getTable().a(columnInfo.dislikeStrColumn, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.a().checkIfValid();
        if (value == null) {
            proxyState.b().setNull(columnInfo.dislikeStrColumn);
        } else {
            proxyState.b().setString(columnInfo.dislikeStrColumn, value);
        }
    }

    /**
     * A null link returns null without touching the PgcMedia table. Otherwise the linked row index
     * from getLink is passed to the realm's get together with false and an empty field list, the
     * same pair of arguments used at the construction sites in this class.
     */
    @SuppressWarnings("cast")
    public PgcMedia realmGet$pgc_media() {
        proxyState.a().checkIfValid();
        if (proxyState.b().isNullLink(columnInfo.pgcMediaColumn)) {
            return null;
        }
        return proxyState.a().get(PgcMedia.class, proxyState.b().getLink(columnInfo.pgcMediaColumn), false, Collections.<String>emptyList());
    }

    /**
     * Writes the link in two ways. The f() branch may copy an unmanaged value in first and writes
     * through the Table. The direct branch expects a managed value and writes through the Row.
     */
    @SuppressWarnings("cast")
    public void realmSet$pgc_media(PgcMedia value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            // The field name is looked up in proxyState.d(); if it is present, the link is left as
            // it is. createOrUpdateUsingJsonObject adds this same string to excludeFields whenever
            // its JSON has a pgc_media key.
            if (proxyState.d().contains("pgc_media")) {
                return;
            }
            // The link stores a row index, which only a managed object has. An unmanaged PgcMedia
            // is therefore copied in with copyToRealm first, while an already managed one is used
            // as is.
            if (value != null && !(RealmObject.isManaged(value))) {
                final Realm realm = (Realm) proxyState.a();
                value = realm.copyToRealm(value);
            }

            final io.realm.internal.Row row = proxyState.b();
            // Null removes the link instead of storing an index.
            if (value == null) {
                row.nullifyLink(columnInfo.pgcMediaColumn);
                return;
            }
            proxyState.a(value);
            // The index written is the linked object's own row index, read through its proxy
            // state. The cast needs value to be a proxy, which the copy above ensures in this
            // branch.
            row.getTable().b(columnInfo.pgcMediaColumn, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().b().getIndex(), true);
            return;
        }

        // No copy happens on this branch, so value must already be a managed proxy; otherwise the
        // cast to RealmObjectProxy throws ClassCastException.
        proxyState.a().checkIfValid();
        if (value == null) {
            proxyState.b().nullifyLink(columnInfo.pgcMediaColumn);
            return;
        }
        proxyState.a(value);
        proxyState.b().setLink(columnInfo.pgcMediaColumn, ((RealmObjectProxy) value).realmGet$proxyState().b().getIndex());
    }

    /**
     * Non-nullable boolean. Its schema entry has true in the last flag position, and both JSON
     * importers refuse a null for it.
     */
    @SuppressWarnings("cast")
    public boolean realmGet$isClickFromIt() {
        proxyState.a().checkIfValid();
        return (boolean) proxyState.b().getBoolean(columnInfo.isClickFromItColumn);
    }

    /**
     * The f()-branch write passes the boolean to the Table overload with the trailing true,
     * exactly as realmSet$isRead does; only the column index differs.
     */
    @SuppressWarnings("cast")
    public void realmSet$isClickFromIt(boolean value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.b();
            row.getTable().a(columnInfo.isClickFromItColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.a().checkIfValid();
        proxyState.b().setBoolean(columnInfo.isClickFromItColumn, value);
    }

    /**
     * A column of its own, separate from url and offline_url; each is read through its own index.
     */
    @SuppressWarnings("cast")
    public String realmGet$article_url() {
        proxyState.a().checkIfValid();
        return (java.lang.String) proxyState.b().getString(columnInfo.articleUrlColumn);
    }

    /**
     * Every import path uses the JSON key article_url. A camelCase articleUrl key would be skipped
     * by the stream importer and never read by the JSONObject importer.
     */
    @SuppressWarnings("cast")
    public void realmSet$article_url(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.b();
            if (value == null) {
                row.getTable().a(columnInfo.articleUrlColumn, row.getIndex(), true);
            } else {
                row.getTable().a(columnInfo.articleUrlColumn, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.a().checkIfValid();
        if (value == null) {
            proxyState.b().setNull(columnInfo.articleUrlColumn);
        } else {
            proxyState.b().setString(columnInfo.articleUrlColumn, value);
        }
    }

    /**
     * Returned as text. A numeric JSON video_id is stored as its decimal text on both import
     * paths, so 7001 becomes "7001".
     */
    @SuppressWarnings("cast")
    public String realmGet$video_id() {
        proxyState.a().checkIfValid();
        return (java.lang.String) proxyState.b().getString(columnInfo.videoIdColumn);
    }

    /**
     * This setter enforces no rule linking video_id to play_count or duration; each column is
     * written independently.
     */
    @SuppressWarnings("cast")
    public void realmSet$video_id(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.b();
            if (value == null) {
                row.getTable().a(columnInfo.videoIdColumn, row.getIndex(), true);
            } else {
                row.getTable().a(columnInfo.videoIdColumn, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.a().checkIfValid();
        if (value == null) {
            proxyState.b().setNull(columnInfo.videoIdColumn);
        } else {
            proxyState.b().setString(columnInfo.videoIdColumn, value);
        }
    }

    /**
     * Stored as text, so summing counts needs Long.parseLong or similar by the caller, after
     * checking for null.
     */
    @SuppressWarnings("cast")
    public String realmGet$play_count() {
        proxyState.a().checkIfValid();
        return (java.lang.String) proxyState.b().getString(columnInfo.playCountColumn);
    }

    /**
     * A JSON 1.5 for play_count is stored as "1.5" by getString on the JSONObject path. On the
     * stream path, nextString yields the number's text as it appears in the input.
     */
    @SuppressWarnings("cast")
    public void realmSet$play_count(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.b();
            if (value == null) {
                row.getTable().a(columnInfo.playCountColumn, row.getIndex(), true);
            } else {
                row.getTable().a(columnInfo.playCountColumn, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.a().checkIfValid();
        if (value == null) {
            proxyState.b().setNull(columnInfo.playCountColumn);
        } else {
            proxyState.b().setString(columnInfo.playCountColumn, value);
        }
    }

    /**
     * Text column; this getter attaches no unit or format to the value.
     */
    @SuppressWarnings("cast")
    public String realmGet$duration() {
        proxyState.a().checkIfValid();
        return (java.lang.String) proxyState.b().getString(columnInfo.durationColumn);
    }

    /**
     * The stream path's nextString rejects a JSON boolean or object for duration with
     * IllegalStateException, while the JSONObject path's getString turns any value into text.
     */
    @SuppressWarnings("cast")
    public void realmSet$duration(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.b();
            if (value == null) {
                row.getTable().a(columnInfo.durationColumn, row.getIndex(), true);
            } else {
                row.getTable().a(columnInfo.durationColumn, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.a().checkIfValid();
        if (value == null) {
            proxyState.b().setNull(columnInfo.durationColumn);
        } else {
            proxyState.b().setString(columnInfo.durationColumn, value);
        }
    }

    /**
     * A string column: it returns stored text, never a Java boolean. A JSON true imported through
     * createOrUpdateUsingJsonObject reads back as "true".
     */
    @SuppressWarnings("cast")
    public String realmGet$has_digg() {
        proxyState.a().checkIfValid();
        return (java.lang.String) proxyState.b().getString(columnInfo.hasDiggColumn);
    }

    /**
     * The stream importer calls nextString for this key, which throws IllegalStateException on a
     * JSON true or false; only string or number tokens are accepted there.
     */
    @SuppressWarnings("cast")
    public void realmSet$has_digg(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.b();
            if (value == null) {
                row.getTable().a(columnInfo.hasDiggColumn, row.getIndex(), true);
            } else {
                row.getTable().a(columnInfo.hasDiggColumn, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.a().checkIfValid();
        if (value == null) {
            proxyState.b().setNull(columnInfo.hasDiggColumn);
        } else {
            proxyState.b().setString(columnInfo.hasDiggColumn, value);
        }
    }

    /**
     * Plain text, not a link. The MTTThumbImg lists are stored in their own columns.
     */
    @SuppressWarnings("cast")
    public String realmGet$article_cover_url() {
        proxyState.a().checkIfValid();
        return (java.lang.String) proxyState.b().getString(columnInfo.articleCoverUrlColumn);
    }

    /**
     * In the f() branch with proxyState.c() false, a new value is dropped without any error.
     */
    @SuppressWarnings("cast")
    public void realmSet$article_cover_url(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.b();
            if (value == null) {
                row.getTable().a(columnInfo.articleCoverUrlColumn, row.getIndex(), true);
            } else {
                row.getTable().a(columnInfo.articleCoverUrlColumn, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.a().checkIfValid();
        if (value == null) {
            proxyState.b().setNull(columnInfo.articleCoverUrlColumn);
        } else {
            proxyState.b().setString(columnInfo.articleCoverUrlColumn, value);
        }
    }

    /**
     * The only long field. It is read with getLong and no narrowing, so the full 64-bit range
     * round-trips; for example, 9007199254740993 comes back exactly.
     */
    @SuppressWarnings("cast")
    public long realmGet$room_id() {
        proxyState.a().checkIfValid();
        return (long) proxyState.b().getLong(columnInfo.roomIdColumn);
    }

    /**
     * The long goes straight to the Table or Row call, with no widening or narrowing on either
     * branch.
     */
    @SuppressWarnings("cast")
    public void realmSet$room_id(long value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.b();
            row.getTable().a(columnInfo.roomIdColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.a().checkIfValid();
        proxyState.b().setLong(columnInfo.roomIdColumn, value);
    }

    /**
     * Narrowed int read. A JSON null for live_status is rejected before any setter runs.
     */
    @SuppressWarnings("cast")
    public int realmGet$live_status() {
        proxyState.a().checkIfValid();
        return (int) proxyState.b().getLong(columnInfo.liveStatusColumn);
    }

    /**
     * Standard int write against liveStatusColumn. Both branches accept any int, including
     * negatives.
     */
    @SuppressWarnings("cast")
    public void realmSet$live_status(int value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.b();
            row.getTable().a(columnInfo.liveStatusColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.a().checkIfValid();
        proxyState.b().setLong(columnInfo.liveStatusColumn, value);
    }

    /**
     * Returns the stored text or null.
     */
    @SuppressWarnings("cast")
    public String realmGet$subscript() {
        proxyState.a().checkIfValid();
        return (java.lang.String) proxyState.b().getString(columnInfo.subscriptColumn);
    }

    /**
     * createOrUpdateUsingJsonObject calls this only when the key is present. On a null source
     * value, insert skips the column and insertOrUpdate writes null.
     */
    @SuppressWarnings("cast")
    public void realmSet$subscript(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.b();
            if (value == null) {
                row.getTable().a(columnInfo.subscriptColumn, row.getIndex(), true);
            } else {
                row.getTable().a(columnInfo.subscriptColumn, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.a().checkIfValid();
        if (value == null) {
            proxyState.b().setNull(columnInfo.subscriptColumn);
        } else {
            proxyState.b().setString(columnInfo.subscriptColumn, value);
        }
    }

    /**
     * The last of the int columns, read with the same narrowing cast.
     */
    @SuppressWarnings("cast")
    public int realmGet$flag() {
        proxyState.a().checkIfValid();
        return (int) proxyState.b().getLong(columnInfo.flagColumn);
    }

    /**
     * A JSON flag of 1 arrives here as 1 on either path. A JSON null throws
     * IllegalArgumentException before this setter is called.
     */
    @SuppressWarnings("cast")
    public void realmSet$flag(int value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.b();
            row.getTable().a(columnInfo.flagColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.a().checkIfValid();
        proxyState.b().setLong(columnInfo.flagColumn, value);
    }

    /**
     * On first use, builds the RealmList wrapper over the row's OsList and reuses it afterwards.
     * The wrapper is tied to the realm that proxyState held when it was created.
     */
    @SuppressWarnings("cast")
    public RealmList<MTTThumbImg> realmGet$thumb_image_list() {
        proxyState.a().checkIfValid();
        // use the cached value if available
        if (thumb_image_listRealmList != null) {
            return thumb_image_listRealmList;
        } else {
            OsList osList = proxyState.b().getModelList(columnInfo.thumbImageListColumn);
            thumb_image_listRealmList = new RealmList<MTTThumbImg>(MTTThumbImg.class, osList, proxyState.a());
            return thumb_image_listRealmList;
        }
    }

    /**
     * Replaces the stored thumb_image_list links with the elements of value. The f() branch first
     * swaps unmanaged elements for managed copies; both branches then share the validated write
     * below.
     */
    @SuppressWarnings("cast")
    public void realmSet$thumb_image_list(RealmList<MTTThumbImg> value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            // As with pgc_media, the field name is looked up in proxyState.d(). When it is
            // present, the whole assignment is skipped on the f() branch.
            if (proxyState.d().contains("thumb_image_list")) {
                return;
            }
            // !value.b() decides whether the list is rebuilt. When it is, null and managed items
            // are kept and each unmanaged MTTThumbImg is replaced by its copyToRealm result, in
            // the same order: [managedA, newB, null] becomes [managedA, copyOf(newB), null].
            if (value != null && !value.b()) {
                final Realm realm = (Realm) proxyState.a();
                final RealmList<MTTThumbImg> original = value;
                value = new RealmList<MTTThumbImg>();
                for (MTTThumbImg item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Unlike the scalar setters, the f() branch does not return. After any rebuild, both
        // branches fall through to this same validated write.
        proxyState.a().checkIfValid();
        OsList osList = proxyState.b().getModelList(columnInfo.thumbImageListColumn);
        // Example: with 3 stored links and a 3-item value, each of the 3 positions is rewritten.
        // With 3 stored and 5 given, or with a null value, the branch below runs instead.
        if (value != null && value.size() == osList.c()) {
            // Same length: replace each element in place.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                MTTThumbImg linkedObject = value.get(i);
                proxyState.a(linkedObject);
                // The element's row index comes from its proxy state, so every element reaching
                // here must be a managed proxy. Unmanaged items are converted only on the f()
                // branch above.
                osList.b(i, ((RealmObjectProxy)linkedObject).realmGet$proxyState().b().getIndex());
            }
        } else {
            osList.b();
            // Null returns only after osList.b() has run, so a null value goes through the same
            // first step as a length mismatch and then appends nothing.
            if (value == null) {
                return;
            }
            // Otherwise clear the list and append every element.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                MTTThumbImg linkedObject =  value.get(i);
                proxyState.a(linkedObject);
                osList.b(((RealmObjectProxy)linkedObject).realmGet$proxyState().b().getIndex());
            }
        }
    }

    /**
     * Cached separately from thumb_image_list. The two wrappers refer to different columns even
     * though both hold MTTThumbImg elements.
     */
    @SuppressWarnings("cast")
    public RealmList<MTTThumbImg> realmGet$origin_image_list() {
        proxyState.a().checkIfValid();
        // use the cached value if available
        if (origin_image_listRealmList != null) {
            return origin_image_listRealmList;
        } else {
            OsList osList = proxyState.b().getModelList(columnInfo.originImageListColumn);
            origin_image_listRealmList = new RealmList<MTTThumbImg>(MTTThumbImg.class, osList, proxyState.a());
            return origin_image_listRealmList;
        }
    }

    /**
     * Same algorithm as realmSet$thumb_image_list, applied to originImageListColumn. Example:
     * stored [x, y] and value [y, x] have the same size, so position 0 is rewritten to y and
     * position 1 to x, without the osList.b() call.
     */
    @SuppressWarnings("cast")
    public void realmSet$origin_image_list(RealmList<MTTThumbImg> value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            if (proxyState.d().contains("origin_image_list")) {
                return;
            }
            // Unmanaged elements are swapped for copyToRealm results in place order; null and
            // managed items stay as they are.
            if (value != null && !value.b()) {
                final Realm realm = (Realm) proxyState.a();
                final RealmList<MTTThumbImg> original = value;
                value = new RealmList<MTTThumbImg>();
                for (MTTThumbImg item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Both branches arrive here; validation comes before the OsList is fetched.
        proxyState.a().checkIfValid();
        OsList osList = proxyState.b().getModelList(columnInfo.originImageListColumn);
        // A size match selects indexed writes; any mismatch or a null value selects osList.b()
        // followed by appends.
        if (value != null && value.size() == osList.c()) {
            // Same length: replace each element in place.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                MTTThumbImg linkedObject = value.get(i);
                proxyState.a(linkedObject);
                osList.b(i, ((RealmObjectProxy)linkedObject).realmGet$proxyState().b().getIndex());
            }
        } else {
            osList.b();
            // Null leaves after osList.b(), so nothing is appended.
            if (value == null) {
                return;
            }
            // Otherwise clear the list and append every element.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                MTTThumbImg linkedObject =  value.get(i);
                proxyState.a(linkedObject);
                osList.b(((RealmObjectProxy)linkedObject).realmGet$proxyState().b().getIndex());
            }
        }
    }

    /**
     * The column name contentRichSpanStr is spelled the same way in the schema and in the JSON
     * key.
     */
    @SuppressWarnings("cast")
    public String realmGet$contentRichSpanStr() {
        proxyState.a().checkIfValid();
        return (java.lang.String) proxyState.b().getString(columnInfo.contentRichSpanStrColumn);
    }

    /**
     * On the JSONObject path, a nested object or array under this key is stored as its JSON text.
     * The stream path throws IllegalStateException for the same input.
     */
    @SuppressWarnings("cast")
    public void realmSet$contentRichSpanStr(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.b();
            if (value == null) {
                row.getTable().a(columnInfo.contentRichSpanStrColumn, row.getIndex(), true);
            } else {
                row.getTable().a(columnInfo.contentRichSpanStrColumn, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.a().checkIfValid();
        if (value == null) {
            proxyState.b().setNull(columnInfo.contentRichSpanStrColumn);
        } else {
            proxyState.b().setString(columnInfo.contentRichSpanStrColumn, value);
        }
    }

    /**
     * Declares the Article schema this proxy expects, in the same order as the fields of
     * ArticleColumnInfo. The 40 passed to the builder equals the number of builder.a calls below.
     * Each entry's type must match the call that reads it: STRING with getString, INTEGER with
     * getLong, BOOLEAN with getBoolean, OBJECT with getLink and LIST with getModelList.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Article", 40, 0);
        // group_id is the only entry with true in the two flag positions after the type; every
        // other scalar entry passes false there.
        builder.a("group_id", RealmFieldType.STRING, true, true, false);
        builder.a("id", RealmFieldType.STRING, false, false, false);
        builder.a("item_id", RealmFieldType.STRING, false, false, false);
        builder.a("publish_time", RealmFieldType.STRING, false, false, false);
        builder.a("format_time", RealmFieldType.STRING, false, false, false);
        builder.a("source", RealmFieldType.STRING, false, false, false);
        builder.a("title", RealmFieldType.STRING, false, false, false);
        builder.a("abstraction", RealmFieldType.STRING, false, false, false);
        builder.a("url", RealmFieldType.STRING, false, false, false);
        builder.a("offline_url", RealmFieldType.STRING, false, false, false);
        // The last flag is true for exactly the boolean and integer entries (isRead, rec_type,
        // relation, type, show_type, tagType, importance, isClickFromIt, room_id, live_status,
        // flag). These are the same eleven fields whose JSON null raises IllegalArgumentException
        // in both importers.
        builder.a("isRead", RealmFieldType.BOOLEAN, false, false, true);
        builder.a("index", RealmFieldType.STRING, false, false, false);
        builder.a("rec_type", RealmFieldType.INTEGER, false, false, true);
        builder.a("relation", RealmFieldType.INTEGER, false, false, true);
        builder.a("uid", RealmFieldType.STRING, false, false, false);
        builder.a("media_avatar_url", RealmFieldType.STRING, false, false, false);
        builder.a("comment_count", RealmFieldType.STRING, false, false, false);
        builder.a("digg_count", RealmFieldType.STRING, false, false, false);
        builder.a("type", RealmFieldType.INTEGER, false, false, true);
        builder.a("show_type", RealmFieldType.INTEGER, false, false, true);
        builder.a("keyTag", RealmFieldType.STRING, false, false, false);
        builder.a("tagType", RealmFieldType.INTEGER, false, false, true);
        builder.a("importance", RealmFieldType.INTEGER, false, false, true);
        builder.a("log_pb", RealmFieldType.STRING, false, false, false);
        builder.a("dislikeStr", RealmFieldType.STRING, false, false, false);
        // Link and list entries use a different overload that names the target class instead of
        // passing the three flags: PgcMedia here, and MTTThumbImg for both lists.
        builder.a("pgc_media", RealmFieldType.OBJECT, "PgcMedia");
        builder.a("isClickFromIt", RealmFieldType.BOOLEAN, false, false, true);
        builder.a("article_url", RealmFieldType.STRING, false, false, false);
        builder.a("video_id", RealmFieldType.STRING, false, false, false);
        builder.a("play_count", RealmFieldType.STRING, false, false, false);
        builder.a("duration", RealmFieldType.STRING, false, false, false);
        builder.a("has_digg", RealmFieldType.STRING, false, false, false);
        builder.a("article_cover_url", RealmFieldType.STRING, false, false, false);
        builder.a("room_id", RealmFieldType.INTEGER, false, false, true);
        builder.a("live_status", RealmFieldType.INTEGER, false, false, true);
        builder.a("subscript", RealmFieldType.STRING, false, false, false);
        builder.a("flag", RealmFieldType.INTEGER, false, false, true);
        // Both list columns name MTTThumbImg as their element class, matching the
        // RealmList<MTTThumbImg> type used by their getters and setters.
        builder.a("thumb_image_list", RealmFieldType.LIST, "MTTThumbImg");
        builder.a("origin_image_list", RealmFieldType.LIST, "MTTThumbImg");
        builder.a("contentRichSpanStr", RealmFieldType.STRING, false, false, false);
        return builder.a();
    }

    /**
     * Returns the shared instance built during class initialisation; it is not rebuilt per call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Each call builds a new ArticleColumnInfo that resolves all 40 indices against schemaInfo.
     */
    public static ArticleColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ArticleColumnInfo(schemaInfo);
    }

    /**
     * Writes a JSONObject into the Article table. With update true, the row whose group_id equals
     * the JSON value is reused; otherwise a new object is made through createObjectInternal. Each
     * known key present in the JSON is then applied through the setters, so absent keys leave the
     * row as it was. Example: {"group_id":"g1","title":null,"rec_type":3} on an existing g1 row
     * nulls title, sets rec_type to 3 and leaves every other column alone.
     */
    public static Article createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Collects the names of links and lists that the JSON contains. A capacity of 3 fits
        // exactly pgc_media, thumb_image_list and origin_image_list.
        final List<String> excludeFields = new ArrayList<String>(3);
        com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(Article.class);
            // The primary-key column index comes from the realm schema's column info for Article,
            // cast to this proxy's ArticleColumnInfo.
            long pkColumnIndex = ((com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxy.ArticleColumnInfo)realm.getSchema().c(Article.class)).groupIdColumn;
            long rowIndex = -1L;
            // A JSON null group_id uses table.h to search for a null key instead of the string
            // search. Either way, the result is compared with -1 below to decide whether a row
            // matched.
            if (json.isNull("group_id")) {
                rowIndex = table.h(pkColumnIndex);
            } else {
                rowIndex = table.a(pkColumnIndex, json.getString("group_id"));
            }
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                // The object context is loaded with the matched row before the proxy is
                // constructed, because realm$injectObjectContext reads it during construction. f()
                // sits in finally so it runs even if construction throws.
                try {
                    objectContext.a(realm, table.e(rowIndex), realm.getSchema().c(Article.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxy();
                } finally {
                    objectContext.f();
                }
            }
        }
        // Reached when update is false or no row matched. The key must be present in the JSON,
        // although null is allowed; otherwise IllegalArgumentException is thrown.
        if (obj == null) {
            // These strings go to createObjectInternal together with the new object. They are the
            // same names the pgc_media and list setters look for in proxyState.d().
            if (json.has("pgc_media")) {
                excludeFields.add("pgc_media");
            }
            if (json.has("thumb_image_list")) {
                excludeFields.add("thumb_image_list");
            }
            if (json.has("origin_image_list")) {
                excludeFields.add("origin_image_list");
            }
            if (json.has("group_id")) {
                if (json.isNull("group_id")) {
                    obj = (io.realm.com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxy) realm.createObjectInternal(Article.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxy) realm.createObjectInternal(Article.class, json.getString("group_id"), true, excludeFields);
                }
            } else {
                // Thrown before any column is written, so a JSON object without group_id leaves
                // the realm unchanged.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'group_id'.");
            }
        }
        // From here on, the reused proxy and the newly created one are written in exactly the same
        // way, through the interface setters.
        final com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface objProxy = (com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface) obj;
        // Every nullable string key follows this pattern: absent means no call, JSON null calls
        // the setter with null, and anything else goes through getString, which also turns numbers
        // and booleans into text (id 5 is stored as "5").
        if (json.has("id")) {
            if (json.isNull("id")) {
                objProxy.realmSet$id(null);
            } else {
                objProxy.realmSet$id((String) json.getString("id"));
            }
        }
        if (json.has("item_id")) {
            if (json.isNull("item_id")) {
                objProxy.realmSet$item_id(null);
            } else {
                objProxy.realmSet$item_id((String) json.getString("item_id"));
            }
        }
        if (json.has("publish_time")) {
            if (json.isNull("publish_time")) {
                objProxy.realmSet$publish_time(null);
            } else {
                objProxy.realmSet$publish_time((String) json.getString("publish_time"));
            }
        }
        if (json.has("format_time")) {
            if (json.isNull("format_time")) {
                objProxy.realmSet$format_time(null);
            } else {
                objProxy.realmSet$format_time((String) json.getString("format_time"));
            }
        }
        if (json.has("source")) {
            if (json.isNull("source")) {
                objProxy.realmSet$source(null);
            } else {
                objProxy.realmSet$source((String) json.getString("source"));
            }
        }
        if (json.has("title")) {
            if (json.isNull("title")) {
                objProxy.realmSet$title(null);
            } else {
                objProxy.realmSet$title((String) json.getString("title"));
            }
        }
        if (json.has("abstraction")) {
            if (json.isNull("abstraction")) {
                objProxy.realmSet$abstraction(null);
            } else {
                objProxy.realmSet$abstraction((String) json.getString("abstraction"));
            }
        }
        if (json.has("url")) {
            if (json.isNull("url")) {
                objProxy.realmSet$url(null);
            } else {
                objProxy.realmSet$url((String) json.getString("url"));
            }
        }
        if (json.has("offline_url")) {
            if (json.isNull("offline_url")) {
                objProxy.realmSet$offline_url(null);
            } else {
                objProxy.realmSet$offline_url((String) json.getString("offline_url"));
            }
        }
        // Primitive columns reject JSON null with IllegalArgumentException. By this point, the
        // keys processed above (id through offline_url) have already been written to obj, and
        // nothing here undoes them.
        if (json.has("isRead")) {
            if (json.isNull("isRead")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isRead' to null.");
            } else {
                objProxy.realmSet$isRead((boolean) json.getBoolean("isRead"));
            }
        }
        if (json.has("index")) {
            if (json.isNull("index")) {
                objProxy.realmSet$index(null);
            } else {
                objProxy.realmSet$index((String) json.getString("index"));
            }
        }
        if (json.has("rec_type")) {
            if (json.isNull("rec_type")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'rec_type' to null.");
            } else {
                // org.json's getInt truncates a fractional value, so rec_type 2.9 stores 2. A
                // quoted "4" is accepted and parsed as 4.
                objProxy.realmSet$rec_type((int) json.getInt("rec_type"));
            }
        }
        if (json.has("relation")) {
            if (json.isNull("relation")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'relation' to null.");
            } else {
                objProxy.realmSet$relation((int) json.getInt("relation"));
            }
        }
        if (json.has("uid")) {
            if (json.isNull("uid")) {
                objProxy.realmSet$uid(null);
            } else {
                objProxy.realmSet$uid((String) json.getString("uid"));
            }
        }
        if (json.has("media_avatar_url")) {
            if (json.isNull("media_avatar_url")) {
                objProxy.realmSet$media_avatar_url(null);
            } else {
                objProxy.realmSet$media_avatar_url((String) json.getString("media_avatar_url"));
            }
        }
        if (json.has("comment_count")) {
            if (json.isNull("comment_count")) {
                objProxy.realmSet$comment_count(null);
            } else {
                objProxy.realmSet$comment_count((String) json.getString("comment_count"));
            }
        }
        if (json.has("digg_count")) {
            if (json.isNull("digg_count")) {
                objProxy.realmSet$digg_count(null);
            } else {
                objProxy.realmSet$digg_count((String) json.getString("digg_count"));
            }
        }
        if (json.has("type")) {
            if (json.isNull("type")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'type' to null.");
            } else {
                objProxy.realmSet$type((int) json.getInt("type"));
            }
        }
        if (json.has("show_type")) {
            if (json.isNull("show_type")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'show_type' to null.");
            } else {
                objProxy.realmSet$show_type((int) json.getInt("show_type"));
            }
        }
        if (json.has("keyTag")) {
            if (json.isNull("keyTag")) {
                objProxy.realmSet$keyTag(null);
            } else {
                objProxy.realmSet$keyTag((String) json.getString("keyTag"));
            }
        }
        if (json.has("tagType")) {
            if (json.isNull("tagType")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'tagType' to null.");
            } else {
                objProxy.realmSet$tagType((int) json.getInt("tagType"));
            }
        }
        if (json.has("importance")) {
            if (json.isNull("importance")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'importance' to null.");
            } else {
                objProxy.realmSet$importance((int) json.getInt("importance"));
            }
        }
        if (json.has("log_pb")) {
            if (json.isNull("log_pb")) {
                objProxy.realmSet$log_pb(null);
            } else {
                objProxy.realmSet$log_pb((String) json.getString("log_pb"));
            }
        }
        if (json.has("dislikeStr")) {
            if (json.isNull("dislikeStr")) {
                objProxy.realmSet$dislikeStr(null);
            } else {
                objProxy.realmSet$dislikeStr((String) json.getString("dislikeStr"));
            }
        }
        // A nested pgc_media object is imported recursively with the same update flag and then
        // linked; a JSON null clears the link.
        if (json.has("pgc_media")) {
            if (json.isNull("pgc_media")) {
                objProxy.realmSet$pgc_media(null);
            } else {
                // getJSONObject throws JSONException if pgc_media holds anything other than an
                // object, such as a string or an array.
                PgcMedia pgcMediaObj = com_ss_android_caijing_breadapi_response_pgc_PgcMediaRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("pgc_media"), update);
                objProxy.realmSet$pgc_media(pgcMediaObj);
            }
        }
        if (json.has("isClickFromIt")) {
            if (json.isNull("isClickFromIt")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isClickFromIt' to null.");
            } else {
                objProxy.realmSet$isClickFromIt((boolean) json.getBoolean("isClickFromIt"));
            }
        }
        if (json.has("article_url")) {
            if (json.isNull("article_url")) {
                objProxy.realmSet$article_url(null);
            } else {
                objProxy.realmSet$article_url((String) json.getString("article_url"));
            }
        }
        if (json.has("video_id")) {
            if (json.isNull("video_id")) {
                objProxy.realmSet$video_id(null);
            } else {
                objProxy.realmSet$video_id((String) json.getString("video_id"));
            }
        }
        if (json.has("play_count")) {
            if (json.isNull("play_count")) {
                objProxy.realmSet$play_count(null);
            } else {
                objProxy.realmSet$play_count((String) json.getString("play_count"));
            }
        }
        if (json.has("duration")) {
            if (json.isNull("duration")) {
                objProxy.realmSet$duration(null);
            } else {
                objProxy.realmSet$duration((String) json.getString("duration"));
            }
        }
        if (json.has("has_digg")) {
            if (json.isNull("has_digg")) {
                objProxy.realmSet$has_digg(null);
            } else {
                objProxy.realmSet$has_digg((String) json.getString("has_digg"));
            }
        }
        if (json.has("article_cover_url")) {
            if (json.isNull("article_cover_url")) {
                objProxy.realmSet$article_cover_url(null);
            } else {
                objProxy.realmSet$article_cover_url((String) json.getString("article_cover_url"));
            }
        }
        if (json.has("room_id")) {
            if (json.isNull("room_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'room_id' to null.");
            } else {
                // getLong keeps the full long range, so room_id 5000000000 survives intact, unlike
                // the int columns, which go through getInt.
                objProxy.realmSet$room_id((long) json.getLong("room_id"));
            }
        }
        if (json.has("live_status")) {
            if (json.isNull("live_status")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'live_status' to null.");
            } else {
                objProxy.realmSet$live_status((int) json.getInt("live_status"));
            }
        }
        if (json.has("subscript")) {
            if (json.isNull("subscript")) {
                objProxy.realmSet$subscript(null);
            } else {
                objProxy.realmSet$subscript((String) json.getString("subscript"));
            }
        }
        if (json.has("flag")) {
            if (json.isNull("flag")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'flag' to null.");
            } else {
                objProxy.realmSet$flag((int) json.getInt("flag"));
            }
        }
        // A JSON array replaces the whole list: the existing list is cleared, then each element is
        // imported and appended in array order. A JSON null goes through
        // realmSet$thumb_image_list(null) instead.
        if (json.has("thumb_image_list")) {
            if (json.isNull("thumb_image_list")) {
                objProxy.realmSet$thumb_image_list(null);
            } else {
                // Because the list is cleared first, an update with [] empties the list, and an
                // update with two images ends with exactly those two, whatever was stored before.
                objProxy.realmGet$thumb_image_list().clear();
                JSONArray array = json.getJSONArray("thumb_image_list");
                for (int i = 0; i < array.length(); i++) {
                    // Each element is imported with the same update flag. getJSONObject(i) throws
                    // JSONException for a non-object element such as a bare string.
                    MTTThumbImg item = com_ss_android_caijing_breadapi_response_pgc_MTTThumbImgRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$thumb_image_list().add(item);
                }
            }
        }
        // Same clear-then-append import as thumb_image_list, against the origin_image_list column.
        if (json.has("origin_image_list")) {
            if (json.isNull("origin_image_list")) {
                objProxy.realmSet$origin_image_list(null);
            } else {
                objProxy.realmGet$origin_image_list().clear();
                JSONArray array = json.getJSONArray("origin_image_list");
                for (int i = 0; i < array.length(); i++) {
                    MTTThumbImg item = com_ss_android_caijing_breadapi_response_pgc_MTTThumbImgRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$origin_image_list().add(item);
                }
            }
        }
        if (json.has("contentRichSpanStr")) {
            if (json.isNull("contentRichSpanStr")) {
                objProxy.realmSet$contentRichSpanStr(null);
            } else {
                objProxy.realmSet$contentRichSpanStr((String) json.getString("contentRichSpanStr"));
            }
        }
        // Returns the managed proxy, either the reused row's proxy when an update matched or the
        // newly created one.
        return obj;
    }

    /**
     * Parses one JSON object from reader into an unmanaged Article and stores it with copyToRealm
     * at the end, so no update by key happens here. android.util.JsonReader requires Honeycomb,
     * which the annotation records. Unknown names are skipped. For a repeated name, the later
     * value wins.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static Article createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // A plain Article, not a proxy, so the setters below store into its own fields, and even
        // realmSet$group_id works here. The cast requires Article to implement the proxy
        // interface.
        Article obj = new Article();
        final com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface objProxy = (com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface) obj;
        // Set by the group_id branch even for a JSON null key, so {"group_id":null} counts as
        // containing the key.
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("group_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$group_id((String) reader.nextString());
                } else {
                    // skipValue consumes the null token. Without it, the reader would still sit on
                    // the null when nextName is called on the next pass.
                    reader.skipValue();
                    objProxy.realmSet$group_id(null);
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$id(null);
                }
            } else if (name.equals("item_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$item_id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$item_id(null);
                }
            } else if (name.equals("publish_time")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$publish_time((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$publish_time(null);
                }
            } else if (name.equals("format_time")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$format_time((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$format_time(null);
                }
            } else if (name.equals("source")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$source((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$source(null);
                }
            } else if (name.equals("title")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$title((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$title(null);
                }
            } else if (name.equals("abstraction")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$abstraction((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$abstraction(null);
                }
            } else if (name.equals("url")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$url((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$url(null);
                }
            } else if (name.equals("offline_url")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$offline_url((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$offline_url(null);
                }
            } else if (name.equals("isRead")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // The null token is consumed before the throw. Nothing has reached the realm
                    // at this point, because copyToRealm runs only after the loop.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isRead' to null.");
                } else {
                    objProxy.realmSet$isRead((boolean) reader.nextBoolean());
                }
            } else if (name.equals("index")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$index((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$index(null);
                }
            } else if (name.equals("rec_type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'rec_type' to null.");
                } else {
                    // JsonReader.nextInt, unlike org.json's getInt, throws NumberFormatException
                    // for a fractional value such as 2.9 instead of truncating it. A quoted "4" is
                    // still parsed as 4.
                    objProxy.realmSet$rec_type((int) reader.nextInt());
                }
            } else if (name.equals("relation")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'relation' to null.");
                } else {
                    objProxy.realmSet$relation((int) reader.nextInt());
                }
            } else if (name.equals("uid")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$uid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$uid(null);
                }
            } else if (name.equals("media_avatar_url")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$media_avatar_url((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$media_avatar_url(null);
                }
            } else if (name.equals("comment_count")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$comment_count((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$comment_count(null);
                }
            } else if (name.equals("digg_count")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$digg_count((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$digg_count(null);
                }
            } else if (name.equals("type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'type' to null.");
                } else {
                    objProxy.realmSet$type((int) reader.nextInt());
                }
            } else if (name.equals("show_type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'show_type' to null.");
                } else {
                    objProxy.realmSet$show_type((int) reader.nextInt());
                }
            } else if (name.equals("keyTag")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$keyTag((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$keyTag(null);
                }
            } else if (name.equals("tagType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'tagType' to null.");
                } else {
                    objProxy.realmSet$tagType((int) reader.nextInt());
                }
            } else if (name.equals("importance")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'importance' to null.");
                } else {
                    objProxy.realmSet$importance((int) reader.nextInt());
                }
            } else if (name.equals("log_pb")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$log_pb((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$log_pb(null);
                }
            } else if (name.equals("dislikeStr")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$dislikeStr((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$dislikeStr(null);
                }
            } else if (name.equals("pgc_media")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$pgc_media(null);
                } else {
                    // The nested call consumes the entire pgc_media object and leaves the reader
                    // on the next name. Its result is stored on the unmanaged Article and goes to
                    // the realm with the final copyToRealm.
                    PgcMedia pgcMediaObj = com_ss_android_caijing_breadapi_response_pgc_PgcMediaRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$pgc_media(pgcMediaObj);
                }
            } else if (name.equals("isClickFromIt")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isClickFromIt' to null.");
                } else {
                    objProxy.realmSet$isClickFromIt((boolean) reader.nextBoolean());
                }
            } else if (name.equals("article_url")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$article_url((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$article_url(null);
                }
            } else if (name.equals("video_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$video_id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$video_id(null);
                }
            } else if (name.equals("play_count")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$play_count((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$play_count(null);
                }
            } else if (name.equals("duration")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$duration((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$duration(null);
                }
            } else if (name.equals("has_digg")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$has_digg((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$has_digg(null);
                }
            } else if (name.equals("article_cover_url")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$article_cover_url((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$article_cover_url(null);
                }
            } else if (name.equals("room_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'room_id' to null.");
                } else {
                    objProxy.realmSet$room_id((long) reader.nextLong());
                }
            } else if (name.equals("live_status")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'live_status' to null.");
                } else {
                    objProxy.realmSet$live_status((int) reader.nextInt());
                }
            } else if (name.equals("subscript")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$subscript((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$subscript(null);
                }
            } else if (name.equals("flag")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'flag' to null.");
                } else {
                    objProxy.realmSet$flag((int) reader.nextInt());
                }
            } else if (name.equals("thumb_image_list")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$thumb_image_list(null);
                } else {
                    // A fresh unmanaged RealmList is set before the array is read, so a repeated
                    // thumb_image_list key replaces the earlier list instead of extending it.
                    objProxy.realmSet$thumb_image_list(new RealmList<MTTThumbImg>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        MTTThumbImg item = com_ss_android_caijing_breadapi_response_pgc_MTTThumbImgRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$thumb_image_list().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("origin_image_list")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$origin_image_list(null);
                } else {
                    // Same array handling as thumb_image_list: a new list is set, then every
                    // element is read with beginArray/endArray around the loop.
                    objProxy.realmSet$origin_image_list(new RealmList<MTTThumbImg>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        MTTThumbImg item = com_ss_android_caijing_breadapi_response_pgc_MTTThumbImgRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$origin_image_list().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("contentRichSpanStr")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$contentRichSpanStr((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$contentRichSpanStr(null);
                }
            } else {
                // skipValue also consumes a nested object or array whole, so an unexpected field
                // of any shape leaves the reader positioned on the next name.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after endObject, so a missing key is reported after the whole object has
        // been read.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'group_id'.");
        }
        // copyToRealm performs the actual write and returns the managed copy, which is what the
        // caller receives; obj itself stays unmanaged.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a new proxy. The object context is loaded with the realm, the row
     * and Article's column info, the constructor reads that context through
     * realm$injectObjectContext, and f() is then called on the context.
     */
    private static com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Default values are not accepted for the new proxy
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.a(realm, row, realm.getSchema().c(Article.class), false, Collections.<String>emptyList());
        com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxy obj = new com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxy();
        objectContext.f();
        return obj;
    }

    /**
     * Entry point for storing an Article. A proxy already in this realm's file is returned as is,
     * and one from another thread is rejected. Otherwise the identity cache is checked, and with
     * update true the row with the same group_id is looked up: if found, update overwrites it; if
     * not, copy creates a new row. Example: update true and "g7" not stored, so canUpdate becomes
     * false and copy still receives update true for nested links.
     */
    public static Article copyOrUpdate(Realm realm, ArticleColumnInfo columnInfo, Article object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            final BaseRealm otherRealm = proxy.realmGet$proxyState().a();
            if (otherRealm != null) {
                // Realm objects are confined to the thread that created their realm, so a thread
                // mismatch throws here before the path comparison.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                // A matching file path means the object already lives in this realm, so the
                // argument itself is returned and nothing is copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to managed proxies for the whole operation. A hit means
        // this source was already handled earlier with the same map, and that result is returned.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Article) cachedRealmObject;
        }

        Article realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(Article.class);
            long pkColumnIndex = columnInfo.groupIdColumn;
            String value = ((com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface) object).realmGet$group_id();
            long rowIndex = -1L;
            // A null primary key uses table.h rather than table.a; both results are compared with
            // -1 below.
            if (value == null) {
                rowIndex = table.h(pkColumnIndex);
            } else {
                rowIndex = table.a(pkColumnIndex, value);
            }
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    // The context is loaded before construction because realm$injectObjectContext
                    // reads it. The proxy is cached before update runs, so nested objects that
                    // lead back to this source get the same proxy instead of a second copy.
                    objectContext.a(realm, table.e(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.f();
                }
            }
        }

        // canUpdate is true only when update was requested and a row matched; every other case
        // creates a new row through copy.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row for newObject in three stages: all scalar columns go into one
     * OsObjectBuilder, the proxy is built over the resulting row, and then links and lists are
     * set, which may recurse into PgcMedia and MTTThumbImg copyOrUpdate. A cache hit at the start
     * returns the earlier copy instead of making a second row.
     */
    public static Article copy(Realm realm, ArticleColumnInfo columnInfo, Article newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Article) cachedRealmObject;
        }

        final com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface articleItem = (com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface) newObject;

        Table table = realm.getTable(Article.class);
        // The builder receives the table, maxColumnIndex and the caller's flags. The primary key
        // and every non-link value are added before the row exists, so the row is created with its
        // key already in place.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);

        // Add all non-"object reference" fields
        builder.a(columnInfo.groupIdColumn, articleItem.realmGet$group_id());
        builder.a(columnInfo.idColumn, articleItem.realmGet$id());
        builder.a(columnInfo.itemIdColumn, articleItem.realmGet$item_id());
        builder.a(columnInfo.publishTimeColumn, articleItem.realmGet$publish_time());
        builder.a(columnInfo.formatTimeColumn, articleItem.realmGet$format_time());
        builder.a(columnInfo.sourceColumn, articleItem.realmGet$source());
        builder.a(columnInfo.titleColumn, articleItem.realmGet$title());
        builder.a(columnInfo.abstractionColumn, articleItem.realmGet$abstraction());
        builder.a(columnInfo.urlColumn, articleItem.realmGet$url());
        builder.a(columnInfo.offlineUrlColumn, articleItem.realmGet$offline_url());
        builder.a(columnInfo.isReadColumn, articleItem.realmGet$isRead());
        builder.a(columnInfo.indexColumn, articleItem.realmGet$index());
        builder.a(columnInfo.recTypeColumn, articleItem.realmGet$rec_type());
        builder.a(columnInfo.relationColumn, articleItem.realmGet$relation());
        builder.a(columnInfo.uidColumn, articleItem.realmGet$uid());
        builder.a(columnInfo.mediaAvatarUrlColumn, articleItem.realmGet$media_avatar_url());
        builder.a(columnInfo.commentCountColumn, articleItem.realmGet$comment_count());
        builder.a(columnInfo.diggCountColumn, articleItem.realmGet$digg_count());
        builder.a(columnInfo.typeColumn, articleItem.realmGet$type());
        builder.a(columnInfo.showTypeColumn, articleItem.realmGet$show_type());
        builder.a(columnInfo.keyTagColumn, articleItem.realmGet$keyTag());
        builder.a(columnInfo.tagTypeColumn, articleItem.realmGet$tagType());
        builder.a(columnInfo.importanceColumn, articleItem.realmGet$importance());
        builder.a(columnInfo.logPbColumn, articleItem.realmGet$log_pb());
        builder.a(columnInfo.dislikeStrColumn, articleItem.realmGet$dislikeStr());
        builder.a(columnInfo.isClickFromItColumn, articleItem.realmGet$isClickFromIt());
        builder.a(columnInfo.articleUrlColumn, articleItem.realmGet$article_url());
        builder.a(columnInfo.videoIdColumn, articleItem.realmGet$video_id());
        builder.a(columnInfo.playCountColumn, articleItem.realmGet$play_count());
        builder.a(columnInfo.durationColumn, articleItem.realmGet$duration());
        builder.a(columnInfo.hasDiggColumn, articleItem.realmGet$has_digg());
        builder.a(columnInfo.articleCoverUrlColumn, articleItem.realmGet$article_cover_url());
        builder.a(columnInfo.roomIdColumn, articleItem.realmGet$room_id());
        builder.a(columnInfo.liveStatusColumn, articleItem.realmGet$live_status());
        builder.a(columnInfo.subscriptColumn, articleItem.realmGet$subscript());
        builder.a(columnInfo.flagColumn, articleItem.realmGet$flag());
        builder.a(columnInfo.contentRichSpanStrColumn, articleItem.realmGet$contentRichSpanStr());

        // Create the underlying object and cache it before setting any object/objectlist references
        Row row = builder.b();
        // The proxy is cached before any link is copied. A nested object graph that refers back to
        // newObject then finds this proxy instead of starting another copy.
        com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        PgcMedia pgc_media = articleItem.realmGet$pgc_media();
        // A cached PgcMedia copy is linked directly. Otherwise PgcMediaRealmProxy.copyOrUpdate
        // stores it using this call's update flag. A null source link is written as null
        // explicitly.
        if (pgc_media != null) {
            PgcMedia cache_pgc_media = (PgcMedia) cache.get(pgc_media);
            if (cache_pgc_media != null) {
                realmObjectCopy.realmSet$pgc_media(cache_pgc_media);
            } else {
                realmObjectCopy.realmSet$pgc_media(com_ss_android_caijing_breadapi_response_pgc_PgcMediaRealmProxy.copyOrUpdate(realm, (com_ss_android_caijing_breadapi_response_pgc_PgcMediaRealmProxy.PgcMediaColumnInfo) realm.getSchema().c(PgcMedia.class), pgc_media, update, cache, flags));
            }
        } else {
            realmObjectCopy.realmSet$pgc_media(null);
        }

        // A null source list is skipped entirely. A non-null one fills the new row's list element
        // by element, each element taken from the cache or copied.
        RealmList<MTTThumbImg> thumb_image_listList = articleItem.realmGet$thumb_image_list();
        if (thumb_image_listList != null) {
            RealmList<MTTThumbImg> thumb_image_listRealmList = realmObjectCopy.realmGet$thumb_image_list();
            // clear() runs before any append, so the resulting list holds exactly the source
            // elements in source order.
            thumb_image_listRealmList.clear();
            for (int i = 0; i < thumb_image_listList.size(); i++) {
                MTTThumbImg thumb_image_listItem = thumb_image_listList.get(i);
                MTTThumbImg cache_thumb_image_list = (MTTThumbImg) cache.get(thumb_image_listItem);
                if (cache_thumb_image_list != null) {
                    thumb_image_listRealmList.add(cache_thumb_image_list);
                } else {
                    thumb_image_listRealmList.add(com_ss_android_caijing_breadapi_response_pgc_MTTThumbImgRealmProxy.copyOrUpdate(realm, (com_ss_android_caijing_breadapi_response_pgc_MTTThumbImgRealmProxy.MTTThumbImgColumnInfo) realm.getSchema().c(MTTThumbImg.class), thumb_image_listItem, update, cache, flags));
                }
            }
        }

        // Same procedure as thumb_image_list, into the origin_image_list column of the new proxy.
        RealmList<MTTThumbImg> origin_image_listList = articleItem.realmGet$origin_image_list();
        if (origin_image_listList != null) {
            RealmList<MTTThumbImg> origin_image_listRealmList = realmObjectCopy.realmGet$origin_image_list();
            origin_image_listRealmList.clear();
            for (int i = 0; i < origin_image_listList.size(); i++) {
                MTTThumbImg origin_image_listItem = origin_image_listList.get(i);
                MTTThumbImg cache_origin_image_list = (MTTThumbImg) cache.get(origin_image_listItem);
                if (cache_origin_image_list != null) {
                    origin_image_listRealmList.add(cache_origin_image_list);
                } else {
                    origin_image_listRealmList.add(com_ss_android_caijing_breadapi_response_pgc_MTTThumbImgRealmProxy.copyOrUpdate(realm, (com_ss_android_caijing_breadapi_response_pgc_MTTThumbImgRealmProxy.MTTThumbImgColumnInfo) realm.getSchema().c(MTTThumbImg.class), origin_image_listItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes one Article straight into the table through native calls, without creating a proxy,
     * and returns its row index. The row is found by group_id or created with it. Null strings are
     * then skipped, primitives are always written, and links and lists are resolved through the
     * cache or by recursive insert of PgcMedia and MTTThumbImg.
     */
    public static long insert(Realm realm, Article object, Map<RealmModel, Long> cache) {
        // Mirrors the same-file test in copyOrUpdate, but without a thread check. The object's
        // existing row index is returned and nothing is written.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().a() != null && ((RealmObjectProxy) object).realmGet$proxyState().a().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().b().getIndex();
        }
        Table table = realm.getTable(Article.class);
        long tableNativePtr = table.getNativePtr();
        ArticleColumnInfo columnInfo = (ArticleColumnInfo) realm.getSchema().c(Article.class);
        long pkColumnIndex = columnInfo.groupIdColumn;
        long rowIndex = -1L;
        String primaryKeyValue = ((com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface) object).realmGet$group_id();
        // Null and non-null keys use different native searches. A result of -1 from either leads
        // to creating a row with that key.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            // When the key already exists, primaryKeyValue is passed to Table.a instead of a new
            // row being created. If that call returns, the writes below target the found rowIndex.
            Table.a(primaryKeyValue);
        }
        // Cached before links and lists are processed, so a nested insert that reaches this object
        // again gets this row index from the map instead of inserting it twice.
        cache.put(object, rowIndex);
        String realmGet$id = ((com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface) object).realmGet$id();
        // insert writes only non-null strings, so a null leaves the cell as the row already holds
        // it. insertOrUpdate differs by writing null explicitly.
        if (realmGet$id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idColumn, rowIndex, realmGet$id, false);
        }
        String realmGet$item_id = ((com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface) object).realmGet$item_id();
        if (realmGet$item_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.itemIdColumn, rowIndex, realmGet$item_id, false);
        }
        String realmGet$publish_time = ((com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface) object).realmGet$publish_time();
        if (realmGet$publish_time != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.publishTimeColumn, rowIndex, realmGet$publish_time, false);
        }
        String realmGet$format_time = ((com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface) object).realmGet$format_time();
        if (realmGet$format_time != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.formatTimeColumn, rowIndex, realmGet$format_time, false);
        }
        String realmGet$source = ((com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface) object).realmGet$source();
        if (realmGet$source != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sourceColumn, rowIndex, realmGet$source, false);
        }
        String realmGet$title = ((com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface) object).realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleColumn, rowIndex, realmGet$title, false);
        }
        String realmGet$abstraction = ((com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface) object).realmGet$abstraction();
        if (realmGet$abstraction != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.abstractionColumn, rowIndex, realmGet$abstraction, false);
        }
        String realmGet$url = ((com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface) object).realmGet$url();
        if (realmGet$url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.urlColumn, rowIndex, realmGet$url, false);
        }
        String realmGet$offline_url = ((com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface) object).realmGet$offline_url();
        if (realmGet$offline_url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.offlineUrlColumn, rowIndex, realmGet$offline_url, false);
        }
        boolean realmGet$isRead = ((com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface) object).realmGet$isRead();
        // Booleans and numbers have no null state, so they are always written, whatever their
        // value.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isReadColumn, rowIndex, realmGet$isRead, false);
        String realmGet$index = ((com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface) object).realmGet$index();
        if (realmGet$index != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.indexColumn, rowIndex, realmGet$index, false);
        }
        // The int getter result is widened into a long local before nativeSetLong, so rec_type -1
        // is stored as -1L.
        long realmGet$rec_type = ((com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface) object).realmGet$rec_type();
        Table.nativeSetLong(tableNativePtr, columnInfo.recTypeColumn, rowIndex, realmGet$rec_type, false);
        long realmGet$relation = ((com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface) object).realmGet$relation();
        Table.nativeSetLong(tableNativePtr, columnInfo.relationColumn, rowIndex, realmGet$relation, false);
        String realmGet$uid = ((com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface) object).realmGet$uid();
        if (realmGet$uid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.uidColumn, rowIndex, realmGet$uid, false);
        }
        String realmGet$media_avatar_url = ((com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface) object).realmGet$media_avatar_url();
        if (realmGet$media_avatar_url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mediaAvatarUrlColumn, rowIndex, realmGet$media_avatar_url, false);
        }
        String realmGet$comment_count = ((com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface) object).realmGet$comment_count();
        if (realmGet$comment_count != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.commentCountColumn, rowIndex, realmGet$comment_count, false);
        }
        String realmGet$digg_count = ((com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface) object).realmGet$digg_count();
        if (realmGet$digg_count != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.diggCountColumn, rowIndex, realmGet$digg_count, false);
        }
        long realmGet$type = ((com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface) object).realmGet$type();
        Table.nativeSetLong(tableNativePtr, columnInfo.typeColumn, rowIndex, realmGet$type, false);
        long realmGet$show_type = ((com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface) object).realmGet$show_type();
        Table.nativeSetLong(tableNativePtr, columnInfo.showTypeColumn, rowIndex, realmGet$show_type, false);
        String realmGet$keyTag = ((com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface) object).realmGet$keyTag();
        if (realmGet$keyTag != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.keyTagColumn, rowIndex, realmGet$keyTag, false);
        }
        long realmGet$tagType = ((com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface) object).realmGet$tagType();
        Table.nativeSetLong(tableNativePtr, columnInfo.tagTypeColumn, rowIndex, realmGet$tagType, false);
        long realmGet$importance = ((com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface) object).realmGet$importance();
        Table.nativeSetLong(tableNativePtr, columnInfo.importanceColumn, rowIndex, realmGet$importance, false);
        String realmGet$log_pb = ((com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface) object).realmGet$log_pb();
        if (realmGet$log_pb != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.logPbColumn, rowIndex, realmGet$log_pb, false);
        }
        String realmGet$dislikeStr = ((com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface) object).realmGet$dislikeStr();
        if (realmGet$dislikeStr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dislikeStrColumn, rowIndex, realmGet$dislikeStr, false);
        }

        PgcMedia pgc_mediaObj = ((com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface) object).realmGet$pgc_media();
        // A PgcMedia already in the cache is linked by its recorded row index; otherwise it is
        // inserted first and the returned index is linked. A null pgc_media writes nothing to the
        // link column.
        if (pgc_mediaObj != null) {
            Long cache_pgc_media = cache.get(pgc_mediaObj);
            if (cache_pgc_media == null) {
                cache_pgc_media = com_ss_android_caijing_breadapi_response_pgc_PgcMediaRealmProxy.insert(realm, pgc_mediaObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.pgcMediaColumn, rowIndex, cache_pgc_media, false);
        }
        boolean realmGet$isClickFromIt = ((com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface) object).realmGet$isClickFromIt();
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isClickFromItColumn, rowIndex, realmGet$isClickFromIt, false);
        String realmGet$article_url = ((com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface) object).realmGet$article_url();
        if (realmGet$article_url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.articleUrlColumn, rowIndex, realmGet$article_url, false);
        }
        String realmGet$video_id = ((com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface) object).realmGet$video_id();
        if (realmGet$video_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.videoIdColumn, rowIndex, realmGet$video_id, false);
        }
        String realmGet$play_count = ((com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface) object).realmGet$play_count();
        if (realmGet$play_count != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.playCountColumn, rowIndex, realmGet$play_count, false);
        }
        String realmGet$duration = ((com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface) object).realmGet$duration();
        if (realmGet$duration != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.durationColumn, rowIndex, realmGet$duration, false);
        }
        String realmGet$has_digg = ((com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface) object).realmGet$has_digg();
        if (realmGet$has_digg != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.hasDiggColumn, rowIndex, realmGet$has_digg, false);
        }
        String realmGet$article_cover_url = ((com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface) object).realmGet$article_cover_url();
        if (realmGet$article_cover_url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.articleCoverUrlColumn, rowIndex, realmGet$article_cover_url, false);
        }
        long realmGet$room_id = ((com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface) object).realmGet$room_id();
        Table.nativeSetLong(tableNativePtr, columnInfo.roomIdColumn, rowIndex, realmGet$room_id, false);
        long realmGet$live_status = ((com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface) object).realmGet$live_status();
        Table.nativeSetLong(tableNativePtr, columnInfo.liveStatusColumn, rowIndex, realmGet$live_status, false);
        String realmGet$subscript = ((com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface) object).realmGet$subscript();
        if (realmGet$subscript != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subscriptColumn, rowIndex, realmGet$subscript, false);
        }
        long realmGet$flag = ((com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface) object).realmGet$flag();
        Table.nativeSetLong(tableNativePtr, columnInfo.flagColumn, rowIndex, realmGet$flag, false);

        // Elements are appended in source order through a new OsList over this row and column,
        // each resolved through the cache or inserted. A null list writes nothing.
        RealmList<MTTThumbImg> thumb_image_listList = ((com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface) object).realmGet$thumb_image_list();
        if (thumb_image_listList != null) {
            OsList thumb_image_listOsList = new OsList(table.e(rowIndex), columnInfo.thumbImageListColumn);
            for (MTTThumbImg thumb_image_listItem : thumb_image_listList) {
                Long cacheItemIndexthumb_image_list = cache.get(thumb_image_listItem);
                if (cacheItemIndexthumb_image_list == null) {
                    cacheItemIndexthumb_image_list = com_ss_android_caijing_breadapi_response_pgc_MTTThumbImgRealmProxy.insert(realm, thumb_image_listItem, cache);
                }
                thumb_image_listOsList.b(cacheItemIndexthumb_image_list);
            }
        }

        RealmList<MTTThumbImg> origin_image_listList = ((com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface) object).realmGet$origin_image_list();
        if (origin_image_listList != null) {
            OsList origin_image_listOsList = new OsList(table.e(rowIndex), columnInfo.originImageListColumn);
            for (MTTThumbImg origin_image_listItem : origin_image_listList) {
                Long cacheItemIndexorigin_image_list = cache.get(origin_image_listItem);
                if (cacheItemIndexorigin_image_list == null) {
                    cacheItemIndexorigin_image_list = com_ss_android_caijing_breadapi_response_pgc_MTTThumbImgRealmProxy.insert(realm, origin_image_listItem, cache);
                }
                origin_image_listOsList.b(cacheItemIndexorigin_image_list);
            }
        }
        // Written last, after both lists. Order is irrelevant to these native writes, because each
        // call names its column index directly.
        String realmGet$contentRichSpanStr = ((com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface) object).realmGet$contentRichSpanStr();
        if (realmGet$contentRichSpanStr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.contentRichSpanStrColumn, rowIndex, realmGet$contentRichSpanStr, false);
        }
        return rowIndex;
    }

    /**
     * Iterator form of insert. The table, native pointer, column info and key column are resolved
     * once for all objects. Objects already in cache are skipped, so a duplicate in the iterator
     * is written only once. The only other difference from the single insert is that the pgc_media
     * link goes through table.b instead of Table.nativeSetLink.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Article.class);
        long tableNativePtr = table.getNativePtr();
        ArticleColumnInfo columnInfo = (ArticleColumnInfo) realm.getSchema().c(Article.class);
        long pkColumnIndex = columnInfo.groupIdColumn;
        Article object = null;
        while (objects.hasNext()) {
            RealmModel next = objects.next();
            // A source already in the map, whether added by this loop or by a nested insert, is
            // skipped here.
            if(!cache.containsKey(next)) {
                // A managed object of this realm is only recorded in the cache with its row index,
                // so later links to it resolve without rewriting it.
                if (next instanceof RealmObjectProxy && ((RealmObjectProxy) next).realmGet$proxyState().a() != null && ((RealmObjectProxy) next).realmGet$proxyState().a().getPath().equals(realm.getPath())) {
                    cache.put(next, ((RealmObjectProxy) next).realmGet$proxyState().b().getIndex());
                    continue;
                }
                // The cast assumes the iterator yields Articles; any other RealmModel fails here
                // with ClassCastException.
                object = (Article) next;
                long rowIndex = -1L;
                String primaryKeyValue = ((com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface) object).realmGet$group_id();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    Table.a(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$id = ((com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface) object).realmGet$id();
                if (realmGet$id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.idColumn, rowIndex, realmGet$id, false);
                }
                String realmGet$item_id = ((com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface) object).realmGet$item_id();
                if (realmGet$item_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.itemIdColumn, rowIndex, realmGet$item_id, false);
                }
                String realmGet$publish_time = ((com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface) object).realmGet$publish_time();
                if (realmGet$publish_time != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.publishTimeColumn, rowIndex, realmGet$publish_time, false);
                }
                String realmGet$format_time = ((com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface) object).realmGet$format_time();
                if (realmGet$format_time != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.formatTimeColumn, rowIndex, realmGet$format_time, false);
                }
                String realmGet$source = ((com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface) object).realmGet$source();
                if (realmGet$source != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sourceColumn, rowIndex, realmGet$source, false);
                }
                String realmGet$title = ((com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface) object).realmGet$title();
                if (realmGet$title != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.titleColumn, rowIndex, realmGet$title, false);
                }
                String realmGet$abstraction = ((com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface) object).realmGet$abstraction();
                if (realmGet$abstraction != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.abstractionColumn, rowIndex, realmGet$abstraction, false);
                }
                String realmGet$url = ((com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface) object).realmGet$url();
                if (realmGet$url != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.urlColumn, rowIndex, realmGet$url, false);
                }
                String realmGet$offline_url = ((com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface) object).realmGet$offline_url();
                if (realmGet$offline_url != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.offlineUrlColumn, rowIndex, realmGet$offline_url, false);
                }
                boolean realmGet$isRead = ((com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface) object).realmGet$isRead();
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isReadColumn, rowIndex, realmGet$isRead, false);
                String realmGet$index = ((com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface) object).realmGet$index();
                if (realmGet$index != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.indexColumn, rowIndex, realmGet$index, false);
                }
                long realmGet$rec_type = ((com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface) object).realmGet$rec_type();
                Table.nativeSetLong(tableNativePtr, columnInfo.recTypeColumn, rowIndex, realmGet$rec_type, false);
                long realmGet$relation = ((com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface) object).realmGet$relation();
                Table.nativeSetLong(tableNativePtr, columnInfo.relationColumn, rowIndex, realmGet$relation, false);
                String realmGet$uid = ((com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface) object).realmGet$uid();
                if (realmGet$uid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.uidColumn, rowIndex, realmGet$uid, false);
                }
                String realmGet$media_avatar_url = ((com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface) object).realmGet$media_avatar_url();
                if (realmGet$media_avatar_url != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mediaAvatarUrlColumn, rowIndex, realmGet$media_avatar_url, false);
                }
                String realmGet$comment_count = ((com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface) object).realmGet$comment_count();
                if (realmGet$comment_count != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.commentCountColumn, rowIndex, realmGet$comment_count, false);
                }
                String realmGet$digg_count = ((com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface) object).realmGet$digg_count();
                if (realmGet$digg_count != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.diggCountColumn, rowIndex, realmGet$digg_count, false);
                }
                long realmGet$type = ((com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface) object).realmGet$type();
                Table.nativeSetLong(tableNativePtr, columnInfo.typeColumn, rowIndex, realmGet$type, false);
                long realmGet$show_type = ((com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface) object).realmGet$show_type();
                Table.nativeSetLong(tableNativePtr, columnInfo.showTypeColumn, rowIndex, realmGet$show_type, false);
                String realmGet$keyTag = ((com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface) object).realmGet$keyTag();
                if (realmGet$keyTag != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.keyTagColumn, rowIndex, realmGet$keyTag, false);
                }
                long realmGet$tagType = ((com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface) object).realmGet$tagType();
                Table.nativeSetLong(tableNativePtr, columnInfo.tagTypeColumn, rowIndex, realmGet$tagType, false);
                long realmGet$importance = ((com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface) object).realmGet$importance();
                Table.nativeSetLong(tableNativePtr, columnInfo.importanceColumn, rowIndex, realmGet$importance, false);
                String realmGet$log_pb = ((com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface) object).realmGet$log_pb();
                if (realmGet$log_pb != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.logPbColumn, rowIndex, realmGet$log_pb, false);
                }
                String realmGet$dislikeStr = ((com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface) object).realmGet$dislikeStr();
                if (realmGet$dislikeStr != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.dislikeStrColumn, rowIndex, realmGet$dislikeStr, false);
                }

                PgcMedia pgc_mediaObj = ((com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface) object).realmGet$pgc_media();
                if (pgc_mediaObj != null) {
                    Long cache_pgc_media = cache.get(pgc_mediaObj);
                    if (cache_pgc_media == null) {
                        cache_pgc_media = com_ss_android_caijing_breadapi_response_pgc_PgcMediaRealmProxy.insert(realm, pgc_mediaObj, cache);
                    }
                    // Here the link goes through the Table instance rather than the static native
                    // call used in the single-object insert.
                    table.b(columnInfo.pgcMediaColumn, rowIndex, cache_pgc_media, false);
                }
                boolean realmGet$isClickFromIt = ((com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface) object).realmGet$isClickFromIt();
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isClickFromItColumn, rowIndex, realmGet$isClickFromIt, false);
                String realmGet$article_url = ((com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface) object).realmGet$article_url();
                if (realmGet$article_url != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.articleUrlColumn, rowIndex, realmGet$article_url, false);
                }
                String realmGet$video_id = ((com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface) object).realmGet$video_id();
                if (realmGet$video_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.videoIdColumn, rowIndex, realmGet$video_id, false);
                }
                String realmGet$play_count = ((com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface) object).realmGet$play_count();
                if (realmGet$play_count != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.playCountColumn, rowIndex, realmGet$play_count, false);
                }
                String realmGet$duration = ((com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface) object).realmGet$duration();
                if (realmGet$duration != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.durationColumn, rowIndex, realmGet$duration, false);
                }
                String realmGet$has_digg = ((com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface) object).realmGet$has_digg();
                if (realmGet$has_digg != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.hasDiggColumn, rowIndex, realmGet$has_digg, false);
                }
                String realmGet$article_cover_url = ((com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface) object).realmGet$article_cover_url();
                if (realmGet$article_cover_url != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.articleCoverUrlColumn, rowIndex, realmGet$article_cover_url, false);
                }
                long realmGet$room_id = ((com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface) object).realmGet$room_id();
                Table.nativeSetLong(tableNativePtr, columnInfo.roomIdColumn, rowIndex, realmGet$room_id, false);
                long realmGet$live_status = ((com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface) object).realmGet$live_status();
                Table.nativeSetLong(tableNativePtr, columnInfo.liveStatusColumn, rowIndex, realmGet$live_status, false);
                String realmGet$subscript = ((com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface) object).realmGet$subscript();
                if (realmGet$subscript != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.subscriptColumn, rowIndex, realmGet$subscript, false);
                }
                long realmGet$flag = ((com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface) object).realmGet$flag();
                Table.nativeSetLong(tableNativePtr, columnInfo.flagColumn, rowIndex, realmGet$flag, false);

                RealmList<MTTThumbImg> thumb_image_listList = ((com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface) object).realmGet$thumb_image_list();
                if (thumb_image_listList != null) {
                    OsList thumb_image_listOsList = new OsList(table.e(rowIndex), columnInfo.thumbImageListColumn);
                    for (MTTThumbImg thumb_image_listItem : thumb_image_listList) {
                        Long cacheItemIndexthumb_image_list = cache.get(thumb_image_listItem);
                        if (cacheItemIndexthumb_image_list == null) {
                            cacheItemIndexthumb_image_list = com_ss_android_caijing_breadapi_response_pgc_MTTThumbImgRealmProxy.insert(realm, thumb_image_listItem, cache);
                        }
                        thumb_image_listOsList.b(cacheItemIndexthumb_image_list);
                    }
                }

                RealmList<MTTThumbImg> origin_image_listList = ((com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface) object).realmGet$origin_image_list();
                if (origin_image_listList != null) {
                    OsList origin_image_listOsList = new OsList(table.e(rowIndex), columnInfo.originImageListColumn);
                    for (MTTThumbImg origin_image_listItem : origin_image_listList) {
                        Long cacheItemIndexorigin_image_list = cache.get(origin_image_listItem);
                        if (cacheItemIndexorigin_image_list == null) {
                            cacheItemIndexorigin_image_list = com_ss_android_caijing_breadapi_response_pgc_MTTThumbImgRealmProxy.insert(realm, origin_image_listItem, cache);
                        }
                        origin_image_listOsList.b(cacheItemIndexorigin_image_list);
                    }
                }
                String realmGet$contentRichSpanStr = ((com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface) object).realmGet$contentRichSpanStr();
                if (realmGet$contentRichSpanStr != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.contentRichSpanStrColumn, rowIndex, realmGet$contentRichSpanStr, false);
                }
            }
        }
    }

    /**
     * Upsert version of insert. The row for group_id is reused when present and created otherwise,
     * and every column is then overwritten from the object, nulls included. Example: stored row g1
     * with title "old", and an object with group_id "g1" and a null title, keeps the same row and
     * sets its title to null.
     */
    public static long insertOrUpdate(Realm realm, Article object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().a() != null && ((RealmObjectProxy) object).realmGet$proxyState().a().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().b().getIndex();
        }
        Table table = realm.getTable(Article.class);
        long tableNativePtr = table.getNativePtr();
        ArticleColumnInfo columnInfo = (ArticleColumnInfo) realm.getSchema().c(Article.class);
        long pkColumnIndex = columnInfo.groupIdColumn;
        long rowIndex = -1L;
        String primaryKeyValue = ((com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface) object).realmGet$group_id();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // An existing key makes no Table.a call here; the found row is simply reused and
        // overwritten.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$id = ((com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface) object).realmGet$id();
        if (realmGet$id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idColumn, rowIndex, realmGet$id, false);
        } else {
            // Null source values are written as null, so the row mirrors the object, and no
            // earlier value survives in these columns.
            Table.nativeSetNull(tableNativePtr, columnInfo.idColumn, rowIndex, false);
        }
        String realmGet$item_id = ((com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface) object).realmGet$item_id();
        if (realmGet$item_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.itemIdColumn, rowIndex, realmGet$item_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.itemIdColumn, rowIndex, false);
        }
        String realmGet$publish_time = ((com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface) object).realmGet$publish_time();
        if (realmGet$publish_time != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.publishTimeColumn, rowIndex, realmGet$publish_time, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.publishTimeColumn, rowIndex, false);
        }
        String realmGet$format_time = ((com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface) object).realmGet$format_time();
        if (realmGet$format_time != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.formatTimeColumn, rowIndex, realmGet$format_time, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.formatTimeColumn, rowIndex, false);
        }
        String realmGet$source = ((com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface) object).realmGet$source();
        if (realmGet$source != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sourceColumn, rowIndex, realmGet$source, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sourceColumn, rowIndex, false);
        }
        String realmGet$title = ((com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface) object).realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleColumn, rowIndex, realmGet$title, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.titleColumn, rowIndex, false);
        }
        String realmGet$abstraction = ((com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface) object).realmGet$abstraction();
        if (realmGet$abstraction != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.abstractionColumn, rowIndex, realmGet$abstraction, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.abstractionColumn, rowIndex, false);
        }
        String realmGet$url = ((com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface) object).realmGet$url();
        if (realmGet$url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.urlColumn, rowIndex, realmGet$url, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.urlColumn, rowIndex, false);
        }
        String realmGet$offline_url = ((com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface) object).realmGet$offline_url();
        if (realmGet$offline_url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.offlineUrlColumn, rowIndex, realmGet$offline_url, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.offlineUrlColumn, rowIndex, false);
        }
        boolean realmGet$isRead = ((com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface) object).realmGet$isRead();
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isReadColumn, rowIndex, realmGet$isRead, false);
        String realmGet$index = ((com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface) object).realmGet$index();
        if (realmGet$index != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.indexColumn, rowIndex, realmGet$index, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.indexColumn, rowIndex, false);
        }
        long realmGet$rec_type = ((com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface) object).realmGet$rec_type();
        Table.nativeSetLong(tableNativePtr, columnInfo.recTypeColumn, rowIndex, realmGet$rec_type, false);
        long realmGet$relation = ((com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface) object).realmGet$relation();
        Table.nativeSetLong(tableNativePtr, columnInfo.relationColumn, rowIndex, realmGet$relation, false);
        String realmGet$uid = ((com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface) object).realmGet$uid();
        if (realmGet$uid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.uidColumn, rowIndex, realmGet$uid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.uidColumn, rowIndex, false);
        }
        String realmGet$media_avatar_url = ((com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface) object).realmGet$media_avatar_url();
        if (realmGet$media_avatar_url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mediaAvatarUrlColumn, rowIndex, realmGet$media_avatar_url, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mediaAvatarUrlColumn, rowIndex, false);
        }
        String realmGet$comment_count = ((com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface) object).realmGet$comment_count();
        if (realmGet$comment_count != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.commentCountColumn, rowIndex, realmGet$comment_count, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.commentCountColumn, rowIndex, false);
        }
        String realmGet$digg_count = ((com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface) object).realmGet$digg_count();
        if (realmGet$digg_count != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.diggCountColumn, rowIndex, realmGet$digg_count, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.diggCountColumn, rowIndex, false);
        }
        long realmGet$type = ((com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface) object).realmGet$type();
        Table.nativeSetLong(tableNativePtr, columnInfo.typeColumn, rowIndex, realmGet$type, false);
        long realmGet$show_type = ((com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface) object).realmGet$show_type();
        Table.nativeSetLong(tableNativePtr, columnInfo.showTypeColumn, rowIndex, realmGet$show_type, false);
        String realmGet$keyTag = ((com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface) object).realmGet$keyTag();
        if (realmGet$keyTag != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.keyTagColumn, rowIndex, realmGet$keyTag, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.keyTagColumn, rowIndex, false);
        }
        long realmGet$tagType = ((com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface) object).realmGet$tagType();
        Table.nativeSetLong(tableNativePtr, columnInfo.tagTypeColumn, rowIndex, realmGet$tagType, false);
        long realmGet$importance = ((com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface) object).realmGet$importance();
        Table.nativeSetLong(tableNativePtr, columnInfo.importanceColumn, rowIndex, realmGet$importance, false);
        String realmGet$log_pb = ((com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface) object).realmGet$log_pb();
        if (realmGet$log_pb != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.logPbColumn, rowIndex, realmGet$log_pb, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.logPbColumn, rowIndex, false);
        }
        String realmGet$dislikeStr = ((com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface) object).realmGet$dislikeStr();
        if (realmGet$dislikeStr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dislikeStrColumn, rowIndex, realmGet$dislikeStr, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dislikeStrColumn, rowIndex, false);
        }

        PgcMedia pgc_mediaObj = ((com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface) object).realmGet$pgc_media();
        if (pgc_mediaObj != null) {
            Long cache_pgc_media = cache.get(pgc_mediaObj);
            if (cache_pgc_media == null) {
                cache_pgc_media = com_ss_android_caijing_breadapi_response_pgc_PgcMediaRealmProxy.insertOrUpdate(realm, pgc_mediaObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.pgcMediaColumn, rowIndex, cache_pgc_media, false);
        } else {
            // A null pgc_media removes any link the existing row had.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.pgcMediaColumn, rowIndex);
        }
        boolean realmGet$isClickFromIt = ((com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface) object).realmGet$isClickFromIt();
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isClickFromItColumn, rowIndex, realmGet$isClickFromIt, false);
        String realmGet$article_url = ((com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface) object).realmGet$article_url();
        if (realmGet$article_url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.articleUrlColumn, rowIndex, realmGet$article_url, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.articleUrlColumn, rowIndex, false);
        }
        String realmGet$video_id = ((com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface) object).realmGet$video_id();
        if (realmGet$video_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.videoIdColumn, rowIndex, realmGet$video_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.videoIdColumn, rowIndex, false);
        }
        String realmGet$play_count = ((com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface) object).realmGet$play_count();
        if (realmGet$play_count != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.playCountColumn, rowIndex, realmGet$play_count, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.playCountColumn, rowIndex, false);
        }
        String realmGet$duration = ((com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface) object).realmGet$duration();
        if (realmGet$duration != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.durationColumn, rowIndex, realmGet$duration, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.durationColumn, rowIndex, false);
        }
        String realmGet$has_digg = ((com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface) object).realmGet$has_digg();
        if (realmGet$has_digg != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.hasDiggColumn, rowIndex, realmGet$has_digg, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.hasDiggColumn, rowIndex, false);
        }
        String realmGet$article_cover_url = ((com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface) object).realmGet$article_cover_url();
        if (realmGet$article_cover_url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.articleCoverUrlColumn, rowIndex, realmGet$article_cover_url, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.articleCoverUrlColumn, rowIndex, false);
        }
        long realmGet$room_id = ((com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface) object).realmGet$room_id();
        Table.nativeSetLong(tableNativePtr, columnInfo.roomIdColumn, rowIndex, realmGet$room_id, false);
        long realmGet$live_status = ((com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface) object).realmGet$live_status();
        Table.nativeSetLong(tableNativePtr, columnInfo.liveStatusColumn, rowIndex, realmGet$live_status, false);
        String realmGet$subscript = ((com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface) object).realmGet$subscript();
        if (realmGet$subscript != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subscriptColumn, rowIndex, realmGet$subscript, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.subscriptColumn, rowIndex, false);
        }
        long realmGet$flag = ((com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface) object).realmGet$flag();
        Table.nativeSetLong(tableNativePtr, columnInfo.flagColumn, rowIndex, realmGet$flag, false);

        // Lists are matched by size. With 2 stored links and 2 source items, each index is
        // overwritten. With 2 stored and 3 given, or a null source list, osList.b() runs and the
        // source items (none for null) are appended. Unlike insert, a null list does not leave the
        // list alone.
        OsList thumb_image_listOsList = new OsList(table.e(rowIndex), columnInfo.thumbImageListColumn);
        RealmList<MTTThumbImg> thumb_image_listList = ((com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface) object).realmGet$thumb_image_list();
        if (thumb_image_listList != null && thumb_image_listList.size() == thumb_image_listOsList.c()) {
            int objectCount = thumb_image_listList.size();
            for (int i = 0; i < objectCount; i++) {
                MTTThumbImg thumb_image_listItem = thumb_image_listList.get(i);
                Long cacheItemIndexthumb_image_list = cache.get(thumb_image_listItem);
                if (cacheItemIndexthumb_image_list == null) {
                    cacheItemIndexthumb_image_list = com_ss_android_caijing_breadapi_response_pgc_MTTThumbImgRealmProxy.insertOrUpdate(realm, thumb_image_listItem, cache);
                }
                thumb_image_listOsList.b(i, cacheItemIndexthumb_image_list);
            }
        } else {
            thumb_image_listOsList.b();
            if (thumb_image_listList != null) {
                for (MTTThumbImg thumb_image_listItem : thumb_image_listList) {
                    Long cacheItemIndexthumb_image_list = cache.get(thumb_image_listItem);
                    if (cacheItemIndexthumb_image_list == null) {
                        cacheItemIndexthumb_image_list = com_ss_android_caijing_breadapi_response_pgc_MTTThumbImgRealmProxy.insertOrUpdate(realm, thumb_image_listItem, cache);
                    }
                    thumb_image_listOsList.b(cacheItemIndexthumb_image_list);
                }
            }
        }

        // Same size-matched synchronisation as thumb_image_list, for origin_image_list.
        OsList origin_image_listOsList = new OsList(table.e(rowIndex), columnInfo.originImageListColumn);
        RealmList<MTTThumbImg> origin_image_listList = ((com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface) object).realmGet$origin_image_list();
        if (origin_image_listList != null && origin_image_listList.size() == origin_image_listOsList.c()) {
            int objectCount = origin_image_listList.size();
            for (int i = 0; i < objectCount; i++) {
                MTTThumbImg origin_image_listItem = origin_image_listList.get(i);
                Long cacheItemIndexorigin_image_list = cache.get(origin_image_listItem);
                if (cacheItemIndexorigin_image_list == null) {
                    cacheItemIndexorigin_image_list = com_ss_android_caijing_breadapi_response_pgc_MTTThumbImgRealmProxy.insertOrUpdate(realm, origin_image_listItem, cache);
                }
                origin_image_listOsList.b(i, cacheItemIndexorigin_image_list);
            }
        } else {
            origin_image_listOsList.b();
            if (origin_image_listList != null) {
                for (MTTThumbImg origin_image_listItem : origin_image_listList) {
                    Long cacheItemIndexorigin_image_list = cache.get(origin_image_listItem);
                    if (cacheItemIndexorigin_image_list == null) {
                        cacheItemIndexorigin_image_list = com_ss_android_caijing_breadapi_response_pgc_MTTThumbImgRealmProxy.insertOrUpdate(realm, origin_image_listItem, cache);
                    }
                    origin_image_listOsList.b(cacheItemIndexorigin_image_list);
                }
            }
        }
        String realmGet$contentRichSpanStr = ((com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface) object).realmGet$contentRichSpanStr();
        if (realmGet$contentRichSpanStr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.contentRichSpanStrColumn, rowIndex, realmGet$contentRichSpanStr, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.contentRichSpanStrColumn, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Iterator form of insertOrUpdate. It resolves the table and column info once, skips objects
     * already in cache, and records managed objects of this realm by their row index. Every other
     * object is upserted exactly as in the single-object version, including writing nulls and
     * clearing a null pgc_media link.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Article.class);
        long tableNativePtr = table.getNativePtr();
        ArticleColumnInfo columnInfo = (ArticleColumnInfo) realm.getSchema().c(Article.class);
        long pkColumnIndex = columnInfo.groupIdColumn;
        Article object = null;
        while (objects.hasNext()) {
            RealmModel next = objects.next();
            // Objects already in the map, added earlier in this loop or by nested calls, are not
            // written again.
            if(!cache.containsKey(next)) {
                if (next instanceof RealmObjectProxy && ((RealmObjectProxy) next).realmGet$proxyState().a() != null && ((RealmObjectProxy) next).realmGet$proxyState().a().getPath().equals(realm.getPath())) {
                    cache.put(next, ((RealmObjectProxy) next).realmGet$proxyState().b().getIndex());
                    continue;
                }
                object = (Article) next;
                long rowIndex = -1L;
                String primaryKeyValue = ((com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface) object).realmGet$group_id();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                // A missing key creates the row; a found key reuses it without any further check.
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$id = ((com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface) object).realmGet$id();
                if (realmGet$id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.idColumn, rowIndex, realmGet$id, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.idColumn, rowIndex, false);
                }
                String realmGet$item_id = ((com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface) object).realmGet$item_id();
                if (realmGet$item_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.itemIdColumn, rowIndex, realmGet$item_id, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.itemIdColumn, rowIndex, false);
                }
                String realmGet$publish_time = ((com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface) object).realmGet$publish_time();
                if (realmGet$publish_time != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.publishTimeColumn, rowIndex, realmGet$publish_time, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.publishTimeColumn, rowIndex, false);
                }
                String realmGet$format_time = ((com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface) object).realmGet$format_time();
                if (realmGet$format_time != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.formatTimeColumn, rowIndex, realmGet$format_time, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.formatTimeColumn, rowIndex, false);
                }
                String realmGet$source = ((com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface) object).realmGet$source();
                if (realmGet$source != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sourceColumn, rowIndex, realmGet$source, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.sourceColumn, rowIndex, false);
                }
                String realmGet$title = ((com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface) object).realmGet$title();
                if (realmGet$title != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.titleColumn, rowIndex, realmGet$title, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.titleColumn, rowIndex, false);
                }
                String realmGet$abstraction = ((com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface) object).realmGet$abstraction();
                if (realmGet$abstraction != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.abstractionColumn, rowIndex, realmGet$abstraction, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.abstractionColumn, rowIndex, false);
                }
                String realmGet$url = ((com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface) object).realmGet$url();
                if (realmGet$url != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.urlColumn, rowIndex, realmGet$url, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.urlColumn, rowIndex, false);
                }
                String realmGet$offline_url = ((com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface) object).realmGet$offline_url();
                if (realmGet$offline_url != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.offlineUrlColumn, rowIndex, realmGet$offline_url, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.offlineUrlColumn, rowIndex, false);
                }
                boolean realmGet$isRead = ((com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface) object).realmGet$isRead();
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isReadColumn, rowIndex, realmGet$isRead, false);
                String realmGet$index = ((com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface) object).realmGet$index();
                if (realmGet$index != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.indexColumn, rowIndex, realmGet$index, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.indexColumn, rowIndex, false);
                }
                long realmGet$rec_type = ((com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface) object).realmGet$rec_type();
                Table.nativeSetLong(tableNativePtr, columnInfo.recTypeColumn, rowIndex, realmGet$rec_type, false);
                long realmGet$relation = ((com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface) object).realmGet$relation();
                Table.nativeSetLong(tableNativePtr, columnInfo.relationColumn, rowIndex, realmGet$relation, false);
                String realmGet$uid = ((com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface) object).realmGet$uid();
                if (realmGet$uid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.uidColumn, rowIndex, realmGet$uid, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.uidColumn, rowIndex, false);
                }
                String realmGet$media_avatar_url = ((com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface) object).realmGet$media_avatar_url();
                if (realmGet$media_avatar_url != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mediaAvatarUrlColumn, rowIndex, realmGet$media_avatar_url, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.mediaAvatarUrlColumn, rowIndex, false);
                }
                String realmGet$comment_count = ((com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface) object).realmGet$comment_count();
                if (realmGet$comment_count != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.commentCountColumn, rowIndex, realmGet$comment_count, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.commentCountColumn, rowIndex, false);
                }
                String realmGet$digg_count = ((com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface) object).realmGet$digg_count();
                if (realmGet$digg_count != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.diggCountColumn, rowIndex, realmGet$digg_count, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.diggCountColumn, rowIndex, false);
                }
                long realmGet$type = ((com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface) object).realmGet$type();
                Table.nativeSetLong(tableNativePtr, columnInfo.typeColumn, rowIndex, realmGet$type, false);
                long realmGet$show_type = ((com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface) object).realmGet$show_type();
                Table.nativeSetLong(tableNativePtr, columnInfo.showTypeColumn, rowIndex, realmGet$show_type, false);
                String realmGet$keyTag = ((com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface) object).realmGet$keyTag();
                if (realmGet$keyTag != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.keyTagColumn, rowIndex, realmGet$keyTag, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.keyTagColumn, rowIndex, false);
                }
                long realmGet$tagType = ((com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface) object).realmGet$tagType();
                Table.nativeSetLong(tableNativePtr, columnInfo.tagTypeColumn, rowIndex, realmGet$tagType, false);
                long realmGet$importance = ((com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface) object).realmGet$importance();
                Table.nativeSetLong(tableNativePtr, columnInfo.importanceColumn, rowIndex, realmGet$importance, false);
                String realmGet$log_pb = ((com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface) object).realmGet$log_pb();
                if (realmGet$log_pb != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.logPbColumn, rowIndex, realmGet$log_pb, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.logPbColumn, rowIndex, false);
                }
                String realmGet$dislikeStr = ((com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface) object).realmGet$dislikeStr();
                if (realmGet$dislikeStr != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.dislikeStrColumn, rowIndex, realmGet$dislikeStr, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.dislikeStrColumn, rowIndex, false);
                }

                PgcMedia pgc_mediaObj = ((com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface) object).realmGet$pgc_media();
                if (pgc_mediaObj != null) {
                    Long cache_pgc_media = cache.get(pgc_mediaObj);
                    if (cache_pgc_media == null) {
                        cache_pgc_media = com_ss_android_caijing_breadapi_response_pgc_PgcMediaRealmProxy.insertOrUpdate(realm, pgc_mediaObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.pgcMediaColumn, rowIndex, cache_pgc_media, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.pgcMediaColumn, rowIndex);
                }
                boolean realmGet$isClickFromIt = ((com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface) object).realmGet$isClickFromIt();
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isClickFromItColumn, rowIndex, realmGet$isClickFromIt, false);
                String realmGet$article_url = ((com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface) object).realmGet$article_url();
                if (realmGet$article_url != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.articleUrlColumn, rowIndex, realmGet$article_url, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.articleUrlColumn, rowIndex, false);
                }
                String realmGet$video_id = ((com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface) object).realmGet$video_id();
                if (realmGet$video_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.videoIdColumn, rowIndex, realmGet$video_id, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.videoIdColumn, rowIndex, false);
                }
                String realmGet$play_count = ((com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface) object).realmGet$play_count();
                if (realmGet$play_count != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.playCountColumn, rowIndex, realmGet$play_count, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.playCountColumn, rowIndex, false);
                }
                String realmGet$duration = ((com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface) object).realmGet$duration();
                if (realmGet$duration != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.durationColumn, rowIndex, realmGet$duration, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.durationColumn, rowIndex, false);
                }
                String realmGet$has_digg = ((com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface) object).realmGet$has_digg();
                if (realmGet$has_digg != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.hasDiggColumn, rowIndex, realmGet$has_digg, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.hasDiggColumn, rowIndex, false);
                }
                String realmGet$article_cover_url = ((com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface) object).realmGet$article_cover_url();
                if (realmGet$article_cover_url != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.articleCoverUrlColumn, rowIndex, realmGet$article_cover_url, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.articleCoverUrlColumn, rowIndex, false);
                }
                long realmGet$room_id = ((com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface) object).realmGet$room_id();
                Table.nativeSetLong(tableNativePtr, columnInfo.roomIdColumn, rowIndex, realmGet$room_id, false);
                long realmGet$live_status = ((com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface) object).realmGet$live_status();
                Table.nativeSetLong(tableNativePtr, columnInfo.liveStatusColumn, rowIndex, realmGet$live_status, false);
                String realmGet$subscript = ((com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface) object).realmGet$subscript();
                if (realmGet$subscript != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.subscriptColumn, rowIndex, realmGet$subscript, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.subscriptColumn, rowIndex, false);
                }
                long realmGet$flag = ((com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface) object).realmGet$flag();
                Table.nativeSetLong(tableNativePtr, columnInfo.flagColumn, rowIndex, realmGet$flag, false);

                // Same size-matched list update as the single-object insertOrUpdate, done per
                // object inside the loop.
                OsList thumb_image_listOsList = new OsList(table.e(rowIndex), columnInfo.thumbImageListColumn);
                RealmList<MTTThumbImg> thumb_image_listList = ((com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface) object).realmGet$thumb_image_list();
                if (thumb_image_listList != null && thumb_image_listList.size() == thumb_image_listOsList.c()) {
                    int objectCount = thumb_image_listList.size();
                    for (int i = 0; i < objectCount; i++) {
                        MTTThumbImg thumb_image_listItem = thumb_image_listList.get(i);
                        Long cacheItemIndexthumb_image_list = cache.get(thumb_image_listItem);
                        if (cacheItemIndexthumb_image_list == null) {
                            cacheItemIndexthumb_image_list = com_ss_android_caijing_breadapi_response_pgc_MTTThumbImgRealmProxy.insertOrUpdate(realm, thumb_image_listItem, cache);
                        }
                        thumb_image_listOsList.b(i, cacheItemIndexthumb_image_list);
                    }
                } else {
                    thumb_image_listOsList.b();
                    if (thumb_image_listList != null) {
                        for (MTTThumbImg thumb_image_listItem : thumb_image_listList) {
                            Long cacheItemIndexthumb_image_list = cache.get(thumb_image_listItem);
                            if (cacheItemIndexthumb_image_list == null) {
                                cacheItemIndexthumb_image_list = com_ss_android_caijing_breadapi_response_pgc_MTTThumbImgRealmProxy.insertOrUpdate(realm, thumb_image_listItem, cache);
                            }
                            thumb_image_listOsList.b(cacheItemIndexthumb_image_list);
                        }
                    }
                }

                OsList origin_image_listOsList = new OsList(table.e(rowIndex), columnInfo.originImageListColumn);
                RealmList<MTTThumbImg> origin_image_listList = ((com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface) object).realmGet$origin_image_list();
                if (origin_image_listList != null && origin_image_listList.size() == origin_image_listOsList.c()) {
                    int objectCount = origin_image_listList.size();
                    for (int i = 0; i < objectCount; i++) {
                        MTTThumbImg origin_image_listItem = origin_image_listList.get(i);
                        Long cacheItemIndexorigin_image_list = cache.get(origin_image_listItem);
                        if (cacheItemIndexorigin_image_list == null) {
                            cacheItemIndexorigin_image_list = com_ss_android_caijing_breadapi_response_pgc_MTTThumbImgRealmProxy.insertOrUpdate(realm, origin_image_listItem, cache);
                        }
                        origin_image_listOsList.b(i, cacheItemIndexorigin_image_list);
                    }
                } else {
                    origin_image_listOsList.b();
                    if (origin_image_listList != null) {
                        for (MTTThumbImg origin_image_listItem : origin_image_listList) {
                            Long cacheItemIndexorigin_image_list = cache.get(origin_image_listItem);
                            if (cacheItemIndexorigin_image_list == null) {
                                cacheItemIndexorigin_image_list = com_ss_android_caijing_breadapi_response_pgc_MTTThumbImgRealmProxy.insertOrUpdate(realm, origin_image_listItem, cache);
                            }
                            origin_image_listOsList.b(cacheItemIndexorigin_image_list);
                        }
                    }
                }
                String realmGet$contentRichSpanStr = ((com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface) object).realmGet$contentRichSpanStr();
                if (realmGet$contentRichSpanStr != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.contentRichSpanStrColumn, rowIndex, realmGet$contentRichSpanStr, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.contentRichSpanStrColumn, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged Article from realmObject, following links down to maxDepth. An object
     * deeper than maxDepth yields null. At exactly maxDepth, scalars are copied but both lists
     * become null, and pgc_media is always handed on at currentDepth + 1. Example with maxDepth 1:
     * the article at depth 0 gets all scalars, and its lists are filled with MTTThumbImg copies
     * made at depth 1.
     */
    public static Article createDetachedCopy(Article realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache is keyed by the managed source, so an Article reached twice in one detach
        // produces one unmanaged instance shared by both references.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Article unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Article();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A cached copy made at the same or a shallower depth is returned as is. If this visit
            // is shallower, the same instance is refilled from here and cachedObject.a is lowered
            // to currentDepth. Example: first seen at depth 2, now at depth 1, so the fields are
            // copied again and one more level of links can be included.
            if (currentDepth >= cachedObject.a) {
                return (Article) cachedObject.b;
            }
            unmanagedObject = (Article) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface unmanagedCopy = (com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface) unmanagedObject;
        com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface realmSource = (com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface) realmObject;
        // unmanagedObject is a plain Article, so this call runs Article's own setter, not the
        // proxy's group_id setter that throws.
        unmanagedCopy.realmSet$group_id(realmSource.realmGet$group_id());
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$item_id(realmSource.realmGet$item_id());
        unmanagedCopy.realmSet$publish_time(realmSource.realmGet$publish_time());
        unmanagedCopy.realmSet$format_time(realmSource.realmGet$format_time());
        unmanagedCopy.realmSet$source(realmSource.realmGet$source());
        unmanagedCopy.realmSet$title(realmSource.realmGet$title());
        unmanagedCopy.realmSet$abstraction(realmSource.realmGet$abstraction());
        unmanagedCopy.realmSet$url(realmSource.realmGet$url());
        unmanagedCopy.realmSet$offline_url(realmSource.realmGet$offline_url());
        unmanagedCopy.realmSet$isRead(realmSource.realmGet$isRead());
        unmanagedCopy.realmSet$index(realmSource.realmGet$index());
        unmanagedCopy.realmSet$rec_type(realmSource.realmGet$rec_type());
        unmanagedCopy.realmSet$relation(realmSource.realmGet$relation());
        unmanagedCopy.realmSet$uid(realmSource.realmGet$uid());
        unmanagedCopy.realmSet$media_avatar_url(realmSource.realmGet$media_avatar_url());
        unmanagedCopy.realmSet$comment_count(realmSource.realmGet$comment_count());
        unmanagedCopy.realmSet$digg_count(realmSource.realmGet$digg_count());
        unmanagedCopy.realmSet$type(realmSource.realmGet$type());
        unmanagedCopy.realmSet$show_type(realmSource.realmGet$show_type());
        unmanagedCopy.realmSet$keyTag(realmSource.realmGet$keyTag());
        unmanagedCopy.realmSet$tagType(realmSource.realmGet$tagType());
        unmanagedCopy.realmSet$importance(realmSource.realmGet$importance());
        unmanagedCopy.realmSet$log_pb(realmSource.realmGet$log_pb());
        unmanagedCopy.realmSet$dislikeStr(realmSource.realmGet$dislikeStr());

        // Deep copy of pgc_media
        unmanagedCopy.realmSet$pgc_media(com_ss_android_caijing_breadapi_response_pgc_PgcMediaRealmProxy.createDetachedCopy(realmSource.realmGet$pgc_media(), currentDepth + 1, maxDepth, cache));
        unmanagedCopy.realmSet$isClickFromIt(realmSource.realmGet$isClickFromIt());
        unmanagedCopy.realmSet$article_url(realmSource.realmGet$article_url());
        unmanagedCopy.realmSet$video_id(realmSource.realmGet$video_id());
        unmanagedCopy.realmSet$play_count(realmSource.realmGet$play_count());
        unmanagedCopy.realmSet$duration(realmSource.realmGet$duration());
        unmanagedCopy.realmSet$has_digg(realmSource.realmGet$has_digg());
        unmanagedCopy.realmSet$article_cover_url(realmSource.realmGet$article_cover_url());
        unmanagedCopy.realmSet$room_id(realmSource.realmGet$room_id());
        unmanagedCopy.realmSet$live_status(realmSource.realmGet$live_status());
        unmanagedCopy.realmSet$subscript(realmSource.realmGet$subscript());
        unmanagedCopy.realmSet$flag(realmSource.realmGet$flag());

        // Deep copy of thumb_image_list
        if (currentDepth == maxDepth) {
            // At maxDepth the list is set to null rather than to an empty list, which keeps an
            // unexpanded list distinguishable from an empty one.
            unmanagedCopy.realmSet$thumb_image_list(null);
        } else {
            RealmList<MTTThumbImg> managedthumb_image_listList = realmSource.realmGet$thumb_image_list();
            // The new list is attached first and then filled; the items go into this same instance
            // afterwards.
            RealmList<MTTThumbImg> unmanagedthumb_image_listList = new RealmList<MTTThumbImg>();
            unmanagedCopy.realmSet$thumb_image_list(unmanagedthumb_image_listList);
            int nextDepth = currentDepth + 1;
            // size is read once. Each item is detached at nextDepth with the shared cache.
            int size = managedthumb_image_listList.size();
            for (int i = 0; i < size; i++) {
                MTTThumbImg item = com_ss_android_caijing_breadapi_response_pgc_MTTThumbImgRealmProxy.createDetachedCopy(managedthumb_image_listList.get(i), nextDepth, maxDepth, cache);
                unmanagedthumb_image_listList.add(item);
            }
        }

        // Deep copy of origin_image_list
        if (currentDepth == maxDepth) {
            // Same depth rule as thumb_image_list: null at maxDepth, otherwise a filled copy.
            unmanagedCopy.realmSet$origin_image_list(null);
        } else {
            RealmList<MTTThumbImg> managedorigin_image_listList = realmSource.realmGet$origin_image_list();
            RealmList<MTTThumbImg> unmanagedorigin_image_listList = new RealmList<MTTThumbImg>();
            unmanagedCopy.realmSet$origin_image_list(unmanagedorigin_image_listList);
            int nextDepth = currentDepth + 1;
            int size = managedorigin_image_listList.size();
            for (int i = 0; i < size; i++) {
                MTTThumbImg item = com_ss_android_caijing_breadapi_response_pgc_MTTThumbImgRealmProxy.createDetachedCopy(managedorigin_image_listList.get(i), nextDepth, maxDepth, cache);
                unmanagedorigin_image_listList.add(item);
            }
        }
        unmanagedCopy.realmSet$contentRichSpanStr(realmSource.realmGet$contentRichSpanStr());
        return unmanagedObject;
    }

    /**
     * Overwrites the row behind realmObject with every value from newObject through one
     * OsObjectBuilder, then returns realmObject. Links are resolved through the cache or through
     * copyOrUpdate with update forced to true, so nested objects are upserted as well. A null list
     * in newObject becomes an empty list, and a null pgc_media is passed through the
     * single-argument builder.a.
     */
    static Article update(Realm realm, ArticleColumnInfo columnInfo, Article realmObject, Article newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface realmObjectSource = (com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxyInterface) newObject;
        Table table = realm.getTable(Article.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);
        // The key is handed to the builder again, with the same value that matched this row in
        // copyOrUpdate.
        builder.a(columnInfo.groupIdColumn, realmObjectSource.realmGet$group_id());
        builder.a(columnInfo.idColumn, realmObjectSource.realmGet$id());
        builder.a(columnInfo.itemIdColumn, realmObjectSource.realmGet$item_id());
        builder.a(columnInfo.publishTimeColumn, realmObjectSource.realmGet$publish_time());
        builder.a(columnInfo.formatTimeColumn, realmObjectSource.realmGet$format_time());
        builder.a(columnInfo.sourceColumn, realmObjectSource.realmGet$source());
        builder.a(columnInfo.titleColumn, realmObjectSource.realmGet$title());
        builder.a(columnInfo.abstractionColumn, realmObjectSource.realmGet$abstraction());
        builder.a(columnInfo.urlColumn, realmObjectSource.realmGet$url());
        builder.a(columnInfo.offlineUrlColumn, realmObjectSource.realmGet$offline_url());
        builder.a(columnInfo.isReadColumn, realmObjectSource.realmGet$isRead());
        builder.a(columnInfo.indexColumn, realmObjectSource.realmGet$index());
        builder.a(columnInfo.recTypeColumn, realmObjectSource.realmGet$rec_type());
        builder.a(columnInfo.relationColumn, realmObjectSource.realmGet$relation());
        builder.a(columnInfo.uidColumn, realmObjectSource.realmGet$uid());
        builder.a(columnInfo.mediaAvatarUrlColumn, realmObjectSource.realmGet$media_avatar_url());
        builder.a(columnInfo.commentCountColumn, realmObjectSource.realmGet$comment_count());
        builder.a(columnInfo.diggCountColumn, realmObjectSource.realmGet$digg_count());
        builder.a(columnInfo.typeColumn, realmObjectSource.realmGet$type());
        builder.a(columnInfo.showTypeColumn, realmObjectSource.realmGet$show_type());
        builder.a(columnInfo.keyTagColumn, realmObjectSource.realmGet$keyTag());
        builder.a(columnInfo.tagTypeColumn, realmObjectSource.realmGet$tagType());
        builder.a(columnInfo.importanceColumn, realmObjectSource.realmGet$importance());
        builder.a(columnInfo.logPbColumn, realmObjectSource.realmGet$log_pb());
        builder.a(columnInfo.dislikeStrColumn, realmObjectSource.realmGet$dislikeStr());

        PgcMedia pgc_mediaObj = realmObjectSource.realmGet$pgc_media();
        if (pgc_mediaObj == null) {
            builder.a(columnInfo.pgcMediaColumn);
        } else {
            PgcMedia cache_pgc_media = (PgcMedia) cache.get(pgc_mediaObj);
            if (cache_pgc_media != null) {
                builder.a(columnInfo.pgcMediaColumn, cache_pgc_media);
            } else {
                // update is always passed as true here, since this method runs only for a matched
                // row.
                builder.a(columnInfo.pgcMediaColumn, com_ss_android_caijing_breadapi_response_pgc_PgcMediaRealmProxy.copyOrUpdate(realm, (com_ss_android_caijing_breadapi_response_pgc_PgcMediaRealmProxy.PgcMediaColumnInfo) realm.getSchema().c(PgcMedia.class), pgc_mediaObj, true, cache, flags));
            }
        }
        builder.a(columnInfo.isClickFromItColumn, realmObjectSource.realmGet$isClickFromIt());
        builder.a(columnInfo.articleUrlColumn, realmObjectSource.realmGet$article_url());
        builder.a(columnInfo.videoIdColumn, realmObjectSource.realmGet$video_id());
        builder.a(columnInfo.playCountColumn, realmObjectSource.realmGet$play_count());
        builder.a(columnInfo.durationColumn, realmObjectSource.realmGet$duration());
        builder.a(columnInfo.hasDiggColumn, realmObjectSource.realmGet$has_digg());
        builder.a(columnInfo.articleCoverUrlColumn, realmObjectSource.realmGet$article_cover_url());
        builder.a(columnInfo.roomIdColumn, realmObjectSource.realmGet$room_id());
        builder.a(columnInfo.liveStatusColumn, realmObjectSource.realmGet$live_status());
        builder.a(columnInfo.subscriptColumn, realmObjectSource.realmGet$subscript());
        builder.a(columnInfo.flagColumn, realmObjectSource.realmGet$flag());

        RealmList<MTTThumbImg> thumb_image_listList = realmObjectSource.realmGet$thumb_image_list();
        if (thumb_image_listList != null) {
            // A new RealmList collects the resolved elements in source order before being handed
            // to the builder.
            RealmList<MTTThumbImg> thumb_image_listManagedCopy = new RealmList<MTTThumbImg>();
            for (int i = 0; i < thumb_image_listList.size(); i++) {
                MTTThumbImg thumb_image_listItem = thumb_image_listList.get(i);
                MTTThumbImg cachethumb_image_list = (MTTThumbImg) cache.get(thumb_image_listItem);
                if (cachethumb_image_list != null) {
                    thumb_image_listManagedCopy.add(cachethumb_image_list);
                } else {
                    thumb_image_listManagedCopy.add(com_ss_android_caijing_breadapi_response_pgc_MTTThumbImgRealmProxy.copyOrUpdate(realm, (com_ss_android_caijing_breadapi_response_pgc_MTTThumbImgRealmProxy.MTTThumbImgColumnInfo) realm.getSchema().c(MTTThumbImg.class), thumb_image_listItem, true, cache, flags));
                }
            }
            builder.a(columnInfo.thumbImageListColumn, thumb_image_listManagedCopy);
        } else {
            // A null source list is given to the builder as an empty RealmList, not as null.
            builder.a(columnInfo.thumbImageListColumn, new RealmList<MTTThumbImg>());
        }

        RealmList<MTTThumbImg> origin_image_listList = realmObjectSource.realmGet$origin_image_list();
        if (origin_image_listList != null) {
            RealmList<MTTThumbImg> origin_image_listManagedCopy = new RealmList<MTTThumbImg>();
            for (int i = 0; i < origin_image_listList.size(); i++) {
                MTTThumbImg origin_image_listItem = origin_image_listList.get(i);
                MTTThumbImg cacheorigin_image_list = (MTTThumbImg) cache.get(origin_image_listItem);
                if (cacheorigin_image_list != null) {
                    origin_image_listManagedCopy.add(cacheorigin_image_list);
                } else {
                    origin_image_listManagedCopy.add(com_ss_android_caijing_breadapi_response_pgc_MTTThumbImgRealmProxy.copyOrUpdate(realm, (com_ss_android_caijing_breadapi_response_pgc_MTTThumbImgRealmProxy.MTTThumbImgColumnInfo) realm.getSchema().c(MTTThumbImg.class), origin_image_listItem, true, cache, flags));
                }
            }
            builder.a(columnInfo.originImageListColumn, origin_image_listManagedCopy);
        } else {
            builder.a(columnInfo.originImageListColumn, new RealmList<MTTThumbImg>());
        }
        builder.a(columnInfo.contentRichSpanStrColumn, realmObjectSource.realmGet$contentRichSpanStr());

        builder.a();
        // Returns the proxy over the matched row that copyOrUpdate created, not newObject.
        return realmObject;
    }

    /**
     * Produces a one-line dump such as Article =
     * proxy[{group_id:g1},{id:null},...,{pgc_media:PgcMedia},...,{thumb_image_list:RealmList<MTTThumbImg>[2]},...].
     * An invalid object returns "Invalid object" before any getter runs.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Article = proxy[");
        stringBuilder.append("{group_id:");
        // Each nullable getter is called twice, once for the null test and once for the value, and
        // both calls read the row.
        stringBuilder.append(realmGet$group_id() != null ? realmGet$group_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{item_id:");
        stringBuilder.append(realmGet$item_id() != null ? realmGet$item_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{publish_time:");
        stringBuilder.append(realmGet$publish_time() != null ? realmGet$publish_time() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{format_time:");
        stringBuilder.append(realmGet$format_time() != null ? realmGet$format_time() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{source:");
        stringBuilder.append(realmGet$source() != null ? realmGet$source() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        stringBuilder.append(realmGet$title() != null ? realmGet$title() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{abstraction:");
        stringBuilder.append(realmGet$abstraction() != null ? realmGet$abstraction() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{url:");
        stringBuilder.append(realmGet$url() != null ? realmGet$url() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{offline_url:");
        stringBuilder.append(realmGet$offline_url() != null ? realmGet$offline_url() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isRead:");
        stringBuilder.append(realmGet$isRead());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{index:");
        stringBuilder.append(realmGet$index() != null ? realmGet$index() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rec_type:");
        stringBuilder.append(realmGet$rec_type());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{relation:");
        stringBuilder.append(realmGet$relation());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{uid:");
        stringBuilder.append(realmGet$uid() != null ? realmGet$uid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{media_avatar_url:");
        stringBuilder.append(realmGet$media_avatar_url() != null ? realmGet$media_avatar_url() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{comment_count:");
        stringBuilder.append(realmGet$comment_count() != null ? realmGet$comment_count() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{digg_count:");
        stringBuilder.append(realmGet$digg_count() != null ? realmGet$digg_count() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(realmGet$type());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{show_type:");
        stringBuilder.append(realmGet$show_type());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{keyTag:");
        stringBuilder.append(realmGet$keyTag() != null ? realmGet$keyTag() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tagType:");
        stringBuilder.append(realmGet$tagType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{importance:");
        stringBuilder.append(realmGet$importance());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{log_pb:");
        stringBuilder.append(realmGet$log_pb() != null ? realmGet$log_pb() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dislikeStr:");
        stringBuilder.append(realmGet$dislikeStr() != null ? realmGet$dislikeStr() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pgc_media:");
        // Only the class name or null is printed for the link, so toString never recurses into
        // PgcMedia.
        stringBuilder.append(realmGet$pgc_media() != null ? "PgcMedia" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isClickFromIt:");
        stringBuilder.append(realmGet$isClickFromIt());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{article_url:");
        stringBuilder.append(realmGet$article_url() != null ? realmGet$article_url() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{video_id:");
        stringBuilder.append(realmGet$video_id() != null ? realmGet$video_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{play_count:");
        stringBuilder.append(realmGet$play_count() != null ? realmGet$play_count() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{duration:");
        stringBuilder.append(realmGet$duration() != null ? realmGet$duration() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{has_digg:");
        stringBuilder.append(realmGet$has_digg() != null ? realmGet$has_digg() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{article_cover_url:");
        stringBuilder.append(realmGet$article_cover_url() != null ? realmGet$article_cover_url() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{room_id:");
        stringBuilder.append(realmGet$room_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{live_status:");
        stringBuilder.append(realmGet$live_status());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{subscript:");
        stringBuilder.append(realmGet$subscript() != null ? realmGet$subscript() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{flag:");
        stringBuilder.append(realmGet$flag());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{thumb_image_list:");
        // Lists show only their size. Calling realmGet$thumb_image_list here also creates and
        // caches the wrapper if it did not exist yet.
        stringBuilder.append("RealmList<MTTThumbImg>[").append(realmGet$thumb_image_list().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{origin_image_list:");
        stringBuilder.append("RealmList<MTTThumbImg>[").append(realmGet$origin_image_list().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{contentRichSpanStr:");
        stringBuilder.append(realmGet$contentRichSpanStr() != null ? realmGet$contentRichSpanStr() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns the field as is, so it is null until realm$injectObjectContext has run.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Must equal the table name "Article" used by ArticleColumnInfo and
     * createExpectedObjectSchemaInfo.
     */
    public static String getSimpleClassName() {
        return "Article";
    }

}
