// Stand-in for the generated Realm proxy of MTTThumbImg, which the first commit lacks: a managed MTTThumbImg
// holding the values of its row; the work is done by ReflectiveProxy on the model's fields.
package io.realm;

import android.util.JsonReader;

import com.ss.android.caijing.breadapi.response.pgc.MTTThumbImg;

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
 * Passes each static Realm proxy hook for MTTThumbImg to ReflectiveProxy with MTTThumbImg.class,
 * and overrides all four accessors so that they read and write through ReflectiveProxy once
 * proxyState is set and f() is false.
 */
public class com_ss_android_caijing_breadapi_response_pgc_MTTThumbImgRealmProxy extends MTTThumbImg implements RealmObjectProxy, com_ss_android_caijing_breadapi_response_pgc_MTTThumbImgRealmProxyInterface {

    static final class MTTThumbImgColumnInfo extends ColumnInfo {
        MTTThumbImgColumnInfo(OsSchemaInfo schemaInfo) {
            super(expectedObjectSchemaInfo.getProperties().size());
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("MTTThumbImg");
            for (Property property : objectSchemaInfo.getProperties()) {
                a(property.getName(), property.getName(), objectSchemaInfo);
            }
        }
    }

    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = ReflectiveProxy.schemaOf(MTTThumbImg.class);

    private ProxyState<MTTThumbImg> proxyState;

    @SuppressWarnings("unchecked")
    com_ss_android_caijing_breadapi_response_pgc_MTTThumbImgRealmProxy() {
        if (proxyState == null) {
            realm$injectObjectContext();
        }
        ReflectiveProxy.load(this, MTTThumbImg.class, proxyState);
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

    public static MTTThumbImgColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new MTTThumbImgColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "MTTThumbImg";
    }

    public static MTTThumbImg copyOrUpdate(Realm realm, MTTThumbImgColumnInfo columnInfo, MTTThumbImg object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return ReflectiveProxy.copyOrUpdate(realm, MTTThumbImg.class, object, update, cache, flags);
    }

    public static long insert(Realm realm, MTTThumbImg object, Map<RealmModel, Long> cache) {
        return ReflectiveProxy.insert(realm, MTTThumbImg.class, object, cache, false);
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        ReflectiveProxy.insertAll(realm, MTTThumbImg.class, objects, cache, false);
    }

    public static long insertOrUpdate(Realm realm, MTTThumbImg object, Map<RealmModel, Long> cache) {
        return ReflectiveProxy.insert(realm, MTTThumbImg.class, object, cache, true);
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        ReflectiveProxy.insertAll(realm, MTTThumbImg.class, objects, cache, true);
    }

    public static MTTThumbImg createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        return ReflectiveProxy.fromJson(realm, MTTThumbImg.class, json, update);
    }

    public static MTTThumbImg createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        return ReflectiveProxy.fromJsonStream(realm, MTTThumbImg.class, reader);
    }

    public static MTTThumbImg createDetachedCopy(MTTThumbImg realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return ReflectiveProxy.createDetachedCopy(MTTThumbImg.class, realmObject, currentDepth, maxDepth, cache);
    }

    // Once made, a managed MTTThumbImg reads and writes its row.
    @Override
    @SuppressWarnings("unchecked")
    public int realmGet$height() {
        // Unlike Realm's generated getter, which always reads the row, this one returns the
        // superclass field when proxyState is null or f() is true.
        if (proxyState == null || proxyState.f()) {
            return super.realmGet$height();
        }
        return (Integer) ReflectiveProxy.readField(proxyState, MTTThumbImg.class, "height");
    }

    @Override
    public void realmSet$height(int value) {
        if (proxyState != null && !proxyState.f()) {
            ReflectiveProxy.writeField(proxyState, MTTThumbImg.class, "height", value);
        }
        // Unlike Realm's generated setter, which writes only the row, this one always stores the
        // value in the superclass field too.
        super.realmSet$height(value);
    }

    @Override
    @SuppressWarnings("unchecked")
    public String realmGet$text() {
        if (proxyState == null || proxyState.f()) {
            return super.realmGet$text();
        }
        return (String) ReflectiveProxy.readField(proxyState, MTTThumbImg.class, "text");
    }

    @Override
    public void realmSet$text(String value) {
        if (proxyState != null && !proxyState.f()) {
            ReflectiveProxy.writeField(proxyState, MTTThumbImg.class, "text", value);
        }
        super.realmSet$text(value);
    }

    @Override
    @SuppressWarnings("unchecked")
    public String realmGet$url() {
        if (proxyState == null || proxyState.f()) {
            return super.realmGet$url();
        }
        return (String) ReflectiveProxy.readField(proxyState, MTTThumbImg.class, "url");
    }

    @Override
    public void realmSet$url(String value) {
        if (proxyState != null && !proxyState.f()) {
            ReflectiveProxy.writeField(proxyState, MTTThumbImg.class, "url", value);
        }
        super.realmSet$url(value);
    }

    @Override
    @SuppressWarnings("unchecked")
    public int realmGet$width() {
        if (proxyState == null || proxyState.f()) {
            return super.realmGet$width();
        }
        return (Integer) ReflectiveProxy.readField(proxyState, MTTThumbImg.class, "width");
    }

    @Override
    public void realmSet$width(int value) {
        if (proxyState != null && !proxyState.f()) {
            ReflectiveProxy.writeField(proxyState, MTTThumbImg.class, "width", value);
        }
        super.realmSet$width(value);
    }
}
