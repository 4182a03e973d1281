/*
 * Robolectric tests that check how the response parser maps agreement and authorization JSON
 * replies onto SessionInfo and StatusHolder fields. They also check that extra params set on the
 * shared PasswordComponentConfig singleton override RiskInfo's own device values in its JSON.
 * Because that config is one instance shared by every test, each test ends by resetting it.
 */
package com.android.ttcjpasswordcomponentsdk;

import static org.junit.Assert.assertEquals;

import com.android.ttcjpasswordcomponentsdk.request.RiskInfo;
import com.android.ttcjpasswordcomponentsdk.request.SessionInfo;
import com.android.ttcjpasswordcomponentsdk.request.StatusHolder;
import com.android.ttcjpasswordcomponentsdk.util.PasswordComponentConfig;
import com.android.ttcjpasswordcomponentsdk.util.ResponseParser;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class PasswordResponsesTest {

    @After
    public void reset() {
        // Clearing the singleton here keeps the device_id extra set in the risk test from reaching
        // any later test that reads the same config.
        PasswordComponentConfig.getInstance().reset();
    }

    @Test
    public void authorizationPagesReadWhatTheParserFills() throws Exception {
        // The agreement_info keys land in differently named credentials fields: merchant_name
        // becomes tip, agreement_title becomes notice and icon becomes iconUrl.
        SessionInfo session = ResponseParser.parseAgreementResponse(new JSONObject("{\"code\":\"UM0000\",\"msg\":\"ok\","
                + "\"agreement_info\":{\"title\":\"T\",\"icon\":\"http://i/x.png\",\"merchant_name\":\"Shop\","
                + "\"agreement_title\":\"Terms\",\"agreement_url\":\"http://a\",\"authorize_content\":[\"name\",\"phone\"]}}"));
        assertEquals("UM0000", session.code);
        assertEquals("http://i/x.png", session.credentials.iconUrl);
        assertEquals("Shop", session.credentials.tip);
        assertEquals("Terms", session.credentials.notice);
        assertEquals("http://a", session.credentials.agreementUrl);
        // The authorize_content array arrives as a list, and its toString joins the items with ",
        // " inside brackets.
        assertEquals("[name, phone]", session.credentials.informationItems.toString());

        StatusHolder holder = ResponseParser.parseAuthorizationResponse(new JSONObject("{\"code\":\"UM0000\","
                + "\"authorization_info\":{\"authorize_item\":2,\"authorize_state\":1,\"authorize_time\":1700000000000,"
                + "\"expire_time\":1800000000000,\"authorize_protocol\":\"p\"}}"));
        assertEquals(2, holder.status.authorizeItem);
        assertEquals(1, holder.status.authorizeState);
        // 1800000000000 is beyond int range, so expireTime must hold a long and the expected value
        // needs the L suffix.
        assertEquals(1800000000000L, holder.status.expireTime);
        assertEquals("p", holder.status.authorizeProtocol);
    }

    @Test
    public void riskInfoCarriesTheDeviceAndTheHostsExtrasWin() throws Exception {
        // The host map supplies device_id "host-device" while the SDK side sets "sdk-device"; the
        // risk_str assertion shows that the host's value wins.
        PasswordComponentConfig.getInstance().setExtraParams(Collections.singletonMap("device_id", "host-device"));
        RiskInfo risk = new RiskInfo();
        risk.ip = "10.0.0.1";
        risk.deviceInfo = new RiskInfo.DeviceInfo();
        risk.deviceInfo.deviceId = "sdk-device";
        risk.deviceInfo.brand = "brand";
        // The ip and the deviceInfo fields both come out at the same level inside the nested
        // risk_str object, not under a separate device object.
        JSONObject riskStr = risk.toJson().getJSONObject("risk_str");
        assertEquals("host-device", riskStr.getString("device_id"));
        assertEquals("brand", riskStr.getString("brand"));
        assertEquals("10.0.0.1", riskStr.getString("ip"));
    }
}
