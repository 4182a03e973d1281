// Stands in for the maker's news-app sign-in SDK API (short name a).
package com.bytedance.sdk.account.open.tt.a;

public interface a_2 {
    boolean a(android.content.Intent intent, com.bytedance.sdk.account.common.a.a_2 handler);

    boolean a(com.bytedance.sdk.account.common.c.a_2 request);
}
