// Stands in for the maker's MessageHandler (com.bytedance.common.utility.collection.MessageHandler).
package com.bytedance.common.utility.collection;

import android.os.Looper;

public class MessageHandler extends d {
    public interface Receiver extends d.a_2 {
    }

    public interface Callback extends d.a_2 {
    }

    public <T extends d.a_2> MessageHandler(T receiver) {
        super(receiver);
    }

    public <T extends d.a_2> MessageHandler(Looper looper, T receiver) {
        super(looper, receiver);
    }
}
