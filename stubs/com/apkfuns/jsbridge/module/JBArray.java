// Stands in for the JsBridge library's JS array argument (com.apkfuns.jsbridge.module.JBArray).
package com.apkfuns.jsbridge.module;

import java.util.ArrayList;
import java.util.List;

public class JBArray {
    private final List<Object> items = new ArrayList<>();

    public void add(Object value) {
        items.add(value);
    }

    public int size() {
        return items.size();
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }

    public Object get(int index) {
        return items.get(index);
    }

    public String getString(int index) {
        Object o = items.get(index);
        return o == null ? null : String.valueOf(o);
    }
}
