// Stands in for the maker's push SDK entry (short name e): the host's dependency is registered here.
package com.ss.android.pushmanager;

public class e {
    private static IMessageDepend depend;

    public static void a(IMessageDepend messageDepend) {
        depend = messageDepend;
    }

    public static IMessageDepend getDepend() {
        return depend;
    }
}
