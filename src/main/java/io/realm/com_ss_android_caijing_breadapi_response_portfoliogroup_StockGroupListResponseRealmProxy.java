/*
 * Maps a StockGroupListResponse onto a database row: the proxy subclass's accessors read and write
 * an integer primary key pg_id, a nullable string sid, and a list of links to StockGroupInfo rows,
 * instead of plain fields. Static helpers build objects from a JSONObject or a JsonReader stream.
 * copyOrUpdate copies an unmanaged graph into a Realm, choosing between copy and update by looking
 * up the primary key. insert and insertOrUpdate write straight through native table calls, and
 * createDetachedCopy makes unmanaged copies down to a depth limit. Each helper passes a
 * caller-supplied identity cache through its recursion, so a StockGroupInfo item reached twice is
 * written once, and nested items go to the StockGroupInfo proxy's matching method. A proxy
 * instance reads its realm, row and ColumnInfo2 column indices from BaseRealm.objectContext in
 * realm$injectObjectContext, so callers fill that context just before construction.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.ss.android.caijing.breadapi.bean.StockGroupInfo;
import com.ss.android.caijing.breadapi.response.portfoliogroup.StockGroupListResponse;

import io.realm.exceptions.RealmException;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Row;
import io.realm.internal.RealmObjectProxy;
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

public class com_ss_android_caijing_breadapi_response_portfoliogroup_StockGroupListResponseRealmProxy extends StockGroupListResponse
    implements RealmObjectProxy, com_ss_android_caijing_breadapi_response_portfoliogroup_StockGroupListResponseRealmProxyInterface {

    /**
     * Built once when the class initializes and handed back unchanged by
     * getExpectedObjectSchemaInfo, so every caller shares the same schema description.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column indices for this object's row; null until realm$injectObjectContext runs, so every
     * accessor depends on that injection having happened.
     */
    private com_ss_android_caijing_breadapi_response_portfoliogroup_StockGroupListResponseRealmProxy.ColumnInfo2 columnInfo;
    private ProxyState<StockGroupListResponse> proxyState;
    /**
     * Wrapper over the native list, created on the first realmGet$list call and returned by every
     * later call. realmSet$list writes into the native list instead of replacing this field, so
     * the cached wrapper keeps showing the row's current contents.
     */
    private RealmList<StockGroupInfo> listRealmList;

    com_ss_android_caijing_breadapi_response_portfoliogroup_StockGroupListResponseRealmProxy() {
        proxyState.g();
    }

    /**
     * Copies the realm, row, column info and the other context values from the shared object
     * context into a new ProxyState. An existing proxyState makes the method return at once, so
     * repeated calls keep the first context.
     */
    @Override
    public void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The context's column info is cast to ColumnInfo2, so the context must have been filled
        // for StockGroupListResponse, as createOrUpdateUsingJsonObject, newProxyInstance and
        // copyOrUpdate do just before constructing this class.
        columnInfo = (com_ss_android_caijing_breadapi_response_portfoliogroup_StockGroupListResponseRealmProxy.ColumnInfo2) context.c();
        proxyState = new ProxyState<StockGroupListResponse>(this);
        proxyState.a(context.a());
        proxyState.a(context.b());
        proxyState.a(context.d());
        proxyState.a(context.e());
    }

    /**
     * Checks that the owning realm is still valid, then reads the integer stored at pgIdIndex in
     * this object's row.
     */
    @Override
    @SuppressWarnings("cast")
    public long realmGet$pg_id() {
        proxyState.a().checkIfValid();
        return (long) proxyState.b().getLong(columnInfo.pgIdIndex);
    }

    /**
     * The primary key cannot be reassigned on a stored object. In the proxyState.f() branch the
     * call is ignored. Otherwise, after the validity check, it always throws, even when the new
     * value equals the current one.
     */
    @Override
    public void realmSet$pg_id(long value) {
        if (proxyState.f()) {
            // Primary Key
            return;
        }
        proxyState.a().checkIfValid();
        throw new RealmException("Primary key field 'pg_id' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$sid() {
        proxyState.a().checkIfValid();
        return (java.lang.String) proxyState.b().getString(columnInfo.sidIndex);
    }

    /**
     * Writes sid by one of two paths, and both turn a null value into a null cell. When
     * proxyState.f() is true the write only happens if proxyState.c() is also true, and it goes
     * through the row's Table.
     */
    @Override
    public void realmSet$sid(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.b();
            if (value == null) {
                // Table-level write keyed by the column and this row's index, with true passed as
                // the final argument to both overloads.
                row.getTable().a(columnInfo.sidIndex, row.getIndex(), true);
            } else {
                row.getTable().a(columnInfo.sidIndex, row.getIndex(), value, true);
            }
            return;
        }

        // Plain path: validity is checked first, then the row cell is either nulled or set to the
        // string.
        proxyState.a().checkIfValid();
        if (value == null) {
            proxyState.b().setNull(columnInfo.sidIndex);
        } else {
            proxyState.b().setString(columnInfo.sidIndex, (String) value);
        }
    }

    /**
     * The first call wraps the row's native list at listIndex in a RealmList tied to this object's
     * realm. Later calls skip the validity-free branch only after the check above has passed.
     */
    @Override
    public RealmList<StockGroupInfo> realmGet$list() {
        proxyState.a().checkIfValid();
        // use the cached value if available
        if (listRealmList != null) {
            return listRealmList;
        } else {
            OsList osList = proxyState.b().getModelList(columnInfo.listIndex);
            listRealmList = new RealmList<StockGroupInfo>(StockGroupInfo.class, osList, proxyState.a());
            return listRealmList;
        }
    }

    /**
     * Replaces the linked StockGroupInfo list. When proxyState.f() is true, the assignment is
     * dropped if proxyState.c() is false or if "list" is among the names returned by
     * proxyState.d().
     */
    @Override
    public void realmSet$list(RealmList<StockGroupInfo> value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }

            if (proxyState.d().contains("list")) {
                return;
            }

            // When value.b() is false, a fresh list is built: null and managed items are kept as
            // they are, and unmanaged ones go through copyToRealm. For example, [managed A,
            // unmanaged B] becomes [A, stored copy of B].
            if (value != null && !value.b()) {
                Realm realm = (Realm) proxyState.a();
                RealmList<StockGroupInfo> original = value;
                value = new RealmList<StockGroupInfo>();

                for (StockGroupInfo item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Both branches below store the row index of each element's own row, so every element must
        // be a RealmObjectProxy by this point.
        proxyState.a().checkIfValid();
        OsList osList = proxyState.b().getModelList(columnInfo.listIndex);
        // Worked case: a 3-element value over a 3-element target overwrites positions 0 to 2 in
        // place. A 2-element value over the same target takes the else branch, which resets the
        // target and appends two entries.
        if (value != null && value.size() == osList.c()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can
            // be wrong if the input and target list are the same.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                StockGroupInfo linkedObject = value.get(i);
                proxyState.a(linkedObject);
                // The cast means a plain unmanaged StockGroupInfo here fails with
                // ClassCastException. What is stored at position i is the index of the linked
                // object's row.
                osList.b(i, ((RealmObjectProxy)linkedObject).realmGet$proxyState().b().getIndex());
            }
        } else {
            // After the reset, a null value appends nothing, so assigning null leaves the row's
            // list empty rather than null.
            osList.b();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                StockGroupInfo linkedObject = value.get(i);
                proxyState.a(linkedObject);
                osList.b(((RealmObjectProxy)linkedObject).realmGet$proxyState().b().getIndex());
            }
        }
    }

    /**
     * Declares the three properties the table must hold: integer pg_id with the key flags set,
     * optional string sid, and a list linking to the StockGroupInfo class. The 3 passed to the
     * builder matches these three calls.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("StockGroupListResponse", 3, 0);
        builder.a("pg_id", RealmFieldType.INTEGER, true, true, true);
        builder.a("sid", RealmFieldType.STRING, false, false, false);
        builder.a("list", RealmFieldType.LIST, "StockGroupInfo");
        return builder.a();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves this class's column indices against the given schema; see ColumnInfo2.
     */
    public static com_ss_android_caijing_breadapi_response_portfoliogroup_StockGroupListResponseRealmProxy.ColumnInfo2 createColumnInfo(OsSchemaInfo schemaInfo) {
        return new com_ss_android_caijing_breadapi_response_portfoliogroup_StockGroupListResponseRealmProxy.ColumnInfo2(schemaInfo);
    }

    /**
     * With update true, an existing row matching the JSON's pg_id is reused and only the keys
     * present in the JSON are written. Otherwise, or when no row matches, a new object is created
     * with pg_id as its key. Nested list items are built recursively with the same update flag.
     */
    public static StockGroupListResponse createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Capacity 1 because list is the only field that can be left out of creation.
        final List<String> excludeFields = new ArrayList<String>(1);
        com_ss_android_caijing_breadapi_response_portfoliogroup_StockGroupListResponseRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(StockGroupListResponse.class);
            long pkColumnIndex = ((com_ss_android_caijing_breadapi_response_portfoliogroup_StockGroupListResponseRealmProxy.ColumnInfo2) realm.getSchema().c(StockGroupListResponse.class)).pgIdIndex;
            long rowIndex = -1L;
            // JSONObject.isNull is true both for a JSON null and for a missing key, so either one
            // skips the lookup, leaves rowIndex at -1 and falls through to creation.
            if (!json.isNull("pg_id")) {
                rowIndex = table.a(pkColumnIndex, json.getLong("pg_id"));
            }
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The shared context is filled so the proxy constructed next binds to the
                    // found row, and objectContext.f() runs in finally even if construction
                    // throws.
                    objectContext.a(realm, table.e(rowIndex), realm.getSchema().c(StockGroupListResponse.class), false, Collections.<String> emptyList());
                    obj = new com_ss_android_caijing_breadapi_response_portfoliogroup_StockGroupListResponseRealmProxy();
                } finally {
                    objectContext.f();
                }
            }
        }

        if (obj == null) {
            // list is filled in below from the JSON array, so it is excluded when the object is
            // created.
            if (json.has("list")) {
                excludeFields.add("list");
            }
            // A key present with a JSON null creates the object with a null primary key. A missing
            // key throws, so creation always needs "pg_id" in the JSON.
            if (json.has("pg_id")) {
                if (json.isNull("pg_id")) {
                    obj = (com_ss_android_caijing_breadapi_response_portfoliogroup_StockGroupListResponseRealmProxy) realm.createObjectInternal(StockGroupListResponse.class, null, true, excludeFields);
                } else {
                    obj = (com_ss_android_caijing_breadapi_response_portfoliogroup_StockGroupListResponseRealmProxy) realm.createObjectInternal(StockGroupListResponse.class, json.getLong("pg_id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'pg_id'.");
            }
        }

        final com_ss_android_caijing_breadapi_response_portfoliogroup_StockGroupListResponseRealmProxyInterface objProxy = (com_ss_android_caijing_breadapi_response_portfoliogroup_StockGroupListResponseRealmProxyInterface) obj;
        // Absent keys leave fields untouched, which matters on the update path. For example,
        // {"pg_id":5,"sid":"a"} against an existing row 5 changes sid and keeps its list.
        if (json.has("sid")) {
            if (json.isNull("sid")) {
                objProxy.realmSet$sid(null);
            } else {
                objProxy.realmSet$sid((String) json.getString("sid"));
            }
        }
        if (json.has("list")) {
            if (json.isNull("list")) {
                objProxy.realmSet$list(null);
            } else {
                // The existing list is emptied and rebuilt from the array in order. Each element
                // is created or updated through the StockGroupInfo proxy, so [{…},{…}] yields
                // exactly two links.
                objProxy.realmGet$list().clear();
                JSONArray array = json.getJSONArray("list");
                for (int i = 0; i < array.length(); i++) {
                    StockGroupInfo item = com_ss_android_caijing_breadapi_bean_StockGroupInfoRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$list().add(item);
                }
            }
        }
        return obj;
    }

    /**
     * Streams one JSON object into an unmanaged StockGroupListResponse, then stores the whole
     * graph with copyToRealm. Unlike the JSONObject path, this always goes through a copy and
     * takes no update flag.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @SuppressWarnings("cast")
    public static StockGroupListResponse createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Plain model instance, so the setters below are the model's own and nothing touches the
        // database until copyToRealm.
        StockGroupListResponse obj = new StockGroupListResponse();
        final com_ss_android_caijing_breadapi_response_portfoliogroup_StockGroupListResponseRealmProxyInterface objProxy = (com_ss_android_caijing_breadapi_response_portfoliogroup_StockGroupListResponseRealmProxyInterface) obj;
        boolean hasPrimaryKey = false;

        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("pg_id")) {
                // A null pg_id is rejected; the value is consumed first and then the exception is
                // thrown.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'pg_id' to null.");
                } else {
                    objProxy.realmSet$pg_id((long) reader.nextLong());
                }
                hasPrimaryKey = true;
            } else if (name.equals("sid")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$sid((String) null);
                } else {
                    objProxy.realmSet$sid((String) reader.nextString());
                }
            } else if (name.equals("list")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$list(null);
                } else {
                    // Starts from an empty list, and each array element is parsed by the
                    // StockGroupInfo proxy from the same reader, in order.
                    objProxy.realmSet$list(new RealmList<StockGroupInfo>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        StockGroupInfo item = com_ss_android_caijing_breadapi_bean_StockGroupInfoRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$list().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Unrecognised keys are skipped, so extra fields in the stream are ignored.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after the whole object has been read, so pg_id may appear anywhere among
        // the keys.
        if (!hasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'pg_id'.");
        }
        return realm.copyToRealm(obj);
    }

    /**
     * Fills the shared object context with the row and this class's column info before
     * constructing the proxy, then calls objectContext.f() once construction is done.
     */
    private static com_ss_android_caijing_breadapi_response_portfoliogroup_StockGroupListResponseRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.a(realm, row, realm.getSchema().c(StockGroupListResponse.class), false, Collections.<String> emptyList());
        com_ss_android_caijing_breadapi_response_portfoliogroup_StockGroupListResponseRealmProxy proxyObject = new com_ss_android_caijing_breadapi_response_portfoliogroup_StockGroupListResponseRealmProxy();
        objectContext.f();
        return proxyObject;
    }

    /**
     * Returns the object itself when it is already a proxy of a realm at the same path. It throws
     * when that proxy belongs to a realm on another thread. Otherwise it updates the row with the
     * same pg_id when update is true and such a row exists, and copies in every other case.
     */
    public static StockGroupListResponse copyOrUpdate(Realm realm, com_ss_android_caijing_breadapi_response_portfoliogroup_StockGroupListResponseRealmProxy.ColumnInfo2 columnInfo, StockGroupListResponse object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().a() != null) {
                BaseRealm realm$realm = realmObjectProxy.realmGet$proxyState().a();
                if (realm$realm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same thread but a different path means another realm file, so the object is
                // copied rather than returned.
                if (realm$realm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // An object already copied during this call tree returns its earlier result, which also
        // stops cycles.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (StockGroupListResponse) cachedRealmObject;
        }

        StockGroupListResponse realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(StockGroupListResponse.class);
            long pkColumnIndex = columnInfo.pgIdIndex;
            // Finds the row whose pg_id equals the source's key. -1 means none exists, so the call
            // degrades to copy even though update was requested.
            long rowIndex = table.a(pkColumnIndex, ((com_ss_android_caijing_breadapi_response_portfoliogroup_StockGroupListResponseRealmProxyInterface) object).realmGet$pg_id());
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    objectContext.a(realm, table.e(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new com_ss_android_caijing_breadapi_response_portfoliogroup_StockGroupListResponseRealmProxy();
                    // Cached before update runs, so any nested reference back to this object
                    // resolves to the same proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.f();
                }
            }
        }

        // For example, with update true and an existing row for pg_id 7, update overwrites that
        // row; with no such row, copy creates it.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Builds a new row from the source's scalar fields, wraps it in a proxy, caches it, and only
     * then links the list items.
     */
    public static StockGroupListResponse copy(Realm realm, com_ss_android_caijing_breadapi_response_portfoliogroup_StockGroupListResponseRealmProxy.ColumnInfo2 columnInfo, StockGroupListResponse newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (StockGroupListResponse) cachedRealmObject;
        }

        com_ss_android_caijing_breadapi_response_portfoliogroup_StockGroupListResponseRealmProxyInterface realmObjectSource = (com_ss_android_caijing_breadapi_response_portfoliogroup_StockGroupListResponseRealmProxyInterface) newObject;

        Table table = realm.getTable(StockGroupListResponse.class);
        // maxColumnIndex sizes the builder for every column in the table.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);

        // Add all non-"object reference" fields
        builder.a(columnInfo.pgIdIndex, realmObjectSource.realmGet$pg_id());
        builder.a(columnInfo.sidIndex, realmObjectSource.realmGet$sid());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        com_ss_android_caijing_breadapi_response_portfoliogroup_StockGroupListResponseRealmProxy realmObjectCopy = newProxyInstance(realm, builder.b());
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<StockGroupInfo> listList = realmObjectSource.realmGet$list();
        // A null source list leaves the new row's list as created.
        if (listList != null) {
            RealmList<StockGroupInfo> listRealmList = realmObjectCopy.realmGet$list();
            // Clears any existing entries so the new list holds exactly the source's items in
            // order.
            listRealmList.clear();
            for (int i = 0; i < listList.size(); i++) {
                StockGroupInfo listItem = listList.get(i);
                // Items already copied in this call tree are linked directly. The rest go through
                // the StockGroupInfo proxy's copyOrUpdate with the caller's update flag.
                StockGroupInfo cachestockGroupInfo = (StockGroupInfo) cache.get(listItem);
                if (cachestockGroupInfo != null) {
                    listRealmList.add(cachestockGroupInfo);
                } else {
                    listRealmList.add(com_ss_android_caijing_breadapi_bean_StockGroupInfoRealmProxy.copyOrUpdate(realm, (com_ss_android_caijing_breadapi_bean_StockGroupInfoRealmProxy.StockGroupInfoColumnInfo) realm.getSchema().c(StockGroupInfo.class), listItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes the object and its list items with native calls and no proxies, returning the row
     * index. A proxy already stored in this realm returns its own row index and writes nothing.
     */
    public static long insert(Realm realm, StockGroupListResponse object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().a() != null && ((RealmObjectProxy) object).realmGet$proxyState().a().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().b().getIndex();
        }
        Table table = realm.getTable(StockGroupListResponse.class);
        long tableNativePtr = table.getNativePtr();
        com_ss_android_caijing_breadapi_response_portfoliogroup_StockGroupListResponseRealmProxy.ColumnInfo2 columnInfo = (com_ss_android_caijing_breadapi_response_portfoliogroup_StockGroupListResponseRealmProxy.ColumnInfo2) realm.getSchema().c(StockGroupListResponse.class);
        long pkColumnIndex = columnInfo.pgIdIndex;
        long rowIndex = -1L;
        Long primaryKeyValue = ((com_ss_android_caijing_breadapi_response_portfoliogroup_StockGroupListResponseRealmProxyInterface) object).realmGet$pg_id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_ss_android_caijing_breadapi_response_portfoliogroup_StockGroupListResponseRealmProxyInterface) object).realmGet$pg_id());
        }
        // No row with this key creates one. When a row exists, the key is passed to Table.a
        // instead, and no new row is created here.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_ss_android_caijing_breadapi_response_portfoliogroup_StockGroupListResponseRealmProxyInterface) object).realmGet$pg_id());
        } else {
            Table.a(primaryKeyValue);
        }
        // Recorded before the list is written, so a nested item that leads back here reuses this
        // row index.
        cache.put(object, rowIndex);
        String realmGet$sid = ((com_ss_android_caijing_breadapi_response_portfoliogroup_StockGroupListResponseRealmProxyInterface) object).realmGet$sid();
        // Only a non-null sid is written, so insert never writes null into that column.
        if (realmGet$sid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sidIndex, rowIndex, realmGet$sid, false);
        }

        RealmList<StockGroupInfo> listList = ((com_ss_android_caijing_breadapi_response_portfoliogroup_StockGroupListResponseRealmProxyInterface) object).realmGet$list();
        if (listList != null) {
            // Each item's row index comes from the cache or from a recursive StockGroupInfo
            // insert, and is appended to the row's list in iteration order.
            OsList listOsList = new OsList(table.e(rowIndex), columnInfo.listIndex);
            for (StockGroupInfo listItem : listList) {
                Long cacheItemIndex = cache.get(listItem);
                if (cacheItemIndex == null) {
                    cacheItemIndex = com_ss_android_caijing_breadapi_bean_StockGroupInfoRealmProxy.insert(realm, listItem, cache);
                }
                listOsList.b((long) cacheItemIndex);
            }
        }

        return rowIndex;
    }

    /**
     * Same per-object steps as the single-object insert, for every object from the iterator.
     * Objects already in the cache are skipped, so a repeated object is written once.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(StockGroupListResponse.class);
        long tableNativePtr = table.getNativePtr();
        com_ss_android_caijing_breadapi_response_portfoliogroup_StockGroupListResponseRealmProxy.ColumnInfo2 columnInfo = (com_ss_android_caijing_breadapi_response_portfoliogroup_StockGroupListResponseRealmProxy.ColumnInfo2) realm.getSchema().c(StockGroupListResponse.class);
        long pkColumnIndex = columnInfo.pgIdIndex;
        StockGroupListResponse object = null;
        while (objects.hasNext()) {
            object = (StockGroupListResponse) objects.next();
            if(!cache.containsKey(object)) {
                // Objects already stored in this realm are recorded by their existing row index,
                // and nothing further is written for them.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().a() != null && ((RealmObjectProxy) object).realmGet$proxyState().a().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().b().getIndex());
                    continue;
                }
                long rowIndex = -1L;
                Long primaryKeyValue = ((com_ss_android_caijing_breadapi_response_portfoliogroup_StockGroupListResponseRealmProxyInterface) object).realmGet$pg_id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_ss_android_caijing_breadapi_response_portfoliogroup_StockGroupListResponseRealmProxyInterface) object).realmGet$pg_id());
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_ss_android_caijing_breadapi_response_portfoliogroup_StockGroupListResponseRealmProxyInterface) object).realmGet$pg_id());
                } else {
                    Table.a(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$sid = ((com_ss_android_caijing_breadapi_response_portfoliogroup_StockGroupListResponseRealmProxyInterface) object).realmGet$sid();
                if (realmGet$sid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sidIndex, rowIndex, realmGet$sid, false);
                }

                RealmList<StockGroupInfo> listList = ((com_ss_android_caijing_breadapi_response_portfoliogroup_StockGroupListResponseRealmProxyInterface) object).realmGet$list();
                if (listList != null) {
                    OsList listOsList = new OsList(table.e(rowIndex), columnInfo.listIndex);
                    for (StockGroupInfo listItem : listList) {
                        Long cacheItemIndex = cache.get(listItem);
                        if (cacheItemIndex == null) {
                            cacheItemIndex = com_ss_android_caijing_breadapi_bean_StockGroupInfoRealmProxy.insert(realm, listItem, cache);
                        }
                        listOsList.b((long) cacheItemIndex);
                    }
                }

            }
        }
    }

    /**
     * Upserts one object natively. A row with the same pg_id is reused as it is, and every column
     * is then overwritten, including writing null for sid and replacing the list.
     */
    public static long insertOrUpdate(Realm realm, StockGroupListResponse object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().a() != null && ((RealmObjectProxy) object).realmGet$proxyState().a().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().b().getIndex();
        }
        Table table = realm.getTable(StockGroupListResponse.class);
        long tableNativePtr = table.getNativePtr();
        com_ss_android_caijing_breadapi_response_portfoliogroup_StockGroupListResponseRealmProxy.ColumnInfo2 columnInfo = (com_ss_android_caijing_breadapi_response_portfoliogroup_StockGroupListResponseRealmProxy.ColumnInfo2) realm.getSchema().c(StockGroupListResponse.class);
        long pkColumnIndex = columnInfo.pgIdIndex;
        long rowIndex = -1L;
        Long primaryKeyValue = ((com_ss_android_caijing_breadapi_response_portfoliogroup_StockGroupListResponseRealmProxyInterface) object).realmGet$pg_id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_ss_android_caijing_breadapi_response_portfoliogroup_StockGroupListResponseRealmProxyInterface) object).realmGet$pg_id());
        }
        // Unlike insert, an existing row is taken without further calls.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_ss_android_caijing_breadapi_response_portfoliogroup_StockGroupListResponseRealmProxyInterface) object).realmGet$pg_id());
        }
        cache.put(object, rowIndex);
        String realmGet$sid = ((com_ss_android_caijing_breadapi_response_portfoliogroup_StockGroupListResponseRealmProxyInterface) object).realmGet$sid();
        if (realmGet$sid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sidIndex, rowIndex, realmGet$sid, false);
        } else {
            // Null is written explicitly, so a stored sid is cleared when the source has none.
            Table.nativeSetNull(tableNativePtr, columnInfo.sidIndex, rowIndex, false);
        }

        OsList listOsList = new OsList(table.e(rowIndex), columnInfo.listIndex);
        RealmList<StockGroupInfo> listList = ((com_ss_android_caijing_breadapi_response_portfoliogroup_StockGroupListResponseRealmProxyInterface) object).realmGet$list();
        // Same list rule as realmSet$list. Equal sizes overwrite each position; otherwise the list
        // is reset and refilled. For example, 2 source items over 4 stored entries leave exactly
        // 2. Items are resolved through StockGroupInfo's insertOrUpdate.
        if (listList != null && listList.size() == listOsList.c()) {
            int objects = listList.size();
            for (int i = 0; i < objects; i++) {
                StockGroupInfo listItem = listList.get(i);
                Long cacheItemIndex = cache.get(listItem);
                if (cacheItemIndex == null) {
                    cacheItemIndex = com_ss_android_caijing_breadapi_bean_StockGroupInfoRealmProxy.insertOrUpdate(realm, listItem, cache);
                }
                listOsList.b(i, cacheItemIndex);
            }
        } else {
            // With a null source list nothing is appended after the reset, leaving the stored list
            // empty.
            listOsList.b();
            if (listList != null) {
                for (StockGroupInfo listItem : listList) {
                    Long cacheItemIndex = cache.get(listItem);
                    if (cacheItemIndex == null) {
                        cacheItemIndex = com_ss_android_caijing_breadapi_bean_StockGroupInfoRealmProxy.insertOrUpdate(realm, listItem, cache);
                    }
                    listOsList.b((long) cacheItemIndex);
                }
            }
        }

        return rowIndex;
    }

    /**
     * Applies the single-object insertOrUpdate steps to every object from the iterator. It skips
     * objects already in the cache and records same-realm proxies by their row index.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(StockGroupListResponse.class);
        long tableNativePtr = table.getNativePtr();
        com_ss_android_caijing_breadapi_response_portfoliogroup_StockGroupListResponseRealmProxy.ColumnInfo2 columnInfo = (com_ss_android_caijing_breadapi_response_portfoliogroup_StockGroupListResponseRealmProxy.ColumnInfo2) realm.getSchema().c(StockGroupListResponse.class);
        long pkColumnIndex = columnInfo.pgIdIndex;
        StockGroupListResponse object = null;
        while (objects.hasNext()) {
            object = (StockGroupListResponse) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().a() != null && ((RealmObjectProxy) object).realmGet$proxyState().a().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().b().getIndex());
                    continue;
                }
                long rowIndex = -1L;
                Long primaryKeyValue = ((com_ss_android_caijing_breadapi_response_portfoliogroup_StockGroupListResponseRealmProxyInterface) object).realmGet$pg_id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_ss_android_caijing_breadapi_response_portfoliogroup_StockGroupListResponseRealmProxyInterface) object).realmGet$pg_id());
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_ss_android_caijing_breadapi_response_portfoliogroup_StockGroupListResponseRealmProxyInterface) object).realmGet$pg_id());
                }
                cache.put(object, rowIndex);
                String realmGet$sid = ((com_ss_android_caijing_breadapi_response_portfoliogroup_StockGroupListResponseRealmProxyInterface) object).realmGet$sid();
                if (realmGet$sid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sidIndex, rowIndex, realmGet$sid, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.sidIndex, rowIndex, false);
                }

                OsList listOsList = new OsList(table.e(rowIndex), columnInfo.listIndex);
                RealmList<StockGroupInfo> listList = ((com_ss_android_caijing_breadapi_response_portfoliogroup_StockGroupListResponseRealmProxyInterface) object).realmGet$list();
                // objects2 holds the size here because the name objects is taken by the iterator
                // parameter.
                if (listList != null && listList.size() == listOsList.c()) {
                    int objects2 = listList.size();
                    for (int i = 0; i < objects2; i++) {
                        StockGroupInfo listItem = listList.get(i);
                        Long cacheItemIndex = cache.get(listItem);
                        if (cacheItemIndex == null) {
                            cacheItemIndex = com_ss_android_caijing_breadapi_bean_StockGroupInfoRealmProxy.insertOrUpdate(realm, listItem, cache);
                        }
                        listOsList.b(i, cacheItemIndex);
                    }
                } else {
                    listOsList.b();
                    if (listList != null) {
                        for (StockGroupInfo listItem : listList) {
                            Long cacheItemIndex = cache.get(listItem);
                            if (cacheItemIndex == null) {
                                cacheItemIndex = com_ss_android_caijing_breadapi_bean_StockGroupInfoRealmProxy.insertOrUpdate(realm, listItem, cache);
                            }
                            listOsList.b((long) cacheItemIndex);
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns an unmanaged copy, or null past maxDepth or for a null input. The cache maps each
     * source to its copy and the shallowest depth it was reached at, so shared and cyclic
     * references map to one copy.
     */
    public static StockGroupListResponse createDetachedCopy(StockGroupListResponse realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        StockGroupListResponse unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new StockGroupListResponse();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // For example, an object first copied at depth 2 and met again at depth 1 is
                // refilled, because less of its list was copied before. Met again at depth 3, it
                // is returned as is.
                return (StockGroupListResponse) cachedObject.object;
            }
            unmanagedObject = (StockGroupListResponse) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_ss_android_caijing_breadapi_response_portfoliogroup_StockGroupListResponseRealmProxyInterface unmanagedCopy = (com_ss_android_caijing_breadapi_response_portfoliogroup_StockGroupListResponseRealmProxyInterface) unmanagedObject;
        com_ss_android_caijing_breadapi_response_portfoliogroup_StockGroupListResponseRealmProxyInterface realmSource = (com_ss_android_caijing_breadapi_response_portfoliogroup_StockGroupListResponseRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$pg_id(realmSource.realmGet$pg_id());
        unmanagedCopy.realmSet$sid(realmSource.realmGet$sid());

        // Deep copy of list
        if (currentDepth == maxDepth) {
            // At the depth limit the list is set to null rather than to an empty list, so callers
            // cannot tell a cut-off from a truly missing list.
            unmanagedCopy.realmSet$list(null);
        } else {
            RealmList<StockGroupInfo> managedlistList = realmSource.realmGet$list();
            RealmList<StockGroupInfo> unmanagedlistList = new RealmList<StockGroupInfo>();
            unmanagedCopy.realmSet$list(unmanagedlistList);
            // Items are copied one level deeper through StockGroupInfo's own createDetachedCopy.
            // With maxDepth 0 the list is null, and with maxDepth 1 items are copied at depth 1.
            int nextDepth = currentDepth + 1;
            int size = managedlistList.size();
            for (int i = 0; i < size; i++) {
                StockGroupInfo item = com_ss_android_caijing_breadapi_bean_StockGroupInfoRealmProxy.createDetachedCopy(managedlistList.get(i), nextDepth, maxDepth, cache);
                unmanagedlistList.add(item);
            }
        }

        return unmanagedObject;
    }

    /**
     * Overwrites an existing row from newObject. Both scalar fields and the whole list are
     * collected into one builder, then builder.a() runs, and the already-bound realmObject is
     * returned.
     */
    static  StockGroupListResponse update(Realm realm, com_ss_android_caijing_breadapi_response_portfoliogroup_StockGroupListResponseRealmProxy.ColumnInfo2 columnInfo, StockGroupListResponse realmObject, StockGroupListResponse newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_ss_android_caijing_breadapi_response_portfoliogroup_StockGroupListResponseRealmProxyInterface realmObjectTarget = (com_ss_android_caijing_breadapi_response_portfoliogroup_StockGroupListResponseRealmProxyInterface) realmObject;
        com_ss_android_caijing_breadapi_response_portfoliogroup_StockGroupListResponseRealmProxyInterface realmObjectSource = (com_ss_android_caijing_breadapi_response_portfoliogroup_StockGroupListResponseRealmProxyInterface) newObject;
        Table table = realm.getTable(StockGroupListResponse.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);
        builder.a(columnInfo.pgIdIndex, realmObjectSource.realmGet$pg_id());
        builder.a(columnInfo.sidIndex, realmObjectSource.realmGet$sid());

        RealmList<StockGroupInfo> listList = realmObjectSource.realmGet$list();
        if (listList != null) {
            RealmList<StockGroupInfo> listRealmList = new RealmList<StockGroupInfo>();
            for (int i = 0; i < listList.size(); i++) {
                StockGroupInfo listItem = listList.get(i);
                StockGroupInfo cachestockGroupInfo = (StockGroupInfo) cache.get(listItem);
                if (cachestockGroupInfo != null) {
                    listRealmList.add(cachestockGroupInfo);
                } else {
                    // Items not seen in this call tree are always copied with update set to true,
                    // so matching StockGroupInfo rows are overwritten too.
                    listRealmList.add(com_ss_android_caijing_breadapi_bean_StockGroupInfoRealmProxy.copyOrUpdate(realm, (com_ss_android_caijing_breadapi_bean_StockGroupInfoRealmProxy.StockGroupInfoColumnInfo) realm.getSchema().c(StockGroupInfo.class), listItem, true, cache, flags));
                }
            }
            builder.a(columnInfo.listIndex, listRealmList);
        } else {
            // A null source list is written as an empty list, so update clears the stored links.
            builder.a(columnInfo.listIndex, new RealmList<StockGroupInfo>());
        }

        builder.a();

        return realmObject;
    }

    /**
     * Produces, for example, StockGroupListResponse =
     * proxy[{pg_id:5},{sid:null},{list:RealmList<StockGroupInfo>[2]}], showing only the list's
     * size. An invalid object yields "Invalid object".
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("StockGroupListResponse = proxy[");
        stringBuilder.append("{pg_id:");
        stringBuilder.append(realmGet$pg_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sid:");
        stringBuilder.append(realmGet$sid() != null ? realmGet$sid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{list:");
        stringBuilder.append("RealmList<StockGroupInfo>[").append(realmGet$list().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the realm path, table name and row index, the same three values equals compares, so
     * equal proxies share a hash. The last term folds the 64-bit index: 5 gives (int)(5 ^ 0) = 5.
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
     * Two proxies are equal only if they have exactly this class and the same realm path, table
     * name and row index. Field values are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        com_ss_android_caijing_breadapi_response_portfoliogroup_StockGroupListResponseRealmProxy aStockGroupListResponse = (com_ss_android_caijing_breadapi_response_portfoliogroup_StockGroupListResponseRealmProxy)o;

        String path = proxyState.a().getPath();
        String otherPath = aStockGroupListResponse.proxyState.a().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.b().getTable().h();
        String otherTableName = aStockGroupListResponse.proxyState.b().getTable().h();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.b().getIndex() != aStockGroupListResponse.proxyState.b().getIndex()) return false;

        return true;
    }

    /**
     * Table-facing class name, the same string used for the schema and the column lookups.
     */
    public static String getSimpleClassName() {
        return "StockGroupListResponse";
    }

    /**
     * Holds the column indices for this class's three properties plus the schema's maxColumnIndex,
     * which sizes every OsObjectBuilder created above.
     */
    static final class ColumnInfo2 extends io.realm.internal.ColumnInfo {
        long pgIdIndex;
        long sidIndex;
        long listIndex;
        long maxColumnIndex;

        ColumnInfo2(OsSchemaInfo schemaInfo) {
            // 3 matches the three properties looked up below.
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("StockGroupListResponse");
            this.pgIdIndex = a("pg_id", "pg_id", objectSchemaInfo);
            this.sidIndex = a("sid", "sid", objectSchemaInfo);
            this.listIndex = a("list", "list", objectSchemaInfo);
            this.maxColumnIndex = objectSchemaInfo.b();
        }

        /**
         * Copies all four indices from src to dst. Both must be ColumnInfo2, or the casts throw.
         */
        @Override
        protected final void a(io.realm.internal.ColumnInfo src, io.realm.internal.ColumnInfo dst) {
            final com_ss_android_caijing_breadapi_response_portfoliogroup_StockGroupListResponseRealmProxy.ColumnInfo2 srcInfo = (com_ss_android_caijing_breadapi_response_portfoliogroup_StockGroupListResponseRealmProxy.ColumnInfo2) src;
            final com_ss_android_caijing_breadapi_response_portfoliogroup_StockGroupListResponseRealmProxy.ColumnInfo2 dstInfo = (com_ss_android_caijing_breadapi_response_portfoliogroup_StockGroupListResponseRealmProxy.ColumnInfo2) dst;
            dstInfo.pgIdIndex = srcInfo.pgIdIndex;
            dstInfo.sidIndex = srcInfo.sidIndex;
            dstInfo.listIndex = srcInfo.listIndex;
            dstInfo.maxColumnIndex = srcInfo.maxColumnIndex;
        }
    }
}
