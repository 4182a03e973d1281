// Stand-in for the generated Realm proxy of ParamsBean, which the first commit lacks: a managed ParamsBean
// holding the values of its row; the work is done by ReflectiveProxy on the model's fields.
package io.realm;

import android.util.JsonReader;

import com.ss.android.caijing.breadapi.response.main.ParamsBean;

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
 * Passes each static Realm proxy hook for ParamsBean to ReflectiveProxy with ParamsBean.class, and
 * insertOrUpdate differs from insert only by passing true; unlike Realm's generated proxy, no
 * realmGet$/realmSet$ accessors are overridden here, so ParamsBean's field access is not
 * redirected to the row.
 */
public class com_ss_android_caijing_breadapi_response_main_ParamsBeanRealmProxy extends ParamsBean implements RealmObjectProxy {

    static final class ParamsBeanColumnInfo extends ColumnInfo {
        ParamsBeanColumnInfo(OsSchemaInfo schemaInfo) {
            super(expectedObjectSchemaInfo.getProperties().size());
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("ParamsBean");
            for (Property property : objectSchemaInfo.getProperties()) {
                a(property.getName(), property.getName(), objectSchemaInfo);
            }
        }
    }

    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = ReflectiveProxy.schemaOf(ParamsBean.class);

    private ProxyState<ParamsBean> proxyState;

    @SuppressWarnings("unchecked")
    com_ss_android_caijing_breadapi_response_main_ParamsBeanRealmProxy() {
        if (proxyState == null) {
            realm$injectObjectContext();
        }
        ReflectiveProxy.load(this, ParamsBean.class, proxyState);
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

    public static ParamsBeanColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ParamsBeanColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "ParamsBean";
    }

    public static ParamsBean copyOrUpdate(Realm realm, ParamsBeanColumnInfo columnInfo, ParamsBean object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return ReflectiveProxy.copyOrUpdate(realm, ParamsBean.class, object, update, cache, flags);
    }

    public static long insert(Realm realm, ParamsBean object, Map<RealmModel, Long> cache) {
        return ReflectiveProxy.insert(realm, ParamsBean.class, object, cache, false);
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        ReflectiveProxy.insertAll(realm, ParamsBean.class, objects, cache, false);
    }

    public static long insertOrUpdate(Realm realm, ParamsBean object, Map<RealmModel, Long> cache) {
        return ReflectiveProxy.insert(realm, ParamsBean.class, object, cache, true);
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        ReflectiveProxy.insertAll(realm, ParamsBean.class, objects, cache, true);
    }

    public static ParamsBean createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        return ReflectiveProxy.fromJson(realm, ParamsBean.class, json, update);
    }

    public static ParamsBean createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        return ReflectiveProxy.fromJsonStream(realm, ParamsBean.class, reader);
    }

    public static ParamsBean createDetachedCopy(ParamsBean realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return ReflectiveProxy.createDetachedCopy(ParamsBean.class, realmObject, currentDepth, maxDepth, cache);
    }
}
