// Stands in for the maker's AppLog SDK common-params helper.
package com.ss.android.common.applog;

import java.util.Map;

public class AppLogParams {
    public static void putCommonParams(Map<String, String> params, boolean withNetwork) {
        AppLog.putCommonParams(params, withNetwork);
    }
}
