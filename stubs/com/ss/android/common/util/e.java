// Stands in for the maker's common SDK network helper (short name e): requests, common params, state.
package com.ss.android.common.util;

import android.content.Context;

import com.bytedance.common.utility.NetworkUtils.CompressType;
import com.ss.android.common.applog.AppLog;
import com.ss.android.http.legacy.a.c;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class e {
    public static boolean b(Context context) {
        return NetworkUtils.isNetworkAvailable(context);
    }

    /** GETs url; maxLength limits the body, -1 for none. */
    public static String a(int maxLength, String url) throws IOException {
        return HttpText.request("GET", url, null, null, false, maxLength);
    }

    /** netMethod 0 is GET, any other sends body as POST, gzipped when compressType is GZIP. */
    public static String a(int netMethod, String url, byte[] body, CompressType compressType, String contentType) throws IOException {
        if (netMethod == 0) {
            return HttpText.request("GET", url, null, null, false, -1);
        }
        return HttpText.request("POST", url, body == null ? new byte[0] : body, contentType,
                compressType != null && "GZIP".equals(compressType.name()), -1);
    }

    /** Adds the common params as pairs. */
    public static void a(List<c> pairs, boolean withNetwork) {
        Map<String, String> params = new LinkedHashMap<>();
        AppLog.putCommonParams(params, withNetwork);
        for (Map.Entry<String, String> entry : params.entrySet()) {
            pairs.add(new c(entry.getKey(), entry.getValue()));
        }
    }
}
