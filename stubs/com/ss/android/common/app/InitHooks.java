// Stands in for the maker's app SDK hook run when the push library starts.
package com.ss.android.common.app;

import android.content.Context;

public class InitHooks {
    public interface InitHook {
        void init(Context context);
    }

    private static InitHook initHook;

    public static InitHook getInitHook() {
        return initHook;
    }

    public static void setInitHook(InitHook hook) {
        initHook = hook;
    }
}
