// Stands in for the maker's HTTP client callback under its short name (onResponse/onFailure take b_2).
package com.bytedance.retrofit2;

public interface e<T> extends Callback<T> {
    void onResponse(b_2<T> call, v<T> response);

    void onFailure(b_2<T> call, Throwable t);

    @Override
    default void onResponse(Call<T> call, v<T> response) {
        onResponse((b_2<T>) call, response);
    }

    @Override
    default void onFailure(Call<T> call, Throwable t) {
        onFailure((b_2<T>) call, t);
    }
}
