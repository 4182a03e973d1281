// Stand-in for Realm's io.realm.internal.ColumnInfo: a model's column keys, filled from the schema by
// name. The generated proxies call the short names (a) or the long ones (addColumnDetails, copy).
package io.realm.internal;

import java.util.HashMap;
import java.util.Map;

public abstract class ColumnInfo {
    private final Map<String, Long> keys;

    protected ColumnInfo(int mapSize) {
        keys = new HashMap<String, Long>(Math.max(mapSize, 1));
    }

    /** Looks the column up in the stored schema and remembers its key under the Java field name. */
    protected final long a(String javaName, String realmName, OsObjectSchemaInfo schemaInfo) {
        long key = schemaInfo.c(realmName);
        keys.put(javaName, key);
        return key;
    }

    protected final long addColumnDetails(String javaName, String realmName, OsObjectSchemaInfo schemaInfo) {
        return a(javaName, realmName, schemaInfo);
    }

    /** The key of a field by its Java name, or -1 when the class has no such field. */
    public long a(String javaName) {
        Long key = keys.get(javaName);
        return key == null ? -1 : key;
    }

    /** Copies the keys of src into dst; each proxy's column info overrides one of these two. */
    protected void copy(ColumnInfo src, ColumnInfo dst) {
    }

    protected void a(ColumnInfo src, ColumnInfo dst) {
    }
}
