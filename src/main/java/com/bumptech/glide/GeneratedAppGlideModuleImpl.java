/*
 * Forwards each of Glide's set-up calls (options, component registration, the manifest parsing
 * choice) to one MyGlideModule held for the object's life. It also supplies a factory that makes
 * each request manager Glide builds a GlideRequestManager.
 */
package com.bumptech.glide;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.ss.android.caijing.stock.imageloader.GlideRequestManager;
import com.ss.android.caijing.stock.imageloader.MyGlideModule;

import java.util.Collections;
import java.util.Set;

/**
 * The hook Glide looks up by this name at start (Glide's annotation processor would write it):
 * applies the app's MyGlideModule and makes every request manager a GlideRequestManager, so
 * requests use the app's builder and options types.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    /**
     * One instance takes every delegated call, so any state MyGlideModule keeps between
     * applyOptions and registerComponents stays in the same object.
     */
    private final MyGlideModule appGlideModule = new MyGlideModule();

    GeneratedAppGlideModuleImpl() {
    }

    /**
     * The context is not used; both constructors leave the module as the field initialiser made
     * it.
     */
    GeneratedAppGlideModuleImpl(Context context) {
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @NonNull
    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        // Returns the shared immutable empty set, so no module class is excluded from what Glide
        // loads.
        return Collections.emptySet();
    }

    @NonNull
    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        return new RequestManagerRetriever.RequestManagerFactory() {
            @NonNull
            @Override
            public RequestManager build(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
                                        @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
                // Glide calls this for each new request manager, and building a
                // GlideRequestManager here is what gives requests the app's builder types.
                return new GlideRequestManager(glide, lifecycle, treeNode, context);
            }
        };
    }
}
