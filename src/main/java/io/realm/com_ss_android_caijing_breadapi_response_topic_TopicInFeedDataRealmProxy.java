/*
 * Maps each TopicInFeedData object onto one database row with three columns, an optional string
 * offset, a required boolean has_more and a list of links to Topic rows. Instance getters and
 * setters read and write that row through the proxyState and columnInfo fields, which
 * realm$injectObjectContext fills from the object context before any accessor is used. Static
 * methods build objects from JSON, copy unmanaged object graphs into a Realm, bulk-insert rows,
 * and make detached unmanaged copies. Each of these recurses into the Topic proxy for forum_list
 * entries and threads a shared map through the calls, so an object already handled in one
 * operation reuses its existing row or copy.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.ss.android.caijing.breadapi.response.topic.Topic;
import com.ss.android.caijing.breadapi.response.topic.TopicInFeedData;

import io.realm.internal.ColumnInfo;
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

public class com_ss_android_caijing_breadapi_response_topic_TopicInFeedDataRealmProxy extends TopicInFeedData
        implements RealmObjectProxy, com_ss_android_caijing_breadapi_response_topic_TopicInFeedDataRealmProxyInterface {

    /**
     * Holds the column index of each persisted field, resolved by name from the live schema so
     * accessors never look columns up on each call.
     */
    static final class TopicInFeedDataColumnInfo extends ColumnInfo {
        long offsetIndex;
        long hasMoreIndex;
        long forumListIndex;
        /**
         * Highest column index in the table; copy passes it to OsObjectBuilder so the builder can
         * size its column buffer.
         */
        long maxColumnIndexValue;

        TopicInFeedDataColumnInfo(OsSchemaInfo schemaInfo) {
            // The 3 matches the three persisted columns added below.
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("TopicInFeedData");
            this.offsetIndex = addColumnDetails("offset", "offset", objectSchemaInfo);
            this.hasMoreIndex = addColumnDetails("has_more", "has_more", objectSchemaInfo);
            this.forumListIndex = addColumnDetails("forum_list", "forum_list", objectSchemaInfo);
            // Read last, after the three columns are registered, so the value reflects the schema
            // as loaded.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copies every index field, including maxColumnIndexValue, so a refreshed column info
         * stays complete; both arguments must be TopicInFeedDataColumnInfo or the casts throw.
         */
        @Override
        protected final void copy(ColumnInfo src, ColumnInfo dst) {
            TopicInFeedDataColumnInfo srcInfo = (TopicInFeedDataColumnInfo) src;
            TopicInFeedDataColumnInfo dstInfo = (TopicInFeedDataColumnInfo) dst;
            dstInfo.offsetIndex = srcInfo.offsetIndex;
            dstInfo.hasMoreIndex = srcInfo.hasMoreIndex;
            dstInfo.forumListIndex = srcInfo.forumListIndex;
            dstInfo.maxColumnIndexValue = srcInfo.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class loads and shared by every caller of getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Set by realm$injectObjectContext; stays null until then, so any accessor called before
     * injection would fail on it.
     */
    private TopicInFeedDataColumnInfo columnInfo;
    /**
     * Carries the owning Realm, the backing row, the construction flag and the default-value
     * settings that the setters branch on.
     */
    private ProxyState<TopicInFeedData> proxyState;
    /**
     * Lazily created wrapper over the row's link list; once built it is returned by every later
     * realmGet$forum_list call.
     */
    private RealmList<Topic> forum_listRealmList;

    /**
     * The per-object state must already be injected when this runs, since construction is marked
     * finished here; setters called before this point take the under-construction branch.
     */
    com_ss_android_caijing_breadapi_response_topic_TopicInFeedDataRealmProxy() {
        this.proxyState.setConstructionFinished();
    }

    /**
     * Copies Realm, row, default-value flag and excluded fields from the context that
     * newProxyInstance sets up just before calling the constructor.
     */
    @Override
    public void realm$injectObjectContext() {
        // The null check makes injection happen only once per proxy, so a repeated call cannot
        // swap the row under an object already in use.
        if (this.proxyState == null) {
            BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
            this.columnInfo = (TopicInFeedDataColumnInfo) context.getColumnInfo();
            this.proxyState = new ProxyState<>(this);
            this.proxyState.setRealm$realm(context.getRealm());
            this.proxyState.setRow$realm(context.getRow());
            this.proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
            this.proxyState.setExcludeFields$realm(context.getExcludeFields());
        }
    }

    /**
     * checkIfValid runs first so that reading from a closed Realm or a deleted row raises an error
     * instead of returning stale data.
     */
    @Override
    public String realmGet$offset() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.offsetIndex);
    }

    /**
     * Null is stored as a real null because the schema declares offset as not required.
     */
    @Override
    public void realmSet$offset(String value) {
        // After construction every write goes straight to the row; during construction only writes
        // accepted as defaults reach the table.
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.offsetIndex);
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.offsetIndex, value);
            }
        } else if (this.proxyState.getAcceptDefaultValue$realm()) {
            Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.columnInfo.offsetIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(this.columnInfo.offsetIndex, row.getIndex(), value, true);
            }
        }
    }

    /**
     * has_more is a required column, so the getter always yields a primitive boolean, never null.
     */
    @Override
    public boolean realmGet$has_more() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getBoolean(this.columnInfo.hasMoreIndex);
    }

    /**
     * No null branch is needed here because a primitive boolean cannot be null.
     */
    @Override
    public void realmSet$has_more(boolean value) {
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm$realm().checkIfValid();
            this.proxyState.getRow$realm().setBoolean(this.columnInfo.hasMoreIndex, value);
        } else if (this.proxyState.getAcceptDefaultValue$realm()) {
            Row row = this.proxyState.getRow$realm();
            row.getTable().setBoolean(this.columnInfo.hasMoreIndex, row.getIndex(), value, true);
        }
    }

    /**
     * The list returned is live: adding to or removing from it changes the stored links directly.
     */
    @Override
    public RealmList<Topic> realmGet$forum_list() {
        this.proxyState.getRealm$realm().checkIfValid();
        // Reusing the cached wrapper keeps every caller on the same RealmList instance for this
        // proxy.
        if (this.forum_listRealmList != null) {
            return this.forum_listRealmList;
        }
        this.forum_listRealmList = new RealmList<>(Topic.class, this.proxyState.getRow$realm().getModelList(this.columnInfo.forumListIndex), this.proxyState.getRealm$realm());
        return this.forum_listRealmList;
    }

    /**
     * Replaces the whole link list; each element must be a managed object of this Realm once the
     * unmanaged copy step below has run.
     */
    @Override
    public void realmSet$forum_list(RealmList<Topic> value) {
        if (this.proxyState.isUnderConstruction()) {
            // During construction the list is left untouched unless defaults are accepted and
            // forum_list is not named in the exclude list.
            if (!this.proxyState.getAcceptDefaultValue$realm() || this.proxyState.getExcludeFields$realm().contains("forum_list")) {
                return;
            }
            // Unmanaged topics are copied into the realm before they are linked
            if (value != null && !value.isManaged()) {
                Realm realm = (Realm) this.proxyState.getRealm$realm();
                RealmList<Topic> realmList = new RealmList<>();
                Iterator iterator = value.iterator();
                while (iterator.hasNext()) {
                    Topic topic = (Topic) iterator.next();
                    if (topic == null || RealmObject.isManaged(topic)) {
                        realmList.add(topic);
                    } else {
                        realmList.add(realm.copyToRealm(topic));
                    }
                }
                value = realmList;
            }
        }
        // From here on each element is cast to RealmObjectProxy, so an unmanaged Topic outside
        // construction fails the validity check or the cast.
        this.proxyState.getRealm$realm().checkIfValid();
        OsList modelList = this.proxyState.getRow$realm().getModelList(this.columnInfo.forumListIndex);
        // Equal sizes are overwritten slot by slot: replacing 3 links with 3 topics calls setRow
        // for indices 0, 1 and 2 and keeps the list length.
        if (value != null && value.size() == modelList.size()) {
            int size = value.size();
            for (int i = 0; i < size; i++) {
                RealmModel realmModel = (RealmModel) value.get(i);
                this.proxyState.checkValidObject(realmModel);
                modelList.setRow((long) i, ((RealmObjectProxy) realmModel).realmGet$proxyState().getRow$realm().getIndex());
            }
            return;
        }
        // Otherwise the list is emptied first, so passing null clears it, and passing 2 topics
        // where 3 were stored leaves exactly those 2.
        modelList.removeAll();
        if (value != null) {
            int size = value.size();
            for (int i = 0; i < size; i++) {
                RealmModel realmModel = (RealmModel) value.get(i);
                this.proxyState.checkValidObject(realmModel);
                modelList.addRow(((RealmObjectProxy) realmModel).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * The name returned matches the table and link target name used in the schema below.
     */
    public static String getSimpleClassName() {
        return "TopicInFeedData";
    }

    /**
     * Declares the shape this proxy expects, with three persisted properties and no computed ones.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("TopicInFeedData", 3, 0);
        // Arguments after the type are primary key, indexed and required; offset is none of these,
        // which makes it nullable.
        builder.addPersistedProperty("offset", RealmFieldType.STRING, false, false, false);
        // Marked required, which is why the JSON loaders reject a null has_more.
        builder.addPersistedProperty("has_more", RealmFieldType.BOOLEAN, false, false, true);
        // A list of links whose target is the Topic table.
        builder.addPersistedLinkProperty("forum_list", RealmFieldType.LIST, "Topic");
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves this class's column indices from the given schema.
     */
    public static TopicInFeedDataColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new TopicInFeedDataColumnInfo(schemaInfo);
    }

    /**
     * Creates a new managed object and fills only the keys present in the JSON; absent keys keep
     * the values the object was created with, and z is passed on unchanged to each nested Topic.
     */
    public static TopicInFeedData createOrUpdateUsingJsonObject(Realm realm, JSONObject jSONObject, boolean z) throws JSONException {
        // When the JSON carries forum_list, the name is passed as an excluded field so
        // realmSet$forum_list skips its default-value path while the object is created, and the
        // list is filled below instead.
        ArrayList arrayList = new ArrayList(1);
        if (jSONObject.has("forum_list")) {
            arrayList.add("forum_list");
        }
        // Created as a managed object straight away, so every setter below writes to the row.
        TopicInFeedData topicInFeedData = (TopicInFeedData) realm.createObjectInternal(TopicInFeedData.class, true, (List<String>) arrayList);
        com_ss_android_caijing_breadapi_response_topic_TopicInFeedDataRealmProxyInterface dataProxy = (com_ss_android_caijing_breadapi_response_topic_TopicInFeedDataRealmProxyInterface) topicInFeedData;
        if (jSONObject.has("offset")) {
            if (jSONObject.isNull("offset")) {
                dataProxy.realmSet$offset(null);
            } else {
                dataProxy.realmSet$offset(jSONObject.getString("offset"));
            }
        }
        // A present but null has_more throws instead of falling back to false, because the column
        // is required.
        if (jSONObject.has("has_more")) {
            if (!jSONObject.isNull("has_more")) {
                dataProxy.realmSet$has_more(jSONObject.getBoolean("has_more"));
            } else {
                throw new IllegalArgumentException("Trying to set non-nullable field 'has_more' to null.");
            }
        }
        // An explicit null clears the list; an array replaces its contents, each element becoming
        // a Topic built by the Topic proxy from the same Realm.
        if (jSONObject.has("forum_list")) {
            if (jSONObject.isNull("forum_list")) {
                dataProxy.realmSet$forum_list(null);
            } else {
                // Cleared first so the stored links end up equal to the JSON array, in the same
                // order.
                dataProxy.realmGet$forum_list().clear();
                JSONArray jSONArray = jSONObject.getJSONArray("forum_list");
                for (int i = 0; i < jSONArray.length(); i++) {
                    dataProxy.realmGet$forum_list().add(com_ss_android_caijing_breadapi_response_topic_TopicRealmProxy.createOrUpdateUsingJsonObject(realm, jSONArray.getJSONObject(i), z));
                }
            }
        }
        return topicInFeedData;
    }

    /**
     * Unlike the JSONObject path, the object is built unmanaged while streaming and copied into
     * the Realm only at the end.
     */
    @TargetApi(11)
    public static TopicInFeedData createUsingJsonStream(Realm realm, JsonReader jsonReader) throws IOException {
        // A plain TopicInFeedData, so the setters below only set Java fields and nothing reaches
        // the database until copyToRealm.
        TopicInFeedData topicInFeedData = new TopicInFeedData();
        com_ss_android_caijing_breadapi_response_topic_TopicInFeedDataRealmProxyInterface dataProxy = (com_ss_android_caijing_breadapi_response_topic_TopicInFeedDataRealmProxyInterface) topicInFeedData;
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            // Keys are handled in stream order; a key that appears twice has its later value win.
            String nextName = jsonReader.nextName();
            if (nextName.equals("offset")) {
                if (jsonReader.peek() != JsonToken.NULL) {
                    dataProxy.realmSet$offset(jsonReader.nextString());
                } else {
                    jsonReader.skipValue();
                    dataProxy.realmSet$offset(null);
                }
            } else if (nextName.equals("has_more")) {
                if (jsonReader.peek() != JsonToken.NULL) {
                    dataProxy.realmSet$has_more(jsonReader.nextBoolean());
                } else {
                    jsonReader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'has_more' to null.");
                }
            } else if (!nextName.equals("forum_list")) {
                jsonReader.skipValue();
            } else if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.skipValue();
                dataProxy.realmSet$forum_list(null);
            } else {
                // A fresh list is installed before the array is read, so an empty JSON array
                // yields an empty list rather than null.
                dataProxy.realmSet$forum_list(new RealmList<>());
                jsonReader.beginArray();
                while (jsonReader.hasNext()) {
                    dataProxy.realmGet$forum_list().add(com_ss_android_caijing_breadapi_response_topic_TopicRealmProxy.createUsingJsonStream(realm, jsonReader));
                }
                jsonReader.endArray();
            }
        }
        jsonReader.endObject();
        // Copying after endObject means a parse error partway through leaves nothing in the Realm
        // from this object.
        return (TopicInFeedData) realm.copyToRealm(topicInFeedData);
    }

    /**
     * Wraps an existing row in a new proxy; the constructor picks up Realm and row from the object
     * context set here.
     */
    private static com_ss_android_caijing_breadapi_response_topic_TopicInFeedDataRealmProxy newProxyInstance(BaseRealm baseRealm, Row row) {
        BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        // Defaults are not accepted and no fields are excluded, so setters on a freshly wrapped
        // row behave as normal writes once construction ends.
        context.set(baseRealm, row, baseRealm.getSchema().c(TopicInFeedData.class), false, Collections.emptyList());
        com_ss_android_caijing_breadapi_response_topic_TopicInFeedDataRealmProxy proxy = new com_ss_android_caijing_breadapi_response_topic_TopicInFeedDataRealmProxy();
        // Cleared right after construction so the same context does not leak into a later proxy
        // built on this thread.
        context.clear();
        return proxy;
    }

    /**
     * Returns the given object itself when it already lives in this Realm, a previously copied
     * proxy when the map holds one, and a new copy otherwise.
     */
    public static TopicInFeedData copyOrUpdate(Realm realm, TopicInFeedDataColumnInfo topicInFeedDataColumnInfo, TopicInFeedData topicInFeedData, boolean z, Map<RealmModel, RealmObjectProxy> map, Set<ImportFlag> set) {
        if (topicInFeedData instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) topicInFeedData;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
                // Objects from a Realm opened on a different thread are refused outright instead
                // of being copied.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same Realm file and same thread means the object is already stored there, so no
                // copy is made.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return topicInFeedData;
                }
            }
        }
        BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        // The map is keyed by the source object, so the same source reached twice in one graph is
        // copied only once.
        RealmObjectProxy cachedRealmObject = map.get(topicInFeedData);
        return cachedRealmObject != null ? (TopicInFeedData) cachedRealmObject : copy(realm, topicInFeedDataColumnInfo, topicInFeedData, z, map, set);
    }

    /**
     * Writes both scalar fields through OsObjectBuilder in one step, then wraps the new row and
     * copies the topic links one by one.
     */
    public static TopicInFeedData copy(Realm realm, TopicInFeedDataColumnInfo topicInFeedDataColumnInfo, TopicInFeedData topicInFeedData, boolean z, Map<RealmModel, RealmObjectProxy> map, Set<ImportFlag> set) {
        RealmObjectProxy realmObjectProxy = (RealmObjectProxy) map.get(topicInFeedData);
        if (realmObjectProxy != null) {
            return (TopicInFeedData) realmObjectProxy;
        }
        com_ss_android_caijing_breadapi_response_topic_TopicInFeedDataRealmProxyInterface dataProxy = (com_ss_android_caijing_breadapi_response_topic_TopicInFeedDataRealmProxyInterface) topicInFeedData;
        // The set of import flags is handed to the builder unchanged, so the caller decides how
        // values are written.
        OsObjectBuilder builder = new OsObjectBuilder(realm.getTable(TopicInFeedData.class), topicInFeedDataColumnInfo.maxColumnIndexValue, set);
        builder.addString(topicInFeedDataColumnInfo.offsetIndex, dataProxy.realmGet$offset());
        builder.addBoolean(topicInFeedDataColumnInfo.hasMoreIndex, Boolean.valueOf(dataProxy.realmGet$has_more()));
        com_ss_android_caijing_breadapi_response_topic_TopicInFeedDataRealmProxy proxy = newProxyInstance(realm, builder.createNewObject());
        // Registered before the topics are copied, so a topic that leads back to this object
        // resolves to the new proxy instead of copying it again.
        map.put(topicInFeedData, proxy);
        // A null list on the source leaves the new object's list as it was created.
        RealmList forumList = dataProxy.realmGet$forum_list();
        if (forumList != null) {
            RealmList proxyForumList = proxy.realmGet$forum_list();
            proxyForumList.clear();
            for (int i = 0; i < forumList.size(); i++) {
                Topic topic = (Topic) forumList.get(i);
                // Topics already copied in this operation are linked again, not duplicated.
                Topic cachedTopic = (Topic) map.get(topic);
                if (cachedTopic != null) {
                    proxyForumList.add(cachedTopic);
                } else {
                    proxyForumList.add(com_ss_android_caijing_breadapi_response_topic_TopicRealmProxy.copyOrUpdate(realm, (com_ss_android_caijing_breadapi_response_topic_TopicRealmProxy.TopicColumnInfo) realm.getSchema().c(Topic.class), topic, z, map, set));
                }
            }
        }
        return proxy;
    }

    /**
     * Writes one object and its topics as raw table rows without building proxies, returning the
     * row index; an object already stored in this Realm returns its own row.
     */
    public static long insert(Realm realm, TopicInFeedData topicInFeedData, Map<RealmModel, Long> map) {
        if (topicInFeedData instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) topicInFeedData;
            // Only the Realm path is compared here, unlike copyOrUpdate, which also checks the
            // thread.
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return realmObjectProxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(TopicInFeedData.class);
        long nativePtr = table.getNativePtr();
        TopicInFeedDataColumnInfo topicInFeedDataColumnInfo = (TopicInFeedDataColumnInfo) realm.getSchema().c(TopicInFeedData.class);
        long createRow = OsObject.createRow(table);
        // Recorded before the topics are inserted so that repeated or cyclic references map back
        // to this row.
        map.put(topicInFeedData, Long.valueOf(createRow));
        com_ss_android_caijing_breadapi_response_topic_TopicInFeedDataRealmProxyInterface dataProxy = (com_ss_android_caijing_breadapi_response_topic_TopicInFeedDataRealmProxyInterface) topicInFeedData;
        String offset = dataProxy.realmGet$offset();
        // A null offset is not written, leaving the new row's offset as created.
        if (offset != null) {
            Table.nativeSetString(nativePtr, topicInFeedDataColumnInfo.offsetIndex, createRow, offset, false);
        }
        // The final false passes a non-default flag, so the boolean is stored as an ordinary
        // value.
        Table.nativeSetBoolean(nativePtr, topicInFeedDataColumnInfo.hasMoreIndex, createRow, dataProxy.realmGet$has_more(), false);
        // Each topic is linked by row index, inserting it first through the Topic proxy when the
        // map does not yet hold its row.
        RealmList forumList = dataProxy.realmGet$forum_list();
        if (forumList != null) {
            OsList osList = new OsList(table.getUncheckedRow(createRow), topicInFeedDataColumnInfo.forumListIndex);
            Iterator iterator = forumList.iterator();
            while (iterator.hasNext()) {
                Topic topic = (Topic) iterator.next();
                Long l = (Long) map.get(topic);
                if (l == null) {
                    l = Long.valueOf(com_ss_android_caijing_breadapi_response_topic_TopicRealmProxy.insert(realm, topic, map));
                }
                osList.addRow(l.longValue());
            }
        }
        return createRow;
    }

    /**
     * Bulk form of insert; the column info and table pointer are fetched once and reused for every
     * object in the iterator.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> map) {
        Table table = realm.getTable(TopicInFeedData.class);
        long nativePtr = table.getNativePtr();
        TopicInFeedDataColumnInfo topicInFeedDataColumnInfo = (TopicInFeedDataColumnInfo) realm.getSchema().c(TopicInFeedData.class);
        while (objects.hasNext()) {
            RealmModel realmModel = (TopicInFeedData) objects.next();
            // Objects already in the map were written earlier in this operation and are skipped,
            // so duplicates in the iterator produce one row.
            if (!map.containsKey(realmModel)) {
                if (realmModel instanceof RealmObjectProxy) {
                    RealmObjectProxy realmObjectProxy = (RealmObjectProxy) realmModel;
                    // Objects already stored in this Realm get no new row; their own index is
                    // recorded so later topics or duplicates can link to them.
                    if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        map.put(realmModel, Long.valueOf(realmObjectProxy.realmGet$proxyState().getRow$realm().getIndex()));
                        continue;
                    }
                }
                long createRow = OsObject.createRow(table);
                map.put(realmModel, Long.valueOf(createRow));
                com_ss_android_caijing_breadapi_response_topic_TopicInFeedDataRealmProxyInterface dataProxy = (com_ss_android_caijing_breadapi_response_topic_TopicInFeedDataRealmProxyInterface) realmModel;
                String offset = dataProxy.realmGet$offset();
                if (offset != null) {
                    Table.nativeSetString(nativePtr, topicInFeedDataColumnInfo.offsetIndex, createRow, offset, false);
                }
                Table.nativeSetBoolean(nativePtr, topicInFeedDataColumnInfo.hasMoreIndex, createRow, dataProxy.realmGet$has_more(), false);
                RealmList forumList = dataProxy.realmGet$forum_list();
                if (forumList != null) {
                    OsList osList = new OsList(table.getUncheckedRow(createRow), topicInFeedDataColumnInfo.forumListIndex);
                    Iterator iterator = forumList.iterator();
                    while (iterator.hasNext()) {
                        Topic topic = (Topic) iterator.next();
                        Long l = (Long) map.get(topic);
                        if (l == null) {
                            l = Long.valueOf(com_ss_android_caijing_breadapi_response_topic_TopicRealmProxy.insert(realm, topic, map));
                        }
                        osList.addRow(l.longValue());
                    }
                }
            }
        }
    }

    /**
     * Same flow as insert, but the offset is always written, and the topic list is rewritten by
     * rules that compare its size with the stored list.
     */
    public static long insertOrUpdate(Realm realm, TopicInFeedData topicInFeedData, Map<RealmModel, Long> map) {
        if (topicInFeedData instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) topicInFeedData;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return realmObjectProxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(TopicInFeedData.class);
        long nativePtr = table.getNativePtr();
        TopicInFeedDataColumnInfo topicInFeedDataColumnInfo = (TopicInFeedDataColumnInfo) realm.getSchema().c(TopicInFeedData.class);
        long createRow = OsObject.createRow(table);
        map.put(topicInFeedData, Long.valueOf(createRow));
        com_ss_android_caijing_breadapi_response_topic_TopicInFeedDataRealmProxyInterface dataProxy = (com_ss_android_caijing_breadapi_response_topic_TopicInFeedDataRealmProxyInterface) topicInFeedData;
        // Unlike insert, a null offset is written as an explicit null.
        String offset = dataProxy.realmGet$offset();
        if (offset != null) {
            Table.nativeSetString(nativePtr, topicInFeedDataColumnInfo.offsetIndex, createRow, offset, false);
        } else {
            Table.nativeSetNull(nativePtr, topicInFeedDataColumnInfo.offsetIndex, createRow, false);
        }
        Table.nativeSetBoolean(nativePtr, topicInFeedDataColumnInfo.hasMoreIndex, createRow, dataProxy.realmGet$has_more(), false);
        OsList osList = new OsList(table.getUncheckedRow(createRow), topicInFeedDataColumnInfo.forumListIndex);
        RealmList forumList = dataProxy.realmGet$forum_list();
        // When the sizes differ or the source list is null, the stored list is emptied and
        // refilled in order; a null source leaves it empty.
        if (forumList == null || forumList.size() != osList.size()) {
            osList.removeAll();
            if (forumList != null) {
                Iterator iterator = forumList.iterator();
                while (iterator.hasNext()) {
                    Topic topic = (Topic) iterator.next();
                    Long l = (Long) map.get(topic);
                    if (l == null) {
                        l = Long.valueOf(com_ss_android_caijing_breadapi_response_topic_TopicRealmProxy.insertOrUpdate(realm, topic, map));
                    }
                    osList.addRow(l.longValue());
                }
            }
        } else {
            // With equal sizes each slot is overwritten in place; for 2 stored and 2 given topics,
            // slots 0 and 1 receive the new row indices.
            int size = forumList.size();
            for (int i = 0; i < size; i++) {
                Topic topic = (Topic) forumList.get(i);
                Long l = (Long) map.get(topic);
                // Topics not yet in the map go through Topic insertOrUpdate, not insert, so they
                // follow the same update rules.
                if (l == null) {
                    l = Long.valueOf(com_ss_android_caijing_breadapi_response_topic_TopicRealmProxy.insertOrUpdate(realm, topic, map));
                }
                osList.setRow((long) i, l.longValue());
            }
        }
        return createRow;
    }

    /**
     * Bulk form of insertOrUpdate, with the same skip rules for objects already in the map or
     * already stored in this Realm.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> map) {
        Table table = realm.getTable(TopicInFeedData.class);
        long nativePtr = table.getNativePtr();
        TopicInFeedDataColumnInfo topicInFeedDataColumnInfo = (TopicInFeedDataColumnInfo) realm.getSchema().c(TopicInFeedData.class);
        while (objects.hasNext()) {
            RealmModel realmModel = (TopicInFeedData) objects.next();
            // The map check also makes a repeated object in the iterator produce only one row.
            if (!map.containsKey(realmModel)) {
                if (realmModel instanceof RealmObjectProxy) {
                    RealmObjectProxy realmObjectProxy = (RealmObjectProxy) realmModel;
                    if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        map.put(realmModel, Long.valueOf(realmObjectProxy.realmGet$proxyState().getRow$realm().getIndex()));
                        continue;
                    }
                }
                long createRow = OsObject.createRow(table);
                map.put(realmModel, Long.valueOf(createRow));
                com_ss_android_caijing_breadapi_response_topic_TopicInFeedDataRealmProxyInterface dataProxy = (com_ss_android_caijing_breadapi_response_topic_TopicInFeedDataRealmProxyInterface) realmModel;
                String offset = dataProxy.realmGet$offset();
                if (offset != null) {
                    Table.nativeSetString(nativePtr, topicInFeedDataColumnInfo.offsetIndex, createRow, offset, false);
                } else {
                    Table.nativeSetNull(nativePtr, topicInFeedDataColumnInfo.offsetIndex, createRow, false);
                }
                Table.nativeSetBoolean(nativePtr, topicInFeedDataColumnInfo.hasMoreIndex, createRow, dataProxy.realmGet$has_more(), false);
                OsList osList = new OsList(table.getUncheckedRow(createRow), topicInFeedDataColumnInfo.forumListIndex);
                RealmList forumList = dataProxy.realmGet$forum_list();
                // Same size comparison as the single-object form: refill when sizes differ,
                // overwrite slot by slot when they match.
                if (forumList == null || forumList.size() != osList.size()) {
                    osList.removeAll();
                    if (forumList != null) {
                        Iterator iterator = forumList.iterator();
                        while (iterator.hasNext()) {
                            Topic topic = (Topic) iterator.next();
                            Long l = (Long) map.get(topic);
                            if (l == null) {
                                l = Long.valueOf(com_ss_android_caijing_breadapi_response_topic_TopicRealmProxy.insertOrUpdate(realm, topic, map));
                            }
                            osList.addRow(l.longValue());
                        }
                    }
                } else {
                    int size = forumList.size();
                    for (int i = 0; i < size; i++) {
                        Topic topic = (Topic) forumList.get(i);
                        Long l = (Long) map.get(topic);
                        if (l == null) {
                            l = Long.valueOf(com_ss_android_caijing_breadapi_response_topic_TopicRealmProxy.insertOrUpdate(realm, topic, map));
                        }
                        osList.setRow((long) i, l.longValue());
                    }
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy down to maxDepth levels of links, with the map caching each copy
     * together with the shallowest depth at which it was built.
     */
    public static TopicInFeedData createDetachedCopy(TopicInFeedData topicInFeedData, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> map) {
        TopicInFeedData unmanagedCopy;
        // Past the depth limit, or for a null input, the result is null, so a list entry at that
        // depth comes back as null.
        if (currentDepth > maxDepth || topicInFeedData == null) {
            return null;
        }
        RealmObjectProxy.CacheData cacheData = (RealmObjectProxy.CacheData) map.get(topicInFeedData);
        // First visit: a new copy is cached at this depth before its fields are filled, so cycles
        // find it.
        if (cacheData == null) {
            unmanagedCopy = new TopicInFeedData();
            map.put(topicInFeedData, new RealmObjectProxy.CacheData(currentDepth, unmanagedCopy));
        } else if (currentDepth >= cacheData.minDepth) {
            return (TopicInFeedData) cacheData.object;
        } else {
            // Seen before only at a deeper level: the cached copy is reused and refilled from this
            // shallower depth so its links go further.
            unmanagedCopy = (TopicInFeedData) cacheData.object;
            cacheData.minDepth = currentDepth;
        }
        com_ss_android_caijing_breadapi_response_topic_TopicInFeedDataRealmProxyInterface copyProxy = (com_ss_android_caijing_breadapi_response_topic_TopicInFeedDataRealmProxyInterface) unmanagedCopy;
        com_ss_android_caijing_breadapi_response_topic_TopicInFeedDataRealmProxyInterface sourceProxy = (com_ss_android_caijing_breadapi_response_topic_TopicInFeedDataRealmProxyInterface) topicInFeedData;
        copyProxy.realmSet$offset(sourceProxy.realmGet$offset());
        copyProxy.realmSet$has_more(sourceProxy.realmGet$has_more());
        // At the limit the list is set to null; with maxDepth 1, the root at depth 0 gets its
        // topics copied at depth 1, and their own lists stop there.
        if (currentDepth == maxDepth) {
            copyProxy.realmSet$forum_list(null);
        } else {
            RealmList forumList = sourceProxy.realmGet$forum_list();
            RealmList realmList = new RealmList();
            copyProxy.realmSet$forum_list(realmList);
            // Topics are copied one level deeper; each call checks the depth itself and may return
            // null.
            int nextDepth = currentDepth + 1;
            int size = forumList.size();
            for (int index = 0; index < size; index++) {
                realmList.add(com_ss_android_caijing_breadapi_response_topic_TopicRealmProxy.createDetachedCopy((Topic) forumList.get(index), nextDepth, maxDepth, map));
            }
        }
        return unmanagedCopy;
    }

    /**
     * Reports an invalid object with a fixed text instead of reading its row.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("TopicInFeedData = proxy[");
        stringBuilder.append("{offset:");
        String str = "null";
        stringBuilder.append(realmGet$offset() != null ? realmGet$offset() : str);
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{has_more:");
        stringBuilder.append(realmGet$has_more());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{forum_list:");
        stringBuilder.append("RealmList<Topic>[");
        // Only the size of the list is printed, e.g. TopicInFeedData =
        // proxy[{offset:null},{has_more:false},{forum_list:RealmList<Topic>[2]}].
        stringBuilder.append(realmGet$forum_list().size());
        stringBuilder.append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return this.proxyState;
    }

    /**
     * Hashes the identity of the backing row (Realm path, table name, row index), never the field
     * values, matching equals.
     */
    @Override
    public int hashCode() {
        int i;
        String path = this.proxyState.getRealm$realm().getPath();
        String tableName = this.proxyState.getRow$realm().getTable().getName();
        long index = this.proxyState.getRow$realm().getIndex();
        int i2 = 0;
        if (path != null) {
            i = path.hashCode();
        } else {
            i = 0;
        }
        // 527 is 17 times 31; with both string hashes 0 and index 5 the result is 527*31*31 + 5 =
        // 506452.
        int i3 = (527 + i) * 31;
        if (tableName != null) {
            i2 = tableName.hashCode();
        }
        // The row index is folded to an int by XOR of its high and low 32 bits, as Long.hashCode
        // does.
        return ((i3 + i2) * 31) + ((int) ((index >>> 32) ^ index));
    }

    /**
     * Two proxies are equal when they point to the same row of the same table in the same Realm
     * file, even if they are separate Java objects.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        com_ss_android_caijing_breadapi_response_topic_TopicInFeedDataRealmProxy other = (com_ss_android_caijing_breadapi_response_topic_TopicInFeedDataRealmProxy) obj;
        String path = this.proxyState.getRealm$realm().getPath();
        String otherPath = other.proxyState.getRealm$realm().getPath();
        // Null paths count as equal only to each other.
        if (path == null ? otherPath != null : !path.equals(otherPath)) {
            return false;
        }
        String tableName = this.proxyState.getRow$realm().getTable().getName();
        String otherTableName = other.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) {
            return false;
        }
        // Equal path and table name leave the row index as the deciding test.
        if (this.proxyState.getRow$realm().getIndex() == other.proxyState.getRow$realm().getIndex()) {
            return true;
        }
        return false;
    }
}
