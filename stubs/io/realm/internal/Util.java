// Stand-in for Realm's io.realm.internal.Util: helpers the schema cache calls.
package io.realm.internal;

import io.realm.RealmModel;

public class Util {
    /** The model class of a class that may be its generated proxy. */
    @SuppressWarnings("unchecked")
    public static Class<? extends RealmModel> a(Class<? extends RealmModel> clazz) {
        Class<?> superclass = clazz.getSuperclass();
        if (superclass != null && RealmObjectProxy.class.isAssignableFrom(clazz) && !superclass.equals(io.realm.RealmObject.class)) {
            return (Class<? extends RealmModel>) superclass;
        }
        return clazz;
    }
}
