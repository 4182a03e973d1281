package com.ss.android.caijing.stock.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Overrides the base as, asBitmap, asGif and asDrawable so each returns an ImageRequestBuilder
 * (the short-named a, f, g and h are aliases of the named methods). Every path through this
 * manager then keeps the app's builder type.
 */
public class GlideRequestManager extends com.bumptech.glide.RequestManager {
    // Hot-patch hook consulted by PatchProxy before each method body runs
    public static ChangeQuickRedirect quickRedirect;

    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.RequestBuilder as(@NonNull Class cls) {
        return asClass(cls);
    }

    /**
     * A null string is passed on as it is, with no check here.
     */
    @CheckResult
    @NonNull
    public com.bumptech.glide.RequestBuilder a(@Nullable String str) {
        return loadString(str);
    }

    @CheckResult
    @NonNull
    public com.bumptech.glide.RequestBuilder f() {
        return asBitmap();
    }

    @CheckResult
    @NonNull
    public com.bumptech.glide.RequestBuilder g() {
        return asGif();
    }

    @CheckResult
    @NonNull
    public com.bumptech.glide.RequestBuilder h() {
        return asDrawable();
    }

    public GlideRequestManager(@NonNull com.bumptech.glide.Glide glide, @NonNull Lifecycle lifecycle, @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @CheckResult
    @NonNull
    public <ResourceType> ImageRequestBuilder<ResourceType> asClass(@NonNull Class<ResourceType> cls) {
        // Fields glide and context come from the base class. A new builder is created on every call, so
        // callers must not expect a shared instance.
        return PatchProxy.isSupport(new Object[]{cls}, this, quickRedirect, false, 9822, new Class[]{Class.class}, ImageRequestBuilder.class) ? (ImageRequestBuilder) PatchProxy.accessDispatch(new Object[]{cls}, this, quickRedirect, false, 9822, new Class[]{Class.class}, ImageRequestBuilder.class) : new ImageRequestBuilder<>(this.glide, this, cls, this.context);
    }

    @CheckResult
    @NonNull
    public ImageRequestBuilder<Bitmap> asBitmap() {
        // The cast assumes the base method returns an ImageRequestBuilder. Any other builder type
        // fails here with ClassCastException.
        return PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 9825, new Class[0], ImageRequestBuilder.class) ? (ImageRequestBuilder) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 9825, new Class[0], ImageRequestBuilder.class) : (ImageRequestBuilder) super.asBitmap();
    }

    @CheckResult
    @NonNull
    public ImageRequestBuilder<GifDrawable> asGif() {
        return PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 9826, new Class[0], ImageRequestBuilder.class) ? (ImageRequestBuilder) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 9826, new Class[0], ImageRequestBuilder.class) : (ImageRequestBuilder) super.asGif();
    }

    @CheckResult
    @NonNull
    public ImageRequestBuilder<Drawable> asDrawable() {
        return PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 9827, new Class[0], ImageRequestBuilder.class) ? (ImageRequestBuilder) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 9827, new Class[0], ImageRequestBuilder.class) : (ImageRequestBuilder) super.asDrawable();
    }

    @CheckResult
    @NonNull
    public ImageRequestBuilder<Drawable> loadString(@Nullable String str) {
        return PatchProxy.isSupport(new Object[]{str}, this, quickRedirect, false, 9830, new Class[]{String.class}, ImageRequestBuilder.class) ? (ImageRequestBuilder) PatchProxy.accessDispatch(new Object[]{str}, this, quickRedirect, false, 9830, new Class[]{String.class}, ImageRequestBuilder.class) : (ImageRequestBuilder) super.load(str);
    }

    // Plain request options are wrapped in the app's own options type before being applied
    @Override // com.bumptech.glide.RequestManager
    public void setRequestOptions(@NonNull com.bumptech.glide.request.RequestOptions options) {
        // The number and the signature array must match between isSupport and accessDispatch. Each
        // method uses its own number.
        if (PatchProxy.isSupport(new Object[]{options}, this, quickRedirect, false, 9839, new Class[]{com.bumptech.glide.request.RequestOptions.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{options}, this, quickRedirect, false, 9839, new Class[]{com.bumptech.glide.request.RequestOptions.class}, Void.TYPE);
        } else if (options instanceof ImageRequestOptions) {
            super.setRequestOptions(options);
        } else {
            super.setRequestOptions(new ImageRequestOptions().applyRequestOptions(options));
        }
    }
}
