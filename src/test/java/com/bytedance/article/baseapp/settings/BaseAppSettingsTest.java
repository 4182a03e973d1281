/*
 * Sets up the settings framework with the application context, then checks two behaviours.
 * BaseAppLocalSettings reads allow_app_activity from the old app_setting preferences once and
 * afterwards keeps its own copy. BaseAppSettings changes use_ok_http only when an update carries
 * that key.
 */
package com.bytedance.article.baseapp.settings;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.bytedance.frameworks.service.api.ServiceManager;
import com.bytedance.news.common.settings.SettingsManager;
import com.bytedance.news.common.settings.api.d;
import com.bytedance.news.common.settings.b_2;
import com.bytedance.news.common.settings.c;
import com.bytedance.services.app.common.context.api.AppCommonContext;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseAppSettingsTest {
    @Test
    public void localSettingsMigrateFromOldStoresAndServerSettingsUpdateOnlyWhenSent() throws Exception {
        final Context context = RuntimeEnvironment.getApplication();
        // The context service and the settings setup on the next line are both in place before the
        // first SettingsManager.obtain call.
        ServiceManager.registerService(AppCommonContext.class, () -> context);
        c.a(() -> new b_2.a_2().a(context).a(() -> new com.bytedance.news.common.settings.api.c()).a());
        // A value only in the old app_setting store is found there and copied into the settings' own store.
        context.getSharedPreferences("app_setting", Context.MODE_PRIVATE).edit().putInt("allow_app_activity", 3).commit();
        BaseAppLocalSettings local = SettingsManager.obtain(BaseAppLocalSettings.class);
        assertEquals(3, local.getAllowAppActivity());
        // Writing 7 into the old store afterwards changes nothing: the value 3 was copied once and
        // is now read from the settings' own store.
        context.getSharedPreferences("app_setting", Context.MODE_PRIVATE).edit().putInt("allow_app_activity", 7).commit();
        assertEquals(3, local.getAllowAppActivity());
        local.setAllowAppActivity(5);
        assertEquals(5, local.getAllowAppActivity());
        // A value never written anywhere reads as 0.
        assertEquals(0, local.getLastSyncEntryGroupListTime());

        BaseAppSettings server = SettingsManager.obtain(BaseAppSettings.class);
        // Before any server update, use_ok_http reads as -1.
        assertEquals(-1, server.getUseOkHttp());
        // The update wraps a JSON object holding use_ok_http 1, with null as its second argument.
        server.updateSettings(new d(new JSONObject("{\"use_ok_http\":1}"), null));
        assertEquals(1, server.getUseOkHttp());
        // An update without the key keeps the stored value.
        server.updateSettings(new d(new JSONObject("{}"), null));
        assertEquals(1, server.getUseOkHttp());
    }
}
