// Stands in for the maker's crash SDK: what the app gives it to tag reports (com.bytedance.crash.c_2).
package com.bytedance.crash;

import java.util.List;
import java.util.Map;

public interface c_2 {
    /** Common params. */
    Map<String, Object> a();

    /** Device id. */
    String b();

    /** User id. */
    long c();

    /** Session id. */
    String d();

    /** Plugin versions. */
    Map<String, Integer> e();

    /** Patches. */
    List<String> f();
}
