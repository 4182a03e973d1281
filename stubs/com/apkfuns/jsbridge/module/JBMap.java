// Stands in for the JsBridge library's JS object argument (com.apkfuns.jsbridge.module.JBMap).
package com.apkfuns.jsbridge.module;

import java.util.HashMap;

public class JBMap extends HashMap<String, Object> {
    public String getString(String key) {
        Object o = get(key);
        return o == null ? null : String.valueOf(o);
    }

    public JBArray getJBArray(String key) {
        Object o = get(key);
        return o instanceof JBArray ? (JBArray) o : null;
    }
}
