// Stands in for the maker's news-app sign-in SDK factory: a plain sign-in stand-in. The other app is not
// installed here, so the request is granted at once: the answering activity the request names is started
// with an auth code for this device's account on that platform.
package com.bytedance.sdk.account.open.tt.impl;

import android.content.Context;
import android.content.Intent;

import com.bytedance.sdk.account.common.c.c;

public class TTOpenApiFactory {
    static final String EXTRA_AUTH_CODE = "sso_auth_code";

    public static com.bytedance.sdk.account.open.tt.a.a_2 create(final Context context) {
        return new com.bytedance.sdk.account.open.tt.a.a_2() {
            public boolean a(Intent intent, com.bytedance.sdk.account.common.a.a_2 handler) {
                return answer(intent, handler);
            }

            public boolean a(com.bytedance.sdk.account.common.c.a_2 request) {
                return send(context, request);
            }
        };
    }

    /** Starts the activity the request names (d_3), carrying the granted code. */
    public static boolean send(Context context, com.bytedance.sdk.account.common.c.a_2 request) {
        if (!(request instanceof c.a_2) || ((c.a_2) request).d_3 == null) {
            return false;
        }
        Intent intent = new Intent().setClassName(context, ((c.a_2) request).d_3)
                .putExtra(EXTRA_AUTH_CODE, "sso-" + context.getPackageName())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return true;
    }

    /** Hands the answer in the intent to the handler; an intent without one is a failed launch. */
    public static boolean answer(Intent intent, com.bytedance.sdk.account.common.a.a_2 handler) {
        String code = intent == null ? null : intent.getStringExtra(EXTRA_AUTH_CODE);
        if (code == null) {
            handler.a(intent);
            return false;
        }
        c.b_2 response = new c.b_2();
        response.authCode = code;
        handler.a(response);
        return true;
    }
}
