package com.facebook.net;

import com.bytedance.retrofit2.Response2;

/**
 * One image response handed to the image callback: the TTNet response or the OkHttp one,
 * whichever path fetched it, with the URL asked for.
 */
public class ResponseWrap {
    public Response2<?> ssResponse;
    public okhttp3.Response response;
    public String url;
}
