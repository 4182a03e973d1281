// Stands in for the maker's account SDK: answers to sending a sign-in code.
package com.bytedance.sdk.account.mobile.request.callback;

import com.bytedance.sdk.account.api.a.b_2;

public interface SmsSendListener {
    void g(b_2 response);
}
