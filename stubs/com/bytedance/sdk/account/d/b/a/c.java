// Stands in for the maker's account SDK send-code callback (short name c).
package com.bytedance.sdk.account.d.b.a;

import com.bytedance.sdk.account.api.a.d;
import com.bytedance.sdk.account.mobile.request.callback.SmsSendListener;

public abstract class c implements SmsSendListener {
    public abstract void e(d<com.bytedance.sdk.account.d.a.f> response);

    public abstract void a(d<com.bytedance.sdk.account.d.a.f> response, String captcha);

    public abstract void a(d<com.bytedance.sdk.account.d.a.f> response, int code);

    private volatile boolean cancelled;

    /** Cancels: later answers are dropped by the caller's checks. */
    public void b() {
        cancelled = true;
    }

    public boolean isCancelled() {
        return cancelled;
    }
}
