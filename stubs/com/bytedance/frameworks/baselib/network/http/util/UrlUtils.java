// Stands in for the maker's network library URL helper: parseUrl splits a URL into its scheme and host
// and its path, putting the query parameters into params.
package com.bytedance.frameworks.baselib.network.http.util;

import android.util.Pair;

import java.util.Map;

import okhttp3.HttpUrl;

public final class UrlUtils {
    private UrlUtils() {
    }

    public static Pair<String, String> parseUrl(String url, Map<String, String> params) {
        HttpUrl parsed = url == null ? null : HttpUrl.parse(url);
        if (parsed == null) {
            return null;
        }
        if (params != null) {
            for (int i = 0; i < parsed.querySize(); i++) {
                params.put(parsed.queryParameterName(i), parsed.queryParameterValue(i));
            }
        }
        String prefix = parsed.scheme() + "://" + parsed.host() + (parsed.port() == HttpUrl.defaultPort(parsed.scheme()) ? "" : ":" + parsed.port());
        return new Pair<>(prefix, parsed.encodedPath());
    }
}
