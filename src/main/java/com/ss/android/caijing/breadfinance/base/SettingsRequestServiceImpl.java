/*
 * Fetches the settings JSON over HTTPS and turns it into a c result. request() returns the empty
 * result it creates first whenever the network check fails, the body is empty, parsing or the
 * response check fails, or anything throws. Only the success path sets a to true and b to the
 * parsed data.
 */
package com.ss.android.caijing.breadfinance.base;

import android.support.annotation.NonNull;

import com.bytedance.common.utility.Logger;
import com.bytedance.common.utility.k;
import com.bytedance.news.common.settings.api.b_2;
import com.bytedance.news.common.settings.api.c;
import com.bytedance.news.common.settings.api.d;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingsRequestServiceImpl implements b_2 {
    public static ChangeQuickRedirect patchRedirect;

    @Override
    @NonNull
    public c request() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 2025, new Class[0], c.class)) {
            return (c) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 2025, new Class[0], c.class);
        }
        c result = new c();
        try {
            if (!com.ss.android.common.util.e.b(com.ss.android.common.app.b_2.z())) {
                return result;
            }
            String url = "http://api.example/service/settings/v2/";
            url = url + "?app=1";
            // The constant starts with http, so replaceFirst swaps only its leading scheme for
            // https; the path and the ?app=1 query are untouched.
            if (!k.a(url) && !url.startsWith("https") && url.startsWith("http")) {
                url = url.replaceFirst("http", "https");
            }
            String json = com.ss.android.common.util.e.a(-1, url);
            if (k.a(json)) {
                return result;
            }
            JSONObject jsonObject = new JSONObject(json);
            if (!com.ss.android.common.a_2.b(jsonObject)) {
                return result;
            }
            // A body without a data object leaves this null, so the next line's call throws and
            // the Throwable branch returns the empty result. Missing default or app objects only
            // make null arguments to d.
            JSONObject settingsFromServer = jsonObject.optJSONObject("data");
            JSONObject localSettingsFromServer = settingsFromServer.optJSONObject("default");
            JSONObject abSettingsFromServer = settingsFromServer.optJSONObject("app");
            // d takes the app object first and the default object second.
            d settingsData = new d(abSettingsFromServer, localSettingsFromServer);
            c ret = new c();
            ret.b = settingsData;
            ret.a = true;
            return ret;
        } catch (JSONException e) {
            Logger.e("SettingsRequestServiceImpl", "Cannot approach here" + e.toString());
            return result;
        } catch (Throwable t) {
            Logger.e("SettingsRequestServiceImpl", "Cannot approach here" + t.toString());
            return result;
        }
    }
}
