// Stands in for the maker's plugin framework package manager (short name c): no plugins are installed here.
package com.bytedance.frameworks.plugin.pm;

import java.util.ArrayList;
import java.util.List;

public class c {
    public static List a() {
        return new ArrayList();
    }

    public static int c(String packageName) {
        return -1;
    }
}
