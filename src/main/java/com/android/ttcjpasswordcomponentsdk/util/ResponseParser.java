/*
 * Converts JSON response objects into the request package's result holders. Each parser reads the
 * code and msg strings, and most also read err_msg. Some add a payload: a token with retry and
 * lock counters, agreement details with a list of authorized items, or an authorization record.
 * All reads use the opt getters, so a missing key gives an empty string, 0 or 0L rather than an
 * exception, but json itself must not be null.
 */
package com.android.ttcjpasswordcomponentsdk.util;

import com.android.ttcjpasswordcomponentsdk.request.AccountInfo;
import com.android.ttcjpasswordcomponentsdk.request.CardInfo;
import com.android.ttcjpasswordcomponentsdk.request.OrderInfo;
import com.android.ttcjpasswordcomponentsdk.request.SessionInfo;
import com.android.ttcjpasswordcomponentsdk.request.StatusHolder;
import com.android.ttcjpasswordcomponentsdk.request.VerifyInfo;

import org.json.JSONArray;
import org.json.JSONObject;

public class ResponseParser {
    public static AccountInfo parseBaseResponse(JSONObject json) {
        final AccountInfo baseInfo = new AccountInfo();
        baseInfo.code = json.optString("code");
        baseInfo.msg = json.optString("msg");
        baseInfo.errMsg = json.optString("err_msg");
        return baseInfo;
    }

    public static OrderInfo parseTokenResponse(JSONObject json) {
        final OrderInfo tokenInfo = new OrderInfo();
        tokenInfo.code = json.optString("code");
        tokenInfo.msg = json.optString("msg");
        tokenInfo.errMsg = json.optString("err_msg");
        tokenInfo.token = json.optString("token");
        // Counters read as 0 when the key is absent or cannot be converted to a number, so a real
        // 0 cannot be told apart from a missing value.
        tokenInfo.leftTimes = json.optInt("left_times");
        tokenInfo.leftLockTime = json.optInt("left_lock_time");
        tokenInfo.leftLockTimeDesc = json.optString("left_lock_time_desc");
        return tokenInfo;
    }

    public static CardInfo parseStatusResponse(JSONObject json) {
        final CardInfo statusInfo = new CardInfo();
        statusInfo.code = json.optString("code");
        statusInfo.msg = json.optString("msg");
        statusInfo.errMsg = json.optString("err_msg");
        return statusInfo;
    }

    public static VerifyInfo parseMessageResponse(JSONObject json) {
        final VerifyInfo msgInfo = new VerifyInfo();
        msgInfo.code = json.optString("code");
        msgInfo.msg = json.optString("msg");
        msgInfo.errMsg = json.optString("err_msg");
        return msgInfo;
    }

    public static SessionInfo parseAgreementResponse(JSONObject json) {
        final SessionInfo sessionInfo = new SessionInfo();
        sessionInfo.code = json.optString("code");
        sessionInfo.msg = json.optString("msg");
        JSONObject agreementJson = json.optJSONObject("agreement_info");
        // The credentials are filled only when agreement_info is a JSON object; otherwise they
        // stay as constructed.
        if (agreementJson != null) {
            sessionInfo.credentials.title = agreementJson.optString("title");
            sessionInfo.credentials.iconUrl = agreementJson.optString("icon");
            // The holder names differ from the JSON keys here: tip takes merchant_name, and notice
            // takes agreement_title.
            sessionInfo.credentials.tip = agreementJson.optString("merchant_name");
            sessionInfo.credentials.notice = agreementJson.optString("agreement_title");
            sessionInfo.credentials.agreementUrl = agreementJson.optString("agreement_url");
            JSONArray jsonArray = agreementJson.optJSONArray("authorize_content");
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    // Items are appended in array order, and non-string elements are stored in
                    // their string form. The informationItems list must already exist on the new
                    // SessionInfo.
                    sessionInfo.credentials.informationItems.add(jsonArray.optString(i));
                }
            }
        }
        return sessionInfo;
    }

    public static StatusHolder parseAuthorizationResponse(JSONObject json) {
        final StatusHolder holder = new StatusHolder();
        holder.code = json.optString("code");
        holder.msg = json.optString("msg");
        JSONObject authorizationJson = json.optJSONObject("authorization_info");
        // Without an authorization_info object, status keeps its initial values.
        if (authorizationJson != null) {
            holder.status.authorizeItem = authorizationJson.optInt("authorize_item");
            holder.status.authorizeState = authorizationJson.optInt("authorize_state");
            // Both times are read with optLong, so values beyond int range are kept whole; absent
            // times become 0.
            holder.status.authorizeTime = authorizationJson.optLong("authorize_time");
            holder.status.expireTime = authorizationJson.optLong("expire_time");
            holder.status.authorizeProtocol = authorizationJson.optString("authorize_protocol");
        }
        return holder;
    }
}
