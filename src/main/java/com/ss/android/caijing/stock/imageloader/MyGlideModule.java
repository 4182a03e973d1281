package com.ss.android.caijing.stock.imageloader;

import android.content.Context;

import com.bumptech.glide.Registry;
import com.bumptech.glide.d_2;
import com.bumptech.glide.load.engine.bitmap_recycle.k;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.caijing.stock.imageloader.cache.ProgressListenerManager;

import java.io.InputStream;

import okhttp3.x;

/**
 * Setup hook for the image library. The first a() sizes two components from the heap limit, and
 * the second registers a loader in the Registry.
 */
public class MyGlideModule extends com.bumptech.glide.b.a_2 {
    public static ChangeQuickRedirect quickRedirect;

    @Override
    public void a(Context context, d_2 builder) {
        // When a patch exists for this method, the patch runs instead of the body and nothing
        // below is configured.
        if (PatchProxy.isSupport(new Object[]{context, builder}, this, quickRedirect, false, 9869, new Class[]{Context.class, d_2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, builder}, this, quickRedirect, false, 9869, new Class[]{Context.class, d_2.class}, Void.TYPE);
            return;
        }
        // Both caches are sized to an eighth of the maximum heap.
        int memoryCacheSize = ((int) Runtime.getRuntime().maxMemory()) / 8;
        // Example: a 256 MB limit gives 268,435,456 / 8 = 33,554,432 bytes (32 MB) for each, so a
        // quarter of the heap in total.
        builder.a(new com.bumptech.glide.load.engine.a.g((long) memoryCacheSize));
        builder.a(new k((long) memoryCacheSize));
    }

    @Override
    public void a(Context context, com.bumptech.glide.c_2 glide, Registry registry) {
        if (PatchProxy.isSupport(new Object[]{context, glide, registry}, this, quickRedirect, false, 9870, new Class[]{Context.class, com.bumptech.glide.c_2.class, Registry.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, glide, registry}, this, quickRedirect, false, 9870, new Class[]{Context.class, com.bumptech.glide.c_2.class, Registry.class}, Void.TYPE);
            return;
        }
        // Only com.bumptech.glide.load.b.g models with InputStream data go to this loader. The
        // interceptor is added to a fresh builder before c() is called on it.
        registry.b(com.bumptech.glide.load.b.g.class, InputStream.class, new com.bumptech.glide.integration.okhttp3.c.a_2(ProgressListenerManager.getInstance().addInterceptor(new x.a_2()).c()));
    }

    @Override
    public boolean c() {
        return false;
    }
}
