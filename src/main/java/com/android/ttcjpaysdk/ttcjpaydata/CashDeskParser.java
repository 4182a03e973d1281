/*
 * Turns the JSON replies of the cash desk, password verification, SMS and payment query calls into
 * the SDK's data objects. Every field is read with the lenient opt* getters, so a missing key
 * becomes an empty string, zero, false or a skipped section rather than an exception.
 * parseCashDeskInfo builds the main CashDeskResponse. In aggregate payment mode it also saves the
 * raw pay type and show config JSON to shared preferences, then lets non-empty values on the
 * static CJPayApi.cashDeskResponse override what the server sent. loadCachedCashDesk reads those
 * two saved strings back, plus a stored pre-selected channel, and uses built-in Alipay and WeChat
 * Pay entries when nothing usable is stored. parsePasswordVerify and parseSmsResult return their
 * own results but also write any process_info they carry into CJPayApi.cashDeskResponse.
 */
package com.android.ttcjpaysdk.ttcjpaydata;

import android.text.TextUtils;

import com.android.ttcjpaysdk.ttcjpayapi.CJPayApi;
import com.android.ttcjpaysdk.util2.SharedPrefsUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static parse methods and no fields of its own. The only shared state it reads or
 * writes is CJPayApi.cashDeskResponse and the SDK's shared preferences.
 */
public class CashDeskParser {
    /**
     * Builds a CashDeskResponse from the cash desk reply. Each top-level section is optional: a
     * section that is absent or not an object is skipped, and that part of the response stays as
     * the CashDeskResponse constructor left it. json_response itself must not be null, because
     * every section lookup is made on it directly. The aggregate-payment block runs after all
     * parsing, so its overrides win over the server values read here.
     */
    public static CashDeskResponse parseCashDeskInfo(JSONObject json_response) {
        CashDeskResponse response = new CashDeskResponse();
        // MerchantInfo, TradeInfo and ProcessInfo are filled into these fresh objects and attached
        // to the response only when their section exists. The other sections are written straight
        // into sub-objects the response already holds. ResponseExtra is created but never filled
        // or attached in this method.
        MerchantInfo merchant_info = new MerchantInfo();
        TradeInfo trade_info = new TradeInfo();
        ResponseExtra response_extra = new ResponseExtra();
        ProcessInfo process_info = new ProcessInfo();

        // optJSONObject returns null both when the key is absent and when it holds a non-object
        // value such as a string or array. Every null check below relies on that.
        JSONObject cashdesk_show_conf = json_response.optJSONObject("cashdesk_show_conf");
        JSONObject merchant_info2 = json_response.optJSONObject("merchant_info");
        JSONObject paytype_info = json_response.optJSONObject("paytype_info");
        JSONObject process_info2 = json_response.optJSONObject("process_info");
        JSONObject trade_info2 = json_response.optJSONObject("trade_info");
        JSONObject user_info = json_response.optJSONObject("user_info");
        JSONObject discount_info = json_response.optJSONObject("discount_info");
        if (cashdesk_show_conf != null) {
            // optString yields an empty string for an absent key, optBoolean yields false, and
            // optLong/optInt yield 0. A partial show config therefore never throws; it just leaves
            // blanks and zeros.
            response.cashdesk_show_conf.confirm_btn_desc = cashdesk_show_conf.optString("confirm_btn_desc");
            response.cashdesk_show_conf.whether_show_left_time = cashdesk_show_conf.optBoolean("whether_show_left_time");
            response.cashdesk_show_conf.left_time = cashdesk_show_conf.optLong("left_time");
            response.cashdesk_show_conf.show_style = cashdesk_show_conf.optInt("show_style");

            // Here user_agreement is a single object. Each quick pay card instead carries an array
            // of agreements, parsed further down.
            JSONObject userAgreement = cashdesk_show_conf.optJSONObject("user_agreement");
            if (userAgreement != null) {
                response.cashdesk_show_conf.user_agreement.content_url = userAgreement.optString("content_url");
                response.cashdesk_show_conf.user_agreement.default_choose = userAgreement.optBoolean("default_choose");
                response.cashdesk_show_conf.user_agreement.title = userAgreement.optString("title");
            }
            // theme is read as text and then parsed a second time. org.json's optString returns
            // the text form of any non-null value, so this path accepts theme sent either as an
            // embedded JSON string or as a nested object.
            String theme = cashdesk_show_conf.optString("theme");
            // An absent or empty theme skips the second parse, leaving both colours as the
            // constructor set them.
            if (!TextUtils.isEmpty(theme)) {
                try {
                    JSONObject themeObject = new JSONObject(theme);
                    response.cashdesk_show_conf.theme.button_color = themeObject.optString("button_color");
                    response.cashdesk_show_conf.theme.font_color = themeObject.optString("font_color");
                } catch (JSONException e) {
                    // A theme that is not valid JSON only loses the two colours. The rest of the
                    // show config, already copied above, is kept.
                    e.printStackTrace();
                }
            }
        }

        if (merchant_info2 != null) {
            merchant_info.ext_uid_type = merchant_info2.optInt("ext_uid_type");
            merchant_info.merchant_id = merchant_info2.optString("merchant_id");
            merchant_info.merchant_name = merchant_info2.optString("merchant_name");
            merchant_info.app_id = merchant_info2.optString("app_id");
            // Attaching here means an absent merchant_info section leaves the response's own
            // merchant object in place, not this empty one.
            response.merchant_info = merchant_info;
        }

        if (paytype_info != null) {
            // The four pay types are optional and parsed independently of one another. A missing
            // one leaves its sub-object in response.paytype_info untouched, so its strings stay as
            // the constructor set them.
            JSONObject ali_paytype = paytype_info.optJSONObject("ali_pay");
            JSONObject wx_paytype = paytype_info.optJSONObject("wx_pay");
            JSONObject quickpay_paytype = paytype_info.optJSONObject("quick_pay");
            JSONObject balance_paytype = paytype_info.optJSONObject("balance");


            if (ali_paytype != null) {
                // Alipay is the only pay type from which account and account_name are read. The
                // WeChat Pay block below has no such fields.
                response.paytype_info.ali_pay.account = ali_paytype.optString("account");
                response.paytype_info.ali_pay.account_name = ali_paytype.optString("account_name");
                response.paytype_info.ali_pay.mark = ali_paytype.optString("mark");
                response.paytype_info.ali_pay.msg = ali_paytype.optString("msg");
                response.paytype_info.ali_pay.status = ali_paytype.optString("status");
                response.paytype_info.ali_pay.sub_title = ali_paytype.optString("sub_title");
                response.paytype_info.ali_pay.title = ali_paytype.optString("title");
                response.paytype_info.ali_pay.icon_url = ali_paytype.optString("icon_url");
                response.paytype_info.ali_pay.need_pwd = ali_paytype.optString("need_pwd");


                // channel_info sits inside each pay type, and only these three string fields are
                // copied from it. The same three are read for WeChat Pay and in
                // parsePasswordVerify.
                JSONObject ali_channel_info = ali_paytype.optJSONObject("channel_info");
                if (ali_channel_info != null) {
                    response.paytype_info.ali_pay.channel_info.channel_data = ali_channel_info.optString("channel_data");
                    response.paytype_info.ali_pay.channel_info.paytype = ali_channel_info.optString("paytype");
                    response.paytype_info.ali_pay.channel_info.channel_pay_type = ali_channel_info.optString("channel_pay_type");

                }
            }

            if (wx_paytype != null) {
                // Same field set as Alipay, minus the two account fields.
                response.paytype_info.wx_pay.mark = wx_paytype.optString("mark");
                response.paytype_info.wx_pay.msg = wx_paytype.optString("msg");
                response.paytype_info.wx_pay.status = wx_paytype.optString("status");
                response.paytype_info.wx_pay.sub_title = wx_paytype.optString("sub_title");
                response.paytype_info.wx_pay.title = wx_paytype.optString("title");
                response.paytype_info.wx_pay.icon_url = wx_paytype.optString("icon_url");
                response.paytype_info.wx_pay.need_pwd = wx_paytype.optString("need_pwd");

                JSONObject wx_channel_info = wx_paytype.optJSONObject("channel_info");
                if (wx_channel_info != null) {
                    response.paytype_info.wx_pay.channel_info.channel_data = wx_channel_info.optString("channel_data");
                    response.paytype_info.wx_pay.channel_info.paytype = wx_channel_info.optString("paytype");
                    response.paytype_info.wx_pay.channel_info.channel_pay_type = wx_channel_info.optString("channel_pay_type");

                }
            }
            if (balance_paytype != null) {
                // balance_amount and freezed_amount are read as ints and default to 0.
                // balance_quota is kept as a string, so a numeric quota arrives as its text form.
                response.paytype_info.balance.balance_amount = balance_paytype.optInt("balance_amount");
                response.paytype_info.balance.balance_quota = balance_paytype.optString("balance_quota");
                response.paytype_info.balance.freezed_amount = balance_paytype.optInt("freezed_amount");
                response.paytype_info.balance.mark = balance_paytype.optString("mark");
                response.paytype_info.balance.msg = balance_paytype.optString("msg");
                response.paytype_info.balance.icon_url = balance_paytype.optString("icon_url");
                response.paytype_info.balance.status = balance_paytype.optString("status");
                response.paytype_info.balance.title = balance_paytype.optString("title");
                response.paytype_info.balance.need_pwd = balance_paytype.optString("need_pwd");
                response.paytype_info.balance.mobile_mask = balance_paytype.optString("mobile_mask");
                // The tt_ prefixed fields are a second set of label, title, subtitle and icon for
                // the same balance entry. Both sets are stored side by side and neither replaces
                // the other.
                response.paytype_info.balance.tt_mark = balance_paytype.optString("tt_mark");
                response.paytype_info.balance.tt_title = balance_paytype.optString("tt_title");
                response.paytype_info.balance.tt_sub_title = balance_paytype.optString("tt_sub_title");
                response.paytype_info.balance.tt_icon_url = balance_paytype.optString("tt_icon_url");

            }

            // Cards are appended in the order the server lists them, after their own agreements
            // are collected. The quick_pay summary fields below are read even when there is no
            // cards array.
            if (quickpay_paytype != null) {
                JSONArray jsonArrayCards = quickpay_paytype.optJSONArray("cards");
                if (jsonArrayCards != null) {
                    for (int i = 0; i < jsonArrayCards.length(); i++) {
                        JSONObject cardJson = (JSONObject) jsonArrayCards.opt(i);
                        if (cardJson != null) {
                            BankCard card = new BankCard();
                            card.status = cardJson.optString("status");
                            card.msg = cardJson.optString("msg");
                            card.card_no = cardJson.optString("card_no");
                            card.card_no_mask = cardJson.optString("card_no_mask");
                            card.card_type = cardJson.optString("card_type");
                            card.card_type_name = cardJson.optString("card_type_name");
                            card.front_bank_code = cardJson.optString("front_bank_code");
                            card.true_name_mask = cardJson.optString("true_name_mask");
                            card.front_bank_code_name = cardJson.optString("front_bank_code_name");
                            card.mobile_mask = cardJson.optString("mobile_mask");
                            card.certificate_code_mask = cardJson.optString("certificate_code_mask");
                            card.certificate_type = cardJson.optString("certificate_type");
                            card.need_pwd = cardJson.optString("need_pwd");
                            card.need_send_sms = cardJson.optString("need_send_sms");
                            card.need_repaire = cardJson.optString("need_repaire");
                            card.icon_url = cardJson.optString("icon_url");
                            // card_level is the only numeric card field; it becomes 0 when absent.
                            card.card_level = cardJson.optInt("card_level");

                            // Each agreement object becomes its own ShowConf, appended to the
                            // card's list in array order. A card without user_agreement keeps an
                            // empty list.
                            JSONArray user_agreements_cards = cardJson.optJSONArray("user_agreement");
                            if (user_agreements_cards != null) {
                                for (int j = 0; j < user_agreements_cards.length(); j++) {
                                    JSONObject userAgreement = (JSONObject) user_agreements_cards.opt(j);
                                    if (userAgreement != null) {
                                        ShowConf userAgreementconf = new ShowConf();
                                        userAgreementconf.content_url = userAgreement.optString("content_url");
                                        userAgreementconf.default_choose = userAgreement.optBoolean("default_choose");
                                        userAgreementconf.title = userAgreement.optString("title");
                                        card.user_agreement.add(userAgreementconf);
                                    }
                                }
                            }
                            // The card is added only after its agreements are filled, so code
                            // reading the list never sees a half-built card.
                            response.paytype_info.quick_pay.cards.add(card);
                        }
                    }
                }
                // These summary strings, including enable_bind_card, are stored as text exactly as
                // sent. Nothing here interprets or validates them.
                response.paytype_info.quick_pay.mark = quickpay_paytype.optString("mark");
                response.paytype_info.quick_pay.msg = quickpay_paytype.optString("msg");
                response.paytype_info.quick_pay.status = quickpay_paytype.optString("status");
                response.paytype_info.quick_pay.enable_bind_card = quickpay_paytype.optString("enable_bind_card");
                response.paytype_info.quick_pay.enable_bind_card_msg = quickpay_paytype.optString("enable_bind_card_msg");
                response.paytype_info.quick_pay.discount_bind_card_msg = quickpay_paytype.optString("discount_bind_card_msg");
                response.paytype_info.quick_pay.tt_mark = quickpay_paytype.optString("tt_mark");
                response.paytype_info.quick_pay.tt_title = quickpay_paytype.optString("tt_title");
                response.paytype_info.quick_pay.tt_sub_title = quickpay_paytype.optString("tt_sub_title");
                response.paytype_info.quick_pay.tt_icon_url = quickpay_paytype.optString("tt_icon_url");
            }
            // default_pay_channel is copied as sent and is not checked against the pay_channels
            // list built next.
            response.paytype_info.default_pay_channel = paytype_info.optString("default_pay_channel");
            JSONArray pay_channels = paytype_info.optJSONArray("pay_channels");
            // Only the four known channel names are kept; anything else is dropped, while order
            // and duplicates pass through. For example, ["alipay","foo","wx","wx"] becomes
            // ["alipay","wx","wx"]. The list is appended to, not cleared first.
            if (pay_channels != null) {
                for (int j = 0; j < pay_channels.length(); j++) {
                    if ("wx".equals(pay_channels.optString(j))) {
                        response.paytype_info.pay_channels.add("wx");
                    } else if ("alipay".equals(pay_channels.optString(j))) {
                        response.paytype_info.pay_channels.add("alipay");
                    } else if ("balance".equals(pay_channels.optString(j))) {
                        response.paytype_info.pay_channels.add("balance");
                    } else if ("quickpay".equals(pay_channels.optString(j))) {
                        response.paytype_info.pay_channels.add("quickpay");
                    }
                }
            }
            // show_channel_num becomes 0 when absent. The aggregate override below replaces it
            // only with a positive preset.
            response.paytype_info.show_channel_num = paytype_info.optInt("show_channel_num");
        }

        if (process_info2 != null) {
            // create_time is read as a long, so large epoch values fit.
            process_info.create_time = process_info2.optLong("create_time");
            process_info.process_id = process_info2.optString("process_id");
            process_info.process_info = process_info2.optString("process_info");
            response.process_info = process_info;
        }

        // code and msg are top-level keys, read whether or not any section is present. They are
        // empty strings when absent.
        response.code = json_response.optString("code");
        response.msg = json_response.optString("msg");

        if (trade_info2 != null) {
            // The three time fields are longs and trade_amount is an int; all become 0 when
            // absent.
            trade_info.create_time = trade_info2.optLong("create_time");
            trade_info.expire_time = trade_info2.optLong("expire_time");
            trade_info.out_trade_no = trade_info2.optString("out_trade_no");
            trade_info.trade_amount = trade_info2.optInt("trade_amount");
            trade_info.trade_desc = trade_info2.optString("trade_desc");
            trade_info.trade_name = trade_info2.optString("trade_name");
            trade_info.trade_no = trade_info2.optString("trade_no");
            trade_info.trade_status = trade_info2.optString("trade_status");
            trade_info.trade_time = trade_info2.optLong("trade_time");
            trade_info.trade_type = trade_info2.optString("trade_type");
            // As with merchant_info, the new object replaces the response's own only when the
            // section exists.
            response.trade_info = trade_info;
        }

        if (user_info != null) {
            // user_info is written into the response's existing object rather than a fresh one, so
            // absent keys inside it still overwrite with empty strings or 0.
            response.user_info.mid = user_info.optString("mid");
            response.user_info.uid = user_info.optString("uid");
            response.user_info.auth_status = user_info.optString("auth_status");
            response.user_info.auth_url = user_info.optString("auth_url");
            response.user_info.certificate_num = user_info.optString("certificate_num");
            response.user_info.certificate_type = user_info.optString("certificate_type");
            response.user_info.m_name = user_info.optString("m_name");
            // uid_type and pay_id_state are the two numeric user fields, defaulting to 0.
            response.user_info.uid_type = user_info.optInt("uid_type");
            response.user_info.find_pwd_url = user_info.optString("find_pwd_url");
            response.user_info.pwd_status = user_info.optString("pwd_status");
            response.user_info.bind_url = user_info.optString("bind_url");
            response.user_info.declive_url = user_info.optString("declive_url");
            response.user_info.pay_id_state = user_info.optInt("pay_id_state");


        }
        if (discount_info != null) {
            // The array key here is discounts. parseQueryResult reads its list from a key named
            // discount.
            JSONArray discounts = discount_info.optJSONArray("discounts");
            if (discounts != null) {
                for (int i = 0; i < discounts.length(); i++) {
                    JSONObject discount = (JSONObject) discounts.opt(i);
                    if (discount != null) {
                        // Each discount becomes one TTCJPayDiscount, appended in array order.
                        TTCJPayDiscount discount_lt = new TTCJPayDiscount();
                        discount_lt.merchant_id = discount.optString("merchant_id");
                        discount_lt.merchant_id = discount.optString("merchant_id");
                        discount_lt.discount_amount = discount.optInt("discount_amount");
                        discount_lt.status = discount.optString("status");
                        discount_lt.msg = discount.optString("msg");
                        discount_lt.uid = discount.optString("uid");
                        discount_lt.discount_name = discount.optString("discount_name");
                        discount_lt.discount_id = discount.optString("discount_id");
                        discount_lt.discount_type = discount.optString("discount_type");
                        // Begin and end times are longs; the amount fields below are ints and
                        // become 0 when absent.
                        discount_lt.discount_begin_time = discount.optLong("discount_begin_time");
                        discount_lt.discount_end_time = discount.optLong("discount_end_time");
                        discount_lt.discount_rule_desc = discount.optString("discount_rule_desc");
                        discount_lt.enable_overlap = discount.optString("enable_overlap");
                        discount_lt.discount_abstract = discount.optString("discount_abstract");
                        discount_lt.discount_exts = discount.optString("discount_exts");
                        // reached_amount, min_payed_amount and max_deduction_amount are read only
                        // here. The discount list in parseQueryResult leaves them at their
                        // defaults.
                        discount_lt.reached_amount = discount.optInt("reached_amount");
                        discount_lt.min_payed_amount = discount.optInt("min_payed_amount");
                        discount_lt.max_deduction_amount = discount.optInt("max_deduction_amount");
                        response.discount_info.discounts.add(discount_lt);
                    }
                }
            }
            // msg and status of discount_info are read even when the discounts array is absent.
            response.discount_info.msg = discount_info.optString("msg");
            response.discount_info.status = discount_info.optString("status");
        }

        // parseQueryResult parses result_page_show_conf with identical code, so a field added on
        // one side should be added on the other.
        JSONObject resultPageInfo = json_response.optJSONObject("result_page_show_conf");
        if (resultPageInfo != null) {

            JSONArray discount_banners = resultPageInfo.optJSONArray("discount_banner");
            if (discount_banners != null && discount_banners.length() > 0) {
                // Banners are appended to the existing list in server order; nothing clears the
                // list first.
                for (int i = 0; i < discount_banners.length(); i++) {
                    JSONObject discount_banner = discount_banners.optJSONObject(i);
                    ResultBanners.Banner banner = new ResultBanners.Banner();
                    banner.banner = discount_banner.optString("banner");
                    banner.url = discount_banner.optString("url");
                    response.result_page_show_conf.discount_banner.add(banner);
                }
            }

            // remain_time, query_result_times and show_style are ints and become 0 when absent.
            response.result_page_show_conf.remain_time = resultPageInfo.optInt("remain_time");
            response.result_page_show_conf.success_desc = resultPageInfo.optString("success_desc");
            response.result_page_show_conf.success_url = resultPageInfo.optString("success_url");
            response.result_page_show_conf.success_btn_desc = resultPageInfo.optString("success_btn_desc");
            response.result_page_show_conf.query_result_times = resultPageInfo.optInt("query_result_times");
            response.result_page_show_conf.show_style = resultPageInfo.optInt("show_style");

            // middle_banner holds two independent arrays plus a banner_type string. Either array
            // may be absent without affecting the other.
            JSONObject middleBanner = resultPageInfo.optJSONObject("middle_banner");
            if (middleBanner != null) {
                JSONArray middle_discount_banners = middleBanner.optJSONArray("discount_banner");
                if (middle_discount_banners != null && middle_discount_banners.length() > 0){
                    for (int i = 0; i < middle_discount_banners.length(); i++) {
                        JSONObject discount_banner = middle_discount_banners.optJSONObject(i);
                        MiddleBannerInfo.MiddleBanner banner = new MiddleBannerInfo.MiddleBanner();
                        banner.banner = discount_banner.optString("banner");
                        banner.url = discount_banner.optString("url");
                        response.result_page_show_conf.middle_banner.discount_banner.add(banner);
                    }
                }

                // Each discount user is stored with its name, description, avatar, verified flag
                // and id, in array order.
                JSONArray discount_users = middleBanner.optJSONArray("discount_users");
                if (discount_users != null && discount_users.length() > 0){
                    for (int i = 0; i < discount_users.length(); i++) {
                        JSONObject discount_user = discount_users.optJSONObject(i);
                        MiddleBannerInfo.DiscountUser user = new MiddleBannerInfo.DiscountUser();
                        user.name = discount_user.optString("name");
                        user.desc = discount_user.optString("desc");
                        user.avatar_url = discount_user.optString("avatar_url");
                        user.is_verified = discount_user.optBoolean("is_verified");
                        user.user_id = discount_user.optString("user_id");
                        response.result_page_show_conf.middle_banner.discount_users.add(user);
                    }
                }

                // banner_type is read even when both arrays are absent or empty.
                response.result_page_show_conf.middle_banner.banner_type = middleBanner.optString("banner_type");
            }
        }


        // For aggregate payment: cache pay type and show config, then let values preset on the API override them
        if (CJPayApi.getInstance() != null && CJPayApi.getInstance().isAggregatePayment()) {
            // The raw server JSON is saved before the overrides below run, so the cache holds what
            // the server sent, not the merged values. When a section is absent nothing is written,
            // and any copy saved by an earlier call stays in preferences. loadCachedCashDesk reads
            // these same two keys.
            if (paytype_info != null) {
                SharedPrefsUtil.saveString("tt_cj_pay_aggregate_payment_pay_type_info", paytype_info.toString(), CJPayApi.getInstance().getContext());
            }
            if (cashdesk_show_conf != null) {
                SharedPrefsUtil.saveString("tt_cj_pay_aggregate_payment_cashdesk_show_conf", cashdesk_show_conf.toString(), CJPayApi.getInstance().getContext());
            }
            // The preset values come from the static CJPayApi.cashDeskResponse. For strings, an
            // empty preset means keep the server's value, so a preset can replace a field but
            // never blank it out. For example, server title "A" with preset "" stays "A"; preset
            // "B" gives "B".
            if (CJPayApi.cashDeskResponse != null) {
                // Alipay's account and account_name can be overridden here. WeChat Pay has no such
                // fields to override.
                if (!TextUtils.isEmpty(CJPayApi.cashDeskResponse.paytype_info.ali_pay.account)) {
                    response.paytype_info.ali_pay.account = CJPayApi.cashDeskResponse.paytype_info.ali_pay.account;
                }
                if (!TextUtils.isEmpty(CJPayApi.cashDeskResponse.paytype_info.ali_pay.account_name)) {
                    response.paytype_info.ali_pay.account_name = CJPayApi.cashDeskResponse.paytype_info.ali_pay.account_name;
                }
                if (!TextUtils.isEmpty(CJPayApi.cashDeskResponse.paytype_info.ali_pay.mark)) {
                    response.paytype_info.ali_pay.mark = CJPayApi.cashDeskResponse.paytype_info.ali_pay.mark;
                }

                if (!TextUtils.isEmpty(CJPayApi.cashDeskResponse.paytype_info.ali_pay.msg)) {
                    response.paytype_info.ali_pay.msg = CJPayApi.cashDeskResponse.paytype_info.ali_pay.msg;
                }

                if (!TextUtils.isEmpty(CJPayApi.cashDeskResponse.paytype_info.ali_pay.status)) {
                    response.paytype_info.ali_pay.status = CJPayApi.cashDeskResponse.paytype_info.ali_pay.status;
                }
                if (!TextUtils.isEmpty(CJPayApi.cashDeskResponse.paytype_info.ali_pay.sub_title)) {
                    response.paytype_info.ali_pay.sub_title = CJPayApi.cashDeskResponse.paytype_info.ali_pay.sub_title;
                }

                if (!TextUtils.isEmpty(CJPayApi.cashDeskResponse.paytype_info.ali_pay.title)) {
                    response.paytype_info.ali_pay.title = CJPayApi.cashDeskResponse.paytype_info.ali_pay.title;
                }

                if (!TextUtils.isEmpty(CJPayApi.cashDeskResponse.paytype_info.ali_pay.icon_url)) {
                    response.paytype_info.ali_pay.icon_url = CJPayApi.cashDeskResponse.paytype_info.ali_pay.icon_url;
                }
                if (!TextUtils.isEmpty(CJPayApi.cashDeskResponse.paytype_info.ali_pay.need_pwd)) {
                    response.paytype_info.ali_pay.need_pwd = CJPayApi.cashDeskResponse.paytype_info.ali_pay.need_pwd;
                }

                // The WeChat Pay overrides follow the same rule as Alipay: only non-empty preset
                // strings are copied.
                if (!TextUtils.isEmpty(CJPayApi.cashDeskResponse.paytype_info.wx_pay.mark)) {
                    response.paytype_info.wx_pay.mark = CJPayApi.cashDeskResponse.paytype_info.wx_pay.mark;
                }

                if (!TextUtils.isEmpty(CJPayApi.cashDeskResponse.paytype_info.wx_pay.msg)) {
                    response.paytype_info.wx_pay.msg = CJPayApi.cashDeskResponse.paytype_info.wx_pay.msg;
                }

                if (!TextUtils.isEmpty(CJPayApi.cashDeskResponse.paytype_info.wx_pay.status)) {
                    response.paytype_info.wx_pay.status = CJPayApi.cashDeskResponse.paytype_info.wx_pay.status;
                }

                if (!TextUtils.isEmpty(CJPayApi.cashDeskResponse.paytype_info.wx_pay.sub_title)) {
                    response.paytype_info.wx_pay.sub_title = CJPayApi.cashDeskResponse.paytype_info.wx_pay.sub_title;
                }

                if (!TextUtils.isEmpty(CJPayApi.cashDeskResponse.paytype_info.wx_pay.title)) {
                    response.paytype_info.wx_pay.title = CJPayApi.cashDeskResponse.paytype_info.wx_pay.title;
                }

                if (!TextUtils.isEmpty(CJPayApi.cashDeskResponse.paytype_info.wx_pay.icon_url)) {
                    response.paytype_info.wx_pay.icon_url = CJPayApi.cashDeskResponse.paytype_info.wx_pay.icon_url;
                }

                if (!TextUtils.isEmpty(CJPayApi.cashDeskResponse.paytype_info.wx_pay.need_pwd)) {
                    response.paytype_info.wx_pay.need_pwd = CJPayApi.cashDeskResponse.paytype_info.wx_pay.need_pwd;
                }

                // The default channel is overridden independently of the channel list, so the two
                // can come from different sources.
                if (!TextUtils.isEmpty(CJPayApi.cashDeskResponse.paytype_info.default_pay_channel)) {
                    response.paytype_info.default_pay_channel = CJPayApi.cashDeskResponse.paytype_info.default_pay_channel;
                }

                // A non-empty preset list replaces the parsed list completely rather than merging
                // with it. Server ["wx","balance"] with preset ["alipay"] ends as ["alipay"]. An
                // empty or null preset list keeps the server list.
                if (CJPayApi.cashDeskResponse.paytype_info.pay_channels != null && CJPayApi.cashDeskResponse.paytype_info.pay_channels.size() > 0) {
                    response.paytype_info.pay_channels.clear();
                    response.paytype_info.pay_channels.addAll(CJPayApi.cashDeskResponse.paytype_info.pay_channels);
                }

                // Only a positive preset count overrides, so a preset of 0 keeps the server's
                // number.
                if (CJPayApi.cashDeskResponse.paytype_info.show_channel_num > 0) {
                    response.paytype_info.show_channel_num = CJPayApi.cashDeskResponse.paytype_info.show_channel_num;
                }

                if (!TextUtils.isEmpty(CJPayApi.cashDeskResponse.cashdesk_show_conf.confirm_btn_desc)) {
                    response.cashdesk_show_conf.confirm_btn_desc = CJPayApi.cashDeskResponse.cashdesk_show_conf.confirm_btn_desc;
                }
                // This flag is copied with no check. In aggregate mode the preset's boolean always
                // wins, including false over a server true.
                response.cashdesk_show_conf.whether_show_left_time = CJPayApi.cashDeskResponse.cashdesk_show_conf.whether_show_left_time;
                // left_time overrides only when positive; a preset of 0 keeps the server value.
                if (CJPayApi.cashDeskResponse.cashdesk_show_conf.left_time > 0) {
                    response.cashdesk_show_conf.left_time = CJPayApi.cashDeskResponse.cashdesk_show_conf.left_time;
                }
                // show_style uses >= 0, so a preset of 0 still overrides, and only a negative
                // preset keeps the server value. For example, server 2 with preset 0 gives 0;
                // preset -1 keeps 2.
                if (CJPayApi.cashDeskResponse.cashdesk_show_conf.show_style >= 0) {
                    response.cashdesk_show_conf.show_style = CJPayApi.cashDeskResponse.cashdesk_show_conf.show_style;
                }

                // Each theme colour is overridden on its own, so a preset can change one colour
                // and keep the server's other.
                if (!TextUtils.isEmpty(CJPayApi.cashDeskResponse.cashdesk_show_conf.theme.button_color)) {
                    response.cashdesk_show_conf.theme.button_color = CJPayApi.cashDeskResponse.cashdesk_show_conf.theme.button_color;
                }

                if (!TextUtils.isEmpty(CJPayApi.cashDeskResponse.cashdesk_show_conf.theme.font_color)) {
                    response.cashdesk_show_conf.theme.font_color = CJPayApi.cashDeskResponse.cashdesk_show_conf.theme.font_color;
                }
            }

        }

        // The result is never null. Sections absent from the reply are left as the response's
        // constructor set them.
        return response;
    }

    /**
     * Maps the password verification reply into a PwdVerifyResult; jsObject must not be null.
     * Besides filling the result, it updates process_info on the shared CJPayApi.cashDeskResponse
     * in place, so code reading that response afterwards sees the process data from this reply.
     */
    public static PwdVerifyResult parsePasswordVerify(JSONObject jsObject) {
        PwdVerifyResult response = new PwdVerifyResult();
        response.code = jsObject.optString("code");
        response.msg = jsObject.optString("msg");
        response.jump_url = jsObject.optString("jump_url");
        response.pay_flow_no = jsObject.optString("pay_flow_no");
        // The retry count and lock time are ints that become 0 when absent. An absent value
        // therefore looks the same as an explicit 0 to callers.
        response.pwd_left_retry_time = jsObject.optInt("pwd_left_retry_time");
        response.pwd_left_lock_time = jsObject.optInt("pwd_left_lock_time");
        response.pwd_left_lock_time_desc = jsObject.optString("pwd_left_lock_time_desc");
        // channel_info is copied into the result's existing object only when present, with the
        // same three fields as in the cash desk parse.
        JSONObject channel_info = jsObject.optJSONObject("channel_info");
        if (channel_info != null) {
            response.channel_info.channel_data = channel_info.optString("channel_data");
            response.channel_info.paytype = channel_info.optString("paytype");
            response.channel_info.channel_pay_type = channel_info.optString("channel_pay_type");
        }

        JSONObject process_info = jsObject.optJSONObject("process_info");
        // Process data goes to the shared response, not to the returned result. It is dropped when
        // that static is null, and it replaces all three fields, with empty or 0 values for keys
        // absent from this reply.
        if (process_info != null && CJPayApi.cashDeskResponse != null) {
            CJPayApi.cashDeskResponse.process_info.create_time = process_info.optLong("create_time");
            CJPayApi.cashDeskResponse.process_info.process_id = process_info.optString("process_id");
            CJPayApi.cashDeskResponse.process_info.process_info = process_info.optString("process_info");
        }

        // The action fields are ints defaulting to 0, while button_type and button_status stay
        // strings. parseSmsResult and parseQueryResult read button_info with the same code.
        JSONObject button_info = jsObject.optJSONObject("button_info");
        if (button_info != null) {
            response.button_info.page_desc = button_info.optString("page_desc");
            response.button_info.button_desc = button_info.optString("button_desc");
            response.button_info.button_type = button_info.optString("button_type");
            response.button_info.action = button_info.optInt("action");


            // The left and right button pairs are read alongside the single button, and all are
            // stored whether or not the server sent them.
            response.button_info.left_button_desc = button_info.optString("left_button_desc");
            response.button_info.left_button_action = button_info.optInt("left_button_action");
            response.button_info.right_button_desc = button_info.optString("right_button_desc");
            response.button_info.right_button_action = button_info.optInt("right_button_action");

            response.button_info.button_status = button_info.optString("button_status");
        }
        return response;
    }

    /**
     * Maps the SMS reply into an SmsResponse; jsObject must not be null. Like parsePasswordVerify,
     * it also writes any process_info into the shared CJPayApi.cashDeskResponse.
     */
    public static SmsResponse parseSmsResult(JSONObject jsObject) {
        SmsResponse smsResponse = new SmsResponse();
        smsResponse.code = jsObject.optString("code");
        smsResponse.msg = jsObject.optString("msg");
        // req_order_no and sms_regular are kept as the raw strings sent, empty when absent.
        smsResponse.req_order_no = jsObject.optString("req_order_no");
        smsResponse.sms_regular = jsObject.optString("sms_regular");

        JSONObject info = jsObject.optJSONObject("process_info");
        // Same side effect as in parsePasswordVerify: the shared response's process data is
        // replaced, and nothing happens when that static is null.
        if (info != null && CJPayApi.cashDeskResponse != null) {
            CJPayApi.cashDeskResponse.process_info.create_time = info.optLong("create_time");
            CJPayApi.cashDeskResponse.process_info.process_id = info.optString("process_id");
            CJPayApi.cashDeskResponse.process_info.process_info = info.optString("process_info");
        }

        JSONObject button_info = jsObject.optJSONObject("button_info");
        // button_info is parsed exactly as in the other two button-bearing replies.
        if (button_info != null) {
            smsResponse.button_info.page_desc = button_info.optString("page_desc");
            smsResponse.button_info.button_desc = button_info.optString("button_desc");
            smsResponse.button_info.button_type = button_info.optString("button_type");
            smsResponse.button_info.action = button_info.optInt("action");

            smsResponse.button_info.left_button_desc = button_info.optString("left_button_desc");
            smsResponse.button_info.left_button_action = button_info.optInt("left_button_action");
            smsResponse.button_info.right_button_desc = button_info.optString("right_button_desc");
            smsResponse.button_info.right_button_action = button_info.optInt("right_button_action");

            smsResponse.button_info.button_status = button_info.optString("button_status");
        }


        return smsResponse;
    }


    /**
     * Parses the payment query reply. json must not be null.
     */
    public static QueryResult parseQueryResult(JSONObject json) {
        // Every section is written into objects the QueryResult already holds. Absent sections
        // therefore leave those objects as the constructor set them instead of replacing them.
        QueryResult response = new QueryResult();
        response.code = json.optString("code");
        response.msg = json.optString("msg");

        // The array key here is discount, singular. Each entry gets the same fields as the cash
        // desk discounts except reached_amount, min_payed_amount and max_deduction_amount.
        JSONArray discounts = json.optJSONArray("discount");
        if (discounts != null && discounts.length() > 0) {
            for (int i = 0; i < discounts.length(); i++) {
                JSONObject discount = discounts.optJSONObject(i);
                TTCJPayDiscount item = new TTCJPayDiscount();
                item.discount_abstract = discount.optString("discount_abstract");
                item.discount_amount = discount.optInt("discount_amount");
                item.discount_begin_time = discount.optLong("discount_begin_time");
                item.discount_end_time = discount.optLong("discount_end_time");
                item.discount_exts = discount.optString("discount_exts");
                item.discount_id = discount.optString("discount_id");
                item.discount_name = discount.optString("discount_name");
                item.discount_rule_desc = discount.optString("discount_rule_desc");
                item.discount_type = discount.optString("discount_type");
                item.enable_overlap = discount.optString("enable_overlap");
                item.merchant_id = discount.optString("merchant_id");
                item.msg = discount.optString("msg");
                item.status = discount.optString("status");
                item.uid = discount.optString("uid");
                // Discounts are appended in server order.
                response.discount.add(item);
            }
        }

        JSONObject merchant_info = json.optJSONObject("merchant_info");
        if (merchant_info != null) {
            // Unlike the cash desk parse, app_id is not read from merchant_info here.
            response.merchant_info.ext_uid_type = merchant_info.optInt("ext_uid_type");
            response.merchant_info.merchant_id = merchant_info.optString("merchant_id");
            response.merchant_info.merchant_name = merchant_info.optString("merchant_name");
        }

        // pay_info is an array of channels. Each entry becomes a PayChannel with an int amount and
        // string labels, appended in server order.
        JSONArray pay_info = json.optJSONArray("pay_info");
        if (pay_info != null && pay_info.length() > 0) {
            for (int j = 0; j < pay_info.length(); j++) {
                JSONObject pay = pay_info.optJSONObject(j);
                QueryResult.PayChannel channel = new QueryResult.PayChannel();
                channel.amount = pay.optInt("amount");
                channel.paytype = pay.optString("paytype");
                channel.name = pay.optString("name");
                channel.desc = pay.optString("desc");
                channel.color_type = pay.optString("color_type");

                // account_info is attached only when present. Otherwise channel.account_info keeps
                // whatever the PayChannel constructor set.
                JSONObject account = pay.optJSONObject("account_info");
                if (account != null) {
                    QueryResult.AccountInfo accountInfo = new QueryResult.AccountInfo();
                    accountInfo.account_type = account.optString("account_type");
                    accountInfo.account = account.optString("account");
                    accountInfo.account_name = account.optString("account_name");
                    channel.account_info = accountInfo;
                }

                response.pay_info.add(channel);
            }
        }

        JSONObject trade_info = json.optJSONObject("trade_info");
        if (trade_info != null) {
            response.trade_info.create_time = trade_info.optLong("create_time");
            response.trade_info.expire_time = trade_info.optLong("expire_time");
            response.trade_info.out_trade_no = trade_info.optString("out_trade_no");
            // return_url is read here but not in the cash desk trade_info parse.
            response.trade_info.return_url = trade_info.optString("return_url");
            response.trade_info.trade_amount = trade_info.optInt("trade_amount");
            response.trade_info.trade_desc = trade_info.optString("trade_desc");
            response.trade_info.trade_name = trade_info.optString("trade_name");
            response.trade_info.trade_no = trade_info.optString("trade_no");
            response.trade_info.trade_status = trade_info.optString("trade_status");
            response.trade_info.trade_time = trade_info.optLong("trade_time");
            response.trade_info.trade_type = trade_info.optString("trade_type");
        }

        JSONObject user_info = json.optJSONObject("user_info");
        if (user_info != null) {
            // Only seven user fields are read here; the URL, password and pay id fields parsed
            // from the cash desk reply stay at their defaults.
            response.user_info.auth_status = user_info.optString("auth_status");
            response.user_info.certificate_num = user_info.optString("certificate_num");
            response.user_info.certificate_type = user_info.optString("certificate_type");
            response.user_info.m_name = user_info.optString("m_name");
            response.user_info.mid = user_info.optString("mid");
            response.user_info.uid = user_info.optString("uid");
            response.user_info.uid_type = user_info.optInt("uid_type");

        }


        // Same parsing as the result page block in parseCashDeskInfo, writing into the
        // QueryResult's own result_page_show_conf.
        JSONObject resultPageInfo = json.optJSONObject("result_page_show_conf");
        if (resultPageInfo != null) {

            JSONArray discount_banners = resultPageInfo.optJSONArray("discount_banner");
            if (discount_banners != null && discount_banners.length() > 0) {
                for (int i = 0; i < discount_banners.length(); i++) {
                    JSONObject discount_banner = discount_banners.optJSONObject(i);
                    ResultBanners.Banner banner = new ResultBanners.Banner();
                    banner.banner = discount_banner.optString("banner");
                    banner.url = discount_banner.optString("url");
                    response.result_page_show_conf.discount_banner.add(banner);
                }
            }

            response.result_page_show_conf.remain_time = resultPageInfo.optInt("remain_time");
            response.result_page_show_conf.success_desc = resultPageInfo.optString("success_desc");
            response.result_page_show_conf.success_url = resultPageInfo.optString("success_url");
            response.result_page_show_conf.success_btn_desc = resultPageInfo.optString("success_btn_desc");
            response.result_page_show_conf.query_result_times = resultPageInfo.optInt("query_result_times");
            response.result_page_show_conf.show_style = resultPageInfo.optInt("show_style");

            JSONObject middleBanner = resultPageInfo.optJSONObject("middle_banner");
            if (middleBanner != null) {
                JSONArray middle_discount_banners = middleBanner.optJSONArray("discount_banner");
                if (middle_discount_banners != null && middle_discount_banners.length() > 0){
                    for (int i = 0; i < middle_discount_banners.length(); i++) {
                        JSONObject discount_banner = middle_discount_banners.optJSONObject(i);
                        MiddleBannerInfo.MiddleBanner banner = new MiddleBannerInfo.MiddleBanner();
                        banner.banner = discount_banner.optString("banner");
                        banner.url = discount_banner.optString("url");
                        response.result_page_show_conf.middle_banner.discount_banner.add(banner);
                    }
                }

                JSONArray discount_users = middleBanner.optJSONArray("discount_users");
                if (discount_users != null && discount_users.length() > 0){
                    for (int i = 0; i < discount_users.length(); i++) {
                        JSONObject discount_user = discount_users.optJSONObject(i);
                        MiddleBannerInfo.DiscountUser user = new MiddleBannerInfo.DiscountUser();
                        user.name = discount_user.optString("name");
                        user.desc = discount_user.optString("desc");
                        user.avatar_url = discount_user.optString("avatar_url");
                        user.is_verified = discount_user.optBoolean("is_verified");
                        user.user_id = discount_user.optString("user_id");
                        response.result_page_show_conf.middle_banner.discount_users.add(user);
                    }
                }

                // banner_type is read even when both middle-banner arrays are absent.
                response.result_page_show_conf.middle_banner.banner_type = middleBanner.optString("banner_type");
            }
        }

        // Same button parsing as parsePasswordVerify and parseSmsResult.
        JSONObject button_info = json.optJSONObject("button_info");
        if (button_info != null) {
            response.button_info.page_desc = button_info.optString("page_desc");
            response.button_info.button_desc = button_info.optString("button_desc");
            response.button_info.button_type = button_info.optString("button_type");
            response.button_info.action = button_info.optInt("action");

            response.button_info.left_button_desc = button_info.optString("left_button_desc");
            response.button_info.left_button_action = button_info.optInt("left_button_action");
            response.button_info.right_button_desc = button_info.optString("right_button_desc");
            response.button_info.right_button_action = button_info.optInt("right_button_action");

            response.button_info.button_status = button_info.optString("button_status");
        }
        return response;
    }

    /**
     * Rebuilds a CashDeskResponse for aggregate payment from the pay type and show config that
     * parseCashDeskInfo saved. Only the Alipay and WeChat Pay entries, the channel list, the
     * default channel, the channel count and the show config are restored; balance, quick pay and
     * channel_info are not read. CJPayApi.getInstance() must be non-null, because its context is
     * fetched without a check.
     */
    public static CashDeskResponse loadCachedCashDesk() {
        CashDeskResponse response = new CashDeskResponse();

        // The cache holds the raw server JSON, so preset overrides applied in parseCashDeskInfo
        // are not reflected in what is loaded here.
        String paytype_info = SharedPrefsUtil.getString("tt_cj_pay_aggregate_payment_pay_type_info", CJPayApi.getInstance().getContext());
        String cashdesk_show_conf = SharedPrefsUtil.getString("tt_cj_pay_aggregate_payment_cashdesk_show_conf", CJPayApi.getInstance().getContext());

        // TextUtils.isEmpty treats null and an empty string alike, so either form of a missing
        // cache entry takes the defaults branch.
        if (!TextUtils.isEmpty(paytype_info)) {
            try {
                // The opt* getters below never throw. A failure of this constructor, which happens
                // before any field is filled, is therefore what sends control to the catch block.
                JSONObject paytype_infoObject = new JSONObject(paytype_info);
                JSONObject ali_paytype = paytype_infoObject.optJSONObject("ali_pay");
                JSONObject wx_paytype = paytype_infoObject.optJSONObject("wx_pay");

                if (ali_paytype != null) {
                    response.paytype_info.ali_pay.account = ali_paytype.optString("account");
                    response.paytype_info.ali_pay.account_name = ali_paytype.optString("account_name");
                    response.paytype_info.ali_pay.mark = ali_paytype.optString("mark");
                    response.paytype_info.ali_pay.msg = ali_paytype.optString("msg");
                    response.paytype_info.ali_pay.status = ali_paytype.optString("status");
                    response.paytype_info.ali_pay.sub_title = ali_paytype.optString("sub_title");
                    response.paytype_info.ali_pay.title = ali_paytype.optString("title");
                    response.paytype_info.ali_pay.icon_url = ali_paytype.optString("icon_url");
                    response.paytype_info.ali_pay.need_pwd = ali_paytype.optString("need_pwd");
                }

                if (wx_paytype != null) {
                    response.paytype_info.wx_pay.mark = wx_paytype.optString("mark");
                    response.paytype_info.wx_pay.msg = wx_paytype.optString("msg");
                    response.paytype_info.wx_pay.status = wx_paytype.optString("status");
                    response.paytype_info.wx_pay.sub_title = wx_paytype.optString("sub_title");
                    response.paytype_info.wx_pay.title = wx_paytype.optString("title");
                    response.paytype_info.wx_pay.icon_url = wx_paytype.optString("icon_url");
                    response.paytype_info.wx_pay.need_pwd = wx_paytype.optString("need_pwd");
                }

                String selectedType = SharedPrefsUtil.getString("tt_cj_pay_aggregate_payment_pre_selected_payment", CJPayApi.getInstance().getContext());

                // A stored pre-selected channel takes priority. "alipay" or "wx" forces a
                // two-entry list with that channel first and set as default, ignoring the cached
                // list; any other non-empty value falls back to the cached default and list.
                if (!TextUtils.isEmpty(selectedType)) {
                    // Example: pre-selected "alipay" gives default "alipay" and channels
                    // ["alipay","wx"], even if the cache listed ["wx","balance"].
                    if ("alipay".equals(selectedType)) {
                        response.paytype_info.default_pay_channel = "alipay";
                        response.paytype_info.pay_channels.add("alipay");
                        response.paytype_info.pay_channels.add("wx");

                    } else if ("wx".equals(selectedType)) {
                        // Pre-selected "wx" mirrors the Alipay case with the order reversed:
                        // default "wx", channels ["wx","alipay"].
                        response.paytype_info.default_pay_channel = "wx";
                        response.paytype_info.pay_channels.add("wx");
                        response.paytype_info.pay_channels.add("alipay");
                    } else {

                        // An unrecognised pre-selected value uses the cached default and the same
                        // four-name filter as parseCashDeskInfo. For example, cached
                        // ["balance","foo","wx"] gives ["balance","wx"].
                        response.paytype_info.default_pay_channel = paytype_infoObject.optString("default_pay_channel");
                        JSONArray pay_channels = paytype_infoObject.optJSONArray("pay_channels");
                        if (pay_channels != null) {
                            for (int j = 0; j < pay_channels.length(); j++) {
                                if ("wx".equals(pay_channels.optString(j))) {
                                    response.paytype_info.pay_channels.add("wx");
                                } else if ("alipay".equals(pay_channels.optString(j))) {
                                    response.paytype_info.pay_channels.add("alipay");
                                } else if ("balance".equals(pay_channels.optString(j))) {
                                    response.paytype_info.pay_channels.add("balance");
                                } else if ("quickpay".equals(pay_channels.optString(j))) {
                                    response.paytype_info.pay_channels.add("quickpay");
                                }
                            }
                        }
                    }
                } else {

                    // With nothing pre-selected, the cached default and filtered list are used
                    // unchanged in order.
                    response.paytype_info.default_pay_channel = paytype_infoObject.optString("default_pay_channel");
                    JSONArray pay_channels = paytype_infoObject.optJSONArray("pay_channels");
                    if (pay_channels != null) {
                        for (int j = 0; j < pay_channels.length(); j++) {
                            if ("wx".equals(pay_channels.optString(j))) {
                                response.paytype_info.pay_channels.add("wx");
                            } else if ("alipay".equals(pay_channels.optString(j))) {
                                response.paytype_info.pay_channels.add("alipay");
                            } else if ("balance".equals(pay_channels.optString(j))) {
                                response.paytype_info.pay_channels.add("balance");
                            } else if ("quickpay".equals(pay_channels.optString(j))) {
                                response.paytype_info.pay_channels.add("quickpay");
                            }
                        }
                    }
                }

                // The channel count comes from the cache and becomes 0 when it was not saved.
                response.paytype_info.show_channel_num = paytype_infoObject.optInt("show_channel_num");

            } catch (JSONException e) {
                // Unreadable cache: fall back to the built-in Alipay / WeChat Pay defaults
                response.paytype_info.ali_pay.account = "";
                response.paytype_info.ali_pay.account_name = "";
                // These literals match the no-cache branch below; a change to one set should be
                // made in both.
                response.paytype_info.ali_pay.mark = "推荐";
                response.paytype_info.ali_pay.msg = "";
                response.paytype_info.ali_pay.status = "1";
                response.paytype_info.ali_pay.sub_title = "数亿用户都在用，安全可托付";
                response.paytype_info.ali_pay.title = "支付宝";
                response.paytype_info.ali_pay.icon_url = "https://static.example/obj/dump-v2-public/2018/10/23/07b12bc95a20ab621eb8cfa462bf0851.png";
                response.paytype_info.ali_pay.need_pwd = "0";

                response.paytype_info.wx_pay.mark = "";
                response.paytype_info.wx_pay.msg = "";
                response.paytype_info.wx_pay.status = "1";
                response.paytype_info.wx_pay.sub_title = "";
                response.paytype_info.wx_pay.title = "微信支付";
                response.paytype_info.wx_pay.icon_url = "https://static.example/obj/dump-v2-public/2018/10/23/d365dc5d15a2716ecfd8eeb544765c9c.png";
                response.paytype_info.wx_pay.need_pwd = "0";

                // Here a pre-selected value other than "alipay" or "wx" gets the same Alipay-first
                // order as no value at all, because there is no readable cached list to fall back
                // to.
                String selectedType = SharedPrefsUtil.getString("tt_cj_pay_aggregate_payment_pre_selected_payment", CJPayApi.getInstance().getContext());
                if (!TextUtils.isEmpty(selectedType)) {
                    if ("alipay".equals(selectedType)) {
                        response.paytype_info.default_pay_channel = "alipay";
                        response.paytype_info.pay_channels.add("alipay");
                        response.paytype_info.pay_channels.add("wx");

                    } else if ("wx".equals(selectedType)) {
                        response.paytype_info.default_pay_channel = "wx";
                        response.paytype_info.pay_channels.add("wx");
                        response.paytype_info.pay_channels.add("alipay");
                    } else {
                        // Unknown pre-selection in the fallback: default "alipay", channels
                        // ["alipay","wx"].
                        response.paytype_info.default_pay_channel = "alipay";
                        response.paytype_info.pay_channels.add("alipay");
                        response.paytype_info.pay_channels.add("wx");
                    }
                } else {
                    // No pre-selection in the fallback gives the same Alipay-first result.
                    response.paytype_info.default_pay_channel = "alipay";
                    response.paytype_info.pay_channels.add("alipay");
                    response.paytype_info.pay_channels.add("wx");
                }
                // The count is fixed at 2, matching the two entries just added.
                response.paytype_info.show_channel_num = 2;
                // The trace is printed after the defaults are set, so the returned response is
                // complete either way.
                e.printStackTrace();
            }
        } else {
            // Nothing cached: use the built-in Alipay / WeChat Pay defaults
            response.paytype_info.ali_pay.account = "";
            // Same defaults as the unreadable-cache branch above, applied when no pay type JSON
            // was ever saved.
            response.paytype_info.ali_pay.account_name = "";
            response.paytype_info.ali_pay.mark = "推荐";
            response.paytype_info.ali_pay.msg = "";
            response.paytype_info.ali_pay.status = "1";
            response.paytype_info.ali_pay.sub_title = "数亿用户都在用，安全可托付";
            response.paytype_info.ali_pay.title = "支付宝";
            response.paytype_info.ali_pay.icon_url = "https://static.example/obj/dump-v2-public/2018/10/23/07b12bc95a20ab621eb8cfa462bf0851.png";
            response.paytype_info.ali_pay.need_pwd = "0";

            response.paytype_info.wx_pay.mark = "";
            response.paytype_info.wx_pay.msg = "";
            response.paytype_info.wx_pay.status = "1";
            response.paytype_info.wx_pay.sub_title = "";
            response.paytype_info.wx_pay.title = "微信支付";
            response.paytype_info.wx_pay.icon_url = "https://static.example/obj/dump-v2-public/2018/10/23/d365dc5d15a2716ecfd8eeb544765c9c.png";
            response.paytype_info.wx_pay.need_pwd = "0";

            // The same three-way choice as in the unreadable-cache branch: "alipay" or "wx" first
            // as chosen, and Alipay first otherwise.
            String selectedType = SharedPrefsUtil.getString("tt_cj_pay_aggregate_payment_pre_selected_payment", CJPayApi.getInstance().getContext());
            if (!TextUtils.isEmpty(selectedType)) {
                if ("alipay".equals(selectedType)) {
                    response.paytype_info.default_pay_channel = "alipay";
                    response.paytype_info.pay_channels.add("alipay");
                    response.paytype_info.pay_channels.add("wx");

                } else if ("wx".equals(selectedType)) {
                    response.paytype_info.default_pay_channel = "wx";
                    response.paytype_info.pay_channels.add("wx");
                    response.paytype_info.pay_channels.add("alipay");
                } else {
                    response.paytype_info.default_pay_channel = "alipay";
                    response.paytype_info.pay_channels.add("alipay");
                    response.paytype_info.pay_channels.add("wx");
                }
            } else {
                response.paytype_info.default_pay_channel = "alipay";
                response.paytype_info.pay_channels.add("alipay");
                response.paytype_info.pay_channels.add("wx");
            }
            // Matches the two channels added above.
            response.paytype_info.show_channel_num = 2;
        }

        // The show config is restored independently of the pay type. One can come from the cache
        // while the other uses defaults.
        if (!TextUtils.isEmpty(cashdesk_show_conf)) {
            try {
                JSONObject cashdesk_show_confObject = new JSONObject(cashdesk_show_conf);
                response.cashdesk_show_conf.confirm_btn_desc = cashdesk_show_confObject.optString("confirm_btn_desc");
                response.cashdesk_show_conf.whether_show_left_time = cashdesk_show_confObject.optBoolean("whether_show_left_time");
                response.cashdesk_show_conf.left_time = cashdesk_show_confObject.optLong("left_time");
                // Only these four fields and the theme are restored; user_agreement is not part of
                // what is read back here.
                response.cashdesk_show_conf.show_style = cashdesk_show_confObject.optInt("show_style");



                // The theme is read and parsed in two steps, as in parseCashDeskInfo, so both an
                // embedded string and a nested object work.
                String theme = cashdesk_show_confObject.optString("theme");
                if (!TextUtils.isEmpty(theme)) {
                    try {
                        JSONObject themeObject = new JSONObject(theme);
                        response.cashdesk_show_conf.theme.button_color = themeObject.optString("button_color");
                        response.cashdesk_show_conf.theme.font_color = themeObject.optString("font_color");
                    } catch (JSONException e) {
                        // A bad theme only leaves the two colours unset; the four fields above
                        // keep their cached values.
                        e.printStackTrace();
                    }
                }
            } catch (JSONException e) {
                // Fallback show config: no left-time display, left_time 0, show_style 3 and empty
                // theme colours. The same values are used when nothing was cached.
                response.cashdesk_show_conf.confirm_btn_desc = "";
                response.cashdesk_show_conf.whether_show_left_time = false;
                response.cashdesk_show_conf.left_time = 0;
                response.cashdesk_show_conf.show_style = 3;
                response.cashdesk_show_conf.theme.button_color = "";
                response.cashdesk_show_conf.theme.font_color = "";
                e.printStackTrace();
            }
        } else {
            // No cached show config: the same values as the unreadable-cache fallback.
            response.cashdesk_show_conf.confirm_btn_desc = "";
            response.cashdesk_show_conf.whether_show_left_time = false;
            response.cashdesk_show_conf.left_time = 0;
            response.cashdesk_show_conf.show_style = 3;
            response.cashdesk_show_conf.theme.button_color = "";
            response.cashdesk_show_conf.theme.font_color = "";
        }

        // The result is never null, and its Alipay and WeChat Pay entries, channel list and show
        // config are set on every path.
        return response;
    }
}
