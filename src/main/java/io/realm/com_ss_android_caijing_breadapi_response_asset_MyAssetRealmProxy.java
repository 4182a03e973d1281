/*
 * Stores a MyAsset as one row of the Realm table "MyAsset", with id as its primary key, so that
 * reads and writes go straight to the stored columns. MyAssetColumnInfo resolves each field's
 * column index by name once. Every accessor reads through the columnInfo and proxyState instance
 * fields, which realm$injectObjectContext copies from the thread-local BaseRealm.objectContext.
 * For that reason each proxy in this file is constructed between a call to the context's a(...)
 * and its f(). The static methods cover the other directions: building the expected schema,
 * importing JSON, copying unmanaged objects in through copyOrUpdate (which picks copy or update),
 * bulk inserts, and detached copies. The copy, update and insert methods share a cache keyed by
 * source object, so an object reached twice maps to one row.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.ss.android.caijing.breadapi.response.asset.AssetProduct;
import com.ss.android.caijing.breadapi.response.asset.MyAsset;
import com.ss.android.caijing.breadapi.response.home.Asset;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmObjectProxy.CacheData;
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
 * Proxy subclass of MyAsset whose realmGet$ and realmSet$ methods work on the columns of the row
 * held by proxyState rather than on Java fields; the static methods are the only way this file
 * creates or fills such rows.
 */
@SuppressWarnings("all")
public class com_ss_android_caijing_breadapi_response_asset_MyAssetRealmProxy extends MyAsset
    implements RealmObjectProxy, com_ss_android_caijing_breadapi_response_asset_MyAssetRealmProxyInterface {

    /**
     * Holds the column index of every MyAsset field for the current table. super(8) and the eight
     * lookups below match the eight columns declared in createExpectedObjectSchemaInfo, so adding
     * a field means changing all three places plus the copy method a.
     */
    static final class MyAssetColumnInfo extends ColumnInfo {
        long productIndex;
        long idIndex;
        long assetIndex;
        long asset_in_reviewIndex;
        long asset_in_review_textIndex;
        long products_urlIndex;
        long trans_detail_urlIndex;
        long in_review_urlIndex;
        /**
         * Not a field column: it is read from objectSchemaInfo.b() and used in this file to size
         * the OsObjectBuilder in copy and update.
         */
        long maxColumnIndex;

        /**
         * Each index comes from the inherited a(...) call, given the field name and the "MyAsset"
         * object schema taken from schemaInfo, so every name here must match a column name passed
         * to the schema builder.
         */
        MyAssetColumnInfo(OsSchemaInfo schemaInfo) {
            super(8);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("MyAsset");
            this.productIndex = a("product", "product", objectSchemaInfo);
            this.idIndex = a("id", "id", objectSchemaInfo);
            this.assetIndex = a("asset", "asset", objectSchemaInfo);
            this.asset_in_reviewIndex = a("asset_in_review", "asset_in_review", objectSchemaInfo);
            this.asset_in_review_textIndex = a("asset_in_review_text", "asset_in_review_text", objectSchemaInfo);
            this.products_urlIndex = a("products_url", "products_url", objectSchemaInfo);
            this.trans_detail_urlIndex = a("trans_detail_url", "trans_detail_url", objectSchemaInfo);
            this.in_review_urlIndex = a("in_review_url", "in_review_url", objectSchemaInfo);
            this.maxColumnIndex = objectSchemaInfo.b();
        }

        /**
         * Copies every index, maxColumnIndex included, from one MyAssetColumnInfo to another. Both
         * arguments are cast, so any other ColumnInfo subclass throws ClassCastException, and a
         * new column needs its own line here or the destination keeps a stale index.
         */
        @Override
        protected final void a(ColumnInfo rawSrc, ColumnInfo rawDst) {
            MyAssetColumnInfo srcInfo = (MyAssetColumnInfo) rawSrc;
            MyAssetColumnInfo dstInfo = (MyAssetColumnInfo) rawDst;

            dstInfo.productIndex = srcInfo.productIndex;
            dstInfo.idIndex = srcInfo.idIndex;
            dstInfo.assetIndex = srcInfo.assetIndex;
            dstInfo.asset_in_reviewIndex = srcInfo.asset_in_reviewIndex;
            dstInfo.asset_in_review_textIndex = srcInfo.asset_in_review_textIndex;
            dstInfo.products_urlIndex = srcInfo.products_urlIndex;
            dstInfo.trans_detail_urlIndex = srcInfo.trans_detail_urlIndex;
            dstInfo.in_review_urlIndex = srcInfo.in_review_urlIndex;
            dstInfo.maxColumnIndex = srcInfo.maxColumnIndex;
        }
    }

    /**
     * Built once when the class loads, so getExpectedObjectSchemaInfo hands the same instance to
     * every caller.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * columnInfo and proxyState are set together, and only in realm$injectObjectContext. Every
     * accessor dereferences them, so they must be set before any getter or setter runs.
     */
    private MyAssetColumnInfo columnInfo;

    private ProxyState<MyAsset> proxyState;

    /**
     * Filled on the first realmGet$product call and returned as is afterwards, so all callers
     * share one RealmList over the stored list.
     */
    @SuppressWarnings("unused")
    private RealmList<AssetProduct> productRealmList;

    /**
     * proxyState has no initializer and is assigned only in realm$injectObjectContext, so it must
     * already be set when this line runs. That is why every construction in this file happens
     * after the context's a(...) call.
     */
    com_ss_android_caijing_breadapi_response_asset_MyAssetRealmProxy() {
        this.proxyState.g();
    }

    /**
     * Takes effect at most once per proxy: a non-null proxyState means the context was already
     * taken, so later calls keep the first binding. It reads from the context the current thread
     * last passed values into, and the cast requires that context to carry a MyAssetColumnInfo,
     * which every caller in this file supplies from realm.getSchema().c(MyAsset.class) or the
     * given columnInfo.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (MyAssetColumnInfo) context.c();
        this.proxyState = new ProxyState<MyAsset>(this);
        proxyState.a(context.a());
        proxyState.a(context.b());
        proxyState.a(context.d());
        proxyState.a(context.e());
    }

    /**
     * Calls checkIfValid on every call, even when the list is cached. The first call wraps the
     * stored list at productIndex in a RealmList tied to proxyState.a(), and later calls return
     * that same object.
     */
    @SuppressWarnings("cast")
    public RealmList<AssetProduct> realmGet$product() {
        proxyState.a().checkIfValid();
        if (productRealmList != null) {
            return productRealmList;
        } else {
            OsList osList = proxyState.b().getModelList(columnInfo.productIndex);
            productRealmList = new RealmList<AssetProduct>(AssetProduct.class, osList, proxyState.a());
            return productRealmList;
        }
    }

    /**
     * Works in two stages. When proxyState.f() is true, the call returns at once unless
     * proxyState.c() is true and "product" is absent from proxyState.d(). A list for which
     * value.b() is false is then rebuilt so that unmanaged items go through copyToRealm, while
     * null and managed items are kept. Unlike realmSet$asset, this branch does not return, so the
     * rebuilt list still goes through the writes below.
     */
    public void realmSet$product(RealmList<AssetProduct> value) {
        if (proxyState.f()) {
            if (!proxyState.c() || proxyState.d().contains("product")) {
                return;
            }
            if (value != null && !value.b()) {
                Realm realm = (Realm) proxyState.a();
                RealmList<AssetProduct> original = value;
                value = new RealmList<AssetProduct>();
                for (AssetProduct item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.a().checkIfValid();
        OsList osList = proxyState.b().getModelList(columnInfo.productIndex);
        // There are two ways to write. When the new list has as many items as osList.c() reports,
        // each position i is set through osList.b(i, rowIndex). Otherwise osList.b() is called
        // first and every row index is then passed to osList.b(rowIndex) in order. For example, 3
        // items against c() of 3 take the positional path, while 2 items against 3 take the
        // second. A null value reaches only the no-argument b() call.
        if (value != null && value.size() == osList.c()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                AssetProduct linkedObject = value.get(i);
                // Each item goes to proxyState.a before its row index is read, and the cast
                // requires every item to be a RealmObjectProxy.
                proxyState.a(linkedObject);
                osList.b(i, ((RealmObjectProxy)linkedObject).realmGet$proxyState().b().getIndex());
            }
        } else {
            osList.b();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                AssetProduct linkedObject = value.get(i);
                proxyState.a(linkedObject);
                osList.b(((RealmObjectProxy)linkedObject).realmGet$proxyState().b().getIndex());
            }
        }
    }

    /**
     * The column is read as a long and narrowed with an (int) cast, so only its low 32 bits come
     * back. The values this file writes to id always come from int fields.
     */
    public int realmGet$id() {
        proxyState.a().checkIfValid();
        return (int) proxyState.b().getLong(columnInfo.idIndex);
    }

    /**
     * The primary key cannot change on a stored row. With proxyState.f() true the new value is
     * dropped silently; otherwise the call checks the Realm and then always throws RealmException.
     * That is why the import paths hand the id to createObjectInternal or the row builder instead
     * of calling this setter on a proxy.
     */
    public void realmSet$id(int value) {
        if (proxyState.f()) {
            return;
        } else {
            proxyState.a().checkIfValid();
            throw new io.realm.exceptions.RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    /**
     * A null link maps to null. Otherwise the target row index from getLink is passed to
     * proxyState.a().get with false and an empty field-name list to produce the Asset.
     */
    @SuppressWarnings("cast")
    public Asset realmGet$asset() {
        proxyState.a().checkIfValid();
        if (proxyState.b().isNullLink(columnInfo.assetIndex)) {
            return null;
        }
        return proxyState.a().get(Asset.class, proxyState.b().getLink(columnInfo.assetIndex), false, Collections.<String>emptyList());
    }

    /**
     * In the proxyState.f() branch the call is ignored unless proxyState.c() is true and "asset"
     * is not listed in proxyState.d(). An unmanaged Asset is first copied in with copyToRealm, so
     * a row index exists to link to. The link is then written through the table's b method with
     * true as its last argument, and the branch returns without the checkIfValid of the normal
     * path.
     */
    public void realmSet$asset(Asset value) {

        if (proxyState.f()) {
            if (!proxyState.c() || proxyState.d().contains("asset")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                Realm realm = (Realm) proxyState.a();
                value = realm.copyToRealm(value);
            }

            Row row = proxyState.b();
            if (value == null) {
                row.nullifyLink(columnInfo.assetIndex);
            } else {
                proxyState.a(value);
                row.getTable().b(columnInfo.assetIndex, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().b().getIndex(), true);
            }
            return;
        }

        // In the normal path a null value clears the link with nullifyLink. Any other value goes
        // through proxyState.a(value) and is cast to RealmObjectProxy, and its row index becomes
        // the link target.
        proxyState.a().checkIfValid();
        if (value == null) {
            proxyState.b().nullifyLink(columnInfo.assetIndex);
        } else {
            proxyState.a(value);
            proxyState.b().setLink(columnInfo.assetIndex, ((RealmObjectProxy)value).realmGet$proxyState().b().getIndex());
        }
    }

    /**
     * The value is narrowed from long to int in the same way as in realmGet$id.
     */
    public int realmGet$asset_in_review() {
        proxyState.a().checkIfValid();
        return (int) proxyState.b().getLong(columnInfo.asset_in_reviewIndex);
    }

    /**
     * This column takes no null: the parameter is a primitive int, and the JSON imports throw on a
     * null. Under proxyState.f() the value is written through the table's a method only when
     * proxyState.c() is true; unlike the link setters, there is no field-name check against
     * proxyState.d().
     */
    public void realmSet$asset_in_review(int value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }

            Row row = proxyState.b();
            row.getTable().a(columnInfo.asset_in_reviewIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.a().checkIfValid();
        proxyState.b().setLong(columnInfo.asset_in_reviewIndex, value);
    }

    /**
     * Returns whatever getString yields for the column. The setters can store null here, and
     * toString prints "null" for it.
     */
    public String realmGet$asset_in_review_text() {
        proxyState.a().checkIfValid();
        return proxyState.b().getString(columnInfo.asset_in_review_textIndex);
    }

    /**
     * Null is allowed. In the proxyState.f() branch, null goes to the three-argument table a call
     * and a string to the four-argument one, both with true as the last argument. In the normal
     * path, after checkIfValid, null uses setNull and a string uses setString. The products_url,
     * trans_detail_url and in_review_url setters below repeat these steps with their own column
     * indices.
     */
    public void realmSet$asset_in_review_text(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }

            Row row = proxyState.b();
            if (value == null) {
                row.getTable().a(columnInfo.asset_in_review_textIndex, row.getIndex(), true);
            } else {
                row.getTable().a(columnInfo.asset_in_review_textIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.a().checkIfValid();
        if (value == null) {
            proxyState.b().setNull(columnInfo.asset_in_review_textIndex);
        } else {
            proxyState.b().setString(columnInfo.asset_in_review_textIndex, value);
        }
    }

    public String realmGet$products_url() {
        proxyState.a().checkIfValid();
        return proxyState.b().getString(columnInfo.products_urlIndex);
    }

    public void realmSet$products_url(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }

            Row row = proxyState.b();
            if (value == null) {
                row.getTable().a(columnInfo.products_urlIndex, row.getIndex(), true);
            } else {
                row.getTable().a(columnInfo.products_urlIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.a().checkIfValid();
        if (value == null) {
            proxyState.b().setNull(columnInfo.products_urlIndex);
        } else {
            proxyState.b().setString(columnInfo.products_urlIndex, value);
        }
    }

    public String realmGet$trans_detail_url() {
        proxyState.a().checkIfValid();
        return proxyState.b().getString(columnInfo.trans_detail_urlIndex);
    }

    public void realmSet$trans_detail_url(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }

            Row row = proxyState.b();
            if (value == null) {
                row.getTable().a(columnInfo.trans_detail_urlIndex, row.getIndex(), true);
            } else {
                row.getTable().a(columnInfo.trans_detail_urlIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.a().checkIfValid();
        if (value == null) {
            proxyState.b().setNull(columnInfo.trans_detail_urlIndex);
        } else {
            proxyState.b().setString(columnInfo.trans_detail_urlIndex, value);
        }
    }

    public String realmGet$in_review_url() {
        proxyState.a().checkIfValid();
        return proxyState.b().getString(columnInfo.in_review_urlIndex);
    }

    public void realmSet$in_review_url(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }

            Row row = proxyState.b();
            if (value == null) {
                row.getTable().a(columnInfo.in_review_urlIndex, row.getIndex(), true);
            } else {
                row.getTable().a(columnInfo.in_review_urlIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.a().checkIfValid();
        if (value == null) {
            proxyState.b().setNull(columnInfo.in_review_urlIndex);
        } else {
            proxyState.b().setString(columnInfo.in_review_urlIndex, value);
        }
    }

    /**
     * Declares the expected layout of "MyAsset": eight columns, matching the 8 passed to the
     * Builder. product is a LIST of AssetProduct and asset an OBJECT link to Asset, each named by
     * its class name. id is the only column whose first two flags are true. The last flag is true
     * for both INTEGER columns and false for the four STRING columns, whose setters accept null.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("MyAsset", 8, 0);
        builder.a("product", RealmFieldType.LIST, "AssetProduct");
        builder.a("id", RealmFieldType.INTEGER, true, true, true);
        builder.a("asset", RealmFieldType.OBJECT, "Asset");
        builder.a("asset_in_review", RealmFieldType.INTEGER, false, false, true);
        builder.a("asset_in_review_text", RealmFieldType.STRING, false, false, false);
        builder.a("products_url", RealmFieldType.STRING, false, false, false);
        builder.a("trans_detail_url", RealmFieldType.STRING, false, false, false);
        builder.a("in_review_url", RealmFieldType.STRING, false, false, false);
        return builder.a();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Each call resolves the indices again from schemaInfo rather than reusing an earlier
     * MyAssetColumnInfo.
     */
    public static MyAssetColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new MyAssetColumnInfo(schemaInfo);
    }

    /**
     * Turns one JSON object into a stored MyAsset. With update true and a non-null id that matches
     * a row, the existing row is wrapped in a proxy. Otherwise a new object is created with the
     * JSON id, and a JSON object without an "id" key throws IllegalArgumentException. Fields are
     * then applied only for keys present in the JSON, so absent keys leave a found row's columns
     * as they were. For example, {"id":5,"products_url":null} with update true and a stored id 5
     * changes only products_url, to null.
     */
    public static MyAsset createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        final List<String> excludeFields = new ArrayList<String>(2);
        com_ss_android_caijing_breadapi_response_asset_MyAssetRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(MyAsset.class);
            MyAssetColumnInfo columnInfo = (MyAssetColumnInfo) realm.getSchema().c(MyAsset.class);
            long pkColumnIndex = columnInfo.idIndex;
            long rowIndex = Table.NO_MATCH;
            if (!json.isNull("id")) {
                // The lookup uses the long value of "id", while creation below reads it with
                // getInt.
                rowIndex = table.a(pkColumnIndex, json.getLong("id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The context receives the realm, the found row and the column info through a(...)
                // just for the constructor, which takes them via realm$injectObjectContext. The
                // finally block calls f() even if construction throws.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.a(realm, table.e(rowIndex), realm.getSchema().c(MyAsset.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_ss_android_caijing_breadapi_response_asset_MyAssetRealmProxy();
                } finally {
                    objectContext.f();
                }
            }
        }
        // Reached when update is false, when id is null, or when no row matched the id.
        if (obj == null) {
            // The two link field names are collected only when the JSON has those keys, and the
            // list goes to createObjectInternal with the id.
            if (json.has("product")) {
                excludeFields.add("product");
            }
            if (json.has("asset")) {
                excludeFields.add("asset");
            }
            if (json.has("id")) {
                if (json.isNull("id")) {
                    // A JSON null id is passed to createObjectInternal as null rather than being
                    // rejected here; only a missing key throws.
                    obj = (io.realm.com_ss_android_caijing_breadapi_response_asset_MyAssetRealmProxy) realm.createObjectInternal(MyAsset.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_ss_android_caijing_breadapi_response_asset_MyAssetRealmProxy) realm.createObjectInternal(MyAsset.class, json.getInt("id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }
        com_ss_android_caijing_breadapi_response_asset_MyAssetRealmProxyInterface objProxy = (com_ss_android_caijing_breadapi_response_asset_MyAssetRealmProxyInterface) obj;
        // An explicit null goes to realmSet$product(null). An array first empties the current list
        // with clear() and then appends each element, built by the AssetProduct proxy with the
        // same update flag, so the stored order follows the array order.
        if (json.has("product")) {
            if (json.isNull("product")) {
                objProxy.realmSet$product(null);
            } else {
                objProxy.realmGet$product().clear();
                JSONArray array = json.getJSONArray("product");
                for (int i = 0; i < array.length(); i++) {
                    AssetProduct item = com_ss_android_caijing_breadapi_response_asset_AssetProductRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$product().add(item);
                }
            }
        }
        if (json.has("asset")) {
            if (json.isNull("asset")) {
                objProxy.realmSet$asset(null);
            } else {
                // The nested object is imported by the Asset proxy with the same update flag
                // before it is linked.
                Asset assetObj = com_ss_android_caijing_breadapi_response_home_AssetRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("asset"), update);
                objProxy.realmSet$asset(assetObj);
            }
        }
        if (json.has("asset_in_review")) {
            // A JSON null throws here; a missing key leaves the column as it was.
            if (json.isNull("asset_in_review")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'asset_in_review' to null.");
            } else {
                objProxy.realmSet$asset_in_review((int) json.getInt("asset_in_review"));
            }
        }
        if (json.has("asset_in_review_text")) {
            if (json.isNull("asset_in_review_text")) {
                objProxy.realmSet$asset_in_review_text(null);
            } else {
                objProxy.realmSet$asset_in_review_text((String) json.getString("asset_in_review_text"));
            }
        }
        if (json.has("products_url")) {
            if (json.isNull("products_url")) {
                objProxy.realmSet$products_url(null);
            } else {
                objProxy.realmSet$products_url((String) json.getString("products_url"));
            }
        }
        if (json.has("trans_detail_url")) {
            if (json.isNull("trans_detail_url")) {
                objProxy.realmSet$trans_detail_url(null);
            } else {
                objProxy.realmSet$trans_detail_url((String) json.getString("trans_detail_url"));
            }
        }
        if (json.has("in_review_url")) {
            if (json.isNull("in_review_url")) {
                objProxy.realmSet$in_review_url(null);
            } else {
                objProxy.realmSet$in_review_url((String) json.getString("in_review_url"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a plain MyAsset and copies it in with copyToRealm
     * only after the closing brace. Keys may come in any order, and unknown keys are passed over
     * with skipValue. A null id or asset_in_review has its value skipped and then throws. For
     * example, {"id":7,"note":"x","products_url":null} skips note, stores a null products_url and
     * copies an object with id 7.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static MyAsset createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        boolean jsonHasPrimaryKey = false;
        MyAsset obj = new MyAsset();
        com_ss_android_caijing_breadapi_response_asset_MyAssetRealmProxyInterface objProxy = (com_ss_android_caijing_breadapi_response_asset_MyAssetRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("product")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$product(null);
                } else {
                    // A new empty RealmList is set first. Each element, read from the same reader
                    // by the AssetProduct proxy, is then added to the list that realmGet$product
                    // returns.
                    objProxy.realmSet$product(new RealmList<AssetProduct>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        AssetProduct item = com_ss_android_caijing_breadapi_response_asset_AssetProductRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$product().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                } else {
                    objProxy.realmSet$id((int) reader.nextInt());
                }
                // Set only after a non-null id was read, since the null case has already thrown.
                jsonHasPrimaryKey = true;
            } else if (name.equals("asset")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$asset(null);
                } else {
                    Asset assetObj = com_ss_android_caijing_breadapi_response_home_AssetRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$asset(assetObj);
                }
            } else if (name.equals("asset_in_review")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'asset_in_review' to null.");
                } else {
                    objProxy.realmSet$asset_in_review((int) reader.nextInt());
                }
            } else if (name.equals("asset_in_review_text")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$asset_in_review_text(null);
                } else {
                    objProxy.realmSet$asset_in_review_text((String) reader.nextString());
                }
            } else if (name.equals("products_url")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$products_url(null);
                } else {
                    objProxy.realmSet$products_url((String) reader.nextString());
                }
            } else if (name.equals("trans_detail_url")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$trans_detail_url(null);
                } else {
                    objProxy.realmSet$trans_detail_url((String) reader.nextString());
                }
            } else if (name.equals("in_review_url")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$in_review_url(null);
                } else {
                    objProxy.realmSet$in_review_url((String) reader.nextString());
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after the whole object has been read, because "id" may appear after any
        // other key.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row: the context gets this realm, the row and the schema's MyAsset column
     * info, the constructor takes them through realm$injectObjectContext, and f() is then called
     * on the context. copy calls this right after building a new row.
     */
    private static com_ss_android_caijing_breadapi_response_asset_MyAssetRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.a(realm, row, realm.getSchema().c(MyAsset.class), false, Collections.<String>emptyList());
        com_ss_android_caijing_breadapi_response_asset_MyAssetRealmProxy obj = new com_ss_android_caijing_breadapi_response_asset_MyAssetRealmProxy();
        objectContext.f();
        return obj;
    }

    /**
     * Entry point for copying a MyAsset into realm. A proxy belonging to a Realm on another thread
     * throws, and a proxy already in a Realm with the same path is returned unchanged. A source
     * already in cache returns its earlier copy. Only with update true and a row whose id matches
     * does the method wrap that row and go to update; otherwise copy builds a new row. For
     * example, update true, id 9 and no row 9 clear canUpdate and take copy, which still passes
     * update on to nested objects.
     */
    public static MyAsset copyOrUpdate(Realm realm, MyAssetColumnInfo columnInfo, MyAsset object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().a() != null) {
                BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().a();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (MyAsset) cachedRealmObject;
        }

        MyAsset realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(MyAsset.class);
            long pkColumnIndex = columnInfo.idIndex;
            long rowIndex = table.a(pkColumnIndex, ((com_ss_android_caijing_breadapi_response_asset_MyAssetRealmProxyInterface) object).realmGet$id());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.a(realm, table.e(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_ss_android_caijing_breadapi_response_asset_MyAssetRealmProxy();
                    // Cached before update runs, so nested objects that lead back to this source
                    // resolve to the same proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.f();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row for newObject and returns its proxy; a source already in cache returns the
     * earlier copy instead. Scalar and string columns go into the OsObjectBuilder, and builder.b()
     * yields the Row that newProxyInstance wraps.
     */
    public static MyAsset copy(Realm realm, MyAssetColumnInfo columnInfo, MyAsset newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (MyAsset) cachedRealmObject;
        }

        com_ss_android_caijing_breadapi_response_asset_MyAssetRealmProxyInterface realmObjectSource = (com_ss_android_caijing_breadapi_response_asset_MyAssetRealmProxyInterface) newObject;

        Table table = realm.getTable(MyAsset.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);

        // Add all non-"object reference" fields
        builder.a(columnInfo.idIndex, realmObjectSource.realmGet$id());
        builder.a(columnInfo.asset_in_reviewIndex, realmObjectSource.realmGet$asset_in_review());
        builder.a(columnInfo.asset_in_review_textIndex, realmObjectSource.realmGet$asset_in_review_text());
        builder.a(columnInfo.products_urlIndex, realmObjectSource.realmGet$products_url());
        builder.a(columnInfo.trans_detail_urlIndex, realmObjectSource.realmGet$trans_detail_url());
        builder.a(columnInfo.in_review_urlIndex, realmObjectSource.realmGet$in_review_url());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.b();
        com_ss_android_caijing_breadapi_response_asset_MyAssetRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<AssetProduct> productList = ((com_ss_android_caijing_breadapi_response_asset_MyAssetRealmProxyInterface) newObject).realmGet$product();
        // A null source list leaves the new row's list as created. Otherwise the list is cleared
        // and refilled in source order, each item taken from cache or copied by the AssetProduct
        // proxy with the caller's update flag.
        if (productList != null) {
            RealmList<AssetProduct> productRealmList = realmObjectCopy.realmGet$product();
            productRealmList.clear();
            for (int i = 0; i < productList.size(); i++) {
                AssetProduct productItem = productList.get(i);
                AssetProduct cacheproduct = (AssetProduct) cache.get(productItem);
                if (cacheproduct != null) {
                    productRealmList.add(cacheproduct);
                } else {
                    productRealmList.add(com_ss_android_caijing_breadapi_response_asset_AssetProductRealmProxy.copyOrUpdate(realm, (com_ss_android_caijing_breadapi_response_asset_AssetProductRealmProxy.AssetProductColumnInfo) realm.getSchema().c(AssetProduct.class), productItem, update, cache, flags));
                }
            }
        }

        // A null source link is written explicitly as null through realmSet$asset.
        Asset assetObj = ((com_ss_android_caijing_breadapi_response_asset_MyAssetRealmProxyInterface) newObject).realmGet$asset();
        if (assetObj == null) {
            realmObjectCopy.realmSet$asset(null);
        } else {
            Asset cacheasset = (Asset) cache.get(assetObj);
            if (cacheasset != null) {
                realmObjectCopy.realmSet$asset(cacheasset);
            } else {
                realmObjectCopy.realmSet$asset(com_ss_android_caijing_breadapi_response_home_AssetRealmProxy.copyOrUpdate(realm, (com_ss_android_caijing_breadapi_response_home_AssetRealmProxy.AssetColumnInfo) realm.getSchema().c(Asset.class), assetObj, update, cache, flags));
            }
        }
        return realmObjectCopy;
    }

    /**
     * Writes one object straight to the table without building proxies and returns its row index.
     * An object that is already a proxy in a Realm with the same path is not written again; its
     * current row index is returned.
     */
    public static long insert(Realm realm, MyAsset object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().a() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().a().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().b().getIndex();
        }
        Table table = realm.getTable(MyAsset.class);
        long tableNativePtr = table.getNativePtr();
        MyAssetColumnInfo columnInfo = (MyAssetColumnInfo) realm.getSchema().c(MyAsset.class);
        long pkColumnIndex = columnInfo.idIndex;
        long rowIndex = Table.NO_MATCH;
        // id is an int, so its boxed value is never null and nativeFindFirstInt always runs. A
        // missing id creates the row. A found id is passed to Table.a(primaryKeyValue), and if
        // that returns, the found row index is used for the remaining writes.
        Object primaryKeyValue = ((com_ss_android_caijing_breadapi_response_asset_MyAssetRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_ss_android_caijing_breadapi_response_asset_MyAssetRealmProxyInterface) object).realmGet$id());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_ss_android_caijing_breadapi_response_asset_MyAssetRealmProxyInterface) object).realmGet$id());
        } else {
            Table.a(primaryKeyValue);
        }
        // The row is cached before the list and the link are written, so nested objects that lead
        // back here reuse this row index instead of being inserted again.
        cache.put(object, rowIndex);

        RealmList<AssetProduct> productList = ((com_ss_android_caijing_breadapi_response_asset_MyAssetRealmProxyInterface) object).realmGet$product();
        // Items are appended without first emptying the list. Each item is taken from cache or
        // inserted by the AssetProduct proxy.
        if (productList != null) {
            OsList productOsList = new OsList(table.e(rowIndex), columnInfo.productIndex);
            for (AssetProduct productItem : productList) {
                Long cacheItemIndexproduct = cache.get(productItem);
                if (cacheItemIndexproduct == null) {
                    cacheItemIndexproduct = com_ss_android_caijing_breadapi_response_asset_AssetProductRealmProxy.insert(realm, productItem, cache);
                }
                productOsList.b(cacheItemIndexproduct);
            }
        }

        Asset assetObj = ((com_ss_android_caijing_breadapi_response_asset_MyAssetRealmProxyInterface) object).realmGet$asset();
        if (assetObj != null) {
            Long cacheasset = cache.get(assetObj);
            if (cacheasset == null) {
                cacheasset = com_ss_android_caijing_breadapi_response_home_AssetRealmProxy.insert(realm, assetObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.assetIndex, rowIndex, cacheasset, false);
        }
        // asset_in_review is always written. The string columns and the asset link are written
        // only when non-null, so a null leaves the row's current value in place, whereas
        // insertOrUpdate writes nulls.
        Table.nativeSetLong(tableNativePtr, columnInfo.asset_in_reviewIndex, rowIndex, ((com_ss_android_caijing_breadapi_response_asset_MyAssetRealmProxyInterface) object).realmGet$asset_in_review(), false);
        String realmGet$asset_in_review_text = ((com_ss_android_caijing_breadapi_response_asset_MyAssetRealmProxyInterface) object).realmGet$asset_in_review_text();
        if (realmGet$asset_in_review_text != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.asset_in_review_textIndex, rowIndex, realmGet$asset_in_review_text, false);
        }
        String realmGet$products_url = ((com_ss_android_caijing_breadapi_response_asset_MyAssetRealmProxyInterface) object).realmGet$products_url();
        if (realmGet$products_url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.products_urlIndex, rowIndex, realmGet$products_url, false);
        }
        String realmGet$trans_detail_url = ((com_ss_android_caijing_breadapi_response_asset_MyAssetRealmProxyInterface) object).realmGet$trans_detail_url();
        if (realmGet$trans_detail_url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.trans_detail_urlIndex, rowIndex, realmGet$trans_detail_url, false);
        }
        String realmGet$in_review_url = ((com_ss_android_caijing_breadapi_response_asset_MyAssetRealmProxyInterface) object).realmGet$in_review_url();
        if (realmGet$in_review_url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.in_review_urlIndex, rowIndex, realmGet$in_review_url, false);
        }
        return rowIndex;
    }

    /**
     * Runs the steps of the single insert for each object from the iterator, sharing one table
     * pointer, column info and cache. Objects already in cache are skipped, so a duplicate in the
     * iterator is written once. Same-path proxies are only recorded with their existing row index.
     * The asset link here goes through table.b rather than Table.nativeSetLink.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(MyAsset.class);
        long tableNativePtr = table.getNativePtr();
        MyAssetColumnInfo columnInfo = (MyAssetColumnInfo) realm.getSchema().c(MyAsset.class);
        long pkColumnIndex = columnInfo.idIndex;
        MyAsset object = null;
        while (objects.hasNext()) {
            object = (MyAsset) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().a() != null
                        && ((RealmObjectProxy) object).realmGet$proxyState().a().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().b().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_ss_android_caijing_breadapi_response_asset_MyAssetRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_ss_android_caijing_breadapi_response_asset_MyAssetRealmProxyInterface) object).realmGet$id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_ss_android_caijing_breadapi_response_asset_MyAssetRealmProxyInterface) object).realmGet$id());
                } else {
                    Table.a(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                RealmList<AssetProduct> productList = ((com_ss_android_caijing_breadapi_response_asset_MyAssetRealmProxyInterface) object).realmGet$product();
                if (productList != null) {
                    OsList productOsList = new OsList(table.e(rowIndex), columnInfo.productIndex);
                    for (AssetProduct productItem : productList) {
                        Long cacheItemIndexproduct = cache.get(productItem);
                        if (cacheItemIndexproduct == null) {
                            cacheItemIndexproduct = com_ss_android_caijing_breadapi_response_asset_AssetProductRealmProxy.insert(realm, productItem, cache);
                        }
                        productOsList.b(cacheItemIndexproduct);
                    }
                }
                Asset assetObj = ((com_ss_android_caijing_breadapi_response_asset_MyAssetRealmProxyInterface) object).realmGet$asset();
                if (assetObj != null) {
                    Long cacheasset = cache.get(assetObj);
                    if (cacheasset == null) {
                        cacheasset = com_ss_android_caijing_breadapi_response_home_AssetRealmProxy.insert(realm, assetObj, cache);
                    }
                    table.b(columnInfo.assetIndex, rowIndex, cacheasset, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.asset_in_reviewIndex, rowIndex, ((com_ss_android_caijing_breadapi_response_asset_MyAssetRealmProxyInterface) object).realmGet$asset_in_review(), false);
                String realmGet$asset_in_review_text = ((com_ss_android_caijing_breadapi_response_asset_MyAssetRealmProxyInterface) object).realmGet$asset_in_review_text();
                if (realmGet$asset_in_review_text != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.asset_in_review_textIndex, rowIndex, realmGet$asset_in_review_text, false);
                }
                String realmGet$products_url = ((com_ss_android_caijing_breadapi_response_asset_MyAssetRealmProxyInterface) object).realmGet$products_url();
                if (realmGet$products_url != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.products_urlIndex, rowIndex, realmGet$products_url, false);
                }
                String realmGet$trans_detail_url = ((com_ss_android_caijing_breadapi_response_asset_MyAssetRealmProxyInterface) object).realmGet$trans_detail_url();
                if (realmGet$trans_detail_url != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.trans_detail_urlIndex, rowIndex, realmGet$trans_detail_url, false);
                }
                String realmGet$in_review_url = ((com_ss_android_caijing_breadapi_response_asset_MyAssetRealmProxyInterface) object).realmGet$in_review_url();
                if (realmGet$in_review_url != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.in_review_urlIndex, rowIndex, realmGet$in_review_url, false);
                }
            }
        }
    }

    /**
     * Works like insert, except that a row with the same id is reused without a Table.a call and
     * every column is rewritten. A null asset clears the link with nativeNullifyLink, and null
     * strings go through nativeSetNull. For example, an object with id 4 and a null products_url,
     * written over a stored id 4 that has a URL, leaves that URL null.
     */
    public static long insertOrUpdate(Realm realm, MyAsset object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().a() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().a().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().b().getIndex();
        }
        Table table = realm.getTable(MyAsset.class);
        long tableNativePtr = table.getNativePtr();
        MyAssetColumnInfo columnInfo = (MyAssetColumnInfo) realm.getSchema().c(MyAsset.class);
        long pkColumnIndex = columnInfo.idIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_ss_android_caijing_breadapi_response_asset_MyAssetRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_ss_android_caijing_breadapi_response_asset_MyAssetRealmProxyInterface) object).realmGet$id());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_ss_android_caijing_breadapi_response_asset_MyAssetRealmProxyInterface) object).realmGet$id());
        }
        cache.put(object, rowIndex);

        // Uses the same two paths as realmSet$product. With equal sizes, each position i is
        // replaced through productOsList.b(i, index). Otherwise productOsList.b() is called and
        // all indices are appended, and a null list stops after that call. Children go through the
        // AssetProduct insertOrUpdate rather than insert.
        OsList productOsList = new OsList(table.e(rowIndex), columnInfo.productIndex);
        RealmList<AssetProduct> productList = ((com_ss_android_caijing_breadapi_response_asset_MyAssetRealmProxyInterface) object).realmGet$product();
        if (productList != null && productList.size() == productOsList.c()) {
            int objects = productList.size();
            for (int i = 0; i < objects; i++) {
                AssetProduct productItem = productList.get(i);
                Long cacheItemIndexproduct = cache.get(productItem);
                if (cacheItemIndexproduct == null) {
                    cacheItemIndexproduct = com_ss_android_caijing_breadapi_response_asset_AssetProductRealmProxy.insertOrUpdate(realm, productItem, cache);
                }
                productOsList.b(i, cacheItemIndexproduct);
            }
        } else {
            productOsList.b();
            if (productList != null) {
                for (AssetProduct productItem : productList) {
                    Long cacheItemIndexproduct = cache.get(productItem);
                    if (cacheItemIndexproduct == null) {
                        cacheItemIndexproduct = com_ss_android_caijing_breadapi_response_asset_AssetProductRealmProxy.insertOrUpdate(realm, productItem, cache);
                    }
                    productOsList.b(cacheItemIndexproduct);
                }
            }
        }

        Asset assetObj = ((com_ss_android_caijing_breadapi_response_asset_MyAssetRealmProxyInterface) object).realmGet$asset();
        if (assetObj != null) {
            Long cacheasset = cache.get(assetObj);
            if (cacheasset == null) {
                cacheasset = com_ss_android_caijing_breadapi_response_home_AssetRealmProxy.insertOrUpdate(realm, assetObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.assetIndex, rowIndex, cacheasset, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.assetIndex, rowIndex);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.asset_in_reviewIndex, rowIndex, ((com_ss_android_caijing_breadapi_response_asset_MyAssetRealmProxyInterface) object).realmGet$asset_in_review(), false);
        String realmGet$asset_in_review_text = ((com_ss_android_caijing_breadapi_response_asset_MyAssetRealmProxyInterface) object).realmGet$asset_in_review_text();
        if (realmGet$asset_in_review_text != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.asset_in_review_textIndex, rowIndex, realmGet$asset_in_review_text, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.asset_in_review_textIndex, rowIndex, false);
        }
        String realmGet$products_url = ((com_ss_android_caijing_breadapi_response_asset_MyAssetRealmProxyInterface) object).realmGet$products_url();
        if (realmGet$products_url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.products_urlIndex, rowIndex, realmGet$products_url, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.products_urlIndex, rowIndex, false);
        }
        String realmGet$trans_detail_url = ((com_ss_android_caijing_breadapi_response_asset_MyAssetRealmProxyInterface) object).realmGet$trans_detail_url();
        if (realmGet$trans_detail_url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.trans_detail_urlIndex, rowIndex, realmGet$trans_detail_url, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.trans_detail_urlIndex, rowIndex, false);
        }
        String realmGet$in_review_url = ((com_ss_android_caijing_breadapi_response_asset_MyAssetRealmProxyInterface) object).realmGet$in_review_url();
        if (realmGet$in_review_url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.in_review_urlIndex, rowIndex, realmGet$in_review_url, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.in_review_urlIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Applies insertOrUpdate to each object from the iterator with one shared cache. Objects
     * already in cache and same-path proxies are handled as in the bulk insert.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(MyAsset.class);
        long tableNativePtr = table.getNativePtr();
        MyAssetColumnInfo columnInfo = (MyAssetColumnInfo) realm.getSchema().c(MyAsset.class);
        long pkColumnIndex = columnInfo.idIndex;
        MyAsset object = null;
        while (objects.hasNext()) {
            object = (MyAsset) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().a() != null
                        && ((RealmObjectProxy) object).realmGet$proxyState().a().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().b().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_ss_android_caijing_breadapi_response_asset_MyAssetRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_ss_android_caijing_breadapi_response_asset_MyAssetRealmProxyInterface) object).realmGet$id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_ss_android_caijing_breadapi_response_asset_MyAssetRealmProxyInterface) object).realmGet$id());
                }
                cache.put(object, rowIndex);

                OsList productOsList = new OsList(table.e(rowIndex), columnInfo.productIndex);
                RealmList<AssetProduct> productList = ((com_ss_android_caijing_breadapi_response_asset_MyAssetRealmProxyInterface) object).realmGet$product();
                if (productList != null && productList.size() == productOsList.c()) {
                    // Named objects1 because objects is already the iterator parameter.
                    int objects1 = productList.size();
                    for (int i = 0; i < objects1; i++) {
                        AssetProduct productItem = productList.get(i);
                        Long cacheItemIndexproduct = cache.get(productItem);
                        if (cacheItemIndexproduct == null) {
                            cacheItemIndexproduct = com_ss_android_caijing_breadapi_response_asset_AssetProductRealmProxy.insertOrUpdate(realm, productItem, cache);
                        }
                        productOsList.b(i, cacheItemIndexproduct);
                    }
                } else {
                    productOsList.b();
                    if (productList != null) {
                        for (AssetProduct productItem : productList) {
                            Long cacheItemIndexproduct = cache.get(productItem);
                            if (cacheItemIndexproduct == null) {
                                cacheItemIndexproduct = com_ss_android_caijing_breadapi_response_asset_AssetProductRealmProxy.insertOrUpdate(realm, productItem, cache);
                            }
                            productOsList.b(cacheItemIndexproduct);
                        }
                    }
                }

                Asset assetObj = ((com_ss_android_caijing_breadapi_response_asset_MyAssetRealmProxyInterface) object).realmGet$asset();
                if (assetObj != null) {
                    Long cacheasset = cache.get(assetObj);
                    if (cacheasset == null) {
                        cacheasset = com_ss_android_caijing_breadapi_response_home_AssetRealmProxy.insertOrUpdate(realm, assetObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.assetIndex, rowIndex, cacheasset, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.assetIndex, rowIndex);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.asset_in_reviewIndex, rowIndex, ((com_ss_android_caijing_breadapi_response_asset_MyAssetRealmProxyInterface) object).realmGet$asset_in_review(), false);
                String realmGet$asset_in_review_text = ((com_ss_android_caijing_breadapi_response_asset_MyAssetRealmProxyInterface) object).realmGet$asset_in_review_text();
                if (realmGet$asset_in_review_text != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.asset_in_review_textIndex, rowIndex, realmGet$asset_in_review_text, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.asset_in_review_textIndex, rowIndex, false);
                }
                String realmGet$products_url = ((com_ss_android_caijing_breadapi_response_asset_MyAssetRealmProxyInterface) object).realmGet$products_url();
                if (realmGet$products_url != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.products_urlIndex, rowIndex, realmGet$products_url, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.products_urlIndex, rowIndex, false);
                }
                String realmGet$trans_detail_url = ((com_ss_android_caijing_breadapi_response_asset_MyAssetRealmProxyInterface) object).realmGet$trans_detail_url();
                if (realmGet$trans_detail_url != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.trans_detail_urlIndex, rowIndex, realmGet$trans_detail_url, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.trans_detail_urlIndex, rowIndex, false);
                }
                String realmGet$in_review_url = ((com_ss_android_caijing_breadapi_response_asset_MyAssetRealmProxyInterface) object).realmGet$in_review_url();
                if (realmGet$in_review_url != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.in_review_urlIndex, rowIndex, realmGet$in_review_url, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.in_review_urlIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged MyAsset from the values of realmObject and follows links down to
     * maxDepth; it returns null past maxDepth or for a null input. The cache maps each source to
     * its copy. A source met again at the same or a deeper depth returns the existing copy. A
     * source met at a shallower depth reuses that copy but refills it, so the copy gets the larger
     * remaining depth.
     */
    public static MyAsset createDetachedCopy(MyAsset realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        MyAsset unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new MyAsset();
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // The comparison uses cachedObject.a, which this method overwrites with currentDepth
            // when it refills a copy; cachedObject.b is cast back to the MyAsset copy.
            if (currentDepth >= cachedObject.a) {
                return (MyAsset) cachedObject.b;
            } else {
                unmanagedObject = (MyAsset) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        com_ss_android_caijing_breadapi_response_asset_MyAssetRealmProxyInterface unmanagedObjectProxy = (com_ss_android_caijing_breadapi_response_asset_MyAssetRealmProxyInterface) unmanagedObject;
        com_ss_android_caijing_breadapi_response_asset_MyAssetRealmProxyInterface realmSource = (com_ss_android_caijing_breadapi_response_asset_MyAssetRealmProxyInterface) realmObject;
        // At maxDepth the list is set to null rather than copied; below it, each item is detached
        // one level deeper. For example, maxDepth 0 gives a copy whose product is null.
        if (currentDepth == maxDepth) {
            unmanagedObjectProxy.realmSet$product(null);
        } else {
            RealmList<AssetProduct> managedproductList = realmSource.realmGet$product();
            RealmList<AssetProduct> unmanagedproductList = new RealmList<AssetProduct>();
            unmanagedObjectProxy.realmSet$product(unmanagedproductList);
            int nextDepth = currentDepth + 1;
            int size = managedproductList.size();
            for (int i = 0; i < size; i++) {
                AssetProduct item = com_ss_android_caijing_breadapi_response_asset_AssetProductRealmProxy.createDetachedCopy(managedproductList.get(i), nextDepth, maxDepth, cache);
                unmanagedproductList.add(item);
            }
        }
        // Scalar and string columns are copied at every depth. Only the list is cut off in this
        // method, and the link is passed depth plus one.
        unmanagedObjectProxy.realmSet$id(realmSource.realmGet$id());
        unmanagedObjectProxy.realmSet$asset(com_ss_android_caijing_breadapi_response_home_AssetRealmProxy.createDetachedCopy(realmSource.realmGet$asset(), currentDepth + 1, maxDepth, cache));
        unmanagedObjectProxy.realmSet$asset_in_review(realmSource.realmGet$asset_in_review());
        unmanagedObjectProxy.realmSet$asset_in_review_text(realmSource.realmGet$asset_in_review_text());
        unmanagedObjectProxy.realmSet$products_url(realmSource.realmGet$products_url());
        unmanagedObjectProxy.realmSet$trans_detail_url(realmSource.realmGet$trans_detail_url());
        unmanagedObjectProxy.realmSet$in_review_url(realmSource.realmGet$in_review_url());
        return unmanagedObject;
    }

    /**
     * Rewrites every column of the existing row behind realmObject from newObject and returns
     * realmObject itself. Nested objects are taken from cache or copied with update forced to
     * true, whatever flag the caller had. A null source list is written as an empty RealmList, and
     * a null asset goes through the single-argument builder.a(assetIndex).
     */
    static MyAsset update(Realm realm, com_ss_android_caijing_breadapi_response_asset_MyAssetRealmProxy.MyAssetColumnInfo columnInfo, MyAsset realmObject, MyAsset newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_ss_android_caijing_breadapi_response_asset_MyAssetRealmProxyInterface realmObjectTarget = (com_ss_android_caijing_breadapi_response_asset_MyAssetRealmProxyInterface) realmObject;
        com_ss_android_caijing_breadapi_response_asset_MyAssetRealmProxyInterface realmObjectSource = (com_ss_android_caijing_breadapi_response_asset_MyAssetRealmProxyInterface) newObject;
        Table table = realm.getTable(MyAsset.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);
        RealmList<AssetProduct> productList = realmObjectSource.realmGet$product();
        if (productList != null) {
            RealmList<AssetProduct> productManagedCopy = new RealmList<AssetProduct>();
            for (int i = 0; i < productList.size(); i++) {
                AssetProduct productItem = productList.get(i);
                AssetProduct cacheproduct = (AssetProduct) cache.get(productItem);
                if (cacheproduct != null) {
                    productManagedCopy.add(cacheproduct);
                } else {
                    productManagedCopy.add(com_ss_android_caijing_breadapi_response_asset_AssetProductRealmProxy.copyOrUpdate(realm, (com_ss_android_caijing_breadapi_response_asset_AssetProductRealmProxy.AssetProductColumnInfo) realm.getSchema().c(AssetProduct.class), productItem, true, cache, flags));
                }
            }
            builder.a(columnInfo.productIndex, productManagedCopy);
        } else {
            builder.a(columnInfo.productIndex, new RealmList<AssetProduct>());
        }
        builder.a(columnInfo.idIndex, realmObjectSource.realmGet$id());
        Asset assetObj = realmObjectSource.realmGet$asset();
        if (assetObj == null) {
            builder.a(columnInfo.assetIndex);
        } else {
            Asset cacheasset = (Asset) cache.get(assetObj);
            if (cacheasset != null) {
                builder.a(columnInfo.assetIndex, cacheasset);
            } else {
                builder.a(columnInfo.assetIndex, com_ss_android_caijing_breadapi_response_home_AssetRealmProxy.copyOrUpdate(realm, (com_ss_android_caijing_breadapi_response_home_AssetRealmProxy.AssetColumnInfo) realm.getSchema().c(Asset.class), assetObj, true, cache, flags));
            }
        }
        builder.a(columnInfo.asset_in_reviewIndex, realmObjectSource.realmGet$asset_in_review());
        builder.a(columnInfo.asset_in_review_textIndex, realmObjectSource.realmGet$asset_in_review_text());
        builder.a(columnInfo.products_urlIndex, realmObjectSource.realmGet$products_url());
        builder.a(columnInfo.trans_detail_urlIndex, realmObjectSource.realmGet$trans_detail_url());
        builder.a(columnInfo.in_review_urlIndex, realmObjectSource.realmGet$in_review_url());
        builder.a();
        return realmObject;
    }

    /**
     * Returns "Invalid object" when RealmObject.isValid is false. Otherwise it prints each field
     * in braces, with the list showing only its size and the link only whether it is set, for
     * example MyAsset =
     * proxy[{product:RealmList<AssetProduct>[2]},{id:5},{asset:Asset},{asset_in_review:0},{asset_in_review_text:null},...].
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("MyAsset = proxy[");
        stringBuilder.append("{product:");
        stringBuilder.append("RealmList<AssetProduct>[").append(realmGet$product().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{asset:");
        stringBuilder.append(realmGet$asset() != null ? "Asset" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{asset_in_review:");
        stringBuilder.append(realmGet$asset_in_review());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{asset_in_review_text:");
        stringBuilder.append(realmGet$asset_in_review_text() != null ? realmGet$asset_in_review_text() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{products_url:");
        stringBuilder.append(realmGet$products_url() != null ? realmGet$products_url() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{trans_detail_url:");
        stringBuilder.append(realmGet$trans_detail_url() != null ? realmGet$trans_detail_url() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{in_review_url:");
        stringBuilder.append(realmGet$in_review_url() != null ? realmGet$in_review_url() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns null until realm$injectObjectContext has run. The static methods read it to tell
     * whether an object already belongs to a Realm and which row it holds.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the stored row, not the field values: the Realm path, the table name from h() and the
     * row index, combined with the 17/31 scheme. The long row index is folded to an int by XOR of
     * its two halves, so row 5 contributes 5 and row 2^32 contributes 1. proxyState must be set.
     */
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

    /**
     * Two objects are equal only when they share the class, the Realm path, the table name and the
     * row index, the same three values hashCode uses, so equal objects hash alike. A plain MyAsset
     * never equals a proxy, because getClass differs.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_ss_android_caijing_breadapi_response_asset_MyAssetRealmProxy aMyAsset = (com_ss_android_caijing_breadapi_response_asset_MyAssetRealmProxy)o;

        String path = proxyState.a().getPath();
        String otherPath = aMyAsset.proxyState.a().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.b().getTable().h();
        String otherTableName = aMyAsset.proxyState.b().getTable().h();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.b().getIndex() != aMyAsset.proxyState.b().getIndex()) return false;

        return true;
    }

    /**
     * Matches the "MyAsset" name used for the schema builder and the column lookup.
     */
    public static String getSimpleClassName() {
        return "MyAsset";
    }

}
