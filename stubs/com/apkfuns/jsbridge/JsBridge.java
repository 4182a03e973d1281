// Stands in for the JsBridge library (com.apkfuns.jsbridge.JsBridge): the modules a page may call; no JS engine runs here, so prompts are answered empty.
package com.apkfuns.jsbridge;

import com.apkfuns.jsbridge.common.IPromptResult;
import com.apkfuns.jsbridge.common.IWebView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class JsBridge {
    private final List<Class<?>> modules;
    private boolean released;

    private JsBridge(List<Class<?>> modules) {
        this.modules = modules;
    }

    public static JsBridge loadModule(Class<?>... modules) {
        return new JsBridge(new ArrayList<>(Arrays.asList(modules)));
    }

    public List<Class<?>> getModules() {
        return modules;
    }

    public void injectJs(IWebView webView) {
    }

    public void injectJs(android.webkit.WebView webView) {
    }

    public boolean callJsPrompt(String message, IPromptResult result) {
        result.confirm("");
        return true;
    }

    public boolean callJsPrompt(String message, final android.webkit.JsPromptResult result) {
        result.confirm("");
        return true;
    }

    /** Drops the loaded modules before a page loads them anew. */
    public void clean() {
        modules.clear();
    }

    public void release() {
        released = true;
    }
}
