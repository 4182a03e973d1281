/*
 * Maps the WeitoutiaoDetailResponse model onto a Realm table with three nullable string columns:
 * group_id, the primary key, plus content and create_time. It also moves that data between managed
 * rows, unmanaged objects and JSON. A proxy instance reads and writes one row through proxyState
 * and the column indices in ColumnInfo2. Both are set in realm$injectObjectContext from the
 * thread's BaseRealm.objectContext, which the callers shown fill just before building a proxy. The
 * static methods build the schema, import JSON from a JSONObject or a JsonReader, copy or upsert
 * objects keyed by group_id, write rows directly through native Table calls and make detached
 * copies. The copy, insert and detached-copy paths keep a cache map from source object to result,
 * so one source yields one result per run.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.ss.android.caijing.breadapi.response.weitoutiao.WeitoutiaoDetailResponse;

import io.realm.exceptions.RealmException;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Instances stand for rows already stored in a Realm, while plain WeitoutiaoDetailResponse objects
 * are the unmanaged form that copy, insert and createDetachedCopy convert from or to. Every getter
 * and setter goes through proxyState and columnInfo, so both must have been set by
 * realm$injectObjectContext first.
 */
public class com_ss_android_caijing_breadapi_response_weitoutiao_WeitoutiaoDetailResponseRealmProxy extends WeitoutiaoDetailResponse
        implements com_ss_android_caijing_breadapi_response_weitoutiao_WeitoutiaoDetailResponseRealmProxyInterface, io.realm.internal.RealmObjectProxy {

    /**
     * Column indices for this table, taken from the object context; null until
     * realm$injectObjectContext runs.
     */
    private ColumnInfo2 columnInfo;
    /**
     * Per-instance handle used by every accessor; it stays null until realm$injectObjectContext,
     * whose null check on it makes that method do its work only once.
     */
    private ProxyState<WeitoutiaoDetailResponse> proxyState;
    /**
     * Built once when the class is initialised and handed out by getExpectedObjectSchemaInfo, so
     * every caller shares the same schema description.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Holds the column index of each field, looked up by field name in this table's schema entry;
     * renaming a field means changing the strings used below as well.
     */
    static final class ColumnInfo2 extends io.realm.internal.ColumnInfo {
        long groupIdColumnIndex;
        long contentColumnIndex;
        long createTimeColumnIndex;
        long maxColumnIndex;

        ColumnInfo2(OsSchemaInfo schemaInfo) {
            super(3);
            // The class name used for the lookup must match the one in
            // createExpectedObjectSchemaInfo and getSimpleClassName.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("WeitoutiaoDetailResponse");
            // Each field name is passed twice, and the result is stored in the index field that
            // the matching getter and setter read.
            this.groupIdColumnIndex = a("group_id", "group_id", objectSchemaInfo);
            this.contentColumnIndex = a("content", "content", objectSchemaInfo);
            this.createTimeColumnIndex = a("create_time", "create_time", objectSchemaInfo);
            // Kept for copy and update, which pass it to OsObjectBuilder when building a row.
            this.maxColumnIndex = objectSchemaInfo.b();
        }

        /**
         * Copies all four indices from src to dst; both must be ColumnInfo2 or the casts throw
         * ClassCastException. A field added to this class has to be copied here too, or dst keeps
         * its old index.
         */
        @Override
        protected final void a(io.realm.internal.ColumnInfo src, io.realm.internal.ColumnInfo dst) {
            final ColumnInfo2 srcInfo = (ColumnInfo2) src;
            final ColumnInfo2 dstInfo = (ColumnInfo2) dst;
            dstInfo.groupIdColumnIndex = srcInfo.groupIdColumnIndex;
            dstInfo.contentColumnIndex = srcInfo.contentColumnIndex;
            dstInfo.createTimeColumnIndex = srcInfo.createTimeColumnIndex;
            dstInfo.maxColumnIndex = srcInfo.maxColumnIndex;
        }
    }

    /**
     * The callers shown fill BaseRealm.objectContext with the realm, row and column info just
     * before calling this constructor, and call f() on it just after.
     */
    com_ss_android_caijing_breadapi_response_weitoutiao_WeitoutiaoDetailResponseRealmProxy() {
        proxyState.g();
    }

    /**
     * Copies the column info and four values from the thread-local context into a new ProxyState,
     * so the context must describe this object's row when this runs. Later calls return at once
     * because proxyState is no longer null.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ColumnInfo2) context.c();
        this.proxyState = new ProxyState<WeitoutiaoDetailResponse>(this);
        proxyState.a(context.a());
        proxyState.a(context.b());
        proxyState.a(context.d());
        proxyState.a(context.e());
    }

    @Override
    public String realmGet$group_id() {
        proxyState.a().checkIfValid();
        // Reads straight from the stored row on each call; nothing is held in this object, so the
        // result follows the row's current value and can be null because the column is nullable.
        return proxyState.b().getString(columnInfo.groupIdColumnIndex);
    }

    @Override
    public void realmSet$group_id(String value) {
        if (proxyState.f()) {
            // Nothing to do while the object is under construction.
            return;
        }

        // Primary key fields cannot be changed once the object is constructed
        proxyState.a().checkIfValid();
        // Unless the call to checkIfValid throws first, every call that gets past the f() check
        // ends here whatever the value, even one equal to the current key.
        throw new io.realm.exceptions.RealmException("Primary key field 'group_id' cannot be changed after object was created.");
    }

    @Override
    public String realmGet$content() {
        proxyState.a().checkIfValid();
        return proxyState.b().getString(columnInfo.contentColumnIndex);
    }

    @Override
    public void realmSet$content(String value) {

        // Two write paths: while f() is true the value goes through the row's Table with a
        // trailing true flag, or is dropped silently when c() is false; otherwise it goes through
        // the Row after the validity check.
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }

            final Row row = proxyState.b();
            // A null value clears the column, which the schema allows because content is not
            // required.
            if (value == null) {
                row.getTable().a(columnInfo.contentColumnIndex, row.getIndex(), true);
            } else {
                row.getTable().a(columnInfo.contentColumnIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.a().checkIfValid();
        // setNull for null, setString for anything else, including the empty string.
        if (value == null) {
            proxyState.b().setNull(columnInfo.contentColumnIndex);
            return;
        }

        proxyState.b().setString(columnInfo.contentColumnIndex, value);
    }

    @Override
    public String realmGet$create_time() {
        proxyState.a().checkIfValid();
        return proxyState.b().getString(columnInfo.createTimeColumnIndex);
    }

    @Override
    public void realmSet$create_time(String value) {

        // Same two write paths as realmSet$content, applied to the create_time column.
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }

            final Row row = proxyState.b();
            if (value == null) {
                row.getTable().a(columnInfo.createTimeColumnIndex, row.getIndex(), true);
            } else {
                row.getTable().a(columnInfo.createTimeColumnIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.a().checkIfValid();
        if (value == null) {
            proxyState.b().setNull(columnInfo.createTimeColumnIndex);
            return;
        }

        proxyState.b().setString(columnInfo.createTimeColumnIndex, value);
    }

    /**
     * Declares the table as three string columns: group_id is the primary key and indexed, while
     * content and create_time are neither. None is required, so all three accept null, the primary
     * key included.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("WeitoutiaoDetailResponse", 3, 0);
        builder.a("group_id", RealmFieldType.STRING, Property.PRIMARY_KEY, Property.INDEXED, !Property.REQUIRED);
        builder.a("content", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.a("create_time", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        return builder.a();
    }

    /**
     * Returns the shared instance built at class initialisation rather than a new one.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a fresh ColumnInfo2 on each call, reading the indices from the given schema.
     */
    public static ColumnInfo2 createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ColumnInfo2(schemaInfo);
    }

    /**
     * Returns the table name, which has to match the strings used in ColumnInfo2 and
     * createExpectedObjectSchemaInfo.
     */
    public static String getSimpleClassName() {
        return "WeitoutiaoDetailResponse";
    }

    /**
     * Upserts from a JSONObject keyed by group_id. With update set, a row whose key matches is
     * reused; otherwise a new object is created with that key, and a JSON object lacking group_id
     * throws IllegalArgumentException. Only keys present in the JSON are written, so
     * {"group_id":"7","content":null} clears content and leaves create_time as the row held it.
     */
    public static WeitoutiaoDetailResponse createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        com_ss_android_caijing_breadapi_response_weitoutiao_WeitoutiaoDetailResponseRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(WeitoutiaoDetailResponse.class);
            long pkColumnIndex = ((ColumnInfo2) realm.getSchema().c(WeitoutiaoDetailResponse.class)).groupIdColumnIndex;
            long rowIndex;
            // JSON null and string keys take separate lookups; a result of -1 leaves obj null, so
            // the creation branch below runs.
            if (json.isNull("group_id")) {
                rowIndex = table.h(pkColumnIndex);
            } else {
                rowIndex = table.a(pkColumnIndex, json.getString("group_id"));
            }
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                // The context is loaded with the found row just before the proxy is built, and f()
                // is called in finally so it runs even if construction throws.
                try {
                    objectContext.a(realm, table.e(rowIndex), realm.getSchema().c(WeitoutiaoDetailResponse.class), false, Collections.<String> emptyList());
                    obj = new com_ss_android_caijing_breadapi_response_weitoutiao_WeitoutiaoDetailResponseRealmProxy();
                } finally {
                    objectContext.f();
                }
            }
        }
        // Reached when update is false or no row matched; the key field must be present in the
        // JSON here, though its value may be null.
        if (obj == null) {
            if (json.has("group_id")) {
                if (json.isNull("group_id")) {
                    obj = (com_ss_android_caijing_breadapi_response_weitoutiao_WeitoutiaoDetailResponseRealmProxy) realm.createObjectInternal(WeitoutiaoDetailResponse.class, null, true, excludeFields);
                } else {
                    obj = (com_ss_android_caijing_breadapi_response_weitoutiao_WeitoutiaoDetailResponseRealmProxy) realm.createObjectInternal(WeitoutiaoDetailResponse.class, json.getString("group_id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'group_id'.");
            }
        }
        final com_ss_android_caijing_breadapi_response_weitoutiao_WeitoutiaoDetailResponseRealmProxyInterface objProxy = (com_ss_android_caijing_breadapi_response_weitoutiao_WeitoutiaoDetailResponseRealmProxyInterface) obj;
        // Both a reused and a newly created proxy are written through the interface setters; a key
        // missing from the JSON is not touched.
        if (json.has("content")) {
            if (json.isNull("content")) {
                objProxy.realmSet$content(null);
            } else {
                objProxy.realmSet$content((String) json.getString("content"));
            }
        }
        if (json.has("create_time")) {
            if (json.isNull("create_time")) {
                objProxy.realmSet$create_time(null);
            } else {
                objProxy.realmSet$create_time((String) json.getString("create_time"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from the stream into an unmanaged WeitoutiaoDetailResponse, then
     * stores it with copyToRealm. Unknown names are skipped, and null tokens are consumed with
     * skipValue before the field is set to null. The primary key only has to appear, so
     * {"group_id":null} passes, while {"content":"x"} throws IllegalArgumentException after the
     * whole object has been read.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static WeitoutiaoDetailResponse createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        boolean jsonHasPrimaryKey = false;
        final WeitoutiaoDetailResponse obj = new WeitoutiaoDetailResponse();
        final com_ss_android_caijing_breadapi_response_weitoutiao_WeitoutiaoDetailResponseRealmProxyInterface objProxy = (com_ss_android_caijing_breadapi_response_weitoutiao_WeitoutiaoDetailResponseRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("group_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$group_id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$group_id(null);
                }
                // Set for a string and for a null value alike, since only the key's presence is
                // checked after the loop.
                jsonHasPrimaryKey = true;
            } else if (name.equals("content")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$content((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$content(null);
                }
            } else if (name.equals("create_time")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$create_time((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$create_time(null);
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'group_id'.");
        }
        // The result is the managed object returned by copyToRealm, not the unmanaged obj built
        // above.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a new proxy, with the context loaded with the row and the column
     * info around the constructor call.
     */
    private static com_ss_android_caijing_breadapi_response_weitoutiao_WeitoutiaoDetailResponseRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.a(realm, row, realm.getSchema().c(WeitoutiaoDetailResponse.class), false, Collections.<String> emptyList());
        com_ss_android_caijing_breadapi_response_weitoutiao_WeitoutiaoDetailResponseRealmProxy obj = new com_ss_android_caijing_breadapi_response_weitoutiao_WeitoutiaoDetailResponseRealmProxy();
        objectContext.f();
        return obj;
    }

    /**
     * Returns a managed object for object in this realm. A proxy already managed by a realm with
     * the same path is returned as it is, and one from a realm on another thread throws
     * IllegalArgumentException. Otherwise, with update set and a row found for its group_id, that
     * row is overwritten through update; in every other case copy inserts a new row.
     */
    public static WeitoutiaoDetailResponse copyOrUpdate(Realm realm, ColumnInfo2 columnInfo, WeitoutiaoDetailResponse object, boolean update,
                                                        Map<RealmModel,io.realm.internal.RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof io.realm.internal.RealmObjectProxy) {
            final io.realm.internal.RealmObjectProxy cachedRealmObject = (io.realm.internal.RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().a() != null) {
                final BaseRealm otherRealm = ((io.realm.internal.RealmObjectProxy)cachedRealmObject).realmGet$proxyState().a();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A source already handled in this run maps to the same result, so repeated references do
        // not produce two rows.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (WeitoutiaoDetailResponse) cachedRealmObject;
        }

        WeitoutiaoDetailResponse realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(WeitoutiaoDetailResponse.class);
            long pkColumnIndex = columnInfo.groupIdColumnIndex;
            long rowIndex;
            String value = ((com_ss_android_caijing_breadapi_response_weitoutiao_WeitoutiaoDetailResponseRealmProxyInterface) object).realmGet$group_id();
            // A null key is looked up with table.h and a string key with table.a, matching how the
            // null and non-null primary keys are stored.
            if (value == null) {
                rowIndex = table.h(pkColumnIndex);
            } else {
                rowIndex = table.a(pkColumnIndex, value);
            }
            if (rowIndex != -1L) {
                try {
                    objectContext.a(realm, table.e(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new com_ss_android_caijing_breadapi_response_weitoutiao_WeitoutiaoDetailResponseRealmProxy();
                    // The proxy for the found row is cached before update runs.
                    cache.put(object, (io.realm.internal.RealmObjectProxy) realmObject);
                } finally {
                    objectContext.f();
                }
            } else {
                // No row holds this key, so the object falls back to copy.
                canUpdate = false;
            }
        }

        if (canUpdate) {
            return update(realm, columnInfo, realmObject, object, cache, flags);
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Builds a new row from all three fields of newObject in one OsObjectBuilder pass, wraps it
     * with newProxyInstance and caches the proxy under newObject. The update flag is not read
     * here.
     */
    public static WeitoutiaoDetailResponse copy(Realm realm, ColumnInfo2 columnInfo, WeitoutiaoDetailResponse newObject, boolean update,
                                                Map<RealmModel,io.realm.internal.RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (WeitoutiaoDetailResponse) cachedRealmObject;
        }
        final com_ss_android_caijing_breadapi_response_weitoutiao_WeitoutiaoDetailResponseRealmProxyInterface objProxySource = (com_ss_android_caijing_breadapi_response_weitoutiao_WeitoutiaoDetailResponseRealmProxyInterface) newObject;
        Table table = realm.getTable(WeitoutiaoDetailResponse.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);
        builder.a(columnInfo.groupIdColumnIndex, objProxySource.realmGet$group_id());
        builder.a(columnInfo.contentColumnIndex, objProxySource.realmGet$content());
        builder.a(columnInfo.createTimeColumnIndex, objProxySource.realmGet$create_time());

        com_ss_android_caijing_breadapi_response_weitoutiao_WeitoutiaoDetailResponseRealmProxy realmObjectCopy = newProxyInstance(realm, builder.b());
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Writes one object with native Table calls and returns its row index without building a
     * proxy. A proxy already managed by a realm with the same path just returns its own row index.
     * A missing key creates a row; when a row already holds the key, Table.a is called with the
     * key value. Null field values are skipped, so those columns keep what the row held.
     */
    public static long insert(Realm realm, WeitoutiaoDetailResponse object, Map<RealmModel,Long> cache) {
        if (object instanceof io.realm.internal.RealmObjectProxy
                && ((io.realm.internal.RealmObjectProxy)object).realmGet$proxyState().a() != null
                && ((io.realm.internal.RealmObjectProxy)object).realmGet$proxyState().a().getPath().equals(realm.getPath())) {
            return ((io.realm.internal.RealmObjectProxy)object).realmGet$proxyState().b().getIndex();
        }
        Table table = realm.getTable(WeitoutiaoDetailResponse.class);
        long tableNativePtr = table.getNativePtr();
        ColumnInfo2 columnInfo = (ColumnInfo2) realm.getSchema().c(WeitoutiaoDetailResponse.class);
        long pkColumnIndex = columnInfo.groupIdColumnIndex;
        long rowIndex;
        Object primaryKeyValue = ((com_ss_android_caijing_breadapi_response_weitoutiao_WeitoutiaoDetailResponseRealmProxyInterface)object).realmGet$group_id();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
        }
        // A result of -1 means no row has this key, so one is created with it.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            Table.a(primaryKeyValue);
        }
        // Cached before the fields are written, keyed by the source object.
        cache.put(object, rowIndex);
        String realmGet$content = ((com_ss_android_caijing_breadapi_response_weitoutiao_WeitoutiaoDetailResponseRealmProxyInterface)object).realmGet$content();
        if (realmGet$content != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.contentColumnIndex, rowIndex, realmGet$content, false);
        }
        String realmGet$create_time = ((com_ss_android_caijing_breadapi_response_weitoutiao_WeitoutiaoDetailResponseRealmProxyInterface)object).realmGet$create_time();
        if (realmGet$create_time != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.createTimeColumnIndex, rowIndex, realmGet$create_time, false);
        }
        return rowIndex;
    }

    /**
     * Same steps per object as the single insert, with the table, native pointer and column info
     * looked up once for the batch. Objects already in cache are skipped, so an object repeated in
     * the iterator is written once. Each element is cast to WeitoutiaoDetailResponse, so any other
     * model type throws ClassCastException.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(WeitoutiaoDetailResponse.class);
        long tableNativePtr = table.getNativePtr();
        ColumnInfo2 columnInfo = (ColumnInfo2) realm.getSchema().c(WeitoutiaoDetailResponse.class);
        long pkColumnIndex = columnInfo.groupIdColumnIndex;
        WeitoutiaoDetailResponse object = null;
        while (objects.hasNext()) {
            object = (WeitoutiaoDetailResponse) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof io.realm.internal.RealmObjectProxy
                        && ((io.realm.internal.RealmObjectProxy)object).realmGet$proxyState().a() != null
                        && ((io.realm.internal.RealmObjectProxy)object).realmGet$proxyState().a().getPath().equals(realm.getPath())) {
                    // Already managed by this realm: only its row index is recorded, nothing is
                    // written.
                    cache.put(object, ((io.realm.internal.RealmObjectProxy)object).realmGet$proxyState().b().getIndex());
                    continue;
                }
                long rowIndex;
                Object primaryKeyValue = ((com_ss_android_caijing_breadapi_response_weitoutiao_WeitoutiaoDetailResponseRealmProxyInterface)object).realmGet$group_id();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    Table.a(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$content = ((com_ss_android_caijing_breadapi_response_weitoutiao_WeitoutiaoDetailResponseRealmProxyInterface)object).realmGet$content();
                if (realmGet$content != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.contentColumnIndex, rowIndex, realmGet$content, false);
                }
                String realmGet$create_time = ((com_ss_android_caijing_breadapi_response_weitoutiao_WeitoutiaoDetailResponseRealmProxyInterface)object).realmGet$create_time();
                if (realmGet$create_time != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.createTimeColumnIndex, rowIndex, realmGet$create_time, false);
                }
            }
        }
    }

    /**
     * Like insert, but a row already holding the key is reused and overwritten, and null fields
     * are written as null. Upserting key "7" with content null clears content in the existing row,
     * where insert would leave it untouched.
     */
    public static long insertOrUpdate(Realm realm, WeitoutiaoDetailResponse object, Map<RealmModel,Long> cache) {
        if (object instanceof io.realm.internal.RealmObjectProxy
                && ((io.realm.internal.RealmObjectProxy)object).realmGet$proxyState().a() != null
                && ((io.realm.internal.RealmObjectProxy)object).realmGet$proxyState().a().getPath().equals(realm.getPath())) {
            return ((io.realm.internal.RealmObjectProxy)object).realmGet$proxyState().b().getIndex();
        }
        Table table = realm.getTable(WeitoutiaoDetailResponse.class);
        long tableNativePtr = table.getNativePtr();
        ColumnInfo2 columnInfo = (ColumnInfo2) realm.getSchema().c(WeitoutiaoDetailResponse.class);
        long pkColumnIndex = columnInfo.groupIdColumnIndex;
        long rowIndex;
        Object primaryKeyValue = ((com_ss_android_caijing_breadapi_response_weitoutiao_WeitoutiaoDetailResponseRealmProxyInterface)object).realmGet$group_id();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$content = ((com_ss_android_caijing_breadapi_response_weitoutiao_WeitoutiaoDetailResponseRealmProxyInterface)object).realmGet$content();
        if (realmGet$content != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.contentColumnIndex, rowIndex, realmGet$content, false);
        } else {
            // Explicit null, so an older value in a reused row does not survive the upsert.
            Table.nativeSetNull(tableNativePtr, columnInfo.contentColumnIndex, rowIndex, false);
        }
        String realmGet$create_time = ((com_ss_android_caijing_breadapi_response_weitoutiao_WeitoutiaoDetailResponseRealmProxyInterface)object).realmGet$create_time();
        if (realmGet$create_time != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.createTimeColumnIndex, rowIndex, realmGet$create_time, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.createTimeColumnIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with the same cache skipping, same-realm shortcut and element
     * casts as the batch insert.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(WeitoutiaoDetailResponse.class);
        long tableNativePtr = table.getNativePtr();
        ColumnInfo2 columnInfo = (ColumnInfo2) realm.getSchema().c(WeitoutiaoDetailResponse.class);
        long pkColumnIndex = columnInfo.groupIdColumnIndex;
        WeitoutiaoDetailResponse object = null;
        while (objects.hasNext()) {
            object = (WeitoutiaoDetailResponse) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof io.realm.internal.RealmObjectProxy
                        && ((io.realm.internal.RealmObjectProxy)object).realmGet$proxyState().a() != null
                        && ((io.realm.internal.RealmObjectProxy)object).realmGet$proxyState().a().getPath().equals(realm.getPath())) {
                    cache.put(object, ((io.realm.internal.RealmObjectProxy)object).realmGet$proxyState().b().getIndex());
                    continue;
                }
                long rowIndex;
                Object primaryKeyValue = ((com_ss_android_caijing_breadapi_response_weitoutiao_WeitoutiaoDetailResponseRealmProxyInterface)object).realmGet$group_id();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$content = ((com_ss_android_caijing_breadapi_response_weitoutiao_WeitoutiaoDetailResponseRealmProxyInterface)object).realmGet$content();
                if (realmGet$content != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.contentColumnIndex, rowIndex, realmGet$content, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.contentColumnIndex, rowIndex, false);
                }
                String realmGet$create_time = ((com_ss_android_caijing_breadapi_response_weitoutiao_WeitoutiaoDetailResponseRealmProxyInterface)object).realmGet$create_time();
                if (realmGet$create_time != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.createTimeColumnIndex, rowIndex, realmGet$create_time, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.createTimeColumnIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Copies a managed object into a new unmanaged WeitoutiaoDetailResponse. Null input or
     * currentDepth above maxDepth returns null, so depth 2 with maxDepth 1 gives null. The cache
     * records the depth each copy was made at: a visit at the same or a deeper level returns the
     * cached copy unchanged, while a shallower one, say depth 0 against a cached 1, refills the
     * fields and records 0.
     */
    public static WeitoutiaoDetailResponse createDetachedCopy(WeitoutiaoDetailResponse realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        WeitoutiaoDetailResponse unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new WeitoutiaoDetailResponse();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.a) {
                return (WeitoutiaoDetailResponse)cachedObject.b;
            }
            unmanagedObject = (WeitoutiaoDetailResponse) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        final com_ss_android_caijing_breadapi_response_weitoutiao_WeitoutiaoDetailResponseRealmProxyInterface unmanagedCopy = (com_ss_android_caijing_breadapi_response_weitoutiao_WeitoutiaoDetailResponseRealmProxyInterface) unmanagedObject;
        final com_ss_android_caijing_breadapi_response_weitoutiao_WeitoutiaoDetailResponseRealmProxyInterface realmSource = (com_ss_android_caijing_breadapi_response_weitoutiao_WeitoutiaoDetailResponseRealmProxyInterface) realmObject;
        // All three fields are set through the interface on the unmanaged copy, reading each from
        // the managed source.
        unmanagedCopy.realmSet$group_id(realmSource.realmGet$group_id());
        unmanagedCopy.realmSet$content(realmSource.realmGet$content());
        unmanagedCopy.realmSet$create_time(realmSource.realmGet$create_time());
        return unmanagedObject;
    }

    /**
     * Overwrites the row behind realmObject with every field of newObject, group_id included;
     * copyOrUpdate found that row by the same key, so the key is unchanged. builder.a() is called
     * only after all three values have been given to the builder, and the existing managed object
     * is returned.
     */
    static WeitoutiaoDetailResponse update(Realm realm, ColumnInfo2 columnInfo, WeitoutiaoDetailResponse realmObject, WeitoutiaoDetailResponse newObject, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        final com_ss_android_caijing_breadapi_response_weitoutiao_WeitoutiaoDetailResponseRealmProxyInterface realmObjectTarget = (com_ss_android_caijing_breadapi_response_weitoutiao_WeitoutiaoDetailResponseRealmProxyInterface) realmObject;
        final com_ss_android_caijing_breadapi_response_weitoutiao_WeitoutiaoDetailResponseRealmProxyInterface realmObjectSource = (com_ss_android_caijing_breadapi_response_weitoutiao_WeitoutiaoDetailResponseRealmProxyInterface) newObject;
        Table table = realm.getTable(WeitoutiaoDetailResponse.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);
        builder.a(columnInfo.groupIdColumnIndex, realmObjectSource.realmGet$group_id());
        builder.a(columnInfo.contentColumnIndex, realmObjectSource.realmGet$content());
        builder.a(columnInfo.createTimeColumnIndex, realmObjectSource.realmGet$create_time());
        builder.a();
        return realmObject;
    }

    /**
     * Returns "Invalid object" when RealmObject.isValid fails; otherwise it lists the three
     * fields, for example WeitoutiaoDetailResponse =
     * proxy[{group_id:7},{content:null},{create_time:x}]. A null field prints as null, the same as
     * the string "null".
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("WeitoutiaoDetailResponse = proxy[");
        stringBuilder.append("{group_id:");
        stringBuilder.append(realmGet$group_id() != null ? realmGet$group_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{content:");
        stringBuilder.append(realmGet$content() != null ? realmGet$content() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{create_time:");
        stringBuilder.append(realmGet$create_time() != null ? realmGet$create_time() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Null until realm$injectObjectContext has run; copyOrUpdate and the insert methods read it on
     * any proxy they are given.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

}
