// Stands in for the maker's web offline cache: the check that a bundle folder may be served (com.bytedance.ies.weboffline.b_2).
package com.bytedance.ies.weboffline;

public interface b_2 {
    boolean a(String bundlePath);
}
