// Stand-in for Realm's io.realm.internal.objectstore.OsObjectBuilder: gathers a row's values, then
// writes them to a new row (b / createNewObject) or to the row with the same primary key
// (a / updateExistingObject). Short names are the ones the generated proxies call.
package io.realm.internal.objectstore;

import io.realm.ImportFlag;
import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.internal.OsList;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class OsObjectBuilder {
    private final Table table;
    private final Map<Long, Object> values = new LinkedHashMap<Long, Object>();
    private final Map<Long, List<?>> lists = new LinkedHashMap<Long, List<?>>();

    /**
     * The maxColumnIndex and flags arguments are ignored here, so each gathered value is always
     * written; in Realm, ImportFlag.CHECK_SAME_VALUES_BEFORE_SET makes the builder skip values
     * that are unchanged.
     */
    public OsObjectBuilder(Table table, long maxColumnIndex, Set<ImportFlag> flags) {
        this.table = table;
    }

    public void a(long columnKey, String value) { values.put(columnKey, value); }
    public void addString(long columnKey, String value) { a(columnKey, value); }
    public void a(long columnKey, Integer value) { values.put(columnKey, value == null ? null : value.longValue()); }
    public void addInteger(long columnKey, Integer value) { a(columnKey, value); }
    public void a(long columnKey, Long value) { values.put(columnKey, value); }
    public void addInteger(long columnKey, Long value) { a(columnKey, value); }
    public void a(long columnKey, Short value) { values.put(columnKey, value == null ? null : value.longValue()); }
    public void a(long columnKey, Byte value) { values.put(columnKey, value == null ? null : value.longValue()); }
    public void a(long columnKey, Boolean value) { values.put(columnKey, value); }
    public void addBoolean(long columnKey, Boolean value) { a(columnKey, value); }
    public void a(long columnKey, Double value) { values.put(columnKey, value); }
    public void addDouble(long columnKey, Double value) { a(columnKey, value); }
    /**
     * A Float is widened to a Double here and later written with setDouble, whereas Realm's
     * builder stores it in the float column as a float.
     */
    public void a(long columnKey, Float value) { values.put(columnKey, value == null ? null : value.doubleValue()); }

    /** Sets a column (a link, usually) to null. */
    public void a(long columnKey) { values.put(columnKey, null); }
    public void addNull(long columnKey) { a(columnKey); }

    /** Links to a managed object. */
    public void a(long columnKey, RealmModel value) {
        values.put(columnKey, value == null ? null : rowKeyOf(value));
    }

    public void addObject(long columnKey, RealmModel value) { a(columnKey, value); }

    /** A list of managed objects or of plain values. */
    public void a(long columnKey, RealmList<?> list) { lists.put(columnKey, list); }
    public void addObjectList(long columnKey, RealmList<?> list) { a(columnKey, list); }
    public void b(long columnKey, RealmList<?> list) { lists.put(columnKey, list); }
    public void addStringList(long columnKey, RealmList<String> list) { b(columnKey, list); }

    private static long rowKeyOf(RealmModel value) {
        return ((RealmObjectProxy) value).realmGet$proxyState().b().getIndex();
    }

    public UncheckedRow b() {
        long primaryKeyColumn = table.getPrimaryKeyColumn();
        long rowKey;
        if (primaryKeyColumn >= 0) {
            rowKey = io.realm.internal.OsObject.createRowWithPrimaryKey(table, primaryKeyColumn, values.get(primaryKeyColumn));
        } else {
            rowKey = io.realm.internal.OsObject.createRow(table);
        }
        return write(rowKey);
    }

    public UncheckedRow createNewObject() {
        return b();
    }

    public void a() {
        long primaryKeyColumn = table.getPrimaryKeyColumn();
        if (primaryKeyColumn < 0) {
            throw new IllegalStateException("Class '" + table.getClassName() + "' has no primary key to update by.");
        }
        Object key = values.get(primaryKeyColumn);
        long rowKey = key instanceof String ? table.a(primaryKeyColumn, (String) key)
                : key == null ? table.h(primaryKeyColumn) : table.a(primaryKeyColumn, ((Number) key).longValue());
        if (rowKey == Table.NO_MATCH) {
            throw new IllegalStateException("No object with primary key " + key + " to update.");
        }
        write(rowKey);
    }

    public void updateExistingObject() {
        a();
    }

    private UncheckedRow write(long rowKey) {
        UncheckedRow row = table.getUncheckedRow(rowKey);
        long primaryKeyColumn = table.getPrimaryKeyColumn();
        for (Map.Entry<Long, Object> entry : values.entrySet()) {
            if (entry.getKey() == primaryKeyColumn) {
                continue;
            }
            Object value = entry.getValue();
            if (value == null) {
                row.setNull(entry.getKey());
            } else if (value instanceof String) {
                row.setString(entry.getKey(), (String) value);
            } else if (value instanceof Boolean) {
                row.setBoolean(entry.getKey(), (Boolean) value);
            } else if (value instanceof Double) {
                row.setDouble(entry.getKey(), (Double) value);
            } else {
                row.setLong(entry.getKey(), ((Number) value).longValue());
            }
        }
        for (Map.Entry<Long, List<?>> entry : lists.entrySet()) {
            List<Object> items = new ArrayList<Object>(entry.getValue());
            OsList osList = row.getModelList(entry.getKey());
            osList.removeAll();
            for (Object item : items) {
                if (item instanceof RealmModel) {
                    osList.addRow(rowKeyOf((RealmModel) item));
                } else {
                    osList.addValue(item);
                }
            }
        }
        return row;
    }
}
