/*
 * Results type on top of p whose factory wraps the OsResults built from a row's field as
 * DynamicRealmObject results. Both instance operations check that the realm is still valid before
 * delegating to e.
 */
package io.realm;

import io.realm.internal.CheckedRow;
import io.realm.internal.OsResults;
import io.realm.internal.Table;

public class ac<E> extends p<E> {
    static ac<DynamicRealmObject> a(e realm, CheckedRow row, Table table, String fieldName) {
        String className = Table.b(table.h());
        return new ac<DynamicRealmObject>(realm, OsResults.a(realm.sharedRealm, row, table, fieldName), className);
    }

    ac(BaseRealm realm, OsResults results, Class<E> clazz) {
        super(realm, results, clazz);
    }

    ac(BaseRealm realm, OsResults results, String className) {
        super(realm, results, className);
    }

    @Override
    public boolean c() {
        a.checkIfValid();
        return e.i();
    }

    /**
     * Reports true once e.j() returns without throwing.
     */
    public boolean d() {
        a.checkIfValid();
        e.j();
        return true;
    }
}
