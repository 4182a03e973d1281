// Stands in for the maker's HTTP client request header under its short name (the same as client.Header).
package com.bytedance.retrofit2.a;

import com.bytedance.retrofit2.client.Header;

public class b_2 extends Header {
    public b_2(String name, String value) {
        super(name, value);
    }
}
