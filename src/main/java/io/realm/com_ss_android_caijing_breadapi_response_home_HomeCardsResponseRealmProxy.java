/*
 * Backs a HomeCardsResponse with a Realm row: a nested column-info class maps the five schema
 * fields to column indices, and the instance getters and setters read and write that row through
 * proxyState. The static methods move data into the Realm from JSON trees, JSON streams and plain
 * objects (copyOrUpdate, copy, update), or write rows directly by the primary key "id" (insert,
 * insertOrUpdate). createDetachedCopy moves data back out into plain objects. Each path recurses
 * into the four linked card proxies and shares one identity map, so an object met twice resolves
 * to the same row or copy. proxyState and columnInfo stay null until realm$injectObjectContext
 * fills them from the current thread's object context, and every instance getter and setter
 * depends on that having happened.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.ss.android.caijing.breadapi.response.home.HomeCardsResponse;
import com.ss.android.caijing.breadapi.response.home.HomeCourseCard;
import com.ss.android.caijing.breadapi.response.home.HomeFinanceServiceCard;
import com.ss.android.caijing.breadapi.response.home.HomeForumCard;
import com.ss.android.caijing.breadapi.response.home.HomeSectionCard;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.RealmObjectProxy;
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

/**
 * Subclass of HomeCardsResponse whose property accessors go to the Realm row held in proxyState
 * instead of the inherited fields. equals and hashCode identify an instance by Realm path, table
 * and row index, not by field values.
 */
@SuppressWarnings("all")
public class com_ss_android_caijing_breadapi_response_home_HomeCardsResponseRealmProxy extends HomeCardsResponse
    implements RealmObjectProxy, com_ss_android_caijing_breadapi_response_home_HomeCardsResponseRealmProxyInterface {

    /**
     * Holds the column index of each HomeCardsResponse field, resolved once by name from the
     * schema. The accessors then address columns by number instead of searching by name on every
     * read and write.
     */
    static final class HomeCardsResponseColumnInfo extends ColumnInfo {
        long idColumnIndex;
        long fortuneClassCellColumnIndex;
        long financeServiceCellColumnIndex;
        long forumCellColumnIndex;
        long sectionCellColumnIndex;
        /**
         * Filled from objectSchemaInfo.b(), copied along with the other indices, and passed as the
         * second argument to each OsObjectBuilder that copy and update create.
         */
        long maxColumnIndex;

        HomeCardsResponseColumnInfo(OsSchemaInfo schemaInfo) {
            // The 5 matches the five addColumnDetails calls below. Adding or removing a field
            // means changing this count, those calls and the copy method further down together.
            super(5);
            // Looked up by the table name "HomeCardsResponse", which must stay identical to the
            // name used in createExpectedObjectSchemaInfo and returned by getSimpleClassName.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("HomeCardsResponse");
            // Each call passes the same string as both the Java-side field name and the column
            // name, and keeps the returned index for later row access.
            this.idColumnIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.fortuneClassCellColumnIndex = addColumnDetails("fortune_class_cell", "fortune_class_cell", objectSchemaInfo);
            this.financeServiceCellColumnIndex = addColumnDetails("finance_service_cell", "finance_service_cell", objectSchemaInfo);
            this.forumCellColumnIndex = addColumnDetails("forum_cell", "forum_cell", objectSchemaInfo);
            this.sectionCellColumnIndex = addColumnDetails("section_cell", "section_cell", objectSchemaInfo);
            this.maxColumnIndex = objectSchemaInfo.b();
        }

        /**
         * Copies all six index fields from src to dst. Both casts throw ClassCastException if
         * either argument is a different ColumnInfo subclass. A field added to the class but not
         * copied here would keep a stale index in dst.
         */
        @Override
        protected final void a(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final HomeCardsResponseColumnInfo src = (HomeCardsResponseColumnInfo) rawSrc;
            final HomeCardsResponseColumnInfo dst = (HomeCardsResponseColumnInfo) rawDst;
            dst.idColumnIndex = src.idColumnIndex;
            dst.fortuneClassCellColumnIndex = src.fortuneClassCellColumnIndex;
            dst.financeServiceCellColumnIndex = src.financeServiceCellColumnIndex;
            dst.forumCellColumnIndex = src.forumCellColumnIndex;
            dst.sectionCellColumnIndex = src.sectionCellColumnIndex;
            dst.maxColumnIndex = src.maxColumnIndex;
        }
    }

    /**
     * Built once when the class loads. getExpectedObjectSchemaInfo hands out this same instance to
     * every caller rather than rebuilding it.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * realm$injectObjectContext is the only method here that assigns these two fields, so both are
     * null before it has run on this instance.
     */
    private HomeCardsResponseColumnInfo columnInfo;
    private ProxyState<HomeCardsResponse> proxyState;

    /**
     * proxyState is not assigned in this constructor, so it must already hold a value when this
     * line runs, or the call throws NullPointerException.
     */
    com_ss_android_caijing_breadapi_response_home_HomeCardsResponseRealmProxy() {
        proxyState.g();
    }

    @Override
    public void realm$injectObjectContext() {
        // The early return makes injection happen at most once per instance. A second call keeps
        // the first context instead of overwriting it with whatever the thread now holds.
        if (this.proxyState != null) {
            return;
        }

        // The context is thread-local, so whoever creates the proxy must first fill it with a(...)
        // on the same thread, as newProxyInstance, copyOrUpdate and createOrUpdateUsingJsonObject
        // do. Otherwise these reads pick up unrelated values.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (HomeCardsResponseColumnInfo) context.c();
        // The four a(...) calls below take their values from context.a(), b(), d() and e() in that
        // order. c() has already been used for columnInfo above.
        this.proxyState = new ProxyState<HomeCardsResponse>(this);
        proxyState.a(context.a());
        proxyState.a(context.b());
        proxyState.a(context.d());
        proxyState.a(context.e());
    }

    @Override
    public String realmGet$id() {
        // The Realm's validity check comes before any row access, so a read on an unusable
        // instance fails here rather than inside the row call.
        proxyState.a().checkIfValid();
        return (java.lang.String) proxyState.b().getString(columnInfo.idColumnIndex);
    }

    @Override
    public void realmSet$id(String value) {
        // In the f() branch the assignment is silently dropped, so the stored id never changes
        // through this setter. Every other call ends in the exception below.
        if (proxyState.f()) {
            return;
        } else {
            // The primary key cannot be changed once the object exists.
            proxyState.a().checkIfValid();
            // checkIfValid runs first, so for an invalid instance whatever it raises is what the
            // caller sees, not this RealmException.
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @Override
    public HomeCourseCard realmGet$fortune_class_cell() {
        proxyState.a().checkIfValid();
        // An empty link column yields null without asking the Realm for an object.
        if (proxyState.b().isNullLink(columnInfo.fortuneClassCellColumnIndex)) {
            return null;
        }
        // Builds the linked HomeCourseCard from the row index that getLink returns for this row,
        // passing false and an empty list as the last two arguments.
        return proxyState.a().get(HomeCourseCard.class, proxyState.b().getLink(columnInfo.fortuneClassCellColumnIndex), false, Collections.<String>emptyList());
    }

    /**
     * Has two branches chosen by proxyState.f(). In the f() branch, nothing is written when c() is
     * false or d() already names this field. Otherwise an unmanaged value is first copied into the
     * Realm, and the link is set through table.b(...) using this row's index and the target's row
     * index. In the other branch, the link is written directly with setLink after a validity
     * check.
     */
    @Override
    public void realmSet$fortune_class_cell(HomeCourseCard value) {
        if (proxyState.f()) {
            // For example, if d() contains "fortune_class_cell", the method returns here and the
            // column keeps whatever value it already had.
            if (!proxyState.c() || proxyState.d().contains("fortune_class_cell")) {
                return;
            }
            // copyToRealm gives the value a row whose index can be linked to. The local variable
            // then points at the managed copy, so the caller's unmanaged object itself is not the
            // one linked.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.a()).copyToRealm(value);
            }

            final Row row = proxyState.b();
            // Passing null clears the link instead of pointing it at a row.
            if (value == null) {
                row.nullifyLink(columnInfo.fortuneClassCellColumnIndex);
            } else {
                // proxyState.a(value) receives the managed value before the row index is read from
                // it.
                proxyState.a(value);
                // The index passed is the row of the linked card, read through that object's own
                // proxyState.
                row.getTable().b(columnInfo.fortuneClassCellColumnIndex, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().b().getIndex(), true);
            }
        } else {
            // This branch expects value to already be a RealmObjectProxy, because its row index is
            // read through that cast without any copyToRealm step.
            proxyState.a().checkIfValid();
            if (value == null) {
                proxyState.b().nullifyLink(columnInfo.fortuneClassCellColumnIndex);
            } else {
                proxyState.a(value);
                proxyState.b().setLink(columnInfo.fortuneClassCellColumnIndex, ((RealmObjectProxy)value).realmGet$proxyState().b().getIndex());
            }
        }
    }

    @Override
    public HomeFinanceServiceCard realmGet$finance_service_cell() {
        proxyState.a().checkIfValid();
        if (proxyState.b().isNullLink(columnInfo.financeServiceCellColumnIndex)) {
            return null;
        }
        return proxyState.a().get(HomeFinanceServiceCard.class, proxyState.b().getLink(columnInfo.financeServiceCellColumnIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$finance_service_cell(HomeFinanceServiceCard value) {
        if (proxyState.f()) {
            if (!proxyState.c() || proxyState.d().contains("finance_service_cell")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.a()).copyToRealm(value);
            }

            final Row row = proxyState.b();
            if (value == null) {
                row.nullifyLink(columnInfo.financeServiceCellColumnIndex);
            } else {
                proxyState.a(value);
                row.getTable().b(columnInfo.financeServiceCellColumnIndex, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().b().getIndex(), true);
            }
        } else {
            proxyState.a().checkIfValid();
            if (value == null) {
                proxyState.b().nullifyLink(columnInfo.financeServiceCellColumnIndex);
            } else {
                proxyState.a(value);
                proxyState.b().setLink(columnInfo.financeServiceCellColumnIndex, ((RealmObjectProxy)value).realmGet$proxyState().b().getIndex());
            }
        }
    }

    @Override
    public HomeForumCard realmGet$forum_cell() {
        proxyState.a().checkIfValid();
        if (proxyState.b().isNullLink(columnInfo.forumCellColumnIndex)) {
            return null;
        }
        return proxyState.a().get(HomeForumCard.class, proxyState.b().getLink(columnInfo.forumCellColumnIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$forum_cell(HomeForumCard value) {
        if (proxyState.f()) {
            if (!proxyState.c() || proxyState.d().contains("forum_cell")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.a()).copyToRealm(value);
            }

            final Row row = proxyState.b();
            if (value == null) {
                row.nullifyLink(columnInfo.forumCellColumnIndex);
            } else {
                proxyState.a(value);
                row.getTable().b(columnInfo.forumCellColumnIndex, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().b().getIndex(), true);
            }
        } else {
            proxyState.a().checkIfValid();
            if (value == null) {
                proxyState.b().nullifyLink(columnInfo.forumCellColumnIndex);
            } else {
                proxyState.a(value);
                proxyState.b().setLink(columnInfo.forumCellColumnIndex, ((RealmObjectProxy)value).realmGet$proxyState().b().getIndex());
            }
        }
    }

    @Override
    public HomeSectionCard realmGet$section_cell() {
        proxyState.a().checkIfValid();
        if (proxyState.b().isNullLink(columnInfo.sectionCellColumnIndex)) {
            return null;
        }
        return proxyState.a().get(HomeSectionCard.class, proxyState.b().getLink(columnInfo.sectionCellColumnIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$section_cell(HomeSectionCard value) {
        if (proxyState.f()) {
            if (!proxyState.c() || proxyState.d().contains("section_cell")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.a()).copyToRealm(value);
            }

            final Row row = proxyState.b();
            if (value == null) {
                row.nullifyLink(columnInfo.sectionCellColumnIndex);
            } else {
                proxyState.a(value);
                row.getTable().b(columnInfo.sectionCellColumnIndex, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().b().getIndex(), true);
            }
        } else {
            proxyState.a().checkIfValid();
            if (value == null) {
                proxyState.b().nullifyLink(columnInfo.sectionCellColumnIndex);
            } else {
                proxyState.a(value);
                proxyState.b().setLink(columnInfo.sectionCellColumnIndex, ((RealmObjectProxy)value).realmGet$proxyState().b().getIndex());
            }
        }
    }

    /**
     * Declares the table layout the Realm compares against: one STRING field and four OBJECT
     * links. The 5 passed to the Builder equals the number of builder.a(...) calls that follow.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("HomeCardsResponse", 5, 0);
        // id is the field the rest of this class treats as the primary key: rows are looked up by
        // it and its setter refuses changes.
        builder.a("id", RealmFieldType.STRING, true, true, false);
        // Each OBJECT field names the target table, which must match the schema name used by the
        // linked card class.
        builder.a("fortune_class_cell", RealmFieldType.OBJECT, "HomeCourseCard");
        builder.a("finance_service_cell", RealmFieldType.OBJECT, "HomeFinanceServiceCard");
        builder.a("forum_cell", RealmFieldType.OBJECT, "HomeForumCard");
        builder.a("section_cell", RealmFieldType.OBJECT, "HomeSectionCard");
        return builder.a();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Each call returns a fresh HomeCardsResponseColumnInfo whose indices are resolved against the
     * given schema.
     */
    public static HomeCardsResponseColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new HomeCardsResponseColumnInfo(schemaInfo);
    }

    /**
     * Builds or reuses the row, then applies each link key present in the JSON. For example,
     * {"id":"x","forum_cell":null} with update true and no row for "x" creates a row with id "x",
     * passes excludeFields ["forum_cell"] to createObjectInternal, and then clears forum_cell.
     * Link keys absent from the JSON are never touched afterwards.
     */
    public static HomeCardsResponse createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Collects the link keys present in the JSON. The capacity of 4 matches the four link
        // fields, so the list never needs to grow.
        final List<String> excludeFields = new ArrayList<String>(4);
        if (json.has("fortune_class_cell")) {
            excludeFields.add("fortune_class_cell");
        }
        if (json.has("finance_service_cell")) {
            excludeFields.add("finance_service_cell");
        }
        if (json.has("forum_cell")) {
            excludeFields.add("forum_cell");
        }
        if (json.has("section_cell")) {
            excludeFields.add("section_cell");
        }
        com_ss_android_caijing_breadapi_response_home_HomeCardsResponseRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(HomeCardsResponse.class);
            final HomeCardsResponseColumnInfo columnInfo = (HomeCardsResponseColumnInfo) realm.getSchema().c(HomeCardsResponse.class);
            long pkColumnIndex = columnInfo.idColumnIndex;
            long colIndex;
            // JSONObject.isNull is also true when "id" is absent, so with update true a JSON
            // object without "id" takes this branch. If a row is found that way, no exception is
            // raised for the missing key.
            if (json.isNull("id")) {
                colIndex = table.h(pkColumnIndex);
            } else {
                colIndex = table.a(pkColumnIndex, json.getString("id"));
            }
            // -1 means no matching row, which leaves obj null so the creation path below runs.
            if (colIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                // The try/finally guarantees objectContext.f() runs even if building the proxy
                // throws. This keeps the thread-local context from carrying this row into a later
                // proxy.
                try {
                    objectContext.a(realm, table.e(colIndex), realm.getSchema().c(HomeCardsResponse.class), false, Collections.<String> emptyList());
                    obj = new com_ss_android_caijing_breadapi_response_home_HomeCardsResponseRealmProxy();
                } finally {
                    objectContext.f();
                }
            }
        }
        if (obj == null) {
            // Creation requires the "id" key to be present. An explicit JSON null is passed on as
            // a null key, while a missing key is rejected.
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (com_ss_android_caijing_breadapi_response_home_HomeCardsResponseRealmProxy) realm.createObjectInternal(HomeCardsResponse.class, null, true, excludeFields);
                } else {
                    obj = (com_ss_android_caijing_breadapi_response_home_HomeCardsResponseRealmProxy) realm.createObjectInternal(HomeCardsResponse.class, json.getString("id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }
        // Links are applied only after the row exists. Each nested object goes through its own
        // class's createOrUpdateUsingJsonObject with the same update flag, and an explicit JSON
        // null clears the link.
        final com_ss_android_caijing_breadapi_response_home_HomeCardsResponseRealmProxyInterface objProxy = (com_ss_android_caijing_breadapi_response_home_HomeCardsResponseRealmProxyInterface) obj;
        if (json.has("fortune_class_cell")) {
            if (json.isNull("fortune_class_cell")) {
                objProxy.realmSet$fortune_class_cell(null);
            } else {
                HomeCourseCard fortuneClassCellObj = com_ss_android_caijing_breadapi_response_home_HomeCourseCardRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("fortune_class_cell"), update);
                objProxy.realmSet$fortune_class_cell(fortuneClassCellObj);
            }
        }
        if (json.has("finance_service_cell")) {
            if (json.isNull("finance_service_cell")) {
                objProxy.realmSet$finance_service_cell(null);
            } else {
                HomeFinanceServiceCard financeServiceCellObj = com_ss_android_caijing_breadapi_response_home_HomeFinanceServiceCardRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("finance_service_cell"), update);
                objProxy.realmSet$finance_service_cell(financeServiceCellObj);
            }
        }
        if (json.has("forum_cell")) {
            if (json.isNull("forum_cell")) {
                objProxy.realmSet$forum_cell(null);
            } else {
                HomeForumCard forumCellObj = com_ss_android_caijing_breadapi_response_home_HomeForumCardRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("forum_cell"), update);
                objProxy.realmSet$forum_cell(forumCellObj);
            }
        }
        if (json.has("section_cell")) {
            if (json.isNull("section_cell")) {
                objProxy.realmSet$section_cell(null);
            } else {
                HomeSectionCard sectionCellObj = com_ss_android_caijing_breadapi_response_home_HomeSectionCardRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("section_cell"), update);
                objProxy.realmSet$section_cell(sectionCellObj);
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static HomeCardsResponse createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Fields are gathered on a plain object first, so no row exists until copyToRealm at the
        // end.
        HomeCardsResponse obj = new HomeCardsResponse();
        final com_ss_android_caijing_breadapi_response_home_HomeCardsResponseRealmProxyInterface objProxy = (com_ss_android_caijing_breadapi_response_home_HomeCardsResponseRealmProxyInterface) obj;
        reader.beginObject();
        boolean jsonHasPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // A JSON null id is accepted and stored as null. It still counts as the primary
                // key being present.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$id(null);
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("fortune_class_cell")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$fortune_class_cell(null);
                } else {
                    // The nested parser consumes the entire nested object from the same reader.
                    // This leaves the reader positioned at the next name in this object.
                    HomeCourseCard fortuneClassCellObj = com_ss_android_caijing_breadapi_response_home_HomeCourseCardRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$fortune_class_cell(fortuneClassCellObj);
                }
            } else if (name.equals("finance_service_cell")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$finance_service_cell(null);
                } else {
                    HomeFinanceServiceCard financeServiceCellObj = com_ss_android_caijing_breadapi_response_home_HomeFinanceServiceCardRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$finance_service_cell(financeServiceCellObj);
                }
            } else if (name.equals("forum_cell")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$forum_cell(null);
                } else {
                    HomeForumCard forumCellObj = com_ss_android_caijing_breadapi_response_home_HomeForumCardRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$forum_cell(forumCellObj);
                }
            } else if (name.equals("section_cell")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$section_cell(null);
                } else {
                    HomeSectionCard sectionCellObj = com_ss_android_caijing_breadapi_response_home_HomeSectionCardRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$section_cell(sectionCellObj);
                }
            } else {
                // Unrecognised keys are skipped together with their complete value, including
                // nested arrays or objects.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The check runs only after endObject, so the whole object, nested values included, has
        // been consumed from the reader before the exception is thrown.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // The plain object built above is what gets copied, and the Realm-managed result of
        // copyToRealm is what the caller receives.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a new proxy. The context is filled with a(...) before construction
     * because realm$injectObjectContext reads the realm, row and column info from this thread's
     * objectContext.
     */
    private static com_ss_android_caijing_breadapi_response_home_HomeCardsResponseRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.a(realm, row, realm.getSchema().c(HomeCardsResponse.class), false, Collections.<String>emptyList());
        com_ss_android_caijing_breadapi_response_home_HomeCardsResponseRealmProxy obj = new com_ss_android_caijing_breadapi_response_home_HomeCardsResponseRealmProxy();
        objectContext.f();
        return obj;
    }

    /**
     * Returns the object itself if it is already managed by a Realm at the same path on the same
     * thread. It returns the cached result if the object was handled earlier in this operation.
     * Otherwise it updates the row with the same id when update is true and such a row exists, and
     * falls back to copy in every remaining case.
     */
    public static HomeCardsResponse copyOrUpdate(Realm realm, HomeCardsResponseColumnInfo columnInfo, HomeCardsResponse object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().a() != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().a();
                // A managed object from a Realm on another thread is rejected before any path
                // comparison.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same path means the object already lives in this Realm, so it is returned
                // unchanged with nothing written.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache is shared across the whole recursive copy. An object reached again through
        // another link returns the proxy made the first time.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (HomeCardsResponse) cachedRealmObject;
        } else {
            com_ss_android_caijing_breadapi_response_home_HomeCardsResponseRealmProxy realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(HomeCardsResponse.class);
                long pkColumnIndex = columnInfo.idColumnIndex;
                String value = ((com_ss_android_caijing_breadapi_response_home_HomeCardsResponseRealmProxyInterface) object).realmGet$id();
                long rowIndex;
                if (value == null) {
                    // A null id is looked up through table.h(...) and a non-null one through
                    // table.a(...). Both results use -1 for "not found".
                    rowIndex = table.h(pkColumnIndex);
                } else {
                    rowIndex = table.a(pkColumnIndex, value);
                }
                if (rowIndex != -1L) {
                    try {
                        objectContext.a(realm, table.e(rowIndex), columnInfo, false, Collections.<String> emptyList());
                        realmObject = new com_ss_android_caijing_breadapi_response_home_HomeCardsResponseRealmProxy();
                        // The existing-row proxy is cached before update runs, so links leading
                        // back to this object during the update resolve to it.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.f();
                    }
                } else {
                    // With no matching row, the update turns into a plain copy. For example,
                    // update true with id "x" and no row for "x" ends in copy.
                    canUpdate = false;
                }
            }

            if (canUpdate) {
                return update(realm, columnInfo, realmObject, object, cache, flags);
            } else {
                return copy(realm, columnInfo, object, update, cache, flags);
            }
        }
    }

    /**
     * Creates a new row from an unmanaged object: first the id through the OsObjectBuilder, then
     * each link set on the new proxy. The cache is checked first, so the same source object is
     * copied only once per operation.
     */
    public static HomeCardsResponse copy(Realm realm, HomeCardsResponseColumnInfo columnInfo, HomeCardsResponse newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (HomeCardsResponse) cachedRealmObject;
        } else {
            final com_ss_android_caijing_breadapi_response_home_HomeCardsResponseRealmProxyInterface realmObjectSource = (com_ss_android_caijing_breadapi_response_home_HomeCardsResponseRealmProxyInterface) newObject;
            Table table = realm.getTable(HomeCardsResponse.class);
            // columnInfo.maxColumnIndex and the import flags go to the builder, which receives the
            // plain field value before the row is produced by builder.b().
            OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);

            // Plain fields first
            builder.a(columnInfo.idColumnIndex, realmObjectSource.realmGet$id());

            // The new object is cached before its links are set
            Row row = builder.b();
            com_ss_android_caijing_breadapi_response_home_HomeCardsResponseRealmProxy realmObjectCopy = newProxyInstance(realm, row);
            // Any lookup of newObject in cache during the recursive link copies below now returns
            // this proxy rather than starting a second copy of the same object.
            cache.put(newObject, realmObjectCopy);

            // Then the fields that link to other Realm objects
            HomeCourseCard fortuneClassCellObj = realmObjectSource.realmGet$fortune_class_cell();
            // Each link is handled in three ways: a null source clears it, an already-cached card
            // is reused, and any other card is passed to its class's copyOrUpdate with the same
            // update flag and cache.
            if (fortuneClassCellObj == null) {
                realmObjectCopy.realmSet$fortune_class_cell(null);
            } else {
                HomeCourseCard cachefortuneClassCell = (HomeCourseCard) cache.get(fortuneClassCellObj);
                if (cachefortuneClassCell != null) {
                    realmObjectCopy.realmSet$fortune_class_cell(cachefortuneClassCell);
                } else {
                    realmObjectCopy.realmSet$fortune_class_cell(com_ss_android_caijing_breadapi_response_home_HomeCourseCardRealmProxy.copyOrUpdate(realm, (com_ss_android_caijing_breadapi_response_home_HomeCourseCardRealmProxy.HomeCourseCardColumnInfo) realm.getSchema().c(HomeCourseCard.class), fortuneClassCellObj, update, cache, flags));
                }
            }

            // Same three cases for the finance service link, using HomeFinanceServiceCard's column
            // info from the schema.
            HomeFinanceServiceCard financeServiceCellObj = realmObjectSource.realmGet$finance_service_cell();
            if (financeServiceCellObj == null) {
                realmObjectCopy.realmSet$finance_service_cell(null);
            } else {
                HomeFinanceServiceCard cachefinanceServiceCell = (HomeFinanceServiceCard) cache.get(financeServiceCellObj);
                if (cachefinanceServiceCell != null) {
                    realmObjectCopy.realmSet$finance_service_cell(cachefinanceServiceCell);
                } else {
                    realmObjectCopy.realmSet$finance_service_cell(com_ss_android_caijing_breadapi_response_home_HomeFinanceServiceCardRealmProxy.copyOrUpdate(realm, (com_ss_android_caijing_breadapi_response_home_HomeFinanceServiceCardRealmProxy.HomeFinanceServiceCardColumnInfo) realm.getSchema().c(HomeFinanceServiceCard.class), financeServiceCellObj, update, cache, flags));
                }
            }

            // Same three cases for the forum link.
            HomeForumCard forumCellObj = realmObjectSource.realmGet$forum_cell();
            if (forumCellObj == null) {
                realmObjectCopy.realmSet$forum_cell(null);
            } else {
                HomeForumCard cacheforumCell = (HomeForumCard) cache.get(forumCellObj);
                if (cacheforumCell != null) {
                    realmObjectCopy.realmSet$forum_cell(cacheforumCell);
                } else {
                    realmObjectCopy.realmSet$forum_cell(com_ss_android_caijing_breadapi_response_home_HomeForumCardRealmProxy.copyOrUpdate(realm, (com_ss_android_caijing_breadapi_response_home_HomeForumCardRealmProxy.HomeForumCardColumnInfo) realm.getSchema().c(HomeForumCard.class), forumCellObj, update, cache, flags));
                }
            }

            // Same three cases for the section link.
            HomeSectionCard sectionCellObj = realmObjectSource.realmGet$section_cell();
            if (sectionCellObj == null) {
                realmObjectCopy.realmSet$section_cell(null);
            } else {
                HomeSectionCard cachesectionCell = (HomeSectionCard) cache.get(sectionCellObj);
                if (cachesectionCell != null) {
                    realmObjectCopy.realmSet$section_cell(cachesectionCell);
                } else {
                    realmObjectCopy.realmSet$section_cell(com_ss_android_caijing_breadapi_response_home_HomeSectionCardRealmProxy.copyOrUpdate(realm, (com_ss_android_caijing_breadapi_response_home_HomeSectionCardRealmProxy.HomeSectionCardColumnInfo) realm.getSchema().c(HomeSectionCard.class), sectionCellObj, update, cache, flags));
                }
            }

            return realmObjectCopy;
        }
    }

    /**
     * Writes the object straight into the table and returns its row index, skipping proxy
     * creation. A managed object of this Realm path returns its existing index with nothing
     * written. Otherwise the row for the id is found or created, and each non-null link is written
     * after inserting its target when needed.
     */
    public static long insert(Realm realm, HomeCardsResponse object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().a() != null && objProxy.realmGet$proxyState().a().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().b().getIndex();
            }
        }
        Table table = realm.getTable(HomeCardsResponse.class);
        long tableNativePtr = table.getNativePtr();
        HomeCardsResponseColumnInfo columnInfo = (HomeCardsResponseColumnInfo) realm.getSchema().c(HomeCardsResponse.class);
        long pkColumnIndex = columnInfo.idColumnIndex;
        String primaryKeyValue = ((com_ss_android_caijing_breadapi_response_home_HomeCardsResponseRealmProxyInterface) object).realmGet$id();
        long rowIndex;
        // Null ids are searched with nativeFindFirstNull and others with nativeFindFirstString. -1
        // means no row has that id.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == -1L) {
            // A missing row is created with the primary key already set, and its new index is used
            // for the link writes below.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            Table.a((Object) primaryKeyValue);
        }
        // The row index is cached before the links are handled, so a link chain that comes back to
        // this object reuses this row instead of inserting again.
        cache.put(object, rowIndex);

        HomeCourseCard fortuneClassCellObj = ((com_ss_android_caijing_breadapi_response_home_HomeCardsResponseRealmProxyInterface) object).realmGet$fortune_class_cell();
        // Only non-null links are written. A null link in the source leaves whatever the row
        // already held, unlike insertOrUpdate, which clears it.
        if (fortuneClassCellObj != null) {
            Long cachefortuneClassCell = cache.get(fortuneClassCellObj);
            if (cachefortuneClassCell == null) {
                cachefortuneClassCell = com_ss_android_caijing_breadapi_response_home_HomeCourseCardRealmProxy.insert(realm, fortuneClassCellObj, cache);
            }
            // A cached entry gives the linked card's row index directly, and an uncached card is
            // inserted first so its index exists.
            Table.nativeSetLink(tableNativePtr, columnInfo.fortuneClassCellColumnIndex, rowIndex, cachefortuneClassCell, false);
        }

        // Same find-or-insert-then-link steps for the finance service card.
        HomeFinanceServiceCard financeServiceCellObj = ((com_ss_android_caijing_breadapi_response_home_HomeCardsResponseRealmProxyInterface) object).realmGet$finance_service_cell();
        if (financeServiceCellObj != null) {
            Long cachefinanceServiceCell = cache.get(financeServiceCellObj);
            if (cachefinanceServiceCell == null) {
                cachefinanceServiceCell = com_ss_android_caijing_breadapi_response_home_HomeFinanceServiceCardRealmProxy.insert(realm, financeServiceCellObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.financeServiceCellColumnIndex, rowIndex, cachefinanceServiceCell, false);
        }

        // Same find-or-insert-then-link steps for the forum card.
        HomeForumCard forumCellObj = ((com_ss_android_caijing_breadapi_response_home_HomeCardsResponseRealmProxyInterface) object).realmGet$forum_cell();
        if (forumCellObj != null) {
            Long cacheforumCell = cache.get(forumCellObj);
            if (cacheforumCell == null) {
                cacheforumCell = com_ss_android_caijing_breadapi_response_home_HomeForumCardRealmProxy.insert(realm, forumCellObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.forumCellColumnIndex, rowIndex, cacheforumCell, false);
        }

        // Same steps for the section card. The method then returns the row index found or created
        // above.
        HomeSectionCard sectionCellObj = ((com_ss_android_caijing_breadapi_response_home_HomeCardsResponseRealmProxyInterface) object).realmGet$section_cell();
        if (sectionCellObj != null) {
            Long cachesectionCell = cache.get(sectionCellObj);
            if (cachesectionCell == null) {
                cachesectionCell = com_ss_android_caijing_breadapi_response_home_HomeSectionCardRealmProxy.insert(realm, sectionCellObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.sectionCellColumnIndex, rowIndex, cachesectionCell, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert that returns nothing and records each object's row index in cache.
     * Objects already in the cache are skipped, and managed objects of this Realm path are cached
     * with their existing index and not rewritten.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(HomeCardsResponse.class);
        long tableNativePtr = table.getNativePtr();
        HomeCardsResponseColumnInfo columnInfo = (HomeCardsResponseColumnInfo) realm.getSchema().c(HomeCardsResponse.class);
        long pkColumnIndex = columnInfo.idColumnIndex;
        HomeCardsResponse object = null;
        while (objects.hasNext()) {
            object = (HomeCardsResponse) objects.next();
            // An object met earlier in this batch, or through another object's links, is skipped
            // entirely.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy objProxy = (RealmObjectProxy) object;
                    if (objProxy.realmGet$proxyState().a() != null) {
                        if (objProxy.realmGet$proxyState().a().getPath().equals(realm.getPath())) {
                            cache.put(object, objProxy.realmGet$proxyState().b().getIndex());
                            // continue skips the id lookup and link writes for an object already
                            // stored in this Realm.
                            continue;
                        }
                    }
                }
                String primaryKeyValue = ((com_ss_android_caijing_breadapi_response_home_HomeCardsResponseRealmProxyInterface) object).realmGet$id();
                long rowIndex;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    Table.a((Object) primaryKeyValue);
                }
                // Cached before its links, for the same reason as in the single-object insert.
                cache.put(object, rowIndex);

                HomeCourseCard fortuneClassCellObj = ((com_ss_android_caijing_breadapi_response_home_HomeCardsResponseRealmProxyInterface) object).realmGet$fortune_class_cell();
                if (fortuneClassCellObj != null) {
                    Long cachefortuneClassCell = cache.get(fortuneClassCellObj);
                    if (cachefortuneClassCell == null) {
                        cachefortuneClassCell = com_ss_android_caijing_breadapi_response_home_HomeCourseCardRealmProxy.insert(realm, fortuneClassCellObj, cache);
                    }
                    // Here the link is written through table.b(...) with false as its last
                    // argument, where the single-object insert uses Table.nativeSetLink.
                    table.b(columnInfo.fortuneClassCellColumnIndex, rowIndex, cachefortuneClassCell, false);
                }

                HomeFinanceServiceCard financeServiceCellObj = ((com_ss_android_caijing_breadapi_response_home_HomeCardsResponseRealmProxyInterface) object).realmGet$finance_service_cell();
                if (financeServiceCellObj != null) {
                    Long cachefinanceServiceCell = cache.get(financeServiceCellObj);
                    if (cachefinanceServiceCell == null) {
                        cachefinanceServiceCell = com_ss_android_caijing_breadapi_response_home_HomeFinanceServiceCardRealmProxy.insert(realm, financeServiceCellObj, cache);
                    }
                    table.b(columnInfo.financeServiceCellColumnIndex, rowIndex, cachefinanceServiceCell, false);
                }

                HomeForumCard forumCellObj = ((com_ss_android_caijing_breadapi_response_home_HomeCardsResponseRealmProxyInterface) object).realmGet$forum_cell();
                if (forumCellObj != null) {
                    Long cacheforumCell = cache.get(forumCellObj);
                    if (cacheforumCell == null) {
                        cacheforumCell = com_ss_android_caijing_breadapi_response_home_HomeForumCardRealmProxy.insert(realm, forumCellObj, cache);
                    }
                    table.b(columnInfo.forumCellColumnIndex, rowIndex, cacheforumCell, false);
                }

                HomeSectionCard sectionCellObj = ((com_ss_android_caijing_breadapi_response_home_HomeCardsResponseRealmProxyInterface) object).realmGet$section_cell();
                if (sectionCellObj != null) {
                    Long cachesectionCell = cache.get(sectionCellObj);
                    if (cachesectionCell == null) {
                        cachesectionCell = com_ss_android_caijing_breadapi_response_home_HomeSectionCardRealmProxy.insert(realm, sectionCellObj, cache);
                    }
                    table.b(columnInfo.sectionCellColumnIndex, rowIndex, cachesectionCell, false);
                }
            }
        }
    }

    /**
     * Like insert, but an existing row with the same id is kept and overwritten, and a null link
     * in the source clears the stored link instead of leaving it.
     */
    public static long insertOrUpdate(Realm realm, HomeCardsResponse object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().a() != null && objProxy.realmGet$proxyState().a().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().b().getIndex();
            }
        }
        Table table = realm.getTable(HomeCardsResponse.class);
        long tableNativePtr = table.getNativePtr();
        HomeCardsResponseColumnInfo columnInfo = (HomeCardsResponseColumnInfo) realm.getSchema().c(HomeCardsResponse.class);
        long pkColumnIndex = columnInfo.idColumnIndex;
        String primaryKeyValue = ((com_ss_android_caijing_breadapi_response_home_HomeCardsResponseRealmProxyInterface) object).realmGet$id();
        long rowIndex;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // No else branch: an existing row with the same id is reused as is, and its links are
        // rewritten below.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);

        HomeCourseCard fortuneClassCellObj = ((com_ss_android_caijing_breadapi_response_home_HomeCardsResponseRealmProxyInterface) object).realmGet$fortune_class_cell();
        if (fortuneClassCellObj != null) {
            // A card already in the cache gives its row index directly. Otherwise it goes through
            // its own class's insertOrUpdate, so it too is created or overwritten.
            Long cachefortuneClassCell = cache.get(fortuneClassCellObj);
            if (cachefortuneClassCell == null) {
                cachefortuneClassCell = com_ss_android_caijing_breadapi_response_home_HomeCourseCardRealmProxy.insertOrUpdate(realm, fortuneClassCellObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.fortuneClassCellColumnIndex, rowIndex, cachefortuneClassCell, false);
        } else {
            // A null source link clears the column, so the stored row ends up matching the source
            // object.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.fortuneClassCellColumnIndex, rowIndex);
        }

        HomeFinanceServiceCard financeServiceCellObj = ((com_ss_android_caijing_breadapi_response_home_HomeCardsResponseRealmProxyInterface) object).realmGet$finance_service_cell();
        if (financeServiceCellObj != null) {
            Long cachefinanceServiceCell = cache.get(financeServiceCellObj);
            if (cachefinanceServiceCell == null) {
                cachefinanceServiceCell = com_ss_android_caijing_breadapi_response_home_HomeFinanceServiceCardRealmProxy.insertOrUpdate(realm, financeServiceCellObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.financeServiceCellColumnIndex, rowIndex, cachefinanceServiceCell, false);
        } else {
            // Clears the finance service link when the source has none.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.financeServiceCellColumnIndex, rowIndex);
        }

        HomeForumCard forumCellObj = ((com_ss_android_caijing_breadapi_response_home_HomeCardsResponseRealmProxyInterface) object).realmGet$forum_cell();
        if (forumCellObj != null) {
            Long cacheforumCell = cache.get(forumCellObj);
            if (cacheforumCell == null) {
                cacheforumCell = com_ss_android_caijing_breadapi_response_home_HomeForumCardRealmProxy.insertOrUpdate(realm, forumCellObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.forumCellColumnIndex, rowIndex, cacheforumCell, false);
        } else {
            // Clears the forum link when the source has none.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.forumCellColumnIndex, rowIndex);
        }

        HomeSectionCard sectionCellObj = ((com_ss_android_caijing_breadapi_response_home_HomeCardsResponseRealmProxyInterface) object).realmGet$section_cell();
        if (sectionCellObj != null) {
            Long cachesectionCell = cache.get(sectionCellObj);
            if (cachesectionCell == null) {
                cachesectionCell = com_ss_android_caijing_breadapi_response_home_HomeSectionCardRealmProxy.insertOrUpdate(realm, sectionCellObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.sectionCellColumnIndex, rowIndex, cachesectionCell, false);
        } else {
            // Clears the section link when the source has none, then the row index is returned.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.sectionCellColumnIndex, rowIndex);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with the same skipping rules as the batch insert: cached
     * objects are skipped, and managed objects of this Realm path are cached with their current
     * index.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(HomeCardsResponse.class);
        long tableNativePtr = table.getNativePtr();
        HomeCardsResponseColumnInfo columnInfo = (HomeCardsResponseColumnInfo) realm.getSchema().c(HomeCardsResponse.class);
        long pkColumnIndex = columnInfo.idColumnIndex;
        HomeCardsResponse object = null;
        while (objects.hasNext()) {
            object = (HomeCardsResponse) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy objProxy = (RealmObjectProxy) object;
                    if (objProxy.realmGet$proxyState().a() != null) {
                        if (objProxy.realmGet$proxyState().a().getPath().equals(realm.getPath())) {
                            cache.put(object, objProxy.realmGet$proxyState().b().getIndex());
                            continue;
                        }
                    }
                }
                String primaryKeyValue = ((com_ss_android_caijing_breadapi_response_home_HomeCardsResponseRealmProxyInterface) object).realmGet$id();
                long rowIndex;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                // Only a missing id creates a row. A found row is reused and its links
                // overwritten.
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);

                HomeCourseCard fortuneClassCellObj = ((com_ss_android_caijing_breadapi_response_home_HomeCardsResponseRealmProxyInterface) object).realmGet$fortune_class_cell();
                if (fortuneClassCellObj != null) {
                    Long cachefortuneClassCell = cache.get(fortuneClassCellObj);
                    if (cachefortuneClassCell == null) {
                        cachefortuneClassCell = com_ss_android_caijing_breadapi_response_home_HomeCourseCardRealmProxy.insertOrUpdate(realm, fortuneClassCellObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.fortuneClassCellColumnIndex, rowIndex, cachefortuneClassCell, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.fortuneClassCellColumnIndex, rowIndex);
                }

                HomeFinanceServiceCard financeServiceCellObj = ((com_ss_android_caijing_breadapi_response_home_HomeCardsResponseRealmProxyInterface) object).realmGet$finance_service_cell();
                if (financeServiceCellObj != null) {
                    Long cachefinanceServiceCell = cache.get(financeServiceCellObj);
                    if (cachefinanceServiceCell == null) {
                        cachefinanceServiceCell = com_ss_android_caijing_breadapi_response_home_HomeFinanceServiceCardRealmProxy.insertOrUpdate(realm, financeServiceCellObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.financeServiceCellColumnIndex, rowIndex, cachefinanceServiceCell, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.financeServiceCellColumnIndex, rowIndex);
                }

                HomeForumCard forumCellObj = ((com_ss_android_caijing_breadapi_response_home_HomeCardsResponseRealmProxyInterface) object).realmGet$forum_cell();
                if (forumCellObj != null) {
                    Long cacheforumCell = cache.get(forumCellObj);
                    if (cacheforumCell == null) {
                        cacheforumCell = com_ss_android_caijing_breadapi_response_home_HomeForumCardRealmProxy.insertOrUpdate(realm, forumCellObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.forumCellColumnIndex, rowIndex, cacheforumCell, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.forumCellColumnIndex, rowIndex);
                }

                HomeSectionCard sectionCellObj = ((com_ss_android_caijing_breadapi_response_home_HomeCardsResponseRealmProxyInterface) object).realmGet$section_cell();
                if (sectionCellObj != null) {
                    Long cachesectionCell = cache.get(sectionCellObj);
                    if (cachesectionCell == null) {
                        cachesectionCell = com_ss_android_caijing_breadapi_response_home_HomeSectionCardRealmProxy.insertOrUpdate(realm, sectionCellObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.sectionCellColumnIndex, rowIndex, cachesectionCell, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.sectionCellColumnIndex, rowIndex);
                }
            }
        }
    }

    /**
     * Copies a managed object into plain objects, going at most maxDepth link levels past the
     * starting depth. For example, with currentDepth 0 and maxDepth 1, the four cards are copied
     * at depth 1, but their own links at depth 2 come back null.
     */
    public static HomeCardsResponse createDetachedCopy(HomeCardsResponse realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Returns null past the depth limit and for a null input, so an empty link also becomes
        // null in the copy.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        HomeCardsResponse unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new HomeCardsResponse();
            // The new plain object is cached with its depth before links are followed, so a link
            // cycle leading back here returns this copy.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (HomeCardsResponse)cachedObject.object;
            }
            unmanagedObject = (HomeCardsResponse)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_ss_android_caijing_breadapi_response_home_HomeCardsResponseRealmProxyInterface unmanagedCopy = (com_ss_android_caijing_breadapi_response_home_HomeCardsResponseRealmProxyInterface) unmanagedObject;
        com_ss_android_caijing_breadapi_response_home_HomeCardsResponseRealmProxyInterface realmSource = (com_ss_android_caijing_breadapi_response_home_HomeCardsResponseRealmProxyInterface) realmObject;
        // The id is copied across directly, with no depth check.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());

        // Deep copy of fortune_class_cell
        unmanagedCopy.realmSet$fortune_class_cell(com_ss_android_caijing_breadapi_response_home_HomeCourseCardRealmProxy.createDetachedCopy(realmSource.realmGet$fortune_class_cell(), currentDepth + 1, maxDepth, cache));

        // Deep copy of finance_service_cell
        unmanagedCopy.realmSet$finance_service_cell(com_ss_android_caijing_breadapi_response_home_HomeFinanceServiceCardRealmProxy.createDetachedCopy(realmSource.realmGet$finance_service_cell(), currentDepth + 1, maxDepth, cache));

        // Deep copy of forum_cell
        unmanagedCopy.realmSet$forum_cell(com_ss_android_caijing_breadapi_response_home_HomeForumCardRealmProxy.createDetachedCopy(realmSource.realmGet$forum_cell(), currentDepth + 1, maxDepth, cache));

        // Deep copy of section_cell
        unmanagedCopy.realmSet$section_cell(com_ss_android_caijing_breadapi_response_home_HomeSectionCardRealmProxy.createDetachedCopy(realmSource.realmGet$section_cell(), currentDepth + 1, maxDepth, cache));

        // This is the cached plain object, so every path to the same source during one call shares
        // a single copy.
        return unmanagedObject;
    }

    /**
     * Overwrites the existing managed object with the source's values through one OsObjectBuilder:
     * the id, then each link. It returns the same managed object it was given.
     */
    static HomeCardsResponse update(Realm realm, HomeCardsResponseColumnInfo columnInfo, HomeCardsResponse realmObject, HomeCardsResponse newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_ss_android_caijing_breadapi_response_home_HomeCardsResponseRealmProxyInterface realmObjectTarget = (com_ss_android_caijing_breadapi_response_home_HomeCardsResponseRealmProxyInterface) realmObject;
        com_ss_android_caijing_breadapi_response_home_HomeCardsResponseRealmProxyInterface realmObjectSource = (com_ss_android_caijing_breadapi_response_home_HomeCardsResponseRealmProxyInterface) newObject;
        Table table = realm.getTable(HomeCardsResponse.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);
        // The source's id is written to the builder together with the other fields, rather than
        // through realmSet$id, which refuses changes.
        builder.a(columnInfo.idColumnIndex, realmObjectSource.realmGet$id());

        HomeCourseCard fortuneClassCellObj = realmObjectSource.realmGet$fortune_class_cell();
        // builder.a with only a column index is what is used here when the source has no link.
        if (fortuneClassCellObj == null) {
            builder.a(columnInfo.fortuneClassCellColumnIndex);
        } else {
            HomeCourseCard cachefortuneClassCell = (HomeCourseCard) cache.get(fortuneClassCellObj);
            if (cachefortuneClassCell != null) {
                builder.a(columnInfo.fortuneClassCellColumnIndex, cachefortuneClassCell);
            } else {
                // The card is copied or updated with update always true, whatever flag the outer
                // call started with.
                builder.a(columnInfo.fortuneClassCellColumnIndex, com_ss_android_caijing_breadapi_response_home_HomeCourseCardRealmProxy.copyOrUpdate(realm, (com_ss_android_caijing_breadapi_response_home_HomeCourseCardRealmProxy.HomeCourseCardColumnInfo) realm.getSchema().c(HomeCourseCard.class), fortuneClassCellObj, true, cache, flags));
            }
        }

        // Same null / cached / copyOrUpdate handling for the finance service link.
        HomeFinanceServiceCard financeServiceCellObj = realmObjectSource.realmGet$finance_service_cell();
        if (financeServiceCellObj == null) {
            builder.a(columnInfo.financeServiceCellColumnIndex);
        } else {
            HomeFinanceServiceCard cachefinanceServiceCell = (HomeFinanceServiceCard) cache.get(financeServiceCellObj);
            if (cachefinanceServiceCell != null) {
                builder.a(columnInfo.financeServiceCellColumnIndex, cachefinanceServiceCell);
            } else {
                builder.a(columnInfo.financeServiceCellColumnIndex, com_ss_android_caijing_breadapi_response_home_HomeFinanceServiceCardRealmProxy.copyOrUpdate(realm, (com_ss_android_caijing_breadapi_response_home_HomeFinanceServiceCardRealmProxy.HomeFinanceServiceCardColumnInfo) realm.getSchema().c(HomeFinanceServiceCard.class), financeServiceCellObj, true, cache, flags));
            }
        }

        // Same handling for the forum link.
        HomeForumCard forumCellObj = realmObjectSource.realmGet$forum_cell();
        if (forumCellObj == null) {
            builder.a(columnInfo.forumCellColumnIndex);
        } else {
            HomeForumCard cacheforumCell = (HomeForumCard) cache.get(forumCellObj);
            if (cacheforumCell != null) {
                builder.a(columnInfo.forumCellColumnIndex, cacheforumCell);
            } else {
                builder.a(columnInfo.forumCellColumnIndex, com_ss_android_caijing_breadapi_response_home_HomeForumCardRealmProxy.copyOrUpdate(realm, (com_ss_android_caijing_breadapi_response_home_HomeForumCardRealmProxy.HomeForumCardColumnInfo) realm.getSchema().c(HomeForumCard.class), forumCellObj, true, cache, flags));
            }
        }

        // Same handling for the section link.
        HomeSectionCard sectionCellObj = realmObjectSource.realmGet$section_cell();
        if (sectionCellObj == null) {
            builder.a(columnInfo.sectionCellColumnIndex);
        } else {
            HomeSectionCard cachesectionCell = (HomeSectionCard) cache.get(sectionCellObj);
            if (cachesectionCell != null) {
                builder.a(columnInfo.sectionCellColumnIndex, cachesectionCell);
            } else {
                builder.a(columnInfo.sectionCellColumnIndex, com_ss_android_caijing_breadapi_response_home_HomeSectionCardRealmProxy.copyOrUpdate(realm, (com_ss_android_caijing_breadapi_response_home_HomeSectionCardRealmProxy.HomeSectionCardColumnInfo) realm.getSchema().c(HomeSectionCard.class), sectionCellObj, true, cache, flags));
            }
        }

        // The builder's final a() call comes after every column has been given to it, and no field
        // is set on realmObject directly.
        builder.a();
        return realmObject;
    }


    /**
     * A quick text form for logging: the id value in full, and each link only by its type name or
     * "null", so the linked cards' contents are not read. An instance that fails
     * RealmObject.isValid gives just "Invalid object".
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("HomeCardsResponse = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fortune_class_cell:");
        // Link getters are called here, so each non-null check goes through the same validity
        // check and lookup as an ordinary read.
        stringBuilder.append(realmGet$fortune_class_cell() != null ? "HomeCourseCard" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{finance_service_cell:");
        stringBuilder.append(realmGet$finance_service_cell() != null ? "HomeFinanceServiceCard" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{forum_cell:");
        stringBuilder.append(realmGet$forum_cell() != null ? "HomeForumCard" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{section_cell:");
        stringBuilder.append(realmGet$section_cell() != null ? "HomeSectionCard" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines Realm path, table name from table.h() and row index in the usual 17/31 pattern,
     * matching what equals compares.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.a().getPath();
        String tableName = proxyState.b().getTable().h();
        long rowIndex = proxyState.b().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int. For example, index 5 gives 5, while index 4294967297
        // gives (int)(4294967297 ^ 1), which is (int)4294967296, which is 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they are the same class and share the Realm path, table name
     * and row index. Field values are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass check makes an unmanaged HomeCardsResponse never equal to a proxy, even
        // when the ids match.
        if (o == null || getClass() != o.getClass()) return false;

        com_ss_android_caijing_breadapi_response_home_HomeCardsResponseRealmProxy aHomeCardsResponse = (com_ss_android_caijing_breadapi_response_home_HomeCardsResponseRealmProxy) o;

        String path = proxyState.a().getPath();
        String otherPath = aHomeCardsResponse.proxyState.a().getPath();
        // Paths are compared null-safely: two null paths count as equal, and one null path does
        // not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.b().getTable().h();
        String otherTableName = aHomeCardsResponse.proxyState.b().getTable().h();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Last, the row indices must match, so two rows with identical contents are still
        // different objects.
        if (proxyState.b().getIndex() != aHomeCardsResponse.proxyState.b().getIndex()) return false;

        return true;
    }

    /**
     * Returns the table name used throughout this class, matching the names in the schema and
     * column info.
     */
    public static String getSimpleClassName() {
        return "HomeCardsResponse";
    }

}
