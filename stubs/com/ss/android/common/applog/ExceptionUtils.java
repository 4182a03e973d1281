// Stands in for the maker's AppLog SDK classifier of network errors.
package com.ss.android.common.applog;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;

public class ExceptionUtils {
    public static final int UNKNOWN = 1;
    public static final int TIMEOUT = 2;
    public static final int NO_HOST = 3;
    public static final int CONNECT = 4;
    public static final int SSL = 5;
    public static final int IO = 6;

    /**
     * Status of a failed request, 0 for no error; the message goes to out[0] when out has room.
     */
    public static int getExceptionStatus(Throwable throwable, String[] out) {
        if (throwable == null) {
            return 0;
        }
        if (out != null && out.length > 0 && throwable.getMessage() != null) {
            out[0] = throwable.getMessage();
        }
        if (throwable instanceof SocketTimeoutException) {
            return TIMEOUT;
        }
        if (throwable instanceof UnknownHostException) {
            return NO_HOST;
        }
        if (throwable instanceof ConnectException) {
            return CONNECT;
        }
        if (throwable instanceof SSLException) {
            return SSL;
        }
        if (throwable instanceof IOException) {
            return IO;
        }
        return UNKNOWN;
    }
}
