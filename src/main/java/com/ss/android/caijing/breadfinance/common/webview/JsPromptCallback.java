/*
 * Receives a page's JavaScript prompt message together with the result used to answer it.
 */
package com.ss.android.caijing.breadfinance.common.webview;

public interface JsPromptCallback {
    void handlePrompt(String message, PromptResultAdapter result);
}
