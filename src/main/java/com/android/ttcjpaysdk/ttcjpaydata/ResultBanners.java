package com.android.ttcjpaysdk.ttcjpaydata;

import java.util.ArrayList;

/**
 * Part of the cashier's server replies, filled by CashDeskParser; names follow the reply's keys.
 */
public class ResultBanners {
    public int remain_time;
    public String success_desc;
    public String success_url;
    public String success_btn_desc;
    public int query_result_times;
    public int show_style;
    public MiddleBannerInfo middle_banner = new MiddleBannerInfo();
    public ArrayList<ResultBanners.Banner> discount_banner = new ArrayList<>();

    public static class Banner {
        public String banner;
        public String url;
    }
}
