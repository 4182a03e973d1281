// Stands in for the maker's HTTP client form body under its short name; a(name, value) adds a field.
package com.bytedance.retrofit2.c;

import com.bytedance.retrofit2.mime.FormUrlEncodedTypedOutput;

public class a_2 extends FormUrlEncodedTypedOutput {
    public void a(String name, String value) {
        addField(name, value);
    }
}
