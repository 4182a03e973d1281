/*
 * Declares the feedback endpoints as an annotated HTTP interface: a GET that lists feedback using
 * a caller-built query map, and two multipart POSTs, one for a message and one for an image
 * upload. Each call takes a leading int marked @MaxLength and returns a b_2 of String.
 */
package com.ss.android.caijing.feedback.network;

import com.bytedance.retrofit2.c.g;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.MaxLength;
import com.bytedance.retrofit2.http.Multipart;
import com.bytedance.retrofit2.http.POST;
import com.bytedance.retrofit2.http.PartMap;
import com.bytedance.retrofit2.http.QueryMap;

import java.util.Map;

public interface FeedbackApi {
    @GET(a = "/feedback/2/list/")
    com.bytedance.retrofit2.b_2<String> requestFeedbackList(@MaxLength int i, @QueryMap(a = true) Map<String, String> map);

    /**
     * The caller builds the map of form parts, so only the fields it puts into the map are sent.
     */
    @Multipart
    @POST(a = "/feedback/1/post_message/")
    com.bytedance.retrofit2.b_2<String> postMessage(@MaxLength int i, @PartMap Map<String, g> map);

    @Multipart
    @POST(a = "/2/data/upload_image/")
    com.bytedance.retrofit2.b_2<String> uploadImage(@MaxLength int i, @PartMap Map<String, g> map);
}
