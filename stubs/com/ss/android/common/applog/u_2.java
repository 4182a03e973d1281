// Stands in for the maker's AppLog SDK network helper (short name u): common params and error status.
package com.ss.android.common.applog;

import java.util.Map;

public class u_2 {
    public static void a(Map<String, String> params, boolean withNetwork) {
        AppLog.putCommonParams(params, withNetwork);
    }

    public static int a(Throwable throwable, String[] remoteIp) {
        return ExceptionUtils.getExceptionStatus(throwable, remoteIp);
    }
}
