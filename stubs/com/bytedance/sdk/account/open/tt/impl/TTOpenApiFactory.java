// Stands in for the maker's news-app sign-in SDK factory: the other app is not installed here, so requests are not sent and no answer comes.
package com.bytedance.sdk.account.open.tt.impl;

public class TTOpenApiFactory {
    public static com.bytedance.sdk.account.open.tt.a.a_2 create(android.content.Context context) {
        return new com.bytedance.sdk.account.open.tt.a.a_2() {
            public boolean a(android.content.Intent intent, com.bytedance.sdk.account.common.a.a_2 handler) {
                return false;
            }

            public boolean a(com.bytedance.sdk.account.common.c.a_2 request) {
                return false;
            }
        };
    }
}
