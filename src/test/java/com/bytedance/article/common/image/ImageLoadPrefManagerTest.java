/*
 * Checks that ImageLoadPrefManager.getImageLoadMode reads load_image_pref from the
 * module_image_local_settings preferences. A stored 0 to 2 is returned as is, and any other value
 * gives 0.
 */
package com.bytedance.article.common.image;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.bytedance.frameworks.service.api.ServiceManager;
import com.bytedance.news.common.settings.b_2;
import com.bytedance.news.common.settings.c;
import com.bytedance.services.app.common.context.api.AppCommonContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageLoadPrefManagerTest {
    @Test
    public void onlyModesZeroToTwoAreTaken() {
        final Context context = RuntimeEnvironment.getApplication();
        // The settings framework is set up the same way as for other settings tests, before
        // getInstance is used.
        ServiceManager.registerService(AppCommonContext.class, () -> context);
        c.a(() -> new b_2.a_2().a(context).a(() -> new com.bytedance.news.common.settings.api.c()).a());
        ImageLoadPrefManager manager = ImageLoadPrefManager.getInstance();
        android.content.SharedPreferences prefs = context.getSharedPreferences("module_image_local_settings", Context.MODE_PRIVATE);
        // 2 is the top of the accepted range, so it comes back unchanged.
        prefs.edit().putInt("load_image_pref", 2).commit();
        assertEquals(2, manager.getImageLoadMode());
        // The same manager sees each new write, and both 3, above the range, and -1, below it,
        // fall back to 0.
        prefs.edit().putInt("load_image_pref", 3).commit();
        assertEquals(0, manager.getImageLoadMode());
        prefs.edit().putInt("load_image_pref", -1).commit();
        assertEquals(0, manager.getImageLoadMode());
    }
}
