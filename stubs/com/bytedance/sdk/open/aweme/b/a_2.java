// Stands in for the maker's short-video sign-in SDK messages (short name a).
package com.bytedance.sdk.open.aweme.b;

public class a_2 {
    /** An authorization request; l picks the sign-in screen the other app shows. */
    public static class a_3 extends com.bytedance.sdk.account.common.c.c.a_2 {
        public int l;
    }
}
