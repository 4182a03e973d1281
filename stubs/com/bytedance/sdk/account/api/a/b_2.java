// Stands in for the maker's account SDK base response (short name b): answered (a()), error code, message.
package com.bytedance.sdk.account.api.a;

public class b_2 {
    public final boolean success;
    public int b;
    public String c;

    public b_2(boolean success, int code, String message) {
        this.success = success;
        this.b = code;
        this.c = message;
    }

    public boolean a() {
        return success;
    }
}
