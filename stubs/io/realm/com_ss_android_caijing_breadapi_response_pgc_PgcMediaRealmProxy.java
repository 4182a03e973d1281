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

/**
 * Passes each static Realm proxy hook for PgcMedia to ReflectiveProxy with PgcMedia.class, and
 * overrides the ten accessors so that they read and write through ReflectiveProxy once proxyState
 * is set and f() is false; in every other case they use the superclass fields.
 */
public class com_ss_android_caijing_breadapi_response_pgc_PgcMediaRealmProxy extends PgcMedia implements RealmObjectProxy, com_ss_android_caijing_breadapi_response_pgc_PgcMediaRealmProxyInterface {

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

    /**
     * The columnInfo argument is ignored here, while Realm's generated copyOrUpdate uses it to
     * reach the table's columns.
     */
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

    // Once made, a managed PgcMedia reads and writes its row.
    @Override
    @SuppressWarnings("unchecked")
    public String realmGet$auth_info() {
        // Unlike Realm's generated getter, which always reads the row, each getter here returns
        // the superclass field while proxyState is null or f() is true, and otherwise reads the
        // named field through ReflectiveProxy.
        if (proxyState == null || proxyState.f()) {
            return super.realmGet$auth_info();
        }
        return (String) ReflectiveProxy.readField(proxyState, PgcMedia.class, "auth_info");
    }

    @Override
    public void realmSet$auth_info(String value) {
        if (proxyState != null && !proxyState.f()) {
            ReflectiveProxy.writeField(proxyState, PgcMedia.class, "auth_info", value);
        }
        // Unlike Realm's generated setter, which writes only the row, each setter here also stores
        // the value in the superclass field, whether or not the row was written.
        super.realmSet$auth_info(value);
    }

    @Override
    @SuppressWarnings("unchecked")
    public String realmGet$auth_type() {
        if (proxyState == null || proxyState.f()) {
            return super.realmGet$auth_type();
        }
        return (String) ReflectiveProxy.readField(proxyState, PgcMedia.class, "auth_type");
    }

    @Override
    public void realmSet$auth_type(String value) {
        if (proxyState != null && !proxyState.f()) {
            ReflectiveProxy.writeField(proxyState, PgcMedia.class, "auth_type", value);
        }
        super.realmSet$auth_type(value);
    }

    @Override
    @SuppressWarnings("unchecked")
    public String realmGet$description() {
        if (proxyState == null || proxyState.f()) {
            return super.realmGet$description();
        }
        return (String) ReflectiveProxy.readField(proxyState, PgcMedia.class, "description");
    }

    @Override
    public void realmSet$description(String value) {
        if (proxyState != null && !proxyState.f()) {
            ReflectiveProxy.writeField(proxyState, PgcMedia.class, "description", value);
        }
        super.realmSet$description(value);
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean realmGet$is_self() {
        if (proxyState == null || proxyState.f()) {
            return super.realmGet$is_self();
        }
        return (Boolean) ReflectiveProxy.readField(proxyState, PgcMedia.class, "is_self");
    }

    @Override
    public void realmSet$is_self(boolean value) {
        if (proxyState != null && !proxyState.f()) {
            ReflectiveProxy.writeField(proxyState, PgcMedia.class, "is_self", value);
        }
        super.realmSet$is_self(value);
    }

    @Override
    @SuppressWarnings("unchecked")
    public String realmGet$logo() {
        if (proxyState == null || proxyState.f()) {
            return super.realmGet$logo();
        }
        return (String) ReflectiveProxy.readField(proxyState, PgcMedia.class, "logo");
    }

    @Override
    public void realmSet$logo(String value) {
        if (proxyState != null && !proxyState.f()) {
            ReflectiveProxy.writeField(proxyState, PgcMedia.class, "logo", value);
        }
        super.realmSet$logo(value);
    }

    @Override
    @SuppressWarnings("unchecked")
    public String realmGet$media_id() {
        if (proxyState == null || proxyState.f()) {
            return super.realmGet$media_id();
        }
        return (String) ReflectiveProxy.readField(proxyState, PgcMedia.class, "media_id");
    }

    @Override
    public void realmSet$media_id(String value) {
        if (proxyState != null && !proxyState.f()) {
            ReflectiveProxy.writeField(proxyState, PgcMedia.class, "media_id", value);
        }
        super.realmSet$media_id(value);
    }

    @Override
    @SuppressWarnings("unchecked")
    public String realmGet$name() {
        if (proxyState == null || proxyState.f()) {
            return super.realmGet$name();
        }
        return (String) ReflectiveProxy.readField(proxyState, PgcMedia.class, "name");
    }

    @Override
    public void realmSet$name(String value) {
        if (proxyState != null && !proxyState.f()) {
            ReflectiveProxy.writeField(proxyState, PgcMedia.class, "name", value);
        }
        super.realmSet$name(value);
    }

    @Override
    @SuppressWarnings("unchecked")
    public int realmGet$now_relation() {
        if (proxyState == null || proxyState.f()) {
            return super.realmGet$now_relation();
        }
        return (Integer) ReflectiveProxy.readField(proxyState, PgcMedia.class, "now_relation");
    }

    @Override
    public void realmSet$now_relation(int value) {
        if (proxyState != null && !proxyState.f()) {
            ReflectiveProxy.writeField(proxyState, PgcMedia.class, "now_relation", value);
        }
        super.realmSet$now_relation(value);
    }

    @Override
    @SuppressWarnings("unchecked")
    public String realmGet$position() {
        if (proxyState == null || proxyState.f()) {
            return super.realmGet$position();
        }
        return (String) ReflectiveProxy.readField(proxyState, PgcMedia.class, "position");
    }

    @Override
    public void realmSet$position(String value) {
        if (proxyState != null && !proxyState.f()) {
            ReflectiveProxy.writeField(proxyState, PgcMedia.class, "position", value);
        }
        super.realmSet$position(value);
    }

    @Override
    @SuppressWarnings("unchecked")
    public String realmGet$uid() {
        if (proxyState == null || proxyState.f()) {
            return super.realmGet$uid();
        }
        return (String) ReflectiveProxy.readField(proxyState, PgcMedia.class, "uid");
    }

    @Override
    public void realmSet$uid(String value) {
        if (proxyState != null && !proxyState.f()) {
            ReflectiveProxy.writeField(proxyState, PgcMedia.class, "uid", value);
        }
        super.realmSet$uid(value);
    }
}
