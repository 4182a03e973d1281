/*
 * Binds the AssetProduct model to a Realm table of six string columns, so that a proxy reads and
 * writes its fields through a Row instead of Java fields. AssetProductColumnInfo looks up each
 * column key by name in the schema, and the accessors, the copy path and the insert paths all
 * index rows with those keys. Data enters by JSON, or by copy/copyOrUpdate, which build a row with
 * OsObjectBuilder and wrap it with newProxyInstance, or by insert/insertOrUpdate, which write
 * straight to the native table. createDetachedCopy copies back out to a plain object. A proxy must
 * be built while the thread-local object context holds its realm, row and column info.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.ss.android.caijing.breadapi.response.asset.AssetProduct;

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
 * Subclass of AssetProduct whose realmGet$/realmSet$ methods go to the database row rather than to
 * fields. Instances come from newProxyInstance, while the static methods accept objects of either
 * kind, managed proxies or plain AssetProduct instances.
 */
public class com_ss_android_caijing_breadapi_response_asset_AssetProductRealmProxy extends AssetProduct
    implements RealmObjectProxy, com_ss_android_caijing_breadapi_response_asset_AssetProductRealmProxyInterface {

    /**
     * Holds the column key for each field of the AssetProduct table, looked up by name in the
     * OsSchemaInfo passed in. Adding a field means adding a key here, a lookup in the constructor
     * and a line in copy.
     */
    static final class AssetProductColumnInfo extends ColumnInfo {
        /**
         * Keys for the six columns in schema order; each is the value addColumnDetails returned
         * for that field name, and each getter/setter pair below uses exactly one of them.
         */
        long nameColumn;
        long idColumn;
        long total_profitColumn;
        long last_profitColumn;
        long total_assetColumn;
        long urlColumn;
        // Read from the object schema; handed to OsObjectBuilder when copying.
        long schemaColumnValue;

        /**
         * Takes the "AssetProduct" object schema out of schemaInfo and registers each field under
         * the same name on both sides of addColumnDetails. The capacity 6 given to super matches
         * the six calls, and the schema name is the same string used by
         * createExpectedObjectSchemaInfo and getSimpleClassName.
         */
        AssetProductColumnInfo(OsSchemaInfo schemaInfo) {
            super(6);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("AssetProduct");
            this.nameColumn = addColumnDetails("name", "name", objectSchemaInfo);
            this.idColumn = addColumnDetails("id", "id", objectSchemaInfo);
            this.total_profitColumn = addColumnDetails("total_profit", "total_profit", objectSchemaInfo);
            this.last_profitColumn = addColumnDetails("last_profit", "last_profit", objectSchemaInfo);
            this.total_assetColumn = addColumnDetails("total_asset", "total_asset", objectSchemaInfo);
            this.urlColumn = addColumnDetails("url", "url", objectSchemaInfo);
            this.schemaColumnValue = objectSchemaInfo.b();
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final AssetProductColumnInfo src = (AssetProductColumnInfo) rawSrc;
            final AssetProductColumnInfo dst = (AssetProductColumnInfo) rawDst;
            dst.nameColumn = src.nameColumn;
            dst.idColumn = src.idColumn;
            dst.total_profitColumn = src.total_profitColumn;
            dst.last_profitColumn = src.last_profitColumn;
            dst.total_assetColumn = src.total_assetColumn;
            dst.urlColumn = src.urlColumn;
            dst.schemaColumnValue = src.schemaColumnValue;
        }
    }

    /**
     * Both are set together by realm$injectObjectContext and stay null before it runs; every
     * getter and setter dereferences them, so injection is a precondition for using the accessors.
     */
    private AssetProductColumnInfo columnInfo;
    private ProxyState<AssetProduct> proxyState;
    /**
     * Built once when the class loads; getExpectedObjectSchemaInfo hands out this one instance.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * In newProxyInstance this constructor runs after the thread-local object context is filled
     * and before objectContext.f() is called.
     */
    com_ss_android_caijing_breadapi_response_asset_AssetProductRealmProxy() {
        proxyState.g();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (AssetProductColumnInfo) context.c();
        this.proxyState = new ProxyState<AssetProduct>(this);
        proxyState.a(context.a());
        proxyState.a(context.b());
        proxyState.a(context.d());
        proxyState.a(context.e());
    }

    @Override
    public String realmGet$name() {
        proxyState.a().checkIfValid();
        return proxyState.b().getString(columnInfo.nameColumn);
    }

    @Override
    public void realmSet$name(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            if (value == null) {
                row.getTable().a(columnInfo.nameColumn, row.getIndex(), true);
            } else {
                row.getTable().a(columnInfo.nameColumn, row.getIndex(), value, true);
            }
        } else {
            proxyState.a().checkIfValid();
            if (value == null) {
                proxyState.b().setNull(columnInfo.nameColumn);
                return;
            }
            proxyState.b().setString(columnInfo.nameColumn, value);
        }
    }

    @Override
    public String realmGet$id() {
        proxyState.a().checkIfValid();
        return proxyState.b().getString(columnInfo.idColumn);
    }

    @Override
    public void realmSet$id(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            if (value == null) {
                row.getTable().a(columnInfo.idColumn, row.getIndex(), true);
            } else {
                row.getTable().a(columnInfo.idColumn, row.getIndex(), value, true);
            }
        } else {
            proxyState.a().checkIfValid();
            if (value == null) {
                proxyState.b().setNull(columnInfo.idColumn);
                return;
            }
            proxyState.b().setString(columnInfo.idColumn, value);
        }
    }

    @Override
    public String realmGet$total_profit() {
        proxyState.a().checkIfValid();
        return proxyState.b().getString(columnInfo.total_profitColumn);
    }

    @Override
    public void realmSet$total_profit(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            if (value == null) {
                row.getTable().a(columnInfo.total_profitColumn, row.getIndex(), true);
            } else {
                row.getTable().a(columnInfo.total_profitColumn, row.getIndex(), value, true);
            }
        } else {
            proxyState.a().checkIfValid();
            if (value == null) {
                proxyState.b().setNull(columnInfo.total_profitColumn);
                return;
            }
            proxyState.b().setString(columnInfo.total_profitColumn, value);
        }
    }

    @Override
    public String realmGet$last_profit() {
        proxyState.a().checkIfValid();
        return proxyState.b().getString(columnInfo.last_profitColumn);
    }

    @Override
    public void realmSet$last_profit(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            if (value == null) {
                row.getTable().a(columnInfo.last_profitColumn, row.getIndex(), true);
            } else {
                row.getTable().a(columnInfo.last_profitColumn, row.getIndex(), value, true);
            }
        } else {
            proxyState.a().checkIfValid();
            if (value == null) {
                proxyState.b().setNull(columnInfo.last_profitColumn);
                return;
            }
            proxyState.b().setString(columnInfo.last_profitColumn, value);
        }
    }

    @Override
    public String realmGet$total_asset() {
        proxyState.a().checkIfValid();
        return proxyState.b().getString(columnInfo.total_assetColumn);
    }

    @Override
    public void realmSet$total_asset(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            if (value == null) {
                row.getTable().a(columnInfo.total_assetColumn, row.getIndex(), true);
            } else {
                row.getTable().a(columnInfo.total_assetColumn, row.getIndex(), value, true);
            }
        } else {
            proxyState.a().checkIfValid();
            if (value == null) {
                proxyState.b().setNull(columnInfo.total_assetColumn);
                return;
            }
            proxyState.b().setString(columnInfo.total_assetColumn, value);
        }
    }

    @Override
    public String realmGet$url() {
        proxyState.a().checkIfValid();
        return proxyState.b().getString(columnInfo.urlColumn);
    }

    @Override
    public void realmSet$url(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            if (value == null) {
                row.getTable().a(columnInfo.urlColumn, row.getIndex(), true);
            } else {
                row.getTable().a(columnInfo.urlColumn, row.getIndex(), value, true);
            }
        } else {
            proxyState.a().checkIfValid();
            if (value == null) {
                proxyState.b().setNull(columnInfo.urlColumn);
                return;
            }
            proxyState.b().setString(columnInfo.urlColumn, value);
        }
    }

    /**
     * Declares the table the proxy expects: six string properties in the same order the column
     * info resolves them, with the count 6 given to the Builder matching the six calls. The table
     * name "AssetProduct" must match the one used by AssetProductColumnInfo and
     * getSimpleClassName.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("AssetProduct", 6, 0);
        builder.a("name", RealmFieldType.STRING, false, false, false);
        builder.a("id", RealmFieldType.STRING, false, false, false);
        builder.a("total_profit", RealmFieldType.STRING, false, false, false);
        builder.a("last_profit", RealmFieldType.STRING, false, false, false);
        builder.a("total_asset", RealmFieldType.STRING, false, false, false);
        builder.a("url", RealmFieldType.STRING, false, false, false);
        return builder.a();
    }

    /**
     * Returns the shared static instance rather than building a new one.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Each call resolves the column keys again from the given schema rather than reusing an
     * earlier instance.
     */
    public static AssetProductColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new AssetProductColumnInfo(schemaInfo);
    }

    /**
     * Creates a managed row first, through createObjectInternal with an empty exclude list, and
     * then fills it through the proxy setters. A key missing from json leaves that field as the
     * new row holds it, while an explicit JSON null stores null; e.g. {"id":"7","url":null} sets
     * id to "7" and url to null and touches nothing else.
     */
    public static AssetProduct createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
            boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        AssetProduct obj = realm.createObjectInternal(AssetProduct.class, true, excludeFields);
        // The returned object is cast to the accessor interface so that each realmSet$ call lands
        // on the proxy's database write path.
        final com_ss_android_caijing_breadapi_response_asset_AssetProductRealmProxyInterface objProxy = (com_ss_android_caijing_breadapi_response_asset_AssetProductRealmProxyInterface) obj;
        if (json.has("name")) {
            if (json.isNull("name")) {
                objProxy.realmSet$name(null);
            } else {
                objProxy.realmSet$name((String) json.getString("name"));
            }
        }
        if (json.has("id")) {
            if (json.isNull("id")) {
                objProxy.realmSet$id(null);
            } else {
                objProxy.realmSet$id((String) json.getString("id"));
            }
        }
        if (json.has("total_profit")) {
            if (json.isNull("total_profit")) {
                objProxy.realmSet$total_profit(null);
            } else {
                objProxy.realmSet$total_profit((String) json.getString("total_profit"));
            }
        }
        if (json.has("last_profit")) {
            if (json.isNull("last_profit")) {
                objProxy.realmSet$last_profit(null);
            } else {
                objProxy.realmSet$last_profit((String) json.getString("last_profit"));
            }
        }
        if (json.has("total_asset")) {
            if (json.isNull("total_asset")) {
                objProxy.realmSet$total_asset(null);
            } else {
                objProxy.realmSet$total_asset((String) json.getString("total_asset"));
            }
        }
        if (json.has("url")) {
            if (json.isNull("url")) {
                objProxy.realmSet$url(null);
            } else {
                objProxy.realmSet$url((String) json.getString("url"));
            }
        }
        return obj;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static AssetProduct createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        AssetProduct obj = new AssetProduct();
        final com_ss_android_caijing_breadapi_response_asset_AssetProductRealmProxyInterface objProxy = (com_ss_android_caijing_breadapi_response_asset_AssetProductRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("name")) {
                // A null token has to be consumed with skipValue before moving on, because
                // nextString does not accept a null token.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$name(null);
                } else {
                    objProxy.realmSet$name((String) reader.nextString());
                }
            } else if (name.equals("id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$id(null);
                } else {
                    objProxy.realmSet$id((String) reader.nextString());
                }
            } else if (name.equals("total_profit")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$total_profit(null);
                } else {
                    objProxy.realmSet$total_profit((String) reader.nextString());
                }
            } else if (name.equals("last_profit")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$last_profit(null);
                } else {
                    objProxy.realmSet$last_profit((String) reader.nextString());
                }
            } else if (name.equals("total_asset")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$total_asset(null);
                } else {
                    objProxy.realmSet$total_asset((String) reader.nextString());
                }
            } else if (name.equals("url")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$url(null);
                } else {
                    objProxy.realmSet$url((String) reader.nextString());
                }
            } else {
                // skipValue consumes the whole value of an unknown key, including a nested object
                // or array, so extra fields in the input are ignored and the reader stays aligned.
                reader.skipValue();
            }
        }
        // endObject must follow the loop so that the reader is positioned after this object's
        // closing brace for any caller that reads further.
        reader.endObject();
        return realm.copyToRealm(obj);
    }

    private static com_ss_android_caijing_breadapi_response_asset_AssetProductRealmProxy newProxyInstance(
            BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.a(realm, row, realm.getSchema().c(AssetProduct.class), false, Collections.<String> emptyList());
        com_ss_android_caijing_breadapi_response_asset_AssetProductRealmProxy obj = new com_ss_android_caijing_breadapi_response_asset_AssetProductRealmProxy();
        objectContext.f();
        return obj;
    }

    public static AssetProduct copyOrUpdate(Realm realm,
            AssetProductColumnInfo columnInfo, AssetProduct object, boolean update,
            Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            // A proxy with no BaseRealm attached falls through to the cache lookup and copy, the
            // same way a plain object does.
            if (cachedRealmObject.realmGet$proxyState().a() != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().a();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache is keyed by the source object the caller passed in; a hit returns the managed
        // copy made earlier in the same operation.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (AssetProduct) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    public static AssetProduct copy(Realm realm,
            AssetProductColumnInfo columnInfo, AssetProduct newObject, boolean update,
            Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (AssetProduct) cachedRealmObject;
        }
        final com_ss_android_caijing_breadapi_response_asset_AssetProductRealmProxyInterface realmObjectSource = (com_ss_android_caijing_breadapi_response_asset_AssetProductRealmProxyInterface) newObject;
        Table table = realm.getTable(AssetProduct.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.schemaColumnValue, flags);

        // Add all non-"object reference" fields
        builder.a(columnInfo.nameColumn, realmObjectSource.realmGet$name());
        builder.a(columnInfo.idColumn, realmObjectSource.realmGet$id());
        builder.a(columnInfo.total_profitColumn, realmObjectSource.realmGet$total_profit());
        builder.a(columnInfo.last_profitColumn, realmObjectSource.realmGet$last_profit());
        builder.a(columnInfo.total_assetColumn, realmObjectSource.realmGet$total_asset());
        builder.a(columnInfo.urlColumn, realmObjectSource.realmGet$url());

        // builder.b() yields the Row that the new proxy is bound to. The proxy is cached under the
        // source object right away, so if the same source is reached again in this copy pass, e.g.
        // listed twice in one batch, both references resolve to this one managed copy rather than
        // two rows.
        com_ss_android_caijing_breadapi_response_asset_AssetProductRealmProxy realmObjectCopy = newProxyInstance(realm, builder.b());
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    public static long insert(Realm realm, AssetProduct object, Map<RealmModel, Long> cache) {
        // An object already managed at this realm's path is not written again; its existing row
        // index is returned instead. The cache is not checked here, unlike in the iterator
        // version, so calling this twice with the same plain object creates two rows.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().a() != null && ((RealmObjectProxy) object).realmGet$proxyState().a().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().b().getIndex();
        }
        Table table = realm.getTable(AssetProduct.class);
        long tableNativePtr = table.getNativePtr();
        AssetProductColumnInfo columnInfo = (AssetProductColumnInfo) realm.getSchema().c(AssetProduct.class);
        // The row is recorded in the cache before its fields are written, so the mapping already
        // exists even if a later write throws.
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$name = ((com_ss_android_caijing_breadapi_response_asset_AssetProductRealmProxyInterface) object).realmGet$name();
        // Null fields are skipped rather than written, so those columns keep what the freshly
        // created row holds; insertOrUpdate writes an explicit null instead.
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColumn, rowIndex, realmGet$name, false);
        }
        String realmGet$id = ((com_ss_android_caijing_breadapi_response_asset_AssetProductRealmProxyInterface) object).realmGet$id();
        if (realmGet$id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idColumn, rowIndex, realmGet$id, false);
        }
        String realmGet$total_profit = ((com_ss_android_caijing_breadapi_response_asset_AssetProductRealmProxyInterface) object).realmGet$total_profit();
        if (realmGet$total_profit != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.total_profitColumn, rowIndex, realmGet$total_profit, false);
        }
        String realmGet$last_profit = ((com_ss_android_caijing_breadapi_response_asset_AssetProductRealmProxyInterface) object).realmGet$last_profit();
        if (realmGet$last_profit != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.last_profitColumn, rowIndex, realmGet$last_profit, false);
        }
        String realmGet$total_asset = ((com_ss_android_caijing_breadapi_response_asset_AssetProductRealmProxyInterface) object).realmGet$total_asset();
        if (realmGet$total_asset != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.total_assetColumn, rowIndex, realmGet$total_asset, false);
        }
        String realmGet$url = ((com_ss_android_caijing_breadapi_response_asset_AssetProductRealmProxyInterface) object).realmGet$url();
        if (realmGet$url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.urlColumn, rowIndex, realmGet$url, false);
        }
        return rowIndex;
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        // Resolves the table pointer and column info once for the whole batch. The cache also
        // serves as a seen-set: an object already in it, from earlier in this iterator or from the
        // caller, is skipped, so a list holding the same plain object twice yields one row.
        // Managed objects from this path only have their existing index recorded.
        Table table = realm.getTable(AssetProduct.class);
        long tableNativePtr = table.getNativePtr();
        AssetProductColumnInfo columnInfo = (AssetProductColumnInfo) realm.getSchema().c(AssetProduct.class);
        AssetProduct object = null;
        while (objects.hasNext()) {
            // Every element is cast to AssetProduct, so an iterator that yields any other model
            // type fails with ClassCastException.
            object = (AssetProduct) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().a() != null && ((RealmObjectProxy) object).realmGet$proxyState().a().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().b().getIndex());
                continue;
            }
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            String realmGet$name = ((com_ss_android_caijing_breadapi_response_asset_AssetProductRealmProxyInterface) object).realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameColumn, rowIndex, realmGet$name, false);
            }
            String realmGet$id = ((com_ss_android_caijing_breadapi_response_asset_AssetProductRealmProxyInterface) object).realmGet$id();
            if (realmGet$id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.idColumn, rowIndex, realmGet$id, false);
            }
            String realmGet$total_profit = ((com_ss_android_caijing_breadapi_response_asset_AssetProductRealmProxyInterface) object).realmGet$total_profit();
            if (realmGet$total_profit != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.total_profitColumn, rowIndex, realmGet$total_profit, false);
            }
            String realmGet$last_profit = ((com_ss_android_caijing_breadapi_response_asset_AssetProductRealmProxyInterface) object).realmGet$last_profit();
            if (realmGet$last_profit != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.last_profitColumn, rowIndex, realmGet$last_profit, false);
            }
            String realmGet$total_asset = ((com_ss_android_caijing_breadapi_response_asset_AssetProductRealmProxyInterface) object).realmGet$total_asset();
            if (realmGet$total_asset != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.total_assetColumn, rowIndex, realmGet$total_asset, false);
            }
            String realmGet$url = ((com_ss_android_caijing_breadapi_response_asset_AssetProductRealmProxyInterface) object).realmGet$url();
            if (realmGet$url != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.urlColumn, rowIndex, realmGet$url, false);
            }
        }
    }

    public static long insertOrUpdate(Realm realm, AssetProduct object, Map<RealmModel, Long> cache) {
        // No existing row is searched for: an object not already managed at this path always gets
        // a fresh row from OsObject.createRow. The difference from insert is that every column is
        // written, with null fields written as explicit nulls.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().a() != null && ((RealmObjectProxy) object).realmGet$proxyState().a().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().b().getIndex();
        }
        Table table = realm.getTable(AssetProduct.class);
        long tableNativePtr = table.getNativePtr();
        AssetProductColumnInfo columnInfo = (AssetProductColumnInfo) realm.getSchema().c(AssetProduct.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$name = ((com_ss_android_caijing_breadapi_response_asset_AssetProductRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColumn, rowIndex, realmGet$name, false);
        } else {
            // For example, an object with only url set ends up with url stored and explicit nulls
            // in the other five columns, where insert would leave those five untouched.
            Table.nativeSetNull(tableNativePtr, columnInfo.nameColumn, rowIndex, false);
        }
        String realmGet$id = ((com_ss_android_caijing_breadapi_response_asset_AssetProductRealmProxyInterface) object).realmGet$id();
        if (realmGet$id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idColumn, rowIndex, realmGet$id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.idColumn, rowIndex, false);
        }
        String realmGet$total_profit = ((com_ss_android_caijing_breadapi_response_asset_AssetProductRealmProxyInterface) object).realmGet$total_profit();
        if (realmGet$total_profit != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.total_profitColumn, rowIndex, realmGet$total_profit, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.total_profitColumn, rowIndex, false);
        }
        String realmGet$last_profit = ((com_ss_android_caijing_breadapi_response_asset_AssetProductRealmProxyInterface) object).realmGet$last_profit();
        if (realmGet$last_profit != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.last_profitColumn, rowIndex, realmGet$last_profit, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.last_profitColumn, rowIndex, false);
        }
        String realmGet$total_asset = ((com_ss_android_caijing_breadapi_response_asset_AssetProductRealmProxyInterface) object).realmGet$total_asset();
        if (realmGet$total_asset != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.total_assetColumn, rowIndex, realmGet$total_asset, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.total_assetColumn, rowIndex, false);
        }
        String realmGet$url = ((com_ss_android_caijing_breadapi_response_asset_AssetProductRealmProxyInterface) object).realmGet$url();
        if (realmGet$url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.urlColumn, rowIndex, realmGet$url, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.urlColumn, rowIndex, false);
        }
        return rowIndex;
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        // Follows the same batch rules as the iterator insert: one column-info lookup, cache
        // entries that skip duplicates, and managed objects at this path that only record their
        // index. The per-row writes are those of the single insertOrUpdate, nulls included.
        Table table = realm.getTable(AssetProduct.class);
        long tableNativePtr = table.getNativePtr();
        AssetProductColumnInfo columnInfo = (AssetProductColumnInfo) realm.getSchema().c(AssetProduct.class);
        AssetProduct object = null;
        while (objects.hasNext()) {
            object = (AssetProduct) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().a() != null && ((RealmObjectProxy) object).realmGet$proxyState().a().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().b().getIndex());
                continue;
            }
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            String realmGet$name = ((com_ss_android_caijing_breadapi_response_asset_AssetProductRealmProxyInterface) object).realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameColumn, rowIndex, realmGet$name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.nameColumn, rowIndex, false);
            }
            String realmGet$id = ((com_ss_android_caijing_breadapi_response_asset_AssetProductRealmProxyInterface) object).realmGet$id();
            if (realmGet$id != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.idColumn, rowIndex, realmGet$id, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.idColumn, rowIndex, false);
            }
            String realmGet$total_profit = ((com_ss_android_caijing_breadapi_response_asset_AssetProductRealmProxyInterface) object).realmGet$total_profit();
            if (realmGet$total_profit != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.total_profitColumn, rowIndex, realmGet$total_profit, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.total_profitColumn, rowIndex, false);
            }
            String realmGet$last_profit = ((com_ss_android_caijing_breadapi_response_asset_AssetProductRealmProxyInterface) object).realmGet$last_profit();
            if (realmGet$last_profit != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.last_profitColumn, rowIndex, realmGet$last_profit, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.last_profitColumn, rowIndex, false);
            }
            String realmGet$total_asset = ((com_ss_android_caijing_breadapi_response_asset_AssetProductRealmProxyInterface) object).realmGet$total_asset();
            if (realmGet$total_asset != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.total_assetColumn, rowIndex, realmGet$total_asset, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.total_assetColumn, rowIndex, false);
            }
            String realmGet$url = ((com_ss_android_caijing_breadapi_response_asset_AssetProductRealmProxyInterface) object).realmGet$url();
            if (realmGet$url != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.urlColumn, rowIndex, realmGet$url, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.urlColumn, rowIndex, false);
            }
        }
    }

    /**
     * Copies a managed object out into a plain AssetProduct. Null input, or a currentDepth above
     * maxDepth, yields null; e.g. with maxDepth 0 the copy is made at depth 0 but null is returned
     * at depth 1. The cache maps each source to its copy and the shallowest depth at which it was
     * reached.
     */
    public static AssetProduct createDetachedCopy(AssetProduct realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        AssetProduct unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new AssetProduct();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse the cached object; refill it when it is now reached at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (AssetProduct)cachedObject.object;
            }
            // For example, a copy first made at depth 2 and met again at depth 1 gets past the
            // check above, keeps its identity, gets minDepth 1 and has its six fields copied anew
            // below.
            unmanagedObject = (AssetProduct)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_ss_android_caijing_breadapi_response_asset_AssetProductRealmProxyInterface unmanagedCopy = (com_ss_android_caijing_breadapi_response_asset_AssetProductRealmProxyInterface) unmanagedObject;
        com_ss_android_caijing_breadapi_response_asset_AssetProductRealmProxyInterface realmSource = (com_ss_android_caijing_breadapi_response_asset_AssetProductRealmProxyInterface) realmObject;
        // All six fields are strings with no links to other objects, so the depth matters only for
        // the check at the top; the values come straight from the source's getters.
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$total_profit(realmSource.realmGet$total_profit());
        unmanagedCopy.realmSet$last_profit(realmSource.realmGet$last_profit());
        unmanagedCopy.realmSet$total_asset(realmSource.realmGet$total_asset());
        unmanagedCopy.realmSet$url(realmSource.realmGet$url());

        return unmanagedObject;
    }

    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("AssetProduct = proxy[");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{total_profit:");
        stringBuilder.append(realmGet$total_profit() != null ? realmGet$total_profit() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{last_profit:");
        stringBuilder.append(realmGet$last_profit() != null ? realmGet$last_profit() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{total_asset:");
        stringBuilder.append(realmGet$total_asset() != null ? realmGet$total_asset() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{url:");
        stringBuilder.append(realmGet$url() != null ? realmGet$url() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.a().getPath();
        String tableName = proxyState.b().getTable().h();
        long rowIndex = proxyState.b().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_ss_android_caijing_breadapi_response_asset_AssetProductRealmProxy aAssetProduct = (com_ss_android_caijing_breadapi_response_asset_AssetProductRealmProxy)o;

        String path = proxyState.a().getPath();
        String otherPath = aAssetProduct.proxyState.a().getPath();
        // Null-tolerant comparison: two null paths count as equal, while one null path against a
        // non-null one counts as different.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.b().getTable().h();
        String otherTableName = aAssetProduct.proxyState.b().getTable().h();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.b().getIndex() != aAssetProduct.proxyState.b().getIndex()) return false;

        return true;
    }

    public static String getSimpleClassName() {
        // Same string as the table name in createExpectedObjectSchemaInfo and the schema lookup in
        // AssetProductColumnInfo.
        return "AssetProduct";
    }
}
