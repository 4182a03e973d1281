/*
 * Maps the Asset model's three nullable string fields, total_asset, last_profit and total_profit,
 * onto a Realm table row, and builds managed, inserted and detached copies of it. AssetColumnInfo
 * resolves the column indexes once per schema, and every accessor and static helper reads them.
 * Managed proxies are wired through the thread-local BaseRealm.objectContext: newProxyInstance
 * fills it before constructing a proxy, and realm$injectObjectContext reads it to build the
 * ProxyState that every getter and setter goes through. The static paths copy an unmanaged Asset
 * via OsObjectBuilder, write rows directly through the table's native pointer, parse JSON into new
 * objects, or copy managed data back into plain objects.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.ss.android.caijing.breadapi.response.home.Asset;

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
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class com_ss_android_caijing_breadapi_response_home_AssetRealmProxy extends Asset
        implements RealmObjectProxy, com_ss_android_caijing_breadapi_response_home_AssetRealmProxyInterface {

    /**
     * Caches the column index of each of the three Asset columns plus maxColumnIndex, so accessors
     * address columns by number rather than by name; the 3 passed to super matches the three
     * columns registered in the constructor.
     */
    static final class AssetColumnInfo extends ColumnInfo {
        long totalAssetIndex;
        long lastProfitIndex;
        long totalProfitIndex;
        long maxColumnIndex;

        AssetColumnInfo(OsSchemaInfo schemaInfo) {
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("Asset");
            // Each lookup passes the same string as both names because the Java field names and
            // the stored column names are identical here; adding a field means adding a lookup and
            // an index field.
            this.totalAssetIndex = a("total_asset", "total_asset", objectSchemaInfo);
            this.lastProfitIndex = a("last_profit", "last_profit", objectSchemaInfo);
            this.totalProfitIndex = a("total_profit", "total_profit", objectSchemaInfo);
            // maxColumnIndex is what copy passes to OsObjectBuilder alongside the table.
            this.maxColumnIndex = objectSchemaInfo.b();
        }

        @Override
        protected final void a(ColumnInfo source, ColumnInfo target) {
            AssetColumnInfo sourceInfo = (AssetColumnInfo) source;
            AssetColumnInfo targetInfo = (AssetColumnInfo) target;
            targetInfo.totalAssetIndex = sourceInfo.totalAssetIndex;
            targetInfo.lastProfitIndex = sourceInfo.lastProfitIndex;
            targetInfo.totalProfitIndex = sourceInfo.totalProfitIndex;
            targetInfo.maxColumnIndex = sourceInfo.maxColumnIndex;
        }
    }

    /**
     * Built once when the class loads and returned as-is by getExpectedObjectSchemaInfo, so every
     * caller shares one instance.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * columnInfo and proxyState stay null until realm$injectObjectContext runs, and every
     * accessor, hashCode and equals dereference proxyState.
     */
    private AssetColumnInfo columnInfo;
    private ProxyState<Asset> proxyState;

    com_ss_android_caijing_breadapi_response_home_AssetRealmProxy() {
        // Reads proxyState, so the state must already be in place when this body runs.
        this.proxyState.g();
    }

    @Override // io.realm.internal.RealmObjectProxy
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cast assumes the context was filled for the Asset class, as newProxyInstance does.
        this.columnInfo = (AssetColumnInfo)objectContext.c();
        this.proxyState = new ProxyState<>(this);
        this.proxyState.a(objectContext.a());
        this.proxyState.a(objectContext.b());
        this.proxyState.a(objectContext.d());
        this.proxyState.a(objectContext.e());
    }

    @Override // io.realm.internal.RealmObjectProxy
    public ProxyState<?> realmGet$proxyState() {
        return this.proxyState;
    }

    @Override // com.ss.android.caijing.breadapi.response.home.Asset, io.realm.com_ss_android_caijing_breadapi_response_home_AssetRealmProxyInterface
    public String realmGet$total_asset() {
        // checkIfValid runs before the row is touched, so reading from a closed or invalid Realm
        // fails here rather than inside the row access; a null column value comes back as null,
        // which toString handles.
        this.proxyState.a().checkIfValid();
        return this.proxyState.b().getString(this.columnInfo.totalAssetIndex);
    }

    @Override // com.ss.android.caijing.breadapi.response.home.Asset, io.realm.com_ss_android_caijing_breadapi_response_home_AssetRealmProxyInterface
    public void realmSet$total_asset(String str) {
        if (this.proxyState.f()) {
            if (this.proxyState.c()) {
                Row row = this.proxyState.b();
                // A null argument is written as a null cell instead of being passed to setString.
                if (str == null) {
                    row.getTable().a(this.columnInfo.totalAssetIndex, row.getIndex(), true);
                } else {
                    row.getTable().a(this.columnInfo.totalAssetIndex, row.getIndex(), str, true);
                }
            }
            return;
        }
        this.proxyState.a().checkIfValid();
        // This branch is the ordinary managed write; the same null-to-setNull rule applies.
        if (str == null) {
            this.proxyState.b().setNull(this.columnInfo.totalAssetIndex);
        } else {
            this.proxyState.b().setString(this.columnInfo.totalAssetIndex, str);
        }
    }

    @Override // com.ss.android.caijing.breadapi.response.home.Asset, io.realm.com_ss_android_caijing_breadapi_response_home_AssetRealmProxyInterface
    public String realmGet$last_profit() {
        this.proxyState.a().checkIfValid();
        return this.proxyState.b().getString(this.columnInfo.lastProfitIndex);
    }

    @Override // com.ss.android.caijing.breadapi.response.home.Asset, io.realm.com_ss_android_caijing_breadapi_response_home_AssetRealmProxyInterface
    public void realmSet$last_profit(String str) {
        if (this.proxyState.f()) {
            if (this.proxyState.c()) {
                Row row = this.proxyState.b();
                if (str == null) {
                    row.getTable().a(this.columnInfo.lastProfitIndex, row.getIndex(), true);
                } else {
                    row.getTable().a(this.columnInfo.lastProfitIndex, row.getIndex(), str, true);
                }
            }
            return;
        }
        this.proxyState.a().checkIfValid();
        if (str == null) {
            this.proxyState.b().setNull(this.columnInfo.lastProfitIndex);
        } else {
            this.proxyState.b().setString(this.columnInfo.lastProfitIndex, str);
        }
    }

    @Override // com.ss.android.caijing.breadapi.response.home.Asset, io.realm.com_ss_android_caijing_breadapi_response_home_AssetRealmProxyInterface
    public String realmGet$total_profit() {
        this.proxyState.a().checkIfValid();
        return this.proxyState.b().getString(this.columnInfo.totalProfitIndex);
    }

    @Override // com.ss.android.caijing.breadapi.response.home.Asset, io.realm.com_ss_android_caijing_breadapi_response_home_AssetRealmProxyInterface
    public void realmSet$total_profit(String str) {
        if (this.proxyState.f()) {
            if (this.proxyState.c()) {
                Row row = this.proxyState.b();
                if (str == null) {
                    row.getTable().a(this.columnInfo.totalProfitIndex, row.getIndex(), true);
                } else {
                    row.getTable().a(this.columnInfo.totalProfitIndex, row.getIndex(), str, true);
                }
            }
            return;
        }
        this.proxyState.a().checkIfValid();
        if (str == null) {
            this.proxyState.b().setNull(this.columnInfo.totalProfitIndex);
        } else {
            this.proxyState.b().setString(this.columnInfo.totalProfitIndex, str);
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The counts 3 and 0 match the three STRING properties added below and the absence of
        // computed properties; a new field must raise the first count.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Asset", 3, 0);
        builder.a("total_asset", RealmFieldType.STRING, false, false, false);
        builder.a("last_profit", RealmFieldType.STRING, false, false, false);
        builder.a("total_profit", RealmFieldType.STRING, false, false, false);
        return builder.a();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static AssetColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new AssetColumnInfo(schemaInfo);
    }

    /**
     * Creates the managed row first and then sets only the keys that appear in the JSON, so an
     * absent key leaves the new object's value unchanged, while a key with JSON null explicitly
     * stores null.
     */
    public static Asset createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        Asset asset = (Asset) realm.createObjectInternal(Asset.class, true, Collections.emptyList());
        com_ss_android_caijing_breadapi_response_home_AssetRealmProxyInterface assetProfitSummary = (com_ss_android_caijing_breadapi_response_home_AssetRealmProxyInterface) asset;
        if (json.has("total_asset")) {
            if (json.isNull("total_asset")) {
                assetProfitSummary.realmSet$total_asset(null);
            } else {
                // getString converts non-string values to text, so {"total_asset": 12.5} stores
                // the string "12.5".
                assetProfitSummary.realmSet$total_asset(json.getString("total_asset"));
            }
        }
        if (json.has("last_profit")) {
            if (json.isNull("last_profit")) {
                assetProfitSummary.realmSet$last_profit(null);
            } else {
                assetProfitSummary.realmSet$last_profit(json.getString("last_profit"));
            }
        }
        if (json.has("total_profit")) {
            if (json.isNull("total_profit")) {
                assetProfitSummary.realmSet$total_profit(null);
            } else {
                assetProfitSummary.realmSet$total_profit(json.getString("total_profit"));
            }
        }
        return asset;
    }

    @TargetApi(11)
    public static Asset createUsingJsonStream(Realm realm, JsonReader jsonReader) throws IOException {
        Asset asset = new Asset();
        com_ss_android_caijing_breadapi_response_home_AssetRealmProxyInterface assetProfitSummary = (com_ss_android_caijing_breadapi_response_home_AssetRealmProxyInterface) asset;
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            if (nextName.equals("total_asset")) {
                // A null token must be consumed with skipValue before storing null; otherwise the
                // reader would stay on the null and the next nextName call would fail.
                if (jsonReader.peek() != JsonToken.NULL) {
                    assetProfitSummary.realmSet$total_asset(jsonReader.nextString());
                } else {
                    jsonReader.skipValue();
                    assetProfitSummary.realmSet$total_asset(null);
                }
            } else if (nextName.equals("last_profit")) {
                if (jsonReader.peek() != JsonToken.NULL) {
                    assetProfitSummary.realmSet$last_profit(jsonReader.nextString());
                } else {
                    jsonReader.skipValue();
                    assetProfitSummary.realmSet$last_profit(null);
                }
            } else if (!nextName.equals("total_profit")) {
                jsonReader.skipValue();
            } else if (jsonReader.peek() != JsonToken.NULL) {
                assetProfitSummary.realmSet$total_profit(jsonReader.nextString());
            } else {
                jsonReader.skipValue();
                assetProfitSummary.realmSet$total_profit(null);
            }
        }
        jsonReader.endObject();
        return (Asset) realm.copyToRealm(asset);
    }

    private static com_ss_android_caijing_breadapi_response_home_AssetRealmProxy newProxyInstance(BaseRealm baseRealm, Row row) {
        // The thread's object context is filled with this Realm, the row and the Asset column info
        // before construction, because realm$injectObjectContext builds the new proxy's state from
        // that context; objectContext.f() is called once the proxy exists.
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.a(baseRealm, row, baseRealm.getSchema().c(Asset.class), false, Collections.emptyList());
        com_ss_android_caijing_breadapi_response_home_AssetRealmProxy assetRealmProxy = new com_ss_android_caijing_breadapi_response_home_AssetRealmProxy();
        objectContext.f();
        return assetRealmProxy;
    }

    /**
     * An Asset already managed by a Realm on another thread is rejected with
     * IllegalArgumentException, and one managed by a Realm at the same path is returned unchanged;
     * one managed at a different path on the same thread, or any unmanaged Asset, falls through to
     * the cache check and then to copy.
     */
    public static Asset copyOrUpdate(Realm realm, AssetColumnInfo assetColumnInfo, Asset asset, boolean update, Map<RealmModel, RealmObjectProxy> map, Set<ImportFlag> set) {
        if (asset instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) asset;
            if (realmObjectProxy.realmGet$proxyState().a() != null) {
                BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().a();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                } else if (otherRealm.getPath().equals(realm.getPath())) {
                    return asset;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy realmObjectProxy2 = (RealmObjectProxy) map.get(asset);
        // The map holds proxies already created during this copy pass, so an Asset reached twice
        // yields one row rather than two.
        if (realmObjectProxy2 != null) {
            return (Asset) realmObjectProxy2;
        }
        return copy(realm, assetColumnInfo, asset, update, map, set);
    }

    public static Asset copy(Realm realm, AssetColumnInfo assetColumnInfo, Asset asset, boolean update, Map<RealmModel, RealmObjectProxy> map, Set<ImportFlag> set) {
        // Repeats the cache lookup because copy can be called directly without going through
        // copyOrUpdate.
        RealmObjectProxy realmObjectProxy = (RealmObjectProxy) map.get(asset);
        if (realmObjectProxy != null) {
            return (Asset) realmObjectProxy;
        }
        com_ss_android_caijing_breadapi_response_home_AssetRealmProxyInterface assetProfitSummary = (com_ss_android_caijing_breadapi_response_home_AssetRealmProxyInterface) asset;
        // All three values are staged in the builder, nulls included, and the row is created in
        // one step by osObjectBuilder.b().
        OsObjectBuilder osObjectBuilder = new OsObjectBuilder(realm.getTable(Asset.class), assetColumnInfo.maxColumnIndex, set);
        osObjectBuilder.a(assetColumnInfo.totalAssetIndex, assetProfitSummary.realmGet$total_asset());
        osObjectBuilder.a(assetColumnInfo.lastProfitIndex, assetProfitSummary.realmGet$last_profit());
        osObjectBuilder.a(assetColumnInfo.totalProfitIndex, assetProfitSummary.realmGet$total_profit());
        com_ss_android_caijing_breadapi_response_home_AssetRealmProxy newProxyInstance = newProxyInstance(realm, osObjectBuilder.b());
        // Recording the source before returning lets later references to the same Asset resolve to
        // this proxy.
        map.put(asset, newProxyInstance);
        return newProxyInstance;
    }

    /**
     * Returns the row index of the Asset; one already managed at this Realm's path returns its
     * existing index and nothing is written.
     */
    public static long insert(Realm realm, Asset asset, Map<RealmModel, Long> map) {
        if (asset instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) asset;
            if (realmObjectProxy.realmGet$proxyState().a() != null && realmObjectProxy.realmGet$proxyState().a().getPath().equals(realm.getPath())) {
                return realmObjectProxy.realmGet$proxyState().b().getIndex();
            }
        }
        Table table = realm.getTable(Asset.class);
        long nativePtr = table.getNativePtr();
        // The cast supplies the column indexes used for the native writes below.
        AssetColumnInfo assetColumnInfo = (AssetColumnInfo) realm.getSchema().c(Asset.class);
        long createRow = OsObject.createRow(table);
        // The row is recorded in the map before its values are written, so the map entry exists
        // even if a later write throws.
        map.put(asset, Long.valueOf(createRow));
        com_ss_android_caijing_breadapi_response_home_AssetRealmProxyInterface assetProfitSummary = (com_ss_android_caijing_breadapi_response_home_AssetRealmProxyInterface) asset;
        String realmGet$total_asset = assetProfitSummary.realmGet$total_asset();
        // Only non-null values are written; a null field is left as the new row has it.
        if (realmGet$total_asset != null) {
            Table.nativeSetString(nativePtr, assetColumnInfo.totalAssetIndex, createRow, realmGet$total_asset, false);
        }
        String realmGet$last_profit = assetProfitSummary.realmGet$last_profit();
        if (realmGet$last_profit != null) {
            Table.nativeSetString(nativePtr, assetColumnInfo.lastProfitIndex, createRow, realmGet$last_profit, false);
        }
        String realmGet$total_profit = assetProfitSummary.realmGet$total_profit();
        if (realmGet$total_profit != null) {
            Table.nativeSetString(nativePtr, assetColumnInfo.totalProfitIndex, createRow, realmGet$total_profit, false);
        }
        return createRow;
    }

    /**
     * Table, native pointer and column info are looked up once for the whole batch; an Asset
     * already in the map is skipped, so a duplicate in the iterator produces one row.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> it, Map<RealmModel, Long> map) {
        Table table = realm.getTable(Asset.class);
        long nativePtr = table.getNativePtr();
        AssetColumnInfo assetColumnInfo = (AssetColumnInfo) realm.getSchema().c(Asset.class);
        while (it.hasNext()) {
            Asset asset = (Asset) it.next();
            if (!map.containsKey(asset)) {
                // A proxy managed at this Realm's path is mapped to its existing row index and no
                // new row is created for it.
                if ((asset instanceof RealmObjectProxy) && ((RealmObjectProxy) asset).realmGet$proxyState().a() != null && ((RealmObjectProxy) asset).realmGet$proxyState().a().getPath().equals(realm.getPath())) {
                    map.put(asset, Long.valueOf(((RealmObjectProxy) asset).realmGet$proxyState().b().getIndex()));
                } else {
                    long createRow = OsObject.createRow(table);
                    map.put(asset, Long.valueOf(createRow));
                    com_ss_android_caijing_breadapi_response_home_AssetRealmProxyInterface assetProfitSummary = (com_ss_android_caijing_breadapi_response_home_AssetRealmProxyInterface) asset;
                    String realmGet$total_asset = assetProfitSummary.realmGet$total_asset();
                    if (realmGet$total_asset != null) {
                        Table.nativeSetString(nativePtr, assetColumnInfo.totalAssetIndex, createRow, realmGet$total_asset, false);
                    }
                    String realmGet$last_profit = assetProfitSummary.realmGet$last_profit();
                    if (realmGet$last_profit != null) {
                        Table.nativeSetString(nativePtr, assetColumnInfo.lastProfitIndex, createRow, realmGet$last_profit, false);
                    }
                    String realmGet$total_profit = assetProfitSummary.realmGet$total_profit();
                    if (realmGet$total_profit != null) {
                        Table.nativeSetString(nativePtr, assetColumnInfo.totalProfitIndex, createRow, realmGet$total_profit, false);
                    }
                }
            }
        }
    }

    /**
     * Differs from the single insert only in that null fields are written explicitly with
     * nativeSetNull instead of being left as they are.
     */
    public static long insertOrUpdate(Realm realm, Asset asset, Map<RealmModel, Long> map) {
        if (asset instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) asset;
            if (realmObjectProxy.realmGet$proxyState().a() != null && realmObjectProxy.realmGet$proxyState().a().getPath().equals(realm.getPath())) {
                return realmObjectProxy.realmGet$proxyState().b().getIndex();
            }
        }
        Table table = realm.getTable(Asset.class);
        long nativePtr = table.getNativePtr();
        AssetColumnInfo assetColumnInfo = (AssetColumnInfo) realm.getSchema().c(Asset.class);
        // A new row is created for every Asset not already managed at this path; no existing row
        // is looked up here.
        long createRow = OsObject.createRow(table);
        map.put(asset, Long.valueOf(createRow));
        com_ss_android_caijing_breadapi_response_home_AssetRealmProxyInterface assetProfitSummary = (com_ss_android_caijing_breadapi_response_home_AssetRealmProxyInterface) asset;
        String realmGet$total_asset = assetProfitSummary.realmGet$total_asset();
        if (realmGet$total_asset != null) {
            Table.nativeSetString(nativePtr, assetColumnInfo.totalAssetIndex, createRow, realmGet$total_asset, false);
        } else {
            Table.nativeSetNull(nativePtr, assetColumnInfo.totalAssetIndex, createRow, false);
        }
        String realmGet$last_profit = assetProfitSummary.realmGet$last_profit();
        if (realmGet$last_profit != null) {
            Table.nativeSetString(nativePtr, assetColumnInfo.lastProfitIndex, createRow, realmGet$last_profit, false);
        } else {
            Table.nativeSetNull(nativePtr, assetColumnInfo.lastProfitIndex, createRow, false);
        }
        String realmGet$total_profit = assetProfitSummary.realmGet$total_profit();
        if (realmGet$total_profit != null) {
            Table.nativeSetString(nativePtr, assetColumnInfo.totalProfitIndex, createRow, realmGet$total_profit, false);
        } else {
            Table.nativeSetNull(nativePtr, assetColumnInfo.totalProfitIndex, createRow, false);
        }
        return createRow;
    }

    /**
     * Batch form of insertOrUpdate: the same map-based duplicate skipping as the batch insert,
     * with nulls written explicitly for each new row.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> it, Map<RealmModel, Long> map) {
        Table table = realm.getTable(Asset.class);
        long nativePtr = table.getNativePtr();
        AssetColumnInfo assetColumnInfo = (AssetColumnInfo) realm.getSchema().c(Asset.class);
        while (it.hasNext()) {
            Asset asset = (Asset) it.next();
            if (!map.containsKey(asset)) {
                if ((asset instanceof RealmObjectProxy) && ((RealmObjectProxy) asset).realmGet$proxyState().a() != null && ((RealmObjectProxy) asset).realmGet$proxyState().a().getPath().equals(realm.getPath())) {
                    map.put(asset, Long.valueOf(((RealmObjectProxy) asset).realmGet$proxyState().b().getIndex()));
                } else {
                    long createRow = OsObject.createRow(table);
                    map.put(asset, Long.valueOf(createRow));
                    com_ss_android_caijing_breadapi_response_home_AssetRealmProxyInterface assetProfitSummary = (com_ss_android_caijing_breadapi_response_home_AssetRealmProxyInterface) asset;
                    String realmGet$total_asset = assetProfitSummary.realmGet$total_asset();
                    if (realmGet$total_asset != null) {
                        Table.nativeSetString(nativePtr, assetColumnInfo.totalAssetIndex, createRow, realmGet$total_asset, false);
                    } else {
                        Table.nativeSetNull(nativePtr, assetColumnInfo.totalAssetIndex, createRow, false);
                    }
                    String realmGet$last_profit = assetProfitSummary.realmGet$last_profit();
                    if (realmGet$last_profit != null) {
                        Table.nativeSetString(nativePtr, assetColumnInfo.lastProfitIndex, createRow, realmGet$last_profit, false);
                    } else {
                        Table.nativeSetNull(nativePtr, assetColumnInfo.lastProfitIndex, createRow, false);
                    }
                    String realmGet$total_profit = assetProfitSummary.realmGet$total_profit();
                    if (realmGet$total_profit != null) {
                        Table.nativeSetString(nativePtr, assetColumnInfo.totalProfitIndex, createRow, realmGet$total_profit, false);
                    } else {
                        Table.nativeSetNull(nativePtr, assetColumnInfo.totalProfitIndex, createRow, false);
                    }
                }
            }
        }
    }

    /**
     * Returns null when currentDepth exceeds maxDepth or the input is null; the map ensures each
     * source object gets one unmanaged copy per call tree.
     */
    public static Asset createDetachedCopy(Asset asset, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> map) {
        Asset unmanagedObject;
        if (currentDepth > maxDepth || asset == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cacheData = map.get(asset);
        // First visit creates the copy and records the depth at which it was reached.
        if (cacheData == null) {
            unmanagedObject = new Asset();
            map.put(asset, new RealmObjectProxy.CacheData<>(currentDepth, unmanagedObject));
        } else if (currentDepth >= cacheData.a) {
            return (Asset) cacheData.b;
        } else {
            // A copy first made deeper is reused but refilled and given the shallower depth; for
            // example, reached first at depth 3 and later at depth 1, 1 is less than 3, so the
            // fields are copied again and 1 is stored.
            unmanagedObject = (Asset) cacheData.b;
            cacheData.a = currentDepth;
        }
        com_ss_android_caijing_breadapi_response_home_AssetRealmProxyInterface assetProfitSummary = (com_ss_android_caijing_breadapi_response_home_AssetRealmProxyInterface) unmanagedObject;
        com_ss_android_caijing_breadapi_response_home_AssetRealmProxyInterface assetProfitSummary2 = (com_ss_android_caijing_breadapi_response_home_AssetRealmProxyInterface) asset;
        // All three fields are plain strings, so each is copied by value through the getters and
        // setters.
        assetProfitSummary.realmSet$total_asset(assetProfitSummary2.realmGet$total_asset());
        assetProfitSummary.realmSet$last_profit(assetProfitSummary2.realmGet$last_profit());
        assetProfitSummary.realmSet$total_profit(assetProfitSummary2.realmGet$total_profit());
        return unmanagedObject;
    }

    @Override
    public String toString() {
        // An invalid object is reported by this fixed string instead of reading its fields, which
        // would fail in checkIfValid.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }

        // Produces text such as Asset =
        // proxy[{total_asset:100},{last_profit:null},{total_profit:5}], with null fields printed
        // as the word null; each getter is called twice per field.
        StringBuilder stringBuilder = new StringBuilder("Asset = proxy");
        stringBuilder
                .append("[")
                .append("{total_asset:")
                .append(realmGet$total_asset() != null ? realmGet$total_asset() : "null")
                .append("}")
                .append(",")
                .append("{last_profit:")
                .append(realmGet$last_profit() != null ? realmGet$last_profit() : "null")
                .append("}")
                .append(",")
                .append("{total_profit:")
                .append(realmGet$total_profit() != null ? realmGet$total_profit() : "null")
                .append("}")
                .append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // The hash is built from the Realm path, the string returned by the table's h() and the
        // row index, not from field values, so it matches equals for proxies of the same row.
        String path = this.proxyState.a().getPath();
        String tableName = this.proxyState.b().getTable().h();
        long index = this.proxyState.b().getIndex();
        int tableNameHash = 0;
        // 527 is 17 times 31; with a null path, a null table string and row index 5, this gives
        // 16337, then 16337 times 31 plus 5 equals 506452.
        int hashCode = (527 + (path != null ? path.hashCode() : 0)) * 31;
        if (tableName != null) {
            tableNameHash = tableName.hashCode();
        }
        // The index is folded to an int by XOR of its upper and lower 32 bits; for any index below
        // 2 to the 32 this is the index itself.
        return ((hashCode + tableNameHash) * 31) + ((int) (index ^ (index >>> 32)));
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only another instance of this proxy class can compare equal, so an unmanaged Asset with
        // the same values never equals a proxy.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        com_ss_android_caijing_breadapi_response_home_AssetRealmProxy other = (com_ss_android_caijing_breadapi_response_home_AssetRealmProxy) obj;
        String path = this.proxyState.a().getPath();
        String path2 = other.proxyState.a().getPath();
        // Null paths are treated as equal to each other and unequal to any non-null path; the
        // table strings are compared under the same rule below.
        if (path != null) {
            if (!path.equals(path2)) {
                return false;
            }
        } else if (path2 != null) {
            return false;
        }
        String tableName = this.proxyState.b().getTable().h();
        String otherTableName = other.proxyState.b().getTable().h();
        if (tableName != null) {
            if (!tableName.equals(otherTableName)) {
                return false;
            }
        } else if (otherTableName != null) {
            return false;
        }
        // Two proxies are equal when they point to the same row index of the same table in the
        // same Realm file.
        return this.proxyState.b().getIndex() == other.proxyState.b().getIndex();
    }

    /**
     * Returns the same class name used by the schema and by AssetColumnInfo.
     */
    public static String getSimpleClassName() {
        return "Asset";
    }
}
