// Stands in for WeChat's open SDK handle: only the install check the cashier asks.
package com.tencent.mm.opensdk.openapi;

public interface IWXAPI {
    boolean isWXAppInstalled();
}
