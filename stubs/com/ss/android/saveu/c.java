// Stands in for the maker's patch-download SDK: the network requester it asks to fetch (com.ss.android.saveu.c).
package com.ss.android.saveu;

import com.bytedance.common.utility.NetworkUtils;

import org.json.JSONException;
import org.json.JSONObject;

public interface c {
    String a(int netMethod, String url, byte[] bodyData, NetworkUtils.CompressType compressType, String contentType) throws Exception;

    boolean a(JSONObject jsonObject) throws JSONException;

    String a(String url, boolean withCommonParams);
}
