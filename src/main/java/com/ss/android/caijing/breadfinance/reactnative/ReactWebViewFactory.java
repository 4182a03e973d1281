/*
 * Gives one static entry point for building a ReactWebViewWrapper from a context and a URL. The
 * constructor does all the setup, so when the URL parses to a non-empty target, the returned
 * wrapper has already started loading it.
 */
package com.ss.android.caijing.breadfinance.reactnative;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ReactWebViewFactory {
    public static ChangeQuickRedirect patchRedirect;

    public static ReactWebViewWrapper create(Context context, String url) {
        if (PatchProxy.isSupport(new Object[]{context, url}, null, patchRedirect, true, 6871, new Class[]{Context.class, String.class}, ReactWebViewWrapper.class)) {
            return (ReactWebViewWrapper) PatchProxy.accessDispatch(new Object[]{context, url}, null, patchRedirect, true, 6871, new Class[]{Context.class, String.class}, ReactWebViewWrapper.class);
        }
        return new ReactWebViewWrapper(context, url);
    }
}
