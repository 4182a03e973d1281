/*
 * Gives Glide's RequestBuilder a second set of entry points whose results stay
 * ImageRequestBuilder. Each method named by one letter (a, b, d) forwards to a named method. Most
 * named methods first ask PatchProxy.isSupport under their own id. When that answers true, they
 * return the cast result of PatchProxy.accessDispatch; otherwise they call the matching
 * RequestBuilder method and cast what comes back. asFile and the clone methods return a new
 * builder, while the rest return whatever the parent method returned.
 */
package com.ss.android.caijing.stock.imageloader;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;

/**
 * This mirrors RequestBuilder's builder methods under readable names that return ImageRequestBuilder, so
 * chains keep this type. It uses the same forwarding and PatchProxy-first pattern as
 * ImageRequestOptions.
 */
public class ImageRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
    /**
     * Every PatchProxy check in this class reads this field. Being static, it is one value for all
     * builders of any TranscodeType. Each isSupport call passes it along with the method's
     * arguments, their classes and ImageRequestBuilder.class as the return type.
     */
    public static ChangeQuickRedirect quickRedirect;

    /**
     * This constructor is package-private, so builders are made inside this package. The four
     * arguments go unchanged to RequestBuilder's matching constructor.
     */
    ImageRequestBuilder(@NonNull com.bumptech.glide.Glide glide, @NonNull com.bumptech.glide.RequestManager requestManager, @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * Starts a builder for transcodeClass from an existing builder. asFile calls it with
     * File.class and this, so the new builder starts from this one's state while its TranscodeType
     * is File.
     */
    ImageRequestBuilder(@NonNull Class<TranscodeType> transcodeClass, @NonNull RequestBuilder<?> other) {
        super(transcodeClass, other);
    }

    /**
     * Declared as RequestBuilder<File>, but the object returned is the ImageRequestBuilder<File>
     * from asFile, including its patch check.
     */
    @NonNull
    @CheckResult
    public RequestBuilder<File> d() {
        return asFile();
    }

    @CheckResult
    @NonNull
    public ImageRequestBuilder<File> asFile() {
        // The method's arguments go into the Object array and their types into the Class array, so
        // the dispatch sees the same signature. When isSupport is true, the parent call below is
        // skipped entirely.
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 9763, new Class[0], ImageRequestBuilder.class)) {
            return (ImageRequestBuilder) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 9763, new Class[0], ImageRequestBuilder.class);
        }
        // The File-typed builder is created from this one and given the download-only options through
        // applyRequestOptions before any caller sees it. It is a new object, so this builder keeps
        // its own TranscodeType.
        return new ImageRequestBuilder<>(File.class, this).applyRequestOptions(DOWNLOAD_ONLY_OPTIONS);
    }

    /**
     * Calls to a pick an overload by the argument's static type at compile time. a(someString)
     * runs loadString, but the same String held in an Object variable runs loadObject, and a bare
     * null matches several overloads and does not compile.
     */
    @NonNull
    @CheckResult
    public RequestBuilder<TranscodeType> a(@NonNull RequestOptions requestOptions) {
        return applyRequestOptions(requestOptions);
    }

    @NonNull
    @CheckResult
    public ImageRequestBuilder<TranscodeType> applyRequestOptions(@NonNull RequestOptions requestOptions) {
        // requestOptions goes into the argument array and RequestOptions.class into the type
        // array.
        if (PatchProxy.isSupport(new Object[]{requestOptions}, this, quickRedirect, false, 9805, new Class[]{RequestOptions.class}, ImageRequestBuilder.class)) {
            return (ImageRequestBuilder) PatchProxy.accessDispatch(new Object[]{requestOptions}, this, quickRedirect, false, 9805, new Class[]{RequestOptions.class}, ImageRequestBuilder.class);
        }
        // The raw cast holds only while the parent returns an ImageRequestBuilder. Any other RequestBuilder
        // here throws ClassCastException, and each named method below depends on the same rule.
        return (ImageRequestBuilder) super.apply(requestOptions);
    }

    @NonNull
    @CheckResult
    public RequestBuilder<TranscodeType> a(@NonNull TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        return transition(transitionOptions);
    }

    @NonNull
    @CheckResult
    public ImageRequestBuilder<TranscodeType> transition(@NonNull TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        if (PatchProxy.isSupport(new Object[]{transitionOptions}, this, quickRedirect, false, 9806, new Class[]{TransitionOptions.class}, ImageRequestBuilder.class)) {
            return (ImageRequestBuilder) PatchProxy.accessDispatch(new Object[]{transitionOptions}, this, quickRedirect, false, 9806, new Class[]{TransitionOptions.class}, ImageRequestBuilder.class);
        }
        return (ImageRequestBuilder) super.transition(transitionOptions);
    }

    @NonNull
    @CheckResult
    public RequestBuilder<TranscodeType> a(@Nullable com.bumptech.glide.request.RequestListener<TranscodeType> listener) {
        return addListener(listener);
    }

    @NonNull
    @CheckResult
    public ImageRequestBuilder<TranscodeType> addListener(@Nullable com.bumptech.glide.request.RequestListener<TranscodeType> listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, quickRedirect, false, 9807, new Class[]{com.bumptech.glide.request.RequestListener.class}, ImageRequestBuilder.class)) {
            return (ImageRequestBuilder) PatchProxy.accessDispatch(new Object[]{listener}, this, quickRedirect, false, 9807, new Class[]{com.bumptech.glide.request.RequestListener.class}, ImageRequestBuilder.class);
        }
        return (ImageRequestBuilder) super.addListener(listener);
    }

    @NonNull
    @CheckResult
    public RequestBuilder<TranscodeType> b(@Nullable com.bumptech.glide.request.RequestListener<TranscodeType> listener) {
        // b with a listener reaches thumbnail, while b() with no argument reaches cloneBuilder.
        return thumbnail(listener);
    }

    @NonNull
    @CheckResult
    public ImageRequestBuilder<TranscodeType> thumbnail(@Nullable com.bumptech.glide.request.RequestListener<TranscodeType> thumbnail) {
        if (PatchProxy.isSupport(new Object[]{thumbnail}, this, quickRedirect, false, 9808, new Class[]{com.bumptech.glide.request.RequestListener.class}, ImageRequestBuilder.class)) {
            return (ImageRequestBuilder) PatchProxy.accessDispatch(new Object[]{thumbnail}, this, quickRedirect, false, 9808, new Class[]{com.bumptech.glide.request.RequestListener.class}, ImageRequestBuilder.class);
        }
        // Hands the listener to the parent's listener(), which in Glide replaces any listeners set
        // earlier; addListener adds to them instead. So calling this after addListener leaves only
        // this listener.
        return (ImageRequestBuilder) super.listener(thumbnail);
    }

    @NonNull
    @CheckResult
    public RequestBuilder<TranscodeType> a(@Nullable Object o) {
        return loadObject(o);
    }

    @NonNull
    @CheckResult
    public ImageRequestBuilder<TranscodeType> loadObject(@Nullable Object object) {
        if (PatchProxy.isSupport(new Object[]{object}, this, quickRedirect, false, 9813, new Class[]{Object.class}, ImageRequestBuilder.class)) {
            return (ImageRequestBuilder) PatchProxy.accessDispatch(new Object[]{object}, this, quickRedirect, false, 9813, new Class[]{Object.class}, ImageRequestBuilder.class);
        }
        // Any model type goes to the parent's load(Object); the typed overloads below reach
        // load(String), load(Uri) and load(File) instead.
        return (ImageRequestBuilder) super.load(object);
    }

    @NonNull
    @CheckResult
    public RequestBuilder<TranscodeType> a(@Nullable String string) {
        return loadString(string);
    }

    @NonNull
    @CheckResult
    public ImageRequestBuilder<TranscodeType> loadString(@Nullable String string) {
        if (PatchProxy.isSupport(new Object[]{string}, this, quickRedirect, false, 9816, new Class[]{String.class}, ImageRequestBuilder.class)) {
            return (ImageRequestBuilder) PatchProxy.accessDispatch(new Object[]{string}, this, quickRedirect, false, 9816, new Class[]{String.class}, ImageRequestBuilder.class);
        }
        return (ImageRequestBuilder) super.load(string);
    }

    @NonNull
    @CheckResult
    public RequestBuilder<TranscodeType> a(@Nullable Uri uri) {
        return loadUri(uri);
    }

    @NonNull
    @CheckResult
    public ImageRequestBuilder<TranscodeType> loadUri(@Nullable Uri uri) {
        if (PatchProxy.isSupport(new Object[]{uri}, this, quickRedirect, false, 9817, new Class[]{Uri.class}, ImageRequestBuilder.class)) {
            return (ImageRequestBuilder) PatchProxy.accessDispatch(new Object[]{uri}, this, quickRedirect, false, 9817, new Class[]{Uri.class}, ImageRequestBuilder.class);
        }
        return (ImageRequestBuilder) super.load(uri);
    }

    @NonNull
    @CheckResult
    public RequestBuilder<TranscodeType> a(@Nullable File file) {
        return loadFile(file);
    }

    @NonNull
    @CheckResult
    public ImageRequestBuilder<TranscodeType> loadFile(@Nullable File file) {
        if (PatchProxy.isSupport(new Object[]{file}, this, quickRedirect, false, 9818, new Class[]{File.class}, ImageRequestBuilder.class)) {
            return (ImageRequestBuilder) PatchProxy.accessDispatch(new Object[]{file}, this, quickRedirect, false, 9818, new Class[]{File.class}, ImageRequestBuilder.class);
        }
        return (ImageRequestBuilder) super.load(file);
    }

    /**
     * The copy comes from the parent's clone(). cloneBuilder and clone() both return that result.
     */
    @CheckResult
    public RequestBuilder<TranscodeType> b() {
        return cloneBuilder();
    }

    @CheckResult
    public ImageRequestBuilder<TranscodeType> cloneBuilder() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 9821, new Class[0], ImageRequestBuilder.class)) {
            return (ImageRequestBuilder) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 9821, new Class[0], ImageRequestBuilder.class);
        }
        return (ImageRequestBuilder) super.clone();
    }

    /**
     * clone() returns the same copy as cloneBuilder, and keeps the
     * ImageRequestBuilder type.
     */
    @Override
    @CheckResult
    public ImageRequestBuilder<TranscodeType> clone() {
        return cloneBuilder();
    }
}
