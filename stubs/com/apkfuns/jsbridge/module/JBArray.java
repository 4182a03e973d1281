// Stands in for the JsBridge library's JS array argument (com.apkfuns.jsbridge.module.JBArray).
package com.apkfuns.jsbridge.module;

import java.util.ArrayList;

public class JBArray extends ArrayList<Object> {
    public String getString(int index) {
        Object o = get(index);
        return o == null ? null : String.valueOf(o);
    }
}
