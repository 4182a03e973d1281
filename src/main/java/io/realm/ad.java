/*
 * Caches Table handles and ab schema objects for a BaseRealm, keyed either by model class or by
 * table name, and serves column info from an optional holder. Each lookup checks a map first, and
 * on a miss it asks the realm's shared realm and stores the result. c() calls the holder's a() and
 * empties all four maps, so later lookups rebuild from the shared realm.
 */
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.Table;
import io.realm.internal.Util;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

public abstract class ad {
    /**
     * Table cache keyed by class; b is the same cache keyed by table name, not by class name.
     */
    private final Map<Class<? extends RealmModel>, Table> c = new HashMap();
    private final Map<String, Table> b = new HashMap();
    /**
     * Schema caches: d is keyed by model class, e by table name.
     */
    private final Map<Class<? extends RealmModel>, ab> d = new HashMap();
    private final Map<String, ab> e = new HashMap();
    /**
     * May be null; column info lookups then throw through d().
     */
    private final io.realm.internal.b_2 f;
    final BaseRealm a;

    ad(BaseRealm realm, @Nullable io.realm.internal.b_2 columnInfoHolder) {
        a = realm;
        f = columnInfoHolder;
    }

    private boolean a(Class<? extends RealmModel> first, Class<? extends RealmModel> second) {
        return first.equals(second);
    }

    /**
     * Guards column info access; b() is false when no column info holder was supplied.
     */
    private void d() {
        if (!b()) {
            throw new IllegalStateException("Attempt to use column index before set.");
        }
    }

    void a(String value, String message) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException(message);
        }
    }

    void c() {
        if (f != null) {
            f.a();
        }
        b.clear();
        c.clear();
        d.clear();
        e.clear();
    }

    @Nullable
    public abstract ab a(String className);

    public abstract Set<ab> a();

    final ColumnInfo c(Class<? extends RealmModel> clazz) {
        d();
        return f.a(clazz);
    }

    protected final ColumnInfo d(String className) {
        d();
        return f.a(className);
    }

    /**
     * The key is the table name from Table.c, so repeated calls with one class name reuse a single
     * Table.
     */
    Table b(String className) {
        String tableName = Table.c(className);
        Table table = b.get(tableName);
        if (table != null) {
            return table;
        }
        table = a.getSharedRealm().getTable(tableName);
        b.put(tableName, table);
        return table;
    }

    Table a(Class<? extends RealmModel> clazz) {
        Table table = c.get(clazz);
        if (table != null) {
            return table;
        }
        // On a miss, the class returned by Util.a supplies both the table name and the cache key.
        Class originalClass = Util.a(clazz);
        if (a(originalClass, clazz)) {
            table = c.get(originalClass);
        }
        if (table == null) {
            String tableName = Table.c(a.getConfiguration().h().b(originalClass));
            table = a.getSharedRealm().getTable(tableName);
            c.put(originalClass, table);
        }
        if (a(originalClass, clazz)) {
            c.put(clazz, table);
        }
        return table;
    }

    final boolean b() {
        if (f != null) {
            return true;
        }
        return false;
    }

    ab b(Class<? extends RealmModel> clazz) {
        ab schema = d.get(clazz);
        if (schema != null) {
            return schema;
        }
        Class originalClass = Util.a(clazz);
        if (a(originalClass, clazz)) {
            schema = d.get(originalClass);
        }
        if (schema == null) {
            Table table = a(clazz);
            // Schemas looked up by class carry column info, so this path throws
            // IllegalStateException through c(originalClass) when no holder is set.
            g newSchema = new g(a, this, table, c(originalClass));
            d.put(originalClass, newSchema);
            schema = newSchema;
        }
        if (a(originalClass, clazz)) {
            d.put(clazz, schema);
        }
        return schema;
    }

    ab c(String className) {
        String tableName = Table.c(className);
        ab schema = e.get(tableName);
        if (schema != null) {
            // A cached schema is reused only when d().a() holds and its a() still equals the
            // requested name; otherwise a new one is made if the table exists.
            if (schema.d().a()) {
                if (schema.a().equals(className)) {
                    return schema;
                }
            }
        }
        if (a.getSharedRealm().hasTable(tableName)) {
            // Schemas looked up by name are built without column info, so they work even when no
            // holder is set.
            schema = new g(a, this, a.getSharedRealm().getTable(tableName));
            e.put(tableName, schema);
            return schema;
        }
        throw new IllegalArgumentException("The class " + className + " doesn't exist in this Realm.");
    }
}
