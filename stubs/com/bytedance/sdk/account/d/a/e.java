// Stands in for the maker's account SDK phone sign-in answer data (short name e): the user.
package com.bytedance.sdk.account.d.a;

public class e {
    public com.bytedance.sdk.account.g.b_2 d;
}
