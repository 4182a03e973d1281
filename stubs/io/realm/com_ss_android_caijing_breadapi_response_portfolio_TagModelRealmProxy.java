// Stand-in for the generated Realm proxy of TagModel, which the first commit lacks: a managed TagModel
// holding the values of its row; the work is done by ReflectiveProxy on the model's fields.
package io.realm;

import android.util.JsonReader;

import com.ss.android.caijing.breadapi.response.portfolio.TagModel;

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
 * Passes each static Realm proxy hook for TagModel to ReflectiveProxy with TagModel.class, and
 * overrides the color and name accessors so that they read and write through ReflectiveProxy once
 * proxyState is set and f() is false.
 */
public class com_ss_android_caijing_breadapi_response_portfolio_TagModelRealmProxy extends TagModel implements RealmObjectProxy, com_ss_android_caijing_breadapi_response_portfolio_TagModelRealmProxyInterface {

    static final class TagModelColumnInfo extends ColumnInfo {
        TagModelColumnInfo(OsSchemaInfo schemaInfo) {
            super(expectedObjectSchemaInfo.getProperties().size());
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("TagModel");
            for (Property property : objectSchemaInfo.getProperties()) {
                a(property.getName(), property.getName(), objectSchemaInfo);
            }
        }
    }

    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = ReflectiveProxy.schemaOf(TagModel.class);

    private ProxyState<TagModel> proxyState;

    @SuppressWarnings("unchecked")
    com_ss_android_caijing_breadapi_response_portfolio_TagModelRealmProxy() {
        if (proxyState == null) {
            realm$injectObjectContext();
        }
        ReflectiveProxy.load(this, TagModel.class, proxyState);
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

    public static TagModelColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new TagModelColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "TagModel";
    }

    public static TagModel copyOrUpdate(Realm realm, TagModelColumnInfo columnInfo, TagModel object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return ReflectiveProxy.copyOrUpdate(realm, TagModel.class, object, update, cache, flags);
    }

    public static long insert(Realm realm, TagModel object, Map<RealmModel, Long> cache) {
        return ReflectiveProxy.insert(realm, TagModel.class, object, cache, false);
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        ReflectiveProxy.insertAll(realm, TagModel.class, objects, cache, false);
    }

    public static long insertOrUpdate(Realm realm, TagModel object, Map<RealmModel, Long> cache) {
        return ReflectiveProxy.insert(realm, TagModel.class, object, cache, true);
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        ReflectiveProxy.insertAll(realm, TagModel.class, objects, cache, true);
    }

    public static TagModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        return ReflectiveProxy.fromJson(realm, TagModel.class, json, update);
    }

    public static TagModel createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        return ReflectiveProxy.fromJsonStream(realm, TagModel.class, reader);
    }

    public static TagModel createDetachedCopy(TagModel realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return ReflectiveProxy.createDetachedCopy(TagModel.class, realmObject, currentDepth, maxDepth, cache);
    }

    // Once made, a managed TagModel reads and writes its row.
    @Override
    @SuppressWarnings("unchecked")
    public String realmGet$color() {
        // Unlike Realm's generated getter, which always reads the row, this one returns the
        // superclass field when proxyState is null or f() is true.
        if (proxyState == null || proxyState.f()) {
            return super.realmGet$color();
        }
        return (String) ReflectiveProxy.readField(proxyState, TagModel.class, "color");
    }

    @Override
    public void realmSet$color(String value) {
        if (proxyState != null && !proxyState.f()) {
            ReflectiveProxy.writeField(proxyState, TagModel.class, "color", value);
        }
        // Unlike Realm's generated setter, which writes only the row, this one always stores the
        // value in the superclass field too.
        super.realmSet$color(value);
    }

    @Override
    @SuppressWarnings("unchecked")
    public String realmGet$name() {
        if (proxyState == null || proxyState.f()) {
            return super.realmGet$name();
        }
        return (String) ReflectiveProxy.readField(proxyState, TagModel.class, "name");
    }

    @Override
    public void realmSet$name(String value) {
        if (proxyState != null && !proxyState.f()) {
            ReflectiveProxy.writeField(proxyState, TagModel.class, "name", value);
        }
        super.realmSet$name(value);
    }
}
