// Stand-in for Realm's io.realm.RealmQuery: conditions on the stored fields of one class, tested
// row by row; findAll gives the matching rows as results (io.realm.ac), findFirst the first one.
// RealmQueryBuilder finds these methods by name and exact parameter types.
package io.realm;

import io.realm.internal.OsResults;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RealmQuery<E extends RealmModel> {
    private interface Condition {
        boolean matches(Row row);
    }

    private final Realm realm;
    private final Class<E> clazz;
    private final Table table;
    private final List<Condition> conditions = new ArrayList<Condition>();
    private String sortField;
    private Sort sortOrder = Sort.ASCENDING;

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
        this.table = realm.getTable(clazz);
    }

    private long column(String fieldName) {
        long column = table.getColumnKey(fieldName);
        if (column < 0) {
            throw new IllegalArgumentException("Invalid query: field '" + fieldName + "' not found in class '" + table.getClassName() + "'.");
        }
        return column;
    }

    private static Object read(Row row, long column) {
        if (row.isNull(column)) {
            return null;
        }
        switch (row.getTable().getColumnType(column)) {
            case STRING:
                return row.getString(column);
            case BOOLEAN:
                return row.getBoolean(column);
            case DOUBLE:
            case FLOAT:
                return row.getDouble(column);
            case INTEGER:
                return row.getLong(column);
            default:
                throw new IllegalArgumentException("Field '" + row.getTable().getColumnName(column) + "' can't be queried by value.");
        }
    }

    private static Object normalize(Object value) {
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Float) {
            return ((Float) value).doubleValue();
        }
        return value;
    }

    private RealmQuery<E> equal(String fieldName, Object value, final boolean wanted) {
        realm.checkIfValid();
        final long column = column(fieldName);
        // Realm throws IllegalArgumentException when the value's type does not fit the field.
        // Here, for example, equalTo with an Integer on a string field compares 5L with a String
        // and matches no row, while notEqualTo matches every row.
        final Object expected = normalize(value);
        conditions.add(new Condition() {
            @Override
            public boolean matches(Row row) {
                Object stored = read(row, column);
                return (expected == null ? stored == null : expected.equals(stored)) == wanted;
            }
        });
        return this;
    }

    /**
     * Realm also offers a Case argument; this stub compares strings only case-sensitively.
     */
    public RealmQuery<E> equalTo(String fieldName, String value) {
        return equal(fieldName, value, true);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return equal(fieldName, value, true);
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return equal(fieldName, value, true);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return equal(fieldName, value, true);
    }

    public RealmQuery<E> notEqualTo(String fieldName, String value) {
        return equal(fieldName, value, false);
    }

    public RealmQuery<E> notEqualTo(String fieldName, Integer value) {
        return equal(fieldName, value, false);
    }

    public RealmQuery<E> isNull(String fieldName) {
        return equal(fieldName, null, true);
    }

    public RealmQuery<E> isNotNull(String fieldName) {
        return equal(fieldName, null, false);
    }

    public RealmQuery<E> in(String fieldName, String[] values) {
        realm.checkIfValid();
        final long column = column(fieldName);
        // Realm rejects a null or empty array; here an empty one matches no row and a null one
        // fails in Arrays.asList.
        final List<String> allowed = Arrays.asList(values);
        conditions.add(new Condition() {
            @Override
            public boolean matches(Row row) {
                return allowed.contains(read(row, column));
            }
        });
        return this;
    }

    public RealmQuery<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        realm.checkIfValid();
        column(fieldName);
        this.sortField = fieldName;
        this.sortOrder = sortOrder;
        return this;
    }

    private List<Long> matchingKeys() {
        realm.checkIfValid();
        List<Long> keys = new ArrayList<Long>();
        for (long key : table.rowKeys()) {
            Row row = table.getUncheckedRow(key);
            boolean all = true;
            for (Condition condition : conditions) {
                if (!condition.matches(row)) {
                    all = false;
                    break;
                }
            }
            if (all) {
                keys.add(key);
            }
        }
        return sortField == null ? keys : p.sortKeys(table, keys, sortField, sortOrder);
    }

    public ac<E> findAll() {
        return new ac<E>(realm, new OsResults(table, matchingKeys()), clazz);
    }

    public E findFirst() {
        List<Long> keys = matchingKeys();
        return keys.isEmpty() ? null : realm.get(clazz, keys.get(0));
    }

    public long count() {
        return matchingKeys().size();
    }
}
