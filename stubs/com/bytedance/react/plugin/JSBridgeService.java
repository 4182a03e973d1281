// Stands in for the maker's React Native container SDK's web bridge: a page calls a plugin method by navigating to
// bytedance://<method>?params=<json>&callback_id=<id>; the @JSBridgeMethod of that name on the plugins listed in
// plugins.json (beside this file, the SDK's plugin index) runs, and its answer goes back to the page through
// window.ToutiaoJSBridge._handleMessageFromToutiao({"__msg_type":"callback","__callback_id":id,"__params":{code,...}}).
package com.bytedance.react.plugin;

import android.content.Context;
import android.net.Uri;
import android.webkit.WebView;

import com.bytedance.react.plugin.annotation.JSBridgeMethod;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Scanner;

public class JSBridgeService {
    private final Context context;
    private final WebView webView;
    private List<BridgePlugin> plugins;

    public JSBridgeService(Context context, WebView webView) {
        this.context = context;
        this.webView = webView;
    }

    private List<BridgePlugin> plugins() {
        if (plugins == null) {
            plugins = new ArrayList<>();
            try (InputStream in = JSBridgeService.class.getResourceAsStream("plugins.json")) {
                JSONArray names = new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
                for (int i = 0; i < names.length(); i++) {
                    BridgePlugin plugin = (BridgePlugin) Class.forName(names.getString(i)).newInstance();
                    plugin.setContext(context);
                    plugins.add(plugin);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return plugins;
    }

    public void handleURLFromWebview(String url) {
        Uri uri = Uri.parse(url);
        final String callbackId = uri.getQueryParameter("callback_id");
        JSONObject params;
        try {
            String text = uri.getQueryParameter("params");
            params = text == null ? new JSONObject() : new JSONObject(text);
        } catch (JSONException e) {
            params = new JSONObject();
        }
        for (BridgePlugin plugin : plugins()) {
            for (Method method : plugin.getClass().getMethods()) {
                JSBridgeMethod mark = method.getAnnotation(JSBridgeMethod.class);
                if (mark != null && mark.value().equals(uri.getHost())) {
                    try {
                        method.invoke(plugin, params, new PluginCallbackContext(new PluginCallbackContext.Receiver() {
                            @Override
                            public void onResult(PluginResult result) {
                                answer(callbackId, result);
                            }
                        }));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }
            }
        }
    }

    private void answer(String callbackId, PluginResult result) {
        try {
            JSONObject params = new JSONObject();
            params.put("code", result.getResultCode());
            for (Iterator<String> keys = result.getData().keys(); keys.hasNext(); ) {
                String key = keys.next();
                params.put(key, result.getData().get(key));
            }
            JSONObject message = new JSONObject();
            message.put("__msg_type", "callback");
            message.put("__callback_id", callbackId);
            message.put("__params", params);
            webView.evaluateJavascript("window.ToutiaoJSBridge._handleMessageFromToutiao(" + message + ")", null);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }
}
