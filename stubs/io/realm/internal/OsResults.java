// Stand-in for Realm's io.realm.internal.OsResults: the row keys a query matched, in order.
package io.realm.internal;

import java.util.ArrayList;
import java.util.List;

public class OsResults {
    private final Table table;
    private final List<Long> rowKeys;

    public OsResults(Table table, List<Long> rowKeys) {
        this.table = table;
        this.rowKeys = new ArrayList<Long>(rowKeys);
    }

    /** The rows of table that link to row through fieldName (backlinks), found by scanning. */
    public static OsResults a(OsSharedRealm sharedRealm, UncheckedRow row, Table table, String fieldName) {
        long column = table.getColumnKey(fieldName);
        List<Long> keys = new ArrayList<Long>();
        for (long key : table.rowKeys()) {
            Object value = table.get(column, key);
            if (Long.valueOf(row.getIndex()).equals(value)
                    || (value instanceof List && ((List<?>) value).contains(row.getIndex()))) {
                keys.add(key);
            }
        }
        return new OsResults(table, keys);
    }

    public Table getTable() {
        return table;
    }

    /** Rows deleted since the query ran are left out. */
    public List<Long> rowKeys() {
        List<Long> alive = new ArrayList<Long>();
        for (long key : rowKeys) {
            if (table.hasRow(key)) {
                alive.add(key);
            }
        }
        return alive;
    }

    /** isLoaded: results are complete when made. */
    public boolean i() {
        return true;
    }

    /** load: nothing to wait for. */
    public void j() {
    }
}
