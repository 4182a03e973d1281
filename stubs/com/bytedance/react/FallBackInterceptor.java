// Stands in for the maker's React Native container SDK: decides whether a fallback URL is opened by the app itself.
package com.bytedance.react;

public interface FallBackInterceptor {
    boolean process(android.content.Context context, String url);
}
