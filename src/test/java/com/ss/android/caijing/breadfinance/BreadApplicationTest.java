package com.ss.android.caijing.breadfinance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.TextUtils;

import com.ss.android.caijing.breadapi.response.feeds.Article;
import com.ss.android.caijing.breadfinance.realm.MainThreadRealmExecutor;
import com.ss.android.caijing.breadfinance.realm.RealmBase;
import com.ss.android.caijing.breadfinance.realm.RealmManager;
import com.ss.android.caijing.breadfinance.realm.RealmQueryBuilder;
import com.ss.android.caijing.breadfinance.update.UpdateHelper;
import com.ss.android.caijing.breadfinance.utils.Logger2;
import com.ss.android.caijing.breadfinance.utils.PreferenceStore;
import com.ss.android.common.applog.AppLog;
import com.ss.android.image.FrescoUtils;
import com.ss.android.newmedia.redbadge.setting.RedBadgeSettings;
import com.ss.android.pushmanager.client.MessageAppManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The manifest's application starts as Android starts it, as the main process. */
@RunWith(RobolectricTestRunner.class)
public class BreadApplicationTest {

    @Test
    public void startsWholeAsTheMainProcess() throws Exception {
        BreadApplication app = (BreadApplication) RuntimeEnvironment.getApplication();
        assertTrue(app.isMainProcess());
        assertTrue(FrescoUtils.initialized);
        // The device registers once the AppLog callback is set; the push SDK is then handed AppLog's parameters.
        assertFalse(TextUtils.isEmpty(AppLog.getDeviceId()));
        for (int i = 0; i < 200 && MessageAppManager.inst().getAppLogParams().get("device_id") == null; i++) {
            Thread.sleep(10);
        }
        assertEquals(AppLog.getDeviceId(), MessageAppManager.inst().getAppLogParams().get("device_id"));
        // Push set-up stores the launcher badge's strategy (the default one until the server sends another).
        RedBadgeSettings badge = RedBadgeSettings.getInstance(app);
        for (int i = 0; i < 200 && badge.getStrategy().isEmpty(); i++) {
            Thread.sleep(10);
        }
        assertTrue(badge.getStrategy().contains("strategy_default"));
        // The update check waits for the main screen to ask.
        assertFalse(UpdateHelper.getInstance().isCheckEnabled());
    }

    /** The caches run through the Realm setup the start makes: no failed init is stored, and a cache error is logged. */
    @Test
    public void theCachesRunThroughTheAppsRealmSetup() throws Exception {
        Article article = new Article();
        article.setGroup_id("6601");
        assertTrue(MainThreadRealmExecutor.getInstance().copyToRealm(article));
        assertTrue(RealmManager.getInstance().isInitialized());
        assertFalse(PreferenceStore.obtain(RuntimeEnvironment.getApplication()).getBoolean("realm_init_last_status", false));
        Logger2.setVerbose(true);
        new RealmBase().findCopy(new RealmQueryBuilder<Article>(Article.class).equalTo("no_such_field", "6601").findFirst(), null);
        assertEquals(1, ShadowLog.getLogsForTag("RealmManager").size());
    }
}
