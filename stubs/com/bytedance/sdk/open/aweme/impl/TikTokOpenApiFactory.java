// Stands in for the maker's short-video sign-in SDK factory: a plain sign-in stand-in that grants the request
// at once, as the news-app one does (TTOpenApiFactory).
package com.bytedance.sdk.open.aweme.impl;

import com.bytedance.sdk.account.open.tt.impl.TTOpenApiFactory;

public class TikTokOpenApiFactory {
    public static com.bytedance.sdk.open.aweme.a.a_2 create(final android.content.Context context) {
        return new com.bytedance.sdk.open.aweme.a.a_2() {
            public boolean a(android.content.Intent intent, com.bytedance.sdk.account.common.a.a_2 handler) {
                return TTOpenApiFactory.answer(intent, handler);
            }

            public boolean a(com.bytedance.sdk.account.common.c.a_2 request) {
                return TTOpenApiFactory.send(context, request);
            }
        };
    }
}
