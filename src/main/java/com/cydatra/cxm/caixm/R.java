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
}
