/*
 * Builds the card_check request body from the merchant, the card and the common params. It reuses
 * RequestParams.putIfSet, so empty strings are omitted.
 */
package com.android.ttcjpaysdk.ttcjpaydata;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Business content of card_check: the merchant and the card to check.
 */
public class TTCJPayCardCheckParams {
    public String merchantId;
    public String appId;
    public TTCJPayCardInfo cardInfo;
    public JSONObject commonParams;

    public String toJson() {
        JSONObject json = new JSONObject();
        try {
            RequestParams.putIfSet(json, "merchant_id", merchantId);
            RequestParams.putIfSet(json, "app_id", appId);
            // card_item is written whenever cardInfo is set, so a card with an empty card_no sends
            // "card_item":{}. RequestParams instead drops the item in that case.
            if (cardInfo != null) {
                JSONObject card = new JSONObject();
                RequestParams.putIfSet(card, "card_no", cardInfo.card_no);
                json.put("card_item", card);
            }
            if (commonParams != null) {
                json.put("common_params", commonParams);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }
}
