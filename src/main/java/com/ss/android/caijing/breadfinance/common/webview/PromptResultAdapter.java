/*
 * Adapts Android's JsPromptResult to the jsbridge IPromptResult interface. A bridge handler can
 * then answer a page's prompt() call, and confirm returns the given string to the page as the
 * prompt's value.
 */
package com.ss.android.caijing.breadfinance.common.webview;

import android.webkit.JsPromptResult;

import com.apkfuns.jsbridge.common.IPromptResult;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PromptResultAdapter implements IPromptResult {

    public static ChangeQuickRedirect quickRedirect;
    private JsPromptResult result;

    public PromptResultAdapter(JsPromptResult result) {
        this.result = result;
    }

    @Override
    public void confirm(String result) {
        if (PatchProxy.isSupport(new Object[]{result}, this, quickRedirect, false, 2557, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{result}, this, quickRedirect, false, 2557, new Class[]{String.class}, Void.TYPE);
            return;
        }
        // The parameter shadows the field, so this.result is needed to reach the wrapped
        // JsPromptResult.
        this.result.confirm(result);
    }
}
