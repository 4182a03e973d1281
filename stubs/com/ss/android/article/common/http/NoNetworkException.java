// Stands in for the maker's article SDK: the error a request gives when it cannot be made (com.ss.android.article.common.http.NoNetworkException).
package com.ss.android.article.common.http;

import java.io.IOException;

public class NoNetworkException extends IOException {
    public NoNetworkException() {
        super("no network");
    }
}
