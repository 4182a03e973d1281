// Stands in for the maker's HTTP client text body under its short name (the same as mime.TypedString).
package com.bytedance.retrofit2.c;

import com.bytedance.retrofit2.mime.TypedString;

public class h extends TypedString {
    public h(String string) {
        super(string);
    }
}
