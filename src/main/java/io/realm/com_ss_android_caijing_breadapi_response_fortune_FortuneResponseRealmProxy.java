/*
 * Backs the FortuneResponse model with Realm storage. Proxy instances read and write the cards
 * list, the int primary key id, the timestamp and the licai link directly on a database row. The
 * static methods copy, insert, update, parse JSON into and detach such objects. They all use the
 * column indexes that FortuneResponseColumnInfo looks up once per schema, and they pass every Card
 * and Licai to those types' proxies together with one shared cache map, so an object reached twice
 * maps to one row. A proxy works only after realm$injectObjectContext has copied its realm, row
 * and column info out of BaseRealm.objectContext; callers fill that context with
 * objectContext.a(...) just before the constructor runs and call objectContext.f() afterwards.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.ss.android.caijing.breadapi.response.fortune.Card;
import com.ss.android.caijing.breadapi.response.fortune.FortuneResponse;
import com.ss.android.caijing.breadapi.response.fortune.Licai;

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

/**
 * Extends the model class, so code written against FortuneResponse gets this row-backed object;
 * every realmGet$/realmSet$ override replaces plain field access with reads and writes through
 * proxyState.
 */
public class com_ss_android_caijing_breadapi_response_fortune_FortuneResponseRealmProxy extends FortuneResponse
        implements RealmObjectProxy, com_ss_android_caijing_breadapi_response_fortune_FortuneResponseRealmProxyInterface {
    
    
    /**
     * Holds the native column index of each persisted property of the "FortuneResponse" object
     * schema, so the accessors and the static writers never look a column up by name.
     */
    static final class FortuneResponseColumnInfo extends ColumnInfo {
        /**
         * Index of the "cards" list column; used by realmGet$cards, realmSet$cards and every
         * OsList the insert methods open on a row.
         */
        long cardsColumnIndex;
        /**
         * Index of the "id" column, which is also the primary-key column searched by copyOrUpdate,
         * createOrUpdateUsingJsonObject and the insert methods.
         */
        long idColumnIndex;
        long timestampColumnIndex;
        long licaiColumnIndex;
        /**
         * Not one of the four properties: it comes from objectSchemaInfo.b() and is passed to
         * OsObjectBuilder as its size in copy and update.
         */
        long maxColumnIndex;

        /**
         * Resolves each property name against the "FortuneResponse" entry of the given schema; the
         * 4 passed to super matches the four properties looked up here.
         */
        FortuneResponseColumnInfo(OsSchemaInfo schemaInfo) {
            super(4);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("FortuneResponse");
            this.cardsColumnIndex = a("cards", "cards", objectSchemaInfo);
            this.idColumnIndex = a("id", "id", objectSchemaInfo);
            this.timestampColumnIndex = a("timestamp", "timestamp", objectSchemaInfo);
            this.licaiColumnIndex = a("licai", "licai", objectSchemaInfo);
            this.maxColumnIndex = objectSchemaInfo.b();
        }

        // Copy state from another instance
        @Override
        protected final void a(ColumnInfo other, ColumnInfo _newInfo) {
            // Both casts assume the two arguments are FortuneResponseColumnInfo; any other
            // ColumnInfo subclass fails here with a ClassCastException. All five fields are
            // copied, maxColumnIndex included, so newInfo ends up matching otherInfo exactly.
            final FortuneResponseColumnInfo otherInfo = (FortuneResponseColumnInfo) other;
            final FortuneResponseColumnInfo newInfo = (FortuneResponseColumnInfo) _newInfo;
            newInfo.cardsColumnIndex = otherInfo.cardsColumnIndex;
            newInfo.idColumnIndex = otherInfo.idColumnIndex;
            newInfo.timestampColumnIndex = otherInfo.timestampColumnIndex;
            newInfo.licaiColumnIndex = otherInfo.licaiColumnIndex;
            newInfo.maxColumnIndex = otherInfo.maxColumnIndex;
        }
    }

    /**
     * Built once when the class is initialised and then shared by every caller of
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Set only by realm$injectObjectContext, from the context's column info; the accessors read
     * their column indexes from it.
     */
    private FortuneResponseColumnInfo columnInfo;
    /**
     * Has no initializer, so nothing resets it after the superclass constructor; it is assigned
     * only in realm$injectObjectContext.
     */
    private ProxyState<FortuneResponse> proxyState;
    /**
     * Caches the RealmList wrapper around the row's cards list, so that repeated realmGet$cards
     * calls return the same instance.
     */
    private RealmList<Card> cardsRealmList;

    /**
     * Calls proxyState.g() with no null check, so realm$injectObjectContext must already have set
     * proxyState when this body runs. Every construction site below therefore fills
     * BaseRealm.objectContext first and calls objectContext.f() after the object exists.
     */
    com_ss_android_caijing_breadapi_response_fortune_FortuneResponseRealmProxy() {
        proxyState.g();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returns early when proxyState is already set, so a second call neither replaces the
        // state nor reads a context that may since have been reset.
        if (this.proxyState != null) {
            return;
        }

        // Reads everything it needs from the context object filled by the caller. Because of this,
        // the context must hold this object's realm, row and column info at the moment the proxy
        // is created.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (FortuneResponseColumnInfo) context.c();
        this.proxyState = new ProxyState<FortuneResponse>(this);
        proxyState.a(context.a());
        proxyState.a(context.b());
        proxyState.a(context.d());
        proxyState.a(context.e());
    }

    @Override
    public RealmList<Card> realmGet$cards() {
        // Every getter starts with checkIfValid on the realm from proxyState.a(), so reading
        // through a proxy whose realm is no longer valid fails here rather than in native code.
        proxyState.a().checkIfValid();
        // use the cached value if available
        if (cardsRealmList != null) {
            return cardsRealmList;
        } else {
            // Wraps the row's native list for the cards column in a RealmList bound to the same
            // realm; that list reads and writes the stored links directly.
            OsList osList = proxyState.b().getModelList(columnInfo.cardsColumnIndex);
            cardsRealmList = new RealmList<Card>(Card.class, osList, proxyState.a());
            return cardsRealmList;
        }
    }

    @Override
    public void realmSet$cards(RealmList<Card> value) {
        // When proxyState.f() is true, the list is filtered before it is written: the method does
        // nothing if proxyState.c() is false or if "cards" appears in the set from proxyState.d().
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            if (proxyState.d().contains("cards")) {
                return;
            }
            // For a list on which value.b() is false, builds a new list where unmanaged cards are
            // replaced by copyToRealm results, while null and managed items are kept. The caller's
            // list is left unchanged.
            if (value != null && !value.b()) {
                final Realm realm = (Realm) proxyState.a();
                final RealmList<Card> original = value;
                value = new RealmList<Card>();
                for (Card item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.a().checkIfValid();
        OsList osList = proxyState.b().getModelList(columnInfo.cardsColumnIndex);
        // Chooses between two write strategies by comparing sizes. Example: 3 stored links and a
        // 3-item value are overwritten position by position in the else branch; a 2-item value, or
        // null, takes the first branch, which calls osList.b() and then appends each link.
        int objects = (value == null) ? 0 : value.size();
        if (value == null || objects != osList.c()) {
            osList.b();
        	// A null value still goes through the osList.b() call above; it then returns without
        	// adding any link.
        	if (value == null) {
        		return;
            }
            int index = 0;
        	while (index < objects) {
        		Card linkedObject = value.get(index);
                proxyState.a(linkedObject);
                // Each element must be a RealmObjectProxy with a row, because only its row index
                // is stored in the list. An unmanaged Card that reaches this point fails the cast.
                osList.b(((RealmObjectProxy)linkedObject).realmGet$proxyState().b().getIndex());
        		index++;
        	}
        } else {
            int index = 0;
            while (index < objects) {
                Card linkedObject = value.get(index);
                proxyState.a(linkedObject);
                // Same-size case: writes each row index into the slot it replaces, so the list
                // keeps its length and only the targets change.
                osList.b(index, ((RealmObjectProxy)linkedObject).realmGet$proxyState().b().getIndex());
                index++;
            }
        }
    }

    @Override
    public int realmGet$id() {
        proxyState.a().checkIfValid();
        // The column is read as a long and narrowed to int, matching the int type of the model's
        // id.
        return (int) proxyState.b().getLong(columnInfo.idColumnIndex);
    }

    @Override
    public void realmSet$id(int value) {
        // The primary key can never be changed through this setter. When proxyState.f() is true
        // the call is ignored; otherwise it always throws after the validity check.
        if (proxyState.f()) {
            // default value of the primary key field is ignored.
            return;
        }

        proxyState.a().checkIfValid();
        throw new io.realm.exceptions.RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    public long realmGet$timestamp() {
        proxyState.a().checkIfValid();
        return (long) proxyState.b().getLong(columnInfo.timestampColumnIndex);
    }

    @Override
    public void realmSet$timestamp(long value) {
        // When proxyState.f() is true, the value goes straight to the table through
        // row.getTable().a(...) with a final true argument instead of row.setLong, and nothing
        // happens at all if proxyState.c() is false.
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            row.getTable().a(columnInfo.timestampColumnIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.a().checkIfValid();
        proxyState.b().setLong(columnInfo.timestampColumnIndex, value);
    }

    @Override
    public Licai realmGet$licai() {
        proxyState.a().checkIfValid();
        // A null link yields null. Otherwise the linked row index is turned into a Licai through
        // the realm's get, so each call builds a new accessor object instead of caching one.
        if (proxyState.b().isNullLink(columnInfo.licaiColumnIndex)) {
            return null;
        }
        return (Licai) proxyState.a().get(Licai.class, proxyState.b().getLink(columnInfo.licaiColumnIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$licai(Licai value) {
        // Follows the same filtering as realmSet$cards: it skips the write when proxyState.c() is
        // false or "licai" is in proxyState.d(), and it copies an unmanaged Licai into the realm
        // before linking it.
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            if (proxyState.d().contains("licai")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                Realm realm = (Realm) proxyState.a();
                value = realm.copyToRealm(value);
            }

            final Row row = proxyState.b();
            if (value == null) {
                row.nullifyLink(columnInfo.licaiColumnIndex);
            } else {
                proxyState.a(value);
                Row valueRow = ((RealmObjectProxy) value).realmGet$proxyState().b();
                // Links by row index through row.getTable().b(..., true) in this branch, while the
                // normal path below uses row.setLink.
                row.getTable().b(columnInfo.licaiColumnIndex, row.getIndex(), valueRow.getIndex(), true);
            }
            return;
        }

        proxyState.a().checkIfValid();
        // Null clears the link. Any other value must be a managed proxy so that its row index can
        // be stored.
        if (value == null) {
            proxyState.b().nullifyLink(columnInfo.licaiColumnIndex);
        } else {
            proxyState.a(value);
            Row valueRow = ((RealmObjectProxy) value).realmGet$proxyState().b();
            proxyState.b().setLink(columnInfo.licaiColumnIndex, valueRow.getIndex());
        }
    }

    /**
     * Declares the schema this proxy expects: the 4 passed to the builder matches the four
     * properties added, a list of "Card", the id and timestamp integers with different flags, and
     * a "Licai" object link.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("FortuneResponse", 4, 0);
        builder.a("cards", RealmFieldType.LIST, "Card");
        // The id property is the primary-key column looked up by the copy, insert and JSON update
        // paths, and its setter refuses changes.
        builder.a("id", RealmFieldType.INTEGER, true, true, true);
        builder.a("timestamp", RealmFieldType.INTEGER, false, false, true);
        builder.a("licai", RealmFieldType.OBJECT, "Licai");
        return builder.a();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static FortuneResponseColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new FortuneResponseColumnInfo(schemaInfo);
    }

    /**
     * Must equal the name used in createExpectedObjectSchemaInfo and in FortuneResponseColumnInfo,
     * since all three refer to the same table.
     */
    public static String getSimpleClassName() {
        return "FortuneResponse";
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static FortuneResponse createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        FortuneResponse obj = new FortuneResponse();
        final com_ss_android_caijing_breadapi_response_fortune_FortuneResponseRealmProxyInterface objProxy = (com_ss_android_caijing_breadapi_response_fortune_FortuneResponseRealmProxyInterface) obj;
        boolean hasId = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // For cards, a fresh list is installed first and each array element is parsed by the
            // Card proxy's stream parser, then appended. A JSON null stores a null list.
            if (name.equals("cards")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$cards(null);
                } else {
                    objProxy.realmSet$cards(new RealmList<Card>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Card item = com_ss_android_caijing_breadapi_response_fortune_CardRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$cards().add(item);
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
                // Records that id was present. The check after endObject depends on this, because
                // the primary key can only be required once every field has been seen.
                hasId = true;
            } else if (name.equals("timestamp")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'timestamp' to null.");
                } else {
                    objProxy.realmSet$timestamp((long) reader.nextLong());
                }
            } else if (name.equals("licai")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$licai(null);
                } else {
                    Licai licai = com_ss_android_caijing_breadapi_response_fortune_LicaiRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$licai(licai);
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        if (!hasId) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // Only here does the object become managed; any failure before this point leaves the realm
        // untouched.
        return realm.copyToRealm(obj);
    }

    /**
     * Applies a JSONObject to a managed FortuneResponse. With update set, it first looks for a row
     * whose id matches the JSON id; if none is found, or update is false, it creates a new object
     * whose primary key comes from the JSON.
     */
    public static FortuneResponse createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Capacity 2 matches the only names that can be excluded: "cards" and "licai".
        final List<String> excludeFields = new ArrayList<String>(2);
        FortuneResponse obj = null;
        if (update) {
            Table table = realm.getTable(FortuneResponse.class);
            final long pkColumnIndex = ((FortuneResponseColumnInfo) realm.getSchema().c(FortuneResponse.class)).idColumnIndex;
            long rowIndex = -1L;
            // A null JSON id is never looked up; it keeps rowIndex at -1, so the code falls
            // through to creating a new object.
            if (json.isNull("id")) {
                rowIndex = -1L;
            } else {
                rowIndex = table.a(pkColumnIndex, json.getLong("id"));
            }
            // A found row is wrapped in a new proxy while the context holds that row. The finally
            // block calls objectContext.f() even if construction throws.
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.a(realm, table.e(rowIndex), realm.getSchema().c(FortuneResponse.class), false, Collections.<String> emptyList());
                    obj = new com_ss_android_caijing_breadapi_response_fortune_FortuneResponseRealmProxy();
                } finally {
                    objectContext.f();
                }
            }
        }
        if (obj == null) {
            // Link fields present in the JSON are excluded from createObjectInternal, since the
            // code below sets them from the JSON right after.
            if (json.has("cards")) {
                excludeFields.add("cards");
            }
            if (json.has("licai")) {
                excludeFields.add("licai");
            }
            // An explicit JSON null id is passed to createObjectInternal as a null key, while a
            // missing id field throws.
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (FortuneResponse) realm.createObjectInternal(FortuneResponse.class, null, true, excludeFields);
                } else {
                    obj = (FortuneResponse) realm.createObjectInternal(FortuneResponse.class, json.getInt("id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }

        final com_ss_android_caijing_breadapi_response_fortune_FortuneResponseRealmProxyInterface objProxy = (com_ss_android_caijing_breadapi_response_fortune_FortuneResponseRealmProxyInterface) obj;
        if (json.has("cards")) {
            if (json.isNull("cards")) {
                objProxy.realmSet$cards(null);
            } else {
                // Existing links are cleared before the array is added, so the stored list ends up
                // with exactly the JSON array's elements, in order. Each element is created or
                // updated with the same update flag.
                objProxy.realmGet$cards().clear();
                JSONArray array = json.getJSONArray("cards");
                for (int i = 0; i < array.length(); i++) {
                    Card item = com_ss_android_caijing_breadapi_response_fortune_CardRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$cards().add(item);
                }
            }
        }
        // A timestamp missing from the JSON leaves the stored value as it is, while an explicit
        // null throws.
        if (json.has("timestamp")) {
            if (json.isNull("timestamp")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'timestamp' to null.");
            } else {
                objProxy.realmSet$timestamp((long) json.getLong("timestamp"));
            }
        }
        if (json.has("licai")) {
            if (json.isNull("licai")) {
                objProxy.realmSet$licai(null);
            } else {
                // The nested object is created or updated by the Licai proxy with the same update
                // flag, then linked.
                Licai licaiObj = com_ss_android_caijing_breadapi_response_fortune_LicaiRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("licai"), update);
                objProxy.realmSet$licai(licaiObj);
            }
        }
        return obj;
    }

    /**
     * Wraps an existing row in a proxy. The context must be filled before the constructor runs,
     * because the constructor's injection step reads from it, and objectContext.f() is called once
     * the proxy exists.
     */
    private static com_ss_android_caijing_breadapi_response_fortune_FortuneResponseRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.a(realm, row, realm.getSchema().c(FortuneResponse.class), false, Collections.<String>emptyList());
        com_ss_android_caijing_breadapi_response_fortune_FortuneResponseRealmProxy proxyObject = new com_ss_android_caijing_breadapi_response_fortune_FortuneResponseRealmProxy();
        objectContext.f();
        return proxyObject;
    }

    /**
     * Returns a managed FortuneResponse for the given object. It returns the object itself if it
     * already belongs to a realm at the same path, throws if it belongs to a realm on another
     * thread, and otherwise updates an existing row with the same id or makes a new copy.
     */
    public static FortuneResponse copyOrUpdate(Realm realm, FortuneResponseColumnInfo columnInfo, FortuneResponse object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().a() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().a();
            // Thread ids are compared before paths, so an object from another thread is rejected
            // even when both realms share a path.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A source already copied earlier in the same operation returns its first copy, which
        // keeps shared or cyclic references pointing at one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (FortuneResponse) cachedRealmObject;
        }
        FortuneResponse realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(FortuneResponse.class);
            long pkColumnIndex = columnInfo.idColumnIndex;
            // Looks up the row whose primary key equals the source's id; -1 means no such row, and
            // the code then falls back to copy.
            long rowIndex = table.a(pkColumnIndex, ((com_ss_android_caijing_breadapi_response_fortune_FortuneResponseRealmProxyInterface) object).realmGet$id());
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    objectContext.a(realm, table.e(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new com_ss_android_caijing_breadapi_response_fortune_FortuneResponseRealmProxy();
                    // The existing row's proxy is cached before update runs, so links inside the
                    // source that point back to it resolve to this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.f();
                }
            }
        }
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    public static FortuneResponse copy(Realm realm, FortuneResponseColumnInfo columnInfo, FortuneResponse newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (FortuneResponse) cachedRealmObject;
        }

        com_ss_android_caijing_breadapi_response_fortune_FortuneResponseRealmProxyInterface realmObjectSource = (com_ss_android_caijing_breadapi_response_fortune_FortuneResponseRealmProxyInterface) newObject;

        Table table = realm.getTable(FortuneResponse.class);
        // The builder is given the id and timestamp values, and builder.b() produces the row that
        // newProxyInstance wraps; link columns are filled only after that.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);
        builder.a(columnInfo.idColumnIndex, realmObjectSource.realmGet$id());
        builder.a(columnInfo.timestampColumnIndex, realmObjectSource.realmGet$timestamp());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        com_ss_android_caijing_breadapi_response_fortune_FortuneResponseRealmProxy realmObjectCopy = newProxyInstance(realm, builder.b());
        cache.put(newObject, realmObjectCopy);

        RealmList<Card> cardsList = realmObjectSource.realmGet$cards();
        if (cardsList != null) {
            // The copy's own cards list is cleared and refilled. Items already in the cache are
            // reused; the rest go through the Card proxy's copyOrUpdate with the caller's update
            // flag and the shared cache.
            RealmList<Card> cardsRealmList = realmObjectCopy.realmGet$cards();
            cardsRealmList.clear();
            for (int i = 0; i < cardsList.size(); i++) {
                Card cardsItem = cardsList.get(i);
                Card cache_cards = (Card) cache.get(cardsItem);
                if (cache_cards != null) {
                    cardsRealmList.add(cache_cards);
                } else {
                    cardsRealmList.add(com_ss_android_caijing_breadapi_response_fortune_CardRealmProxy.copyOrUpdate(realm, (com_ss_android_caijing_breadapi_response_fortune_CardRealmProxy.CardColumnInfo) realm.getSchema().c(Card.class), cardsItem, update, cache, flags));
                }
            }
        }

        Licai licaiObj = realmObjectSource.realmGet$licai();
        // A null source link is written as null explicitly; a non-null one is resolved through the
        // cache or the Licai proxy's copyOrUpdate.
        if (licaiObj == null) {
            realmObjectCopy.realmSet$licai(null);
        } else {
            Licai cache_licai = (Licai) cache.get(licaiObj);
            if (cache_licai != null) {
                realmObjectCopy.realmSet$licai(cache_licai);
            } else {
                realmObjectCopy.realmSet$licai(com_ss_android_caijing_breadapi_response_fortune_LicaiRealmProxy.copyOrUpdate(realm, (com_ss_android_caijing_breadapi_response_fortune_LicaiRealmProxy.LicaiColumnInfo) realm.getSchema().c(Licai.class), licaiObj, update, cache, flags));
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes one object into the realm and returns its row index. A managed object from the same
     * realm path is not written again; only its existing index is returned.
     */
    public static long insert(Realm realm, FortuneResponse object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().a() != null && ((RealmObjectProxy) object).realmGet$proxyState().a().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().b().getIndex();
        }
        Table table = realm.getTable(FortuneResponse.class);
        long tableNativePtr = table.getNativePtr();
        FortuneResponseColumnInfo columnInfo = (FortuneResponseColumnInfo) realm.getSchema().c(FortuneResponse.class);
        long pkColumnIndex = columnInfo.idColumnIndex;
        Object primaryKeyValue = ((com_ss_android_caijing_breadapi_response_fortune_FortuneResponseRealmProxyInterface) object).realmGet$id();
        long rowIndex = -1L;
        // primaryKeyValue holds the boxed id. The search for an existing row happens in this
        // branch, and rowIndex stays -1 otherwise.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_ss_android_caijing_breadapi_response_fortune_FortuneResponseRealmProxyInterface) object).realmGet$id());
        }
        // A missing row is created with the id as its key; for a found row, Table.a is called with
        // the key value.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_ss_android_caijing_breadapi_response_fortune_FortuneResponseRealmProxyInterface) object).realmGet$id());
        } else {
            Table.a(primaryKeyValue);
        }
        // The row index is cached before any links are written, so a nested Card or Licai that
        // refers back to this object gets the index from the cache instead of inserting it again.
        cache.put(object, rowIndex);

        RealmList<Card> cardsList = ((com_ss_android_caijing_breadapi_response_fortune_FortuneResponseRealmProxyInterface) object).realmGet$cards();
        if (cardsList != null) {
            // Each card's row index is appended to the row's list; cards not yet cached are
            // inserted first through the Card proxy, which also adds them to the cache.
            OsList cardsOsList = new OsList(table.e(rowIndex), columnInfo.cardsColumnIndex);
            for (Card cardsItem : cardsList) {
                Long cacheItemIndexcards = cache.get(cardsItem);
                if (cacheItemIndexcards == null) {
                    cacheItemIndexcards = com_ss_android_caijing_breadapi_response_fortune_CardRealmProxy.insert(realm, cardsItem, cache);
                }
                cardsOsList.b(cacheItemIndexcards);
            }
        }
        // The final false argument is passed to every native setter in this method.
        Table.nativeSetLong(tableNativePtr, columnInfo.timestampColumnIndex, rowIndex, ((com_ss_android_caijing_breadapi_response_fortune_FortuneResponseRealmProxyInterface) object).realmGet$timestamp(), false);

        Licai licaiObj = ((com_ss_android_caijing_breadapi_response_fortune_FortuneResponseRealmProxyInterface) object).realmGet$licai();
        // In insert, a null licai leaves the link column untouched; insertOrUpdate nullifies it
        // instead.
        if (licaiObj != null) {
            Long cache_licai = cache.get(licaiObj);
            if (cache_licai == null) {
                cache_licai = com_ss_android_caijing_breadapi_response_fortune_LicaiRealmProxy.insert(realm, licaiObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.licaiColumnIndex, rowIndex, cache_licai, false);
        }
        return rowIndex;
    }

    /**
     * Batch version of insert. All objects share the table, native pointer and column info looked
     * up once before the loop.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(FortuneResponse.class);
        long tableNativePtr = table.getNativePtr();
        FortuneResponseColumnInfo columnInfo = (FortuneResponseColumnInfo) realm.getSchema().c(FortuneResponse.class);
        long pkColumnIndex = columnInfo.idColumnIndex;
        FortuneResponse object = null;
        while (objects.hasNext()) {
            object = (FortuneResponse) objects.next();
            // Objects already in the cache are skipped, including those written as links of
            // earlier objects in this batch.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().a() != null && ((RealmObjectProxy) object).realmGet$proxyState().a().getPath().equals(realm.getPath())) {
                // A managed object from the same realm path only records its existing row index,
                // so later links to it resolve without being written again.
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().b().getIndex());
                continue;
            }
            Object primaryKeyValue = ((com_ss_android_caijing_breadapi_response_fortune_FortuneResponseRealmProxyInterface) object).realmGet$id();
            long rowIndex = -1L;
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_ss_android_caijing_breadapi_response_fortune_FortuneResponseRealmProxyInterface) object).realmGet$id());
            }
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_ss_android_caijing_breadapi_response_fortune_FortuneResponseRealmProxyInterface) object).realmGet$id());
            } else {
                // As in the single-object insert, Table.a is called with the key when a row with
                // this id already exists.
                Table.a(primaryKeyValue);
            }
            cache.put(object, rowIndex);

            RealmList<Card> cardsList = ((com_ss_android_caijing_breadapi_response_fortune_FortuneResponseRealmProxyInterface) object).realmGet$cards();
            if (cardsList != null) {
                OsList cardsOsList = new OsList(table.e(rowIndex), columnInfo.cardsColumnIndex);
                for (Card cardsItem : cardsList) {
                    Long cacheItemIndexcards = cache.get(cardsItem);
                    if (cacheItemIndexcards == null) {
                        cacheItemIndexcards = com_ss_android_caijing_breadapi_response_fortune_CardRealmProxy.insert(realm, cardsItem, cache);
                    }
                    cardsOsList.b(cacheItemIndexcards);
                }
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.timestampColumnIndex, rowIndex, ((com_ss_android_caijing_breadapi_response_fortune_FortuneResponseRealmProxyInterface) object).realmGet$timestamp(), false);

            Licai licaiObj = ((com_ss_android_caijing_breadapi_response_fortune_FortuneResponseRealmProxyInterface) object).realmGet$licai();
            if (licaiObj != null) {
                Long cache_licai = cache.get(licaiObj);
                if (cache_licai == null) {
                    cache_licai = com_ss_android_caijing_breadapi_response_fortune_LicaiRealmProxy.insert(realm, licaiObj, cache);
                }
                // Unlike the single-object insert, this path sets the link through table.b(...)
                // with the Table object instead of Table.nativeSetLink.
                table.b(columnInfo.licaiColumnIndex, rowIndex, cache_licai, false);
            }
        }
    }

    /**
     * Writes one object, reusing the row with the same id if there is one, and overwrites every
     * column: cards, timestamp and licai. A null licai is written as a null link.
     */
    public static long insertOrUpdate(Realm realm, FortuneResponse object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().a() != null && ((RealmObjectProxy) object).realmGet$proxyState().a().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().b().getIndex();
        }
        Table table = realm.getTable(FortuneResponse.class);
        long tableNativePtr = table.getNativePtr();
        FortuneResponseColumnInfo columnInfo = (FortuneResponseColumnInfo) realm.getSchema().c(FortuneResponse.class);
        long pkColumnIndex = columnInfo.idColumnIndex;
        long rowIndex = -1L;
        // The id is always searched here, unlike insert, and a matching row is reused.
        rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_ss_android_caijing_breadapi_response_fortune_FortuneResponseRealmProxyInterface) object).realmGet$id());
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_ss_android_caijing_breadapi_response_fortune_FortuneResponseRealmProxyInterface) object).realmGet$id());
        }
        cache.put(object, rowIndex);

        // The cards list is opened even when the source list is null, because the else branch
        // below then needs it to call b() with no arguments.
        OsList cardsOsList = new OsList(table.e(rowIndex), columnInfo.cardsColumnIndex);
        RealmList<Card> cardsList = ((com_ss_android_caijing_breadapi_response_fortune_FortuneResponseRealmProxyInterface) object).realmGet$cards();
        // Matching sizes allow an in-place overwrite. Example: a stored list of 3 and a source
        // list of 3 replace slots 0 to 2. A source of 4, or a null source, takes the else branch,
        // which calls cardsOsList.b() and then appends each item in turn.
        if (cardsList != null && cardsList.size() == cardsOsList.c()) {
            int objects = cardsList.size();
            for (int i = 0; i < objects; i++) {
                Card cardsItem = cardsList.get(i);
                Long cacheItemIndexcards = cache.get(cardsItem);
                if (cacheItemIndexcards == null) {
                    // Cards not yet in the cache are written through the Card proxy's
                    // insertOrUpdate, so existing card rows with the same key are updated as well.
                    cacheItemIndexcards = com_ss_android_caijing_breadapi_response_fortune_CardRealmProxy.insertOrUpdate(realm, cardsItem, cache);
                }
                cardsOsList.b(i, cacheItemIndexcards);
            }
        } else {
            cardsOsList.b();
            if (cardsList != null) {
                for (Card cardsItem : cardsList) {
                    Long cacheItemIndexcards = cache.get(cardsItem);
                    if (cacheItemIndexcards == null) {
                        cacheItemIndexcards = com_ss_android_caijing_breadapi_response_fortune_CardRealmProxy.insertOrUpdate(realm, cardsItem, cache);
                    }
                    cardsOsList.b(cacheItemIndexcards);
                }
            }
        }

        Table.nativeSetLong(tableNativePtr, columnInfo.timestampColumnIndex, rowIndex, ((com_ss_android_caijing_breadapi_response_fortune_FortuneResponseRealmProxyInterface) object).realmGet$timestamp(), false);

        Licai licaiObj = ((com_ss_android_caijing_breadapi_response_fortune_FortuneResponseRealmProxyInterface) object).realmGet$licai();
        if (licaiObj != null) {
            Long cache_licai = cache.get(licaiObj);
            if (cache_licai == null) {
                cache_licai = com_ss_android_caijing_breadapi_response_fortune_LicaiRealmProxy.insertOrUpdate(realm, licaiObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.licaiColumnIndex, rowIndex, cache_licai, false);
        } else {
            // A null licai clears the stored link; insert would have left it unchanged.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.licaiColumnIndex, rowIndex);
        }
        return rowIndex;
    }

    /**
     * Batch version of insertOrUpdate, with the same skip rules as the batch insert: cached
     * objects are skipped, and same-realm managed objects only record their index.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(FortuneResponse.class);
        long tableNativePtr = table.getNativePtr();
        FortuneResponseColumnInfo columnInfo = (FortuneResponseColumnInfo) realm.getSchema().c(FortuneResponse.class);
        long pkColumnIndex = columnInfo.idColumnIndex;
        FortuneResponse object = null;
        while (objects.hasNext()) {
            object = (FortuneResponse) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().a() != null && ((RealmObjectProxy) object).realmGet$proxyState().a().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().b().getIndex());
                continue;
            }
            long rowIndex = -1L;
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_ss_android_caijing_breadapi_response_fortune_FortuneResponseRealmProxyInterface) object).realmGet$id());
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_ss_android_caijing_breadapi_response_fortune_FortuneResponseRealmProxyInterface) object).realmGet$id());
            }
            cache.put(object, rowIndex);
            // Opened before the size comparison because both branches write through it.
            OsList cardsOsList = new OsList(table.e(rowIndex), columnInfo.cardsColumnIndex);

            RealmList<Card> cardsList = ((com_ss_android_caijing_breadapi_response_fortune_FortuneResponseRealmProxyInterface) object).realmGet$cards();
            // Uses the same size rule as the single-object version. Example: 2 stored and 2 new
            // are overwritten by position, while 2 stored and 5 new take the branch that calls b()
            // and then appends all 5.
            if (cardsList != null && cardsList.size() == cardsOsList.c()) {
                int objectCount = cardsList.size();
                for (int i = 0; i < objectCount; i++) {
                    Card cardsItem = cardsList.get(i);
                    Long cacheItemIndexcards = cache.get(cardsItem);
                    if (cacheItemIndexcards == null) {
                        cacheItemIndexcards = com_ss_android_caijing_breadapi_response_fortune_CardRealmProxy.insertOrUpdate(realm, cardsItem, cache);
                    }
                    cardsOsList.b(i, cacheItemIndexcards);
                }
            } else {
                cardsOsList.b();
                if (cardsList != null) {
                    for (Card cardsItem : cardsList) {
                        Long cacheItemIndexcards = cache.get(cardsItem);
                        if (cacheItemIndexcards == null) {
                            cacheItemIndexcards = com_ss_android_caijing_breadapi_response_fortune_CardRealmProxy.insertOrUpdate(realm, cardsItem, cache);
                        }
                        cardsOsList.b(cacheItemIndexcards);
                    }
                }
            }

            Table.nativeSetLong(tableNativePtr, columnInfo.timestampColumnIndex, rowIndex, ((com_ss_android_caijing_breadapi_response_fortune_FortuneResponseRealmProxyInterface) object).realmGet$timestamp(), false);

            Licai licaiObj = ((com_ss_android_caijing_breadapi_response_fortune_FortuneResponseRealmProxyInterface) object).realmGet$licai();
            if (licaiObj != null) {
                Long cache_licai = cache.get(licaiObj);
                if (cache_licai == null) {
                    cache_licai = com_ss_android_caijing_breadapi_response_fortune_LicaiRealmProxy.insertOrUpdate(realm, licaiObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.licaiColumnIndex, rowIndex, cache_licai, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.licaiColumnIndex, rowIndex);
            }
        }
    }

    /**
     * Builds unmanaged copies down to maxDepth. Links followed at depth maxDepth are not copied:
     * the cards list becomes null, and Licai is requested at a depth above the limit.
     */
    public static FortuneResponse createDetachedCopy(FortuneResponse realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Depth above the limit or a null source returns null, which ends the recursion for nested
        // calls made with currentDepth + 1.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        FortuneResponse unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new FortuneResponse();
            // The new copy is cached before its fields are filled, so a cycle back to this object
            // returns this same instance.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                // Example: the object is first copied at depth 1 and then reached again at depth
                // 2. The cached copy is returned, since it was already filled at least as deeply.
                // If it is reached again at depth 0 instead, the else branch refills it and
                // records depth 0.
                return (FortuneResponse)cachedObject.b;
            } else {
                unmanagedObject = (FortuneResponse)cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        com_ss_android_caijing_breadapi_response_fortune_FortuneResponseRealmProxyInterface unmanagedCopy = (com_ss_android_caijing_breadapi_response_fortune_FortuneResponseRealmProxyInterface) unmanagedObject;
        com_ss_android_caijing_breadapi_response_fortune_FortuneResponseRealmProxyInterface realmSource = (com_ss_android_caijing_breadapi_response_fortune_FortuneResponseRealmProxyInterface) realmObject;

        // Deep copy of cards
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$cards(null);
        } else {
            RealmList<Card> managedcardsList = realmSource.realmGet$cards();
            RealmList<Card> unmanagedcardsList = new RealmList<Card>();
            // The new list is attached before its elements are added, so a card that refers back
            // to this object finds a copy with its list already in place.
            unmanagedCopy.realmSet$cards(unmanagedcardsList);
            int nextDepth = currentDepth + 1;
            int size = managedcardsList.size();
            for (int i = 0; i < size; i++) {
                Card item = com_ss_android_caijing_breadapi_response_fortune_CardRealmProxy.createDetachedCopy(managedcardsList.get(i), nextDepth, maxDepth, cache);
                unmanagedcardsList.add(item);
            }
        }

        // Primitive field 'id'
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());

        // Primitive field 'timestamp'
        unmanagedCopy.realmSet$timestamp(realmSource.realmGet$timestamp());

        // Standard Object 'licai'
        unmanagedCopy.realmSet$licai(com_ss_android_caijing_breadapi_response_fortune_LicaiRealmProxy.createDetachedCopy(realmSource.realmGet$licai(), currentDepth + 1, maxDepth, cache));

        return unmanagedObject;
    }

    /**
     * Overwrites every column of the existing managed realmObject with the values of newObject,
     * using one builder. Nested cards and licai are always resolved with update set to true,
     * whatever the caller passed to copyOrUpdate.
     */
    static FortuneResponse update(Realm realm, FortuneResponseColumnInfo columnInfo, FortuneResponse realmObject, FortuneResponse newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_ss_android_caijing_breadapi_response_fortune_FortuneResponseRealmProxyInterface realmObjectTarget = (com_ss_android_caijing_breadapi_response_fortune_FortuneResponseRealmProxyInterface) realmObject;
        com_ss_android_caijing_breadapi_response_fortune_FortuneResponseRealmProxyInterface realmObjectSource = (com_ss_android_caijing_breadapi_response_fortune_FortuneResponseRealmProxyInterface) newObject;
        Table table = realm.getTable(FortuneResponse.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);
        RealmList<Card> cardsList = realmObjectSource.realmGet$cards();
        // A null source list is written as an empty list, so the stored cards end up empty rather
        // than keeping old links.
        if (cardsList != null) {
            RealmList<Card> cardsManagedCopy = new RealmList<Card>();
            for (int i = 0; i < cardsList.size(); i++) {
                Card cardsItem = cardsList.get(i);
                Card cachecards = (Card) cache.get(cardsItem);
                if (cachecards != null) {
                    cardsManagedCopy.add(cachecards);
                } else {
                    cardsManagedCopy.add(com_ss_android_caijing_breadapi_response_fortune_CardRealmProxy.copyOrUpdate(realm, (com_ss_android_caijing_breadapi_response_fortune_CardRealmProxy.CardColumnInfo) realm.getSchema().c(Card.class), cardsItem, true, cache, flags));
                }
            }
            // The list given to the builder holds managed objects taken from the cache or from the
            // Card proxy's copyOrUpdate, in source order.
            builder.a(columnInfo.cardsColumnIndex, cardsManagedCopy);
        } else {
            builder.a(columnInfo.cardsColumnIndex, new RealmList<Card>());
        }
        builder.a(columnInfo.idColumnIndex, realmObjectSource.realmGet$id());
        builder.a(columnInfo.timestampColumnIndex, realmObjectSource.realmGet$timestamp());

        Licai licaiObj = realmObjectSource.realmGet$licai();
        if (licaiObj == null) {
            // The single-argument builder.a call handles the null licai case.
            builder.a(columnInfo.licaiColumnIndex);
        } else {
            Licai cachelicai = (Licai) cache.get(licaiObj);
            if (cachelicai != null) {
                builder.a(columnInfo.licaiColumnIndex, cachelicai);
            } else {
                builder.a(columnInfo.licaiColumnIndex, com_ss_android_caijing_breadapi_response_fortune_LicaiRealmProxy.copyOrUpdate(realm, (com_ss_android_caijing_breadapi_response_fortune_LicaiRealmProxy.LicaiColumnInfo) realm.getSchema().c(Licai.class), licaiObj, true, cache, flags));
            }
        }

        // The no-argument builder.a() is called only after every column has been given to the
        // builder. The method returns the same managed realmObject it was given, not a new proxy.
        builder.a();
        return realmObject;
    }

    @Override
    public String toString() {
        // An invalid object prints a fixed marker and no row is read, so toString is usable after
        // the object stops being valid.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("FortuneResponse = proxy[");
        stringBuilder.append("{cards:");
        // Only the size of the cards list is printed, and licai only as present or null, so nested
        // objects are never printed.
        stringBuilder.append("RealmList<Card>[").append(realmGet$cards().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{timestamp:");
        stringBuilder.append(realmGet$timestamp());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{licai:");
        stringBuilder.append(realmGet$licai() != null ? "Licai" : "null");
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
        // The hash combines realm path, table name and row index, the same three values equals
        // compares, so equal proxies hash alike.
        String realmName = proxyState.a().getPath();
        String tableName = proxyState.b().getTable().h();
        long rowIndex = proxyState.b().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits. Example: index 5 gives 5, and 2^32 + 5 gives (2^32
        // + 5) ^ 1, which becomes 4 after the int cast.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only objects of exactly this proxy class can be equal. An unmanaged FortuneResponse with
        // the same field values is never equal to a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        com_ss_android_caijing_breadapi_response_fortune_FortuneResponseRealmProxy aFortuneResponse = (com_ss_android_caijing_breadapi_response_fortune_FortuneResponseRealmProxy)o;

        String path = proxyState.a().getPath();
        String otherPath = aFortuneResponse.proxyState.a().getPath();
        // Paths are compared null-safely, so two null paths count as matching.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.b().getTable().h();
        String otherTableName = aFortuneResponse.proxyState.b().getTable().h();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Two proxies are equal only when they point at the same row of the same table in the same
        // realm file; field values are never compared.
        if (proxyState.b().getIndex() != aFortuneResponse.proxyState.b().getIndex()) return false;

        return true;
    }
}
