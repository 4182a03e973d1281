// Stand-in for Realm's column-index cache (io.realm.internal.b_2 is the name its callers use): the
// ColumnInfo of each model class of one realm, made by the mediator from the stored schema.
package io.realm.internal;

import io.realm.RealmModel;

import java.util.HashMap;
import java.util.Map;

public final class b_2 {
    private final RealmProxyMediator mediator;
    private final OsSchemaInfo schemaInfo;
    private final Map<Class<? extends RealmModel>, ColumnInfo> byClass = new HashMap<Class<? extends RealmModel>, ColumnInfo>();
    private final Map<String, ColumnInfo> byName = new HashMap<String, ColumnInfo>();

    public b_2(RealmProxyMediator mediator, OsSchemaInfo schemaInfo) {
        this.mediator = mediator;
        this.schemaInfo = schemaInfo;
    }

    public synchronized ColumnInfo a(Class<? extends RealmModel> clazz) {
        ColumnInfo info = byClass.get(clazz);
        if (info == null) {
            info = mediator.createColumnInfo(clazz, schemaInfo);
            byClass.put(clazz, info);
            byName.put(mediator.b(clazz), info);
        }
        return info;
    }

    public synchronized ColumnInfo a(String className) {
        ColumnInfo info = byName.get(className);
        if (info == null) {
            for (Class<? extends RealmModel> clazz : mediator.getModelClasses()) {
                if (mediator.b(clazz).equals(className)) {
                    return a(clazz);
                }
            }
        }
        return info;
    }

    /** Forgets what was made, so later lookups make it again. */
    public synchronized void a() {
        byClass.clear();
        byName.clear();
    }
}
