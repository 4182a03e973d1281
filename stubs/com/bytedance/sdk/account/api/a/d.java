// Stands in for the maker's account SDK response with its data (short name d).
package com.bytedance.sdk.account.api.a;

public class d<T> extends b_2 {
    public T f;

    public d(boolean success, int code, String message, T data) {
        super(success, code, message);
        this.f = data;
    }
}
