// Stands in for the maker's third-party sign-in SDK: the activity that receives the other app's answer (short name a).
package com.bytedance.sdk.account.common.a;

public interface a_2 {
    void a(com.bytedance.sdk.account.common.c.a_2 request);

    void a(com.bytedance.sdk.account.common.c.b_2 response);

    void a(android.content.Intent intent);
}
