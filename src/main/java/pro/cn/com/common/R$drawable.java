/*
 * Maps each drawable resource name used by this common package to an int resource identifier, so
 * Java code can pass R$drawable.name to Android calls that take a drawable ID instead of a name
 * string. Every field is a public static int set once in its declaration, and the class has no
 * methods, so there is no state to share and no call order to respect. The values are lookup keys,
 * not images: turning one into a Drawable goes through the platform's resource lookup, for example
 * Context.getDrawable or View.setBackgroundResource.
 */
package pro.cn.com.common;

/**
 * Final with only a private constructor, so it acts purely as a namespace of static fields.
 * Because the fields are not final they are not compile-time constants: every read fetches the
 * field's current value at run time, the values cannot serve as switch case labels or annotation
 * arguments, and any code may reassign one, which would change what every later lookup through
 * that field resolves to.
 */
public final class R$drawable {
  /**
   * Android resource IDs pack three parts into one int: the top byte is the package, the next byte
   * is the resource type and the low 16 bits are the entry index. Tracing 0x7f08001d gives package
   * 0x7f, type 0x08 and entry 0x001d; every field in this class shares the 0x7f08 prefix, which is
   * what places them all under one resource type.
   */
  public static int abc_ab_share_pack_mtrl_alpha = 0x7f08001d;

  public static int abc_action_bar_item_background_material = 0x7f08001e;

  public static int abc_btn_borderless_material = 0x7f08001f;

  public static int abc_btn_check_material = 0x7f080020;

  public static int abc_btn_check_material_anim = 0x7f080021;

  public static int abc_btn_check_to_on_mtrl_000 = 0x7f080022;

  public static int abc_btn_check_to_on_mtrl_015 = 0x7f080023;

  public static int abc_btn_colored_material = 0x7f080024;

  public static int abc_btn_default_mtrl_shape = 0x7f080025;

  public static int abc_btn_radio_material = 0x7f080026;

  public static int abc_btn_radio_material_anim = 0x7f080027;

  public static int abc_btn_radio_to_on_mtrl_000 = 0x7f080028;

  public static int abc_btn_radio_to_on_mtrl_015 = 0x7f080029;

  public static int abc_btn_switch_to_on_mtrl_00001 = 0x7f08002a;

  public static int abc_btn_switch_to_on_mtrl_00012 = 0x7f08002b;

  public static int abc_cab_background_internal_bg = 0x7f08002c;

  public static int abc_cab_background_top_material = 0x7f08002d;

  public static int abc_cab_background_top_mtrl_alpha = 0x7f08002e;

  public static int abc_control_background_material = 0x7f08002f;

  public static int abc_dialog_material_background = 0x7f080030;

  public static int abc_edit_text_material = 0x7f080031;

  public static int abc_ic_ab_back_material = 0x7f080032;

  public static int abc_ic_arrow_drop_right_black_24dp = 0x7f080033;

  public static int abc_ic_clear_material = 0x7f080034;

  public static int abc_ic_commit_search_api_mtrl_alpha = 0x7f080035;

  public static int abc_ic_go_search_api_material = 0x7f080036;

  public static int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080037;

  public static int abc_ic_menu_cut_mtrl_alpha = 0x7f080038;

  public static int abc_ic_menu_overflow_material = 0x7f080039;

  public static int abc_ic_menu_paste_mtrl_am_alpha = 0x7f08003a;

  public static int abc_ic_menu_selectall_mtrl_alpha = 0x7f08003b;

  public static int abc_ic_menu_share_mtrl_alpha = 0x7f08003c;

  public static int abc_ic_search_api_material = 0x7f08003d;

  public static int abc_ic_voice_search_api_material = 0x7f08003e;

  public static int abc_item_background_holo_dark = 0x7f08003f;

  public static int abc_item_background_holo_light = 0x7f080040;

  public static int abc_list_divider_material = 0x7f080041;

  public static int abc_list_divider_mtrl_alpha = 0x7f080042;

  public static int abc_list_focused_holo = 0x7f080043;

  public static int abc_list_longpressed_holo = 0x7f080044;

  public static int abc_list_pressed_holo_dark = 0x7f080045;

  public static int abc_list_pressed_holo_light = 0x7f080046;

  public static int abc_list_selector_background_transition_holo_dark = 0x7f080047;

  public static int abc_list_selector_background_transition_holo_light = 0x7f080048;

  public static int abc_list_selector_disabled_holo_dark = 0x7f080049;

  public static int abc_list_selector_disabled_holo_light = 0x7f08004a;

  public static int abc_list_selector_holo_dark = 0x7f08004b;

  public static int abc_list_selector_holo_light = 0x7f08004c;

  /**
   * Resources.getIdentifier resolves an entry by its name string while these fields resolve it by
   * int, so code that mixes both styles relies on the field name matching the resource name
   * exactly.
   */
  public static int abc_menu_hardkey_panel_mtrl_mult = 0x7f08004d;

  public static int abc_popup_background_mtrl_mult = 0x7f08004e;

  public static int abc_ratingbar_indicator_material = 0x7f08004f;

  public static int abc_ratingbar_material = 0x7f080050;

  public static int abc_ratingbar_small_material = 0x7f080051;

  public static int abc_scrubber_control_off_mtrl_alpha = 0x7f080052;

  public static int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080053;

  public static int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080054;

  public static int abc_scrubber_primary_mtrl_alpha = 0x7f080055;

  public static int abc_scrubber_track_mtrl_alpha = 0x7f080056;

  public static int abc_seekbar_thumb_material = 0x7f080057;

  public static int abc_seekbar_tick_mark_material = 0x7f080058;

  public static int abc_seekbar_track_material = 0x7f080059;

  public static int abc_spinner_mtrl_am_alpha = 0x7f08005a;

  public static int abc_spinner_textfield_background_material = 0x7f08005b;

  public static int abc_star_black_48dp = 0x7f08005c;

  public static int abc_star_half_black_48dp = 0x7f08005d;

  public static int abc_switch_thumb_material = 0x7f08005e;

  public static int abc_switch_track_mtrl_alpha = 0x7f08005f;

  public static int abc_tab_indicator_material = 0x7f080060;

  public static int abc_tab_indicator_mtrl_alpha = 0x7f080061;

  public static int abc_text_cursor_material = 0x7f080062;

  public static int abc_text_select_handle_left_mtrl = 0x7f080063;

  public static int abc_text_select_handle_middle_mtrl = 0x7f080064;

  public static int abc_text_select_handle_right_mtrl = 0x7f080065;

  public static int abc_textfield_activated_mtrl_alpha = 0x7f080066;

  public static int abc_textfield_default_mtrl_alpha = 0x7f080067;

  public static int abc_textfield_search_activated_mtrl_alpha = 0x7f080068;

  public static int abc_textfield_search_default_mtrl_alpha = 0x7f080069;

  public static int abc_textfield_search_material = 0x7f08006a;

  public static int abc_vector_test = 0x7f08006b;

  /**
   * Values rise in the same order as the alphabetical field names but are not contiguous:
   * abc_vector_test is entry 0x006b and this field is 0x0074, so no field's value can be worked
   * out by adding an offset to its neighbour's.
   */
  public static int avd_hide_password = 0x7f080074;

  public static int avd_show_password = 0x7f080075;

  /**
   * Like every field here, this holds no colour, radius or shape data; the int only selects entry
   * 0x007b, and what gets drawn is whatever the resource table maps that entry to when the value
   * reaches a call such as View.setBackgroundResource.
   */
  public static int bg_blue_12_radius = 0x7f08007b;

  /**
   * The selector, down and up entries are three separate IDs, 0x7f08007c, 0x7f08007d and
   * 0x7f08007e; nothing in this class ties them together beyond adjacent numbering, so code
   * wanting one state must name that exact field.
   */
  public static int bg_blue_8_selector = 0x7f08007c;

  public static int bg_blue_8_selector_down = 0x7f08007d;

  public static int bg_blue_8_selector_up = 0x7f08007e;

  /**
   * Field names must be used exactly as they stand, including this spelling, because Java
   * references resolve against the field name as written and a name-based lookup matches the
   * resource name character by character.
   */
  public static int bg_bule_stroke_4_radius = 0x7f08007f;

  public static int bg_button_disable_gray_12_radius = 0x7f080080;

  public static int bg_button_disable_gray_8_radius = 0x7f080081;

  public static int bg_button_gray_12_radius = 0x7f080082;

  public static int bg_button_gray_8_radius = 0x7f080083;

  public static int bg_button_lite_gray_12_radius = 0x7f080084;

  public static int bg_dark_gray_8_radius = 0x7f080094;

  public static int bg_fill_gray_border_black_12_radius = 0x7f08009a;

  public static int bg_fill_light_gray_4_radius = 0x7f08009c;

  public static int bg_fill_light_green_border_green_12_radius = 0x7f08009d;

  public static int bg_gradient_blue_12_radius = 0x7f0800a0;

  public static int bg_gradient_green_12_radius = 0x7f0800a3;

  public static int bg_gradient_orange_12_radius = 0x7f0800a4;

  public static int bg_gradient_red_12_radius = 0x7f0800a5;

  public static int bg_gray_12_left_radius = 0x7f0800a6;

  public static int bg_gray_12_radius = 0x7f0800a7;

  public static int bg_gray_16_radius = 0x7f0800a8;

  public static int bg_gray_4_radius = 0x7f0800a9;

  public static int bg_gray_8_left_radius = 0x7f0800ab;

  public static int bg_gray_8_radius = 0x7f0800ac;

  public static int bg_gray_8_radius_disable = 0x7f0800ad;

  public static int bg_gray_8_radius_v2 = 0x7f0800af;

  public static int bg_gray_border_bold_gray_12_radius = 0x7f0800b0;

  public static int bg_gray_eeeeee_12_radius = 0x7f0800b1;

  public static int bg_gray_stroke_gray_12_radius = 0x7f0800b2;

  public static int bg_gray_stroke_gray_8_radius = 0x7f0800b3;

  public static int bg_green_12_radius = 0x7f0800b4;

  public static int bg_green_20_radius = 0x7f0800b5;

  public static int bg_green_86_radius = 0x7f0800b6;

  public static int bg_green_8_radius = 0x7f0800b7;

  public static int bg_green_8_right_radius = 0x7f0800b8;

  public static int bg_green_8_selector = 0x7f0800b9;

  public static int bg_green_8_selector_down = 0x7f0800ba;

  public static int bg_green_8_selector_up = 0x7f0800bb;

  public static int bg_green_stroke_gray_8_radius = 0x7f0800bc;

  public static int bg_green_with_fill_8_radius = 0x7f0800be;

  /**
   * Another jump in numbering: bg_green_with_fill_8_radius is entry 0x00be and this field is
   * 0x00cc, fourteen entries later, so ordering by value matches ordering by name but the number
   * of fields says nothing about the highest entry.
   */
  public static int bg_light_gray_0_radius = 0x7f0800cc;

  public static int bg_light_gray_stroke_green_12_radius = 0x7f0800d0;

  public static int bg_light_green_12_radius = 0x7f0800d2;

  public static int bg_lite_green_stroke_12_radius = 0x7f0800d8;

  public static int bg_orange_4_radius = 0x7f0800eb;

  public static int bg_orange_8_selector = 0x7f0800ec;

  public static int bg_orange_8_selector_down = 0x7f0800ed;

  public static int bg_orange_8_selector_up = 0x7f0800ee;

  public static int bg_orange_stroke_4_radius = 0x7f0800f0;

  public static int bg_oval_bottom_rect_header = 0x7f0800fa;

  public static int bg_oval_fill_gray_big_radius = 0x7f080100;

  public static int bg_oval_fill_green_big_radius = 0x7f080105;

  public static int bg_oval_red_border_no_fill = 0x7f080117;

  public static int bg_red_12_radius = 0x7f080129;

  public static int bg_red_4_radius = 0x7f08012a;

  public static int bg_red_8_radius = 0x7f08012b;

  public static int bg_red_8_selector = 0x7f08012c;

  public static int bg_red_8_selector_down = 0x7f08012d;

  public static int bg_red_8_selector_up = 0x7f08012e;

  public static int bg_search_box_has_focus = 0x7f080131;

  public static int bg_search_box_has_focus_r8 = 0x7f080132;

  public static int bg_search_box_white_border_gray_8 = 0x7f080133;

  public static int bg_search_box_white_border_green = 0x7f080134;

  public static int bg_search_box_white_border_green_8 = 0x7f080135;

  public static int bg_search_box_white_no_border = 0x7f080136;

  public static int bg_select_green_4_radius = 0x7f080137;

  public static int bg_spinner = 0x7f080144;

  public static int bg_spinner_top = 0x7f080145;

  public static int bg_tag_buyer_has_alias = 0x7f08014e;

  /**
   * bg_toast here and utils_toast_bg near the end (0x7f08042b) are distinct entries; whichever one
   * a caller passes decides which drawable is shown.
   */
  public static int bg_toast = 0x7f08014f;

  public static int bg_today_stat_gray_8_radius = 0x7f080150;

  public static int bg_white_0_radius = 0x7f080156;

  public static int bg_white_12_radius = 0x7f080157;

  public static int bg_white_16_radius = 0x7f080159;

  public static int bg_white_36_radius = 0x7f08015a;

  public static int bg_white_4_radius = 0x7f08015b;

  public static int bg_white_4_radius_red_border = 0x7f08015c;

  public static int bg_white_8_radius = 0x7f08015d;

  public static int bg_white_8_radius_red_border = 0x7f08015e;

  public static int bg_white_stroke_4_radius = 0x7f080162;

  public static int bg_white_stroke_gray_12_radius = 0x7f080163;

  public static int bg_white_stroke_gray_12_radius_big = 0x7f080164;

  public static int bg_white_stroke_gray_4_radius = 0x7f080165;

  public static int bg_white_stroke_gray_8_radius = 0x7f080166;

  public static int bg_white_stroke_green_12_radius = 0x7f080167;

  public static int bg_white_stroke_green_4_radius = 0x7f080168;

  public static int bg_white_stroke_green_4_radius_bold = 0x7f080169;

  public static int bg_white_stroke_green_4_radius_no_left = 0x7f08016a;

  public static int bg_white_stroke_green_8_radius = 0x7f08016b;

  public static int bg_white_stroke_green_8_radius_bold = 0x7f08016c;

  public static int bg_white_stroke_green_8_radius_no_left = 0x7f08016d;

  public static int brvah_sample_footer_loading = 0x7f080179;

  public static int brvah_sample_footer_loading_progress = 0x7f08017a;

  /**
   * The checked and unchecked states and the two transitions between them each have their own ID,
   * so switching a checkbox image means choosing among four distinct values; the int alone does
   * not reveal whether an entry is a still image or an animation.
   */
  public static int btn_checkbox_checked_mtrl = 0x7f08017e;

  public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f08017f;

  public static int btn_checkbox_unchecked_mtrl = 0x7f080180;

  public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080181;

  public static int btn_radio_off_mtrl = 0x7f080184;

  public static int btn_radio_off_to_on_mtrl_animation = 0x7f080185;

  public static int btn_radio_on_mtrl = 0x7f080186;

  public static int btn_radio_on_to_off_mtrl_animation = 0x7f080187;

  public static int corner_empty_black_bg = 0x7f0801d3;

  public static int corner_empty_dark_gray_bg = 0x7f0801d4;

  public static int corner_empty_gray_bg = 0x7f0801d5;

  public static int default_ptr_flip = 0x7f0801e3;

  public static int default_ptr_rotate = 0x7f0801e4;

  public static int design_fab_background = 0x7f0801e7;

  public static int design_ic_visibility = 0x7f0801e8;

  public static int design_ic_visibility_off = 0x7f0801e9;

  public static int design_password_eye = 0x7f0801ea;

  public static int design_snackbar_background = 0x7f0801eb;

  public static int dialog_background = 0x7f0801ec;

  public static int dialog_top_corner = 0x7f0801ed;

  public static int goods_unit_red_circle = 0x7f080209;

  public static int gray_button_background = 0x7f08020f;

  public static int gray_button_round_corner_background = 0x7f080210;

  public static int green_button_background = 0x7f080221;

  public static int ic_arrow_drop_down = 0x7f080232;

  public static int ic_arrow_drop_left = 0x7f080233;

  public static int ic_arrow_drop_right = 0x7f080234;

  public static int ic_clock_black_24dp = 0x7f08023f;

  public static int ic_keyboard_arrow_right_green_24dp = 0x7f080248;

  public static int ic_keyboard_black_24dp = 0x7f080249;

  public static int ic_m3_chip_check = 0x7f08024a;

  public static int ic_m3_chip_checked_circle = 0x7f08024b;

  public static int ic_m3_chip_close = 0x7f08024c;

  public static int ic_mtrl_checked_circle = 0x7f08024d;

  public static int ic_mtrl_chip_checked_black = 0x7f08024e;

  public static int ic_mtrl_chip_checked_circle = 0x7f08024f;

  public static int ic_mtrl_chip_close_circle = 0x7f080250;

  /**
   * Names beginning with ic_ sort before those beginning with icon_ because the underscore
   * character (0x5f) comes before the letter o (0x6f), which is why ic_mtrl_chip_close_circle at
   * 0x0250 is followed here by icon_account_submit_vector at 0x0253.
   */
  public static int icon_account_submit_vector = 0x7f080253;

  public static int icon_add_gray_vector = 0x7f080255;

  public static int icon_add_green_vector = 0x7f080256;

  public static int icon_add_white_vector = 0x7f080258;

  public static int icon_black_close_vector = 0x7f08026c;

  public static int icon_calendar_vector = 0x7f080275;

  public static int icon_checked_top_right_vector = 0x7f080280;

  public static int icon_circle = 0x7f080281;

  public static int icon_circle_green = 0x7f080282;

  public static int icon_danger_vector = 0x7f08028e;

  public static int icon_disable_product_vector = 0x7f080295;

  public static int icon_disable_right_arrow_vector = 0x7f080296;

  public static int icon_edit_line_vector = 0x7f08029c;

  public static int icon_gray_close_vector = 0x7f0802a2;

  public static int icon_gray_down_arrow_vector = 0x7f0802a6;

  public static int icon_gray_down_arrow_vector_light = 0x7f0802a7;

  public static int icon_gray_left_arrow_vector = 0x7f0802a8;

  public static int icon_gray_left_lite_arrow_vector = 0x7f0802a9;

  public static int icon_gray_right_arrow_vector = 0x7f0802aa;

  public static int icon_gray_right_arrow_vector2 = 0x7f0802ab;

  public static int icon_gray_right_arrow_vector3 = 0x7f0802ac;

  public static int icon_gray_right_arrow_vector4 = 0x7f0802ad;

  public static int icon_gray_selector_disable_check = 0x7f0802ae;

  public static int icon_gray_selector_uncheck = 0x7f0802af;

  public static int icon_gray_up_arrow_vector = 0x7f0802b0;

  public static int icon_gray_up_arrow_vector_light = 0x7f0802b1;

  public static int icon_green_disable_vector = 0x7f0802b9;

  public static int icon_green_down_arrow_vector = 0x7f0802ba;

  public static int icon_green_edit_vector = 0x7f0802bb;

  public static int icon_green_full_bg = 0x7f0802bc;

  public static int icon_green_print_vector = 0x7f0802bd;

  public static int icon_green_right_arrow_vector = 0x7f0802be;

  public static int icon_green_right_lite_arrow_vector = 0x7f0802bf;

  public static int icon_green_select_vector = 0x7f0802c0;

  public static int icon_green_selector_checked = 0x7f0802c1;

  public static int icon_green_up_arrow_vector = 0x7f0802c3;

  public static int icon_light_gray_right_arrow_vector = 0x7f0802c9;

  public static int icon_lite_version_vector = 0x7f0802cb;

  public static int icon_logo_small_vector = 0x7f0802ce;

  public static int icon_modify_vector = 0x7f0802d8;

  public static int icon_notice_vector = 0x7f0802df;

  /**
   * The five payment icons take distinct values from 0x7f0802eb to 0x7f0802ef; code that receives
   * one of these IDs and branches on it must compare with if/else or use a map, because non-final
   * fields are not allowed as switch case labels.
   */
  public static int icon_pay_method_alipay_vector = 0x7f0802eb;

  public static int icon_pay_method_cash_vector = 0x7f0802ec;

  public static int icon_pay_method_other_vector = 0x7f0802ed;

  public static int icon_pay_method_union_bank_vector = 0x7f0802ee;

  public static int icon_pay_method_wechat_vector = 0x7f0802ef;

  public static int icon_plate_number_vector = 0x7f0802f3;

  public static int icon_premium_version_vector = 0x7f0802fa;

  public static int icon_prestore_vector = 0x7f0802fb;

  public static int icon_print_vector = 0x7f0802fc;

  public static int icon_pro_version_vector = 0x7f0802fe;

  public static int icon_refund_vector = 0x7f080306;

  public static int icon_search_view_vector = 0x7f08030c;

  public static int icon_sort_flag = 0x7f080318;

  public static int icon_sort_flag_fill = 0x7f08031c;

  public static int icon_switch_off_vector = 0x7f08032e;

  public static int icon_switch_on_vector = 0x7f080330;

  public static int icon_user_disable = 0x7f080335;

  public static int icon_user_enable = 0x7f080336;

  public static int icon_white_down_arrow_vector = 0x7f080349;

  public static int icon_white_editor_vector = 0x7f08034a;

  public static int icon_white_print_vector = 0x7f08034b;

  public static int icon_white_right_arrow_vector = 0x7f08034c;

  public static int icon_white_up_arrow_vector = 0x7f08034d;

  public static int img_search_view_clear = 0x7f08035c;

  public static int indicator_arrow = 0x7f08035d;

  public static int indicator_bg_bottom = 0x7f08035e;

  public static int indicator_bg_top = 0x7f08035f;

  /**
   * Every value here is positive because the top byte 0x7f leaves the sign bit clear, so a check
   * such as id > 0 holds for each field in this class.
   */
  public static int loading = 0x7f080373;

  public static int m3_appbar_background = 0x7f080379;

  public static int m3_popupmenu_background_overlay = 0x7f08037a;

  public static int m3_radiobutton_ripple = 0x7f08037b;

  public static int m3_selection_control_ripple = 0x7f08037c;

  public static int m3_tabs_background = 0x7f08037d;

  public static int m3_tabs_line_indicator = 0x7f08037e;

  public static int m3_tabs_rounded_line_indicator = 0x7f08037f;

  public static int m3_tabs_transparent_background = 0x7f080380;

  public static int material_cursor_drawable = 0x7f080381;

  public static int material_ic_calendar_black_24dp = 0x7f080382;

  public static int material_ic_clear_black_24dp = 0x7f080383;

  public static int material_ic_edit_black_24dp = 0x7f080384;

  public static int material_ic_keyboard_arrow_left_black_24dp = 0x7f080385;

  public static int material_ic_keyboard_arrow_next_black_24dp = 0x7f080386;

  public static int material_ic_keyboard_arrow_previous_black_24dp = 0x7f080387;

  public static int material_ic_keyboard_arrow_right_black_24dp = 0x7f080388;

  public static int material_ic_menu_arrow_down_black_24dp = 0x7f080389;

  public static int material_ic_menu_arrow_up_black_24dp = 0x7f08038a;

  public static int mtrl_dialog_background = 0x7f08038c;

  /**
   * mtrl_dropdown_arrow (entry 0x038d) and mtrl_ic_arrow_drop_down (entry 0x038e) are different
   * IDs despite their similar names, so swapping one for the other selects a different entry.
   */
  public static int mtrl_dropdown_arrow = 0x7f08038d;

  public static int mtrl_ic_arrow_drop_down = 0x7f08038e;

  public static int mtrl_ic_arrow_drop_up = 0x7f08038f;

  public static int mtrl_ic_cancel = 0x7f080390;

  public static int mtrl_ic_error = 0x7f080391;

  public static int mtrl_navigation_bar_item_background = 0x7f080392;

  public static int mtrl_popupmenu_background = 0x7f080393;

  public static int mtrl_popupmenu_background_overlay = 0x7f080394;

  public static int mtrl_tabs_default_indicator = 0x7f080395;

  public static int navigation_empty_icon = 0x7f080396;

  public static int notification_action_background = 0x7f080397;

  public static int notification_bg = 0x7f080398;

  public static int notification_bg_low = 0x7f080399;

  public static int notification_bg_low_normal = 0x7f08039a;

  public static int notification_bg_low_pressed = 0x7f08039b;

  public static int notification_bg_normal = 0x7f08039c;

  public static int notification_bg_normal_pressed = 0x7f08039d;

  public static int notification_icon_background = 0x7f08039e;

  public static int notification_template_icon_bg = 0x7f08039f;

  public static int notification_template_icon_low_bg = 0x7f0803a0;

  public static int notification_tile_bg = 0x7f0803a1;

  public static int notify_panel_notification_icon_bg = 0x7f0803a2;

  public static int pop_item_background_selector = 0x7f0803b6;

  public static int pop_item_text_selector = 0x7f0803b7;

  public static int pop_radius_4_white_bg = 0x7f0803b8;

  public static int progressbar_horizontal = 0x7f0803bf;

  public static int rectangle_empty_black_bg = 0x7f0803c5;

  public static int search_box_bg_white_border_gray = 0x7f0803d0;

  public static int selector_checked_green_gray_bg = 0x7f0803d1;

  public static int selector_checked_white_gray_color = 0x7f0803d2;

  public static int selector_pickerview_btn = 0x7f0803d6;

  public static int setting_switch_selector_vector = 0x7f0803dc;

  public static int sortlistview_sidebar_background = 0x7f080401;

  public static int spinner_selector = 0x7f080403;

  public static int test_custom_background = 0x7f08040b;

  public static int test_level_drawable = 0x7f08040c;

  public static int tooltip_frame_dark = 0x7f08040f;

  public static int tooltip_frame_light = 0x7f080410;

  public static int tv_paymethod_scann_qrcode_tag = 0x7f080412;

  public static int unit_select_layout_gray_bg = 0x7f080426;

  public static int unit_select_layout_stroke_gray_bg = 0x7f080427;

  public static int unit_select_layout_stroke_white_bg = 0x7f080428;

  public static int unit_select_layout_white_bg = 0x7f080429;

  public static int utils_toast_bg = 0x7f08042b;

  /**
   * Last field and highest value, entry 0x042c (1068 decimal); the class declares 344 fields
   * spread between entries 0x001d and 0x042c, so entry numbers are sparse and cannot be used as
   * array indexes into the field list.
   */
  public static int wheel_val = 0x7f08042c;

  /**
   * Private and empty so no instance can be made; all access goes through the static fields.
   */
  private R$drawable() {
  }
}
