/*
 * Maps the Section model onto a Realm table row. The proxy subclass overrides the field accessors
 * so that reads and writes go to the current row, using column keys held in SectionColumnInfo.
 * Static helpers import from JSON, copy or update into a Realm, bulk-insert, and make unmanaged
 * detached copies. The import, copy and insert paths key on the section_id primary key and recurse
 * into the Article proxy for the single linked article. They pass one shared cache map through the
 * recursion, so a source object seen twice maps to one row. Code that constructs a proxy fills the
 * thread's object context before `new` and clears it afterward, because realm$injectObjectContext
 * reads its column info and state from that context.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.ss.android.caijing.breadapi.response.feeds.Article;
import com.ss.android.caijing.breadapi.response.topic.Section;

import io.realm.exceptions.RealmException;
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

import org.json.JSONException;
import org.json.JSONObject;

public class com_ss_android_caijing_breadapi_response_topic_SectionRealmProxy extends Section
    implements
        com_ss_android_caijing_breadapi_response_topic_SectionRealmProxyInterface, RealmObjectProxy {

    /**
     * Pulls the column info and proxy state from the thread's current object context. The early
     * return on a non-null proxyState means only the first call has any effect, so later calls
     * cannot rebind the proxy to another row. The context must be filled before this runs; see
     * newProxyInstance and the lookups in createOrUpdateUsingJsonObject and copyOrUpdate.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context was filled with Section's column info. The callers in this
        // class pass realm.getSchema().c(Section.class), or the columnInfo they were given.
        this.columnInfo = (SectionColumnInfo) context.c();
        this.proxyState = new ProxyState<Section>(this);
        proxyState.a(context.a());
        proxyState.a(context.b());
        proxyState.a(context.d());
        proxyState.a(context.e());
    }

    /**
     * Holds one long column key per persisted Section field. The keys are resolved by name once,
     * from the "Section" class of a live schema, so accessors can address cells without a name
     * lookup on each read or write.
     */
    static final class SectionColumnInfo extends io.realm.internal.ColumnInfo {
        long sectionIdColumn;
        long sectionTitleColumn;
        long backgroundImageColumn;
        long formatTimeColumn;
        long descriptionColumn;
        long articleColumn;
        long maxColumnIndex;

        SectionColumnInfo(OsSchemaInfo schemaInfo) {
            // The 6 equals the number of field lookups below and the six properties declared in
            // createExpectedObjectSchemaInfo. Adding a field means changing all three places, plus
            // the copy method just below.
            super(6);
            // The schema must contain a class named "Section", the same name getSimpleClassName
            // returns and the expected schema declares.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("Section");
            // Every field passes the same string in both name positions. A new field must follow
            // the same pattern and also be handled in the import, copy, insert and detach paths.
            this.sectionIdColumn = a("section_id", "section_id", objectSchemaInfo);
            this.sectionTitleColumn = a("section_title", "section_title", objectSchemaInfo);
            this.backgroundImageColumn = a("background_image", "background_image", objectSchemaInfo);
            this.formatTimeColumn = a("format_time", "format_time", objectSchemaInfo);
            this.descriptionColumn = a("description", "description", objectSchemaInfo);
            this.articleColumn = a("article", "article", objectSchemaInfo);
            // This value is passed to the OsObjectBuilder constructed in copy and update.
            this.maxColumnIndex = objectSchemaInfo.b();
        }

        /**
         * Copies every column key and maxColumnIndex from src to dst. Both arguments must be
         * SectionColumnInfo instances, or the casts throw ClassCastException. A field added to
         * this class but not copied here would leave dst with a stale key.
         */
        @Override
        protected final void a(io.realm.internal.ColumnInfo src, io.realm.internal.ColumnInfo dst) {
            final SectionColumnInfo srcInfo = (SectionColumnInfo) src;
            final SectionColumnInfo dstInfo = (SectionColumnInfo) dst;
            dstInfo.sectionIdColumn = srcInfo.sectionIdColumn;
            dstInfo.sectionTitleColumn = srcInfo.sectionTitleColumn;
            dstInfo.backgroundImageColumn = srcInfo.backgroundImageColumn;
            dstInfo.formatTimeColumn = srcInfo.formatTimeColumn;
            dstInfo.descriptionColumn = srcInfo.descriptionColumn;
            dstInfo.articleColumn = srcInfo.articleColumn;
            dstInfo.maxColumnIndex = srcInfo.maxColumnIndex;
        }
    }

    /**
     * Set by realm$injectObjectContext. Every managed accessor reads its column key from here, so
     * it must match the table the row belongs to.
     */
    private com_ss_android_caijing_breadapi_response_topic_SectionRealmProxy.SectionColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext has run. Accessors, hashCode and equals dereference it
     * without a null check.
     */
    private ProxyState<Section> proxyState;

    /**
     * The body dereferences proxyState, so the field must already be set when it runs. The
     * creation sites in this class construct instances between filling and clearing the thread's
     * object context.
     */
    com_ss_android_caijing_breadapi_response_topic_SectionRealmProxy() {
        proxyState.g();
    }

    /**
     * Validates the owning Realm first, then reads the long directly from the row at
     * sectionIdColumn.
     */
    @Override
    public long realmGet$section_id() {
        proxyState.a().checkIfValid();
        return proxyState.b().getLong(columnInfo.sectionIdColumn);
    }

    /**
     * When proxyState.f() holds, the call returns without writing anything. Otherwise it runs the
     * validity check and then always throws. A managed Section's key therefore can never be
     * reassigned through this setter.
     */
    @Override
    public void realmSet$section_id(long value) {
        if (proxyState.f()) {
            // Primary Key
            return;
        }
        proxyState.a().checkIfValid();
        throw new RealmException("Primary key field 'section_id' cannot be changed after object was created.");
    }

    /**
     * Returns the row's string at sectionTitleColumn after the validity check.
     */
    @Override
    public String realmGet$section_title() {
        proxyState.a().checkIfValid();
        return proxyState.b().getString(columnInfo.sectionTitleColumn);
    }

    /**
     * Has two write paths. When proxyState.f() holds, the write is skipped unless proxyState.c()
     * also holds; if it goes ahead, it goes to the table at this row's index with a trailing true
     * flag. Otherwise the row itself is written after a validity check. Both paths send null
     * through a separate call instead of passing it as a string.
     */
    @Override
    public void realmSet$section_title(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.b();
            // A null value takes the call without a value argument, so the cell is not set to an
            // empty string.
            if (value == null) {
                row.getTable().a(columnInfo.sectionTitleColumn, row.getIndex(), true);
            } else {
                row.getTable().a(columnInfo.sectionTitleColumn, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.a().checkIfValid();
        if (value == null) {
            // The return after setNull keeps the string write below from running with a null
            // value.
            proxyState.b().setNull(columnInfo.sectionTitleColumn);
            return;
        }

        proxyState.b().setString(columnInfo.sectionTitleColumn, value);
    }

    /**
     * Same validated read as realmGet$section_title, on backgroundImageColumn.
     */
    @Override
    public String realmGet$background_image() {
        proxyState.a().checkIfValid();
        return proxyState.b().getString(columnInfo.backgroundImageColumn);
    }

    /**
     * Same two-path write as realmSet$section_title, targeting backgroundImageColumn. Null takes
     * the separate call in both paths.
     */
    @Override
    public void realmSet$background_image(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.b();
            if (value == null) {
                row.getTable().a(columnInfo.backgroundImageColumn, row.getIndex(), true);
            } else {
                row.getTable().a(columnInfo.backgroundImageColumn, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.a().checkIfValid();
        if (value == null) {
            proxyState.b().setNull(columnInfo.backgroundImageColumn);
            return;
        }

        proxyState.b().setString(columnInfo.backgroundImageColumn, value);
    }

    /**
     * Same validated read as realmGet$section_title, on formatTimeColumn.
     */
    @Override
    public String realmGet$format_time() {
        proxyState.a().checkIfValid();
        return proxyState.b().getString(columnInfo.formatTimeColumn);
    }

    /**
     * Same two-path write as realmSet$section_title, targeting formatTimeColumn. Null takes the
     * separate call in both paths.
     */
    @Override
    public void realmSet$format_time(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.b();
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
            return;
        }

        proxyState.b().setString(columnInfo.formatTimeColumn, value);
    }

    /**
     * Same validated read as realmGet$section_title, on descriptionColumn.
     */
    @Override
    public String realmGet$description() {
        proxyState.a().checkIfValid();
        return proxyState.b().getString(columnInfo.descriptionColumn);
    }

    /**
     * Same two-path write as realmSet$section_title, targeting descriptionColumn. Null takes the
     * separate call in both paths.
     */
    @Override
    public void realmSet$description(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.b();
            if (value == null) {
                row.getTable().a(columnInfo.descriptionColumn, row.getIndex(), true);
            } else {
                row.getTable().a(columnInfo.descriptionColumn, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.a().checkIfValid();
        if (value == null) {
            proxyState.b().setNull(columnInfo.descriptionColumn);
            return;
        }

        proxyState.b().setString(columnInfo.descriptionColumn, value);
    }

    /**
     * An empty link yields null. Otherwise the linked row index is resolved to an Article in the
     * same Realm through get, with an empty excluded-field list.
     */
    @Override
    public Article realmGet$article() {
        proxyState.a().checkIfValid();
        if (proxyState.b().isNullLink(columnInfo.articleColumn)) {
            return null;
        }
        return proxyState.a().get(Article.class, proxyState.b().getLink(columnInfo.articleColumn), false, Collections.<String>emptyList());
    }

    /**
     * Links this row to an Article by the Article's row index. An unmanaged Article has no row
     * index yet, so on the first path it is copied into the Realm before linking. On the second
     * path, value must already be a RealmObjectProxy, because its proxy state is read for the
     * index.
     */
    @Override
    public void realmSet$article(Article value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }

            // createOrUpdateUsingJsonObject adds "article" to the excludeFields list it hands to
            // createObjectInternal whenever the JSON carries that key.
            boolean articleExists = proxyState.d().contains("article");

            // Excluded fields are left untouched.
            if (articleExists) {
                return;
            }

            // Convert unmanaged model to managed model.
            if (value != null && !RealmObject.isManaged(value)) {
                // The cast requires the proxy's realm to be a Realm instance. The returned managed
                // copy replaces value, so the link below uses the copy's row.
                value = ((Realm) proxyState.a()).copyToRealm(value);
            }

            Row row = proxyState.b();
            // A null value clears the link and returns before any row index is read.
            if (value == null) {
                row.nullifyLink(columnInfo.articleColumn);
                return;
            }
            proxyState.a(value);

            // The Article's own row index is read from its proxy state and written at this row's
            // index, with a trailing true flag.
            row.getTable().b(columnInfo.articleColumn, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().b().getIndex(), true);
            return;
        }

        proxyState.a().checkIfValid();
        // A null value clears the link instead of reaching the cast below, which would fail on
        // null.
        if (value == null) {
            proxyState.b().nullifyLink(columnInfo.articleColumn);
            return;
        }
        proxyState.a(value);
        // The cast throws ClassCastException if value is a plain Article rather than a proxy.
        proxyState.b().setLink(columnInfo.articleColumn, ((RealmObjectProxy) value).realmGet$proxyState().b().getIndex());
    }

    /**
     * Built once when the class loads. getExpectedObjectSchemaInfo hands back this same instance
     * on every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 6 equals the number of properties added below. The class name "Section" must match
        // the name SectionColumnInfo looks up.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Section", 6, 0);
        // section_id is the one property given true for all three boolean flags. The four string
        // properties get false for all three.
        builder.a("section_id", RealmFieldType.INTEGER, true, true, true);
        builder.a("section_title", RealmFieldType.STRING, false, false, false);
        builder.a("background_image", RealmFieldType.STRING, false, false, false);
        builder.a("format_time", RealmFieldType.STRING, false, false, false);
        builder.a("description", RealmFieldType.STRING, false, false, false);
        // article is an OBJECT link to the class named "Article", so that class must exist in the
        // same schema.
        builder.a("article", RealmFieldType.OBJECT, "Article");
        return builder.a();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Creates fresh column keys from the given schema. That schema needs a "Section" class whose
     * field names match the lookups in SectionColumnInfo.
     */
    public static SectionColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new SectionColumnInfo(schemaInfo);
    }

    /**
     * With update set, looks up an existing row by the JSON's section_id and wraps it in a proxy
     * if one is found. Otherwise it creates a new object keyed by the JSON value. Each optional
     * field present in the JSON is then written, a JSON null writes null, and absent keys leave
     * the stored value alone. Example: with update true and a stored row 7, the input
     * {"section_id":7,"description":null} sets description to null and leaves section_title
     * unchanged.
     */
    public static Section createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Capacity 1, because article is the only field that can be added to this list.
        final List<String> excludeFields = new ArrayList<String>(1);
        com_ss_android_caijing_breadapi_response_topic_SectionRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(Section.class);
            long pkColumnIndex = ((SectionColumnInfo) realm.getSchema().c(Section.class)).sectionIdColumn;
            long rowIndex = Table.NO_MATCH;
            // A JSON null key skips the lookup, so rowIndex stays NO_MATCH and the creation branch
            // below handles it.
            if (!json.isNull("section_id")) {
                rowIndex = table.a(pkColumnIndex, json.getLong("section_id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The context is filled with the found row just before the constructor, which
                    // reads it through realm$injectObjectContext.
                    objectContext.a(realm, table.e(rowIndex), realm.getSchema().c(Section.class), false, Collections.<String>emptyList());
                    obj = new com_ss_android_caijing_breadapi_response_topic_SectionRealmProxy();
                } finally {
                    // Clearing in finally runs even if construction throws, so a later proxy on
                    // this thread does not pick up this row.
                    objectContext.f();
                }
            }
        }
        if (obj == null) {
            // article is excluded at creation because it is imported recursively and linked below
            // through realmSet$article.
            if (json.has("article")) {
                excludeFields.add("article");
            }
            if (json.has("section_id")) {
                // A JSON null key is passed on to createObjectInternal as null rather than
                // rejected here.
                if (json.isNull("section_id")) {
                    obj = (com_ss_android_caijing_breadapi_response_topic_SectionRealmProxy) realm.createObjectInternal(Section.class, null, true, excludeFields);
                } else {
                    obj = (com_ss_android_caijing_breadapi_response_topic_SectionRealmProxy) realm.createObjectInternal(Section.class, json.getLong("section_id"), true, excludeFields);
                }
            } else {
                // Only a missing key throws here, and it throws before any object is created.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'section_id'.");
            }
        }
        // From here on, obj is either the wrapped existing row or the newly created object. In
        // both cases the field writes go through the proxy setters.
        final com_ss_android_caijing_breadapi_response_topic_SectionRealmProxyInterface objProxy = (com_ss_android_caijing_breadapi_response_topic_SectionRealmProxyInterface) obj;
        if (json.has("section_title")) {
            if (json.isNull("section_title")) {
                objProxy.realmSet$section_title(null);
            } else {
                objProxy.realmSet$section_title((String) json.getString("section_title"));
            }
        }
        if (json.has("background_image")) {
            if (json.isNull("background_image")) {
                objProxy.realmSet$background_image(null);
            } else {
                objProxy.realmSet$background_image((String) json.getString("background_image"));
            }
        }
        if (json.has("format_time")) {
            if (json.isNull("format_time")) {
                objProxy.realmSet$format_time(null);
            } else {
                objProxy.realmSet$format_time((String) json.getString("format_time"));
            }
        }
        if (json.has("description")) {
            if (json.isNull("description")) {
                objProxy.realmSet$description(null);
            } else {
                objProxy.realmSet$description((String) json.getString("description"));
            }
        }
        // A present-but-null article clears the link. A missing article key leaves the existing
        // link in place.
        if (json.has("article")) {
            if (json.isNull("article")) {
                objProxy.realmSet$article(null);
            } else {
                // The nested import gets the same update flag, so an Article with a known key is
                // updated instead of duplicated when update is true.
                Article articleObj = com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("article"), update);
                objProxy.realmSet$article(articleObj);
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a plain unmanaged Section and then copies it into
     * the Realm in one call. Because obj is a plain Section, the setters used here are the model's
     * own, not this proxy's managed setters. Unknown names are skipped. A null section_id throws,
     * and a missing section_id throws only after the whole object has been read.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static Section createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        Section obj = new Section();
        final com_ss_android_caijing_breadapi_response_topic_SectionRealmProxyInterface objProxy = (com_ss_android_caijing_breadapi_response_topic_SectionRealmProxyInterface) obj;
        reader.beginObject();
        // Tracks the key separately because the key check can only run once all names in the
        // object have been seen.
        boolean jsonHasPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("section_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null value is consumed before the exception, so the reader sits past it
                    // when the caller catches the error.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'section_id' to null.");
                } else {
                    objProxy.realmSet$section_id((long) reader.nextLong());
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("section_title")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$section_title((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$section_title(null);
                }
            } else if (name.equals("background_image")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$background_image((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$background_image(null);
                }
            } else if (name.equals("format_time")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$format_time((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$format_time(null);
                }
            } else if (name.equals("description")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$description((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$description(null);
                }
            } else if (name.equals("article")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$article(null);
                } else {
                    // The nested Article consumes its own object from the same reader. The result
                    // is linked to the unmanaged Section before the single copy at the end.
                    Article articleObj = com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$article(articleObj);
                }
            } else {
                // Unrecognised names have their values skipped so the reader stays aligned on the
                // next name.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Example: {"section_title":"x"} is read to the end, then this check throws because
        // section_id never appeared.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'section_id'.");
        }
        // The Section and its linked Article are copied into the Realm together by this one call.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a new proxy. The order matters: the context is filled, the proxy is
     * constructed and reads it, and then the context is cleared so later constructions on this
     * thread do not see this row.
     */
    private static com_ss_android_caijing_breadapi_response_topic_SectionRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.a(realm, row, realm.getSchema().c(Section.class), false, Collections.<String>emptyList());
        com_ss_android_caijing_breadapi_response_topic_SectionRealmProxy obj = new com_ss_android_caijing_breadapi_response_topic_SectionRealmProxy();
        objectContext.f();
        return obj;
    }

    /**
     * Tries each case in turn. An object managed by a Realm on another thread throws. One already
     * in a Realm at the same path is returned unchanged. A cache hit returns the earlier result.
     * With update set and a matching key row, the existing row is wrapped and updated. Anything
     * else is copied as a new object. Example: an unmanaged Section with id 5 and update true goes
     * to update if the table has key 5, and to copy if it does not.
     */
    public static Section copyOrUpdate(Realm realm, com_ss_android_caijing_breadapi_response_topic_SectionRealmProxy.SectionColumnInfo columnInfo, Section object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().a() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().a();
            // The thread check comes before the path check, so an object from another thread
            // throws even if its Realm uses the same file.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // A managed object from a Realm at a different path falls through and is copied like
            // unmanaged data.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A cache hit means this source object was already handled earlier in the same copy graph,
        // so the same managed result is reused.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Section) cachedRealmObject;
        }

        com_ss_android_caijing_breadapi_response_topic_SectionRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(Section.class);
            long pkColumnIndex = columnInfo.sectionIdColumn;
            long rowIndex = table.a(pkColumnIndex, ((com_ss_android_caijing_breadapi_response_topic_SectionRealmProxyInterface) object).realmGet$section_id());
            if (rowIndex == Table.NO_MATCH) {
                // No matching key row means there is nothing to update, so the object is copied
                // instead. copy still receives the original update flag and passes it down to the
                // Article.
                canUpdate = false;
            } else {
                try {
                    objectContext.a(realm, table.e(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new com_ss_android_caijing_breadapi_response_topic_SectionRealmProxy();
                    // The wrapped row is cached before update runs, so a path through the Article
                    // back to this Section resolves to this row.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.f();
                }
            }
        }
        if (canUpdate) {
            return update(realm, columnInfo, realmObject, object, cache, flags);
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates a new row from the source's scalar fields, wraps it in a proxy and caches it. Only
     * after that does it resolve the article link, reusing an Article already in the cache or
     * delegating to Article's copyOrUpdate with the same update flag.
     */
    public static Section copy(Realm realm, com_ss_android_caijing_breadapi_response_topic_SectionRealmProxy.SectionColumnInfo columnInfo, Section newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Repeats the cache check because copy can be called directly and not only through
        // copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Section) cachedRealmObject;
        }

        com_ss_android_caijing_breadapi_response_topic_SectionRealmProxyInterface realmObjectSource = (com_ss_android_caijing_breadapi_response_topic_SectionRealmProxyInterface) newObject;
        Table table = realm.getTable(Section.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);

        // Add all non-"object reference" fields
        builder.a(columnInfo.sectionIdColumn, realmObjectSource.realmGet$section_id());
        builder.a(columnInfo.sectionTitleColumn, realmObjectSource.realmGet$section_title());
        builder.a(columnInfo.backgroundImageColumn, realmObjectSource.realmGet$background_image());
        builder.a(columnInfo.formatTimeColumn, realmObjectSource.realmGet$format_time());
        builder.a(columnInfo.descriptionColumn, realmObjectSource.realmGet$description());

        // Create the underlying object and cache it before setting any object references
        Row row = builder.b();
        com_ss_android_caijing_breadapi_response_topic_SectionRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Keyed by the source object, so a later visit to the same source during the Article
        // recursion returns this copy.
        cache.put(newObject, realmObjectCopy);

        // Finally add the fields that reference other Realm objects
        Article articleObj = realmObjectSource.realmGet$article();
        if (articleObj == null) {
            // A null article goes through the managed setter to clear the link explicitly.
            realmObjectCopy.realmSet$article(null);
        } else {
            // An Article already copied elsewhere in this graph is reused, so it is not copied a
            // second time.
            Article cachearticle = (Article) cache.get(articleObj);
            if (cachearticle != null) {
                realmObjectCopy.realmSet$article(cachearticle);
            } else {
                realmObjectCopy.realmSet$article(com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxy.copyOrUpdate(realm, (com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxy.ArticleColumnInfo) realm.getSchema().c(Article.class), articleObj, update, cache, flags));
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes one Section straight through native table calls, with no proxy, and returns its row
     * index. An object already managed by a Realm at this path returns its existing index without
     * writing anything. When a row with this key already exists, the key is passed to Table.a
     * instead of a new row being created.
     */
    public static long insert(Realm realm, Section object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().a() != null && ((RealmObjectProxy)object).realmGet$proxyState().a().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().b().getIndex();
        }
        Table table = realm.getTable(Section.class);
        // The native pointer is fetched once and reused for every cell write below.
        long tableNativePtr = table.getNativePtr();
        SectionColumnInfo columnInfo = (SectionColumnInfo) realm.getSchema().c(Section.class);
        long pkColumnIndex = columnInfo.sectionIdColumn;
        long rowIndex = Table.NO_MATCH;
        Number primaryKeyValue = ((com_ss_android_caijing_breadapi_response_topic_SectionRealmProxyInterface)object).realmGet$section_id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_ss_android_caijing_breadapi_response_topic_SectionRealmProxyInterface)object).realmGet$section_id());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_ss_android_caijing_breadapi_response_topic_SectionRealmProxyInterface) object).realmGet$section_id());
        } else {
            Table.a(primaryKeyValue);
        }
        // The row is cached before the article recursion, so Article's insert, which gets the same
        // cache, can find this Section's row.
        cache.put(object, rowIndex);
        String realmGet$section_title = ((com_ss_android_caijing_breadapi_response_topic_SectionRealmProxyInterface)object).realmGet$section_title();
        // Null strings are not written at all. insertOrUpdate writes them as explicit nulls
        // instead.
        if (realmGet$section_title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sectionTitleColumn, rowIndex, realmGet$section_title, false);
        }
        String realmGet$background_image = ((com_ss_android_caijing_breadapi_response_topic_SectionRealmProxyInterface)object).realmGet$background_image();
        if (realmGet$background_image != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.backgroundImageColumn, rowIndex, realmGet$background_image, false);
        }
        String realmGet$format_time = ((com_ss_android_caijing_breadapi_response_topic_SectionRealmProxyInterface)object).realmGet$format_time();
        if (realmGet$format_time != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.formatTimeColumn, rowIndex, realmGet$format_time, false);
        }
        String realmGet$description = ((com_ss_android_caijing_breadapi_response_topic_SectionRealmProxyInterface)object).realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionColumn, rowIndex, realmGet$description, false);
        }

        Article articleObj = ((com_ss_android_caijing_breadapi_response_topic_SectionRealmProxyInterface)object).realmGet$article();
        if (articleObj != null) {
            // An Article already inserted through this cache is linked by its stored row index.
            // Otherwise it is inserted recursively with the same cache.
            Long cacheitemIndexarticle = cache.get(articleObj);
            if (cacheitemIndexarticle == null) {
                cacheitemIndexarticle = com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxy.insert(realm, articleObj, cache);
            }
            // When article is null, no link call is made.
            Table.nativeSetLink(tableNativePtr, columnInfo.articleColumn, rowIndex, cacheitemIndexarticle, false);
        }

        return rowIndex;
    }

    /**
     * Does the single-object insert for each element of the iterator. The table, pointer and
     * column info are looked up once before the loop. An element already in the cache is skipped
     * entirely. One already managed in this Realm is recorded with its row index and nothing is
     * written.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Section.class);
        long tableNativePtr = table.getNativePtr();
        SectionColumnInfo columnInfo = (SectionColumnInfo) realm.getSchema().c(Section.class);
        long pkColumnIndex = columnInfo.sectionIdColumn;
        Section object = null;
        while (objects.hasNext()) {
            object = (Section) objects.next();
            // The skip means a Section reachable twice, once as an element and once through a
            // link, is written only once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().a() != null && ((RealmObjectProxy)object).realmGet$proxyState().a().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().b().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Number primaryKeyValue = ((com_ss_android_caijing_breadapi_response_topic_SectionRealmProxyInterface)object).realmGet$section_id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_ss_android_caijing_breadapi_response_topic_SectionRealmProxyInterface)object).realmGet$section_id());
                }
                // A missing key row is created. A found one is passed to Table.a, as in the
                // single-object insert.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_ss_android_caijing_breadapi_response_topic_SectionRealmProxyInterface)object).realmGet$section_id());
                } else {
                    Table.a(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$section_title = ((com_ss_android_caijing_breadapi_response_topic_SectionRealmProxyInterface)object).realmGet$section_title();
                if (realmGet$section_title != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sectionTitleColumn, rowIndex, realmGet$section_title, false);
                }
                String realmGet$background_image = ((com_ss_android_caijing_breadapi_response_topic_SectionRealmProxyInterface)object).realmGet$background_image();
                if (realmGet$background_image != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.backgroundImageColumn, rowIndex, realmGet$background_image, false);
                }
                String realmGet$format_time = ((com_ss_android_caijing_breadapi_response_topic_SectionRealmProxyInterface)object).realmGet$format_time();
                if (realmGet$format_time != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.formatTimeColumn, rowIndex, realmGet$format_time, false);
                }
                String realmGet$description = ((com_ss_android_caijing_breadapi_response_topic_SectionRealmProxyInterface)object).realmGet$description();
                if (realmGet$description != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.descriptionColumn, rowIndex, realmGet$description, false);
                }

                Article articleObj = ((com_ss_android_caijing_breadapi_response_topic_SectionRealmProxyInterface)object).realmGet$article();
                if (articleObj != null) {
                    // Reuses the cached row index of an already inserted Article, or inserts it
                    // recursively with the shared cache.
                    Long cacheitemIndexarticle = cache.get(articleObj);
                    if (cacheitemIndexarticle == null) {
                        cacheitemIndexarticle = com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxy.insert(realm, articleObj, cache);
                    }
                    table.b(columnInfo.articleColumn, rowIndex, cacheitemIndexarticle, false);
                }

            }
        }
    }

    /**
     * Like insert, but a row with a matching key is reused and overwritten. Null strings are
     * written as nulls, and a null article clears the link. Example: stored row 5 has
     * section_title "A" and the object has id 5 with a null title; this method leaves the cell
     * null, where insert would instead pass the key to Table.a.
     */
    public static long insertOrUpdate(Realm realm, Section object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().a() != null && ((RealmObjectProxy)object).realmGet$proxyState().a().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().b().getIndex();
        }
        Table table = realm.getTable(Section.class);
        long tableNativePtr = table.getNativePtr();
        SectionColumnInfo columnInfo = (SectionColumnInfo) realm.getSchema().c(Section.class);
        long pkColumnIndex = columnInfo.sectionIdColumn;
        long rowIndex = Table.NO_MATCH;
        Number primaryKeyValue = ((com_ss_android_caijing_breadapi_response_topic_SectionRealmProxyInterface)object).realmGet$section_id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_ss_android_caijing_breadapi_response_topic_SectionRealmProxyInterface)object).realmGet$section_id());
        }
        // An existing key row is reused as is, with no separate step for a found key.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_ss_android_caijing_breadapi_response_topic_SectionRealmProxyInterface) object).realmGet$section_id());
        }
        cache.put(object, rowIndex);
        String realmGet$section_title = ((com_ss_android_caijing_breadapi_response_topic_SectionRealmProxyInterface)object).realmGet$section_title();
        if (realmGet$section_title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sectionTitleColumn, rowIndex, realmGet$section_title, false);
        } else {
            // Writing null here lets an update clear a value that a previous version of the row
            // held.
            Table.nativeSetNull(tableNativePtr, columnInfo.sectionTitleColumn, rowIndex, false);
        }
        String realmGet$background_image = ((com_ss_android_caijing_breadapi_response_topic_SectionRealmProxyInterface)object).realmGet$background_image();
        if (realmGet$background_image != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.backgroundImageColumn, rowIndex, realmGet$background_image, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.backgroundImageColumn, rowIndex, false);
        }
        String realmGet$format_time = ((com_ss_android_caijing_breadapi_response_topic_SectionRealmProxyInterface)object).realmGet$format_time();
        if (realmGet$format_time != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.formatTimeColumn, rowIndex, realmGet$format_time, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.formatTimeColumn, rowIndex, false);
        }
        String realmGet$description = ((com_ss_android_caijing_breadapi_response_topic_SectionRealmProxyInterface)object).realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionColumn, rowIndex, realmGet$description, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.descriptionColumn, rowIndex, false);
        }

        Article articleObj = ((com_ss_android_caijing_breadapi_response_topic_SectionRealmProxyInterface)object).realmGet$article();
        if (articleObj != null) {
            Long cacheitemIndexarticle = cache.get(articleObj);
            if (cacheitemIndexarticle == null) {
                // The nested Article is also upserted, not just inserted, so an existing Article
                // row is refreshed too.
                cacheitemIndexarticle = com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxy.insertOrUpdate(realm, articleObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.articleColumn, rowIndex, cacheitemIndexarticle, false);
        } else {
            // The link is cleared explicitly, so a previously linked Article is detached from this
            // row.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.articleColumn, rowIndex);
        }

        return rowIndex;
    }

    /**
     * Does the single-object insertOrUpdate for each element. Cache entries are skipped, and
     * already-managed objects only record their row index. Table, pointer and column info are
     * resolved once before the loop.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Section.class);
        long tableNativePtr = table.getNativePtr();
        SectionColumnInfo columnInfo = (SectionColumnInfo) realm.getSchema().c(Section.class);
        long pkColumnIndex = columnInfo.sectionIdColumn;
        Section object = null;
        while (objects.hasNext()) {
            object = (Section) objects.next();
            // Objects already in the cache, such as ones reached earlier through a link, are not
            // written again.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().a() != null && ((RealmObjectProxy)object).realmGet$proxyState().a().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().b().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Number primaryKeyValue = ((com_ss_android_caijing_breadapi_response_topic_SectionRealmProxyInterface)object).realmGet$section_id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_ss_android_caijing_breadapi_response_topic_SectionRealmProxyInterface)object).realmGet$section_id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_ss_android_caijing_breadapi_response_topic_SectionRealmProxyInterface)object).realmGet$section_id());
                }
                cache.put(object, rowIndex);
                String realmGet$section_title = ((com_ss_android_caijing_breadapi_response_topic_SectionRealmProxyInterface)object).realmGet$section_title();
                if (realmGet$section_title != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sectionTitleColumn, rowIndex, realmGet$section_title, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.sectionTitleColumn, rowIndex, false);
                }
                String realmGet$background_image = ((com_ss_android_caijing_breadapi_response_topic_SectionRealmProxyInterface)object).realmGet$background_image();
                if (realmGet$background_image != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.backgroundImageColumn, rowIndex, realmGet$background_image, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.backgroundImageColumn, rowIndex, false);
                }
                String realmGet$format_time = ((com_ss_android_caijing_breadapi_response_topic_SectionRealmProxyInterface)object).realmGet$format_time();
                if (realmGet$format_time != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.formatTimeColumn, rowIndex, realmGet$format_time, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.formatTimeColumn, rowIndex, false);
                }
                String realmGet$description = ((com_ss_android_caijing_breadapi_response_topic_SectionRealmProxyInterface)object).realmGet$description();
                if (realmGet$description != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.descriptionColumn, rowIndex, realmGet$description, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.descriptionColumn, rowIndex, false);
                }

                Article articleObj = ((com_ss_android_caijing_breadapi_response_topic_SectionRealmProxyInterface)object).realmGet$article();
                if (articleObj != null) {
                    Long cacheitemIndexarticle = cache.get(articleObj);
                    if (cacheitemIndexarticle == null) {
                        cacheitemIndexarticle = com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxy.insertOrUpdate(realm, articleObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.articleColumn, rowIndex, cacheitemIndexarticle, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.articleColumn, rowIndex);
                }

            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed Section and follows the article link one level deeper
     * per step. When currentDepth passes maxDepth it returns null. Example: with maxDepth 1, the
     * Section at depth 0 and its Article at depth 1 are copied, and anything the Article links to
     * at depth 2 becomes null. The cache entry records the depth its copy was made at. A later
     * visit at a shallower depth refills the same copy so that deeper links get copied too.
     */
    public static Section createDetachedCopy(Section realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // A null input also yields null, so a missing article stays null in the copy.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Check if object is already in the cache
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Section unmanagedObject;
        if (cachedObject == null) {
            // If not create a new object
            unmanagedObject = new Section();
            // Add the unmanaged object to cache before copying its fields
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else if (currentDepth >= cachedObject.a) {
            // A cached copy made at the same or a lower depth can be reused.
            return (Section) cachedObject.b;
        } else {
            // The cached copy was made at a higher depth, so it is filled again at this depth.
            unmanagedObject = (Section) cachedObject.b;
            // Reset min depth to the current one, so we know we have updated the object.
            cachedObject.a = currentDepth;
        }

        // Crawl the properties of the object for references and copy them as well
        com_ss_android_caijing_breadapi_response_topic_SectionRealmProxyInterface unmanagedCopy = (com_ss_android_caijing_breadapi_response_topic_SectionRealmProxyInterface) unmanagedObject;
        com_ss_android_caijing_breadapi_response_topic_SectionRealmProxyInterface realmSource = (com_ss_android_caijing_breadapi_response_topic_SectionRealmProxyInterface) realmObject;

        // Values that are simply copied by value, are simply copied here.
        unmanagedCopy.realmSet$section_id(realmSource.realmGet$section_id());
        unmanagedCopy.realmSet$section_title(realmSource.realmGet$section_title());
        unmanagedCopy.realmSet$background_image(realmSource.realmGet$background_image());
        unmanagedCopy.realmSet$format_time(realmSource.realmGet$format_time());
        unmanagedCopy.realmSet$description(realmSource.realmGet$description());

        // Deep copy of article
        unmanagedCopy.realmSet$article(com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxy.createDetachedCopy(realmSource.realmGet$article(), currentDepth + 1, maxDepth, cache));

        // Returns the cached object itself, so other references to the same source in this walk
        // share this copy.
        return unmanagedObject;
    }

    /**
     * Overwrites an existing managed row with every field of newObject, including nulls, through
     * an OsObjectBuilder created for the Section table. A nested Article is always resolved with
     * update set to true, regardless of the caller's flag. Returns the managed realmObject passed
     * in, not newObject.
     */
    static Section update(Realm realm, com_ss_android_caijing_breadapi_response_topic_SectionRealmProxy.SectionColumnInfo columnInfo, Section realmObject, Section newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_ss_android_caijing_breadapi_response_topic_SectionRealmProxyInterface realmObjectTarget = (com_ss_android_caijing_breadapi_response_topic_SectionRealmProxyInterface) realmObject;
        com_ss_android_caijing_breadapi_response_topic_SectionRealmProxyInterface realmObjectSource = (com_ss_android_caijing_breadapi_response_topic_SectionRealmProxyInterface) newObject;
        Table table = realm.getTable(Section.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);
        // The key is written too. In copyOrUpdate it is the same value that was used to find this
        // row.
        builder.a(columnInfo.sectionIdColumn, realmObjectSource.realmGet$section_id());
        builder.a(columnInfo.sectionTitleColumn, realmObjectSource.realmGet$section_title());
        builder.a(columnInfo.backgroundImageColumn, realmObjectSource.realmGet$background_image());
        builder.a(columnInfo.formatTimeColumn, realmObjectSource.realmGet$format_time());
        builder.a(columnInfo.descriptionColumn, realmObjectSource.realmGet$description());

        Article articleObj = realmObjectSource.realmGet$article();
        if (articleObj == null) {
            // A null article takes the single-argument call on articleColumn rather than passing
            // null as a value.
            builder.a(columnInfo.articleColumn);
        } else {
            // An Article already resolved in this graph is reused through the cache, so no second
            // copy or update runs for it.
            Article cacheItem = (Article) cache.get(articleObj);
            if (cacheItem != null) {
                builder.a(columnInfo.articleColumn, cacheItem);
            } else {
                builder.a(columnInfo.articleColumn, com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxy.copyOrUpdate(realm, (com_ss_android_caijing_breadapi_response_feeds_ArticleRealmProxy.ArticleColumnInfo) realm.getSchema().c(Article.class), articleObj, true, cache, flags));
            }
        }

        // This call comes only after every column, the article link included, has been given to
        // the builder.
        builder.a();
        return realmObject;
    }

    /**
     * An invalid object returns "Invalid object" without reading any field. The article is printed
     * as the word "Article" or "null", so the linked object's fields are not read. Example: id 3
     * with every other field null gives "Section =
     * proxy[{section_id:3},{section_title:null},{background_image:null},{format_time:null},{description:null},{article:null}]".
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Section = proxy[");
        stringBuilder.append("{section_id:");
        stringBuilder.append(realmGet$section_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{section_title:");
        // The getter is called twice per string field: once for the null test and once for the
        // value.
        stringBuilder.append(realmGet$section_title() != null ? realmGet$section_title() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{background_image:");
        stringBuilder.append(realmGet$background_image() != null ? realmGet$background_image() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{format_time:");
        stringBuilder.append(realmGet$format_time() != null ? realmGet$format_time() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{description:");
        stringBuilder.append(realmGet$description() != null ? realmGet$description() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{article:");
        stringBuilder.append(realmGet$article() != null ? "Article" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the proxy state that the static helpers read to get a managed object's Realm and row
     * index.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the Realm path, table name and row index, which are the same three things equals
     * compares. Two proxies for the same row in the same file therefore hash alike. A null path or
     * table name contributes 0.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.a().getPath();
        String tableName = proxyState.b().getTable().h();
        long rowIndex = proxyState.b().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the high 32 bits of the index into the low bits before the int cast. Example: 5
        // gives 5, and 2^32 gives 1, because 1 XOR 2^32 leaves 1 in the low 32 bits.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only if they are the same class, their Realms share a path, their
     * tables share a name, and they point at the same row index. Field values are not compared.
     * Rows with the same index in different files are not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact class comparison means a plain unmanaged Section is never equal to a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        com_ss_android_caijing_breadapi_response_topic_SectionRealmProxy aSection = (com_ss_android_caijing_breadapi_response_topic_SectionRealmProxy)o;

        String path = proxyState.a().getPath();
        String otherPath = aSection.proxyState.a().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.b().getTable().h();
        String otherTableName = aSection.proxyState.b().getTable().h();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.b().getIndex() != aSection.proxyState.b().getIndex()) return false;

        return true;
    }

    /**
     * Returns "Section", the same class name that SectionColumnInfo looks up and
     * createExpectedObjectSchemaInfo declares.
     */
    public static String getSimpleClassName() {
        return "Section";
    }

}
