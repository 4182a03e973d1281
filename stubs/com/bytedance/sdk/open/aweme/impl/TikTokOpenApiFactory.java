// Stands in for the maker's short-video sign-in SDK factory: the other app is not installed here, so requests are not sent and no answer comes.
package com.bytedance.sdk.open.aweme.impl;

public class TikTokOpenApiFactory {
    public static com.bytedance.sdk.open.aweme.a.a_2 create(android.content.Context context) {
        return new com.bytedance.sdk.open.aweme.a.a_2() {
            public boolean a(android.content.Intent intent, com.bytedance.sdk.account.common.a.a_2 handler) {
                return false;
            }

            public boolean a(com.bytedance.sdk.account.common.c.a_2 request) {
                return false;
            }
        };
    }
}
