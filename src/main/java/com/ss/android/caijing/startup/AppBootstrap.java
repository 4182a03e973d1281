/*
 * Static startup hooks that take nothing, a Context or an Application; every body is empty, so
 * calling them in any order or more than once changes nothing.
 */
package com.ss.android.caijing.startup;

import android.app.Application;
import android.content.Context;

/**
 * 启动阶段的初始化入口,目前均为空实现
 */
public class AppBootstrap {
    public static void init() {
    }

    public static void attachContext(Context context) {
    }

    public static void initWithApplication(Application application) {
    }

    public static void initBackground(Application application) {
    }

}
