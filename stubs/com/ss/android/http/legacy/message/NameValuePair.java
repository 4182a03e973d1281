// Stands in for the maker's legacy HTTP SDK name-value pair.
package com.ss.android.http.legacy.message;

public class NameValuePair {
    private final String name;
    private final String value;

    public NameValuePair(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
