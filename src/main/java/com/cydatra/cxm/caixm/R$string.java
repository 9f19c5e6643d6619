/*
 * Holds 396 public static int fields, one per name. Their values run without gaps from
 * 2_131_886_080 to 2_131_886_475 and rise by exactly one in the character-code order of the names,
 * so OnDutyStatistics comes first and zero comes last. The class has no methods and no instances,
 * so each field is read directly as R$string.name. The fields are not final, so they are not
 * compile-time constants: readers get the value stored at run time rather than a copy fixed into
 * their own class, and no field can serve as a switch case label or an annotation value.
 */
package com.cydatra.cxm.caixm;

/**
 * @FileName:R$string
 * 存放为组件内字符串设置的资源id的映射。
 */
public final class R$string {
    /**
     * The class is final and this constructor is private, so no outside code can create an
     * instance or a subclass, and the fields are reached only statically.
     */
    private R$string(){  }
    
    /**
     * Uppercase letters have smaller character codes than lowercase ones ('O' is 79, 'a' is 97),
     * so this capitalised name comes before every abc_ entry and takes the lowest value,
     * 2_131_886_080. Subtracting it from any field's value gives that field's position counted
     * from zero; for example, zero at 2_131_886_475 is at position 395.
     */
    public static  int OnDutyStatistics = 2_131_886_080;
    
    /**
     * The 27 abc_ fields take 2_131_886_081 through 2_131_886_107 in one unbroken run. Within the
     * run the names still sort character by character: abc_capital_off (2_131_886_087) comes
     * before abc_capital_on (2_131_886_088) because 'f' comes before 'n'.
     */
    public static  int abc_action_bar_home_description = 2_131_886_081;
    
    public static  int abc_action_bar_up_description = 2_131_886_082;
    
    public static  int abc_action_menu_overflow_description = 2_131_886_083;
    
    public static  int abc_action_mode_done = 2_131_886_084;
    
    public static  int abc_activity_chooser_view_see_all = 2_131_886_085;
    
    /**
     * This name follows abc_activity_chooser_view_see_all (2_131_886_085) rather than preceding it
     * because, at the first position where they differ, '_' (95) sorts before 'c' (99). The same
     * rule puts app_name before appbar_scrolling_view_behavior, and bottom_sheet_behavior before
     * bottomsheet_action_expand_halfway.
     */
    public static  int abc_activitychooserview_choose_application = 2_131_886_086;
    
    public static  int abc_capital_off = 2_131_886_087;
    
    public static  int abc_capital_on = 2_131_886_088;
    
    public static  int abc_menu_alt_shortcut_label = 2_131_886_089;
    
    public static  int abc_menu_ctrl_shortcut_label = 2_131_886_090;
    
    public static  int abc_menu_delete_shortcut_label = 2_131_886_091;
    
    public static  int abc_menu_enter_shortcut_label = 2_131_886_092;
    
    public static  int abc_menu_function_shortcut_label = 2_131_886_093;
    
    public static  int abc_menu_meta_shortcut_label = 2_131_886_094;
    
    public static  int abc_menu_shift_shortcut_label = 2_131_886_095;
    
    public static  int abc_menu_space_shortcut_label = 2_131_886_096;
    
    public static  int abc_menu_sym_shortcut_label = 2_131_886_097;
    
    public static  int abc_prepend_shortcut_label = 2_131_886_098;
    
    public static  int abc_search_hint = 2_131_886_099;
    
    public static  int abc_searchview_description_clear = 2_131_886_100;
    
    public static  int abc_searchview_description_query = 2_131_886_101;
    
    public static  int abc_searchview_description_search = 2_131_886_102;
    
    public static  int abc_searchview_description_submit = 2_131_886_103;
    
    public static  int abc_searchview_description_voice = 2_131_886_104;
    
    public static  int abc_shareactionprovider_share_with = 2_131_886_105;
    
    public static  int abc_shareactionprovider_share_with_application = 2_131_886_106;
    
    public static  int abc_toolbar_collapse_description = 2_131_886_107;
    
    /**
     * The sequence continues past the abc_ run with no gap: this field is 2_131_886_108, exactly
     * one above abc_toolbar_collapse_description at 2_131_886_107.
     */
    public static  int accs_permission_description = 2_131_886_108;
    
    public static  int accs_permission_label = 2_131_886_109;
    
    public static  int action_cancel = 2_131_886_110;
    
    /**
     * The six add_ entries take 2_131_886_111 to 2_131_886_116. add_spend_type follows add_spend
     * because a name that begins with the whole of a shorter name sorts after it.
     */
    public static  int add_agent_pay = 2_131_886_111;
    
    public static  int add_batch = 2_131_886_112;
    
    public static  int add_category = 2_131_886_113;
    
    public static  int add_shipper = 2_131_886_114;
    
    public static  int add_spend = 2_131_886_115;
    
    public static  int add_spend_type = 2_131_886_116;
    
    public static  int agent_product = 2_131_886_117;
    
    public static  int agoo_permission_description = 2_131_886_118;
    
    public static  int agoo_permission_label = 2_131_886_119;
    
    public static  int alipay = 2_131_886_120;
    
    public static  int aliyun_accs_channel_process = 2_131_886_121;
    
    public static  int aliyun_accs_target_process = 2_131_886_122;
    
    /**
     * all_batch (2_131_886_123) and all_goods (2_131_886_124) follow the entries beginning with
     * ali because 'l' is higher than 'i' at the third character.
     */
    public static  int all_batch = 2_131_886_123;
    
    public static  int all_goods = 2_131_886_124;
    
    public static  int androidx_startup = 2_131_886_125;
    
    public static  int app_name = 2_131_886_126;
    
    public static  int app_short_name = 2_131_886_127;
    
    public static  int appbar_scrolling_view_behavior = 2_131_886_128;
    
    public static  int banner_adapter_null_error = 2_131_886_129;
    
    public static  int barcode_scanner = 2_131_886_130;
    
    /**
     * The three basket_ fields (2_131_886_131 to 2_131_886_133) come before the four batch_ fields
     * (2_131_886_134 to 2_131_886_137) because 's' sorts before 't' at the third character.
     */
    public static  int basket_income = 2_131_886_131;
    
    public static  int basket_spend = 2_131_886_132;
    
    public static  int basket_statistics = 2_131_886_133;
    
    public static  int batch_change_price = 2_131_886_134;
    
    public static  int batch_fee_capitation = 2_131_886_135;
    
    public static  int batch_number = 2_131_886_136;
    
    public static  int batch_stock_date = 2_131_886_137;
    
    public static  int bill_cashier = 2_131_886_138;
    
    public static  int bind_program = 2_131_886_139;
    
    public static  int bottom_sheet_behavior = 2_131_886_140;
    
    public static  int bottomsheet_action_expand_halfway = 2_131_886_141;
    
    /**
     * The four brvah_ fields take 2_131_886_142 to 2_131_886_145. brvah_loading comes last because
     * in load_ against loadi the '_' is lower than 'i'.
     */
    public static  int brvah_load_complete = 2_131_886_142;
    
    public static  int brvah_load_end = 2_131_886_143;
    
    public static  int brvah_load_failed = 2_131_886_144;
    
    public static  int brvah_loading = 2_131_886_145;
    
    public static  int btn_cancel = 2_131_886_146;
    
    public static  int btn_confirm = 2_131_886_147;
    
    public static  int btn_ok = 2_131_886_148;
    
    public static  int btn_original = 2_131_886_149;
    
    public static  int buyer_center = 2_131_886_150;
    
    public static  int buyer_name = 2_131_886_151;
    
    /**
     * The seven call_notification_ fields run from 2_131_886_152 to 2_131_886_158, ordered by the
     * word after the prefix: answer, answer_video, decline, hang_up, incoming, ongoing, screening.
     */
    public static  int call_notification_answer_action = 2_131_886_152;
    
    public static  int call_notification_answer_video_action = 2_131_886_153;
    
    public static  int call_notification_decline_action = 2_131_886_154;
    
    public static  int call_notification_hang_up_action = 2_131_886_155;
    
    public static  int call_notification_incoming_text = 2_131_886_156;
    
    public static  int call_notification_ongoing_text = 2_131_886_157;
    
    public static  int call_notification_screening_text = 2_131_886_158;
    
    /**
     * cancel (2_131_886_159) comes before cancel_order (2_131_886_160), and cancel_order comes
     * before cash because 'n' precedes 's' at the third character.
     */
    public static  int cancel = 2_131_886_159;
    
    public static  int cancel_order = 2_131_886_160;
    
    public static  int cash = 2_131_886_161;
    
    public static  int cashier_home_page = 2_131_886_162;
    
    public static  int cashier_statistics = 2_131_886_163;
    
    public static  int category_management = 2_131_886_164;
    
    public static  int character_counter_content_description = 2_131_886_165;
    
    public static  int character_counter_overflowed_content_description = 2_131_886_166;
    
    public static  int character_counter_pattern = 2_131_886_167;
    
    public static  int chip_text = 2_131_886_168;
    
    public static  int clear_text_end_icon_content_description = 2_131_886_169;
    
    public static  int close = 2_131_886_170;
    
    public static  int close_drawer = 2_131_886_171;
    
    public static  int close_sheet = 2_131_886_172;
    
    public static  int collect_baskets = 2_131_886_173;
    
    /**
     * cost (2_131_886_174) comes ahead of the five cost_ entries that follow it through
     * 2_131_886_179, because a shorter name sorts before every name that begins with it.
     */
    public static  int cost = 2_131_886_174;
    
    public static  int cost_after_capitation = 2_131_886_175;
    
    public static  int cost_item = 2_131_886_176;
    
    public static  int cost_of_the_unit_price = 2_131_886_177;
    
    public static  int cost_statistics = 2_131_886_178;
    
    public static  int cost_total = 2_131_886_179;
    
    public static  int create_fee = 2_131_886_180;
    
    public static  int create_product = 2_131_886_181;
    
    public static  int create_spend = 2_131_886_182;
    
    public static  int create_spend_category = 2_131_886_183;
    
    /**
     * custom_field (2_131_886_184) precedes customer (2_131_886_185) because the names split at
     * the seventh character, where '_' (95) is lower than 'e' (101).
     */
    public static  int custom_field = 2_131_886_184;
    
    public static  int customer = 2_131_886_185;
    
    public static  int default_error_message = 2_131_886_186;
    
    public static  int default_popup_window_title = 2_131_886_187;
    
    public static  int delete = 2_131_886_188;
    
    public static  int delete_batch = 2_131_886_189;
    
    public static  int dialog_cancel = 2_131_886_190;
    
    public static  int dialog_ok = 2_131_886_191;
    
    public static  int disable = 2_131_886_192;
    
    public static  int dropdown_menu = 2_131_886_193;
    
    public static  int ed = 2_131_886_194;
    
    /**
     * This field (2_131_886_195) precedes editor (2_131_886_196) because at the fifth character
     * '_' (95) is lower than 'o' (111).
     */
    public static  int edit_text_total_num = 2_131_886_195;
    
    public static  int editor = 2_131_886_196;
    
    /**
     * The seven error_ fields occupy 2_131_886_197 to 2_131_886_203.
     * error_failed_pick_gallery_image comes before error_failed_to_compress_image because, after
     * the shared error_failed_ prefix, 'p' sorts before 't'.
     */
    public static  int error_camera_app_not_found = 2_131_886_197;
    
    public static  int error_failed_pick_gallery_image = 2_131_886_198;
    
    public static  int error_failed_to_compress_image = 2_131_886_199;
    
    public static  int error_failed_to_create_camera_image_file = 2_131_886_200;
    
    public static  int error_failed_to_crop_image = 2_131_886_201;
    
    public static  int error_icon_content_description = 2_131_886_202;
    
    public static  int error_task_cancelled = 2_131_886_203;
    
    public static  int exposed_dropdown_menu_content_description = 2_131_886_204;
    
    public static  int fab_transformation_scrim_behavior = 2_131_886_205;
    
    public static  int fab_transformation_sheet_behavior = 2_131_886_206;
    
    public static  int fold = 2_131_886_207;
    
    public static  int goods_category = 2_131_886_208;
    
    public static  int goods_inventory = 2_131_886_209;
    
    public static  int hide_bottom_view_on_scroll_behavior = 2_131_886_210;
    
    public static  int icon_content_description = 2_131_886_211;
    
    public static  int image_picker_provider_authority_suffix = 2_131_886_212;
    
    /**
     * in_progress (2_131_886_213) precedes indeterminate (2_131_886_214) because '_' is lower than
     * 'd'. Likewise indicator_color_error (2_131_886_216) precedes ing (2_131_886_217) because 'd'
     * is lower than 'g' at the third character.
     */
    public static  int in_progress = 2_131_886_213;
    
    public static  int indeterminate = 2_131_886_214;
    
    public static  int indicator = 2_131_886_215;
    
    public static  int indicator_color_error = 2_131_886_216;
    
    public static  int ing = 2_131_886_217;
    
    /**
     * inventory (2_131_886_218) comes before its three inventory_ extensions.
     * item_view_role_description (2_131_886_222) follows them because 'n' precedes 't' at the
     * second character.
     */
    public static  int inventory = 2_131_886_218;
    
    public static  int inventory_operation = 2_131_886_219;
    
    public static  int inventory_records = 2_131_886_220;
    
    public static  int inventory_setting = 2_131_886_221;
    
    public static  int item_view_role_description = 2_131_886_222;
    
    public static  int loading = 2_131_886_223;
    
    public static  int login_password_hint = 2_131_886_224;
    
    public static  int login_user_hint = 2_131_886_225;
    
    /**
     * The 25 m3_ fields (2_131_886_226 to 2_131_886_250) come before the material_ block because
     * the digit '3' (51) is lower than any lowercase letter. Inside the block, the m3_ref_ entries
     * precede the m3_sys_ ones, and motion_easing entries precede typescale ones.
     */
    public static  int m3_ref_typeface_brand_display_regular = 2_131_886_226;
    
    public static  int m3_ref_typeface_brand_medium = 2_131_886_227;
    
    public static  int m3_ref_typeface_brand_regular = 2_131_886_228;
    
    public static  int m3_ref_typeface_plain_medium = 2_131_886_229;
    
    public static  int m3_ref_typeface_plain_regular = 2_131_886_230;
    
    public static  int m3_sys_motion_easing_accelerated = 2_131_886_231;
    
    public static  int m3_sys_motion_easing_decelerated = 2_131_886_232;
    
    public static  int m3_sys_motion_easing_emphasized = 2_131_886_233;
    
    public static  int m3_sys_motion_easing_linear = 2_131_886_234;
    
    public static  int m3_sys_motion_easing_standard = 2_131_886_235;
    
    public static  int m3_sys_typescale_body_large_font = 2_131_886_236;
    
    public static  int m3_sys_typescale_body_medium_font = 2_131_886_237;
    
    public static  int m3_sys_typescale_body_small_font = 2_131_886_238;
    
    public static  int m3_sys_typescale_display_large_font = 2_131_886_239;
    
    public static  int m3_sys_typescale_display_medium_font = 2_131_886_240;
    
    public static  int m3_sys_typescale_display_small_font = 2_131_886_241;
    
    public static  int m3_sys_typescale_headline_large_font = 2_131_886_242;
    
    public static  int m3_sys_typescale_headline_medium_font = 2_131_886_243;
    
    public static  int m3_sys_typescale_headline_small_font = 2_131_886_244;
    
    public static  int m3_sys_typescale_label_large_font = 2_131_886_245;
    
    public static  int m3_sys_typescale_label_medium_font = 2_131_886_246;
    
    public static  int m3_sys_typescale_label_small_font = 2_131_886_247;
    
    public static  int m3_sys_typescale_title_large_font = 2_131_886_248;
    
    public static  int m3_sys_typescale_title_medium_font = 2_131_886_249;
    
    public static  int m3_sys_typescale_title_small_font = 2_131_886_250;
    
    /**
     * The 20 material_ fields fill 2_131_886_251 to 2_131_886_270, directly after the m3_ block
     * and directly before modify at 2_131_886_271.
     */
    public static  int material_clock_display_divider = 2_131_886_251;
    
    public static  int material_clock_toggle_content_description = 2_131_886_252;
    
    public static  int material_hour_selection = 2_131_886_253;
    
    public static  int material_hour_suffix = 2_131_886_254;
    
    public static  int material_minute_selection = 2_131_886_255;
    
    public static  int material_minute_suffix = 2_131_886_256;
    
    public static  int material_motion_easing_accelerated = 2_131_886_257;
    
    public static  int material_motion_easing_decelerated = 2_131_886_258;
    
    public static  int material_motion_easing_emphasized = 2_131_886_259;
    
    public static  int material_motion_easing_linear = 2_131_886_260;
    
    public static  int material_motion_easing_standard = 2_131_886_261;
    
    public static  int material_slider_range_end = 2_131_886_262;
    
    public static  int material_slider_range_start = 2_131_886_263;
    
    public static  int material_timepicker_am = 2_131_886_264;
    
    public static  int material_timepicker_clock_mode_description = 2_131_886_265;
    
    public static  int material_timepicker_hour = 2_131_886_266;
    
    public static  int material_timepicker_minute = 2_131_886_267;
    
    public static  int material_timepicker_pm = 2_131_886_268;
    
    public static  int material_timepicker_select_time = 2_131_886_269;
    
    public static  int material_timepicker_text_input_mode_description = 2_131_886_270;
    
    /**
     * modify (2_131_886_271) heads the four modify_ entries that run through 2_131_886_275.
     * more_operation follows at 2_131_886_276 because 'd' precedes 'r'.
     */
    public static  int modify = 2_131_886_271;
    
    public static  int modify_buyer = 2_131_886_272;
    
    public static  int modify_category = 2_131_886_273;
    
    public static  int modify_order = 2_131_886_274;
    
    public static  int modify_spend = 2_131_886_275;
    
    public static  int more_operation = 2_131_886_276;
    
    public static  int msg_privacy_agree = 2_131_886_277;
    
    public static  int msg_tech_support = 2_131_886_278;
    
    public static  int msg_upgradle_tips = 2_131_886_279;
    
    /**
     * The 36 mtrl_ fields span 2_131_886_280 to 2_131_886_315. They sort after the msg_ fields
     * because 't' follows 's' at the second character, and before multi_modify_category because
     * 't' precedes 'u'.
     */
    public static  int mtrl_badge_numberless_content_description = 2_131_886_280;
    
    public static  int mtrl_chip_close_icon_content_description = 2_131_886_281;
    
    public static  int mtrl_exceed_max_badge_number_content_description = 2_131_886_282;
    
    public static  int mtrl_exceed_max_badge_number_suffix = 2_131_886_283;
    
    public static  int mtrl_picker_a11y_next_month = 2_131_886_284;
    
    public static  int mtrl_picker_a11y_prev_month = 2_131_886_285;
    
    public static  int mtrl_picker_announce_current_selection = 2_131_886_286;
    
    public static  int mtrl_picker_cancel = 2_131_886_287;
    
    public static  int mtrl_picker_confirm = 2_131_886_288;
    
    public static  int mtrl_picker_date_header_selected = 2_131_886_289;
    
    public static  int mtrl_picker_date_header_title = 2_131_886_290;
    
    public static  int mtrl_picker_date_header_unselected = 2_131_886_291;
    
    public static  int mtrl_picker_day_of_week_column_header = 2_131_886_292;
    
    public static  int mtrl_picker_invalid_format = 2_131_886_293;
    
    public static  int mtrl_picker_invalid_format_example = 2_131_886_294;
    
    public static  int mtrl_picker_invalid_format_use = 2_131_886_295;
    
    public static  int mtrl_picker_invalid_range = 2_131_886_296;
    
    public static  int mtrl_picker_navigate_to_year_description = 2_131_886_297;
    
    public static  int mtrl_picker_out_of_range = 2_131_886_298;
    
    public static  int mtrl_picker_range_header_only_end_selected = 2_131_886_299;
    
    public static  int mtrl_picker_range_header_only_start_selected = 2_131_886_300;
    
    public static  int mtrl_picker_range_header_selected = 2_131_886_301;
    
    public static  int mtrl_picker_range_header_title = 2_131_886_302;
    
    public static  int mtrl_picker_range_header_unselected = 2_131_886_303;
    
    public static  int mtrl_picker_save = 2_131_886_304;
    
    public static  int mtrl_picker_text_input_date_hint = 2_131_886_305;
    
    public static  int mtrl_picker_text_input_date_range_end_hint = 2_131_886_306;
    
    public static  int mtrl_picker_text_input_date_range_start_hint = 2_131_886_307;
    
    public static  int mtrl_picker_text_input_day_abbr = 2_131_886_308;
    
    public static  int mtrl_picker_text_input_month_abbr = 2_131_886_309;
    
    public static  int mtrl_picker_text_input_year_abbr = 2_131_886_310;
    
    public static  int mtrl_picker_toggle_to_calendar_input_mode = 2_131_886_311;
    
    public static  int mtrl_picker_toggle_to_day_selection = 2_131_886_312;
    
    public static  int mtrl_picker_toggle_to_text_input_mode = 2_131_886_313;
    
    public static  int mtrl_picker_toggle_to_year_selection = 2_131_886_314;
    
    public static  int mtrl_timepicker_confirm = 2_131_886_315;
    
    public static  int multi_modify_category = 2_131_886_316;
    
    public static  int multi_modify_price = 2_131_886_317;
    
    public static  int nav_app_bar_navigate_up_description = 2_131_886_318;
    
    public static  int nav_app_bar_open_drawer_description = 2_131_886_319;
    
    public static  int navigation_menu = 2_131_886_320;
    
    /**
     * next (2_131_886_321) precedes next_step (2_131_886_322). not_selected (2_131_886_323)
     * precedes note (2_131_886_324) because '_' (95) is lower than 'e' (101).
     */
    public static  int next = 2_131_886_321;
    
    public static  int next_step = 2_131_886_322;
    
    public static  int not_selected = 2_131_886_323;
    
    public static  int note = 2_131_886_324;
    
    public static  int off = 2_131_886_325;
    
    public static  int on = 2_131_886_326;
    
    /**
     * on_duty (2_131_886_327) comes first because both on_duty_expenses and on_duty_payment extend
     * it. Those two then order by 'e' before 'p', at 2_131_886_328 and 2_131_886_329.
     */
    public static  int on_duty = 2_131_886_327;
    
    public static  int on_duty_expenses = 2_131_886_328;
    
    public static  int on_duty_payment = 2_131_886_329;
    
    public static  int order = 2_131_886_330;
    
    public static  int other = 2_131_886_331;
    
    public static  int over_time = 2_131_886_332;
    
    public static  int password_toggle_content_description = 2_131_886_333;
    
    public static  int path_password_eye = 2_131_886_334;
    
    public static  int path_password_eye_mask_strike_through = 2_131_886_335;
    
    public static  int path_password_eye_mask_visible = 2_131_886_336;
    
    public static  int path_password_strike_through = 2_131_886_337;
    
    public static  int permission_camera_denied = 2_131_886_338;
    
    public static  int personal_center = 2_131_886_339;
    
    public static  int phone_name = 2_131_886_340;
    
    /**
     * The eight pickerview_ fields run from 2_131_886_341 to 2_131_886_348. minutes precedes month
     * because 'i' sorts before 'o'.
     */
    public static  int pickerview_cancel = 2_131_886_341;
    
    public static  int pickerview_day = 2_131_886_342;
    
    public static  int pickerview_hours = 2_131_886_343;
    
    public static  int pickerview_minutes = 2_131_886_344;
    
    public static  int pickerview_month = 2_131_886_345;
    
    public static  int pickerview_seconds = 2_131_886_346;
    
    public static  int pickerview_submit = 2_131_886_347;
    
    public static  int pickerview_year = 2_131_886_348;
    
    public static  int placed_at_the_top = 2_131_886_349;
    
    public static  int plate_number = 2_131_886_350;
    
    public static  int please_enter_remarks = 2_131_886_351;
    
    public static  int please_enter_the_amount = 2_131_886_352;
    
    public static  int please_select_shipper = 2_131_886_353;
    
    public static  int price_after_capitation = 2_131_886_354;
    
    /**
     * print (2_131_886_355) precedes print_draft_order. procurement_costs follows both because 'i'
     * precedes 'o' at the third character.
     */
    public static  int print = 2_131_886_355;
    
    public static  int print_draft_order = 2_131_886_356;
    
    public static  int procurement_costs = 2_131_886_357;
    
    public static  int procurement_warehousing = 2_131_886_358;
    
    public static  int product = 2_131_886_359;
    
    public static  int proprietary_product = 2_131_886_360;
    
    /**
     * The six pull_to_refresh_ fields (2_131_886_361 to 2_131_886_366) put the from_bottom_
     * variants first because 'f' sorts before both 'p' and 'r'.
     */
    public static  int pull_to_refresh_from_bottom_pull_label = 2_131_886_361;
    
    public static  int pull_to_refresh_from_bottom_refreshing_label = 2_131_886_362;
    
    public static  int pull_to_refresh_from_bottom_release_label = 2_131_886_363;
    
    public static  int pull_to_refresh_pull_label = 2_131_886_364;
    
    public static  int pull_to_refresh_refreshing_label = 2_131_886_365;
    
    public static  int pull_to_refresh_release_label = 2_131_886_366;
    
    public static  int purchasing_total = 2_131_886_367;
    
    public static  int range_end = 2_131_886_368;
    
    public static  int range_start = 2_131_886_369;
    
    public static  int rebate = 2_131_886_370;
    
    public static  int receipt = 2_131_886_371;
    
    public static  int refund_order = 2_131_886_372;
    
    public static  int related_order = 2_131_886_373;
    
    public static  int remark = 2_131_886_374;
    
    public static  int repay = 2_131_886_375;
    
    public static  int return_order = 2_131_886_376;
    
    public static  int return_order_info = 2_131_886_377;
    
    /**
     * sale_price (2_131_886_378) precedes sales_unit_price (2_131_886_379) because '_' is lower
     * than 's' at the fifth character.
     */
    public static  int sale_price = 2_131_886_378;
    
    public static  int sales_unit_price = 2_131_886_379;
    
    public static  int save = 2_131_886_380;
    
    /**
     * This is the only field besides OnDutyStatistics with an uppercase letter. It sits at
     * 2_131_886_381, between save (2_131_886_380) and saving (2_131_886_382), because 'S' (83) is
     * lower than 'i' (105). This shows the order is plain character-code order, not
     * case-insensitive order.
     */
    public static  int saveSuccess = 2_131_886_381;
    
    public static  int saving = 2_131_886_382;
    
    public static  int search_menu_title = 2_131_886_383;
    
    public static  int select = 2_131_886_384;
    
    public static  int select_all = 2_131_886_385;
    
    /**
     * select_all_2 (2_131_886_386) follows select_all because it extends that name. It precedes
     * select_associated_batches because 'l' sorts before 's'.
     */
    public static  int select_all_2 = 2_131_886_386;
    
    public static  int select_associated_batches = 2_131_886_387;
    
    public static  int select_batch = 2_131_886_388;
    
    public static  int select_modify_category = 2_131_886_389;
    
    public static  int select_multi_modify_category = 2_131_886_390;
    
    public static  int select_shipper = 2_131_886_391;
    
    /**
     * selected (2_131_886_392) comes after every select_ entry because '_' (95) is lower than 'e'
     * (101) at the seventh character.
     */
    public static  int selected = 2_131_886_392;
    
    public static  int set_the_billing_batch = 2_131_886_393;
    
    public static  int set_the_billing_batch_des = 2_131_886_394;
    
    public static  int set_up_billing_staff = 2_131_886_395;
    
    public static  int setting = 2_131_886_396;
    
    public static  int setting_bill_des = 2_131_886_397;
    
    public static  int shop_setting = 2_131_886_398;
    
    public static  int sold_out = 2_131_886_399;
    
    public static  int sort = 2_131_886_400;
    
    public static  int spend = 2_131_886_401;
    
    public static  int spend_category = 2_131_886_402;
    
    public static  int spend_category_manage = 2_131_886_403;
    
    public static  int spend_price = 2_131_886_404;
    
    public static  int spend_total = 2_131_886_405;
    
    /**
     * statistics_on_duty (2_131_886_406) precedes status_bar_notification_info_overflow
     * (2_131_886_407) because the names first differ at the fifth character, 'i' against 'u'.
     */
    public static  int statistics_on_duty = 2_131_886_406;
    
    public static  int status_bar_notification_info_overflow = 2_131_886_407;
    
    public static  int str_find_the_goods = 2_131_886_408;
    
    public static  int str_find_the_owner = 2_131_886_409;
    
    public static  int str_tag_has_alias = 2_131_886_410;
    
    public static  int string_goods_print_summary_receiver = 2_131_886_411;
    
    public static  int string_goods_print_summary_sender = 2_131_886_412;
    
    public static  int string_illegal_checkout_tips = 2_131_886_413;
    
    public static  int submit = 2_131_886_414;
    
    public static  int surcharge_setting = 2_131_886_415;
    
    public static  int switch_basket = 2_131_886_416;
    
    public static  int switch_role = 2_131_886_417;
    
    public static  int system_category_cannot_be_deleted = 2_131_886_418;
    
    public static  int tab = 2_131_886_419;
    
    /**
     * The nine tag_ fields span 2_131_886_420 to 2_131_886_428. They sit after tab (2_131_886_419)
     * because 'b' precedes 'g'.
     */
    public static  int tag_buyer_name = 2_131_886_420;
    
    public static  int tag_dock_input_goods = 2_131_886_421;
    
    public static  int tag_index = 2_131_886_422;
    
    public static  int tag_model_key = 2_131_886_423;
    
    public static  int tag_order_additional_fee_remark = 2_131_886_424;
    
    public static  int tag_other = 2_131_886_425;
    
    public static  int tag_root_view = 2_131_886_426;
    
    public static  int tag_search_end = 2_131_886_427;
    
    public static  int tag_search_start = 2_131_886_428;
    
    public static  int take_last_batch_product = 2_131_886_429;
    
    public static  int take_last_batch_stock = 2_131_886_430;
    
    public static  int template_percent = 2_131_886_431;
    
    /**
     * the_bottom_of_the_rear (2_131_886_432) and the_vehicle_statistics (2_131_886_433) precede
     * the name beginning with there at 2_131_886_434, because '_' is lower than 'r' at the fourth
     * character.
     */
    public static  int the_bottom_of_the_rear = 2_131_886_432;
    
    public static  int the_vehicle_statistics = 2_131_886_433;
    
    public static  int there_are_no_batches_of_this_item_available_for_sale = 2_131_886_434;
    
    public static  int ticket_detail = 2_131_886_435;
    
    public static  int ticket_number = 2_131_886_436;
    
    public static  int title_camera = 2_131_886_437;
    
    public static  int title_choose_image_provider = 2_131_886_438;
    
    public static  int title_gallery = 2_131_886_439;
    
    public static  int toast_deny_permission_save_failed = 2_131_886_440;
    
    public static  int toast_load_failed = 2_131_886_441;
    
    public static  int toast_save_failed = 2_131_886_442;
    
    public static  int toast_save_success = 2_131_886_443;
    
    public static  int toast_start_download = 2_131_886_444;
    
    /**
     * total, total_face_price and total_spending hold 2_131_886_445 to 2_131_886_447: the bare
     * name comes first, then its extensions ordered by 'f' before 's'.
     */
    public static  int total = 2_131_886_445;
    
    public static  int total_face_price = 2_131_886_446;
    
    public static  int total_spending = 2_131_886_447;
    
    /**
     * The eight ucrop_ fields fill 2_131_886_448 to 2_131_886_455, directly after total_spending
     * at 2_131_886_447.
     */
    public static  int ucrop_crop = 2_131_886_448;
    
    public static  int ucrop_error_input_data_is_absent = 2_131_886_449;
    
    public static  int ucrop_label_edit_photo = 2_131_886_450;
    
    public static  int ucrop_label_original = 2_131_886_451;
    
    public static  int ucrop_menu_crop = 2_131_886_452;
    
    public static  int ucrop_mutate_exception_hint = 2_131_886_453;
    
    public static  int ucrop_rotate = 2_131_886_454;
    
    public static  int ucrop_scale = 2_131_886_455;
    
    public static  int union_pay = 2_131_886_456;
    
    public static  int unread_notification = 2_131_886_457;
    
    public static  int use_version = 2_131_886_458;
    
    /**
     * The 13 versionchecklib_ fields run from 2_131_886_459 to 2_131_886_471. download_progress
     * precedes downloading because '_' is lower than 'i'.
     */
    public static  int versionchecklib_cancel = 2_131_886_459;
    
    public static  int versionchecklib_check_new_version = 2_131_886_460;
    
    public static  int versionchecklib_confirm = 2_131_886_461;
    
    public static  int versionchecklib_download_apkname = 2_131_886_462;
    
    public static  int versionchecklib_download_fail = 2_131_886_463;
    
    public static  int versionchecklib_download_fail_retry = 2_131_886_464;
    
    public static  int versionchecklib_download_finish = 2_131_886_465;
    
    public static  int versionchecklib_download_progress = 2_131_886_466;
    
    public static  int versionchecklib_downloading = 2_131_886_467;
    
    public static  int versionchecklib_progress = 2_131_886_468;
    
    public static  int versionchecklib_retry = 2_131_886_469;
    
    public static  int versionchecklib_version_service_runing = 2_131_886_470;
    
    public static  int versionchecklib_write_permission_deny = 2_131_886_471;
    
    public static  int we_chat = 2_131_886_472;
    
    /**
     * This field (2_131_886_473) precedes yuan (2_131_886_474) because 'o' sorts before 'u' at the
     * second character.
     */
    public static  int you_can_query_the_accounts_paid_for_a_maximum_of_five_times = 2_131_886_473;
    
    public static  int yuan = 2_131_886_474;
    
    /**
     * This field holds the highest value, 2_131_886_475, which is 395 above the first field,
     * matching 396 fields numbered from zero. The int maximum of 2_147_483_647 is 15_597_172 above
     * it, so every literal here fits in an int.
     */
    public static  int zero = 2_131_886_475;
    
}
