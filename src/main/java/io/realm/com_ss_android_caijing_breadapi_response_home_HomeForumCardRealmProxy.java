/*
 * Maps the HomeForumCard model onto a Realm table with seven columns: a list of Topic links, plus
 * title, type, is_show, order_index, offset and has_more. A managed instance reads and writes its
 * row through its ProxyState and the column indices in HomeForumCardColumnInfo, both taken from
 * the thread's object context when realm$injectObjectContext runs. Static helpers bring data into
 * the table by several routes: a JSON object, a JSON stream, a copy of an unmanaged object graph,
 * and bulk insert or insertOrUpdate. createDetachedCopy takes data back out into unmanaged
 * objects. The copy, insert and detach helpers pass one identity cache map down through the
 * recursion so that an object reached twice gives one row or one copy, and they hand each Topic
 * element to the matching static helper of the Topic proxy.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.ss.android.caijing.breadapi.response.home.HomeForumCard;
import com.ss.android.caijing.breadapi.response.topic.Topic;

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
 * Managed subclass of HomeForumCard, so callers holding a HomeForumCard can be given this proxy
 * and have every realmGet$/realmSet$ call go to the backing row instead of to plain fields.
 */
public class com_ss_android_caijing_breadapi_response_home_HomeForumCardRealmProxy extends HomeForumCard
    implements RealmObjectProxy, com_ss_android_caijing_breadapi_response_home_HomeForumCardRealmProxyInterface {

    /**
     * Built once when the class loads and shared by all instances; getExpectedObjectSchemaInfo
     * hands out this same object each time.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column indices for this table, taken from the object context; they stay null until
     * realm$injectObjectContext runs.
     */
    private HomeForumCardColumnInfo columnInfo;
    /**
     * Row and realm state for this proxy. Every accessor dereferences it, so no accessor may run
     * before realm$injectObjectContext has assigned it.
     */
    private ProxyState<HomeForumCard> proxyState;
    /**
     * Caches the RealmList wrapper around the groups column so repeated reads return the same
     * instance instead of building a new one each time.
     */
    private RealmList<com.ss.android.caijing.breadapi.response.topic.Topic> groupsRealmList;

    /**
     * proxyState is dereferenced here, so it must already be assigned when this body runs.
     * Otherwise the constructor throws NullPointerException.
     */
    com_ss_android_caijing_breadapi_response_home_HomeForumCardRealmProxy() {
        proxyState.g();
    }

    /**
     * Fills columnInfo and proxyState from the thread-local object context. The null check makes a
     * second call a no-op, so state already injected is never replaced.
     */
    @Override
    public void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }
        // Read from the thread's object context, which newProxyInstance fills just before it
        // builds a proxy.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (HomeForumCardColumnInfo) context.c();
        // The new ProxyState then takes four values in turn from the same context, so it reflects
        // whatever the context held at this moment.
        proxyState = new ProxyState<>(this);
        proxyState.a(context.a());
        proxyState.a(context.b());
        proxyState.a(context.d());
        proxyState.a(context.e());
    }

    /**
     * Returns the live Topic list for this row. The wrapper is built on first use from the row's
     * model list at groupsColumnIndex and cached in groupsRealmList, so later calls skip the
     * native lookup.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<com.ss.android.caijing.breadapi.response.topic.Topic> realmGet$groups() {
        // Throws if the realm is no longer usable, before the cached list could be handed out.
        proxyState.a().checkIfValid();
        // use the cached value if available
        if (groupsRealmList != null) {
            return groupsRealmList;
        } else {
            OsList osList = proxyState.b().getModelList(columnInfo.groupsColumnIndex);
            groupsRealmList = new RealmList<com.ss.android.caijing.breadapi.response.topic.Topic>(com.ss.android.caijing.breadapi.response.topic.Topic.class, osList, proxyState.a());
            return groupsRealmList;
        }
    }

    /**
     * Replaces the groups links with value. It takes one of two paths: overwrite by index when the
     * lengths match, or clear and append when they do not. A null value leaves the list empty.
     */
    @Override
    public void realmSet$groups(RealmList<com.ss.android.caijing.breadapi.response.topic.Topic> value) {
        // In this branch the setter returns early unless proxyState.c() is true and "groups" is
        // absent from proxyState.d(). Otherwise it rebuilds value into a new list that holds
        // managed copies.
        if (proxyState.f()) {
            if (!proxyState.c() || proxyState.d().contains("groups")) {
                return;
            }
            // Each element that is null or already managed is kept as is. Each unmanaged Topic is
            // replaced by the managed object realm.copyToRealm returns, because only managed
            // elements carry the row index that is stored below.
            if (value != null && !value.b()) {
                Realm realm = (Realm) proxyState.a();
                RealmList<com.ss.android.caijing.breadapi.response.topic.Topic> original = value;
                value = new RealmList<com.ss.android.caijing.breadapi.response.topic.Topic>();
                for (com.ss.android.caijing.breadapi.response.topic.Topic item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // From here on every element is cast to RealmObjectProxy to read its row index. An
        // unmanaged Topic at this point would throw ClassCastException.
        proxyState.a().checkIfValid();
        OsList modelList = proxyState.b().getModelList(columnInfo.groupsColumnIndex);
        // When the new list and the stored list have the same length, links are overwritten slot
        // by slot. For example, 3 stored and 3 given means slots 0 to 2 get the new row indices.
        // With 3 stored and 2 given, the else branch runs instead.
        if (value != null && value.size() == modelList.c()) {
            // Same length: overwrite the elements in place.
            int objects = value.size();
            // Each element passes through proxyState.a(linkedObject) before its row index is
            // written into slot i.
            for (int i = 0; i < objects; i++) {
                com.ss.android.caijing.breadapi.response.topic.Topic linkedObject = value.get(i);
                proxyState.a(linkedObject);
                modelList.b(i, ((RealmObjectProxy)linkedObject).realmGet$proxyState().b().getIndex());
            }
        } else {
            // A length mismatch or a null value runs modelList.b() first. For null the method then
            // returns, so nothing is appended.
            modelList.b();
            if (value == null) {
                return;
            }
            // Appends the row index of each element in order, after the same
            // proxyState.a(linkedObject) step used in the overwrite loop.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.ss.android.caijing.breadapi.response.topic.Topic linkedObject = value.get(i);
                proxyState.a(linkedObject);
                modelList.b(((RealmObjectProxy)linkedObject).realmGet$proxyState().b().getIndex());
            }
        }
    }

    /**
     * Reads the title string from the row; the column is nullable, so null is a possible result.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$title() {
        proxyState.a().checkIfValid();
        return (java.lang.String) proxyState.b().getString(columnInfo.titleColumnIndex);
    }

    /**
     * Writes title by one of two paths. In the proxyState.f() branch the value goes through the
     * row's Table with a trailing true flag and the method returns. In that branch it does nothing
     * at all unless proxyState.c() is true.
     */
    @Override
    public void realmSet$title(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            // Null goes to the overload without a value argument, and a non-null string goes to
            // the one that takes it. The column is declared nullable in the schema.
            final Row row = proxyState.b();
            if (value == null) {
                row.getTable().a(columnInfo.titleColumnIndex, row.getIndex(), true);
            } else {
                row.getTable().a(columnInfo.titleColumnIndex, row.getIndex(), value, true);
            }
            return;
        }
        // Normal path: check the realm first, then write through the row. A null title is stored
        // with setNull rather than setString.
        proxyState.a().checkIfValid();
        if (value == null) {
            proxyState.b().setNull(columnInfo.titleColumnIndex);
        } else {
            proxyState.b().setString(columnInfo.titleColumnIndex, value);
        }
    }

    /**
     * Reads the type string from its nullable column, so the result may be null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$type() {
        proxyState.a().checkIfValid();
        return (java.lang.String) proxyState.b().getString(columnInfo.typeColumnIndex);
    }

    /**
     * Same two paths as realmSet$title, applied to the type column.
     */
    @Override
    public void realmSet$type(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            if (value == null) {
                row.getTable().a(columnInfo.typeColumnIndex, row.getIndex(), true);
            } else {
                row.getTable().a(columnInfo.typeColumnIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.a().checkIfValid();
        if (value == null) {
            proxyState.b().setNull(columnInfo.typeColumnIndex);
        } else {
            proxyState.b().setString(columnInfo.typeColumnIndex, value);
        }
    }

    /**
     * Reads is_show; the column is declared non-nullable, so a primitive boolean is always
     * returned.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$is_show() {
        proxyState.a().checkIfValid();
        return (boolean) proxyState.b().getBoolean(columnInfo.isShowColumnIndex);
    }

    /**
     * Primitive value, so unlike the string setters there is no null branch. In the f() branch the
     * write goes through the Table with the trailing true flag.
     */
    @Override
    public void realmSet$is_show(boolean value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            row.getTable().a(columnInfo.isShowColumnIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.a().checkIfValid();
        proxyState.b().setBoolean(columnInfo.isShowColumnIndex, value);
    }

    /**
     * Reads order_index, which is stored as a long.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$order_index() {
        proxyState.a().checkIfValid();
        // The narrowing cast gives back the int that was written, because the only setter here,
        // realmSet$order_index, takes an int. A long above Integer.MAX_VALUE stored by other means
        // would wrap.
        return (int) proxyState.b().getLong(columnInfo.orderIndexColumnIndex);
    }

    /**
     * Widens the int to long for storage. It uses the same two write paths as the other primitive
     * setters.
     */
    @Override
    public void realmSet$order_index(int value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            row.getTable().a(columnInfo.orderIndexColumnIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.a().checkIfValid();
        proxyState.b().setLong(columnInfo.orderIndexColumnIndex, value);
    }

    /**
     * Reads the offset string from its nullable column, so the result may be null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$offset() {
        proxyState.a().checkIfValid();
        return (java.lang.String) proxyState.b().getString(columnInfo.offsetColumnIndex);
    }

    /**
     * Same two paths as realmSet$title, applied to the offset column.
     */
    @Override
    public void realmSet$offset(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            if (value == null) {
                row.getTable().a(columnInfo.offsetColumnIndex, row.getIndex(), true);
            } else {
                row.getTable().a(columnInfo.offsetColumnIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.a().checkIfValid();
        if (value == null) {
            proxyState.b().setNull(columnInfo.offsetColumnIndex);
        } else {
            proxyState.b().setString(columnInfo.offsetColumnIndex, value);
        }
    }

    /**
     * Reads has_more from its non-nullable boolean column.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$has_more() {
        proxyState.a().checkIfValid();
        return (boolean) proxyState.b().getBoolean(columnInfo.hasMoreColumnIndex);
    }

    /**
     * Same two paths as realmSet$is_show, applied to the has_more column.
     */
    @Override
    public void realmSet$has_more(boolean value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            row.getTable().a(columnInfo.hasMoreColumnIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.a().checkIfValid();
        proxyState.b().setBoolean(columnInfo.hasMoreColumnIndex, value);
    }

    /**
     * Describes the table this proxy expects: class name "HomeForumCard" and seven properties, in
     * the same order as the indices in HomeForumCardColumnInfo.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 7 matches the seven properties added below.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("HomeForumCard", 7, 0);
        // The only link property; its target class name "Topic" must match the schema name the
        // Topic proxy uses.
        builder.a("groups", RealmFieldType.LIST, "Topic");
        // For the three string properties the last flag is false. For is_show, order_index and
        // has_more it is true. Those three are the fields that JSON import rejects when null.
        builder.a("title", RealmFieldType.STRING, false, false, false);
        builder.a("type", RealmFieldType.STRING, false, false, false);
        builder.a("is_show", RealmFieldType.BOOLEAN, false, false, true);
        builder.a("order_index", RealmFieldType.INTEGER, false, false, true);
        builder.a("offset", RealmFieldType.STRING, false, false, false);
        builder.a("has_more", RealmFieldType.BOOLEAN, false, false, true);
        return builder.a();
    }

    /**
     * Returns the shared schema built at class load.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves the column indices of this class against a concrete schema. Every accessor and
     * static writer depends on the indices it returns.
     */
    public static HomeForumCardColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new HomeForumCardColumnInfo(schemaInfo);
    }

    /**
     * Creates a managed object and sets its fields from {@code json}. */
    public static HomeForumCard createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // "groups" is excluded from object creation when the JSON carries it, because that list is
        // filled separately below, one nested Topic at a time.
        final List<String> excludeFields = new ArrayList<String>(1);
        if (json.has("groups")) {
            excludeFields.add("groups");
        }
        HomeForumCard obj = null;
        // The managed row exists from this point on. A later IllegalArgumentException for a null
        // non-nullable field is thrown after the object has been created.
        obj = realm.createObjectInternal(HomeForumCard.class, true, excludeFields);

        final com_ss_android_caijing_breadapi_response_home_HomeForumCardRealmProxyInterface objProxy = (com_ss_android_caijing_breadapi_response_home_HomeForumCardRealmProxyInterface) obj;
        // A key absent from the JSON leaves that field as it is. A key present with JSON null is
        // written as null, or rejected for the primitive fields.
        if (json.has("groups")) {
            // Null is passed to realmSet$groups, which on a managed proxy returns after
            // modelList.b() without appending anything.
            if (json.isNull("groups")) {
                objProxy.realmSet$groups(null);
            } else {
                // Cleared first so the list holds exactly the JSON array's elements, in array
                // order. Each element is built by the Topic proxy from its JSON object with the
                // same update flag.
                objProxy.realmGet$groups().clear();
                JSONArray array = json.getJSONArray("groups");
                for (int i = 0; i < array.length(); i++) {
                    com.ss.android.caijing.breadapi.response.topic.Topic item = com_ss_android_caijing_breadapi_response_topic_TopicRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$groups().add(item);
                }
            }
        }
        // Strings are cast from getString. A null JSON value becomes a null column through the
        // setter's null branch.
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
        // is_show, order_index and has_more are primitive columns, so a JSON null cannot be stored
        // and the import fails with IllegalArgumentException.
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
                // getInt returns an int, so the value is stored as is in the long column.
                objProxy.realmSet$order_index((int) json.getInt("order_index"));
            }
        }
        if (json.has("offset")) {
            if (json.isNull("offset")) {
                objProxy.realmSet$offset(null);
            } else {
                objProxy.realmSet$offset((String) json.getString("offset"));
            }
        }
        if (json.has("has_more")) {
            if (json.isNull("has_more")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'has_more' to null.");
            } else {
                objProxy.realmSet$has_more((boolean) json.getBoolean("has_more"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a new unmanaged HomeForumCard, then copies it
     * into the realm in one step at the end. So none of the object reaches the realm if parsing
     * throws partway.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static HomeForumCard createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        // Plain model instance, not a proxy: the realmSet$ calls below set ordinary fields and
        // need no realm.
        final HomeForumCard obj = new HomeForumCard();
        final com_ss_android_caijing_breadapi_response_home_HomeForumCardRealmProxyInterface objProxy = (com_ss_android_caijing_breadapi_response_home_HomeForumCardRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("groups")) {
                // A JSON null is consumed with skipValue before the field is set, so the reader
                // stays positioned on the next name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$groups(null);
                } else {
                    // A fresh list is installed before the array is read. Each element is parsed
                    // by the Topic proxy's stream reader, which consumes one JSON object per call.
                    objProxy.realmSet$groups(new RealmList<com.ss.android.caijing.breadapi.response.topic.Topic>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        com.ss.android.caijing.breadapi.response.topic.Topic item = com_ss_android_caijing_breadapi_response_topic_TopicRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$groups().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("title")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$title((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$title(null);
                }
            } else if (name.equals("type")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$type((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$type(null);
                }
            } else if (name.equals("is_show")) {
                // The null token is consumed before the exception, so the reader sits just past
                // that value when the caller catches it.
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
                    objProxy.realmSet$order_index((int) reader.nextInt());
                }
            } else if (name.equals("offset")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$offset((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$offset(null);
                }
            } else if (name.equals("has_more")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'has_more' to null.");
                } else {
                    objProxy.realmSet$has_more((boolean) reader.nextBoolean());
                }
            } else {
                // Names this class does not map are skipped along with their whole value, nested
                // objects included.
                reader.skipValue();
            }
        }
        reader.endObject();
        // copyToRealm turns the unmanaged graph, including the groups list just built, into
        // managed objects and returns the managed card.
        return realm.copyToRealm(obj);
    }

    /**
     * Builds a proxy bound to an existing row. realm$injectObjectContext reads this same
     * thread-local context, so the context is filled before the proxy is created and
     * objectContext.f() is called once the proxy exists.
     */
    private static com_ss_android_caijing_breadapi_response_home_HomeForumCardRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Passes the realm, the row, this class's column info from the schema, a false flag and an
        // empty name list, in that order.
        objectContext.a(realm, row, realm.getSchema().c(HomeForumCard.class), false, Collections.<String>emptyList());
        com_ss_android_caijing_breadapi_response_home_HomeForumCardRealmProxy obj = new com_ss_android_caijing_breadapi_response_home_HomeForumCardRealmProxy();
        objectContext.f();
        return obj;
    }

    /**
     * Returns object unchanged when it is already managed by a realm at the same path. Objects
     * from realms on other threads are rejected, and anything else is copied through the shared
     * cache.
     */
    public static HomeForumCard copyOrUpdate(Realm realm, HomeForumCardColumnInfo columnInfo, HomeForumCard object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            // An unmanaged object, or a proxy whose ProxyState has no realm, skips these checks
            // and goes on to the copy.
            if (cachedRealmObject.realmGet$proxyState().a() != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().a();
                // The thread check comes before the path check, so an object from another thread
                // is rejected even when it points at the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same realm file: the object is already stored there, so returning it avoids a
                // duplicate row.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // An object already copied in this pass, for example one reached twice through nested
        // copies, maps to its existing copy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (HomeForumCard) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates a new row from newObject's fields and returns a managed proxy for it. Scalars are
     * written in one builder call, and the groups links are added after the row exists.
     */
    public static HomeForumCard copy(Realm realm, HomeForumCardColumnInfo columnInfo, HomeForumCard newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Checked again here because copy can also be called directly, not only through
        // copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (HomeForumCard) cachedRealmObject;
        }

        final com_ss_android_caijing_breadapi_response_home_HomeForumCardRealmProxyInterface source = (com_ss_android_caijing_breadapi_response_home_HomeForumCardRealmProxyInterface) newObject;

        Table table = realm.getTable(HomeForumCard.class);
        // The builder is sized by maxColumnIndex from the column info, and the import flags are
        // passed through unchanged.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);

        // Add all non-list fields
        builder.a(columnInfo.titleColumnIndex, source.realmGet$title());
        builder.a(columnInfo.typeColumnIndex, source.realmGet$type());
        builder.a(columnInfo.isShowColumnIndex, source.realmGet$is_show());
        builder.a(columnInfo.orderIndexColumnIndex, source.realmGet$order_index());
        builder.a(columnInfo.offsetColumnIndex, source.realmGet$offset());
        builder.a(columnInfo.hasMoreColumnIndex, source.realmGet$has_more());

        // Create the underlying object and cache it before copying the groups list
        Row row = builder.b();
        // builder.b() yields the new Row, which newProxyInstance wraps in a managed proxy.
        com_ss_android_caijing_breadapi_response_home_HomeForumCardRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // The copy is cached before the groups loop. Nested copies that share this cache and reach
        // newObject again then resolve to this proxy instead of creating a second row.
        cache.put(newObject, realmObjectCopy);

        // Then copy the groups list, reusing cached copies where present
        RealmList<com.ss.android.caijing.breadapi.response.topic.Topic> groupsList = source.realmGet$groups();
        // A null source list leaves the new row's list as created. A non-null list, even an empty
        // one, goes through clear-and-append.
        if (groupsList != null) {
            RealmList<com.ss.android.caijing.breadapi.response.topic.Topic> groupsRealmList = realmObjectCopy.realmGet$groups();
            groupsRealmList.clear();
            for (int i = 0; i < groupsList.size(); i++) {
                com.ss.android.caijing.breadapi.response.topic.Topic groupsItem = groupsList.get(i);
                // A Topic already copied in this pass is linked directly. Otherwise the Topic
                // proxy's copyOrUpdate handles it with the same update flag, cache and flags,
                // using the Topic column info from the schema.
                com.ss.android.caijing.breadapi.response.topic.Topic cachegroups = (com.ss.android.caijing.breadapi.response.topic.Topic) cache.get(groupsItem);
                if (cachegroups != null) {
                    groupsRealmList.add(cachegroups);
                } else {
                    groupsRealmList.add(com_ss_android_caijing_breadapi_response_topic_TopicRealmProxy.copyOrUpdate(realm, (com_ss_android_caijing_breadapi_response_topic_TopicRealmProxy.TopicColumnInfo) realm.getSchema().c(com.ss.android.caijing.breadapi.response.topic.Topic.class), groupsItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes one object as a new row using native setters and returns its row index. It builds no
     * proxy, which makes it lighter than copy.
     */
    public static long insert(Realm realm, HomeForumCard object, Map<RealmModel, Long> cache) {
        // An object already managed by a realm at the same path is not inserted again; its
        // existing row index is returned.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().a() != null && ((RealmObjectProxy)object).realmGet$proxyState().a().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().b().getIndex();
        }
        Table table = realm.getTable(HomeForumCard.class);
        long tableNativePtr = table.getNativePtr();
        HomeForumCardColumnInfo columnInfo = (HomeForumCardColumnInfo) realm.getSchema().c(HomeForumCard.class);
        // The row is created and recorded in the cache before the groups are walked, so a nested
        // insert that meets this object again reuses the index.
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        RealmList<com.ss.android.caijing.breadapi.response.topic.Topic> groupsList = ((com_ss_android_caijing_breadapi_response_home_HomeForumCardRealmProxyInterface) object).realmGet$groups();
        if (groupsList != null) {
            // Appends one link per element, in list order. A Topic missing from the cache is
            // inserted first through the Topic proxy, and the row index it returns is linked.
            OsList groupsOsList = new OsList(table.e(rowIndex), columnInfo.groupsColumnIndex);
            for (com.ss.android.caijing.breadapi.response.topic.Topic groupsItem : groupsList) {
                Long cacheItemIndexgroups = cache.get(groupsItem);
                if (cacheItemIndexgroups == null) {
                    cacheItemIndexgroups = com_ss_android_caijing_breadapi_response_topic_TopicRealmProxy.insert(realm, groupsItem, cache);
                }
                groupsOsList.b(cacheItemIndexgroups);
            }
        }
        String realmGet$title = ((com_ss_android_caijing_breadapi_response_home_HomeForumCardRealmProxyInterface)object).realmGet$title();
        // A null string is not written at all, so that column keeps whatever the new row holds by
        // default. insertOrUpdate writes an explicit null instead.
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleColumnIndex, rowIndex, realmGet$title, false);
        }
        String realmGet$type = ((com_ss_android_caijing_breadapi_response_home_HomeForumCardRealmProxyInterface)object).realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeColumnIndex, rowIndex, realmGet$type, false);
        }
        // Primitive fields are always written, since the unmanaged getters cannot return null for
        // them.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isShowColumnIndex, rowIndex, ((com_ss_android_caijing_breadapi_response_home_HomeForumCardRealmProxyInterface)object).realmGet$is_show(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.orderIndexColumnIndex, rowIndex, ((com_ss_android_caijing_breadapi_response_home_HomeForumCardRealmProxyInterface)object).realmGet$order_index(), false);
        String realmGet$offset = ((com_ss_android_caijing_breadapi_response_home_HomeForumCardRealmProxyInterface)object).realmGet$offset();
        if (realmGet$offset != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.offsetColumnIndex, rowIndex, realmGet$offset, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.hasMoreColumnIndex, rowIndex, ((com_ss_android_caijing_breadapi_response_home_HomeForumCardRealmProxyInterface)object).realmGet$has_more(), false);
        return rowIndex;
    }

    /**
     * Bulk form of insert. The table, native pointer and column info are looked up once for the
     * whole iterator instead of once per object.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(HomeForumCard.class);
        long tableNativePtr = table.getNativePtr();
        HomeForumCardColumnInfo columnInfo = (HomeForumCardColumnInfo) realm.getSchema().c(HomeForumCard.class);
        HomeForumCard object = null;
        while (objects.hasNext()) {
            object = (HomeForumCard) objects.next();
            // Objects already in the cache are skipped. A duplicate in the iterator, or one
            // inserted as a nested link earlier, gets no second row.
            if(!cache.containsKey(object)) {
                // Managed objects from the same realm path are only recorded with their current
                // row index; no new row is created for them.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().a() != null && ((RealmObjectProxy)object).realmGet$proxyState().a().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().b().getIndex());
                    continue;
                }
                // From here on the steps are the same as the single-object insert.
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                RealmList<com.ss.android.caijing.breadapi.response.topic.Topic> groupsList = ((com_ss_android_caijing_breadapi_response_home_HomeForumCardRealmProxyInterface) object).realmGet$groups();
                if (groupsList != null) {
                    OsList groupsOsList = new OsList(table.e(rowIndex), columnInfo.groupsColumnIndex);
                    for (com.ss.android.caijing.breadapi.response.topic.Topic groupsItem : groupsList) {
                        Long cacheItemIndexgroups = cache.get(groupsItem);
                        if (cacheItemIndexgroups == null) {
                            cacheItemIndexgroups = com_ss_android_caijing_breadapi_response_topic_TopicRealmProxy.insert(realm, groupsItem, cache);
                        }
                        groupsOsList.b(cacheItemIndexgroups);
                    }
                }
                String realmGet$title = ((com_ss_android_caijing_breadapi_response_home_HomeForumCardRealmProxyInterface)object).realmGet$title();
                if (realmGet$title != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.titleColumnIndex, rowIndex, realmGet$title, false);
                }
                String realmGet$type = ((com_ss_android_caijing_breadapi_response_home_HomeForumCardRealmProxyInterface)object).realmGet$type();
                if (realmGet$type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.typeColumnIndex, rowIndex, realmGet$type, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isShowColumnIndex, rowIndex, ((com_ss_android_caijing_breadapi_response_home_HomeForumCardRealmProxyInterface)object).realmGet$is_show(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.orderIndexColumnIndex, rowIndex, ((com_ss_android_caijing_breadapi_response_home_HomeForumCardRealmProxyInterface)object).realmGet$order_index(), false);
                String realmGet$offset = ((com_ss_android_caijing_breadapi_response_home_HomeForumCardRealmProxyInterface)object).realmGet$offset();
                if (realmGet$offset != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.offsetColumnIndex, rowIndex, realmGet$offset, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.hasMoreColumnIndex, rowIndex, ((com_ss_android_caijing_breadapi_response_home_HomeForumCardRealmProxyInterface)object).realmGet$has_more(), false);
            }
        }
    }

    /**
     * Like insert, but each field is written unconditionally: null strings become explicit nulls.
     * A new row is still created for each object that is not already managed at this path.
     */
    public static long insertOrUpdate(Realm realm, HomeForumCard object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().a() != null && ((RealmObjectProxy)object).realmGet$proxyState().a().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().b().getIndex();
        }
        Table table = realm.getTable(HomeForumCard.class);
        long tableNativePtr = table.getNativePtr();
        HomeForumCardColumnInfo columnInfo = (HomeForumCardColumnInfo) realm.getSchema().c(HomeForumCard.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        // The link list is opened for the new row whether or not the source list is null, because
        // the null case must still run the clearing step below.
        OsList groupsOsList = new OsList(table.e(rowIndex), columnInfo.groupsColumnIndex);
        RealmList<com.ss.android.caijing.breadapi.response.topic.Topic> groupsList = ((com_ss_android_caijing_breadapi_response_home_HomeForumCardRealmProxyInterface) object).realmGet$groups();
        // Overwrites by index when the lengths match, as realmSet$groups does. For example, an
        // empty source list against an empty stored list runs zero iterations. Any mismatch, or a
        // null source, goes to the clear-and-append branch.
        if (groupsList != null && groupsList.size() == groupsOsList.c()) {
            // Same length: overwrite the elements in place.
            int objects = groupsList.size();
            for (int i = 0; i < objects; i++) {
                com.ss.android.caijing.breadapi.response.topic.Topic groupsItem = groupsList.get(i);
                Long cacheItemIndexgroups = cache.get(groupsItem);
                if (cacheItemIndexgroups == null) {
                    // Missing Topic rows are created through the Topic proxy's insertOrUpdate, not
                    // insert, so nested objects follow the same rules.
                    cacheItemIndexgroups = com_ss_android_caijing_breadapi_response_topic_TopicRealmProxy.insertOrUpdate(realm, groupsItem, cache);
                }
                groupsOsList.b(i, cacheItemIndexgroups);
            }
        } else {
            // Runs before the null check, so a null source list still ends with modelList.b()
            // applied and nothing appended.
            groupsOsList.b();
            if (groupsList != null) {
                for (com.ss.android.caijing.breadapi.response.topic.Topic groupsItem : groupsList) {
                    Long cacheItemIndexgroups = cache.get(groupsItem);
                    if (cacheItemIndexgroups == null) {
                        cacheItemIndexgroups = com_ss_android_caijing_breadapi_response_topic_TopicRealmProxy.insertOrUpdate(realm, groupsItem, cache);
                    }
                    groupsOsList.b(cacheItemIndexgroups);
                }
            }
        }
        // Strings are written either way: a value with nativeSetString, null with nativeSetNull.
        String realmGet$title = ((com_ss_android_caijing_breadapi_response_home_HomeForumCardRealmProxyInterface)object).realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleColumnIndex, rowIndex, realmGet$title, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.titleColumnIndex, rowIndex, false);
        }
        String realmGet$type = ((com_ss_android_caijing_breadapi_response_home_HomeForumCardRealmProxyInterface)object).realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeColumnIndex, rowIndex, realmGet$type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.typeColumnIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isShowColumnIndex, rowIndex, ((com_ss_android_caijing_breadapi_response_home_HomeForumCardRealmProxyInterface)object).realmGet$is_show(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.orderIndexColumnIndex, rowIndex, ((com_ss_android_caijing_breadapi_response_home_HomeForumCardRealmProxyInterface)object).realmGet$order_index(), false);
        String realmGet$offset = ((com_ss_android_caijing_breadapi_response_home_HomeForumCardRealmProxyInterface)object).realmGet$offset();
        if (realmGet$offset != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.offsetColumnIndex, rowIndex, realmGet$offset, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.offsetColumnIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.hasMoreColumnIndex, rowIndex, ((com_ss_android_caijing_breadapi_response_home_HomeForumCardRealmProxyInterface)object).realmGet$has_more(), false);
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate, with the same skip rules as the bulk insert: cached objects are
     * passed over, and managed objects from the same path are only recorded.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(HomeForumCard.class);
        long tableNativePtr = table.getNativePtr();
        HomeForumCardColumnInfo columnInfo = (HomeForumCardColumnInfo) realm.getSchema().c(HomeForumCard.class);
        HomeForumCard object = null;
        while (objects.hasNext()) {
            object = (HomeForumCard) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().a() != null && ((RealmObjectProxy)object).realmGet$proxyState().a().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().b().getIndex());
                    continue;
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                OsList groupsOsList = new OsList(table.e(rowIndex), columnInfo.groupsColumnIndex);
                RealmList<com.ss.android.caijing.breadapi.response.topic.Topic> groupsList = ((com_ss_android_caijing_breadapi_response_home_HomeForumCardRealmProxyInterface) object).realmGet$groups();
                // Same overwrite-or-append choice as the single-object insertOrUpdate. The count
                // lives in objectsCount because "objects" already names the iterator.
                if (groupsList != null && groupsList.size() == groupsOsList.c()) {
                    // Same length: overwrite the elements in place.
                    int objectsCount = groupsList.size();
                    for (int i = 0; i < objectsCount; i++) {
                        com.ss.android.caijing.breadapi.response.topic.Topic groupsItem = groupsList.get(i);
                        Long cacheItemIndexgroups = cache.get(groupsItem);
                        if (cacheItemIndexgroups == null) {
                            cacheItemIndexgroups = com_ss_android_caijing_breadapi_response_topic_TopicRealmProxy.insertOrUpdate(realm, groupsItem, cache);
                        }
                        groupsOsList.b(i, cacheItemIndexgroups);
                    }
                } else {
                    groupsOsList.b();
                    if (groupsList != null) {
                        for (com.ss.android.caijing.breadapi.response.topic.Topic groupsItem : groupsList) {
                            Long cacheItemIndexgroups = cache.get(groupsItem);
                            if (cacheItemIndexgroups == null) {
                                cacheItemIndexgroups = com_ss_android_caijing_breadapi_response_topic_TopicRealmProxy.insertOrUpdate(realm, groupsItem, cache);
                            }
                            groupsOsList.b(cacheItemIndexgroups);
                        }
                    }
                }
                String realmGet$title = ((com_ss_android_caijing_breadapi_response_home_HomeForumCardRealmProxyInterface)object).realmGet$title();
                if (realmGet$title != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.titleColumnIndex, rowIndex, realmGet$title, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.titleColumnIndex, rowIndex, false);
                }
                String realmGet$type = ((com_ss_android_caijing_breadapi_response_home_HomeForumCardRealmProxyInterface)object).realmGet$type();
                if (realmGet$type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.typeColumnIndex, rowIndex, realmGet$type, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.typeColumnIndex, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isShowColumnIndex, rowIndex, ((com_ss_android_caijing_breadapi_response_home_HomeForumCardRealmProxyInterface)object).realmGet$is_show(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.orderIndexColumnIndex, rowIndex, ((com_ss_android_caijing_breadapi_response_home_HomeForumCardRealmProxyInterface)object).realmGet$order_index(), false);
                String realmGet$offset = ((com_ss_android_caijing_breadapi_response_home_HomeForumCardRealmProxyInterface)object).realmGet$offset();
                if (realmGet$offset != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.offsetColumnIndex, rowIndex, realmGet$offset, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.offsetColumnIndex, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.hasMoreColumnIndex, rowIndex, ((com_ss_android_caijing_breadapi_response_home_HomeForumCardRealmProxyInterface)object).realmGet$has_more(), false);
            }
        }
    }

    /**
     * Copies a managed card into an unmanaged one, following groups until maxDepth. Nulls are
     * returned past the depth limit or for null input, and objects reached more than once reuse
     * one copy through the cache.
     */
    public static HomeForumCard createDetachedCopy(HomeForumCard realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Past the depth limit the caller gets null. For example, with maxDepth 1, a Topic reached
        // at depth 2 would not be copied.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        HomeForumCard unmanagedObject;
        // First visit: the new copy is cached with the current depth before its fields are filled,
        // so a link back to this object during the fill reuses it.
        if (cachedObject == null) {
            unmanagedObject = new HomeForumCard();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse the cached object; refill it only when it is now reached at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Already copied at this depth or shallower, so the existing copy already holds at
                // least as much of the graph.
                return (HomeForumCard)cachedObject.object;
            }
            unmanagedObject = (HomeForumCard)cachedObject.object;
            // Reached now at a shallower depth than before, for example minDepth 2 and
            // currentDepth 1. The copy is refilled so its links can go one level deeper, and the
            // new depth is recorded.
            cachedObject.minDepth = currentDepth;
        }
        com_ss_android_caijing_breadapi_response_home_HomeForumCardRealmProxyInterface unmanagedCopy = (com_ss_android_caijing_breadapi_response_home_HomeForumCardRealmProxyInterface) unmanagedObject;
        com_ss_android_caijing_breadapi_response_home_HomeForumCardRealmProxyInterface realmSource = (com_ss_android_caijing_breadapi_response_home_HomeForumCardRealmProxyInterface) realmObject;
        // At exactly maxDepth the scalars are still copied but the links are not, so groups is
        // null, not empty.
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$groups(null);
        } else {
            RealmList<com.ss.android.caijing.breadapi.response.topic.Topic> managedgroupsList = realmSource.realmGet$groups();
            RealmList<com.ss.android.caijing.breadapi.response.topic.Topic> unmanagedgroupsList = new RealmList<com.ss.android.caijing.breadapi.response.topic.Topic>();
            unmanagedCopy.realmSet$groups(unmanagedgroupsList);
            // Children are copied one level deeper. With maxDepth 2, a card at depth 0 copies its
            // Topics at depth 1.
            int nextDepth = currentDepth + 1;
            int size = managedgroupsList.size();
            for (int i = 0; i < size; i++) {
                com.ss.android.caijing.breadapi.response.topic.Topic item = com_ss_android_caijing_breadapi_response_topic_TopicRealmProxy.createDetachedCopy(managedgroupsList.get(i), nextDepth, maxDepth, cache);
                unmanagedgroupsList.add(item);
            }
        }
        // Scalar fields are copied on every fill, including a refill of a cached copy.
        unmanagedCopy.realmSet$title(realmSource.realmGet$title());
        unmanagedCopy.realmSet$type(realmSource.realmGet$type());
        unmanagedCopy.realmSet$is_show(realmSource.realmGet$is_show());
        unmanagedCopy.realmSet$order_index(realmSource.realmGet$order_index());
        unmanagedCopy.realmSet$offset(realmSource.realmGet$offset());
        unmanagedCopy.realmSet$has_more(realmSource.realmGet$has_more());
        return unmanagedObject;
    }

    /**
     * Builds a one-line description of the managed row. An invalid object is reported as "Invalid
     * object" without touching any accessor.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("HomeForumCard = proxy[");
        stringBuilder.append("{groups:");
        // The list is shown only by its size, for example "RealmList<Topic>[3]", so the linked
        // Topics are never loaded here.
        stringBuilder.append("RealmList<Topic>[").append(realmGet$groups().size()).append("]");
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
        stringBuilder.append(",");
        stringBuilder.append("{offset:");
        stringBuilder.append(realmGet$offset() != null ? realmGet$offset() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{has_more:");
        stringBuilder.append(realmGet$has_more());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the proxy's row and realm state. The static helpers use it to test where an object
     * is managed and to read its row index.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Identity hash built from the realm path, the table name and the row index. It agrees with
     * equals, which compares the same three values.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.a().getPath();
        String tableName = proxyState.b().getTable().h();
        long rowIndex = proxyState.b().getIndex();

        // Standard 31-multiplier combination, starting at 17. Each null string contributes 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XOR-ing its high and low halves. For example,
        // index 5 gives 5, and index 2^32 + 1 gives (2^32 + 1) ^ 1 = 2^32, which truncates to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they are the same class and point at the same row: same realm
     * path, same table name, same row index. Field values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Exact class match, so a plain unmanaged HomeForumCard never equals a proxy even with
        // identical fields.
        if (o == null || getClass() != o.getClass()) return false;

        com_ss_android_caijing_breadapi_response_home_HomeForumCardRealmProxy aHomeForumCard = (com_ss_android_caijing_breadapi_response_home_HomeForumCardRealmProxy)o;

        String path = proxyState.a().getPath();
        String otherPath = aHomeForumCard.proxyState.a().getPath();
        // Paths and table names are compared null-safely: two nulls count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.b().getTable().h();
        String otherTableName = aHomeForumCard.proxyState.b().getTable().h();
        // The table name is the string returned by getTable().h() for each side.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Last check: the row index within that table.
        if (proxyState.b().getIndex() != aHomeForumCard.proxyState.b().getIndex()) return false;

        return true;
    }

    /**
     * Returns the name under which this class appears in the schema, matching the name used in
     * createExpectedObjectSchemaInfo.
     */
    public static String getSimpleClassName() {
        return "HomeForumCard";
    }

    /**
     * Holds the resolved column index of each property of this class, plus the value from
     * objectSchemaInfo.b() that copy passes to OsObjectBuilder.
     */
    static final class HomeForumCardColumnInfo extends ColumnInfo {
        /**
         * Column of the Topic link list.
         */
        long groupsColumnIndex;
        /**
         * Column of the nullable title string.
         */
        long titleColumnIndex;
        /**
         * Column of the nullable type string.
         */
        long typeColumnIndex;
        /**
         * Column of the non-nullable is_show boolean.
         */
        long isShowColumnIndex;
        /**
         * Column of order_index, stored as a long and read back as an int.
         */
        long orderIndexColumnIndex;
        /**
         * Column of the nullable offset string.
         */
        long offsetColumnIndex;
        /**
         * Column of the non-nullable has_more boolean.
         */
        long hasMoreColumnIndex;
        /**
         * Used only as the size argument for OsObjectBuilder in copy.
         */
        long maxColumnIndex;

        /**
         * Looks up each property by name in the "HomeForumCard" schema. The names must match those
         * in createExpectedObjectSchemaInfo, or the lookup cannot match the columns.
         */
        HomeForumCardColumnInfo(OsSchemaInfo schemaInfo) {
            // The 7 matches the seven properties resolved below.
            super(7);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("HomeForumCard");
            this.groupsColumnIndex = a("groups", "groups", objectSchemaInfo);
            this.titleColumnIndex = a("title", "title", objectSchemaInfo);
            this.typeColumnIndex = a("type", "type", objectSchemaInfo);
            this.isShowColumnIndex = a("is_show", "is_show", objectSchemaInfo);
            this.orderIndexColumnIndex = a("order_index", "order_index", objectSchemaInfo);
            this.offsetColumnIndex = a("offset", "offset", objectSchemaInfo);
            this.hasMoreColumnIndex = a("has_more", "has_more", objectSchemaInfo);
            this.maxColumnIndex = objectSchemaInfo.b();
        }

        /**
         * Copies all eight values from src to dst. Both must be HomeForumCardColumnInfo, or the
         * casts throw ClassCastException.
         */
        @Override
        protected final void a(ColumnInfo src, ColumnInfo dst) {
            final HomeForumCardColumnInfo srcInfo = (HomeForumCardColumnInfo) src;
            final HomeForumCardColumnInfo dstInfo = (HomeForumCardColumnInfo) dst;
            dstInfo.groupsColumnIndex = srcInfo.groupsColumnIndex;
            dstInfo.titleColumnIndex = srcInfo.titleColumnIndex;
            dstInfo.typeColumnIndex = srcInfo.typeColumnIndex;
            dstInfo.isShowColumnIndex = srcInfo.isShowColumnIndex;
            dstInfo.orderIndexColumnIndex = srcInfo.orderIndexColumnIndex;
            dstInfo.offsetColumnIndex = srcInfo.offsetColumnIndex;
            dstInfo.hasMoreColumnIndex = srcInfo.hasMoreColumnIndex;
            dstInfo.maxColumnIndex = srcInfo.maxColumnIndex;
        }
    }
}
