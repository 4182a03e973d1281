// Stand-in for Realm's io.realm.ProxyState: the realm and row a managed proxy reads and writes.
// The generated proxies call it under short names (a, b, c, ...) and long ones; both are here.
package io.realm;

import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

import java.util.List;

/**
 * Realm's ProxyState also handles change listeners and loading of pending rows; this stub has
 * neither and only holds the realm, row and construction flags.
 */
public final class ProxyState<E extends RealmModel> {
    private final E model;
    private BaseRealm realm;
    private Row row;
    private boolean acceptDefaultValue;
    private List<String> excludeFields;
    private boolean underConstruction = true;

    public ProxyState(E model) {
        this.model = model;
    }

    public BaseRealm a() { return realm; }
    public BaseRealm getRealm$realm() { return realm; }
    public void a(BaseRealm realm) { this.realm = realm; }
    public void setRealm$realm(BaseRealm realm) { this.realm = realm; }

    public Row b() { return row; }
    public Row getRow$realm() { return row; }
    public void a(Row row) { this.row = row; }
    public void setRow$realm(Row row) { this.row = row; }

    public boolean c() { return acceptDefaultValue; }
    public boolean getAcceptDefaultValue$realm() { return acceptDefaultValue; }
    public void a(boolean accept) { this.acceptDefaultValue = accept; }
    public void setAcceptDefaultValue$realm(boolean accept) { this.acceptDefaultValue = accept; }

    public List<String> d() { return excludeFields; }
    public List<String> getExcludeFields$realm() { return excludeFields; }
    public void a(List<String> fields) { this.excludeFields = fields; }
    public void setExcludeFields$realm(List<String> fields) { this.excludeFields = fields; }

    public boolean f() { return underConstruction; }
    public boolean isUnderConstruction() { return underConstruction; }
    /**
     * Both names leave the exclude-field list set, whereas Realm's setConstructionFinished also
     * nulls it.
     */
    public void g() { underConstruction = false; }
    public void setConstructionFinished() { underConstruction = false; }

    /** A linked object must be managed by this same realm. */
    public void a(RealmModel value) {
        checkValidObject(value);
    }

    public void checkValidObject(RealmModel value) {
        if (!RealmObject.isValid(value) || !RealmObject.isManaged(value)) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy) value).realmGet$proxyState().a() != realm) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
    }

    E model() { return model; }
}
