// Stands in for the maker's account SDK user as third-party sign-in returns it.
package com.bytedance.sdk.account.model;

public class BaseUser extends com.bytedance.sdk.account.g.b_2 {
}
