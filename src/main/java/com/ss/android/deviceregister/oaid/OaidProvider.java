/*
 * Reads an advertising id and a limit-tracking flag from a system service by binding to it and
 * sending raw Binder transactions. One process-wide instance loads the last saved value from
 * SharedPreferences when it is created. requestOaid checks for the package, binds, reads the id
 * and then the flag, saves them in memory and on disk, unbinds, and reports the result to the
 * callback. Every failure path reports null.
 */
package com.ss.android.deviceregister.oaid;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.os.Parcel;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

/**
 * Reads the Huawei OAID (open anonymous device id) from the Huawei ID service, when that service is
 * installed, and keeps the last value read.
 */
final class OaidProvider {
    private static final String HUAWEI_PACKAGE = "com.huawei.hwid";
    private static final String SERVICE_ACTION = "com.uodis.opendevice.OPENIDS_SERVICE";
    private static final String DESCRIPTOR = "com.uodis.opendevice.aidl.OpenDeviceIdentifierService";
    /**
     * Transaction codes sent to the service's binder; callString and callBoolean pass them to
     * transact unchanged.
     */
    private static final int CODE_GET_OAID = 1;
    private static final int CODE_IS_LIMITED = 2;
    private static final String PREFS = "oaid_cache";

    static final class OaidInfo {
        private final String id;
        private final boolean limitTracking;

        OaidInfo(String id, boolean limitTracking) {
            this.id = id;
            this.limitTracking = limitTracking;
        }

        String getId() {
            return id;
        }

        boolean isLimitTracking() {
            return limitTracking;
        }
    }

    private static OaidProvider instance;
    private final Context context;
    /**
     * volatile so a value written in onServiceConnected is visible to threads reading
     * getCachedOaid without taking a lock.
     */
    private volatile OaidInfo cached;

    private OaidProvider(Context context) {
        this.context = context;
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString("id", null);
        // A missing or empty saved id leaves cached null; the limit flag defaults to false.
        if (!TextUtils.isEmpty(id)) {
            cached = new OaidInfo(id, prefs.getBoolean("limit", false));
        }
    }

    /**
     * synchronized so two concurrent first calls create only one instance. The application context
     * is kept when one exists, and contexts passed to later calls are ignored.
     */
    static synchronized OaidProvider getInstance(Context context) {
        if (instance == null) {
            instance = new OaidProvider(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    @Nullable
    OaidInfo getCachedOaid() {
        return cached;
    }

    /** Answers null at once when the Huawei service is missing or can't be bound. */
    void requestOaid(final OaidHelper.OaidCallback callback) {
        // Without the package, the callback runs right away on the caller's thread with null.
        if (!OaidHelper.isPackageInstalled(context, HUAWEI_PACKAGE)) {
            callback.onResult(null);
            return;
        }
        Intent intent = new Intent(SERVICE_ACTION).setPackage(HUAWEI_PACKAGE);
        ServiceConnection connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                OaidInfo info = null;
                try {
                    String id = callString(service, CODE_GET_OAID);
                    // An empty id leaves info null and keeps the earlier cached value and saved
                    // preferences as they were.
                    if (!TextUtils.isEmpty(id)) {
                        info = new OaidInfo(id, callBoolean(service, CODE_IS_LIMITED));
                        cached = info;
                        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                                .putString("id", id).putBoolean("limit", info.isLimitTracking()).apply();
                    }
                } catch (Exception e) {
                    Log.w("Oaid", "read failed", e);
                } finally {
                    // Unbinding in finally releases the connection even when a transaction throws;
                    // any error from unbinding is ignored.
                    try {
                        context.unbindService(this);
                    } catch (Exception ignore) {
                    }
                }
                // The callback gets the new info, or null when the read failed or returned no id.
                callback.onResult(info);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
        boolean bound = false;
        try {
            bound = context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
        } catch (Exception e) {
            Log.w("Oaid", "bind failed", e);
        }
        // When bindService returns false or throws, onServiceConnected will not run, so the
        // callback is answered here with null.
        if (!bound) {
            callback.onResult(null);
        }
    }

    private static String callString(IBinder binder, int code) throws Exception {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            // The interface token must come first so the service accepts the call. readException
            // rethrows any remote exception before the result is read.
            data.writeInterfaceToken(DESCRIPTOR);
            binder.transact(code, data, reply, 0);
            reply.readException();
            return reply.readString();
        } finally {
            // Both parcels go back to the pool even when transact or readException throws.
            reply.recycle();
            data.recycle();
        }
    }

    private static boolean callBoolean(IBinder binder, int code) throws Exception {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            binder.transact(code, data, reply, 0);
            reply.readException();
            // The flag arrives as an int, and any nonzero value counts as true.
            return reply.readInt() != 0;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
