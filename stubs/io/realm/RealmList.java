// Stand-in for Realm's io.realm.RealmList: a plain list when unmanaged; when managed, a view over a
// column of row keys (links) or values (strings, numbers) held by an OsList.
package io.realm;

import io.realm.internal.OsList;
import io.realm.internal.RealmObjectProxy;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.RandomAccess;

public class RealmList<E> extends AbstractList<E> implements RandomAccess {
    private final List<E> unmanaged;
    private final Class<E> clazz;
    private final OsList osList;
    final BaseRealm realm;

    public RealmList() {
        unmanaged = new ArrayList<E>();
        clazz = null;
        osList = null;
        realm = null;
    }

    @SafeVarargs
    public RealmList(E... objects) {
        unmanaged = new ArrayList<E>(Arrays.asList(objects));
        clazz = null;
        osList = null;
        realm = null;
    }

    public RealmList(Class<E> clazz, OsList osList, BaseRealm realm) {
        this.unmanaged = null;
        this.clazz = clazz;
        this.osList = osList;
        this.realm = realm;
    }

    /** isManaged under the short name the proxies call. */
    public boolean b() {
        return isManaged();
    }

    public boolean isManaged() {
        return realm != null;
    }

    public boolean isValid() {
        // Realm also requires the list's owning object to still exist; this stub checks only that
        // the realm is open.
        return realm == null || !realm.isClosed();
    }

    private boolean holdsModels() {
        return RealmModel.class.isAssignableFrom(clazz);
    }

    @Override
    public int size() {
        if (!isManaged()) {
            return unmanaged.size();
        }
        realm.checkIfValid();
        return (int) osList.c();
    }

    @Override
    @SuppressWarnings("unchecked")
    public E get(int location) {
        if (!isManaged()) {
            return unmanaged.get(location);
        }
        realm.checkIfValid();
        if (holdsModels()) {
            return (E) realm.get((Class<? extends RealmModel>) clazz, osList.getRowKey(location));
        }
        return (E) osList.getValue(location);
    }

    @Override
    public E set(int location, E object) {
        if (!isManaged()) {
            return unmanaged.set(location, object);
        }
        realm.checkIfInTransaction();
        E old = get(location);
        if (holdsModels()) {
            osList.b(location, rowKeyOf(object));
        } else {
            osList.setValue(location, object);
        }
        return old;
    }

    @Override
    public void add(int location, E object) {
        if (!isManaged()) {
            unmanaged.add(location, object);
            modCount++;
            return;
        }
        realm.checkIfInTransaction();
        if (holdsModels()) {
            osList.insertRow(location, rowKeyOf(object));
        } else {
            osList.insertValue(location, object);
        }
        modCount++;
    }

    @Override
    public E remove(int location) {
        if (!isManaged()) {
            modCount++;
            return unmanaged.remove(location);
        }
        realm.checkIfInTransaction();
        E old = get(location);
        osList.remove(location);
        modCount++;
        return old;
    }

    @Override
    public void clear() {
        if (!isManaged()) {
            unmanaged.clear();
        } else {
            realm.checkIfInTransaction();
            osList.b();
        }
        modCount++;
    }

    /** An unmanaged element is copied into the realm first; a managed one must belong to it. */
    @SuppressWarnings("unchecked")
    private long rowKeyOf(E object) {
        if (object == null) {
            throw new IllegalArgumentException("RealmList does not accept null values.");
        }
        RealmModel model = (RealmModel) object;
        if (!RealmObject.isManaged(model)) {
            // Realm copies with copyToRealmOrUpdate when the class has a primary key; this stub
            // always uses copyToRealm.
            model = ((Realm) realm).copyToRealm(model);
        }
        return ((RealmObjectProxy) model).realmGet$proxyState().b().getIndex();
    }
}
