package com.cydatra.cxm.caixm;

public final class R {
    public static final class color {
        public static int abc_background_cache_hint_selector_material_dark = 2131099648;

        public static int abc_background_cache_hint_selector_material_light = 2131099649;

        public static int abc_btn_colored_borderless_text_material = 2131099650;

        public static int abc_btn_colored_text_material = 2131099651;

        public static int abc_color_highlight_material = 2131099652;

        public static int abc_decor_view_status_guard = 2131099653;

        public static int abc_decor_view_status_guard_light = 2131099654;

        public static int abc_hint_foreground_material_dark = 2131099655;

        public static int abc_hint_foreground_material_light = 2131099656;

        public static int abc_primary_text_disable_only_material_dark = 2131099657;

        public static int abc_primary_text_disable_only_material_light = 2131099658;

        public static int abc_primary_text_material_dark = 2131099659;

        public static int abc_primary_text_material_light = 2131099660;

        public static int abc_search_url_text = 2131099661;

        public static int abc_search_url_text_normal = 2131099662;

        public static int abc_search_url_text_pressed = 2131099663;

        public static int abc_search_url_text_selected = 2131099664;

        public static int abc_secondary_text_material_dark = 2131099665;

        public static int abc_secondary_text_material_light = 2131099666;

        public static int abc_tint_btn_checkable = 2131099667;

        public static int abc_tint_default = 2131099668;

        public static int abc_tint_edittext = 2131099669;

        public static int abc_tint_seek_thumb = 2131099670;

        public static int abc_tint_spinner = 2131099671;

        public static int abc_tint_switch_track = 2131099672;

        public static int accent_material_dark = 2131099673;

        public static int accent_material_light = 2131099674;

        public static int androidx_core_ripple_material_light = 2131099675;

        public static int androidx_core_secondary_text_default_material_light = 2131099676;

        public static int background_floating_material_dark = 2131099677;

        public static int background_floating_material_light = 2131099678;

        public static int background_material_dark = 2131099679;

        public static int background_material_light = 2131099680;

        public static int basket_return_history_item_bg = 2131099681;

        public static int batch_detail_list_item_bg = 2131099682;

        public static int batch_detail_title = 2131099683;

        public static int batch_list_item_data_text_gray = 2131099684;

        public static int batch_list_item_remind_text_gray = 2131099685;

        public static int batch_status_settled_already = 2131099686;

        public static int batch_status_settled_on_sale = 2131099687;

        public static int batch_status_settled_pending = 2131099688;

        public static int batch_stock_manager_title_gray = 2131099689;

        public static int batch_table_title_goods_black = 2131099690;

        public static int batch_table_title_goods_count = 2131099691;

        public static int batch_top_sub_title = 2131099692;

        public static int bg_choose_goods_item = 2131099693;

        public static int bg_disable_gray = 2131099694;

        public static int bg_edittext_1 = 2131099695;

        public static int bg_main_navigator = 2131099696;

        public static int bg_main_navigator_bottom_tab = 2131099697;

        public static int bg_pack_type_selected = 2131099698;

        public static int bg_qrcode_header_gray = 2131099699;

        public static int bg_search_no_focus = 2131099700;

        public static int bg_settle_item_gray = 2131099701;

        public static int bg_settle_sale_body = 2131099702;

        public static int bg_stroke_gray = 2131099703;

        public static int bg_tag_select = 2131099704;

        public static int black = 2131099705;

        public static int black_bg_color_1 = 2131099706;

        public static int black_bg_color_2 = 2131099707;

        public static int black_text_color_1 = 2131099708;

        public static int black_text_color_2 = 2131099709;

        public static int black_text_color_3 = 2131099710;

        public static int black_text_color_4 = 2131099711;

        public static int blue_bg_color_1 = 2131099712;

        public static int blue_bg_color_2 = 2131099713;

        public static int blue_bg_color_3 = 2131099714;

        public static int blue_bg_color_4 = 2131099715;

        public static int blue_bg_color_5 = 2131099716;

        public static int blue_btn_bg_color = 2131099717;

        public static int blue_btn_bg_pressed_color = 2131099718;

        public static int blue_normal = 2131099719;

        public static int blue_pressed = 2131099720;

        public static int blue_text_color_1 = 2131099721;

        public static int blue_text_color_2 = 2131099722;

        public static int blue_text_color_3 = 2131099723;

        public static int blue_text_color_4 = 2131099724;

        public static int bright_foreground_disabled_material_dark = 2131099725;

        public static int bright_foreground_disabled_material_light = 2131099726;

        public static int bright_foreground_inverse_material_dark = 2131099727;

        public static int bright_foreground_inverse_material_light = 2131099728;

        public static int bright_foreground_material_dark = 2131099729;

        public static int bright_foreground_material_light = 2131099730;

        public static int bt_settle_batch_goods_list_line = 2131099731;

        public static int btn_background_color1 = 2131099732;

        public static int buttonTextNormal = 2131099733;

        public static int buttonTextPress = 2131099734;

        public static int button_material_dark = 2131099735;

        public static int button_material_light = 2131099736;

        public static int button_text_color = 2131099737;

        public static int buyer_item_desc_hide = 2131099738;

        public static int buyer_item_desc_show = 2131099739;

        public static int calendar_bg_color = 2131099740;

        public static int call_notification_answer_color = 2131099741;

        public static int call_notification_decline_color = 2131099742;

        public static int cardview_dark_background = 2131099743;

        public static int cardview_light_background = 2131099744;

        public static int cardview_shadow_end_color = 2131099745;

        public static int cardview_shadow_start_color = 2131099746;

        public static int cashier_goods_input_error = 2131099747;

        public static int cashier_goods_input_text = 2131099748;

        public static int cashier_stat_basket_double = 2131099749;

        public static int cashier_stat_basket_single = 2131099750;

        public static int ccc = 2131099751;

        public static int checkbox_themeable_attribute_color = 2131099752;

        public static int checkout_actual_amount = 2131099753;

        public static int choosed_tab_un_selected = 2131099754;

        public static int circle_border_color = 2131099755;

        public static int circle_dot_color = 2131099756;

        public static int colorAccent = 2131099757;

        public static int colorBackground = 2131099758;

        public static int colorPrimary = 2131099759;

        public static int colorPrimaryDark = 2131099760;

        public static int color_D9D9D9 = 2131099761;

        public static int color_discount_or_overcharge = 2131099762;

        public static int color_pay_method = 2131099763;

        public static int common_bg_red = 2131099764;

        public static int common_bg_yellow = 2131099765;

        public static int common_pressed = 2131099766;

        public static int common_print_text = 2131099767;

        public static int content_text_2 = 2131099768;

        public static int content_text_3 = 2131099769;

        public static int content_text_4 = 2131099770;

        public static int content_text_5 = 2131099771;

        public static int dark_gray_selected = 2131099772;

        public static int default_shadow_color = 2131099773;

        public static int default_shadowback_color = 2131099774;

        public static int default_textColor = 2131099775;

        public static int default_text_color = 2131099776;

        public static int design_bottom_navigation_shadow_color = 2131099777;

        public static int design_box_stroke_color = 2131099778;

        public static int design_dark_default_color_background = 2131099779;

        public static int design_dark_default_color_error = 2131099780;

        public static int design_dark_default_color_on_background = 2131099781;

        public static int design_dark_default_color_on_error = 2131099782;

        public static int design_dark_default_color_on_primary = 2131099783;

        public static int design_dark_default_color_on_secondary = 2131099784;

        public static int design_dark_default_color_on_surface = 2131099785;

        public static int design_dark_default_color_primary = 2131099786;

        public static int design_dark_default_color_primary_dark = 2131099787;

        public static int design_dark_default_color_primary_variant = 2131099788;

        public static int design_dark_default_color_secondary = 2131099789;

        public static int design_dark_default_color_secondary_variant = 2131099790;

        public static int design_dark_default_color_surface = 2131099791;

        public static int design_default_color_background = 2131099792;

        public static int design_default_color_error = 2131099793;

        public static int design_default_color_on_background = 2131099794;

        public static int design_default_color_on_error = 2131099795;

        public static int design_default_color_on_primary = 2131099796;

        public static int design_default_color_on_secondary = 2131099797;

        public static int design_default_color_on_surface = 2131099798;

        public static int design_default_color_primary = 2131099799;

        public static int design_default_color_primary_dark = 2131099800;

        public static int design_default_color_primary_variant = 2131099801;

        public static int design_default_color_secondary = 2131099802;

        public static int design_default_color_secondary_variant = 2131099803;

        public static int design_default_color_surface = 2131099804;

        public static int design_error = 2131099805;

        public static int design_fab_shadow_end_color = 2131099806;

        public static int design_fab_shadow_mid_color = 2131099807;

        public static int design_fab_shadow_start_color = 2131099808;

        public static int design_fab_stroke_end_inner_color = 2131099809;

        public static int design_fab_stroke_end_outer_color = 2131099810;

        public static int design_fab_stroke_top_inner_color = 2131099811;

        public static int design_fab_stroke_top_outer_color = 2131099812;

        public static int design_icon_tint = 2131099813;

        public static int design_snackbar_background_color = 2131099814;

        public static int df = 2131099815;

        public static int dialog_choose_icon_color = 2131099816;

        public static int dialog_choose_text_color = 2131099817;

        public static int dim_foreground_disabled_material_dark = 2131099818;

        public static int dim_foreground_disabled_material_light = 2131099819;

        public static int dim_foreground_material_dark = 2131099820;

        public static int dim_foreground_material_light = 2131099821;

        public static int dock_cashier_bg = 2131099822;

        public static int edit_text_color = 2131099823;

        public static int error_color_material_dark = 2131099824;

        public static int error_color_material_light = 2131099825;

        public static int error_stroke_color = 2131099826;

        public static int f2 = 2131099827;

        public static int float_transparent = 2131099828;

        public static int foreground_material_dark = 2131099829;

        public static int foreground_material_light = 2131099830;

        public static int form_filter_fill_default = 2131099831;

        public static int form_filter_fill_with_data = 2131099832;

        public static int form_filter_no_data = 2131099833;

        public static int goods_item_in_cart_color = 2131099834;

        public static int goods_item_type_color = 2131099835;

        public static int goods_list_top_layout = 2131099836;

        public static int goods_name_color = 2131099837;

        public static int gray = 2131099838;

        public static int gray91 = 2131099839;

        public static int gray_bg_color_1 = 2131099840;

        public static int gray_bg_color_10 = 2131099841;

        public static int gray_bg_color_2 = 2131099842;

        public static int gray_bg_color_3 = 2131099843;

        public static int gray_bg_color_4 = 2131099844;

        public static int gray_bg_color_5 = 2131099845;

        public static int gray_bg_color_6 = 2131099846;

        public static int gray_bg_color_7 = 2131099847;

        public static int gray_bg_color_8 = 2131099848;

        public static int gray_bg_color_9 = 2131099849;

        public static int gray_btn_bg_color = 2131099850;

        public static int gray_btn_bg_pressed_color = 2131099851;

        public static int gray_button_bg_color = 2131099852;

        public static int gray_button_disable_color = 2131099853;

        public static int gray_disable = 2131099854;

        public static int gray_disable_color = 2131099855;

        public static int gray_divider_bg_color = 2131099856;

        public static int gray_for_setting = 2131099857;

        public static int gray_for_setting_text = 2131099858;

        public static int gray_mask_bg_color = 2131099859;

        public static int gray_order_detail = 2131099860;

        public static int gray_page_bg_color = 2131099861;

        public static int gray_text_color_1 = 2131099862;

        public static int gray_text_color_2 = 2131099863;

        public static int gray_text_color_3 = 2131099864;

        public static int gray_text_color_ccc = 2131099865;

        public static int gray_view_bg_color = 2131099866;

        public static int gray_view_bg_color_2 = 2131099867;

        public static int green_bg_color_2 = 2131099868;

        public static int green_bg_color_3 = 2131099869;

        public static int green_bg_color_6 = 2131099870;

        public static int green_bg_fill_price = 2131099871;

        public static int green_complete = 2131099872;

        public static int green_normal = 2131099873;

        public static int green_order_detail = 2131099874;

        public static int green_pressed = 2131099875;

        public static int green_selected_bg_color = 2131099876;

        public static int green_text_color_1 = 2131099877;

        public static int highlighted_text_material_dark = 2131099878;

        public static int highlighted_text_material_light = 2131099879;

        public static int holiday_text_color = 2131099880;

        public static int holo_blue_bright = 2131099881;

        public static int holo_green_light = 2131099882;

        public static int holo_orange_light = 2131099883;

        public static int holo_red_light = 2131099884;

        public static int input_title_disable = 2131099885;

        public static int input_title_selected = 2131099886;

        public static int input_title_unselect = 2131099887;

        public static int input_title_warning = 2131099888;

        public static int input_unit_disable = 2131099889;

        public static int input_unit_selected = 2131099890;

        public static int input_unit_unselect = 2131099891;

        public static int input_unit_warning = 2131099892;

        public static int input_value_disable = 2131099893;

        public static int input_value_selected = 2131099894;

        public static int input_value_unselect = 2131099895;

        public static int input_value_warning = 2131099896;

        public static int item_normal = 2131099897;

        public static int item_pressed = 2131099898;

        public static int light_black = 2131099899;

        public static int light_gray = 2131099900;

        public static int light_gray_bg = 2131099901;

        public static int light_green = 2131099902;

        public static int light_green_order_detail = 2131099903;

        public static int light_selector_press = 2131099904;

        public static int line = 2131099905;

        public static int line_bg_1 = 2131099906;

        public static int line_bg_2 = 2131099907;

        public static int list_item_detail_color = 2131099908;

        public static int m3_appbar_overlay_color = 2131099909;

        public static int m3_assist_chip_icon_tint_color = 2131099910;

        public static int m3_assist_chip_stroke_color = 2131099911;

        public static int m3_button_background_color_selector = 2131099912;

        public static int m3_button_foreground_color_selector = 2131099913;

        public static int m3_button_outline_color_selector = 2131099914;

        public static int m3_button_ripple_color = 2131099915;

        public static int m3_button_ripple_color_selector = 2131099916;

        public static int m3_calendar_item_disabled_text = 2131099917;

        public static int m3_calendar_item_stroke_color = 2131099918;

        public static int m3_card_foreground_color = 2131099919;

        public static int m3_card_ripple_color = 2131099920;

        public static int m3_card_stroke_color = 2131099921;

        public static int m3_chip_assist_text_color = 2131099922;

        public static int m3_chip_background_color = 2131099923;

        public static int m3_chip_ripple_color = 2131099924;

        public static int m3_chip_stroke_color = 2131099925;

        public static int m3_chip_text_color = 2131099926;

        public static int m3_dark_default_color_primary_text = 2131099927;

        public static int m3_dark_default_color_secondary_text = 2131099928;

        public static int m3_dark_highlighted_text = 2131099929;

        public static int m3_dark_hint_foreground = 2131099930;

        public static int m3_dark_primary_text_disable_only = 2131099931;

        public static int m3_default_color_primary_text = 2131099932;

        public static int m3_default_color_secondary_text = 2131099933;

        public static int m3_dynamic_dark_default_color_primary_text = 2131099934;

        public static int m3_dynamic_dark_default_color_secondary_text = 2131099935;

        public static int m3_dynamic_dark_highlighted_text = 2131099936;

        public static int m3_dynamic_dark_hint_foreground = 2131099937;

        public static int m3_dynamic_dark_primary_text_disable_only = 2131099938;

        public static int m3_dynamic_default_color_primary_text = 2131099939;

        public static int m3_dynamic_default_color_secondary_text = 2131099940;

        public static int m3_dynamic_highlighted_text = 2131099941;

        public static int m3_dynamic_hint_foreground = 2131099942;

        public static int m3_dynamic_primary_text_disable_only = 2131099943;

        public static int m3_elevated_chip_background_color = 2131099944;

        public static int m3_highlighted_text = 2131099945;

        public static int m3_hint_foreground = 2131099946;

        public static int m3_navigation_bar_item_with_indicator_icon_tint = 2131099947;

        public static int m3_navigation_bar_item_with_indicator_label_tint = 2131099948;

        public static int m3_navigation_bar_ripple_color_selector = 2131099949;

        public static int m3_navigation_item_background_color = 2131099950;

        public static int m3_navigation_item_icon_tint = 2131099951;

        public static int m3_navigation_item_text_color = 2131099952;

        public static int m3_popupmenu_overlay_color = 2131099953;

        public static int m3_primary_text_disable_only = 2131099954;

        public static int m3_radiobutton_ripple_tint = 2131099955;

        public static int m3_ref_palette_dynamic_neutral0 = 2131099956;

        public static int m3_ref_palette_dynamic_neutral10 = 2131099957;

        public static int m3_ref_palette_dynamic_neutral100 = 2131099958;

        public static int m3_ref_palette_dynamic_neutral20 = 2131099959;

        public static int m3_ref_palette_dynamic_neutral30 = 2131099960;

        public static int m3_ref_palette_dynamic_neutral40 = 2131099961;

        public static int m3_ref_palette_dynamic_neutral50 = 2131099962;

        public static int m3_ref_palette_dynamic_neutral60 = 2131099963;

        public static int m3_ref_palette_dynamic_neutral70 = 2131099964;

        public static int m3_ref_palette_dynamic_neutral80 = 2131099965;

        public static int m3_ref_palette_dynamic_neutral90 = 2131099966;

        public static int m3_ref_palette_dynamic_neutral95 = 2131099967;

        public static int m3_ref_palette_dynamic_neutral99 = 2131099968;

        public static int m3_ref_palette_dynamic_neutral_variant0 = 2131099969;

        public static int m3_ref_palette_dynamic_neutral_variant10 = 2131099970;

        public static int m3_ref_palette_dynamic_neutral_variant100 = 2131099971;

        public static int m3_ref_palette_dynamic_neutral_variant20 = 2131099972;

        public static int m3_ref_palette_dynamic_neutral_variant30 = 2131099973;

        public static int m3_ref_palette_dynamic_neutral_variant40 = 2131099974;

        public static int m3_ref_palette_dynamic_neutral_variant50 = 2131099975;

        public static int m3_ref_palette_dynamic_neutral_variant60 = 2131099976;

        public static int m3_ref_palette_dynamic_neutral_variant70 = 2131099977;

        public static int m3_ref_palette_dynamic_neutral_variant80 = 2131099978;

        public static int m3_ref_palette_dynamic_neutral_variant90 = 2131099979;

        public static int m3_ref_palette_dynamic_neutral_variant95 = 2131099980;

        public static int m3_ref_palette_dynamic_neutral_variant99 = 2131099981;

        public static int m3_ref_palette_dynamic_primary0 = 2131099982;

        public static int m3_ref_palette_dynamic_primary10 = 2131099983;

        public static int m3_ref_palette_dynamic_primary100 = 2131099984;

        public static int m3_ref_palette_dynamic_primary20 = 2131099985;

        public static int m3_ref_palette_dynamic_primary30 = 2131099986;

        public static int m3_ref_palette_dynamic_primary40 = 2131099987;

        public static int m3_ref_palette_dynamic_primary50 = 2131099988;

        public static int m3_ref_palette_dynamic_primary60 = 2131099989;

        public static int m3_ref_palette_dynamic_primary70 = 2131099990;

        public static int m3_ref_palette_dynamic_primary80 = 2131099991;

        public static int m3_ref_palette_dynamic_primary90 = 2131099992;

        public static int m3_ref_palette_dynamic_primary95 = 2131099993;

        public static int m3_ref_palette_dynamic_primary99 = 2131099994;

        public static int m3_ref_palette_dynamic_secondary0 = 2131099995;

        public static int m3_ref_palette_dynamic_secondary10 = 2131099996;

        public static int m3_ref_palette_dynamic_secondary100 = 2131099997;

        public static int m3_ref_palette_dynamic_secondary20 = 2131099998;

        public static int m3_ref_palette_dynamic_secondary30 = 2131099999;

        public static int m3_ref_palette_dynamic_secondary40 = 2131100000;

        public static int m3_ref_palette_dynamic_secondary50 = 2131100001;

        public static int m3_ref_palette_dynamic_secondary60 = 2131100002;

        public static int m3_ref_palette_dynamic_secondary70 = 2131100003;

        public static int m3_ref_palette_dynamic_secondary80 = 2131100004;

        public static int m3_ref_palette_dynamic_secondary90 = 2131100005;

        public static int m3_ref_palette_dynamic_secondary95 = 2131100006;

        public static int m3_ref_palette_dynamic_secondary99 = 2131100007;

        public static int m3_ref_palette_dynamic_tertiary0 = 2131100008;

        public static int m3_ref_palette_dynamic_tertiary10 = 2131100009;

        public static int m3_ref_palette_dynamic_tertiary100 = 2131100010;

        public static int m3_ref_palette_dynamic_tertiary20 = 2131100011;

        public static int m3_ref_palette_dynamic_tertiary30 = 2131100012;

        public static int m3_ref_palette_dynamic_tertiary40 = 2131100013;

        public static int m3_ref_palette_dynamic_tertiary50 = 2131100014;

        public static int m3_ref_palette_dynamic_tertiary60 = 2131100015;

        public static int m3_ref_palette_dynamic_tertiary70 = 2131100016;

        public static int m3_ref_palette_dynamic_tertiary80 = 2131100017;

        public static int m3_ref_palette_dynamic_tertiary90 = 2131100018;

        public static int m3_ref_palette_dynamic_tertiary95 = 2131100019;

        public static int m3_ref_palette_dynamic_tertiary99 = 2131100020;

        public static int m3_ref_palette_error0 = 2131100021;

        public static int m3_ref_palette_error10 = 2131100022;

        public static int m3_ref_palette_error100 = 2131100023;

        public static int m3_ref_palette_error20 = 2131100024;

        public static int m3_ref_palette_error30 = 2131100025;

        public static int m3_ref_palette_error40 = 2131100026;

        public static int m3_ref_palette_error50 = 2131100027;

        public static int m3_ref_palette_error60 = 2131100028;

        public static int m3_ref_palette_error70 = 2131100029;

        public static int m3_ref_palette_error80 = 2131100030;

        public static int m3_ref_palette_error90 = 2131100031;

        public static int m3_ref_palette_error95 = 2131100032;

        public static int m3_ref_palette_error99 = 2131100033;

        public static int m3_ref_palette_neutral0 = 2131100034;

        public static int m3_ref_palette_neutral10 = 2131100035;

        public static int m3_ref_palette_neutral100 = 2131100036;

        public static int m3_ref_palette_neutral20 = 2131100037;

        public static int m3_ref_palette_neutral30 = 2131100038;

        public static int m3_ref_palette_neutral40 = 2131100039;

        public static int m3_ref_palette_neutral50 = 2131100040;

        public static int m3_ref_palette_neutral60 = 2131100041;

        public static int m3_ref_palette_neutral70 = 2131100042;

        public static int m3_ref_palette_neutral80 = 2131100043;

        public static int m3_ref_palette_neutral90 = 2131100044;

        public static int m3_ref_palette_neutral95 = 2131100045;

        public static int m3_ref_palette_neutral99 = 2131100046;

        public static int m3_ref_palette_neutral_variant0 = 2131100047;

        public static int m3_ref_palette_neutral_variant10 = 2131100048;

        public static int m3_ref_palette_neutral_variant100 = 2131100049;

        public static int m3_ref_palette_neutral_variant20 = 2131100050;

        public static int m3_ref_palette_neutral_variant30 = 2131100051;

        public static int m3_ref_palette_neutral_variant40 = 2131100052;

        public static int m3_ref_palette_neutral_variant50 = 2131100053;

        public static int m3_ref_palette_neutral_variant60 = 2131100054;

        public static int m3_ref_palette_neutral_variant70 = 2131100055;

        public static int m3_ref_palette_neutral_variant80 = 2131100056;

        public static int m3_ref_palette_neutral_variant90 = 2131100057;

        public static int m3_ref_palette_neutral_variant95 = 2131100058;

        public static int m3_ref_palette_neutral_variant99 = 2131100059;

        public static int m3_ref_palette_primary0 = 2131100060;

        public static int m3_ref_palette_primary10 = 2131100061;

        public static int m3_ref_palette_primary100 = 2131100062;

        public static int m3_ref_palette_primary20 = 2131100063;

        public static int m3_ref_palette_primary30 = 2131100064;

        public static int m3_ref_palette_primary40 = 2131100065;

        public static int m3_ref_palette_primary50 = 2131100066;

        public static int m3_ref_palette_primary60 = 2131100067;

        public static int m3_ref_palette_primary70 = 2131100068;

        public static int m3_ref_palette_primary80 = 2131100069;

        public static int m3_ref_palette_primary90 = 2131100070;

        public static int m3_ref_palette_primary95 = 2131100071;

        public static int m3_ref_palette_primary99 = 2131100072;

        public static int m3_ref_palette_secondary0 = 2131100073;

        public static int m3_ref_palette_secondary10 = 2131100074;

        public static int m3_ref_palette_secondary100 = 2131100075;

        public static int m3_ref_palette_secondary20 = 2131100076;

        public static int m3_ref_palette_secondary30 = 2131100077;

        public static int m3_ref_palette_secondary40 = 2131100078;

        public static int m3_ref_palette_secondary50 = 2131100079;

        public static int m3_ref_palette_secondary60 = 2131100080;

        public static int m3_ref_palette_secondary70 = 2131100081;

        public static int m3_ref_palette_secondary80 = 2131100082;

        public static int m3_ref_palette_secondary90 = 2131100083;

        public static int m3_ref_palette_secondary95 = 2131100084;

        public static int m3_ref_palette_secondary99 = 2131100085;

        public static int m3_ref_palette_tertiary0 = 2131100086;

        public static int m3_ref_palette_tertiary10 = 2131100087;

        public static int m3_ref_palette_tertiary100 = 2131100088;

        public static int m3_ref_palette_tertiary20 = 2131100089;

        public static int m3_ref_palette_tertiary30 = 2131100090;

        public static int m3_ref_palette_tertiary40 = 2131100091;

        public static int m3_ref_palette_tertiary50 = 2131100092;

        public static int m3_ref_palette_tertiary60 = 2131100093;

        public static int m3_ref_palette_tertiary70 = 2131100094;

        public static int m3_ref_palette_tertiary80 = 2131100095;

        public static int m3_ref_palette_tertiary90 = 2131100096;

        public static int m3_ref_palette_tertiary95 = 2131100097;

        public static int m3_ref_palette_tertiary99 = 2131100098;

        public static int m3_selection_control_button_tint = 2131100099;

        public static int m3_selection_control_ripple_color_selector = 2131100100;

        public static int m3_slider_active_track_color = 2131100101;

        public static int m3_slider_halo_color = 2131100102;

        public static int m3_slider_inactive_track_color = 2131100103;

        public static int m3_slider_thumb_color = 2131100104;

        public static int m3_switch_thumb_tint = 2131100105;

        public static int m3_switch_track_tint = 2131100106;

        public static int m3_sys_color_dark_background = 2131100107;

        public static int m3_sys_color_dark_error = 2131100108;

        public static int m3_sys_color_dark_error_container = 2131100109;

        public static int m3_sys_color_dark_inverse_on_surface = 2131100110;

        public static int m3_sys_color_dark_inverse_primary = 2131100111;

        public static int m3_sys_color_dark_inverse_surface = 2131100112;

        public static int m3_sys_color_dark_on_background = 2131100113;

        public static int m3_sys_color_dark_on_error = 2131100114;

        public static int m3_sys_color_dark_on_error_container = 2131100115;

        public static int m3_sys_color_dark_on_primary = 2131100116;

        public static int m3_sys_color_dark_on_primary_container = 2131100117;

        public static int m3_sys_color_dark_on_secondary = 2131100118;

        public static int m3_sys_color_dark_on_secondary_container = 2131100119;

        public static int m3_sys_color_dark_on_surface = 2131100120;

        public static int m3_sys_color_dark_on_surface_variant = 2131100121;

        public static int m3_sys_color_dark_on_tertiary = 2131100122;

        public static int m3_sys_color_dark_on_tertiary_container = 2131100123;

        public static int m3_sys_color_dark_outline = 2131100124;

        public static int m3_sys_color_dark_primary = 2131100125;

        public static int m3_sys_color_dark_primary_container = 2131100126;

        public static int m3_sys_color_dark_secondary = 2131100127;

        public static int m3_sys_color_dark_secondary_container = 2131100128;

        public static int m3_sys_color_dark_surface = 2131100129;

        public static int m3_sys_color_dark_surface_variant = 2131100130;

        public static int m3_sys_color_dark_tertiary = 2131100131;

        public static int m3_sys_color_dark_tertiary_container = 2131100132;

        public static int m3_sys_color_dynamic_dark_background = 2131100133;

        public static int m3_sys_color_dynamic_dark_inverse_on_surface = 2131100134;

        public static int m3_sys_color_dynamic_dark_inverse_primary = 2131100135;

        public static int m3_sys_color_dynamic_dark_inverse_surface = 2131100136;

        public static int m3_sys_color_dynamic_dark_on_background = 2131100137;

        public static int m3_sys_color_dynamic_dark_on_primary = 2131100138;

        public static int m3_sys_color_dynamic_dark_on_primary_container = 2131100139;

        public static int m3_sys_color_dynamic_dark_on_secondary = 2131100140;

        public static int m3_sys_color_dynamic_dark_on_secondary_container = 2131100141;

        public static int m3_sys_color_dynamic_dark_on_surface = 2131100142;

        public static int m3_sys_color_dynamic_dark_on_surface_variant = 2131100143;

        public static int m3_sys_color_dynamic_dark_on_tertiary = 2131100144;

        public static int m3_sys_color_dynamic_dark_on_tertiary_container = 2131100145;

        public static int m3_sys_color_dynamic_dark_outline = 2131100146;

        public static int m3_sys_color_dynamic_dark_primary = 2131100147;

        public static int m3_sys_color_dynamic_dark_primary_container = 2131100148;

        public static int m3_sys_color_dynamic_dark_secondary = 2131100149;

        public static int m3_sys_color_dynamic_dark_secondary_container = 2131100150;

        public static int m3_sys_color_dynamic_dark_surface = 2131100151;

        public static int m3_sys_color_dynamic_dark_surface_variant = 2131100152;

        public static int m3_sys_color_dynamic_dark_tertiary = 2131100153;

        public static int m3_sys_color_dynamic_dark_tertiary_container = 2131100154;

        public static int m3_sys_color_dynamic_light_background = 2131100155;

        public static int m3_sys_color_dynamic_light_inverse_on_surface = 2131100156;

        public static int m3_sys_color_dynamic_light_inverse_primary = 2131100157;

        public static int m3_sys_color_dynamic_light_inverse_surface = 2131100158;

        public static int m3_sys_color_dynamic_light_on_background = 2131100159;

        public static int m3_sys_color_dynamic_light_on_primary = 2131100160;

        public static int m3_sys_color_dynamic_light_on_primary_container = 2131100161;

        public static int m3_sys_color_dynamic_light_on_secondary = 2131100162;

        public static int m3_sys_color_dynamic_light_on_secondary_container = 2131100163;

        public static int m3_sys_color_dynamic_light_on_surface = 2131100164;

        public static int m3_sys_color_dynamic_light_on_surface_variant = 2131100165;

        public static int m3_sys_color_dynamic_light_on_tertiary = 2131100166;

        public static int m3_sys_color_dynamic_light_on_tertiary_container = 2131100167;

        public static int m3_sys_color_dynamic_light_outline = 2131100168;

        public static int m3_sys_color_dynamic_light_primary = 2131100169;

        public static int m3_sys_color_dynamic_light_primary_container = 2131100170;

        public static int m3_sys_color_dynamic_light_secondary = 2131100171;

        public static int m3_sys_color_dynamic_light_secondary_container = 2131100172;

        public static int m3_sys_color_dynamic_light_surface = 2131100173;

        public static int m3_sys_color_dynamic_light_surface_variant = 2131100174;

        public static int m3_sys_color_dynamic_light_tertiary = 2131100175;

        public static int m3_sys_color_dynamic_light_tertiary_container = 2131100176;

        public static int m3_sys_color_light_background = 2131100177;

        public static int m3_sys_color_light_error = 2131100178;

        public static int m3_sys_color_light_error_container = 2131100179;

        public static int m3_sys_color_light_inverse_on_surface = 2131100180;

        public static int m3_sys_color_light_inverse_primary = 2131100181;

        public static int m3_sys_color_light_inverse_surface = 2131100182;

        public static int m3_sys_color_light_on_background = 2131100183;

        public static int m3_sys_color_light_on_error = 2131100184;

        public static int m3_sys_color_light_on_error_container = 2131100185;

        public static int m3_sys_color_light_on_primary = 2131100186;

        public static int m3_sys_color_light_on_primary_container = 2131100187;

        public static int m3_sys_color_light_on_secondary = 2131100188;

        public static int m3_sys_color_light_on_secondary_container = 2131100189;

        public static int m3_sys_color_light_on_surface = 2131100190;

        public static int m3_sys_color_light_on_surface_variant = 2131100191;

        public static int m3_sys_color_light_on_tertiary = 2131100192;

        public static int m3_sys_color_light_on_tertiary_container = 2131100193;

        public static int m3_sys_color_light_outline = 2131100194;

        public static int m3_sys_color_light_primary = 2131100195;

        public static int m3_sys_color_light_primary_container = 2131100196;

        public static int m3_sys_color_light_secondary = 2131100197;

        public static int m3_sys_color_light_secondary_container = 2131100198;

        public static int m3_sys_color_light_surface = 2131100199;

        public static int m3_sys_color_light_surface_variant = 2131100200;

        public static int m3_sys_color_light_tertiary = 2131100201;

        public static int m3_sys_color_light_tertiary_container = 2131100202;

        public static int m3_tabs_icon_color = 2131100203;

        public static int m3_tabs_ripple_color = 2131100204;

        public static int m3_text_button_background_color_selector = 2131100205;

        public static int m3_text_button_foreground_color_selector = 2131100206;

        public static int m3_text_button_ripple_color_selector = 2131100207;

        public static int m3_textfield_filled_background_color = 2131100208;

        public static int m3_textfield_indicator_text_color = 2131100209;

        public static int m3_textfield_input_text_color = 2131100210;

        public static int m3_textfield_label_color = 2131100211;

        public static int m3_textfield_stroke_color = 2131100212;

        public static int m3_timepicker_button_background_color = 2131100213;

        public static int m3_timepicker_button_ripple_color = 2131100214;

        public static int m3_timepicker_button_text_color = 2131100215;

        public static int m3_timepicker_clock_text_color = 2131100216;

        public static int m3_timepicker_display_background_color = 2131100217;

        public static int m3_timepicker_display_ripple_color = 2131100218;

        public static int m3_timepicker_display_stroke_color = 2131100219;

        public static int m3_timepicker_display_text_color = 2131100220;

        public static int m3_timepicker_secondary_text_button_ripple_color = 2131100221;

        public static int m3_timepicker_secondary_text_button_text_color = 2131100222;

        public static int m3_tonal_button_ripple_color_selector = 2131100223;

        public static int main_bg_color = 2131100224;

        public static int main_color_alpha_1a = 2131100225;

        public static int main_gray_bg = 2131100226;

        public static int main_gray_bg_2 = 2131100227;

        public static int material_blue_grey_800 = 2131100228;

        public static int material_blue_grey_900 = 2131100229;

        public static int material_blue_grey_950 = 2131100230;

        public static int material_cursor_color = 2131100231;

        public static int material_deep_teal_200 = 2131100232;

        public static int material_deep_teal_500 = 2131100233;

        public static int material_divider_color = 2131100234;

        public static int material_dynamic_neutral0 = 2131100235;

        public static int material_dynamic_neutral10 = 2131100236;

        public static int material_dynamic_neutral100 = 2131100237;

        public static int material_dynamic_neutral20 = 2131100238;

        public static int material_dynamic_neutral30 = 2131100239;

        public static int material_dynamic_neutral40 = 2131100240;

        public static int material_dynamic_neutral50 = 2131100241;

        public static int material_dynamic_neutral60 = 2131100242;

        public static int material_dynamic_neutral70 = 2131100243;

        public static int material_dynamic_neutral80 = 2131100244;

        public static int material_dynamic_neutral90 = 2131100245;

        public static int material_dynamic_neutral95 = 2131100246;

        public static int material_dynamic_neutral99 = 2131100247;

        public static int material_dynamic_neutral_variant0 = 2131100248;

        public static int material_dynamic_neutral_variant10 = 2131100249;

        public static int material_dynamic_neutral_variant100 = 2131100250;

        public static int material_dynamic_neutral_variant20 = 2131100251;

        public static int material_dynamic_neutral_variant30 = 2131100252;

        public static int material_dynamic_neutral_variant40 = 2131100253;

        public static int material_dynamic_neutral_variant50 = 2131100254;

        public static int material_dynamic_neutral_variant60 = 2131100255;

        public static int material_dynamic_neutral_variant70 = 2131100256;

        public static int material_dynamic_neutral_variant80 = 2131100257;

        public static int material_dynamic_neutral_variant90 = 2131100258;

        public static int material_dynamic_neutral_variant95 = 2131100259;

        public static int material_dynamic_neutral_variant99 = 2131100260;

        public static int material_dynamic_primary0 = 2131100261;

        public static int material_dynamic_primary10 = 2131100262;

        public static int material_dynamic_primary100 = 2131100263;

        public static int material_dynamic_primary20 = 2131100264;

        public static int material_dynamic_primary30 = 2131100265;

        public static int material_dynamic_primary40 = 2131100266;

        public static int material_dynamic_primary50 = 2131100267;

        public static int material_dynamic_primary60 = 2131100268;

        public static int material_dynamic_primary70 = 2131100269;

        public static int material_dynamic_primary80 = 2131100270;

        public static int material_dynamic_primary90 = 2131100271;

        public static int material_dynamic_primary95 = 2131100272;

        public static int material_dynamic_primary99 = 2131100273;

        public static int material_dynamic_secondary0 = 2131100274;

        public static int material_dynamic_secondary10 = 2131100275;

        public static int material_dynamic_secondary100 = 2131100276;

        public static int material_dynamic_secondary20 = 2131100277;

        public static int material_dynamic_secondary30 = 2131100278;

        public static int material_dynamic_secondary40 = 2131100279;

        public static int material_dynamic_secondary50 = 2131100280;

        public static int material_dynamic_secondary60 = 2131100281;

        public static int material_dynamic_secondary70 = 2131100282;

        public static int material_dynamic_secondary80 = 2131100283;

        public static int material_dynamic_secondary90 = 2131100284;

        public static int material_dynamic_secondary95 = 2131100285;

        public static int material_dynamic_secondary99 = 2131100286;

        public static int material_dynamic_tertiary0 = 2131100287;

        public static int material_dynamic_tertiary10 = 2131100288;

        public static int material_dynamic_tertiary100 = 2131100289;

        public static int material_dynamic_tertiary20 = 2131100290;

        public static int material_dynamic_tertiary30 = 2131100291;

        public static int material_dynamic_tertiary40 = 2131100292;

        public static int material_dynamic_tertiary50 = 2131100293;

        public static int material_dynamic_tertiary60 = 2131100294;

        public static int material_dynamic_tertiary70 = 2131100295;

        public static int material_dynamic_tertiary80 = 2131100296;

        public static int material_dynamic_tertiary90 = 2131100297;

        public static int material_dynamic_tertiary95 = 2131100298;

        public static int material_dynamic_tertiary99 = 2131100299;

        public static int material_grey_100 = 2131100300;

        public static int material_grey_300 = 2131100301;

        public static int material_grey_50 = 2131100302;

        public static int material_grey_600 = 2131100303;

        public static int material_grey_800 = 2131100304;

        public static int material_grey_850 = 2131100305;

        public static int material_grey_900 = 2131100306;

        public static int material_on_background_disabled = 2131100307;

        public static int material_on_background_emphasis_high_type = 2131100308;

        public static int material_on_background_emphasis_medium = 2131100309;

        public static int material_on_primary_disabled = 2131100310;

        public static int material_on_primary_emphasis_high_type = 2131100311;

        public static int material_on_primary_emphasis_medium = 2131100312;

        public static int material_on_surface_disabled = 2131100313;

        public static int material_on_surface_emphasis_high_type = 2131100314;

        public static int material_on_surface_emphasis_medium = 2131100315;

        public static int material_on_surface_stroke = 2131100316;

        public static int material_slider_active_tick_marks_color = 2131100317;

        public static int material_slider_active_track_color = 2131100318;

        public static int material_slider_halo_color = 2131100319;

        public static int material_slider_inactive_tick_marks_color = 2131100320;

        public static int material_slider_inactive_track_color = 2131100321;

        public static int material_slider_thumb_color = 2131100322;

        public static int material_timepicker_button_background = 2131100323;

        public static int material_timepicker_button_stroke = 2131100324;

        public static int material_timepicker_clock_text_color = 2131100325;

        public static int material_timepicker_clockface = 2131100326;

        public static int material_timepicker_modebutton_tint = 2131100327;

        public static int mtrl_btn_bg_color_selector = 2131100328;

        public static int mtrl_btn_ripple_color = 2131100329;

        public static int mtrl_btn_stroke_color_selector = 2131100330;

        public static int mtrl_btn_text_btn_bg_color_selector = 2131100331;

        public static int mtrl_btn_text_btn_ripple_color = 2131100332;

        public static int mtrl_btn_text_color_disabled = 2131100333;

        public static int mtrl_btn_text_color_selector = 2131100334;

        public static int mtrl_btn_transparent_bg_color = 2131100335;

        public static int mtrl_calendar_item_stroke_color = 2131100336;

        public static int mtrl_calendar_selected_range = 2131100337;

        public static int mtrl_card_view_foreground = 2131100338;

        public static int mtrl_card_view_ripple = 2131100339;

        public static int mtrl_chip_background_color = 2131100340;

        public static int mtrl_chip_close_icon_tint = 2131100341;

        public static int mtrl_chip_surface_color = 2131100342;

        public static int mtrl_chip_text_color = 2131100343;

        public static int mtrl_choice_chip_background_color = 2131100344;

        public static int mtrl_choice_chip_ripple_color = 2131100345;

        public static int mtrl_choice_chip_text_color = 2131100346;

        public static int mtrl_error = 2131100347;

        public static int mtrl_fab_bg_color_selector = 2131100348;

        public static int mtrl_fab_icon_text_color_selector = 2131100349;

        public static int mtrl_fab_ripple_color = 2131100350;

        public static int mtrl_filled_background_color = 2131100351;

        public static int mtrl_filled_icon_tint = 2131100352;

        public static int mtrl_filled_stroke_color = 2131100353;

        public static int mtrl_indicator_text_color = 2131100354;

        public static int mtrl_navigation_bar_colored_item_tint = 2131100355;

        public static int mtrl_navigation_bar_colored_ripple_color = 2131100356;

        public static int mtrl_navigation_bar_item_tint = 2131100357;

        public static int mtrl_navigation_bar_ripple_color = 2131100358;

        public static int mtrl_navigation_item_background_color = 2131100359;

        public static int mtrl_navigation_item_icon_tint = 2131100360;

        public static int mtrl_navigation_item_text_color = 2131100361;

        public static int mtrl_on_primary_text_btn_text_color_selector = 2131100362;

        public static int mtrl_on_surface_ripple_color = 2131100363;

        public static int mtrl_outlined_icon_tint = 2131100364;

        public static int mtrl_outlined_stroke_color = 2131100365;

        public static int mtrl_popupmenu_overlay_color = 2131100366;

        public static int mtrl_scrim_color = 2131100367;

        public static int mtrl_tabs_colored_ripple_color = 2131100368;

        public static int mtrl_tabs_icon_color_selector = 2131100369;

        public static int mtrl_tabs_icon_color_selector_colored = 2131100370;

        public static int mtrl_tabs_legacy_text_color_selector = 2131100371;

        public static int mtrl_tabs_ripple_color = 2131100372;

        public static int mtrl_text_btn_text_color_selector = 2131100373;

        public static int mtrl_textinput_default_box_stroke_color = 2131100374;

        public static int mtrl_textinput_disabled_color = 2131100375;

        public static int mtrl_textinput_filled_box_default_background_color = 2131100376;

        public static int mtrl_textinput_focused_box_stroke_color = 2131100377;

        public static int mtrl_textinput_hovered_box_stroke_color = 2131100378;

        public static int nav_selected_bg_color = 2131100379;

        public static int normal_for_setting_text = 2131100380;

        public static int normal_text_color = 2131100381;

        public static int notification_action_color_filter = 2131100382;

        public static int notification_icon_bg_color = 2131100383;

        public static int orange = 2131100384;

        public static int orange_bg_color_1 = 2131100385;

        public static int orange_bg_color_2 = 2131100386;

        public static int orange_text_color_1 = 2131100387;

        public static int orange_text_color_2 = 2131100388;

        public static int order_bg_color_paid = 2131100389;

        public static int order_detail_customer = 2131100390;

        public static int order_detail_fixed = 2131100391;

        public static int order_detail_in_bulk = 2131100392;

        public static int order_detail_non_fixed = 2131100393;

        public static int order_detail_pack_kind = 2131100394;

        public static int order_detail_pack_kind_text = 2131100395;

        public static int order_detail_phone = 2131100396;

        public static int order_detail_suburb = 2131100397;

        public static int order_detail_table_line = 2131100398;

        public static int order_mgmt_red = 2131100399;

        public static int order_status_cancel = 2131100400;

        public static int order_status_credit = 2131100401;

        public static int order_status_credit_credit = 2131100402;

        public static int order_status_finish = 2131100403;

        public static int order_status_gray_txt = 2131100404;

        public static int order_status_history_credit = 2131100405;

        public static int order_status_history_repay = 2131100406;

        public static int order_status_refund = 2131100407;

        public static int order_status_today_agency = 2131100408;

        public static int order_status_txt_cancel = 2131100409;

        public static int order_status_txt_cancel_bg = 2131100410;

        public static int order_status_txt_credit = 2131100411;

        public static int order_status_txt_history_credit = 2131100412;

        public static int order_status_txt_paid = 2131100413;

        public static int order_status_txt_refund = 2131100414;

        public static int order_status_txt_return = 2131100415;

        public static int order_swiped_delete = 2131100416;

        public static int order_unsupport_delete = 2131100417;

        public static int pickerview_bgColor_default = 2131100418;

        public static int pickerview_bgColor_overlay = 2131100419;

        public static int pickerview_bg_topbar = 2131100420;

        public static int pickerview_timebtn_nor = 2131100421;

        public static int pickerview_timebtn_pre = 2131100422;

        public static int pickerview_topbar_title = 2131100423;

        public static int pickerview_wheelview_textcolor_center = 2131100424;

        public static int pickerview_wheelview_textcolor_divider = 2131100425;

        public static int pickerview_wheelview_textcolor_out = 2131100426;

        public static int pink_tip_bg_color = 2131100427;

        public static int popu_more_main_color = 2131100428;

        public static int primary_color = 2131100429;

        public static int primary_dark_material_dark = 2131100430;

        public static int primary_dark_material_light = 2131100431;

        public static int primary_material_dark = 2131100432;

        public static int primary_material_light = 2131100433;

        public static int primary_text = 2131100434;

        public static int primary_text_default_material_dark = 2131100435;

        public static int primary_text_default_material_light = 2131100436;

        public static int primary_text_disabled_material_dark = 2131100437;

        public static int primary_text_disabled_material_light = 2131100438;

        public static int purple_bg_color_1 = 2131100439;

        public static int purple_bg_color_2 = 2131100440;

        public static int purple_progress = 2131100441;

        public static int purple_text_color_1 = 2131100442;

        public static int quarter_transparent = 2131100443;

        public static int radiobutton_themeable_attribute_color = 2131100444;

        public static int red = 2131100445;

        public static int red_bg_color_1 = 2131100446;

        public static int red_btn_bg_color = 2131100447;

        public static int red_btn_bg_pressed_color = 2131100448;

        public static int red_color = 2131100449;

        public static int red_error = 2131100450;

        public static int red_text_color_1 = 2131100451;

        public static int replace_pay_method_gray = 2131100452;

        public static int replace_pay_method_green = 2131100453;

        public static int ripple_material_dark = 2131100454;

        public static int ripple_material_light = 2131100455;

        public static int secondary_text_default_material_dark = 2131100456;

        public static int secondary_text_default_material_light = 2131100457;

        public static int secondary_text_disabled_material_dark = 2131100458;

        public static int secondary_text_disabled_material_light = 2131100459;

        public static int select_circle_color = 2131100460;

        public static int selector_press = 2131100461;

        public static int selector_press_gray = 2131100462;

        public static int settle_bg_batch_selected = 2131100463;

        public static int settle_commit_deduction_spend_amount_nage = 2131100464;

        public static int settle_tab_selected = 2131100465;

        public static int settle_tab_unselected = 2131100466;

        public static int settle_text_batch_selected = 2131100467;

        public static int shopping_cart_sale_name_selected = 2131100468;

        public static int success_stroke_color = 2131100469;

        public static int sweet_dialog_bg_color = 2131100470;

        public static int switch_thumb_disabled_material_dark = 2131100471;

        public static int switch_thumb_disabled_material_light = 2131100472;

        public static int switch_thumb_material_dark = 2131100473;

        public static int switch_thumb_material_light = 2131100474;

        public static int switch_thumb_normal_material_dark = 2131100475;

        public static int switch_thumb_normal_material_light = 2131100476;

        public static int tableCellBorder = 2131100477;

        public static int tableCellColorful = 2131100478;

        public static int tableHeaderBackground = 2131100479;

        public static int tableHeaderBorder = 2131100480;

        public static int test_color = 2131100481;

        public static int test_mtrl_calendar_day = 2131100482;

        public static int test_mtrl_calendar_day_selected = 2131100483;

        public static int textGreen = 2131100484;

        public static int text_color = 2131100485;

        public static int text_color1 = 2131100486;

        public static int text_color_gray = 2131100487;

        public static int text_hint_color = 2131100488;

        public static int text_light_gray = 2131100489;

        public static int theme_mask_bg = 2131100490;

        public static int title_color = 2131100491;

        public static int title_text_1 = 2131100492;

        public static int title_text_2 = 2131100493;

        public static int title_text_3 = 2131100494;

        public static int today_stat_payment_item_bg = 2131100495;

        public static int tody_circle_color = 2131100496;

        public static int tody_text_color = 2131100497;

        public static int tooltip_background_dark = 2131100498;

        public static int tooltip_background_light = 2131100499;

        public static int trans_success_stroke_color = 2131100500;

        public static int transparent = 2131100501;

        public static int ucrop_color_active_aspect_ratio = 2131100502;

        public static int ucrop_color_active_controls_color = 2131100503;

        public static int ucrop_color_black = 2131100504;

        public static int ucrop_color_blaze_orange = 2131100505;

        public static int ucrop_color_crop_background = 2131100506;

        public static int ucrop_color_default_crop_frame = 2131100507;

        public static int ucrop_color_default_crop_grid = 2131100508;

        public static int ucrop_color_default_dimmed = 2131100509;

        public static int ucrop_color_default_logo = 2131100510;

        public static int ucrop_color_ebony_clay = 2131100511;

        public static int ucrop_color_heather = 2131100512;

        public static int ucrop_color_inactive_aspect_ratio = 2131100513;

        public static int ucrop_color_inactive_controls_color = 2131100514;

        public static int ucrop_color_progress_wheel_line = 2131100515;

        public static int ucrop_color_statusbar = 2131100516;

        public static int ucrop_color_toolbar = 2131100517;

        public static int ucrop_color_toolbar_widget = 2131100518;

        public static int ucrop_color_white = 2131100519;

        public static int ucrop_color_widget = 2131100520;

        public static int ucrop_color_widget_active = 2131100521;

        public static int ucrop_color_widget_background = 2131100522;

        public static int ucrop_color_widget_rotate_angle = 2131100523;

        public static int ucrop_color_widget_rotate_mid_line = 2131100524;

        public static int ucrop_color_widget_text = 2131100525;

        public static int ucrop_scale_text_view_selector = 2131100526;

        public static int vector_tint_color = 2131100527;

        public static int vector_tint_theme_color = 2131100528;

        public static int versionchecklib_theme_color = 2131100529;

        public static int warning = 2131100530;

        public static int warning_stroke_color = 2131100531;

        public static int week_bar_head_text_color = 2131100532;

        public static int white = 2131100533;

        public static int white_bg_1 = 2131100534;

        public static int white_bg_color_1 = 2131100535;

        public static int white_text_color_1 = 2131100536;

        private color() {
        }
    }


    public static final class id {
        public static int ALT = 2131296256;
        public static int BOTTOM_END = 2131296257;
        public static int BOTTOM_START = 2131296258;
        public static int BaseQuickAdapter_databinding_support = 2131296259;
        public static int BaseQuickAdapter_dragging_support = 2131296260;
        public static int BaseQuickAdapter_swiping_support = 2131296261;
        public static int BaseQuickAdapter_viewholder_support = 2131296262;
        public static int CTRL = 2131296263;
        public static int FUNCTION = 2131296264;
        public static int META = 2131296265;
        public static int NO_DEBUG = 2131296266;
        public static int SHIFT = 2131296267;
        public static int SHOW_ALL = 2131296268;
        public static int SHOW_PATH = 2131296269;
        public static int SHOW_PROGRESS = 2131296270;
        public static int SYM = 2131296271;
        public static int TOP_END = 2131296272;
        public static int TOP_START = 2131296273;
        public static int a4PrintSettlementFragment = 2131296274;
        public static int accelerate = 2131296275;
        public static int accessibility_action_clickable_span = 2131296276;
        public static int accessibility_custom_action_0 = 2131296277;
        public static int accessibility_custom_action_1 = 2131296278;
        public static int accessibility_custom_action_10 = 2131296279;
        public static int accessibility_custom_action_11 = 2131296280;
        public static int accessibility_custom_action_12 = 2131296281;
        public static int accessibility_custom_action_13 = 2131296282;
        public static int accessibility_custom_action_14 = 2131296283;
        public static int accessibility_custom_action_15 = 2131296284;
        public static int accessibility_custom_action_16 = 2131296285;
        public static int accessibility_custom_action_17 = 2131296286;
        public static int accessibility_custom_action_18 = 2131296287;
        public static int accessibility_custom_action_19 = 2131296288;
        public static int accessibility_custom_action_2 = 2131296289;
        public static int accessibility_custom_action_20 = 2131296290;
        public static int accessibility_custom_action_21 = 2131296291;
        public static int accessibility_custom_action_22 = 2131296292;
        public static int accessibility_custom_action_23 = 2131296293;
        public static int accessibility_custom_action_24 = 2131296294;
        public static int accessibility_custom_action_25 = 2131296295;
        public static int accessibility_custom_action_26 = 2131296296;
        public static int accessibility_custom_action_27 = 2131296297;
        public static int accessibility_custom_action_28 = 2131296298;
        public static int accessibility_custom_action_29 = 2131296299;
        public static int accessibility_custom_action_3 = 2131296300;
        public static int accessibility_custom_action_30 = 2131296301;
        public static int accessibility_custom_action_31 = 2131296302;
        public static int accessibility_custom_action_4 = 2131296303;
        public static int accessibility_custom_action_5 = 2131296304;
        public static int accessibility_custom_action_6 = 2131296305;
        public static int accessibility_custom_action_7 = 2131296306;
        public static int accessibility_custom_action_8 = 2131296307;
        public static int accessibility_custom_action_9 = 2131296308;
        public static int account_detail_layout = 2131296309;
        public static int account_details_dialog_item = 2131296310;
        public static int accumulatedRepayment_tv = 2131296311;
        public static int act_unpayed_bill_list_item_today_no = 2131296312;
        public static int actionDown = 2131296313;
        public static int actionDownUp = 2131296314;
        public static int actionUp = 2131296315;
        public static int action_bar = 2131296316;
        public static int action_bar_activity_content = 2131296317;
        public static int action_bar_back_layout = 2131296318;
        public static int action_bar_container = 2131296319;
        public static int action_bar_root = 2131296320;
        public static int action_bar_spinner = 2131296321;
        public static int action_bar_subtitle = 2131296322;
        public static int action_bar_title = 2131296323;
        public static int action_buyerManageContainerFragment_to_buyerDetailFragment = 2131296324;
        public static int action_buyerManageContainerFragment_to_buyerRepayRecordFragment = 2131296325;
        public static int action_cashierHomeSettingFrag_to_aboutFrag = 2131296326;
        public static int action_cashierHomeSettingFrag_to_goodsUnitSettingFrag = 2131296327;
        public static int action_cashierHomeSettingFrag_to_printerSettingFrag = 2131296328;
        public static int action_cashierStatisticsContainerFragment_to_cashierHandAccListFrag = 2131296329;
        public static int action_cashierStatisticsContainerFragment_to_cashierTodayStatisticAmountSubFrag = 2131296330;
        public static int action_container = 2131296331;
        public static int action_context_bar = 2131296332;
        public static int action_divider = 2131296333;
        public static int action_global_orderDetailDialog = 2131296334;
        public static int action_goodsInventoryFragment_to_inventoryRecordsFragment = 2131296335;
        public static int action_goto_to_show_profile_info = 2131296336;
        public static int action_image = 2131296337;
        public static int action_login_to_load_config = 2131296338;
        public static int action_login_to_reset_pwd = 2131296339;
        public static int action_login_to_sms_login = 2131296340;
        public static int action_login_to_sms_validate = 2131296341;
        public static int action_mainCashierHomeContainerFrag_to_buyerDetailFragment2 = 2131296342;
        public static int action_mainDockOrderCenterFrag_to_mainDockOrderRecordFrag = 2131296343;
        public static int action_mainFragment_to_a4PrintSettlementFragment = 2131296344;
        public static int action_mainFragment_to_incomingAddOrEditCreatorFragment = 2131296345;
        public static int action_mainFragment_to_incomingAddOrEditCreatorFragment4Retail = 2131296346;
        public static int action_mainFragment_to_inventoryOperationFragmentCreator = 2131296347;
        public static int action_mainFragment_to_mainCashierHomeContainerFrag = 2131296348;
        public static int action_mainFragment_to_mainDockOrderCenterFrag = 2131296349;
        public static int action_mainFragment_to_quickWebViewFragment = 2131296350;
        public static int action_mainFragment_to_settlementSaleDetailFragment = 2131296351;
        public static int action_menu_divider = 2131296352;
        public static int action_menu_presenter = 2131296353;
        public static int action_mode_bar = 2131296354;
        public static int action_mode_bar_stub = 2131296355;
        public static int action_mode_close_button = 2131296356;
        public static int action_orderDetailDialog_to_mainCashierHomeContainerFrag = 2131296357;
        public static int action_quickWeb_to_quickWeb = 2131296358;
        public static int action_quickWeb_to_showSettlementSettingPage = 2131296359;
        public static int action_text = 2131296360;
        public static int action_to_cashier_statistic_history = 2131296361;
        public static int action_to_cashier_to_saleStatisticsContainerFragment = 2131296362;
        public static int action_to_cashier_to_saleStatisticsContainerFragment4NoDuty = 2131296363;
        public static int actions = 2131296364;
        public static int activity_chooser_view_content = 2131296365;
        public static int add = 2131296366;
        public static int add_agent_pay_layout = 2131296367;
        public static int add_batch_button = 2131296368;
        public static int add_batch_layout = 2131296369;
        public static int add_category_ll = 2131296370;
        public static int add_income_pay_layout = 2131296371;
        public static int add_info_layout = 2131296372;
        public static int addressStr_tv = 2131296373;
        public static int agent_header_layout = 2131296374;
        public static int agent_inventory_manage_top_container = 2131296375;
        public static int alertTitle = 2131296376;
        public static int aligned = 2131296377;
        public static int all = 2131296378;
        public static int allStates = 2131296379;
        public static int already_operation_layout = 2131296380;
        public static int always = 2131296381;
        public static int amount_tv = 2131296382;
        public static int androidx_compose_ui_view_composition_context = 2131296383;
        public static int anim_view = 2131296384;
        public static int animateToEnd = 2131296385;
        public static int animateToStart = 2131296386;
        public static int antiClockwise = 2131296387;
        public static int anticipate = 2131296388;
        public static int arc = 2131296389;
        public static int arrears_tv = 2131296390;
        public static int asConfigured = 2131296391;
        public static int async = 2131296392;
        public static int attrValueLine = 2131296393;
        public static int auto = 2131296394;
        public static int autoComplete = 2131296395;
        public static int autoCompleteToEnd = 2131296396;
        public static int autoCompleteToStart = 2131296397;
        public static int banner = 2131296398;
        public static int banner_data_key = 2131296399;
        public static int banner_pos_key = 2131296400;
        public static int barr = 2131296401;
        public static int barrAmount = 2131296402;
        public static int barrHeader = 2131296403;
        public static int barrIcon = 2131296404;
        public static int barrLine = 2131296405;
        public static int barrier = 2131296406;
        public static int barrier_layout = 2131296407;
        public static int barrier_no = 2131296408;
        public static int barry = 2131296409;
        public static int baseline = 2131296410;
        public static int basket_group = 2131296411;
        public static int basket_income_layout = 2131296412;
        public static int basket_list = 2131296413;
        public static int basket_name_price = 2131296414;
        public static int basket_spend_layout = 2131296415;
        public static int batch_create_tv = 2131296416;
        public static int batch_list = 2131296417;
        public static int batch_name = 2131296418;
        public static int beginOnFirstDraw = 2131296419;
        public static int beginning = 2131296420;
        public static int bestChoice = 2131296421;
        public static int bill_amount_dock = 2131296422;
        public static int bill_statistics_list = 2131296423;
        public static int bill_summary_dock = 2131296424;
        public static int bill_total_tv = 2131296425;
        public static int bill_trace_dock = 2131296426;
        public static int blank = 2131296427;
        public static int blocking = 2131296428;
        public static int bold = 2131296429;
        public static int bold_italic = 2131296430;
        public static int both = 2131296431;
        public static int bottom = 2131296432;
        public static int bottomPlaceHolder = 2131296433;
        public static int bottom_basket_layout = 2131296434;
        public static int bottom_btn_ll = 2131296435;
        public static int bottom_button = 2131296436;
        public static int bottom_info_layout = 2131296437;
        public static int bottom_line = 2131296438;
        public static int bottom_tag_line = 2131296439;
        public static int bounce = 2131296440;
        public static int bounceBoth = 2131296441;
        public static int bounceEnd = 2131296442;
        public static int bounceStart = 2131296443;
        public static int btStockSwitch = 2131296444;
        public static int btSwitch = 2131296445;
        public static int bt_add_goods = 2131296446;
        public static int btnAddCustomer = 2131296447;
        public static int btnCancel = 2131296448;
        public static int btnCheckout = 2131296449;
        public static int btnClose = 2131296450;
        public static int btnClose2 = 2131296451;
        public static int btnConfirm = 2131296452;
        public static int btnFee0 = 2131296453;
        public static int btnFee1 = 2131296454;
        public static int btnHangOrder = 2131296455;
        public static int btnLabelPrint = 2131296456;
        public static int btnOK = 2131296457;
        public static int btnPrint = 2131296458;
        public static int btnPrintDraft = 2131296459;
        public static int btnRebate = 2131296460;
        public static int btnReceBakset = 2131296461;
        public static int btnRepayOrder = 2131296462;
        public static int btnReset = 2131296463;
        public static int btnSettingAccount = 2131296464;
        public static int btnSpend = 2131296465;
        public static int btnSubmit = 2131296466;
        public static int btnWechatShare = 2131296467;
        public static int btn_add = 2131296468;
        public static int btn_add_customer2 = 2131296469;
        public static int btn_back = 2131296470;
        public static int btn_bill_cancel = 2131296471;
        public static int btn_bill_print = 2131296472;
        public static int btn_bill_refund = 2131296473;
        public static int btn_bill_repay = 2131296474;
        public static int btn_bill_reprint = 2131296475;
        public static int btn_bill_reset4checkout = 2131296476;
        public static int btn_bill_reset4credit = 2131296477;
        public static int btn_cancel = 2131296478;
        public static int btn_clean_hang_list = 2131296479;
        public static int btn_delete_dock_order = 2131296480;
        public static int btn_dock_fill_price = 2131296481;
        public static int btn_dock_modify = 2131296482;
        public static int btn_dock_order = 2131296483;
        public static int btn_left = 2131296484;
        public static int btn_next_page = 2131296485;
        public static int btn_number = 2131296486;
        public static int btn_order_basket_repay = 2131296487;
        public static int btn_previous_page = 2131296488;
        public static int btn_print_history = 2131296489;
        public static int btn_print_only = 2131296490;
        public static int btn_refund_all = 2131296491;
        public static int btn_request_sms = 2131296492;
        public static int btn_right = 2131296493;
        public static int btn_save = 2131296494;
        public static int btn_save_single_code = 2131296495;
        public static int btn_show_origin = 2131296496;
        public static int btn_submit = 2131296497;
        public static int buttonPanel = 2131296498;
        public static int button_agent = 2131296499;
        public static int button_all = 2131296500;
        public static int button_on_duty = 2131296501;
        public static int button_proprietary = 2131296502;
        public static int buyerDetailFragment = 2131296503;
        public static int buyerManageContainerFragment = 2131296504;
        public static int buyerRepayRecordFragment = 2131296505;
        public static int buyer_manager_all_credit_money = 2131296506;
        public static int buyer_manager_all_credit_order_count = 2131296507;
        public static int buyer_manager_all_credit_tips = 2131296508;
        public static int buyer_name = 2131296509;
        public static int cache_measures = 2131296510;
        public static int callMeasure = 2131296511;
        public static int cancel = 2131296512;
        public static int cancel_button = 2131296513;
        public static int cancel_iv = 2131296514;
        public static int cancel_order_layout = 2131296515;
        public static int card_bottom_layout = 2131296516;
        public static int carryVelocity = 2131296517;
        public static int cashierHandAccListFrag = 2131296518;
        public static int cashierHomeSettingFrag = 2131296519;
        public static int cashierStatisticHistory = 2131296520;
        public static int cashierStatisticsContainerFragment = 2131296521;
        public static int cashierStatisticsContainerFragment4NoDuty = 2131296522;
        public static int cashierTodayStatisticAmountSubFrag = 2131296523;
        public static int cashier_account_detail_layout = 2131296524;
        public static int cashier_already_choosed_list = 2131296525;
        public static int cashier_basket_bill_layout = 2131296526;
        public static int cashier_choosed_open_order = 2131296527;
        public static int cashier_choosed_total_amount = 2131296528;
        public static int cashier_hand_account_layout = 2131296529;
        public static int cashier_order_summary_layout = 2131296530;
        public static int cashier_pay_method_layout = 2131296531;
        public static int cashier_prestore_layout = 2131296532;
        public static int cashier_statistics_content = 2131296533;
        public static int cashier_tv = 2131296534;
        public static int categoryList = 2131296535;
        public static int category_list = 2131296536;
        public static int category_manage_layout = 2131296537;
        public static int cb_swt_truck_weight = 2131296538;
        public static int cb_toggle_button = 2131296539;
        public static int center = 2131296540;
        public static int center_horizontal = 2131296541;
        public static int center_vertical = 2131296542;
        public static int chain = 2131296543;
        public static int chain2 = 2131296544;
        public static int chains = 2131296545;
        public static int checkEnable = 2131296546;
        public static int check_discontinued = 2131296547;
        public static int check_layout = 2131296548;
        public static int check_print = 2131296549;
        public static int checkbox = 2131296550;
        public static int checkboxTitle = 2131296551;
        public static int checked = 2131296552;
        public static int chip = 2131296553;
        public static int chip1 = 2131296554;
        public static int chip2 = 2131296555;
        public static int chip3 = 2131296556;
        public static int chip_group = 2131296557;
        public static int chkAvgWeight = 2131296558;
        public static int chkInput = 2131296559;
        public static int chkSortByAmountAsc = 2131296560;
        public static int chkSortByAmountDesc = 2131296561;
        public static int chkSortByCreditBasketDesc = 2131296562;
        public static int chkStatus = 2131296563;
        public static int chkSwitch = 2131296564;
        public static int chkTitle = 2131296565;
        public static int chkTrunk = 2131296566;
        public static int chk_config = 2131296567;
        public static int chk_ext_fee_input = 2131296568;
        public static int chk_switch = 2131296569;
        public static int chronometer = 2131296570;
        public static int circle_center = 2131296571;
        public static int clDate = 2131296572;
        public static int cl_back_by_record_sub_check = 2131296573;
        public static int cl_back_by_record_sub_other = 2131296574;
        public static int cl_back_record_sub_back_money = 2131296575;
        public static int cl_back_record_time = 2131296576;
        public static int cl_buyer = 2131296577;
        public static int cl_check_place = 2131296578;
        public static int cl_content = 2131296579;
        public static int cl_cover = 2131296580;
        public static int cl_income = 2131296581;
        public static int cl_income_title = 2131296582;
        public static int cl_layout = 2131296583;
        public static int cl_list = 2131296584;
        public static int cl_no = 2131296585;
        public static int cl_output = 2131296586;
        public static int clear_text = 2131296587;
        public static int clip_horizontal = 2131296588;
        public static int clip_vertical = 2131296589;
        public static int clockwise = 2131296590;
        public static int closest = 2131296591;
        public static int collapseActionView = 2131296592;
        public static int column = 2131296593;
        public static int column_reverse = 2131296594;
        public static int common_dock_header = 2131296595;
        public static int company_name = 2131296596;
        public static int compose_view_saveable_id_tag = 2131296597;
        public static int compress = 2131296598;
        public static int confirmLayout = 2131296599;
        public static int confirm_button = 2131296600;
        public static int cons_btn = 2131296601;
        public static int constraint = 2131296602;
        public static int consume_window_insets_tag = 2131296603;
        public static int container = 2131296604;
        public static int content = 2131296605;
        public static int contentList = 2131296606;
        public static int contentPanel = 2131296607;
        public static int contentScrollView = 2131296608;
        public static int content_container = 2131296609;
        public static int content_layout = 2131296610;
        public static int content_list = 2131296611;
        public static int contiguous = 2131296612;
        public static int continuousVelocity = 2131296613;
        public static int controls_shadow = 2131296614;
        public static int controls_wrapper = 2131296615;
        public static int coordinator = 2131296616;
        public static int cos = 2131296617;
        public static int cost_total_layout = 2131296618;
        public static int cost_value_tv = 2131296619;
        public static int counterclockwise = 2131296620;
        public static int create_name_tv = 2131296621;
        public static int create_time_tv = 2131296622;
        public static int creator_tv = 2131296623;
        public static int credit_account_collection_list = 2131296624;
        public static int credit_account_collection_tv = 2131296625;
        public static int credit_account_tv = 2131296626;
        public static int credit_collection_layout = 2131296627;
        public static int currentState = 2131296628;
        public static int custom = 2131296629;
        public static int customPanel = 2131296630;
        public static int customer_debt_infor = 2131296631;
        public static int customer_dialog_warning_adapter = 2131296632;
        public static int customer_discount_infor = 2131296633;
        public static int customer_name = 2131296634;
        public static int customer_phone_number = 2131296635;
        public static int cut = 2131296636;
        public static int dashLine = 2131296637;
        public static int dashed = 2131296638;
        public static int dataBinding = 2131296639;
        public static int date_picker_actions = 2131296640;
        public static int day = 2131296641;
        public static int decelerate = 2131296642;
        public static int decelerateAndComplete = 2131296643;
        public static int decor_content_parent = 2131296644;
        public static int default_activity_button = 2131296645;
        public static int delete_layout = 2131296646;
        public static int deltaRelative = 2131296647;
        public static int dependency_ordering = 2131296648;
        public static int design_bottom_sheet = 2131296649;
        public static int design_menu_item_action_area = 2131296650;
        public static int design_menu_item_action_area_stub = 2131296651;
        public static int design_menu_item_text = 2131296652;
        public static int design_navigation_view = 2131296653;
        public static int detail_layout = 2131296654;
        public static int deviceSetting = 2131296655;
        public static int dimensions = 2131296656;
        public static int direct = 2131296657;
        public static int disableHome = 2131296658;
        public static int disableIntraAutoTransition = 2131296659;
        public static int disablePostScroll = 2131296660;
        public static int disableScroll = 2131296661;
        public static int disabled = 2131296662;
        public static int disjoint = 2131296663;
        public static int divider = 2131296664;
        public static int divider2 = 2131296665;
        public static int divider_bottom = 2131296666;
        public static int divider_bottom_final = 2131296667;
        public static int divider_income = 2131296668;
        public static int divider_output = 2131296669;
        public static int divider_repay_record = 2131296670;
        public static int document_statistics_dialog_item = 2131296671;
        public static int document_statistics_layout = 2131296672;
        public static int down = 2131296673;
        public static int dragAnticlockwise = 2131296674;
        public static int dragClockwise = 2131296675;
        public static int dragDown = 2131296676;
        public static int dragEnd = 2131296677;
        public static int dragLeft = 2131296678;
        public static int dragRight = 2131296679;
        public static int dragStart = 2131296680;
        public static int dragUp = 2131296681;
        public static int drag_layout = 2131296682;
        public static int drawer_layout = 2131296683;
        public static int dropdown_menu = 2131296684;
        public static int easeIn = 2131296685;
        public static int easeInOut = 2131296686;
        public static int easeOut = 2131296687;
        public static int east = 2131296688;
        public static int edit = 2131296689;
        public static int edit_query = 2131296690;
        public static int edit_text = 2131296691;
        public static int editorList = 2131296692;
        public static int editor_bottom = 2131296693;
        public static int editor_content = 2131296694;
        public static int editor_list = 2131296695;
        public static int elastic = 2131296696;
        public static int empty_income = 2131296697;
        public static int empty_output = 2131296698;
        public static int end = 2131296699;
        public static int endToStart = 2131296700;
        public static int enterAlways = 2131296701;
        public static int enterAlwaysCollapsed = 2131296702;
        public static int etAvgWeight = 2131296703;
        public static int etCombineFactor = 2131296704;
        public static int etFeeRemark = 2131296705;
        public static int etGoodsAmountRatio = 2131296706;
        public static int etGoodsName = 2131296707;
        public static int etGoodsSettleAmount = 2131296708;
        public static int etInput = 2131296709;
        public static int etInputAmount = 2131296710;
        public static int etInputValue = 2131296711;
        public static int etPassword = 2131296712;
        public static int etRemark = 2131296713;
        public static int etSearch = 2131296714;
        public static int etSmsCode = 2131296715;
        public static int etStorage = 2131296716;
        public static int etTodayNo = 2131296717;
        public static int et_batch = 2131296718;
        public static int et_category_name = 2131296719;
        public static int et_input_value = 2131296720;
        public static int et_login_username = 2131296721;
        public static int et_plate_number = 2131296722;
        public static int et_search = 2131296723;
        public static int et_search_customer = 2131296724;
        public static int et_search_popw = 2131296725;
        public static int et_search_shipper = 2131296726;
        public static int et_sms = 2131296727;
        public static int et_spend = 2131296728;
        public static int et_spend_price = 2131296729;
        public static int et_unit_name = 2131296730;
        public static int et_view = 2131296731;
        public static int exitUntilCollapsed = 2131296732;
        public static int expand_activities_button = 2131296733;
        public static int expanded_menu = 2131296734;
        public static int explain1_rl = 2131296735;
        public static int explain2_rl = 2131296736;
        public static int explain_tv_1 = 2131296737;
        public static int explain_tv_2 = 2131296738;
        public static int fade = 2131296739;
        public static int faker_divider_bottom = 2131296740;
        public static int fast_scroll_to_top = 2131296741;
        public static int feeList = 2131296742;
        public static int feeTypeList = 2131296743;
        public static int fill = 2131296744;
        public static int fillDefaultColor = 2131296745;
        public static int fillPriceScrollview = 2131296746;
        public static int fillWithBorder = 2131296747;
        public static int fillWithNoBG = 2131296748;
        public static int fill_horizontal = 2131296749;
        public static int fill_price_item_layout = 2131296750;
        public static int fill_vertical = 2131296751;
        public static int filled = 2131296752;
        public static int filter_bar = 2131296753;
        public static int filter_customers_side_bar = 2131296754;
        public static int filter_goods_side_bar = 2131296755;
        public static int filter_list = 2131296756;
        public static int filter_list_container = 2131296757;
        public static int fingerDragHelper = 2131296758;
        public static int fitToContents = 2131296759;
        public static int fixed = 2131296760;
        public static int fl_inner = 2131296761;
        public static int flexLayout = 2131296762;
        public static int flex_box_layout = 2131296763;
        public static int flex_end = 2131296764;
        public static int flex_start = 2131296765;
        public static int flip = 2131296766;
        public static int floating = 2131296767;
        public static int fm_center_progress_container = 2131296768;
        public static int fm_image_show_origin_container = 2131296769;
        public static int forever = 2131296770;
        public static int formAddress = 2131296771;
        public static int formName = 2131296772;
        public static int formPhone = 2131296773;
        public static int formRemark = 2131296774;
        public static int formRestockStatus = 2131296775;
        public static int form_layout = 2131296776;
        public static int fragment_container_layout = 2131296777;
        public static int fragment_container_view_tag = 2131296778;
        public static int frame_container = 2131296779;
        public static int frost = 2131296780;
        public static int ghost_view = 2131296781;
        public static int ghost_view_holder = 2131296782;
        public static int gl = 2131296783;
        public static int gl0 = 2131296784;
        public static int gl_center_bottom = 2131296785;
        public static int gl_discount = 2131296786;
        public static int gl_line = 2131296787;
        public static int gl_number_input = 2131296788;
        public static int glgif = 2131296789;
        public static int glide_custom_view_target_tag = 2131296790;
        public static int gone = 2131296791;
        public static int goodsInventoryFragment = 2131296792;
        public static int goodsList = 2131296793;
        public static int goodsListView = 2131296794;
        public static int goodsTotalTitle = 2131296795;
        public static int goodsUnitSettingFrag = 2131296796;
        public static int goods_category_list = 2131296797;
        public static int goods_layout = 2131296798;
        public static int goods_list = 2131296799;
        public static int goods_list_content = 2131296800;
        public static int goods_list_header_container = 2131296801;
        public static int goods_num_list_header_batch = 2131296802;
        public static int goods_num_list_header_category = 2131296803;
        public static int goods_num_list_header_instead_sale = 2131296804;
        public static int goods_stock_edit_input_layout = 2131296805;
        public static int goods_stock_editor_bottom_layout = 2131296806;
        public static int graph = 2131296807;
        public static int graph_wrap = 2131296808;
        public static int groupDeduction = 2131296809;
        public static int groupRefund = 2131296810;
        public static int groupShouldRefund = 2131296811;
        public static int group_assign = 2131296812;
        public static int group_divider = 2131296813;
        public static int group_layout = 2131296814;
        public static int grouping = 2131296815;
        public static int groups = 2131296816;
        public static int grpBatchStock = 2131296817;
        public static int grpCleanDate = 2131296818;
        public static int grpCloseAd = 2131296819;
        public static int grpCost = 2131296820;
        public static int grpCreditAmount = 2131296821;
        public static int grpDiff = 2131296822;
        public static int grpHandTime = 2131296823;
        public static int grpPaidList = 2131296824;
        public static int grpPrestore = 2131296825;
        public static int grpRemark = 2131296826;
        public static int grpSpendTime = 2131296827;
        public static int grpSubBuyer = 2131296828;
        public static int grpSupplier = 2131296829;
        public static int grpWorkTime = 2131296830;
        public static int grp_credit_amount = 2131296831;
        public static int grp_detail = 2131296832;
        public static int guideLine = 2131296833;
        public static int guide_line = 2131296834;
        public static int guideline = 2131296835;
        public static int guideline_horizontal = 2131296836;
        public static int guideline_vertical = 2131296837;
        public static int hand_acc_list_content = 2131296838;
        public static int hand_account_time = 2131296839;
        public static int hand_list_buyer_name = 2131296840;
        public static int hand_list_cash_date = 2131296841;
        public static int hand_list_cashier_name = 2131296842;
        public static int hand_list_no = 2131296843;
        public static int hand_list_order_no = 2131296844;
        public static int hand_list_refund_amount = 2131296845;
        public static int hand_list_repay_amount = 2131296846;
        public static int hand_over_btn_bottom = 2131296847;
        public static int headerEnd = 2131296848;
        public static int headerStart = 2131296849;
        public static int header_info_layout = 2131296850;
        public static int header_layout = 2131296851;
        public static int header_title = 2131296852;
        public static int hide_in_inspector_tag = 2131296853;
        public static int hideable = 2131296854;
        public static int historical_repayment_layout = 2131296855;
        public static int historical_repayment_list = 2131296856;
        public static int historical_repayment_tv = 2131296857;
        public static int home = 2131296858;
        public static int homeAsUp = 2131296859;
        public static int honorRequest = 2131296860;
        public static int horizontal = 2131296861;
        public static int horizontal_only = 2131296862;
        public static int hour = 2131296863;
        public static int icon = 2131296864;
        public static int icon_group = 2131296865;
        public static int idNumStr_tv = 2131296866;
        public static int ifRoom = 2131296867;
        public static int ignore = 2131296868;
        public static int ignoreRequest = 2131296869;
        public static int image = 2131296870;
        public static int image_view_crop = 2131296871;
        public static int image_view_logo = 2131296872;
        public static int image_view_state_aspect_ratio = 2131296873;
        public static int image_view_state_rotate = 2131296874;
        public static int image_view_state_scale = 2131296875;
        public static int ime_action_done = 2131296876;
        public static int ime_action_go = 2131296877;
        public static int ime_action_next = 2131296878;
        public static int ime_action_none = 2131296879;
        public static int ime_action_previous = 2131296880;
        public static int ime_action_search = 2131296881;
        public static int ime_action_send = 2131296882;
        public static int ime_action_unspecified = 2131296883;
        public static int imgCancel = 2131296884;
        public static int imgCloseButton = 2131296885;
        public static int img_cancel = 2131296886;
        public static int img_download = 2131296887;
        public static int img_number = 2131296888;
        public static int img_select = 2131296889;
        public static int img_select_user = 2131296890;
        public static int immediateStop = 2131296891;
        public static int included = 2131296892;
        public static int income_barrier = 2131296893;
        public static int incomingAddOrEditCreatorFragment = 2131296894;
        public static int incomingAddOrEditCreatorFragment4Retail = 2131296895;
        public static int info = 2131296896;
        public static int input_layout = 2131296897;
        public static int inspection_slot_table_set = 2131296898;
        public static int inventoryOperationFragmentCreator = 2131296899;
        public static int inventoryOperationLayout = 2131296900;
        public static int inventoryRecordsFragment = 2131296901;
        public static int inventory_operation_layout = 2131296902;
        public static int invisible = 2131296903;
        public static int inward = 2131296904;
        public static int is_pooling_container_tag = 2131296905;
        public static int italic = 2131296906;
        public static int item_buyer_management_back_by_record_sub_opt = 2131296907;
        public static int item_buyer_management_back_record_back_count = 2131296908;
        public static int item_buyer_management_back_record_back_count_tips = 2131296909;
        public static int item_buyer_management_back_record_back_money = 2131296910;
        public static int item_buyer_management_back_record_back_money_tips = 2131296911;
        public static int item_buyer_management_back_record_cashier_man = 2131296912;
        public static int item_buyer_management_back_record_check = 2131296913;
        public static int item_buyer_management_back_record_discount = 2131296914;
        public static int item_buyer_management_back_record_discount_tips = 2131296915;
        public static int item_buyer_management_back_record_name = 2131296916;
        public static int item_buyer_management_back_record_opt = 2131296917;
        public static int item_buyer_management_back_record_opt_img = 2131296918;
        public static int item_buyer_management_back_record_sub_back_money = 2131296919;
        public static int item_buyer_management_back_record_sub_back_money_tips = 2131296920;
        public static int item_buyer_management_back_record_sub_cashier_man = 2131296921;
        public static int item_buyer_management_back_record_sub_goods = 2131296922;
        public static int item_buyer_management_back_record_sub_name = 2131296923;
        public static int item_buyer_management_back_record_sub_no = 2131296924;
        public static int item_buyer_management_back_record_sub_opt = 2131296925;
        public static int item_buyer_management_back_record_sub_state = 2131296926;
        public static int item_buyer_management_back_record_time = 2131296927;
        public static int item_buyer_management_back_record_tips = 2131296928;
        public static int item_buyer_management_credit_money = 2131296929;
        public static int item_buyer_management_credit_money_cl = 2131296930;
        public static int item_buyer_management_credit_money_tips = 2131296931;
        public static int item_buyer_management_go = 2131296932;
        public static int item_buyer_management_name = 2131296933;
        public static int item_buyer_management_root = 2131296934;
        public static int item_goods_list4print1 = 2131296935;
        public static int item_header = 2131296936;
        public static int item_header_2 = 2131296937;
        public static int item_layout = 2131296938;
        public static int item_pay_method = 2131296939;
        public static int item_touch_helper_previous_elevation = 2131296940;
        public static int itvDelete = 2131296941;
        public static int ivAddIcon = 2131296942;
        public static int ivAddTitle = 2131296943;
        public static int ivAdditionalInfo = 2131296944;
        public static int ivArror = 2131296945;
        public static int ivArror2 = 2131296946;
        public static int ivArrow = 2131296947;
        public static int ivBack = 2131296948;
        public static int ivBasketBalanceArrow = 2131296949;
        public static int ivBasketSpendArrow = 2131296950;
        public static int ivCalendar = 2131296951;
        public static int ivCancelArrow = 2131296952;
        public static int ivCheck = 2131296953;
        public static int ivCheckAll = 2131296954;
        public static int ivChecked = 2131296955;
        public static int ivClean = 2131296956;
        public static int ivCleanDate = 2131296957;
        public static int ivClose = 2131296958;
        public static int ivClose2 = 2131296959;
        public static int ivCode = 2131296960;
        public static int ivCredit = 2131296961;
        public static int ivCustomerService = 2131296962;
        public static int ivDelete = 2131296963;
        public static int ivDeliveredDate = 2131296964;
        public static int ivDeviceType = 2131296965;
        public static int ivDisable = 2131296966;
        public static int ivDoc = 2131296967;
        public static int ivDropValueArrow = 2131296968;
        public static int ivDropValueClean = 2131296969;
        public static int ivDutyAmountArrow = 2131296970;
        public static int ivEditBatch = 2131296971;
        public static int ivEmpty = 2131296972;
        public static int ivEmptyData = 2131296973;
        public static int ivEye = 2131296974;
        public static int ivEyeCostUnitPrice = 2131296975;
        public static int ivFeeArror = 2131296976;
        public static int ivFlag = 2131296977;
        public static int ivFlag1 = 2131296978;
        public static int ivFlag2 = 2131296979;
        public static int ivGoodsRepeatWarning = 2131296980;
        public static int ivIcon = 2131296981;
        public static int ivImage = 2131296982;
        public static int ivImagePreviewClose = 2131296983;
        public static int ivImgs = 2131296984;
        public static int ivLogo = 2131296985;
        public static int ivLuckyBag = 2131296986;
        public static int ivMark = 2131296987;
        public static int ivMemberVip = 2131296988;
        public static int ivMenu = 2131296989;
        public static int ivModifyArrow = 2131296990;
        public static int ivModifySpend = 2131296991;
        public static int ivMore = 2131296992;
        public static int ivMoreShadow = 2131296993;
        public static int ivNoticeTips = 2131296994;
        public static int ivPackStatus = 2131296995;
        public static int ivPassword = 2131296996;
        public static int ivPasswordMask = 2131296997;
        public static int ivPayResult = 2131296998;
        public static int ivPaymethod = 2131296999;
        public static int ivPaymethodArrow = 2131297000;
        public static int ivPhone = 2131297001;
        public static int ivPlus = 2131297002;
        public static int ivPlusTab = 2131297003;
        public static int ivPrestore = 2131297004;
        public static int ivPrintDetails = 2131297005;
        public static int ivPrintQrcode = 2131297006;
        public static int ivPrintSummary = 2131297007;
        public static int ivPrivacy = 2131297008;
        public static int ivPutBasketArrow = 2131297009;
        public static int ivQrCode = 2131297010;
        public static int ivQrcode = 2131297011;
        public static int ivRefundArrow = 2131297012;
        public static int ivResult = 2131297013;
        public static int ivSaleAmount = 2131297014;
        public static int ivSelect = 2131297015;
        public static int ivSelect4Unit = 2131297016;
        public static int ivSelectAll = 2131297017;
        public static int ivSelectBuyer = 2131297018;
        public static int ivSelectLine = 2131297019;
        public static int ivSelected = 2131297020;
        public static int ivSellerName = 2131297021;
        public static int ivShowDetail = 2131297022;
        public static int ivSingleFlag = 2131297023;
        public static int ivSort = 2131297024;
        public static int ivSortBySalePrice = 2131297025;
        public static int ivSortFlag = 2131297026;
        public static int ivSpace = 2131297027;
        public static int ivStatBasketBalance = 2131297028;
        public static int ivStatBasketSpend = 2131297029;
        public static int ivStatPutBasket = 2131297030;
        public static int ivStatus = 2131297031;
        public static int ivTextView = 2131297032;
        public static int ivTextViewEnd = 2131297033;
        public static int ivTimeSelect = 2131297034;
        public static int ivTitleIcon = 2131297035;
        public static int ivTxtCredit = 2131297036;
        public static int ivValueClean = 2131297037;
        public static int ivWarning = 2131297038;
        public static int ivWorkAgentRepayAmount = 2131297039;
        public static int ivWorkCreditAmount = 2131297040;
        public static int ivWorkHistoryRepayAmount = 2131297041;
        public static int ivWorkIncomeAmount = 2131297042;
        public static int ivWorkSpendAmount = 2131297043;
        public static int iv_add_additional_fee = 2131297044;
        public static int iv_add_remark = 2131297045;
        public static int iv_arror = 2131297046;
        public static int iv_arror2 = 2131297047;
        public static int iv_arrow = 2131297048;
        public static int iv_arrow_goods = 2131297049;
        public static int iv_back_amount_input = 2131297050;
        public static int iv_before_dock = 2131297051;
        public static int iv_clean_date = 2131297052;
        public static int iv_clear = 2131297053;
        public static int iv_close = 2131297054;
        public static int iv_close_dialog = 2131297055;
        public static int iv_close_dialog2 = 2131297056;
        public static int iv_close_drawer = 2131297057;
        public static int iv_close_repay = 2131297058;
        public static int iv_cost = 2131297059;
        public static int iv_delete = 2131297060;
        public static int iv_delete_item = 2131297061;
        public static int iv_disable = 2131297062;
        public static int iv_drag = 2131297063;
        public static int iv_edit = 2131297064;
        public static int iv_edit_remark = 2131297065;
        public static int iv_empty_customer = 2131297066;
        public static int iv_error = 2131297067;
        public static int iv_fold = 2131297068;
        public static int iv_goods_empty = 2131297069;
        public static int iv_goto_flag = 2131297070;
        public static int iv_goto_shopping_cart = 2131297071;
        public static int iv_hook = 2131297072;
        public static int iv_line = 2131297073;
        public static int iv_logo = 2131297074;
        public static int iv_new = 2131297075;
        public static int iv_next_dock = 2131297076;
        public static int iv_notice_close = 2131297077;
        public static int iv_notice_gray = 2131297078;
        public static int iv_operate_arrow = 2131297079;
        public static int iv_opt_date = 2131297080;
        public static int iv_pay_result = 2131297081;
        public static int iv_printer_status = 2131297082;
        public static int iv_qrcode = 2131297083;
        public static int iv_qrcode_new_table_print = 2131297084;
        public static int iv_qrcode_pay = 2131297085;
        public static int iv_search = 2131297086;
        public static int iv_select = 2131297087;
        public static int iv_select_all = 2131297088;
        public static int iv_selected = 2131297089;
        public static int iv_selected4resident = 2131297090;
        public static int iv_set_drawer_header = 2131297091;
        public static int iv_settting = 2131297092;
        public static int iv_shadow_right = 2131297093;
        public static int iv_show_select_user = 2131297094;
        public static int iv_status = 2131297095;
        public static int iv_switch_basket = 2131297096;
        public static int iv_tag = 2131297097;
        public static int iv_top_arrow = 2131297098;
        public static int iv_version = 2131297099;
        public static int iv_vip_icon = 2131297100;
        public static int jumpToEnd = 2131297101;
        public static int jumpToStart = 2131297102;
        public static int labeled = 2131297103;
        public static int lack_basket_layout = 2131297104;
        public static int layout = 2131297105;
        public static int layoutAction = 2131297106;
        public static int layoutActionBar = 2131297107;
        public static int layoutActualAmount = 2131297108;
        public static int layoutActualAmountValue = 2131297109;
        public static int layoutAd = 2131297110;
        public static int layoutAdd = 2131297111;
        public static int layoutAddAttr = 2131297112;
        public static int layoutAddBuyer = 2131297113;
        public static int layoutAddOrder = 2131297114;
        public static int layoutAddOrder2 = 2131297115;
        public static int layoutAdditionalFee = 2131297116;
        public static int layoutAdditionalInfo = 2131297117;
        public static int layoutAgentSelected = 2131297118;
        public static int layoutAmount = 2131297119;
        public static int layoutAmountHeader = 2131297120;
        public static int layoutAvgWeight = 2131297121;
        public static int layoutBTScaleContainer = 2131297122;
        public static int layoutBack = 2131297123;
        public static int layoutBasket = 2131297124;
        public static int layoutBasketAndPrestore = 2131297125;
        public static int layoutBasketCount = 2131297126;
        public static int layoutBasketDeduction = 2131297127;
        public static int layoutBasketInfo = 2131297128;
        public static int layoutBasketListScroll = 2131297129;
        public static int layoutBasketSpend = 2131297130;
        public static int layoutBasketSpendValue = 2131297131;
        public static int layoutBasketTitle = 2131297132;
        public static int layoutBatchInfo = 2131297133;
        public static int layoutBatchOperate = 2131297134;
        public static int layoutBatchSort = 2131297135;
        public static int layoutBatchStatus = 2131297136;
        public static int layoutBillFee = 2131297137;
        public static int layoutBottom = 2131297138;
        public static int layoutBottomAction = 2131297139;
        public static int layoutBottomLine = 2131297140;
        public static int layoutBottomSpace = 2131297141;
        public static int layoutBtScaleError = 2131297142;
        public static int layoutBtScaleShow = 2131297143;
        public static int layoutBuyer = 2131297144;
        public static int layoutBuyerCategoryList = 2131297145;
        public static int layoutBuyerCredit = 2131297146;
        public static int layoutBuyerCreditInfo = 2131297147;
        public static int layoutBuyerPrestore = 2131297148;
        public static int layoutBuyerSummary = 2131297149;
        public static int layoutByBuyer = 2131297150;
        public static int layoutByTime = 2131297151;
        public static int layoutCalculator = 2131297152;
        public static int layoutCalculatorMask = 2131297153;
        public static int layoutCalendarRoot = 2131297154;
        public static int layoutCategory = 2131297155;
        public static int layoutCategoryContainer = 2131297156;
        public static int layoutCheckAll = 2131297157;
        public static int layoutCheckBoxContent = 2131297158;
        public static int layoutClassType = 2131297159;
        public static int layoutClassTypeAdd = 2131297160;
        public static int layoutClassTypeDelete = 2131297161;
        public static int layoutClassTypeTitle = 2131297162;
        public static int layoutClean = 2131297163;
        public static int layoutCleanDate = 2131297164;
        public static int layoutCleanNumber = 2131297165;
        public static int layoutCleanNumber2 = 2131297166;
        public static int layoutCleanTime = 2131297167;
        public static int layoutClose = 2131297168;
        public static int layoutClose2 = 2131297169;
        public static int layoutCloseAd = 2131297170;
        public static int layoutCloseBatch = 2131297171;
        public static int layoutCombineAction = 2131297172;
        public static int layoutCombineSubAdd = 2131297173;
        public static int layoutCombineSubDelete = 2131297174;
        public static int layoutConfirmRoot = 2131297175;
        public static int layoutContent = 2131297176;
        public static int layoutContentCard = 2131297177;
        public static int layoutContentList = 2131297178;
        public static int layoutContentRoot = 2131297179;
        public static int layoutContentScroll = 2131297180;
        public static int layoutCopy = 2131297181;
        public static int layoutCopyOrder = 2131297182;
        public static int layoutCopyOrderContainer = 2131297183;
        public static int layoutCopyOrderExpandModel = 2131297184;
        public static int layoutCopyOrderSimpleModel = 2131297185;
        public static int layoutCost = 2131297186;
        public static int layoutCost2 = 2131297187;
        public static int layoutCost3 = 2131297188;
        public static int layoutCostUnitPrice = 2131297189;
        public static int layoutCredit = 2131297190;
        public static int layoutCustomerService = 2131297191;
        public static int layoutDate = 2131297192;
        public static int layoutDateContent = 2131297193;
        public static int layoutDatePick = 2131297194;
        public static int layoutDeductionBasketFee = 2131297195;
        public static int layoutDelete = 2131297196;
        public static int layoutDeliveredDate = 2131297197;
        public static int layoutDiscount = 2131297198;
        public static int layoutDiscountFee = 2131297199;
        public static int layoutDisplay = 2131297200;
        public static int layoutDisplayScroll = 2131297201;
        public static int layoutDragTips = 2131297202;
        public static int layoutDropValue = 2131297203;
        public static int layoutDrpSummary = 2131297204;
        public static int layoutEdit = 2131297205;
        public static int layoutEditBatch = 2131297206;
        public static int layoutEditRoot = 2131297207;
        public static int layoutEmpty = 2131297208;
        public static int layoutEnd = 2131297209;
        public static int layoutExpand = 2131297210;
        public static int layoutExpandContainer = 2131297211;
        public static int layoutEyeClick = 2131297212;
        public static int layoutFeeName = 2131297213;
        public static int layoutFeeType = 2131297214;
        public static int layoutFilter = 2131297215;
        public static int layoutFilterContainer = 2131297216;
        public static int layoutFilterDate = 2131297217;
        public static int layoutFilterRoot = 2131297218;
        public static int layoutFlagIcon = 2131297219;
        public static int layoutFooter = 2131297220;
        public static int layoutFooterCard = 2131297221;
        public static int layoutForm = 2131297222;
        public static int layoutFormDeliveredDate = 2131297223;
        public static int layoutFormRoot = 2131297224;
        public static int layoutGoods = 2131297225;
        public static int layoutGoodsInfo = 2131297226;
        public static int layoutGoodsInfo2 = 2131297227;
        public static int layoutGoodsList = 2131297228;
        public static int layoutGoodsName = 2131297229;
        public static int layoutGoodsRepeatWarning = 2131297230;
        public static int layoutGoodsSummary = 2131297231;
        public static int layoutGotoDetail = 2131297232;
        public static int layoutGotoInCome = 2131297233;
        public static int layoutGotoPrestoreDetails = 2131297234;
        public static int layoutGotoShoppingCart = 2131297235;
        public static int layoutGrossWeight = 2131297236;
        public static int layoutHeader = 2131297237;
        public static int layoutHeaderInfo = 2131297238;
        public static int layoutHeaderLine = 2131297239;
        public static int layoutHeaderScanMode = 2131297240;
        public static int layoutHomeActionBar = 2131297241;
        public static int layoutIceWeight = 2131297242;
        public static int layoutIncome = 2131297243;
        public static int layoutIncomeAmount = 2131297244;
        public static int layoutIncomeIcon = 2131297245;
        public static int layoutInput = 2131297246;
        public static int layoutInputCheckInfo = 2131297247;
        public static int layoutInputNumber = 2131297248;
        public static int layoutInputNumber2 = 2131297249;
        public static int layoutInputNumber3 = 2131297250;
        public static int layoutInputRoot = 2131297251;
        public static int layoutInputValueContainer = 2131297252;
        public static int layoutItemPack = 2131297253;
        public static int layoutItemRoot = 2131297254;
        public static int layoutLastBuyer = 2131297255;
        public static int layoutLastPrice = 2131297256;
        public static int layoutLeft = 2131297257;
        public static int layoutListContainer = 2131297258;
        public static int layoutListContent = 2131297259;
        public static int layoutLoginPage = 2131297260;
        public static int layoutLoginPageContainer = 2131297261;
        public static int layoutLostStock = 2131297262;
        public static int layoutMemType = 2131297263;
        public static int layoutMemberHeader = 2131297264;
        public static int layoutMiddleLine = 2131297265;
        public static int layoutModifyDock = 2131297266;
        public static int layoutModifySpend = 2131297267;
        public static int layoutMorePriceClick = 2131297268;
        public static int layoutMultipleContainer = 2131297269;
        public static int layoutName = 2131297270;
        public static int layoutNotice = 2131297271;
        public static int layoutNumber = 2131297272;
        public static int layoutNumberDisplay = 2131297273;
        public static int layoutNumberInput = 2131297274;
        public static int layoutNumberSpace = 2131297275;
        public static int layoutOrderAdditionalFee = 2131297276;
        public static int layoutOrderCartList = 2131297277;
        public static int layoutOrderHeader = 2131297278;
        public static int layoutOrderList = 2131297279;
        public static int layoutOrderReopen = 2131297280;
        public static int layoutOutcome = 2131297281;
        public static int layoutOutcomeIcon = 2131297282;
        public static int layoutPackFee = 2131297283;
        public static int layoutPackKind = 2131297284;
        public static int layoutPackStatus = 2131297285;
        public static int layoutPackWeightInput = 2131297286;
        public static int layoutPaid = 2131297287;
        public static int layoutPayByWechat = 2131297288;
        public static int layoutPayMethod = 2131297289;
        public static int layoutPayMethodList = 2131297290;
        public static int layoutPayMethodListContainer = 2131297291;
        public static int layoutPaymethod = 2131297292;
        public static int layoutPaymethodList = 2131297293;
        public static int layoutPhone = 2131297294;
        public static int layoutPlateNumber = 2131297295;
        public static int layoutPlus = 2131297296;
        public static int layoutPrepare = 2131297297;
        public static int layoutPrepare4Single = 2131297298;
        public static int layoutPrestore = 2131297299;
        public static int layoutPrestoreAmount = 2131297300;
        public static int layoutPrestoreAmountValue = 2131297301;
        public static int layoutPrice = 2131297302;
        public static int layoutPriceSpace = 2131297303;
        public static int layoutPriceStatus = 2131297304;
        public static int layoutPrint = 2131297305;
        public static int layoutPrivacy = 2131297306;
        public static int layoutProfit = 2131297307;
        public static int layoutQrcode = 2131297308;
        public static int layoutRealContent = 2131297309;
        public static int layoutReceiveBasketFee = 2131297310;
        public static int layoutRefreshQrCode = 2131297311;
        public static int layoutRefund = 2131297312;
        public static int layoutRefundBasket = 2131297313;
        public static int layoutRefundBasketSubmit = 2131297314;
        public static int layoutRefundFee = 2131297315;
        public static int layoutRemark = 2131297316;
        public static int layoutRemarkContainer = 2131297317;
        public static int layoutRemarkImgs = 2131297318;
        public static int layoutRemarkStatus = 2131297319;
        public static int layoutReopenSubmit = 2131297320;
        public static int layoutRepay = 2131297321;
        public static int layoutRestockStatus = 2131297322;
        public static int layoutRetailSelected = 2131297323;
        public static int layoutReturnDeduction = 2131297324;
        public static int layoutRevert = 2131297325;
        public static int layoutReviewAmount = 2131297326;
        public static int layoutReviewTime = 2131297327;
        public static int layoutRoot = 2131297328;
        public static int layoutSaleNumber = 2131297329;
        public static int layoutSalePrice = 2131297330;
        public static int layoutSaleTypeTab = 2131297331;
        public static int layoutSaleWeight = 2131297332;
        public static int layoutScroll = 2131297333;
        public static int layoutSearch = 2131297334;
        public static int layoutSearchHeader = 2131297335;
        public static int layoutSearchType = 2131297336;
        public static int layoutSelect = 2131297337;
        public static int layoutSelect4Unit = 2131297338;
        public static int layoutSelectAll = 2131297339;
        public static int layoutSelectTime = 2131297340;
        public static int layoutSellerName = 2131297341;
        public static int layoutShareBottom = 2131297342;
        public static int layoutShareSupplier = 2131297343;
        public static int layoutShowDetail = 2131297344;
        public static int layoutSort = 2131297345;
        public static int layoutSortByAmountAsc = 2131297346;
        public static int layoutSortByAmountDesc = 2131297347;
        public static int layoutSortByCreditBasketDesc = 2131297348;
        public static int layoutSpace = 2131297349;
        public static int layoutSpendCategorySearch = 2131297350;
        public static int layoutStatus = 2131297351;
        public static int layoutStock = 2131297352;
        public static int layoutStockDiff = 2131297353;
        public static int layoutStockInfo = 2131297354;
        public static int layoutStockMergeTitle = 2131297355;
        public static int layoutStockNumber = 2131297356;
        public static int layoutStockSort = 2131297357;
        public static int layoutSubBuyerList = 2131297358;
        public static int layoutSubmitResult = 2131297359;
        public static int layoutSummary = 2131297360;
        public static int layoutSummaryIcon = 2131297361;
        public static int layoutSupplierList = 2131297362;
        public static int layoutSwitchBuyer = 2131297363;
        public static int layoutTab = 2131297364;
        public static int layoutTableHeader = 2131297365;
        public static int layoutTableHeaderContainer = 2131297366;
        public static int layoutTareWeight = 2131297367;
        public static int layoutTime = 2131297368;
        public static int layoutTimeRoot = 2131297369;
        public static int layoutTips = 2131297370;
        public static int layoutTopAmount = 2131297371;
        public static int layoutTopLine = 2131297372;
        public static int layoutTotalAmount = 2131297373;
        public static int layoutTotalSummary = 2131297374;
        public static int layoutTotalSummaryCostAmount = 2131297375;
        public static int layoutTradeFee = 2131297376;
        public static int layoutTrunkWeightInfo = 2131297377;
        public static int layoutType = 2131297378;
        public static int layoutUnit = 2131297379;
        public static int layoutUnitPrice = 2131297380;
        public static int layoutUnitPrice2 = 2131297381;
        public static int layoutUnitPrice3 = 2131297382;
        public static int layoutUploadFile = 2131297383;
        public static int layoutVip = 2131297384;
        public static int layoutVipInfo = 2131297385;
        public static int layoutWarning = 2131297386;
        public static int layoutWebView = 2131297387;
        public static int layoutWeight = 2131297388;
        public static int layoutWeightSpace = 2131297389;
        public static int layout_action_bar = 2131297390;
        public static int layout_action_bar_msg = 2131297391;
        public static int layout_action_bar_root = 2131297392;
        public static int layout_additional_fee = 2131297393;
        public static int layout_amount1 = 2131297394;
        public static int layout_amount2 = 2131297395;
        public static int layout_amount3 = 2131297396;
        public static int layout_amount_info = 2131297397;
        public static int layout_amount_summary = 2131297398;
        public static int layout_aspect_ratio = 2131297399;
        public static int layout_back = 2131297400;
        public static int layout_basket_amount = 2131297401;
        public static int layout_basket_count = 2131297402;
        public static int layout_basket_header = 2131297403;
        public static int layout_basket_input = 2131297404;
        public static int layout_basket_input_after_inflater = 2131297405;
        public static int layout_basket_list = 2131297406;
        public static int layout_basket_list_scroll = 2131297407;
        public static int layout_basket_spend_header = 2131297408;
        public static int layout_basket_total_amount = 2131297409;
        public static int layout_basket_unit_price = 2131297410;
        public static int layout_batch_empty = 2131297411;
        public static int layout_batch_list = 2131297412;
        public static int layout_batch_list_container = 2131297413;
        public static int layout_batch_on_sale = 2131297414;
        public static int layout_batch_settled_account = 2131297415;
        public static int layout_batch_un_settle_account = 2131297416;
        public static int layout_bill_amount = 2131297417;
        public static int layout_bill_head = 2131297418;
        public static int layout_bill_sn = 2131297419;
        public static int layout_body = 2131297420;
        public static int layout_bottom_button = 2131297421;
        public static int layout_btn_list = 2131297422;
        public static int layout_button_sure = 2131297423;
        public static int layout_cal_left2 = 2131297424;
        public static int layout_cashier_name = 2131297425;
        public static int layout_checkout_amount = 2131297426;
        public static int layout_checkout_amount_container = 2131297427;
        public static int layout_checkout_head = 2131297428;
        public static int layout_choose_goods_name = 2131297429;
        public static int layout_choosed_goods_list_container = 2131297430;
        public static int layout_commit_button = 2131297431;
        public static int layout_common_checkout_amount_info = 2131297432;
        public static int layout_common_checkout_number_input = 2131297433;
        public static int layout_common_checkout_user_header = 2131297434;
        public static int layout_config_container = 2131297435;
        public static int layout_config_group_container = 2131297436;
        public static int layout_config_group_container_flow = 2131297437;
        public static int layout_config_view = 2131297438;
        public static int layout_container = 2131297439;
        public static int layout_content = 2131297440;
        public static int layout_content_container = 2131297441;
        public static int layout_content_list = 2131297442;
        public static int layout_contract = 2131297443;
        public static int layout_customer_list = 2131297444;
        public static int layout_debt_amount = 2131297445;
        public static int layout_deduction_amount = 2131297446;
        public static int layout_delete = 2131297447;
        public static int layout_detail = 2131297448;
        public static int layout_detail_empty = 2131297449;
        public static int layout_discount_amount = 2131297450;
        public static int layout_discount_or_overcharge_input = 2131297451;
        public static int layout_dock_center = 2131297452;
        public static int layout_duction_header = 2131297453;
        public static int layout_edit_table_header = 2131297454;
        public static int layout_ext_fee_container = 2131297455;
        public static int layout_fee_items = 2131297456;
        public static int layout_fee_unit = 2131297457;
        public static int layout_filter_container = 2131297458;
        public static int layout_footer = 2131297459;
        public static int layout_goods_detail = 2131297460;
        public static int layout_goods_empty = 2131297461;
        public static int layout_goods_field_item = 2131297462;
        public static int layout_goods_header = 2131297463;
        public static int layout_goods_info = 2131297464;
        public static int layout_goods_input = 2131297465;
        public static int layout_goods_input_or_choosed = 2131297466;
        public static int layout_goods_list_container = 2131297467;
        public static int layout_goods_side_bar = 2131297468;
        public static int layout_goods_stock_edit_panel = 2131297469;
        public static int layout_goods_title = 2131297470;
        public static int layout_goto_settle_manager = 2131297471;
        public static int layout_goto_shopping_cart = 2131297472;
        public static int layout_h5_page = 2131297473;
        public static int layout_hang_list = 2131297474;
        public static int layout_hang_list_container = 2131297475;
        public static int layout_header = 2131297476;
        public static int layout_header_dock = 2131297477;
        public static int layout_header_normal = 2131297478;
        public static int layout_header_settle_already = 2131297479;
        public static int layout_header_settle_on_sale = 2131297480;
        public static int layout_header_settle_pending = 2131297481;
        public static int layout_in_come_detail_list = 2131297482;
        public static int layout_include_header = 2131297483;
        public static int layout_include_summary = 2131297484;
        public static int layout_input_amount = 2131297485;
        public static int layout_input_weight = 2131297486;
        public static int layout_item = 2131297487;
        public static int layout_item_root = 2131297488;
        public static int layout_line1 = 2131297489;
        public static int layout_line2 = 2131297490;
        public static int layout_line3 = 2131297491;
        public static int layout_line4 = 2131297492;
        public static int layout_line_background = 2131297493;
        public static int layout_login_by_sms = 2131297494;
        public static int layout_msg_list = 2131297495;
        public static int layout_name_and_time = 2131297496;
        public static int layout_normal = 2131297497;
        public static int layout_number = 2131297498;
        public static int layout_number_input = 2131297499;
        public static int layout_number_input4basket = 2131297500;
        public static int layout_operate = 2131297501;
        public static int layout_order_empty = 2131297502;
        public static int layout_order_trace = 2131297503;
        public static int layout_origin_order_sale_amount = 2131297504;
        public static int layout_over_amount = 2131297505;
        public static int layout_pay_amount = 2131297506;
        public static int layout_print_only = 2131297507;
        public static int layout_printer_mgmt = 2131297508;
        public static int layout_product_count = 2131297509;
        public static int layout_product_list = 2131297510;
        public static int layout_purchase_cost = 2131297511;
        public static int layout_purchase_price = 2131297512;
        public static int layout_qrcode = 2131297513;
        public static int layout_quick_discount = 2131297514;
        public static int layout_receipt_amount = 2131297515;
        public static int layout_refund_amount = 2131297516;
        public static int layout_remark = 2131297517;
        public static int layout_remark_add = 2131297518;
        public static int layout_remark_edit = 2131297519;
        public static int layout_remark_operator = 2131297520;
        public static int layout_repay_amount = 2131297521;
        public static int layout_repay_paymethod4basket = 2131297522;
        public static int layout_right_button = 2131297523;
        public static int layout_root = 2131297524;
        public static int layout_root_container = 2131297525;
        public static int layout_rotate_wheel = 2131297526;
        public static int layout_sale_type = 2131297527;
        public static int layout_scale_wheel = 2131297528;
        public static int layout_search = 2131297529;
        public static int layout_search_customer = 2131297530;
        public static int layout_select_customer = 2131297531;
        public static int layout_settle_commit_amount = 2131297532;
        public static int layout_spend_list = 2131297533;
        public static int layout_stock_input = 2131297534;
        public static int layout_stock_keyboard = 2131297535;
        public static int layout_tab_list = 2131297536;
        public static int layout_table_header = 2131297537;
        public static int layout_title = 2131297538;
        public static int layout_today_no = 2131297539;
        public static int layout_top_goods = 2131297540;
        public static int layout_total_amount_summary = 2131297541;
        public static int layout_touch_view = 2131297542;
        public static int layout_user_select_list = 2131297543;
        public static int layout_vip = 2131297544;
        public static int layout_waitpay_amount = 2131297545;
        public static int left = 2131297546;
        public static int leftToRight = 2131297547;
        public static int legacy = 2131297548;
        public static int line = 2131297549;
        public static int line1 = 2131297550;
        public static int line2 = 2131297551;
        public static int line3 = 2131297552;
        public static int lineBottom = 2131297553;
        public static int lineEnd = 2131297554;
        public static int lineStart = 2131297555;
        public static int lineTop = 2131297556;
        public static int line_amount_layout = 2131297557;
        public static int line_basket = 2131297558;
        public static int line_discount_basic = 2131297559;
        public static int line_discount_tens = 2131297560;
        public static int line_fill_price = 2131297561;
        public static int line_layout = 2131297562;
        public static int line_lv = 2131297563;
        public static int line_no_dock = 2131297564;
        public static int line_sale_manager_list = 2131297565;
        public static int line_supplier_layout = 2131297566;
        public static int line_sure_cancel = 2131297567;
        public static int line_top = 2131297568;
        public static int line_view = 2131297569;
        public static int linear = 2131297570;
        public static int list4SingRowItem = 2131297571;
        public static int listAction = 2131297572;
        public static int listBasicInfo = 2131297573;
        public static int listBottomLine = 2131297574;
        public static int listCheckBoxContent = 2131297575;
        public static int listCustomer = 2131297576;
        public static int listEmpty = 2131297577;
        public static int listEmptyContent = 2131297578;
        public static int listFiles = 2131297579;
        public static int listFreezeItem = 2131297580;
        public static int listHandCategory = 2131297581;
        public static int listHeaderLayout = 2131297582;
        public static int listHeaderLayout4NoCost = 2131297583;
        public static int listHeaderLayoutWithCost = 2131297584;
        public static int listMode = 2131297585;
        public static int listOrder = 2131297586;
        public static int listPaymethod = 2131297587;
        public static int listProfile = 2131297588;
        public static int listScrollHeader = 2131297589;
        public static int listSeller = 2131297590;
        public static int listSubList = 2131297591;
        public static int listTopLine = 2131297592;
        public static int listView = 2131297593;
        public static int list_batch = 2131297594;
        public static int list_container = 2131297595;
        public static int list_content = 2131297596;
        public static int list_content2 = 2131297597;
        public static int list_header_layout = 2131297598;
        public static int list_item = 2131297599;
        public static int list_layout = 2131297600;
        public static int list_view = 2131297601;
        public static int llActiveAmount1 = 2131297602;
        public static int llActiveAmount2 = 2131297603;
        public static int llActiveAmount3 = 2131297604;
        public static int llActiveAmount4 = 2131297605;
        public static int llDeduction = 2131297606;
        public static int llEmpty = 2131297607;
        public static int llEmptyContent = 2131297608;
        public static int llFinanceTotal1 = 2131297609;
        public static int llGoods = 2131297610;
        public static int llGoodsAmountRatio = 2131297611;
        public static int llItemParent = 2131297612;
        public static int llNowMoney = 2131297613;
        public static int llPrint = 2131297614;
        public static int llSaleInfo = 2131297615;
        public static int llSettleAmount = 2131297616;
        public static int llTime = 2131297617;
        public static int ll_actual_stock = 2131297618;
        public static int ll_category = 2131297619;
        public static int ll_close = 2131297620;
        public static int ll_current_stock = 2131297621;
        public static int ll_delete = 2131297622;
        public static int ll_docker_bottom = 2131297623;
        public static int ll_goods_header = 2131297624;
        public static int ll_inventory = 2131297625;
        public static int ll_list_shopping_cart = 2131297626;
        public static int ll_lost_num = 2131297627;
        public static int ll_operation = 2131297628;
        public static int ll_opt = 2131297629;
        public static int ll_search = 2131297630;
        public static int loadConfigActivity = 2131297631;
        public static int load_more_load_complete_view = 2131297632;
        public static int load_more_load_end_view = 2131297633;
        public static int load_more_load_fail_view = 2131297634;
        public static int load_more_loading_view = 2131297635;
        public static int loading_page = 2131297636;
        public static int loading_progress = 2131297637;
        public static int loading_text = 2131297638;
        public static int loginByPwd = 2131297639;
        public static int loginBySmsFragment = 2131297640;
        public static int loginResetPwdFragment = 2131297641;
        public static int loginSmsValidateFragment = 2131297642;
        public static int lst_sale_bill_goods = 2131297643;
        public static int lvSpinner = 2131297644;
        public static int lv_fill_price = 2131297645;
        public static int lytCameraPick = 2131297646;
        public static int lytGalleryPick = 2131297647;
        public static int mainCashierHomeContainerFrag = 2131297648;
        public static int mainDockOrderCenterFrag = 2131297649;
        public static int mainDockOrderRecordFrag = 2131297650;
        public static int mainFragment = 2131297651;
        public static int mainSettlementContainerFrag = 2131297652;
        public static int main_container_layout = 2131297653;
        public static int manage_layout = 2131297654;
        public static int manualOnly = 2131297655;
        public static int mask_layout = 2131297656;
        public static int masked = 2131297657;
        public static int match_constraint = 2131297658;
        public static int match_parent = 2131297659;
        public static int material_clock_display = 2131297660;
        public static int material_clock_face = 2131297661;
        public static int material_clock_hand = 2131297662;
        public static int material_clock_period_am_button = 2131297663;
        public static int material_clock_period_pm_button = 2131297664;
        public static int material_clock_period_toggle = 2131297665;
        public static int material_hour_text_input = 2131297666;
        public static int material_hour_tv = 2131297667;
        public static int material_label = 2131297668;
        public static int material_minute_text_input = 2131297669;
        public static int material_minute_tv = 2131297670;
        public static int material_textinput_timepicker = 2131297671;
        public static int material_timepicker_cancel_button = 2131297672;
        public static int material_timepicker_container = 2131297673;
        public static int material_timepicker_edit_text = 2131297674;
        public static int material_timepicker_mode_button = 2131297675;
        public static int material_timepicker_ok_button = 2131297676;
        public static int material_timepicker_view = 2131297677;
        public static int material_value_index = 2131297678;
        public static int menu_crop = 2131297679;
        public static int menu_loader = 2131297680;
        public static int message = 2131297681;
        public static int middle = 2131297682;
        public static int middle_line = 2131297683;
        public static int min = 2131297684;
        public static int mini = 2131297685;
        public static int modify_order_layout = 2131297686;
        public static int month = 2131297687;
        public static int month_grid = 2131297688;
        public static int month_navigation_bar = 2131297689;
        public static int month_navigation_fragment_toggle = 2131297690;
        public static int month_navigation_next = 2131297691;
        public static int month_navigation_previous = 2131297692;
        public static int month_title = 2131297693;
        public static int motion_base = 2131297694;
        public static int msg_scroll = 2131297695;
        public static int mtrl_anchor_parent = 2131297696;
        public static int mtrl_calendar_day_selector_frame = 2131297697;
        public static int mtrl_calendar_days_of_week = 2131297698;
        public static int mtrl_calendar_frame = 2131297699;
        public static int mtrl_calendar_main_pane = 2131297700;
        public static int mtrl_calendar_months = 2131297701;
        public static int mtrl_calendar_selection_frame = 2131297702;
        public static int mtrl_calendar_text_input_frame = 2131297703;
        public static int mtrl_calendar_year_selector_frame = 2131297704;
        public static int mtrl_card_checked_layer_id = 2131297705;
        public static int mtrl_child_content_container = 2131297706;
        public static int mtrl_internal_children_alpha_tag = 2131297707;
        public static int mtrl_motion_snapshot_view = 2131297708;
        public static int mtrl_picker_fullscreen = 2131297709;
        public static int mtrl_picker_header = 2131297710;
        public static int mtrl_picker_header_selection_text = 2131297711;
        public static int mtrl_picker_header_title_and_selection = 2131297712;
        public static int mtrl_picker_header_toggle = 2131297713;
        public static int mtrl_picker_text_input_date = 2131297714;
        public static int mtrl_picker_text_input_range_end = 2131297715;
        public static int mtrl_picker_text_input_range_start = 2131297716;
        public static int mtrl_picker_title_text = 2131297717;
        public static int mtrl_view_tag_bottom_padding = 2131297718;
        public static int multi_edit_text = 2131297719;
        public static int multiply = 2131297720;
        public static int nav_controller_view_tag = 2131297721;
        public static int nav_graph_internal = 2131297722;
        public static int nav_graph_login = 2131297723;
        public static int nav_graph_main = 2131297724;
        public static int nav_host_fragment = 2131297725;
        public static int nav_host_fragment_container = 2131297726;
        public static int nav_mine_tab_layout = 2131297727;
        public static int nav_view = 2131297728;
        public static int navigation_bar_item_active_indicator_view = 2131297729;
        public static int navigation_bar_item_icon_container = 2131297730;
        public static int navigation_bar_item_icon_view = 2131297731;
        public static int navigation_bar_item_labels_group = 2131297732;
        public static int navigation_bar_item_large_label_view = 2131297733;
        public static int navigation_bar_item_small_label_view = 2131297734;
        public static int navigation_header_container = 2131297735;
        public static int never = 2131297736;
        public static int neverCompleteToEnd = 2131297737;
        public static int neverCompleteToStart = 2131297738;
        public static int noScroll = 2131297739;
        public static int noState = 2131297740;
        public static int none = 2131297741;
        public static int normal = 2131297742;
        public static int north = 2131297743;
        public static int note_tag = 2131297744;
        public static int notification_background = 2131297745;
        public static int notification_main_column = 2131297746;
        public static int notification_main_column_container = 2131297747;
        public static int nowrap = 2131297748;
        public static int number = 2131297749;
        public static int numberDecimal = 2131297750;
        public static int number_keyboard_layout = 2131297751;
        public static int off = 2131297752;
        public static int ok = 2131297753;
        public static int on = 2131297754;
        public static int onAttachStateChangeListener = 2131297755;
        public static int onDateChanged = 2131297756;
        public static int onInterceptTouchReturnSwipe = 2131297757;
        public static int on_duty_credit_layout = 2131297758;
        public static int on_duty_expenses_layout = 2131297759;
        public static int on_duty_expenses_num_title = 2131297760;
        public static int on_duty_income_layout = 2131297761;
        public static int on_duty_income_num_title = 2131297762;
        public static int on_duty_pay_list = 2131297763;
        public static int on_duty_pay_tv = 2131297764;
        public static int on_sale_operation_layout = 2131297765;
        public static int options1 = 2131297766;
        public static int options2 = 2131297767;
        public static int options3 = 2131297768;
        public static int optionspicker = 2131297769;
        public static int orderDetailDialog = 2131297770;
        public static int orderDiscountAmount_tv = 2131297771;
        public static int orderList = 2131297772;
        public static int order_buyer_name_tv = 2131297773;
        public static int order_create_time = 2131297774;
        public static int order_goods_detail_tv = 2131297775;
        public static int oringinOrderSaleAmount_tv = 2131297776;
        public static int outline = 2131297777;
        public static int outmost_container = 2131297778;
        public static int output_barrier = 2131297779;
        public static int outward = 2131297780;
        public static int overChangeAmount_tv = 2131297781;
        public static int overshoot = 2131297782;
        public static int pack_kind_view = 2131297783;
        public static int pack_tag_view = 2131297784;
        public static int packed = 2131297785;
        public static int parallax = 2131297786;
        public static int parent = 2131297787;
        public static int parentPanel = 2131297788;
        public static int parentRelative = 2131297789;
        public static int parent_matrix = 2131297790;
        public static int password_toggle = 2131297791;
        public static int path = 2131297792;
        public static int pathRelative = 2131297793;
        public static int payMethod_tv = 2131297794;
        public static int paymentMethodList = 2131297795;
        public static int payment_amount_dialog_item = 2131297796;
        public static int payment_amount_layout = 2131297797;
        public static int payment_amount_list = 2131297798;
        public static int payment_method_list = 2131297799;
        public static int pb = 2131297800;
        public static int peekHeight = 2131297801;
        public static int pending_operation_layout = 2131297802;
        public static int percent = 2131297803;
        public static int pin = 2131297804;
        public static int plate_number_layout = 2131297805;
        public static int pooling_container_listener_holder_tag = 2131297806;
        public static int position = 2131297807;
        public static int position_num = 2131297808;
        public static int postLayout = 2131297809;
        public static int pressed = 2131297810;
        public static int price_layout = 2131297811;
        public static int printSn_tv = 2131297812;
        public static int print_layout = 2131297813;
        public static int print_share_tv = 2131297814;
        public static int print_tv = 2131297815;
        public static int printerSettingFrag = 2131297816;
        public static int productList = 2131297817;
        public static int product_list = 2131297818;
        public static int product_list_container = 2131297819;
        public static int product_list_dock = 2131297820;
        public static int product_name = 2131297821;
        public static int product_search_view = 2131297822;
        public static int progressBar1 = 2131297823;
        public static int progress_circular = 2131297824;
        public static int progress_horizontal = 2131297825;
        public static int progress_view = 2131297826;
        public static int ptrvGoodsSaleList = 2131297827;
        public static int pullDownFromTop = 2131297828;
        public static int pullFromEnd = 2131297829;
        public static int pullFromStart = 2131297830;
        public static int pullUpFromBottom = 2131297831;
        public static int pull_to_refresh_image = 2131297832;
        public static int pull_to_refresh_progress = 2131297833;
        public static int pull_to_refresh_sub_text = 2131297834;
        public static int pull_to_refresh_text = 2131297835;
        public static int qrcode_iv = 2131297836;
        public static int quickWebViewFragment = 2131297837;
        public static int quickWebViewFragment2 = 2131297838;
        public static int radio = 2131297839;
        public static int radio_list = 2131297840;
        public static int ratio = 2131297841;
        public static int rbGoodsAmountRatio = 2131297842;
        public static int rbGoodsSaleCount = 2131297843;
        public static int rb_unit_type_1 = 2131297844;
        public static int rb_unit_type_3 = 2131297845;
        public static int rcv = 2131297846;
        public static int rcv0 = 2131297847;
        public static int rcv_content = 2131297848;
        public static int rdg_uni_type = 2131297849;
        public static int recommend_list = 2131297850;
        public static int recommend_ll = 2131297851;
        public static int record_list = 2131297852;
        public static int rectangles = 2131297853;
        public static int recyclerView = 2131297854;
        public static int recyclyerScanDockList = 2131297855;
        public static int refund_order_layout = 2131297856;
        public static int refund_tv = 2131297857;
        public static int relaSynPrice = 2131297858;
        public static int rela_header = 2131297859;
        public static int rela_yingshou = 2131297860;
        public static int remark_layout = 2131297861;
        public static int report_drawn = 2131297862;
        public static int revList = 2131297863;
        public static int revPayList = 2131297864;
        public static int reverseSawtooth = 2131297865;
        public static int rgRule = 2131297866;
        public static int right = 2131297867;
        public static int rightToLeft = 2131297868;
        public static int right_icon = 2131297869;
        public static int right_layout = 2131297870;
        public static int right_side = 2131297871;
        public static int ripple = 2131297872;
        public static int rl_add_time = 2131297873;
        public static int rl_amount = 2131297874;
        public static int rl_customer_name = 2131297875;
        public static int rl_memo_no = 2131297876;
        public static int rl_time = 2131297877;
        public static int root = 2131297878;
        public static int rootContent = 2131297879;
        public static int rootLayout = 2131297880;
        public static int rootView = 2131297881;
        public static int rootViewContent = 2131297882;
        public static int root_container_layout = 2131297883;
        public static int root_layout = 2131297884;
        public static int rotate = 2131297885;
        public static int rotate_scroll_wheel = 2131297886;
        public static int rounded = 2131297887;
        public static int row = 2131297888;
        public static int row_index_key = 2131297889;
        public static int row_reverse = 2131297890;
        public static int rvFilterFormList = 2131297891;
        public static int rvGoodsSaleCount = 2131297892;
        public static int rv_sidebar_filter = 2131297893;
        public static int rv_topbar = 2131297894;
        public static int saleStatisticsContainerFragment = 2131297895;
        public static int saleStatisticsContainerFragment4NoDuty = 2131297896;
        public static int salerManager_tv = 2131297897;
        public static int save_non_transition_alpha = 2131297898;
        public static int save_overlay_view = 2131297899;
        public static int sawtooth = 2131297900;
        public static int scale = 2131297901;
        public static int scale_scroll_wheel = 2131297902;
        public static int screen = 2131297903;
        public static int scrll_content = 2131297904;
        public static int scroll = 2131297905;
        public static int scrollIndicatorDown = 2131297906;
        public static int scrollIndicatorUp = 2131297907;
        public static int scrollTotalSummary = 2131297908;
        public static int scrollView = 2131297909;
        public static int scrollViewBody = 2131297910;
        public static int scroll_bill_list = 2131297911;
        public static int scroll_config_list = 2131297912;
        public static int scroll_container = 2131297913;
        public static int scrollable = 2131297914;
        public static int scroolGoodsInput = 2131297915;
        public static int sd_number_calculator = 2131297916;
        public static int searchByCreator = 2131297917;
        public static int searchByTodayNo = 2131297918;
        public static int searchLayoutShipper = 2131297919;
        public static int searchTypeView = 2131297920;
        public static int search_agent_goods_header = 2131297921;
        public static int search_badge = 2131297922;
        public static int search_bar = 2131297923;
        public static int search_batch_list = 2131297924;
        public static int search_button = 2131297925;
        public static int search_close_btn = 2131297926;
        public static int search_edit_frame = 2131297927;
        public static int search_go_btn = 2131297928;
        public static int search_goods = 2131297929;
        public static int search_layout = 2131297930;
        public static int search_mag_icon = 2131297931;
        public static int search_plate = 2131297932;
        public static int search_src_text = 2131297933;
        public static int search_view = 2131297934;
        public static int search_view_edit_search = 2131297935;
        public static int search_view_img_clear = 2131297936;
        public static int search_voice_btn = 2131297937;
        public static int second = 2131297938;
        public static int selectDateLayout = 2131297939;
        public static int select_all_layout = 2131297940;
        public static int select_date_layout = 2131297941;
        public static int select_dialog_listview = 2131297942;
        public static int select_layout = 2131297943;
        public static int select_list = 2131297944;
        public static int select_shipper_layout = 2131297945;
        public static int select_tv = 2131297946;
        public static int selected = 2131297947;
        public static int selection_type = 2131297948;
        public static int self_header_layout = 2131297949;
        public static int self_inventory_manage_top_container = 2131297950;
        public static int settingAboutFrag = 2131297951;
        public static int setting_check_update_tv = 2131297952;
        public static int setting_list = 2131297953;
        public static int setting_paper_container = 2131297954;
        public static int setting_root_view = 2131297955;
        public static int settlementSaleDetailFragment = 2131297956;
        public static int setvote_layout_card = 2131297957;
        public static int sh_progress_text = 2131297958;
        public static int sh_progress_view = 2131297959;
        public static int shadow_layout = 2131297960;
        public static int sharedValueSet = 2131297961;
        public static int sharedValueUnset = 2131297962;
        public static int shipper_name = 2131297963;
        public static int shortcut = 2131297964;
        public static int showCustom = 2131297965;
        public static int showHome = 2131297966;
        public static int showProfileInfo = 2131297967;
        public static int showSettlementSettingPage = 2131297968;
        public static int showTitle = 2131297969;
        public static int sin = 2131297970;
        public static int skipCollapsed = 2131297971;
        public static int skipped = 2131297972;
        public static int slide = 2131297973;
        public static int snackbar_action = 2131297974;
        public static int snackbar_text = 2131297975;
        public static int snap = 2131297976;
        public static int snapMargins = 2131297977;
        public static int solid = 2131297978;
        public static int sort_layout = 2131297979;
        public static int south = 2131297980;
        public static int space = 2131297981;
        public static int space_around = 2131297982;
        public static int space_between = 2131297983;
        public static int space_evenly = 2131297984;
        public static int space_layout = 2131297985;
        public static int spacer = 2131297986;
        public static int special_effects_controller_view_tag = 2131297987;
        public static int spend_category_list = 2131297988;
        public static int spend_category_tag = 2131297989;
        public static int spend_list = 2131297990;
        public static int spinner_list = 2131297991;
        public static int spline = 2131297992;
        public static int split_action_bar = 2131297993;
        public static int spread = 2131297994;
        public static int spread_inside = 2131297995;
        public static int spring = 2131297996;
        public static int square = 2131297997;
        public static int src_atop = 2131297998;
        public static int src_in = 2131297999;
        public static int src_over = 2131298000;
        public static int stallPhone_tv = 2131298001;
        public static int standard = 2131298002;
        public static int start = 2131298003;
        public static int startHorizontal = 2131298004;
        public static int startToEnd = 2131298005;
        public static int startVertical = 2131298006;
        public static int state_aspect_ratio = 2131298007;
        public static int state_rotate = 2131298008;
        public static int state_scale = 2131298009;
        public static int statementCenterFragment = 2131298010;
        public static int staticLayout = 2131298011;
        public static int staticPostLayout = 2131298012;
        public static int static_view = 2131298013;
        public static int stop = 2131298014;
        public static int stop_tag_view = 2131298015;
        public static int stretch = 2131298016;
        public static int submenuarrow = 2131298017;
        public static int submit_area = 2131298018;
        public static int supportScrollUp = 2131298019;
        public static int switch_fill_price = 2131298020;
        public static int switch_sale_radio_group = 2131298021;
        public static int switch_statistical_models_radio_group = 2131298022;
        public static int switcherPriceSetType = 2131298023;
        public static int switcherSaleType = 2131298024;
        public static int tVClean = 2131298025;
        public static int tab1 = 2131298026;
        public static int tab2 = 2131298027;
        public static int tab3 = 2131298028;
        public static int tab4 = 2131298029;
        public static int tabMode = 2131298030;
        public static int tab_imageview = 2131298031;
        public static int tab_textview = 2131298032;
        public static int tagBuyerCategory = 2131298033;
        public static int tagCapitation = 2131298034;
        public static int tagOnSale = 2131298035;
        public static int tagPack = 2131298036;
        public static int tagPackKind = 2131298037;
        public static int tagPackType = 2131298038;
        public static int tagSendBack = 2131298039;
        public static int tagTypeView = 2131298040;
        public static int tagView = 2131298041;
        public static int tagViewMainGoods = 2131298042;
        public static int tag_1 = 2131298043;
        public static int tag_2 = 2131298044;
        public static int tag_3 = 2131298045;
        public static int tag_4 = 2131298046;
        public static int tag_5 = 2131298047;
        public static int tag_6 = 2131298048;
        public static int tag_7 = 2131298049;
        public static int tag_8 = 2131298050;
        public static int tag_accessibility_actions = 2131298051;
        public static int tag_accessibility_clickable_spans = 2131298052;
        public static int tag_accessibility_heading = 2131298053;
        public static int tag_accessibility_pane_title = 2131298054;
        public static int tag_basket = 2131298055;
        public static int tag_boot = 2131298056;
        public static int tag_include_trade = 2131298057;
        public static int tag_index = 2131298058;
        public static int tag_no_complete = 2131298059;
        public static int tag_on_apply_window_listener = 2131298060;
        public static int tag_on_receive_content_listener = 2131298061;
        public static int tag_on_receive_content_mime_types = 2131298062;
        public static int tag_prepare = 2131298063;
        public static int tag_replenish = 2131298064;
        public static int tag_screen_reader_focusable = 2131298065;
        public static int tag_state_description = 2131298066;
        public static int tag_transition_group = 2131298067;
        public static int tag_unhandled_key_event_manager = 2131298068;
        public static int tag_unhandled_key_listeners = 2131298069;
        public static int tag_view = 2131298070;
        public static int tag_view_num = 2131298071;
        public static int tag_window_insets_animation_callback = 2131298072;
        public static int test_checkbox_android_button_tint = 2131298073;
        public static int test_checkbox_app_button_tint = 2131298074;
        public static int test_radiobutton_android_button_tint = 2131298075;
        public static int test_radiobutton_app_button_tint = 2131298076;
        public static int text = 2131298077;
        public static int text2 = 2131298078;
        public static int textEnd = 2131298079;
        public static int textSpacerNoButtons = 2131298080;
        public static int textSpacerNoTitle = 2131298081;
        public static int textStart = 2131298082;
        public static int textTop = 2131298083;
        public static int textWatcher = 2131298084;
        public static int text_input_end_icon = 2131298085;
        public static int text_input_error_icon = 2131298086;
        public static int text_input_start_icon = 2131298087;
        public static int text_view_crop = 2131298088;
        public static int text_view_rotate = 2131298089;
        public static int text_view_scale = 2131298090;
        public static int textinput_counter = 2131298091;
        public static int textinput_error = 2131298092;
        public static int textinput_helper_text = 2131298093;
        public static int textinput_placeholder = 2131298094;
        public static int textinput_prefix_text = 2131298095;
        public static int textinput_suffix_text = 2131298096;
        public static int thisRepayment_tv = 2131298097;
        public static int time = 2131298098;
        public static int timepicker = 2131298099;
        public static int tips_tv_1 = 2131298100;
        public static int tips_tv_2 = 2131298101;
        public static int title = 2131298102;
        public static int titleDividerNoCustom = 2131298103;
        public static int title_layout = 2131298104;
        public static int title_rl = 2131298105;
        public static int title_template = 2131298106;
        public static int title_tv = 2131298107;
        public static int to_goods_detail = 2131298108;
        public static int toggle = 2131298109;
        public static int toolbar = 2131298110;
        public static int toolbar_title = 2131298111;
        public static int top = 2131298112;
        public static int topPanel = 2131298113;
        public static int top_container_layout = 2131298114;
        public static int top_line = 2131298115;
        public static int top_tag_guideline = 2131298116;
        public static int totalAmount_tv = 2131298117;
        public static int totalCount_tv = 2131298118;
        public static int totalTrade_tv = 2131298119;
        public static int total_amount_tickets_list = 2131298120;
        public static int total_face_price_layout = 2131298121;
        public static int total_income_tv = 2131298122;
        public static int touch_outside = 2131298123;
        public static int transitionToEnd = 2131298124;
        public static int transitionToStart = 2131298125;
        public static int transition_current_scene = 2131298126;
        public static int transition_layout_save = 2131298127;
        public static int transition_position = 2131298128;
        public static int transition_scene_layoutid_cache = 2131298129;
        public static int transition_transform = 2131298130;
        public static int triangle = 2131298131;
        public static int truck_weight_switch_layout = 2131298132;
        public static int tv = 2131298133;
        public static int tv1 = 2131298134;
        public static int tv2 = 2131298135;
        public static int tvAbout = 2131298136;
        public static int tvAboutText1 = 2131298137;
        public static int tvAboutText2 = 2131298138;
        public static int tvAboutText3 = 2131298139;
        public static int tvAccDetailTitle = 2131298140;
        public static int tvActionTitle = 2131298141;
        public static int tvActiveAmount1 = 2131298142;
        public static int tvActiveAmount2 = 2131298143;
        public static int tvActiveAmount3 = 2131298144;
        public static int tvActiveAmount4 = 2131298145;
        public static int tvAddCategory = 2131298146;
        public static int tvAddInput = 2131298147;
        public static int tvAddSpendType = 2131298148;
        public static int tvAddTime = 2131298149;
        public static int tvAddTitle = 2131298150;
        public static int tvAdditionalAmount = 2131298151;
        public static int tvAdditionalTitle = 2131298152;
        public static int tvAddress = 2131298153;
        public static int tvAfterSave = 2131298154;
        public static int tvAmount = 2131298155;
        public static int tvAmountUnit = 2131298156;
        public static int tvAmountWithFlag = 2131298157;
        public static int tvAssociateBatch = 2131298158;
        public static int tvAttachBatch = 2131298159;
        public static int tvAvgSalePrice = 2131298160;
        public static int tvAvgSettlementPrice = 2131298161;
        public static int tvAvgSettlementPriceTitle = 2131298162;
        public static int tvAvgWeight = 2131298163;
        public static int tvAvgWeightTitle = 2131298164;
        public static int tvAvgWeightValue = 2131298165;
        public static int tvBack = 2131298166;
        public static int tvBasket = 2131298167;
        public static int tvBasketBalance = 2131298168;
        public static int tvBasketBalanceAmountTitle = 2131298169;
        public static int tvBasketDeductionAmount = 2131298170;
        public static int tvBasketDeductionTitle = 2131298171;
        public static int tvBasketDropList = 2131298172;
        public static int tvBasketInputTips = 2131298173;
        public static int tvBasketList = 2131298174;
        public static int tvBasketSummaryAmount = 2131298175;
        public static int tvBasketSummaryCreditDeduction = 2131298176;
        public static int tvBasketSummaryRefundAmount = 2131298177;
        public static int tvBasketTitle = 2131298178;
        public static int tvBatchCreateTime = 2131298179;
        public static int tvBatchInfo = 2131298180;
        public static int tvBatchRemark = 2131298181;
        public static int tvBatchSetting = 2131298182;
        public static int tvBillFee = 2131298183;
        public static int tvBindProgram = 2131298184;
        public static int tvBottom = 2131298185;
        public static int tvBtScale = 2131298186;
        public static int tvBtScale2 = 2131298187;
        public static int tvBtScaleRead = 2131298188;
        public static int tvBtScaleWeight = 2131298189;
        public static int tvBtScaleWeightUnit = 2131298190;
        public static int tvBtScaleWeightWraning = 2131298191;
        public static int tvBusinessName = 2131298192;
        public static int tvBuyer = 2131298193;
        public static int tvBuyerCarNo = 2131298194;
        public static int tvBuyerCreditAmount = 2131298195;
        public static int tvBuyerCreditTitle = 2131298196;
        public static int tvBuyerName = 2131298197;
        public static int tvBuyerName1 = 2131298198;
        public static int tvBuyerName2 = 2131298199;
        public static int tvBuyerPrestoreAmount = 2131298200;
        public static int tvBuyerPrestoreTitle = 2131298201;
        public static int tvBuyerPreviousCredit = 2131298202;
        public static int tvBuyerPreviousPrice = 2131298203;
        public static int tvBuyerPreviousPriceTitle = 2131298204;
        public static int tvBuyerSign = 2131298205;
        public static int tvBuyerTitle = 2131298206;
        public static int tvBuyerTotalBalance = 2131298207;
        public static int tvBuyerTotalCredit = 2131298208;
        public static int tvBuyer_tag = 2131298209;
        public static int tvCalculateSetting = 2131298210;
        public static int tvCalculateSettingValue = 2131298211;
        public static int tvCancel = 2131298212;
        public static int tvCapitationType = 2131298213;
        public static int tvCapitationTypeTitle = 2131298214;
        public static int tvCapitationWay = 2131298215;
        public static int tvCapitationWayTitle = 2131298216;
        public static int tvCarNo = 2131298217;
        public static int tvCashTime = 2131298218;
        public static int tvCashType = 2131298219;
        public static int tvCategoryInfo = 2131298220;
        public static int tvCheckBoxTitle = 2131298221;
        public static int tvCheckStatus = 2131298222;
        public static int tvClassTypeAdd = 2131298223;
        public static int tvClassTypeCountUnit = 2131298224;
        public static int tvClassTypePackList = 2131298225;
        public static int tvClassTypeTag = 2131298226;
        public static int tvClassTypeTitle1 = 2131298227;
        public static int tvClassTypeTitle2 = 2131298228;
        public static int tvClassTypeTitle3 = 2131298229;
        public static int tvClassTypeTitle4 = 2131298230;
        public static int tvClassTypeTitle5 = 2131298231;
        public static int tvClassTypeUnitPrice = 2131298232;
        public static int tvClassTypeWeight = 2131298233;
        public static int tvClean = 2131298234;
        public static int tvCleanAllScanOrderNo = 2131298235;
        public static int tvCleanNumber = 2131298236;
        public static int tvCleanNumber2 = 2131298237;
        public static int tvCombine = 2131298238;
        public static int tvCombineMainUnit = 2131298239;
        public static int tvCombineValue = 2131298240;
        public static int tvCommit = 2131298241;
        public static int tvConnectTitle = 2131298242;
        public static int tvContent = 2131298243;
        public static int tvContinue = 2131298244;
        public static int tvCopy = 2131298245;
        public static int tvCopyOrder = 2131298246;
        public static int tvCopyOrder2 = 2131298247;
        public static int tvCostAmount = 2131298248;
        public static int tvCostPrice = 2131298249;
        public static int tvCostTotal = 2131298250;
        public static int tvCostUnitPrice = 2131298251;
        public static int tvCostUnitPriceTitle = 2131298252;
        public static int tvCountBeforeAdjust = 2131298253;
        public static int tvCountLimit = 2131298254;
        public static int tvCreateName = 2131298255;
        public static int tvCreateTime = 2131298256;
        public static int tvCreatorName = 2131298257;
        public static int tvCredit = 2131298258;
        public static int tvCreditAmount = 2131298259;
        public static int tvCreditAmount4Reopen = 2131298260;
        public static int tvCreditAmount4ReopenTips = 2131298261;
        public static int tvCreditAmount4ReopenTitle = 2131298262;
        public static int tvCreditSummary = 2131298263;
        public static int tvCreditTitle = 2131298264;
        public static int tvCustomerCreditInRefundMode = 2131298265;
        public static int tvCustomerName = 2131298266;
        public static int tvCustomerService = 2131298267;
        public static int tvDate = 2131298268;
        public static int tvDateTitle = 2131298269;
        public static int tvDeductionAmount = 2131298270;
        public static int tvDeductionAmountTitle = 2131298271;
        public static int tvDeductionName = 2131298272;
        public static int tvDeductionRemark = 2131298273;
        public static int tvDelete = 2131298274;
        public static int tvDeleteBatch = 2131298275;
        public static int tvDeliveredDate = 2131298276;
        public static int tvDeviceName = 2131298277;
        public static int tvDialogTip = 2131298278;
        public static int tvDiffTitle = 2131298279;
        public static int tvDiffValue = 2131298280;
        public static int tvDisable = 2131298281;
        public static int tvDisableBuyer = 2131298282;
        public static int tvDisableBuyerDesc = 2131298283;
        public static int tvDiscountAmount = 2131298284;
        public static int tvDiscountAmountTitle = 2131298285;
        public static int tvDiscountOrOvercharge = 2131298286;
        public static int tvDockDate = 2131298287;
        public static int tvDockNumber = 2131298288;
        public static int tvDropTitle = 2131298289;
        public static int tvDropValue = 2131298290;
        public static int tvDrpTitle = 2131298291;
        public static int tvEmpty = 2131298292;
        public static int tvEmptyData = 2131298293;
        public static int tvEmptyMsg = 2131298294;
        public static int tvEmtpy = 2131298295;
        public static int tvEnable = 2131298296;
        public static int tvEndTime = 2131298297;
        public static int tvEndTimeTitle = 2131298298;
        public static int tvExistBuyer = 2131298299;
        public static int tvExit = 2131298300;
        public static int tvExpand = 2131298301;
        public static int tvExpandTab = 2131298302;
        public static int tvExpireDate = 2131298303;
        public static int tvExt = 2131298304;
        public static int tvFactorTitle = 2131298305;
        public static int tvFactorWithUnit = 2131298306;
        public static int tvFeeListTip1 = 2131298307;
        public static int tvFeeListTip2 = 2131298308;
        public static int tvFeeName = 2131298309;
        public static int tvFeeRemark = 2131298310;
        public static int tvFeeTypeTile = 2131298311;
        public static int tvFeeTypeTips = 2131298312;
        public static int tvFeeTypeTitle = 2131298313;
        public static int tvFileUploadCount = 2131298314;
        public static int tvFileUploadTitle = 2131298315;
        public static int tvFinanceCredit = 2131298316;
        public static int tvFlag1 = 2131298317;
        public static int tvFlag2 = 2131298318;
        public static int tvFold = 2131298319;
        public static int tvFoldTab = 2131298320;
        public static int tvFullGoodsAmount = 2131298321;
        public static int tvGoodName = 2131298322;
        public static int tvGoods1 = 2131298323;
        public static int tvGoods2 = 2131298324;
        public static int tvGoods3 = 2131298325;
        public static int tvGoods4 = 2131298326;
        public static int tvGoodsCostPrice = 2131298327;
        public static int tvGoodsCostPriceTitle = 2131298328;
        public static int tvGoodsDetails = 2131298329;
        public static int tvGoodsInfo = 2131298330;
        public static int tvGoodsInfo2 = 2131298331;
        public static int tvGoodsName = 2131298332;
        public static int tvGoodsRemark = 2131298333;
        public static int tvGoodsRepeatWarning = 2131298334;
        public static int tvGoodsSaleOrderTitle = 2131298335;
        public static int tvGoodsSaleUnit = 2131298336;
        public static int tvGoodsSort = 2131298337;
        public static int tvGoodsSpecs1 = 2131298338;
        public static int tvGoodsSpecs2 = 2131298339;
        public static int tvGoodsSpecs3 = 2131298340;
        public static int tvGoodsSpecs4 = 2131298341;
        public static int tvGoodsTitle = 2131298342;
        public static int tvGotoHistory = 2131298343;
        public static int tvGotoLoginByPwd = 2131298344;
        public static int tvGotoLoginBySms = 2131298345;
        public static int tvGotoModifyFee = 2131298346;
        public static int tvGotoResetPwd = 2131298347;
        public static int tvGotoSaleStat = 2131298348;
        public static int tvGrossTitle = 2131298349;
        public static int tvGrossWeight = 2131298350;
        public static int tvHandAccTime = 2131298351;
        public static int tvHeader1 = 2131298352;
        public static int tvHeader2 = 2131298353;
        public static int tvHeader3 = 2131298354;
        public static int tvHeader4 = 2131298355;
        public static int tvHeader5 = 2131298356;
        public static int tvHeaderGoodsName = 2131298357;
        public static int tvHeaderSummary = 2131298358;
        public static int tvIceTitle = 2131298359;
        public static int tvIceWeight = 2131298360;
        public static int tvImgsCount = 2131298361;
        public static int tvIncludeFlag = 2131298362;
        public static int tvIncomeAmount = 2131298363;
        public static int tvIncomeSummary = 2131298364;
        public static int tvIncomeTitle = 2131298365;
        public static int tvIndex = 2131298366;
        public static int tvInput = 2131298367;
        public static int tvInputCheckInfo = 2131298368;
        public static int tvInputItem = 2131298369;
        public static int tvInputTitle = 2131298370;
        public static int tvInventoryOperation = 2131298371;
        public static int tvItem1 = 2131298372;
        public static int tvItem2 = 2131298373;
        public static int tvItem3 = 2131298374;
        public static int tvItem4 = 2131298375;
        public static int tvItem5 = 2131298376;
        public static int tvItemDropList = 2131298377;
        public static int tvKeyboardCommit = 2131298378;
        public static int tvLast = 2131298379;
        public static int tvLastBuyer = 2131298380;
        public static int tvLastPrice = 2131298381;
        public static int tvLastPriceTitle = 2131298382;
        public static int tvLeft = 2131298383;
        public static int tvLeftTitle = 2131298384;
        public static int tvLoadMore = 2131298385;
        public static int tvLogin = 2131298386;
        public static int tvLoginTip4sms = 2131298387;
        public static int tvLogout = 2131298388;
        public static int tvLostWeight = 2131298389;
        public static int tvMainTitle = 2131298390;
        public static int tvMarketName = 2131298391;
        public static int tvMarketTitle = 2131298392;
        public static int tvMemberType = 2131298393;
        public static int tvMemoNo = 2131298394;
        public static int tvMgmtTitle = 2131298395;
        public static int tvMiddle = 2131298396;
        public static int tvMinus = 2131298397;
        public static int tvModifyDock = 2131298398;
        public static int tvMonth = 2131298399;
        public static int tvMonthTitle = 2131298400;
        public static int tvMore = 2131298401;
        public static int tvMsg = 2131298402;
        public static int tvName = 2131298403;
        public static int tvNameTitle = 2131298404;
        public static int tvNext = 2131298405;
        public static int tvNextInput = 2131298406;
        public static int tvNoCostGoods = 2131298407;
        public static int tvNoCostStock = 2131298408;
        public static int tvNoCostSupplier = 2131298409;
        public static int tvNodata = 2131298410;
        public static int tvNumber = 2131298411;
        public static int tvNumberDisplay = 2131298412;
        public static int tvNumberReadOnly = 2131298413;
        public static int tvNumberUnit = 2131298414;
        public static int tvOK = 2131298415;
        public static int tvOnlineRepayTips = 2131298416;
        public static int tvOperation = 2131298417;
        public static int tvOrderAdditionalFee = 2131298418;
        public static int tvOrderAdditionalFeeRemark = 2131298419;
        public static int tvOrderAdditionalFeeTag = 2131298420;
        public static int tvOrderAdditionalFeeTitle = 2131298421;
        public static int tvOrderAmount = 2131298422;
        public static int tvOrderCount = 2131298423;
        public static int tvOrderSaleAmount = 2131298424;
        public static int tvOrderSaleAmountSummary = 2131298425;
        public static int tvOrderSelectAll = 2131298426;
        public static int tvOrderStatus = 2131298427;
        public static int tvOrderTypeSpinner = 2131298428;
        public static int tvOtherIncome = 2131298429;
        public static int tvOutcomeAmount = 2131298430;
        public static int tvOutcomeTitle = 2131298431;
        public static int tvPackFee = 2131298432;
        public static int tvPackName = 2131298433;
        public static int tvPackStatusTitle = 2131298434;
        public static int tvPackWeight = 2131298435;
        public static int tvPageNo = 2131298436;
        public static int tvPaidAmount = 2131298437;
        public static int tvPaidAmountTitle = 2131298438;
        public static int tvPay = 2131298439;
        public static int tvPayAmountTitle = 2131298440;
        public static int tvPayMethodAmount = 2131298441;
        public static int tvPayMethods = 2131298442;
        public static int tvPayNow = 2131298443;
        public static int tvPaySummary = 2131298444;
        public static int tvPayTips = 2131298445;
        public static int tvPayTitle = 2131298446;
        public static int tvPaymethod = 2131298447;
        public static int tvPaymethodAmount = 2131298448;
        public static int tvPaymethodIcon = 2131298449;
        public static int tvPaymethodName = 2131298450;
        public static int tvPaymethodTitle = 2131298451;
        public static int tvPlus = 2131298452;
        public static int tvPrestoreAmount = 2131298453;
        public static int tvPrestoreAmountTitle = 2131298454;
        public static int tvPrestoreBalanceAmount = 2131298455;
        public static int tvPrestoreInputWarning = 2131298456;
        public static int tvPrice = 2131298457;
        public static int tvPriceByNumber = 2131298458;
        public static int tvPriceByWeight = 2131298459;
        public static int tvPriceEnd = 2131298460;
        public static int tvPriceReadOnly = 2131298461;
        public static int tvPriceSet = 2131298462;
        public static int tvPriceStart = 2131298463;
        public static int tvPriceTitle = 2131298464;
        public static int tvPriceUnit = 2131298465;
        public static int tvPriceValue = 2131298466;
        public static int tvPriceWarning = 2131298467;
        public static int tvPrint = 2131298468;
        public static int tvPrintLabel = 2131298469;
        public static int tvPrintList = 2131298470;
        public static int tvPrintStatus = 2131298471;
        public static int tvPrivacyText1 = 2131298472;
        public static int tvPrivacyText2 = 2131298473;
        public static int tvPrivacyText3 = 2131298474;
        public static int tvPrivacyText4 = 2131298475;
        public static int tvProcurement = 2131298476;
        public static int tvProductName = 2131298477;
        public static int tvProductRemark = 2131298478;
        public static int tvProductSpec = 2131298479;
        public static int tvProductType = 2131298480;
        public static int tvProfitAmount = 2131298481;
        public static int tvProfitTitle = 2131298482;
        public static int tvProfitTitle2 = 2131298483;
        public static int tvPurchaseAmount = 2131298484;
        public static int tvPurchasePrice = 2131298485;
        public static int tvPurchaseRefund = 2131298486;
        public static int tvPurchaseUnitPrice = 2131298487;
        public static int tvQrCodeContent = 2131298488;
        public static int tvQrcodePay = 2131298489;
        public static int tvReadValue = 2131298490;
        public static int tvReceTitle = 2131298491;
        public static int tvReceivableValue = 2131298492;
        public static int tvReceiveBasket = 2131298493;
        public static int tvReceiverName = 2131298494;
        public static int tvRecharge = 2131298495;
        public static int tvRefreshQrCode = 2131298496;
        public static int tvRefreshQrCodeTips = 2131298497;
        public static int tvRefund = 2131298498;
        public static int tvRefundAmount = 2131298499;
        public static int tvRefundAmountTitle = 2131298500;
        public static int tvRefundBasket = 2131298501;
        public static int tvRefundBasketAmount = 2131298502;
        public static int tvRefundBasketTitle = 2131298503;
        public static int tvRefundDetail = 2131298504;
        public static int tvRefundFlag = 2131298505;
        public static int tvRemark = 2131298506;
        public static int tvRemarkTitle = 2131298507;
        public static int tvRenew = 2131298508;
        public static int tvRenewAmount = 2131298509;
        public static int tvRepayAmount = 2131298510;
        public static int tvRepayRemark = 2131298511;
        public static int tvRepayTitle = 2131298512;
        public static int tvReplenishFlag = 2131298513;
        public static int tvReplenishGoods = 2131298514;
        public static int tvRestockStatusSubTitle = 2131298515;
        public static int tvRestockStatusTitle = 2131298516;
        public static int tvResult = 2131298517;
        public static int tvResultBack = 2131298518;
        public static int tvResultMsg = 2131298519;
        public static int tvReturnDeductionAmount = 2131298520;
        public static int tvReturnDeductionTitle = 2131298521;
        public static int tvReviewAmount = 2131298522;
        public static int tvReviewAmountTitle = 2131298523;
        public static int tvReviewTimeTitle = 2131298524;
        public static int tvReviewTimeValue = 2131298525;
        public static int tvRight = 2131298526;
        public static int tvRule2 = 2131298527;
        public static int tvRule3 = 2131298528;
        public static int tvSaleCount = 2131298529;
        public static int tvSaleInfo = 2131298530;
        public static int tvSaleModel = 2131298531;
        public static int tvSaleNumber = 2131298532;
        public static int tvSaleNumberTitle = 2131298533;
        public static int tvSalePrice = 2131298534;
        public static int tvSalePriceTitle = 2131298535;
        public static int tvSaleWeight = 2131298536;
        public static int tvSaleWeightTitle = 2131298537;
        public static int tvSalerName = 2131298538;
        public static int tvSave = 2131298539;
        public static int tvScanModeTitle = 2131298540;
        public static int tvSearchByBuyer = 2131298541;
        public static int tvSearchByGoods = 2131298542;
        public static int tvSearchByMemoNo = 2131298543;
        public static int tvSearchBySupplier = 2131298544;
        public static int tvSecondTotal = 2131298545;
        public static int tvSelect = 2131298546;
        public static int tvSelectAll = 2131298547;
        public static int tvSelectBatch = 2131298548;
        public static int tvSelectSummaryAmount = 2131298549;
        public static int tvSellerName = 2131298550;
        public static int tvSendSms = 2131298551;
        public static int tvSettleAmount = 2131298552;
        public static int tvSettleAmountCapitalize = 2131298553;
        public static int tvSettleRemake = 2131298554;
        public static int tvSettleRemarkList = 2131298555;
        public static int tvShareOrder = 2131298556;
        public static int tvShareSupplier = 2131298557;
        public static int tvShareTitle = 2131298558;
        public static int tvShiftsTime = 2131298559;
        public static int tvShipperName = 2131298560;
        public static int tvShipperSignature = 2131298561;
        public static int tvShopSetting = 2131298562;
        public static int tvShopSettingValue = 2131298563;
        public static int tvShouldRefundAmount = 2131298564;
        public static int tvShouldRefundAmountTitle = 2131298565;
        public static int tvShow = 2131298566;
        public static int tvShowDetail = 2131298567;
        public static int tvSign = 2131298568;
        public static int tvSlogan = 2131298569;
        public static int tvSmsTimer = 2131298570;
        public static int tvSortByAmountAsc = 2131298571;
        public static int tvSortByAmountDesc = 2131298572;
        public static int tvSortByCreditBasketDesc = 2131298573;
        public static int tvSortFlag = 2131298574;
        public static int tvSpendHeaderTitle = 2131298575;
        public static int tvSpinner = 2131298576;
        public static int tvStall = 2131298577;
        public static int tvStallName = 2131298578;
        public static int tvStallPhone = 2131298579;
        public static int tvStallTypeInfo = 2131298580;
        public static int tvStartTime = 2131298581;
        public static int tvStartTimeTitle = 2131298582;
        public static int tvStatTitle = 2131298583;
        public static int tvStatusTitle = 2131298584;
        public static int tvStockDiff = 2131298585;
        public static int tvStockInfo = 2131298586;
        public static int tvStockRemark = 2131298587;
        public static int tvStockSetting = 2131298588;
        public static int tvStockSettingValue = 2131298589;
        public static int tvSubAmount = 2131298590;
        public static int tvSubBuyer = 2131298591;
        public static int tvSubBuyerTitle = 2131298592;
        public static int tvSubType = 2131298593;
        public static int tvSubmit = 2131298594;
        public static int tvSubmit4Prestore = 2131298595;
        public static int tvSubmit4Prestore2 = 2131298596;
        public static int tvSubmit4Refund = 2131298597;
        public static int tvSubmit4Refund2 = 2131298598;
        public static int tvSubmit4Reopen = 2131298599;
        public static int tvSubtotal = 2131298600;
        public static int tvSum = 2131298601;
        public static int tvSumOrWeight = 2131298602;
        public static int tvSummaryInventory = 2131298603;
        public static int tvSummaryReceipt = 2131298604;
        public static int tvSummarySales = 2131298605;
        public static int tvSupplierInfo = 2131298606;
        public static int tvSupplierName = 2131298607;
        public static int tvSupplierTitle = 2131298608;
        public static int tvSurChargeSetting = 2131298609;
        public static int tvSurChargeSettingValue = 2131298610;
        public static int tvSwitchStallTitle = 2131298611;
        public static int tvSysTopNotice = 2131298612;
        public static int tvTableTitle = 2131298613;
        public static int tvTakeLastBatchStock = 2131298614;
        public static int tvTakeLatestSetting = 2131298615;
        public static int tvTareTitle = 2131298616;
        public static int tvTareWeight = 2131298617;
        public static int tvTelephone = 2131298618;
        public static int tvText = 2131298619;
        public static int tvText1 = 2131298620;
        public static int tvText2 = 2131298621;
        public static int tvText3 = 2131298622;
        public static int tvTextView = 2131298623;
        public static int tvTime = 2131298624;
        public static int tvTitle = 2131298625;
        public static int tvTitle1 = 2131298626;
        public static int tvTitle1Sub = 2131298627;
        public static int tvTitle2 = 2131298628;
        public static int tvTitle3 = 2131298629;
        public static int tvTitle4 = 2131298630;
        public static int tvTitle5 = 2131298631;
        public static int tvTitle6 = 2131298632;
        public static int tvTitleAll = 2131298633;
        public static int tvTitleStock = 2131298634;
        public static int tvTitleTopLeft = 2131298635;
        public static int tvTo = 2131298636;
        public static int tvToday = 2131298637;
        public static int tvTodayNo = 2131298638;
        public static int tvTomorrow = 2131298639;
        public static int tvTopTitle = 2131298640;
        public static int tvTotal = 2131298641;
        public static int tvTotalAmount = 2131298642;
        public static int tvTotalAmountTitle1 = 2131298643;
        public static int tvTotalAmountTitle2 = 2131298644;
        public static int tvTotalGoods = 2131298645;
        public static int tvTotalSummary = 2131298646;
        public static int tvTotalSummaryCostAmount = 2131298647;
        public static int tvTotalSummaryCostTitle = 2131298648;
        public static int tvTotalSupplier = 2131298649;
        public static int tvTotalTitle = 2131298650;
        public static int tvTradeFee = 2131298651;
        public static int tvTrunkInfo = 2131298652;
        public static int tvTrunkWeightInfo = 2131298653;
        public static int tvType = 2131298654;
        public static int tvTypeTitle = 2131298655;
        public static int tvUnit = 2131298656;
        public static int tvUnitPrice = 2131298657;
        public static int tvUnitWeight = 2131298658;
        public static int tvUpgradeTips = 2131298659;
        public static int tvValidatorMsg = 2131298660;
        public static int tvValue = 2131298661;
        public static int tvVersion = 2131298662;
        public static int tvVipLeftDay = 2131298663;
        public static int tvWaringTips = 2131298664;
        public static int tvWeek = 2131298665;
        public static int tvWeight = 2131298666;
        public static int tvWeight2 = 2131298667;
        public static int tvWeightReadOnly = 2131298668;
        public static int tvWeightUnit = 2131298669;
        public static int tvWorkTime = 2131298670;
        public static int tvYear = 2131298671;
        public static int tvYuan = 2131298672;
        public static int tv_1 = 2131298673;
        public static int tv_account_submit = 2131298674;
        public static int tv_actual_amount = 2131298675;
        public static int tv_actual_amount_title = 2131298676;
        public static int tv_actual_stock = 2131298677;
        public static int tv_add_customer = 2131298678;
        public static int tv_add_fee = 2131298679;
        public static int tv_add_fee_adapter_name = 2131298680;
        public static int tv_add_fee_adapter_value = 2131298681;
        public static int tv_add_remark = 2131298682;
        public static int tv_add_shipper = 2131298683;
        public static int tv_add_spend = 2131298684;
        public static int tv_additional_fee = 2131298685;
        public static int tv_additional_title = 2131298686;
        public static int tv_address = 2131298687;
        public static int tv_agentpay_amount_total = 2131298688;
        public static int tv_all_batch = 2131298689;
        public static int tv_all_product = 2131298690;
        public static int tv_amount = 2131298691;
        public static int tv_amount1 = 2131298692;
        public static int tv_amount2 = 2131298693;
        public static int tv_amount3 = 2131298694;
        public static int tv_amount_total = 2131298695;
        public static int tv_back_amount_input = 2131298696;
        public static int tv_basket_amount = 2131298697;
        public static int tv_basket_income = 2131298698;
        public static int tv_basket_income_num = 2131298699;
        public static int tv_basket_income_price = 2131298700;
        public static int tv_basket_name = 2131298701;
        public static int tv_basket_num = 2131298702;
        public static int tv_basket_refund_count = 2131298703;
        public static int tv_basket_spend = 2131298704;
        public static int tv_basket_spend_num = 2131298705;
        public static int tv_basket_spend_price = 2131298706;
        public static int tv_basket_statistics = 2131298707;
        public static int tv_basket_total = 2131298708;
        public static int tv_basket_total_amount = 2131298709;
        public static int tv_basket_unit = 2131298710;
        public static int tv_basket_unit_price = 2131298711;
        public static int tv_batch = 2131298712;
        public static int tv_batch_category_info = 2131298713;
        public static int tv_batch_change_price = 2131298714;
        public static int tv_batch_create_time = 2131298715;
        public static int tv_batch_create_time4pending = 2131298716;
        public static int tv_batch_empty = 2131298717;
        public static int tv_batch_name = 2131298718;
        public static int tv_batch_name_settled_already = 2131298719;
        public static int tv_batch_name_settled_on_sale = 2131298720;
        public static int tv_batch_name_settled_pending = 2131298721;
        public static int tv_batch_num = 2131298722;
        public static int tv_batch_on_sale = 2131298723;
        public static int tv_batch_settled_account = 2131298724;
        public static int tv_batch_tag = 2131298725;
        public static int tv_batch_un_settle_account = 2131298726;
        public static int tv_bill_amount = 2131298727;
        public static int tv_bill_cashier = 2131298728;
        public static int tv_bill_fee = 2131298729;
        public static int tv_bill_no = 2131298730;
        public static int tv_bill_sn = 2131298731;
        public static int tv_bill_status = 2131298732;
        public static int tv_bill_type_title = 2131298733;
        public static int tv_both_heavy = 2131298734;
        public static int tv_buyer_name = 2131298735;
        public static int tv_buyer_name_by_time = 2131298736;
        public static int tv_buyer_phone = 2131298737;
        public static int tv_cancel = 2131298738;
        public static int tv_cancel_order = 2131298739;
        public static int tv_cancel_order_num = 2131298740;
        public static int tv_cancel_order_title = 2131298741;
        public static int tv_cancel_pay = 2131298742;
        public static int tv_cancel_saleout = 2131298743;
        public static int tv_cancel_settle = 2131298744;
        public static int tv_cashier = 2131298745;
        public static int tv_cashier_choosed_batch = 2131298746;
        public static int tv_cashier_choosed_goods_amount = 2131298747;
        public static int tv_cashier_choosed_name = 2131298748;
        public static int tv_cashier_choosed_total_trade = 2131298749;
        public static int tv_cashier_choosed_unit_price = 2131298750;
        public static int tv_cashier_choosed_weight = 2131298751;
        public static int tv_cashier_name = 2131298752;
        public static int tv_cashier_yingshou = 2131298753;
        public static int tv_category = 2131298754;
        public static int tv_category_name = 2131298755;
        public static int tv_category_title = 2131298756;
        public static int tv_charge_order_free = 2131298757;
        public static int tv_check_in_check_out = 2131298758;
        public static int tv_check_title = 2131298759;
        public static int tv_commit = 2131298760;
        public static int tv_config_group_title = 2131298761;
        public static int tv_config_mgmt = 2131298762;
        public static int tv_confirm = 2131298763;
        public static int tv_content = 2131298764;
        public static int tv_contract_end = 2131298765;
        public static int tv_contract_renew_day = 2131298766;
        public static int tv_contract_title = 2131298767;
        public static int tv_cost = 2131298768;
        public static int tv_cost_amount = 2131298769;
        public static int tv_cost_tag = 2131298770;
        public static int tv_cost_title = 2131298771;
        public static int tv_count = 2131298772;
        public static int tv_cover_customer_name = 2131298773;
        public static int tv_create_bill_date = 2131298774;
        public static int tv_create_name = 2131298775;
        public static int tv_create_name_title = 2131298776;
        public static int tv_create_product = 2131298777;
        public static int tv_create_spend_category = 2131298778;
        public static int tv_create_time = 2131298779;
        public static int tv_creator_name = 2131298780;
        public static int tv_credit_amount = 2131298781;
        public static int tv_credit_amount_title = 2131298782;
        public static int tv_credit_collection_num = 2131298783;
        public static int tv_credit_collection_num_title = 2131298784;
        public static int tv_credit_collection_overcharge = 2131298785;
        public static int tv_credit_collection_price = 2131298786;
        public static int tv_credit_collection_sale = 2131298787;
        public static int tv_credit_count = 2131298788;
        public static int tv_credit_date = 2131298789;
        public static int tv_current_stock = 2131298790;
        public static int tv_customer_name = 2131298791;
        public static int tv_customer_name_repay = 2131298792;
        public static int tv_date = 2131298793;
        public static int tv_day = 2131298794;
        public static int tv_debt_amount = 2131298795;
        public static int tv_deduction_amount = 2131298796;
        public static int tv_deduction_title = 2131298797;
        public static int tv_delete = 2131298798;
        public static int tv_delete_unsupport_hint = 2131298799;
        public static int tv_describe = 2131298800;
        public static int tv_details = 2131298801;
        public static int tv_disable = 2131298802;
        public static int tv_discount_amount = 2131298803;
        public static int tv_discount_basic_title = 2131298804;
        public static int tv_discount_mode = 2131298805;
        public static int tv_discount_ten_title = 2131298806;
        public static int tv_discount_title = 2131298807;
        public static int tv_display_value = 2131298808;
        public static int tv_dock_filter_name = 2131298809;
        public static int tv_dock_item_tag = 2131298810;
        public static int tv_dock_record = 2131298811;
        public static int tv_docker_calculate = 2131298812;
        public static int tv_duty_only = 2131298813;
        public static int tv_edit_bill = 2131298814;
        public static int tv_edit_remark = 2131298815;
        public static int tv_edit_remark_title = 2131298816;
        public static int tv_editor = 2131298817;
        public static int tv_empty = 2131298818;
        public static int tv_empty_title = 2131298819;
        public static int tv_error = 2131298820;
        public static int tv_error_content = 2131298821;
        public static int tv_event_2 = 2131298822;
        public static int tv_expand = 2131298823;
        public static int tv_ext_fee_input = 2131298824;
        public static int tv_ext_fee_name = 2131298825;
        public static int tv_ext_fee_unit_title = 2131298826;
        public static int tv_fee_unit = 2131298827;
        public static int tv_fill_price_one_key = 2131298828;
        public static int tv_fill_price_title = 2131298829;
        public static int tv_finance_total1 = 2131298830;
        public static int tv_focus = 2131298831;
        public static int tv_formula_layout = 2131298832;
        public static int tv_four = 2131298833;
        public static int tv_from = 2131298834;
        public static int tv_goods_amount = 2131298835;
        public static int tv_goods_amount_print = 2131298836;
        public static int tv_goods_amount_title = 2131298837;
        public static int tv_goods_bottom = 2131298838;
        public static int tv_goods_detail = 2131298839;
        public static int tv_goods_discount_fee = 2131298840;
        public static int tv_goods_extract_fee = 2131298841;
        public static int tv_goods_money = 2131298842;
        public static int tv_goods_name = 2131298843;
        public static int tv_goods_name_print = 2131298844;
        public static int tv_goods_sum_print = 2131298845;
        public static int tv_goods_title = 2131298846;
        public static int tv_goods_top = 2131298847;
        public static int tv_goods_total_count = 2131298848;
        public static int tv_goods_unitprice_print = 2131298849;
        public static int tv_goods_weight_print = 2131298850;
        public static int tv_goto_buyer_detail = 2131298851;
        public static int tv_goto_renew = 2131298852;
        public static int tv_goto_settle = 2131298853;
        public static int tv_goto_shopping_cart = 2131298854;
        public static int tv_green_font = 2131298855;
        public static int tv_hand_acc_title = 2131298856;
        public static int tv_hangzhou_dock_remark = 2131298857;
        public static int tv_header_cashier_choosed_total_trade = 2131298858;
        public static int tv_hide_title = 2131298859;
        public static int tv_historical_repayment_num = 2131298860;
        public static int tv_historical_repayment_num_title = 2131298861;
        public static int tv_historical_repayment_overcharge = 2131298862;
        public static int tv_historical_repayment_price = 2131298863;
        public static int tv_historical_repayment_sale = 2131298864;
        public static int tv_history_repay_amount = 2131298865;
        public static int tv_income = 2131298866;
        public static int tv_income_title = 2131298867;
        public static int tv_index = 2131298868;
        public static int tv_indicator = 2131298869;
        public static int tv_input_msg = 2131298870;
        public static int tv_inventory = 2131298871;
        public static int tv_inventory_num = 2131298872;
        public static int tv_inventory_operation = 2131298873;
        public static int tv_inventory_records = 2131298874;
        public static int tv_isInclude_Trade = 2131298875;
        public static int tv_item_layout = 2131298876;
        public static int tv_last = 2131298877;
        public static int tv_layout_button_list = 2131298878;
        public static int tv_line = 2131298879;
        public static int tv_login_tip4sms = 2131298880;
        public static int tv_lost_num = 2131298881;
        public static int tv_memo_no = 2131298882;
        public static int tv_mend_price = 2131298883;
        public static int tv_mine_tag = 2131298884;
        public static int tv_modify = 2131298885;
        public static int tv_modify_batch_header = 2131298886;
        public static int tv_modify_flag = 2131298887;
        public static int tv_modify_order_num = 2131298888;
        public static int tv_modify_order_sale_amount = 2131298889;
        public static int tv_modify_order_title = 2131298890;
        public static int tv_modify_product = 2131298891;
        public static int tv_money = 2131298892;
        public static int tv_month = 2131298893;
        public static int tv_more_detail = 2131298894;
        public static int tv_msg = 2131298895;
        public static int tv_msg1 = 2131298896;
        public static int tv_msg2 = 2131298897;
        public static int tv_msg3 = 2131298898;
        public static int tv_msg4 = 2131298899;
        public static int tv_msg5 = 2131298900;
        public static int tv_msg6 = 2131298901;
        public static int tv_msg_result = 2131298902;
        public static int tv_multi_modify_category = 2131298903;
        public static int tv_name = 2131298904;
        public static int tv_name_batch_header = 2131298905;
        public static int tv_name_title = 2131298906;
        public static int tv_nest_weight = 2131298907;
        public static int tv_new_count_msg = 2131298908;
        public static int tv_next_step = 2131298909;
        public static int tv_no = 2131298910;
        public static int tv_no_goods_tip = 2131298911;
        public static int tv_notice_msg = 2131298912;
        public static int tv_now_money = 2131298913;
        public static int tv_num = 2131298914;
        public static int tv_obtain = 2131298915;
        public static int tv_on_duty = 2131298916;
        public static int tv_on_duty_credit_num = 2131298917;
        public static int tv_on_duty_credit_num_title = 2131298918;
        public static int tv_on_duty_credit_price = 2131298919;
        public static int tv_on_duty_expenses_price = 2131298920;
        public static int tv_on_duty_income_price = 2131298921;
        public static int tv_one = 2131298922;
        public static int tv_operate = 2131298923;
        public static int tv_operate_title = 2131298924;
        public static int tv_operator = 2131298925;
        public static int tv_operator_name = 2131298926;
        public static int tv_order_cart_title = 2131298927;
        public static int tv_order_remark = 2131298928;
        public static int tv_order_sale_amount = 2131298929;
        public static int tv_order_status = 2131298930;
        public static int tv_origin_amount = 2131298931;
        public static int tv_origin_amount_discount = 2131298932;
        public static int tv_origin_amount_overage = 2131298933;
        public static int tv_origin_order_sale_amount = 2131298934;
        public static int tv_output = 2131298935;
        public static int tv_output_title = 2131298936;
        public static int tv_output_type = 2131298937;
        public static int tv_over_amount = 2131298938;
        public static int tv_over_title = 2131298939;
        public static int tv_overcharge_mode = 2131298940;
        public static int tv_packType = 2131298941;
        public static int tv_packType2 = 2131298942;
        public static int tv_pack_fee = 2131298943;
        public static int tv_page_info = 2131298944;
        public static int tv_payMethod = 2131298945;
        public static int tv_pay_amount = 2131298946;
        public static int tv_pay_result = 2131298947;
        public static int tv_pay_title = 2131298948;
        public static int tv_payment = 2131298949;
        public static int tv_paymethod = 2131298950;
        public static int tv_phone_title = 2131298951;
        public static int tv_phone_title_edit = 2131298952;
        public static int tv_plate_number = 2131298953;
        public static int tv_plate_number_already = 2131298954;
        public static int tv_plate_number_edit = 2131298955;
        public static int tv_plate_number_on_sale = 2131298956;
        public static int tv_plate_number_pending = 2131298957;
        public static int tv_plate_number_tag = 2131298958;
        public static int tv_plate_number_title = 2131298959;
        public static int tv_point = 2131298960;
        public static int tv_pre_time = 2131298961;
        public static int tv_pre_user = 2131298962;
        public static int tv_price = 2131298963;
        public static int tv_print = 2131298964;
        public static int tv_print_on_sale = 2131298965;
        public static int tv_print_on_saleout = 2131298966;
        public static int tv_print_tips = 2131298967;
        public static int tv_printer_name = 2131298968;
        public static int tv_printer_status = 2131298969;
        public static int tv_product_amount = 2131298970;
        public static int tv_product_name = 2131298971;
        public static int tv_product_num = 2131298972;
        public static int tv_product_price = 2131298973;
        public static int tv_product_total_price = 2131298974;
        public static int tv_progress = 2131298975;
        public static int tv_prompt = 2131298976;
        public static int tv_purchase_cost = 2131298977;
        public static int tv_purchase_price = 2131298978;
        public static int tv_purchase_total = 2131298979;
        public static int tv_purchasing_total = 2131298980;
        public static int tv_purchasing_total_tag = 2131298981;
        public static int tv_qian = 2131298982;
        public static int tv_quick_discount_basic_unit = 2131298983;
        public static int tv_quick_discount_tens_unit = 2131298984;
        public static int tv_quick_post = 2131298985;
        public static int tv_receipt = 2131298986;
        public static int tv_receipt_amount = 2131298987;
        public static int tv_receipt_name = 2131298988;
        public static int tv_receipt_title = 2131298989;
        public static int tv_receipts_amount = 2131298990;
        public static int tv_receipts_amount_pay = 2131298991;
        public static int tv_receipts_amount_total = 2131298992;
        public static int tv_receivable = 2131298993;
        public static int tv_receivable_title = 2131298994;
        public static int tv_receive_basket_amount = 2131298995;
        public static int tv_receive_basket_amount_title = 2131298996;
        public static int tv_refund_amount = 2131298997;
        public static int tv_refund_basket = 2131298998;
        public static int tv_refund_order_num = 2131298999;
        public static int tv_refund_order_title = 2131299000;
        public static int tv_remark = 2131299001;
        public static int tv_remark_title = 2131299002;
        public static int tv_repay = 2131299003;
        public static int tv_repay_amount = 2131299004;
        public static int tv_repay_title = 2131299005;
        public static int tv_replenish = 2131299006;
        public static int tv_replenish_flag = 2131299007;
        public static int tv_reset_config = 2131299008;
        public static int tv_return_flag = 2131299009;
        public static int tv_return_tag = 2131299010;
        public static int tv_right_button = 2131299011;
        public static int tv_right_msg = 2131299012;
        public static int tv_sale_amount = 2131299013;
        public static int tv_sale_count = 2131299014;
        public static int tv_sale_create_time4settled = 2131299015;
        public static int tv_sale_manager_name = 2131299016;
        public static int tv_sale_model = 2131299017;
        public static int tv_sale_out_time = 2131299018;
        public static int tv_saler_name = 2131299019;
        public static int tv_saler_phone = 2131299020;
        public static int tv_sales = 2131299021;
        public static int tv_sales_manager_header = 2131299022;
        public static int tv_salesman_name = 2131299023;
        public static int tv_save = 2131299024;
        public static int tv_save_create_category = 2131299025;
        public static int tv_save_plate_number = 2131299026;
        public static int tv_search_create_date = 2131299027;
        public static int tv_select = 2131299028;
        public static int tv_select_all = 2131299029;
        public static int tv_select_dock_msg = 2131299030;
        public static int tv_select_title = 2131299031;
        public static int tv_select_total_count = 2131299032;
        public static int tv_select_unit = 2131299033;
        public static int tv_sender_name = 2131299034;
        public static int tv_sender_title = 2131299035;
        public static int tv_set_drawer_header = 2131299036;
        public static int tv_setting = 2131299037;
        public static int tv_settled_time = 2131299038;
        public static int tv_settled_user_name = 2131299039;
        public static int tv_shipper_name = 2131299040;
        public static int tv_single_content = 2131299041;
        public static int tv_single_title = 2131299042;
        public static int tv_sold_out_header = 2131299043;
        public static int tv_space_end = 2131299044;
        public static int tv_space_start = 2131299045;
        public static int tv_spend_category_manage = 2131299046;
        public static int tv_spend_price_tag = 2131299047;
        public static int tv_stall_name = 2131299048;
        public static int tv_status = 2131299049;
        public static int tv_stock = 2131299050;
        public static int tv_stock_info = 2131299051;
        public static int tv_stock_input_goods_name = 2131299052;
        public static int tv_stop_group = 2131299053;
        public static int tv_sub_title = 2131299054;
        public static int tv_submit = 2131299055;
        public static int tv_subtitle = 2131299056;
        public static int tv_sum = 2131299057;
        public static int tv_summary_amount = 2131299058;
        public static int tv_supplier = 2131299059;
        public static int tv_supplier_batch = 2131299060;
        public static int tv_supplier_discount = 2131299061;
        public static int tv_supplier_info = 2131299062;
        public static int tv_supplier_name = 2131299063;
        public static int tv_supplier_product = 2131299064;
        public static int tv_supplier_total = 2131299065;
        public static int tv_suppliers = 2131299066;
        public static int tv_sure = 2131299067;
        public static int tv_switch_title = 2131299068;
        public static int tv_tab_title = 2131299069;
        public static int tv_tag = 2131299070;
        public static int tv_tag_has_alias = 2131299071;
        public static int tv_take_dock_order = 2131299072;
        public static int tv_take_last_batch = 2131299073;
        public static int tv_tare_weight = 2131299074;
        public static int tv_text = 2131299075;
        public static int tv_text1 = 2131299076;
        public static int tv_text_num = 2131299077;
        public static int tv_thisTimeHuan = 2131299078;
        public static int tv_this_num = 2131299079;
        public static int tv_three = 2131299080;
        public static int tv_ticket_detail_num = 2131299081;
        public static int tv_time = 2131299082;
        public static int tv_time_header = 2131299083;
        public static int tv_tip_pay = 2131299084;
        public static int tv_tip_text = 2131299085;
        public static int tv_title = 2131299086;
        public static int tv_title_amount1 = 2131299087;
        public static int tv_title_amount2 = 2131299088;
        public static int tv_title_amount3 = 2131299089;
        public static int tv_title_num = 2131299090;
        public static int tv_title_remark = 2131299091;
        public static int tv_today_no = 2131299092;
        public static int tv_totalAmount = 2131299093;
        public static int tv_totalCount = 2131299094;
        public static int tv_totalHuan = 2131299095;
        public static int tv_totalTrade = 2131299096;
        public static int tv_total_amount = 2131299097;
        public static int tv_total_amount_summary = 2131299098;
        public static int tv_total_amount_summary_title = 2131299099;
        public static int tv_total_amount_unit = 2131299100;
        public static int tv_total_big_amount = 2131299101;
        public static int tv_total_cash_money = 2131299102;
        public static int tv_total_cash_title = 2131299103;
        public static int tv_total_credit_amount = 2131299104;
        public static int tv_total_credit_amount_title = 2131299105;
        public static int tv_total_face_num = 2131299106;
        public static int tv_total_face_num_title = 2131299107;
        public static int tv_total_face_price = 2131299108;
        public static int tv_total_for_click = 2131299109;
        public static int tv_total_inventory = 2131299110;
        public static int tv_total_receipt = 2131299111;
        public static int tv_total_receipt_self = 2131299112;
        public static int tv_total_sales = 2131299113;
        public static int tv_total_small_amount = 2131299114;
        public static int tv_total_spend = 2131299115;
        public static int tv_total_spend_tag = 2131299116;
        public static int tv_trade_fee = 2131299117;
        public static int tv_trade_time = 2131299118;
        public static int tv_tui = 2131299119;
        public static int tv_two = 2131299120;
        public static int tv_txt_status = 2131299121;
        public static int tv_type = 2131299122;
        public static int tv_type_label = 2131299123;
        public static int tv_type_name_center = 2131299124;
        public static int tv_type_name_left = 2131299125;
        public static int tv_unit = 2131299126;
        public static int tv_unit_mgmt = 2131299127;
        public static int tv_unit_price = 2131299128;
        public static int tv_value = 2131299129;
        public static int tv_version_info = 2131299130;
        public static int tv_view = 2131299131;
        public static int tv_view_detail = 2131299132;
        public static int tv_vip_left_day = 2131299133;
        public static int tv_vip_left_day_end = 2131299134;
        public static int tv_vip_left_day_title = 2131299135;
        public static int tv_waitpay_amount = 2131299136;
        public static int tv_waitpay_title = 2131299137;
        public static int tv_warning = 2131299138;
        public static int tv_warning_tag = 2131299139;
        public static int tv_weight = 2131299140;
        public static int tv_work_time_title = 2131299141;
        public static int tvhandAccCategory = 2131299142;
        public static int txtTitle = 2131299143;
        public static int type_layout = 2131299144;
        public static int type_tagview = 2131299145;
        public static int ucrop = 2131299146;
        public static int ucrop_frame = 2131299147;
        public static int ucrop_photobox = 2131299148;
        public static int unchecked = 2131299149;
        public static int uniform = 2131299150;
        public static int unit_select_layout = 2131299151;
        public static int unlabeled = 2131299152;
        public static int up = 2131299153;
        public static int useLogo = 2131299154;
        public static int user_name_big_tv = 2131299155;
        public static int user_name_tv = 2131299156;
        public static int user_phone_tv = 2131299157;
        public static int utvBottomIconView = 2131299158;
        public static int utvLeftIconView = 2131299159;
        public static int utvRightIconView = 2131299160;
        public static int utvTopIconView = 2131299161;
        public static int versionchecklib_failed_dialog_cancel = 2131299162;
        public static int versionchecklib_failed_dialog_retry = 2131299163;
        public static int versionchecklib_loading_dialog_cancel = 2131299164;
        public static int versionchecklib_version_dialog_cancel = 2131299165;
        public static int versionchecklib_version_dialog_commit = 2131299166;
        public static int vertical = 2131299167;
        public static int vertical_only = 2131299168;
        public static int vieTopLine = 2131299169;
        public static int view = 2131299170;
        public static int viewAmountHeaderLine = 2131299171;
        public static int viewAnchor = 2131299172;
        public static int viewBottomLine = 2131299173;
        public static int viewBottomLine1 = 2131299174;
        public static int viewBottomLine2 = 2131299175;
        public static int viewClose = 2131299176;
        public static int viewCreditLine = 2131299177;
        public static int viewDivider = 2131299178;
        public static int viewEndLine = 2131299179;
        public static int viewEndLine2 = 2131299180;
        public static int viewEndLineTitle0 = 2131299181;
        public static int viewEndLineTitle01 = 2131299182;
        public static int viewEndLineTitle1 = 2131299183;
        public static int viewEndLineTitle10 = 2131299184;
        public static int viewEndLineTitle2 = 2131299185;
        public static int viewEndLineTitle3 = 2131299186;
        public static int viewEndLineTitle4 = 2131299187;
        public static int viewEndLineTitle5 = 2131299188;
        public static int viewEndLineTitle6 = 2131299189;
        public static int viewEndLineTitle8 = 2131299190;
        public static int viewEndTitle1 = 2131299191;
        public static int viewGoodsNameEnd = 2131299192;
        public static int viewHeaderLine = 2131299193;
        public static int viewLine = 2131299194;
        public static int viewLine1 = 2131299195;
        public static int viewLine2 = 2131299196;
        public static int viewLine3 = 2131299197;
        public static int viewLine4OrderSummary = 2131299198;
        public static int viewLineBottom = 2131299199;
        public static int viewLineBuyer = 2131299200;
        public static int viewLineLeft = 2131299201;
        public static int viewLineMiddle = 2131299202;
        public static int viewLineRight = 2131299203;
        public static int viewLineTop = 2131299204;
        public static int viewListBottomLine = 2131299205;
        public static int viewMiddle = 2131299206;
        public static int viewMiddleLine = 2131299207;
        public static int viewMiddleLine2 = 2131299208;
        public static int viewPager = 2131299209;
        public static int viewPayMethodHeader = 2131299210;
        public static int viewPayMethodHeaderLine = 2131299211;
        public static int viewRemarkLine = 2131299212;
        public static int viewSingFlagHolder = 2131299213;
        public static int viewSpace = 2131299214;
        public static int viewSplit = 2131299215;
        public static int viewSplitLine = 2131299216;
        public static int viewSplitLine1 = 2131299217;
        public static int viewSplitLine2 = 2131299218;
        public static int viewStartLine = 2131299219;
        public static int viewTitleEnd5 = 2131299220;
        public static int viewTitleEnd8 = 2131299221;
        public static int viewToday = 2131299222;
        public static int viewTopLine = 2131299223;
        public static int view_action_bar_bottom_line = 2131299224;
        public static int view_batch_on_sale = 2131299225;
        public static int view_batch_settled_account = 2131299226;
        public static int view_batch_un_settle_account = 2131299227;
        public static int view_goods_line = 2131299228;
        public static int view_line = 2131299229;
        public static int view_line1 = 2131299230;
        public static int view_line2 = 2131299231;
        public static int view_line_delete = 2131299232;
        public static int view_main_stat_start_line = 2131299233;
        public static int view_main_stat_top_line = 2131299234;
        public static int view_offset_helper = 2131299235;
        public static int view_overlay = 2131299236;
        public static int view_pager = 2131299237;
        public static int view_right_button_unread_msg = 2131299238;
        public static int view_split_line = 2131299239;
        public static int view_start_placeholder = 2131299240;
        public static int view_tab_title = 2131299241;
        public static int view_transition = 2131299242;
        public static int view_tree_lifecycle_owner = 2131299243;
        public static int view_tree_on_back_pressed_dispatcher_owner = 2131299244;
        public static int view_tree_saved_state_registry_owner = 2131299245;
        public static int view_tree_view_model_store_owner = 2131299246;
        public static int visible = 2131299247;
        public static int visible_removing_fragment_view_tag = 2131299248;
        public static int vs_basket_input = 2131299249;
        public static int waitName = 2131299250;
        public static int webViewLayout = 2131299251;
        public static int web_error_layout = 2131299252;
        public static int web_view = 2131299253;
        public static int web_view_layout = 2131299254;
        public static int webview_order_trace = 2131299255;
        public static int weight500 = 2131299256;
        public static int weight600 = 2131299257;
        public static int west = 2131299258;
        public static int wheel_month = 2131299259;
        public static int wheel_time = 2131299260;
        public static int withText = 2131299261;
        public static int withinBounds = 2131299262;
        public static int wrap = 2131299263;
        public static int wrap_content = 2131299264;
        public static int wrap_content_constrained = 2131299265;
        public static int wrap_reverse = 2131299266;
        public static int wrapped_composition_tag = 2131299267;
        public static int wrapper_controls = 2131299268;
        public static int wrapper_reset_rotate = 2131299269;
        public static int wrapper_rotate_by_angle = 2131299270;
        public static int wrapper_states = 2131299271;
        public static int wvWebView = 2131299272;
        public static int wv_root = 2131299273;
        public static int wv_root_sale = 2131299274;
        public static int wv_root_settled = 2131299275;
        public static int wv_webview = 2131299276;
        public static int x_left = 2131299277;
        public static int x_right = 2131299278;
        public static int year = 2131299279;
        public static int zero_corner_chip = 2131299280;

        private id() {
        }
    }
}
