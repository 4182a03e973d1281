// Stand-in for Realm's io.realm.internal.CheckedRow: a row that must exist when it is made.
package io.realm.internal;

public class CheckedRow extends UncheckedRow {
    CheckedRow(Table table, long rowKey) {
        super(table, rowKey);
        table.rowValues(rowKey);
    }
}
