// Stands in for the maker's network library HTTP helper (made by the app, no members called).
package com.bytedance.frameworks.baselib.network.http.util;

public class HttpUtils {
}
