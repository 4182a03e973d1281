// Stand-in for Realm's io.realm.DynamicRealmObject: a row read by field name.
package io.realm;

import io.realm.internal.Row;

public class DynamicRealmObject extends RealmObject {
    private final BaseRealm realm;
    private final Row row;

    /**
     * Realm also has a public constructor wrapping a managed RealmModel.
     */
    DynamicRealmObject(BaseRealm realm, Row row) {
        this.realm = realm;
        this.row = row;
    }

    public String getString(String fieldName) {
        realm.checkIfValid();
        return row.getString(row.getTable().getColumnKey(fieldName));
    }

    public long getLong(String fieldName) {
        realm.checkIfValid();
        return row.getLong(row.getTable().getColumnKey(fieldName));
    }
}
