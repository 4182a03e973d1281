// Stands in for the maker's React Native container SDK: a main-thread handler that holds its target weakly.
package com.bytedance.react.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public class WeakHandler extends Handler {
    public interface IHandler {
        void handleMsg(Message message);
    }

    private final WeakReference<IHandler> ref;

    public WeakHandler(IHandler handler) {
        super(Looper.getMainLooper());
        ref = new WeakReference<>(handler);
    }

    @Override
    public void handleMessage(Message msg) {
        IHandler h = ref.get();
        if (h != null) {
            h.handleMsg(msg);
        }
    }
}
