/*
 * OkHttp callback whose failure and response handlers do nothing; HttpManager's default callback
 * delegates failures to it.
 */
package com.android.ttcjpaysdk.network;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class NoopCallback implements Callback {
    @Override
    public void onFailure(Call call, IOException e) {

    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {

    }
}
