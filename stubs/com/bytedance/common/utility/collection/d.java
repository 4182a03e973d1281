// Stands in for the maker's weak message handler under its short name (com.bytedance.common.utility.collection.d).
package com.bytedance.common.utility.collection;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/** A Handler that hands each message to a receiver it holds weakly; once the receiver is gone, messages are dropped. */
public class d extends Handler {
    public interface a_2 {
        void handleMsg(Message msg);
    }

    public interface a extends a_2 {
    }

    private final WeakReference<a_2> receiver;

    public <T extends a_2> d(T receiver) {
        this.receiver = new WeakReference<a_2>(receiver);
    }

    public <T extends a_2> d(Looper looper, T receiver) {
        super(looper);
        this.receiver = new WeakReference<a_2>(receiver);
    }

    @Override
    public void handleMessage(Message msg) {
        a_2 r = receiver.get();
        if (r != null && msg != null) {
            r.handleMsg(msg);
        }
    }
}
