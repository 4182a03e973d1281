// Stands in for the maker's third-party sign-in SDK base answer (short name b).
package com.bytedance.sdk.account.common.c;

public class b_2 {
    public int errorCode;
}
