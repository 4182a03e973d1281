/*
 * Fallback OkHttp callback that ignores failures and, on a response, only closes the body so the
 * connection's resources are released.
 */
package com.android.ttcjpayhttpservicesdk;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

public class EmptyCallback implements okhttp3.Callback {
    public EmptyCallback() {
    }

    @Override
    public void onFailure(Call call, IOException e) {

    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (response.body() != null) {
            response.body().close();
        }
    }
}
