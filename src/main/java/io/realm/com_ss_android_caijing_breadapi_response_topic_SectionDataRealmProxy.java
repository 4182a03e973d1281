/*
 * Backs a SectionData object with a database row whose only column, section_list, links to a list
 * of Section rows. SectionDataColumnInfo and the expected schema describe that column, and each
 * proxy gets its realm, row and column info from the thread-local object context, which
 * newProxyInstance fills before construction. JSON import, copy, insert and insertOrUpdate build
 * or reuse rows and hand each list element to the matching Section proxy method. They pass along a
 * shared identity cache, so an object reached twice maps to one row or copy and cycles end.
 * createDetachedCopy walks the other way, from managed rows to plain objects, down to a depth
 * limit.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.ss.android.caijing.breadapi.response.topic.Section;
import com.ss.android.caijing.breadapi.response.topic.SectionData;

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

public class com_ss_android_caijing_breadapi_response_topic_SectionDataRealmProxy extends SectionData
        implements RealmObjectProxy, com_ss_android_caijing_breadapi_response_topic_SectionDataRealmProxyInterface {

    /**
     * Holds the column index of section_list for one schema, plus the value from
     * objectSchemaInfo.b(); copy() later passes that value to OsObjectBuilder as its size
     * argument.
     */
    static final class SectionDataColumnInfo extends ColumnInfo {
        long sectionListIndex;
        long maxColumnIndexValue;

        SectionDataColumnInfo(OsSchemaInfo schemaInfo) {
            super(1);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("SectionData");
            // addColumnDetails registers the field under the same Java and table name and returns
            // the index that the getter, setter and insert methods pass to getModelList and
            // OsList.
            this.sectionListIndex = addColumnDetails("section_list", "section_list", objectSchemaInfo);
            this.maxColumnIndexValue = objectSchemaInfo.b();
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both arguments must be SectionDataColumnInfo instances, or the casts throw
            // ClassCastException; both index fields are copied so the destination matches the
            // source exactly.
            final SectionDataColumnInfo src = (SectionDataColumnInfo) rawSrc;
            final SectionDataColumnInfo dst = (SectionDataColumnInfo) rawDst;
            dst.sectionListIndex = src.sectionListIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once, when the class is initialised, and shared by every caller of
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Null until realm$injectObjectContext runs; every accessor that reads the section_list index
     * depends on it being set.
     */
    private SectionDataColumnInfo columnInfo;
    private ProxyState<SectionData> proxyState;
    /**
     * Caches the list returned by the getter, so repeated reads give back the same RealmList
     * instance instead of building a new one each time.
     */
    private RealmList<Section> section_listRealmList;

    com_ss_android_caijing_breadapi_response_topic_SectionDataRealmProxy() {
        proxyState.g();
    }

    @SuppressWarnings("cast")
    @Override
    public void realm$injectObjectContext() {
        // Injection runs only once per proxy; a second call keeps the existing state, so values
        // set by newProxyInstance are not overwritten.
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        // The context must already hold this class's column info, since the cast fails for any
        // other ColumnInfo subtype.
        this.columnInfo = (SectionDataColumnInfo) context.c();
        this.proxyState = new ProxyState<SectionData>(this);
        proxyState.a(context.a());
        proxyState.a(context.b());
        proxyState.a(context.d());
        proxyState.a(context.e());
    }

    @SuppressWarnings("cast")
    public RealmList<Section> realmGet$section_list() {
        // The validity check comes before the cache lookup, so even a cached list is not returned
        // from an invalid realm.
        proxyState.a().checkIfValid();
        // use the cached value if available
        if (section_listRealmList != null) {
            return section_listRealmList;
        } else {
            // On the first read the list is wrapped from the row's model list at sectionListIndex
            // and bound to the proxy's realm; for example, two reads give the same object, and
            // only the first calls getModelList.
            OsList osList = proxyState.b().getModelList(columnInfo.sectionListIndex);
            section_listRealmList = new RealmList<Section>(Section.class, osList, proxyState.a());
            return section_listRealmList;
        }
    }

    public void realmSet$section_list(RealmList<Section> value) {
        // When proxyState.f() holds, the method returns without writing if proxyState.c() is false
        // or section_list is in the exclusion list from proxyState.d(). Otherwise a list for which
        // value.b() is false is rebuilt: null and managed items are kept as they are, and any
        // other item is swapped for realm.copyToRealm(item). A new list holds the result, so the
        // caller's list keeps its original items.
        if (proxyState.f()) {
            if (!proxyState.c()
                    || proxyState.d().contains("section_list")) {
                return;
            }
            if (value != null && !value.b()) {
                Realm realm = (Realm) proxyState.a();
                RealmList<Section> original = value;
                value = new RealmList<Section>();

                for (Section item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.a().checkIfValid();
        // The remaining steps work on the live list in the row; every element of value must by now
        // be a RealmObjectProxy, or the cast below throws ClassCastException.
        OsList links = proxyState.b().getModelList(columnInfo.sectionListIndex);
        // For lists of equal lengths, set each element directly.
        if (value != null && value.size() == links.c()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                // Each element goes through proxyState.a(linkedObject) before its own proxy state
                // is read for the row index.
                proxyState.a(linkedObject);
                links.b(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().b().getIndex());
            }
        } else {
            // links.b() with no arguments runs for unequal sizes and for a null value; with null,
            // nothing else is written after it.
            links.b();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.a(linkedObject);
                links.b(((RealmObjectProxy) linkedObject).realmGet$proxyState().b().getIndex());
            }
        }
    }

    @SuppressWarnings("cast")
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares the table "SectionData" with one field, section_list, of type LIST pointing at
        // the "Section" class; the column info above looks up the same field name.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("SectionData", 1, 0);
        builder.a("section_list", RealmFieldType.LIST, "Section");
        return builder.a();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static SectionDataColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new SectionDataColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "SectionData";
    }

    @SuppressWarnings("cast")
    public static SectionData createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // The list field is put in excludeFields only when the key is present, and
        // createObjectInternal receives that list. The field is then filled below from the JSON.
        final List<String> excludeFields = new ArrayList<String>(1);
        if (json.has("section_list")) {
            excludeFields.add("section_list");
        }
        SectionData obj = realm.createObjectInternal(SectionData.class, true, excludeFields);

        final com_ss_android_caijing_breadapi_response_topic_SectionDataRealmProxyInterface objProxy = (com_ss_android_caijing_breadapi_response_topic_SectionDataRealmProxyInterface) obj;
        // A missing key leaves the list untouched, a JSON null passes null to the setter, and an
        // array first empties the existing list and then appends one Section per element. For
        // example, two array entries give two Sections, each built by the Section proxy with the
        // same update flag, which this method uses only for that.
        if (json.has("section_list")) {
            if (json.isNull("section_list")) {
                objProxy.realmSet$section_list(null);
            } else {
                objProxy.realmGet$section_list().clear();
                JSONArray array = json.getJSONArray("section_list");
                for (int i = 0; i < array.length(); i++) {
                    Section item = com_ss_android_caijing_breadapi_response_topic_SectionRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$section_list().add(item);
                }
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static SectionData createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        // The object is built unmanaged while the stream is read, and only the finished object is
        // copied into the realm at the end; reading stops with an IOException or an
        // IllegalStateException from JsonReader if the tokens do not match.
        final SectionData obj = new SectionData();
        final com_ss_android_caijing_breadapi_response_topic_SectionDataRealmProxyInterface objProxy = (com_ss_android_caijing_breadapi_response_topic_SectionDataRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("section_list")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$section_list(null);
                } else {
                    // A JSON array always replaces the list with a fresh one, so an empty array
                    // yields an empty list rather than null.
                    objProxy.realmSet$section_list(new RealmList<Section>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Section item = com_ss_android_caijing_breadapi_response_topic_SectionRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$section_list().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Unknown keys are skipped whole, nested values included, so extra JSON fields do
                // not disturb parsing.
                reader.skipValue();
            }
        }
        reader.endObject();
        return realm.copyToRealm(obj);
    }

    private static com_ss_android_caijing_breadapi_response_topic_SectionDataRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        // The thread-local context is filled with the realm, the row and this class's column info
        // before the proxy is constructed, because realm$injectObjectContext reads its state from
        // that same context; objectContext.f() is called once construction is done.
        objectContext.a(realm, row, realm.getSchema().c(SectionData.class), false, Collections.<String>emptyList());
        com_ss_android_caijing_breadapi_response_topic_SectionDataRealmProxy obj = new com_ss_android_caijing_breadapi_response_topic_SectionDataRealmProxy();
        objectContext.f();
        return obj;
    }

    public static SectionData copyOrUpdate(Realm realm, SectionDataColumnInfo columnInfo, SectionData object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // An object that is already managed is checked first. One from a realm on another thread
        // is rejected with IllegalArgumentException, and one from a realm with the same path is
        // returned unchanged, with no copy made.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().a() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().a();
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        // A source object already copied in this pass returns its earlier copy, so shared objects
        // are copied only once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (SectionData) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    public static SectionData copy(Realm realm, SectionDataColumnInfo columnInfo, SectionData newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (SectionData) cachedRealmObject;
        }

        final com_ss_android_caijing_breadapi_response_topic_SectionDataRealmProxyInterface realmObjectSource = (com_ss_android_caijing_breadapi_response_topic_SectionDataRealmProxyInterface) newObject;
        Table table = realm.getTable(SectionData.class);
        // The builder is sized by maxColumnIndexValue from the column info; it carries no value
        // fields here because SectionData's only column is a link list.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.b();
        com_ss_android_caijing_breadapi_response_topic_SectionDataRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<Section> section_listList = realmObjectSource.realmGet$section_list();
        if (section_listList != null) {
            RealmList<Section> section_listRealmList = realmObjectCopy.realmGet$section_list();
            // The new row's list is emptied before it is filled, and it then follows the source
            // order. Items already in the cache reuse their copy, and others go through Section's
            // copyOrUpdate with the same realm, update flag, cache and flags.
            section_listRealmList.clear();
            for (int i = 0; i < section_listList.size(); i++) {
                Section item = section_listList.get(i);
                Section cacheitem = (Section) cache.get(item);
                if (cacheitem != null) {
                    section_listRealmList.add(cacheitem);
                } else {
                    section_listRealmList.add(com_ss_android_caijing_breadapi_response_topic_SectionRealmProxy.copyOrUpdate(realm, (com_ss_android_caijing_breadapi_response_topic_SectionRealmProxy.SectionColumnInfo) realm.getSchema().c(Section.class), item, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    public static long insert(Realm realm, SectionData object, Map<RealmModel, Long> cache) {
        // An object already managed by a realm at the same path is not inserted again; its
        // existing row index is returned.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().a() != null && ((RealmObjectProxy)object).realmGet$proxyState().a().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().b().getIndex();
        }
        Table table = realm.getTable(SectionData.class);
        table.getNativePtr();
        SectionDataColumnInfo columnInfo = (SectionDataColumnInfo) realm.getSchema().c(SectionData.class);
        long rowIndex = OsObject.createRow(table);
        // The row index is cached before the list is walked, so a Section that leads back to this
        // object finds its row instead of inserting it again.
        cache.put(object, rowIndex);
        RealmList<Section> section_listList = ((com_ss_android_caijing_breadapi_response_topic_SectionDataRealmProxyInterface) object).realmGet$section_list();
        if (section_listList != null) {
            OsList section_listOsList = new OsList(table.e(rowIndex), columnInfo.sectionListIndex);
            // Each Section is looked up in the cache first and inserted through the Section proxy
            // only when absent; its row index is then passed to section_listOsList.b in list
            // order. A null list adds no links.
            for (Section section_listItem : section_listList) {
                Long cacheItemIndexsection_list = cache.get(section_listItem);
                if (cacheItemIndexsection_list == null) {
                    cacheItemIndexsection_list = com_ss_android_caijing_breadapi_response_topic_SectionRealmProxy.insert(realm, section_listItem, cache);
                }
                section_listOsList.b(cacheItemIndexsection_list.longValue());
            }
        }
        return rowIndex;
    }

    /**
     * Same steps as the single-object insert, applied to each object from the iterator, with the
     * table and column info looked up once for the whole batch.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(SectionData.class);
        table.getNativePtr();
        SectionDataColumnInfo columnInfo = (SectionDataColumnInfo) realm.getSchema().c(SectionData.class);
        SectionData object = null;
        while (objects.hasNext()) {
            object = (SectionData) objects.next();
            // Objects already in the cache are skipped entirely, so an object listed twice in the
            // iterator is written only once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().a() != null && ((RealmObjectProxy)object).realmGet$proxyState().a().getPath().equals(realm.getPath())) {
                    // A managed object from a realm at the same path is recorded with its existing
                    // row index and not copied, so later objects that link to it use that row.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().b().getIndex());
                    continue;
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                RealmList<Section> section_listList = ((com_ss_android_caijing_breadapi_response_topic_SectionDataRealmProxyInterface) object).realmGet$section_list();
                if (section_listList != null) {
                    OsList section_listOsList = new OsList(table.e(rowIndex), columnInfo.sectionListIndex);
                    for (Section section_listItem : section_listList) {
                        Long cacheItemIndexsection_list = cache.get(section_listItem);
                        if (cacheItemIndexsection_list == null) {
                            cacheItemIndexsection_list = com_ss_android_caijing_breadapi_response_topic_SectionRealmProxy.insert(realm, section_listItem, cache);
                        }
                        section_listOsList.b(cacheItemIndexsection_list.longValue());
                    }
                }
            }
        }
    }

    /**
     * A new row is created for every object not already managed in this realm, since SectionData
     * has no key to match an existing row; only Section items go through Section's insertOrUpdate.
     */
    public static long insertOrUpdate(Realm realm, SectionData object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().a() != null && ((RealmObjectProxy)object).realmGet$proxyState().a().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().b().getIndex();
        }
        Table table = realm.getTable(SectionData.class);
        table.getNativePtr();
        SectionDataColumnInfo columnInfo = (SectionDataColumnInfo) realm.getSchema().c(SectionData.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        OsList section_listOsList = new OsList(table.e(rowIndex), columnInfo.sectionListIndex);
        RealmList<Section> section_listList = ((com_ss_android_caijing_breadapi_response_topic_SectionDataRealmProxyInterface) object).realmGet$section_list();
        // Compares the incoming list size with section_listOsList.c(). When they match, position i
        // gets item i's row index; otherwise section_listOsList.b() runs and the row indexes are
        // appended in order, and a null list appends nothing.
        if (section_listList != null && section_listList.size() == section_listOsList.c()) {
            // Same size: overwrite the rows in place
            int objects = section_listList.size();
            for (int i = 0; i < objects; i++) {
                Section section_listItem = section_listList.get(i);
                Long cacheItemIndexsection_list = cache.get(section_listItem);
                if (cacheItemIndexsection_list == null) {
                    cacheItemIndexsection_list = com_ss_android_caijing_breadapi_response_topic_SectionRealmProxy.insertOrUpdate(realm, section_listItem, cache);
                }
                section_listOsList.b(i, cacheItemIndexsection_list.longValue());
            }
        } else {
            section_listOsList.b();
            if (section_listList != null) {
                for (Section section_listItem : section_listList) {
                    Long cacheItemIndexsection_list = cache.get(section_listItem);
                    if (cacheItemIndexsection_list == null) {
                        cacheItemIndexsection_list = com_ss_android_caijing_breadapi_response_topic_SectionRealmProxy.insertOrUpdate(realm, section_listItem, cache);
                    }
                    section_listOsList.b(cacheItemIndexsection_list.longValue());
                }
            }
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate: one table and column info lookup, then the same per-object
     * steps for each object not yet in the cache.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(SectionData.class);
        table.getNativePtr();
        SectionDataColumnInfo columnInfo = (SectionDataColumnInfo) realm.getSchema().c(SectionData.class);
        SectionData object = null;
        while (objects.hasNext()) {
            object = (SectionData) objects.next();
            if(!cache.containsKey(object)) {
                // Already-managed objects at the same path only have their row index recorded, so
                // Sections elsewhere in the batch can link to them.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().a() != null && ((RealmObjectProxy)object).realmGet$proxyState().a().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().b().getIndex());
                    continue;
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                OsList section_listOsList = new OsList(table.e(rowIndex), columnInfo.sectionListIndex);
                RealmList<Section> section_listList = ((com_ss_android_caijing_breadapi_response_topic_SectionDataRealmProxyInterface) object).realmGet$section_list();
                if (section_listList != null && section_listList.size() == section_listOsList.c()) {
                    // Same size: overwrite the rows in place
                    int objectCount = section_listList.size();
                    for (int i = 0; i < objectCount; i++) {
                        Section section_listItem = section_listList.get(i);
                        Long cacheItemIndexsection_list = cache.get(section_listItem);
                        if (cacheItemIndexsection_list == null) {
                            cacheItemIndexsection_list = com_ss_android_caijing_breadapi_response_topic_SectionRealmProxy.insertOrUpdate(realm, section_listItem, cache);
                        }
                        section_listOsList.b(i, cacheItemIndexsection_list.longValue());
                    }
                } else {
                    section_listOsList.b();
                    if (section_listList != null) {
                        for (Section section_listItem : section_listList) {
                            Long cacheItemIndexsection_list = cache.get(section_listItem);
                            if (cacheItemIndexsection_list == null) {
                                cacheItemIndexsection_list = com_ss_android_caijing_breadapi_response_topic_SectionRealmProxy.insertOrUpdate(realm, section_listItem, cache);
                            }
                            section_listOsList.b(cacheItemIndexsection_list.longValue());
                        }
                    }
                }
            }
        }
    }

    public static SectionData createDetachedCopy(SectionData realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Returns null past the depth limit or for a null input. For example, with maxDepth 0 the
        // top object is copied with a null list, and with maxDepth 1 its Sections are copied at
        // depth 1.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        SectionData unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new SectionData();
            // The cache entry records the depth at which the object was first copied, so later
            // visits can tell whether a shallower path allows more levels.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (SectionData) cachedObject.b;
            } else {
                unmanagedObject = (SectionData) cachedObject.b;
                cachedObject.a = currentDepth; // Update cache with newer object.
            }
        }
        com_ss_android_caijing_breadapi_response_topic_SectionDataRealmProxyInterface unmanagedCopy = (com_ss_android_caijing_breadapi_response_topic_SectionDataRealmProxyInterface) unmanagedObject;
        com_ss_android_caijing_breadapi_response_topic_SectionDataRealmProxyInterface realmSource = (com_ss_android_caijing_breadapi_response_topic_SectionDataRealmProxyInterface) realmObject;
        // At the depth limit the list is set to null rather than empty, so a caller can tell an
        // unloaded list from one with no items.
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$section_list(null);
        } else {
            RealmList<Section> managedsection_listList = realmSource.realmGet$section_list();
            RealmList<Section> unmanagedsection_listList = new RealmList<Section>();
            // The empty list is set on the copy before it is filled, so the copy already holds it
            // while its Sections are created one level deeper.
            unmanagedCopy.realmSet$section_list(unmanagedsection_listList);
            int nextDepth = currentDepth + 1;
            int size = managedsection_listList.size();
            for (int i = 0; i < size; i++) {
                Section item = com_ss_android_caijing_breadapi_response_topic_SectionRealmProxy.createDetachedCopy(managedsection_listList.get(i), nextDepth, maxDepth, cache);
                unmanagedsection_listList.add(item);
            }
        }
        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object yields the fixed text "Invalid object" so no row data is read; a valid
        // one with 3 sections gives "SectionData = proxy[{section_list:RealmList<Section>[3]}]".
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("SectionData = proxy[");
        stringBuilder.append("{section_list:");
        stringBuilder.append("RealmList<Section>[").append(realmGet$section_list().size()).append("]");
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
        // Uses the same three values as equals, namely realm path, table name and row index, so
        // equal proxies give equal hashes. The long index is folded into 32 bits: index 5 gives 5,
        // and index 2^32 + 1 gives (2^32 + 1) ^ 1 = 2^32, which the int cast turns into 0.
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
        // Only proxies of this exact class can be equal; a plain SectionData, or any other class,
        // compares unequal even if it holds the same data.
        if (o == null || getClass() != o.getClass()) return false;

        com_ss_android_caijing_breadapi_response_topic_SectionDataRealmProxy aSectionData = (com_ss_android_caijing_breadapi_response_topic_SectionDataRealmProxy)o;

        String path = proxyState.a().getPath();
        String otherPath = aSectionData.proxyState.a().getPath();
        // A null path equals only another null path; the table name below is compared the same
        // way.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.b().getTable().h();
        String otherTableName = aSectionData.proxyState.b().getTable().h();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Two proxies are equal only when path, table name and row index all match, so separate
        // proxies over the same row compare equal.
        if (proxyState.b().getIndex() != aSectionData.proxyState.b().getIndex()) return false;

        return true;
    }

}
