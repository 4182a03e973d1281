/*
 * Sends the load-more image request to "/wenda/v1/icimage/loadmore/" in the same way as
 * BrowseImageCall, but through loadMore, and returns the response as is.
 */
package com.bytedance.mediachooser.response;

import com.bytedance.retrofit2.b_2;
import com.bytedance.retrofit2.e;
import com.bytedance.ttnet.utils.RetrofitUtils;

import java.util.Map;

public class LoadMoreImageCall extends TransformingCall<WDIcImageResponse, WDIcImageResponse> {

    public LoadMoreImageCall(Map<String, String> params, e<WDIcImageResponse> callback) {
        super(false, "/wenda/v1/icimage/loadmore/", params, callback);
    }

    @Override
    public b_2<WDIcImageResponse> createCall(boolean useGet, String url, Map<String,
            String> params) {
        IcImageApi api = RetrofitUtils.b("http://api.example", IcImageApi
                .class);
        if (api != null) {
            return api.loadMore(useGet ? "GET" : "POST", url, useGet ? params : null, useGet ?
                    null : toFormBody(params));
        }
        // A null result leaves TransformingCall with no delegate, so enqueueing does nothing and
        // a() returns null.
        return null;
    }

    @Override
    public WDIcImageResponse convertEntity(WDIcImageResponse ugApiNew) {
        return ugApiNew;
    }
}
