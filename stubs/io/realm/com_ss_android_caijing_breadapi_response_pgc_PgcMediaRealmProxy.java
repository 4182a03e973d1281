// Stand-in for the generated Realm proxy of PgcMedia, which the first commit lacks: a managed PgcMedia
// holding the values of its row; the work is done by ReflectiveProxy on the model's fields.
package io.realm;

import android.util.JsonReader;

import com.ss.android.caijing.breadapi.response.pgc.PgcMedia;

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

public class com_ss_android_caijing_breadapi_response_pgc_PgcMediaRealmProxy extends PgcMedia implements RealmObjectProxy {

    static final class PgcMediaColumnInfo extends ColumnInfo {
        PgcMediaColumnInfo(OsSchemaInfo schemaInfo) {
            super(expectedObjectSchemaInfo.getProperties().size());
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("PgcMedia");
            for (Property property : objectSchemaInfo.getProperties()) {
                a(property.getName(), property.getName(), objectSchemaInfo);
            }
        }
    }

    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = ReflectiveProxy.schemaOf(PgcMedia.class);

    private ProxyState<PgcMedia> proxyState;

    @SuppressWarnings("unchecked")
    com_ss_android_caijing_breadapi_response_pgc_PgcMediaRealmProxy() {
        if (proxyState == null) {
            realm$injectObjectContext();
        }
        ReflectiveProxy.load(this, PgcMedia.class, proxyState);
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

    public static PgcMediaColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new PgcMediaColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "PgcMedia";
    }

    public static PgcMedia copyOrUpdate(Realm realm, PgcMediaColumnInfo columnInfo, PgcMedia object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return ReflectiveProxy.copyOrUpdate(realm, PgcMedia.class, object, update, cache, flags);
    }

    public static long insert(Realm realm, PgcMedia object, Map<RealmModel, Long> cache) {
        return ReflectiveProxy.insert(realm, PgcMedia.class, object, cache, false);
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        ReflectiveProxy.insertAll(realm, PgcMedia.class, objects, cache, false);
    }

    public static long insertOrUpdate(Realm realm, PgcMedia object, Map<RealmModel, Long> cache) {
        return ReflectiveProxy.insert(realm, PgcMedia.class, object, cache, true);
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        ReflectiveProxy.insertAll(realm, PgcMedia.class, objects, cache, true);
    }

    public static PgcMedia createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        return ReflectiveProxy.fromJson(realm, PgcMedia.class, json, update);
    }

    public static PgcMedia createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        return ReflectiveProxy.fromJsonStream(realm, PgcMedia.class, reader);
    }

    public static PgcMedia createDetachedCopy(PgcMedia realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return ReflectiveProxy.createDetachedCopy(PgcMedia.class, realmObject, currentDepth, maxDepth, cache);
    }
}
