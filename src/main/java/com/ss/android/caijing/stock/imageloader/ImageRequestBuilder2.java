package com.ss.android.caijing.stock.imageloader;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.f;
import com.bumptech.glide.h;
import com.bumptech.glide.request.g;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;

/**
 * This mirrors f's builder methods under readable names that return ImageRequestBuilder2, so
 * chains keep this type. It uses the same forwarding and PatchProxy-first pattern as
 * ImageRequestOptions.
 */
public class ImageRequestBuilder2<TranscodeType> extends f<TranscodeType> implements Cloneable {
    public static ChangeQuickRedirect quickRedirect;

    /**
     * These constructors are package-private, so code outside this package cannot create a builder
     * directly.
     */
    ImageRequestBuilder2(@NonNull com.bumptech.glide.c_2 glide, @NonNull com.bumptech.glide.g requestManager, @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    ImageRequestBuilder2(@NonNull Class<TranscodeType> transcodeClass, @NonNull f<?> other) {
        super(transcodeClass, other);
    }

    @Override
    @NonNull
    @CheckResult
    public f<File> d() {
        return asFile();
    }

    @CheckResult
    @NonNull
    public ImageRequestBuilder2<File> asFile() {
        // If a patch is present, its builder is returned and no File-typed copy is made here.
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 9763, new Class[0], ImageRequestBuilder2.class)) {
            return (ImageRequestBuilder2) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 9763, new Class[0], ImageRequestBuilder2.class);
        }
        // The File-typed builder is created from this one and given this builder's a through
        // applyRequestOptions before any caller sees it. It is a new object, so this builder keeps
        // its own TranscodeType.
        return new ImageRequestBuilder2<>(File.class, this).applyRequestOptions(a);
    }

    @Override
    @NonNull
    @CheckResult
    public f<TranscodeType> a(@NonNull g requestOptions) {
        return applyRequestOptions(requestOptions);
    }

    @NonNull
    @CheckResult
    public ImageRequestBuilder2<TranscodeType> applyRequestOptions(@NonNull g requestOptions) {
        if (PatchProxy.isSupport(new Object[]{requestOptions}, this, quickRedirect, false, 9805, new Class[]{g.class}, ImageRequestBuilder2.class)) {
            return (ImageRequestBuilder2) PatchProxy.accessDispatch(new Object[]{requestOptions}, this, quickRedirect, false, 9805, new Class[]{g.class}, ImageRequestBuilder2.class);
        }
        // The raw cast holds only while the parent returns an ImageRequestBuilder2. Any other f
        // here throws ClassCastException, and each named method below depends on the same rule.
        return (ImageRequestBuilder2) super.a(requestOptions);
    }

    @Override
    @NonNull
    @CheckResult
    public f<TranscodeType> a(@NonNull h<?, ? super TranscodeType> transitionOptions) {
        return transition(transitionOptions);
    }

    @NonNull
    @CheckResult
    public ImageRequestBuilder2<TranscodeType> transition(@NonNull h<?, ? super TranscodeType> transitionOptions) {
        if (PatchProxy.isSupport(new Object[]{transitionOptions}, this, quickRedirect, false, 9806, new Class[]{h.class}, ImageRequestBuilder2.class)) {
            return (ImageRequestBuilder2) PatchProxy.accessDispatch(new Object[]{transitionOptions}, this, quickRedirect, false, 9806, new Class[]{h.class}, ImageRequestBuilder2.class);
        }
        return (ImageRequestBuilder2) super.a(transitionOptions);
    }

    @Override
    @NonNull
    @CheckResult
    public f<TranscodeType> a(@Nullable com.bumptech.glide.request.f<TranscodeType> listener) {
        return addListener(listener);
    }

    @NonNull
    @CheckResult
    public ImageRequestBuilder2<TranscodeType> addListener(@Nullable com.bumptech.glide.request.f<TranscodeType> listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, quickRedirect, false, 9807, new Class[]{com.bumptech.glide.request.f.class}, ImageRequestBuilder2.class)) {
            return (ImageRequestBuilder2) PatchProxy.accessDispatch(new Object[]{listener}, this, quickRedirect, false, 9807, new Class[]{com.bumptech.glide.request.f.class}, ImageRequestBuilder2.class);
        }
        return (ImageRequestBuilder2) super.a(listener);
    }

    @Override
    @NonNull
    @CheckResult
    public f<TranscodeType> b(@Nullable com.bumptech.glide.request.f<TranscodeType> listener) {
        return thumbnail(listener);
    }

    @NonNull
    @CheckResult
    public ImageRequestBuilder2<TranscodeType> thumbnail(@Nullable com.bumptech.glide.request.f<TranscodeType> thumbnail) {
        if (PatchProxy.isSupport(new Object[]{thumbnail}, this, quickRedirect, false, 9808, new Class[]{com.bumptech.glide.request.f.class}, ImageRequestBuilder2.class)) {
            return (ImageRequestBuilder2) PatchProxy.accessDispatch(new Object[]{thumbnail}, this, quickRedirect, false, 9808, new Class[]{com.bumptech.glide.request.f.class}, ImageRequestBuilder2.class);
        }
        return (ImageRequestBuilder2) super.b(thumbnail);
    }

    /**
     * The overload is chosen at compile time from the static type. A String or File held in an
     * Object variable goes through loadObject, not loadString or loadFile.
     */
    @Override
    @NonNull
    @CheckResult
    public f<TranscodeType> a(@Nullable Object o) {
        return loadObject(o);
    }

    @NonNull
    @CheckResult
    public ImageRequestBuilder2<TranscodeType> loadObject(@Nullable Object object) {
        if (PatchProxy.isSupport(new Object[]{object}, this, quickRedirect, false, 9813, new Class[]{Object.class}, ImageRequestBuilder2.class)) {
            return (ImageRequestBuilder2) PatchProxy.accessDispatch(new Object[]{object}, this, quickRedirect, false, 9813, new Class[]{Object.class}, ImageRequestBuilder2.class);
        }
        return (ImageRequestBuilder2) super.a(object);
    }

    /**
     * With a bare null literal, a(null) is ambiguous among these overloads and does not compile.
     * loadString(null) and the other named methods have no such problem.
     */
    @Override
    @NonNull
    @CheckResult
    public f<TranscodeType> a(@Nullable String string) {
        return loadString(string);
    }

    @NonNull
    @CheckResult
    public ImageRequestBuilder2<TranscodeType> loadString(@Nullable String string) {
        if (PatchProxy.isSupport(new Object[]{string}, this, quickRedirect, false, 9816, new Class[]{String.class}, ImageRequestBuilder2.class)) {
            return (ImageRequestBuilder2) PatchProxy.accessDispatch(new Object[]{string}, this, quickRedirect, false, 9816, new Class[]{String.class}, ImageRequestBuilder2.class);
        }
        return (ImageRequestBuilder2) super.a(string);
    }

    @Override
    @NonNull
    @CheckResult
    public f<TranscodeType> a(@Nullable Uri uri) {
        return loadUri(uri);
    }

    @NonNull
    @CheckResult
    public ImageRequestBuilder2<TranscodeType> loadUri(@Nullable Uri uri) {
        if (PatchProxy.isSupport(new Object[]{uri}, this, quickRedirect, false, 9817, new Class[]{Uri.class}, ImageRequestBuilder2.class)) {
            return (ImageRequestBuilder2) PatchProxy.accessDispatch(new Object[]{uri}, this, quickRedirect, false, 9817, new Class[]{Uri.class}, ImageRequestBuilder2.class);
        }
        return (ImageRequestBuilder2) super.a(uri);
    }

    @Override
    @NonNull
    @CheckResult
    public f<TranscodeType> a(@Nullable File file) {
        return loadFile(file);
    }

    @NonNull
    @CheckResult
    public ImageRequestBuilder2<TranscodeType> loadFile(@Nullable File file) {
        if (PatchProxy.isSupport(new Object[]{file}, this, quickRedirect, false, 9818, new Class[]{File.class}, ImageRequestBuilder2.class)) {
            return (ImageRequestBuilder2) PatchProxy.accessDispatch(new Object[]{file}, this, quickRedirect, false, 9818, new Class[]{File.class}, ImageRequestBuilder2.class);
        }
        return (ImageRequestBuilder2) super.a(file);
    }

    /**
     * The copy comes from the parent's b(). cloneBuilder and clone() both return that result.
     */
    @Override
    @CheckResult
    public f<TranscodeType> b() {
        return cloneBuilder();
    }

    @CheckResult
    public ImageRequestBuilder2<TranscodeType> cloneBuilder() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 9821, new Class[0], ImageRequestBuilder2.class)) {
            return (ImageRequestBuilder2) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 9821, new Class[0], ImageRequestBuilder2.class);
        }
        return (ImageRequestBuilder2) super.b();
    }

    /**
     * cloneBuilder declares no checked exception, yet callers of clone() must still handle the
     * CloneNotSupportedException in this signature.
     */
    @Override
    @CheckResult
    public Object clone() throws CloneNotSupportedException {
        return cloneBuilder();
    }
}
