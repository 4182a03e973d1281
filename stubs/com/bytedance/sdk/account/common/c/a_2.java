// Stands in for the maker's third-party sign-in SDK base request (short name a).
package com.bytedance.sdk.account.common.c;

public class a_2 {
}
