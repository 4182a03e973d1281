/*
 * Builds ScanSetting$$Impl over a SettingsStorage backed by a map and reads ScanSettingModel from
 * it. The tests check that the stored "tt_scan_code_config" JSON string is parsed into the
 * disabled flag and the safe URL prefix, that updateSettings with new app settings replaces the
 * model, and that an empty store gives scanning on with the default prefix.
 */
package com.bytedance.smash.journeyapps.barcodescanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bytedance.news.common.settings.api.SettingsData;
import com.bytedance.news.common.settings.api.SettingsStorage;
import com.bytedance.news.common.settings.internal.GlobalConfig;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

/** The server's scan settings: "disable" turns scanning off, and an update replaces what was read. */
@RunWith(RobolectricTestRunner.class)
public class ScanSettingTest {
    /**
     * Only contains, getString and putString touch the map. The int, long and boolean getters
     * answer 0 or false whatever is stored, and apply does nothing because each put goes straight
     * into the map.
     */
    private final Map<String, String> stored = new HashMap<>();
    private final SettingsStorage storage = new SettingsStorage() {
        @Override
        public boolean contains(String key) {
            return stored.containsKey(key);
        }

        @Override
        public String getString(String key) {
            return stored.get(key);
        }

        @Override
        public void putString(String key, String value) {
            stored.put(key, value);
        }

        @Override
        public void apply() {
        }

        @Override
        public int getInt(String key) {
            return 0;
        }

        @Override
        public long getLong(String key) {
            return 0;
        }

        @Override
        public boolean getBoolean(String key) {
            return false;
        }
    };

    @Test
    public void storedSettingsAreParsedAndAnUpdateReplacesThem() throws Exception {
        GlobalConfig.setContext(RuntimeEnvironment.getApplication());
        // The config is stored as a JSON string under one key; "disable":1 reads back as disabled
        // being true.
        stored.put("tt_scan_code_config", "{\"disable\":1,\"safe_url_prefix\":\"https://safe.example/?t=\"}");
        ScanSetting setting = new ScanSetting$$Impl(storage);

        assertTrue(setting.getScanSettingModel().disabled);
        assertEquals("https://safe.example/?t=", setting.getScanSettingModel().safeUrlPrefix);

        // The update carries the config as a string under the same key, as the store does, and its
        // "disable":0 replaces the model read before.
        JSONObject app = new JSONObject().put("tt_scan_code_config", "{\"disable\":0}");
        setting.updateSettings(new SettingsData(app, null));
        assertFalse(setting.getScanSettingModel().disabled);
    }

    @Test
    public void withNothingStoredScanningIsOnWithTheDefaultPrefix() {
        ScanSettingModel model = new ScanSetting$$Impl(storage).getScanSettingModel();
        assertFalse(model.disabled);
        // With the key absent, the model falls back to the prefix that the capture test expects in
        // front of a scanned link.
        assertEquals("https://link.example/?aid=13&lang=zh&scene=qrcode&target=", model.safeUrlPrefix);
    }
}
