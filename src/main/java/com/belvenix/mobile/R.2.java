package com.belvenix.mobile;

public final class R {

    public static final class string {
        private string() {}

        public static int mtrl_picker_toggle_to_year_selection = 0x7f1101b0;
        public static int mtrl_switch_thumb_group_name = 0x7f1101b1;
        public static int mtrl_switch_thumb_path_checked = 0x7f1101b2;
        public static int mtrl_switch_thumb_path_morphing = 0x7f1101b3;
        public static int mtrl_switch_thumb_path_name = 0x7f1101b4;
        public static int mtrl_switch_thumb_path_pressed = 0x7f1101b5;
        public static int mtrl_switch_thumb_path_unchecked = 0x7f1101b6;
        public static int mtrl_switch_track_decoration_path = 0x7f1101b7;
        public static int mtrl_switch_track_path = 0x7f1101b8;
        public static int mtrl_timepicker_cancel = 0x7f1101b9;
        public static int mtrl_timepicker_confirm = 0x7f1101ba;

        public static int navigation_menu = 0x7f1101bd;
        public static int new_menu_pause_back_to_game = 0x7f1101be;
        public static int new_menu_pause_map = 0x7f1101bf;
        public static int new_menu_pause_server = 0x7f1101c0;
        public static int new_menu_pause_title = 0x7f1101c1;
        public static int no_created_ads_yet = 0x7f1101c2;
        public static int not_selected = 0x7f1101c3;
        public static int notification_download_complete = 0x7f1101c4;
        public static int notification_download_failed = 0x7f1101c5;
        public static int off = 0x7f1101c6;
        public static int on = 0x7f1101c7;
        public static int password_toggle_content_description = 0x7f1101c8;
        public static int path_password_eye = 0x7f1101c9;
        public static int path_password_eye_mask_strike_through = 0x7f1101ca;
        public static int path_password_eye_mask_visible = 0x7f1101cb;
        public static int path_password_strike_through = 0x7f1101cc;
        public static int players_list_header_dialog = 0x7f1101cd;
        public static int players_list_header_first_column = 0x7f1101ce;
        public static int players_list_header_fourth_column = 0x7f1101cf;
        public static int players_list_header_second_column = 0x7f1101d0;
        public static int players_list_header_third_column = 0x7f1101d1;
        public static int players_list_search_hint = 0x7f1101d2;
        public static int pre_death_kill_Text = 0x7f1101d3;
        public static int premium = 0x7f1101d4;
        public static int profile_photo = 0x7f1101d5;
        public static int project_id = 0x7f1101d6;
        public static int range_end = 0x7f1101d7;
        public static int range_start = 0x7f1101d8;
        public static int recovery_pass = 0x7f1101d9;
        public static int registration = 0x7f1101da;
        public static int registration_guest_attention = 0x7f1101db;
        public static int registration_via_google = 0x7f1101dc;
        public static int registration_via_guest = 0x7f1101dd;
        public static int registration_via_telegram = 0x7f1101de;
        public static int registration_via_vk = 0x7f1101df;
        public static int ring = 0x7f1101e0;
        public static int rizzy_fatt_194_kdkd = 0x7f1101e1;
        public static int rizzy_fatt_194_kdkd_n = 0x7f1101e2;
        public static int search_menu_title = 0x7f1101e3;
        public static int searchbar_scrolling_view_behavior = 0x7f1101e4;
        public static int searchview_clear_text_content_description = 0x7f1101e5;
        public static int searchview_navigation_content_description = 0x7f1101e6;
        public static int selected = 0x7f1101e7;
        public static int server_list_item_online_title = 0x7f1101e8;
        public static int server_list_item_play_text = 0x7f1101e9;
        public static int server_list_title = 0x7f1101ea;
        public static int side_sheet_accessibility_pane_title = 0x7f1101eb;
        public static int side_sheet_behavior = 0x7f1101ec;
        public static int start_activity_accept = 0x7f1101ed;
        public static int start_activity_decline = 0x7f1101ee;
        public static int start_activity_download = 0x7f1101ef;
        public static int start_activity_install = 0x7f1101f0;
        public static int start_activity_instructions = 0x7f1101f1;
        public static int start_activity_last_game_info = 0x7f1101f2;
        public static int start_activity_launcher_info = 0x7f1101f3;
        public static int start_activity_news = 0x7f1101f4;
        public static int start_activity_permissions = 0x7f1101f5;
        public static int start_activity_reconnect = 0x7f1101f6;
        public static int start_activity_requirements = 0x7f1101f7;
        public static int state_completed = 0x7f1101f8;
        public static int state_connecting = 0x7f1101f9;
        public static int state_downloading = 0x7f1101fa;
        public static int state_failed = 0x7f1101fb;
        public static int state_failed_cancelled = 0x7f1101fc;
        public static int state_failed_fetching_url = 0x7f1101fd;
        public static int state_failed_sdcard_full = 0x7f1101fe;
        public static int state_failed_unlicensed = 0x7f1101ff;
        public static int state_fetching_url = 0x7f110200;
        public static int state_idle = 0x7f110201;
        public static int state_paused_by_request = 0x7f110202;
        public static int state_paused_network_setup_failure = 0x7f110203;
        public static int state_paused_network_unavailable = 0x7f110204;
        public static int state_paused_roaming = 0x7f110205;
        public static int state_paused_sdcard_unavailable = 0x7f110206;
        public static int state_paused_wifi_disabled = 0x7f110207;
        public static int state_paused_wifi_unavailable = 0x7f110208;
        public static int state_unknown = 0x7f110209;
        public static int status_bar_notification_info_overflow = 0x7f11020a;
        public static int string_right = 0x7f11020b;
        public static int switch_role = 0x7f11020c;
        public static int tab = 0x7f11020d;
        public static int template_percent = 0x7f11020e;
        public static int text = 0x7f11020f;
        public static int text_button_cancel = 0x7f110210;
        public static int text_button_cancel_verify = 0x7f110211;
        public static int text_button_pause = 0x7f110212;
        public static int text_button_resume = 0x7f110213;
        public static int text_button_resume_cellular = 0x7f110214;
        public static int text_button_wifi_settings = 0x7f110215;
        public static int text_paused_cellular = 0x7f110216;
        public static int text_paused_cellular_2 = 0x7f110217;
        public static int text_validation_complete = 0x7f110218;
        public static int text_validation_failed = 0x7f110219;
        public static int text_verifying_download = 0x7f11021a;
        public static int time_remaining = 0x7f11021b;
        public static int time_remaining_notification = 0x7f11021c;
        public static int tooltip_description = 0x7f11021d;
        public static int tooltip_label = 0x7f11021e;
        public static int vk_captcha_hint = 0x7f11021f;
        public static int vk_confirm = 0x7f110220;
        public static int vk_message_login_error = 0x7f110221;
        public static int vk_retry = 0x7f110222;
        public static int wallet_buy_button_place_holder = 0x7f110223;
    }

    public static final class style {
        private style() {}

        public static int MontserratBold13spOr10ssp = 0x7f120130;

        public static int MontserratRegular10spOr8ssp = 0x7f120131;

        public static int MontserratRegular12sp = 0x7f120132;

        public static int MontserratRegular14sp = 0x7f120133;

        public static int PopupWindowAnimation = 0x7f120142;

        public static int SampKeyboardEditText = 0x7f120154;

        public static int Theme_AppCompat_Light_NoActionBar_FullScreen = 0x7f12021d;

        public static int Theme_SAMPLauncher = 0x7f12026f;
    }

    public static final class styleable {
        private styleable() {}

        public static int[] ColorizedTextView = {0x0101014f};
        public static int ColorizedTextView_android_text = 0;

        public static int[] FadingEdgeLayout = {
                0x7f0301ee, 0x7f0301ef, 0x7f0301f0, 0x7f0301f1,
                0x7f0301f2
        };
        public static int FadingEdgeLayout_fel_edge = 0;
        public static int FadingEdgeLayout_fel_size_bottom = 1;
        public static int FadingEdgeLayout_fel_size_left = 2;
        public static int FadingEdgeLayout_fel_size_right = 3;
        public static int FadingEdgeLayout_fel_size_top = 4;

        public static int[] PercentRecyclerView = {
                0x7f030264, 0x7f030265, 0x7f030280, 0x7f030303,
                0x7f030305, 0x7f030307, 0x7f030309
        };
        public static int PercentRecyclerView_itemHeightMultiplier = 0;
        public static int PercentRecyclerView_itemHeightPercent = 1;
        public static int PercentRecyclerView_itemWidthPercent = 2;
        public static int PercentRecyclerView_marginBottomPercent = 3;
        public static int PercentRecyclerView_marginLeftPercent = 4;
        public static int PercentRecyclerView_marginRightPercent = 5;
        public static int PercentRecyclerView_marginTopPercent = 6;
    }

    public static final class xml {
        private xml() {}

        public static int network_security_config = 0x7f140000;

        public static int provider_paths = 0x7f140001;
    }
}
