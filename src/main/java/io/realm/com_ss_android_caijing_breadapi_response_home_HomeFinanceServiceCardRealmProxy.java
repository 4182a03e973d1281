/*
 * Maps HomeFinanceServiceCard objects onto a Realm table holding a list of IconCardResponse links
 * (groups), two nullable strings (title, type), a boolean (is_show) and an int (order_index). Each
 * proxy is bound once, through realm$injectObjectContext, to a row and a table of column indexes,
 * and its realmGet$ and realmSet$ accessors then read and write that row directly. The static
 * helpers cover the other ways in: building a card from a JSON object or a JSON stream, copying an
 * unmanaged card into a Realm, writing cards row by row with insert and insertOrUpdate, and
 * turning a managed card back into a plain object with createDetachedCopy. The copy, insert and
 * detach paths carry one cache map through the whole call, so an object already handled is reused.
 * Groups elements not yet in that cache go to IconCardResponse's matching proxy helper.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.ss.android.caijing.breadapi.response.home.HomeFinanceServiceCard;
import com.ss.android.caijing.breadapi.response.home.IconCardResponse;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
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

public class com_ss_android_caijing_breadapi_response_home_HomeFinanceServiceCardRealmProxy extends HomeFinanceServiceCard
        implements RealmObjectProxy, com_ss_android_caijing_breadapi_response_home_HomeFinanceServiceCardRealmProxyInterface {

    /**
     * Caches the column index of each persisted field for one HomeFinanceServiceCard schema, so
     * accessors never look a column up by name on a read or write. Proxies receive an instance
     * through the object context, and copy also reads maxColumnIndexValue from it to size its
     * object builder.
     */
    static final class HomeFinanceServiceCardColumnInfo extends ColumnInfo {
        long groupsIndex;
        long titleIndex;
        long typeIndex;
        long is_showIndex;
        long order_indexIndex;
        /**
         * Set from objectSchemaInfo.b() after the five field lookups; copy passes it to
         * OsObjectBuilder as its size argument.
         */
        long maxColumnIndexValue;

        /**
         * Resolves every field by its name in the HomeFinanceServiceCard schema entry; the 5
         * handed to super equals the number of fields resolved below.
         */
        HomeFinanceServiceCardColumnInfo(OsSchemaInfo schemaInfo) {
            super(5);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("HomeFinanceServiceCard");
            this.groupsIndex = a("groups", "groups", objectSchemaInfo);
            this.titleIndex = a("title", "title", objectSchemaInfo);
            this.typeIndex = a("type", "type", objectSchemaInfo);
            this.is_showIndex = a("is_show", "is_show", objectSchemaInfo);
            this.order_indexIndex = a("order_index", "order_index", objectSchemaInfo);
            this.maxColumnIndexValue = objectSchemaInfo.b();
        }

        @Override
        protected final void a(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final com_ss_android_caijing_breadapi_response_home_HomeFinanceServiceCardRealmProxy.HomeFinanceServiceCardColumnInfo src = (com_ss_android_caijing_breadapi_response_home_HomeFinanceServiceCardRealmProxy.HomeFinanceServiceCardColumnInfo) rawSrc;
            final com_ss_android_caijing_breadapi_response_home_HomeFinanceServiceCardRealmProxy.HomeFinanceServiceCardColumnInfo dst = (com_ss_android_caijing_breadapi_response_home_HomeFinanceServiceCardRealmProxy.HomeFinanceServiceCardColumnInfo) rawDst;
            dst.groupsIndex = src.groupsIndex;
            dst.titleIndex = src.titleIndex;
            dst.typeIndex = src.typeIndex;
            dst.is_showIndex = src.is_showIndex;
            dst.order_indexIndex = src.order_indexIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class loads and returned unchanged by getExpectedObjectSchemaInfo, so
     * every caller sees the same instance.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Stays null until realm$injectObjectContext runs, and every accessor dereferences it, so
     * injection has to happen before any read or write.
     */
    private com_ss_android_caijing_breadapi_response_home_HomeFinanceServiceCardRealmProxy.HomeFinanceServiceCardColumnInfo columnInfo;
    private ProxyState<HomeFinanceServiceCard> proxyState;
    /**
     * Holds the wrapper built by the first realmGet$groups call; later calls return this same
     * instance instead of building another.
     */
    private RealmList<IconCardResponse> groupsRealmList;

    com_ss_android_caijing_breadapi_response_home_HomeFinanceServiceCardRealmProxy() {
        proxyState.g();
    }

    @Override
    public void realm$injectObjectContext() {
        // Makes injection run once per instance: a second call keeps the column info and state set
        // by the first.
        if (this.proxyState != null) {
            return;
        }

        // Reads the context that newProxyInstance fills with realm, row and column info just
        // before constructing the proxy, so the values read here belong to the row that proxy was
        // created for.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (com_ss_android_caijing_breadapi_response_home_HomeFinanceServiceCardRealmProxy.HomeFinanceServiceCardColumnInfo) context.c();
        this.proxyState = new ProxyState<HomeFinanceServiceCard>(this);
        proxyState.a(context.a());
        proxyState.a(context.b());
        proxyState.a(context.d());
        proxyState.a(context.e());
    }

    @SuppressWarnings("cast")
    public RealmList<IconCardResponse> realmGet$groups() {
        // Every getter calls checkIfValid on the owning Realm first, so an invalid Realm is
        // rejected before the row is touched.
        proxyState.a().checkIfValid();
        // use the cached value if available
        if (groupsRealmList != null) {
            return groupsRealmList;
        } else {
            OsList osList = proxyState.b().getModelList(columnInfo.groupsIndex);
            groupsRealmList = new RealmList<IconCardResponse>(IconCardResponse.class, osList, proxyState.a());
            return groupsRealmList;
        }
    }

    public void realmSet$groups(RealmList<IconCardResponse> value) {
        // When proxyState.f() is true the method takes a separate path. It returns with nothing
        // written unless proxyState.c() is true and "groups" is absent from proxyState.d();
        // otherwise it swaps the incoming list for a rebuilt one before the common write below.
        if (proxyState.f()) {
            if (!proxyState.c() || proxyState.d().contains("groups")) {
                return;
            }
            // Elements that are null or already managed are carried over as they are, and every
            // other element is replaced by the result of realm.copyToRealm, which leaves the
            // caller's own list unchanged. The cast to Realm throws ClassCastException for any
            // other BaseRealm type.
            if (value != null && !value.b()) {
                Realm realm = (Realm) proxyState.a();
                RealmList<IconCardResponse> original = value;
                value = new RealmList<IconCardResponse>();
                for (IconCardResponse item: original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.a().checkIfValid();
        OsList osList = proxyState.b().getModelList(columnInfo.groupsIndex);
        // A null value counts as zero elements and always reaches the else branch, which empties
        // the stored list and returns, so setting null clears groups.
        int objects = (value != null ? value.size() : 0);
        // With a stored list of 3 and a new list of 3, positions 0, 1 and 2 are replaced in place.
        // A new list of 2 empties the stored list and then appends two row indexes.
        if (value != null && value.size() == osList.c()) {
            // Lists of equal length are updated element by element instead of being cleared.
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.a(linkedObject);
                // Only the row index of each element is stored, read through its proxy state, so
                // each element must be a RealmObjectProxy by this point or the cast throws
                // ClassCastException.
                osList.b(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().b().getIndex());
            }
        } else {
            osList.b();
            if (value == null) {
                return;
            }
            for (int i = 0; i < objects; ++i) {
                RealmModel linkedObject = value.get(i);
                proxyState.a(linkedObject);
                osList.b(((RealmObjectProxy) linkedObject).realmGet$proxyState().b().getIndex());
            }
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$title() {
        proxyState.a().checkIfValid();
        return proxyState.b().getString(columnInfo.titleIndex);
    }

    public void realmSet$title(String value) {
        // Same split as realmSet$groups. In the proxyState.f() path the value goes through the
        // row's table with a trailing true flag and the method returns early, skipping
        // checkIfValid; nothing is written there when proxyState.c() is false.
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.b();
            if (value == null) {
                row.getTable().a(columnInfo.titleIndex, row.getIndex(), true);
            } else {
                row.getTable().a(columnInfo.titleIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.a().checkIfValid();
        // null is stored as a null cell through setNull rather than being passed to setString.
        if (value == null) {
            proxyState.b().setNull(columnInfo.titleIndex);
            return;
        }
        proxyState.b().setString(columnInfo.titleIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$type() {
        proxyState.a().checkIfValid();
        return proxyState.b().getString(columnInfo.typeIndex);
    }

    public void realmSet$type(String value) {
        // Mirrors realmSet$title for the type column, including both paths and the null handling.
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.b();
            if (value == null) {
                row.getTable().a(columnInfo.typeIndex, row.getIndex(), true);
            } else {
                row.getTable().a(columnInfo.typeIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.a().checkIfValid();
        if (value == null) {
            proxyState.b().setNull(columnInfo.typeIndex);
            return;
        }
        proxyState.b().setString(columnInfo.typeIndex, value);
    }

    @SuppressWarnings("cast")
    public boolean realmGet$is_show() {
        proxyState.a().checkIfValid();
        return (boolean) proxyState.b().getBoolean(columnInfo.is_showIndex);
    }

    public void realmSet$is_show(boolean value) {
        // A primitive boolean cannot be null, so both paths write the value directly and need no
        // null branch.
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.b();
            row.getTable().a(columnInfo.is_showIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.a().checkIfValid();
        proxyState.b().setBoolean(columnInfo.is_showIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$order_index() {
        proxyState.a().checkIfValid();
        // The column is read as a long and narrowed to int, so a stored value outside the int
        // range keeps only its low 32 bits; for example, 4294967301 (2^32 + 5) comes back as 5.
        return (int) proxyState.b().getLong(columnInfo.order_indexIndex);
    }

    public void realmSet$order_index(int value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.b();
            row.getTable().a(columnInfo.order_indexIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.a().checkIfValid();
        // The int widens to long without loss, so any int round-trips through realmGet$order_index
        // unchanged.
        proxyState.b().setLong(columnInfo.order_indexIndex, value);
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares the HomeFinanceServiceCard table with the 5 fields added below, where groups
        // links to the IconCardResponse table. These names must match the ones
        // HomeFinanceServiceCardColumnInfo looks up, because that lookup is by name.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("HomeFinanceServiceCard", 5, 0);
        builder.a("groups", RealmFieldType.LIST, "IconCardResponse");
        // title and type pass false as the last flag, while is_show and order_index pass true; the
        // JSON readers below reject null only for the last two.
        builder.a("title", RealmFieldType.STRING, false, false, false);
        builder.a("type", RealmFieldType.STRING, false, false, false);
        builder.a("is_show", RealmFieldType.BOOLEAN, false, false, true);
        builder.a("order_index", RealmFieldType.INTEGER, false, false, true);
        return builder.a();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Indexes come from the schema passed in, looked up by table name, not from
     * expectedObjectSchemaInfo.
     */
    public static HomeFinanceServiceCardColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new HomeFinanceServiceCardColumnInfo(schemaInfo);
    }

    public static HomeFinanceServiceCard createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // A capacity of 1 fits the single link field that can be listed.
        final List<String> excludeFields = new ArrayList<String>(1);
        if (json.has("groups")) {
            excludeFields.add("groups");
        }
        // groups is excluded only when the JSON carries it, because it is filled right after. The
        // object exists from here on, so a later JSONException or IllegalArgumentException leaves
        // it holding only the fields set before the failure.
        HomeFinanceServiceCard obj = realm.createObjectInternal(HomeFinanceServiceCard.class, true, excludeFields);
        final com_ss_android_caijing_breadapi_response_home_HomeFinanceServiceCardRealmProxyInterface objProxy = (com_ss_android_caijing_breadapi_response_home_HomeFinanceServiceCardRealmProxyInterface) obj;
        // Keys absent from the JSON leave their fields as createObjectInternal made them. A
        // present null clears groups, while a present array replaces the stored list in order;
        // each element is built by IconCardResponse's own JSON reader with the same update flag.
        if (json.has("groups")) {
            if (json.isNull("groups")) {
                objProxy.realmSet$groups(null);
            } else {
                objProxy.realmGet$groups().clear();
                JSONArray array = json.getJSONArray("groups");
                for (int i = 0; i < array.length(); i++) {
                    IconCardResponse item = com_ss_android_caijing_breadapi_response_home_IconCardResponseRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$groups().add(item);
                }
            }
        }
        // For example, {"title":null,"order_index":7.9} sets title to null and, because
        // JSONObject.getInt truncates doubles, sets order_index to 7, leaving type, is_show and
        // groups untouched.
        if (json.has("title")) {
            if (json.isNull("title")) {
                objProxy.realmSet$title(null);
            } else {
                objProxy.realmSet$title((String) json.getString("title"));
            }
        }
        if (json.has("type")) {
            if (json.isNull("type")) {
                objProxy.realmSet$type(null);
            } else {
                objProxy.realmSet$type((String) json.getString("type"));
            }
        }
        // A JSON null for either primitive field throws IllegalArgumentException; fields already
        // set above stay set.
        if (json.has("is_show")) {
            if (json.isNull("is_show")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'is_show' to null.");
            } else {
                objProxy.realmSet$is_show((boolean) json.getBoolean("is_show"));
            }
        }
        if (json.has("order_index")) {
            if (json.isNull("order_index")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'order_index' to null.");
            } else {
                objProxy.realmSet$order_index((int) json.getInt("order_index"));
            }
        }
        return obj;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static HomeFinanceServiceCard createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        // The card is built unmanaged and reaches the Realm only through the copyToRealm at the
        // end, so a parse error part way through writes no HomeFinanceServiceCard row from this
        // call.
        HomeFinanceServiceCard obj = new HomeFinanceServiceCard();
        final com_ss_android_caijing_breadapi_response_home_HomeFinanceServiceCardRealmProxyInterface objProxy = (com_ss_android_caijing_breadapi_response_home_HomeFinanceServiceCardRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            // Keys may come in any order, and unknown keys are skipped whole by skipValue. A
            // repeated key is applied again, so the later value wins; a second groups array
            // replaces the first with a fresh list.
            String name = reader.nextName();
            if (name.equals("groups")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before the field is set, which leaves the reader
                    // on the next name for the loop.
                    reader.skipValue();
                    objProxy.realmSet$groups(null);
                } else {
                    // Each array element is read by IconCardResponse's stream reader from the same
                    // JsonReader, which has to consume exactly one element per call for the
                    // hasNext loop to stay aligned.
                    objProxy.realmSet$groups(new RealmList<IconCardResponse>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        IconCardResponse item = com_ss_android_caijing_breadapi_response_home_IconCardResponseRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$groups().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("title")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$title(null);
                } else {
                    objProxy.realmSet$title((String) reader.nextString());
                }
            } else if (name.equals("type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$type(null);
                } else {
                    objProxy.realmSet$type((String) reader.nextString());
                }
            } else if (name.equals("is_show")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'is_show' to null.");
                } else {
                    objProxy.realmSet$is_show((boolean) reader.nextBoolean());
                }
            } else if (name.equals("order_index")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'order_index' to null.");
                } else {
                    // JsonReader.nextInt throws NumberFormatException for a number that is not an
                    // exact int, such as 7.5, whereas the JSONObject path truncates it.
                    objProxy.realmSet$order_index((int) reader.nextInt());
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        // Returns the managed copy produced by copyToRealm, not the unmanaged obj that was filled.
        return realm.copyToRealm(obj);
    }

    private static com_ss_android_caijing_breadapi_response_home_HomeFinanceServiceCardRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Default values are not accepted for the new proxy
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Places the realm, row, HomeFinanceServiceCard column info, false and an empty list in
        // the shared object context, which realm$injectObjectContext reads; objectContext.f() is
        // called once the proxy exists.
        objectContext.a(realm, row, realm.getSchema().c(HomeFinanceServiceCard.class), false, Collections.<String>emptyList());
        com_ss_android_caijing_breadapi_response_home_HomeFinanceServiceCardRealmProxy obj = new com_ss_android_caijing_breadapi_response_home_HomeFinanceServiceCardRealmProxy();
        objectContext.f();
        return obj;
    }

    public static HomeFinanceServiceCard copyOrUpdate(Realm realm, HomeFinanceServiceCardColumnInfo columnInfo, HomeFinanceServiceCard object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // An object managed by a Realm on another thread is rejected with
        // IllegalArgumentException. One managed by a Realm with the same path is returned as is,
        // and one from a different path on the same thread falls through and is copied.
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy)object;
            if (realmObjectProxy.realmGet$proxyState().a() != null) {
                BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().a();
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
        // A source already copied earlier in the same operation returns that earlier copy, so a
        // card reached twice gets one row.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy)cache.get(object);
        if (cachedRealmObject != null) {
            return (HomeFinanceServiceCard) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    public static HomeFinanceServiceCard copy(Realm realm, HomeFinanceServiceCardColumnInfo columnInfo, HomeFinanceServiceCard newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Repeated here so a direct call to copy also reuses an earlier copy of the same source.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy)cache.get(newObject);
        if (cachedRealmObject != null) {
            return (HomeFinanceServiceCard) cachedRealmObject;
        }

        final com_ss_android_caijing_breadapi_response_home_HomeFinanceServiceCardRealmProxyInterface realmObjectSource = (com_ss_android_caijing_breadapi_response_home_HomeFinanceServiceCardRealmProxyInterface) newObject;

        Table table = realm.getTable(HomeFinanceServiceCard.class);
        // Scalars are collected in the builder, and the row comes from a single builder.b() call
        // below; flags are handed on unchanged.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.a(columnInfo.titleIndex, realmObjectSource.realmGet$title());
        builder.a(columnInfo.typeIndex, realmObjectSource.realmGet$type());
        builder.a(columnInfo.is_showIndex, realmObjectSource.realmGet$is_show());
        builder.a(columnInfo.order_indexIndex, realmObjectSource.realmGet$order_index());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.b();
        com_ss_android_caijing_breadapi_response_home_HomeFinanceServiceCardRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<IconCardResponse> groupsList = realmObjectSource.realmGet$groups();
        // A null source list leaves the copy's list as it was created. A non-null one is cleared
        // and refilled in order, each element taken from the cache when already copied and
        // otherwise passed to IconCardResponse's copyOrUpdate with the same realm, update flag,
        // cache and flags.
        if (groupsList != null) {
            RealmList<IconCardResponse> groupsRealmList = realmObjectCopy.realmGet$groups();
            groupsRealmList.clear();
            for (int i = 0; i < groupsList.size(); i++) {
                IconCardResponse groupsItem = groupsList.get(i);
                IconCardResponse cachegroups = (IconCardResponse) cache.get(groupsItem);
                if (cachegroups != null) {
                    groupsRealmList.add(cachegroups);
                } else {
                    groupsRealmList.add(com_ss_android_caijing_breadapi_response_home_IconCardResponseRealmProxy.copyOrUpdate(realm, (com_ss_android_caijing_breadapi_response_home_IconCardResponseRealmProxy.IconCardResponseColumnInfo) realm.getSchema().c(IconCardResponse.class), groupsItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    public static long insert(Realm realm, HomeFinanceServiceCard object, Map<RealmModel,Long> cache) {
        // An object already managed by a Realm at the same path is not written again; its existing
        // row index is returned.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().a() != null && ((RealmObjectProxy)object).realmGet$proxyState().a().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().b().getIndex();
        }
        Table table = realm.getTable(HomeFinanceServiceCard.class);
        long tableNativePtr = table.getNativePtr();
        HomeFinanceServiceCardColumnInfo columnInfo = (HomeFinanceServiceCardColumnInfo) realm.getSchema().c(HomeFinanceServiceCard.class);
        long rowIndex = OsObject.createRow(table);
        // The new row index is cached before the list is walked, so a lookup of this object during
        // the nested inserts finds its row.
        cache.put(object, rowIndex);
        com_ss_android_caijing_breadapi_response_home_HomeFinanceServiceCardRealmProxyInterface objectSource = (com_ss_android_caijing_breadapi_response_home_HomeFinanceServiceCardRealmProxyInterface) object;
        RealmList<IconCardResponse> groupsList = objectSource.realmGet$groups();
        // Each IconCardResponse is linked by row index: a cached index is reused; otherwise
        // IconCardResponse's insert writes the element and returns the index that is appended
        // here.
        if (groupsList != null) {
            OsList groupsOsList = new OsList(table.e(rowIndex), columnInfo.groupsIndex);
            for (IconCardResponse groupsItem : groupsList) {
                Long cacheItemIndexgroups = cache.get(groupsItem);
                if (cacheItemIndexgroups == null) {
                    cacheItemIndexgroups = com_ss_android_caijing_breadapi_response_home_IconCardResponseRealmProxy.insert(realm, groupsItem, cache);
                }
                groupsOsList.b(cacheItemIndexgroups);
            }
        }

        // A null title or type is skipped, so the new row keeps whatever that column holds on
        // creation; the two primitives are always written.
        String realmGet$title = objectSource.realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
        }
        String realmGet$type = objectSource.realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.is_showIndex, rowIndex, objectSource.realmGet$is_show(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.order_indexIndex, rowIndex, objectSource.realmGet$order_index(), false);
        return rowIndex;
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        // The table, native pointer and column info are resolved once for the whole batch rather
        // than once per object.
        Table table = realm.getTable(HomeFinanceServiceCard.class);
        long tableNativePtr = table.getNativePtr();
        HomeFinanceServiceCardColumnInfo columnInfo = (HomeFinanceServiceCardColumnInfo) realm.getSchema().c(HomeFinanceServiceCard.class);
        HomeFinanceServiceCard object = null;
        while (objects.hasNext()) {
            object = (HomeFinanceServiceCard) objects.next();
            // Objects already in the cache are skipped, so an object appearing twice in the
            // iterator is written once. Every element must be a HomeFinanceServiceCard, or the
            // cast above throws ClassCastException.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().a() != null && ((RealmObjectProxy)object).realmGet$proxyState().a().getPath().equals(realm.getPath())) {
                    // A managed object from the same path is recorded with its existing row index
                    // and not rewritten.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().b().getIndex());
                    continue;
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                com_ss_android_caijing_breadapi_response_home_HomeFinanceServiceCardRealmProxyInterface objectSource = (com_ss_android_caijing_breadapi_response_home_HomeFinanceServiceCardRealmProxyInterface) object;
                RealmList<IconCardResponse> groupsList = objectSource.realmGet$groups();
                if (groupsList != null) {
                    OsList groupsOsList = new OsList(table.e(rowIndex), columnInfo.groupsIndex);
                    for (IconCardResponse groupsItem : groupsList) {
                        Long cacheItemIndexgroups = cache.get(groupsItem);
                        if (cacheItemIndexgroups == null) {
                            cacheItemIndexgroups = com_ss_android_caijing_breadapi_response_home_IconCardResponseRealmProxy.insert(realm, groupsItem, cache);
                        }
                        groupsOsList.b(cacheItemIndexgroups);
                    }
                }

                String realmGet$title = objectSource.realmGet$title();
                if (realmGet$title != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
                }
                String realmGet$type = objectSource.realmGet$type();
                if (realmGet$type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.is_showIndex, rowIndex, objectSource.realmGet$is_show(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.order_indexIndex, rowIndex, objectSource.realmGet$order_index(), false);
            }
        }
    }

    public static long insertOrUpdate(Realm realm, HomeFinanceServiceCard object, Map<RealmModel,Long> cache) {
        // Same early return as insert; for every other object a new row is created here, with no
        // search for an existing one.
        if(object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().a() != null && ((RealmObjectProxy)object).realmGet$proxyState().a().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().b().getIndex();
        }
        Table table = realm.getTable(HomeFinanceServiceCard.class);
        long tableNativePtr = table.getNativePtr();
        HomeFinanceServiceCardColumnInfo columnInfo = (HomeFinanceServiceCardColumnInfo) realm.getSchema().c(HomeFinanceServiceCard.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        OsList groupsOsList = new OsList(table.e(rowIndex), columnInfo.groupsIndex);
        com_ss_android_caijing_breadapi_response_home_HomeFinanceServiceCardRealmProxyInterface objectSource = (com_ss_android_caijing_breadapi_response_home_HomeFinanceServiceCardRealmProxyInterface) object;
        RealmList<IconCardResponse> groupsList = objectSource.realmGet$groups();
        // The list follows the same rule as realmSet$groups: equal lengths overwrite position by
        // position, and other lengths empty the list and append. A null source leaves the list
        // emptied, and nested elements go through IconCardResponse's insertOrUpdate.
        if (groupsList != null && groupsList.size() == groupsOsList.c()) {
            int objects = groupsList.size();
            for (int i = 0; i < objects; i++) {
                IconCardResponse groupsItem = groupsList.get(i);
                Long cacheItemIndexgroups = cache.get(groupsItem);
                if (cacheItemIndexgroups == null) {
                    cacheItemIndexgroups = com_ss_android_caijing_breadapi_response_home_IconCardResponseRealmProxy.insertOrUpdate(realm, groupsItem, cache);
                }
                groupsOsList.b(i, cacheItemIndexgroups);
            }
        } else {
            groupsOsList.b();
            if (groupsList != null) {
                for (IconCardResponse groupsItem : groupsList) {
                    Long cacheItemIndexgroups = cache.get(groupsItem);
                    if (cacheItemIndexgroups == null) {
                        cacheItemIndexgroups = com_ss_android_caijing_breadapi_response_home_IconCardResponseRealmProxy.insertOrUpdate(realm, groupsItem, cache);
                    }
                    groupsOsList.b(cacheItemIndexgroups);
                }
            }
        }

        // Unlike insert, null strings are written explicitly with nativeSetNull, so the row holds
        // null in those columns.
        String realmGet$title = objectSource.realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, rowIndex, false);
        }
        String realmGet$type = objectSource.realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.typeIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.is_showIndex, rowIndex, objectSource.realmGet$is_show(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.order_indexIndex, rowIndex, objectSource.realmGet$order_index(), false);
        return rowIndex;
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        // Batch form of insertOrUpdate with the same per-object steps, resolving the table and
        // column info once and skipping objects already in the cache.
        Table table = realm.getTable(HomeFinanceServiceCard.class);
        long tableNativePtr = table.getNativePtr();
        HomeFinanceServiceCardColumnInfo columnInfo = (HomeFinanceServiceCardColumnInfo) realm.getSchema().c(HomeFinanceServiceCard.class);
        HomeFinanceServiceCard object = null;
        while (objects.hasNext()) {
            object = (HomeFinanceServiceCard) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().a() != null && ((RealmObjectProxy)object).realmGet$proxyState().a().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().b().getIndex());
                    continue;
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                OsList groupsOsList = new OsList(table.e(rowIndex), columnInfo.groupsIndex);
                com_ss_android_caijing_breadapi_response_home_HomeFinanceServiceCardRealmProxyInterface objectSource = (com_ss_android_caijing_breadapi_response_home_HomeFinanceServiceCardRealmProxyInterface) object;
                RealmList<IconCardResponse> groupsList = objectSource.realmGet$groups();
                if (groupsList != null && groupsList.size() == groupsOsList.c()) {
                    // Named objectsSize because a local called objects would clash with the
                    // iterator parameter, which Java rejects.
                    int objectsSize = groupsList.size();
                    for (int i = 0; i < objectsSize; i++) {
                        IconCardResponse groupsItem = groupsList.get(i);
                        Long cacheItemIndexgroups = cache.get(groupsItem);
                        if (cacheItemIndexgroups == null) {
                            cacheItemIndexgroups = com_ss_android_caijing_breadapi_response_home_IconCardResponseRealmProxy.insertOrUpdate(realm, groupsItem, cache);
                        }
                        groupsOsList.b(i, cacheItemIndexgroups);
                    }
                } else {
                    groupsOsList.b();
                    if (groupsList != null) {
                        for (IconCardResponse groupsItem : groupsList) {
                            Long cacheItemIndexgroups = cache.get(groupsItem);
                            if (cacheItemIndexgroups == null) {
                                cacheItemIndexgroups = com_ss_android_caijing_breadapi_response_home_IconCardResponseRealmProxy.insertOrUpdate(realm, groupsItem, cache);
                            }
                            groupsOsList.b(cacheItemIndexgroups);
                        }
                    }
                }

                String realmGet$title = objectSource.realmGet$title();
                if (realmGet$title != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, rowIndex, false);
                }
                String realmGet$type = objectSource.realmGet$type();
                if (realmGet$type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.typeIndex, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.is_showIndex, rowIndex, objectSource.realmGet$is_show(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.order_indexIndex, rowIndex, objectSource.realmGet$order_index(), false);
            }
        }
    }

    public static HomeFinanceServiceCard createDetachedCopy(HomeFinanceServiceCard realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Returns null past maxDepth or for a null source, so a caller deeper in the graph
        // receives null in place of the object.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        HomeFinanceServiceCard unmanagedObject;
        // The cache maps each managed source to its detached copy and the depth that copy was
        // filled at. A copy made at the same or a shallower depth is returned as is; one reached
        // now at a shallower depth is reused but refilled, so it gets the deeper subtree it could
        // not hold before.
        if (cachedObject == null) {
            unmanagedObject = new HomeFinanceServiceCard();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (HomeFinanceServiceCard) cachedObject.b;
            } else {
                // For example, with maxDepth 2, a card first met at depth 2 gets null groups; met
                // again at depth 0, the same instance is refilled with a groups list.
                unmanagedObject = (HomeFinanceServiceCard) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        com_ss_android_caijing_breadapi_response_home_HomeFinanceServiceCardRealmProxyInterface unmanagedCopy = (com_ss_android_caijing_breadapi_response_home_HomeFinanceServiceCardRealmProxyInterface) unmanagedObject;
        com_ss_android_caijing_breadapi_response_home_HomeFinanceServiceCardRealmProxyInterface realmSource = (com_ss_android_caijing_breadapi_response_home_HomeFinanceServiceCardRealmProxyInterface) realmObject;
        // At maxDepth groups is set to null rather than to an empty list. With maxDepth 0 the
        // result has null groups and copied scalars; with maxDepth 1, groups is filled with
        // IconCardResponse copies made at depth 1.
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$groups(null);
        } else {
            RealmList<IconCardResponse> managedgroupsList = realmSource.realmGet$groups();
            RealmList<IconCardResponse> unmanagedgroupsList = new RealmList<IconCardResponse>();
            unmanagedCopy.realmSet$groups(unmanagedgroupsList);
            int nextDepth = currentDepth + 1;
            int size = managedgroupsList.size();
            for (int i = 0; i < size; i++) {
                IconCardResponse item = com_ss_android_caijing_breadapi_response_home_IconCardResponseRealmProxy.createDetachedCopy(managedgroupsList.get(i), nextDepth, maxDepth, cache);
                unmanagedgroupsList.add(item);
            }
        }
        // The scalar fields are copied at every depth that reaches this point.
        unmanagedCopy.realmSet$title(realmSource.realmGet$title());
        unmanagedCopy.realmSet$type(realmSource.realmGet$type());
        unmanagedCopy.realmSet$is_show(realmSource.realmGet$is_show());
        unmanagedCopy.realmSet$order_index(realmSource.realmGet$order_index());
        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An object for which RealmObject.isValid is false prints "Invalid object" without reading
        // its row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // groups appears only as its size. For two icons, a null title, type "a", is_show true and
        // order_index 3, the result is HomeFinanceServiceCard =
        // proxy[{groups:RealmList<IconCardResponse>[2]},{title:null},{type:a},{is_show:true},{order_index:3}].
        StringBuilder stringBuilder = new StringBuilder("HomeFinanceServiceCard = proxy[");
        stringBuilder.append("{groups:");
        stringBuilder.append("RealmList<IconCardResponse>[").append(realmGet$groups().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        stringBuilder.append(realmGet$title() != null ? realmGet$title() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(realmGet$type() != null ? realmGet$type() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_show:");
        stringBuilder.append(realmGet$is_show());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{order_index:");
        stringBuilder.append(realmGet$order_index());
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
        // The hash uses the same three values that equals compares (Realm path, table name and row
        // index), so two proxies of one row hash alike. The row index is folded as rowIndex ^
        // (rowIndex >>> 32), which for 5 gives 5.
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
        // Because getClass must match, a plain HomeFinanceServiceCard never equals a proxy, even
        // with identical field values; the path and table name checks treat two nulls as equal.
        if (o == null || getClass() != o.getClass()) return false;

        com_ss_android_caijing_breadapi_response_home_HomeFinanceServiceCardRealmProxy aHomeFinanceServiceCard = (com_ss_android_caijing_breadapi_response_home_HomeFinanceServiceCardRealmProxy)o;

        String path = proxyState.a().getPath();
        String otherPath = aHomeFinanceServiceCard.proxyState.a().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.b().getTable().h();
        String otherTableName = aHomeFinanceServiceCard.proxyState.b().getTable().h();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.b().getIndex() != aHomeFinanceServiceCard.proxyState.b().getIndex()) return false;

        return true;
    }

    public static String getSimpleClassName() {
        // Returns the same name used for the schema lookup in HomeFinanceServiceCardColumnInfo and
        // in createExpectedObjectSchemaInfo.
        return "HomeFinanceServiceCard";
    }

}
