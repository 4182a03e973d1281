// Stand-in for Realm's io.realm.internal.OsObject: makes rows for the proxies' insert paths.
package io.realm.internal;

public class OsObject {
    public static long createRow(Table table) {
        return table.createRow();
    }

    /** A new row holding the key; a key that a row already holds is refused. */
    public static long createRowWithPrimaryKey(Table table, long primaryKeyColumn, Object primaryKeyValue) {
        return table.createRowWithPrimaryKey(primaryKeyColumn, primaryKeyValue);
    }
}
