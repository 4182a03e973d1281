// Stands in for the maker's account SDK phone sign-in callback (short name b).
package com.bytedance.sdk.account.d.b.a;

import com.bytedance.sdk.account.api.a.d;
import com.bytedance.sdk.account.mobile.request.callback.MobileLoginListener;

public abstract class b_2 implements MobileLoginListener {
    public abstract void g(com.bytedance.sdk.account.api.a.b_2 response);

    public abstract void a(d<com.bytedance.sdk.account.d.a.e> response, String captcha);

    private volatile boolean cancelled;

    /** Cancels: later answers are dropped by the caller's checks. */
    public void b() {
        cancelled = true;
    }

    public boolean isCancelled() {
        return cancelled;
    }
}
