// Stands in for the JsBridge library (com.apkfuns.jsbridge.JsBridge): injectJs gives the page an object named by the
// protocol (JsBridgeConfig) whose calls prompt the app; callJsPrompt runs the named module's @JSBridgeMethod in the
// page's context, and a JBCallback answers into the page with javascript on the web view.
package com.apkfuns.jsbridge;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.apkfuns.jsbridge.common.IPromptResult;
import com.apkfuns.jsbridge.common.IWebView;
import com.apkfuns.jsbridge.module.JBArray;
import com.apkfuns.jsbridge.module.JBCallback;
import com.apkfuns.jsbridge.module.JBMap;
import com.apkfuns.jsbridge.module.JSBridgeMethod;
import com.apkfuns.jsbridge.module.JsModule;
import com.apkfuns.jsbridge.module.JsStaticModule;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class JsBridge {
    /** The key a page's function is sent under: the script keeps the function and sends its number. */
    private static final String CALLBACK = "__jbCallback";
    private final String protocol = JsBridgeConfig.getSetting().getProtocol();
    private final Map<String, JsModule> modules = new LinkedHashMap<>();
    private IWebView webView;
    private boolean released;

    private JsBridge(Class<?>... classes) {
        for (Class<?> c : classes) {
            try {
                JsModule module = (JsModule) c.getDeclaredConstructor().newInstance();
                modules.put(module.getModuleName(), module);
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("module " + c, e);
            }
        }
    }

    public static JsBridge loadModule(Class<?>... modules) {
        return new JsBridge(modules);
    }

    /** Gives the page the protocol's object (a static module's methods on it, every module's under its name) and the modules the page's context. */
    public void injectJs(IWebView webView) {
        this.webView = webView;
        StringBuilder js = new StringBuilder("(function(){var n=").append(JSONObject.quote(protocol))
                .append(",b=window[n]=window[n]||{},f=b._callbacks=b._callbacks||{};")
                .append("function enc(v){if(typeof v==='function'){var id=b._next=(b._next||0)+1;f[id]=v;return {").append(CALLBACK).append(":id};}")
                .append("if(v&&typeof v==='object'){var o=Array.isArray(v)?[]:{};for(var k in v)o[k]=enc(v[k]);return o;}return v;}")
                .append("function call(m,name,a){var r=prompt(n+':'+JSON.stringify({module:m,method:name,args:enc(Array.prototype.slice.call(a))}));")
                .append("try{return JSON.parse(r);}catch(e){return r;}}")
                .append("b._answer=function(id,a){if(f[id])f[id].apply(null,a);};");
        for (Map.Entry<String, JsModule> e : modules.entrySet()) {
            setContext(e.getValue(), webView.getContext());
            String name = JSONObject.quote(e.getKey());
            js.append("var m=b[").append(name).append("]={};");
            for (Method method : e.getValue().getClass().getMethods()) {
                if (method.isAnnotationPresent(JSBridgeMethod.class)) {
                    String m = JSONObject.quote(method.getName());
                    js.append("m[").append(m).append("]=function(){return call(").append(name).append(',').append(m).append(",arguments);};");
                }
            }
            if (e.getValue() instanceof JsStaticModule) {
                js.append("for(var k in m)b[k]=m[k];");
            }
        }
        evaluate(js.append("})()").toString());
    }

    /** Runs a call the injected script prompted with; any other prompt is answered empty. */
    public boolean callJsPrompt(String message, IPromptResult result) {
        String prefix = protocol + ":";
        Object answer = null;
        if (!released && message != null && message.startsWith(prefix)) {
            try {
                JSONObject call = new JSONObject(message.substring(prefix.length()));
                answer = call(call.getString("module"), call.getString("method"), call.optJSONArray("args"));
            } catch (Exception e) {
                Log.w("JsBridge", "page call failed: " + message, e);
            }
        }
        result.confirm(answer == null ? "" : String.valueOf(toJson(answer)));
        return true;
    }

    private Object call(String moduleName, String methodName, JSONArray args) throws Exception {
        JsModule module = modules.get(moduleName);
        if (module == null) {
            return null;
        }
        for (Method method : module.getClass().getMethods()) {
            if (method.getName().equals(methodName) && method.isAnnotationPresent(JSBridgeMethod.class)) {
                Class<?>[] types = method.getParameterTypes();
                Object[] values = new Object[types.length];
                for (int i = 0; i < types.length; i++) {
                    values[i] = argument(types[i], fromJson(args == null ? null : args.opt(i)));
                }
                return method.invoke(module, values);
            }
        }
        return null;
    }

    private static Object argument(Class<?> type, Object value) {
        if (type == JBCallback.class && !(value instanceof JBCallback)) {
            return (JBCallback) args -> { };  // the page passed no function: nothing to answer
        }
        return type == String.class && value != null ? String.valueOf(value) : value;
    }

    private Object fromJson(Object value) {
        if (value instanceof JSONObject) {
            JSONObject o = (JSONObject) value;
            if (o.length() == 1 && o.has(CALLBACK)) {
                return callback(o.optInt(CALLBACK));
            }
            JBMap map = new JBMap();
            for (Iterator<String> keys = o.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, fromJson(o.opt(key)));
            }
            return map;
        }
        if (value instanceof JSONArray) {
            JBArray array = new JBArray();
            for (int i = 0; i < ((JSONArray) value).length(); i++) {
                array.add(fromJson(((JSONArray) value).opt(i)));
            }
            return array;
        }
        return value == JSONObject.NULL ? null : value;
    }

    private static Object toJson(Object value) {
        if (value instanceof JBMap) {
            JSONObject o = new JSONObject();
            for (Map.Entry<String, Object> e : ((JBMap) value).entrySet()) {
                try {
                    o.put(e.getKey(), toJson(e.getValue()));
                } catch (org.json.JSONException ignored) {
                    // a key is never null here
                }
            }
            return o;
        }
        if (value instanceof JBArray) {
            JSONArray a = new JSONArray();
            for (int i = 0; i < ((JBArray) value).size(); i++) {
                a.put(toJson(((JBArray) value).get(i)));
            }
            return a;
        }
        return JSONObject.wrap(value);
    }

    /** A callback that hands its arguments to the page's function numbered id. */
    private JBCallback callback(final int id) {
        return args -> {
            JSONArray values = new JSONArray();
            for (Object arg : args) {
                values.put(toJson(arg));
            }
            evaluate("window[" + JSONObject.quote(protocol) + "]._answer(" + id + "," + values + ")");
        };
    }

    private void evaluate(String script) {
        final IWebView view = webView;
        if (view == null || released) {
            return;
        }
        // A javascript: URL is percent-decoded before it runs.
        final String url = "javascript:" + script.replace("%", "%25");
        if (Looper.myLooper() == Looper.getMainLooper()) {
            view.loadUrl(url);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> view.loadUrl(url));
        }
    }

    private static void setContext(JsModule module, android.content.Context context) {
        try {
            Field field = JsModule.class.getDeclaredField("mContext");
            field.setAccessible(true);
            field.set(module, context);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Drops the loaded modules before a page loads them anew. */
    public void clean() {
        modules.clear();
    }

    public void release() {
        released = true;
        webView = null;
    }
}
