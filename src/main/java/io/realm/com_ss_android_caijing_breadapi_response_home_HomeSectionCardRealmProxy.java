/*
 * Binds the HomeSectionCard model to a Realm table with five columns: a list of links to Section
 * rows, plus title, type, is_show and order_index. Each proxy instance reads and writes its row
 * through ProxyState, using the column indices held in HomeSectionCardColumnInfo. Its setters
 * behave one way while the object is still under construction and another way afterwards. Static
 * helpers build managed cards from a JSONObject or a JsonReader, copy unmanaged cards into a
 * Realm, write cards straight into the native table, and make detached unmanaged copies. Each
 * helper hands the groups elements to the Section proxy's matching method. The copy, insert and
 * detach helpers pass one map through the whole recursion, so an object reached twice maps to one
 * row or one copy.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.ss.android.caijing.breadapi.response.home.HomeSectionCard;
import com.ss.android.caijing.breadapi.response.topic.Section;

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
 * Proxy subclass of HomeSectionCard whose getters and setters go to a Realm row instead of the
 * inherited fields; the row, the Realm and the column indices arrive through
 * realm$injectObjectContext.
 */
public class com_ss_android_caijing_breadapi_response_home_HomeSectionCardRealmProxy extends HomeSectionCard
        implements RealmObjectProxy, com_ss_android_caijing_breadapi_response_home_HomeSectionCardRealmProxyInterface {
    /**
     * Built once when the class loads and returned unchanged by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Column indices taken from the thread-local object context on injection; every row accessor
     * below reads its index from here.
     */
    private HomeSectionCardColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs; then holds the owning Realm, the Row, the
     * construction flag, the accept-default-value flag and the excluded field names.
     */
    private ProxyState<HomeSectionCard> proxyState;
    /**
     * Cached wrapper around the native groups list, built on the first realmGet$groups call and
     * returned as the same instance afterwards.
     */
    private RealmList<Section> groupsRealmList;

    /**
     * Package-private, so only code in io.realm can construct it, as newProxyInstance does. The
     * body dereferences proxyState, so injection must already have happened. Marking construction
     * finished moves every setter from the default-value branch to direct row writes.
     */
    com_ss_android_caijing_breadapi_response_home_HomeSectionCardRealmProxy() {
        this.proxyState.setConstructionFinished();
    }

    /**
     * Returns at once if already injected, so the state is set up at most once per instance.
     * Otherwise it copies the Realm, row, column info, default-value flag and exclusion set from
     * the current thread's context into a new ProxyState. It must therefore run on the thread that
     * filled that context.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        this.columnInfo = (HomeSectionCardColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState(this);
        this.proxyState.setRealm$realm(context.getRealm());
        this.proxyState.setRow$realm(context.getRow());
        this.proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        this.proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return this.proxyState;
    }

    /**
     * checkIfValid runs on every call, even when the cached list is returned. The native list is
     * fetched and wrapped only once, and later changes to the row's list show through that same
     * RealmList.
     */
    @Override
    public RealmList<Section> realmGet$groups() {
        this.proxyState.getRealm$realm().checkIfValid();
        if (this.groupsRealmList != null) {
            return this.groupsRealmList;
        }
        Class cls = Section.class;
        OsList modelList = this.proxyState.getRow$realm().getModelList(this.columnInfo.groupsIndex);
        this.groupsRealmList = new RealmList(cls, modelList, this.proxyState.getRealm$realm());
        return this.groupsRealmList;
    }

    /**
     * Replaces the groups links with the rows behind realmList. If the lengths differ or realmList
     * is null, the native list is emptied and rebuilt by appending. If the lengths match, each
     * slot is overwritten in place with setRow. checkValidObject vets every element before its row
     * index is read, because only that index is stored.
     */
    @Override
    public void realmSet$groups(RealmList<Section> realmList) {
        int i = 0;
        // While the object is under construction and default values are not accepted, or groups is
        // in the exclusion set, this method writes nothing.
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm$realm().checkIfValid();
            OsList modelList = this.proxyState.getRow$realm().getModelList(this.columnInfo.groupsIndex);
            // Example: a stored list of 3 and a new list of 2 give removeAll and then two addRow
            // calls; a null argument leaves the list empty.
            if (realmList == null || ((long) realmList.size()) != modelList.size()) {
                modelList.removeAll();
                if (realmList != null) {
                    int size = realmList.size();
                    while (i < size) {
                        Section section = (Section) realmList.get(i);
                        this.proxyState.checkValidObject(section);
                        modelList.addRow(((RealmObjectProxy) section).realmGet$proxyState().getRow$realm().getIndex());
                        i++;
                    }
                    return;
                }
                return;
            }
            // Equal sizes: slot i takes the row of element i, so with 2 stored and 2 given, both
            // slots are rewritten and the length never changes.
            int size2 = realmList.size();
            while (i < size2) {
                Section section2 = (Section) realmList.get(i);
                this.proxyState.checkValidObject(section2);
                modelList.setRow((long) i, ((RealmObjectProxy) section2).realmGet$proxyState().getRow$realm().getIndex());
                i++;
            }
        } else if (this.proxyState.getAcceptDefaultValue$realm() && !this.proxyState.getExcludeFields$realm().contains("groups")) {
            // Unmanaged sections are copied into the Realm before being linked
            if (realmList != null && !realmList.isManaged()) {
                Realm realm = (Realm) this.proxyState.getRealm$realm();
                RealmList realmList2 = new RealmList();
                Iterator it = realmList.iterator();
                while (it.hasNext()) {
                    RealmModel realmModel = (Section) it.next();
                    // Null and already managed elements are added unchanged; only unmanaged ones
                    // go through copyToRealm, and the original order is kept.
                    if (realmModel == null || RealmObject.isManaged(realmModel)) {
                        realmList2.add(realmModel);
                    } else {
                        realmList2.add(realm.copyToRealm(realmModel));
                    }
                }
                realmList = realmList2;
            }
            // From here the list holds only managed elements, so the same resize-or-overwrite rule
            // as the direct branch applies.
            this.proxyState.getRealm$realm().checkIfValid();
            OsList modelList2 = this.proxyState.getRow$realm().getModelList(this.columnInfo.groupsIndex);
            if (realmList == null || ((long) realmList.size()) != modelList2.size()) {
                modelList2.removeAll();
                if (realmList != null) {
                    int size3 = realmList.size();
                    while (i < size3) {
                        Section section3 = (Section) realmList.get(i);
                        this.proxyState.checkValidObject(section3);
                        modelList2.addRow(((RealmObjectProxy) section3).realmGet$proxyState().getRow$realm().getIndex());
                        i++;
                    }
                    return;
                }
                return;
            }
            int size4 = realmList.size();
            while (i < size4) {
                Section section4 = (Section) realmList.get(i);
                this.proxyState.checkValidObject(section4);
                modelList2.setRow((long) i, ((RealmObjectProxy) section4).realmGet$proxyState().getRow$realm().getIndex());
                i++;
            }
        }
    }

    /**
     * The title column is nullable in the schema, so this returns null when the column holds null.
     */
    @Override
    public String realmGet$title() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.titleIndex);
    }

    /**
     * Outside construction, a null clears the column and any other value is stored directly.
     * During construction, the value is written only if default values are accepted; it goes
     * through the Table with the trailing flag set to true, marking it as a default value.
     * Otherwise the call is ignored.
     */
    @Override
    public void realmSet$title(String str) {
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm$realm().checkIfValid();
            if (str == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.titleIndex);
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.titleIndex, str);
            }
        } else if (this.proxyState.getAcceptDefaultValue$realm()) {
            Row row = this.proxyState.getRow$realm();
            if (str == null) {
                row.getTable().setNull(this.columnInfo.titleIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(this.columnInfo.titleIndex, row.getIndex(), str, true);
            }
        }
    }

    /**
     * Same validity check and nullable read as realmGet$title, applied to the type column.
     */
    @Override
    public String realmGet$type() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.typeIndex);
    }

    /**
     * Same two-phase rule as realmSet$title, applied to the type column.
     */
    @Override
    public void realmSet$type(String str) {
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm$realm().checkIfValid();
            if (str == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.typeIndex);
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.typeIndex, str);
            }
        } else if (this.proxyState.getAcceptDefaultValue$realm()) {
            Row row = this.proxyState.getRow$realm();
            if (str == null) {
                row.getTable().setNull(this.columnInfo.typeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(this.columnInfo.typeIndex, row.getIndex(), str, true);
            }
        }
    }

    /**
     * The is_show column is required, so the stored boolean is returned as is and is never null.
     */
    @Override
    public boolean realmGet$is_show() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getBoolean(this.columnInfo.is_showIndex);
    }

    /**
     * Same construction rule as the string setters, with no null case because the column is
     * required.
     */
    @Override
    public void realmSet$is_show(boolean value) {
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm$realm().checkIfValid();
            this.proxyState.getRow$realm().setBoolean(this.columnInfo.is_showIndex, value);
        } else if (this.proxyState.getAcceptDefaultValue$realm()) {
            Row row = this.proxyState.getRow$realm();
            row.getTable().setBoolean(this.columnInfo.is_showIndex, row.getIndex(), value, true);
        }
    }

    /**
     * Stored as a 64-bit integer. The cast keeps the low 32 bits, which round-trips any value
     * written by realmSet$order_index.
     */
    @Override
    public int realmGet$order_index() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (int) this.proxyState.getRow$realm().getLong(this.columnInfo.order_indexIndex);
    }

    /**
     * Widens the int to long before writing; under construction without default values accepted,
     * the call is ignored.
     */
    @Override
    public void realmSet$order_index(int i) {
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm$realm().checkIfValid();
            this.proxyState.getRow$realm().setLong(this.columnInfo.order_indexIndex, (long) i);
        } else if (this.proxyState.getAcceptDefaultValue$realm()) {
            Row row = this.proxyState.getRow$realm();
            row.getTable().setLong(this.columnInfo.order_indexIndex, row.getIndex(), (long) i, true);
        }
    }

    /**
     * Describes the table the Realm file must hold: five persisted properties and no computed
     * ones. The trailing flags of addPersistedProperty are primary key, indexed and required. Only
     * is_show and order_index are required, which is why the JSON readers reject null for them
     * while title and type accept it.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("HomeSectionCard", 5, 0);
        // groups is a list of links to rows of the Section class, not an embedded value.
        builder.addPersistedLinkProperty("groups", RealmFieldType.LIST, "Section");
        builder.addPersistedProperty("title", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("type", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("is_show", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("order_index", RealmFieldType.INTEGER, false, false, true);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves this class's column indices against the schema that was actually opened.
     */
    public static HomeSectionCardColumnInfo createColumnInfo(OsSchemaInfo osSchemaInfo) {
        return new HomeSectionCardColumnInfo(osSchemaInfo);
    }

    /**
     * Creates a managed card from a JSONObject. Keys absent from the JSON leave their fields
     * untouched, and explicit JSON nulls clear title, type or groups. A null for is_show or
     * order_index throws IllegalArgumentException. The update flag is only passed on to the
     * Section proxy for each group element.
     */
    public static HomeSectionCard createOrUpdateUsingJsonObject(Realm realm, JSONObject jSONObject, boolean update) throws JSONException {
        // Holds "groups" only when the JSON has that key; it is handed to createObjectInternal
        // along with true, and the groups list is then filled below from the JSON.
        List arrayList = new ArrayList(1);
        if (jSONObject.has("groups")) {
            arrayList.add("groups");
        }
        HomeSectionCard homeSectionCard = realm.createObjectInternal(HomeSectionCard.class, true, arrayList);
        com_ss_android_caijing_breadapi_response_home_HomeSectionCardRealmProxyInterface proxyInterface = (com_ss_android_caijing_breadapi_response_home_HomeSectionCardRealmProxyInterface) homeSectionCard;
        if (jSONObject.has("groups")) {
            if (jSONObject.isNull("groups")) {
                proxyInterface.realmSet$groups(null);
            } else {
                // The existing list is cleared first, then each array element becomes a Section
                // through its proxy's JSON method and is appended in array order. An array of
                // three objects yields three links; an empty array leaves the list empty.
                proxyInterface.realmGet$groups().clear();
                JSONArray jSONArray = jSONObject.getJSONArray("groups");
                for (int i = 0; i < jSONArray.length(); i++) {
                    proxyInterface.realmGet$groups().add(com_ss_android_caijing_breadapi_response_topic_SectionRealmProxy.createOrUpdateUsingJsonObject(realm, jSONArray.getJSONObject(i), update));
                }
            }
        }
        if (jSONObject.has("title")) {
            if (jSONObject.isNull("title")) {
                proxyInterface.realmSet$title(null);
            } else {
                proxyInterface.realmSet$title(jSONObject.getString("title"));
            }
        }
        if (jSONObject.has("type")) {
            if (jSONObject.isNull("type")) {
                proxyInterface.realmSet$type(null);
            } else {
                proxyInterface.realmSet$type(jSONObject.getString("type"));
            }
        }
        // A JSON null here fails the whole call after the object was created and earlier fields
        // were already written.
        if (jSONObject.has("is_show")) {
            if (jSONObject.isNull("is_show")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'is_show' to null.");
            }
            proxyInterface.realmSet$is_show(jSONObject.getBoolean("is_show"));
        }
        // org.json's getInt throws JSONException when the value cannot be read as a number.
        if (jSONObject.has("order_index")) {
            if (jSONObject.isNull("order_index")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'order_index' to null.");
            }
            proxyInterface.realmSet$order_index(jSONObject.getInt("order_index"));
        }
        return homeSectionCard;
    }

    /**
     * android.util.JsonReader exists from API level 11, hence the annotation. Fields are read into
     * an unmanaged HomeSectionCard, and the card is copied into the Realm only after the closing
     * brace, so a failure midway leaves the card itself out of the Realm.
     */
    @TargetApi(11)
    public static HomeSectionCard createUsingJsonStream(Realm realm, JsonReader jsonReader) throws IOException {
        HomeSectionCard homeSectionCard = new HomeSectionCard();
        com_ss_android_caijing_breadapi_response_home_HomeSectionCardRealmProxyInterface proxyInterface = (com_ss_android_caijing_breadapi_response_home_HomeSectionCardRealmProxyInterface) homeSectionCard;
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            // A JSON null is consumed with skipValue before the field is set to null, which keeps
            // the reader positioned at the next name.
            if (nextName.equals("groups")) {
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    proxyInterface.realmSet$groups(null);
                } else {
                    // A fresh unmanaged list is set before the array is read, so the appends below
                    // have a list to go into; elements keep their array order.
                    proxyInterface.realmSet$groups(new RealmList());
                    jsonReader.beginArray();
                    while (jsonReader.hasNext()) {
                        proxyInterface.realmGet$groups().add(com_ss_android_caijing_breadapi_response_topic_SectionRealmProxy.createUsingJsonStream(realm, jsonReader));
                    }
                    jsonReader.endArray();
                }
            } else if (nextName.equals("title")) {
                if (jsonReader.peek() != JsonToken.NULL) {
                    proxyInterface.realmSet$title(jsonReader.nextString());
                } else {
                    jsonReader.skipValue();
                    proxyInterface.realmSet$title(null);
                }
            } else if (nextName.equals("type")) {
                if (jsonReader.peek() != JsonToken.NULL) {
                    proxyInterface.realmSet$type(jsonReader.nextString());
                } else {
                    jsonReader.skipValue();
                    proxyInterface.realmSet$type(null);
                }
            } else if (nextName.equals("is_show")) {
                // Null for is_show or order_index is consumed and then rejected, since both
                // columns are required.
                if (jsonReader.peek() != JsonToken.NULL) {
                    proxyInterface.realmSet$is_show(jsonReader.nextBoolean());
                } else {
                    jsonReader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'is_show' to null.");
                }
            } else if (!nextName.equals("order_index")) {
                // Names other than the five fields are skipped whole, including any nested object
                // or array value.
                jsonReader.skipValue();
            } else if (jsonReader.peek() != JsonToken.NULL) {
                proxyInterface.realmSet$order_index(jsonReader.nextInt());
            } else {
                jsonReader.skipValue();
                throw new IllegalArgumentException("Trying to set non-nullable field 'order_index' to null.");
            }
        }
        jsonReader.endObject();
        // copyToRealm turns the finished unmanaged card, with its groups, into managed rows and
        // returns the managed object.
        return (HomeSectionCard) realm.copyToRealm(homeSectionCard);
    }

    /**
     * Builds a proxy bound to an existing row. The thread-local context is filled with the Realm,
     * the row, the column info, false for accepting default values and an empty exclusion list, so
     * realm$injectObjectContext reads them. The context is cleared right after, so a later
     * construction on this thread does not pick up this row.
     */
    private static com_ss_android_caijing_breadapi_response_home_HomeSectionCardRealmProxy newProxyInstance(BaseRealm baseRealm, Row row) {
        BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        context.set(baseRealm, row, baseRealm.getSchema().c(HomeSectionCard.class), false, Collections.emptyList());
        com_ss_android_caijing_breadapi_response_home_HomeSectionCardRealmProxy proxy = new com_ss_android_caijing_breadapi_response_home_HomeSectionCardRealmProxy();
        context.clear();
        return proxy;
    }

    /**
     * Returns the argument itself when a Realm with the same path on the same thread already
     * manages it, and rejects objects managed on another thread. Otherwise it returns a proxy
     * already produced in this pass from map, or delegates to copy. An object managed by a Realm
     * with a different path is copied like an unmanaged one.
     */
    public static HomeSectionCard copyOrUpdate(Realm realm, HomeSectionCardColumnInfo columnInfo, HomeSectionCard homeSectionCard, boolean update, Map<RealmModel, RealmObjectProxy> map, Set<ImportFlag> set) {
        if (homeSectionCard instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) homeSectionCard;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                } else if (otherRealm.getPath().equals(realm.getPath())) {
                    return homeSectionCard;
                }
            }
        }
        BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        RealmObjectProxy cachedProxy = (RealmObjectProxy) map.get(homeSectionCard);
        if (cachedProxy != null) {
            return (HomeSectionCard) cachedProxy;
        }
        return copy(realm, columnInfo, homeSectionCard, update, map, set);
    }

    /**
     * Copies a card into a new row. The four scalar fields are gathered in OsObjectBuilder and
     * written in one createNewObject call; the groups links are added afterwards through the new
     * proxy, because they need the row to exist.
     */
    public static HomeSectionCard copy(Realm realm, HomeSectionCardColumnInfo columnInfo, HomeSectionCard homeSectionCard, boolean update, Map<RealmModel, RealmObjectProxy> map, Set<ImportFlag> set) {
        RealmObjectProxy realmObjectProxy = (RealmObjectProxy) map.get(homeSectionCard);
        if (realmObjectProxy != null) {
            return (HomeSectionCard) realmObjectProxy;
        }
        com_ss_android_caijing_breadapi_response_home_HomeSectionCardRealmProxyInterface cardInterface = (com_ss_android_caijing_breadapi_response_home_HomeSectionCardRealmProxyInterface) homeSectionCard;
        Table table = realm.getTable(HomeSectionCard.class);
        OsObjectBuilder osObjectBuilder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, set);
        osObjectBuilder.addString(columnInfo.titleIndex, cardInterface.realmGet$title());
        osObjectBuilder.addString(columnInfo.typeIndex, cardInterface.realmGet$type());
        osObjectBuilder.addBoolean(columnInfo.is_showIndex, Boolean.valueOf(cardInterface.realmGet$is_show()));
        osObjectBuilder.addInteger(columnInfo.order_indexIndex, Integer.valueOf(cardInterface.realmGet$order_index()));
        com_ss_android_caijing_breadapi_response_home_HomeSectionCardRealmProxy newProxyInstance = newProxyInstance(realm, osObjectBuilder.createNewObject());
        // The mapping is recorded before the groups are copied, so any lookup of this card during
        // that recursion finds this proxy instead of making a second copy.
        map.put(homeSectionCard, newProxyInstance);
        RealmList sourceGroups = cardInterface.realmGet$groups();
        if (sourceGroups != null) {
            RealmList targetGroups = newProxyInstance.realmGet$groups();
            targetGroups.clear();
            for (int i = 0; i < sourceGroups.size(); i++) {
                Section section = (Section) sourceGroups.get(i);
                // Elements keep their source order; a Section already copied in this pass is
                // linked again rather than copied twice.
                Section cachedSection = (Section) map.get(section);
                if (cachedSection != null) {
                    targetGroups.add(cachedSection);
                } else {
                    targetGroups.add(com_ss_android_caijing_breadapi_response_topic_SectionRealmProxy.copyOrUpdate(realm, (com_ss_android_caijing_breadapi_response_topic_SectionRealmProxy.SectionColumnInfo) realm.getSchema().c(Section.class), section, update, map, set));
                }
            }
        }
        return newProxyInstance;
    }

    /**
     * Writes the card straight into the native table without building a proxy and returns its row
     * index. A card managed by a Realm with this path only returns its existing index and writes
     * nothing.
     */
    public static long insert(Realm realm, HomeSectionCard homeSectionCard, Map<RealmModel, Long> map) {
        if ((homeSectionCard instanceof RealmObjectProxy) && ((RealmObjectProxy) homeSectionCard).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) homeSectionCard).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) homeSectionCard).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(HomeSectionCard.class);
        long nativePtr = table.getNativePtr();
        HomeSectionCardColumnInfo columnInfo = (HomeSectionCardColumnInfo) realm.getSchema().c(HomeSectionCard.class);
        // The row is created and recorded in map before the links are written, so a recursive
        // insert that reaches this card again links to this row.
        long rowIndex = OsObject.createRow(table);
        map.put(homeSectionCard, Long.valueOf(rowIndex));
        com_ss_android_caijing_breadapi_response_home_HomeSectionCardRealmProxyInterface cardInterface = (com_ss_android_caijing_breadapi_response_home_HomeSectionCardRealmProxyInterface) homeSectionCard;
        RealmList groupsList = cardInterface.realmGet$groups();
        if (!(groupsList == null)) {
            OsList osList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.groupsIndex);
            Iterator it = groupsList.iterator();
            while (it.hasNext()) {
                Section section = (Section) it.next();
                Long sectionIndex = (Long) map.get(section);
                if (sectionIndex == null) {
                    sectionIndex = Long.valueOf(com_ss_android_caijing_breadapi_response_topic_SectionRealmProxy.insert(realm, section, map));
                }
                osList.addRow(sectionIndex.longValue());
            }
        }
        // Null strings are skipped here, so the column keeps whatever the new row holds;
        // insertOrUpdate writes an explicit null instead.
        String realmGet$title = cardInterface.realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(nativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
        }
        realmGet$title = cardInterface.realmGet$type();
        if (realmGet$title != null) {
            Table.nativeSetString(nativePtr, columnInfo.typeIndex, rowIndex, realmGet$title, false);
        }
        // The two required columns are written without any null check.
        Table.nativeSetBoolean(nativePtr, columnInfo.is_showIndex, rowIndex, cardInterface.realmGet$is_show(), false);
        Table.nativeSetLong(nativePtr, columnInfo.order_indexIndex, rowIndex, (long) cardInterface.realmGet$order_index(), false);
        return rowIndex;
    }

    /**
     * Batch form of insert: the table, native pointer and column info are looked up once for all
     * items. Objects already in map are skipped, so a card repeated in the iterator produces one
     * row. Cards managed by this Realm only have their existing index recorded.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> it, Map<RealmModel, Long> map) {
        Table table = realm.getTable(HomeSectionCard.class);
        long nativePtr = table.getNativePtr();
        HomeSectionCardColumnInfo columnInfo = (HomeSectionCardColumnInfo) realm.getSchema().c(HomeSectionCard.class);
        while (it.hasNext()) {
            HomeSectionCard homeSectionCard = (HomeSectionCard) it.next();
            if (!map.containsKey(homeSectionCard)) {
                com_ss_android_caijing_breadapi_response_home_HomeSectionCardRealmProxyInterface cardInterface = (com_ss_android_caijing_breadapi_response_home_HomeSectionCardRealmProxyInterface) homeSectionCard;
                if (!(homeSectionCard instanceof RealmObjectProxy) || ((RealmObjectProxy) homeSectionCard).realmGet$proxyState().getRealm$realm() == null || !((RealmObjectProxy) homeSectionCard).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    long rowIndex = OsObject.createRow(table);
                    map.put(homeSectionCard, Long.valueOf(rowIndex));
                    RealmList groupsList = cardInterface.realmGet$groups();
                    if (!(groupsList == null)) {
                        OsList osList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.groupsIndex);
                        Iterator it2 = groupsList.iterator();
                        while (it2.hasNext()) {
                            Section section = (Section) it2.next();
                            Long sectionIndex = (Long) map.get(section);
                            if (sectionIndex == null) {
                                sectionIndex = Long.valueOf(com_ss_android_caijing_breadapi_response_topic_SectionRealmProxy.insert(realm, section, map));
                            }
                            osList.addRow(sectionIndex.longValue());
                        }
                    }
                    String realmGet$title = cardInterface.realmGet$title();
                    if (realmGet$title != null) {
                        Table.nativeSetString(nativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
                    }
                    realmGet$title = cardInterface.realmGet$type();
                    if (realmGet$title != null) {
                        Table.nativeSetString(nativePtr, columnInfo.typeIndex, rowIndex, realmGet$title, false);
                    }
                    Table.nativeSetBoolean(nativePtr, columnInfo.is_showIndex, rowIndex, cardInterface.realmGet$is_show(), false);
                    Table.nativeSetLong(nativePtr, columnInfo.order_indexIndex, rowIndex, (long) cardInterface.realmGet$order_index(), false);
                } else {
                    map.put(homeSectionCard, Long.valueOf(((RealmObjectProxy) homeSectionCard).realmGet$proxyState().getRow$realm().getIndex()));
                }
            }
        }
    }

    /**
     * Same flow as the single insert, with two differences: null strings are stored as explicit
     * nulls, and Section elements go through the Section proxy's insertOrUpdate. A card not
     * managed by this Realm still gets a new row from createRow.
     */
    public static long insertOrUpdate(Realm realm, HomeSectionCard homeSectionCard, Map<RealmModel, Long> map) {
        if ((homeSectionCard instanceof RealmObjectProxy) && ((RealmObjectProxy) homeSectionCard).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) homeSectionCard).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) homeSectionCard).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(HomeSectionCard.class);
        long nativePtr = table.getNativePtr();
        HomeSectionCardColumnInfo columnInfo = (HomeSectionCardColumnInfo) realm.getSchema().c(HomeSectionCard.class);
        long rowIndex = OsObject.createRow(table);
        map.put(homeSectionCard, Long.valueOf(rowIndex));
        // Its size decides between rebuilding by appends and overwriting slots by position, as in
        // realmSet$groups. For example, with 2 groups and an empty native list, removeAll runs and
        // two rows are appended.
        OsList osList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.groupsIndex);
        com_ss_android_caijing_breadapi_response_home_HomeSectionCardRealmProxyInterface cardInterface = (com_ss_android_caijing_breadapi_response_home_HomeSectionCardRealmProxyInterface) homeSectionCard;
        RealmList groupsList = cardInterface.realmGet$groups();
        if (groupsList == null || ((long) groupsList.size()) != osList.size()) {
            osList.removeAll();
            if (groupsList != null) {
                Iterator it = groupsList.iterator();
                while (it.hasNext()) {
                    Section section = (Section) it.next();
                    Long sectionIndex = (Long) map.get(section);
                    if (sectionIndex == null) {
                        sectionIndex = Long.valueOf(com_ss_android_caijing_breadapi_response_topic_SectionRealmProxy.insertOrUpdate(realm, section, map));
                    }
                    osList.addRow(sectionIndex.longValue());
                }
            }
        } else {
            int size = groupsList.size();
            for (int i = 0; i < size; i++) {
                Section section2 = (Section) groupsList.get(i);
                Long sectionIndex2 = (Long) map.get(section2);
                if (sectionIndex2 == null) {
                    sectionIndex2 = Long.valueOf(com_ss_android_caijing_breadapi_response_topic_SectionRealmProxy.insertOrUpdate(realm, section2, map));
                }
                osList.setRow((long) i, sectionIndex2.longValue());
            }
        }
        String realmGet$title = cardInterface.realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(nativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.titleIndex, rowIndex, false);
        }
        realmGet$title = cardInterface.realmGet$type();
        if (realmGet$title != null) {
            Table.nativeSetString(nativePtr, columnInfo.typeIndex, rowIndex, realmGet$title, false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.typeIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(nativePtr, columnInfo.is_showIndex, rowIndex, cardInterface.realmGet$is_show(), false);
        Table.nativeSetLong(nativePtr, columnInfo.order_indexIndex, rowIndex, (long) cardInterface.realmGet$order_index(), false);
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate with the same skip rules as the batch insert: keys already in
     * map are passed over, and cards of this Realm only record their index.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> it, Map<RealmModel, Long> map) {
        Table table = realm.getTable(HomeSectionCard.class);
        long nativePtr = table.getNativePtr();
        HomeSectionCardColumnInfo columnInfo = (HomeSectionCardColumnInfo) realm.getSchema().c(HomeSectionCard.class);
        while (it.hasNext()) {
            HomeSectionCard homeSectionCard = (HomeSectionCard) it.next();
            if (!map.containsKey(homeSectionCard)) {
                com_ss_android_caijing_breadapi_response_home_HomeSectionCardRealmProxyInterface cardInterface = (com_ss_android_caijing_breadapi_response_home_HomeSectionCardRealmProxyInterface) homeSectionCard;
                if (!(homeSectionCard instanceof RealmObjectProxy) || ((RealmObjectProxy) homeSectionCard).realmGet$proxyState().getRealm$realm() == null || !((RealmObjectProxy) homeSectionCard).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    long rowIndex = OsObject.createRow(table);
                    map.put(homeSectionCard, Long.valueOf(rowIndex));
                    OsList osList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.groupsIndex);
                    RealmList groupsList = cardInterface.realmGet$groups();
                    if (groupsList == null || ((long) groupsList.size()) != osList.size()) {
                        osList.removeAll();
                        if (groupsList != null) {
                            Iterator it2 = groupsList.iterator();
                            while (it2.hasNext()) {
                                Section section = (Section) it2.next();
                                Long sectionIndex = (Long) map.get(section);
                                if (sectionIndex == null) {
                                    sectionIndex = Long.valueOf(com_ss_android_caijing_breadapi_response_topic_SectionRealmProxy.insertOrUpdate(realm, section, map));
                                }
                                osList.addRow(sectionIndex.longValue());
                            }
                        }
                    } else {
                        int size = groupsList.size();
                        for (int i = 0; i < size; i++) {
                            Section section2 = (Section) groupsList.get(i);
                            Long sectionIndex2 = (Long) map.get(section2);
                            if (sectionIndex2 == null) {
                                sectionIndex2 = Long.valueOf(com_ss_android_caijing_breadapi_response_topic_SectionRealmProxy.insertOrUpdate(realm, section2, map));
                            }
                            osList.setRow((long) i, sectionIndex2.longValue());
                        }
                    }
                    String realmGet$title = cardInterface.realmGet$title();
                    if (realmGet$title != null) {
                        Table.nativeSetString(nativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
                    } else {
                        Table.nativeSetNull(nativePtr, columnInfo.titleIndex, rowIndex, false);
                    }
                    realmGet$title = cardInterface.realmGet$type();
                    if (realmGet$title != null) {
                        Table.nativeSetString(nativePtr, columnInfo.typeIndex, rowIndex, realmGet$title, false);
                    } else {
                        Table.nativeSetNull(nativePtr, columnInfo.typeIndex, rowIndex, false);
                    }
                    Table.nativeSetBoolean(nativePtr, columnInfo.is_showIndex, rowIndex, cardInterface.realmGet$is_show(), false);
                    Table.nativeSetLong(nativePtr, columnInfo.order_indexIndex, rowIndex, (long) cardInterface.realmGet$order_index(), false);
                } else {
                    map.put(homeSectionCard, Long.valueOf(((RealmObjectProxy) homeSectionCard).realmGet$proxyState().getRow$realm().getIndex()));
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy that follows links down to maxDepth levels. A null card, or a call
     * deeper than maxDepth, yields null. For each source, map remembers the copy and the
     * shallowest depth at which it was filled.
     */
    public static HomeSectionCard createDetachedCopy(HomeSectionCard homeSectionCard, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> map) {
        if (currentDepth > maxDepth || homeSectionCard == null) {
            return null;
        }
        RealmObjectProxy.CacheData cacheData = (RealmObjectProxy.CacheData) map.get(homeSectionCard);
        HomeSectionCard unmanagedCopy;
        // First visit: a new unmanaged card is registered before its fields are filled, so a cycle
        // back to it finds it in map.
        if (cacheData == null) {
            unmanagedCopy = new HomeSectionCard();
            map.put(homeSectionCard, new RealmObjectProxy.CacheData<>(currentDepth, unmanagedCopy));
        } else if (currentDepth >= cacheData.minDepth) {
            // Seen before at the same or a shallower depth: the earlier copy already reaches at
            // least as deep, so it is returned unchanged.
            return (HomeSectionCard) cacheData.object;
        } else {
            // Seen before only at a greater depth: the same object is refilled from this shallower
            // depth so its links can go further. For example, first met at depth 2 with maxDepth 2
            // it got no groups; met again at depth 1, its groups are now copied.
            unmanagedCopy = (HomeSectionCard) cacheData.object;
            cacheData.minDepth = currentDepth;
        }
        com_ss_android_caijing_breadapi_response_home_HomeSectionCardRealmProxyInterface copyInterface = (com_ss_android_caijing_breadapi_response_home_HomeSectionCardRealmProxyInterface) unmanagedCopy;
        com_ss_android_caijing_breadapi_response_home_HomeSectionCardRealmProxyInterface sourceInterface = (com_ss_android_caijing_breadapi_response_home_HomeSectionCardRealmProxyInterface) homeSectionCard;
        // At the depth limit the links are cut, and groups is set to null rather than to an empty
        // list. With maxDepth 1, the card at depth 0 gets its Sections copied at depth 1.
        if (currentDepth == maxDepth) {
            copyInterface.realmSet$groups(null);
        } else {
            // The new list is attached before it is filled, and every Section is copied one level
            // deeper in source order.
            RealmList sourceGroups = sourceInterface.realmGet$groups();
            RealmList realmList = new RealmList();
            copyInterface.realmSet$groups(realmList);
            int nextDepth = currentDepth + 1;
            int size = sourceGroups.size();
            for (int i = 0; i < size; i++) {
                realmList.add(com_ss_android_caijing_breadapi_response_topic_SectionRealmProxy.createDetachedCopy((Section) sourceGroups.get(i), nextDepth, maxDepth, map));
            }
        }
        // Scalar fields are copied at every depth, including the limit.
        copyInterface.realmSet$title(sourceInterface.realmGet$title());
        copyInterface.realmSet$type(sourceInterface.realmGet$type());
        copyInterface.realmSet$is_show(sourceInterface.realmGet$is_show());
        copyInterface.realmSet$order_index(sourceInterface.realmGet$order_index());
        return unmanagedCopy;
    }

    /**
     * An invalid object prints as "Invalid object". Otherwise groups appears only as its size,
     * e.g. HomeSectionCard =
     * proxy[{groups:RealmList<Section>[2]},{title:Top},{type:null},{is_show:true},{order_index:3}].
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("HomeSectionCard = proxy[");
        stringBuilder.append("{groups:");
        stringBuilder.append("RealmList<Section>[");
        stringBuilder.append(realmGet$groups().size());
        stringBuilder.append("]");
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

    /**
     * Identity comes from the Realm file path, the table name and the row index, never from field
     * values, which matches equals. The result equals ((17·31 + h(path))·31 + h(table))·31 +
     * fold(index); 527 is 17·31, and fold XORs the high and low 32 bits, so index 5 contributes 5.
     */
    @Override
    public int hashCode() {
        String path = this.proxyState.getRealm$realm().getPath();
        String tableName = this.proxyState.getRow$realm().getTable().getName();
        long index = this.proxyState.getRow$realm().getIndex();
        return ((((((path != null ? path.hashCode() : 0) + 527) * 31) + (tableName != null ? tableName.hashCode() : 0)) * 31) + ((int) (index ^ (index >>> 32))));
    }

    /**
     * Two objects are equal when both are this proxy class and point to the same row index in the
     * same table of the same Realm file, so two proxy instances for one row compare equal. A null
     * path or table name matches only another null.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        com_ss_android_caijing_breadapi_response_home_HomeSectionCardRealmProxy other = (com_ss_android_caijing_breadapi_response_home_HomeSectionCardRealmProxy) obj;
        String path = this.proxyState.getRealm$realm().getPath();
        String path2 = other.proxyState.getRealm$realm().getPath();
        if (path == null ? path2 != null : !path.equals(path2)) {
            return false;
        }
        String tableName = this.proxyState.getRow$realm().getTable().getName();
        String tableName2 = other.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? tableName2 != null : !tableName.equals(tableName2)) {
            return false;
        }
        return this.proxyState.getRow$realm().getIndex() == other.proxyState.getRow$realm().getIndex();
    }

    /**
     * Model name as used in the schema builder and in the column info lookup.
     */
    public static String getSimpleClassName() {
        return "HomeSectionCard";
    }

    /**
     * Column indices for the HomeSectionCard table, resolved by name from the opened schema; the
     * proxy reads them on every field access.
     */
    static final class HomeSectionCardColumnInfo extends ColumnInfo {
        long groupsIndex;
        long titleIndex;
        long typeIndex;
        long is_showIndex;
        long order_indexIndex;
        long maxColumnIndexValue;

        HomeSectionCardColumnInfo(OsSchemaInfo schemaInfo) {
            // Five, matching the five persisted properties registered below.
            super(5);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("HomeSectionCard");
            // The Java field name and the column name are the same for each of the five fields.
            this.groupsIndex = addColumnDetails("groups", "groups", objectSchemaInfo);
            this.titleIndex = addColumnDetails("title", "title", objectSchemaInfo);
            this.typeIndex = addColumnDetails("type", "type", objectSchemaInfo);
            this.is_showIndex = addColumnDetails("is_show", "is_show", objectSchemaInfo);
            this.order_indexIndex = addColumnDetails("order_index", "order_index", objectSchemaInfo);
            // Passed to OsObjectBuilder in copy.
            this.maxColumnIndexValue = objectSchemaInfo.b();
        }

        /**
         * Copies every index, including maxColumnIndexValue, from one instance to another; the
         * casts fail for any other ColumnInfo type.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            HomeSectionCardColumnInfo src = (HomeSectionCardColumnInfo) rawSrc;
            HomeSectionCardColumnInfo dst = (HomeSectionCardColumnInfo) rawDst;
            dst.groupsIndex = src.groupsIndex;
            dst.titleIndex = src.titleIndex;
            dst.typeIndex = src.typeIndex;
            dst.is_showIndex = src.is_showIndex;
            dst.order_indexIndex = src.order_indexIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }
}
