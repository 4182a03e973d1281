// Stand-in for Realm's io.realm.internal.Table: the rows of one class, held in memory. A row is
// an array with one slot per column: String, Long, Boolean, Double, the row key of a link (Long),
// or a List for list columns. The native* statics take the table's pointer as Realm's do.
// Short names (a, b, c, e, h) are the ones the generated proxies call.
package io.realm.internal;

import io.realm.RealmFieldType;
import io.realm.exceptions.RealmPrimaryKeyConstraintException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Table {
    public static final long NO_MATCH = -1;
    private static final String CLASS_PREFIX = "class_";
    private static final List<Table> POINTERS = new ArrayList<Table>();

    private final OsSharedRealm sharedRealm;
    private final String name;
    final OsObjectSchemaInfo schema;
    /**
     * Unlike Realm's Table, where this is a native address, nativePtr here is one more than the
     * table's position in POINTERS, and of() turns it back into the Table. POINTERS is only ever
     * added to, so a handle keeps naming the same Table.
     */
    private final long nativePtr;
    private LinkedHashMap<Long, Object[]> rows = new LinkedHashMap<Long, Object[]>();
    private long nextRowKey;

    Table(OsSharedRealm sharedRealm, String name, OsObjectSchemaInfo schema) {
        this.sharedRealm = sharedRealm;
        this.name = name;
        this.schema = schema;
        synchronized (POINTERS) {
            POINTERS.add(this);
            this.nativePtr = POINTERS.size();
        }
    }

    private static Table of(long nativePtr) {
        synchronized (POINTERS) {
            return POINTERS.get((int) nativePtr - 1);
        }
    }

    /** The table name of a model class. */
    public static String c(String className) {
        return CLASS_PREFIX + className;
    }

    /** The model class name of a table. */
    public static String b(String tableName) {
        return tableName.startsWith(CLASS_PREFIX) ? tableName.substring(CLASS_PREFIX.length()) : tableName;
    }

    /** Thrown where an insert meets a primary key that a row already holds. */
    public static void a(Object primaryKeyValue) {
        throw new RealmPrimaryKeyConstraintException("Value already exists: " + primaryKeyValue);
    }

    public long getNativePtr() {
        return nativePtr;
    }

    public String getName() {
        return name;
    }

    public String h() {
        return name;
    }

    public String getClassName() {
        return b(name);
    }

    public OsSharedRealm getSharedRealm() {
        return sharedRealm;
    }

    /** True while the store that holds this table exists. */
    public boolean a() {
        // Both this and isValid() always return true in this stub, even after OsSharedRealm.delete
        // has dropped the store. Realm's isValid() turns false once the native table is gone or
        // detached.
        return true;
    }

    public boolean isValid() {
        return true;
    }

    public long getColumnCount() {
        return schema.properties.size();
    }

    public String getColumnName(long columnKey) {
        return schema.properties.get((int) columnKey).name;
    }

    public RealmFieldType getColumnType(long columnKey) {
        return schema.properties.get((int) columnKey).type;
    }

    /** The key of a column by name, or -1. */
    public long getColumnKey(String columnName) {
        for (int i = 0; i < schema.properties.size(); i++) {
            if (schema.properties.get(i).name.equals(columnName)) {
                return i;
            }
        }
        return -1;
    }

    public long getPrimaryKeyColumn() {
        for (int i = 0; i < schema.properties.size(); i++) {
            if (schema.properties.get(i).primaryKey) {
                return i;
            }
        }
        return -1;
    }

    Table linkTarget(long columnKey) {
        return sharedRealm.getTable(c(schema.properties.get((int) columnKey).linkedClassName));
    }

    // ---- rows

    public synchronized long size() {
        return rows.size();
    }

    public synchronized List<Long> rowKeys() {
        return new ArrayList<Long>(rows.keySet());
    }

    public synchronized boolean hasRow(long rowKey) {
        return rows.containsKey(rowKey);
    }

    synchronized long createRow() {
        checkWritable();
        long key = nextRowKey++;
        Object[] values = new Object[schema.properties.size()];
        for (int i = 0; i < values.length; i++) {
            Property property = schema.properties.get(i);
            values[i] = defaultValue(property);
        }
        rows.put(key, values);
        return key;
    }

    private static Object defaultValue(Property property) {
        switch (property.type) {
            case LIST:
            case STRING_LIST:
            case INTEGER_LIST:
            case BOOLEAN_LIST:
            case DOUBLE_LIST:
            case FLOAT_LIST:
                return new ArrayList<Object>();
            case INTEGER:
                return property.required ? Long.valueOf(0) : null;
            case BOOLEAN:
                return property.required ? Boolean.FALSE : null;
            case DOUBLE:
            case FLOAT:
                return property.required ? Double.valueOf(0) : null;
            // A required STRING column starts as null in this stub. Realm's core starts it as an
            // empty string.
            default:
                return null;
        }
    }

    synchronized long createRowWithPrimaryKey(long primaryKeyColumn, Object value) {
        if (findFirst(primaryKeyColumn, normalize(value)) != NO_MATCH) {
            a(value);
        }
        long key = createRow();
        rows.get(key)[(int) primaryKeyColumn] = normalize(value);
        return key;
    }

    /** Removes a row and every link and list entry that points at it. */
    public void moveLastOver(long rowKey) {
        checkWritable();
        synchronized (this) {
            // Only this key is removed, and every other row keeps its key. Realm's moveLastOver
            // instead moves the last row into the freed index, which changes that row's index.
            rows.remove(rowKey);
        }
        for (Table table : sharedRealm.allTables()) {
            table.dropLinksTo(this, rowKey);
        }
    }

    /** Removes every row. */
    public void clear() {
        for (long key : rowKeys()) {
            moveLastOver(key);
        }
    }

    private synchronized void dropLinksTo(Table target, long rowKey) {
        for (int c = 0; c < schema.properties.size(); c++) {
            Property property = schema.properties.get(c);
            if (property.linkedClassName == null || !c(property.linkedClassName).equals(target.name)) {
                continue;
            }
            for (Object[] values : rows.values()) {
                if (property.type == RealmFieldType.OBJECT) {
                    if (Long.valueOf(rowKey).equals(values[c])) {
                        values[c] = null;
                    }
                } else {
                    ((List<?>) values[c]).removeAll(Collections.singleton(rowKey));
                }
            }
        }
    }

    synchronized Object[] rowValues(long rowKey) {
        Object[] values = rows.get(rowKey);
        if (values == null) {
            throw new IllegalStateException("Object is no longer valid to operate on. Was it deleted by another thread?");
        }
        return values;
    }

    synchronized Object get(long columnKey, long rowKey) {
        return rowValues(rowKey)[(int) columnKey];
    }

    synchronized void set(long columnKey, long rowKey, Object value) {
        checkWritable();
        Property property = schema.properties.get((int) columnKey);
        Object stored = normalize(value);
        if (property.primaryKey && stored != null) {
            long other = findFirst(columnKey, stored);
            if (other != NO_MATCH && other != rowKey) {
                a(value);
            }
        }
        if (stored == null && property.required) {
            throw new IllegalArgumentException("Trying to set non-nullable field '" + property.name + "' to null.");
        }
        rowValues(rowKey)[(int) columnKey] = stored;
    }

    void checkWritable() {
        if (!sharedRealm.isInTransaction()) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    /** Integers are kept as Long and floats as Double, so equal values compare equal. */
    static Object normalize(Object value) {
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Float) {
            return ((Float) value).doubleValue();
        }
        return value;
    }

    synchronized long findFirst(long columnKey, Object value) {
        Object wanted = normalize(value);
        for (Map.Entry<Long, Object[]> row : rows.entrySet()) {
            Object stored = row.getValue()[(int) columnKey];
            if (wanted == null ? stored == null : wanted.equals(stored)) {
                return row.getKey();
            }
        }
        return NO_MATCH;
    }

    public long a(long columnKey, long value) {
        return findFirst(columnKey, value);
    }

    public long a(long columnKey, String value) {
        return findFirst(columnKey, value);
    }

    public long h(long columnKey) {
        return findFirst(columnKey, null);
    }

    public long findFirstLong(long columnKey, long value) {
        return findFirst(columnKey, value);
    }

    public long findFirstString(long columnKey, String value) {
        return findFirst(columnKey, value);
    }

    public UncheckedRow e(long rowKey) {
        return new UncheckedRow(this, rowKey);
    }

    public UncheckedRow getUncheckedRow(long rowKey) {
        return e(rowKey);
    }

    public CheckedRow getCheckedRow(long rowKey) {
        return new CheckedRow(this, rowKey);
    }

    // ---- setters as the proxies call them (the last argument marks a default value)

    public void a(long columnKey, long rowKey, String value, boolean isDefault) {
        set(columnKey, rowKey, value);
    }

    /**
     * This setter and every one below ignore isDefault and write the value the same way. Realm
     * instead passes isDefault on to its core.
     */
    public void setString(long columnKey, long rowKey, String value, boolean isDefault) {
        set(columnKey, rowKey, value);
    }

    public void a(long columnKey, long rowKey, long value, boolean isDefault) {
        set(columnKey, rowKey, value);
    }

    public void setLong(long columnKey, long rowKey, long value, boolean isDefault) {
        set(columnKey, rowKey, value);
    }

    public void a(long columnKey, long rowKey, boolean value, boolean isDefault) {
        set(columnKey, rowKey, value);
    }

    public void setBoolean(long columnKey, long rowKey, boolean value, boolean isDefault) {
        set(columnKey, rowKey, value);
    }

    public void a(long columnKey, long rowKey, double value, boolean isDefault) {
        set(columnKey, rowKey, value);
    }

    public void setDouble(long columnKey, long rowKey, double value, boolean isDefault) {
        set(columnKey, rowKey, value);
    }

    /** Sets the column to null. */
    public void a(long columnKey, long rowKey, boolean isDefault) {
        set(columnKey, rowKey, null);
    }

    public void setNull(long columnKey, long rowKey, boolean isDefault) {
        set(columnKey, rowKey, null);
    }

    /** Points a link column at a row of its target table. */
    public void b(long columnKey, long rowKey, long targetRowKey, boolean isDefault) {
        set(columnKey, rowKey, targetRowKey);
    }

    public void setLink(long columnKey, long rowKey, long targetRowKey, boolean isDefault) {
        set(columnKey, rowKey, targetRowKey);
    }

    // ---- the native entry points the proxies' insert paths call

    public static void nativeSetString(long nativePtr, long columnKey, long rowKey, String value, boolean isDefault) {
        // These native statics look the table up by its POINTERS handle rather than calling into
        // native code, and like the setters above they drop isDefault.
        of(nativePtr).set(columnKey, rowKey, value);
    }

    public static void nativeSetLong(long nativePtr, long columnKey, long rowKey, long value, boolean isDefault) {
        of(nativePtr).set(columnKey, rowKey, value);
    }

    public static void nativeSetBoolean(long nativePtr, long columnKey, long rowKey, boolean value, boolean isDefault) {
        of(nativePtr).set(columnKey, rowKey, value);
    }

    public static void nativeSetDouble(long nativePtr, long columnKey, long rowKey, double value, boolean isDefault) {
        of(nativePtr).set(columnKey, rowKey, value);
    }

    public static void nativeSetNull(long nativePtr, long columnKey, long rowKey, boolean isDefault) {
        of(nativePtr).set(columnKey, rowKey, null);
    }

    public static void nativeSetLink(long nativePtr, long columnKey, long rowKey, long targetRowKey, boolean isDefault) {
        of(nativePtr).set(columnKey, rowKey, targetRowKey);
    }

    public static void nativeNullifyLink(long nativePtr, long columnKey, long rowKey) {
        of(nativePtr).set(columnKey, rowKey, null);
    }

    public static long nativeFindFirstString(long nativePtr, long columnKey, String value) {
        return of(nativePtr).findFirst(columnKey, value);
    }

    public static long nativeFindFirstInt(long nativePtr, long columnKey, long value) {
        return of(nativePtr).findFirst(columnKey, value);
    }

    public static long nativeFindFirstNull(long nativePtr, long columnKey) {
        return of(nativePtr).findFirst(columnKey, null);
    }

    // ---- transactions

    synchronized Map<Long, Object[]> copyRows() {
        Map<Long, Object[]> copy = new LinkedHashMap<Long, Object[]>();
        for (Map.Entry<Long, Object[]> row : rows.entrySet()) {
            copy.put(row.getKey(), copyValues(row.getValue()));
        }
        return copy;
    }

    synchronized void restoreRows(Map<Long, Object[]> saved) {
        rows = new LinkedHashMap<Long, Object[]>();
        for (Map.Entry<Long, Object[]> row : saved.entrySet()) {
            rows.put(row.getKey(), copyValues(row.getValue()));
        }
    }

    private static Object[] copyValues(Object[] values) {
        Object[] copy = values.clone();
        for (int i = 0; i < copy.length; i++) {
            if (copy[i] instanceof List) {
                copy[i] = new ArrayList<Object>((List<?>) copy[i]);
            }
        }
        return copy;
    }
}
