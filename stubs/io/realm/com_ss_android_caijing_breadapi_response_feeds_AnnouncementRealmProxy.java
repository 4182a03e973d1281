// Stand-in for the generated Realm proxy of Announcement, which the first commit lacks: a managed Announcement
// holding the values of its row; the work is done by ReflectiveProxy on the model's fields.
package io.realm;

import android.util.JsonReader;

import com.ss.android.caijing.breadapi.response.feeds.Announcement;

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
 * Managed Announcement: all static work is handed to ReflectiveProxy, and the constructor injects
 * its own context and calls ReflectiveProxy.load. Realm's generated proxy also implements the
 * model's RealmProxyInterface, which this class does not. Unlike the StockGroupContent proxy here,
 * it declares no field accessors.
 */
public class com_ss_android_caijing_breadapi_response_feeds_AnnouncementRealmProxy extends Announcement implements RealmObjectProxy {

    static final class AnnouncementColumnInfo extends ColumnInfo {
        AnnouncementColumnInfo(OsSchemaInfo schemaInfo) {
            super(expectedObjectSchemaInfo.getProperties().size());
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("Announcement");
            for (Property property : objectSchemaInfo.getProperties()) {
                a(property.getName(), property.getName(), objectSchemaInfo);
            }
        }
    }

    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = ReflectiveProxy.schemaOf(Announcement.class);

    private ProxyState<Announcement> proxyState;

    @SuppressWarnings("unchecked")
    com_ss_android_caijing_breadapi_response_feeds_AnnouncementRealmProxy() {
        if (proxyState == null) {
            realm$injectObjectContext();
        }
        ReflectiveProxy.load(this, Announcement.class, proxyState);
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

    public static AnnouncementColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new AnnouncementColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "Announcement";
    }

    public static Announcement copyOrUpdate(Realm realm, AnnouncementColumnInfo columnInfo, Announcement object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return ReflectiveProxy.copyOrUpdate(realm, Announcement.class, object, update, cache, flags);
    }

    public static long insert(Realm realm, Announcement object, Map<RealmModel, Long> cache) {
        return ReflectiveProxy.insert(realm, Announcement.class, object, cache, false);
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        ReflectiveProxy.insertAll(realm, Announcement.class, objects, cache, false);
    }

    public static long insertOrUpdate(Realm realm, Announcement object, Map<RealmModel, Long> cache) {
        return ReflectiveProxy.insert(realm, Announcement.class, object, cache, true);
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        ReflectiveProxy.insertAll(realm, Announcement.class, objects, cache, true);
    }

    public static Announcement createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        return ReflectiveProxy.fromJson(realm, Announcement.class, json, update);
    }

    public static Announcement createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        return ReflectiveProxy.fromJsonStream(realm, Announcement.class, reader);
    }

    public static Announcement createDetachedCopy(Announcement realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return ReflectiveProxy.createDetachedCopy(Announcement.class, realmObject, currentDepth, maxDepth, cache);
    }
}
