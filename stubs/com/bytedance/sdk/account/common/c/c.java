// Stands in for the maker's third-party sign-in SDK authorization messages (short name c): the request (scope, state, answering activity) and the answer with its auth code.
package com.bytedance.sdk.account.common.c;

public class c {
    public static class a_2 extends com.bytedance.sdk.account.common.c.a_2 {
        public String i;
        public String e;
        public String d_3;
    }

    public static class b_2 extends com.bytedance.sdk.account.common.c.b_2 {
        public String authCode;
    }
}
