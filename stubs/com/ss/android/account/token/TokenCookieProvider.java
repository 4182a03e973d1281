// Stands in for the maker's account token SDK: the session token cookies per host, kept in memory.
package com.ss.android.account.token;

import android.net.Uri;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TokenCookieProvider {
    private static final Map<String, String> cookies = new HashMap<>();

    /** The token cookies to send to url's host, or null when none are kept. */
    public static synchronized Map<String, String> getCookies(String url) {
        if (cookies.isEmpty() || url == null || Uri.parse(url).getHost() == null) {
            return null;
        }
        return new HashMap<>(cookies);
    }

    /** Replaces the kept token (an empty token with clear=true forgets them all). */
    public static synchronized void updateCookies(String token, List<String> hosts, boolean clear, Object callback) {
        if (clear) {
            cookies.clear();
        }
        if (token != null && token.length() > 0) {
            cookies.put("x-tt-token", token);
        }
    }

    /** A request answered "session expired": the token is dropped. */
    public static synchronized void handleSessionExpired(String path, List<?> headers, boolean fromNetwork, Object callback) {
        cookies.clear();
    }
}
