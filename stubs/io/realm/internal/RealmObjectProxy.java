// Stand-in for Realm's io.realm.internal.RealmObjectProxy: what a generated proxy offers the engine.
package io.realm.internal;

import io.realm.ProxyState;
import io.realm.RealmModel;

public interface RealmObjectProxy extends RealmModel {
    void realm$injectObjectContext();

    ProxyState<?> realmGet$proxyState();

    /**
     * A detached copy and the depth it was made at. The generated proxies read it under either
     * pair of names (a/b or minDepth/object); each proxy keeps to one pair for its own entries.
     */
    class CacheData<E> {
        public int a;
        public final E b;
        public int minDepth;
        public final E object;

        public CacheData(int minDepth, E object) {
            this.a = minDepth;
            this.b = object;
            this.minDepth = minDepth;
            this.object = object;
        }
    }
}
