// Stands in for the maker's network library stream helper: safeClose closes and drops any error.
package com.bytedance.frameworks.baselib.network.http.parser;

import java.io.Closeable;

public final class StreamParser {
    private StreamParser() {
    }

    public static void safeClose(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception ignored) {
        }
    }
}
