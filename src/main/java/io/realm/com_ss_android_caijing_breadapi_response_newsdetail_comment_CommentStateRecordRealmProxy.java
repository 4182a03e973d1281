/*
 * Maps the CommentStateRecord model onto a Realm table with three columns keyed by the stock_code
 * string, so that field reads and writes on a managed instance go to its row through a ProxyState.
 * Column indices are resolved once from the schema into CommentStateRecordColumnInfo, and the
 * accessors and the static copy, insert and JSON import helpers all share them. The static helpers
 * look up an existing row by stock_code (null is a valid lookup key) and either reuse it or create
 * a new row, then write the two integer columns. Proxies are built only while the thread-local
 * BaseRealm.objectContext has been filled for the target row, and that context is reset right
 * after construction. Detached copies, toString, equals and hashCode read through the same
 * accessors or through the row's identity.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.ss.android.caijing.breadapi.response.newsdetail.comment.CommentStateRecord;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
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
 * Managed subclass of CommentStateRecord whose getters and setters skip the inherited fields and
 * go to the bound row, so a value on a managed instance is read from the Realm file each time it
 * is accessed.
 */
public class com_ss_android_caijing_breadapi_response_newsdetail_comment_CommentStateRecordRealmProxy extends CommentStateRecord
    implements RealmObjectProxy, com_ss_android_caijing_breadapi_response_newsdetail_comment_CommentStateRecordRealmProxyInterface {

    /**
     * Caches the column index of each of the three fields plus the schema's column bound; super(3)
     * matches the three columns named below.
     */
    static final class CommentStateRecordColumnInfo extends ColumnInfo {
        long stockCodeIndex;
        long newestCommentTimeIndex;
        long commentIdIndex;
        long maxColumnIndex;

        CommentStateRecordColumnInfo(OsSchemaInfo schemaInfo) {
            super(3);
            // The schema is looked up by the literal class name, which must match
            // getSimpleClassName and the name given to the schema builder; renaming a column means
            // changing it here, in the expected schema, in both JSON importers and in toString.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("CommentStateRecord");
            this.stockCodeIndex = a("stock_code", "stock_code", objectSchemaInfo);
            this.newestCommentTimeIndex = a("newest_comment_time", "newest_comment_time", objectSchemaInfo);
            this.commentIdIndex = a("comment_id", "comment_id", objectSchemaInfo);
            this.maxColumnIndex = objectSchemaInfo.b();
        }

        /**
         * Copies all four cached indices from one info object to another; both must be
         * CommentStateRecordColumnInfo or the casts throw ClassCastException.
         */
        @Override
        protected final void a(ColumnInfo src, ColumnInfo dst) {
            final CommentStateRecordColumnInfo srcInfo = (CommentStateRecordColumnInfo) src;
            final CommentStateRecordColumnInfo dstInfo = (CommentStateRecordColumnInfo) dst;
            dstInfo.stockCodeIndex = srcInfo.stockCodeIndex;
            dstInfo.newestCommentTimeIndex = srcInfo.newestCommentTimeIndex;
            dstInfo.commentIdIndex = srcInfo.commentIdIndex;
            dstInfo.maxColumnIndex = srcInfo.maxColumnIndex;
        }
    }

    /**
     * Both fields stay null until realm$injectObjectContext runs, and every accessor dereferences
     * them, so using a proxy that was never injected fails with a NullPointerException.
     */
    private CommentStateRecordColumnInfo columnInfo;
    private ProxyState<CommentStateRecord> proxyState;

    /**
     * The body dereferences proxyState, so injection must already have happened by the time this
     * constructor body runs; every creation site in this class fills the thread's object context
     * immediately before calling it.
     */
    com_ss_android_caijing_breadapi_response_newsdetail_comment_CommentStateRecordRealmProxy() {
        proxyState.g();
    }

    /**
     * Binds this proxy to whatever the current thread's object context holds: the column info and
     * four further values are taken from it and copied into a fresh ProxyState. The null check
     * makes a second call a no-op, so a proxy stays bound to the first context it saw.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (CommentStateRecordColumnInfo) context.c();
        this.proxyState = new ProxyState<CommentStateRecord>(this);
        proxyState.a(context.a());
        proxyState.a(context.b());
        proxyState.a(context.d());
        proxyState.a(context.e());
    }

    @Override
    public String realmGet$stock_code() {
        // The Realm instance is checked before reading, so a getter on a closed or invalidated
        // object throws instead of returning stale data.
        proxyState.a().checkIfValid();
        return (java.lang.String) proxyState.b().getString(columnInfo.stockCodeIndex);
    }

    @Override
    public void realmSet$stock_code(String value) {
        // This setter never changes the column: when the proxyState.f() check fails it validates
        // and then always throws, and when the check passes the call does nothing at all.
        if (!proxyState.f()) {
            proxyState.a().checkIfValid();
            // Primary Key
            throw new io.realm.exceptions.RealmException("Primary key field 'stock_code' cannot be changed after object was created.");
        }
    }

    @Override
    public int realmGet$newest_comment_time() {
        proxyState.a().checkIfValid();
        // The column is read as a long and narrowed to int, so a stored value outside the int
        // range wraps; for example 4294967297 comes back as 1.
        return (int) proxyState.b().getLong(columnInfo.newestCommentTimeIndex);
    }

    @Override
    public void realmSet$newest_comment_time(int value) {
        // There are two write paths: when proxyState.f() holds, the write is skipped entirely
        // unless proxyState.c() also holds, and otherwise it goes through the row's table using
        // the row index. In the other path the Realm is validated first and the int is widened to
        // a long for setLong.
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.b();
            row.getTable().a(columnInfo.newestCommentTimeIndex, row.getIndex(), value, true);
        } else {
            proxyState.a().checkIfValid();
            proxyState.b().setLong(columnInfo.newestCommentTimeIndex, value);
        }
    }

    @Override
    public long realmGet$comment_id() {
        proxyState.a().checkIfValid();
        return (long) proxyState.b().getLong(columnInfo.commentIdIndex);
    }

    @Override
    public void realmSet$comment_id(long value) {
        // Same two-path write as newest_comment_time, except the value is already a long so
        // nothing is widened.
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.b();
            row.getTable().a(columnInfo.commentIdIndex, row.getIndex(), value, true);
        } else {
            proxyState.a().checkIfValid();
            proxyState.b().setLong(columnInfo.commentIdIndex, value);
        }
    }

    /**
     * Built once when the class is loaded and shared by every caller of
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    // stock_code is the primary key; the two integer fields are required
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The count of 3 must equal the number of fields added below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("CommentStateRecord", 3, 0);
        builder.a("stock_code", RealmFieldType.STRING, true, true, false);
        builder.a("newest_comment_time", RealmFieldType.INTEGER, false, false, true);
        builder.a("comment_id", RealmFieldType.INTEGER, false, false, true);
        return builder.a();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static CommentStateRecordColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new CommentStateRecordColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "CommentStateRecord";
    }

    /**
     * With update true, the row is first looked up by stock_code. Because org.json's isNull is
     * also true for an absent key, a missing stock_code is looked up as a null key rather than
     * rejected at this point. If no row is found, or update is false, a new object is created, and
     * only then does a missing stock_code throw. For example, {"comment_id":5} with update true
     * and no null-keyed row ends in the IllegalArgumentException below.
     */
    @SuppressWarnings("cast")
    public static CommentStateRecord createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        CommentStateRecord obj = null;
        if (update) {
            Table table = realm.getTable(CommentStateRecord.class);
            long pkColumnIndex = ((CommentStateRecordColumnInfo) realm.getSchema().c(CommentStateRecord.class)).stockCodeIndex;
            long rowIndex;
            if (json.isNull("stock_code")) {
                rowIndex = table.h(pkColumnIndex);
            } else {
                rowIndex = table.a(pkColumnIndex, json.getString("stock_code"));
            }
            if (rowIndex != -1L) {
                // The proxy must be constructed while the context holds this row; the finally
                // block resets the context even if construction throws, so a later proxy on this
                // thread cannot pick up this row by mistake.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.a(realm, table.e(rowIndex), realm.getSchema().c(CommentStateRecord.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_ss_android_caijing_breadapi_response_newsdetail_comment_CommentStateRecordRealmProxy();
                } finally {
                    objectContext.f();
                }
            }
        }
        if (obj == null) {
            if (json.has("stock_code")) {
                if (json.isNull("stock_code")) {
                    obj = (io.realm.com_ss_android_caijing_breadapi_response_newsdetail_comment_CommentStateRecordRealmProxy) realm.createObjectInternal(CommentStateRecord.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_ss_android_caijing_breadapi_response_newsdetail_comment_CommentStateRecordRealmProxy) realm.createObjectInternal(CommentStateRecord.class, json.getString("stock_code"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'stock_code'.");
            }
        }
        final com_ss_android_caijing_breadapi_response_newsdetail_comment_CommentStateRecordRealmProxyInterface objProxy = (com_ss_android_caijing_breadapi_response_newsdetail_comment_CommentStateRecordRealmProxyInterface) obj;
        // A field that is absent from the JSON is left untouched, so an update keeps that column's
        // current value, while an explicit JSON null is rejected because the column is required. A
        // non-numeric value makes getInt or getLong throw JSONException.
        if (json.has("newest_comment_time")) {
            if (json.isNull("newest_comment_time")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'newest_comment_time' to null.");
            } else {
                objProxy.realmSet$newest_comment_time((int) json.getInt("newest_comment_time"));
            }
        }
        if (json.has("comment_id")) {
            if (json.isNull("comment_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'comment_id' to null.");
            } else {
                objProxy.realmSet$comment_id((long) json.getLong("comment_id"));
            }
        }
        return obj;
    }

    /**
     * Unlike the JSONObject path, this always builds a plain unmanaged CommentStateRecord, so the
     * setters used here are the model's own and not the proxy's throwing primary-key setter; the
     * filled object is then copied into the Realm in one step.
     */
    @SuppressWarnings("cast")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static CommentStateRecord createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final CommentStateRecord obj = new CommentStateRecord();
        final com_ss_android_caijing_breadapi_response_newsdetail_comment_CommentStateRecordRealmProxyInterface objProxy = (com_ss_android_caijing_breadapi_response_newsdetail_comment_CommentStateRecordRealmProxyInterface) obj;
        reader.beginObject();
        boolean hasStockCode = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("stock_code")) {
                // A JSON null for stock_code is accepted and stored as a null key, and it still
                // counts as present for the hasStockCode check.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$stock_code((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$stock_code(null);
                }
                hasStockCode = true;
            } else if (name.equals("newest_comment_time")) {
                // The null token is consumed before throwing, so the reader stays positioned after
                // the value even though the import is abandoned.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'newest_comment_time' to null.");
                } else {
                    objProxy.realmSet$newest_comment_time((int) reader.nextInt());
                }
            } else if (name.equals("comment_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'comment_id' to null.");
                } else {
                    objProxy.realmSet$comment_id((long) reader.nextLong());
                }
            } else {
                // Unrecognised names are skipped together with their whole value, so extra JSON
                // properties do not break the import.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The check runs only after the whole object is read, so a bad integer value elsewhere is
        // reported before a missing key.
        if (!hasStockCode) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'stock_code'.");
        }
        return realm.copyToRealm(obj);
    }

    /**
     * Binds a new proxy to an already created row by filling the thread's object context for it,
     * constructing the proxy, and then resetting the context.
     */
    private static com_ss_android_caijing_breadapi_response_newsdetail_comment_CommentStateRecordRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.a(realm, row, realm.getSchema().c(CommentStateRecord.class), false, Collections.<String> emptyList());
        com_ss_android_caijing_breadapi_response_newsdetail_comment_CommentStateRecordRealmProxy proxyObject = new com_ss_android_caijing_breadapi_response_newsdetail_comment_CommentStateRecordRealmProxy();
        objectContext.f();
        return proxyObject;
    }

    /**
     * Decides between returning the object unchanged, reusing a cached result, updating an
     * existing row with the same stock_code, or copying into a new row. For example, with update
     * true and an unmanaged record whose stock_code already has a row, a proxy for that row is
     * cached and then overwritten by update; if no row matches, copy creates a new one.
     */
    public static CommentStateRecord copyOrUpdate(Realm realm, CommentStateRecordColumnInfo columnInfo, CommentStateRecord object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().a() != null) {
                BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().a();
                // The thread check comes before the path comparison, so a managed object from
                // another thread is rejected even when it lives in the same Realm file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // An object already managed by a Realm at this path is returned as is, with no
                // copy and no write.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache is keyed by the source object, so the same source met twice during one
        // operation maps to a single managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (CommentStateRecord) cachedRealmObject;
        }
        CommentStateRecord realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(CommentStateRecord.class);
            long pkColumnIndex = columnInfo.stockCodeIndex;
            long rowIndex;
            String value = ((com_ss_android_caijing_breadapi_response_newsdetail_comment_CommentStateRecordRealmProxyInterface) object).realmGet$stock_code();
            if (value == null) {
                rowIndex = table.h(pkColumnIndex);
            } else {
                rowIndex = table.a(pkColumnIndex, value);
            }
            // A result of -1 means no row has this key, which turns the update into a plain copy
            // into a new row.
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    objectContext.a(realm, table.e(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_ss_android_caijing_breadapi_response_newsdetail_comment_CommentStateRecordRealmProxy();
                    // The proxy is cached before update runs, so a repeated reference to the same
                    // source during the update resolves to this row.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.f();
                }
            }
        }
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Collects all three column values, including the key, into an OsObjectBuilder keyed by column
     * index; the Row that builder.b() yields is the one the new proxy is bound to.
     */
    public static CommentStateRecord copy(Realm realm, CommentStateRecordColumnInfo columnInfo, CommentStateRecord newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (CommentStateRecord) cachedRealmObject;
        }

        com_ss_android_caijing_breadapi_response_newsdetail_comment_CommentStateRecordRealmProxyInterface realmObjectSource = (com_ss_android_caijing_breadapi_response_newsdetail_comment_CommentStateRecordRealmProxyInterface) newObject;

        Table table = realm.getTable(CommentStateRecord.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);

        // Add all non-"object reference" fields
        builder.a(columnInfo.stockCodeIndex, realmObjectSource.realmGet$stock_code());
        // The primitive values are boxed to match the builder's object-typed parameters.
        builder.a(columnInfo.newestCommentTimeIndex, Integer.valueOf(realmObjectSource.realmGet$newest_comment_time()));
        builder.a(columnInfo.commentIdIndex, Long.valueOf(realmObjectSource.realmGet$comment_id()));

        // Create the underlying object and cache it
        com_ss_android_caijing_breadapi_response_newsdetail_comment_CommentStateRecordRealmProxy realmObjectCopy = newProxyInstance(realm, builder.b());
        // Caching the new proxy lets later references to the same source object in this operation
        // reuse it instead of creating a second row.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes the object straight into the table without creating a proxy and returns the row
     * index. An object already managed in this same Realm file is not written again; only its
     * current row index is returned.
     */
    public static long insert(Realm realm, CommentStateRecord object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().a() != null && ((RealmObjectProxy)object).realmGet$proxyState().a().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().b().getIndex();
        }
        Table table = realm.getTable(CommentStateRecord.class);
        long tableNativePtr = table.getNativePtr();
        CommentStateRecordColumnInfo columnInfo = (CommentStateRecordColumnInfo) realm.getSchema().c(CommentStateRecord.class);
        long pkColumnIndex = columnInfo.stockCodeIndex;
        String primaryKeyValue = null;
        long rowIndex;
        primaryKeyValue = ((com_ss_android_caijing_breadapi_response_newsdetail_comment_CommentStateRecordRealmProxyInterface) object).realmGet$stock_code();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == -1L) {
            // When no row has this key, a new row is created carrying the key, so the two integer
            // writes below always have a target row.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            // A found row leads here to Table.a with the key instead of being reused silently;
            // this branch is the only difference from insertOrUpdate, which writes over the found
            // row directly.
            Table.a((Object) primaryKeyValue);
        }
        // The row index is cached before the field writes so callers can map this source object to
        // its row.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.newestCommentTimeIndex, rowIndex, ((com_ss_android_caijing_breadapi_response_newsdetail_comment_CommentStateRecordRealmProxyInterface)object).realmGet$newest_comment_time(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.commentIdIndex, rowIndex, ((com_ss_android_caijing_breadapi_response_newsdetail_comment_CommentStateRecordRealmProxyInterface)object).realmGet$comment_id(), false);
        return rowIndex;
    }

    /**
     * Bulk form of insert: the table, column info and key index are looked up once for the whole
     * iterator, and an object already present in the cache is skipped, so duplicates in the input
     * are written only once.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(CommentStateRecord.class);
        long tableNativePtr = table.getNativePtr();
        CommentStateRecordColumnInfo columnInfo = (CommentStateRecordColumnInfo) realm.getSchema().c(CommentStateRecord.class);
        long pkColumnIndex = columnInfo.stockCodeIndex;
        CommentStateRecord object = null;
        while (objects.hasNext()) {
            object = (CommentStateRecord) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().a() != null && ((RealmObjectProxy)object).realmGet$proxyState().a().getPath().equals(realm.getPath())) {
                    // Managed objects from the same file are recorded with their existing row
                    // index and not rewritten.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().b().getIndex());
                    continue;
                }
                long rowIndex;
                String primaryKeyValue = null;
                primaryKeyValue = ((com_ss_android_caijing_breadapi_response_newsdetail_comment_CommentStateRecordRealmProxyInterface) object).realmGet$stock_code();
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
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.newestCommentTimeIndex, rowIndex, ((com_ss_android_caijing_breadapi_response_newsdetail_comment_CommentStateRecordRealmProxyInterface)object).realmGet$newest_comment_time(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.commentIdIndex, rowIndex, ((com_ss_android_caijing_breadapi_response_newsdetail_comment_CommentStateRecordRealmProxyInterface)object).realmGet$comment_id(), false);
            }
        }
    }

    /**
     * Same steps as single insert, except that an existing row with the same stock_code is reused
     * and its two integer columns are overwritten with the object's values.
     */
    public static long insertOrUpdate(Realm realm, CommentStateRecord object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().a() != null && ((RealmObjectProxy)object).realmGet$proxyState().a().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().b().getIndex();
        }
        Table table = realm.getTable(CommentStateRecord.class);
        long tableNativePtr = table.getNativePtr();
        CommentStateRecordColumnInfo columnInfo = (CommentStateRecordColumnInfo) realm.getSchema().c(CommentStateRecord.class);
        long pkColumnIndex = columnInfo.stockCodeIndex;
        String primaryKeyValue = null;
        long rowIndex;
        primaryKeyValue = ((com_ss_android_caijing_breadapi_response_newsdetail_comment_CommentStateRecordRealmProxyInterface) object).realmGet$stock_code();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.newestCommentTimeIndex, rowIndex, ((com_ss_android_caijing_breadapi_response_newsdetail_comment_CommentStateRecordRealmProxyInterface)object).realmGet$newest_comment_time(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.commentIdIndex, rowIndex, ((com_ss_android_caijing_breadapi_response_newsdetail_comment_CommentStateRecordRealmProxyInterface)object).realmGet$comment_id(), false);
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate with the same cache-based de-duplication as bulk insert; a found
     * key row is overwritten rather than passed to Table.a.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(CommentStateRecord.class);
        long tableNativePtr = table.getNativePtr();
        CommentStateRecordColumnInfo columnInfo = (CommentStateRecordColumnInfo) realm.getSchema().c(CommentStateRecord.class);
        long pkColumnIndex = columnInfo.stockCodeIndex;
        CommentStateRecord object = null;
        while (objects.hasNext()) {
            object = (CommentStateRecord) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().a() != null && ((RealmObjectProxy)object).realmGet$proxyState().a().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().b().getIndex());
                    continue;
                }
                long rowIndex;
                String primaryKeyValue = null;
                primaryKeyValue = ((com_ss_android_caijing_breadapi_response_newsdetail_comment_CommentStateRecordRealmProxyInterface) object).realmGet$stock_code();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.newestCommentTimeIndex, rowIndex, ((com_ss_android_caijing_breadapi_response_newsdetail_comment_CommentStateRecordRealmProxyInterface)object).realmGet$newest_comment_time(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.commentIdIndex, rowIndex, ((com_ss_android_caijing_breadapi_response_newsdetail_comment_CommentStateRecordRealmProxyInterface)object).realmGet$comment_id(), false);
            }
        }
    }

    /**
     * Builds an unmanaged copy limited by depth; anything beyond maxDepth, or a null input, yields
     * null. For example, with maxDepth 0 a call at depth 0 returns a copy, while a call at depth 1
     * returns null.
     */
    public static CommentStateRecord createDetachedCopy(CommentStateRecord realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        CommentStateRecord unmanagedObject;
        // The copy is put in the cache before its fields are filled, so every later lookup of the
        // same managed object during this operation finds this one instance.
        if (cachedObject == null) {
            unmanagedObject = new CommentStateRecord();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (CommentStateRecord) cachedObject.b;
            } else {
                unmanagedObject = (CommentStateRecord) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        com_ss_android_caijing_breadapi_response_newsdetail_comment_CommentStateRecordRealmProxyInterface unmanagedCopy = (com_ss_android_caijing_breadapi_response_newsdetail_comment_CommentStateRecordRealmProxyInterface) unmanagedObject;
        com_ss_android_caijing_breadapi_response_newsdetail_comment_CommentStateRecordRealmProxyInterface realmSource = (com_ss_android_caijing_breadapi_response_newsdetail_comment_CommentStateRecordRealmProxyInterface) realmObject;
        // The target is a plain CommentStateRecord, so its own setter is used here, not this
        // proxy's primary-key setter that throws.
        unmanagedCopy.realmSet$stock_code(realmSource.realmGet$stock_code());
        unmanagedCopy.realmSet$newest_comment_time(realmSource.realmGet$newest_comment_time());
        unmanagedCopy.realmSet$comment_id(realmSource.realmGet$comment_id());
        return unmanagedObject;
    }

    /**
     * Writes every column of newObject, the key included, through an OsObjectBuilder on the same
     * table and then calls builder.a() instead of building a row; no new proxy is made, and the
     * caller gets back the managed object it passed in.
     */
    static CommentStateRecord update(Realm realm, CommentStateRecordColumnInfo columnInfo, CommentStateRecord realmObject, CommentStateRecord newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_ss_android_caijing_breadapi_response_newsdetail_comment_CommentStateRecordRealmProxyInterface realmObjectTarget = (com_ss_android_caijing_breadapi_response_newsdetail_comment_CommentStateRecordRealmProxyInterface) realmObject;
        com_ss_android_caijing_breadapi_response_newsdetail_comment_CommentStateRecordRealmProxyInterface realmObjectSource = (com_ss_android_caijing_breadapi_response_newsdetail_comment_CommentStateRecordRealmProxyInterface) newObject;
        Table table = realm.getTable(CommentStateRecord.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);
        builder.a(columnInfo.stockCodeIndex, realmObjectSource.realmGet$stock_code());
        builder.a(columnInfo.newestCommentTimeIndex, Integer.valueOf(realmObjectSource.realmGet$newest_comment_time()));
        builder.a(columnInfo.commentIdIndex, Long.valueOf(realmObjectSource.realmGet$comment_id()));
        builder.a();
        return realmObject;
    }

    @Override
    public String toString() {
        // An invalid object does not reach the accessors, which would otherwise throw on the
        // validity check.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // The output looks like CommentStateRecord =
        // proxy[{stock_code:ABC},{newest_comment_time:12},{comment_id:34}], with "null" shown for
        // a null key.
        StringBuilder stringBuilder = new StringBuilder("CommentStateRecord = proxy[");
        stringBuilder.append("{stock_code:");
        stringBuilder.append(realmGet$stock_code() != null ? realmGet$stock_code() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{newest_comment_time:");
        stringBuilder.append(realmGet$newest_comment_time());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{comment_id:");
        stringBuilder.append(realmGet$comment_id());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * The hash depends only on the Realm path, table name and row index, not on field values, so
     * two proxies for the same row hash alike and a proxy's hash does not change when its fields
     * are written.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.a().getPath();
        String tableName = proxyState.b().getTable().h();
        long rowIndex = proxyState.b().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The 64-bit row index is folded into 32 bits by XOR-ing its high half into its low half;
        // for a small index such as 5 the high half is zero and the contribution is 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Equality is row identity: same proxy class, same Realm path, same table name and same row
     * index. A plain unmanaged CommentStateRecord is never equal to a proxy, because the getClass
     * check fails.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_ss_android_caijing_breadapi_response_newsdetail_comment_CommentStateRecordRealmProxy aCommentStateRecord = (com_ss_android_caijing_breadapi_response_newsdetail_comment_CommentStateRecordRealmProxy)o;

        String path = proxyState.a().getPath();
        String otherPath = aCommentStateRecord.proxyState.a().getPath();
        // Null paths are treated as equal to each other, and unequal to any non-null path.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.b().getTable().h();
        String otherTableName = aCommentStateRecord.proxyState.b().getTable().h();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.b().getIndex() != aCommentStateRecord.proxyState.b().getIndex()) return false;

        return true;
    }
}
