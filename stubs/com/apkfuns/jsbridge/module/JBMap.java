// Stands in for the JsBridge library's JS object argument (com.apkfuns.jsbridge.module.JBMap).
package com.apkfuns.jsbridge.module;

import java.util.HashMap;

public class JBMap extends HashMap<String, Object> {
    public boolean hasKey(String key) {
        return containsKey(key);
    }

    public String getString(String key) {
        Object o = get(key);
        return o == null ? null : String.valueOf(o);
    }

    public int getInt(String key) {
        Object o = get(key);
        return o instanceof Number ? ((Number) o).intValue() : Integer.parseInt(String.valueOf(o));
    }

    public double getDouble(String key) {
        Object o = get(key);
        return o instanceof Number ? ((Number) o).doubleValue() : Double.parseDouble(String.valueOf(o));
    }

    public JBArray getJBArray(String key) {
        Object o = get(key);
        return o instanceof JBArray ? (JBArray) o : null;
    }

    public JBMap getJBMap(String key) {
        Object o = get(key);
        return o instanceof JBMap ? (JBMap) o : null;
    }
}
