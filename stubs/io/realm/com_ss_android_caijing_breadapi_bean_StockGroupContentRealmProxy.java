// Stand-in for the generated Realm proxy of StockGroupContent, which the first commit lacks: a managed StockGroupContent
// holding the values of its row; the work is done by ReflectiveProxy on the model's fields.
package io.realm;

import android.util.JsonReader;

import com.ss.android.caijing.breadapi.bean.StockBrief;
import com.ss.android.caijing.breadapi.bean.StockGroupContent;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed StockGroupContent: every schema, column-info, copy, insert, JSON and detached-copy call
 * is handed to ReflectiveProxy. Realm's generated proxy builds its ProxyState from the realm's
 * object context and only marks construction finished in its constructor. This constructor instead
 * injects the context itself, then calls ReflectiveProxy.load, then g().
 */
public class com_ss_android_caijing_breadapi_bean_StockGroupContentRealmProxy extends StockGroupContent implements RealmObjectProxy, com_ss_android_caijing_breadapi_bean_StockGroupContentRealmProxyInterface {

    /**
     * Columns are added by looping over every property of the schema's StockGroupContent entry.
     * Realm's generated column info keeps one named key field per column.
     */
    static final class StockGroupContentColumnInfo extends ColumnInfo {
        StockGroupContentColumnInfo(OsSchemaInfo schemaInfo) {
            super(expectedObjectSchemaInfo.getProperties().size());
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("StockGroupContent");
            for (Property property : objectSchemaInfo.getProperties()) {
                a(property.getName(), property.getName(), objectSchemaInfo);
            }
        }
    }

    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = ReflectiveProxy.schemaOf(StockGroupContent.class);

    private ProxyState<StockGroupContent> proxyState;

    @SuppressWarnings("unchecked")
    com_ss_android_caijing_breadapi_bean_StockGroupContentRealmProxy() {
        if (proxyState == null) {
            realm$injectObjectContext();
        }
        ReflectiveProxy.load(this, StockGroupContent.class, proxyState);
        proxyState.g();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void realm$injectObjectContext() {
        if (proxyState == null) {
            proxyState = ReflectiveProxy.inject(this);
        }
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static StockGroupContentColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new StockGroupContentColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "StockGroupContent";
    }

    public static StockGroupContent copyOrUpdate(Realm realm, StockGroupContentColumnInfo columnInfo, StockGroupContent object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return ReflectiveProxy.copyOrUpdate(realm, StockGroupContent.class, object, update, cache, flags);
    }

    public static long insert(Realm realm, StockGroupContent object, Map<RealmModel, Long> cache) {
        return ReflectiveProxy.insert(realm, StockGroupContent.class, object, cache, false);
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        ReflectiveProxy.insertAll(realm, StockGroupContent.class, objects, cache, false);
    }

    public static long insertOrUpdate(Realm realm, StockGroupContent object, Map<RealmModel, Long> cache) {
        return ReflectiveProxy.insert(realm, StockGroupContent.class, object, cache, true);
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        ReflectiveProxy.insertAll(realm, StockGroupContent.class, objects, cache, true);
    }

    public static StockGroupContent createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        return ReflectiveProxy.fromJson(realm, StockGroupContent.class, json, update);
    }

    public static StockGroupContent createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        return ReflectiveProxy.fromJsonStream(realm, StockGroupContent.class, reader);
    }

    public static StockGroupContent createDetachedCopy(StockGroupContent realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return ReflectiveProxy.createDetachedCopy(StockGroupContent.class, realmObject, currentDepth, maxDepth, cache);
    }

    // Once made, a managed StockGroupContent reads and writes its row.
    @Override
    @SuppressWarnings("unchecked")
    public long realmGet$pid() {
        // While proxyState is null or f() is true, the plain superclass field is returned. Realm's
        // generated getter has no such fallback and reads the row once the realm is checked valid.
        if (proxyState == null || proxyState.f()) {
            return super.realmGet$pid();
        }
        return (Long) ReflectiveProxy.readField(proxyState, StockGroupContent.class, "pid");
    }

    @Override
    public void realmSet$pid(long value) {
        // After any row write, the value is also stored in the superclass field. Realm's generated
        // setter never touches that field.
        if (proxyState != null && !proxyState.f()) {
            ReflectiveProxy.writeField(proxyState, StockGroupContent.class, "pid", value);
        }
        super.realmSet$pid(value);
    }

    @Override
    @SuppressWarnings("unchecked")
    public RealmList<StockBrief> realmGet$stocks() {
        if (proxyState == null || proxyState.f()) {
            return super.realmGet$stocks();
        }
        return (RealmList<StockBrief>) ReflectiveProxy.readField(proxyState, StockGroupContent.class, "stocks");
    }

    @Override
    public void realmSet$stocks(RealmList<StockBrief> value) {
        if (proxyState != null && !proxyState.f()) {
            ReflectiveProxy.writeField(proxyState, StockGroupContent.class, "stocks", value);
        }
        super.realmSet$stocks(value);
    }

    @Override
    @SuppressWarnings("unchecked")
    public int realmGet$top_size() {
        if (proxyState == null || proxyState.f()) {
            return super.realmGet$top_size();
        }
        return (Integer) ReflectiveProxy.readField(proxyState, StockGroupContent.class, "top_size");
    }

    @Override
    public void realmSet$top_size(int value) {
        if (proxyState != null && !proxyState.f()) {
            ReflectiveProxy.writeField(proxyState, StockGroupContent.class, "top_size", value);
        }
        super.realmSet$top_size(value);
    }
}
