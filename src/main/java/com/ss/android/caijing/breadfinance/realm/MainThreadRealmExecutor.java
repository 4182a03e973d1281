/*
 * Gives main-thread code synchronous access to Realm through one lazily created singleton that
 * holds a single RealmBase. Each public operation first checks that it is running on the Android
 * main thread and throws IllegalStateException otherwise. It then passes its arguments straight to
 * that RealmBase and returns the result. The RealmBase belongs to this instance alone, so
 * main-thread calls never share it with the worker executor's own RealmBase. flush opens the Realm
 * on the main thread, and RealmManager.initAsync calls it after the worker thread has opened its
 * Realm.
 */
package com.ss.android.caijing.breadfinance.realm;

import android.os.Looper;
import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.realm.RealmModel;

import java.util.List;

import com.ss.android.caijing.breadfinance.realm.callback.RealmCallback;
import com.ss.android.caijing.breadfinance.realm.callback.RealmListCallback;

public class MainThreadRealmExecutor {
    public static ChangeQuickRedirect quickRedirect;
    private static MainThreadRealmExecutor instance = null;
    /**
     * Owned by this singleton alone, and every call below reaches it only after assertMainThread
     * has passed, so it is only touched from the main thread.
     */
    private RealmBase transactor = new RealmBase();

    private MainThreadRealmExecutor() {
    }

    public static MainThreadRealmExecutor getInstance() {
        // When a runtime patch is registered in quickRedirect for this method, PatchProxy runs the
        // patch and the body below is skipped; most methods in these files open with the same
        // guard.
        if (PatchProxy.isSupport(new Object[0], null, quickRedirect, true, 2813, new Class[0], MainThreadRealmExecutor.class)) {
            return (MainThreadRealmExecutor) PatchProxy.accessDispatch(new Object[0], null, quickRedirect, true, 2813, new Class[0], MainThreadRealmExecutor.class);
        }
        // Lazy double-checked creation: the outer check avoids the lock once the instance exists,
        // and the inner check stops two racing first callers from each building an instance.
        if (instance == null) {
            synchronized (MainThreadRealmExecutor.class) {
                if (null == instance) {
                    instance = new MainThreadRealmExecutor();
                }
            }
        }
        return instance;
    }

    private void assertMainThread() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 2814, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 2814, new Class[0], Void.TYPE);
        } else if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            throw new IllegalStateException("RealmRunUiThread must run Main Thread.");
        }
    }

    public void flush() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 2815, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 2815, new Class[0], Void.TYPE);
            return;
        }
        assertMainThread();
        // Opens this executor's Realm on the main thread; RealmManager.initAsync calls this from
        // the worker's onDone, so it runs after the worker thread has opened its own Realm.
        this.transactor.openRealm();
    }

    public <T extends RealmModel> void executeTransaction(@NonNull RealmQueryBuilder queryBuilder, @NonNull RealmCallback<T> callback) {
        if (PatchProxy.isSupport(new Object[]{queryBuilder, callback}, this, quickRedirect, false, 2816, new Class[]{RealmQueryBuilder.class, RealmCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{queryBuilder, callback}, this, quickRedirect, false, 2816, new Class[]{RealmQueryBuilder.class, RealmCallback.class}, Void.TYPE);
            return;
        }
        assertMainThread();
        this.transactor.executeQuery(queryBuilder, callback);
    }

    public <T extends RealmModel> void executeTransactionWithResult(@NonNull RealmQueryBuilder queryBuilder, @NonNull RealmListCallback<T> callback) {
        if (PatchProxy.isSupport(new Object[]{queryBuilder, callback}, this, quickRedirect, false, 2818, new Class[]{RealmQueryBuilder.class, RealmListCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{queryBuilder, callback}, this, quickRedirect, false, 2818, new Class[]{RealmQueryBuilder.class, RealmListCallback.class}, Void.TYPE);
            return;
        }
        assertMainThread();
        this.transactor.executeListQuery(queryBuilder, callback);
    }

    /**
     * Varargs, so a call with no models passes an empty array to saveModels; the boolean returned
     * is saveModels' own result.
     */
    public boolean copyToRealm(RealmModel... modelList) {
        if (PatchProxy.isSupport(new Object[]{modelList}, this, quickRedirect, false, 2823, new Class[]{RealmModel[].class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{modelList}, this, quickRedirect, false, 2823, new Class[]{RealmModel[].class}, Boolean.TYPE)).booleanValue();
        }
        assertMainThread();
        return this.transactor.saveModels(modelList);
    }

    public boolean copyAllToRealm(List<? extends RealmModel>... listArray) {
        if (PatchProxy.isSupport(new Object[]{listArray}, this, quickRedirect, false, 2824, new Class[]{List[].class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{listArray}, this, quickRedirect, false, 2824, new Class[]{List[].class}, Boolean.TYPE)).booleanValue();
        }
        assertMainThread();
        return this.transactor.saveLists(listArray);
    }

    public boolean deleteAll(Class<? extends RealmModel>... realmObjectArr) {
        if (PatchProxy.isSupport(new Object[]{realmObjectArr}, this, quickRedirect, false, 2833, new Class[]{Class[].class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{realmObjectArr}, this, quickRedirect, false, 2833, new Class[]{Class[].class}, Boolean.TYPE)).booleanValue();
        }
        assertMainThread();
        return this.transactor.deleteModels(realmObjectArr);
    }

    /**
     * Takes the same arguments and guard as executeTransaction, but calls the transactor's
     * executeTransaction rather than executeQuery and returns its boolean.
     */
    public <T extends RealmModel> boolean executeSyncQuery(@NonNull RealmQueryBuilder queryBuilder, @NonNull RealmCallback<T> callback) {
        if (PatchProxy.isSupport(new Object[]{queryBuilder, callback}, this, quickRedirect, false, 2835, new Class[]{RealmQueryBuilder.class, RealmCallback.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{queryBuilder, callback}, this, quickRedirect, false, 2835, new Class[]{RealmQueryBuilder.class, RealmCallback.class}, Boolean.TYPE)).booleanValue();
        }
        assertMainThread();
        return this.transactor.executeTransaction(queryBuilder, callback);
    }
}
