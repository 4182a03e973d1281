// Stand-in for Realm's io.realm.ImmutableRealmSchema: the schema of an open Realm, built on the
// project's schema cache (io.realm.ad).
package io.realm;

import io.realm.internal.Table;
import io.realm.internal.b_2;

import java.util.LinkedHashSet;
import java.util.Set;

class ImmutableRealmSchema extends ad {
    ImmutableRealmSchema(BaseRealm realm, b_2 columnIndices) {
        super(realm, columnIndices);
    }

    @Override
    public ab a(String className) {
        a(className, "Null or empty class names are not allowed");
        return a.getSharedRealm().hasTable(Table.c(className)) ? c(className) : null;
    }

    @Override
    public Set<ab> a() {
        Set<ab> all = new LinkedHashSet<ab>();
        for (Class<? extends RealmModel> clazz : a.getConfiguration().h().getModelClasses()) {
            all.add(b(clazz));
        }
        return all;
    }
}
