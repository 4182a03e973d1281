/*
 * Maps the Card model onto a table of three nullable string columns: name, icon_url and route. A
 * proxy instance reads and writes its fields through the Row held by its ProxyState, using column
 * indices stored once in CardColumnInfo. realm$injectObjectContext must fill proxyState and
 * columnInfo before any accessor, hashCode or equals runs. Data flows in several ways: JSON
 * objects and JSON streams pass through the setters; copy and copyOrUpdate stage values in an
 * OsObjectBuilder and wrap the new row with newProxyInstance; the insert variants write straight
 * to the native table pointer. createDetachedCopy goes the other way and builds plain Card
 * objects, and the caller's identity maps keep each source object tied to one result.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.ss.android.caijing.breadapi.response.fortune.Card;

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

public class com_ss_android_caijing_breadapi_response_fortune_CardRealmProxy extends com.ss.android.caijing.breadapi.response.fortune.Card
        implements RealmObjectProxy, com_ss_android_caijing_breadapi_response_fortune_CardRealmProxyInterface {

    /**
     * Holds the table column index of each Card field, so accessors never look a column up by
     * name. maxColumnIndex is taken from the schema info and sizes the OsObjectBuilder in copy.
     */
    static final class CardColumnInfo extends ColumnInfo {
        long nameIndex;
        long iconUrlIndex;
        long routeIndex;
        long maxColumnIndex;

        CardColumnInfo(OsSchemaInfo schemaInfo) {
            // The 3 matches the three columns registered below.
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("Card");
            // Both name arguments are identical for every field, so the Java-side name and the
            // stored column name are the same, underscore in icon_url included.
            this.nameIndex = addColumnDetails("name", "name", objectSchemaInfo);
            this.iconUrlIndex = addColumnDetails("icon_url", "icon_url", objectSchemaInfo);
            this.routeIndex = addColumnDetails("route", "route", objectSchemaInfo);
            this.maxColumnIndex = objectSchemaInfo.b();
        }

        @Override
        protected final void a(ColumnInfo src, ColumnInfo dst) {
            final CardColumnInfo srcInfo = (CardColumnInfo) src;
            final CardColumnInfo dstInfo = (CardColumnInfo) dst;
            dstInfo.nameIndex = srcInfo.nameIndex;
            dstInfo.iconUrlIndex = srcInfo.iconUrlIndex;
            dstInfo.routeIndex = srcInfo.routeIndex;
            dstInfo.maxColumnIndex = srcInfo.maxColumnIndex;
        }
    }

    /**
     * Built once when the class loads and handed out unchanged by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder =
                new OsObjectSchemaInfo.Builder("Card", 3, 0);
        builder.a("name", RealmFieldType.STRING, false, false, false);
        builder.a("icon_url", RealmFieldType.STRING, false, false, false);
        builder.a("route", RealmFieldType.STRING, false, false, false);
        return builder.a();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * columnInfo and proxyState stay null until realm$injectObjectContext runs. Every accessor,
     * hashCode and equals dereferences proxyState without a null check.
     */
    private CardColumnInfo columnInfo;
    private ProxyState<com.ss.android.caijing.breadapi.response.fortune.Card> proxyState;

    /**
     * proxyState must already be set when this body runs, because it is used here with no null
     * check. realm$injectObjectContext is the only shown code that assigns it.
     */
    com_ss_android_caijing_breadapi_response_fortune_CardRealmProxy() {
        proxyState.g();
    }

    @Override
    public void realm$injectObjectContext() {
        // This guard makes injection happen once. A later call keeps the first context and does
        // not read BaseRealm.objectContext again.
        if (this.proxyState != null) {
            return;
        }

        // newProxyInstance fills this context with objectContext.a(...) just before constructing a
        // proxy and calls f() right after. Injection therefore sees the row being wrapped.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (CardColumnInfo) context.c();
        this.proxyState = new ProxyState<com.ss.android.caijing.breadapi.response.fortune.Card>(this);
        proxyState.a(context.a());
        proxyState.a(context.b());
        proxyState.a(context.d());
        proxyState.a(context.e());
    }

    @Override
    public String realmGet$name() {
        // checkIfValid runs on proxyState.a() before each read, so the string is never read
        // without that check.
        proxyState.a().checkIfValid();
        return proxyState.b().getString(columnInfo.nameIndex);
    }

    @Override
    public void realmSet$name(String value) {
        // There are two write paths. When proxyState.f() is true, the value goes to the row's
        // table by row index with a trailing true, and it is dropped without error if
        // proxyState.c() is false. Otherwise validity is checked and the Row itself is written.
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.b();
            // Null is stored as a column null, not as an empty string, so realmGet$name returns
            // null again afterwards.
            if (value == null) {
                row.getTable().a(columnInfo.nameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().a(columnInfo.nameIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.a().checkIfValid();
        if (value == null) {
            proxyState.b().setNull(columnInfo.nameIndex);
            return;
        }
        proxyState.b().setString(columnInfo.nameIndex, value);
    }

    @Override
    public String realmGet$icon_url() {
        proxyState.a().checkIfValid();
        return proxyState.b().getString(columnInfo.iconUrlIndex);
    }

    @Override
    public void realmSet$icon_url(String value) {
        // Same two-path write as realmSet$name, applied to iconUrlIndex.
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.b();
            if (value == null) {
                row.getTable().a(columnInfo.iconUrlIndex, row.getIndex(), true);
                return;
            }
            row.getTable().a(columnInfo.iconUrlIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.a().checkIfValid();
        if (value == null) {
            proxyState.b().setNull(columnInfo.iconUrlIndex);
            return;
        }
        proxyState.b().setString(columnInfo.iconUrlIndex, value);
    }

    @Override
    public String realmGet$route() {
        proxyState.a().checkIfValid();
        return proxyState.b().getString(columnInfo.routeIndex);
    }

    @Override
    public void realmSet$route(String value) {
        // Same two-path write as realmSet$name, applied to routeIndex.
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.b();
            if (value == null) {
                row.getTable().a(columnInfo.routeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().a(columnInfo.routeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.a().checkIfValid();
        if (value == null) {
            proxyState.b().setNull(columnInfo.routeIndex);
            return;
        }
        proxyState.b().setString(columnInfo.routeIndex, value);
    }

    public static CardColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new CardColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "Card";
    }

    /**
     * Creates a new object through createObjectInternal, and the update argument is not read in
     * this body. A key missing from json leaves that column as created. A JSON null writes null.
     * Any other value is read with getString, which turns a number or boolean into its text.
     * Example: {"name":"A","route":null} sets name to "A" and route to null, and leaves icon_url
     * untouched.
     */
    public static com.ss.android.caijing.breadapi.response.fortune.Card createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        final List<String> excludeFields = Collections.emptyList();
        com.ss.android.caijing.breadapi.response.fortune.Card obj = realm.createObjectInternal(com.ss.android.caijing.breadapi.response.fortune.Card.class, true, excludeFields);
        final com_ss_android_caijing_breadapi_response_fortune_CardRealmProxyInterface objProxy = (com_ss_android_caijing_breadapi_response_fortune_CardRealmProxyInterface) obj;
        if (json.has("name")) {
            if (json.isNull("name")) {
                objProxy.realmSet$name(null);
            } else {
                objProxy.realmSet$name((String) json.getString("name"));
            }
        }
        if (json.has("icon_url")) {
            if (json.isNull("icon_url")) {
                objProxy.realmSet$icon_url(null);
            } else {
                objProxy.realmSet$icon_url((String) json.getString("icon_url"));
            }
        }
        if (json.has("route")) {
            if (json.isNull("route")) {
                objProxy.realmSet$route(null);
            } else {
                objProxy.realmSet$route((String) json.getString("route"));
            }
        }
        return obj;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @SuppressWarnings("cast")
    public static com.ss.android.caijing.breadapi.response.fortune.Card createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        // Unlike the JSONObject path, fields are first set on a plain unmanaged Card. The whole
        // object is then copied in once by copyToRealm at the end.
        final com.ss.android.caijing.breadapi.response.fortune.Card obj = new com.ss.android.caijing.breadapi.response.fortune.Card();
        final com_ss_android_caijing_breadapi_response_fortune_CardRealmProxyInterface objProxy = (com_ss_android_caijing_breadapi_response_fortune_CardRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("name")) {
                // A JSON null must be consumed with skipValue before the next nextName call, or
                // the reader would still be on the pending value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$name(null);
                } else {
                    objProxy.realmSet$name((String) reader.nextString());
                }
            } else  if (name.equals("icon_url")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$icon_url(null);
                } else {
                    objProxy.realmSet$icon_url((String) reader.nextString());
                }
            } else  if (name.equals("route")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$route(null);
                } else {
                    objProxy.realmSet$route((String) reader.nextString());
                }
            } else {
                // Unknown keys are skipped along with any nested object or array, so extra fields
                // in the input do not stop parsing.
                reader.skipValue();
            }
        }
        reader.endObject();
        return realm.copyToRealm(obj);
    }

    private static com_ss_android_caijing_breadapi_response_fortune_CardRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Loads the realm, the row, the Card column info from the schema and an empty exclude list
        // into the shared context. The constructor's injection picks these up from there.
        objectContext.a(realm, row, realm.getSchema().c(com.ss.android.caijing.breadapi.response.fortune.Card.class), false, Collections.<String> emptyList());
        com_ss_android_caijing_breadapi_response_fortune_CardRealmProxy obj = new com_ss_android_caijing_breadapi_response_fortune_CardRealmProxy();
        objectContext.f();
        return obj;
    }

    public static com.ss.android.caijing.breadapi.response.fortune.Card copyOrUpdate(Realm realm, CardColumnInfo columnInfo, com.ss.android.caijing.breadapi.response.fortune.Card object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A managed object takes a short path. If it comes from a realm on another thread it is
        // rejected. If it is already in a realm with the same path it is returned as is, with no
        // copy.
        if (object instanceof RealmObjectProxy) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().a() != null) {
                final BaseRealm otherRealm = ((RealmObjectProxy)cachedRealmObject).realmGet$proxyState().a();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to the proxy already made for it in this pass. An
        // object reached twice therefore yields one copy, not two rows.
        RealmObjectProxy realmObjectProxy = cache.get(object);
        if (realmObjectProxy != null) {
            return (com.ss.android.caijing.breadapi.response.fortune.Card) realmObjectProxy;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    public static com.ss.android.caijing.breadapi.response.fortune.Card copy(Realm realm, CardColumnInfo columnInfo, com.ss.android.caijing.breadapi.response.fortune.Card newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy realmObjectProxy = cache.get(newObject);
        if (realmObjectProxy != null) {
            return (com.ss.android.caijing.breadapi.response.fortune.Card) realmObjectProxy;
        }

        final com_ss_android_caijing_breadapi_response_fortune_CardRealmProxyInterface realmObjectSource = (com_ss_android_caijing_breadapi_response_fortune_CardRealmProxyInterface) newObject;
        Table table = realm.getTable(com.ss.android.caijing.breadapi.response.fortune.Card.class);
        // Values are staged per column index in the builder. builder.b() then produces the row
        // that newProxyInstance wraps.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);

        builder.a(columnInfo.nameIndex, realmObjectSource.realmGet$name());
        builder.a(columnInfo.iconUrlIndex, realmObjectSource.realmGet$icon_url());
        builder.a(columnInfo.routeIndex, realmObjectSource.realmGet$route());

        com_ss_android_caijing_breadapi_response_fortune_CardRealmProxy realmObjectCopy = (com_ss_android_caijing_breadapi_response_fortune_CardRealmProxy) newProxyInstance(realm, builder.b());
        // Records the copy under its source object, so later calls sharing this map return it
        // instead of building another row.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Returns a row index. If the object is already a proxy of a realm with the same path, its
     * existing row index is returned and nothing is written. No proxy object is built here.
     */
    public static long insert(Realm realm, Card object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().a() != null && ((RealmObjectProxy) object).realmGet$proxyState().a().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().b().getIndex();
        }
        Table table = realm.getTable(Card.class);
        long tableNativePtr = table.getNativePtr();
        CardColumnInfo columnInfo = (CardColumnInfo) realm.getSchema().c(Card.class);
        long rowIndex = OsObject.createRow(table);
        // The row index is cached under the source object before any field is written.
        cache.put(object, rowIndex);
        String realmGet$name = ((com_ss_android_caijing_breadapi_response_fortune_CardRealmProxyInterface)object).realmGet$name();
        // A null value writes nothing, leaving the new row's column as created. insertOrUpdate
        // instead writes an explicit null.
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        }
        String realmGet$icon_url = ((com_ss_android_caijing_breadapi_response_fortune_CardRealmProxyInterface)object).realmGet$icon_url();
        if (realmGet$icon_url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.iconUrlIndex, rowIndex, realmGet$icon_url, false);
        }
        String realmGet$route = ((com_ss_android_caijing_breadapi_response_fortune_CardRealmProxyInterface)object).realmGet$route();
        if (realmGet$route != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.routeIndex, rowIndex, realmGet$route, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert. The table, its native pointer and the column info are fetched once for
     * the whole iterator. Each element must be a Card, or the cast throws ClassCastException.
     * Objects already in the cache are skipped, so a duplicate in the iterator produces one row.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Card.class);
        long tableNativePtr = table.getNativePtr();
        CardColumnInfo columnInfo = (CardColumnInfo) realm.getSchema().c(Card.class);
        long rowIndex;
        Card object = null;
        while (objects.hasNext()) {
            object = (Card) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().a() != null && ((RealmObjectProxy) object).realmGet$proxyState().a().getPath().equals(realm.getPath())) {
                // A managed object of the same realm path is recorded with its existing row index
                // and is not copied.
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().b().getIndex());
                continue;
            }
            rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            String realmGet$name = ((com_ss_android_caijing_breadapi_response_fortune_CardRealmProxyInterface)object).realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
            }
            String realmGet$icon_url = ((com_ss_android_caijing_breadapi_response_fortune_CardRealmProxyInterface)object).realmGet$icon_url();
            if (realmGet$icon_url != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.iconUrlIndex, rowIndex, realmGet$icon_url, false);
            }
            String realmGet$route = ((com_ss_android_caijing_breadapi_response_fortune_CardRealmProxyInterface)object).realmGet$route();
            if (realmGet$route != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.routeIndex, rowIndex, realmGet$route, false);
            }
        }
    }

    /**
     * Like insert, this creates a new row with OsObject.createRow for each object not managed by a
     * realm of the same path. It differs in that null fields are written explicitly with
     * nativeSetNull.
     */
    public static long insertOrUpdate(Realm realm, com.ss.android.caijing.breadapi.response.fortune.Card object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().a() != null && ((RealmObjectProxy) object).realmGet$proxyState().a().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().b().getIndex();
        }
        Table table = realm.getTable(com.ss.android.caijing.breadapi.response.fortune.Card.class);
        long tableNativePtr = table.getNativePtr();
        CardColumnInfo columnInfo = (CardColumnInfo) realm.getSchema().c(com.ss.android.caijing.breadapi.response.fortune.Card.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        com_ss_android_caijing_breadapi_response_fortune_CardRealmProxyInterface cardProxy = (com_ss_android_caijing_breadapi_response_fortune_CardRealmProxyInterface) object;
        String realmGet$name = cardProxy.realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        } else {
            // An explicit null makes the stored column match the object's null field, whatever the
            // column held when created.
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }
        String realmGet$icon_url = cardProxy.realmGet$icon_url();
        if (realmGet$icon_url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.iconUrlIndex, rowIndex, realmGet$icon_url, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.iconUrlIndex, rowIndex, false);
        }
        String realmGet$route = cardProxy.realmGet$route();
        if (realmGet$route != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.routeIndex, rowIndex, realmGet$route, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.routeIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with the same cache skipping and same-path shortcut as the
     * batch insert.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.ss.android.caijing.breadapi.response.fortune.Card.class);
        long tableNativePtr = table.getNativePtr();
        CardColumnInfo columnInfo = (CardColumnInfo) realm.getSchema().c(com.ss.android.caijing.breadapi.response.fortune.Card.class);
        long rowIndex;
        com.ss.android.caijing.breadapi.response.fortune.Card object = null;
        while (objects.hasNext()) {
            object = (com.ss.android.caijing.breadapi.response.fortune.Card) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().a() != null && ((RealmObjectProxy) object).realmGet$proxyState().a().getPath().equals(realm.getPath())) {
                // A managed object of the same realm path keeps its existing row and is only
                // recorded in the cache.
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().b().getIndex());
                continue;
            }
            rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            String realmGet$name = ((com_ss_android_caijing_breadapi_response_fortune_CardRealmProxyInterface)object).realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
            }
            String realmGet$icon_url = ((com_ss_android_caijing_breadapi_response_fortune_CardRealmProxyInterface)object).realmGet$icon_url();
            if (realmGet$icon_url != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.iconUrlIndex, rowIndex, realmGet$icon_url, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.iconUrlIndex, rowIndex, false);
            }
            String realmGet$route = ((com_ss_android_caijing_breadapi_response_fortune_CardRealmProxyInterface)object).realmGet$route();
            if (realmGet$route != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.routeIndex, rowIndex, realmGet$route, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.routeIndex, rowIndex, false);
            }
        }
    }

    /**
     * Builds an unmanaged Card from a managed one, limited by depth. It returns null when
     * currentDepth exceeds maxDepth or the input is null. Each cache entry records the smallest
     * depth at which its object was seen. Example: first seen at depth 2, then at depth 1, the
     * same Card is reused, its fields are copied again, and minDepth drops to 1. Seen later at
     * depth 3, it is returned unchanged.
     */
    public static com.ss.android.caijing.breadapi.response.fortune.Card createDetachedCopy(com.ss.android.caijing.breadapi.response.fortune.Card realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.ss.android.caijing.breadapi.response.fortune.Card unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new com.ss.android.caijing.breadapi.response.fortune.Card();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.ss.android.caijing.breadapi.response.fortune.Card)cachedObject.object;
            } else {
                unmanagedObject = (com.ss.android.caijing.breadapi.response.fortune.Card)cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        }
        // Copy attributes
        com_ss_android_caijing_breadapi_response_fortune_CardRealmProxyInterface unmanagedCopy = (com_ss_android_caijing_breadapi_response_fortune_CardRealmProxyInterface) unmanagedObject;
        com_ss_android_caijing_breadapi_response_fortune_CardRealmProxyInterface realmSource = (com_ss_android_caijing_breadapi_response_fortune_CardRealmProxyInterface) realmObject;
        // The three fields are plain strings, so this copy reads no nested objects and makes no
        // recursive calls.
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());
        unmanagedCopy.realmSet$icon_url(realmSource.realmGet$icon_url());
        unmanagedCopy.realmSet$route(realmSource.realmGet$route());

        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object prints a fixed marker instead of its fields, because every getter runs
        // checkIfValid first.
        if (!RealmObject.isValid(this)){
            return "Invalid object";
        }
        // Example: name "A", no icon and route "r" print as Card =
        // proxy[{name:A},{icon_url:null},{route:r}].
        StringBuilder stringBuilder = new StringBuilder("Card = proxy[");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{icon_url:");
        stringBuilder.append(realmGet$icon_url() != null ? realmGet$icon_url() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{route:");
        stringBuilder.append(realmGet$route() != null ? realmGet$route() : "null");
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
        // The hash uses the realm path, the table name and the row index, the same three things
        // equals compares. Two proxies of the same row therefore hash alike whatever their field
        // values.
        String realmName = proxyState.a().getPath();
        String tableName = proxyState.b().getTable().h();
        long rowIndex = proxyState.b().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XOR with its upper half, as Long.hashCode
        // does. Example: row 5 adds 5, because its upper 32 bits are zero.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because of the getClass check, a plain unmanaged Card never equals a proxy, even with
        // identical field values.
        if (o == null || getClass() != o.getClass()) return false;

        com_ss_android_caijing_breadapi_response_fortune_CardRealmProxy aCard = (com_ss_android_caijing_breadapi_response_fortune_CardRealmProxy)o;

        String path = proxyState.a().getPath();
        String otherPath = aCard.proxyState.a().getPath();
        // This comparison is null-safe, so two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.b().getTable().h();
        String otherTableName = aCard.proxyState.b().getTable().h();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Proxies with the same path and table still differ when their row indices differ.
        // Equality follows row identity, not field content.
        if (proxyState.b().getIndex() != aCard.proxyState.b().getIndex()) return false;

        return true;
    }
}
