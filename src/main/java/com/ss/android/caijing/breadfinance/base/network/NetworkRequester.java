/*
 * Hands the one eagerly created instance to h.a() when register() is called. From then on, its
 * request method forwards all five arguments unchanged to com.ss.android.common.util.e.a, and its
 * JSON check forwards to com.ss.android.common.a_2.b. Every method but a(String, boolean) first
 * lets PatchProxy run a registered replacement.
 */
package com.ss.android.caijing.breadfinance.base.network;

import com.bytedance.common.utility.NetworkUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.saveu.h;

import org.json.JSONException;
import org.json.JSONObject;

public class NetworkRequester implements com.ss.android.saveu.c {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created when the class loads, so register() always passes the same object, and calling it
     * twice passes that object to h.a().a twice.
     */
    private static NetworkRequester instance = new NetworkRequester();

    public static void register() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 2098, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 2098, new Class[0], Void.TYPE);
        } else {
            h.a().a(instance);
        }
    }

    @Override
    public String a(int netMethod, String url, byte[] bodyData, NetworkUtils.CompressType compressType, String contentType) throws Exception {
        if (PatchProxy.isSupport(new Object[]{new Integer(netMethod), url, bodyData, compressType, contentType}, this, changeQuickRedirect, false, 2099, new Class[]{Integer.TYPE, String.class, byte[].class, NetworkUtils.CompressType.class, String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Integer(netMethod), url, bodyData, compressType, contentType}, this, changeQuickRedirect, false, 2099, new Class[]{Integer.TYPE, String.class, byte[].class, NetworkUtils.CompressType.class, String.class}, String.class);
        } else {
            return com.ss.android.common.util.e.a(netMethod, url, bodyData, compressType, contentType);
        }
    }

    @Override
    public boolean a(JSONObject jsonObject) throws JSONException {
        if (PatchProxy.isSupport(new Object[]{jsonObject}, this, changeQuickRedirect, false, 2100, new Class[]{JSONObject.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{jsonObject}, this, changeQuickRedirect, false, 2100, new Class[]{JSONObject.class}, Boolean.TYPE);
        } else {
            return com.ss.android.common.a_2.b(jsonObject);
        }
    }

    @Override
    public String a(String s, boolean b) {
        // Returns s unchanged whatever b is, so a null s gives null.
        return s;
    }
}
