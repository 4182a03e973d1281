/*
 * Wraps the default Realm so callers can read and write without managing its lifecycle. Each query
 * or write method opens an instance through openRealm, does its work, and closes it in a finally
 * block through closeRealm. Reads take a RealmQueryBuilder, replay its recorded filters on
 * realm.where(modelClass) and run its terminal call. The result then goes to a callback while the
 * realm is still open, or, in findCopy, comes back as a detached copy. Writes run between
 * beginTransaction and commitTransaction, return true only after the commit, and cancel on
 * failure. Errors go to an optional ErrorCallback with a numeric code, otherwise to
 * RealmManager.reportError.
 */
package com.ss.android.caijing.breadfinance.realm;

import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.caijing.breadfinance.realm.callback.ErrorCallback;
import com.ss.android.caijing.breadfinance.realm.callback.RealmCallback;
import com.ss.android.caijing.breadfinance.realm.callback.RealmListCallback;
import com.ss.android.caijing.breadfinance.utils.Logger2;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.ac;
import io.realm.RealmModel;

import java.text.MessageFormat;
import java.util.List;

public class RealmBase {
    /**
     * Shared by every instance. Each method hands it to PatchProxy.isSupport to decide whether the
     * call is dispatched elsewhere.
     */
    public static ChangeQuickRedirect redirect;

    public Realm openRealm() {
        // Every method in this class starts with this check. When PatchProxy.isSupport returns
        // true for the method's constant, accessDispatch produces the result and the body below is
        // skipped.
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, 2751, new Class[0], Realm.class)) {
            return (Realm) PatchProxy.accessDispatch(new Object[0], this, redirect, false, 2751, new Class[0], Realm.class);
        }
        // Passing a null callback means an open failure goes to RealmManager.reportError.
        return openRealm(null);
    }

    public Realm openRealm(ErrorCallback errorCallback) {
        if (PatchProxy.isSupport(new Object[]{errorCallback}, this, redirect, false, 2752, new Class[]{ErrorCallback.class}, Realm.class)) {
            return (Realm) PatchProxy.accessDispatch(new Object[]{errorCallback}, this, redirect, false, 2752, new Class[]{ErrorCallback.class}, Realm.class);
        }
        // Initializes RealmManager on first use, so callers need no setup step before the first
        // query or write.
        if (!RealmManager.getInstance().isInitialized()) {
            RealmManager.getInstance().initDefault();
        }
        Realm realm = null;

        try {
            // Each instance obtained here must be closed. Every caller in this class does that in
            // a finally block through closeRealm.
            realm = Realm.getDefaultInstance();
        } catch (Throwable t) {
            // Open failures report code 3 to the callback when one is given. Otherwise they go to
            // the manager.
            if (errorCallback != null) {
                errorCallback.onError(3, t);
            } else {
                RealmManager.getInstance().reportError(t);
            }
            realm = null;
        }

        // Null means the open failed and the error has already been reported, so callers only need
        // to check for null and skip their work.
        return realm;
    }

    private void closeRealm(Realm realm) {
        if (PatchProxy.isSupport(new Object[]{realm}, this, redirect, false, 2753, new Class[]{Realm.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{realm}, this, redirect, false, 2753, new Class[]{Realm.class}, Void.TYPE);
            return;
        }
        // With no callback, close failures go to RealmManager.reportError.
        closeRealm(realm, null);
    }

    private void closeRealm(Realm realm, ErrorCallback errorCallback) {
        if (PatchProxy.isSupport(new Object[]{realm, errorCallback}, this, redirect, false, 2754, new Class[]{Realm.class, ErrorCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{realm, errorCallback}, this, redirect, false, 2754, new Class[]{Realm.class, ErrorCallback.class}, Void.TYPE);
            return;
        }
        // Tolerates null, so callers can close without checking whether the open succeeded.
        if (realm != null) {
            try {
                realm.close();
            } catch (Throwable t) {
                if (errorCallback != null) {
                    // Close failures report code 4, keeping them apart from open failures (3) and
                    // query or transaction failures (1).
                    errorCallback.onError(4, t);
                } else {
                    RealmManager.getInstance().reportError(t);
                }
            }
        }
    }

    private void cancelTransactionSafely(Realm realm, String printStackTraceString) {
        if (PatchProxy.isSupport(new Object[]{realm, printStackTraceString}, this, redirect, false, 2755, new Class[]{Realm.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{realm, printStackTraceString}, this, redirect, false, 2755, new Class[]{Realm.class, String.class}, Void.TYPE);
            return;
        }
        // Any exception here is swallowed. The caller's catch block still returns false, and its
        // finally block still closes the realm.
        try {
            // The commit error is recorded before cancelling, so it is kept even if
            // cancelTransaction throws.
            logCommitError(printStackTraceString);
            // The failure may have happened before beginTransaction, for example while
            // executeTransaction runs its query, and Realm rejects cancelTransaction outside a
            // transaction.
            if (realm.isInTransaction()) {
                realm.cancelTransaction();
            }
        } catch (Throwable t) {
        }
    }

    private void handleError(Throwable t, ErrorCallback errorCallback) {
        if (PatchProxy.isSupport(new Object[]{t, errorCallback}, this, redirect, false, 2756, new Class[]{Throwable.class, ErrorCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{t, errorCallback}, this, redirect, false, 2756, new Class[]{Throwable.class, ErrorCallback.class}, Void.TYPE);
            return;
        }
        // Query and transaction failures report code 1 to the callback when one is given,
        // otherwise they go to the manager.
        if (errorCallback != null) {
            errorCallback.onError(1, t);
        } else {
            RealmManager.getInstance().reportError(t);
        }
    }

    public <T extends RealmModel> void executeListQuery(@NonNull RealmQueryBuilder realmQueryBuilder, @NonNull RealmListCallback<T> realmListCallback) {
        if (PatchProxy.isSupport(new Object[]{realmQueryBuilder, realmListCallback}, this, redirect, false, 2759, new Class[]{RealmQueryBuilder.class, RealmListCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{realmQueryBuilder, realmListCallback}, this, redirect, false, 2759, new Class[]{RealmQueryBuilder.class, RealmListCallback.class}, Void.TYPE);
            return;
        }
        // A null ErrorCallback sends every failure, whether open, query, callback or close, to
        // RealmManager.reportError.
        executeListQuery(realmQueryBuilder, realmListCallback, null);
    }

    public <T extends RealmModel> void executeListQuery(@NonNull RealmQueryBuilder realmQueryBuilder, @NonNull RealmListCallback<T> realmListCallback, ErrorCallback errorCallback) {
        if (PatchProxy.isSupport(new Object[]{realmQueryBuilder, realmListCallback, errorCallback}, this, redirect, false, 2760, new Class[]{RealmQueryBuilder.class, RealmListCallback.class, ErrorCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{realmQueryBuilder, realmListCallback, errorCallback}, this, redirect, false, 2760, new Class[]{RealmQueryBuilder.class, RealmListCallback.class, ErrorCallback.class}, Void.TYPE);
            return;
        }
        // If the realm cannot be opened, realmListCallback is never called and nothing is thrown.
        Realm realm = openRealm(errorCallback);
        if (realm != null) {
            try {
                // onResult gets the realm while it is still open. The finally block closes it as
                // soon as onResult returns, and exceptions thrown by the callback also reach
                // handleError.
                RealmQuery query = realm.where(realmQueryBuilder.getModelClass());
                realmQueryBuilder.applyCalls(query);
                // The terminal's result is cast to ac. A builder whose terminal returns something
                // else, or null from a failed invocation, gives a ClassCastException or a null
                // list that goes on to the catch or to onResult.
                ac list = (ac) realmQueryBuilder.executeTerminal(query);
                realmListCallback.onResult(realm, list);
            } catch (Throwable t) {
                handleError(t, errorCallback);
            } finally {
                closeRealm(realm, errorCallback);
            }
        }
    }

    public <T extends RealmModel> void executeQuery(@NonNull RealmQueryBuilder realmQueryBuilder, @NonNull RealmCallback<T> realmCallback) {
        if (PatchProxy.isSupport(new Object[]{realmQueryBuilder, realmCallback}, this, redirect, false, 2757, new Class[]{RealmQueryBuilder.class, RealmCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{realmQueryBuilder, realmCallback}, this, redirect, false, 2757, new Class[]{RealmQueryBuilder.class, RealmCallback.class}, Void.TYPE);
            return;
        }
        // Delegates with a null ErrorCallback, so failures are reported to RealmManager.
        executeQuery(realmQueryBuilder, realmCallback, null);
    }

    public <T extends RealmModel> void executeQuery(@NonNull RealmQueryBuilder realmQueryBuilder, @NonNull RealmCallback<T> realmCallback, ErrorCallback errorCallback) {
        if (PatchProxy.isSupport(new Object[]{realmQueryBuilder, realmCallback, errorCallback}, this, redirect, false, 2758, new Class[]{RealmQueryBuilder.class, RealmCallback.class, ErrorCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{realmQueryBuilder, realmCallback, errorCallback}, this, redirect, false, 2758, new Class[]{RealmQueryBuilder.class, RealmCallback.class, ErrorCallback.class}, Void.TYPE);
            return;
        }
        // A null realm skips the query and the callback entirely.
        Realm realm = openRealm(errorCallback);
        if (realm != null) {
            try {
                RealmQuery query = realm.where(realmQueryBuilder.getModelClass());
                realmQueryBuilder.applyCalls(query);
                // model is null when no terminal was set or its invocation failed. onResult is
                // still called with that null.
                RealmModel model = (RealmModel) realmQueryBuilder.executeTerminal(query);
                ((RealmCallback) realmCallback).onResult(realm, model);
            } catch (Throwable t) {
                handleError(t, errorCallback);
            } finally {
                closeRealm(realm, errorCallback);
            }
        }
    }

    public <T extends RealmModel> boolean executeTransaction(@NonNull RealmQueryBuilder realmQueryBuilder, @NonNull RealmCallback<T> realmCallback) {
        if (PatchProxy.isSupport(new Object[]{realmQueryBuilder, realmCallback}, this, redirect, false, 2763, new Class[]{RealmQueryBuilder.class, RealmCallback.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{realmQueryBuilder, realmCallback}, this, redirect, false, 2763, new Class[]{RealmQueryBuilder.class, RealmCallback.class}, Boolean.TYPE)).booleanValue();
        }
        // Without an ErrorCallback, a false return is the caller's only sign of failure. Details
        // go to RealmManager.reportError.
        return executeTransaction(realmQueryBuilder, realmCallback, null);
    }

    /**
     * Runs the query outside the transaction, then calls onResult inside one so it can modify
     * model. Returns true only after the commit. Returns false when the realm cannot open or any
     * step throws, including the callback.
     */
    public <T extends RealmModel> boolean executeTransaction(@NonNull RealmQueryBuilder realmQueryBuilder, @NonNull RealmCallback<T> realmCallback, ErrorCallback errorCallback) {
        if (PatchProxy.isSupport(new Object[]{realmQueryBuilder, realmCallback, errorCallback}, this, redirect, false, 2764, new Class[]{RealmQueryBuilder.class, RealmCallback.class, ErrorCallback.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{realmQueryBuilder, realmCallback, errorCallback}, this, redirect, false, 2764, new Class[]{RealmQueryBuilder.class, RealmCallback.class, ErrorCallback.class}, Boolean.TYPE)).booleanValue();
        }
        Realm realm = openRealm(errorCallback);
        if (realm != null) {
            try {
                // The measured time covers the query, the callback and the commit, because the
                // clock starts before realm.where.
                long startTime = System.currentTimeMillis();
                RealmQuery query = realm.where(realmQueryBuilder.getModelClass());
                realmQueryBuilder.applyCalls(query);
                RealmModel model = (RealmModel) realmQueryBuilder.executeTerminal(query);
                // The query runs before the transaction starts, so a failure there reaches
                // cancelTransactionSafely while isInTransaction is still false.
                realm.beginTransaction();
                ((RealmCallback) realmCallback).onResult(realm, model);
                realm.commitTransaction();
                // Timing is recorded only after a successful commit. logExecutionTime swallows its
                // own exceptions, so a committed write cannot be turned into a false return.
                logExecutionTime(System.currentTimeMillis() - startTime);
                return true;
            } catch (Throwable t) {
                handleError(t, errorCallback);
                // handleError runs before the transaction is cancelled, and both run before the
                // finally block closes the realm.
                cancelTransactionSafely(realm, Logger2.getStackTraceText(t));
                return false;
            } finally {
                // Runs after the true or false result has been chosen, so the realm is closed on
                // every path.
                closeRealm(realm, errorCallback);
            }
        }
        return false;
    }

    /**
     * Returns false at once for a null or empty array, without opening the realm. Otherwise it
     * deletes every object of each class inside a single transaction. If one delete throws, the
     * deletes already done are cancelled and the method returns false.
     */
    public boolean deleteModels(Class<? extends RealmModel>... classes) {
        if (PatchProxy.isSupport(new Object[]{classes}, this, redirect, false, 2778, new Class[]{Class[].class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{classes}, this, redirect, false, 2778, new Class[]{Class[].class}, Boolean.TYPE)).booleanValue();
        } else if (classes == null || classes.length == 0) {
            return false;
        } else {
            Realm realm = openRealm();
            if (realm != null) {
                try {
                    long startTime = System.currentTimeMillis();
                    // A single transaction makes the deletion all-or-nothing. For example,
                    // deleteModels(A.class, B.class) with B failing leaves A's objects in place.
                    realm.beginTransaction();
                    for (Class<? extends RealmModel> clazz : classes) {
                        realm.delete(clazz);
                    }
                    realm.commitTransaction();
                    logExecutionTime(System.currentTimeMillis() - startTime);
                    return true;
                } catch (Throwable t) {
                    // There is no ErrorCallback parameter, so failures always go to RealmManager.
                    RealmManager.getInstance().reportError(t);
                    cancelTransactionSafely(realm, Logger2.getStackTraceText(t));
                    return false;
                } finally {
                    closeRealm(realm);
                }
            } else {
                return false;
            }
        }
    }

    /**
     * Returns false for a null or empty array. Otherwise it writes every list in one transaction
     * and returns true only after the commit. Any failure cancels the whole batch, including lists
     * already copied.
     */
    public boolean saveLists(List<? extends RealmModel>... objectLists) {
        if (PatchProxy.isSupport(new Object[]{objectLists}, this, redirect, false, 2769, new Class[]{List[].class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{objectLists}, this, redirect, false, 2769, new Class[]{List[].class}, Boolean.TYPE)).booleanValue();
        } else if (objectLists == null || objectLists.length == 0) {
            return false;
        } else {
            Realm realm = openRealm();
            if (realm != null) {
                try {
                    long startTime = System.currentTimeMillis();
                    realm.beginTransaction();
                    for (List<? extends RealmModel> models : objectLists) {
                        // copyToRealmOrUpdate inserts new objects and overwrites existing ones
                        // with the same primary key, so saving the same list twice does not create
                        // duplicates.
                        realm.copyToRealmOrUpdate(models);
                    }
                    realm.commitTransaction();
                    logExecutionTime(System.currentTimeMillis() - startTime);
                    return true;
                } catch (Throwable t) {
                    RealmManager.getInstance().reportError(t);
                    cancelTransactionSafely(realm, Logger2.getStackTraceText(t));
                    return false;
                } finally {
                    closeRealm(realm);
                }
            } else {
                return false;
            }
        }
    }

    /**
     * Works like saveLists for single objects. All models are written in one transaction, with
     * false for a null or empty array, a failed open, or any exception.
     */
    public boolean saveModels(RealmModel... models) {
        if (PatchProxy.isSupport(new Object[]{models}, this, redirect, false, 2768, new Class[]{RealmModel[].class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{models}, this, redirect, false, 2768, new Class[]{RealmModel[].class}, Boolean.TYPE)).booleanValue();
        } else if (models == null || models.length == 0) {
            return false;
        } else {
            Realm realm = openRealm();
            if (realm != null) {
                try {
                    long startTime = System.currentTimeMillis();
                    realm.beginTransaction();
                    for (RealmModel model : models) {
                        // Objects whose primary key already exists are overwritten rather than
                        // duplicated.
                        realm.copyToRealmOrUpdate(model);
                    }
                    realm.commitTransaction();
                    logExecutionTime(System.currentTimeMillis() - startTime);
                    return true;
                } catch (Throwable t) {
                    RealmManager.getInstance().reportError(t);
                    cancelTransactionSafely(realm, Logger2.getStackTraceText(t));
                    return false;
                } finally {
                    closeRealm(realm);
                }
            } else {
                return false;
            }
        }
    }

    /**
     * Returns at once when RealmManager is disabled, so the stack walk costs nothing in that case.
     * It only runs after a commit has succeeded.
     */
    private void logExecutionTime(long executeTime) {
        if (PatchProxy.isSupport(new Object[]{new Long(executeTime)}, this, redirect, false, 2781, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(executeTime)}, this, redirect, false, 2781, new Class[]{Long.TYPE}, Void.TYPE);
            return;
        } else if (!RealmManager.getInstance().isEnabled()) {
            return;
        }
        try {
            // When the stack has fewer than six frames, the loop finishes without logging or
            // recording anything.
            StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
            if (stackTrace == null) {
                return;
            }
            StackTraceElement[] elements = stackTrace;
            int length = elements.length;
            int index = 0;
            while (index < length) {
                StackTraceElement stackTraceElement = elements[index];
                // Attribute the measurement to the stack frame at depth 5.
                if (index == 5) {
                    Logger2.debug("RealmBase", MessageFormat.format("{0}.{1}()  executeTime: {2}", stackTraceElement.getClassName(), stackTraceElement.getMethodName(), Long.valueOf(executeTime)));
                    // Recorded under a "ClassName.methodName" key. For example, a frame in
                    // Foo.save with 12 ms gives recordLong("Foo.save", 12).
                    RealmManager.getInstance().recordLong(stackTraceElement.getClassName() + "." + stackTraceElement.getMethodName(), executeTime);
                    return;
                }
                index++;
            }
        } catch (Exception e) {
        }
    }

    /**
     * Called from cancelTransactionSafely with the failure's stack trace text. Like
     * logExecutionTime, it does nothing when RealmManager is disabled and swallows its own
     * exceptions.
     */
    private void logCommitError(String errorMsg) {
        if (PatchProxy.isSupport(new Object[]{errorMsg}, this, redirect, false, 2782, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{errorMsg}, this, redirect, false, 2782, new Class[]{String.class}, Void.TYPE);
            return;
        } else if (!RealmManager.getInstance().isEnabled()) {
            return;
        }
        try {
            StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
            if (stackTrace == null) {
                return;
            }
            StackTraceElement[] elements = stackTrace;
            int length = elements.length;
            int index = 0;
            while (index < length) {
                StackTraceElement stackTraceElement = elements[index];
                // Attribute the error to the stack frame at depth 5.
                if (index == 5) {
                    Logger2.debug("RealmBase", MessageFormat.format("{0}.{1}()  commit error", stackTraceElement.getClassName(), stackTraceElement.getMethodName()));
                    // The key has the same "ClassName.methodName" form as in logExecutionTime, and
                    // the stored value is the stack trace text.
                    RealmManager.getInstance().recordString(stackTraceElement.getClassName() + "." + stackTraceElement.getMethodName(), errorMsg);
                    return;
                }
                index++;
            }
        } catch (Exception e) {
        }
    }

    /**
     * Returns null when the realm cannot be opened, when no terminal was set or its invocation
     * failed, when the query found nothing, or when any step throws. Errors go to errorCallback or
     * to the manager.
     */
    public <T extends RealmModel> T findCopy(@NonNull RealmQueryBuilder realmQueryBuilder, ErrorCallback errorCallback) {
        if (PatchProxy.isSupport(new Object[]{realmQueryBuilder, errorCallback}, this, redirect, false, 2784, new Class[]{RealmQueryBuilder.class, ErrorCallback.class}, RealmModel.class)) {
            return (T) PatchProxy.accessDispatch(new Object[]{realmQueryBuilder, errorCallback}, this, redirect, false, 2784, new Class[]{RealmQueryBuilder.class, ErrorCallback.class}, RealmModel.class);
        }
        Realm realm = openRealm(errorCallback);
        RealmModel model = null;
        if (realm != null) {
            try {
                RealmQuery query = realm.where(realmQueryBuilder.getModelClass());
                realmQueryBuilder.applyCalls(query);
                RealmModel modelOriginal = (RealmModel) realmQueryBuilder.executeTerminal(query);
                if (modelOriginal != null) {
                    // copyFromRealm returns an unmanaged copy, so the model stays readable after
                    // the finally block closes the realm.
                    model = realm.copyFromRealm(modelOriginal);
                }
            } catch (Throwable t) {
                handleError(t, errorCallback);
            } finally {
                closeRealm(realm, errorCallback);
            }
        }
        // The unchecked cast to T succeeds here even if the builder's model class differs. A wrong
        // type only fails at the caller's use site.
        return (T) model;
    }
}
