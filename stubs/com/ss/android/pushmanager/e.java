// Stands in for the maker's push SDK entry (short name e): the host's dependency is registered here.
package com.ss.android.pushmanager;

import com.ss.android.message.PushListener;
import com.ss.android.message.PushMessageHandler;

public class e {
    private static IMessageDepend depend;

    public static void a(IMessageDepend messageDepend) {
        depend = messageDepend;
    }

    public static IMessageDepend getDepend() {
        return depend;
    }

    /** The host's push handler, as its dependency gives it, when it listens to pushes; else null. */
    public static PushListener getPushListener() {
        PushMessageHandler handler = depend == null ? null : depend.getPushMessageHandler();
        return handler instanceof PushListener ? (PushListener) handler : null;
    }
}
