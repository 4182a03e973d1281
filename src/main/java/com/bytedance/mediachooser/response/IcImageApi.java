/*
 * Declares two image endpoints that take a caller-chosen HTTP method, a relative URL, an optional
 * query map and an optional body, so one declaration serves both GET and POST.
 */
package com.bytedance.mediachooser.response;

import com.bytedance.retrofit2.b_2;
import com.bytedance.retrofit2.c.g;
import com.bytedance.retrofit2.http.Body;
import com.bytedance.retrofit2.http.HTTP;
import com.bytedance.retrofit2.http.Method;
import com.bytedance.retrofit2.http.QueryMap;
import com.bytedance.retrofit2.http.Url;

import java.util.Map;

public interface IcImageApi {
    @HTTP(a = "{CUSTOM}")
    b_2<WDIcImageResponse> browse(
            @Method(a = "CUSTOM") String method,
            @Url String url,
            @QueryMap(a = true) Map<String, String> queryParam,
            @Body g body
    );

    /**
     * Same shape as browse. LoadMoreImageCall uses this one and BrowseImageCall uses browse.
     */
    @HTTP(a = "{CUSTOM}")
    b_2<WDIcImageResponse> loadMore(
            @Method(a = "CUSTOM") String method,
            @Url String url,
            @QueryMap(a = true) Map<String, String> queryParam,
            @Body g body
    );
}
