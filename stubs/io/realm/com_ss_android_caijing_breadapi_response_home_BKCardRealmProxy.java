// Stand-in for the generated Realm proxy of BKCard, which the first commit lacks: a managed BKCard
// holding the values of its row; the work is done by ReflectiveProxy on the model's fields.
package io.realm;

import android.util.JsonReader;

import com.ss.android.caijing.breadapi.response.home.BKCard;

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
 * Managed BKCard: all static work is handed to ReflectiveProxy, and the constructor injects its
 * own context and calls ReflectiveProxy.load. Realm's generated proxy also implements the model's
 * RealmProxyInterface, which this class does not. Unlike the StockGroupContent proxy here, it
 * declares no field accessors.
 */
public class com_ss_android_caijing_breadapi_response_home_BKCardRealmProxy extends BKCard implements RealmObjectProxy {

    static final class BKCardColumnInfo extends ColumnInfo {
        BKCardColumnInfo(OsSchemaInfo schemaInfo) {
            super(expectedObjectSchemaInfo.getProperties().size());
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("BKCard");
            for (Property property : objectSchemaInfo.getProperties()) {
                a(property.getName(), property.getName(), objectSchemaInfo);
            }
        }
    }

    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = ReflectiveProxy.schemaOf(BKCard.class);

    private ProxyState<BKCard> proxyState;

    @SuppressWarnings("unchecked")
    com_ss_android_caijing_breadapi_response_home_BKCardRealmProxy() {
        if (proxyState == null) {
            realm$injectObjectContext();
        }
        ReflectiveProxy.load(this, BKCard.class, proxyState);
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

    public static BKCardColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new BKCardColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "BKCard";
    }

    public static BKCard copyOrUpdate(Realm realm, BKCardColumnInfo columnInfo, BKCard object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return ReflectiveProxy.copyOrUpdate(realm, BKCard.class, object, update, cache, flags);
    }

    public static long insert(Realm realm, BKCard object, Map<RealmModel, Long> cache) {
        return ReflectiveProxy.insert(realm, BKCard.class, object, cache, false);
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        ReflectiveProxy.insertAll(realm, BKCard.class, objects, cache, false);
    }

    public static long insertOrUpdate(Realm realm, BKCard object, Map<RealmModel, Long> cache) {
        return ReflectiveProxy.insert(realm, BKCard.class, object, cache, true);
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        ReflectiveProxy.insertAll(realm, BKCard.class, objects, cache, true);
    }

    public static BKCard createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        return ReflectiveProxy.fromJson(realm, BKCard.class, json, update);
    }

    public static BKCard createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        return ReflectiveProxy.fromJsonStream(realm, BKCard.class, reader);
    }

    public static BKCard createDetachedCopy(BKCard realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return ReflectiveProxy.createDetachedCopy(BKCard.class, realmObject, currentDepth, maxDepth, cache);
    }
}
