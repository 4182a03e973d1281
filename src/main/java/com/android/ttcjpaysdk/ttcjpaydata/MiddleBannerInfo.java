package com.android.ttcjpaysdk.ttcjpaydata;

import java.util.ArrayList;

/**
 * Part of the cashier's server replies, filled by CashDeskParser; names follow the reply's keys.
 */
public class MiddleBannerInfo {
    public String banner_type;
    public ArrayList<MiddleBannerInfo.MiddleBanner> discount_banner = new ArrayList<>();
    public ArrayList<MiddleBannerInfo.DiscountUser> discount_users = new ArrayList<>();

    public static class MiddleBanner {
        public String banner;
        public String url;
    }

    public static class DiscountUser {
        public String name;
        public String desc;
        public String avatar_url;
        public boolean is_verified;
        public String user_id;
    }
}
