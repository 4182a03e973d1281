// Stand-in for Realm's io.realm.ImmutableRealmObjectSchema (io.realm.g is the name the schema cache
// uses): a class schema that is read, never changed.
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.Table;

class g extends ab {
    g(BaseRealm realm, ad schema, Table table, ColumnInfo columnInfo) {
        super(realm, schema, table, columnInfo);
    }

    g(BaseRealm realm, ad schema, Table table) {
        super(realm, schema, table, null);
    }
}
