// Stand-in for Realm's io.realm.RealmObject: base of the stored models; managed state lives in the proxy.
package io.realm;

import io.realm.internal.RealmObjectProxy;

public abstract class RealmObject implements RealmModel {

    /** A proxy is bound to its realm and row before the model's own constructor runs. */
    protected RealmObject() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public static <E extends RealmModel> boolean isManaged(E object) {
        return object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().a() != null;
    }

    /** An unmanaged object is always valid; a managed one while its realm is open and its row exists. */
    public static <E extends RealmModel> boolean isValid(E object) {
        if (!isManaged(object)) {
            return object != null;
        }
        ProxyState<?> state = ((RealmObjectProxy) object).realmGet$proxyState();
        return !state.a().isClosed() && state.b() != null && state.b().isAttached();
    }

    public static <E extends RealmModel> void deleteFromRealm(E object) {
        if (!isManaged(object)) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        ProxyState<?> state = ((RealmObjectProxy) object).realmGet$proxyState();
        state.a().checkIfValid();
        state.a().checkIfInTransaction();
        state.b().getTable().moveLastOver(state.b().getIndex());
    }

    public final boolean isManaged() {
        return isManaged(this);
    }

    public final boolean isValid() {
        return isValid(this);
    }

    public final void deleteFromRealm() {
        deleteFromRealm(this);
    }
}
