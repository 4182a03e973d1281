// Stands in for the maker's push SDK: a handler that passes its messages to a callback.
package com.ss.android.push;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class PushHandler extends Handler {
    public interface Callback {
        void handleMessage(Message message);
    }

    private final Callback callback;

    public PushHandler(Looper looper, Callback callback) {
        super(looper);
        this.callback = callback;
    }

    @Override
    public void handleMessage(Message msg) {
        if (callback != null) {
            callback.handleMessage(msg);
        }
    }
}
