package com.android.ttcjpayjsbridgesdk.web;

/**
 * Constants the pay pages share with their callers: the key the Tfcc cipher takes for values sent
 * to the pay gateway.
 */
public class TTCJPayJsBridgeStaticModule {
    public static final char[] TT_CJ_PAY_TFCC_KEY = {'t', 't', 'c', 'j', 'p', 'a', 'y', '_', 'g', 'a', 't', 'e', 'w', 'a', 'y'};
}
