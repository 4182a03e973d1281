/*
 * Answers the calls of the com.bytedance.ttnet.d interface: the application context, fixed host
 * names and a host-to-prefix map, location, int and string settings read from
 * MultiProcessSharedProvider, a typed bulk write to it, and pass-throughs to other helpers. One
 * lazily created instance is shared through getInstance(). The class keeps no other state, so each
 * method depends only on its arguments and the helpers it calls. Several methods return constants:
 * b() false, f() and h() null, e() "ib", d() ".apihost.example".
 */
package com.ss.android.caijing.breadfinance.base.network;

import android.content.Context;
import android.location.Address;

import com.bytedance.article.common.monitor.d_2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.caijing.breadfinance.BreadApplication;
import com.ss.android.common.applog.u_2;
import com.ss.android.common.util.MultiProcessSharedProvider;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

public class NetworkDependencies implements com.bytedance.ttnet.d {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * volatile so a thread whose unlocked check in getInstance() sees a non-null instance also
     * sees it fully constructed.
     */
    private static volatile NetworkDependencies instance;

    public static NetworkDependencies getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 2102, new Class[0], NetworkDependencies.class)) {
            return (NetworkDependencies) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 2102, new Class[0], NetworkDependencies.class);
        } else {
            // Double-checked: the outer test skips locking once the instance exists, and the inner
            // test, inside the lock, stops two threads that both saw null from each creating one.
            if (instance == null) {
                synchronized (NetworkDependencies.class) {
                    if (instance == null) {
                        instance = new NetworkDependencies();
                    }
                }
            }

            return instance;
        }
    }

    /**
     * Private, so getInstance() is the only way to obtain an instance.
     */
    private NetworkDependencies() {
    }

    @Override
    public Context a() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2103, new Class[0], Context.class)) {
            return (Context) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2103, new Class[0], Context.class);
        } else {
            return BreadApplication.getAppContext();
        }
    }

    @Override
    public void a(Context context, String s, String s1, JSONObject jsonObject) {
        if (PatchProxy.isSupport(new Object[]{context, s, s1, jsonObject}, this, changeQuickRedirect, false, 2104, new Class[]{Context.class, String.class, String.class, JSONObject.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, s, s1, jsonObject}, this, changeQuickRedirect, false, 2104, new Class[]{Context.class, String.class, String.class, JSONObject.class}, Void.TYPE);
        } else {
            // A null context ends the call before the manager lookup; a null lookup result also
            // means nothing is forwarded.
            if (context != null) {
                com.ss.android.a_2 manager = com.bytedance.frameworks.b.a.d.a(com.ss.android.a_2.class);
                if (manager != null) {
                    manager.a(context, s, s1);
                }
            }
        }
    }

    @Override
    public boolean b() {
        return false;
    }

    @Override
    public String f() {
        return null;
    }

    @Override
    public void a(Context context, JSONObject jsonObject) {
        if (PatchProxy.isSupport(new Object[]{context, jsonObject}, this, changeQuickRedirect, false, 2106, new Class[]{Context.class, JSONObject.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, jsonObject}, this, changeQuickRedirect, false, 2106, new Class[]{Context.class, JSONObject.class}, Void.TYPE);
        } else {
            // Unlike the four-argument overload, this one does not check context and passes it on
            // as given, even when it is null.
            final com.ss.android.a_2 manager = com.bytedance.frameworks.b.a.d.a(com.ss.android.a_2.class);
            if (manager != null) {
                manager.a(context, jsonObject);
            }
        }
    }

    @Override
    public Address a(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, 2107, new Class[]{Context.class}, Address.class)) {
            return (Address) PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, 2107, new Class[]{Context.class}, Address.class);
        } else {
            // Builds the helper from context and returns its result on each call; nothing is
            // cached here.
            return com.ss.android.common.location.b_2.a(context).a();
        }
    }

    @Override
    public String a(int i, String str) throws Exception {
        if (PatchProxy.isSupport(new Object[]{new Integer(i), str}, this, changeQuickRedirect, false, 2108, new Class[]{Integer.TYPE, String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Integer(i), str}, this, changeQuickRedirect, false, 2108, new Class[]{Integer.TYPE, String.class}, String.class);
        } else {
            return com.ss.android.common.util.e.a(-1, str);
        }
    }

    @Override
    public String e() {
        // Joined with d() this gives "ib" + ".apihost.example" = "ib.apihost.example", the first
        // key of the map from g().
        return "ib";
    }

    @Override
    public String d() {
        return ".apihost.example";
    }

    @Override
    public int a(Throwable th, String[] strArr) {
        if (PatchProxy.isSupport(new Object[]{th, strArr}, this, changeQuickRedirect, false, 2109, new Class[]{Throwable.class, String[].class}, Integer.TYPE)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{th, strArr}, this, changeQuickRedirect, false, 2109, new Class[]{Throwable.class, String[].class}, Integer.TYPE);
        } else {
            return u_2.a(th, strArr);
        }
    }

    @Override
    public void a(String str, JSONObject jSONObject) {
        if (PatchProxy.isSupport(new Object[]{str, jSONObject}, this, changeQuickRedirect, false, 2110, new Class[]{String.class, JSONObject.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str, jSONObject}, this, changeQuickRedirect, false, 2110, new Class[]{String.class, JSONObject.class}, Void.TYPE);
        } else {
            d_2.a(str, jSONObject);
        }
    }

    @Override
    public String h() {
        return null;
    }

    @Override
    public int a(Context context, String key, int defaultValue) {
        if (PatchProxy.isSupport(new Object[]{context, key, new Integer(defaultValue)}, this, changeQuickRedirect, false, 2111, new Class[]{Context.class, String.class, Integer.TYPE}, Integer.TYPE)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{context, key, new Integer(defaultValue)}, this, changeQuickRedirect, false, 2111, new Class[]{Context.class, String.class, Integer.TYPE}, Integer.TYPE);
        } else {
            // The value comes from MultiProcessSharedProvider, falling back to defaultValue when key
            // is absent.
            return MultiProcessSharedProvider.b(context).a(key, defaultValue);
        }
    }

    @Override
    public String a(Context context, String key, String defaultValue) {
        if (PatchProxy.isSupport(new Object[]{context, key, defaultValue}, this, changeQuickRedirect, false, 2112, new Class[]{Context.class, String.class, String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context, key, defaultValue}, this, changeQuickRedirect, false, 2112, new Class[]{Context.class, String.class, String.class}, String.class);
        } else {
            // The value comes from MultiProcessSharedProvider, falling back to defaultValue when key
            // is absent.
            return MultiProcessSharedProvider.b(context).a(key, defaultValue);
        }
    }

    @Override
    public void a(Context context, Map<String, ?> map) {
        if (PatchProxy.isSupport(new Object[]{context, map}, this, changeQuickRedirect, false, 2113, new Class[]{Context.class, Map.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, map}, this, changeQuickRedirect, false, 2113, new Class[]{Context.class, Map.class}, Void.TYPE);
        } else {
            // A Throwable from obtaining the editor, a cast, a setter or b() is caught and
            // ignored, so callers never see a failure; if it is thrown before b(), then b() is not
            // reached on that call.
            try {
                MultiProcessSharedProvider.a_2 editor = MultiProcessSharedProvider.a(context);

                // The editor is obtained even when map is null, but b() is called only on the
                // non-null path.
                if (map != null) {

                    Iterator<?> iterator = map.entrySet().iterator();
                    while (iterator.hasNext()) {

                        // The key is cast to String without a check; a null value, or a value of
                        // any type other than the five tested below, fails every instanceof test
                        // and is skipped.
                        Map.Entry<String, ?> entry = (Map.Entry<String, ?>) iterator.next();
                        Object value = entry.getValue();

                        // The boxed types are disjoint, so the order of these tests does not
                        // change which setter runs: 5L goes to the long setter and 5 to the int
                        // one.
                        if (value instanceof Integer) {
                            editor.a(entry.getKey(), ((Integer) value).intValue());
                        } else if (value instanceof Long) {
                            editor.a(entry.getKey(), ((Long) value).longValue());
                        } else if (value instanceof Float) {
                            editor.a(entry.getKey(), ((Float) value).floatValue());
                        } else if (value instanceof Boolean) {
                            editor.a(entry.getKey(), ((Boolean) value).booleanValue());
                        } else if (value instanceof String) {
                            editor.a(entry.getKey(), (String) value);
                        }
                    }

                    // Called once after the loop, so every accepted entry goes through the same
                    // editor before b() runs.
                    editor.b();
                }
            } catch (Throwable totalError) {
            }
        }
    }

    @Override
    public String[] c() {
        // A new array is built on each call, so a caller that changes it does not affect later
        // results.
        return new String[]{"dm.newsportal.example", "dm.company.example", "dm.staticfiles.example"};
    }

    @Override
    public Map<String, String> g() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2114, new Class[0], Map.class)) {
            return (Map) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2114, new Class[0], Map.class);
        } else {
            // LinkedHashMap keeps the six entries in insertion order, so iteration starts with
            // "ib.apihost.example" -> "i"; a new map is built on every call.
            Map<String, String> host2Sub = new LinkedHashMap<>();

            host2Sub.put("ib.apihost.example", "i");
            host2Sub.put("security.apihost.example", "si");
            host2Sub.put("isub.apihost.example", "isub");
            host2Sub.put("ichannel.apihost.example", "ichannel");
            host2Sub.put("log.apihost.example", "log");
            host2Sub.put("mon.apihost.example", "mon");

            return host2Sub;
        }
    }
}
