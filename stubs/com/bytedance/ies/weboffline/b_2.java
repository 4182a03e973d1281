// Stands in for the maker's offline web cache: checks that a package folder is usable (short name b).
package com.bytedance.ies.weboffline;

public interface b_2 {
    boolean a(String bundlePath);
}
