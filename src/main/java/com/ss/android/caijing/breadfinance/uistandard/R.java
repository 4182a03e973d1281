package com.ss.android.caijing.breadfinance.uistandard;

public final class R {

    public static final class anim {
        public static final int fade_in = 2130771995;
        public static final int fade_out = 2130771997;

        private anim() {
        }
    }

    public static final class integer {
        public static final int loading_frame_duration = 2131361812;

        private integer() {
        }
    }

    public static final class string {
        public static final int app_name = 2131820734;
        public static final int banner_no_net_tip = 2131820762;
        public static final int data_error_text = 2131820894;
        public static final int network_error_text = 2131821251;
        public static final int network_sucks = 2131821253;
        public static final int no_data_tip = 2131821272;
        public static final int try_to_reconnect = 2131821662;

        private string() {
        }
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131165270;
        public static final int activity_horizontal_margin_small = 2131165271;
        public static final int activity_vertical_margin = 2131165272;
        public static final int avatar_comment = 2131165275;
        public static final int avatar_size_20 = 2131165276;
        public static final int button_height = 2131165291;
        public static final int divider_height = 2131165359;
        public static final int font_11 = 2131165375;
        public static final int font_13 = 2131165376;
        public static final int font_15 = 2131165377;
        public static final int font_17 = 2131165378;
        public static final int font_22 = 2131165379;
        public static final int font_large = 2131165380;
        public static final int font_medium = 2131165381;
        public static final int font_small = 2131165382;
        public static final int font_xlarge = 2131165383;
        public static final int font_xsmall = 2131165384;
        public static final int font_xxlarge = 2131165385;
        public static final int font_xxsmall = 2131165386;
        public static final int font_xxxlarge = 2131165387;
        public static final int footer_view_padding = 2131165388;
        public static final int head_line_height = 2131165389;
        public static final int ic_size_middle = 2131165399;
        public static final int input_height = 2131165404;
        public static final int notify_view_height = 2131165489;
        public static final int padding10 = 2131165490;
        public static final int padding12 = 2131165491;
        public static final int padding14 = 2131165492;
        public static final int padding16 = 2131165493;
        public static final int padding2 = 2131165494;
        public static final int padding20 = 2131165495;
        public static final int padding4 = 2131165496;
        public static final int padding5 = 2131165497;
        public static final int padding6 = 2131165498;
        public static final int padding8 = 2131165499;
        public static final int popup_toolbar_height = 2131165503;
        public static final int pull_refresh_bar_height = 2131165504;
        public static final int radius_middle = 2131165525;
        public static final int radius_small = 2131165526;
        public static final int radius_xlarge = 2131165527;
        public static final int radius_xsmall = 2131165528;
        public static final int radius_xxsmall = 2131165529;
        public static final int row_height = 2131165530;
        public static final int row_margin = 2131165531;
        public static final int shadow_height = 2131165532;
        public static final int share_icon_size = 2131165533;
        public static final int text_line_space_11dp = 2131165544;
        public static final int text_line_space_small = 2131165545;
        public static final int text_line_space_xlarge = 2131165546;
        public static final int toolbar_height = 2131165549;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int bg_item_selector = 2131230915;
        public static final int bg_orange_round_corner = 2131230923;
        public static final int gray_loading_1 = 2131231248;
        public static final int gray_loading_10 = 2131231249;
        public static final int gray_loading_2 = 2131231250;
        public static final int gray_loading_3 = 2131231251;
        public static final int gray_loading_4 = 2131231252;
        public static final int gray_loading_5 = 2131231253;
        public static final int gray_loading_6 = 2131231254;
        public static final int gray_loading_7 = 2131231255;
        public static final int gray_loading_8 = 2131231256;
        public static final int gray_loading_9 = 2131231257;
        public static final int gray_loading_circle = 2131231258;
        public static final int icon_data_empty = 2131231365;
        public static final int icon_delete_small = 2131231367;
        public static final int icon_empty = 2131231374;
        public static final int icon_network_error = 2131231424;
        public static final int icon_no_wifi = 2131231429;
        public static final int icon_title_back = 2131231473;

        private drawable() {
        }
    }

    public static final class color {
        public static final int bg_90_white = 2131099692;
        public static final int bg_deep_red_bg = 2131099693;
        public static final int bg_edge_glow = 2131099694;
        public static final int bg_edit_stock_selected = 2131099695;
        public static final int bg_fragment_default = 2131099696;
        public static final int bg_gray = 2131099698;
        public static final int bg_gray_333333 = 2131099699;
        public static final int bg_gray_555555 = 2131099700;
        public static final int bg_gray_f4f5f6 = 2131099702;
        public static final int bg_gray_f5f5f5 = 2131099703;
        public static final int bg_gray_fbfbfb = 2131099704;
        public static final int bg_hk_tag = 2131099705;
        public static final int bg_light_blue = 2131099707;
        public static final int bg_light_blue_1b50bb = 2131099708;
        public static final int bg_light_blue_406599 = 2131099709;
        public static final int bg_light_gray = 2131099710;
        public static final int bg_light_gray_e8e8e8 = 2131099711;
        public static final int bg_light_gray_efefef = 2131099712;
        public static final int bg_light_gray_f7f7f7 = 2131099713;
        public static final int bg_light_gray_f7f8fb = 2131099714;
        public static final int bg_light_gray_f8f8f8 = 2131099715;
        public static final int bg_msg = 2131099716;
        public static final int bg_orange_pressed = 2131099717;
        public static final int bg_status_bar = 2131099728;
        public static final int bg_stock_details_header_increasing = 2131099731;
        public static final int bg_transparent_red = 2131099732;
        public static final int bg_us_tag = 2131099733;
        public static final int black = 2131099740;
        public static final int color_accent = 2131099764;
        public static final int color_accent_dark = 2131099765;
        public static final int color_gray = 2131099769;
        public static final int color_primary = 2131099773;
        public static final int color_text_press_change = 2131099775;
        public static final int color_uncheck_text_press_change = 2131099777;
        public static final int divider = 2131099813;
        public static final int image_border = 2131099861;
        public static final int index_value_decreasing = 2131099867;
        public static final int index_value_flat = 2131099868;
        public static final int index_value_increasing = 2131099869;
        public static final int legend_blue = 2131099879;
        public static final int legend_red_f85959 = 2131099880;
        public static final int long_video_black_50 = 2131099886;
        public static final int long_video_transparent = 2131099887;
        public static final int tag_green = 2131100250;
        public static final int tag_red = 2131100251;
        public static final int text_222222 = 2131100252;
        public static final int text_black_505050 = 2131100253;
        public static final int text_blue = 2131100254;
        public static final int text_blue_2a90d7 = 2131100255;
        public static final int text_gray_b3b3b3 = 2131100256;
        public static final int text_hint_c2c2c2 = 2131100257;
        public static final int text_ignore = 2131100260;
        public static final int text_ignore_666666 = 2131100261;
        public static final int text_ignore_alpha80 = 2131100262;
        public static final int text_light_red = 2131100263;
        public static final int text_press_tips = 2131100264;
        public static final int text_red_ff4d4d = 2131100265;
        public static final int text_subtitle = 2131100267;
        public static final int text_title = 2131100268;
        public static final int transparent = 2131100285;
        public static final int transparent_40_percent_black = 2131100286;
        public static final int transparent_50_percent_white = 2131100287;
        public static final int transparent_60_percent_white = 2131100288;
        public static final int transparent_90_percent_white = 2131100289;
        public static final int transparent_black_80 = 2131100290;
        public static final int transparent_black_88 = 2131100291;
        public static final int white = 2131100352;

        private color() {
        }
    }

    public static final class style {
        public static final int DividerHorizontalLarge = 2131886304;
        public static final int Divider_Horizontal = 2131886305;
        public static final int Divider_Horizontal_With_Left_Padding = 2131886306;
        public static final int NoAnimation = 2131886315;
        public static final int ShadowTextStyle = 2131886357;
        public static final int Widget = 2131886556;
        public static final int Widget_ListView = 2131886641;

        private style() {
        }
    }
}
