// Stands in for the maker's HTTP client callback that also hears, on the worker thread, the request
// before it is sent and the response before onResponse.
package com.bytedance.retrofit2;

public interface AsyncCallback<T> extends Callback<T> {
    void onAsyncPreRequest(PreRequest request);

    void onAsyncResponse(Call<T> call, Response2<T> response);
}
