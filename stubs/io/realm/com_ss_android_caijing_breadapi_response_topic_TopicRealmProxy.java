// Stand-in for the generated Realm proxy of Topic, which the first commit lacks: a managed Topic
// holding the values of its row; the work is done by ReflectiveProxy on the model's fields.
package io.realm;

import android.util.JsonReader;

import com.ss.android.caijing.breadapi.response.topic.Topic;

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
 * Passes each static Realm proxy hook for Topic to ReflectiveProxy with Topic.class, and
 * insertOrUpdate differs from insert only by passing true; unlike Realm's generated proxy, no
 * realmGet$/realmSet$ accessors are overridden, so Topic's field access is not redirected to the
 * row.
 */
public class com_ss_android_caijing_breadapi_response_topic_TopicRealmProxy extends Topic implements RealmObjectProxy {

    static final class TopicColumnInfo extends ColumnInfo {
        TopicColumnInfo(OsSchemaInfo schemaInfo) {
            super(expectedObjectSchemaInfo.getProperties().size());
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("Topic");
            for (Property property : objectSchemaInfo.getProperties()) {
                a(property.getName(), property.getName(), objectSchemaInfo);
            }
        }
    }

    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = ReflectiveProxy.schemaOf(Topic.class);

    private ProxyState<Topic> proxyState;

    @SuppressWarnings("unchecked")
    com_ss_android_caijing_breadapi_response_topic_TopicRealmProxy() {
        if (proxyState == null) {
            realm$injectObjectContext();
        }
        ReflectiveProxy.load(this, Topic.class, proxyState);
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

    public static TopicColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new TopicColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "Topic";
    }

    /**
     * The columnInfo argument is ignored here, while Realm's generated copyOrUpdate uses it to
     * reach the table's columns.
     */
    public static Topic copyOrUpdate(Realm realm, TopicColumnInfo columnInfo, Topic object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return ReflectiveProxy.copyOrUpdate(realm, Topic.class, object, update, cache, flags);
    }

    public static long insert(Realm realm, Topic object, Map<RealmModel, Long> cache) {
        return ReflectiveProxy.insert(realm, Topic.class, object, cache, false);
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        ReflectiveProxy.insertAll(realm, Topic.class, objects, cache, false);
    }

    public static long insertOrUpdate(Realm realm, Topic object, Map<RealmModel, Long> cache) {
        return ReflectiveProxy.insert(realm, Topic.class, object, cache, true);
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        ReflectiveProxy.insertAll(realm, Topic.class, objects, cache, true);
    }

    public static Topic createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        return ReflectiveProxy.fromJson(realm, Topic.class, json, update);
    }

    public static Topic createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        return ReflectiveProxy.fromJsonStream(realm, Topic.class, reader);
    }

    public static Topic createDetachedCopy(Topic realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return ReflectiveProxy.createDetachedCopy(Topic.class, realmObject, currentDepth, maxDepth, cache);
    }
}
