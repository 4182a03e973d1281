package com.ss.android.caijing.stock.imageloader;

import android.content.Context;

import com.bumptech.glide.Registry;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.caijing.stock.imageloader.cache.ProgressListenerManager;

import java.io.InputStream;

import okhttp3.OkHttpClient;

/**
 * Setup hook for the image library. applyOptions sizes two components from the heap limit, and
 * registerComponents registers a loader in the Registry.
 */
public class MyGlideModule extends com.bumptech.glide.module.AppGlideModule {
    public static ChangeQuickRedirect quickRedirect;

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // When a patch exists for this method, the patch runs instead of the body and nothing
        // below is configured.
        if (PatchProxy.isSupport(new Object[]{context, builder}, this, quickRedirect, false, 9869, new Class[]{Context.class, GlideBuilder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, builder}, this, quickRedirect, false, 9869, new Class[]{Context.class, GlideBuilder.class}, Void.TYPE);
            return;
        }
        // Both caches are sized to an eighth of the maximum heap.
        int memoryCacheSize = ((int) Runtime.getRuntime().maxMemory()) / 8;
        // Example: a 256 MB limit gives 268,435,456 / 8 = 33,554,432 bytes (32 MB) for each, so a
        // quarter of the heap in total.
        builder.setMemoryCache(new com.bumptech.glide.load.engine.cache.LruResourceCache((long) memoryCacheSize));
        builder.setBitmapPool(new LruBitmapPool((long) memoryCacheSize));
    }

    @Override
    public void registerComponents(Context context, com.bumptech.glide.Glide glide, Registry registry) {
        if (PatchProxy.isSupport(new Object[]{context, glide, registry}, this, quickRedirect, false, 9870, new Class[]{Context.class, com.bumptech.glide.Glide.class, Registry.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, glide, registry}, this, quickRedirect, false, 9870, new Class[]{Context.class, com.bumptech.glide.Glide.class, Registry.class}, Void.TYPE);
            return;
        }
        // Only GlideUrl models with InputStream data go to this loader. The
        // interceptor is added to a fresh builder before build() is called on it.
        registry.replace(com.bumptech.glide.load.model.GlideUrl.class, InputStream.class, new com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader.Factory(ProgressListenerManager.getInstance().addInterceptor(new OkHttpClient.Builder()).build()));
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}
