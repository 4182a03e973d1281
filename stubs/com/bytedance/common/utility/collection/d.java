// Stands in for the maker's utility library's weak-reference Handler (com.bytedance.common.utility.collection).
package com.bytedance.common.utility.collection;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/** A Handler that passes its messages to a receiver it holds weakly, so it never keeps the receiver alive. */
public class d extends Handler {
    /** Receives the handler's messages. */
    public interface a {
        void handleMsg(Message msg);
    }

    /** The same receiver under the second name callers use. */
    public interface a_2 extends a {
    }

    private final WeakReference<a> receiver;

    public d(a receiver) {
        this(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper(), receiver);
    }

    public d(Looper looper, a receiver) {
        super(looper);
        this.receiver = new WeakReference<>(receiver);
    }

    @Override
    public void handleMessage(Message msg) {
        a r = receiver.get();
        if (r != null && msg != null) {
            r.handleMsg(msg);
        }
    }
}
