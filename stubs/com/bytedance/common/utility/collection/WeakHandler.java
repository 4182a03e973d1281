// Stands in for the maker's WeakHandler (com.bytedance.common.utility.collection.WeakHandler).
package com.bytedance.common.utility.collection;

import android.os.Looper;

public class WeakHandler extends d {
    public interface IHandler extends d.a_2 {
    }

    public WeakHandler(IHandler handler) {
        super(handler);
    }

    public WeakHandler(Looper looper, IHandler handler) {
        super(looper, handler);
    }
}
