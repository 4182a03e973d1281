// Stands in for the maker's app SDK holder of the application context (short name b).
package com.ss.android.common.app;

import android.content.Context;

public class b_2 {
    public static Context z() {
        return ApplicationBase.getAppContext();
    }
}
