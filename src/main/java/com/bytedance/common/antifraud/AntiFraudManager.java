/*
 * Singleton that reports a device fingerprint to a static FingerprintListener on the main thread.
 * The first getInstance call keeps the application context and loads DeviceFingerprintStore. If
 * the store already holds a non-empty fingerprint, it queues a what = 1 message to a main-looper
 * CallbackHandler. handleMsg turns that message into onResult(isCache, isSuccess, fingerprint).
 * getFingerprint reads the store directly, so it returns the value loaded from preferences, or an
 * empty string.
 */
package com.bytedance.common.antifraud;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.bytedance.common.utility.Logger;
import com.bytedance.common.utility.collection.CallbackHandler;
import com.bytedance.common.utility.StringUtils;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class AntiFraudManager implements CallbackHandler.Callback {
    private static final String TAG = "AntiFraudManager";

    /**
     * The constructor sets this, so getAppContext returns null until the first getInstance call.
     */
    private static Context appContext;

    @SuppressLint("StaticFieldLeak")
    private static AntiFraudManager instance ;

    private static FingerprintListener listener;

    /**
     * Bound to the main looper, so handleMsg runs on the main thread whichever thread created the
     * manager.
     */
    private Handler handler = new CallbackHandler(Looper.getMainLooper(), this);
    private LockHolder lockHolder;
    private AtomicBoolean fetching = new AtomicBoolean(false);
    private AtomicBoolean requestInFlight = new AtomicBoolean(false);
    private JSONObject deviceInfo = null;
    private AtomicBoolean reported = new AtomicBoolean(false);
    private int retryCount = 0;

    public static Context getAppContext() {
        return appContext;
    }

    private AntiFraudManager(Context context) {
        // The context passed in must not be null, because getApplicationContext is called on it.
        appContext = context.getApplicationContext();
        lockHolder = new LockHolder();
        //如果本地已经有指纹，就直接返回
        DeviceFingerprintStore.getInstance(appContext);
        // The message is queued rather than delivered at once, so the listener is read when the
        // main looper handles it, not now.
        if (!StringUtils.isEmpty(DeviceFingerprintStore.getInstance(appContext).getFingerprint())) {
            // A stored fingerprint is reported right away. handleMsg reads arg1 = 1 as success and
            // arg2 = 1 as from cache.
            Message msg = Message.obtain(handler, 1,1,1, DeviceFingerprintStore.getInstance(appContext).getFingerprint());
           handler.sendMessage(msg);
        }
    }

    /**
     * Lazy creation with a double check. Only the first caller's context is used, and later ones
     * are ignored.
     */
    public static AntiFraudManager getInstance(Context context){
        if (instance == null) {
            synchronized(AntiFraudManager.class){
                if (instance == null) {
                    instance = new AntiFraudManager(context);
                }
            }
        }
        return instance;
    }

    public String getFingerprint() {
        if (Logger.debug()) {
            Logger.d(TAG, "getFingerprint");
        }
        return DeviceFingerprintStore.getInstance(appContext).getFingerprint();
    }



    @Override
    public void handleMsg(Message msg) {
        if (msg == null)
            return;
        try {
            switch (msg.what) {
                case 1: {
                    if (Logger.debug()) {
                        Logger.d(TAG, "handle msg = 1");
                    }
                    // If no listener is set when the message is handled, the result is dropped and
                    // not retried.
                    if (listener != null) {
                        FingerprintListener listener = AntiFraudManager.listener;
                        boolean isSuccess = msg.arg1 > 0;
                        boolean isCache = msg.arg2>0;
                        String fingerprint = "";
                        if (msg.obj instanceof String)
                            fingerprint = (String) msg.obj;
                        // For example, a message whose obj is null or "" reports the store's
                        // fingerprint instead.
                        if (TextUtils.isEmpty(fingerprint))
                            fingerprint = DeviceFingerprintStore.getInstance(appContext).getFingerprint();
                        listener.onResult(isCache,isSuccess, fingerprint);
                    }
                    break;
                }
            }
        } catch (Throwable ex) {
            // Catching Throwable stops an exception from the listener from reaching the main
            // looper.
            ex.printStackTrace();
        }
    }

    /**
     * isCache mirrors arg2 > 0 and isSuccess mirrors arg1 > 0 of the handled message.
     */
    public interface FingerprintListener {
        void onResult(boolean isCache,boolean isSuccess,String fingerprint);
    }

}
