// Stands in for the maker's HTTP client callback. A callee overrides onFailure and the one onResponse
// whose response type it names (v, SsResponse or Response2); the others hand on to it.
package com.bytedance.retrofit2;

public interface Callback<T> {
    void onFailure(Call<T> call, Throwable t);

    default void onResponse(Call<T> call, Response2<T> response) {
        onResponse(call, (SsResponse<T>) response);
    }

    default void onResponse(Call<T> call, SsResponse<T> response) {
        onResponse(call, (v<T>) response);
    }

    default void onResponse(Call<T> call, v<T> response) {
    }
}
