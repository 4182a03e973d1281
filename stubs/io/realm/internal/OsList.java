// Stand-in for Realm's io.realm.internal.OsList: a list column of one row, holding row keys of the
// linked table or plain values. Short names are the ones the generated proxies call:
// a() adds null, a(value) adds a value, b() empties, b(key) adds a row, b(i, key) sets one, c() is the size.
package io.realm.internal;

import java.util.List;

public class OsList {
    private final Table table;
    private final long rowKey;
    private final long columnKey;

    public OsList(UncheckedRow row, long columnKey) {
        this((Row) row, columnKey);
    }

    OsList(Row row, long columnKey) {
        this.table = row.getTable();
        this.rowKey = row.getIndex();
        this.columnKey = columnKey;
    }

    @SuppressWarnings("unchecked")
    private List<Object> items() {
        return (List<Object>) table.get(columnKey, rowKey);
    }

    /** The table the row keys of this list point into. */
    public Table getTargetTable() {
        return table.linkTarget(columnKey);
    }

    public long c() {
        return size();
    }

    public long size() {
        synchronized (table) {
            return items().size();
        }
    }

    public long getRowKey(int index) {
        synchronized (table) {
            return (Long) items().get(index);
        }
    }

    public Object getValue(int index) {
        synchronized (table) {
            Object value = items().get(index);
            return value;
        }
    }

    private void change(Runnable change) {
        table.checkWritable();
        synchronized (table) {
            change.run();
        }
    }

    public void b() {
        removeAll();
    }

    public void removeAll() {
        change(() -> items().clear());
    }

    public void b(long targetRowKey) {
        addRow(targetRowKey);
    }

    public void addRow(long targetRowKey) {
        change(() -> items().add(targetRowKey));
    }

    public void b(long index, long targetRowKey) {
        setRow(index, targetRowKey);
    }

    public void setRow(long index, long targetRowKey) {
        change(() -> items().set((int) index, targetRowKey));
    }

    public void insertRow(long index, long targetRowKey) {
        change(() -> items().add((int) index, targetRowKey));
    }

    /** Adds a null value. */
    public void a() {
        addNull();
    }

    public void addNull() {
        change(() -> items().add(null));
    }

    public void a(Object value) {
        addValue(value);
    }

    public void addString(String value) {
        addValue(value);
    }

    public void addValue(Object value) {
        change(() -> items().add(Table.normalize(value)));
    }

    public void setValue(long index, Object value) {
        change(() -> items().set((int) index, Table.normalize(value)));
    }

    public void insertValue(long index, Object value) {
        change(() -> items().add((int) index, Table.normalize(value)));
    }

    public void remove(long index) {
        change(() -> items().remove((int) index));
    }
}
