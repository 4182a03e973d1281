/*
 * Maps StockGroupInfo objects onto rows of a seven-column Realm table keyed by the integer field
 * pid. A proxy instance stands for one managed row: realm$injectObjectContext pulls the realm, row
 * and column indexes from the thread-local BaseRealm.objectContext, and each realmGet$ or
 * realmSet$ accessor reads or writes that row through the indexes in StockGroupInfoColumnInfo.
 * Static helpers bring data in from JSON objects and streams, through OsObjectBuilder in
 * copyOrUpdate, copy and update, and through native Table calls in insert and insertOrUpdate.
 * createDetachedCopy copies a row back out to a plain StockGroupInfo. Code that builds a proxy
 * fills objectContext on the same thread first and calls its f() afterwards, and the copy, insert
 * and detach helpers share a caller-owned cache map so each source object is handled once per
 * call.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.ss.android.caijing.breadapi.bean.StockGroupInfo;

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
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Presents a managed row as a StockGroupInfo: the overridden accessors below go to the Row held in
 * proxyState instead of keeping their own copies of the values.
 */
public class com_ss_android_caijing_breadapi_bean_StockGroupInfoRealmProxy extends StockGroupInfo
    implements RealmObjectProxy, com_ss_android_caijing_breadapi_bean_StockGroupInfoRealmProxyInterface {

    /**
     * Column numbers for the seven StockGroupInfo columns, resolved once from the schema so that
     * accessors, builders and native calls can address columns by index.
     */
    static final class StockGroupInfoColumnInfo extends ColumnInfo {

        /**
         * Primary-key column; copyOrUpdate, createOrUpdateUsingJsonObject and the insert helpers
         * search it to decide between reusing a row and creating one.
         */
        long pidIndex;
        long nameIndex;
        long typeIndex;
        long visibleIndex;
        long create_timeIndex;
        long timestampIndex;
        long market_typeIndex;
        /**
         * Read from the object schema, not counted here, and passed as the size argument to each
         * OsObjectBuilder in copy and update.
         */
        long maxColumnIndexValue;

        /**
         * Looks each property up by name in the "StockGroupInfo" object schema; the 7 given to
         * super matches the seven index fields filled here, and a new column needs a new field,
         * lookup and count.
         */
        StockGroupInfoColumnInfo(OsSchemaInfo schemaInfo) {
            super(7);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("StockGroupInfo");
            this.pidIndex = a("pid", "pid", objectSchemaInfo);
            this.nameIndex = a("name", "name", objectSchemaInfo);
            this.typeIndex = a("type", "type", objectSchemaInfo);
            this.visibleIndex = a("visible", "visible", objectSchemaInfo);
            this.create_timeIndex = a("create_time", "create_time", objectSchemaInfo);
            this.timestampIndex = a("timestamp", "timestamp", objectSchemaInfo);
            this.market_typeIndex = a("market_type", "market_type", objectSchemaInfo);
            this.maxColumnIndexValue = objectSchemaInfo.b();
        }

        /**
         * Copies every index, maxColumnIndexValue included, from src to dst. Both arguments must
         * be StockGroupInfoColumnInfo or the casts throw ClassCastException, and a field left out
         * here keeps its old value in dst.
         */
        @Override
        protected final void a(ColumnInfo src, ColumnInfo dst) {
            final StockGroupInfoColumnInfo srcInfo = (StockGroupInfoColumnInfo) src;
            final StockGroupInfoColumnInfo dstInfo = (StockGroupInfoColumnInfo) dst;
            dstInfo.pidIndex = srcInfo.pidIndex;
            dstInfo.nameIndex = srcInfo.nameIndex;
            dstInfo.typeIndex = srcInfo.typeIndex;
            dstInfo.visibleIndex = srcInfo.visibleIndex;
            dstInfo.create_timeIndex = srcInfo.create_timeIndex;
            dstInfo.timestampIndex = srcInfo.timestampIndex;
            dstInfo.market_typeIndex = srcInfo.market_typeIndex;
            dstInfo.maxColumnIndexValue = srcInfo.maxColumnIndexValue;
        }

    }
    /**
     * Assigned only in realm$injectObjectContext; accessors use it to turn a property into a
     * column number.
     */
    private StockGroupInfoColumnInfo columnInfo;
    /**
     * Realm and row behind this proxy, null until realm$injectObjectContext runs; every accessor,
     * equals and hashCode dereference it.
     */
    private ProxyState<StockGroupInfo> proxyState;

    /**
     * The field has no initializer, so proxyState must already be non-null when this body runs;
     * realm$injectObjectContext is the only code in this class that assigns it.
     */
    com_ss_android_caijing_breadapi_bean_StockGroupInfoRealmProxy() {
        proxyState.g();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returns once set, so a later call cannot swap the realm or row of a proxy already in
        // use.
        if (this.proxyState != null) {
            return;
        }
        // objectContext is thread-local, so its values must have been put in on this thread just
        // before construction, as newProxyInstance, copyOrUpdate and createOrUpdateUsingJsonObject
        // do.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (StockGroupInfoColumnInfo) context.c();
        // The four context values are handed to the new ProxyState in this order; callers call the
        // context's f() only after the constructor returns, so they are still present here.
        this.proxyState = new ProxyState<StockGroupInfo>(this);
        proxyState.a(context.a());
        proxyState.a(context.b());
        proxyState.a(context.d());
        proxyState.a(context.e());
    }

    @Override
    public long realmGet$pid() {
        // Like every getter here, runs checkIfValid on the owning BaseRealm before reading from
        // the Row returned by proxyState.b().
        proxyState.a().checkIfValid();
        return (long) proxyState.b().getLong(columnInfo.pidIndex);
    }

    @Override
    public void realmSet$pid(long value) {
        // Never writes the column: when proxyState.f() is true the value is ignored, otherwise the
        // realm is checked and a RealmException is thrown, so pid is fixed once the row exists.
        if (proxyState.f()) {
            // Primary key fields are not allowed to be changed once set
            return;
        } else {
            proxyState.a().checkIfValid();
            throw new RealmException("Primary key field 'pid' cannot be changed after object was created.");
        }
    }

    @Override
    public String realmGet$name() {
        proxyState.a().checkIfValid();
        return (java.lang.String) proxyState.b().getString(columnInfo.nameIndex);
    }

    @Override
    public void realmSet$name(String value) {
        // Two write paths: when proxyState.f() is true the write goes through the row's Table by
        // row index, and only if proxyState.c() is also true, otherwise it is dropped with no
        // error; when f() is false the realm is checked and the Row setters are used.
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.b();
            // Null goes to the overload without a value argument, a string to the one that carries
            // it; the column accepts null, unlike the integer columns.
            if (value == null) {
                row.getTable().a(columnInfo.nameIndex, row.getIndex(), true);
            } else {
                row.getTable().a(columnInfo.nameIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.a().checkIfValid();
            if (value == null) {
                proxyState.b().setNull(columnInfo.nameIndex);
            } else {
                proxyState.b().setString(columnInfo.nameIndex, value);
            }
        }
    }

    @Override
    public int realmGet$type() {
        proxyState.a().checkIfValid();
        // The stored long is narrowed to int, so a stored 2147483648 would be returned as
        // -2147483648.
        return (int) proxyState.b().getLong(columnInfo.typeIndex);
    }

    @Override
    public void realmSet$type(int value) {
        // Same two write paths as realmSet$name; the int is widened to long, so no value is lost
        // on the way in.
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.b();
            row.getTable().a(columnInfo.typeIndex, row.getIndex(), value, true);
        } else {
            proxyState.a().checkIfValid();
            proxyState.b().setLong(columnInfo.typeIndex, (long) value);
        }
    }

    @Override
    public int realmGet$visible() {
        proxyState.a().checkIfValid();
        // Narrowed from long to int in the same way as type.
        return (int) proxyState.b().getLong(columnInfo.visibleIndex);
    }

    @Override
    public void realmSet$visible(int value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.b();
            // Table path of the visible setter, taken only when both proxyState.f() and
            // proxyState.c() hold.
            row.getTable().a(columnInfo.visibleIndex, row.getIndex(), value, true);
        } else {
            proxyState.a().checkIfValid();
            proxyState.b().setLong(columnInfo.visibleIndex, (long) value);
        }
    }

    @Override
    public long realmGet$create_time() {
        proxyState.a().checkIfValid();
        // No narrowing here: the column value is returned as the full long.
        return (long) proxyState.b().getLong(columnInfo.create_timeIndex);
    }

    @Override
    public void realmSet$create_time(long value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.b();
            row.getTable().a(columnInfo.create_timeIndex, row.getIndex(), value, true);
        } else {
            proxyState.a().checkIfValid();
            // Direct Row write after the validity check, used when proxyState.f() is false.
            proxyState.b().setLong(columnInfo.create_timeIndex, (long) value);
        }
    }

    @Override
    public String realmGet$timestamp() {
        proxyState.a().checkIfValid();
        // Nullable like name, so a null column comes back as a Java null.
        return (java.lang.String) proxyState.b().getString(columnInfo.timestampIndex);
    }

    @Override
    public void realmSet$timestamp(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.b();
            // Null and non-null values take different Table overloads, as in realmSet$name.
            if (value == null) {
                row.getTable().a(columnInfo.timestampIndex, row.getIndex(), true);
            } else {
                row.getTable().a(columnInfo.timestampIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.a().checkIfValid();
            if (value == null) {
                proxyState.b().setNull(columnInfo.timestampIndex);
            } else {
                proxyState.b().setString(columnInfo.timestampIndex, value);
            }
        }
    }

    @Override
    public int realmGet$market_type() {
        proxyState.a().checkIfValid();
        // Narrowed from long to int like type and visible.
        return (int) proxyState.b().getLong(columnInfo.market_typeIndex);
    }

    @Override
    public void realmSet$market_type(int value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.b();
            // Table path of the market_type setter; skipped with no error when proxyState.c() is
            // false.
            row.getTable().a(columnInfo.market_typeIndex, row.getIndex(), value, true);
        } else {
            proxyState.a().checkIfValid();
            proxyState.b().setLong(columnInfo.market_typeIndex, (long) value);
        }
    }

    /**
     * Built once when the class loads and returned to every caller of getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 7 matches the seven builder.a property calls below, and the names must match those
        // StockGroupInfoColumnInfo looks up.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("StockGroupInfo", 7, 0);
        // Flags differ by column: pid alone sets all three; name and timestamp, which the JSON
        // importers let be null, set none; the other integer columns, which reject null on import,
        // set only the last.
        builder.a("pid", RealmFieldType.INTEGER, true, true, true);
        builder.a("name", RealmFieldType.STRING, false, false, false);
        builder.a("type", RealmFieldType.INTEGER, false, false, true);
        builder.a("visible", RealmFieldType.INTEGER, false, false, true);
        builder.a("create_time", RealmFieldType.INTEGER, false, false, true);
        builder.a("timestamp", RealmFieldType.STRING, false, false, false);
        builder.a("market_type", RealmFieldType.INTEGER, false, false, true);
        return builder.a();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    @SuppressWarnings("all" )
    public static StockGroupInfo createOrUpdateUsingJsonObject(Realm realm,  JSONObject json , boolean update) throws JSONException {
        // No field is excluded on this path; the same empty list goes to createObjectInternal
        // below.
        final List<String> excludeFields = Collections.<String> emptyList();
        StockGroupInfo obj = null;
        if (update) {
            Table table = realm.getTable(StockGroupInfo.class);
            long pkColumnIndex = ((StockGroupInfoColumnInfo) realm.getSchema().c(StockGroupInfo.class)).pidIndex;
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is also true for a missing key, so an absent or null pid leaves
            // rowIndex at NO_MATCH and falls through to the creation branch.
            if (!json.isNull("pid")) {
                rowIndex = table.a(pkColumnIndex, json.getLong("pid"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                // f() runs in finally so it is called even when the constructor throws, keeping
                // each fill of the context paired with f() on this thread.
                try {
                    objectContext.a(realm, table.e(rowIndex), realm.getSchema().c(StockGroupInfo.class), false, Collections.<String> emptyList());
                    obj = new com_ss_android_caijing_breadapi_bean_StockGroupInfoRealmProxy();
                } finally {
                    objectContext.f();
                }
            }
        }
        // Reached when update is false or no row matched; with update true and pid 42 absent from
        // the table, a new row keyed 42 is created here.
        if (obj == null) {
            if (json.has("pid")) {
                if (json.isNull("pid")) {
                    obj = (StockGroupInfo) realm.createObjectInternal(StockGroupInfo.class, null, true, excludeFields);
                } else {
                    obj = (StockGroupInfo) realm.createObjectInternal(StockGroupInfo.class, json.getLong("pid"), true, excludeFields);
                }
            } else {
                // A JSON object without a "pid" key is rejected before any field is written.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'pid'.");
            }
        }
        // From here a field is written only when its key is present, so on an update an omitted
        // key keeps the row's old value; JSON null is accepted for name and timestamp and throws
        // for the integer columns.
        final com_ss_android_caijing_breadapi_bean_StockGroupInfoRealmProxyInterface objProxy = (com_ss_android_caijing_breadapi_bean_StockGroupInfoRealmProxyInterface) obj;
        if (json.has("name")) {
            if (json.isNull("name")) {
                objProxy.realmSet$name(null);
            } else {
                objProxy.realmSet$name(json.getString("name"));
            }
        }
        if (json.has("type")) {
            if (json.isNull("type")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'type' to null.");
            } else {
                objProxy.realmSet$type((int) json.getInt("type"));
            }
        }
        if (json.has("visible")) {
            if (json.isNull("visible")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'visible' to null.");
            } else {
                objProxy.realmSet$visible((int) json.getInt("visible"));
            }
        }
        if (json.has("create_time")) {
            if (json.isNull("create_time")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'create_time' to null.");
            } else {
                objProxy.realmSet$create_time((long) json.getLong("create_time"));
            }
        }
        if (json.has("timestamp")) {
            if (json.isNull("timestamp")) {
                objProxy.realmSet$timestamp(null);
            } else {
                objProxy.realmSet$timestamp(json.getString("timestamp"));
            }
        }
        if (json.has("market_type")) {
            if (json.isNull("market_type")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'market_type' to null.");
            } else {
                objProxy.realmSet$market_type((int) json.getInt("market_type"));
            }
        }
        // Fields written before an exception stay written; this method does not undo them.
        return obj;
    }

    @SuppressWarnings("all")
    @TargetApi(11)
    public static StockGroupInfo createUsingJsonStream(Realm realm,  JsonReader reader) throws IOException {
        boolean jsonHasPrimaryKey = false;
        final StockGroupInfo obj = new StockGroupInfo();
        final com_ss_android_caijing_breadapi_bean_StockGroupInfoRealmProxyInterface objProxy = (com_ss_android_caijing_breadapi_bean_StockGroupInfoRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            final String name = reader.nextName();
            if (name.equals("pid")) {
                // skipValue consumes the null token before the throw, leaving the reader past it.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'pid' to null.");
                } else {
                    objProxy.realmSet$pid((long) reader.nextLong());
                }
                // Set only after a number was read, since the null branch throws first.
                jsonHasPrimaryKey = true;
            } else if (name.equals("name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$name(null);
                } else {
                    objProxy.realmSet$name((String) reader.nextString());
                }
            } else if (name.equals("type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'type' to null.");
                } else {
                    objProxy.realmSet$type((int) reader.nextInt());
                }
            } else if (name.equals("visible")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'visible' to null.");
                } else {
                    objProxy.realmSet$visible((int) reader.nextInt());
                }
            } else if (name.equals("create_time")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'create_time' to null.");
                } else {
                    objProxy.realmSet$create_time((long) reader.nextLong());
                }
            } else if (name.equals("timestamp")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$timestamp(null);
                } else {
                    objProxy.realmSet$timestamp((String) reader.nextString());
                }
            } else if (name.equals("market_type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'market_type' to null.");
                } else {
                    objProxy.realmSet$market_type((int) reader.nextInt());
                }
            } else {
                // Unknown keys are skipped whole, nested arrays and objects included.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Keys may come in any order, so the pid check waits until the object is closed;
        // {"name":"a"} alone fails here.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'pid'.");
        }
        // Returns the managed object produced by copyToRealm, not the unmanaged obj.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing Row in a new proxy: the context is filled first so
     * realm$injectObjectContext can read it, then f() is called once the proxy is built.
     */
    private static com_ss_android_caijing_breadapi_bean_StockGroupInfoRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.a(realm, row, realm.getSchema().c(StockGroupInfo.class), false, Collections.<String> emptyList());
        com_ss_android_caijing_breadapi_bean_StockGroupInfoRealmProxy obj = new io.realm.com_ss_android_caijing_breadapi_bean_StockGroupInfoRealmProxy();
        objectContext.f();
        return obj;
    }

    /**
     * Returns a managed StockGroupInfo for object: the object itself if already managed by this
     * realm, a cached result, the existing row for its pid updated in place when update is true,
     * or a new copy.
     */
    public static StockGroupInfo copyOrUpdate(Realm realm, StockGroupInfoColumnInfo columnInfo, StockGroupInfo object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Only proxies attached to a realm take this branch; plain objects go straight to the
        // cache and key lookup.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().a() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().a();
            // Objects tied to a realm on another thread are refused instead of being read across
            // threads.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // Same realm file means the object is already stored here and is returned unchanged; a
            // different file on the same thread goes on to be copied.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache lets one source object met several times in a single copy run map to one
        // managed result.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (StockGroupInfo) cachedRealmObject;
        }
        StockGroupInfo realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(StockGroupInfo.class);
            long pkColumnIndex = columnInfo.pidIndex;
            long rowIndex = table.a(pkColumnIndex, ((com_ss_android_caijing_breadapi_bean_StockGroupInfoRealmProxyInterface) object).realmGet$pid());
            // No row with this pid: copy creates one, still receiving the update flag.
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.a(realm, table.e(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new com_ss_android_caijing_breadapi_bean_StockGroupInfoRealmProxy();
                    // Cached before update runs, so further references to the same source during
                    // this run resolve to this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.f();
                }
            }
        }
        // Example: update true and pid 7 already stored sends object to update over that row; pid
        // 8 not stored sends it to copy.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from all seven values of newObject, wraps it with newProxyInstance and
     * caches the proxy under the source object.
     */
    public static StockGroupInfo copy(Realm realm, StockGroupInfoColumnInfo columnInfo, StockGroupInfo newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (StockGroupInfo) cachedRealmObject;
        }

        com_ss_android_caijing_breadapi_bean_StockGroupInfoRealmProxyInterface realmObjectSource = (com_ss_android_caijing_breadapi_bean_StockGroupInfoRealmProxyInterface) newObject;

        Table table = realm.getTable(StockGroupInfo.class);
        // flags come from the caller and are given to the builder unchanged.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.a(columnInfo.pidIndex, realmObjectSource.realmGet$pid());
        builder.a(columnInfo.nameIndex, realmObjectSource.realmGet$name());
        builder.a(columnInfo.typeIndex, realmObjectSource.realmGet$type());
        builder.a(columnInfo.visibleIndex, realmObjectSource.realmGet$visible());
        builder.a(columnInfo.create_timeIndex, realmObjectSource.realmGet$create_time());
        builder.a(columnInfo.timestampIndex, realmObjectSource.realmGet$timestamp());
        builder.a(columnInfo.market_typeIndex, realmObjectSource.realmGet$market_type());

        // builder.b() yields the new Row that newProxyInstance wraps.
        Row row = builder.b();
        com_ss_android_caijing_breadapi_bean_StockGroupInfoRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Cached under the source object so later lookups in the same run return this proxy.
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Writes one object through native Table calls without building a proxy and returns its row
     * index, recording that index in cache.
     */
    public static long insert(Realm realm, StockGroupInfo object, Map<RealmModel,Long> cache) {
        // An object already managed by this realm file is not written; its own row index is
        // returned.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().a() != null && ((RealmObjectProxy)object).realmGet$proxyState().a().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().b().getIndex();
        }
        Table table = realm.getTable(StockGroupInfo.class);
        long tableNativePtr = table.getNativePtr();
        StockGroupInfoColumnInfo columnInfo = (StockGroupInfoColumnInfo) realm.getSchema().c(StockGroupInfo.class);
        long pkColumnIndex = columnInfo.pidIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_ss_android_caijing_breadapi_bean_StockGroupInfoRealmProxyInterface) object).realmGet$pid();
        if (primaryKeyValue != null) {
            // Looks for an existing row holding this pid; NO_MATCH means none.
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_ss_android_caijing_breadapi_bean_StockGroupInfoRealmProxyInterface) object).realmGet$pid());
        }
        if (rowIndex == Table.NO_MATCH) {
            // New rows are created with the key already set, before any other column is written.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_ss_android_caijing_breadapi_bean_StockGroupInfoRealmProxyInterface) object).realmGet$pid());
        } else {
            Table.a(primaryKeyValue);
        }
        // The object is mapped to its row before the field writes.
        cache.put(object, rowIndex);
        String realmGet$name = ((com_ss_android_caijing_breadapi_bean_StockGroupInfoRealmProxyInterface)object).realmGet$name();
        // A null name is skipped rather than written, so the column keeps whatever the row already
        // held; insertOrUpdate writes null instead.
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        }
        // The int getters are widened to long for the native setter, as for visible and
        // market_type below.
        Table.nativeSetLong(tableNativePtr, columnInfo.typeIndex, rowIndex, ((com_ss_android_caijing_breadapi_bean_StockGroupInfoRealmProxyInterface)object).realmGet$type(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.visibleIndex, rowIndex, ((com_ss_android_caijing_breadapi_bean_StockGroupInfoRealmProxyInterface)object).realmGet$visible(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.create_timeIndex, rowIndex, ((com_ss_android_caijing_breadapi_bean_StockGroupInfoRealmProxyInterface)object).realmGet$create_time(), false);
        String realmGet$timestamp = ((com_ss_android_caijing_breadapi_bean_StockGroupInfoRealmProxyInterface)object).realmGet$timestamp();
        if (realmGet$timestamp != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.timestampIndex, rowIndex, realmGet$timestamp, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.market_typeIndex, rowIndex, ((com_ss_android_caijing_breadapi_bean_StockGroupInfoRealmProxyInterface)object).realmGet$market_type(), false);
        return rowIndex;
    }

    /**
     * Same steps as the single insert, but table, native pointer and column info are fetched once
     * for the whole iterator and row indexes go only into cache.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(StockGroupInfo.class);
        long tableNativePtr = table.getNativePtr();
        StockGroupInfoColumnInfo columnInfo = (StockGroupInfoColumnInfo) realm.getSchema().c(StockGroupInfo.class);
        long pkColumnIndex = columnInfo.pidIndex;
        StockGroupInfo object = null;
        while (objects.hasNext()) {
            object = (StockGroupInfo) objects.next();
            // Objects already in cache are skipped, so duplicates in the iterator, or objects
            // written earlier with the same cache, are written once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().a() != null && ((RealmObjectProxy)object).realmGet$proxyState().a().getPath().equals(realm.getPath())) {
                    // Managed objects of this realm are recorded with their own row index and not
                    // written.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().b().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_ss_android_caijing_breadapi_bean_StockGroupInfoRealmProxyInterface) object).realmGet$pid();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_ss_android_caijing_breadapi_bean_StockGroupInfoRealmProxyInterface) object).realmGet$pid());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_ss_android_caijing_breadapi_bean_StockGroupInfoRealmProxyInterface) object).realmGet$pid());
                } else {
                    Table.a(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$name = ((com_ss_android_caijing_breadapi_bean_StockGroupInfoRealmProxyInterface)object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.typeIndex, rowIndex, ((com_ss_android_caijing_breadapi_bean_StockGroupInfoRealmProxyInterface)object).realmGet$type(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.visibleIndex, rowIndex, ((com_ss_android_caijing_breadapi_bean_StockGroupInfoRealmProxyInterface)object).realmGet$visible(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.create_timeIndex, rowIndex, ((com_ss_android_caijing_breadapi_bean_StockGroupInfoRealmProxyInterface)object).realmGet$create_time(), false);
                String realmGet$timestamp = ((com_ss_android_caijing_breadapi_bean_StockGroupInfoRealmProxyInterface)object).realmGet$timestamp();
                if (realmGet$timestamp != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.timestampIndex, rowIndex, realmGet$timestamp, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.market_typeIndex, rowIndex, ((com_ss_android_caijing_breadapi_bean_StockGroupInfoRealmProxyInterface)object).realmGet$market_type(), false);
            }
        }
    }

    /**
     * Like insert, but every column is overwritten, nulls included, whether the row was found or
     * newly created.
     */
    public static long insertOrUpdate(Realm realm, StockGroupInfo object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().a() != null && ((RealmObjectProxy)object).realmGet$proxyState().a().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().b().getIndex();
        }
        Table table = realm.getTable(StockGroupInfo.class);
        long tableNativePtr = table.getNativePtr();
        StockGroupInfoColumnInfo columnInfo = (StockGroupInfoColumnInfo) realm.getSchema().c(StockGroupInfo.class);
        long pkColumnIndex = columnInfo.pidIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_ss_android_caijing_breadapi_bean_StockGroupInfoRealmProxyInterface) object).realmGet$pid();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_ss_android_caijing_breadapi_bean_StockGroupInfoRealmProxyInterface) object).realmGet$pid());
        }
        if (rowIndex == Table.NO_MATCH) {
            // A found row is used as is; only a missing pid creates a row.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_ss_android_caijing_breadapi_bean_StockGroupInfoRealmProxyInterface) object).realmGet$pid());
        }
        cache.put(object, rowIndex);
        String realmGet$name = ((com_ss_android_caijing_breadapi_bean_StockGroupInfoRealmProxyInterface)object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        } else {
            // Writes null so a null name clears an older value instead of keeping it.
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.typeIndex, rowIndex, ((com_ss_android_caijing_breadapi_bean_StockGroupInfoRealmProxyInterface)object).realmGet$type(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.visibleIndex, rowIndex, ((com_ss_android_caijing_breadapi_bean_StockGroupInfoRealmProxyInterface)object).realmGet$visible(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.create_timeIndex, rowIndex, ((com_ss_android_caijing_breadapi_bean_StockGroupInfoRealmProxyInterface)object).realmGet$create_time(), false);
        String realmGet$timestamp = ((com_ss_android_caijing_breadapi_bean_StockGroupInfoRealmProxyInterface)object).realmGet$timestamp();
        if (realmGet$timestamp != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.timestampIndex, rowIndex, realmGet$timestamp, false);
        } else {
            // Same null handling for timestamp as for name.
            Table.nativeSetNull(tableNativePtr, columnInfo.timestampIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.market_typeIndex, rowIndex, ((com_ss_android_caijing_breadapi_bean_StockGroupInfoRealmProxyInterface)object).realmGet$market_type(), false);
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, sharing one table lookup across the iterator and skipping
     * objects already in cache.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(StockGroupInfo.class);
        long tableNativePtr = table.getNativePtr();
        StockGroupInfoColumnInfo columnInfo = (StockGroupInfoColumnInfo) realm.getSchema().c(StockGroupInfo.class);
        long pkColumnIndex = columnInfo.pidIndex;
        StockGroupInfo object = null;
        while (objects.hasNext()) {
            object = (StockGroupInfo) objects.next();
            // The cache check makes each distinct object count once even if the iterator repeats
            // it.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().a() != null && ((RealmObjectProxy)object).realmGet$proxyState().a().getPath().equals(realm.getPath())) {
                    // Managed objects of this realm only record their row index.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().b().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_ss_android_caijing_breadapi_bean_StockGroupInfoRealmProxyInterface) object).realmGet$pid();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_ss_android_caijing_breadapi_bean_StockGroupInfoRealmProxyInterface) object).realmGet$pid());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_ss_android_caijing_breadapi_bean_StockGroupInfoRealmProxyInterface) object).realmGet$pid());
                }
                cache.put(object, rowIndex);
                String realmGet$name = ((com_ss_android_caijing_breadapi_bean_StockGroupInfoRealmProxyInterface)object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.typeIndex, rowIndex, ((com_ss_android_caijing_breadapi_bean_StockGroupInfoRealmProxyInterface)object).realmGet$type(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.visibleIndex, rowIndex, ((com_ss_android_caijing_breadapi_bean_StockGroupInfoRealmProxyInterface)object).realmGet$visible(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.create_timeIndex, rowIndex, ((com_ss_android_caijing_breadapi_bean_StockGroupInfoRealmProxyInterface)object).realmGet$create_time(), false);
                String realmGet$timestamp = ((com_ss_android_caijing_breadapi_bean_StockGroupInfoRealmProxyInterface)object).realmGet$timestamp();
                if (realmGet$timestamp != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.timestampIndex, rowIndex, realmGet$timestamp, false);
                } else {
                    // Null timestamps are written as null here, unlike the batch insert.
                    Table.nativeSetNull(tableNativePtr, columnInfo.timestampIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.market_typeIndex, rowIndex, ((com_ss_android_caijing_breadapi_bean_StockGroupInfoRealmProxyInterface)object).realmGet$market_type(), false);
            }
        }
    }

    /**
     * Copies a managed row into a plain StockGroupInfo; cache maps each source to its copy and the
     * shallowest depth it was reached at.
     */
    public static StockGroupInfo createDetachedCopy(StockGroupInfo realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Past maxDepth or for a null source the result is null, e.g. currentDepth 3 with maxDepth
        // 2.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        final RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        StockGroupInfo unmanagedObject;
        // First visit: a new unmanaged object is created and recorded with the current depth.
        if (cachedObject == null) {
            unmanagedObject = new StockGroupInfo();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (StockGroupInfo)cachedObject.object;
            }
            // Example: cached at minDepth 2 and now reached at depth 1, so 1 >= 2 fails, minDepth
            // drops to 1 and the same object is filled again; at depth 3 the cached object is
            // returned as is.
            unmanagedObject = (StockGroupInfo)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_ss_android_caijing_breadapi_bean_StockGroupInfoRealmProxyInterface unmanagedCopy = (com_ss_android_caijing_breadapi_bean_StockGroupInfoRealmProxyInterface) unmanagedObject;
        com_ss_android_caijing_breadapi_bean_StockGroupInfoRealmProxyInterface realmSource = (com_ss_android_caijing_breadapi_bean_StockGroupInfoRealmProxyInterface) realmObject;
        // All seven fields are plain values, so nothing here recurses and currentDepth only
        // decides whether a copy is made.
        unmanagedCopy.realmSet$pid(realmSource.realmGet$pid());
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());
        unmanagedCopy.realmSet$type(realmSource.realmGet$type());
        unmanagedCopy.realmSet$visible(realmSource.realmGet$visible());
        unmanagedCopy.realmSet$create_time(realmSource.realmGet$create_time());
        unmanagedCopy.realmSet$timestamp(realmSource.realmGet$timestamp());
        unmanagedCopy.realmSet$market_type(realmSource.realmGet$market_type());

        return unmanagedObject;
    }

    /**
     * Overwrites every column of the row behind realmObject with the values of newObject and
     * returns realmObject itself, the instance copyOrUpdate cached.
     */
    static StockGroupInfo update(Realm realm, StockGroupInfoColumnInfo columnInfo, StockGroupInfo realmObject, StockGroupInfo newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_ss_android_caijing_breadapi_bean_StockGroupInfoRealmProxyInterface realmObjectTarget = (com_ss_android_caijing_breadapi_bean_StockGroupInfoRealmProxyInterface) realmObject;
        com_ss_android_caijing_breadapi_bean_StockGroupInfoRealmProxyInterface realmObjectSource = (com_ss_android_caijing_breadapi_bean_StockGroupInfoRealmProxyInterface) newObject;
        Table table = realm.getTable(StockGroupInfo.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // pid is staged as well; it equals the key copyOrUpdate used to find this row.
        builder.a(columnInfo.pidIndex, realmObjectSource.realmGet$pid());
        builder.a(columnInfo.nameIndex, realmObjectSource.realmGet$name());
        builder.a(columnInfo.typeIndex, realmObjectSource.realmGet$type());
        builder.a(columnInfo.visibleIndex, realmObjectSource.realmGet$visible());
        builder.a(columnInfo.create_timeIndex, realmObjectSource.realmGet$create_time());
        builder.a(columnInfo.timestampIndex, realmObjectSource.realmGet$timestamp());
        builder.a(columnInfo.market_typeIndex, realmObjectSource.realmGet$market_type());
        // Unlike copy, no new Row is requested; the staged values are handed to the builder's
        // no-argument call.
        builder.a();
        return realmObject;
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Exposes the ProxyState so static helpers can compare realm paths and read row indexes of
        // other proxies.
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Identity of a proxy is realm path, table name and row index, matching equals, not field
        // values.
        String realmName = proxyState.a().getPath();
        String tableName = proxyState.b().getTable().h();
        long rowIndex = proxyState.b().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int: for row 4294967299 (2^32 + 3) the high half is
        // 1, 4294967299 ^ 1 is 4294967298, and the int cast keeps 2.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row of the same table in the same realm
     * file, whatever their field values.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass must match exactly, so a plain StockGroupInfo never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        com_ss_android_caijing_breadapi_bean_StockGroupInfoRealmProxy aStockGroupInfo = (com_ss_android_caijing_breadapi_bean_StockGroupInfoRealmProxy)o;

        String path = proxyState.a().getPath();
        String otherPath = aStockGroupInfo.proxyState.a().getPath();
        // Null paths are equal only to each other; the same rule applies to table names below.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.b().getTable().h();
        String otherTableName = aStockGroupInfo.proxyState.b().getTable().h();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row index is compared last, after path and table name agree.
        if (proxyState.b().getIndex() != aStockGroupInfo.proxyState.b().getIndex()) return false;

        return true;
    }

    /**
     * Table-level name of the model, the same string used for the schema lookup and the builder
     * above.
     */
    public static String getSimpleClassName() {
        return "StockGroupInfo";
    }

    /**
     * Builds column info from the given schema; the constructor resolves all seven indexes at
     * once.
     */
    public static StockGroupInfoColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new StockGroupInfoColumnInfo(schemaInfo);
    }
}
