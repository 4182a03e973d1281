// Stands in for the maker's network library cancel hook: a() aborts the work it was made for.
package com.bytedance.frameworks.baselib.network.http.parser;

public interface b_2 {
    void a();
}
