// Stands in for the maker's app SDK holder of the running application (short name b).
package com.ss.android.common.app;

public class b_2 {
    public static ApplicationBase z() {
        return ApplicationBase.getInstance();
    }
}
