/*
 * Times layout inflation by resource id and reports each duration with the layout's entry name.
 * hook swaps the layout inflater service fetcher in SystemServiceRegistry for a dynamic proxy.
 * That proxy's ServiceFetcherHandler wraps every inflater the original fetcher returns in a
 * HookLayoutInflater. The wrapper forwards inflate calls to the inner inflater, measures the
 * elapsed milliseconds and passes them to the InflateListener. cloneInContext and the factory
 * setters keep the inner inflater and the wrapper in step, and only inflaters handed out by the
 * fetcher after hook has run are wrapped.
 */
package com.ss.android.caijing.breadfinance.hook.layoutinflater;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;

public class HookLayoutInflater extends LayoutInflater {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The real inflater that does all inflation; this wrapper only adds timing and name lookup.
     */
    private LayoutInflater inflater;
    /**
     * Used by getViewName to turn resource ids into names; for service-created wrappers this is
     * the context given to hook, not the caller's context.
     */
    private Context context;
    /**
     * May be null, in which case inflation still runs but nothing is reported.
     */
    private InflateListener listener;

    public HookLayoutInflater(LayoutInflater inflater, Context context, InflateListener listener) {
        // LayoutInflater's copying constructor points the wrapper at the given context, starting
        // from the original inflater's settings.
        super(inflater, context);
        this.inflater = inflater;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public LayoutInflater cloneInContext(Context newContext) {
        if (PatchProxy.isSupport(new Object[]{newContext}, this, changeQuickRedirect, false, 3864, new Class[]{Context.class}, LayoutInflater.class)) {
            return (LayoutInflater) PatchProxy.accessDispatch(new Object[]{newContext}, this, changeQuickRedirect, false, 3864, new Class[]{Context.class}, LayoutInflater.class);
        }
        // Clones wrap an inner inflater cloned into the new context and keep the same listener,
        // so inflaters derived for a new context are still timed and inflate with that context.
        return new HookLayoutInflater(inflater.cloneInContext(newContext), newContext, listener);
    }

    // Inflation runs through the inner inflater, so factories set on this wrapper go to it too.
    @Override
    public void setFactory(Factory factory) {
        // LayoutInflater allows a factory to be set only once, so if one is already set the
        // wrapper's own call fails first and the inner inflater is left unchanged.
        super.setFactory(factory);
        inflater.setFactory(factory);
    }

    @Override
    public void setFactory2(Factory2 factory) {
        super.setFactory2(factory);
        inflater.setFactory2(factory);
    }

    /**
     * Same mirroring for the private factory, so views created through the inner inflater see it
     * too.
     */
    public void setPrivateFactory(Factory2 factory) {
        super.setPrivateFactory(factory);
        inflater.setPrivateFactory(factory);
    }


    /**
     * Receives the resource entry name, or getViewName's fixed default when the id has no name,
     * and the elapsed milliseconds of one inflate call.
     */
    public interface InflateListener {
        void onInflated(String layoutName, long time);
    }


    // Replaces the layout inflater service fetcher with a proxy that wraps every inflater it returns
    public static void hook(Context context, InflateListener listener) {
        if (PatchProxy.isSupport(new Object[]{context, listener}, null, changeQuickRedirect, true, 3867, new Class[]{Context.class, InflateListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, listener}, null, changeQuickRedirect, true, 3867, new Class[]{Context.class, InflateListener.class}, Void.TYPE);
            return;
        }

        // On any failure before the final put, the registry is left as it was and only a debug log
        // remains.
        try {
            // SYSTEM_SERVICE_FETCHERS is the static registry of fetchers keyed by service name;
            // replacing an entry changes what later lookups of that name go through.
            Field field = Class.forName("android.app.SystemServiceRegistry").getDeclaredField("SYSTEM_SERVICE_FETCHERS");
            field.setAccessible(true);
            HashMap map = (HashMap) field.get(null);
            Object rawFetcher = map.get(Context.LAYOUT_INFLATER_SERVICE);
            Class serviceFetcherClass = Class.forName("android.app.SystemServiceRegistry$ServiceFetcher");
            Method getServiceMethod = serviceFetcherClass.getMethod("getService", Class.forName("android.app.ContextImpl"));
            getServiceMethod.setAccessible(true);
            // The proxy implements the same ServiceFetcher interface, so the registry accepts it
            // in place of the original, which the handler keeps for delegation.
            Object proxyFetcher = java.lang.reflect.Proxy.newProxyInstance(context.getClassLoader(), new Class[]{serviceFetcherClass},
                    new ServiceFetcherHandler(context, rawFetcher, listener));
            map.put(Context.LAYOUT_INFLATER_SERVICE, proxyFetcher);

        } catch (Exception e) {
            Log.d("HookLayoutInflater", "Exception", e);
        }
    }


    @Override
    public View inflate(int resource, ViewGroup root) {
        if (PatchProxy.isSupport(new Object[]{new Integer(resource), root}, this, changeQuickRedirect, false, 3868, new Class[]{Integer.TYPE, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(resource), root}, this, changeQuickRedirect, false, 3868, new Class[]{Integer.TYPE, ViewGroup.class}, View.class);
        }
        // Delegating to the inner inflater rather than super keeps the framework's two-argument
        // overload from re-entering this wrapper's three-argument one, so each call is reported
        // once.
        long t1 = System.currentTimeMillis();
        View view = inflater.inflate(resource, root);
        long t2 = System.currentTimeMillis();
        long timelog = t2 - t1;
        if (listener != null) {
            listener.onInflated(getViewName(resource), timelog);
        }
        return view;
    }

    @Override
    public View inflate(int resource, ViewGroup root, boolean attachToRoot) {
        if (PatchProxy.isSupport(new Object[]{new Integer(resource), root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 3869, new Class[]{Integer.TYPE, ViewGroup.class, Boolean.TYPE}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(resource), root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 3869, new Class[]{Integer.TYPE, ViewGroup.class, Boolean.TYPE}, View.class);
        }
        // Same timing as the two-argument overload, with attachToRoot passed through unchanged.
        long t1 = System.currentTimeMillis();
        View view = inflater.inflate(resource, root, attachToRoot);
        long t2 = System.currentTimeMillis();
        long timelog = t2 - t1;
        if (listener != null) {
            listener.onInflated(getViewName(resource), timelog);
        }
        return view;
    }

    private String getViewName(int resource) {
        if (PatchProxy.isSupport(new Object[]{new Integer(resource)}, this, changeQuickRedirect, false, 3870, new Class[]{Integer.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Integer(resource)}, this, changeQuickRedirect, false, 3870, new Class[]{Integer.TYPE}, String.class);
        }
        // Default returned when the id cannot be named; it is a fixed string, not derived from the
        // id.
        String name = "未知";
        try {
            // getResourceName gives package:type/entry, e.g. com.example:layout/activity_main; the
            // part after the last slash, activity_main, is kept.
            name = context.getResources().getResourceName(resource);
            String[] strs = name.split("/");
            name = strs[strs.length - 1];
        } catch (Exception ex) {
        }
        return name;
    }


    public static class ServiceFetcherHandler implements InvocationHandler {
        public static ChangeQuickRedirect changeQuickRedirect;
        private Context context;
        /**
         * The original fetcher taken from the registry; every call on the proxy is forwarded to
         * it.
         */
        private Object service;
        private InflateListener listener;

        public ServiceFetcherHandler(Context context, Object serviceFetcher, InflateListener listener) {
            this.context = context;
            this.service = serviceFetcher;
            this.listener = listener;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            if (PatchProxy.isSupport(new Object[]{proxy, method, args}, this, changeQuickRedirect, false, 3871, new Class[]{Object.class, Method.class, Object[].class}, Object.class)) {
                return (Object) PatchProxy.accessDispatch(new Object[]{proxy, method, args}, this, changeQuickRedirect, false, 3871, new Class[]{Object.class, Method.class, Object[].class}, Object.class);
            }
            // Only getService results are wrapped, and other fetcher methods pass through
            // unchanged. Each getService call yields a new wrapper around what the original
            // returned, carrying the hook context and listener.
            if ("getService".equals(method.getName())) {
                Object rawLayoutInflater = method.invoke(service, args);
                // The cast relies on the original fetcher returning a LayoutInflater for this
                // service.
                return new HookLayoutInflater((LayoutInflater) rawLayoutInflater, context, listener);
            }
            return method.invoke(service, args);
        }
    }

}
