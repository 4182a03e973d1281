// Stand-in for the generated Realm proxy of HomeAssetProduct, which the first commit lacks: a managed HomeAssetProduct
// holding the values of its row; the work is done by ReflectiveProxy on the model's fields.
package io.realm;

import android.util.JsonReader;

import com.ss.android.caijing.breadapi.response.home.HomeAssetProduct;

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
 * Managed HomeAssetProduct: all static work is handed to ReflectiveProxy, and the constructor
 * injects its own context and calls ReflectiveProxy.load. Realm's generated proxy also implements
 * the model's RealmProxyInterface, which this class does not. Unlike the StockGroupContent proxy
 * here, it declares no field accessors.
 */
public class com_ss_android_caijing_breadapi_response_home_HomeAssetProductRealmProxy extends HomeAssetProduct implements RealmObjectProxy {

    static final class HomeAssetProductColumnInfo extends ColumnInfo {
        HomeAssetProductColumnInfo(OsSchemaInfo schemaInfo) {
            super(expectedObjectSchemaInfo.getProperties().size());
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("HomeAssetProduct");
            for (Property property : objectSchemaInfo.getProperties()) {
                a(property.getName(), property.getName(), objectSchemaInfo);
            }
        }
    }

    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = ReflectiveProxy.schemaOf(HomeAssetProduct.class);

    private ProxyState<HomeAssetProduct> proxyState;

    @SuppressWarnings("unchecked")
    com_ss_android_caijing_breadapi_response_home_HomeAssetProductRealmProxy() {
        if (proxyState == null) {
            realm$injectObjectContext();
        }
        ReflectiveProxy.load(this, HomeAssetProduct.class, proxyState);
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

    public static HomeAssetProductColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new HomeAssetProductColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "HomeAssetProduct";
    }

    public static HomeAssetProduct copyOrUpdate(Realm realm, HomeAssetProductColumnInfo columnInfo, HomeAssetProduct object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return ReflectiveProxy.copyOrUpdate(realm, HomeAssetProduct.class, object, update, cache, flags);
    }

    public static long insert(Realm realm, HomeAssetProduct object, Map<RealmModel, Long> cache) {
        return ReflectiveProxy.insert(realm, HomeAssetProduct.class, object, cache, false);
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        ReflectiveProxy.insertAll(realm, HomeAssetProduct.class, objects, cache, false);
    }

    public static long insertOrUpdate(Realm realm, HomeAssetProduct object, Map<RealmModel, Long> cache) {
        return ReflectiveProxy.insert(realm, HomeAssetProduct.class, object, cache, true);
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        ReflectiveProxy.insertAll(realm, HomeAssetProduct.class, objects, cache, true);
    }

    public static HomeAssetProduct createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        return ReflectiveProxy.fromJson(realm, HomeAssetProduct.class, json, update);
    }

    public static HomeAssetProduct createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        return ReflectiveProxy.fromJsonStream(realm, HomeAssetProduct.class, reader);
    }

    public static HomeAssetProduct createDetachedCopy(HomeAssetProduct realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return ReflectiveProxy.createDetachedCopy(HomeAssetProduct.class, realmObject, currentDepth, maxDepth, cache);
    }
}
