// Stand-in for Realm's io.realm.OrderedRealmCollectionImpl (io.realm.p is the name io.realm.ac
// extends): query results as a list of managed objects, read from the matched row keys.
package io.realm;

import io.realm.internal.OsResults;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public abstract class p<E> extends AbstractList<E> {
    final BaseRealm a;
    final Class<E> b;
    final String className;
    final OsResults e;

    p(BaseRealm realm, OsResults results, Class<E> clazz) {
        this.a = realm;
        this.e = results;
        this.b = clazz;
        this.className = null;
    }

    p(BaseRealm realm, OsResults results, String className) {
        this.a = realm;
        this.e = results;
        this.b = null;
        this.className = className;
    }

    /** isLoaded. */
    public boolean c() {
        return e.i();
    }

    public boolean isLoaded() {
        return c();
    }

    public boolean isValid() {
        return !a.isClosed();
    }

    public boolean isManaged() {
        return true;
    }

    @Override
    public int size() {
        a.checkIfValid();
        // Counts only the rows the query matched that still exist; unlike Realm's live results, a
        // row added later that would match never appears here.
        return e.rowKeys().size();
    }

    @Override
    @SuppressWarnings("unchecked")
    public E get(int location) {
        a.checkIfValid();
        long rowKey = e.rowKeys().get(location);
        if (b == null) {
            return (E) new DynamicRealmObject(a, e.getTable().getUncheckedRow(rowKey));
        }
        return (E) a.get((Class<? extends RealmModel>) b, rowKey);
    }

    public E first() {
        if (isEmpty()) {
            throw new IndexOutOfBoundsException("No results were found.");
        }
        return get(0);
    }

    public E last() {
        if (isEmpty()) {
            throw new IndexOutOfBoundsException("No results were found.");
        }
        return get(size() - 1);
    }

    public ac<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    /** The same rows ordered by one field; nulls come first in ascending order. */
    public ac<E> sort(String fieldName, Sort sortOrder) {
        a.checkIfValid();
        List<Long> keys = sortKeys(e.getTable(), e.rowKeys(), fieldName, sortOrder);
        OsResults sorted = new OsResults(e.getTable(), keys);
        return b != null ? new ac<E>(a, sorted, b) : new ac<E>(a, sorted, className);
    }

    static List<Long> sortKeys(final Table table, List<Long> rowKeys, String fieldName, Sort sortOrder) {
        final long column = table.getColumnKey(fieldName);
        if (column < 0) {
            throw new IllegalArgumentException("Invalid field name: '" + fieldName + "'.");
        }
        List<Long> keys = new ArrayList<Long>(rowKeys);
        Comparator<Long> byField = new Comparator<Long>() {
            @Override
            @SuppressWarnings({"unchecked", "rawtypes"})
            public int compare(Long left, Long right) {
                Row l = table.getUncheckedRow(left);
                Row r = table.getUncheckedRow(right);
                Comparable lv = l.isNull(column) ? null : value(l, column);
                Comparable rv = r.isNull(column) ? null : value(r, column);
                if (lv == null || rv == null) {
                    return lv == rv ? 0 : lv == null ? -1 : 1;
                }
                return lv.compareTo(rv);
            }
        };
        Collections.sort(keys, sortOrder == Sort.DESCENDING ? Collections.reverseOrder(byField) : byField);
        return keys;
    }

    private static Comparable<?> value(Row row, long column) {
        switch (row.getTable().getColumnType(column)) {
            case STRING:
                return row.getString(column);
            case BOOLEAN:
                return row.getBoolean(column);
            case DOUBLE:
            case FLOAT:
                return row.getDouble(column);
            default:
                return row.getLong(column);
        }
    }

    /** Deletes every matched row; false when there was none. */
    public boolean deleteAllFromRealm() {
        a.checkIfValid();
        a.checkIfInTransaction();
        List<Long> keys = e.rowKeys();
        for (long key : keys) {
            e.getTable().moveLastOver(key);
        }
        return !keys.isEmpty();
    }
}
