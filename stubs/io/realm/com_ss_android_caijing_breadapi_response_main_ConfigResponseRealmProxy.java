// Stand-in for the generated Realm proxy of ConfigResponse, which the first commit lacks: a managed ConfigResponse
// holding the values of its row; the work is done by ReflectiveProxy on the model's fields.
package io.realm;

import android.util.JsonReader;

import com.ss.android.caijing.breadapi.response.main.ConfigResponse;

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
 * Managed ConfigResponse: all static work is handed to ReflectiveProxy, and the constructor
 * injects its own context and calls ReflectiveProxy.load. Realm's generated proxy also implements
 * the model's RealmProxyInterface, which this class does not. Unlike the StockGroupContent proxy
 * here, it declares no field accessors.
 */
public class com_ss_android_caijing_breadapi_response_main_ConfigResponseRealmProxy extends ConfigResponse implements RealmObjectProxy {

    static final class ConfigResponseColumnInfo extends ColumnInfo {
        ConfigResponseColumnInfo(OsSchemaInfo schemaInfo) {
            super(expectedObjectSchemaInfo.getProperties().size());
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("ConfigResponse");
            for (Property property : objectSchemaInfo.getProperties()) {
                a(property.getName(), property.getName(), objectSchemaInfo);
            }
        }
    }

    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = ReflectiveProxy.schemaOf(ConfigResponse.class);

    private ProxyState<ConfigResponse> proxyState;

    @SuppressWarnings("unchecked")
    com_ss_android_caijing_breadapi_response_main_ConfigResponseRealmProxy() {
        if (proxyState == null) {
            realm$injectObjectContext();
        }
        ReflectiveProxy.load(this, ConfigResponse.class, proxyState);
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

    public static ConfigResponseColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ConfigResponseColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "ConfigResponse";
    }

    public static ConfigResponse copyOrUpdate(Realm realm, ConfigResponseColumnInfo columnInfo, ConfigResponse object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return ReflectiveProxy.copyOrUpdate(realm, ConfigResponse.class, object, update, cache, flags);
    }

    public static long insert(Realm realm, ConfigResponse object, Map<RealmModel, Long> cache) {
        return ReflectiveProxy.insert(realm, ConfigResponse.class, object, cache, false);
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        ReflectiveProxy.insertAll(realm, ConfigResponse.class, objects, cache, false);
    }

    public static long insertOrUpdate(Realm realm, ConfigResponse object, Map<RealmModel, Long> cache) {
        return ReflectiveProxy.insert(realm, ConfigResponse.class, object, cache, true);
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        ReflectiveProxy.insertAll(realm, ConfigResponse.class, objects, cache, true);
    }

    public static ConfigResponse createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        return ReflectiveProxy.fromJson(realm, ConfigResponse.class, json, update);
    }

    public static ConfigResponse createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        return ReflectiveProxy.fromJsonStream(realm, ConfigResponse.class, reader);
    }

    public static ConfigResponse createDetachedCopy(ConfigResponse realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return ReflectiveProxy.createDetachedCopy(ConfigResponse.class, realmObject, currentDepth, maxDepth, cache);
    }
}
