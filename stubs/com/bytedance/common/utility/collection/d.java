// Stand-in for the maker's common utility SDK: a handler that passes messages to a weakly held receiver.
package com.bytedance.common.utility.collection;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public class d extends Handler {
    public interface a_2 {
        void handleMsg(Message msg);
    }

    private final WeakReference<a_2> receiver;

    public d(a_2 receiver) {
        super(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
        this.receiver = new WeakReference<>(receiver);
    }

    @Override
    public void handleMessage(Message msg) {
        a_2 r = receiver.get();
        if (r != null) {
            r.handleMsg(msg);
        }
    }
}
