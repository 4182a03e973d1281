/*
 * Installs a class loader wrapper on the app's loaded package so that requests for
 * android.widget.FrameLayout resolve to FrameLayoutProxy, and relays that proxy's pass timings to
 * one static listener. hook stores the listener, then reaches through ActivityThread's mPackages
 * map to the LoadedApk for the context's package. It replaces that object's mClassLoader with a
 * ProxyClassLoader that wraps the previous loader. FrameLayoutProxy later calls doMeasure,
 * doLayout and dispatchDraw, which forward to the listener when one is set. The listener is
 * process-wide static state shared by every FrameLayoutProxy.
 */
package com.ss.android.caijing.breadfinance.hook.decorview;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.caijing.breadfinance.utils.Logger2;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.Map;

public class HookDecorView {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = "HookLayoutInflater";
    /**
     * Set by hook and read by the three forwarding methods; while it is null, timings are dropped.
     */
    private static TraversalListener mOnTraversalsListener;

    /**
     * Each callback gets the page label from FrameLayoutProxy.getPageName, which may be null, and
     * the elapsed milliseconds of one pass.
     */
    public interface TraversalListener {
        void onMeasure(String layoutName, long time);

        void onLayout(String layoutName, long time);

        void onDispatchDraw(String layoutName, long time);
    }


    // Swaps the app's class loader so that FrameLayout is loaded as FrameLayoutProxy
    public static void hook(Context context, TraversalListener listener) {
        if (PatchProxy.isSupport(new Object[]{context, listener}, null, changeQuickRedirect, true, 3858, new Class[]{Context.class, TraversalListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, listener}, null, changeQuickRedirect, true, 3858, new Class[]{Context.class, TraversalListener.class}, Void.TYPE);
            return;
        }
        // The listener is stored before the reflection, so it stays set even if the class loader
        // swap below fails; calling hook again replaces it.
        mOnTraversalsListener = listener;
        try {
            Class<?> cls = Class.forName("android.app.ActivityThread");
            Object activityThread = cls.getMethod("currentActivityThread").invoke(null);
            // mPackages maps package names to weak references to LoadedApk objects.
            Field mLoadedApkField = cls.getDeclaredField("mPackages");
            mLoadedApkField.setAccessible(true);
            Map map = (Map) mLoadedApkField.get(activityThread);
            WeakReference ref = (WeakReference) map.get(context.getPackageName());
            // If the package is absent or the reference was cleared, a NullPointerException
            // follows and is logged by the catch, leaving the original loader in place.
            Object loadedApk = ref.get();
            Field mClassLoaderField = loadedApk.getClass().getDeclaredField("mClassLoader");
            mClassLoaderField.setAccessible(true);
            ClassLoader previous = (ClassLoader) mClassLoaderField.get(loadedApk);
            // The previous loader becomes the parent, so all other classes load as before; a
            // second hook call wraps the already wrapped loader again.
            mClassLoaderField.set(loadedApk, new ProxyClassLoader(previous));


        } catch (Exception e) {
            Logger2.error(TAG, "e", e);
        }
    }

    /**
     * Delegates everything to the wrapped loader except one class name.
     */
    private static class ProxyClassLoader extends ClassLoader {
        public static ChangeQuickRedirect changeQuickRedirect;
        private ClassLoader parentLoader;

        public ProxyClassLoader(ClassLoader parent) {
            super(parent);
            parentLoader = parent;
        }

        @Override
        public Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
            if (PatchProxy.isSupport(new Object[]{name, new Byte(resolve ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 3862, new Class[]{String.class, Boolean.TYPE}, Class.class)) {
                return (Class) PatchProxy.accessDispatch(new Object[]{name, new Byte(resolve ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 3862, new Class[]{String.class, Boolean.TYPE}, Class.class);
            }
            // Exact name match only; every other name, FrameLayout subclasses included, is loaded
            // by the wrapped loader.
            if ("android.widget.FrameLayout".equals(name)) {
                return FrameLayoutProxy.class;
            }
            // The resolve flag is not passed on; the wrapped loader's one-argument loadClass is
            // used.
            return parentLoader.loadClass(name);
        }


        @Override
        public Class<?> loadClass(String name) throws ClassNotFoundException {
            if (PatchProxy.isSupport(new Object[]{name}, this, changeQuickRedirect, false, 3863, new Class[]{String.class}, Class.class)) {
                return (Class) PatchProxy.accessDispatch(new Object[]{name}, this, changeQuickRedirect, false, 3863, new Class[]{String.class}, Class.class);
            }
            // Routes through the two-argument overload so the FrameLayout substitution applies to
            // both entry points.
            return loadClass(name, false);
        }
    }

    /**
     * doMeasure, doLayout and dispatchDraw only forward to the matching listener callback, and
     * with no listener they do nothing.
     */
    public static void doMeasure(String layoutName, long time) {
        if (PatchProxy.isSupport(new Object[]{layoutName, new Long(time)}, null, changeQuickRedirect, true, 3859, new Class[]{String.class, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{layoutName, new Long(time)}, null, changeQuickRedirect, true, 3859, new Class[]{String.class, Long.TYPE}, Void.TYPE);
            return;
        }
        // The listener given to hook may itself be null, so it is checked on each call.
        if (mOnTraversalsListener != null) {
            mOnTraversalsListener.onMeasure(layoutName, time);
        }
    }

    public static void doLayout(String layoutName, long time) {
        if (PatchProxy.isSupport(new Object[]{layoutName, new Long(time)}, null, changeQuickRedirect, true, 3860, new Class[]{String.class, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{layoutName, new Long(time)}, null, changeQuickRedirect, true, 3860, new Class[]{String.class, Long.TYPE}, Void.TYPE);
            return;
        }
        if (mOnTraversalsListener != null) {
            mOnTraversalsListener.onLayout(layoutName, time);
        }
    }

    public static void dispatchDraw(String layoutName, long time) {
        if (PatchProxy.isSupport(new Object[]{layoutName, new Long(time)}, null, changeQuickRedirect, true, 3861, new Class[]{String.class, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{layoutName, new Long(time)}, null, changeQuickRedirect, true, 3861, new Class[]{String.class, Long.TYPE}, Void.TYPE);
            return;
        }
        // The draw timing arrives through the method named dispatchDraw but goes to the listener's
        // onDispatchDraw.
        if (mOnTraversalsListener != null) {
            mOnTraversalsListener.onDispatchDraw(layoutName, time);
        }
    }
}
