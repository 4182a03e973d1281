// Stands in for the JsBridge library's answer to a JS prompt (com.apkfuns.jsbridge.common.IPromptResult).
package com.apkfuns.jsbridge.common;

public interface IPromptResult {
    void confirm(String result);
}
