// Stands in for the maker's CallbackHandler (com.bytedance.common.utility.collection.CallbackHandler).
package com.bytedance.common.utility.collection;

import android.os.Looper;

public class CallbackHandler extends d {
    public interface Callback extends d.a_2 {
    }

    public interface MessageCallback extends d.a_2 {
    }

    public <T extends d.a_2> CallbackHandler(T callback) {
        super(callback);
    }

    public <T extends d.a_2> CallbackHandler(Looper looper, T callback) {
        super(looper, callback);
    }
}
