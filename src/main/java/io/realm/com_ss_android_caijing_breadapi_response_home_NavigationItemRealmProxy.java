/*
 * Connects the NavigationItem model to a Realm table with five nullable string columns (icon_url,
 * name, route, subscript, description) and two integer columns (order, is_show) that the JSON
 * readers refuse to set to null. NavigationItemColumnInfo looks up each column's index in the live
 * schema once. After realm$injectObjectContext has filled columnInfo and proxyState from the
 * shared object context, every proxy getter and setter reaches its Row through those indexes.
 * Plain objects enter the table through copy (OsObjectBuilder plus newProxyInstance), through
 * insert and insertOrUpdate (direct native writes by row index), or from JSON; createDetachedCopy
 * goes the other way, to an unmanaged NavigationItem. Cache maps passed through copy and the
 * iterator-based inserts record each source object's result, so an object met twice in one
 * operation yields a single row.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Row;
import io.realm.internal.RealmObjectProxy;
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

public class com_ss_android_caijing_breadapi_response_home_NavigationItemRealmProxy extends com.ss.android.caijing.breadapi.response.home.NavigationItem
    implements RealmObjectProxy, com_ss_android_caijing_breadapi_response_home_NavigationItemRealmProxyInterface {

    /**
     * Holds the column index of each NavigationItem property as found in the opened schema.
     * Keeping these indexes means accessors never search by column name on each call.
     */
    static final class NavigationItemColumnInfo extends ColumnInfo {

        /**
         * Obtained from the schema's b() in the constructor; copy passes it to OsObjectBuilder
         * when it builds a new row.
         */
        long maxColumnIndex;
        long iconUrlIndex;
        long nameIndex;
        long routeIndex;
        long subscriptIndex;
        long orderIndex;
        long descriptionIndex;
        long isShowIndex;

        /**
         * Every index field is filled from the "NavigationItem" entry of the given schema, so the
         * schema must already contain that class with these seven column names.
         */
        NavigationItemColumnInfo(OsSchemaInfo schemaInfo) {
            // Seven is the number of index properties registered below (maxColumnIndex is not one
            // of them).
            super(7);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("NavigationItem");
            this.iconUrlIndex = this.a("icon_url", "icon_url", objectSchemaInfo);
            this.nameIndex = this.a("name", "name", objectSchemaInfo);
            this.routeIndex = this.a("route", "route", objectSchemaInfo);
            this.subscriptIndex = this.a("subscript", "subscript", objectSchemaInfo);
            this.orderIndex = this.a("order", "order", objectSchemaInfo);
            this.descriptionIndex = this.a("description", "description", objectSchemaInfo);
            this.isShowIndex = this.a("is_show", "is_show", objectSchemaInfo);
            // Taken only after all seven lookups, straight from the object schema rather than
            // computed from the indexes above.
            this.maxColumnIndex = objectSchemaInfo.b();
        }

        /**
         * Copies all eight index fields from src to dst, including maxColumnIndex; both arguments
         * must be NavigationItemColumnInfo instances, or the casts throw ClassCastException.
         */
        @Override
        protected final void a(ColumnInfo src, ColumnInfo dst) {
            final NavigationItemColumnInfo srcInfo = (NavigationItemColumnInfo) src;
            final NavigationItemColumnInfo dstInfo = (NavigationItemColumnInfo) dst;
            dstInfo.iconUrlIndex = srcInfo.iconUrlIndex;
            dstInfo.nameIndex = srcInfo.nameIndex;
            dstInfo.routeIndex = srcInfo.routeIndex;
            dstInfo.subscriptIndex = srcInfo.subscriptIndex;
            dstInfo.orderIndex = srcInfo.orderIndex;
            dstInfo.descriptionIndex = srcInfo.descriptionIndex;
            dstInfo.isShowIndex = srcInfo.isShowIndex;
            dstInfo.maxColumnIndex = srcInfo.maxColumnIndex;
        }
    }

    /**
     * Built once at class load; getExpectedObjectSchemaInfo hands back this same instance on every
     * call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Null until realm$injectObjectContext runs; every accessor dereferences it, so the proxy is
     * unusable before injection.
     */
    private NavigationItemColumnInfo columnInfo;
    /**
     * Also null until injection; it supplies the realm, the Row and the flags the setters branch
     * on.
     */
    private ProxyState<com.ss.android.caijing.breadapi.response.home.NavigationItem> proxyState;

    com_ss_android_caijing_breadapi_response_home_NavigationItemRealmProxy() {
        proxyState.g();
    }

    /**
     * Fills columnInfo and proxyState from BaseRealm.objectContext the first time it is called.
     * Because of the null check, later calls keep the existing state and ignore whatever the
     * context now holds.
     */
    @Override
    public void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }

        // The context must already have been filled, as newProxyInstance does before it constructs
        // a proxy; otherwise columnInfo and the proxy state get whatever values the context holds
        // at that moment.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (NavigationItemColumnInfo) context.c();
        proxyState = new ProxyState<com.ss.android.caijing.breadapi.response.home.NavigationItem>(this);
        proxyState.a(context.a());
        proxyState.a(context.b());
        proxyState.a(context.d());
        proxyState.a(context.e());
    }

    /**
     * Checks the owning realm first through checkIfValid, then returns the string at iconUrlIndex
     * from the current row; a stored null comes back as null.
     */
    @Override
    public String realmGet$icon_url() {
        proxyState.a().checkIfValid();
        return proxyState.b().getString(columnInfo.iconUrlIndex);
    }

    /**
     * Writes take one of two paths chosen by proxyState.f(): a table-level write by row index, or
     * a direct write on the Row after a validity check. A null value clears the column instead of
     * storing a string.
     */
    @Override
    public void realmSet$icon_url(String value) {
        if (proxyState.f()) {
            // On the f() path, a false c() makes the setter return without writing anything, so
            // the value is silently dropped.
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            // The null case goes to a different table overload (no value argument) from the string
            // case on the next lines.
            if (value == null) {
                row.getTable().a(columnInfo.iconUrlIndex, row.getIndex(), true);
                return;
            }
            row.getTable().a(columnInfo.iconUrlIndex, row.getIndex(), value, true);
            return;
        }
        // On this path the validity check comes before any write, so a closed or invalid realm
        // fails here before the row is touched.
        proxyState.a().checkIfValid();
        if (value == null) {
            proxyState.b().setNull(columnInfo.iconUrlIndex);
            return;
        }
        proxyState.b().setString(columnInfo.iconUrlIndex, value);
    }

    @Override
    public String realmGet$name() {
        proxyState.a().checkIfValid();
        return proxyState.b().getString(columnInfo.nameIndex);
    }

    /**
     * Same two-path write as realmSet$icon_url, applied to nameIndex.
     */
    @Override
    public void realmSet$name(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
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
    public String realmGet$route() {
        proxyState.a().checkIfValid();
        return proxyState.b().getString(columnInfo.routeIndex);
    }

    /**
     * Same two-path write as realmSet$icon_url, applied to routeIndex.
     */
    @Override
    public void realmSet$route(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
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

    @Override
    public String realmGet$subscript() {
        proxyState.a().checkIfValid();
        return proxyState.b().getString(columnInfo.subscriptIndex);
    }

    /**
     * Same two-path write as realmSet$icon_url, applied to subscriptIndex.
     */
    @Override
    public void realmSet$subscript(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            if (value == null) {
                row.getTable().a(columnInfo.subscriptIndex, row.getIndex(), true);
                return;
            }
            row.getTable().a(columnInfo.subscriptIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.a().checkIfValid();
        if (value == null) {
            proxyState.b().setNull(columnInfo.subscriptIndex);
            return;
        }
        proxyState.b().setString(columnInfo.subscriptIndex, value);
    }

    /**
     * The column is read as a long and narrowed to int, so a stored value outside int range wraps:
     * for example 4294967301 (2^32 + 5) comes back as 5.
     */
    @Override
    public int realmGet$order() {
        proxyState.a().checkIfValid();
        return (int) proxyState.b().getLong(columnInfo.orderIndex);
    }

    /**
     * Integer setter: it has no null branch, and on the direct path the int is widened to long by
     * setLong.
     */
    @Override
    public void realmSet$order(int value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            row.getTable().a(columnInfo.orderIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.a().checkIfValid();
        proxyState.b().setLong(columnInfo.orderIndex, value);
    }

    @Override
    public String realmGet$description() {
        proxyState.a().checkIfValid();
        return proxyState.b().getString(columnInfo.descriptionIndex);
    }

    /**
     * Same two-path write as realmSet$icon_url, applied to descriptionIndex.
     */
    @Override
    public void realmSet$description(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            if (value == null) {
                row.getTable().a(columnInfo.descriptionIndex, row.getIndex(), true);
                return;
            }
            row.getTable().a(columnInfo.descriptionIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.a().checkIfValid();
        if (value == null) {
            proxyState.b().setNull(columnInfo.descriptionIndex);
            return;
        }
        proxyState.b().setString(columnInfo.descriptionIndex, value);
    }

    /**
     * Same long-to-int narrowing as realmGet$order, applied to isShowIndex.
     */
    @Override
    public int realmGet$is_show() {
        proxyState.a().checkIfValid();
        return (int) proxyState.b().getLong(columnInfo.isShowIndex);
    }

    /**
     * Same write pattern as realmSet$order, applied to isShowIndex.
     */
    @Override
    public void realmSet$is_show(int value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            row.getTable().a(columnInfo.isShowIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.a().checkIfValid();
        proxyState.b().setLong(columnInfo.isShowIndex, value);
    }

    /**
     * Declares the schema this proxy expects: seven properties in the same order as the index
     * fields. The last flag is true for exactly the two INTEGER columns, the same two that both
     * JSON readers refuse to set to null.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 7 matches the seven builder.a calls that follow.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("NavigationItem", 7, 0);
        builder.a("icon_url", RealmFieldType.STRING, false, false, false);
        builder.a("name", RealmFieldType.STRING, false, false, false);
        builder.a("route", RealmFieldType.STRING, false, false, false);
        builder.a("subscript", RealmFieldType.STRING, false, false, false);
        builder.a("order", RealmFieldType.INTEGER, false, false, true);
        builder.a("description", RealmFieldType.STRING, false, false, false);
        builder.a("is_show", RealmFieldType.INTEGER, false, false, true);
        return builder.a();
    }

    /**
     * Returns the instance built at class load rather than building a new one.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * A new column-info object is created on each call; it reads indexes from whatever schema is
     * passed in.
     */
    public static NavigationItemColumnInfo createColumnInfo(OsSchemaInfo osSchemaInfo) {
        return new NavigationItemColumnInfo(osSchemaInfo);
    }

    /**
     * Creates a new managed object first and then applies only the keys present in json; absent
     * keys keep the new row's initial values. The update flag is not read here, so every call adds
     * a row.
     */
    public static com.ss.android.caijing.breadapi.response.home.NavigationItem createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        // The object is created inside the realm before any field is read from json, so a later
        // exception is thrown after the row already exists in the realm.
        com.ss.android.caijing.breadapi.response.home.NavigationItem obj = realm.createObjectInternal(com.ss.android.caijing.breadapi.response.home.NavigationItem.class, true, excludeFields);
        final com_ss_android_caijing_breadapi_response_home_NavigationItemRealmProxyInterface objProxy = (com_ss_android_caijing_breadapi_response_home_NavigationItemRealmProxyInterface) obj;
        // has() and isNull() are separate checks: a missing key leaves the field untouched, while
        // an explicit JSON null stores null. For example {"name":null} clears name, whereas {}
        // leaves it as created.
        if (json.has("icon_url")) {
            if (json.isNull("icon_url")) {
                objProxy.realmSet$icon_url(null);
            } else {
                objProxy.realmSet$icon_url(json.getString("icon_url"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                objProxy.realmSet$name(null);
            } else {
                objProxy.realmSet$name(json.getString("name"));
            }
        }
        if (json.has("route")) {
            if (json.isNull("route")) {
                objProxy.realmSet$route(null);
            } else {
                objProxy.realmSet$route(json.getString("route"));
            }
        }
        if (json.has("subscript")) {
            if (json.isNull("subscript")) {
                objProxy.realmSet$subscript(null);
            } else {
                objProxy.realmSet$subscript(json.getString("subscript"));
            }
        }
        // The integer fields reject JSON null with IllegalArgumentException; {"order":null} throws
        // at this point, after any earlier string keys have been written.
        if (json.has("order")) {
            if (json.isNull("order")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'order' to null.");
            } else {
                // JSONObject.getInt throws JSONException when the value cannot be read as a
                // number.
                objProxy.realmSet$order(json.getInt("order"));
            }
        }
        if (json.has("description")) {
            if (json.isNull("description")) {
                objProxy.realmSet$description(null);
            } else {
                objProxy.realmSet$description(json.getString("description"));
            }
        }
        if (json.has("is_show")) {
            if (json.isNull("is_show")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'is_show' to null.");
            } else {
                objProxy.realmSet$is_show(json.getInt("is_show"));
            }
        }
        return obj;
    }

    /**
     * Unlike createOrUpdateUsingJsonObject, this builds a plain unmanaged NavigationItem from the
     * stream and only touches the realm at the end, through copyToRealm.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static com.ss.android.caijing.breadapi.response.home.NavigationItem createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        com.ss.android.caijing.breadapi.response.home.NavigationItem obj = new com.ss.android.caijing.breadapi.response.home.NavigationItem();
        final com_ss_android_caijing_breadapi_response_home_NavigationItemRealmProxyInterface objProxy = (com_ss_android_caijing_breadapi_response_home_NavigationItemRealmProxyInterface) obj;
        // The stream must be positioned at the start of a JSON object; beginObject and endObject
        // bracket exactly one object.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("icon_url")) {
                // A JSON null is consumed with skipValue before the field is set to null, so the
                // reader stays aligned on the next name.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$icon_url(reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$icon_url(null);
                }
            } else if (name.equals("name")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$name(reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$name(null);
                }
            } else if (name.equals("route")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$route(reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$route(null);
                }
            } else if (name.equals("subscript")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$subscript(reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$subscript(null);
                }
            } else if (name.equals("order")) {
                // skipValue runs before the throw, but the exception still ends parsing with the
                // reader inside the object, and nothing is copied to the realm.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'order' to null.");
                } else {
                    // JsonReader.nextInt throws NumberFormatException when the token is not an
                    // integer, for example 1.5.
                    objProxy.realmSet$order(reader.nextInt());
                }
            } else if (name.equals("description")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$description(reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$description(null);
                }
            } else if (name.equals("is_show")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'is_show' to null.");
                } else {
                    objProxy.realmSet$is_show(reader.nextInt());
                }
            } else {
                // Unknown keys are skipped along with their whole value, nested objects included,
                // so extra server fields do not break parsing.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Only after the whole object has parsed is the unmanaged instance copied into the realm;
        // the managed copy is returned, not obj.
        return realm.copyToRealm(obj);
    }

    /**
     * Fills the shared object context with the realm, the row and this class's column info before
     * constructing the proxy, because realm$injectObjectContext reads exactly those values from
     * the context; objectContext.f() is called once the proxy exists.
     */
    private static com_ss_android_caijing_breadapi_response_home_NavigationItemRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.a(realm, row, realm.getSchema().c(com.ss.android.caijing.breadapi.response.home.NavigationItem.class), false, Collections.<String> emptyList());
        com_ss_android_caijing_breadapi_response_home_NavigationItemRealmProxy obj = new com_ss_android_caijing_breadapi_response_home_NavigationItemRealmProxy();
        objectContext.f();
        return obj;
    }

    /**
     * Returns the input unchanged when it is already managed by a realm with the same path, throws
     * when it belongs to a realm on another thread, and otherwise copies it into this realm (or
     * returns an earlier copy from cache).
     */
    public static com.ss.android.caijing.breadapi.response.home.NavigationItem copyOrUpdate(Realm realm, NavigationItemColumnInfo columnInfo, com.ss.android.caijing.breadapi.response.home.NavigationItem object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().a() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().a();
                // The thread check runs before the path check, so an object from a realm on
                // another thread is rejected even if it points at the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same thread, same path means the object already lives in this realm, so no copy
                // is made. A managed object from a different file falls through and is copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A source object copied earlier in the same operation is returned from cache instead of
        // producing a second row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.ss.android.caijing.breadapi.response.home.NavigationItem) cachedRealmObject;
        }
        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Builds one new row holding all seven values read from newObject, wraps that row in a proxy
     * and records the pairing in cache.
     */
    public static com.ss.android.caijing.breadapi.response.home.NavigationItem copy(Realm realm, NavigationItemColumnInfo columnInfo, com.ss.android.caijing.breadapi.response.home.NavigationItem newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.ss.android.caijing.breadapi.response.home.NavigationItem) cachedRealmObject;
        }
        com_ss_android_caijing_breadapi_response_home_NavigationItemRealmProxyInterface realmObjectSource = (com_ss_android_caijing_breadapi_response_home_NavigationItemRealmProxyInterface) newObject;

        Table table = realm.getTable(com.ss.android.caijing.breadapi.response.home.NavigationItem.class);
        // Every column is queued on the builder and then written together by builder.b(), which
        // returns the new Row.
        final OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);

        builder.a(columnInfo.iconUrlIndex, realmObjectSource.realmGet$icon_url());
        builder.a(columnInfo.nameIndex, realmObjectSource.realmGet$name());
        builder.a(columnInfo.routeIndex, realmObjectSource.realmGet$route());
        builder.a(columnInfo.subscriptIndex, realmObjectSource.realmGet$subscript());
        builder.a(columnInfo.orderIndex, realmObjectSource.realmGet$order());
        builder.a(columnInfo.descriptionIndex, realmObjectSource.realmGet$description());
        builder.a(columnInfo.isShowIndex, realmObjectSource.realmGet$is_show());

        // The row is created here, after all seven values have been read from the source; a
        // failing getter on the source therefore leaves no partial row from this builder.
        Row row = builder.b();
        com_ss_android_caijing_breadapi_response_home_NavigationItemRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // The key is the source object and the value is the managed proxy, so later lookups with
        // the same source instance return this copy.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes the object straight into the table through native setters and returns its row index.
     * An object already managed by a realm with this path is not written again; its existing row
     * index is returned.
     */
    public static long insert(Realm realm, com.ss.android.caijing.breadapi.response.home.NavigationItem object, Map<RealmModel, Long> cache) {
        // This check compares only the realm path; unlike copyOrUpdate, it does not compare
        // threads.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().a() != null && ((RealmObjectProxy)object).realmGet$proxyState().a().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().b().getIndex();
        }
        Table table = realm.getTable(com.ss.android.caijing.breadapi.response.home.NavigationItem.class);
        long tableNativePtr = table.getNativePtr();
        NavigationItemColumnInfo columnInfo = (NavigationItemColumnInfo) realm.getSchema().c(com.ss.android.caijing.breadapi.response.home.NavigationItem.class);
        // A fresh row is created on every call that passes the check above. This single-object
        // version never looks up cache first, so two calls with the same object add two rows.
        long rowIndex = OsObject.createRow(table);
        // The index goes into cache before the fields are written, so callers see the mapping even
        // for an object whose field writes come later.
        cache.put(object, rowIndex);
        com_ss_android_caijing_breadapi_response_home_NavigationItemRealmProxyInterface objectSource = (com_ss_android_caijing_breadapi_response_home_NavigationItemRealmProxyInterface) object;
        // Null strings are skipped, leaving whatever value the new row starts with in that column;
        // insertOrUpdate instead writes an explicit null.
        String realmGet$icon_url = objectSource.realmGet$icon_url();
        if (realmGet$icon_url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.iconUrlIndex, rowIndex, realmGet$icon_url, false);
        }
        String realmGet$name = objectSource.realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        }
        String realmGet$route = objectSource.realmGet$route();
        if (realmGet$route != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.routeIndex, rowIndex, realmGet$route, false);
        }
        String realmGet$subscript = objectSource.realmGet$subscript();
        if (realmGet$subscript != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subscriptIndex, rowIndex, realmGet$subscript, false);
        }
        // The integer columns are written unconditionally; a Java int field always has a value,
        // even if it is only the default 0.
        Table.nativeSetLong(tableNativePtr, columnInfo.orderIndex, rowIndex, objectSource.realmGet$order(), false);
        String realmGet$description = objectSource.realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, realmGet$description, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.isShowIndex, rowIndex, objectSource.realmGet$is_show(), false);
        return rowIndex;
    }

    /**
     * Batch form of insert: it resolves the table, the native pointer and the column info once,
     * then writes each object from the iterator.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.ss.android.caijing.breadapi.response.home.NavigationItem.class);
        long tableNativePtr = table.getNativePtr();
        NavigationItemColumnInfo columnInfo = (NavigationItemColumnInfo) realm.getSchema().c(com.ss.android.caijing.breadapi.response.home.NavigationItem.class);
        com.ss.android.caijing.breadapi.response.home.NavigationItem object = null;
        while (objects.hasNext()) {
            object = (com.ss.android.caijing.breadapi.response.home.NavigationItem) objects.next();
            // Objects already in cache (for example, repeated in the iterator) are skipped, so
            // each distinct instance produces at most one row per call.
            if(cache.containsKey(object)) {
                continue;
            }
            // Objects already managed by a realm with this path are recorded under their existing
            // row index rather than copied.
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().a() != null && ((RealmObjectProxy)object).realmGet$proxyState().a().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().b().getIndex());
                continue;
            }
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            com_ss_android_caijing_breadapi_response_home_NavigationItemRealmProxyInterface objectSource = (com_ss_android_caijing_breadapi_response_home_NavigationItemRealmProxyInterface) object;
            String realmGet$icon_url = objectSource.realmGet$icon_url();
            if (realmGet$icon_url != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.iconUrlIndex, rowIndex, realmGet$icon_url, false);
            }
            String realmGet$name = objectSource.realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
            }
            String realmGet$route = objectSource.realmGet$route();
            if (realmGet$route != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.routeIndex, rowIndex, realmGet$route, false);
            }
            String realmGet$subscript = objectSource.realmGet$subscript();
            if (realmGet$subscript != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.subscriptIndex, rowIndex, realmGet$subscript, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.orderIndex, rowIndex, objectSource.realmGet$order(), false);
            String realmGet$description = objectSource.realmGet$description();
            if (realmGet$description != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, realmGet$description, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.isShowIndex, rowIndex, objectSource.realmGet$is_show(), false);
        }
    }

    /**
     * Differs from insert only in how null strings are handled: each null is written as an
     * explicit null, so every column of the new row is set. A new row is still created on each
     * call; no existing row is looked up and updated.
     */
    public static long insertOrUpdate(Realm realm, com.ss.android.caijing.breadapi.response.home.NavigationItem object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().a() != null && ((RealmObjectProxy)object).realmGet$proxyState().a().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().b().getIndex();
        }
        Table table = realm.getTable(com.ss.android.caijing.breadapi.response.home.NavigationItem.class);
        long tableNativePtr = table.getNativePtr();
        NavigationItemColumnInfo columnInfo = (NavigationItemColumnInfo) realm.getSchema().c(com.ss.android.caijing.breadapi.response.home.NavigationItem.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        com_ss_android_caijing_breadapi_response_home_NavigationItemRealmProxyInterface objectSource = (com_ss_android_caijing_breadapi_response_home_NavigationItemRealmProxyInterface) object;
        // Writing nativeSetNull here, rather than skipping, makes the stored value null whatever
        // the row's initial value for that column was.
        String realmGet$icon_url = objectSource.realmGet$icon_url();
        if (realmGet$icon_url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.iconUrlIndex, rowIndex, realmGet$icon_url, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.iconUrlIndex, rowIndex, false);
        }
        String realmGet$name = objectSource.realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }
        String realmGet$route = objectSource.realmGet$route();
        if (realmGet$route != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.routeIndex, rowIndex, realmGet$route, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.routeIndex, rowIndex, false);
        }
        String realmGet$subscript = objectSource.realmGet$subscript();
        if (realmGet$subscript != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subscriptIndex, rowIndex, realmGet$subscript, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.subscriptIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.orderIndex, rowIndex, objectSource.realmGet$order(), false);
        String realmGet$description = objectSource.realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, realmGet$description, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.descriptionIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.isShowIndex, rowIndex, objectSource.realmGet$is_show(), false);
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate; it follows the same cache and same-path skips as the batch
     * insert, and the same explicit-null writes as the single insertOrUpdate.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.ss.android.caijing.breadapi.response.home.NavigationItem.class);
        long tableNativePtr = table.getNativePtr();
        NavigationItemColumnInfo columnInfo = (NavigationItemColumnInfo) realm.getSchema().c(com.ss.android.caijing.breadapi.response.home.NavigationItem.class);
        com.ss.android.caijing.breadapi.response.home.NavigationItem object = null;
        while (objects.hasNext()) {
            object = (com.ss.android.caijing.breadapi.response.home.NavigationItem) objects.next();
            // A repeat of the same instance in the iterator is ignored after its first row is
            // written.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().a() != null && ((RealmObjectProxy)object).realmGet$proxyState().a().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().b().getIndex());
                continue;
            }
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            com_ss_android_caijing_breadapi_response_home_NavigationItemRealmProxyInterface objectSource = (com_ss_android_caijing_breadapi_response_home_NavigationItemRealmProxyInterface) object;
            String realmGet$icon_url = objectSource.realmGet$icon_url();
            if (realmGet$icon_url != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.iconUrlIndex, rowIndex, realmGet$icon_url, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.iconUrlIndex, rowIndex, false);
            }
            String realmGet$name = objectSource.realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
            }
            String realmGet$route = objectSource.realmGet$route();
            if (realmGet$route != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.routeIndex, rowIndex, realmGet$route, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.routeIndex, rowIndex, false);
            }
            String realmGet$subscript = objectSource.realmGet$subscript();
            if (realmGet$subscript != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.subscriptIndex, rowIndex, realmGet$subscript, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.subscriptIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.orderIndex, rowIndex, objectSource.realmGet$order(), false);
            String realmGet$description = objectSource.realmGet$description();
            if (realmGet$description != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, realmGet$description, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.descriptionIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.isShowIndex, rowIndex, objectSource.realmGet$is_show(), false);
        }
    }

    /**
     * Copies the seven field values from a managed object into a plain NavigationItem. cache
     * shares one unmanaged instance per source across the whole detach, keyed by the source
     * object.
     */
    public static com.ss.android.caijing.breadapi.response.home.NavigationItem createDetachedCopy(com.ss.android.caijing.breadapi.response.home.NavigationItem realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // A depth past the limit yields null: with maxDepth 1, a call at currentDepth 2 returns
        // null. A null source also yields null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.ss.android.caijing.breadapi.response.home.NavigationItem unmanagedObject;
        if (cachedObject == null) {
            // Create a standalone object and add it to the cache
            unmanagedObject = new com.ss.android.caijing.breadapi.response.home.NavigationItem();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse the cached object; refill it when it is now reached at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // A cached copy made at depth 1 that is reached again at depth 1 or 3 is returned
                // as is; one first made at depth 3 and now reached at depth 1 is refilled and its
                // minDepth set to 1.
                return (com.ss.android.caijing.breadapi.response.home.NavigationItem)cachedObject.object;
            }
            unmanagedObject = (com.ss.android.caijing.breadapi.response.home.NavigationItem)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        // The fields are set through the proxy interface on the unmanaged object; since it is not
        // a proxy, these calls store plain values.
        com_ss_android_caijing_breadapi_response_home_NavigationItemRealmProxyInterface unmanagedCopy = (com_ss_android_caijing_breadapi_response_home_NavigationItemRealmProxyInterface) unmanagedObject;
        com_ss_android_caijing_breadapi_response_home_NavigationItemRealmProxyInterface realmSource = (com_ss_android_caijing_breadapi_response_home_NavigationItemRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$icon_url(realmSource.realmGet$icon_url());
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());
        unmanagedCopy.realmSet$route(realmSource.realmGet$route());
        unmanagedCopy.realmSet$subscript(realmSource.realmGet$subscript());
        unmanagedCopy.realmSet$order(realmSource.realmGet$order());
        unmanagedCopy.realmSet$description(realmSource.realmGet$description());
        unmanagedCopy.realmSet$is_show(realmSource.realmGet$is_show());
        return unmanagedObject;
    }

    /**
     * Builds a text form such as NavigationItem =
     * proxy[{icon_url:null},{name:Home},...,{is_show:1}]; a null string is printed as the text
     * null.
     */
    @Override
    public String toString() {
        // The validity check comes first because each getter below calls checkIfValid and would
        // throw on a deleted or closed object.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("NavigationItem = proxy[");
        stringBuilder.append("{icon_url:");
        stringBuilder.append(realmGet$icon_url() != null ? realmGet$icon_url() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{route:");
        stringBuilder.append(realmGet$route() != null ? realmGet$route() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{subscript:");
        stringBuilder.append(realmGet$subscript() != null ? realmGet$subscript() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{order:");
        stringBuilder.append(realmGet$order());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{description:");
        stringBuilder.append(realmGet$description() != null ? realmGet$description() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_show:");
        stringBuilder.append(realmGet$is_show());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns null if realm$injectObjectContext has not run yet; copyOrUpdate and the inserts call
     * a() on the result without a null check.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Matches the class name used for the schema lookups and the expected schema in this file.
     */
    public static String getSimpleClassName() {
        return "NavigationItem";
    }

}
