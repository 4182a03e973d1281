// Stand-in for Realm's io.realm.RealmObjectSchema (io.realm.ab is the name the schema cache uses):
// the schema of one stored class.
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.Table;

public abstract class ab {
    final BaseRealm realm;
    final ad schema;
    final Table table;
    final ColumnInfo columnInfo;

    ab(BaseRealm realm, ad schema, Table table, ColumnInfo columnInfo) {
        this.realm = realm;
        this.schema = schema;
        this.table = table;
        this.columnInfo = columnInfo;
    }

    /** The class name. */
    public String a() {
        return table.getClassName();
    }

    public String getClassName() {
        return a();
    }

    /** The table. */
    Table d() {
        return table;
    }

    public boolean hasField(String fieldName) {
        return table.getColumnKey(fieldName) >= 0;
    }
}
