// Stands in for the maker's HTTP client call: execute() runs it here, enqueue(cb) runs it on a worker
// and answers on the main thread.
package com.bytedance.retrofit2;

public interface Call<T> extends b_2<T> {
    Response2<T> execute() throws Exception;

    void enqueue(Callback<T> callback);

    void cancel();

    boolean isCanceled();

    boolean isExecuted();
}
