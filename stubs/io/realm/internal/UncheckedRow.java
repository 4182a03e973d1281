// Stand-in for Realm's io.realm.internal.UncheckedRow: a row by table and row key.
package io.realm.internal;

import io.realm.RealmFieldType;

public class UncheckedRow implements Row {
    final Table table;
    final long rowKey;

    UncheckedRow(Table table, long rowKey) {
        this.table = table;
        this.rowKey = rowKey;
    }

    @Override
    public long getIndex() {
        return rowKey;
    }

    @Override
    public Table getTable() {
        return table;
    }

    @Override
    public boolean isAttached() {
        return table.hasRow(rowKey);
    }

    @Override
    public String getString(long columnKey) {
        return (String) table.get(columnKey, rowKey);
    }

    @Override
    public long getLong(long columnKey) {
        Object value = table.get(columnKey, rowKey);
        return value == null ? 0 : ((Number) value).longValue();
    }

    @Override
    public boolean getBoolean(long columnKey) {
        Object value = table.get(columnKey, rowKey);
        return value != null && (Boolean) value;
    }

    @Override
    public double getDouble(long columnKey) {
        Object value = table.get(columnKey, rowKey);
        return value == null ? 0 : ((Number) value).doubleValue();
    }

    @Override
    public boolean isNull(long columnKey) {
        return table.get(columnKey, rowKey) == null;
    }

    @Override
    public boolean isNullLink(long columnKey) {
        return table.get(columnKey, rowKey) == null;
    }

    @Override
    public long getLink(long columnKey) {
        Object value = table.get(columnKey, rowKey);
        return value == null ? Table.NO_MATCH : (Long) value;
    }

    @Override
    public OsList getModelList(long columnKey) {
        return new OsList(this, columnKey);
    }

    @Override
    public OsList getValueList(long columnKey, RealmFieldType fieldType) {
        return new OsList(this, columnKey);
    }

    @Override
    public void setString(long columnKey, String value) {
        // Setters write straight into the table with no check for an open write transaction,
        // whereas Realm's row throws IllegalStateException when a managed object is changed
        // outside one.
        table.set(columnKey, rowKey, value);
    }

    @Override
    public void setLong(long columnKey, long value) {
        table.set(columnKey, rowKey, value);
    }

    @Override
    public void setBoolean(long columnKey, boolean value) {
        table.set(columnKey, rowKey, value);
    }

    @Override
    public void setDouble(long columnKey, double value) {
        table.set(columnKey, rowKey, value);
    }

    @Override
    public void setNull(long columnKey) {
        table.set(columnKey, rowKey, null);
    }

    @Override
    public void setLink(long columnKey, long targetRowKey) {
        table.set(columnKey, rowKey, targetRowKey);
    }

    @Override
    public void nullifyLink(long columnKey) {
        table.set(columnKey, rowKey, null);
    }
}
