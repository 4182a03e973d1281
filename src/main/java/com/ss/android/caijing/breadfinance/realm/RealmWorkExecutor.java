/*
 * Runs Realm work off the main thread and delivers results back to it. A lazily created singleton
 * starts one HandlerThread and keeps two Handlers. Each public method may only be called from the
 * main thread and posts a Runnable to the worker's queue, where tasks run in post order against
 * this executor's own RealmBase. Results and completions come back through the main-thread
 * Handler. Each task first checks the worker thread's interrupt flag and does nothing if it is
 * set, in which case its callback is never called.
 */
package com.ss.android.caijing.breadfinance.realm;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.realm.RealmModel;

import org.jetbrains.annotations.NotNull;

import com.ss.android.caijing.breadfinance.realm.callback.CacheCallback;
import com.ss.android.caijing.breadfinance.realm.callback.ErrorCallback;
import com.ss.android.caijing.breadfinance.realm.callback.RealmCompletionCallback;

public class RealmWorkExecutor {
    public static ChangeQuickRedirect quickRedirect;
    private static RealmWorkExecutor instance = null;
    /**
     * Used only inside Runnables posted to workHandler, so it is only touched from the worker
     * thread.
     */
    private RealmBase transactor = new RealmBase();
    /**
     * A single worker thread, so tasks never overlap and run in the order they were posted.
     */
    private HandlerThread workThread = new HandlerThread("REALM_WORK_THREAD");
    private Handler workHandler;
    private Handler mainHandler;

    public interface WorkCallback {
        void onDone();
    }

    private RealmWorkExecutor() {
        // The thread is started before getLooper, which waits until the thread's looper exists;
        // mainHandler targets the main Looper whichever thread runs this constructor.
        this.workThread.start();
        this.workHandler = new Handler(this.workThread.getLooper());
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    public static RealmWorkExecutor getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, quickRedirect, true, 2844, new Class[0], RealmWorkExecutor.class)) {
            return (RealmWorkExecutor) PatchProxy.accessDispatch(new Object[0], null, quickRedirect, true, 2844, new Class[0], RealmWorkExecutor.class);
        }
        if (instance == null) {
            synchronized (RealmWorkExecutor.class) {
                if (null == instance) {
                    instance = new RealmWorkExecutor();
                }
            }
        }
        return instance;
    }

    private boolean isCancelled() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 2845, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 2845, new Class[0], Boolean.TYPE)).booleanValue();
        }
        // Checks the thread running the task, which is the worker thread for every caller here.
        // isInterrupted does not clear the flag, so once it is set every later task is skipped as
        // well.
        return Thread.currentThread().isInterrupted();
    }

    private void postResult(final boolean success, final RealmCompletionCallback callback) {
        if (PatchProxy.isSupport(new Object[]{new Byte(success ? (byte) 1 : (byte) 0), callback}, this, quickRedirect, false, 2846, new Class[]{Boolean.TYPE, RealmCompletionCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(success ? (byte) 1 : (byte) 0), callback}, this, quickRedirect, false, 2846, new Class[]{Boolean.TYPE, RealmCompletionCallback.class}, Void.TYPE);
        } else if (callback != null) {
            this.mainHandler.post(new Runnable() {
                public static ChangeQuickRedirect quickRedirect;

                @Override
                public void run() {
                    if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 2863, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 2863, new Class[0], Void.TYPE);
                        return;
                    }
                    callback.onComplete(success);
                }
            });
        }
    }

    public void runOnWorker(final WorkCallback callback) {
        if (PatchProxy.isSupport(new Object[]{callback}, this, quickRedirect, false, 2847, new Class[]{WorkCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{callback}, this, quickRedirect, false, 2847, new Class[]{WorkCallback.class}, Void.TYPE);
            return;
        }
        assertMainThread();
        // Opens the worker's Realm and, if a callback was given, posts onDone to the main thread;
        // this is how RealmManager.initAsync learns that the worker side is ready.
        this.workHandler.post(new Runnable() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public void run() {
                if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 2871, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 2871, new Class[0], Void.TYPE);
                } else if (!RealmWorkExecutor.this.isCancelled()) {
                    RealmWorkExecutor.this.transactor.openRealm();
                    if (callback != null) {
                        RealmWorkExecutor.this.mainHandler.post(new Runnable() {
                            public static ChangeQuickRedirect quickRedirect;

                            @Override
                            public void run() {
                                if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 2872, new Class[0], Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 2872, new Class[0], Void.TYPE);
                                } else if (callback != null) {
                                    callback.onDone();
                                }
                            }
                        });
                    }
                }
            }
        });
    }

    public <T extends RealmModel> void executeWithCallback(@NonNull final RealmQueryBuilder queryBuilder, @NonNull final CacheCallback<T> callback) {
        if (PatchProxy.isSupport(new Object[]{queryBuilder, callback}, this, quickRedirect, false, 2848, new Class[]{RealmQueryBuilder.class, CacheCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{queryBuilder, callback}, this, quickRedirect, false, 2848, new Class[]{RealmQueryBuilder.class, CacheCallback.class}, Void.TYPE);
            return;
        }
        assertMainThread();
        this.workHandler.post(new Runnable() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public void run() {
                if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 2873, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 2873, new Class[0], Void.TYPE);
                } else if (!RealmWorkExecutor.this.isCancelled()) {
                    // findCopy runs on the worker thread, and its result is held in a final local
                    // so the main-thread Runnable below can pass it on.
                    final RealmModel result = RealmWorkExecutor.this.transactor.findCopy(queryBuilder, new ErrorCallback() {
                        public static ChangeQuickRedirect quickRedirect;

                        @Override
                        public void onError(final int code, @NotNull final Throwable t) {
                            if (PatchProxy.isSupport(new Object[]{new Integer(code), t}, this, quickRedirect, false, 2874, new Class[]{Integer.TYPE, Throwable.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{new Integer(code), t}, this, quickRedirect, false, 2874, new Class[]{Integer.TYPE, Throwable.class}, Void.TYPE);
                                return;
                            }
                            // Errors are re-posted through mainHandler, so CacheCallback.onError,
                            // like onResult, runs on the main thread.
                            RealmWorkExecutor.this.mainHandler.post(new Runnable() {
                                public static ChangeQuickRedirect quickRedirect;

                                @Override
                                public void run() {
                                    if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 2875, new Class[0], Void.TYPE)) {
                                        PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 2875, new Class[0], Void.TYPE);
                                        return;
                                    }
                                    callback.onError(code, t);
                                }
                            });
                        }
                    });
                    // Posted once findCopy returns, whether or not the error callback fired, so
                    // one query can lead to both onError and onResult.
                    RealmWorkExecutor.this.mainHandler.post(new Runnable() {
                        public static ChangeQuickRedirect quickRedirect;

                        @Override
                        public void run() {
                            if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 2876, new Class[0], Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 2876, new Class[0], Void.TYPE);
                                return;
                            }
                            // Unchecked cast: the RealmModel is passed on as T without a runtime
                            // type check, so a type mismatch shows up only where the caller uses
                            // the value.
                            callback.onResult((T) result);
                        }
                    });
                }
            }
        });
    }

    public void executeTransactions(final RealmCompletionCallback callback, final RealmModel... modelList) {
        if (PatchProxy.isSupport(new Object[]{callback, modelList}, this, quickRedirect, false, 2850, new Class[]{RealmCompletionCallback.class, RealmModel[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{callback, modelList}, this, quickRedirect, false, 2850, new Class[]{RealmCompletionCallback.class, RealmModel[].class}, Void.TYPE);
            return;
        }
        assertMainThread();
        this.workHandler.post(new Runnable() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public void run() {
                if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 2881, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 2881, new Class[0], Void.TYPE);
                } else if (!RealmWorkExecutor.this.isCancelled()) {
                    // saveModels runs on the worker thread, and its boolean goes back through
                    // postResult; with no models the varargs array is empty.
                    RealmWorkExecutor.this.postResult(RealmWorkExecutor.this.transactor.saveModels(modelList), callback);
                }
            }
        });
    }

    private void assertMainThread() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 2862, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 2862, new Class[0], Void.TYPE);
        } else if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            throw new IllegalStateException("RealmRunUiThread must run Main Thread.");
        }
    }
}
