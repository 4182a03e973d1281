package com.bytedance.frameworks.baselib.network.http.callback;

import okhttp3.ab;
import okhttp3.z;

/**
 * Each method is handed the request along with its outcome, an exception or a response.
 */
public interface Callback {
    void onFailure(z request, Exception e);

    void onResponse(z request, ab response);
}
