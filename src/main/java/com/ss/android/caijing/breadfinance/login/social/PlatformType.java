/*
 * Lists the three third-party platform types WEIXIN, QQ and SINA_WB, plus a static patch hook.
 */
package com.ss.android.caijing.breadfinance.login.social;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 第三方平台类型
 */

public enum PlatformType {

    WEIXIN,//微信
    QQ,//QQ
    SINA_WB;//新浪微博

    public static ChangeQuickRedirect changeQuickRedirect;
}
