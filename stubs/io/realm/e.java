// Stand-in for Realm's io.realm.DynamicRealm (io.realm.e is the name io.realm.ac uses): a realm read
// by class name instead of by model class.
package io.realm;

public class e extends BaseRealm {
    e(RealmConfiguration configuration) {
        super(configuration);
    }
}
