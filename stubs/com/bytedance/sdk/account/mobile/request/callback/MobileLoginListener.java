// Stands in for the maker's account SDK: answers to a phone-and-code sign-in.
package com.bytedance.sdk.account.mobile.request.callback;

import com.bytedance.sdk.account.api.a.d;

public interface MobileLoginListener {
    void e(d<com.bytedance.sdk.account.d.a.e> response);

    void a(d<com.bytedance.sdk.account.d.a.e> response, int code);
}
