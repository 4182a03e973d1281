// Stands in for the maker's legacy HTTP SDK name-value pair (short name a.c).
package com.ss.android.http.legacy.a;

public class c {
    private final String name;
    private final String value;

    public c(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String a() {
        return name;
    }

    public String b() {
        return value;
    }
}
