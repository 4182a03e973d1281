// Stands in for the maker's device-register SDK (com.ss.android.deviceregister.oaid.a_2): a() names the preferences file that keeps
// the registered ids, the one the AppLog stand-in writes.
package com.ss.android.deviceregister.oaid;

public class a_2 {
    public static String a() {
        return "applog_stats";
    }
}
