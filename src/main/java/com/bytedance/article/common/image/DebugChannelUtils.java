/*
 * Tells whether the app runs in a debug or local-test setting. It is true when Logger reports
 * debug mode or the channel equals "local_test". The channel comes from AppContextApi when that
 * service is registered, otherwise from the app metadata key.
 */
package com.bytedance.article.common.image;

import android.content.Context;

import com.bytedance.common.utility.Logger;
import com.bytedance.frameworks.baselib.service.ServiceProvider;
import com.bytedance.services.app.common.context.api.AppContextApi;
import com.ss.android.common.util.AppMetaData;

public class DebugChannelUtils {

    private static boolean sIsDebugChannel;

    public static boolean isDebugOrLocalTest(Context context) {
        return Logger.debug() || isLocalTestChannel(context);
    }

    public static boolean isLocalTestChannel(Context context) {
        AppContextApi appContextApi = ServiceProvider.getService(AppContextApi.class);
        String channel = (appContextApi != null) ? appContextApi.getChannel() : (String) AppMetaData.getInstance(context).getValue("meta_umeng_channel");
        return "local_test".equals(channel);
    }
}
