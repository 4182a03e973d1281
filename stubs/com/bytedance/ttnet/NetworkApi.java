// Stands in for the maker's network SDK generic download service: GET url with query parameters and
// headers; the body comes back as a stream.
package com.bytedance.ttnet;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.body.StreamBody;
import com.bytedance.retrofit2.client.Header;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.HeaderList;
import com.bytedance.retrofit2.http.MaxLength;
import com.bytedance.retrofit2.http.QueryMap;
import com.bytedance.retrofit2.http.Url;
import com.bytedance.ttnet.http.RequestContext;

import java.util.List;
import java.util.Map;

public interface NetworkApi {
    @GET
    Call<StreamBody> downloadFile(boolean addCommonParams, @MaxLength int maxLength, @Url String url,
            @QueryMap(encode = true) Map<String, String> params, @HeaderList List<Header> headers, RequestContext requestContext);
}
