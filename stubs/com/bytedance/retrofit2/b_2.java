// Stands in for the maker's HTTP client call under its short name: a() runs it, b(cb) queues it,
// d() cancels, e() tells cancelled, e_() tells run, f() copies.
package com.bytedance.retrofit2;

public interface b_2<T> {
    v<T> a() throws Exception;

    void b(e<T> callback);

    boolean e_();

    void d();

    boolean e();

    b_2<T> f();
}
